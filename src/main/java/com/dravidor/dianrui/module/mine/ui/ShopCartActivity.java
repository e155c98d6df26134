/*
 * Shows the shopping cart as a list of shops, each holding goods. The user can select goods by
 * shop or all at once, change quantities, and send the selection to checkout, favorites or
 * deletion through the presenter. initViewsAndEvents asks the presenter for the cart, and
 * getShoppingCartListSuccess stores the result in shopCartList, which every later handler changes
 * in place. Selection lives in the response objects' is_checked flags ("1"/"0" strings on goods,
 * 1/0 ints on shops), and ShopCartEvent posts from EventBus arrive in clickResponse. After each
 * change dataRefresh hands the list to the adapter and countTotalMoney rewrites the price and
 * count labels.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.common.event.ShopCartEvent;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.model.response.GoodsCollectResponse;
import com.dravidor.dianrui.model.response.ShoppingCartResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.main.ui.MainActivity;
import com.dravidor.dianrui.module.mine.adapter.ShoppingCarAdapter;
import com.dravidor.dianrui.module.mine.contract.ShopCartContract;
import com.dravidor.dianrui.module.mine.presenter.ShopCartPresenter;
import com.dravidor.dianrui.module.order.ui.ConfirmOrderActivity;
import com.dravidor.dianrui.util.MyUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter is injected into the base class through initInjector, and the view callbacks below
 * receive its results.
 */
public class ShopCartActivity extends BaseActivity<ShopCartPresenter> implements ShopCartContract.View {

    @BindView(R.id.act_shop_cart_listview)
    ListView listView;

    @BindView(R.id.act_shop_cart_ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.act_shop_cart_ll_subimit)
    LinearLayout ll_subimit;

    /**
     * These two fields are looked up with the same ids as ll_edit and ll_subimit, so each pair
     * points at the same views.
     */
    LinearLayout shoppingcartingLayout;
    LinearLayout submitLayout;

