/*
 * Offers a choice between closing, supply and buy. The supply and buy choices open
 * FabuBuyInfoActivity with "key_is_activity_type" set to 1 or 2 when DataManager reports a login.
 * Otherwise they send the user to LoginNewActivity with no extras. No presenter or injection is
 * used, so the loading and message overrides have nothing to show.
 */
package com.dravidor.dianrui.module.main.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.fabu.ui.FabuBuyInfoActivity;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;

public class FabuActivity extends BaseActivity {
    @Override
    public void initInjector() {
    }


    /**
     * 加载视图
     *
     * @return
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_fabu;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick({R.id.act_fabu_iv_colse,R.id.act_fabu_ll_supply,R.id.act_fabu_ll_buy})
    public void fabuClick(View view){
        // One bundle serves both branches; the close branch leaves it unused.
        Bundle b = new Bundle();
        switch (view.getId()){
            case R.id.act_fabu_iv_colse:
                finish();
                break;
            case R.id.act_fabu_ll_supply: //供应
                // The login state is read at click time. A user who logs in on LoginNewActivity
                // and returns must tap again to reach the form.
                if (DataManager.getInstance().isLogin()) {
                    b.putInt("key_is_activity_type", 1);
                    readyGo(FabuBuyInfoActivity.class, b);
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
            case R.id.act_fabu_ll_buy: // 采购
                if (DataManager.getInstance().isLogin()) {
                    b.putInt("key_is_activity_type", 2);
                    readyGo(FabuBuyInfoActivity.class, b);
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
        }
    }
}
