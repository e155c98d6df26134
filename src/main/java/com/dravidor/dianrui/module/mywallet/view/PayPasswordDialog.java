/*
 * Shows a full-width dialog at the bottom of the screen that collects a payment password through a
 * PasswordView and passes it to the caller. The caller builds it with an Activity, registers an
 * OnConfirmLisenter, then shows it. onCreate sets the layout and window, then initView wires the
 * view's three callbacks. A finished entry goes to the listener and closes the dialog, the close
 * callback only dismisses, and the forgot-password callback opens EditPayPswActivity while the
 * dialog stays open.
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
import com.dravidor.dianrui.module.order.view.PasswordView;

/**
 * 支付密码弹窗
 */

public class PayPasswordDialog extends Dialog {
     private PasswordView vpwd_view;
    /**
     * Typed as Activity rather than Context because onCreate needs its WindowManager to read the
     * display width, and forgetPwd needs it to start an activity.
     */
    private Activity mContext;
    public PayPasswordDialog(Activity context) {
        super(context, R.style.LocatonDialogStyle);
        this.mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_pay_psw);

        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Anchors the dialog to the bottom edge and stretches it to the display width in pixels.
        // For example, the width is 1080 on a screen 1080 pixels wide.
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
        vpwd_view=  (PasswordView) this.findViewById(R.id.dialog_pay_psw_vpwd_view);
        // The callbacks are registered in onCreate, so they act on the view inflated for this
        // dialog instance.
        vpwd_view.setOnFinishInput(new PasswordView.OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                String strPassword = vpwd_view.getStrPassword();
                LogUtils.e("strPassword entered");
                // The listener is read when the user finishes typing, so setOnConfirmLisenter has
                // to be called before that point.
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
                // EditPayPswActivity receives the extra "type" set to 2. The dialog is not
                // dismissed here.
                bundle.putInt("type",2);
                Intent intent = new Intent(mContext, EditPayPswActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }
    /**
     * Package-private and null until setOnConfirmLisenter assigns it.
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
