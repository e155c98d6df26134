/*
 * Base ViewHolder that inflates its item layout against the parent without attaching it, since
 * RecyclerView attaches item views itself; subclasses override setData to bind one element and use
 * $ to find child views by id.
 */
package com.dravidor.dianrui.croe.view.easyrecyclerview.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerArrayAdapter的ViewHolder:由布局创建item,setData绑定数据
 */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /**
     * 绑定数据
     */
    public void setData(M data) {
    }

    /**
     * 查找item中的子View
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }
}
