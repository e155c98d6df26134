/*
 * Pull-to-refresh layout whose listener is handed this subclass instead of the base type.
 * setOnRefreshListener wraps the given listener in a base-class listener that forwards each call
 * with this instance, so callers need no cast.
 */
package com.dravidor.dianrui.croe.view.pullableview.special;

import android.content.Context;
import android.util.AttributeSet;

import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;

/**
 * 首页、店铺用的下拉刷新布局(子View为带头部的PullableGridView),回调中传回本类
 */
public class MyPullToRefreshLayout extends PullToRefreshLayout {

    public MyPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        // A null listener is passed on as null, which clears the base listener instead of wrapping
        // nothing.
        super.setOnRefreshListener(listener == null ? null : new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                listener.onRefresh(MyPullToRefreshLayout.this);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                listener.onLoadMore(MyPullToRefreshLayout.this);
            }
        });
    }

    public interface OnRefreshListener {
        void onRefresh(MyPullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(MyPullToRefreshLayout pullToRefreshLayout);
    }
}
