package com.dravidor.dianrui.croe.view.easyrecyclerview.swipe.interfaces;

import com.dravidor.dianrui.croe.view.easyrecyclerview.swipe.SwipeMenu;

/**
 * 用来创建传递给RecyclerView的侧滑菜单
 */

public interface SwipeMenuCreator {

    /**
     * 创建Menu
     * @param swipeLeftMenu 当前正在创建Menu 左侧的Menu

     * @param swipeRightMenu 当前正在创建Menu 右侧的Menu
     *                       继续添加Item 布局到Menu,系统内部会删除所有没有Item的Menu
     * @param position 当前正在创建的Menu在哪个Item上
     */
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position);
}
