/*
 * Lets a seller edit an existing goods listing. It loads the listing by goods id, fills the form,
 * lets the user change photos, category and brand, warranty, logistics, address and pricing, then
 * sends an edit request through the presenter. Data arrives through presenter callbacks (details,
 * classify lists, provinces and cities) and through EventBus events from pickers and photo views;
 * chosen ids are held in fields that submit() reads. Warranty and category fall back to the values
 * loaded from the details when the user picks nothing new. Pricing is either fixed ("1") or range
 * ("2"), where the first spec/price pair sits in two fixed EditTexts and further pairs live in
 * specificationList.
 */
package com.dravidor.dianrui.module.fabu.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.common.event.PictureEvent;
import com.dravidor.dianrui.common.event.ReleaseFreshEvent;
import com.dravidor.dianrui.croe.utils.BitmapUtils;
import com.dravidor.dianrui.croe.utils.FileUtils;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.DefindTextviewListener;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.bean.FabuBean;
import com.dravidor.dianrui.model.bean.Piclist;
import com.dravidor.dianrui.model.bean.Piclist1;
import com.dravidor.dianrui.model.bean.SpecificationPriceModel;
import com.dravidor.dianrui.model.request.EditFabuRequest;
import com.dravidor.dianrui.model.response.FabuAllClassifyResponse;
import com.dravidor.dianrui.model.response.FabuBaoxiuqiResponse;
import com.dravidor.dianrui.model.response.FabuBrandResponse;
import com.dravidor.dianrui.model.response.FabuClassifyResponse;
import com.dravidor.dianrui.model.response.FabuExpressResponse;
import com.dravidor.dianrui.model.response.GoodsDetailsResponse;
import com.dravidor.dianrui.model.response.ProAddressResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.classify.view.AdderssDialog;
import com.dravidor.dianrui.module.fabu.adapter.InfoShowPhotosAdapter;
import com.dravidor.dianrui.module.fabu.adapter.ShowPhotosAdapter;
import com.dravidor.dianrui.module.fabu.contract.EdiFabuBuyInfoContract;
import com.dravidor.dianrui.module.fabu.presenter.EditFabuBuyInfoPresenter;
import com.dravidor.dianrui.module.fabu.view.EditImageUploadMoreView;
import com.dravidor.dianrui.module.fabu.view.EditImageUploadMoreViews;
import com.dravidor.dianrui.module.fabu.view.FabuClassfiy2BrandDialog;
import com.dravidor.dianrui.module.fabu.view.FabuClassifyDialog;
import com.dravidor.dianrui.module.mine.ui.MyAuthActivity;
import com.dravidor.dianrui.module.mine.ui.MyShopEditActivity;
import com.dravidor.dianrui.module.tools.ui.MipcaActivityCapture;
import com.dravidor.dianrui.sssadapter.SSS_Adapter;
import com.dravidor.dianrui.sssadapter.SSS_HolderHelper;
import com.dravidor.dianrui.util.InnerListview;
import com.dravidor.dianrui.util.MenuDialog;
import com.rey.material.app.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Screen for the edit form; it implements the contract's View so the injected presenter can hand
 * back loaded data and submit results through the callbacks below.
 */
public class EditFabuBuyInfoActivity extends BaseActivity<EditFabuBuyInfoPresenter> implements EdiFabuBuyInfoContract.View {

    /**
     * Extras key read in getBundleExtras; a missing key gives 0.
     */
    public final static String KEY_IS_ACTIVITY_TYPE = "key_is_activity_type";
    /**
     * initViewsAndEvents shows this supply section and hides the buy section below, so the form
     * fields used by submit are all inside it.
     */
    @BindView(R.id.layout_relese_supply_root)
    LinearLayout supply_root;
    @BindView(R.id.layout_relese_buy_root)
    LinearLayout buy_root;

    @BindView(R.id.layout_relese_supply_et_supply_slogan)
    EditText et_supply_slogan;

    /**
     * Hidden by initViewsAndEvents, but getClassify still writes the picked category name into it
     * alongside tv_supply_classify.
     */
    @BindView(R.id.layout_relese_buy_tv_classify)
    TextView tv_buy_classify;
    @BindView(R.id.layout_relese_supply_tv_classify)
    TextView tv_supply_classify;
    @BindView(R.id.layout_relese_supply_tv_baoxiuqi)
    TextView tv_baoxiuqi;

    @BindView(R.id.layout_relese_supply_ll_supply_img)
    LinearLayout ll_supply_img;
    @BindView(R.id.layout_relese_supply_ll_supply_img1)
    LinearLayout ll_supply_img1;

    @BindView(R.id.layout_relese_supply_tv_express_type)
    TextView tv_express_type;
    @BindView(R.id.layout_relese_supply_tv_address)
    TextView tv_address;


    @BindView(R.id.layout_relese_supply_et_price)
    EditText et_price;
    @BindView(R.id.layout_relese_supply_et_number)
    EditText et_number;
    @BindView(R.id.layout_relese_supply_et_power)
    EditText et_power;

    /**
     * Shows the running title length as "<length>/30 字", updated by textviewListener.
     */
    @BindView(R.id.act_buy_info_tv_title_lisenter)
    TextView tv_title_lisenter;
    @BindView(R.id.act_buy_info_et_title)
    EditText et_title;
    @BindView(R.id.act_buy_info_cb_new)
    CheckBox cb_new;
    @BindView(R.id.act_buy_info_cb_second_hand)
    CheckBox cb_second_hand;

