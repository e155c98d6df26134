/*
 * Builds a goods listing and publishes it, either as a supply offer (activityType 1) or as a
 * wanted request (activityType 2). getBundleExtras must set activityType before initViewsAndEvents
 * runs, because that value picks which form root is shown and which fields submit fills. Option
 * lists come from presenter callbacks into cached FabuBean lists and are shown in dialogs. Choices
 * come back through dialog listeners or EventBus FabuBean events, which write the shared id and
 * name fields. submit reads those fields, validates them, builds a FabuRequest and hands it to
 * mPresenter.insertGoods, whose outcome arrives in insertGoodsSuccess.
 */
package com.dravidor.dianrui.module.fabu.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.dravidor.dianrui.croe.utils.BitmapUtils;
import com.dravidor.dianrui.croe.utils.FileUtils;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.DefindTextviewListener;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.bean.FabuBean;
import com.dravidor.dianrui.model.bean.SpecificationPriceModel;
import com.dravidor.dianrui.model.request.FabuRequest;
import com.dravidor.dianrui.model.response.FabuAllClassifyResponse;
import com.dravidor.dianrui.model.response.FabuBaoxiuqiResponse;
import com.dravidor.dianrui.model.response.FabuBrandResponse;
import com.dravidor.dianrui.model.response.FabuClassifyResponse;
import com.dravidor.dianrui.model.response.FabuExpressResponse;
import com.dravidor.dianrui.model.response.ProAddressResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.classify.view.AdderssDialog;
import com.dravidor.dianrui.module.fabu.contract.FabuBuyInfoContract;
import com.dravidor.dianrui.module.fabu.presenter.FabuBuyInfoPresenter;
import com.dravidor.dianrui.module.fabu.view.FabuClassfiy2BrandDialog;
import com.dravidor.dianrui.module.fabu.view.FabuClassifyDialog;
import com.dravidor.dianrui.module.fabu.view.ImageUploadMoreView;
import com.dravidor.dianrui.module.fabu.view.ImageUploadMoreViews;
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
import org.json.JSONArray;

public class FabuBuyInfoActivity extends BaseActivity<FabuBuyInfoPresenter> implements FabuBuyInfoContract.View {

    /**
     * Bundle key for the int read in getBundleExtras: 1 opens the supply form, 2 the wanted form.
     */
    public static final String KEY_IS_ACTIVITY_TYPE = "key_is_activity_type";
    @BindView(R.id.scrollview_buy)
    ScrollView scrollviewBuy;
    /**
     * Product photo picker, attached in both forms; submit encodes its bitmaps to base64 for the
     * picture field.
     */
    private ImageUploadMoreView uploadView;
    /**
     * Certificate photo picker, attached only in the supply form, though submit reads it in every
     * case.
     */
    private ImageUploadMoreViews uploadView1;
    /**
     * Stays 0 when the extra is missing, and then neither form branch in initViewsAndEvents or
     * submit runs.
     */
    private int activityType = 0; //1 供应信息  2 求购信息
    /**
     * Sent as goods_type, so "0" or "1"; the two tab clicks switch it.
     */
    private int checkType = 1; //商品类型  0全新  1二手
    @BindView(R.id.layout_relese_buy_ll_buy_img)
    LinearLayout ll_buy_img;
    @BindView(R.id.layout_relese_supply_ll_supply_img)
    LinearLayout ll_supply_img;//供应照片
    @BindView(R.id.layout_relese_supply_ll_supply_img1)
    LinearLayout ll_supply_img1;//证书照片
    /**
     * Selection fields stay empty strings until a dialog or event fills them. submit rejects an
     * empty classify_id and, for supply, an empty brand_name.
     */
    String classify_id = "";
    String brand_id = "";
    String brand_name = "";
    String baoxiuqi_id = "";
    String baoxiuqi_name = "";
    /**
     * Holds the id of the chosen FabuBean of type 4, not its display name.
     */
    String express_type = "";
    /**
     * Second-level id from the supply classification dialog; submit joins it to classify_id with a
     * comma.
     */
    String type_id = "";


    @BindView(R.id.layout_relese_supply_root)
    LinearLayout supply_root;
    @BindView(R.id.layout_relese_buy_root)
    LinearLayout buy_root;

