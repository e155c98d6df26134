package com.dravidor.dianrui.croe.view.loading;

import android.content.Context;
import android.view.View;

/**
 * 用于管理DecorView的View变化的辅助类
 */
 public interface IVaryViewHelper {
    /**
     * 接管当前用于展示的View，用于填充其他View
     *
     * @param view 接管的View
     */
    void showLayout(View view);

    /**
     * 从xml渲染指定资源文件的View
     *
     * @param layoutId 资源文件ID
     * @return
     */
    View inflate(int layoutId);

    /**
     * 获取当前Context实例对象
     *
     * @return
     */
    Context getContext();

    /**
     * 获取当前被接管时的小句柄
     *
     * @return
     */
    View getView();

    /**
     * 释放接管的视图
     */
    void restoreView();

    /**
     * 获取当前正在展示的View
     *
     * @return
     */
    View getCurrentLayout();
}
