/*
 * Holds one popup menu row: an icon drawable resource id and its label.
 */
package com.dravidor.dianrui.croe.view.popupwindow;

/**
 * 弹出菜单的一项:图标和文字
 */
public class MenuData {
    public int icon;
    public String title;

    public MenuData(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
