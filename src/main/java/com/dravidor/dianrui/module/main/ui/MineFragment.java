/*
 * Shows the signed-in user's profile header (avatar, nickname, follow and fan counts,
 * introduction) and routes taps on the menu entries to other screens, sending signed-out users to
 * the login screen instead. Data flows from MinePresenter.getMyTopInfo back through
 * getMyTopInfoSuccess, which fills the views and sets isLoadMyinfoSuccess; noLogin puts the header
 * into its signed-out look. The fetch is started during setup, when the fragment is shown again,
 * on any activity result, and by EventBus events for being kicked offline, login, logout and
 * profile edits. Registration on the default EventBus happens in initViewsAndEvents and is undone
 * in onDestroy.
 */
package com.dravidor.dianrui.module.main.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.bean.KillOnlineUser;
import com.dravidor.dianrui.model.response.MyTopInfoResponse;
import com.dravidor.dianrui.module.base.ui.BaseFragment;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;
import com.dravidor.dianrui.module.main.contract.MineContract;
import com.dravidor.dianrui.module.main.presenter.MinePresenter;
import com.dravidor.dianrui.module.mine.ui.EidtUserInfoActivity;
import com.dravidor.dianrui.module.mine.ui.MyAuthActivity;
import com.dravidor.dianrui.module.mine.ui.MyCollectionActivity;
import com.dravidor.dianrui.module.mine.ui.MyFansActivity;
import com.dravidor.dianrui.module.mine.ui.MyReleaseActivity;
import com.dravidor.dianrui.module.mine.ui.MyShopActivity;
import com.dravidor.dianrui.module.mine.ui.SettingActivity;
import com.dravidor.dianrui.module.mine.ui.ShopCartActivity;
import com.dravidor.dianrui.module.mywallet.ui.MyWalletActivity;
import com.dravidor.dianrui.module.order.ui.MyOrderActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */


