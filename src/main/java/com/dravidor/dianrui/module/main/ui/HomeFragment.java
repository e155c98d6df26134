/*
 * Builds the home screen: a pull-to-refresh grid of paged goods whose inflated header holds a
 * banner gallery, a category grid, a scrolling notice marquee and two horizontal goods rows.
 * getData fires six presenter requests. Each matching success callback fills its section, sets its
 * flag and calls isHindLoading, which closes the loading dialog and ends the refresh only once all
 * six flags are set. pageIndex and totalPage are written by getHomeGoodsSuccess and read by the
 * load-more listener, and homeGoodsList keeps adding pages until a refresh clears it. Taps on
 * header items and the search bar open detail, category, web, login or search screens.
 */
package com.dravidor.dianrui.module.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.HorizontalListViewNew;
import com.dravidor.dianrui.croe.view.NOScrollGirdview;
import com.dravidor.dianrui.croe.view.pullableview.PullableGridView;
import com.dravidor.dianrui.croe.view.pullableview.special.MyPullToRefreshLayout;
import com.dravidor.dianrui.croe.view.viewpager.CustomGalleryView;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.HomeAdvanceResponse;
import com.dravidor.dianrui.model.response.HomeBannerResponse;
import com.dravidor.dianrui.model.response.HomeClassifyResponse;
import com.dravidor.dianrui.model.response.HomeGoodsResponse;
import com.dravidor.dianrui.model.response.HomeHotTuijianResponse;
import com.dravidor.dianrui.module.base.ui.BaseFragment;
import com.dravidor.dianrui.module.classify.ui.GoodsClassifyActivity;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.common.ui.WebViewActivityImage;
import com.dravidor.dianrui.module.goods.ui.GoodsDetailsActivity;
import com.dravidor.dianrui.module.home.ui.BuyInfoActivity;
import com.dravidor.dianrui.module.home.ui.SearchActity;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;
import com.dravidor.dianrui.module.main.adapter.HomeBelowAdapter;
import com.dravidor.dianrui.module.main.adapter.HomeClassifyAdapter;
import com.dravidor.dianrui.module.main.adapter.HomeHotAdapter;
import com.dravidor.dianrui.module.main.contract.HomeContract;
import com.dravidor.dianrui.module.main.presenter.HomePresenter;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View,View.OnClickListener{
    /**
     * Fallback images handed to the banner gallery together with the downloaded URLs in
     * loadTopBanner.
     */
    private int[] defaultImageList = {R.mipmap.default_error2};
    private CustomGalleryView vp_slide_show;
    private LinearLayout ll_dot;
    private NOScrollGirdview home_classfiy_girdview;
    /**
     * Set by getHomeClassifySuccess; the category click handler indexes it by grid position, so
     * its order must match what the adapter shows.
     */
    private List<HomeClassifyResponse> homeClassfiyList;
    private HomeClassifyAdapter homeClassifyAdapter;

    @BindView(R.id.view_main_rl_query)
    RelativeLayout rl_home_query;

    private MarqueeView marqueeView;
    private HorizontalListViewNew lv_hot_goods,lv_tuijian_goods;
    private HomeHotAdapter homeHotAdapter,homeTuijianAdapter;
    /**
     * Hold the last lists given to the hot and recommended callbacks; the item click handlers
     * index them by position, and both stay null until those callbacks run.
     */
    private List<HomeHotTuijianResponse> homeHotList,homeTuijianList;


    @BindView(R.id.act_main_gridview)
    PullableGridView gridView;
    @BindView(R.id.act_main_refreshlayout)
    MyPullToRefreshLayout refreshLayout;
    private View view_main_head;
    private HomeBelowAdapter homeBelowAdapter;

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initViewsAndEvents() {
        view_main_head = View.inflate(getActivity(),R.layout.layout_main_head,null);




        vp_slide_show = (CustomGalleryView) view_main_head.findViewById(R.id.vp_slide_show);
        ll_dot = (LinearLayout)view_main_head.findViewById(R.id.llt_dot);
        home_classfiy_girdview = (NOScrollGirdview)view_main_head.findViewById(R.id.frg_home_girdview);
        marqueeView = (MarqueeView)view_main_head.findViewById(R.id.frg_home_marqueeView);
        lv_hot_goods = (HorizontalListViewNew)view_main_head.findViewById(R.id.frg_home_lv_hot_goods);
        lv_tuijian_goods = (HorizontalListViewNew)view_main_head.findViewById(R.id.frg_home_lv_tuijian_goods);

        homeClassifyAdapter = new HomeClassifyAdapter(getActivity());
        home_classfiy_girdview.setAdapter(homeClassifyAdapter);
        homeHotAdapter = new HomeHotAdapter(getActivity());
        lv_hot_goods.setAdapter(homeHotAdapter);
        // A second HomeHotAdapter instance, so the recommended row keeps its data apart from the
        // hot row.
        homeTuijianAdapter = new HomeHotAdapter(getActivity());
        lv_tuijian_goods.setAdapter(homeTuijianAdapter);


        rl_home_query.setOnClickListener(this);
        gridView.addHeaderView(view_main_head);
        homeBelowAdapter = new HomeBelowAdapter(getActivity());
        gridView.setAdapter(homeBelowAdapter);

        // Enables the pull-up gesture that drives onLoadMore below.
        refreshLayout.setCanPullUp(true);
        refreshLayout.setOnRefreshListener(new MyPullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(MyPullToRefreshLayout pullToRefreshLayout) {
                // getData(true) restarts paging at page 1 and empties the goods list before
                // refetching every section.
                getData(true);
            }

            @Override
            public void onLoadMore(MyPullToRefreshLayout pullToRefreshLayout) {
                // pageIndex holds the page the server last returned (see getHomeGoodsSuccess).
                // With totalPage 3, pages 2 and 3 are requested from pageIndex 1 and 2. At
                // pageIndex 3 nothing is requested.
                if(pageIndex >= totalPage){
                    if (refreshLayout != null) {
                        // 没有更多数据
                        refreshLayout.loadmoreFinish(12);
                    }
                }else{
                    // Incremented before the request, so getHomeGoodsSuccess sees pageIndex > 1
                    // and ends the load-more state; from page 1 this asks for page 2.
                    pageIndex = pageIndex + 1;
                    mPresenter.getHomeGoods(pageIndex);
                }
            }
        });

        // The first load shows the wait dialog, and isHindLoading closes it after all six
        // responses.
        getData(false);
        initEvents();
    }

    private void initEvents() {
        home_classfiy_girdview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    if(!ListUtils.isEmpty(homeClassfiyList)){
                        // Two category names are matched literally and get their own screens; any
                        // other entry opens the category list with its id and name.
                        if("工人帮".equals(homeClassfiyList.get(position).getName())){
                            // The workers page URL carries the user id, so a logged-out user is
                            // sent to login instead.
                            if(DataManager.getInstance().isLogin()){
                                Bundle bundle = new Bundle();
                                bundle.putString("key_url" , "http://m.shop.example/app/#/works/"+ DataManager.getInstance().getUserId());
                                bundle.putString("key_title" , "工人帮");
                                readyGo(WebViewActivityImage.class , bundle);
                            }else{
                                readyGo(LoginNewActivity.class);
                            }
                        }else if("求购信息".equals(homeClassfiyList.get(position).getName())){


                            readyGo(BuyInfoActivity.class);
                        }
                        else{
                            HomeClassifyResponse homeClassifyResponse = homeClassfiyList.get(position);

                            Bundle bundle = new Bundle();
                            bundle.putInt("key_classify_id", homeClassifyResponse.getClassify_id());
                            bundle.putString("key_classify_name", homeClassifyResponse.getName());
                            readyGo(GoodsClassifyActivity.class , bundle);
                        }
                    }
                }catch (Exception e){
                    // Any failure, such as a position past the end of the list, is logged and its
                    // message shown as a toast.
                    LogUtils.e(e.toString());
                    ToastUtils.showToast(e.getMessage());
                }
            }
        });
        //热销
        lv_hot_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    // homeHotList is null until getHomeHotgoodsSuccess runs; the exception this
                    // throws, like an out-of-range position, is caught and only logged.
                    HomeHotTuijianResponse homeHotTuijianResponse = homeHotList.get(position);

                    Bundle bundle = new Bundle();
                    bundle.putInt("key_goods_id" , homeHotTuijianResponse.getGoods_id());
                    readyGo(GoodsDetailsActivity.class , bundle);

                }catch (Exception e){
                    LogUtils.e(e.toString());
                }
            }
        });

        //推荐
        lv_tuijian_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try{
                    // Indexes the last recommended list the same way as the hot row; failures are
                    // only logged.
                    HomeHotTuijianResponse homeHotTuijianResponse = homeTuijianList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_goods_id" , homeHotTuijianResponse.getGoods_id());
                    readyGo(GoodsDetailsActivity.class , bundle);

                }catch (Exception e){
                    LogUtils.e(e.toString());
                }


            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * 是否加载成功
     */
    boolean isBannerSuccess,isClassfiySuccess,isAdvanceSuccess,isHotSuccess,isTuijianSuccess , isGoodsSuccess;

    /**
     * Page the server last reported, reset to 1 by a refresh. totalPage comes from the same
     * response and stays 0 until the first goods response, so a pull-up before then finds 1 >= 0
     * and requests nothing.
     */
    int pageIndex = 1;
    int totalPage;


    /**
     * true is the pull-to-refresh path: no dialog, and the grid is emptied at once so the new
     * first page is not appended after old rows. false shows the dialog and keeps pageIndex and
     * the list.
     */
    void getData(boolean isafresh){
        if(!isafresh){
            showLoading(null);
        }else{
            pageIndex = 1;
            homeGoodsList.clear();
            homeBelowAdapter.updata(homeGoodsList);
        }

        // Cleared before the six requests so isHindLoading waits for a fresh response to each of
        // them in this round.
        isBannerSuccess=false;isClassfiySuccess=false;isAdvanceSuccess=false;isHotSuccess=false;isTuijianSuccess=false; isGoodsSuccess = false;
        mPresenter.getHomeBanner();
        mPresenter.getHomeClassify();
        mPresenter.getHomeAdvance();
        mPresenter.getHomeHotgoods();
        mPresenter.getHomeTuijiangoods();

        //商品
        mPresenter.getHomeGoods(pageIndex);
    }



    @Override
    public void getHomeBannerSuccess(List<HomeBannerResponse> homeBannerList) {
        try{
            // Each callback sets its own flag before calling isHindLoading, so whichever of the
            // six arrives last triggers hideLoading.
            isBannerSuccess = true;
            isHindLoading();
            LogUtils.e("getHomeBannerSuccess");
            if ((homeBannerList != null) && (!ListUtils.isEmpty(homeBannerList))) {
                // Each picture path gets the image host as a prefix to form an absolute URL; a
                // null or empty list leaves the current banner as it is.
                String[] topBannerUrls = new String[homeBannerList.size()];

                for (int i = 0; i < homeBannerList.size(); i++) {
                    topBannerUrls[i] = "http://admin.shop.example/" + homeBannerList.get(i).getPicture();
                }
                loadTopBanner(topBannerUrls);
            }

        }catch (Exception e){
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void getHomeClassifySuccess(List<HomeClassifyResponse> homeClassfiyList) {
        try{
            isClassfiySuccess = true;
            isHindLoading();
            LogUtils.e("getHomeClassifySuccess");
            // Stored even when null, so the click handler's isEmpty check sees the latest
            // response.
            this.homeClassfiyList = homeClassfiyList;
            if(homeClassfiyList !=null){
                homeClassifyAdapter.updata(this.homeClassfiyList);
            }

        }catch (Exception e){
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void getHomeAdvanceSuccess(final List<HomeAdvanceResponse> responseList) {
        try{
            isAdvanceSuccess = true;
            isHindLoading();
            LogUtils.e("获取 跑马灯广告成功");
            if (responseList != null) {
                // Titles are collected in response order, so a marquee position maps to the same
                // index of responseList when picking the click URL.
                List<String> info = new ArrayList<String>();
                for(int i = 0; i<responseList.size(); i++){
                    info.add(responseList.get(i).getTitle());
                }

                marqueeView.startWithList(info);

                // The listener captures responseList, hence final, so a click opens the URL from
                // the list of the latest response that reached here.
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        startActivity(new Intent(getActivity(), WebViewActivity.class)
                                .putExtra("key_title", getResources().getString(R.string.notice))
                                .putExtra("key_url", responseList.get(position).getUrl())
                        );

                    }
                });
            }
        }catch (Exception e){}

    }

    @Override
    public void getHomeHotgoodsSuccess(List<HomeHotTuijianResponse> homeHotList) {
        try{
            isHotSuccess = true;
            isHindLoading();
            this.homeHotList = homeHotList;
            // A null or empty list hides the hot row, and so does any exception while filling it.
            if(homeHotList !=null){

                if(!ListUtils.isEmpty(homeHotList)){
                    lv_hot_goods.setVisibility(View.VISIBLE);
                    homeHotAdapter.updata(homeHotList);
                }else{
                    lv_hot_goods.setVisibility(View.GONE);
                }
            }else{
                lv_hot_goods.setVisibility(View.GONE);
            }

        }catch (Exception e){
            lv_hot_goods.setVisibility(View.GONE);
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void getHomeTuijiangoodsSuccess(List<HomeHotTuijianResponse> homeTuijianList) {
        try{
            isTuijianSuccess = true;
            isHindLoading();
            this.homeTuijianList = homeTuijianList;
            LogUtils.e("获取 推荐商品成功");

            // Visibility follows ListUtils.isEmpty alone; an exception also hides the row.
            if(!ListUtils.isEmpty(homeTuijianList)){
                lv_tuijian_goods.setVisibility(View.VISIBLE);
                homeTuijianAdapter.updata(homeTuijianList);
            }else{
                lv_tuijian_goods.setVisibility(View.GONE);
            }



        }catch (Exception e){
            lv_tuijian_goods.setVisibility(View.GONE);
            LogUtils.e(e.toString());
        }
    }

    /**
     * Every page of goods shown in the grid, in load order; getHomeGoodsSuccess appends to it and
     * only getData(true) clears it.
     */
    List<HomeGoodsResponse.GoodsBean> homeGoodsList = new ArrayList<>();
    @Override
    public void getHomeGoodsSuccess(HomeGoodsResponse response) {
        try{
            isGoodsSuccess = true;
            isHindLoading();
            LogUtils.e("getHomeGoodsSuccess");

            if(response!=null){
                List<HomeGoodsResponse.GoodsBean> list = response.getGoods();
                if(!ListUtils.isEmpty(list)){
                    // Appends rather than replaces, so page 2 rows follow page 1; the adapter is
                    // given the whole list each time.
                    homeGoodsList.addAll(list);
                    homeBelowAdapter.updata(homeGoodsList);
                }


                // pageIndex still holds the requested page here, so only load-more responses end
                // the load-more state; page 1 is finished through isHindLoading.
                if(pageIndex > 1 ){
                    if (refreshLayout != null) {
                        refreshLayout.loadmoreFinish(0);
                    }
                }
                // Paging state comes from the response: p "2" with total_page 3 leaves pageIndex
                // 2, so one more pull-up asks for page 3.
                totalPage = response.getTotal_page();
                pageIndex = StringUtils.toInt(response.getP());
            }else{
                if (refreshLayout != null) {
                    // 加载更多失败
                    refreshLayout.loadmoreFinish(1);
                }
            }

        }catch (Exception e){
            LogUtils.e(e.toString());
        }

    }

    /**加载顶部广告栏目**/
    private void loadTopBanner(String[] photoArray){
        // The gallery gets the URLs, the fallback images, the dot container and the selected and
        // unselected dot images.
        vp_slide_show.start(getActivity(), photoArray, defaultImageList, 3000, ll_dot, R.mipmap.icon_home_mian_bannar_point_press, R.mipmap.icon_home_mian_bannar_empty_point);

        vp_slide_show.setCustomGalleryOnItemClickListener(new CustomGalleryView.CustomGalleryOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

    }

    /**隐藏Loading**/
    void isHindLoading(){
        try{
            // The header is made visible on every response, not only once all six are in.
            view_main_head.setVisibility(View.VISIBLE);
            // Only when every flag is set are the dialog closed and the refresh header finished;
            // an earlier response just updates its own section.
            if(isBannerSuccess && isClassfiySuccess &&isAdvanceSuccess&&isHotSuccess&&isTuijianSuccess
                    &&isGoodsSuccess){
                hideLoading();
                if (refreshLayout != null) {
                    refreshLayout.refreshFinish(0);
                }
            }
        }catch (Exception e){
            LogUtils.e(e.toString());
        }

    }

    @Override
    public void onClick(View v) {
        // Only the search bar is registered with this listener, in initViewsAndEvents.
        if(v.getId() == R.id.view_main_rl_query){
            readyGo(SearchActity.class);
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
        return R.layout.frg_home;
    }
}