    @BindView(R.id.act_shop_cart_tv_go_settlement)
    TextView tv_go_settlement;
    @BindView(R.id.act_shop_cart_tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.act_shop_cart_cb_isqx)
    CheckBox cb_isqx;
    //无数据
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.layout_no_shop_card_tv_rush_buy)
    TextView tv_rush_buy;

    /**
     * True means the settlement footer (ll_subimit) is showing and the menu reads "编辑". False
     * means the edit footer is showing. In the true state the event handlers clear other shops'
     * selections, so goods from only one shop can be selected at a time.
     */
    boolean isEdit = true;


    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * Holds the list from the last successful load and stays null until then. The adapter shows
     * these same objects, so flag changes made here appear on the next dataRefresh.
     */
    private List<ShoppingCartResponse> shopCartList;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_shop_cart;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        try {
            setActionBarTitle("购物车");
            // The guard skips a second registration, which EventBus would reject with an
            // exception. onDestroy undoes this registration.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            shoppingcartingLayout = (LinearLayout) findViewById(R.id.act_shop_cart_ll_edit);
            submitLayout = (LinearLayout) findViewById(R.id.act_shop_cart_ll_subimit);
            ll_edit.setVisibility(View.GONE);
            shoppingCarAdapter = new ShoppingCarAdapter(this);
            listView.setAdapter(shoppingCarAdapter);
            // Menu item 0 is used as the edit toggle, and its title is overwritten to match the
            // current mode.
            mToolbar.inflateMenu(R.menu.addtion);
            mToolbar.getMenu().getItem(0).setTitle("编辑");
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (mToolbar.getMenu().getItem(0) == item) {
                        // Flipping to true leaves edit mode: the adapter gets finalShopCartList,
                        // every selection is cleared, and the totals are recomputed, so the
                        // settlement footer starts from zero.
                        isEdit = !isEdit;
                        if (isEdit) {
                            mToolbar.getMenu().getItem(0).setTitle("编辑");
                            ll_edit.setVisibility(View.GONE);
                            ll_subimit.setVisibility(View.VISIBLE);
                            shoppingCarAdapter.updateData(finalShopCartList);
                            goodsAllCancel();
                            countTotalMoney();
                        } else {
                            mToolbar.getMenu().getItem(0).setTitle("取消");
                            ll_edit.setVisibility(View.VISIBLE);
                            ll_subimit.setVisibility(View.GONE);
                        }
                        return true;
                    }

                    return false;
                }
            });
            // The answer comes back through getShoppingCartListSuccess.
            mPresenter.getShoppingCartList();

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    /**
     * Each successful load appends to this list. Because addAll copies references, its elements
     * are the same objects as those in shopCartList and share their flags.
     */
    private List<ShoppingCartResponse> finalShopCartList = new ArrayList<>();

    @Override
    public void getShoppingCartListSuccess(List<ShoppingCartResponse> responseList) {
        try {
            LogUtils.e("responseList  == size == " + (responseList == null ? 0 : responseList.size()));
            if (responseList != null)
                finalShopCartList.addAll(responseList);
            mToolbar.getMenu().getItem(0).setTitle("编辑");
            shoppingcartingLayout.setVisibility(View.GONE);
            submitLayout.setVisibility(View.VISIBLE);
            this.shopCartList = responseList;
            if (ListUtils.isEmpty(shopCartList)) {
                ll_no_data.setVisibility(View.VISIBLE);

            } else {
                ll_no_data.setVisibility(View.GONE);
            }
            dataRefresh();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @OnClick({R.id.act_shop_cart_tv_go_settlement,
            R.id.act_shop_cart_tv_add_collection, R.id.act_shop_cart_tv_delete_cart, R.id.act_shop_cart_ll_quanxuan, R.id.layout_no_shop_card_tv_rush_buy})
    void click(View view) {
        List<ShoppingCartResponse.DataBean> selectedList = new ArrayList<>();
        try {
            if (!ListUtils.isEmpty(shopCartList)) {
                for (int i = 0; i < shopCartList.size(); i++) {
                    ShoppingCartResponse shopCartResponse = shopCartList.get(i);
                    if (shopCartResponse != null && !ListUtils.isEmpty(shopCartResponse.getData())) {
                        List<ShoppingCartResponse.DataBean> data = shopCartResponse.getData();
                        if (data != null)
                            for (int j = 0; j < data.size(); j++) {
                                ShoppingCartResponse.DataBean dataBean = data.get(j);
                                // Writing the comparison this way round means a null flag counts
                                // as unselected instead of throwing.
                                if ("1".equals(dataBean.getIs_checked()))
                                    selectedList.add(dataBean);
                            }

                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        switch (view.getId()) {
            case R.id.act_shop_cart_tv_go_settlement:
                if (ListUtils.isEmpty(selectedList)) {
                    ToastUtils.showToast("您没选择商品");
                    return;
                }
                // On success the presenter's reply arrives in confirmOrderSuccess.
                mPresenter.confirmOrder(selectedList);

                break;
            case R.id.act_shop_cart_tv_add_collection:

                if (ListUtils.isEmpty(selectedList)) {
                    ToastUtils.showToast("当前没有选择要收藏的商品");
                    return;
                }
                // Only the goods ids are sent for favoriting, while delete gets the full selected
                // beans.
                List<Integer> idList = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    idList.add(selectedList.get(i).getId());
                }
                mPresenter.collectionCart(idList, 1);
                break;

            case R.id.act_shop_cart_tv_delete_cart:
                if (ListUtils.isEmpty(selectedList)) {
                    ToastUtils.showToast("当前没有选择要删除的商品");
                    return;
                }
                mPresenter.deleteCart(selectedList);

                break;
            case R.id.act_shop_cart_ll_quanxuan:
                try {
                    // The select-all row flips the checkbox itself, then copies the new state down
                    // to every shop and good. For example, going from unchecked to checked sets
                    // every shop to 1 and every good to "1", so countTotalMoney then counts the
                    // whole cart.
                    boolean isQuanxuan = cb_isqx.isChecked();
                    cb_isqx.setChecked(!isQuanxuan);
                    LogUtils.e("全选 ===  " + cb_isqx.isChecked());
                    for (int i = 0; i < shopCartList.size(); i++) {
                        ShoppingCartResponse shopCartResponse = shopCartList.get(i);
                        List<ShoppingCartResponse.DataBean> data = shopCartResponse.getData();
                        if (cb_isqx.isChecked())
                            shopCartResponse.setIs_checked(1);
                        else
                            shopCartResponse.setIs_checked(0);
                        for (int j = 0; j < data.size(); j++) {
                            if (cb_isqx.isChecked())
                                data.get(j).setIs_checked("1");
                            else
                                data.get(j).setIs_checked("0");
                        }
                    }
                    dataRefresh();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                break;
            case R.id.layout_no_shop_card_tv_rush_buy:
                // The event is posted before the screen change, so MainActivity can react once it
                // is shown.
                EventBus.getDefault().post(new CommonEvent("cart_to_main"));//通知Main 显示在Main页面
                readyGoThenKill(MainActivity.class);
                break;
        }
    }

    /**
     * Unchecks select-all and clears every shop and goods flag, then refreshes. It runs when edit
     * mode is left, so a selection made while editing does not carry into settlement.
     */
    private void goodsAllCancel() {
        try {
            cb_isqx.setChecked(false);
            for (int i = 0; i < shopCartList.size(); i++) {
                ShoppingCartResponse shopCartResponse = shopCartList.get(i);
                List<ShoppingCartResponse.DataBean> data = shopCartResponse.getData();
                shopCartResponse.setIs_checked(0);
                for (int j = 0; j < data.size(); j++) {
                    data.get(j).setIs_checked("0");
                }
            }
            dataRefresh();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @Override
    public void confirmOrderSuccess(ConfirmOrderResponse orderResponse) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_order_info_bean", orderResponse);
            readyGo(ConfirmOrderActivity.class, bundle);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @Override
    public void goodsCollectSuccess(GoodsCollectResponse response) {
        try {
            if (response.getCode() == 1)
                ToastUtils.showToast("收藏成功");
            else
                ToastUtils.showToast("取消成功");
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @Subscribe
    public void clickResponse(ShopCartEvent event) {
        LogUtils.e("------  ------  ------  购物车事件响应类型 == " + event.type);
        if (event != null)
            switch (event.type) {
                case 101:    //点击店铺
                    try {
                        if (!ListUtils.isEmpty(shopCartList))
                            for (int i = 0; i < shopCartList.size(); i++) {
                                // In settlement mode every shop and good is cleared first, so
                                // ticking one shop drops any selection in the others. In edit mode
                                // the other shops keep their flags.
                                if (isEdit) {
                                    ShoppingCartResponse shopCartResponse = shopCartList.get(i);
                                    shopCartResponse.setIs_checked(0);
                                    for (int j = 0; j < shopCartResponse.getData().size(); j++) {
                                        shopCartResponse.getData().get(j).setIs_checked("0");
                                    }
                                }
                            }
                        // The clicked shop and all its goods take the event's checked state.
                        ShoppingCartResponse shopCartResponse = shopCartList.get(event.cartPosition);

                        if (shopCartResponse != null) {
                            if (event.isCheck)
                                shopCartResponse.setIs_checked(1);
                            else {
                                shopCartResponse.setIs_checked(0);
                            }
                            for (int j = 0; j < shopCartResponse.getData().size(); j++) {
                                if (event.isCheck)
                                    shopCartResponse.getData().get(j).setIs_checked("1");
                                else shopCartResponse.getData().get(j).setIs_checked("0");
                            }
                        }
                        dataRefresh();
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }

                    break;
                case 102: //点击商品
                    try {
                        // In settlement mode every shop flag is reset, and the goods of shops
                        // other than the clicked one are cleared. The clicked shop's goods keep
                        // their flags.
                        if (!ListUtils.isEmpty(shopCartList)) {
                            for (int i = 0; i < shopCartList.size(); i++) {
                                if (isEdit)
                                    shopCartList.get(i).setIs_checked(0);
                            }
                            int index = -1;
                            for (int i = 0; i < shopCartList.size(); i++) {
                                ShoppingCartResponse shopCartResponse = shopCartList.get(i);
                                if (shopCartResponse != null) {
                                    // Shops are matched by id rather than position, so the last
                                    // shop whose id matches is the one changed.
                                    if (event.shop_id == shopCartResponse.getShop_id())
                                        index = i;
                                    else {
                                        if (isEdit)
                                            for (int j = 0; j < shopCartResponse.getData().size(); j++) {
                                                shopCartResponse.getData().get(j).setIs_checked("0");
                                            }
                                    }
                                }
                            }

                            if (index != -1) {
                                // Ticking a good always marks its shop as checked.
                                if (event.isCheck) {
                                    shopCartList.get(index).setIs_checked(1);
                                    shopCartList.get(index).getData().get(event.cartPosition).setIs_checked("1");
                                } else {
                                    shopCartList.get(index).getData().get(event.cartPosition).setIs_checked("0");

                                    List<ShoppingCartResponse.DataBean> data = shopCartList.get(index).getData();
                                    // After a good is unticked, the shop stays checked only while
                                    // any of its goods is still "1". For example, with goods A and
                                    // B both "1", unticking B leaves A, so the shop stays 1.
                                    // Unticking A as well sets the shop to 0.
                                    int is_checked = 0;
                                    for (int i = 0; i < data.size(); i++) {
                                        ShoppingCartResponse.DataBean dataBean = data.get(i);
                                        if ("1".equals(dataBean.getIs_checked()))
                                            is_checked = 1;
                                    }
                                    shopCartList.get(index).setIs_checked(is_checked);
                                }
                            }
                        }

                        dataRefresh();
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }

                    break;
                case 103:
                    try {
                        changeGoodsNum(event, true);
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                    break;
                case 104:
                    try {
                        changeGoodsNum(event, false);
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                    break;
            }
    }

    /**
     * The count carried by the event is changed, then written to the good at cartPosition in the
     * shop with the matching shop_id. Minus stops at 1: a count of 1 stays 1, and 3 becomes 2.
     * Plus has no upper limit, so 3 becomes 4. Only the totals are recomputed here; the adapter is
     * not refreshed.
     */
    private void changeGoodsNum(ShopCartEvent event, boolean isAdd) {
        for (int i = 0; i < shopCartList.size(); i++) {
            if (event.shop_id == shopCartList.get(i).getShop_id()) {
                ShoppingCartResponse cartResponse = shopCartList.get(i);
                if (isAdd)
                    event.goodsNum++;
                else if (event.goodsNum > 1) event.goodsNum--;
                cartResponse.getData().get(event.cartPosition).setNum(event.goodsNum);
            }
        }
        countTotalMoney();
    }

    /**
     * The adapter is updated before the labels are recomputed, and both read the same
     * shopCartList.
     */
    private void dataRefresh() {
        shoppingCarAdapter.updateData(shopCartList);
        countTotalMoney();
    }

    /**
     * Sums price × num over goods flagged "1", parsing the price string with StringUtils.toFloat.
     * The count is the number of selected goods lines, not units. For example, a line at "12.50"
     * with num 2 plus a line at "3" with num 1 gives "¥ 28.00" and "去结算(2)". With nothing
     * selected, or a null list, the labels show a zero total and a count of 0.
     */
    private void countTotalMoney() {
        try {
            float totalPrice = 0;  //总价
            int goodsNum = 0;   //总个数
            if (!ListUtils.isEmpty(shopCartList))
                for (int i = 0; i < shopCartList.size(); i++) {
                    ShoppingCartResponse shopCartResponse = shopCartList.get(i);
                    if (shopCartResponse != null && !ListUtils.isEmpty(shopCartResponse.getData())) {
                        List<ShoppingCartResponse.DataBean> data = shopCartResponse.getData();
                        for (int j = 0; j < data.size(); j++) {
                            ShoppingCartResponse.DataBean dataBean = data.get(j);
                            if ("1".equals(dataBean.getIs_checked())) {
                                String goodsPrice = dataBean.getPrice();
                                int goodsNumTemp = dataBean.getNum();
                                float itemTotal = StringUtils.toFloat(goodsPrice) * goodsNumTemp;
                                totalPrice += itemTotal;
                                goodsNum += 1;
                            }
                        }
                    }
                }
            tv_total_price.setText("¥ " + MyUtil.formatBy2Scale(totalPrice, 2));
            tv_go_settlement.setText("去结算(" + goodsNum + ")");
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initViewsAndEvents, so events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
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
