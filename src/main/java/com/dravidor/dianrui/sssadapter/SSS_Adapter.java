/*
 * A BaseAdapter over one row layout and a List. getView inflates the layout only when no recycled
 * row is given, then builds an SSS_HolderHelper that stores itself as the row's tag. It lets the
 * subclass attach child click listeners once for each new row. Every getView call updates the
 * helper's position and then calls setView to bind the item. Child clicks reach whichever
 * SSS_OnItemListener the adapter holds at the moment of the click.
 */
package com.dravidor.dianrui.sssadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的单布局Adapter:子类在setView中绑定数据,在setItemListener中设置子View点击
 */
public abstract class SSS_Adapter<T> extends BaseAdapter {

    protected Context mContext;
    private final int mLayoutId;
    private List<T> mList;
    private SSS_OnItemListener mOnItemListener;

    public SSS_Adapter(Context context, int layoutId) {
        this(context, layoutId, new ArrayList<T>());
    }

    public SSS_Adapter(Context context, int layoutId, List<T> list) {
        mContext = context;
        mLayoutId = layoutId;
        // A null list becomes an empty one, so getCount never fails. The list is held by
        // reference, so later edits to it show only after notifyDataSetChanged.
        mList = list == null ? new ArrayList<T>() : list;
    }

    /**
     * 绑定数据
     */
    protected abstract void setView(SSS_HolderHelper helper, int position, T bean, SSS_Adapter adapter);

    /**
     * item创建时设置子View的点击
     */
    protected abstract void setItemListener(SSS_HolderHelper helper);

    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemListener(SSS_OnItemListener listener) {
        mOnItemListener = listener;
    }

    /**
     * Package-private; the holder reads it when a child is clicked.
     */
    SSS_OnItemListener getOnItemListener() {
        return mOnItemListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SSS_HolderHelper helper;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            helper = new SSS_HolderHelper(convertView, this);
            // Runs once per inflated row; the listeners read the holder's position at click time,
            // so they stay right after the row is recycled.
            setItemListener(helper);
        } else {
            // The tag was set by the SSS_HolderHelper constructor when this row was inflated.
            helper = (SSS_HolderHelper) convertView.getTag();
        }
        // Must be set before setView and before any click, because both use it.
        helper.mPosition = position;
        setView(helper, position, getItem(position), this);
        return convertView;
    }
}
