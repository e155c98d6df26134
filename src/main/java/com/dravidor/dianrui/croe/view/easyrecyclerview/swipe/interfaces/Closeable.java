package com.dravidor.dianrui.croe.view.easyrecyclerview.swipe.interfaces;

/**
 * 关闭菜单的操作
 */
public interface Closeable {
    /**
     * 关闭当前菜单
     */
    void smoothCloseMenu();

    /**
     * 关闭当前菜单
     *
     * @param duration 关闭的时长
     */
    void smoothCloseMenu(int duration);


    /**
     * 关闭左侧菜单
     */
    void smoothCloseLeftMenu();

    /**
     * 关闭右侧菜单
     */
    void smoothCloseRightMenu();
}
