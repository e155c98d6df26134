/*
 * Caches one row's child views by id in a SparseArray, so findViewById runs once per id for each
 * row, and offers chainable setters. It also holds the row's current position, which SSS_Adapter
 * rewrites every time the row is reused. Child clicks go to the adapter's listener along with that
 * position.
 */
package com.dravidor.dianrui.sssadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * SSS_Adapter的ViewHolder:缓存item中的子View,记录当前位置
 */
public class SSS_HolderHelper {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();
    private final SSS_Adapter mAdapter;
    /**
     * Package-private and written only by SSS_Adapter.getView.
     */
    int mPosition;

    SSS_HolderHelper(View convertView, SSS_Adapter adapter) {
        mConvertView = convertView;
        mAdapter = adapter;
        // Stored as the tag so the adapter can find this holder again on a recycled row.
        convertView.setTag(this);
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public SSS_HolderHelper setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public SSS_HolderHelper setTextColorRes(int viewId, int colorRes) {
        ((TextView) getView(viewId)).setTextColor(mConvertView.getResources().getColor(colorRes));
        return this;
    }

    public SSS_HolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * 子View点击时回调adapter的SSS_OnItemListener
     */
    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so one set after the rows exist still
                // works, and mPosition gives the item the row shows now.
                SSS_OnItemListener listener = mAdapter.getOnItemListener();
                if (listener != null) {
                    listener.onItemChildClick(v, mPosition, SSS_HolderHelper.this);
                }
            }
        });
    }
}
