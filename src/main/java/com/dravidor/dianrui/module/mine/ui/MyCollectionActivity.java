/*
 * Shows the user's saved goods in a paged pull-to-refresh list, with an edit mode for ticking
 * items, selecting all and deleting the ticked ones. The toolbar's first menu item toggles edit
 * mode, which shows the bottom edit bar and tells the adapter the new mode. Loading goes through
 * the presenter, which calls back getMyCollectionList with each page. pageIndex, totalPage and
 * collectBeanList are shared by the refresh listener, that callback and the click handler. Adapter
 * callbacks open a goods detail web page, start order confirmation through the presenter, or open
 * a seller chat, and a successful delete leaves edit mode and reloads from page one.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;
import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.model.response.MyCollectionResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.im.utils.RrongIMUtils;
import com.dravidor.dianrui.module.mine.adapter.MyCollectionAdapter;
import com.dravidor.dianrui.module.mine.contract.MyCollectionContract;
import com.dravidor.dianrui.module.mine.presenter.MyCollectionPresenter;
import com.dravidor.dianrui.module.order.ui.ConfirmOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements MyCollectionContract.View {
    @BindView(R.id.act_my_collection_refreshlayout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.act_my_collection_listview)
    PullableListView listView;
    @BindView(R.id.act_my_collection_ll_edit)
    RelativeLayout ll_edit;
    @BindView(R.id.act_my_collection_cb_isqx)
    CheckBox cb_isqx;
    /**
     * Created in initViewsAndEvents; the menu listener and deleteCollectionSuccess call it, so
     * they rely on that setup having run first.
     */
    private MyCollectionAdapter myCollectionAdapter;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * One-based number of the last page requested: onLoadMore raises it, a refresh resets it to 1,
     * and each appended response overwrites it with the server's page.
     */
    int pageIndex = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_my_collection;
    }

    /**
     * True while the edit bar is shown; flipped by the first menu item and cleared after a
     * successful delete.
     */
    private boolean isEdit = false;

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("收藏夹");
        // Start outside edit mode with the bar hidden, matching isEdit being false.
        ll_edit.setVisibility(View.GONE);
        mToolbar.inflateMenu(R.menu.addtion);
        mToolbar.getMenu().getItem(0).setTitle("编辑");
        // Same view as ll_edit, looked up again by id; deleteCollectionSuccess hides the bar
        // through this reference.
        all_choose_layout = findViewById(R.id.act_my_collection_ll_edit);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only the first menu item is handled; returning false leaves any other item to
                // default handling.
                if (mToolbar.getMenu().getItem(0) == menuItem) {
                    isEdit = !isEdit;
                    if (isEdit) {
                        mToolbar.getMenu().getItem(0).setTitle("取消");
                        ll_edit.setVisibility(View.VISIBLE);
                    } else {
                        mToolbar.getMenu().getItem(0).setTitle("编辑");
                        ll_edit.setVisibility(View.GONE);
                    }
                    // The adapter learns the new mode after the title and bar change, so the rows
                    // and the toolbar stay in step.
                    myCollectionAdapter.upCheck(isEdit);
                    return true;
                }
                return false;
            }
        });
        myCollectionAdapter = new MyCollectionAdapter(this);
        listView.setAdapter(myCollectionAdapter);
        // Pull-up calls onLoadMore for the next page, while pull-down calls onRefresh for a full
        // reload.
        refreshLayout.setCanPullUp(true);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getData(true);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // totalPage is set by each loaded response, and the first load below fills it
                // before the user can pull up.
                if (pageIndex >= totalPage) {
                    if (refreshLayout != null) {
                        // no more pages to load
                        refreshLayout.loadmoreFinish(2);
                    }
                } else {
                    // Advance before requesting; if the response comes back null,
                    // getMyCollectionList steps the page back, so a failed request for page 2
                    // returns pageIndex to 1.
                    pageIndex++;
                    getData(false);
                }
            }
        });
        myCollectionAdapter.setOnClickLinsenter(new MyCollectionAdapter.OnClickLinsenter() {
            @Override
            public void isCheck(boolean b, int i) {
                try {
                    // The tick is stored on the bean itself, which is what select-all and delete
                    // read later; an index outside the list throws and is only logged.
                    collectBeanList.get(i).setCheck(b);
                    myCollectionAdapter.updateData(collectBeanList);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onItem(int i) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_title", "商品详情");
                    // The tapped row's goods id is appended as a query parameter to the detail
                    // page address handed to the web view.
                    bundle.putString("key_url", "http://m.shop.example/h5/html/commodityDetails.html?gid=" + collectBeanList.get(i).getGoods_id());
                    readyGo(WebViewActivity.class, bundle);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void buy(int i, String s1, String s2) {
                // The three values go to the presenter unchanged; the result arrives in
                // confirmOrderSuccess.
                mPresenter.confirmOrder(i, s1, s2);
            }

            @Override
            public void contactSeller(String sellerId, String name, String url) {
                // The last argument is prefixed with a fixed host so the chat screen gets a full
                // address.
                RrongIMUtils.goToChat(MyCollectionActivity.this, sellerId, name, "http://admin.shop.example/" + url);
            }
        });
        // The first load is not a refresh, so its response is appended to the empty list and sets
        // totalPage before any pull-up.
        getData(false);
    }

    /**
     * A refresh starts again at page 1 and unticks select-all, because the reply replaces the
     * whole list.
     */
    void getData(boolean isRefrech) {
        if (isRefrech) {
            pageIndex = 1;
            cb_isqx.setChecked(false);
        }
        mPresenter.getMyCollectionList(isRefrech, pageIndex);
    }

    private int totalPage;

    /**
     * Backing list for the adapter; replaced wholesale on refresh and appended to on load-more.
     */
    List<MyCollectionResponse.CollectBean> collectBeanList = new ArrayList<>();
    /**
     * A refresh with data replaces the list and totalPage, and a null response changes no data but
     * undoes the page increment of a failed load-more. Any other response adopts the server's
     * total and page number and appends its items. The list view is then hidden when empty, and
     * the matching refresh or load-more spinner is finished with state 0.
     */
    @Override
    public void getMyCollectionList(boolean isRefrech, MyCollectionResponse response) {
        try {
            if (isRefrech || response == null) {
                if (response != null) {
                    collectBeanList = response.getCollect();
                    totalPage = response.getTotal_page();
                } else if (!isRefrech && pageIndex > 1) {
                    pageIndex--;
                }
            } else {
                totalPage = response.getTotal_page();
                // The server's page number replaces the local counter so the two cannot drift
                // apart.
                pageIndex = StringUtils.toInt(response.getP());
                if (!ListUtils.isEmpty(response.getCollect())) {
                    collectBeanList.addAll(response.getCollect());
                }
            }
            if (ListUtils.isEmpty(collectBeanList)) {
                listView.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.VISIBLE);
                myCollectionAdapter.updateData(collectBeanList);
            }
            if (isRefrech) {
                if (refreshLayout != null) {
                    refreshLayout.refreshFinish(0);
                }
            } else {
                if (refreshLayout != null) {
                    refreshLayout.loadmoreFinish(0);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Passes the whole order response on, as a serializable extra, to the order confirmation
     * screen.
     */
    @Override
    public void confirmOrderSuccess(ConfirmOrderResponse response) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_order_info_bean", response);
            readyGo(ConfirmOrderActivity.class, bundle);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Resets edit mode directly instead of going through the menu listener: the flag, adapter,
     * title and bar are set, then a refresh reloads from page 1 so deleted items disappear.
     */
    @Override
    public void deleteCollectionSuccess() {
        showMessage("删除成功");
        isEdit = false;
        myCollectionAdapter.upCheck(false);
        mToolbar.getMenu().getItem(0).setTitle("编辑");
        all_choose_layout.setVisibility(View.GONE);
        getData(true);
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

    /**
     * Set in initViewsAndEvents to the same view as ll_edit.
     */
    RelativeLayout all_choose_layout;

    @OnClick({R.id.act_my_collection_ll_quanxuan,
            R.id.act_my_collection_tv_delete_cart})
    void click(View view) {
        switch (view.getId()) {
            case R.id.act_my_collection_ll_quanxuan:
                if (ListUtils.isEmpty(collectBeanList)) {
                    return;
                }
                // The box is read before it is flipped so every bean gets the new state; with the
                // box unticked, the box and all beans become ticked.
                boolean ischeck = cb_isqx.isChecked();
                cb_isqx.setChecked(!ischeck);
                for (int i = 0; i < collectBeanList.size(); i++) {
                    collectBeanList.get(i).setCheck(!ischeck);
                }
                myCollectionAdapter.updateData(collectBeanList);
                break;
            case R.id.act_my_collection_tv_delete_cart:
                // Only an empty list is rejected here; the ticks are checked per bean below.
                if (ListUtils.isEmpty(collectBeanList)) {
                    ToastUtils.showToast("当前没有选择要删除的");
                    return;
                }
                List<String> collectionIdList = new ArrayList<>();
                for (int i = 0; i < collectBeanList.size(); i++) {
                    MyCollectionResponse.CollectBean bean = collectBeanList.get(i);
                    // A null entry is skipped and the scan carries on.
                    if (bean == null) {
                        continue;
                    }
                    if (bean.isCheck()) {
                        // Ids are sent as strings; concatenating with an empty string converts
                        // whatever type getGoods_id returns.
                        collectionIdList.add(bean.getGoods_id() + "");
                    }
                }
                mPresenter.deleteCollection(collectionIdList, 0);
                break;
        }
    }
}