public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.frg_mine_iv_icon)//用户头像
            ImageView iv_icon;
    @BindView(R.id.frg_mine_tv_username)//用户名
            TextView tv_username;
    @BindView(R.id.frg_mine_ll_info)//用户信息和下方的粉丝布局
            LinearLayout ll_info;
    @BindView(R.id.frg_mine_tv_attention_num)//关注数
            TextView tv_attention_num;
    @BindView(R.id.frg_mine_tv_fans_num)//粉丝数
            TextView tv_fans_num;
    @BindView(R.id.frg_mine_tv_user_introduction)
    TextView tv_user_introduction;
    private MyTopInfoResponse myTopInfoResponse;
    /**
     * Becomes true only after a non-null profile has been fully applied in getMyTopInfoSuccess,
     * and false when the response is null; click reads it to choose between retrying the fetch and
     * opening the profile screens.
     */
    private boolean isLoadMyinfoSuccess = false;//是否加载用户数据成功

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frg_mine;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // The isRegistered check stops a repeated setup call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        LogUtils.e("DataManager.getInstance().isLogin()  ==" + DataManager.getInstance().isLogin());
        // A signed-in user gets a fresh profile fetch; otherwise the header switches to its
        // signed-out state at once.
        if (DataManager.getInstance().isLogin()) {
            mPresenter.getMyTopInfo();
        } else {
            noLogin();
        }


    }

    /**
     * 被踢下线
     * @param killOnlineUser
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KillOnlineUser killOnlineUser) {
        // Delivered on the main thread, so the view changes made in noLogin are allowed here;
        // after the kick event, the login check decides between refetching and showing the
        // signed-out header.
        if (DataManager.getInstance().isLogin()) {
            mPresenter.getMyTopInfo();
        } else {
            noLogin();
        }
    }


    /**
     * Refreshes the header each time the fragment becomes visible again; hiding it triggers
     * nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.getMyTopInfo();
        }
    }

    /**
     * One handler serves all twelve ids listed, and each case checks login first, sending
     * signed-out users to LoginNewActivity. The avatar, the user info block and the fan block also
     * need a loaded profile: if the last fetch did not succeed, the tap retries the fetch instead
     * of navigating.
     */
    @OnClick({R.id.frg_mine_iv_icon, R.id.frg_mine_iv_setting, R.id.frg_mine_ll_my_auth, R.id.frg_mine_ll_my_issue, R.id.frg_mine_ll_my_shop, R.id.frg_mine_ll_my_wallet, R.id.frg_mine_ll_order_buy, R.id.frg_mine_ll_order_sale, R.id.frg_mine_ll_shop_cart, R.id.frg_mine_ll_shoucang, R.id.frg_mine_ll_info, R.id.frg_mine_ll_userinfo})
    void click(View view) {
        switch (view.getId()) {
            // Example: the user is signed in but the first fetch failed, so isLoadMyinfoSuccess is
            // false; the first tap refetches, and a tap after a successful fetch opens
            // EidtUserInfoActivity.
            case R.id.frg_mine_iv_icon://用户头像
                if (DataManager.getInstance().isLogin()) {
                    if (!isLoadMyinfoSuccess) {
                        mPresenter.getMyTopInfo();
                    } else {
                        readyGo(EidtUserInfoActivity.class);
                    }
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
            case R.id.frg_mine_iv_setting://设置
                if (DataManager.getInstance().isLogin()) {
                    readyGo(SettingActivity.class);
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
            // When the user is signed in and the profile is already loaded, this tap does nothing.
            case R.id.frg_mine_ll_userinfo://用户头像和名字
                if (DataManager.getInstance().isLogin()) {
                    if (!isLoadMyinfoSuccess) {
                        mPresenter.getMyTopInfo();
                    }
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
            case R.id.frg_mine_ll_info://用户信息和下方的粉丝布局 点击后跳转我的粉丝
                if (DataManager.getInstance().isLogin()) {
                    if (!isLoadMyinfoSuccess) {
                        mPresenter.getMyTopInfo();
                    } else {
                        readyGo(MyFansActivity.class);
                    }
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
            case R.id.frg_mine_ll_order_buy://我买的
                if (DataManager.getInstance().isLogin()) {
                    // Order type 1 lists what the user bought and 2 (next case) what they sold;
                    // MyOrderActivity receives the value under key_oder_type.
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_oder_type", 1);//type 1->我买到的，2->我卖出的' 订单类型 1,我买到的；2，我卖出的
                    readyGo(MyOrderActivity.class, bundle);
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
            case R.id.frg_mine_ll_order_sale://我卖的
                if (DataManager.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_oder_type", 2);//type 1->我买到的，2->我卖出的'订单类型 1,我买到的；2，我卖出的
                    readyGo(MyOrderActivity.class, bundle);
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
            case R.id.frg_mine_ll_shoucang://我的收藏
                if (DataManager.getInstance().isLogin()) {
                    readyGo(MyCollectionActivity.class);
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
            case R.id.frg_mine_ll_my_wallet://我的钱包
                if (DataManager.getInstance().isLogin()) {
                    readyGo(MyWalletActivity.class);
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
            case R.id.frg_mine_ll_shop_cart://购物车
                if (DataManager.getInstance().isLogin()) {
                    readyGo(ShopCartActivity.class);
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
            case R.id.frg_mine_ll_my_auth://我的认证
                if (DataManager.getInstance().isLogin()) {
                    readyGo(MyAuthActivity.class);
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
            case R.id.frg_mine_ll_my_issue://我的发布
                if (DataManager.getInstance().isLogin()) {
                    readyGo(MyReleaseActivity.class);
                } else {
                    readyGo(LoginNewActivity.class);
                }
                break;
            case R.id.frg_mine_ll_my_shop://我的小店
                if (DataManager.getInstance().isLogin()) {
                    readyGo(MyShopActivity.class);
                } else {
                    readyGo(LoginNewActivity.class);
                }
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

    /**
     * Applies a profile response to the header. A null response only clears isLoadMyinfoSuccess
     * and leaves the views unchanged. Any exception thrown while filling the views is logged and
     * swallowed, leaving the flag at its previous value.
     */
    @Override
    public void getMyTopInfoSuccess(MyTopInfoResponse myTopInfoResponse) {
        try {
            if (myTopInfoResponse != null) {
                this.myTopInfoResponse = myTopInfoResponse;
                // An empty username keeps whatever the label showed before, yet the next line
                // still stores the value, empty or not, under key_user_name.
                if (!StringUtils.isEmpty(myTopInfoResponse.getUsername())) {
                    tv_username.setText("昵称:" + myTopInfoResponse.getUsername());
                }
                DataManager.getInstance().setSpString("key_user_name", myTopInfoResponse.getUsername());
                // The avatar here and the chat portrait below are both built by appending
                // getFace() to the same base address.
                BaseApplication.loadImageView(iv_icon, "http://img.example/" + myTopInfoResponse.getFace());
                LogUtils.e("user_icon== " + "http://img.example/" + myTopInfoResponse.getFace());
                ll_info.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns each count into text; if these getters
                // return int, passing them straight to setText would be taken as a string resource
                // id.
                tv_attention_num.setText("" + myTopInfoResponse.getAttention());
                tv_fans_num.setText("" + myTopInfoResponse.getFans());
                // A null or empty introduction falls back to a fixed greeting, so the label never
                // shows the prefix alone.
                if (myTopInfoResponse.getIntroduction() == null || myTopInfoResponse.getIntroduction().equals(""))
                    tv_user_introduction.setText("简介:加入我们，没事常来转转");
                else tv_user_introduction.setText("简介:" + myTopInfoResponse.getIntroduction());

                // The flag is set before the chat SDK call, so a failure in that call still leaves
                // the profile counted as loaded.
                isLoadMyinfoSuccess = true;
                // 设置用户信息，将用户信息提供给融云SDK。
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(myTopInfoResponse.getMember_id()+"", myTopInfoResponse.getUsername(), Uri.parse("http://img.example/" + myTopInfoResponse.getFace())));
            } else {
                isLoadMyinfoSuccess = false;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }


    /**
     * 用户修改个人信息 刷新页面
     */
    @Subscribe
    public void changeUserInfo(CommonEvent commonEvent) {
        // Uses EventBus's default posting mode, so it runs on whichever thread posts the event.
        // login_success and change_user_info both refetch the profile, login_out resets the header
        // to signed out, and any other tag is ignored.
        if (commonEvent == null)
            return;
        switch (commonEvent.getTag()) {
            case "login_success": //登录成功
            case "change_user_info":
                mPresenter.getMyTopInfo();

                break;
            case "login_out":
                noLogin();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request or result code, triggers a profile refetch.
        mPresenter.getMyTopInfo();
    }


    private void noLogin() {
        // The drawable is cleared first so that a previously loaded avatar does not cover the
        // placeholder set as background.
        iv_icon.setImageDrawable(null);
        iv_icon.setBackgroundResource(R.mipmap.icon_mine_user_pic);
        tv_username.setText("请登录");
        tv_user_introduction.setText("");
        // Hiding ll_info also removes the follow and fan counts along with their tap target.
        ll_info.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initViewsAndEvents, so events stop reaching the fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);


    }
}
