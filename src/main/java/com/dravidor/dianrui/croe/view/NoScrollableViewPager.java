/*
 * A ViewPager whose swipe paging can be switched off at runtime. While the scroll flag is true,
 * which is the default, both touch handlers return false, so drags neither page nor get
 * intercepted and touches go to the page's children. setCurrentItem still changes pages from code
 * in either case.
 */
package com.dravidor.dianrui.croe.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义不允许滑动的viewpager
 */
public class NoScrollableViewPager extends ViewPager {
    /**
     * 是否阻止控件滑动
     */
    private boolean scroll = true;

    public NoScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollableViewPager(Context context) {
        super(context);
    }

    /**
     * Passing true disables swiping; passing false restores normal ViewPager drag handling.
     */
    public void setScroll(boolean toScroll) {
        scroll = toScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scroll) {
            return false;
        } else
            return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting lets the views on the current page receive their own touches.
        if (scroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

}
