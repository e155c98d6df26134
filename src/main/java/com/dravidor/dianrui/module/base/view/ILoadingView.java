/*
 * Extends IView with calls that switch a screen among error, no-data, content and loading states.
 */
package com.dravidor.dianrui.module.base.view;

public interface ILoadingView extends IView{

    void showError(String e);

    void showNotdata();

    void showContent();

    void showLoading();

}
