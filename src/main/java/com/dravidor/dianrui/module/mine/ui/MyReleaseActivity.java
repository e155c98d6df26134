/*
 * Shows the user's own published goods in two tabs, supply (type 1) and buy (type 2), each with
 * its own accumulated rows, current page and total page count. Tab clicks, pull-to-refresh,
 * load-more, a confirmed delete, a price change and a bus event all lead into getData. On a
 * refresh, getData resets the active tab's paging, then asks the presenter for one page. The
 * presenter answers through getMyReleaseSuccess, which adopts the server's page numbers, appends
 * rows, toggles the empty placeholder and hands the list to the adapter. The activity registers on
 * the event bus in initViewsAndEvents and unregisters in onDestroy.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.ReleaseFreshEvent;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.dialog.CommonDialog;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.MyReleaseResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mine.adapter.MyReleaseAdapter;
import com.dravidor.dianrui.module.mine.contract.MyReleaseContract;
import com.dravidor.dianrui.module.mine.presenter.MyReleasePresenter;
import com.dravidor.dianrui.module.mine.view.IphoneDiaolog;
import com.dravidor.dianrui.wxapi.WXShare;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的发布
 * 
 */

public class MyReleaseActivity extends BaseActivity<MyReleasePresenter> implements MyReleaseContract.View {

    @BindView(R.id.act_my_release_view_line_supply_baby)
    View view_line_supply_baby;
    @BindView(R.id.act_my_release_view_line_buy_baby)
    View view_line_buy_baby;

    @BindView(R.id.act_my_release_refreshlayout)
     PullToRefreshLayout refreshLayout;
    @BindView(R.id.act_my_release_listview)
     PullableListView listView;
    //    暂无数据
    @BindView(R.id.ll_no_data)
     LinearLayout ll_no_data;
    @BindView(R.id.iv_no_data)
     ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;


    private MyReleaseAdapter mAdapter;
    private IphoneDiaolog diaolog;

    /**
     * Selected tab: 1 for supply, 2 for buy; every paging branch checks it, and any other value
     * makes getData request nothing.
     */
    int activityType = 1 ;//切换状态 //供应宝贝
    /**
     * One-based page last requested or reported for each tab; reset to 1 on refresh and
     * overwritten by the server's page field on success.
     */
    int pageSupplyIndex = 1; //页码
    int pageBuyIndex = 1; //页码
    /**
     * Totals stay 0 until a response arrives, so a load-more before the first answer stops at once
     * because page 1 is already at least 0.
     */
    int supplyTotalPage = 0; // 总页数
    int buyTotalPage = 0; // 总页数

    /**
     * Rows accumulate across pages and are cleared only when that tab refreshes.
     */
    List<MyReleaseResponse.ListBean> supplyBabyList = new ArrayList<>();
    List<MyReleaseResponse.ListBean> buyBabyList = new ArrayList<>();

    /**
     * Lets the activity component fill mPresenter before any data request is made.
     */
    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Switching tabs moves the underline and always reloads the chosen tab from page 1, even when
     * that tab is already selected.
     */
    @OnClick({R.id.act_my_release_ll_supply_baby, R.id.act_my_release_ll_buy_baby})
    void click(View view) {
        switch (view.getId()) {
            case R.id.act_my_release_ll_supply_baby:  //供应宝贝
                view_line_supply_baby.setVisibility(View.VISIBLE);
                view_line_buy_baby.setVisibility(View.INVISIBLE);
                activityType = 1;
                getData(true);
                break;
            case R.id.act_my_release_ll_buy_baby:  //求购宝贝
                view_line_buy_baby.setVisibility(View.VISIBLE);
                view_line_supply_baby.setVisibility(View.INVISIBLE);
                activityType = 2;
                getData(true);
                break;
        }
    }

