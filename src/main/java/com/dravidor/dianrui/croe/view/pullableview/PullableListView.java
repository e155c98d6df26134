/*
 * List that tells a pull-to-refresh container whether it rests at its top or bottom edge. An empty
 * list allows both pulls; otherwise the first or last item must sit fully inside the padded area.
 */
package com.dravidor.dianrui.croe.view.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的ListView
 */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        // 没有item时也可以下拉
        if (getCount() == 0 || getChildCount() == 0) {
            return true;
        }
        // The first child's top at or below the top padding means the list is not scrolled at all.
        return getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
    }

    @Override
    public boolean canPullUp() {
        if (getCount() == 0 || getChildCount() == 0) {
            return true;
        }
        return getLastVisiblePosition() == getCount() - 1
                && getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom();
    }
}
