/*
 * Shows one product's details screen. It reads a goods id from the launch extras, asks the
 * presenter for the details, and fills a list header (image pager, price, specs, shop block,
 * embedded web page) when getGoodsDetailsSuccess is called back. Clicks for cart, buy, collect,
 * attention, call, chat and share check login and forward to the presenter. The presenter's
 * success callbacks update flags and views, or open the cart, order or login screens. The loaded
 * response, price, shop id and spec lists live in fields that later clicks read, and the screen
 * re-requests the details whenever a tagged event bus event arrives.
 */
package com.dravidor.dianrui.module.goods.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.croe.utils.DensityUtils;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.SystemTool;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.dialog.CommonDialog;
import com.dravidor.dianrui.croe.view.popupwindow.MenuData;
import com.dravidor.dianrui.croe.view.popupwindow.MenuPopupWindow;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.bean.SizeDataBean;
import com.dravidor.dianrui.model.bean.SizeName;
import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.model.response.GoodsCollectResponse;
import com.dravidor.dianrui.model.response.GoodsDetailsResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.goods.adapter.DetailsAdapter;
import com.dravidor.dianrui.module.goods.adapter.ProductViewPagerAdapter;
import com.dravidor.dianrui.module.goods.contract.GoodsDetailsContract;
import com.dravidor.dianrui.module.goods.presenter.GoodsDetailsPresenter;
import com.dravidor.dianrui.module.im.utils.RrongIMUtils;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;
import com.dravidor.dianrui.module.mine.ui.MyShopActivity;
import com.dravidor.dianrui.module.mine.ui.ShopCartActivity;
import com.dravidor.dianrui.module.mine.view.IphoneDiaolog;
import com.dravidor.dianrui.module.order.ui.ConfirmOrderActivity;
import com.dravidor.dianrui.util.MenuDialog;
import com.dravidor.dianrui.wxapi.WXShare;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsPresenter> implements GoodsDetailsContract.View, View.OnClickListener {

    /**
     * Extras key holding the int goods id; getBundleExtras reads it with -1 as the fallback.
     */
    public static final String KEY_GOODS_ID = "key_goods_id";
    @BindView(R.id.act_goods_details_listview)
    ListView listview;
    /**
     * Backs the list body; the product information itself sits in the header view inflated in
     * initViewsAndEvents.
     */
    private DetailsAdapter detailsAdapter;

    private ProductViewPagerAdapter viewPagerAdapter;
    private ViewPager vp_icons;
    TextView tv_adtitle;
    private TextView tv_goods_name, tv_goods_pic, tv_goods_address, tv_goods_liulan;
    private ImageView iv_is_shoucang;
    private TextView tv_goods_pinpai;
    private TextView tv_goods_xinghao, tv_goods_details;
    private TextView tv_goods_num;
    private ImageView iv_shop_logo;
    private TextView tv_shop_name, tv_shop_renzheng, tv_shop_login, tv_shop_time, tv_guanzhu;
    private WebView mWebview;
    /**
     * Two-entry menu shown from the share icon; its click indexes follow the order of the MenuData
     * list built in initViewsAndEvents.
     */
    private MenuPopupWindow menuPopupWindow;
    MenuDialog menuDialog;
    @BindView(R.id.act_goods_details_iv_share)
    ImageView iv_share;
    @BindView(R.id.act_goods_details_tv_add_to_cart)
    TextView tv_add_to_cart;
    @BindView(R.id.act_goods_details_tv_mai)
    TextView tv_mai;
    private IphoneDiaolog iphoneDiaolog;
    /**
     * Picture paths from the last response, shared by the pager adapter, the "n/total" indicator
     * and the share thumbnail, which uses the first entry.
     */
    private List<String> viewpageList;
    private ImageView iv_goods_add, iv_goods_jian;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Stays -1 when the launch extras lack KEY_GOODS_ID, and that -1 is then sent as the id in
     * every request.
     */
    private int goodsID = -1;
    /**
     * Null until the first getGoodsDetailsSuccess; click handlers test it before reading the phone
     * number, member id or shop.
     */
    private GoodsDetailsResponse goodsDetailsResponse;
    /**
     * Both are null until details arrive, yet the cart and buy buttons pass them to the presenter
     * as they are.
     */
    private String shopId, mPrice;
    /**
     * Drives the attention button's look through fillAttention; seeded from getCollect_shop() == 1
     * and flipped locally by attentionSuccess.
     */
    private boolean isGuanZhu;
    /**
     * Decides which flag onClick sends to collectionCart: 0 when currently true, 1 when false.
     */
    boolean isGoodsShoucang = false;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Runs before the presenter call in initViewsAndEvents needs goodsID, so the value read
        // here is the one requested.
        goodsID = extras.getInt(KEY_GOODS_ID, -1);
    }

    @Override
    protected void initViewsAndEvents() {
        // Guarded because changeGoodsDetails must be registered only once; registering the same
        // subscriber twice throws in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        menuDialog = new MenuDialog(this);
        List<MenuData> list = new ArrayList<>();
        list.add(new MenuData(R.mipmap.icon_goods_details_tel, "电话"));
        list.add(new MenuData(R.mipmap.icon_goods_details_share, "分享"));
        menuPopupWindow = new MenuPopupWindow(this);
        menuPopupWindow.setMenus(list);
        menuPopupWindow.setListener(new MenuPopupWindow.OnMenuSetListener() {
            @Override
            public void menuClickAtIndex(int index) {
                // Index 0 is the first MenuData entry and index 1 the second, so reordering the
                // list means changing these checks too.
                if (index == 0) {
                    if (goodsDetailsResponse != null && !StringUtils.isEmpty(goodsDetailsResponse.getMobile())) {
                        SystemTool.cellPhone(GoodsDetailsActivity.this, goodsDetailsResponse.getMobile());
                    }
                } else if (index == 1 && goodsDetailsResponse != null) {
                    // The share link is built from the logged-in user id and the loaded goods id,
                    // and the thumbnail stays an empty string when no pictures were loaded.
                    WXShare wxshare = new WXShare(GoodsDetailsActivity.this);
                    String did = DataManager.getInstance().getUserId();
                    String gid = "" + goodsDetailsResponse.getGoods_id();
                    String shareURL = "http://m.shop.example/h5/html/shopDetails.html?" + "uid=" + did + "&gid=" + gid;
                    String b_logo = "";
                    if (!ListUtils.isEmpty(viewpageList) && viewpageList.size() > 0) {
                        b_logo = "http://admin.shop.example/" + viewpageList.get(0);
                    }
                    wxshare.shareUrl(0, GoodsDetailsActivity.this, shareURL, "优品汇", goodsDetailsResponse.getTitle(), b_logo);
                }
            }
        });
        // Inflated without a parent because it becomes the ListView header, so the whole product
        // block scrolls with the list.
        View view = View.inflate(this, R.layout.layout_goods, null);
        vp_icons = (ViewPager) view.findViewById(R.id.layou_goods_vp_icons);
        tv_adtitle = (TextView) view.findViewById(R.id.layou_goods_tv_adtitle);
        tv_goods_name = (TextView) view.findViewById(R.id.layout_goods_tv_goods_name);
        tv_goods_pic = (TextView) view.findViewById(R.id.layout_goods_tv_goods_pic);
        tv_goods_address = (TextView) view.findViewById(R.id.layout_goods_tv_goods_address);
        tv_goods_liulan = (TextView) view.findViewById(R.id.layout_goods_tv_goods_liulan);
        iv_is_shoucang = (ImageView) view.findViewById(R.id.layout_goods_iv_is_shoucang);
        tv_goods_pinpai = (TextView) view.findViewById(R.id.layout_goods_tv_goods_pinpai);
        tv_goods_xinghao = (TextView) view.findViewById(R.id.layout_goods_tv_goods_xinghao);
        iv_goods_add = (ImageView) view.findViewById(R.id.layout_goods_iv_goods_add);
        iv_goods_jian = (ImageView) view.findViewById(R.id.layout_goods_iv_goods_jian);
        tv_goods_num = (TextView) view.findViewById(R.id.layout_goods_tv_goods_num);
        iv_shop_logo = (ImageView) view.findViewById(R.id.layout_goods_iv_shop_logo);
        tv_shop_name = (TextView) view.findViewById(R.id.layout_goods_tv_shop_name);
        tv_shop_renzheng = (TextView) view.findViewById(R.id.layout_goods_tv_shop_renzheng);
        tv_shop_login = (TextView) view.findViewById(R.id.layout_goods_tv_shop_login);
        tv_shop_time = (TextView) view.findViewById(R.id.layout_goods_tv_shop_time);
        tv_guanzhu = (TextView) view.findViewById(R.id.layout_goods_tv_guanzhu);
        tv_goods_details = (TextView) view.findViewById(R.id.layout_goods_tv_goods_details);
        mWebview = (WebView) view.findViewById(R.id.good_details_webview);
        iv_goods_add.setOnClickListener(this);
        iv_goods_jian.setOnClickListener(this);
        iv_is_shoucang.setOnClickListener(this);
        tv_guanzhu.setOnClickListener(this);
        // Only onPageSelected does work: it turns the zero-based position into a one-based
        // counter, e.g. position 2 of 3 pictures shows "3/3".
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    if (!ListUtils.isEmpty(viewpageList)) {
                        tv_adtitle.setText((position + 1) + "/" + viewpageList.size());
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // The adapter starts empty; getGoodsDetailsSuccess supplies the pictures later through
        // updata.
        viewPagerAdapter = new ProductViewPagerAdapter(this);
        vp_icons.setCurrentItem(5);
        vp_icons.setAdapter(viewPagerAdapter);
        vp_icons.addOnPageChangeListener(onPageChangeListener);
        // The header is added before setAdapter because ListView before Android 4.4 rejects
        // headers added after an adapter is set.
        listview.addHeaderView(view);
        detailsAdapter = new DetailsAdapter(this);
        listview.setAdapter(detailsAdapter);
        // The goods id goes out as a string; the result arrives in getGoodsDetailsSuccess, or the
        // presenter reports through showMessage.
        mPresenter.getGoodsDetails("" + goodsID);
    }

    /**
     * Handles the toolbar and bottom-bar views bound by ButterKnife; views inside the list header
     * go through onClick instead.
     */
    @OnClick({R.id.act_goods_details_iv_back, R.id.act_goods_details_iv_share, R.id.act_goods_details_tv_add_to_cart, R.id.act_goods_details_tv_mai, R.id.act_goods_details_ll_liaoliao, R.id.act_goods_details_ll_maijia})
    void click(View view) {
        switch (view.getId()) {
            case R.id.act_goods_details_iv_back:
                finish();
                break;
            case R.id.act_goods_details_iv_share:
                if (menuPopupWindow != null) {
                    menuPopupWindow.show(iv_share);
                }
                break;
            case R.id.act_goods_details_ll_liaoliao:
                // The dialog is created once and reused, but its texts and listener are set again
                // on every show.
                if (iphoneDiaolog == null) {
                    iphoneDiaolog = new IphoneDiaolog(this);
                }
                iphoneDiaolog.show();
                iphoneDiaolog.setTv1("拨打电话");
                iphoneDiaolog.setTv2("在线联系");
                iphoneDiaolog.setOnDeleteLisenter(new IphoneDiaolog.OnDeleteLisenter() {
                    @Override
                    public void onclick1() {
                        if (goodsDetailsResponse != null && !StringUtils.isEmpty(goodsDetailsResponse.getMobile())) {
                            SystemTool.cellPhone(GoodsDetailsActivity.this, goodsDetailsResponse.getMobile());
                        } else {
                            ToastUtils.showToast("该用户没有绑定手机号");
                        }
                    }

                    @Override
                    public void onclick2() {
                        chatActivity();
                    }
                });
                break;
            case R.id.act_goods_details_ll_maijia:
                // Any failure while building the bundle, such as a still-null response, is logged
                // and no screen opens.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_is_shop_type", 2);
                    bundle.putInt("key_is_shop_id", goodsDetailsResponse.getShop().getMember_id());
                    readyGo(MyShopActivity.class, bundle);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                break;
            case R.id.act_goods_details_tv_add_to_cart:
                // Adds the typed quantity at the loaded price without opening the spec dialog;
                // insertShopCartSuccess handles the result.
                if (DataManager.getInstance().isLogin()) {
                    mPresenter.insertShopCart("" + goodsID, mPrice, tv_goods_num.getText().toString().trim());
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;

            case R.id.act_goods_details_tv_mai:
                if (DataManager.getInstance().isLogin()) {
                    // The quantity text goes through StringUtils.toInt here, while the cart path
                    // above sends the raw trimmed text.
                    mPresenter.confirmOrder(goodsID, mPrice, StringUtils.toInt(tv_goods_num.getText().toString().trim()), shopId);
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
        }
    }

    /**
     * Login is checked first so a guest is sent to the login screen even before details have
     * loaded; the chat target is the goods owner's member id, name and face image.
     */
    private void chatActivity() {
        try {
            if (DataManager.getInstance().isLogin()) {
                if (goodsDetailsResponse != null) {
                    RrongIMUtils.goToChat(this, goodsDetailsResponse.getMember_id() + "", goodsDetailsResponse.getUsername(), "http://admin.shop.example/" + goodsDetailsResponse.getFace());
                }
            } else {
                readyGo(LoginNewActivity.class);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @Override
    public void getGoodsDetailsSuccess(GoodsDetailsResponse goodsDetailsResponse) {
        try {
            // Stored before the null check, so a null response clears the previous details and the
            // click guards treat the screen as not loaded.
            this.goodsDetailsResponse = goodsDetailsResponse;
            if (goodsDetailsResponse != null) {
                shopId = goodsDetailsResponse.getShop_id() + "";
                mPrice = goodsDetailsResponse.getPrice();
                // price_type and dialog_picurl are kept for confirmOrderSuccess, which decides
                // between going straight to the order or opening the spec dialog.
                price_type = goodsDetailsResponse.getPrice_type();
                dialog_picurl = goodsDetailsResponse.getMaster_map();
                viewpageList = goodsDetailsResponse.getPicture();
                viewPagerAdapter.updata(viewpageList);
                // Resets the indicator to the first page, matching a freshly filled adapter, e.g.
                // "1/4" for four pictures.
                tv_adtitle.setText("1" + "/" + viewpageList.size());
                // a reload must not append the specs a second time
                size_list.clear();
                sizeName_list.clear();
                // Copies only name, price and number of each spec entry into plain SizeDataBean
                // objects for MenuDialog.
                for (int i = 0; i < goodsDetailsResponse.getSize_data().size(); i++) {
                    SizeDataBean sizeDataBean = new SizeDataBean();
                    sizeDataBean.name = goodsDetailsResponse.getSize_data().get(i).getName();
                    sizeDataBean.price = goodsDetailsResponse.getSize_data().get(i).getPrice();
                    sizeDataBean.number = goodsDetailsResponse.getSize_data().get(i).getNumber();
                    size_list.add(sizeDataBean);
                }
                // Flattens the nested spec groups into one list of names, e.g. two groups of 3 and
                // 2 values give 5 SizeName entries in group order.
                for (int i = 0; i < goodsDetailsResponse.getSize_name().size(); i++) {
                    for (int j = 0; j < goodsDetailsResponse.getSize_name().get(i).getData().size(); j++) {
                        SizeName sizeName = new SizeName();
                        sizeName.name = goodsDetailsResponse.getSize_name().get(i).getData().get(j).getName();
                        sizeName_list.add(sizeName);
                    }
                }
                if (!StringUtils.isEmpty(goodsDetailsResponse.getTitle())) {
                    tv_goods_name.setText(goodsDetailsResponse.getTitle());
                }
                tv_goods_pic.setText(getString(R.string.rmb) + mPrice + "");
                tv_goods_address.setText("发货地:" + goodsDetailsResponse.getGoods_address());
                tv_goods_liulan.setText("浏览 " + goodsDetailsResponse.getLooks());
                // Both flags are set from the server here, so the local toggles from earlier
                // clicks are overwritten on every reload.
                if (goodsDetailsResponse.getCollect_goods() == 1) {
                    isGoodsShoucang = true;
                    iv_is_shoucang.setImageResource(R.mipmap.icon_goods_collect_select);
                } else {
                    isGoodsShoucang = false;
                    iv_is_shoucang.setImageResource(R.mipmap.icon_goods_collect_normal);
                }
                if (goodsDetailsResponse.getCollect_shop() == 1) {
                    isGuanZhu = true;
                } else {
                    isGuanZhu = false;
                }
                fillAttention();
                tv_goods_pinpai.setText("" + goodsDetailsResponse.getBrand());
                tv_goods_xinghao.setText("" + goodsDetailsResponse.getPower());
                // Shop fields come from getShop(); if it returns null the NullPointerException is
                // caught below and the web page is not loaded.
                BaseApplication.loadImageView(iv_shop_logo, "http://admin.shop.example/" + goodsDetailsResponse.getShop().getLogo());
                tv_shop_name.setText(goodsDetailsResponse.getShop().getName());
                tv_shop_renzheng.setText(goodsDetailsResponse.getShop().getIs_auth());
                tv_shop_login.setText(goodsDetailsResponse.getShop().getStatus());
                tv_shop_time.setText(goodsDetailsResponse.getShop().getBusiness_hours());

                // The description page is addressed by the activity's goodsID, not the id inside
                // the response.
                String url = "http://m.shop.example/h5/html/commodityDetails.html?" + "gid=" + goodsID;
                WebSettings webSettings = mWebview.getSettings();
                //支持js
                webSettings.setJavaScriptEnabled(true);
                webSettings.setSupportZoom(true);
                webSettings.setDomStorageEnabled(true);
                // File access is off while JavaScript is on, so loaded page script cannot read
                // local files through file URLs.
                webSettings.setAllowFileAccess(false);
                webSettings.setUseWideViewPort(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                // setDisplayZoomControls exists from API 11, so the check keeps built-in pinch
                // zoom while hiding the on-screen zoom buttons.
                if (Build.VERSION.SDK_INT >= 11) {
                    webSettings.setDisplayZoomControls(false);
                }
                webSettings.setDefaultTextEncodingName("utf-8");
                // From Lollipop the WebView blocks mixed content by default; compatibility mode
                // lets the page load some insecure subresources such as images.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                //加载需要显示的网页
                mWebview.loadUrl(url);

            }

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @Override
    public void goodsCollectSuccess(GoodsCollectResponse goodsCollectResponse) {
        try {
            if (goodsCollectResponse.getCode() == 1) {//收藏成功
                iv_is_shoucang.setImageResource(R.mipmap.icon_goods_collect_select);
                isGoodsShoucang = true;
                ToastUtils.showToast("收藏成功");
            } else {
                iv_is_shoucang.setImageResource(R.mipmap.icon_goods_collect_normal);
                isGoodsShoucang = false;
                ToastUtils.showToast("取消成功");
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void insertShopCartSuccess() {
        try {
            CommonDialog.show(this, "添加成功", "添加成功,是否前往购物车查看", "是", "否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE: // "Yes"
                            readyGo(ShopCartActivity.class);
                            dialog.dismiss();
                            break;

                        case DialogInterface.BUTTON_NEGATIVE: // "No"
                            dialog.dismiss();
                            break;
                    }

                }
            });
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Set from getPrice_type(); stays 0 until details load, which routes confirmOrderSuccess into
     * the spec dialog branch.
     */
    private int price_type;
    /**
     * Quantity handed to the spec dialog as its starting count, read from the header's number
     * field when the dialog opens.
     */
    int num;
    String dialog_picurl;
    /**
     * Refilled by each getGoodsDetailsSuccess and passed by reference to MenuDialog, which builds
     * its spec choices from them.
     */
    List<SizeDataBean> size_list = new ArrayList<>();
    List<SizeName> sizeName_list = new ArrayList<>();

    @Override
    public void confirmOrderSuccess(ConfirmOrderResponse confirmOrderResponse) {
        if (price_type == 1) {
            try {
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_order_info_bean", confirmOrderResponse);
                readyGo(ConfirmOrderActivity.class, bundle);
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        } else {
            num = StringUtils.toInt(tv_goods_num.getText().toString().trim());
            menuDialog.createGoodsBottomDialog(GoodsDetailsActivity.this, size_list, sizeName_list, tv_goods_name.getText().toString(), dialog_picurl, num, new MenuDialog.ChooseTypeCallBack() {
                @Override
                public void onChooseType(String checkType, String checkGuige, String checkNumber, String checkAttrstr) {
                    // The dialog reports "cart" for adding to the cart; any other type is treated
                    // as buying now, and both carry the chosen spec and count.
                    if (checkType.equals("cart")) {
                        mPresenter.MenuinsertShopCart("" + goodsID, checkAttrstr, "" + checkNumber, checkGuige);
                    } else {
                        mPresenter.MenuconfirmOrder(goodsID, checkAttrstr, StringUtils.toInt(checkNumber), shopId, checkGuige);
                    }
                }
            });
        }
    }

    @Override
    public void MenuinsertShopCartSuccess() {
        try {
            CommonDialog.show(this, "添加成功", "添加成功,是否前往购物车查看", "是", "否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE: // "Yes"
                            readyGo(ShopCartActivity.class);
                            dialog.dismiss();
                            break;

                        case DialogInterface.BUTTON_NEGATIVE: // "No"
                            dialog.dismiss();
                            break;
                    }

                }
            });
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void MenuconfirmOrderSuccess(ConfirmOrderResponse confirmOrderResponse) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_order_info_bean", confirmOrderResponse);
            readyGo(ConfirmOrderActivity.class, bundle);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void attentionSuccess() {
        isGuanZhu = !isGuanZhu;
        fillAttention();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_goods_iv_is_shoucang://收藏
                if (DataManager.getInstance().isLogin()) {
                    List<Integer> listShoucang = new ArrayList<>();
                    listShoucang.add(goodsID);
                    // The owner check compares the goods member id as a string with the stored
                    // user id, and runs only when details are loaded.
                    if (goodsDetailsResponse != null && (goodsDetailsResponse.getMember_id() + "").equals(DataManager.getInstance().getUserId())) {
                        ToastUtils.showToast("您不能收藏自己的商品");
                        return;
                    }
                    if (isGoodsShoucang) {
                        mPresenter.collectionCart(listShoucang, 0);
                    } else {
                        mPresenter.collectionCart(listShoucang, 1);
                    }
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
            case R.id.layout_goods_iv_goods_add://加数量
                LogUtils.e("----------------   加  ----------------");
                // Reads the current quantity without trimming and adds one, e.g. "3" becomes "4";
                // no upper limit is applied.
                int num = StringUtils.toInt(tv_goods_num.getText().toString());
                num++;
                tv_goods_num.setText(String.valueOf(num));

                break;
            case R.id.layout_goods_iv_goods_jian://减数量
                LogUtils.e("----------------   减  ----------------");
                int num1 = StringUtils.toInt(tv_goods_num.getText().toString());
                // The quantity never goes below 1: "1" stays "1" and "2" becomes "1".
                if (num1 > 1) {
                    num1--;
                }
                tv_goods_num.setText(String.valueOf(num1));
                break;
            case R.id.layout_goods_tv_guanzhu://关注店铺
                try {
                    if (DataManager.getInstance().isLogin()) {
                        if (goodsDetailsResponse != null) {
                            // The request targets the shop owner's member id, and its success
                            // flips isGuanZhu in attentionSuccess.
                            mPresenter.attention("" + goodsDetailsResponse.getShop().getMember_id(), 1);
                        }
                    } else {
                        readyGo(LoginNewActivity.class);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                break;
        }

    }

    /**
     * Applies isGuanZhu to the attention button: text, background and text colour, followed by
     * fixed padding.
     */
    void fillAttention() {

        if (isGuanZhu) {
            isGuanZhu = true;
            tv_guanzhu.setText("已关注");
            tv_guanzhu.setBackgroundResource(R.drawable.btn_common_bg2);
            tv_guanzhu.setTextColor(Color.parseColor("#ffffff"));
        } else {
            isGuanZhu = false;
            tv_guanzhu.setText("+ 关注");
            tv_guanzhu.setBackgroundResource(R.drawable.shape_message);
            tv_guanzhu.setTextColor(Color.parseColor("#555555"));

        }
        // Padding is set after the background because setBackgroundResource can replace it with
        // the drawable's own padding; here it is 15dp left and right and 6dp top and bottom,
        // turned into pixels.
        tv_guanzhu.setPadding(DensityUtils.dip2px(this, 15f), DensityUtils.dip2px(this, 6f), DensityUtils.dip2px(this, 15f), DensityUtils.dip2px(this, 6f));
    }

    @Subscribe
    public void changeGoodsDetails(CommonEvent event) {
        if (event != null && "change_goods_details".equals(event.getTag())) {
            LogUtils.e("----------changeGoodsDetails---------------");
            mPresenter.getGoodsDetails("" + goodsID);
        }
    }

    @Override
    public void showLoading(String message) {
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_goods_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initViewsAndEvents and unregisters the subscriber
        // registered there, so the bus holds no reference to the closed activity.
        vp_icons.removeOnPageChangeListener(onPageChangeListener);
        EventBus.getDefault().unregister(this);
    }
}
