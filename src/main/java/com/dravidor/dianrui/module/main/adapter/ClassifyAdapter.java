/*
 * A ListView adapter for first-level categories that highlights one row. updata sets the list and
 * select sets the highlighted index, and each calls notifyDataSetChanged so that getView redraws
 * the visible rows. getView reuses a row's ViewHolder through the view tag, and the holder reads
 * both adapter fields to set the name and the styling.
 */
package com.dravidor.dianrui.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.ClassifyResponse;

import java.util.List;

/**
 * 一级分类
 */

public class ClassifyAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first row shows as selected before select is ever called.
     */
    private int currentPosition = 0;
    private Context context;
    private List<ClassifyResponse> mList;

    public ClassifyAdapter(Context context) {
        this.context = context;
    }


    public void updata(List<ClassifyResponse> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * 选择一级分类
     *
     * @param position
     */
    public void select(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so no row is drawn before updata.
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

        TextView tv_name;

        /**
         * Field initializers and initializer blocks run in source order, so this inflate must stay
         * above the block that looks up views in it.
         */
        View mRootView = View.inflate(context, R.layout.item_classify_one, null);
        View view_you;
        View view_line;

        {

            tv_name = (TextView) mRootView.findViewById(R.id.tv_name);
            view_line = mRootView.findViewById(R.id.view);

        }

        public void setData(int positon) {
            try {
                ClassifyResponse data = mList.get(positon);
                if (data != null && !StringUtils.isEmpty(data.getName())) {
                    tv_name.setText(data.getName());
                } else {
                    tv_name.setText("");
                }
                // Both branches set text color, background and line, so a recycled row never keeps
                // the other style. For example, after select(2), row 2 shows main_color on
                // select_bg with the line visible, and row 0 shows color_6 on white.
                if (currentPosition == positon) {
                    tv_name.setTextColor(context.getResources().getColor(R.color.main_color));
                    tv_name.setBackgroundColor(context.getResources().getColor(R.color.select_bg));
                    view_line.setVisibility(View.VISIBLE);
                } else {
                    tv_name.setTextColor(context.getResources().getColor(R.color.color_6));
                    tv_name.setBackgroundColor(context.getResources().getColor(R.color.white));
                    view_line.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception is only logged, and the row keeps what it showed before.
                LogUtils.e(e.toString());
            }
        }
    }
}
