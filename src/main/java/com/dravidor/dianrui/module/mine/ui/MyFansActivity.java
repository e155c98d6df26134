/*
 * Lists the accounts the user follows and the user's fans in one paged pull-to-refresh list, with
 * tab clicks switching between the two. activityType picks the tab, and each tab keeps its own
 * list, page index and total page count, so getData, onLoadMore and getDataSuccess all branch on
 * it. Requests go through the presenter, which calls back getDataSuccess. An adapter callback
 * sends a follow request, after which the current tab reloads and a user-info change event is
 * posted.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;
import com.dravidor.dianrui.model.response.MyFansResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mine.adapter.MyFansAdapter;
import com.dravidor.dianrui.module.mine.contract.MyFansContract;
import com.dravidor.dianrui.module.mine.presenter.MyFansPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFansActivity extends BaseActivity<MyFansPresenter> implements MyFansContract.View {
    @BindView(R.id.act_my_fans_refreshlayout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.act_my_fans_listview)
    PullableListView listView;
    @BindView(R.id.act_my_fans_view_line_my_follow)
    View view_line_my_follow;
    @BindView(R.id.act_my_fans_view_line_my_fans)
    View view_line_my_fans;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    private MyFansAdapter mAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_my_fans;
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("我的关注");
        tv_no_data.setText("暂无任何信息!");
        mAdapter = new MyFansAdapter(this);
        listView.setAdapter(mAdapter);
        // Pull-up calls onLoadMore, which pages only the active tab.
        refreshLayout.setCanPullUp(true);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getData(true);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                try {
                    if (activityType == 1) {
                        if (pageFollowIndex >= followTotalPage) {
                            // no more pages to load
                            refreshLayout.loadmoreFinish(2);
                            return;
                        }
                        pageFollowIndex++;
                    } else if (activityType == 2) {
                        // Same end-of-pages check as the follow tab, run against the fans
                        // counters.
                        if (pageFansIndex >= fansTotalPage) {
                            refreshLayout.loadmoreFinish(2);
                            return;
                        }
                        pageFansIndex++;
                    }
                    // Reached only when the active tab has another page, with its index already
                    // raised.
                    getData(false);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });

        mAdapter.setOnClickLisenter(new MyFansAdapter.OnClickLisenter() {
            @Override
            public void isGuanzhu(String friendId, int isFollow) {
                // The friend id goes to the presenter's attention call; attentionSuccess reloads
                // the list when it succeeds.
                mPresenter.attention(friendId, 1);
            }
        });
        // The initial load refreshes the follow tab, because activityType starts at 1.
        getData(true);
    }

    /**
     * Kept apart so switching tabs never mixes the two result sets; each list is cleared only by
     * its own tab's refresh.
     */
    List<MyFansResponse.FriendBean> mFollowList = new ArrayList<>();
    List<MyFansResponse.FriendBean> mFansList = new ArrayList<>();
    private int activityType = 1;//1我的关注，2我的粉丝
    int pageFansIndex = 1;
    int pageFollowIndex = 1;
    /**
     * Zero until that tab's first response, so a pull-up before then ends at once with the no-more
     * state, since 1 >= 0.
     */
    int followTotalPage = 0;
    int fansTotalPage = 0;

    /**
     * Requests the active tab's current page, first resetting that tab's index to 1 on refresh;
     * any other activityType requests nothing.
     */
    private void getData(boolean isRefresh) {
        if (activityType == 1) {
            if (isRefresh) {
                pageFollowIndex = 1;
            }
            mPresenter.getMyAttentionList(isRefresh, activityType, pageFollowIndex);
        } else if (activityType == 2) {
            if (isRefresh) {
                pageFansIndex = 1;
            }
            mPresenter.getMyFansList(isRefresh, activityType, pageFansIndex);
        }
    }

    @OnClick({R.id.act_my_fans_ll_my_fans,
            R.id.act_my_fans_ll_my_follow})
    void click(View view) {
        switch (view.getId()) {
            case R.id.act_my_fans_ll_my_follow:
                view_line_my_follow.setVisibility(View.VISIBLE);
                view_line_my_fans.setVisibility(View.INVISIBLE);
                // Switching tabs always reloads from page 1, so the chosen tab's list is fresh.
                activityType = 1;
                getData(true);
                break;
            case R.id.act_my_fans_ll_my_fans:
                view_line_my_fans.setVisibility(View.VISIBLE);
                view_line_my_follow.setVisibility(View.INVISIBLE);
                activityType = 2;
                getData(true);
                break;
        }
    }

    /**
     * Routes the reply by the current activityType. The server's page and total are stored for
     * that tab, its list is cleared on refresh and extended with any returned friends, then the
     * empty view and the adapter are updated and the spinner is finished with state 0.
     */
    @Override
    public void getDataSuccess(boolean isRefresh, MyFansResponse response) {
        try {
            if (activityType == 1) {
                // The server's page number replaces the local index.
                pageFollowIndex = StringUtils.toInt(response.getP());
                followTotalPage = response.getTotal_page();
                if (isRefresh) {
                    mFollowList.clear();
                }
                if (!ListUtils.isEmpty(response.getFriend())) {
                    mFollowList.addAll(response.getFriend());
                }
                isShowNoData(isRefresh, mFollowList, pageFollowIndex);
                mAdapter.updateData(mFollowList, activityType);
            } else if (activityType == 2) {
                pageFansIndex = StringUtils.toInt(response.getP());
                fansTotalPage = response.getTotal_page();
                if (isRefresh) {
                    mFansList.clear();
                }
                if (!ListUtils.isEmpty(response.getFriend())) {
                    mFansList.addAll(response.getFriend());
                }
                isShowNoData(isRefresh, mFansList, pageFansIndex);
                mAdapter.updateData(mFansList, activityType);
            }
            if (isRefresh) {
                refreshLayout.refreshFinish(0);
            } else {
                refreshLayout.loadmoreFinish(0);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void attentionSuccess() {
        // Reload the active tab from page 1 so the new follow state shows.
        getData(true);
        // Posted on the default EventBus so any subscriber for this tag can update user info.
        EventBus.getDefault().post(new CommonEvent("change_user_info"));
    }

    /**
     * Shows the empty view only when the list is empty on a refresh or on page 1; an empty
     * load-more on a filled list hides it, and an empty first page shows it.
     */
    void isShowNoData(boolean isRefresh, List list, int index) {
        if (ListUtils.isEmpty(list)&& (isRefresh||index == 1)) {
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.GONE);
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
}