    /**
     * Sets up the placeholder, adapter and listeners, registers on the event bus (undone in
     * onDestroy), and ends with the first load of the supply tab.
     */
    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("我的发布");
        //注册订阅者
        EventBus.getDefault().register(this);
        iv_no_data.setBackgroundResource(R.mipmap.icon_sure_placeholder_error);
        tv_no_data.setText("暂无任何信息!");
        mAdapter = new MyReleaseAdapter(this);
        listView.setAdapter(mAdapter);
        // Enables the pull-up gesture that triggers onLoadMore.
        refreshLayout.setCanPullUp(true);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

                getData(true);
            }

            // Example: on the supply tab with pageSupplyIndex 2 and supplyTotalPage 3, the index
            // becomes 3 and page 3 is requested; at 3 of 3 the gesture ends with loadmoreFinish(2)
            // and no request is made.
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                try {
                    //            1供应宝贝  2 求购宝贝
                    if (activityType == 1) {
                        if (pageSupplyIndex >= supplyTotalPage) {
                            refreshLayout.loadmoreFinish(2);
                            return;
                        }
                        pageSupplyIndex++;
                    } else if (activityType == 2) {
                        if (pageBuyIndex >= buyTotalPage) {
                            refreshLayout.loadmoreFinish(2);
                            return;
                        }
                        pageBuyIndex++;
                    }
                    // Not a refresh, so the tab's rows are kept and the new page is appended to
                    // them.
                    getData(false);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
        // Share and the more dialog's first option both build the same share link; delete and the
        // more dialog's second option both go through the confirmation dialog.
        mAdapter.setOnClickLisenter(new MyReleaseAdapter.OnClickLisenter() {
            @Override
            public void share(String goodsId, String title){
                // The link carries the logged-in user's id and the goods id, and is passed to
                // WXShare together with the item title.
                WXShare    share = new WXShare(MyReleaseActivity.this);
                String url = "http://m.shop-share.example/h5/html/shopDetails.html?uid=" + DataManager.getInstance().getUserId() + "&gid=" + goodsId;
                share.shareUrl(0, MyReleaseActivity.this, url, "乐意搜", title, "");
            }

            @Override
            public void delete(String goodsId, String title) {
                hintDialog(goodsId);
            }

            @Override
            public void more(String goodsId, String title) {
                // The dialog is created once and then reused; its listener is replaced on every
                // call so the options act on the item that was tapped last.
                if (diaolog == null) {
                    diaolog = new IphoneDiaolog(MyReleaseActivity.this);
                }
                diaolog.show();
                diaolog.setTv1("分享");
                diaolog.setTv2("删除");
                diaolog.setOnDeleteLisenter(new IphoneDiaolog.OnDeleteLisenter() {
                    @Override
                    public void onclick2() {
                        hintDialog(goodsId);
                    }

                    @Override
                    public void onclick1() {
                        WXShare    share = new WXShare(MyReleaseActivity.this);
                        String url = "http://m.shop-share.example/h5/html/shopDetails.html?uid=" + DataManager.getInstance().getUserId() + "&gid=" + goodsId;
                        share.shareUrl(0, MyReleaseActivity.this, url, "乐意搜", title, "");
                    }
                });
            }

            @Override
            public void edit(String goodsId, String editPrice, String moneyPay) {
            }
        });

        // The first load of tab 1 asks for page 1 without refreshing, so its completion goes
        // through loadmoreFinish rather than refreshFinish.
        getData(false);
    }

    /**
     * Runs on the main thread; only a type-1 event arriving while the supply tab is shown reloads
     * the list, and every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReleaseFreshEvent event) {

        if (event.activittype == 1) {
            if (activityType == 1) {
                getData(true);
            }
        }
    }


    // 删除时 展示的 警告框
    private void hintDialog(final String id) {
        // The positive button deletes through the presenter, whose success callback reloads the
        // current tab; the negative button only closes the dialog.
        CommonDialog.show(this, "", "是否确定删除? ", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface builder, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        builder.dismiss();
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        mPresenter.deleteFabu(id);
                        builder.dismiss();
                        break;
                }
            }
        });
    }

    /*1供应宝贝  2 求购宝贝 */
    void getData(boolean isRefresh) {
        // Example: refreshing the buy tab after reaching page 4 sets pageBuyIndex to 1, empties
        // buyBabyList and redraws before page 1 is requested; a load-more call keeps the list and
        // requests the page onLoadMore has already incremented.
        if (activityType == 1) {
            if (isRefresh) {
                pageSupplyIndex = 1;
                supplyBabyList.clear();
                mAdapter.notifyDataSetChanged();
            }
            mPresenter.getMyRelease(isRefresh, activityType, pageSupplyIndex);
        } else if (activityType == 2) {
            if (isRefresh) {
                pageBuyIndex = 1;
                buyBabyList.clear();
                mAdapter.notifyDataSetChanged();
            }
            mPresenter.getMyRelease(isRefresh, activityType, pageBuyIndex);
        }
    }

    /**
     * The type argument is compared with the current tab before any rows are used; the spinner is
     * stopped either way, through refreshFinish or loadmoreFinish depending on isFresh.
     */
    @Override
    public void getMyReleaseSuccess(boolean isFresh, int type, MyReleaseResponse response) {
        try {
            // Only a response for the tab still showing is listed; one for a tab left while it
            // loaded only stops its spinner.
            if (activityType == 1 && type == 1) {
                if (response != null) {
                    // The server's page field replaces the local index, so the next load-more
                    // counts on from the page actually returned; a null response leaves the index,
                    // total and rows as they were.
                    pageSupplyIndex = StringUtils.toInt(response.getP());
                    supplyTotalPage = response.getTotal_page();
                    // An empty or missing page adds nothing, but the placeholder and the adapter
                    // are still updated below.
                    if (ListUtils.isEmpty(response.getList())) {
                    } else {
                        supplyBabyList.addAll(response.getList());
                    }
                }

                isShowNoData(isFresh, supplyBabyList, pageSupplyIndex);
                mAdapter.updateData(supplyBabyList, activityType);
            } else if (activityType == 2 && type == 2) {

                if (response != null) {
                    pageBuyIndex = StringUtils.toInt(response.getP());
                    buyTotalPage = response.getTotal_page();
                    if (ListUtils.isEmpty(response.getList())) {
                    } else {
                        buyBabyList.addAll(response.getList());
                    }
                }
                isShowNoData(isFresh, buyBabyList, pageBuyIndex);
                mAdapter.updateData(buyBabyList, activityType);
            }
            // This also runs when the reply's tab no longer matches, so the pull spinner stops
            // even for a discarded reply.
            if (isFresh) {
                refreshLayout.refreshFinish(0);
            } else {
                refreshLayout.loadmoreFinish(0);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    /**
     * Any non-null result reloads the current tab from page 1.
     */
    @Override
    public void priceModifySuccess(String string) {
        if (string != null) {
            getData(true);
        }
    }

    /**
     * 展示 暂无数据
     */
    void isShowNoData(boolean isFresh, List list, int pageIndex) {
        LogUtils.e("list == " + list.size() + "   ,  isRefresh == " + isFresh + "   ,  pageIndex== " + pageIndex);
        // The placeholder shows only for an empty list on a refresh or on page 1. For example, an
        // empty list after a load-more that reports page 2 keeps it hidden.
        if (ListUtils.isEmpty(list)) {
            if (isFresh || pageIndex == 1) {
                LogUtils.e("-------  显示  -------------");
                ll_no_data.setVisibility(View.VISIBLE);
            } else {
                LogUtils.e("-------  隐藏 -------------");
                ll_no_data.setVisibility(View.GONE);
            }
        } else {
            LogUtils.e("-------  隐藏 -------------");
            ll_no_data.setVisibility(View.GONE);
        }
    }


    /**
     * After a delete, the active tab reloads from page 1 so the removed item drops out of the
     * list.
     */
    @Override
    public void deleteFabuSuccess() {
        ToastUtils.showToast("删除成功");
        getData(true);
    }

    @Override

    protected int getContentViewLayoutID() {
        return R.layout.act_my_release;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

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

    /**
     * Unregistering here matches the registration in initViewsAndEvents, so the bus stops
     * delivering events to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
