/*
 * Opens GoodsDetailsActivity for goods seeded on the stub server and works its header, bottom bar,
 * dialogs and popups. It checks the intents and toasts that follow, and the rows left in the
 * server's shared lists (collects, follows, cart). The header is the list adapter's view for
 * position 0, kept in head, and the text and tap helpers look there first, so open must run before
 * them. Reads and writes of state() hold the lock on the state object.
 */
package com.dravidor.dianrui.module.goods.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.response.ConfirmOrderResponse;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;
import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.module.order.ui.ConfirmOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods details, favourite, follow, contact, share; cart and buy now; the picture viewer. */
@RunWith(StubServerRunner.class)
public class GoodsDetailsTest {

    /**
     * Set by open; each test opens its own screen.
     */
    private GoodsDetailsActivity activity;
    private View head;

    private void open(int goodsId) {
        // The goods id travels as an int extra under "key_goods_id".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("key_goods_id", goodsId);
        activity = Robolectric.buildActivity(GoodsDetailsActivity.class, i).setup().get();
        ListView list = activity.findViewById(R.id.act_goods_details_listview);
        // The header is built from the adapter with no view to recycle; the helpers read this
        // instance, and the wait below sees the details fill it.
        head = list.getAdapter().getView(0, null, list);
        // A non-empty shop name shows that the details request has answered.
        waitUntil(() -> text(R.id.layout_goods_tv_shop_name).length() > 0);
    }

    private String text(int id) {
        return ((TextView) head.findViewById(id)).getText().toString();
    }

    /**
     * Ids in the header are found in head; any other id, such as a bottom-bar button, falls back
     * to the activity.
     */
    private void tap(int id) {
        View v = head.findViewById(id);
        Steps.tap(v != null ? v : activity.findViewById(id));
    }

    /** Whether the server's list holds a row with these key/value pairs. */
    private static boolean has(List<Rec> list, Object... kv) {
        // kv alternates keys and values, and each value is compared as String.valueOf against
        // r.s(key). So has(list, "member_id", 7, "goods_id", 1) matches a row whose two fields
        // read "7" and "1"; an odd count would fail at kv[i + 1].
        synchronized (state()) {
            return list.stream().anyMatch(r -> {
                for (int i = 0; i < kv.length; i += 2) if (!r.s((String) kv[i]).equals(String.valueOf(kv[i + 1]))) return false;
                return true;
            });
        }
    }

    /** What the page shows; favourite on and off; following the shop. */
    @Test
    public void showsGoodsAndTogglesFavouriteAndFollow() throws Exception {
        int me = Steps.newUser().getMember_id();
        open(1);
        assertEquals("东方红LX904拖拉机", text(R.id.layout_goods_tv_goods_name));
        assertEquals("¥98000.00", text(R.id.layout_goods_tv_goods_pic));
        assertEquals("鲁中农机专营店", text(R.id.layout_goods_tv_shop_name));

        tap(R.id.layout_goods_iv_is_shoucang);
        // The toast marks the end of the favourite request; the collects row for this member and
        // goods 1 appears, then goes after the second tap.
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(has(state().collects, "member_id", me, "goods_id", 1));
        tap(R.id.layout_goods_iv_is_shoucang);
        waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!has(state().collects, "member_id", me, "goods_id", 1));

