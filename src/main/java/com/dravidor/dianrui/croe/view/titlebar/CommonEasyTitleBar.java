/*
 * Title bar that inflates its own layout into itself: a left text view closes the hosting screen,
 * and a centre text view shows the title.
 */
package com.dravidor.dianrui.croe.view.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;

/**
 * 简单标题栏:左边返回(关闭当前Activity),中间标题
 */
public class CommonEasyTitleBar extends RelativeLayout {

    private TextView mLeftView;
    private TextView mTitleView;

    public CommonEasyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views go under this bar and the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_common_easy_title_bar, this, true);
        mLeftView = (TextView) findViewById(R.id.common_easy_title_bar_left);
        mTitleView = (TextView) findViewById(R.id.common_easy_title_bar_title);
        mLeftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can be finished; with any other context, such as a
                // wrapper around one, the tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTiltleBarTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * 隐藏左边的返回
     */
    public void setLeftBlackHind() {
        mLeftView.setVisibility(View.GONE);
    }
}
