/*
 * Shows a paged list of transaction messages in a pull-to-refresh list. getData asks the presenter
 * for one page, and the result arrives in getTransactionMessageSuccess, whose refresh flag decides
 * whether the list is replaced or appended to. Pulling down reloads from page 1. Pulling up asks
 * for the next page until pageIndex reaches totalPage. Each non-empty response adds its rows and
 * takes the current page number and the page count from the server, so the next pull-up continues
 * from the page the server reported.
 */
package com.dravidor.dianrui.module.message.ui;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;
import com.dravidor.dianrui.model.response.TransactionMessageResponse;
import com.dravidor.dianrui.module.base.ui.BaseFragment;
import com.dravidor.dianrui.module.message.adapter.TransactionMessageAdapter;
import com.dravidor.dianrui.module.message.contract.TransactionMessageContract;
import com.dravidor.dianrui.module.message.presenter.TransactionMessagePsenter;

import java.util.ArrayList;
import java.util.List;

public class TransactionMessageFragment extends BaseFragment<TransactionMessagePsenter> implements TransactionMessageContract.View {
    @BindView(R.id.frg_transaction_message_refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.frg_transaction_message_listview)
    PullableListView listView;

    private TransactionMessageAdapter transactionMessageAdapter;
    /**
     * Page last requested, or last reported by the server; starts at 1 so the first load asks for
     * page 1.
     */
    int pageIndex = 1;
    /**
     * Starts at 1, so a pull-up before any response arrives finds no further page and requests
     * nothing.
     */
    int totalPage = 1;
    private List<TransactionMessageResponse.ExchangeBean> transactionMessageList = new ArrayList<>();
    private boolean isRefresh;

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initViewsAndEvents() {
        transactionMessageAdapter = new TransactionMessageAdapter(getActivity());
        listView.setAdapter(transactionMessageAdapter);
        refreshLayout.setCanPullUp(true);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getData(true);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Example: after a response with p "3" and total_page 3, pageIndex 3 >= totalPage
                // 3, so no request is made.
                if (pageIndex >= totalPage) {
                    // no more pages to load
                    refreshLayout.loadmoreFinish(2);
                } else {
                    // The page number is advanced before the request, so getData sends the new
                    // value.
                    pageIndex++;
                    getData(false);
                }
            }
        });
        // The first load is a non-refresh request for page 1: it appends to the still-empty list
        // and finishes the load-more indicator, not the refresh one.
        getData(false);
    }

    private void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // The old rows stay on screen until the response arrives, because the list is cleared
            // only in the success callback.
            pageIndex = 1;
        }
        mPresenter.getTransactionMessage(pageIndex, isRefresh);
    }

    @Override
    public void getTransactionMessageSuccess(TransactionMessageResponse response, boolean refresh) {
        try {
            if (refresh) {
                // Clearing before the append below makes a refresh replace the list instead of
                // adding page 1 a second time.
                transactionMessageList.clear();
                // refreshLayout is set to null when the view bindings are cleared, so a response
                // that arrives after that skips the indicator.
                if (refreshLayout != null)
                    refreshLayout.refreshFinish(0);
            } else {
                if (refreshLayout != null)
                    refreshLayout.loadmoreFinish(0);
            }

            if (response != null) {
                // A null or empty page leaves pageIndex and totalPage unchanged, but the adapter
                // is still refreshed below.
                if (!ListUtils.isEmpty(response.getExchange())) {
                    transactionMessageList.addAll(response.getExchange());
                    // The server's page number replaces the local one. Example: p "2" with
                    // total_page 5 makes the next pull-up request page 3.
                    pageIndex = StringUtils.toInt(response.getP());
                    totalPage = response.getTotal_page();
                }
            }
            transactionMessageAdapter.updata(transactionMessageList);
        } catch (Exception e) {
            // Any failure while merging the page is only logged; the indicators were already
            // finished above.
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void showLoading(String title) {
        showWaitDialog(title);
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
        return R.layout.frg_transaction_message;
    }
}
