/*
 * A ListView adapter for the goods list below the home page, where each row shows a product and
 * opens its detail screen when tapped. updata stores the list and calls notifyDataSetChanged.
 * getView reuses a row's ViewHolder through the view tag, and the holder reads the adapter's
 * context and list to fill the views and to set the click listener again for the given position.
 */
package com.dravidor.dianrui.module.main.adapter;

import android.content.Context;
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
import com.dravidor.dianrui.model.response.HomeGoodsResponse;
import com.dravidor.dianrui.module.goods.ui.GoodsDetailsActivity;

import java.util.List;

/**
 * 首页下拉
 */

public class HomeBelowAdapter extends BaseAdapter {

    private Context context;

    private List<HomeGoodsResponse.GoodsBean> mList;

    public HomeBelowAdapter(Context context) {
        this.context = context;
    }


    public void updata(List<HomeGoodsResponse.GoodsBean> data) {

        // The caller's list is kept by reference, not copied.
        mList = data;

        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no row is drawn before updata.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            view = holder.mRootView;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setData(i);

        return view;
    }

    class ViewHolder {
        private final ImageView iv_pic;
        private final TextView tv_title;
        private final TextView tv_pic;
        private final TextView tv_sell;
        private final TextView tv_name;
        /**
         * Inflated before the initializer block runs, which is why the final view fields can be
         * assigned there.
         */
        public View mRootView = View.inflate(context, R.layout.item_mian_below_goods, null);

        {
            iv_pic = (ImageView) mRootView.findViewById(R.id.item_mian_below_goods_iv_pic);
            tv_title = (TextView) mRootView.findViewById(R.id.item_mian_below_goods_tv_title);
            tv_pic = (TextView) mRootView.findViewById(R.id.item_mian_below_goods_tv_pic);
            tv_sell = (TextView) mRootView.findViewById(R.id.item_mian_below_goods_tv_sell);
            tv_name = (TextView) mRootView.findViewById(R.id.item_mian_below_goods_tv_name);
        }

        public void setData(int position) {

            try {

                HomeGoodsResponse.GoodsBean data = mList.get(position);

                if (data != null) {


                    // The image address is a fixed base address with the item's master map path
                    // appended.
                    BaseApplication.loadImageView(iv_pic, "http://images.example/" + data.getMaster_map());

                    tv_title.setText(data.getTitle());

                    // Price and sale count get fixed text around them. A price of 9.9 shows as "¥
                    // 9.9", and a sell of 12 on the next line shows as "已售 12 笔".
                    tv_pic.setText("¥ " + data.getPrice());

                    tv_sell.setText("已售 " + data.getSell() + " 笔");

                    tv_name.setText(data.getName());

                }

                final int goods_id = data.getGoods_id();

                // A new listener is set on every bind, so a recycled row opens the goods it now
                // shows, not the one it showed first.
                mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, GoodsDetailsActivity.class);

                        Bundle bundle = new Bundle();

                        bundle.putInt("key_goods_id", goods_id);

                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

            } catch (Exception e) {
                // Any exception is logged, and the row keeps its earlier content and listener.
                LogUtils.e(e.toString());
            }
        }
    }
}
