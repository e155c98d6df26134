/*
 * Callback contract that reports a tapped item by its int position.
 */
package com.dravidor.dianrui.model.bean;

public interface EditPicOnClickListener {
    void onClickItem(int position);
}
