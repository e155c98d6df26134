/*
 * Shows a paged withdrawal history in a pull-to-refresh list and opens a web detail page when a
 * row is tapped. Pulling down calls getData(true), which resets to page 1. Pulling up advances
 * pageIndex and either asks the presenter for that page or, once past totalPage, ends loading with
 * code 2. The presenter replies through getPutForwardListSuccess, which replaces or appends to
 * putForwardList, takes the page number and page count from the response, and pushes the list into
 * the adapter.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;
import com.dravidor.dianrui.model.response.PutForwardResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.mywallet.adapter.PutForwardDetailsAdapter;
import com.dravidor.dianrui.module.mywallet.contract.PutForwardDetailsContract;
import com.dravidor.dianrui.module.mywallet.presenter.PutForwardDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 提现明细
 */
public class PutForwardDetailsActivity extends BaseActivity<PutForwardDetailsPresenter>
        implements PutForwardDetailsContract.View {
    @BindView(R.id.act_put_forward_details_refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.act_put_forward_details_listview)
    PullableListView listView;
    @BindView(R.id.act_put_forward_details_tv_hint)
    TextView tv_hint;

    private PutForwardDetailsAdapter putForwardDetailsAdapter;
    /**
     * The page last requested, or last reported back in a reply. Starts at 1.
     */
    int pageIndex = 1;
    /**
     * The page count from the last reply. It stays 1 until a reply arrives, so a pull up before
     * any reply stops at once: 1 becomes 2, which is above 1.
     */
    int totalPage = 1;

    /**
     * The rows on screen. The item click handler reads this list by position, and the adapter
     * receives it on every update.
     */
    private List<PutForwardResponse.FrinanceBean> putForwardList = new ArrayList<>();

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);

    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("提现明细");
        // Pulling up is enabled so that onLoadMore can fetch further pages.
        refreshLayout.setCanPullUp(true);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getData(true);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Example: with pageIndex 2 and totalPage 3, pageIndex becomes 3 and a request is
                // made. From 3 it becomes 4, which is above 3, so loading ends with code 2 and no
                // request is sent.
                pageIndex++;
                if (pageIndex > totalPage) {
                    if (refreshLayout != null) {
                        refreshLayout.loadmoreFinish(2);
                    }
                } else {
                    getData(false);
                }
            }
        });
        putForwardDetailsAdapter = new PutForwardDetailsAdapter(this);
        listView.setAdapter(putForwardDetailsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The try covers a position outside putForwardList, so such a tap is logged
                // instead of crashing.
                try {
                    PutForwardResponse.FrinanceBean data = putForwardList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("key_title", "提现详情");
                    // The detail page address carries the tapped row's order code as its query
                    // value.
                    bundle.putString("key_url", "http://m.app.example/h5/html/txxq.html?order=" + data.getOrder_code());
                    readyGo(WebViewActivity.class, bundle);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
        // The first load goes through the load-more path with isRefresh false. The list is
        // therefore appended to rather than cleared, and a successful reply ends with
        // loadmoreFinish.
        getData(false);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * A refresh resets to page 1 before the request. Otherwise the current pageIndex is sent,
     * which onLoadMore has already advanced.
     */
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        mPresenter.getPutForwardList(isRefresh, pageIndex);
    }

    @Override
    public void getPutForwardListSuccess(boolean isRefresh, PutForwardResponse putForwardResponse) {
        try {
            // The empty hint is hidden first. It is shown again below only when the list ends up
            // empty or the response is null.
            tv_hint.setVisibility(View.GONE);
            if (putForwardResponse != null) {
                if (isRefresh) {
                    // Clearing happens only for a non-null reply, so a null reply to a refresh
                    // keeps the old rows.
                    putForwardList.clear();
                }
                if (!ListUtils.isEmpty(putForwardResponse.getFrinance())) {
                    putForwardList.addAll(putForwardResponse.getFrinance());
                }
                // The server's page number replaces the local one, so the next pull up counts on
                // from what the server reports.
                pageIndex = StringUtils.toInt(putForwardResponse.getP());
                totalPage = putForwardResponse.getTotal_page();
                if (ListUtils.isEmpty(putForwardList)) {
                    tv_hint.setVisibility(View.VISIBLE);
                }
                // The adapter is updated even when the list is empty, so old rows disappear after
                // a refresh that returned nothing.
                putForwardDetailsAdapter.updata(putForwardList);
            } else {
                tv_hint.setVisibility(View.VISIBLE);
            }
            // Finish code 0 ends whichever gesture started the request, and the reply's isRefresh
            // flag picks refresh or load more.
            if (refreshLayout != null) {
                if (isRefresh) {
                    refreshLayout.refreshFinish(0);
                } else {
                    refreshLayout.loadmoreFinish(0);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void showLoading(String message) {
        showWaitDialog(message);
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
        return R.layout.act_put_forward_details;
    }
}
