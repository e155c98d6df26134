package com.dravidor.dianrui.croe.view.pullableview;

/**
 * 可以被PullToRefreshLayout拉动的View
 */
public interface Pullable {
    /**
     * 是否可以下拉(已到顶部)
     */
    boolean canPullDown();

    /**
     * 是否可以上拉(已到底部)
     */
    boolean canPullUp();
}
