/*
 * Lists the goods of one category with page-by-page loading under a header of filters: a brand
 * grid, new and second-hand tabs, and default, city, price and screen sort labels. Each filter
 * control writes into string fields and calls getData, which builds the request map from those
 * fields and pageIndex and passes it to the presenter. getGoodsListSuccess then fills the list and
 * syncs the page counters. The isDefalut flag decides whether getData wipes every filter first, so
 * a control must set it before calling getData. Brand and screen choices come back through
 * onActivityResult, and the city choice goes through a chain of province, city and dialog
 * callbacks.
 */
package com.dravidor.dianrui.module.classify.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.NOScrollGirdview;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.model.bean.SrceenResultBean;
import com.dravidor.dianrui.model.response.GoodsListResponse;
import com.dravidor.dianrui.model.response.GoodsTopClassifyResponse;
import com.dravidor.dianrui.model.response.ProAddressResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.classify.adapter.ClassifyGirdviewAdapter;
import com.dravidor.dianrui.module.classify.adapter.GoodsListAdapter;
import com.dravidor.dianrui.module.classify.contract.GoodsClassifyContract;
import com.dravidor.dianrui.module.classify.presenter.GoodsClassifyPresenter;
import com.dravidor.dianrui.module.classify.view.AdderssDialog;
import com.dravidor.dianrui.module.home.ui.SearchActity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品分类
 */

public class GoodsClassifyActivity extends BaseActivity<GoodsClassifyPresenter> implements GoodsClassifyContract.View, View.OnClickListener {

    @BindView(R.id.act_classify_refreshlayout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.act_classify_listview)
    ListView listView;
    /**
     * Extra keys; BrandActivity reads the same id key.
     */
    public static final String KEY_CLASSIFY_ID = "key_classify_id";
    public static final String KEY_CLASSIFY_NAME = "key_classify_name";
    public static final String KEY_CLASSIFY_NAME_COLOR = "key_classify_color";
    /**
     * Category id from the extras, or -1 when absent; it is sent as classify_id on every request.
     */
    private int mClassifyID = -1;
    private String mClassifyName = "";
    String mClassifyColor;
    @BindView(R.id.act_classify_tv_classify_name)
    TextView tv_classify_name;
    /**
     * Current page, starting at 1. It is reset on refresh and overwritten by the page number the
     * server returns.
     */
    private int pageIndex = 1;
    /**
     * Header holding the brand grid and the filter labels; it stays hidden until the first goods
     * page arrives.
     */
    private View view_goods_calssify_head;
    private NOScrollGirdview mTopGirdview;
    private TextView tv_new, tv_second_hand, tv_default, tv_city, tv_price, tv_screen;
    private LinearLayout ll_default, ll_city, ll_price, ll_screen;
    private List<GoodsTopClassifyResponse.ListBean> topClassifyList;
    private ClassifyGirdviewAdapter classifyGirdviewAdapter;
    private GoodsListAdapter mGoodsListAdapter;
    /**
     * Page count from the last goods response. It is 0 before any response, so load-more stops
     * until a page has loaded.
     */
    private int totalPage;
    /**
     * Request codes; the brand code also equals the result code BrandActivity sets.
     */
    public static final int ACTIVITY_FOR_RESULT_CLASSIFY = 1001;
    public static final int ACTIVITY_FOR_RESULT_SCREEN = 1002;

    /**
     * Filter values sent as-is in every request; an empty string means unset.
     */
    private String mPrice = "", goodsType = ""
            , power = "", serviceId = ""
            , expressType = "", brandId = ""
            , original = "";

    /**
     * Location filters; proId and cityId are set from the address dialog.
     */
    private String proId = "", cityId = "", areaId = "";

    /**
     * Lists from the last province and city responses, kept for the address dialog.
     */
    private List<ProAddressResponse> mProList, mCityList;

    /**
     * Created on first use and reused for later city choices.
     */
    private AdderssDialog adderssDialog;

    private ImageView iv_price;

    /**
     * Only marks whether price has been tapped before; see the price case in onClick.
     */
    private int count = 0;

    /**
     * Sort labels in the order of change's index: 0 default, 1 city, 2 price, 3 screen.
     */
    private TextView[] tv_screen_array;

