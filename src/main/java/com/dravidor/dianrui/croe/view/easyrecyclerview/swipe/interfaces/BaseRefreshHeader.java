/*
 * Contract for a pull-to-refresh header: it follows the finger via onMove, decides on release
 * whether to refresh, and resets through refreshComplete.
 */
package com.dravidor.dianrui.croe.view.easyrecyclerview.swipe.interfaces;

public interface BaseRefreshHeader {
    /**
     * Header state codes, numbered 0 to 3.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    /**
     * 刷新完毕
     */
    void refreshComplete();

    /**
     * 手指移动的高度
     * @param move_height 手指移动的高度
     */
    void onMove(float move_height);

    /**
     * 执行刷新操作
     * @return true,可以刷新，false 不刷新
     */
    boolean releaseAction();

}
