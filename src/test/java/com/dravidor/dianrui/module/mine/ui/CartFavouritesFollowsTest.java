/*
 * Robolectric tests of the cart, favourites, follows and fans screens, each reached from the Mine
 * tab or opened directly after data is posted to the stub server. The cart test posts goods 4 into
 * the cart, selects the shop, checks the total and settles into ConfirmOrderActivity. It also
 * checks that edit mode moves goods to favourites, deletes them and leads the empty cart back to
 * shopping. The favourites tests cover buying, contacting the seller and removing, and that a
 * delete leaves edit mode. The follows test unfollows a shop and follows a fan back. Checks on the
 * stub state use the collected and follows helpers, and each test closes all activities
 * afterwards.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.main.ui.MainActivity;
import com.dravidor.dianrui.module.order.ui.ConfirmOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static com.dravidor.dianrui.module.main.Steps.*;
import static com.dravidor.dianrui.module.order.Trader.*;
import static org.junit.Assert.*;

/** The cart (grouped by shop, select, settle, collect, delete, empty), my favourites, my follows and fans. */
@RunWith(StubServerRunner.class)
public class CartFavouritesFollowsTest {
    /**
     * Activities opened by a test are closed after it so that none carries over into the next
     * test.
     */
    @After
    public void close() {
        closeAll();
    }

    /**
     * Puts num of goods 4 into the user's cart on the server, then opens the cart from the Mine
     * tab and waits for its one shop group.
     */
    private static ShopCartActivity cart(LoginResponse u, int num) {
        post("api/cart/insert_cart", "member_id", id(u), "type", "cart", "goods_id", 4, "price", "", "num", num);
        ShopCartActivity a = fromMine(R.id.frg_mine_ll_shop_cart, ShopCartActivity.class);
        waitUntil(() -> a.listView.getAdapter().getCount() == 1);
        return a;
    }

    /**
     * The view with the given id inside the first, and here only, shop group.
     */
    private static View shop(ShopCartActivity a, int id) {
        return a.listView.getAdapter().getView(0, null, a.listView).findViewById(id);
    }

    /**
     * True when the stub state holds a favourite of goods 4 for this user.
     */
    static boolean collected(LoginResponse u) {
        return !rows(state().collects, c -> c.i("member_id") == id(u) && c.i("goods_id") == 4).isEmpty();
    }

    @Test
    public void choosingAShopTotalsItsGoodsAndSettleOpensConfirmOrder() {
        ShopCartActivity a = cart(newUser(), 2);
        assertEquals("鲁中农机专营店", ((TextView) shop(a, R.id.item_shopping_cart_tv_shop_name)).getText().toString());
        tap(shop(a, R.id.item_shopping_cart_checkbox));
        // Choosing the shop selects its goods: 2 at 35.00 each make ¥ 70.00, and one item is
        // counted in 去结算(1).
        assertEquals("¥ 70.00", a.tv_total_price.getText().toString());
        assertEquals("去结算(1)", a.tv_go_settlement.getText().toString());
        tap(a.tv_go_settlement);
        ConfirmOrderResponse c = (ConfirmOrderResponse) next(a, ConfirmOrderActivity.class)
                .getSerializableExtra(ConfirmOrderActivity.KEY_ORDER_INFO_BEAN);
        assertEquals("70.00", c.getTotal_order_price());
        // The settled order keeps the cart's quantity of 2 and the same total.
        assertEquals(2, c.getData().get(0).getNum());
    }

    @Test
    public void editModeMovesGoodsToFavouritesDeletesThemAndTheEmptyCartGoesShopping() {
        LoginResponse u = newUser();
        ShopCartActivity a = cart(u, 1);
        Toolbar bar = a.findViewById(R.id.common_toolbar);
        // The first toolbar item switches the cart into edit mode, which shows the edit bar.
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        assertEquals(View.VISIBLE, a.ll_edit.getVisibility());
        tap(shop(a, R.id.item_shopping_cart_checkbox));
        tap(a.findViewById(R.id.act_shop_cart_tv_add_collection));
        // Moving to favourites clears the selection, so the goods must be chosen again before the
        // delete.
        waitUntil(() -> collected(u) && !((CheckBox) shop(a, R.id.item_shopping_cart_checkbox)).isChecked());
        tap(shop(a, R.id.item_shopping_cart_checkbox));
        tap(a.findViewById(R.id.act_shop_cart_tv_delete_cart));
        waitUntil(() -> a.ll_no_data.getVisibility() == View.VISIBLE);
        assertTrue(rows(state().cart, c -> c.i("member_id") == id(u)).isEmpty());
        // The empty cart's shopping button goes to MainActivity and finishes the cart.
        tap(a.tv_rush_buy);
        next(a, MainActivity.class);
        assertTrue(a.isFinishing());
    }


