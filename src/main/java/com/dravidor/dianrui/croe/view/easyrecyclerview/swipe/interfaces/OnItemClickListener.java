/*
 * Receives short and long taps on a list item, with its view and position.
 */
package com.dravidor.dianrui.croe.view.easyrecyclerview.swipe.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
