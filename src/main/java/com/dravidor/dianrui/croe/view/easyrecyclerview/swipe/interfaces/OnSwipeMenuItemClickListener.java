package com.dravidor.dianrui.croe.view.easyrecyclerview.swipe.interfaces;

/**
 * 管理菜单布局的点击事件
 */
public interface OnSwipeMenuItemClickListener {

    /**
     * 点击某个Item
     *
     * @param closeAble  关闭当前Menu 的接口
     * @param position   主体布局的位置
     * @param menuPosition 被点击的菜单项的位置
     * @param direction  右边的Menu 或者左边的Menu 被点击了
     */
    void onItemClick(Closeable closeAble, int position, int menuPosition, int direction);
}
