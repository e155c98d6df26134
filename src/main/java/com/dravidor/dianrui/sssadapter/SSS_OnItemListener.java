package com.dravidor.dianrui.sssadapter;

import android.view.View;

/**
 * SSS_Adapter中item子View的点击回调
 */
public interface SSS_OnItemListener {
    /**
     * position is the row's adapter position at the moment of the click.
     */
    void onItemChildClick(View view, int position, SSS_HolderHelper helper);
}