    @BindView(R.id.layout_relese_buy_tv_classify)
    TextView tv_buy_classify;//求购分类
    @BindView(R.id.layout_relese_supply_tv_classify)
    TextView tv_supply_classify;//供应分类
    @BindView(R.id.layout_relese_supply_tv_baoxiuqi)
    TextView tv_baoxiuqi;//保修期
    @BindView(R.id.layout_relese_supply_tv_express_type)
    TextView tv_express_type;//物流方式
    @BindView(R.id.layout_relese_supply_tv_address)
    TextView tv_address;//地址
    @BindView(R.id.act_buy_info_cb_new)
    CheckBox cb_new;
    @BindView(R.id.act_buy_info_cb_second_hand)
    CheckBox cb_second_hand;

    //输入框
    @BindView(R.id.act_buy_info_et_title)
    EditText et_title;//标题
    @BindView(R.id.layout_relese_buy_et_slogan)
    EditText et_slogan;//求购口号。
    @BindView(R.id.layout_relese_supply_et_number)
    EditText et_number;//商品货号
    @BindView(R.id.layout_relese_supply_et_price)
    EditText et_price;//价格
    @BindView(R.id.layout_relese_supply_et_power)
    EditText et_power;//功率
    @BindView(R.id.layout_relese_supply_et_supply_slogan)
    EditText et_supply_slogan;//供应口号

    //标题多少字
    @BindView(R.id.act_buy_info_tv_title_lisenter)
    TextView tv_title_lisenter;

    //分类Dialog
    private FabuClassifyDialog fabuClassifyDialog;
    private AdderssDialog adderssDialog;//地址
    private FabuClassfiy2BrandDialog fabuClassfiy2BrandDialog;//商品分类select
    /**
     * Full classification tree from fabuAllClassifySuccess; it stays null until that response
     * arrives, which makes the supply classification click refetch.
     */
    private List<FabuAllClassifyResponse.ClassifyBean> classifyBeanList;

    //规格
    @BindView(R.id.specificationAndPriceListView)
    InnerListview specificationAndPriceListView;
    SSS_Adapter specificationAdapter;
    DefindTextviewListener textviewListener;

    String classifyName = "";

    @BindView(R.id.price_type_layout)
    LinearLayout priceLayout;

    @BindView(R.id.et_price_type)
    TextView etPriceType;

    @BindView(R.id.price_layouts)
    LinearLayout price_layouts;

    /**
     * First, fixed row of the interval price form; submit reads it directly, apart from the added
     * rows in specificationList.
     */
    @BindView(R.id.et_specification)
    EditText etSpecification;

    /**
     * Price of that fixed first row, not the single fixed price, which is et_price.
     */
    @BindView(R.id.et_price)
    EditText etPrice;

    @BindView(R.id.price_set_parent)
    LinearLayout priceSetParent;

    @BindView(R.id.release_price_layout)
    LinearLayout releasepriceLayouts;

    MenuDialog menuDialog;
    BottomSheetDialog bottomSheetDialog;
    /**
     * "1" means fixed price and "2" means interval price; initAdapter sets "1" before any click
     * can occur.
     */
    String priceType;
    SSS_Adapter priceTypeAdapter;
    List<String> priceTypeList = new ArrayList<String>();

    /**
     * Added interval rows. Each model's fields are updated only by the row's focus listeners, not
     * on every keystroke.
     */
    List<SpecificationPriceModel> specificationList = new ArrayList<>();
    /**
     * Every specification and price EditText bound by specificationAdapter, so clearFocus can
     * reach them. Each bind appends both fields again.
     */
    List<EditText> edittextList = new ArrayList<>();

    /**
     * Cached option lists. Each FabuBean carries type 1 to 4, and getClassify switches on that
     * type.
     */
    private List<FabuBean> mClassifyList = new ArrayList<>();
    private List<FabuBean> mBrandList = new ArrayList<>();
    private List<FabuBean> mBaoxiuqiList = new ArrayList<>();
    private List<FabuBean> mExpressList = new ArrayList<>();

    /**
     * Province and city lists from the presenter, fed to the address dialog by showDialog.
     */
    private List<ProAddressResponse> mProList;
    private List<ProAddressResponse> mCityList;

    /**
     * Last bitmap from a PictureEvent; the UI-thread runnable in savePiccture reads this field.
     */
    private Bitmap bitmap;//裁剪后返回的图片bitmap
    private ArrayList<String> mSelectPath;//图片地址
    private ArrayList<String> mSelectPaths;//证书




    /**
     * Address choice from the address dialog. proId and cityId are empty and mAddress is null
     * until the user confirms.
     */
    private String proId = "";
    private String cityId = "";
    private String mAddress;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Defaults to "1" until a type 1 FabuBean event supplies the server show type.
     */
    private String classify_show_type = "1";

