/*
 * Shows one tab of the user's purchase or sale orders as a paged, pull-to-refresh list and turns
 * each list item's actions into presenter calls. getOrderData picks the presenter request from
 * MyOrderActivity's order type and its static fragemntPosition. getOrderListSuccess merges each
 * returned page into mOrderList, takes pageIndex and totalPage from the response and ends the
 * refresh or load-more gesture. isRefresh and pageIndex are shared by the gesture listener, the
 * EventBus tab handler and the response callbacks, so a refresh must reset pageIndex before its
 * request goes out. Confirming receipt takes two steps: the password typed into pwdView goes to
 * matchPayPsw, and only matchPayPswSuccess sends confirmShouhuo with the stored orderIds.
 */
package com.dravidor.dianrui.module.order.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.OrderCheckFragmentEvent;
import com.dravidor.dianrui.common.event.RedDotData;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.dialog.CommonDialog;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.CommonCodeResponse;
import com.dravidor.dianrui.model.response.OrderExpressResponse;
import com.dravidor.dianrui.model.response.OrderListResponse;
import com.dravidor.dianrui.module.base.ui.BaseFragment;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.mywallet.ui.EditPayPswActivity;
import com.dravidor.dianrui.module.order.adapter.OrderListAdapter;
import com.dravidor.dianrui.module.order.contract.MyOrderContract;
import com.dravidor.dianrui.module.order.presenter.MyOrderPresenter;
import com.dravidor.dianrui.module.order.view.EditPriceDialog;
import com.dravidor.dianrui.module.order.view.LogisticsDialog;
import com.dravidor.dianrui.module.order.view.PasswordView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderFragmnet extends BaseFragment<MyOrderPresenter> implements MyOrderContract.View {


    /**
     * Created in initViewsAndEvents; each successful list response hands it the whole of
     * mOrderList, not just the new page.
     */
    private OrderListAdapter adapter;
    private int curr = 1;

    /**
     * True while a pull-down refresh is in flight; the next list response uses it to clear
     * mOrderList, freshFnish uses it to pick the finish code, and it is reset after the response.
     */
    private boolean isRefresh = false;
    /**
     * Page count reported by the server. It starts at 1, so a load-more gesture before any
     * response finishes at once instead of asking for page 2.
     */
    private int totalPage = 1;
    /**
     * 1-based page to request next; reset to 1 on refresh and replaced by the server's page number
     * after each response.
     */
    int pageIndex = 1;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.lv_one)
    PullableListView plv_order_list;

    @BindView(R.id.pull_to_refresh_layout)
    PullToRefreshLayout pull_to_refresh_layout;
    /**
     * Inline password entry for confirming receipt; shown when a password is expected and hidden
     * on a match or on dismiss.
     */
    @BindView(R.id.act_submit_order_new_vpwd_views)
    PasswordView pwdView;
    /**
     * Guards the first request, so running initViewsAndEvents again on the same instance does not
     * load page 1 again.
     */
    boolean isFist = true;
    /**
     * Orders accumulated across the loaded pages and passed to the adapter through updateData.
     */
    List<OrderListResponse.OrderBean> mOrderList = new ArrayList<>();


    @Override
    protected void initInjector() {
        // Fills mPresenter through the fragment component; getOrderData checks mPresenter for
        // null, so a request made before injection is dropped rather than failing.
        mFragmentComponent.inject(this);
    }


    /**
     * Only the type string is stored in the arguments; position is written to the log and not
     * kept.
     */
    public static MyOrderFragmnet newInstance(String fragmentType, int position) {
        MyOrderFragmnet fragmnet = new MyOrderFragmnet();
        Bundle bundle = new Bundle();
        bundle.putString("fragmentType", fragmentType);
        LogUtils.e("MyOrderFragmnet  ---- position == " + position);
        fragmnet.setArguments(bundle);
        return fragmnet;
    }


    /**
     * 订单列表
     */
    @Override
    protected void initViewsAndEvents() {
        // The check stops a second call from registering twice, which EventBus rejects by
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Enables the load-more gesture alongside pull-down refresh.
        pull_to_refresh_layout.setCanPullUp(true);

        pull_to_refresh_layout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = true;
                // getOrderData(true) resets pageIndex to 1 before it asks for data.
                getOrderData(true);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                try {
                    // Example: with pageIndex 3 and totalPage 3 the gesture ends with code 2 and
                    // no request is sent; with pageIndex 2 it moves to page 3 and appends that
                    // page.
                    if (pageIndex >= totalPage) {
                        pullToRefreshLayout.loadmoreFinish(2);
                    } else {
                        pageIndex++;
                        getOrderData(false);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });

        // 初始化数据
        adapter = new OrderListAdapter(getActivity());
        plv_order_list.setAdapter(adapter);

        adapter.setOrderListItemClickLinsenter(new OrderListAdapter.OnOrderListItemClickLinsenter() {
            @Override
            public void cancelOrder(int position, int orderId) {
                // Only the positive button sends the cancel request, with the order id passed as a
                // string.
                CommonDialog.show(getActivity(), "提示", "你确定要取消该订单吗？", "是", "否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                mPresenter.cancelOrder(orderId + "");
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
            }

            @Override
            public void deleteOrder(int position, int orderId) {
                CommonDialog.show(getActivity(), "提示", "你确定要删除该订单吗？", "是", "否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // The delete call depends on the activity's order type: 1 deletes
                                // from purchase records, 2 from sale records, and any other value
                                // only closes the dialog.
                                if (MyOrderActivity.getOrderType() == 1) {
                                    mPresenter.deleteExpend(orderId + "");
                                } else if (MyOrderActivity.getOrderType() == 2) {
                                    mPresenter.delIncome(orderId + "");
                                }
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
            }

            @Override
            public void confirmShouhuo(final int orderId) {

                pwdView.setVisibility(View.VISIBLE);

                // The listener captures this orderId and copies it to orderIds when input
                // finishes, so matchPayPswSuccess knows which order to confirm.
                pwdView.setOnFinishInput(new PasswordView.OnPasswordInputFinish() {
                    @Override
                    public void inputFinish() {
                        String strPassword = pwdView.getStrPassword();
                        LogUtils.e("strPassword == ******");
                        showLoading(null);
                        mPresenter.matchPayPsw(strPassword);
                        // orderIds is assigned just after the match request is sent;
                        // matchPayPswSuccess reads it when the result arrives.
                        orderIds = orderId;

                    }

                    @Override
                    public void outfo() {

                        pwdView.setVisibility(View.GONE);
                    }

                    @Override
                    public void forgetPwd() {
                        Bundle bundle = new Bundle();
                        // Opens EditPayPswActivity with type 2, the value the forget link in
                        // payPswExistenceSuccess also uses; code 0 there uses type 3 instead.
                        bundle.putInt("type", 2);
                        readyGo(EditPayPswActivity.class, bundle);

                    }
                });

            }

            @Override
            public void confirmFahuo(final int orderId) {

                // The courier list is fetched once: the first ship action requests it,
                // getOrderExpressSuccess caches it and opens the dialog, and later ship actions
                // reuse the cached list.
                if (ListUtils.isEmpty(orderExpressList)) {
                    mPresenter.getOrderExpress(orderId);

                } else {
                    showLogisticsDialog(orderId);
                }

            }

            @Override
            public void eidtPrice(final int orderId, String price, final String shopId,
                                  final String memberId, final String type) {
                // The price dialog is created once and reused; a new confirm listener is set on
                // each open so the captured order, shop, member and type belong to the current
                // item.
                if (editPriceDialog == null) {
                    editPriceDialog = new EditPriceDialog(getActivity());
                }
                editPriceDialog.show();
                LogUtils.e("price == " + price);
                editPriceDialog.setData(price);
                editPriceDialog.setOnConfirmLisenter(new EditPriceDialog.OnConfirmLisenter() {
                    @Override
                    public void confirm(String yunfei) {
                        LogUtils.e("yunfei == " + yunfei);
                        mPresenter.editFreight(orderId + "", yunfei, shopId, memberId, type);
                    }
                });
            }

            @Override
            public void hintMessage(int type, String content, String receiver, String sender) {
                // Maps the item's type to the presenter's message code: type 2 sends "3", type 3
                // sends "1", and any other type sends nothing.
                if (type == 2) {
                    mPresenter.pushMessage(content, receiver, sender, "3");

                } else if (type == 3) {
                    mPresenter.pushMessage(content, receiver, sender, "1");

                }
            }

            @Override
            public void lookWuliu(int orderId) {
                Bundle bundle = new Bundle();
                bundle.putString("key_title", "物流信息");
                // Opens the tracking page in WebViewActivity with the order id added as a query
                // parameter.
                bundle.putString("key_url", "http://express.shop.example/index.php/home/express/index?order_id=" + orderId);
                readyGo(WebViewActivity.class, bundle);
            }

            @Override
            public void sellReturnGoods(int orderId,int expressId) {
                Bundle bundle = new Bundle();
                bundle.putString("key_title", "订单详情");
                // Return-goods page; the order id and express id go in the query string.
                bundle.putString("key_url", "http://m.mall.example/h5/html/mdtk2.html?order=" + orderId + "&exid="+expressId);
                readyGo(WebViewActivity.class, bundle);

            }

            @Override
            public void sellReturnPrice(int orderId,int expressId) {
                Bundle bundle = new Bundle();
                bundle.putString("key_title", "订单详情");
                // This refund page also carries the logged-in user id from DataManager.
                bundle.putString("key_url", "http://m.mall.example/h5/html/mdtk1.html?order=" + orderId + "&uid=" + DataManager.getInstance().getUserId() + "&exid="+expressId);

                readyGo(WebViewActivity.class, bundle);
            }


        });
        //请求
        if (isFist) {
            // The first load asks for page 1 without marking a refresh; later tab changes go
            // through onPageSelected.
            getOrderData(false);
            isFist = false;
        }

    }

    /**
     * Order waiting for receipt confirmation; set when password input finishes and read by
     * matchPayPswSuccess.
     */
    int orderIds;

    /**
     * 订单列表返回
     */
    @Override
    public void getOrderListSuccess(boolean success, OrderListResponse response) {
        // A null response shows the empty view and still ends the gesture below.
        if (response != null) {
            LogUtils.e("-----------------  订单数量   ===" + (response.getOrder() == null ? 0 : response.getOrder().size()));
            List<OrderListResponse.OrderBean> order = response.getOrder();
            List<String> count_num = response.getCount_num();
            // The per-status counts go to subscribers as a RedDotData event on every non-null
            // response, even when the page has no orders.
            EventBus.getDefault().post(new RedDotData(count_num));
            if (!ListUtils.isEmpty(order)) {
                // The list is cleared only when new orders arrived and this is a refresh or page
                // 1, so an empty refresh leaves the old orders in mOrderList.
                if (isRefresh||pageIndex==1) {
                    mOrderList.clear();
                }

                mOrderList.addAll(order);
            }
            // The server's page number replaces the local one. Example: if load-more asked for
            // page 3 and the response says p is 3, pageIndex stays 3 and the next load-more
            // compares 3 with total_page.
            pageIndex = StringUtils.toInt(response.getP());
            totalPage = response.getTotal_page();
            // Visibility is decided by this page alone: an empty page hides the list and shows
            // ll_no_data even when earlier pages are in mOrderList.
            if (ListUtils.isEmpty(order)) {
                setViewIsShow(View.GONE, View.VISIBLE);
            } else {
                setViewIsShow(View.VISIBLE, View.GONE);
            }
            adapter.updateData(mOrderList);
        } else {
            setViewIsShow(View.GONE, View.VISIBLE);
        }
        // freshFnish reads isRefresh, so it must run before isRefresh is reset.
        freshFnish();
        isRefresh = false;

    }

    /**
     * 获取是否有支付密码
     */
    @Override
    public void payPswExistenceSuccess(CommonCodeResponse response) {
        // Code 0 opens the set-password screen with type 3, code 1 shows the password view, and
        // any other code or a null response does nothing.
        if (response != null) {
            int code = response.getCode();
            LogUtils.e("----------------------------    code =" + code);
            if (code == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                readyGo(EditPayPswActivity.class, bundle);
            } else if (code == 1) {
                pwdView.setVisibility(View.VISIBLE);

                pwdView.setOnFinishInput(new PasswordView.OnPasswordInputFinish() {
                    @Override
                    public void inputFinish() {
                        String strPassword = pwdView.getStrPassword();
                        LogUtils.e("strPassword == ******");
                        // This listener does not set orderIds, so a later match confirms whichever
                        // order id was stored last.
                        mPresenter.matchPayPsw(strPassword);

                    }

                    @Override
                    public void outfo() {

                        pwdView.setVisibility(View.GONE);
                    }

                    @Override
                    public void forgetPwd() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        readyGo(EditPayPswActivity.class, bundle);

                    }
                });
            }
        }
    }

    /**
     * 检查密码是否正确
     */
    @Override
    public void matchPayPswSuccess(CommonCodeResponse response) {
        // Any non-null response counts as a match: the view is hidden and confirmShouhuo is sent
        // for orderIds. A null response shows a wrong-password toast and clears the entered
        // digits.
        if (response != null) {
            pwdView.setVisibility(View.GONE);

            mPresenter.confirmShouhuo(orderIds + "");
        } else {
            ToastUtils.showToast("密码错误");
            pwdView.cleanPsw();
        }
    }

    /**
     * Writes the new tab position to MyOrderActivity's static field before getOrderData reads it,
     * then reloads page 1 as a refresh.
     */
    @Subscribe
    public synchronized void onPageSelected(OrderCheckFragmentEvent event) {
        if (event != null) {
            MyOrderActivity.fragemntPosition = event.getType();
            LogUtils.e("fragemntPosition ==" + MyOrderActivity.fragemntPosition);
            getOrderData(true);
        }
    }

    /**
     * The parameter shadows the field: true resets pageIndex to 1 and sets the field, while false
     * leaves both alone so load-more keeps its incremented page.
     */
    private void getOrderData(boolean isRefresh) {

        if (isRefresh) {
            pageIndex = 1;
            this.isRefresh = isRefresh;
        }
        if (mPresenter != null) {
            // Tab positions map to status codes 0→0, 1→1, 2→5 and 3→2, and position 4 asks for the
            // return list with 1 for purchases and 2 for sales. For example, a sale list on tab 2
            // calls getOrderListSale with status 5. Positions outside 0–4, or an order type other
            // than 1 or 2, send no request.
            if (MyOrderActivity.getOrderType() == 1) {
                //purchase--购买商品记录
                switch (MyOrderActivity.fragemntPosition) {
                    case 0:
                        mPresenter.getOrderListBuy(isRefresh, 0, pageIndex);
                        break;
                    case 1:
                        mPresenter.getOrderListBuy(isRefresh, 1, pageIndex);
                        break;
                    case 2:
                        mPresenter.getOrderListBuy(isRefresh, 5, pageIndex);
                        break;
                    case 3:
                        mPresenter.getOrderListBuy(isRefresh, 2, pageIndex);
                        break;
                    case 4:
                        mPresenter.getOrderListTuihuo(isRefresh, 1, pageIndex);
                        break;
                }

            } else if (MyOrderActivity.getOrderType() == 2) {

                //sell--出售商品记录
                switch (MyOrderActivity.fragemntPosition) {
                    case 0:
                        mPresenter.getOrderListSale(isRefresh, 0, pageIndex);
                        break;
                    case 1:
                        mPresenter.getOrderListSale(isRefresh, 1, pageIndex);
                        break;
                    case 2:
                        mPresenter.getOrderListSale(isRefresh, 5, pageIndex);
                        break;
                    case 3:
                        mPresenter.getOrderListSale(isRefresh, 2, pageIndex);
                        break;
                    case 4:
                        mPresenter.getOrderListTuihuo(isRefresh, 2, pageIndex);
                        break;
                }
            }
        }
    }


    @Override
    public void deleteOrderSuccess() {

    }

    /**
     * Ends the gesture with code 0 after a refresh and 1 otherwise; any exception from the layout
     * is logged instead of thrown.
     */
    public void freshFnish() {
        try {
            if (isRefresh) {
                pull_to_refresh_layout.loadmoreFinish(0);
            } else {
                pull_to_refresh_layout.loadmoreFinish(1);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 设置控件显示情况
     *
     * @param listVisibility
     * @param emptyVisibility
     */
    private void setViewIsShow(int listVisibility, int emptyVisibility) {
        // Any exception from the views is logged and not rethrown.
        try {
            pull_to_refresh_layout.setVisibility(listVisibility);
            ll_no_data.setVisibility(emptyVisibility);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Courier list cached by getOrderExpressSuccess; null until the first ship action's request
     * returns.
     */
    private List<OrderExpressResponse> orderExpressList;

    @Override
    public void getOrderExpressSuccess(List<OrderExpressResponse> orderExpressList, int orderId) {
        // Caches the list for later ship actions, then opens the dialog for the order id that was
        // requested.
        this.orderExpressList = orderExpressList;
        showLogisticsDialog(orderId);
    }

    private LogisticsDialog logisticsDialog;

    private void showLogisticsDialog(final int orderId) {
        try {
            // The dialog is created once and reused; setData and a new listener on each show bind
            // it to the current order.
            if (logisticsDialog == null) {
                logisticsDialog = new LogisticsDialog(getActivity());
            }
            logisticsDialog.show();
            logisticsDialog.setData(orderExpressList);
            logisticsDialog.setOnConfirmLisenter(new LogisticsDialog.OnConfirmLisenter() {
                @Override
                public void confirm(String wuliu, OrderExpressResponse response) {
                    // Sends the chosen courier's express id and the entered tracking text, along
                    // with the order id, as strings.
                    mPresenter.confirmFahuo(orderId + "", response.getExpress_id() + "", wuliu);
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Created on the first price edit and reused after that.
     */
    private EditPriceDialog editPriceDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored; the base wait dialog is shown instead.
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
