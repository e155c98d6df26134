/*
 * Lists shops matching a keyword in a pull-to-refresh list, with pages fetched through
 * SearchResultPresenter.queryShop. The launch extras supply the keyword, and the first page is
 * requested in initViewsAndEvents. Pull-down reloads from page 1, and pull-up advances pageIndex
 * until totalPage. Each reply reaches getQueryShopSuccess, which rebuilds or extends shopsList,
 * takes the server's page number and page count, updates the adapter and ends the pull animation.
 * A keyword typed into the query box and confirmed with the query icon restarts the search from
 * page 1 and becomes the keyword for later pages.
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
import com.dravidor.dianrui.module.home.adapter.SearchShopResultAdapter;
import com.dravidor.dianrui.module.home.contract.SearchResultContract;
import com.dravidor.dianrui.module.home.presenter.SearchResultPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺搜索结果
 */
public class SearchShopResultActity extends BaseActivity<SearchResultPresenter> implements SearchResultContract.View {

    /**
     * Page to request, counting from 1. A refresh resets it and every successful reply overwrites
     * it with the server's page number.
     */
    int pageIndex = 1;
    /**
     * Last page count reported by the server; pull-up stops requesting once pageIndex reaches it.
     */
    int totalPage = 1;
    @BindView(R.id.act_search_result_tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.act_search_result_refreshlayout)
    PullToRefreshLayout refreshlayout;
    @BindView(R.id.act_search_result_listview)
    PullableListView listview;
    private SearchShopResultAdapter searchShopResultAdapter;
    private String keywords;
    /**
     * Trimmed query-box text from the last tap on the query icon.
     */
    String Inputkeywords;
    /**
     * Every shop loaded since the last first-page load. The adapter receives the full list after
     * each reply.
     */
    private List<QueryShopResponse.ListBean> shopsList = new ArrayList<>();
    @BindView(R.id.act_search_et_query)
    EditText shop_et_query;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Null if the extras have no "keywords" entry, and the first request then sends null.
        keywords = extras.getString("keywords");
    }
    @Override
    protected void initViewsAndEvents() {
        try {
            setActionBarTitle("店铺搜索结果");
            // Replaces the no-data text with a shop-specific message, since this screen shares its
            // views with the goods result screen.
            tv_no_data.setText("暂无相关店铺");
            tv_no_data.setVisibility(View.GONE);
            searchShopResultAdapter = new SearchShopResultAdapter(this);
            listview.setAdapter(searchShopResultAdapter);

            refreshlayout.setCanPullUp(true);
            refreshlayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                    getData(true);
                }

                @Override
                public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                    // Example: with pageIndex 2 and totalPage 2 from the last reply, pull-up ends
                    // with loadmoreFinish(2) and no request is sent.
                    if (pageIndex >= totalPage) {
                        if (refreshlayout != null) {
                            refreshlayout.loadmoreFinish(2);
                        }
                    } else {
                        // Advanced before the request so the next page is fetched; the reply's p
                        // later replaces it.
                        pageIndex++;
                        getData(false);
                    }
                }
            });

            // Sent with false while pageIndex is still 1, so the reply still clears shopsList
            // through the pageIndex == 1 branch and ends through loadmoreFinish.
            getData(false);
        } catch (Exception ex) {
            LogUtils.e(ex.toString());
        }
    }

    /**
     * 请求数据
     */
    void getData(boolean isrefresh) {
        // A load-more keeps the pageIndex that onLoadMore has just incremented; only a refresh
        // goes back to 1.
        if (isrefresh) {
            tv_no_data.setVisibility(View.GONE);
            pageIndex = 1;
        }
        mPresenter.queryShop(isrefresh,keywords, pageIndex);

    }

    @Override
    public void getQueryShopSuccess(boolean isRefresh, QueryShopResponse response) {
        try {
            if (response != null) {
                tv_no_data.setVisibility(View.GONE);

                List<QueryShopResponse.ListBean> newList = response.getList();

                // Refresh or first page: the list is rebuilt, and an empty result shows the
                // no-data text. Any other page is appended, and an empty page adds nothing.
                if (isRefresh || pageIndex == 1) {
                    shopsList.clear();

                    if (!ListUtils.isEmpty(newList)) {
                        shopsList.addAll(newList);
                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!ListUtils.isEmpty(newList)) {
                        shopsList.addAll(newList);
                    }
                }

                // Taking the server's counters keeps the next onLoadMore check in step with what
                // was actually returned.
                pageIndex = StringUtils.toInt(response.getP());
                totalPage = response.getTotal_page();
            } else {
                // A null reply shows the no-data text while the earlier shops stay in the list and
                // are redrawn below.
                tv_no_data.setVisibility(View.VISIBLE);
            }

            searchShopResultAdapter.updata(shopsList);

            // Chosen by isRefresh alone, so the first load and each next page end through
            // loadmoreFinish.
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
     * Empty because this screen only calls queryShop, never getSearchResult.
     */
    @Override
    public void getSearchResultSuccess(boolean isRefresh, SearchResultResponse response) {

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
                // sent.
                Inputkeywords = shop_et_query.getText().toString().trim();

                if (StringUtils.isEmpty(Inputkeywords)) {
                    ToastUtils.showToast("请输入搜索关键字");
                    return;
                }

                // true restarts at page 1, and the reply replaces the current shops.
                getInputShopData(true);

                break;
            case R.id.act_search_tv_cancel:
                finish();
                break;
        }

    }
    /**
     * 请求数据
     */
    void getInputShopData(boolean isInputdata) {
        if (isInputdata) {
            tv_no_data.setVisibility(View.GONE);
            pageIndex = 1;
        }
        // 刷新和加载更多沿用新输入的关键字
        keywords = Inputkeywords;
        // isInputdata doubles as the refresh flag, so the reply rebuilds the list and finishes
        // through refreshFinish.
        mPresenter.queryShop(isInputdata,Inputkeywords, pageIndex);

    }
    @Override
    public void showLoading(String message) {
        // The message text is not used; only the base class's wait dialog appears.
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
        return R.layout.act_search_result;
    }
}
