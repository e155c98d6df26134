/*
 * Shows goods matching a keyword in a pull-to-refresh list, paging through results from
 * SearchResultPresenter. The keyword comes from the launch extras, and initViewsAndEvents requests
 * the first page. Pull-down reloads from page 1, and pull-up moves pageIndex forward until it
 * reaches totalPage. Each reply reaches getSearchResultSuccess, which replaces or extends
 * goodsList, takes the page number and page count from the server, refreshes the adapter and ends
 * the pull animation. Typing a keyword and tapping the query icon restarts from page 1, and later
 * refreshes and loads reuse that keyword.
 */
package com.dravidor.dianrui.module.home.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;
import com.dravidor.dianrui.model.response.QueryShopResponse;
import com.dravidor.dianrui.model.response.SearchResultResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.home.adapter.SearchResultAdapter;
import com.dravidor.dianrui.module.home.contract.SearchResultContract;
import com.dravidor.dianrui.module.home.presenter.SearchResultPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
public class SearchResultActity extends BaseActivity<SearchResultPresenter> implements SearchResultContract.View {

    /**
     * Current page, counting from 1. It is reset to 1 on refresh and overwritten by the page
     * number in each successful response.
     */
    int pageIndex = 1;
    /**
     * Page count from the last response. onLoadMore sends no request once pageIndex reaches it.
     */
    int totalPage = 1;
    @BindView(R.id.act_search_result_tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.act_search_result_refreshlayout)
    PullToRefreshLayout refreshlayout;
    @BindView(R.id.act_search_result_listview)
    PullableListView listview;
    private SearchResultAdapter searchResultAdapter;
    private String keywords;
    /**
     * Last trimmed text from the query box; it is copied into keywords when a new search starts.
     */
    String Inputkeywords;
    /**
     * Holds every page loaded since the last first-page load, and the adapter is given this whole
     * list after each reply.
     */
    private List<SearchResultResponse.GoodsBean> goodsList = new ArrayList<>();
    @BindView(R.id.act_search_et_query)
    EditText shop_et_query;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "keywords" extra leaves keywords null, and that null is what the first request
        // sends.
        keywords = extras.getString("keywords");
    }

    @Override
    protected void initViewsAndEvents() {
        try {
            setActionBarTitle("商品搜索结果");
            tv_no_data.setVisibility(View.GONE);
            searchResultAdapter = new SearchResultAdapter(this);
            listview.setAdapter(searchResultAdapter);

            refreshlayout.setCanPullUp(true);
            refreshlayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                    getData(true);
                }

                @Override
                public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                    // Example: after a reply with p 3 and total_page 3, pageIndex is 3, so another
                    // pull-up finishes load-more with code 2 and sends nothing.
                    if (pageIndex >= totalPage) {
                        if (refreshlayout != null) {
                            refreshlayout.loadmoreFinish(2);
                        }
                    } else {
                        // Incremented before the request so the presenter is asked for the next
                        // page; the reply's p then overwrites it.
                        pageIndex++;
                        getData(false);
                    }
                }
            });

            // The first load passes false while pageIndex is still 1, so the success handler still
            // clears the list through its pageIndex == 1 check and ends through loadmoreFinish.
            getData(false);
        } catch (Exception ex) {
            LogUtils.e(ex.toString());
        }
    }

    /**
     * 请求数据
     */
    void getData(boolean isrefresh) {
        // Only a refresh resets the page; a load-more call keeps the pageIndex that onLoadMore has
        // just advanced.
        if (isrefresh) {
            tv_no_data.setVisibility(View.GONE);
            pageIndex = 1;
        }
        mPresenter.getSearchResult(isrefresh,keywords, pageIndex);

    }

    @Override
    public void getSearchResultSuccess(boolean isRefresh, SearchResultResponse response) {
        try {

            if (response != null) {
                tv_no_data.setVisibility(View.GONE);

                List<SearchResultResponse.GoodsBean> newGoodsList = response.getGoods();

                // A refresh or first page replaces the list, and an empty one shows the no-data
                // text. A later page is appended, and an empty later page leaves the list
                // unchanged.
                if (isRefresh || pageIndex == 1) {
                    goodsList.clear();

                    if (!ListUtils.isEmpty(newGoodsList)) {
                        goodsList.addAll(newGoodsList);
                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!ListUtils.isEmpty(newGoodsList)) {
                        goodsList.addAll(newGoodsList);
                    }
                }

                // The server's values replace the local counters, so the next onLoadMore compares
                // against what the server reported.
                pageIndex = StringUtils.toInt(response.getP());
                totalPage = response.getTotal_page();
            } else {
                // A null response shows the no-data text but keeps goodsList, so the adapter
                // update below redraws the items already loaded.
                tv_no_data.setVisibility(View.VISIBLE);
            }

            searchResultAdapter.updata(goodsList);

            // The finish call depends only on isRefresh, so the first load and each next page end
            // through loadmoreFinish.
            if (isRefresh) {
                if (refreshlayout != null) {
                    refreshlayout.refreshFinish(0);
                }
            } else {
                if (refreshlayout != null) {
                    refreshlayout.loadmoreFinish(0);
                }
            }
        } catch (Exception ex) {
            LogUtils.e(ex.toString());
        }
    }

    /**
     * Left empty because this screen only requests goods results through getSearchResult.
     */
    @Override
    public void getQueryShopSuccess(boolean isRefresh, QueryShopResponse response) {

    }
    /**
     * 点击按钮
     *
     */
    @OnClick({R.id.act_search_tv_cancel, R.id.act_search_iv_query})
    void click(View v) {
        switch (v.getId()) {
            case R.id.act_search_iv_query:
                // Trimmed before the empty check, so surrounding spaces are neither tested nor
                // sent with the keyword.
                Inputkeywords = shop_et_query.getText().toString().trim();

                if (StringUtils.isEmpty(Inputkeywords)) {
                    ToastUtils.showToast("请输入搜索关键字");
                    return;
                }

              // Passes true so the search restarts at page 1 and its result replaces the current
              // list.
              getInputData(true);

                break;
            case R.id.act_search_tv_cancel:
                finish();
                break;
        }

    }
    /**
     * 请求数据
     */
    void getInputData(boolean isInputdata) {
        if (isInputdata) {
            tv_no_data.setVisibility(View.GONE);
            pageIndex = 1;
        }
        // 刷新和加载更多沿用新输入的关键字
        keywords = Inputkeywords;
        // isInputdata is passed as the refresh flag, so the reply clears the list and ends through
        // refreshFinish.
        mPresenter.getSearchResult(isInputdata,Inputkeywords, pageIndex);

    }
    @Override
    public void showLoading(String message) {
        // The message is ignored and the base class's wait dialog is shown.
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
        return R.layout.act_search_goods_result;
    }
}
