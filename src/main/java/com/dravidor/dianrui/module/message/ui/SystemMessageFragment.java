/*
 * Lists system messages in a pull-to-refresh view and loads them page by page through the injected
 * presenter. Pull-down reloads from page 1. Pull-up asks for the next page only while the last
 * reported page is below the page count. getSystemMessageSuccess folds each page into
 * sysMessageList and hands the whole list to the adapter. Rows have no click handling.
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
import com.dravidor.dianrui.model.response.SystemMessageResponse;
import com.dravidor.dianrui.module.base.ui.BaseFragment;
import com.dravidor.dianrui.module.message.adapter.SystemMessageAdapter;
import com.dravidor.dianrui.module.message.contract.SystemMessageContract;
import com.dravidor.dianrui.module.message.presenter.SystemMessagePsenter;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageFragment extends BaseFragment<SystemMessagePsenter> implements SystemMessageContract.View {
    @BindView(R.id.frg_system_message_refresh_layout)
    PullToRefreshLayout refreshLayout;

    @BindView(R.id.frg_system_message_listview)
    PullableListView listView;
    private SystemMessageAdapter systemMessageAdapter;
    private boolean isRefresh;

    /**
     * The page the last reply reported and the server's page count. Both start at 1, so load-more
     * does nothing until the first reply says otherwise.
     */
    int pageIndex = 1;
    int totalPage = 1;

    /**
     * Holds every page received since the last refresh, and the adapter gets this whole list each
     * time.
     */
    private List<SystemMessageResponse.SysMessageBean> sysMessageList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frg_system_message;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initViewsAndEvents() {

        systemMessageAdapter = new SystemMessageAdapter(getActivity());
        listView.setAdapter(systemMessageAdapter);

        refreshLayout.setCanPullUp(true);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getData(true);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Example: after a reply with p "1" and total_page 2, this check passes and page 2
                // is requested. Once p reads "2", the gesture ends with code 2.
                if (pageIndex >= totalPage) {
                    refreshLayout.loadmoreFinish(2);
                    return;
                }
                // The index is advanced only while the request is built, then restored. A
                // successful response overwrites it with the page the server reports.
                pageIndex++;
                getData(false);
                pageIndex--;
            }
        });

        // Loads page 1 without clearing, since the list is still empty.
        getData(false);
    }


    /**
     * A refresh resets pageIndex to 1, while a load-more sends the index the caller already
     * advanced.
     */
    private void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            pageIndex = 1;
        }

        mPresenter.getSystemMessage(pageIndex, isRefresh);
    }

    @Override
    public void getSystemMessageSuccess(SystemMessageResponse systemMessageResponse, boolean isRefresh) {
        try {
            // A refresh clears older pages and ends the pull-down indicator. A load-more keeps
            // them and ends the pull-up indicator. Both use code 0.
            if (isRefresh) {
                sysMessageList.clear();
                // The view binding's unbind sets refreshLayout to null, so these checks cover
                // responses that land after it.
                if (refreshLayout != null) {
                    refreshLayout.refreshFinish(0);
                }
            } else {
                if (refreshLayout != null) {
                    refreshLayout.loadmoreFinish(0);
                }
            }

            if (null != systemMessageResponse && !ListUtils.isEmpty(systemMessageResponse.getSys_message())) {
                sysMessageList.addAll(systemMessageResponse.getSys_message());
            }
            if (null != systemMessageResponse) {
                // The page number arrives as text and is converted by StringUtils.toInt. The page
                // count is read as a number.
                pageIndex = StringUtils.toInt(systemMessageResponse.getP());
                totalPage = systemMessageResponse.getTotal_page();
            }

            // Runs even when nothing was added, so an empty refresh clears the display.
            systemMessageAdapter.updata(sysMessageList);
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

}
