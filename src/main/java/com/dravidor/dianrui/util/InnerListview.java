/*
 * Measures with a near-unbounded AT_MOST height so the list grows to fit every item and the
 * enclosing ScrollView handles all scrolling.
 */
package com.dravidor.dianrui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在ScrollView中的ListView:高度按全部item展开,自身不滚动
 */
public class InnerListview extends ListView {

    public InnerListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size that fits the 30 size bits of a MeasureSpec; the top two bits hold the
        // AT_MOST mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