    DefindTextviewListener textviewListener;

    /**
     * Holds the main goods pictures, sent as "picture"; it takes new bitmaps from gallery, camera
     * and PictureEvent results, and existing URLs from setshowData.
     */
    private EditImageUploadMoreView uploadView;
    /**
     * Holds the detail photos, sent as "photo"; fed by request codes 3 and 4 in onActivityResult
     * and by setshowData1.
     */
    private EditImageUploadMoreViews uploadView1;

    //    bitmap形式的图片
    private Bitmap bitmap;
    //    本地图片地址
    private ArrayList<String> mSelectPath;

    /**
     * URLs of goods pictures already on the server; submit appends them after the newly encoded
     * bitmaps. A Piclist1 event replaces the whole list.
     */
    private List<String> goodsshowphotoFiles = new ArrayList<>();
    /**
     * URLs of detail photos already on the server, appended after new detail bitmaps in submit; a
     * Piclist event replaces the whole list.
     */
    private List<String> InfoshowphotoFiles = new ArrayList<>();

    ShowPhotosAdapter showPhotosAdapter;
    InfoShowPhotosAdapter infoshowPhotosAdapter;
    private FabuClassifyDialog fabuClassifyDialog;
    private FabuClassfiy2BrandDialog fabuClassfiy2BrandDialog;
    private AdderssDialog adderssDialog;

    /**
     * Set from the extras but not read again by the code here.
     */
    private int activityType = 0;
    /**
     * 0 means new and 1 means second-hand; it starts at 1 and is sent as the goods_type string,
     * e.g. "1".
     */
    private int checkType = 1;

    /**
     * Each list holds FabuBean entries tagged with the type that getClassify switches on: 1
     * category, 2 brand, 3 warranty, 4 logistics.
     */
    private List<FabuBean> mClassifyList = new ArrayList<>();
    private List<FabuBean> mBrandList = new ArrayList<>();
    private List<FabuBean> mBaoxiuqiList = new ArrayList<>();
    private List<FabuBean> mExpressList = new ArrayList<>();

    String classifyName = "";

    /**
     * Province and city lists kept between the getProSuccess and getCitySuccess callbacks so
     * showDialog can feed both to the address dialog.
     */
    private List<ProAddressResponse> mProList;
    private List<ProAddressResponse> mCityList;
    /**
     * Province and city ids stay empty unless the details response or the address dialog sets
     * them; submit sends them as they are.
     */
    private String proId = "";
    private String cityId = "";
    private String mAddress;
    /**
     * Stays -1 when the extras carry no goods_id; it is sent as a string to getGoodsDetails and as
     * an int in the edit request.
     */
    private int goodsID = -1;

    /**
     * Full category tree from fabuAllClassifySuccess; while null or empty, the category click
     * refetches instead of opening the three-level dialog.
     */
    private List<FabuAllClassifyResponse.ClassifyBean> classifyBeanList;

    //品牌id
    String brand_id;
    //品牌名称
    String brand_name;

    //分类id
    String classify_id;

    //子分类id
    String type_id;

    //保修期id
    String baoxiuqi_id;
    //保修期名
    String baoxiuqi_name;

    //物流id
    String express_type;

    //编辑保修期时回显数据 保修期ids
    String baoxiuqi_ids;
    //编辑保修期时回显数据 保修期名
    String baoxiuqi_names;
    //编辑分类时回显的id
    String classify_ids;

    /**
     * Starts as "1" and is replaced by the show_type of a type-1 bean in getClassify.
     */
    private String classify_show_type = "1";

    /**
     * Created on the first price-type click and reused for later sheets.
     */
    MenuDialog menuDialog;
    SSS_Adapter priceTypeAdapter;


    /**
     * "1" for fixed price, "2" for range price; initAdapter sets it before any click, so submit
     * can call equals on it.
     */
    String priceType;
    /**
     * Raw relative paths from the details response; setshowData builds the display URLs from the
     * same lists.
     */
    List<String> picture = new ArrayList<>();
    List<String> photo = new ArrayList<>();


    SSS_Adapter specificationAdapter;
    /**
     * Holds only the extra range rows; the first spec/price pair lives in etSpecification and
     * etPrice.
     */
    List<SpecificationPriceModel> specificationList = new ArrayList<>();//价格区间规格和价格列表


    @BindView(R.id.et_specification)
    EditText etSpecification;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.specificationAndPriceListView)
    InnerListview specificationAndPriceListView;
    @BindView(R.id.et_price_type)
    TextView etPriceType;
    @BindView(R.id.price_type_layout)
    LinearLayout priceLayout;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Collects every row EditText bound by specificationAdapter, so clearFocus can blur them and
     * fire the focus listeners that copy text into specificationList.
     */
    List<EditText> edittextList = new ArrayList<>();
    @BindView(R.id.price_set_parent)
    LinearLayout priceSetParent;//区间价格
    @BindView(R.id.price_layouts)
    LinearLayout price_layouts;
    @BindView(R.id.release_price_layout)
    LinearLayout releasepriceLayouts;


    List<String> priceTypeList = new ArrayList<>();
    /**
     * Current price-type sheet; it is dismissed and set to null before a new one is built or after
     * an option is chosen.
     */
    BottomSheetDialog bottomSheetDialog;

    @Override
    public void initInjector() {
        // Injection supplies mPresenter, which initViewsAndEvents uses at once.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_edit_buy_info;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing keys give the defaults 0 and -1.
        activityType = extras.getInt(KEY_IS_ACTIVITY_TYPE, 0);
        goodsID = extras.getInt("goods_id", -1);
    }


    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("编辑商品");
        supply_root.setVisibility(View.VISIBLE);
        buy_root.setVisibility(View.GONE);
        uploadView = new EditImageUploadMoreView(this);
        uploadView.setData(null);
