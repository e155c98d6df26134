/*
 * Shows FabuBean rows by name, all in the normal text colour with no selected row. The caller's
 * list is kept as given and read again on every getView, so later changes to it show after the
 * next notify.
 */
package com.dravidor.dianrui.module.fabu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.model.bean.FabuBean;

import java.util.List;

/**
 * 发布页通用的选择列表(分类、品牌、保修期、物流方式),每行显示FabuBean的名称
 */
public class FabuCommonAdapter extends BaseAdapter {

    private List<FabuBean> mList;
    private Context context;

    public FabuCommonAdapter(Context context) {
        this.context = context;
    }

    public void updata(List<FabuBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        // getCount reports 0 for a null list, so a list view asks for no rows; getItem itself does
        // no null check.
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Only new rows are inflated; a recycled view still gets its text and colour reset
            // below.
            view = View.inflate(context, R.layout.item_fabu_classify, null);
        }
        TextView tv_name = (TextView) view.findViewById(R.id.item_fabu_classify_tv_name);
        FabuBean bean = mList.get(i);
        tv_name.setText(bean == null ? "" : bean.getName());
        tv_name.setTextColor(context.getResources().getColor(R.color.fabu_item_text_normal));
        return view;
    }
}
