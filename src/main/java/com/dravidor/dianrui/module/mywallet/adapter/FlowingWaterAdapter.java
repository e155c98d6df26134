/*
 * Binds a list of money records to rows built from the item_flowing_water layout. updateData
 * replaces the whole list and asks the list widget to redraw. getView reuses each row's ViewHolder
 * through the view tag and calls setData. setData reads the record at that position and fills the
 * logo, shop name, order code, signed amount, time and four money lines. An exception during
 * binding is logged, and the row keeps whatever it held before.
 */
package com.dravidor.dianrui.module.mywallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.RecordMoneyResponse;

import java.util.ArrayList;
import java.util.List;

public class FlowingWaterAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list starts empty, so getCount returns 0 before the first updateData; updateData stores
     * the caller's list itself rather than a new one.
     */
    private List<RecordMoneyResponse.ListBean> list;

    public FlowingWaterAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public void updateData(List<RecordMoneyResponse.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Whenever ListUtils.isEmpty reports the list as empty, the adapter shows no rows.
        if (!ListUtils.isEmpty(list))
            return list.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, and getItem returns null, so callers cannot fetch
        // records through the adapter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View mRootView;
        // A new holder inflates its own row and stores itself as that row's tag. A recycled view
        // gets its holder back from the tag, so any view passed back in must have been made here.
        if (convertView == null) {
            holder = new ViewHolder();
            mRootView = holder.mRootView;
            mRootView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            mRootView = convertView;
        }
        holder.setData(position);
        return mRootView;
    }

    class ViewHolder {
        /**
         * Fields are set up in the order they are declared, so the row is inflated before the
         * findViewById lookups below run against it.
         */
        View mRootView = View.inflate(context, R.layout.item_flowing_water, null);

        private final ImageView iv_logo = (ImageView) mRootView.findViewById(R.id.item_flowing_water_iv_logo);

        private final TextView tv_name = (TextView) mRootView.findViewById(R.id.item_flowing_water_tv_name);

        private final TextView tv_order_no = (TextView) mRootView.findViewById(R.id.item_flowing_water_tv_order_no);

        private final TextView tv_price = (TextView) mRootView.findViewById(R.id.item_flowing_water_tv_price);

        private final TextView tv_time = (TextView) mRootView.findViewById(R.id.item_flowing_water_tv_time);

        //订单总金额
        private final TextView tv_order_money = (TextView) mRootView.findViewById(R.id.item_flowing_water_tv_order_money);
        //实际金额到账
        private final TextView tv_actual_money = (TextView) mRootView.findViewById(R.id.item_flowing_water_tv_actual_money);
        //平台费用
        private final TextView tv_platform_money = (TextView) mRootView.findViewById(R.id.item_flowing_water_tv_platform_money);
        //交易抵扣金
        private final TextView tv_transaction_money = (TextView) mRootView.findViewById(R.id.item_flowing_water_tv_transaction_money);


        public void setData(int position) {
            try {
                RecordMoneyResponse.ListBean listBean = list.get(position);

                // The logo value is appended to a fixed base address, so it is taken as a path
                // relative to that address.
                BaseApplication.loadImageView(iv_logo, "http://admin.example/" + listBean.getLogo());
                tv_name.setText(listBean.getShop_name());
                tv_order_no.setText("订单编号:" + listBean.getOrder_code());
                // State 1 shows the total with a plus sign in main_color22. Any other state, such
                // as 0 or 2, shows a minus sign in color_3.
                if (listBean.getState() == 1) {
                    tv_price.setText("+ " + listBean.getTotal());
                    tv_price.setTextColor(context.getResources().getColor(R.color.main_color22));
                } else {
                    tv_price.setText("- " + listBean.getTotal());
                    tv_price.setTextColor(context.getResources().getColor(R.color.color_3));
                }
                // The two time strings are joined directly, with no separator between them.
                tv_time.setText(listBean.getCreate_time() + listBean.getMin_time());
                // A total that already holds a half-width or full-width yen sign gets no extra ¥.
                // For example, "12.50" becomes "订单总金额: ¥ 12.50", while "¥12.50" becomes "订单总金额:
                // ¥12.50".
                if (listBean.getTotal().contains("¥") || listBean.getTotal().contains("￥")) {
                    tv_order_money.setText("订单总金额:  " + listBean.getTotal());
                } else {
                    tv_order_money.setText("订单总金额: ¥ " + listBean.getTotal());
                }


                //状态为1时显示实际到账金额,否则显示0.00
                if (listBean.getState() == 1) {
                    if (listBean.getMoney().contains("¥") || listBean.getMoney().contains("￥")) {
                        tv_actual_money.setText("实际到账: " + listBean.getMoney());
                    } else {
                        tv_actual_money.setText("实际到账: ¥ " + listBean.getMoney());
                    }
                } else {
                    tv_actual_money.setText("实际到账: ¥ 0.00");
                }

                // The platform fee and deduction lines use the same currency-sign check as the
                // total. A null field throws on contains, and the catch below then skips every
                // line after it.
                if (listBean.getExchange_price().contains("¥") || listBean.getExchange_price().contains("￥")) {
                    tv_platform_money.setText("平台费用:  " + listBean.getExchange_price());
                } else {
                    tv_platform_money.setText("平台费用: ¥ " + listBean.getExchange_price());
                }

                if (listBean.getDeduction_price().contains("¥") || listBean.getDeduction_price().contains("￥")) {
                    tv_transaction_money.setText("交易抵扣金:   " + listBean.getDeduction_price());
                } else {
                    tv_transaction_money.setText("交易抵扣金:  ¥ " + listBean.getDeduction_price());
                }

            } catch (Exception e) {
                // Only the exception text is logged. getView still returns the row, with any
                // fields set before the failure.
                LogUtils.e(e.toString());
            }
        }
    }
}
