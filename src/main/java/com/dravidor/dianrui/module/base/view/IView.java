/*
 * Declares calls for a view to show or hide a loading indicator and to show a message.
 */
package com.dravidor.dianrui.module.base.view;

public interface IView {
    
    void showLoading(String msg);
    
    void hideLoading();
    
    void showMessage(String msg);
    
}
