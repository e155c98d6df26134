/*
 * Shows a result screen after something is published: it sets the title and handles two buttons,
 * one going to MainActivity and one going to MyReleaseActivity. It runs with DefaultPresenter, and
 * its bundle, injector, loading and message hooks have empty bodies.
 */
package com.dravidor.dianrui.module.fabu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.module.base.contract.DefaultContract;
import com.dravidor.dianrui.module.base.present.DefaultPresenter;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.main.ui.MainActivity;
import com.dravidor.dianrui.module.mine.ui.MyReleaseActivity;

import org.greenrobot.eventbus.EventBus;

public class FabuSuccessActivity extends BaseActivity<DefaultPresenter> implements DefaultContract.View {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_fabu_success;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("发布结果");
    }
    /**
     * These two ids are the ones FabuSuccessActivity_ViewBinding attaches listeners to; a view
     * with any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.act_fabu_success_btn_black_home,R.id.act_fabu_success_btn_lock_details})
    void click(View view) {
        switch (view.getId()) {
            case R.id.act_fabu_success_btn_black_home:
                Intent intent =new Intent(this,MainActivity.class);
                // The event is posted on EventBus's default instance before MainActivity starts,
                // so only subscribers that are already registered at this moment receive it.
                EventBus.getDefault().post(new CommonEvent("system_message"));
                startActivity(intent);
                break;
            case R.id.act_fabu_success_btn_lock_details:
                readyGoThenKill(MyReleaseActivity.class);
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading(String message) {

    }
}
