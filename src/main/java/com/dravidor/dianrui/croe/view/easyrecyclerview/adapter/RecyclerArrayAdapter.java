/*
 * List-backed RecyclerView adapter: onCreateViewHolder hands creation to the subclass's
 * OnCreateViewHolder, and onBindViewHolder gives that holder the element at the same position in
 * mObjects, whose size is the item count.
 */
package com.dravidor.dianrui.croe.view.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 以列表为数据的RecyclerView.Adapter:子类在OnCreateViewHolder中创建BaseViewHolder,
 * 绑定时把对应位置的数据交给holder的setData
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Subclasses fill this list; nothing here tells RecyclerView about edits, so a notify call
     * must follow each change.
     */
    protected List<T> mObjects = new ArrayList<>();
    protected Context mContext;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }
}
