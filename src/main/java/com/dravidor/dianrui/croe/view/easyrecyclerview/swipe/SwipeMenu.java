package com.dravidor.dianrui.croe.view.easyrecyclerview.swipe;

/**
 * 侧滑菜单(SwipeMenuCreator.onCreateMenu的参数)
 */
public class SwipeMenu {
}
