/*
 * Robolectric tests of MainActivity's Mine tab. With a login, the header is filled from the stub
 * server's user record and each menu row starts its own screen, the order rows also passing the
 * order type. Without a login, the header asks the user to log in and the wallet row opens the
 * login screen instead. A later login event refills the header without rebuilding the activity.
 * mineTab builds the activity and selects the tab; open taps a row and checks the screen that was
 * started.
 */
package com.dravidor.dianrui.module.mine;

import android.content.Intent;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;
import com.dravidor.dianrui.module.main.ui.MainActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static com.dravidor.dianrui.module.main.Steps.tap;
import static com.dravidor.dianrui.module.main.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab of MainActivity, its header from the server and its menu rows. */
@RunWith(StubServerRunner.class)
public class MineTabTest {

    /**
     * The started activity is read at once, with no wait, so the row tap must start it during tap;
     * if nothing started, next is null and the test fails there.
     */
    private static Intent open(MainActivity main, int row, Class<?> screen) {
        tap(main.findViewById(row));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static MainActivity mineTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main.findViewById(R.id.act_main_tv_mine));
        return main;
    }

    @Test
    public void header_fromServer_andRowsOpenTheirScreens() {
        LoginResponse me = Steps.freshLogin();
        MainActivity main = mineTab();
        // The username comes from the stub server, so the test waits for it and expects the 昵称:
        // prefix before the stored name.
        waitUntil(() -> text(main, R.id.frg_mine_tv_username).equals("昵称:" + state().user(me.getMember_id()).get("username")));
        // A new user has no introduction of their own, so this default text and a fan count of 0
        // are expected.
        assertEquals("简介:加入我们，没事常来转转", text(main, R.id.frg_mine_tv_user_introduction));
        assertEquals("0", text(main, R.id.frg_mine_tv_fans_num));

        open(main, R.id.frg_mine_iv_icon, EidtUserInfoActivity.class);
        open(main, R.id.frg_mine_iv_setting, SettingActivity.class);
        open(main, R.id.frg_mine_ll_info, MyFansActivity.class);
        // Both order rows open MyOrderActivity and differ only in key_oder_type: 1 for buying, 2
        // for selling; the 0 default would show a missing extra.
        assertEquals(1, open(main, R.id.frg_mine_ll_order_buy, MyOrderActivity.class).getIntExtra("key_oder_type", 0));
        assertEquals(2, open(main, R.id.frg_mine_ll_order_sale, MyOrderActivity.class).getIntExtra("key_oder_type", 0));
        open(main, R.id.frg_mine_ll_shoucang, MyCollectionActivity.class);
        open(main, R.id.frg_mine_ll_my_wallet, MyWalletActivity.class);
        open(main, R.id.frg_mine_ll_shop_cart, ShopCartActivity.class);
        open(main, R.id.frg_mine_ll_my_auth, MyAuthActivity.class);
        open(main, R.id.frg_mine_ll_my_issue, MyReleaseActivity.class);
        open(main, R.id.frg_mine_ll_my_shop, MyShopActivity.class);
    }

    @Test
    public void loggedOut_rowsAskForLogin_thenLoginFillsTheHeader() {
        MainActivity main = mineTab();
        // With no login the header shows 请登录 and hides the fan count.
        assertEquals("请登录", text(main, R.id.frg_mine_tv_username));
        assertFalse(main.findViewById(R.id.frg_mine_tv_fans_num).isShown());
        // With no login the wallet row opens the login screen instead of the wallet.
        open(main, R.id.frg_mine_ll_my_wallet, LoginNewActivity.class);

        LoginResponse me = Steps.freshLogin();
        // The login_success event is what tells the already-built tab to reload its header;
        // without it the header would keep showing 请登录.
        EventBus.getDefault().post(new CommonEvent("login_success"));
        waitUntil(() -> text(main, R.id.frg_mine_tv_username).equals("昵称:" + me.getUsername()));
    }
}
