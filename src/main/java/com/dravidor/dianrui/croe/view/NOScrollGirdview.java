/*
 * A grid that shows all its rows instead of scrolling: onMeasure replaces the height spec with a
 * very large AT_MOST limit, so the grid reports its full content height and can sit inside another
 * scrolling container.
 */
package com.dravidor.dianrui.croe.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义不允许滑动的GIRDVIEW
 */
public class NOScrollGirdview extends GridView {
    public NOScrollGirdview(Context context) {
        super(context);
    }

    public NOScrollGirdview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NOScrollGirdview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