        tap(R.id.layout_goods_tv_guanzhu);
        // The follow label changes once the server has answered, and a follows row with friend_id
        // 1 is left.
        waitUntil(() -> "已关注".equals(text(R.id.layout_goods_tv_guanzhu)));
        assertTrue(has(state().follows, "member_id", me, "friend_id", 1));
    }

    /** Contacting the seller opens the IM chat with the seller; share asks for WeChat. */
    @Test
    public void contactsTheSellerAndShares() throws Exception {
        Steps.newUser();
        open(2);
        tap(R.id.act_goods_details_ll_liaoliao);
        // Tapping the dialog's dialog_iphone_tv_delete view is what starts the chat intent.
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_iphone_tv_delete));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // The chat intent carries a rong-scheme URI with targetId "1".
        assertEquals("rong", chat.getData().getScheme());
        assertEquals("1", chat.getData().getQueryParameter("targetId"));

        tap(R.id.act_goods_details_iv_share);
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Child 1 of the share popup gives a toast here instead of starting a share.
        Steps.tap(menu.getChildAt(1));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** Logged out, a favourite asks for login; nobody favours their own goods. */
    @Test
    public void favouriteNeedsLoginAndOthersGoods() throws Exception {
        // No user step comes before open, so the favourite tap starts LoginNewActivity; after
        // loginSeller the same tap toasts instead, since goods 1 is the seller's own.
        open(1);
        tap(R.id.layout_goods_iv_is_shoucang);
        assertEquals(LoginNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Steps.loginSeller();
        tap(R.id.layout_goods_iv_is_shoucang);
        assertEquals("您不能收藏自己的商品", ShadowToast.getTextOfLatestToast());
    }

    /** Add to cart puts the item in the cart; buy now opens order confirmation. */
    @Test
    public void addToCartAndBuyNow() throws Exception {
        int me = Steps.newUser().getMember_id();
        open(4);
        // One tap on the add button leads to num 2 in the cart row, one above the starting count
        // of 1.
        tap(R.id.layout_goods_iv_goods_add);
        tap(R.id.act_goods_details_tv_add_to_cart);
        waitUntil(() -> has(state().cart, "member_id", me, "goods_id", 4, "num", 2));

        tap(R.id.act_goods_details_tv_mai);
        // The order request answers later, so the test waits for a started activity before taking
        // it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The order arrives serialized as a ConfirmOrderResponse extra, and its total is checked
        // as text.
        assertEquals("70.00", ((ConfirmOrderResponse) confirm.getSerializableExtra("key_order_info_bean")).getTotal_order_price());
    }

    /**
     * Looks up a showing Dialog that holds the spec grid, so it is null until the sheet is up and
     * is read again on every call.
     */
    private static Dialog specSheet() {
        return Steps.showing(Dialog.class, R.id.choose_type_dialog_choose_shop_info_bottom);
    }

    /** Buying goods with specs goes through the spec sheet; the chosen spec lands in the cart. */
    @Test
    public void specGoodsGoThroughTheSpecSheet() throws Exception {
        int me = Steps.newUser().getMember_id();
        open(3);
        tap(R.id.act_goods_details_tv_mai);
        waitUntil(() -> specSheet() != null);
        GridView specs = specSheet().findViewById(R.id.choose_type_dialog_choose_shop_info_bottom);
        // Grid cell 1 is the spec whose name, 12.4-28, lands in the cart row's size_name.
        Steps.tap(specs.getAdapter().getView(1, null, specs).findViewById(R.id.text_item_choosetype_adapter));
        Steps.tap(specSheet().findViewById(R.id.add_dialog_choose_shop_info_bottom));
        waitUntil(() -> has(state().cart, "member_id", me, "goods_id", 3, "size_name", "12.4-28"));
    }

    /** A tap on a picture opens the viewer at that picture; it pages through them, a tap closes it. */
    @Test
    public void bigImageViewerOpensAtTheTappedPicture() {
        // Adds one goods record with id 9000, then sets status 0 and three picture paths under the
        // lock before open fetches it.
        Rec g = Steps.addGoods(9000, 1, 1, "大图").get(0);
        synchronized (state()) {
            g.put("status", 0);
            g.put("picture", Arrays.asList("uploads/0.png", "uploads/0.png", "uploads/0.png"));
        }
        open(9000);
        ViewPager pictures = head.findViewById(R.id.layou_goods_vp_icons);
        waitUntil(() -> pictures.getAdapter().getCount() == 3);
        pictures.setCurrentItem(1);
        // The label shows position plus one over the count: page 1 of 3 reads "2/3".
        assertEquals("2/3", text(R.id.layou_goods_tv_adtitle));
        Steps.tap(pictures.getChildAt(1));
        Intent big = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());

        // Built from the captured intent, the viewer opens at the tapped page 1 and holds all
        // three pictures.
        BigImageActivity viewer = Robolectric.buildActivity(BigImageActivity.class, big).setup().get();
        ViewPager pages = viewer.findViewById(R.id.act_big_image_viewpager);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        // The pager's last child is taken as the view for position 2.
        View pic = pages.getChildAt(pages.getChildCount() - 1).findViewById(R.id.item_big_img_iv_pic);
        waitUntil(() -> ((ImageView) pic).getDrawable() != null);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap; idling the main looper for a
        // second lets any delayed tap handling run before the finishing check.
        pic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pic.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(viewer.isFinishing());
    }
}
