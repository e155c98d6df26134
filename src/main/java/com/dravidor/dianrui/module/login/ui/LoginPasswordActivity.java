/*
 * Drives the password login screen. On setup it fills the account field with a stored login name.
 * Its click handler either checks both fields and passes them to the injected LoginPresenter, or
 * opens the register, password-reset or SMS-login screen. The presenter answers through the
 * LoginContract.View callbacks: loginSuccess moves on to MainActivity, while showLoading,
 * hideLoading and showMessage map to the wait dialog and toasts. clicktime records back presses,
 * so only a second press soon after the first exits the process.
 */
package com.dravidor.dianrui.module.login.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.base.BaseAppManager;
import com.dravidor.dianrui.croe.utils.DateUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.titlebar.CommonEasyTitleBar;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.login.contract.LoginContract;
import com.dravidor.dianrui.module.login.presenter.LoginPresenter;
import com.dravidor.dianrui.module.main.ui.MainActivity;

/**
 * @description: App密码登录
 */

public class LoginPasswordActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.act_login_edt_psw)
    EditText et_psw;
    @BindView(R.id.act_login_edt_account)
    EditText et_account;
    @BindView(R.id.act_login_titilebar)
    CommonEasyTitleBar titleBar;
    /**
     * Time of the last back press that showed the exit hint; it stays 0 until the first press.
     */
    private long clicktime;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_login;
    }

    @Override
    protected void initViewsAndEvents() {
        try {
            titleBar.setTiltleBarTitle("登录");
            titleBar.setLeftBlackHind();
            // The stored login name defaults to empty, so on a first run nothing is written into
            // the field; any prefilled text gets the cursor placed after its last character.
            String acount = DataManager.getInstance().getSpString("key_login_name", "");
            if (!StringUtils.isEmpty(acount)){
                et_account.setText(acount);
                et_account.setSelection(acount.length());
            }

        }catch (Exception e){
            // A failure while setting up the title bar or prefilling the account is only logged,
            // so the screen still opens.
            LogUtils.e(e.toString());
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @OnClick({
            R.id.act_login_btn_login,
            R.id.act_login_tv_register,
            R.id.act_login_tv_forget_psw,
            R.id.act_login_tv_msg_login
    })
    public void click(View view){
        switch (view.getId()){
            case R.id.act_login_btn_login:
                 // Both values are trimmed, so input made only of spaces counts as empty and no
                 // login request is made.
                 String acount = et_account.getText().toString().trim();
                 String psw = et_psw.getText().toString().trim();
                 if (StringUtils.isEmpty(acount) || StringUtils.isEmpty(psw)){
                     ToastUtils.showToast("账号或密码不能为空");
                     return;
                 }
                mPresenter.pswLogin(acount,psw);
                break;
            case R.id.act_login_tv_register:
                readyGo(RegisterActivity.class);
                break;
            case R.id.act_login_tv_forget_psw:
                Bundle bundle = new Bundle();
                bundle.putInt("key_edit_psw_type",1);
                readyGo(EditLoginPwdActivity.class,bundle);
                break;
            case R.id.act_login_tv_msg_login:
                readyGo(LoginSmsActivity.class);
                break;
        }
    }

    @Override
    public void loginSuccess(String token, LoginResponse loginResponse) {
        showMessage("登录成功");
        readyGoThenKill(MainActivity.class);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here by returning true, so the default back action never runs. Two
        // presses less than 3000 timestamp units apart exit. For example, presses at 10000 and
        // 12000 exit, while presses at 10000 and 13500 only show the hint again and restart the
        // window. The activity stack is cleared before the process is killed.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(DateUtils.getCurrentTimeStamp() - clicktime < 3000) {
                finish();
                BaseAppManager.getInstance().clear();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }else{
                showMessage("再按一次退出");
                clicktime = DateUtils.getCurrentTimeStamp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
