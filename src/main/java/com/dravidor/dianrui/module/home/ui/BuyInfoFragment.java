/*
 * Shows a paged list of buy requests for one category. The category arrives as a
 * BuyInfoTopResponse EventBus event, which resets paging and requests page 1. Pull-down refreshes
 * from page 1, and pull-up asks for the next page until totalPage is reached. The presenter
 * answers through getBuyInfoList, which merges the page into goodsList and takes pageIndex and
 * totalPage from the response. The no-data view is decided only on the first page.
 */
package com.dravidor.dianrui.module.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;
import com.dravidor.dianrui.model.response.BuyInfoListResponse;
import com.dravidor.dianrui.model.response.BuyInfoTopResponse;
import com.dravidor.dianrui.module.base.ui.BaseFragment;
import com.dravidor.dianrui.module.home.adapter.BuyInfoAdapter;
import com.dravidor.dianrui.module.home.contract.BuyInfoContract;
import com.dravidor.dianrui.module.home.presenter.BuyInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 求购信息
 */
public class BuyInfoFragment extends BaseFragment<BuyInfoPresenter> implements BuyInfoContract.View {
    @BindView(R.id.act_home_buy_info_refreshLayout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.act_home_buy_info_listview)
    PullableListView listView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private BuyInfoAdapter buyInfoAdapter;
    /**
     * 1-based page number. After each response it is replaced by the page number that the server
     * reports.
     */
    int pageIndex = 1;
    /**
     * Stays 0 until the first category event arrives.
     */
    private int classify_id = 0;// 求购分类ID
    /**
     * Sent unchanged with every list request.
     */
    private int type = 1;// 类型


    /**
     * Rows collected across the loaded pages; cleared on refresh or when the category changes.
     */
    List<BuyInfoListResponse.GoodsBean> goodsList = new ArrayList<>();

    /**
     * Starts at 1, so load-more stops at once until the first response sets the real count.
     */
    private int totalPage = 1; // 总页数

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frg_home_buy_info;
    }

    @Override
    protected void initViewsAndEvents() {
        try {
            // The isRegistered check avoids registering twice if the views are set up again.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            //设置可上拉
            refreshLayout.setCanPullUp(true);
            refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                    getData(true);

                }

                @Override
                public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                    // With pageIndex 3 and totalPage 3, the gesture ends with loadmoreFinish(2)
                    // and no request is made. With pageIndex 2, it becomes 3 and page 3 is
                    // requested.
                    if (pageIndex >= totalPage) {
                        if (refreshLayout != null) {
                            refreshLayout.loadmoreFinish(2);
                        }
                        return;
                    }
                    pageIndex++;
                    getData(false);

                }
            });
            //没有数据
            tv_no_data.setText("没有数据");
            buyInfoAdapter = new BuyInfoAdapter(getActivity());
            listView.setAdapter(buyInfoAdapter);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }


    }

    void getData(boolean is_refresh) {
        // A refresh resets to page 1 and empties the rows right away, so old rows are gone before
        // the new page arrives.
        if (is_refresh) {
            pageIndex = 1;
            goodsList.clear();
            buyInfoAdapter.notifyDataSetChanged();

        }
        mPresenter.getBuyInfoList(is_refresh, classify_id, type, pageIndex);
    }


    @Subscribe
    public void getBuyTopData(BuyInfoTopResponse response) {
        // On a new category, paging and rows reset and page 1 is requested with is_refresh false.
        // The reply therefore ends a load-more gesture, while the pageIndex == 1 check still
        // decides whether the no-data view is shown.
        if (response != null) {
            LogUtils.e("-------------getBuyTopData-----------------");
            pageIndex = 1;
            goodsList.clear();
            buyInfoAdapter.notifyDataSetChanged();
            classify_id = response.getClassify_id();
            mPresenter.getBuyInfoList(false, classify_id, type, pageIndex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering here stops events from reaching a destroyed fragment. Any failure is
            // logged.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }


    }

    @Override
    public void getBuyInfoList(boolean is_refresh, BuyInfoListResponse response) {
        try {
            // is_refresh decides which pull gesture is finished: the refresh or the load-more.
            if (is_refresh) {
                refreshLayout.refreshFinish(0);

            } else {
                refreshLayout.loadmoreFinish(0);

            }
            // The list or the no-data view is only chosen for page 1. For example, an empty first
            // page of a category shows the no-data view, while an empty later page leaves both
            // views as they are.
            if (is_refresh || pageIndex == 1) {
                if (response != null && !ListUtils.isEmpty(response.getGoods())) {
                    setViewIsShow(View.VISIBLE, View.GONE);
                } else {
                    setViewIsShow(View.GONE, View.VISIBLE);
                }
            }
            if (is_refresh) {
                goodsList.clear();
            }
            // A null response leaves the loaded items as they are; the first page has already
            // shown the no-data view above.
            if (response == null) {
                return;
            }
            if (!ListUtils.isEmpty(response.getGoods())) {
                goodsList.addAll(response.getGoods());
            }
            // The adapter gets the whole accumulated list, not just the new page.
            buyInfoAdapter.updata(goodsList);
            // The server's page number and page count replace the local values; onLoadMore
            // compares these two.
            pageIndex = StringUtils.toInt(response.getP());
            totalPage = response.getTotal_page();


        } catch (Exception e) {
            LogUtils.e(e.toString());
            // Any failure while handling a page hides the list and shows the no-data view.
            setViewIsShow(View.GONE, View.VISIBLE);
        }
    }


    /**
     * Callers always pass one VISIBLE and one GONE value, so exactly one of the list and the
     * no-data view is shown.
     */
    private void setViewIsShow(int refreshLayoutVis, int noDataViewVis) {
        try {
            refreshLayout.setVisibility(refreshLayoutVis);
            ll_no_data.setVisibility(noDataViewVis);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }


    }


    /**
     * Left empty; the categories are handled by the activity that posts them.
     */
    @Override
    public void getBuyInfoTopSuccess(List<BuyInfoTopResponse> list) {

    }


    @Override
    public void showLoading(String msg) {
        showWaitDialog();

    }

    @Override
    public void hideLoading() {
        hideWaitDialog();

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }
}
