/*
 * Works the same way as the payment password dialog, but inflates dialog_withpay_psw and drives a
 * WithDrawPasswordView found under the same view id. It anchors at the bottom and stretches to
 * full width. The caller registers an OnConfirmLisenter before showing it. A finished entry is
 * passed to the listener and the dialog closes, the close callback just dismisses, and
 * forgot-password opens EditPayPswActivity while the dialog stays open.
 */
package com.dravidor.dianrui.module.mywallet.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.module.mywallet.ui.EditPayPswActivity;
import com.dravidor.dianrui.module.order.view.WithDrawPasswordView;

/**
 * 支付密码弹窗
 */

public class WithDrawPayPasswordDialog extends Dialog {
     private WithDrawPasswordView vpwd_view;
    /**
     * Must be an Activity: onCreate reads the display through its WindowManager, and forgetPwd
     * launches an activity from it.
     */
    private Activity mContext;
    public WithDrawPayPasswordDialog(Activity context) {
        super(context, R.style.LocatonDialogStyle);
        this.mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, or the window rejects the feature once content
        // exists.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_withpay_psw);

        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Bottom gravity together with width equal to the display width makes the dialog span the
        // screen edge to edge along the bottom.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.width = (int) (d.getWidth() * 1);
        this.getWindow().setAttributes(lp);
        this.initView();
        LogUtils.e("----------------initView");
        this.initEvent();

    }
    public void setData(String data){
        LogUtils.e("----------------setData");
    }
    private void initView() {
        vpwd_view=  (WithDrawPasswordView) this.findViewById(R.id.dialog_pay_psw_vpwd_view);
        // Registered once, during onCreate, against the view inflated for this dialog.
        vpwd_view.setOnFinishInput(new WithDrawPasswordView.OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                String strPassword = vpwd_view.getStrPassword();
                LogUtils.e("strPassword entered");
                // The listener is read at this moment, so it must already be set when input
                // completes.
                lisenter.confirm(strPassword);
                dismiss();
            }

            @Override
            public void outfo() {
                dismiss();
            }

            @Override
            public void forgetPwd() {
                Bundle bundle = new Bundle();
                // Passes "type" 2 to EditPayPswActivity through the intent extras. The dialog
                // itself stays showing.
                bundle.putInt("type",2);
                Intent intent = new Intent(mContext, EditPayPswActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }
    /**
     * Set only through setOnConfirmLisenter.
     */
    OnConfirmLisenter lisenter;
    public interface OnConfirmLisenter{
        void confirm(String psw);
    }

    private void initEvent() {
    }
    public void setOnConfirmLisenter(OnConfirmLisenter lisenter){
        this.lisenter = lisenter;
    }
}
