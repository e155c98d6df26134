/*
 * Fills one list row per transaction message held in mList, showing an icon loaded from a fixed
 * host prefix plus the item's face path, the description and the time. updata swaps the whole list
 * and asks the list to redraw. getView reuses rows through a ViewHolder kept in each row's tag.
 * Tapping a row opens MyOrderActivity with two extras: an order type taken from the message
 * status, and a tab index that getPage derives from the shop's status.
 */
package com.dravidor.dianrui.module.message.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.TransactionMessageResponse;
import com.dravidor.dianrui.module.order.ui.MyOrderActivity;

import java.util.List;

public class TransactionMessageAdapter extends BaseAdapter {
    /**
     * Held by reference and null until updata is first called, so getCount reports zero rows
     * before then.
     */
    private List<TransactionMessageResponse.ExchangeBean> mList;

    /**
     * Activity used both to inflate row layouts and to start MyOrderActivity from row taps.
     */
    private Activity context;

    public TransactionMessageAdapter(Activity activity) {
        this.context = activity;
    }

    /**
     * Replaces the data reference and redraws every row; passing null empties the list.
     */
    public void updata(List<TransactionMessageResponse.ExchangeBean> list) {
        this.mList = list;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View mRootView = null;
        // A new row is inflated only when there is no view to reuse; storing the holder as the tag
        // lets a reused convertView give back the same holder and the child views it already
        // found.
        if (convertView == null) {
            holder = new ViewHolder();
            mRootView = holder.mRootView;
            mRootView.setTag(holder);

        } else {
            mRootView = convertView;
            holder = (ViewHolder) convertView.getTag();

        }
        // Binding runs on every call, so a reused row gets a new click listener for its new
        // position.
        holder.setData(position);
        return mRootView;
    }

    class ViewHolder {


        /**
         * Inflated when the holder is built; the field initialisers below run in order and depend
         * on this one coming first.
         */
        View mRootView = View.inflate(context, R.layout.item_transaction_message, null);

        private final ImageView iv_icon = mRootView.findViewById(R.id.item_transaction_message_iv_icon);
        private final TextView tv_message_content = mRootView.findViewById(R.id.item_transaction_message_tv_meaage_content);
        private final TextView tv_time = mRootView.findViewById(R.id.item_transaction_message_tv_time);
        private final View view_line = mRootView.findViewById(R.id.item_transaction_message_view_line);

        public ViewHolder() {


        }

        public void setData(int position) {
            // Any exception while binding, such as a position past the end of the list, is logged,
            // and a reused row keeps the content it showed before.
            try {
                TransactionMessageResponse.ExchangeBean exchangeBean = mList.get(position);

                String imgUrl =
                        "http://admin.shop.example/" + exchangeBean.getFace();


                BaseApplication.loadImageView(iv_icon, imgUrl);
                tv_message_content.setText(exchangeBean.getDescribe());
                tv_time.setText(exchangeBean.getForm_time());

                // Only the first row shows the line view; every other row uses GONE so the line
                // takes no space.
                if (position == 0) {
                    view_line.setVisibility(View.VISIBLE);
                } else {
                    view_line.setVisibility(View.GONE);
                }

                LogUtils.e("imgUrl == " + imgUrl);
                LogUtils.e("position== " + position + " , 买家/卖家 == " + exchangeBean.getStatus()
                        + "  ,  订单状态 == "
                        + (exchangeBean.getShop() != null ? exchangeBean.getShop().getStatus() : null));

                mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        LogUtils.e("订单类型 == " + exchangeBean.getStatus());


                        int oderType;
                        // Status 2 gives order type 2; any other status, for example 0, 1 or 3,
                        // gives type 1.
                        if (exchangeBean.getStatus() == 2) {
                            oderType = 2;
                        } else {
                            oderType = 1;
                        }

                        // Stays 0 when the message has no shop, the same value getPage returns for
                        // statuses it does not map.
                        int oderStatus = 0;


                        if (exchangeBean.getShop() != null) {
                            oderStatus = getPage(exchangeBean.getShop().getStatus());

                            LogUtils.e("订单状态 == " + exchangeBean.getShop().getStatus());
                        }


                        // Passed as extras under these two keys, so the receiving screen must read
                        // the same key strings.
                        Bundle bundle = new Bundle();

                        bundle.putInt("key_oder_type", oderType);
                        bundle.putInt("key_oder_status", oderStatus);

                        readyGo(MyOrderActivity.class, bundle);

                    }
                });

            } catch (Exception e) {
                LogUtils.e(e.toString());
            }

        }


    }


    /**
     * 页面跳转
     *
     * @param cls 要转向的目标页面
     */
    protected void readyGo(Class<?> cls, Bundle bundle) {
        // If bundle is null, the intent is started with no extras.
        Intent intent = new Intent(context, cls);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        context.startActivity(intent);

    }

    /**
     * 将订单状态映射为我的订单页面的页签
     */
    private int getPage(int state) {
        int result;

        // Worked example: status 11 maps to tab 1 like status 1, status 7 maps to tab 4 like 6, 8
        // and 9, and an unlisted status such as 4 or 5 falls through to 0.
        switch (state) {
            case 1:
            case 11:
                result = 1;
                break;
            case 2:
                result = 2;
                break;
            case 3:
                result = 3;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                result = 4;
                break;
            default:
                result = 0;
                break;
        }

        return result;
    }

}
