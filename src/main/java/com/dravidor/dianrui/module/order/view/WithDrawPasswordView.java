/*
 * Adds nothing to PasswordView, so layouts can name this type separately while keeping the same
 * keypad behaviour.
 */
package com.dravidor.dianrui.module.order.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 提现时的支付密码输入框,与PasswordView相同(包括OnPasswordInputFinish).
 */
public class WithDrawPasswordView extends PasswordView {

    public WithDrawPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