    @Override
    protected void getBundleExtras(Bundle bundle) {
        activityType = bundle.getInt(KEY_IS_ACTIVITY_TYPE, 0);


    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViewsAndEvents() {

        // Any exception during setup is only logged, so the screen can be left partly built.
        try {
            // EventBus throws if an already registered subscriber registers again, so this guard
            // checks first; onDestroy unregisters.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // Runs first so the price type defaults and the specification adapter exist before any
            // click.
            initAdapter();

            uploadView = new ImageUploadMoreView(this);
            uploadView.setData(null);

            uploadView1 = new ImageUploadMoreViews(this);
            uploadView1.setData1(null);

            // The supply form gets both pickers. The wanted form attaches only the product picker,
            // so uploadView1 stays detached there.
            if (activityType == 1) {

                setActionBarTitle("供应信息");
                supply_root.setVisibility(View.VISIBLE);
                buy_root.setVisibility(View.GONE);
                ll_supply_img.addView(uploadView);
                //证书照片
                ll_supply_img1.addView(uploadView1);

            } else if (activityType == 2) {

                setActionBarTitle("求购信息");
                buy_root.setVisibility(View.VISIBLE);
                supply_root.setVisibility(View.GONE);
                ll_buy_img.addView(uploadView);

            }

            //警听标题的字数监听
            textviewListener = new DefindTextviewListener() {
                // Shows the current length against 30, e.g. 12 characters gives "12/30 字". It only
                // counts and does not cut longer input.
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    String stirng = editable.toString();
                    int count = stirng.length();
                    tv_title_lisenter.setText(count + "/30 字");
                }
            };
            et_title.addTextChangedListener(textviewListener);

            // Preloads every option list; fabuAllClassifySuccess fills the caches but opens no
            // dialog. The click handlers call this again with true whenever a cached list is
            // empty.
            mPresenter.fabuAllClassify(false);


        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    /**
     * Sets up the price type menu and the interval rows adapter, then applies the fixed price
     * layout as the default.
     */
    private void initAdapter() {
        //初始化数据
        priceTypeList.add("一口价");
        priceTypeList.add("区间价格");

        //创建出AdapterPublic
        priceTypeAdapter = new SSS_Adapter<String>(this, R.layout.item_goods_service_edit, priceTypeList) {
            @Override
            protected void setView(SSS_HolderHelper helper, int viewType, String bean, SSS_Adapter sss_adapter) {
                helper.setText(R.id.title, bean);

                helper.getView(R.id.title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.dismiss();
                        }
                        // Nulling the sheet lets the next click_price_type build a fresh one.
                        bottomSheetDialog = null;
                        etPriceType.setText(bean);

                        // Fixed price hides both interval layouts and shows the single price
                        // field.
                        if ("一口价".equals(bean)) {
                            priceType = "1";
                            priceLayout.setVisibility(View.GONE);
                            priceSetParent.setVisibility(View.GONE);
                            releasepriceLayouts.setVisibility(View.VISIBLE);
                            price_layouts.setVisibility(View.VISIBLE);
                            specificationAndPriceListView.setVisibility(View.GONE);

                        } else if ("区间价格".equals(bean)) {
                            // Interval price shows the fixed first row and the added rows. It
                            // rebinds specificationList so rows added earlier come back.
                            priceType = "2";
                            priceLayout.setVisibility(View.VISIBLE);
                            priceSetParent.setVisibility(View.VISIBLE);
                            price_layouts.setVisibility(View.GONE);
                            et_price.setText("");
                            releasepriceLayouts.setVisibility(View.GONE);
                            specificationAndPriceListView.setVisibility(View.VISIBLE);
                            specificationAdapter.setList(specificationList);
                        }
                    }
                });
            }

            @Override
            protected void setItemListener(final SSS_HolderHelper helper) {

            }
        };


        //默认一口价
        etPriceType.setText("一口价");
        // Matches the first menu entry, so a user who never opens the menu submits a fixed price.
        priceType = "1";
        priceLayout.setVisibility(View.GONE);
        releasepriceLayouts.setVisibility(View.VISIBLE);
        priceSetParent.setVisibility(View.GONE);


        // Created without a list. setList supplies specificationList when a row is added, removed
        // or the interval type is chosen.
        specificationAdapter = new SSS_Adapter<SpecificationPriceModel>(this, R.layout.layout_price) {
            @Override
            protected void setView(final SSS_HolderHelper helper, final int position, SpecificationPriceModel model, SSS_Adapter sss_adapter) {
                LogUtils.e(model.toString());
                helper.setVisibility(R.id.click_subtract, View.VISIBLE);


                helper.setText(R.id.et_specification, model.specification);
                helper.setText(R.id.et_price, model.price);

                // Registers the row's fields so clearFocus can force their focus listeners to run
                // before data is read.
                edittextList.add((EditText) helper.getView(R.id.et_specification));
                edittextList.add((EditText) helper.getView(R.id.et_price));

                ((EditText) helper.getView(R.id.et_specification)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (position < specificationList.size()) {
                            specificationList.get(position).specification = ((EditText) helper.getView(R.id.et_specification)).getText().toString().trim();
                        }

                    }
                });

