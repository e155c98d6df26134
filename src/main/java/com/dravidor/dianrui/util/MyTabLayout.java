/*
 * A TabLayout whose constructors all lower the minimum width of scrollable tabs by writing 60
 * straight into TabLayout's private field through reflection.
 */
package com.dravidor.dianrui.util;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import java.lang.reflect.Field;

public class MyTabLayout extends TabLayout {
    private static final String SCROLLABLE_TAB_MIN_WIDTH = "mScrollableTabMinWidth";
    private static final int TabViewNumber = 5;

    public MyTabLayout(Context context) {
        super(context);
        initTabMinWidth();
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabMinWidth();
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabMinWidth();
    }


    private void initTabMinWidth() {
        int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
        try {
            Field field = TabLayout.class.getDeclaredField(SCROLLABLE_TAB_MIN_WIDTH);
            field.setAccessible(true);
            // The value is raw, with no dp-to-pixel conversion; if the field is missing or cannot
            // be written, the stack trace is printed and TabLayout's own minimum stays.
            field.set(this, 60);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }

}
