package com.dravidor.dianrui.module.mywallet.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.PutForwardResponse;

import java.util.List;

/**
 * 明细adapter
 */
public class PutForwardDetailsAdapter extends BaseAdapter {

    private Activity context;
    private List<PutForwardResponse.FrinanceBean> mList;

    public PutForwardDetailsAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and rebinds all rows. Passing null shows an empty list.
     */
    public void updata(List<PutForwardResponse.FrinanceBean> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return Always null.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return Always 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Get a View that displays the data at the specified position in the data set.
     *
     * @param position    The position of the item within the adapter's data set of the item
     *                    whose view we want.
     * @param convertView The old view to reuse, if possible.
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View mRootView;
        // New rows store their ViewHolder as the tag, and recycled rows read it back. Every
        // returned view must therefore come from a ViewHolder.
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
         * The row is inflated before the lookups below, which depend on it. Each row view does its
         * lookups only once.
         */
        View mRootView = View.inflate(context, R.layout.item_put_forward_details, null);

        //时间
        private TextView tv_time = (TextView) mRootView.findViewById(R.id.item_put_forward_details_tv_time);
        //标识
        private TextView tv_title = (TextView) mRootView.findViewById(R.id.item_put_forward_details_tv_title);
        //金额
        private TextView tv_monery = (TextView) mRootView.findViewById(R.id.item_put_forward_details_tv_monery);
        //状态
        private TextView tv_status = (TextView) mRootView.findViewById(R.id.item_put_forward_details_tv_status);


        public void setData(int position) {
            // Any exception, such as a position outside the list or a null list, is logged. The
            // row then keeps whatever it showed before.
            try {
                PutForwardResponse.FrinanceBean frinanceBean = mList.get(position);
                if (frinanceBean != null) {
                    // Every entry is labelled as a balance withdrawal, so the amount always gets a
                    // minus sign.
                    tv_title.setText("余额提现");
                    // The time is shown blank when StringUtils.isEmpty reports the create time
                    // empty.
                    tv_time.setText(StringUtils.isEmpty(frinanceBean.getCreate_time()) ? "" : frinanceBean.getCreate_time());
                    // The money string is used as received, so "50.00" shows as "-50.00".
                    tv_monery.setText("-" + frinanceBean.getMoney());
                    // is_ok values are 0 for pending review, 1 for success and 2 for failure. Any
                    // other value leaves the status text and color from the row the recycled view
                    // last showed.
                    if (frinanceBean.getIs_ok() == 0) {
                        tv_status.setText("待审核");
                        tv_status.setTextColor(context.getResources().getColor(R.color.color_6));
                    } else if (frinanceBean.getIs_ok() == 1) {
                        tv_status.setText("提现成功");
                        tv_status.setTextColor(context.getResources().getColor(R.color.gplus_color_1));
                    } else if (frinanceBean.getIs_ok() == 2) {
                        tv_status.setText("提现失败");
                        tv_status.setTextColor(context.getResources().getColor(R.color.main_color22));
                    }
                }

            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }
}