//初始化适配器
        initAdapter();
        uploadView1 = new EditImageUploadMoreViews(this);
        uploadView1.setData(null);
        // The upload views are built in code and placed into their layout containers here.
        ll_supply_img.addView(uploadView);
        ll_supply_img1.addView(uploadView1);

        try {
            // EventBus throws if the same subscriber registers twice, so registration is checked
            // first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            textviewListener = new DefindTextviewListener() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    String contentstr = editable.toString();
                    // For example, a 5-character title shows "5/30 字".
                    String content = contentstr.length() + "/30 字";
                    tv_title_lisenter.setText(content);
                }
            };
            et_title.addTextChangedListener(textviewListener);
            // goodsID becomes a string here, e.g. -1 becomes "-1"; the result arrives in
            // getGoodsDetailsSuccess.
            mPresenter.getGoodsDetails(goodsID + "");
            // Preloads the category tree, warranty and logistics lists; the click handlers call it
            // again with true when a list is still empty.
            mPresenter.fabuAllClassify(false);

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    /**
     * Builds the price-type adapter with its two options, sets the default fixed-price layout, and
     * binds the adapter for the extra range rows.
     */
    private void initAdapter() {

        priceTypeList.add("一口价");
        priceTypeList.add("区间价格");


        // Each option row closes the sheet and switches the layouts and priceType to match the
        // option.
        priceTypeAdapter = new SSS_Adapter<String>(EditFabuBuyInfoActivity.this, R.layout.item_goods_service_edit, priceTypeList) {
            @Override
            protected void setView(SSS_HolderHelper helper, int position, String bean, SSS_Adapter adapter) {
                helper.setText(R.id.title, bean);
                helper.getView(R.id.title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sheet is set to null after closing, so the next price-type click
                        // builds a new one.
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.dismiss();
                        }
                        bottomSheetDialog = null;
                        etPriceType.setText(bean);
                        // Fixed price shows the single price field and hides every range-price
                        // block.
                        if ("一口价".equals(bean)) {
                            priceType = "1";
                            priceLayout.setVisibility(View.GONE);
                            priceSetParent.setVisibility(View.GONE);
                            price_layouts.setVisibility(View.VISIBLE);
                            releasepriceLayouts.setVisibility(View.VISIBLE);
                            specificationAndPriceListView.setVisibility(View.GONE);

                        } else if ("区间价格".equals(bean)) {
                            // Range price shows the first spec/price pair plus the list of extra
                            // rows, and rebinds the list so rows restored from details appear.
                            priceType = "2";
                            priceLayout.setVisibility(View.VISIBLE);
                            releasepriceLayouts.setVisibility(View.GONE);
                            priceSetParent.setVisibility(View.VISIBLE);
                            specificationAndPriceListView.setVisibility(View.VISIBLE);
                            specificationAdapter.setList(specificationList);
                            price_layouts.setVisibility(View.GONE);
                        }


                    }
                });


            }

            @Override
            protected void setItemListener(SSS_HolderHelper helper) {

            }
        };

        // Starts in fixed-price mode; getGoodsDetailsSuccess may switch to range price once
        // details load.
        etPriceType.setText("一口价");
        priceType = "1";
        releasepriceLayouts.setVisibility(View.VISIBLE);
        priceSetParent.setVisibility(View.GONE);
        /**
         * 设置规格和价格区间
         */

        specificationAdapter = new SSS_Adapter<SpecificationPriceModel>(EditFabuBuyInfoActivity.this, R.layout.layout_price) {
            @Override
            protected void setView(SSS_HolderHelper helper, int position, SpecificationPriceModel bean, SSS_Adapter adapter) {
                LogUtils.e(bean.toString());
                helper.setVisibility(R.id.click_subtract, View.VISIBLE);
                helper.setText(R.id.et_specification, bean.specification);
                helper.setText(R.id.et_price, bean.price);
                // Each bind appends the row's two EditTexts to edittextList.
                edittextList.add((EditText) helper.getView(R.id.et_specification));
                edittextList.add((EditText) helper.getView(R.id.et_price));
                ((EditText) helper.getView(R.id.et_specification)).setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (position < specificationList.size()) {
                            specificationList.get(position).specification = ((EditText) helper.getView(R.id.et_specification)).getText().toString().trim();
                        }
                    }
                });
                ((EditText) helper.getView(R.id.et_price)).setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (position < specificationList.size()) {
                            specificationList.get(position).price = ((EditText) helper.getView(R.id.et_price)).getText().toString().trim();
                        }
                    }
                });

                // Removing a row drops its EditTexts from edittextList, removes the model at the
                // position captured at bind time, and rebinds; with three rows, tapping the second
                // removes index 1 and the third becomes index 1.
                helper.getView(R.id.click_subtract).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int i = 0; i < edittextList.size(); i++) {
                            if (edittextList.get(i) != null) {
                                if (edittextList.get(i) == helper.getView(R.id.et_specification)) {
                                    edittextList.remove(i);
                                }

                                if (edittextList.get(i) == helper.getView(R.id.et_price)) {
                                    edittextList.remove(i);
                                }
                            }
                        }
                        specificationList.remove(position);
                        specificationAdapter.setList(specificationList);


                    }
                });
            }

            @Override
            protected void setItemListener(SSS_HolderHelper helper) {

            }
        };


        specificationAndPriceListView.setAdapter(specificationAdapter);


    }

    /**
     * One handler for every clickable control; the view id picks the action.
     */
    @OnClick({R.id.act_buy_info_btn_fabu, R.id.act_buy_info_ll_new, R.id.act_buy_info_ll_second_hand,
            R.id.layout_relese_supply_ll_classify, R.id.layout_relese_buy_ll_classify,
            R.id.layout_relese_supply_ll_baoxiuqi, R.id.layout_relese_supply_ll_express_type, R.id.layout_relese_supply_ll_address,
            R.id.click_add, R.id.click_price_type})
    void click(View view) {

        switch (view.getId()) {
            case R.id.act_buy_info_btn_fabu:
                submit();
                break;
            // The two checkboxes are kept exclusive here: checking one unchecks the other and sets
            // checkType to 0 for new or 1 for second-hand.
            case R.id.act_buy_info_ll_new:
                checkType = 0;
                cb_new.setChecked(true);
                cb_second_hand.setChecked(false);
                break;
            case R.id.act_buy_info_ll_second_hand:
                checkType = 1;
                cb_second_hand.setChecked(true);
                cb_new.setChecked(false);
                break;
            // With the tree loaded it opens the three-level category/sub-category/brand dialog;
            // otherwise it only refetches, and because fabuAllClassifySuccess opens no dialog the
            // user has to tap again.
            case R.id.layout_relese_supply_ll_classify:
                if (!ListUtils.isEmpty(classifyBeanList)) {
                    if (fabuClassfiy2BrandDialog == null) {
                        fabuClassfiy2BrandDialog = new FabuClassfiy2BrandDialog(this);
                    }
                    fabuClassfiy2BrandDialog.show();
                    fabuClassfiy2BrandDialog.setClassifyData(classifyBeanList);
                    // The listener is set again on each open. A confirmed pick sets classify_id
                    // and type_id, so submit stops using the classify_ids loaded from details.
                    fabuClassfiy2BrandDialog.setOnClickLinsenter(new FabuClassfiy2BrandDialog.OnClickLinsenter() {
                        @Override
                        public void cofirm(String classify_id, String classify_sub_id, String brand, String classify_name, String classify_sub_name, String brand_name) {
                            EditFabuBuyInfoActivity.this.classify_id = classify_id;
                            EditFabuBuyInfoActivity.this.brand_id = brand;
                            EditFabuBuyInfoActivity.this.brand_name = brand_name;
                            type_id = classify_sub_id;
                            // Shown as the three names joined, e.g. "Pumps - Diesel - BrandX".
                            tv_supply_classify.setText(classify_name + " - " + classify_sub_name + " - " + brand_name);
                        }
                    });
                } else {
                    mPresenter.fabuAllClassify(true);
                }
                break;
            // Warranty and logistics use the cached list when it has entries, or refetch
            // everything otherwise; the picked entry comes back through getClassify.
            case R.id.layout_relese_supply_ll_baoxiuqi:
                if (ListUtils.isEmpty(mBaoxiuqiList)) {
                    mPresenter.fabuAllClassify(true);
                } else {
                    startClassifyActity(mBaoxiuqiList);
                }
                classifyName = "保修期";
                break;
            case R.id.layout_relese_supply_ll_express_type:
                if (ListUtils.isEmpty(mExpressList)) {
                    mPresenter.fabuAllClassify(true);
                } else {
                    startClassifyActity(mExpressList);
                }
                classifyName = "物流";
                break;
            case R.id.layout_relese_buy_ll_classify:
                if (ListUtils.isEmpty(mClassifyList)) {
                    mPresenter.fabuAllClassify(true);
                } else {
                    startClassifyActity(mClassifyList);
                }
                classifyName = "分类";
                break;
            // Starts a chain: getProSuccess requests the first province's cities, and
            // getCitySuccess opens the address dialog.
            case R.id.layout_relese_supply_ll_address:
                mPresenter.getPro();
                break;

            case R.id.click_add:
                // Focus is cleared first so text in a focused row is saved into its model before
                // setList rebinds the rows.
                clearFocus();
                specificationList.add(new SpecificationPriceModel());
                specificationAdapter.setList(specificationList);
                for (int i = 0; i < specificationList.size(); i++) {
                    LogUtils.e("规格为:" + specificationList.get(i).toString());
                }

                break;
            case R.id.click_price_type:
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                bottomSheetDialog = null;
                if (menuDialog == null) {
                    menuDialog = new MenuDialog(this);
                }

                // The sheet shows priceTypeAdapter's two options; a tap on one is handled in
                // initAdapter.
                bottomSheetDialog = menuDialog.creasteGoodsServiceEditPublic(EditFabuBuyInfoActivity.this, priceTypeAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * Clearing focus fires each row's focus listener, which saves its text; focusability is then
     * set again so the rows stay editable.
     */
    void clearFocus() {
        for (int i = 0; i < edittextList.size(); i++) {
            if (edittextList.get(i) != null) {
                edittextList.get(i).clearFocus();
                edittextList.get(i).setFocusable(true);
                edittextList.get(i).setFocusableInTouchMode(true);
            }
        }
    }

    /**
     * Encodes photos, checks the title and the price inputs, builds the EditFabuRequest from form
     * fields and stored ids, and sends it through the presenter; a failed check shows a toast and
     * returns before sending.
     */
    private void submit() {


        try {
            String title = et_title.getText().toString().trim();
            String goods_type = checkType + "";
            List<String> photos = new ArrayList<>();
            List<String> photos1 = new ArrayList<>();
            // New bitmaps are Base64-encoded and listed first, then the existing URLs; two new
            // pictures and three old ones give five entries, with the encoded ones first.
            List<Bitmap> bitmapList = uploadView.getPhotoFiles();
            JSONArray jsonArraySpecification = new JSONArray();
            for (Bitmap bitmap : bitmapList)
                photos.add(FileUtils.bitmapToBase64(bitmap));
            photos.addAll(goodsshowphotoFiles);

            List<Bitmap> bitmapList1 = uploadView1.getPhotoFiles();
            for (Bitmap bitmap1 : bitmapList1)
                photos1.add(FileUtils.bitmapToBase64(bitmap1));
            photos1.addAll(InfoshowphotoFiles);


            // The title check runs after the photos are encoded, so an empty title still costs one
            // encoding pass.
            if (StringUtils.isEmpty(title)) {
                ToastUtils.showToast("请填写标题");
                return;
            }

//            一口价
            if (priceType.equals("1")) {
                if (StringUtils.isEmpty(et_price.getText().toString().trim())) {
                    ToastUtils.showToast("请填写商品价格");
                    return;
                }

            }
            EditFabuRequest request = new EditFabuRequest();
            request.setMember_id(DataManager.getInstance().getUserId());
            request.setGoods_type(goods_type);
            request.setTitle(title);
            request.setPicture(photos);
            request.setPhoto(photos1);

            // Category ids loaded from details are used only when both picked ids are null; a
            // confirmed pick is sent as "<classify_id>,<type_id>", e.g. "12,34".
            if (classify_id == null && type_id == null) {
                request.setClassify_id(classify_ids);
            } else {
                request.setClassify_id(classify_id + "," + type_id);
            }
            request.setType("1");
            request.setBrand(brand_name);
            request.setGoods_id(goodsID);
            // Fixed price sends the single price field; range price sends a size_data array
            // instead.
            if (priceType.equals("1")) {
                request.setPrice(et_price.getText().toString());
                request.setPrice_type("1");
            } else {
                // Range mode requires the first pair to be filled; the extra rows are not checked.
                if (StringUtils.isEmpty(etSpecification.getText().toString())) {
                    ToastUtils.showToast("请填写规格");
                    return;
                }
                if (StringUtils.isEmpty(etPrice.getText().toString())) {
                    ToastUtils.showToast("请填写商品规格的价格");
                    return;
                }
                // The array lists the first pair, then each extra row in list order; one fixed
                // pair plus two rows gives three objects.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("name", etSpecification.getText().toString());
                jsonObject.addProperty("price", etPrice.getText().toString());
                jsonArraySpecification.put(jsonObject);
                // Focus is cleared first, so text still in a focused row is copied too.
                clearFocus();
                for (int i = 0; i < specificationList.size(); i++) {
                    JsonObject jsonObject0 = new JsonObject();
                    jsonObject0.addProperty("name", specificationList.get(i).specification);
                    jsonObject0.addProperty("price", specificationList.get(i).price);
                    jsonArraySpecification.put(jsonObject0);
                }
                request.setSize_data(jsonArraySpecification);
                request.setPrice_type("2");
            }
            request.setNumber(et_number.getText().toString());
            // The "匹" unit is stripped from the power before sending, matching how
            // getGoodsDetailsSuccess fills the field.
            request.setPower(et_power.getText().toString().replace("匹", ""));
            // Warranty loaded from details is used only when neither picked value is set; a pick
            // in getClassify sets both.
            if (baoxiuqi_id == null && baoxiuqi_name == null) {

                request.setService_id(baoxiuqi_ids);
                request.setService(baoxiuqi_names);
            } else {
                request.setService_id(baoxiuqi_id);
                request.setService(baoxiuqi_name);
            }
            // Holds either the express_id from details or the id of a logistics pick.
            request.setExpress_type(express_type);
            request.setPro(proId);
            request.setCity(cityId);
            request.setGoods_address(mAddress);
            request.setText_editor(et_supply_slogan.getText().toString());
            LogUtils.e("编辑后提交  request == " + request.toString());
            // The outcome comes back through EditinsertGoodsSuccess.
            mPresenter.EditinsertGoods(request);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    //    图片选择回调
    @Subscribe
    public void savePiccture(PictureEvent event) {
        try {
            LogUtils.e("收到裁剪的图片 " + (event == null ? "event==null" : "event != null"));
            if (event != null) {
                bitmap = event.getBitmap();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null bitmap from the event leaves the upload view as it is.
                        if (bitmap != null) {
                            uploadView.setData(bitmap);
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * Applies a pick from the single-level classify dialog according to the bean's type tag; a
     * null bean or an unknown type changes nothing.
     */
    @Subscribe
    public void getClassify(FabuBean bean) {
        if (bean != null) {
            try {
                LogUtils.e(bean.toString());
                switch (bean.getType()) {
                    // Category pick: sets the shown names, classify_id and show_type.
                    case 1: {
                        tv_buy_classify.setText(bean.getName());
                        tv_supply_classify.setText(bean.getName());
                        classify_id = bean.getId();
                        classify_show_type = bean.getShow_type();
                        LogUtils.e("classify_id== " + classify_id + " ,  classify_show_type== " + classify_show_type);
                        break;
                    }
                    // Brand pick: stores the id and the name; submit sends the name as the brand.
                    case 2: {
                        brand_id = bean.getId();
                        brand_name = bean.getName();
                        break;
                    }
                    // Warranty pick: sets both fields submit checks, so the loaded warranty values
                    // are no longer sent.
                    case 3: {
                        tv_baoxiuqi.setText(bean.getName());
                        baoxiuqi_id = bean.getId();
                        baoxiuqi_name = bean.getName();
                        break;
                    }
                    case 4: {
                        tv_express_type.setText(bean.getName());
                        express_type = bean.getId();
                        break;
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }

    }

    /**
     * Request codes 1 and 2 add a gallery or camera picture to uploadView; 3 and 4 do the same for
     * uploadView1. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            LogUtils.e("activity回调  " + requestCode);
            switch (requestCode) {
                case 1:
                    if (resultCode == RESULT_OK) {
                        // Each selected path becomes a bitmap and is added in selection order.
                        mSelectPath = data.getStringArrayListExtra("select_result");
                        for (String str : mSelectPath) {
                            Bitmap bitmap = BitmapUtils.pathToBitmap(str);
                            uploadView.setData(bitmap);
                        }
                    }
                    break;
                case 2:
                    LogUtils.e("拍照");
                    if (resultCode == RESULT_OK) {
                        // The camera file is read from external storage at
                        // /temp/<BaseApplication.currentTime>.jpg, so the photo is found only if
                        // that value still names the file the camera wrote.
                        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp/" + BaseApplication.currentTime + ".jpg";
                        LogUtils.e("absolutePath == " + absolutePath);
                        if (!StringUtils.isEmpty(absolutePath)) {
                            Bitmap bitmap = BitmapUtils.pathToBitmap(absolutePath);
                            uploadView.setData(bitmap);
                        }
                    }
                    break;

                case 3:
                    if (resultCode == RESULT_OK) {
                        mSelectPath = data.getStringArrayListExtra("select_result");
                        for (String str1 : mSelectPath) {
                            Bitmap bitmap = BitmapUtils.pathToBitmap(str1);
                            uploadView1.setData(bitmap);
                        }
                    }
                    break;
                case 4:
                    LogUtils.e("拍照");
                    if (resultCode == RESULT_OK) {
                        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp/" + BaseApplication.currentTime + ".jpg";
                        LogUtils.e("absolutePath == " + absolutePath);
                        if (!StringUtils.isEmpty(absolutePath)) {
                            Bitmap bitmap = BitmapUtils.pathToBitmap(absolutePath);
                            uploadView1.setData(bitmap);
                            // Scrolls to the bottom so the new detail photo is visible.
                            scrollview.fullScroll(View.FOCUS_DOWN);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * Resumes the action that needed the permission: 1 camera, 2 gallery, 4 scanner; only the
     * first result is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.e("权限 requestCode== " + requestCode);
        // An empty result array means the request was interrupted, so nothing is resumed.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
//            拍照
            case 1:
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    LogUtils.e("--------------------");
                    // Both upload views are told to act on the same grant.
                    uploadView.takePhoto();
                    uploadView1.takePhoto();
                }
                break;
//            相册
            case 2:
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    uploadView.pickPhoto();
                    uploadView1.pickPhoto();
                }
                break;
            case 3:
                int grantResult = grantResults[0];
                break;
            case 4:
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    readyGo(MipcaActivityCapture.class);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initViewsAndEvents; an unregister failure is logged.
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * On success it opens the success screen and closes this one; on failure, type 2 opens shop
     * editing and type 3 opens the auth screen, while other types do nothing.
     */
    @Override
    public void insertGoodsSuccess(boolean isSuccess, int type) {
        if (isSuccess) {
            readyGoThenKill(FabuSuccessActivity.class);
        } else if (type == 2) {
            readyGo(MyShopEditActivity.class);
        } else if (type == 3) {
            readyGo(MyAuthActivity.class);
        }
    }

    @Override
    public void EditinsertGoodsSuccess(boolean isSuccess, int type) {
        if (isSuccess) {
            // A ReleaseFreshEvent(1) is posted before the success screen opens.
            EventBus.getDefault().post(new ReleaseFreshEvent(1));
            readyGoThenKill(FabuSuccessActivity.class);
        } else if (type == 2) {
            readyGo(MyShopEditActivity.class);
        } else if (type == 3) {
            readyGo(MyAuthActivity.class);
        }
    }


    //获取编辑商品的详情
    @Override
    public void getGoodsDetailsSuccess(GoodsDetailsResponse response) {
        // Fills the form from the loaded listing and keeps the loaded ids as fallbacks for submit;
        // a null response leaves the form empty.
        if (response != null) {
            // The goods type is matched against its label text; if neither label matches,
            // checkType keeps its default of 1.
            if (response.getGoods_type().equals("全新")) {
                cb_new.setChecked(true);
                checkType = 0;
            }

            if (response.getGoods_type().equals("二手")) {
                cb_second_hand.setChecked(true);
                checkType = 1;
            }
            //标题
            et_title.setText(response.getTitle());
            // Joins category, sub-category and brand in the same "a - b - c" form the category
            // dialog uses.
            tv_supply_classify.setText(response.getClassify_data() + " - " + response.getEdit_data_param().getClassify_sub_name() + " - " + response.getBrand());
            et_price.setText(response.getPrice());
            et_number.setText(response.getNumber() + "");
            //马力
            et_power.setText(response.getPower().replace("匹", ""));
            tv_baoxiuqi.setText(response.getService());
            tv_express_type.setText(response.getExpress_type());
            tv_address.setText(response.getGoods_address());
            et_supply_slogan.setText(response.getText_editor());

            // These loaded values are what submit sends when the user picks no new category or
            // warranty.
            classify_ids = response.getClassify_id();
            mAddress = response.getGoods_address();
            baoxiuqi_ids = response.getService_id();
            baoxiuqi_names = response.getService();
            proId = response.getSheng();
            cityId = response.getShi();
            express_type = response.getExpress_id();
            mAddress = response.getGoods_address();

            picture = response.getPicture();
            photo = response.getPhoto();

            // Turns the stored relative paths into URLs and shows them in the two upload views.
            setshowData(response.getPicture());
            setshowData1(response.getPhoto());
            // Fixed price: shows the single price field with the loaded price.
            if (response.getPrice_type() == 1) {
                etPriceType.setText("一口价");
                priceType = "1";
                releasepriceLayouts.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
            }

            // Range price: the first size entry fills the fixed pair and the rest, from index 1,
            // become extra rows; three entries give one fixed pair and two rows.
            if (response.getPrice_type() == 2) {
                etPriceType.setText("区间价格");
                List<GoodsDetailsResponse.SizeDataBean> sizeDataBeans = response.getSize_data();
                if (sizeDataBeans.size() > 0) {
                    for (int i = 1; i < sizeDataBeans.size(); i++) {
                        SpecificationPriceModel spModel = new SpecificationPriceModel();
                        spModel.price = sizeDataBeans.get(i).getPrice();
                        spModel.specification = sizeDataBeans.get(i).getName();
                        specificationList.add(spModel);
                    }
                    specificationAdapter.setList(specificationList);
                    priceSetParent.setVisibility(View.VISIBLE);
                    releasepriceLayouts.setVisibility(View.GONE);
                    price_layouts.setVisibility(View.GONE);
                    etSpecification.setText(sizeDataBeans.get(0).getName());
                    etPrice.setText(sizeDataBeans.get(0).getPrice());

                }
                // priceType is set to "2" even when size_data is empty.
                priceType = "2";
            }

        }
    }


    /**
     * Prefixes the server host onto each relative picture path, appends the results to
     * goodsshowphotoFiles, and passes that list to uploadView; submit later sends these URLs after
     * any new pictures.
     */
    private void setshowData(List<String> strList) {
        for (int i = 0; i < strList.size(); i++) {
            String url = "http://admin.shop.example" + strList.get(i);
            goodsshowphotoFiles.add(url);
        }

        showPhotosAdapter = new ShowPhotosAdapter(this, goodsshowphotoFiles);
        showPhotosAdapter.updaData(goodsshowphotoFiles);
        uploadView.setshowData(goodsshowphotoFiles);

    }

    /**
     * Same as setshowData, but for detail photos, filling InfoshowphotoFiles and uploadView1.
     */
    private void setshowData1(List<String> strInfoList) {
        for (int i = 0; i < strInfoList.size(); i++) {
            String url = "http://admin.shop.example" + strInfoList.get(i);
            InfoshowphotoFiles.add(url);
        }

        infoshowPhotosAdapter = new InfoShowPhotosAdapter(this, InfoshowphotoFiles);
        infoshowPhotosAdapter.updaData(InfoshowphotoFiles);
        uploadView1.setshowData(InfoshowphotoFiles);

    }


    /**
     * Replaces the goods picture URL list that submit sends; it runs on the main thread, and the
     * list object held by uploadView is not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Piclist1 piclist1s) {
        goodsshowphotoFiles = piclist1s.getPics();
    }

    /**
     * Replaces the detail photo URL list that submit sends; it also runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Piclist piclists) {
        InfoshowphotoFiles = piclists.getPic();
    }


    /**
     * Stores the category tree and rebuilds the category, warranty and logistics picker lists; it
     * opens no dialog, so the next click uses the fresh lists.
     */
    @Override
    public void fabuAllClassifySuccess(FabuAllClassifyResponse response) {
        if (response != null) {
            classifyBeanList = response.getClassify();
            mClassifyList.clear();
            if (!ListUtils.isEmpty(classifyBeanList)) {
                for (FabuAllClassifyResponse.ClassifyBean classifyBean : classifyBeanList) {
                    // Like mBrandList, each list is cleared before it is refilled. Empty show_type
                    // is passed for items from this response.
                    mClassifyList.add(new FabuBean(1, classifyBean.getClassify_id() + "", classifyBean.getName(), ""));
                }
            }

            // Warranty entries take type 3 and logistics entries below take type 4, matching the
            // cases in getClassify.
            List<FabuAllClassifyResponse.BaoxiuqiBean> baoxiuqiList = response.getBaoxiuqi();
            mBaoxiuqiList.clear();
            if (!ListUtils.isEmpty(baoxiuqiList)) {
                for (FabuAllClassifyResponse.BaoxiuqiBean baoxiuqiBean : baoxiuqiList) {
                    mBaoxiuqiList.add(new FabuBean(3, baoxiuqiBean.getService_id() + "", baoxiuqiBean.getName(), ""));
                }
            }

            List<FabuAllClassifyResponse.WuliuBean> wuliuBeanList = response.getWuliu();
            mExpressList.clear();
            if (!ListUtils.isEmpty(wuliuBeanList)) {
                for (FabuAllClassifyResponse.WuliuBean wuliuBean : wuliuBeanList) {
                    mExpressList.add(new FabuBean(4, wuliuBean.getExpress_type() + "", wuliuBean.getName(), ""));
                }
            }
        }
    }

    /**
     * Appends the received categories to mClassifyList and opens the picker.
     */
    @Override
    public void fabuClassifySuccess(List<FabuClassifyResponse> classifyList) {
        try {
            if (classifyList != null) {
                for (int i = 0; i < classifyList.size(); i++) {
                    FabuClassifyResponse classify = classifyList.get(i);
                    if (classify != null) {
                        mClassifyList.add(new FabuBean(1, classify.getClassify_id() + "", classify.getName(), classify.getShow_type()));
                    }
                }
            }
            startClassifyActity(mClassifyList);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    /**
     * The brand list is cleared before refilling, so it holds only the latest response.
     */
    @Override
    public void fabuBrandSuccess(List<FabuBrandResponse> brandList) {
        try {
            mBrandList.clear();
            if (brandList != null) {
                for (int i = 0; i < brandList.size(); i++) {
                    FabuBrandResponse brand = brandList.get(i);
                    if (brand != null) {
                        mBrandList.add(new FabuBean(2, brand.getBrand_id() + "", brand.getName(), ""));
                    }
                }
            }
            startClassifyActity(mBrandList);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    /**
     * Appends warranty entries and opens the picker.
     */
    @Override
    public void fabuBaoxiuqiSuccess(List<FabuBaoxiuqiResponse> baoxiuqiList) {

        try {
            if (baoxiuqiList != null) {
                for (int i = 0; i < baoxiuqiList.size(); i++) {
                    FabuBaoxiuqiResponse baoxiuqi = baoxiuqiList.get(i);
                    if (baoxiuqi != null) {
                        mBaoxiuqiList.add(new FabuBean(3, baoxiuqi.getService_id() + "", baoxiuqi.getName(), ""));
                    }
                }
            }
            startClassifyActity(mBaoxiuqiList);
        } catch (Exception e) {
            LogUtils.e(e.toString());

        }

    }

    /**
     * Appends logistics entries and opens the picker.
     */
    @Override
    public void fabuExpressSuccess(List<FabuExpressResponse> expressList) {

        try {
            if (expressList != null) {
                for (int i = 0; i < expressList.size(); i++) {
                    FabuExpressResponse express = expressList.get(i);
                    if (express != null) {
                        mExpressList.add(new FabuBean(4, express.getExpress_type() + "", express.getName(), ""));
                    }
                }
            }
            startClassifyActity(mExpressList);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }


    }

    /**
     * Saves the provinces and requests the first province's cities with showDialog true; an empty
     * list opens no dialog.
     */
    @Override
    public void getProSuccess(List<ProAddressResponse> proList) {
        try {
            this.mProList = proList;

            if (!ListUtils.isEmpty(proList)) {
                ProAddressResponse pro = proList.get(0);
                mPresenter.getCity(pro.getId() + "", true);
            }


        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void getCitySuccess(List<ProAddressResponse> cityList, boolean showDialog) {
        // Stores the cities and opens or refreshes the address dialog.
        this.mCityList = cityList;
        showDialog(showDialog);
    }

    /**
     * Reuses one dialog. Province data is set only when showDialog is true, i.e. after
     * getProSuccess; picking a province calls getCity with false, so only the city list is
     * refreshed.
     */
    void showDialog(boolean showDialog) {
        if (adderssDialog == null) {
            adderssDialog = new AdderssDialog(this);
        }
        adderssDialog.show();
        if (showDialog) {
            adderssDialog.setProData(mProList);
        }
        adderssDialog.setCityData(mCityList);
        adderssDialog.setOnClickLinsenter(new AdderssDialog.OnClickLinsenter() {
            @Override
            public void proSeclct(String id) {
                mPresenter.getCity(id, false);
            }

            @Override
            public void cofirm(String pro, String city, String dizhi) {
                proId = pro;
                cityId = city + "";
                mAddress = dizhi;
                tv_address.setText(dizhi);
            }
        });
    }


    /**
     * Opens the shared single-level picker with the given list, reusing one dialog instance; a
     * null or empty list shows a toast instead.
     */
    private void startClassifyActity(List<FabuBean> classifyList) {
        try {
            if (!ListUtils.isEmpty(classifyList)) {
                if (fabuClassifyDialog == null) {
                    fabuClassifyDialog = new FabuClassifyDialog(this);
                }

                fabuClassifyDialog.show();
                fabuClassifyDialog.setData(classifyList);
            } else {
                ToastUtils.showToast("无法获取到分类");
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
            // A failure opening the picker is also shown to the user as a toast.
            ToastUtils.showToast(e.toString());
        }

    }


    @Override
    public void showLoading(String s) {
        // The message text is ignored; only the wait dialog is shown.
        showWaitDialog();
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(s);
    }


}