                ((EditText) helper.getView(R.id.et_price)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (position < specificationList.size()) {
                            specificationList.get(position).price = ((EditText) helper.getView(R.id.et_price)).getText().toString().trim();
                        }
                    }
                });

                // Removes this row's two fields from edittextList and its model at the captured
                // position, then rebinds. Rebinding refreshes the positions captured by every
                // remaining row.
                helper.getView(R.id.click_subtract).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        for (int i = 0; i < edittextList.size(); i++) {
                            if (edittextList.get(i) != null) {
                                //移除规格
                                if (edittextList.get(i) == helper.getView(R.id.et_specification)) {
                                    edittextList.remove(i);
                                }
                                //移除价格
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

    @OnClick({R.id.act_buy_info_ll_new, R.id.act_buy_info_ll_second_hand,
            R.id.act_buy_info_btn_fabu,
            R.id.layout_relese_buy_ll_classify,
            R.id.layout_relese_supply_ll_classify,
            R.id.layout_relese_supply_ll_baoxiuqi,
            R.id.layout_relese_supply_ll_express_type,
            R.id.layout_relese_supply_ll_address,
            R.id.click_add,


            R.id.click_price_type,
    })
    void click(View view) {
        switch (view.getId()) {
            // The two check boxes are kept exclusive by hand; checkType 0 means new, 1 means
            // second hand.
            case R.id.act_buy_info_ll_new://选中全新 tab
                checkType = 0;
                cb_new.setChecked(true);
                cb_second_hand.setChecked(false);
                break;
            case R.id.act_buy_info_ll_second_hand://二手
                checkType = 1;
                cb_second_hand.setChecked(true);
                cb_new.setChecked(false);
                break;
            case R.id.act_buy_info_btn_fabu://发布
                submit();
                break;
            case R.id.layout_relese_buy_ll_classify:// 求购分类
                // With an empty cache, only a reload starts and no list opens, so the user must
                // tap again after fabuAllClassifySuccess.
                if (ListUtils.isEmpty(mClassifyList)) {
                    mPresenter.fabuAllClassify(true);
                } else {
                    startClassifyActity(mClassifyList);
                }
                classifyName = "分类";
                break;

            case R.id.layout_relese_supply_ll_classify://供应分类
                // Supply classification uses a three-level dialog instead of the single-list
                // dialog. Its confirm callback sets classify, type and brand together, e.g. "A - B
                // - C" as the label.
                if (!ListUtils.isEmpty(classifyBeanList)) {
                    if (fabuClassfiy2BrandDialog == null) {
                        fabuClassfiy2BrandDialog = new FabuClassfiy2BrandDialog(this);
                    }
                    fabuClassfiy2BrandDialog.show();
                    fabuClassfiy2BrandDialog.setClassifyData(classifyBeanList);
                    // The listener is set again on each open and replaces the previous one.
                    fabuClassfiy2BrandDialog.setOnClickLinsenter(new FabuClassfiy2BrandDialog.OnClickLinsenter() {
                        @Override
                        public void cofirm(String classify_id1, String type_id1, String brand_id1, String classify, String type, String brand) {
                            classify_id = classify_id1;
                            brand_id = brand_id1;
                            brand_name = brand;
                            type_id = type_id1;
                            tv_supply_classify.setText(classify + " - " + type + " - " + brand);
                        }
                    });
                } else {
                    mPresenter.fabuAllClassify(true);
                }
                break;
            case R.id.layout_relese_supply_ll_baoxiuqi:// 保修期
                if (ListUtils.isEmpty(mBaoxiuqiList)) {
                    mPresenter.fabuAllClassify(true);
                } else {
                    startClassifyActity(mBaoxiuqiList);
                }
                classifyName = "保修期";
                break;
            case R.id.layout_relese_supply_ll_express_type://物流方式
                if (ListUtils.isEmpty(mExpressList)) {
                    mPresenter.fabuAllClassify(true);
                } else {
                    startClassifyActity(mExpressList);
                }
                classifyName = "物流";
                break;
            case R.id.layout_relese_supply_ll_address://地址
                // Starts a chain: getProSuccess loads cities for the first province, then
                // getCitySuccess opens the address dialog.
                mPresenter.getPro();
                break;

            case R.id.click_add:
                {
                    // Clearing focus first copies a focused row's text into its model before
                    // setList rebinds the rows.
                    clearFocus();
                    specificationList.add(new SpecificationPriceModel());
                    specificationAdapter.setList(specificationList);
                    for (int i = 0; i < specificationList.size(); i++) {
                        LogUtils.e("规格为:"+specificationList.get(i).toString());
                    }
                    break;
                }
            case R.id.click_price_type:
                // Closes any open sheet and reuses one MenuDialog to build a new sheet around
                // priceTypeAdapter.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                bottomSheetDialog = null;
                if (menuDialog == null) {
                    menuDialog = new MenuDialog(FabuBuyInfoActivity.this);
                }
                bottomSheetDialog = menuDialog.creasteGoodsServiceEditPublic(FabuBuyInfoActivity.this, priceTypeAdapter);

                break;

        }

    }

    /**
     * Clearing focus fires the row focus listeners, which store their text in specificationList.
     * Focusability is then set back to true so the fields stay editable.
     */
    void clearFocus(){
        for (int i = 0;i<edittextList.size();i++){
            if (edittextList.get(i) != null) {
                edittextList.get(i).clearFocus();
                edittextList.get(i).setFocusable(true);
                edittextList.get(i).setFocusableInTouchMode(true);

            }
        }
    }

    /**
     * Encodes all photos, then validates in this order: title, classification, price type, then
     * the form-specific fields. It stops with a toast at the first failure, and any exception is
     * only logged.
     */
    private void submit() {
        try {

            String title = et_title.getText().toString().trim();

            List<String> upload = new ArrayList<>();
            List<Bitmap> photoFiles = uploadView.getPhotoFiles();

            //输入规格,和金额
            JSONArray jsonArray = new JSONArray();


            // Encoding happens before validation, so a submit rejected for a missing title still
            // encodes every photo.
            for (Bitmap s : photoFiles) {
                upload.add(FileUtils.bitmapToBase64(s));
            }
            //证书
            List<String> upload1 = new ArrayList<>();
            List<Bitmap> photoFiles1 = uploadView1.getPhotoFiles();
            for (Bitmap s : photoFiles1) {
                upload1.add(FileUtils.bitmapToBase64(s));
            }


            if (StringUtils.isEmpty(title)) {
                ToastUtils.showToast("请填写标题");
                return;
            }

            // Filled either by a type 1 FabuBean event or by the supply classification dialog.
            if (StringUtils.isEmpty(classify_id)) {
                ToastUtils.showToast("请选择分类");
                return;
            }
            if (StringUtils.isEmpty(priceType)) {
                ToastUtils.showToast("请选择价格类型");
                return;
            }

            FabuRequest request = new FabuRequest();
            request.setMember_id(DataManager.getInstance().getUserId());//用户id
            request.setGoods_type(checkType + "");
            request.setTitle(title);


            if (activityType == 1) {

                //分类ID和二级分类ID
                request.setClassify_id(classify_id + "," + type_id);
                request.setType("1");


                // Supply needs at least one product photo and a brand; certificate photos may be
                // empty.
                if (ListUtils.isEmpty(upload)) {
                    ToastUtils.showToast("请至少上传一张商品图片");
                    return;
                }

                if (StringUtils.isEmpty(brand_name)) {
                    ToastUtils.showToast("请选择品牌");
                    return;
                }

                // The emptiness check uses the trimmed text, but the untrimmed text is what gets
                // sent.
                if (priceType.equals("1")) {
                    if (StringUtils.isEmpty(et_price.getText().toString().trim())) {
                        ToastUtils.showToast("请填写商品价格");
                        return;
                    }
                }

                if (priceType.equals("1")) {
                    request.setPrice(et_price.getText().toString());
                    //为价格的时候为1
                    request.setPrice_type("1");
                } else {
                    // Interval pricing needs both fields of the fixed first row and at least one
                    // added row.
                    if (StringUtils.isEmpty(etSpecification.getText().toString())) {
                        ToastUtils.showToast("请填写规格");
                        return;
                    }

                    if (StringUtils.isEmpty(etPrice.getText().toString())) {
                        ToastUtils.showToast("请填写商品规格的价格");
                        return;
                    }

                    if (ListUtils.isEmpty(specificationList)) {
                        ToastUtils.showToast("请添加至少一组的区间价格");
                        return;
                    }

                    //列表
                    JsonObject returnData = new JsonObject();
                    returnData.addProperty("name", etSpecification.getText().toString());
                    returnData.addProperty("price", etPrice.getText().toString());
                    jsonArray.put(returnData);

                    // Added rows supply the values last copied by their focus listeners.
                    // Focus is cleared first, so text still in a focused row is copied too.
                    clearFocus();
                    for (int i = 0; i < specificationList.size(); i++) {
                        //列表
                        JsonObject returnData_ = new JsonObject();
                        returnData_.addProperty("name", specificationList.get(i).specification);
                        returnData_.addProperty("price", specificationList.get(i).price);
                        jsonArray.put(returnData_);
                    }

                    request.setSize_data(jsonArray);
                    //为规格的时候为2
                    request.setPrice_type("2");
                }

                // The remaining supply fields are optional. Unselected ids go out as empty
                // strings, and the address as null.
                request.setBrand(brand_name);
                request.setNumber(et_number.getText().toString().trim());
                request.setPower(et_power.getText().toString().trim());
                request.setService_id(baoxiuqi_id);//保修期ID
                request.setService(baoxiuqi_name);//保修期
                request.setExpress_type(express_type);//物流方式
                request.setPro(proId);//省份ID
                request.setCity(cityId);//市区ID
                request.setGoods_address(mAddress);//详细地址

                request.setText_editor(et_supply_slogan.getText().toString());
                request.setPicture(upload);//供应图片
                request.setPhoto(upload1);//证书图片

            } else if (activityType == 2) {

                // Wanted requests send only the classification, slogan and product photos. Brand,
                // price and certificate data are not sent.
                request.setClassify_id(classify_id);
                request.setType("2");
                request.setSlogan(et_slogan.getText().toString().trim());
                request.setPicture(upload);

            }

            LogUtils.e("发布提交  request == " + request.toString());

            // The presenter reports the result through insertGoodsSuccess.
            mPresenter.insertGoods(request);

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }


    }

    /**
     * EventBus delivers on the posting thread, so the views are only updated inside runOnUiThread.
     * Every event goes to the product upload view. The runnable reads the shared bitmap field when
     * it runs, not when it is posted.
     */
    @Subscribe()
    public void savePiccture(PictureEvent event) {

        try {
            LogUtils.e("收到裁剪的图片 " + (event == null ? "event==null" : "event != null"));
            if (event != null) {
                bitmap = event.getBitmap();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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
     * Receives the FabuBean picked from a list. Its type, set when the lists were built, decides
     * which fields change.
     */
    @Subscribe
    public void getClassify(FabuBean fabuBean) {

        if (fabuBean != null) {
            try {
                LogUtils.e(fabuBean.toString());
                switch (fabuBean.getType()) {
                    case 1://求购一级分类,供应一级分类
                        // Both labels are set because only one form root is visible.
                        tv_buy_classify.setText(fabuBean.getName());
                        tv_supply_classify.setText(fabuBean.getName());
                        classify_id = fabuBean.getId();
                        classify_show_type = fabuBean.getShow_type();
                        LogUtils.e("classify_id== " + classify_id + " ,  classify_show_type== " + classify_show_type);
                        break;
                    case 2://品牌
                        // A brand choice updates no label, only the fields submit reads.
                        brand_id = fabuBean.getId();
                        brand_name = fabuBean.getName();
                        break;
                    case 3://保修期
                        tv_baoxiuqi.setText(fabuBean.getName());
                        baoxiuqi_id = fabuBean.getId();
                        baoxiuqi_name = fabuBean.getName();
                        break;
                    case 4://物流方式
                        tv_express_type.setText(fabuBean.getName());
                        express_type = fabuBean.getId();
                        break;
                }


            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    /**
     * Request codes 1 and 3 pick product and certificate photos from the gallery. Codes 2 and 4
     * capture them with the camera. A resultCode of -1 is Activity.RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String picturePath;

        try {
            LogUtils.e("activity回调  " + requestCode);
            switch (requestCode) {
                case 1://选择商品照片
                    if (resultCode == -1) {//选择照片返回
                        //返回list结合
                        mSelectPath = data.getStringArrayListExtra("select_result");
                        for (String string : mSelectPath) {
                            Bitmap bitmap = BitmapUtils.pathToBitmap(string);
                            uploadView.setData(bitmap);
                        }

                    }
                    break;
                case 2://拍摄商品照片
                    LogUtils.e("拍照");
                    if (resultCode == -1) {
                        // The capture path is rebuilt from BaseApplication.currentTime, so that
                        // value must still be the one used when the camera was started.
                        picturePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/temp/" + BaseApplication.currentTime + ".jpg";
                        LogUtils.e("absolutePath == " + picturePath);
                        if (!StringUtils.isEmpty(picturePath)) {
                            Bitmap bitmap = BitmapUtils.pathToBitmap(picturePath);
                            uploadView.setData(bitmap);
                        }
                    }
                    break;
                case 3://选择证书照片
                    if (resultCode == -1) {//选择照片返回
                        //返回list结合
                        mSelectPaths = data.getStringArrayListExtra("select_result");
                        for (String string : mSelectPaths) {
                            Bitmap bitmap = BitmapUtils.pathToBitmap(string);
                            uploadView1.setData1(bitmap);
                        }

                    }
                    break;
                case 4://拍摄证书照片
                    LogUtils.e("拍照");
                    if (resultCode == -1) {
                        picturePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/temp/" + BaseApplication.currentTime + ".jpg";
                        LogUtils.e("absolutePath == " + picturePath);
                        if (!StringUtils.isEmpty(picturePath)) {
                            Bitmap bitmap = BitmapUtils.pathToBitmap(picturePath);
                            uploadView1.setData1(bitmap);
                        }
                        //滚动视图先于子控件获取焦点
                        scrollviewBuy.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                        scrollviewBuy.setFocusable(true);
                        scrollviewBuy.setFocusableInTouchMode(true);
                        scrollviewBuy.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                v.requestFocusFromTouch();
                                return false;
                            }
                        });


                    }
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Only the first grant result is checked, and an empty result, as from a cancelled prompt, is
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        LogUtils.e("权限 requestCode== " + requestCode);
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {

            case 1://拍照
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    LogUtils.e("--------------------");
                    // Both pickers react to the same request code.
                    uploadView.takePhoto();
                    uploadView1.takePhoto();
                }
                break;
            case 2://相册
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    uploadView.pickPhoto();
                    uploadView1.pickPhoto();
                }
                break;

            case 3:

                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {

                }
                break;
            case 4://扫码
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    // Code 4 opens the scanner screen once permission is granted.
                    readyGo(MipcaActivityCapture.class);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from unregistering is only logged, so teardown continues.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_buy_info;
    }

    @Override
    public void showLoading(String title) {
        showWaitDialog();
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Success opens FabuSuccessActivity through readyGoThenKill. On failure, status 2 opens the
     * shop edit screen and status 3 the auth screen; other statuses open nothing.
     */
    @Override
    public void insertGoodsSuccess(boolean isSuccess, int status) {
        if (isSuccess) {
            readyGoThenKill(FabuSuccessActivity.class);
        } else {
            if (status == 2) {
                readyGo(MyShopEditActivity.class);
            } else if (status == 3) {
                readyGo(MyAuthActivity.class);
            }
        }
    }

    /**
     * Clears and refills the cached lists. Classification entries get an empty show type.
     * classifyBeanList keeps the full tree for the supply classification dialog.
     */
    @Override
    public void fabuAllClassifySuccess(FabuAllClassifyResponse fabuAllClassifyResponse) {
        if (fabuAllClassifyResponse != null) {
            mClassifyList.clear();
            mBaoxiuqiList.clear();
            mExpressList.clear();
            // getClassify may give null, leaving classifyBeanList null and making the supply
            // classification click reload.
            classifyBeanList = fabuAllClassifyResponse.getClassify();
            if (!ListUtils.isEmpty(classifyBeanList)) {
                for (FabuAllClassifyResponse.ClassifyBean classifyResponse : classifyBeanList) {
                    mClassifyList.add(new FabuBean(1, classifyResponse.getClassify_id() + "", classifyResponse.getName(), ""));
                }
            }

            List<FabuAllClassifyResponse.BaoxiuqiBean> baoxiuqiBeanList = fabuAllClassifyResponse.getBaoxiuqi();
            if (!ListUtils.isEmpty(baoxiuqiBeanList)) {
                for (FabuAllClassifyResponse.BaoxiuqiBean baoxiuqiResponse : baoxiuqiBeanList) {
                    mBaoxiuqiList.add(new FabuBean(3, baoxiuqiResponse.getService_id() + "", baoxiuqiResponse.getName(), ""));
                }
            }
            List<FabuAllClassifyResponse.WuliuBean> wuliuBeanList = fabuAllClassifyResponse.getWuliu();
            if (!ListUtils.isEmpty(wuliuBeanList)) {
                for (FabuAllClassifyResponse.WuliuBean wuliuBean : wuliuBeanList) {
                    mExpressList.add(new FabuBean(4, wuliuBean.getExpress_type() + "", wuliuBean.getName(), ""));
                }
            }
        }
    }

    /**
     * 分类
     *
     * @param fabuClassifyResponse
     */
    @Override
    public void fabuClassifySuccess(List<FabuClassifyResponse> fabuClassifyResponse) {
        try {
            if (fabuClassifyResponse != null) {
                for (int i = 0; i < fabuClassifyResponse.size(); i++) {
                    FabuClassifyResponse fabuClassifyResponses = fabuClassifyResponse.get(i);
                    if (fabuClassifyResponses != null) {
                        mClassifyList.add(new FabuBean(1, fabuClassifyResponses.getClassify_id() + "", fabuClassifyResponses.getName(), fabuClassifyResponses.getShow_type()));
                    }

                }


            }
            startClassifyActity(mClassifyList);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @Override
    public void fabuBrandSuccess(List<FabuBrandResponse> fabuBrandResponse) {
        try {
            mBrandList.clear();
            if (fabuBrandResponse != null) {
                for (int i = 0; i < fabuBrandResponse.size(); i++) {
                    FabuBrandResponse brandResponse = fabuBrandResponse.get(i);
                    if (brandResponse != null) {
                        mBrandList.add(new FabuBean(2, brandResponse.getBrand_id() + "", brandResponse.getName(), ""));
                    }

                }

            }
            startClassifyActity(mBrandList);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @Override
    public void fabuBaoxiuqiSuccess(List<FabuBaoxiuqiResponse> fabuBaoxiuqiResponse) {
        try {
            if (fabuBaoxiuqiResponse != null) {
                for (int i = 0; i < fabuBaoxiuqiResponse.size(); i++) {
                    FabuBaoxiuqiResponse fabuBaoxiuqiResponses = fabuBaoxiuqiResponse.get(i);
                    if (fabuBaoxiuqiResponses != null) {
                        mBaoxiuqiList.add(new FabuBean(3, fabuBaoxiuqiResponses.getService_id() + "", fabuBaoxiuqiResponses.getName(), ""));
                    }

                }


            }
            startClassifyActity(mBaoxiuqiList);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @Override
    public void fabuExpressSuccess(List<FabuExpressResponse> fabuExpressResponse) {
        try {
            if (fabuExpressResponse != null) {
                for (int i = 0; i < fabuExpressResponse.size(); i++) {
                    FabuExpressResponse fabuExpressResponses = fabuExpressResponse.get(i);
                    if (fabuExpressResponses != null) {
                        mExpressList.add(new FabuBean(4, fabuExpressResponses.getExpress_type() + "", fabuExpressResponses.getName(), ""));
                    }

                }

            }
            startClassifyActity(mExpressList);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @Override
    public void getProSuccess(List<ProAddressResponse> addressResponse) {
        try {
            mProList = addressResponse;
            if (!ListUtils.isEmpty(mProList)) {
                mPresenter.getCity(mProList.get(0).getId() + "", true);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @Override
    public void getCitySuccess(List<ProAddressResponse> cityResponse, boolean isNeedShowPro) {
        mCityList = cityResponse;
        showDialog(isNeedShowPro);
    }

    /**
     * Reuses one address dialog. Provinces are reset only when isNeedShowPro is true, while cities
     * are reset every time.
     */
    void showDialog(boolean isNeedShowPro) {

        if (adderssDialog == null) {
            adderssDialog = new AdderssDialog(this);
        }

        adderssDialog.show();
        if (isNeedShowPro) {
            adderssDialog.setProData(mProList);
        }

        adderssDialog.setCityData(mCityList);

        adderssDialog.setOnClickLinsenter(new AdderssDialog.OnClickLinsenter() {
            @Override
            public void proSeclct(String proId) {
                // A province change reloads cities with false, so this method runs again and
                // updates only the city list.
                mPresenter.getCity(proId, false);
            }

            @Override
            public void cofirm(String proid, String cityid, String address) {
                proId = proid;
                // Appending "" turns cityid into a string.
                cityId = cityid + "";
                mAddress = address;
                tv_address.setText(address);
            }
        });
    }

    /**
     * Opens the shared single-list dialog for any FabuBean list. An empty or null list shows a
     * toast, and exceptions are shown as a toast too.
     */
    private void startClassifyActity(List<FabuBean> beanList) {
        try {
            if (!ListUtils.isEmpty(beanList)) {
                if (fabuClassifyDialog == null) {
                    fabuClassifyDialog = new FabuClassifyDialog(this);
                }

                fabuClassifyDialog.show();
                fabuClassifyDialog.setData(beanList);
            } else {
                ToastUtils.showToast("没有分类,请联系后台人员");
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
            ToastUtils.showToast(e.toString());
        }

    }


}
