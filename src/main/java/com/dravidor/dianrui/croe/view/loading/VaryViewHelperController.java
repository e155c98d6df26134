/*
 * Swaps a target view for status screens (network error, error, empty, loading) and back again
 * through an IVaryViewHelper. Each show method inflates a fresh layout, fills its text and icon,
 * optionally makes the whole layout clickable, and passes it to showLayout, while restore asks the
 * helper to bring the original view back. The helper is the only state, so the calls can come in
 * any order, each one replacing what is currently shown.
 */
package com.dravidor.dianrui.croe.view.loading;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.StringUtils;

/**
 * 用于管理View切换的控制器辅助类，仅仅在MVC中使用
 *
 *
 */
public class VaryViewHelperController {
    private IVaryViewHelper helper;

    public VaryViewHelperController(IVaryViewHelper helper) {
        this.helper = helper;
    }

    public VaryViewHelperController(View targetView) {
        // Wraps the given view in a VaryViewHelper, which does the actual swapping.
        this(new VaryViewHelper(targetView));
    }

    /**
     * 展示网络错误状态视图
     */
    public void showNetworkError(View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.message);
        ((TextView) layout.findViewById(R.id.message_info)).setText(helper.getContext().getResources().getString(R.string.common_no_network_msg));
        ((ImageView) layout.findViewById(R.id.message_icon)).setImageResource(R.mipmap.default_error2);
        // With a null listener the layout stays unclickable; otherwise a tap anywhere on it
        // triggers the listener, for example to retry.
        if(onClickListener!=null)
            layout.setOnClickListener(onClickListener);
        helper.showLayout(layout);
    }

    /**
     * 展示错误视图
     */
    public void showError(String message, View.OnClickListener onClickListener) {
        View error = helper.inflate(R.layout.message);
        TextView textView = (TextView) error.findViewById(R.id.message_info);
        // When StringUtils.isEmpty reports the message empty, the common error text from resources
        // is shown instead.
        if (!StringUtils.isEmpty(message)) {
            textView.setText(message);
        } else {
            textView.setText(helper.getContext().getResources().getString(R.string.common_error_msg));
        }
        ((ImageView) error.findViewById(R.id.message_icon)).setImageResource(R.mipmap.default_error2);
        if(onClickListener!=null)
            error.setOnClickListener(onClickListener);
        helper.showLayout(error);

    }

    /**
     * 展示空数据状态视图
     */
    public void showEmpty(String message, View.OnClickListener onClickListener) {
        View empty = helper.inflate(R.layout.message);
        TextView textView = (TextView) empty.findViewById(R.id.message_info);
        if (!StringUtils.isEmpty(message)) {
            textView.setText(message);
        } else {
            textView.setText(helper.getContext().getResources().getString(R.string.common_empty_msg));
        }
        ((ImageView) empty.findViewById(R.id.message_icon)).setImageResource(R.mipmap.default_error2);
        if(onClickListener!=null)
            empty.setOnClickListener(onClickListener);
        helper.showLayout(empty);

    }

    /**
     * 展示数据加载中状态
     */
    public void showLoading(String message) {
        // Unlike the other screens, an empty message keeps whatever text the loading layout
        // already has.
        View empty = helper.inflate(R.layout.loading);
        if (!StringUtils.isEmpty(message)) {
            TextView textView = (TextView) empty.findViewById(R.id.loading_msg);
            textView.setText(message);
        }
        helper.showLayout(empty);
    }

    /**
     * 恢复原来显示的视图
     */
    public void restore() {
        // Undoes the last show call; what happens when nothing was shown is up to the helper.
        helper.restoreView();
    }

}