    /**
     * While true, getData clears every filter before building the request, so only classify_id and
     * p take effect.
     */
    boolean isDefalut = true;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_classify;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mClassifyID = extras.getInt(KEY_CLASSIFY_ID, -1);
        mClassifyName = extras.getString(KEY_CLASSIFY_NAME, "");
        mClassifyColor = extras.getString(KEY_CLASSIFY_NAME_COLOR, "");
    }

    @Override
    protected void initViewsAndEvents() {
        try {
            tv_classify_name.setText(mClassifyName);
            view_goods_calssify_head = View.inflate(this, R.layout.layout_goods_calssify_head, null);
            mTopGirdview = (NOScrollGirdview) view_goods_calssify_head.findViewById(R.id.layout_goods_calssify_head_girdview);
            tv_new = (TextView) view_goods_calssify_head.findViewById(R.id.layout_goods_calssify_head_tv_new);
            tv_second_hand = (TextView) view_goods_calssify_head.findViewById(R.id.layout_goods_calssify_head_tv_second_hand);
            ll_default = (LinearLayout) view_goods_calssify_head.findViewById(R.id.layout_goods_calssify_head_ll_default);
            tv_default = (TextView) view_goods_calssify_head.findViewById(R.id.layout_goods_calssify_head_tv_default);
            ll_city = (LinearLayout) view_goods_calssify_head.findViewById(R.id.layout_goods_calssify_head_ll_city);
            tv_city = (TextView) view_goods_calssify_head.findViewById(R.id.layout_goods_calssify_head_tv_city);
            ll_price = (LinearLayout) view_goods_calssify_head.findViewById(R.id.layout_goods_calssify_head_ll_price);
            tv_price = (TextView) view_goods_calssify_head.findViewById(R.id.layout_goods_calssify_head_tv_price);
            iv_price = (ImageView) view_goods_calssify_head.findViewById(R.id.layout_goods_calssify_head_iv_price);
            ll_screen = (LinearLayout) view_goods_calssify_head.findViewById(R.id.layout_goods_calssify_head_ll_screen);
            tv_screen = (TextView) view_goods_calssify_head.findViewById(R.id.layout_goods_calssify_head_tv_screen);
            tv_screen_array = new TextView[]{tv_default, tv_city, tv_price, tv_screen};

            tv_new.setOnClickListener(this);
            tv_second_hand.setOnClickListener(this);
            ll_default.setOnClickListener(this);
            ll_city.setOnClickListener(this);
            ll_price.setOnClickListener(this);
            ll_screen.setOnClickListener(this);
            if (KEY_CLASSIFY_NAME_COLOR.equals(KEY_CLASSIFY_NAME_COLOR)) {
                tv_new.setTextColor(getResources().getColor(R.color.sure_red));
                tv_default.setTextColor(getResources().getColor(R.color.sure_red));
            }

            classifyGirdviewAdapter = new ClassifyGirdviewAdapter(this);
            mTopGirdview.setAdapter(classifyGirdviewAdapter);
            // The header is added before setAdapter, which older Android versions require for
            // ListView headers.
            listView.addHeaderView(view_goods_calssify_head);
            mGoodsListAdapter = new GoodsListAdapter(this);
            listView.setAdapter(mGoodsListAdapter);
            // Stays invisible until getGoodsListSuccess, so the header does not show before any
            // goods load.
            view_goods_calssify_head.setVisibility(View.INVISIBLE);

            mTopGirdview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (!ListUtils.isEmpty(topClassifyList)) {
                            // When the eighth cell's name contains 更多, it opens the full brand
                            // page instead of filtering. The grid is unselected here because the
                            // brand comes back through onActivityResult.
                            if (position == 7 && topClassifyList.get(position).getName().contains("更多")) {
                                classifyGirdviewAdapter.select(-1);
                                Bundle bundle = new Bundle();
                                bundle.putInt(KEY_CLASSIFY_ID, mClassifyID);
                                readyGoForResult(BrandActivity.class, ACTIVITY_FOR_RESULT_CLASSIFY, bundle);
                            } else {

                                // Picking a brand leaves default mode so getData keeps it, greys
                                // the default label and reloads from page 1 with the other filters
                                // unchanged.
                                classifyGirdviewAdapter.select(position);

                                isDefalut = false;

                                tv_default.setTextColor(getResources().getColor(R.color.color_3));

                                brandId = topClassifyList.get(position).getBrand_id() + "";
                                getData(true, false);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
            });


            refreshLayout.setCanPullUp(true);
            refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                    pageIndex = 1;
                    getData(true, false);
                }

                @Override
                public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                    try {
                        // With totalPage 3 and pageIndex 3, no request is sent and the footer
                        // closes with status 2. With pageIndex 2, the next call asks for page 3 as
                        // a load-more rather than a refresh.
                        if (pageIndex >= totalPage) {
                            refreshLayout.loadmoreFinish(2);
                        } else {
                            pageIndex = pageIndex + 1;
                            getData(false, true);
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
            });
            // The top grid loads here; once it arrives, the presenter requests the first page of
            // goods.
            mPresenter.getGoodsTopClassify(mClassifyID + "");
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @OnClick({R.id.act_classify_iv_back, R.id.act_classify_rl_query})
    void click(View view) {
        switch (view.getId()) {
            case R.id.act_classify_iv_back:
                finish();
                break;
            case R.id.act_classify_rl_query:
                readyGo(SearchActity.class);
                break;
        }
    }


    /**
     * Builds one goods request from classify_id, pageIndex and all ten filter fields, and hands it
     * to the presenter with isRefresh. Every key is always present, with empty strings for unset
     * filters.
     */
    void getData(boolean isRefresh, boolean fromloadmore) {
        if (isRefresh) {
            pageIndex = 1;
        }
        Map map = new HashMap<>();
        map.put("classify_id", mClassifyID + "");
        // This first "p" is overwritten at the end, after default mode may have reset pageIndex.
        map.put("p", pageIndex + "");
        // In default mode the filters are wiped here. For example, a load-more on page 3 still
        // sends p 3, but a refresh or any other call drops to page 1 with blank filters.
        if (isDefalut) {
            if (!fromloadmore) {
                pageIndex = 1;
            }
            mPrice = "";
            goodsType = "";
            power = "";
            serviceId = "";
            expressType = "";
            brandId = "";
            original = "";
            proId = "";
            cityId = "";
            areaId = "";
        }
        map.put("brand_id", brandId);
        map.put("goods_type", goodsType);
        map.put("original", original);
        map.put("price", mPrice);
        map.put("pro", proId);
        map.put("city", cityId);
        map.put("area", areaId);
        map.put("power", power);
        map.put("service_id", serviceId);
        map.put("express_type", expressType);
        map.put("p", pageIndex + "");
        mPresenter.getGoodsList(map, isRefresh);
    }

    @Override
    public void getGoodsListSuccess(GoodsListResponse response, boolean isRefresh) {
        try {
            // The first successful page reveals the header.
            view_goods_calssify_head.setVisibility(View.VISIBLE);
            mGoodsListAdapter.updata(response.getGoods(), isRefresh);
            totalPage = response.getTotal_page();
            if (!StringUtils.isEmpty(response.getP())) {
                // The server's page number replaces the local count, so later load-more checks
                // compare that value with totalPage.
                pageIndex = StringUtils.toInt(response.getP());
            }
            // Closes whichever loader started the request, with status 0.
            if (isRefresh)
                refreshLayout.refreshFinish(0);
            else
                refreshLayout.loadmoreFinish(0);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void getGoodsTopClassifySuccess(GoodsTopClassifyResponse response) {
        try {
            // Kept so grid clicks can map a position to its brand id and name.
            topClassifyList = response.getList();
            classifyGirdviewAdapter.updata(topClassifyList);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * 成功获取到省份
     *
     * @param proList
     */
    @Override
    public void getProSuccess(List<ProAddressResponse> proList) {
        try {
            mProList = proList;
            if (!ListUtils.isEmpty(mProList)) {
                // Only the first province's cities are fetched, with isFromPro true so the dialog
                // also gets the province list. An empty province list opens no dialog.
                mPresenter.getCity(mProList.get(0).getId() + "", true);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * 成功获取到城市
     *
     * @param cityList
     */
    @Override
    public void getCitySuccess(List<ProAddressResponse> cityList, boolean isFromPro) {
        // Reached both from the first province load and from a province picked in the dialog; only
        // the first passes isFromPro true.
        mCityList = cityList;
        showDialog(isFromPro);
    }


    /**
     * Shows the address dialog, refreshing the province list only on the first load and the city
     * list every time. The listener is registered again on each call.
     */
    void showDialog(boolean isFromPro) {
        if (adderssDialog == null)
            adderssDialog = new AdderssDialog(this);
        adderssDialog.show();
        if (isFromPro)
            adderssDialog.setProData(mProList);
        adderssDialog.setCityData(mCityList);
        adderssDialog.setOnClickLinsenter(new AdderssDialog.OnClickLinsenter() {
            @Override
            public void proSeclct(String proId) {
                mPresenter.getCity(proId, false);
            }

            @Override
            public void cofirm(String pro, String city, String quxian) {
                // Confirming stores the province and city and reloads page 1; change(1) has
                // already left default mode, so both are kept.
                proId = pro + "";
                cityId = city + "";
                getData(true, false);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            LogUtils.e(requestCode + "");
            // Only the request code is checked; any non-null data counts as a result, whatever the
            // result code.
            switch (requestCode) {
                case ACTIVITY_FOR_RESULT_CLASSIFY:
                    if (data != null) {
                        brandId = data.getStringExtra("brand_id");
                        isDefalut = false;
                        getData(true, false);
                        tv_default.setTextColor(getResources().getColor(R.color.color_3));
                    }
                    break;
                case ACTIVITY_FOR_RESULT_SCREEN:
                    if (data != null) {
                        SrceenResultBean srceenResultBean = (SrceenResultBean) data.getSerializableExtra("SrceenResultBean");
                        // Without a bean the screen filters keep their old values, but the list
                        // still reloads.
                        if (srceenResultBean != null) {
                            power = srceenResultBean.getPowerId();
                            serviceId = srceenResultBean.getServiceId();
                            expressType = srceenResultBean.getExpressId();
                        }
                        getData(true, false);
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_goods_calssify_head_tv_new:
                tv_new.setTextColor(getResources().getColor(R.color.sure_red));
                tv_second_hand.setTextColor(getResources().getColor(R.color.color_3));
                // goods_type is 0 for new and 1 for second-hand; either tab leaves default mode
                // and reloads page 1.
                goodsType = "0";
                isDefalut = false;
                getData(true, false);
                tv_default.setTextColor(getResources().getColor(R.color.color_3));
                break;
            case R.id.layout_goods_calssify_head_tv_second_hand:
                tv_second_hand.setTextColor(getResources().getColor(R.color.sure_red));
                tv_new.setTextColor(getResources().getColor(R.color.color_3));
                goodsType = "1";
                isDefalut = false;
                getData(true, false);
                tv_default.setTextColor(getResources().getColor(R.color.color_3));
                break;
            case R.id.layout_goods_calssify_head_ll_default:
                // Default mode wipes every filter in getData, including brand, type, price and
                // city, so the grid selection and the type tabs are reset to match.
                change(0);
                tv_default.setTextColor(getResources().getColor(R.color.sure_red));
                classifyGirdviewAdapter.select(-1);
                break;
            case R.id.layout_goods_calssify_head_ll_city:
                change(1);
                break;
            case R.id.layout_goods_calssify_head_ll_price:
                // On the first tap, count 0 sets desc, and the check below flips it to asc with
                // the asc icon, so ascending comes first. Each later tap swaps asc and desc. After
                // default mode clears mPrice, the next tap gives asc again.
                if (count == 0) {
                    mPrice = "desc";
                    count = count + 1;
                }
                if ("asc".equals(mPrice)) {
                    mPrice = "desc";
                    iv_price.setImageResource(R.mipmap.icon_goods_classify_jg_desc);
                } else {
                    mPrice = "asc";
                    iv_price.setImageResource(R.mipmap.icon_goods_classify_jg_asc);
                }
                change(2);
                break;
            case R.id.layout_goods_calssify_head_ll_screen:
                // Only highlights the label; the list reloads when the screen page returns under
                // ACTIVITY_FOR_RESULT_SCREEN.
                change(3);
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_CLASSIFY_ID, mClassifyID);
                readyGoForResult(ScreenActivityNew.class, ACTIVITY_FOR_RESULT_SCREEN, bundle);
                break;
        }
    }

    /**
     * Highlights the label at index and switches mode: 0 enters default mode and clears the type
     * tabs, and any other index leaves it. Index 1 starts the province request instead of loading,
     * 3 loads nothing here, and 0 or 2 reload page 1 at once.
     */
    void change(int index) {
        try {
            for (TextView tv : tv_screen_array) {
                tv.setTextColor(getResources().getColor(R.color.color_3));
            }
            if (index == 0) {
                isDefalut = true;
                tv_new.setTextColor(getResources().getColor(R.color.color_3));
                tv_second_hand.setTextColor(getResources().getColor(R.color.color_3));
            } else {
                isDefalut = false;
            }
            if (index == 1) {
                mPresenter.getPro();
            } else if (index != 3) {
                getData(true, false);
            }
            tv_screen_array[index].setTextColor(getResources().getColor(R.color.sure_red));
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }


    @Override
    public void showLoading(String loadingMsg) {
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
}
