/*
 * An adapter for the home page's hot recommended goods, each shown with an image, a title and a
 * price. updata stores the list and calls notifyDataSetChanged. getView reuses a row's ViewHolder
 * through the view tag, and the holder fills it from the item at that position.
 */
package com.dravidor.dianrui.module.main.adapter;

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
import com.dravidor.dianrui.model.response.HomeHotTuijianResponse;

import java.util.List;

/**
 * 热门推荐
 */

public class HomeHotAdapter extends BaseAdapter {

    List<HomeHotTuijianResponse> mList;

    private Context context;

    public HomeHotAdapter(Context context) {
        this.context = context;
    }

    public void updata(List<HomeHotTuijianResponse> data) {
        mList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero rows unless ListUtils.isEmpty reports items, so nothing is drawn before updata gets
        // a non-empty list.
        if (!ListUtils.isEmpty(mList)) {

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
        /**
         * Inflated first, because the initializer block below runs after it in source order and
         * finds the three views inside it.
         */
        public View mRootView = View.inflate(context, R.layout.item_hot_goods, null);
        ImageView iv_icon;
        TextView tv_title;
        TextView tv_pic;

        {
            iv_icon = (ImageView) mRootView.findViewById(R.id.item_hot_goods_iv_icon);
            tv_title = (TextView) mRootView.findViewById(R.id.item_hot_goods_tv_title);
            tv_pic = (TextView) mRootView.findViewById(R.id.item_hot_goods_tv_pic);

        }

        public void setData(int postion) {

            try {
                HomeHotTuijianResponse data = mList.get(postion);
                // A null item leaves the row's image, price and title as they were.
                if (data != null) {
                    // The image address is a fixed base address plus the item's master map path.
                    BaseApplication.loadImageView(iv_icon, "http://images.example/" + data.getMaster_map());
                    // The price gets a "¥ " prefix, so 12.5 shows as "¥ 12.5".
                    tv_pic.setText("¥ " + data.getPrice());
                    tv_title.setText(data.getTitle());
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }
}
