/*
 * A list whose onMeasure asks for its full content height, so all rows are laid out at once and
 * the list never needs to scroll itself.
 */
package com.dravidor.dianrui.croe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的listview
 */

public class NOScrollListView extends ListView {
    public NOScrollListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * 高度以AT_MOST模式和最大值测量，使列表完整展开
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