    /**
     * True when the stub state holds a follow from this user to friend.
     */
    private static boolean follows(LoginResponse u, int friend) {
        return !rows(state().follows, f -> f.i("member_id") == id(u) && f.i("friend_id") == friend).isEmpty();
    }

    /** The only row of a list, once it is there. */
    private static View row(ListView list) {
        // The adapter may not exist yet when the screen opens, so it is checked for null before
        // its count.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        return list.getAdapter().getView(0, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void favouritesListBuyContactAndRemove() {
        LoginResponse u = newUser();
        // Favourites goods 4 for the user, so the list has exactly one row.
        post("api/member_collect/collect_all", "member_id", id(u), "type", "goods", "status", "1", "collect_id", new int[]{4});
        MyCollectionActivity a = fromMine(R.id.frg_mine_ll_shoucang, MyCollectionActivity.class);
        View row = row(a.listView);
        assertEquals("柴油机滤芯", text(row, R.id.item_my_collection_tv_name));

        tap(row.findViewById(R.id.item_my_collection_tv_buy));
        ConfirmOrderResponse c = (ConfirmOrderResponse) next(a, ConfirmOrderActivity.class)
                .getSerializableExtra(ConfirmOrderActivity.KEY_ORDER_INFO_BEAN);
        // Buying from the favourite settles one item at 35.00.
        assertEquals("35.00", c.getTotal_order_price());
        tap(row.findViewById(R.id.item_my_collection_tv_lianxi));
        // Contact opens a chat, of any activity class, whose targetId is the seller, 1.
        assertEquals("1", next(a, null).getData().getQueryParameter("targetId"));

        // Tapping the shop header selects the row for the delete that follows.
        tap(row.findViewById(R.id.item_my_collection_ll_shop_headr));
        tap(a.findViewById(R.id.act_my_collection_tv_delete_cart));
        // Once the last favourite is gone the list view is hidden.
        waitUntil(() -> !collected(u) && a.listView.getVisibility() == View.GONE);
    }

    /** Deleting in edit mode leaves it: the remaining rows show no check box. */
    @Test
    public void deletingFavouritesLeavesEditMode() {
        LoginResponse u = newUser();
        // Two favourites, goods 3 and 4, so one row remains after deleting the first.
        post("api/member_collect/collect_all", "member_id", id(u), "type", "goods", "status", "1", "collect_id", new int[]{3, 4});
        MyCollectionActivity a = fromMine(R.id.frg_mine_ll_shoucang, MyCollectionActivity.class);
        waitUntil(() -> a.listView.getAdapter() != null && a.listView.getAdapter().getCount() == 2);
        Toolbar bar = a.findViewById(R.id.common_toolbar);
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        tap(a.listView.getAdapter().getView(0, null, a.listView).findViewById(R.id.item_my_collection_ll_shop_headr));
        tap(a.findViewById(R.id.act_my_collection_tv_delete_cart));
        // The check waits for waiting() to turn false as well, so the list is read only after the
        // delete has finished.
        waitUntil(() -> !waiting() && a.listView.getAdapter().getCount() == 1);
        // The toolbar item reads 编辑 again, and the check box on the remaining row is hidden.
        assertEquals("编辑", bar.getMenu().getItem(0).getTitle().toString());
        assertEquals(View.GONE, a.listView.getAdapter().getView(0, null, a.listView).findViewById(R.id.item_my_collection_checkbox).getVisibility());
    }

    @Test
    public void followsAndFansAreListedAndToggled() {
        LoginResponse fan = newUser();
        LoginResponse me = newUser();
        post("api/friend/into", "member_id", id(fan), "friend_id", String.valueOf(id(me)), "status", "1");
        post("api/friend/into", "member_id", id(me), "friend_id", "1", "status", "1");
        MyFansActivity a = open(MyFansActivity.class, new Bundle());
        View row = row(a.listView);
        assertEquals("鲁中农机专营店", text(row, R.id.item_my_fans_tv_name));
        tap(row.findViewById(R.id.item_my_fans_iv_is_guanzhu));
        // Unfollowing the only entry removes the follow and leaves the list empty.
        waitUntil(() -> !follows(me, 1) && a.ll_no_data.getVisibility() == View.VISIBLE);

        tap(a.findViewById(R.id.act_my_fans_ll_my_fans));
        waitUntil(() -> a.ll_no_data.getVisibility() == View.GONE);
        row = row(a.listView);
        assertEquals(state().user(id(fan)).s("username"), text(row, R.id.item_my_fans_tv_name));
        // Tapping the fan's follow icon follows them back; the earlier unfollow of shop 1 must
        // stay in place.
        tap(row.findViewById(R.id.item_my_fans_iv_is_guanzhu));
        waitUntil(() -> follows(me, id(fan)));
        assertFalse(follows(me, 1));
    }
}
