/*
 * Shows account and security details. On setup it reads the stored login response and, only if one
 * exists, fills two text views: one with a saved user name and one with a masked mobile number.
 * Any exception during this setup is logged instead of crashing the screen. Tapping the password
 * row opens the password-edit screen with an edit type in the bundle. The loading and message
 * callbacks map to the base class wait dialog and a toast.
 */
package com.dravidor.dianrui.module.setting.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.login.ui.EditLoginPwdActivity;

/**
 * func:账户和安全
 */

public class AccountSecurityActivity  extends BaseActivity {

    @BindView(R.id.act_account_security_tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.act_account_security_tv_moblie)
    TextView tv_moblie;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_account_security;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void initViewsAndEvents() {

        try {
            setActionBarTitle("账号与安全");

            LoginResponse loginResponse = DataManager.getInstance().getLoginInfo();
            if (loginResponse != null) {
                // The name comes from shared preferences under "key_user_name", not from the login
                // response; a missing key yields "" so the view shows blank.
                String userName = DataManager.getInstance().getSpString("key_user_name", "");
                tv_vip_name.setText(userName);

                String mobile = loginResponse.getMobile();
                if (!StringUtils.isEmpty(mobile)) {
                    // Keeps the first three and last four characters of an 11-digit number, e.g.
                    // 13812345678 becomes 138****5678; a string shorter than 11 characters throws
                    // here, the catch below logs it and the mobile view keeps its layout text.
                    String phone = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
                    tv_moblie.setText(phone);
                }
            }

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @OnClick({R.id.act_account_security_ll_psw})
    void click(View view) {

        switch (view.getId()) {

            case R.id.act_account_security_ll_psw:
                Bundle bundle = new Bundle();
                // The edit type 2 travels in the bundle under "key_edit_psw_type" to the
                // password-edit screen.
                bundle.putInt("key_edit_psw_type", 2);
                readyGo(EditLoginPwdActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showLoading(String title) {
        showWaitDialog();
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }
}
