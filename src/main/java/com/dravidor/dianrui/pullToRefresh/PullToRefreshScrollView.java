/*
 * Supplies a ScrollView as the content and answers the two edge tests from its scroll position.
 * The top counts as reached at scrollY 0, and the bottom once scrollY reaches the child's height
 * minus the viewport's.
 */
package com.dravidor.dianrui.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可下拉/上拉刷新的ScrollView
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context);
        // Content shorter than the screen is stretched to full height.
        scrollView.setFillViewport(true);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView scrollView = getRefreshableView();
        View child = scrollView.getChildAt(0);
        // With no content, the view always counts as at the bottom.
        if (child == null) {
            return true;
        }
        // E.g. a 3000 px child in a 1000 px view is at the bottom from scrollY 2000; content
        // shorter than the view gives a negative limit, so this is always true.
        return scrollView.getScrollY() >= child.getHeight() - scrollView.getHeight();
    }
}
