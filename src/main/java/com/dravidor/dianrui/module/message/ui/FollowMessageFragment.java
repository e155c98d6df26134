/*
 * Shows the user's friend entries in a pull-to-refresh list and loads them page by page through
 * the injected presenter. initViewsAndEvents sets the adapter and the gesture listener, and each
 * gesture calls getData. getFollowMessageSuccess merges the returned page into followMessageList
 * and updates pageIndex and totalPage from the response. Tapping a row opens MyShopActivity for
 * that entry's friend id.
 */
package com.dravidor.dianrui.module.message.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;
import com.dravidor.dianrui.model.response.FollowMessageResponse;
import com.dravidor.dianrui.module.base.ui.BaseFragment;
import com.dravidor.dianrui.module.message.adapter.FollowMessageAdapter;
import com.dravidor.dianrui.module.message.contract.FollowMessageContract;
import com.dravidor.dianrui.module.message.presenter.FollowMessagePsenter;
import com.dravidor.dianrui.module.mine.ui.MyShopActivity;

import java.util.ArrayList;
import java.util.List;

public class FollowMessageFragment extends BaseFragment<FollowMessagePsenter> implements FollowMessageContract.View {
    @BindView(R.id.frg_system_message_refresh_layout)
    PullToRefreshLayout refreshLayout;

    @BindView(R.id.frg_system_message_listview)
    PullableListView listView;
    private FollowMessageAdapter followMessageAdapter;
    private boolean isRefresh;

    /**
     * Both start at 1, so load-more sends nothing until a response reports more than one page.
     */
    int pageIndex = 1;
    int totalPage = 1;

    /**
     * Owned by this fragment and handed to the adapter after each response. Row clicks read from
     * it by position.
     */
    private List<FollowMessageResponse.FriendBean> followMessageList = new ArrayList<>();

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

        followMessageAdapter = new FollowMessageAdapter(getActivity());
        listView.setAdapter(followMessageAdapter);

        refreshLayout.setCanPullUp(true);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getData(true);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Example: pageIndex 2 and totalPage 4 pass this check and request page 3.
                // pageIndex 4 with totalPage 4 ends the gesture with code 2 without a request.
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

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An out-of-range position or a failing launch is only logged, and the tap has no
                // other effect.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_is_shop_type", 2);
                    bundle.putInt("key_is_shop_id", followMessageList.get(position).getFriend_id());//商家/用户ID
                    readyGo(MyShopActivity.class, bundle);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });

        // The first load uses page 1 without clearing, so its items append to the empty list.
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

        mPresenter.getFollowMessage(pageIndex, isRefresh);
    }

    @Override
    public void getFollowMessageSuccess(FollowMessageResponse followMessageResponse, boolean isRefresh) {
        try {
            // A refresh drops earlier pages before the new first page is added. A load-more keeps
            // them and appends.
            if (isRefresh) {
                followMessageList.clear();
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

            // An empty or missing friend list adds nothing, but the adapter is still updated, so a
            // refresh with no items shows an empty list.
            if (null != followMessageResponse && !ListUtils.isEmpty(followMessageResponse.getFriend())) {
                followMessageList.addAll(followMessageResponse.getFriend());
            }
            if (null != followMessageResponse) {
                // Example: p "1" and total_page 3 set pageIndex to 1 and totalPage to 3. A null
                // response leaves paging as it was.
                pageIndex = StringUtils.toInt(followMessageResponse.getP());
                totalPage = followMessageResponse.getTotal_page();
            }

            followMessageAdapter.updata(followMessageList);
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
