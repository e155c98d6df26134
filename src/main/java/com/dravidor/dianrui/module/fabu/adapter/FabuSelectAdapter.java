/*
 * Shared base for the publish pickers: it holds the caller's list and one selected index, and
 * draws each row with its name from the subclass's getName, in the selected or the normal colour.
 * select() moves the highlight and redraws.
 */
package com.dravidor.dianrui.module.fabu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.log.LogUtils;

import java.util.List;

/**
 * 发布时选择的分类、二级分类、品牌列表,选中的一行高亮;子类给出每行的名称
 */
public abstract class FabuSelectAdapter<T> extends BaseAdapter {

    private List<T> mList;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted before any select() call.
     */
    private int currentPosition = 0;

    public FabuSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list; a null list shows zero rows.
     */
    public void updata(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void select(int selectPosition) {
        // Any int is accepted without a bounds check; e.g. select(-1) matches no row, so every row
        // draws in the normal colour.
        this.currentPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView tv_name;
        if (view == null) {
            view = View.inflate(context, R.layout.item_fabu_classify, null);
        }
        tv_name = (TextView) view.findViewById(R.id.item_fabu_classify_tv_name);
        // If naming or colouring a row fails, the error is logged and the view is returned as it
        // stands, which for a recycled row may still hold its earlier text.
        try {
            T bean = mList.get(i);
            tv_name.setText(bean == null ? "" : getName(bean));
            // Both branches set a colour so a recycled row never keeps an old highlight.
            if (currentPosition == i) {
                tv_name.setTextColor(context.getResources().getColor(R.color.fabu_item_text_selected));
            } else {
                tv_name.setTextColor(context.getResources().getColor(R.color.fabu_item_text_normal));
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return view;
    }

    /**
     * Package-private, so subclasses must sit in this package; it is called only for non-null
     * beans.
     */
    abstract String getName(T bean);
}
