package com.dravidor.dianrui.croe.view.easyrecyclerview.swipe.interfaces;

/**
 * 开启menu的控制
 */
public interface Openable {

    /**
     * 右边的Menu 是否已经打开
     * @return 返回打开的
     */
    boolean isRightMenuOpen();

    /**
     * 左边的Menu 是否已经打开
     * @return 返回打开的
     */
    boolean isLeftMenuOpen();

    /**
     * 右边的Menu 是否已经打开
     * @return 返回打开的
     */
    boolean isRightMenuOpenNotEqual();

    /**
     * 左边的Menu是否打开,已经左侧滑出多少偏差
     * @return
     */
    boolean isLeftMenuOpenNotEqual();

    /**
     * 当前是否打开,任意侧滑   更具滑动距离偏差判断
     * @return
     */
    boolean isMenuOpenNotEqual();

    /**
     * 当前是否打开,任意侧滑   更具滑动方向判断
     * @return
     */
    boolean isMenuOpen();

    /**
     * 打开默认的侧滑菜单
     */
    void smoothOpenMenu();

    /**
     * 平滑的打开右边的Menu
     */
    void smoothOpenRightMenu();

    /**
     * 平滑的打开右边的Menu
     * @param duration 打开的时间
     */
    void smoothOpenRightMenu(int duration);

    /**
     * 平滑的打开左边的Menu
     */
    void smoothOpenLeftMenu();

    /**
     * 平滑的打开左边的Menu
     * @param duration 打开的时间
     */
    void smoothOpenLeftMenu(int duration);

}
