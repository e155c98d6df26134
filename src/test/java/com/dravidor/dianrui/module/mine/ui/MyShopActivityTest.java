/*
 * Robolectric tests of the shop screen against a stub server. The first test opens the user's own
 * shop and checks the header name, the supply and purchase counts, the purchase grid, and the edit
 * button. The second test opens shop 1 through intent extras, where the same button follows the
 * shop and the server records the follow. last() and lastTitle() read the grid's final cell by
 * building a new view from the adapter.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.goods.ui.GoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.dravidor.dianrui.module.main.Steps.*;
import static com.dravidor.dianrui.module.fabu.Sellers.*;
import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My shop and another's shop: header, supply and purchase goods, edit or follow. */
@RunWith(StubServerRunner.class)
public class MyShopActivityTest {

    /**
     * Builds a fresh view for the last adapter position. With an empty adapter the requested
     * position is -1.
     */
    static android.view.View last(GridView grid) {
        return grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid);
    }

    static String lastTitle(GridView grid) {
        TextView t = last(grid).findViewById(R.id.item_my_shop_tv_title);
        // Returns null when the last cell has no title view. The polling in myShop then keeps
        // waiting instead of throwing.
        return t == null ? null : t.getText().toString();
    }

    @Test
    public void myShop() {
        LoginResponse me = newUser(true, true);
        String supply = unique("SH1 供应");
        String buy = unique("SH1 求购");
        publish("1", supply);
        publish("1", unique("SH1 供应"));
        int buyId = publish("2", buy);
        MyShopActivity a = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.act_my_shop_gridview);
        // The header name is "店" followed by the user's mobile number. Two kind "1" items and one
        // kind "2" item give the counts "2" and "1".
        waitUntil(() -> ("店" + me.getMobile()).equals(text(a, R.id.layout_my_shop_head_tv_name))
                && "1".equals(text(a, R.id.act_my_shop_tv_buy_num)));
        assertEquals("2", text(a, R.id.act_my_shop_tv_supply_num));

        tap(a.findViewById(R.id.act_my_shop_ll_buy));
        // After the purchase tab is tapped, the grid's last cell must carry the purchase item's
        // title.
        waitUntil(() -> buy.equals(lastTitle(grid)));
        tap(last(grid));
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The goods id travels as the int extra key_goods_id. The default of 0 would fail the
        // check if the extra were missing.
        assertEquals(buyId, details.getIntExtra("key_goods_id", 0));

        assertEquals("编辑", text(a, R.id.act_my_shop_tv_edit));
        tap(a.findViewById(R.id.act_my_shop_tv_edit));
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MyShopEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The edit screen is started for a result with request code 2.
        assertEquals(2, edit.requestCode);
    }

    @Test
    public void followAnotherShop() {
        LoginResponse me = newUser(false, false);
        // Shop type 2 with shop id 1 opens a shop seeded in the stub server instead of the user's
        // own.
        Intent intent = new Intent().putExtra(MyShopActivity.KEY_IS_SHOP_TYPE, 2).putExtra(MyShopActivity.KEY_IS_SHOP_ID, 1);
        MyShopActivity a = Robolectric.buildActivity(MyShopActivity.class, intent).setup().get();
        // On another's shop the edit button becomes the follow button.
        waitUntil(() -> "+ 关注".equals(text(a, R.id.act_my_shop_tv_edit)));
        assertEquals("鲁中农机专营店", text(a, R.id.layout_my_shop_head_tv_name));
        tap(a.findViewById(R.id.act_my_shop_tv_edit));
        waitUntil(() -> "已关注".equals(text(a, R.id.act_my_shop_tv_edit)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The follow is verified in the server state as a row linking this member to friend_id 1.
        assertTrue(state().follows.stream().anyMatch(f -> f.i("member_id") == me.getMember_id() && f.i("friend_id") == 1));
    }
}
