/*
 * Shows a shopping cart as one row per shop, each row holding a checkbox, the shop name and a
 * nested list of that shop's goods fed by its own CartGoodsAdapter. The owner passes the whole
 * cart through updateData, which replaces the list and redraws. getCount reads that list, and
 * getView reuses a row's ViewHolder through the view tag before binding the position. Ticking a
 * shop's checkbox does not change the data itself; it posts a ShopCartEvent on the default
 * EventBus so that a subscriber can update the selection and refresh.
 */
package com.dravidor.dianrui.module.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.ShopCartEvent;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.NOScrollListView;
import com.dravidor.dianrui.model.response.ShoppingCartResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCarAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, and null until updateData is first called.
     */
    private List<ShoppingCartResponse> data;
    private Context context;


    public ShoppingCarAdapter(Context context) {

        this.context = context;
    }

    /**
     * Pass the full cart each time, because the previous list is dropped rather than merged.
     */
    public void updateData(List<ShoppingCartResponse> list) {
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so no row is drawn before data arrives.
        if (!ListUtils.isEmpty(data)) {
            return data.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHoder;
        // A new holder inflates its own layout in its field initialisers, so its root becomes the
        // row view and is tagged so the holder can be reused.
        if (view == null) {
            viewHoder = new ViewHolder();
            view = viewHoder.mRootView;
            view.setTag(viewHoder);
        } else {
            viewHoder = (ViewHolder) view.getTag();
        }
        viewHoder.setData(i);
        return view;
    }


    class ViewHolder {
        View mRootView = View.inflate(context, R.layout.item_shopping_cart, null);
        private final TextView tv_shop_name = (TextView) mRootView.findViewById(R.id.item_shopping_cart_tv_shop_name);
        private final CheckBox checkbox = (CheckBox) mRootView.findViewById(R.id.item_shopping_cart_checkbox);
        private final ListView listView = (NOScrollListView) mRootView.findViewById(R.id.item_shopping_cart_listview);

        public ViewHolder() {

        }

        /**
         * The checkbox state comes from is_checked, where 1 means checked and any other value
         * means unchecked.
         */
        public void setData(final int position) {
            try {
                final ShoppingCartResponse shoppingCartResponse = data.get(position);
                if (shoppingCartResponse != null) {
                    tv_shop_name.setText(shoppingCartResponse.getName());
                    if (1 == shoppingCartResponse.getIs_checked()) {
                        checkbox.setChecked(true);
                    } else {
                        checkbox.setChecked(false);
                    }
                    // Each bind replaces the previous listener, so a recycled row reports the shop
                    // now at its position and not an earlier one.
                    checkbox.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        ShopCartEvent event = new ShopCartEvent();
                                                        event.type= 101;
                                                        event.shop_id=shoppingCartResponse.getShop_id();
                                                        event.cartPosition = position;
                                                        // Read inside the click handler, so this is the
                                                        // state after the click has toggled the box.
                                                        event.isCheck = checkbox.isChecked();
                                                        LogUtils.e("------------------购物车店铺选择--------------------- "+event.isCheck);
                                                        EventBus.getDefault().post(event);
                                                    }
                                                }

                    );


                    // A new goods adapter is built and attached on every bind rather than reused.
                    CartGoodsAdapter mAdapter = new CartGoodsAdapter(context);
                    listView.setAdapter(mAdapter);
                    mAdapter.updateData(shoppingCartResponse.getData());

                }


            } catch (Exception e) {
                // A position outside the list or a null list lands here and is only logged, so the
                // row's views keep whatever they showed before.
                LogUtils.e(e.toString());
            }
        }
    }

}
