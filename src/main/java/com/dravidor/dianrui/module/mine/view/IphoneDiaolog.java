/*
 * Shows a centered, untitled dialog from the dialog_iphone layout with three tappable text views.
 * Share forwards to onclick1 and delete forwards to onclick2 of the registered OnDeleteLisenter,
 * and both then dismiss the dialog; cancel only dismisses. The views are looked up in init, which
 * runs from onCreate, so the label setters only work once the dialog has been created. The
 * listener must be set before share or delete is tapped.
 */
package com.dravidor.dianrui.module.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.StringUtils;

/**
 * 居中弹出框
 */

public class IphoneDiaolog extends Dialog {

    private Context context;

    OnDeleteLisenter lisenter;

    public IphoneDiaolog(Context context) {
        super(context, R.style.ShareDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //设置无标题
        setContentView(R.layout.dialog_iphone);
        // The gravity is set on the window's current attributes and then written back, which
        // places the dialog in the middle of the screen.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        init();
    }

    private TextView tv_delete, tv_cancel, tv_share;
    private TextView _messageTv;

    private void init() {
        tv_delete = (TextView) findViewById(R.id.dialog_iphone_tv_delete);
        tv_cancel = (TextView) findViewById(R.id.dialog_iphone_tv_cancel);
        tv_share = (TextView) findViewById(R.id.dialog_iphone_tv_share);

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                lisenter.onclick2();
                dismiss();
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lisenter.onclick1();
                dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


    /**
     * Null or empty text keeps the layout's own label. Before onCreate the view field is still
     * null, so the call does nothing.
     */
    public void setTv1(String str) {
        if (tv_share != null) {
            if (!StringUtils.isEmpty(str)) {
                tv_share.setText(str);
            }
        }
    }

    public void setTv2(String str) {
        if (tv_delete != null) {
            if (!StringUtils.isEmpty(str)) {
                tv_delete.setText(str);
            }
        }
    }

    public void setOnDeleteLisenter(OnDeleteLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public interface OnDeleteLisenter {
        void onclick1();

        void onclick2();
    }
}
