/*
 * An adapter for the home page category entries, each shown as an icon and a name. updata stores
 * the list and calls notifyDataSetChanged. getView reuses a row's ViewHolder through the view tag,
 * and the holder loads the logo and name of the item at that position.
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
import com.dravidor.dianrui.model.response.HomeClassifyResponse;

import java.util.List;

/**
 * 首页第一部分
 */

public class HomeClassifyAdapter extends BaseAdapter {

    List<HomeClassifyResponse> mList;

    private Context context;

    public HomeClassifyAdapter(Context context) {
        this.context = context;
    }

    public void updata(List<HomeClassifyResponse> data) {

        mList = data;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Rows are counted only when ListUtils.isEmpty says the list has items; otherwise the
        // count is 0 and getView is not called.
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
         * Must stay above the initializer block, which runs after it in source order and looks up
         * views inside it.
         */
        public View mRootView = View.inflate(context, R.layout.item_mian_classcify, null);
        ImageView iv_icon;
        TextView tv_title;

        {
            iv_icon = (ImageView) mRootView.findViewById(R.id.item_mian_classcify_iv_icon);
            tv_title = (TextView) mRootView.findViewById(R.id.item_mian_classcify_tv_title);
        }

        public void setData(int postion) {

            try {
                HomeClassifyResponse data = mList.get(postion);

                // The logo path is appended to a fixed base address before loading.
                BaseApplication.loadImageView(iv_icon, "http://images.example/" + data.getLogo());

                tv_title.setText(data.getName());
            } catch (Exception e) {
                // Any exception while binding is logged, and the row keeps its earlier content.
                LogUtils.e(e.toString());
            }
        }
    }

}
