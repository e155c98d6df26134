package com.dravidor.dianrui.module.goods.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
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

import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1, G2: goods details, favourite, follow, contact, share, cart and buy now. */
@RunWith(StubServerRunner.class)
public class GoodsDetailsTest {

    private GoodsDetailsActivity activity;
    private View head;

    private void open(int goodsId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("key_goods_id", goodsId);
        activity = Robolectric.buildActivity(GoodsDetailsActivity.class, i).setup().get();
        ListView list = activity.findViewById(R.id.act_goods_details_listview);
        head = list.getAdapter().getView(0, null, list);
        waitUntil(() -> text(R.id.layout_goods_tv_shop_name).length() > 0);
    }

    private String text(int id) {
        return ((TextView) head.findViewById(id)).getText().toString();
    }

    private boolean inCart(int member, int goodsId, String spec) {
        synchronized (state()) {
            for (Rec c : state().cart) {
                if (c.i("member_id") == member && c.i("goods_id") == goodsId && c.s("size_name").equals(spec)) return true;
            }
            return false;
        }
    }

    /** G1: what the page shows, favourite on and off, following the shop. */
    @Test
    public void showsGoodsAndTogglesFavouriteAndFollow() throws Exception {
        int me = Steps.login().getMember_id();
        open(1);
        assertEquals("东方红LX904拖拉机", text(R.id.layout_goods_tv_goods_name));
        assertEquals("¥98000.00", text(R.id.layout_goods_tv_goods_pic));
        assertEquals("鲁中农机专营店", text(R.id.layout_goods_tv_shop_name));
        assertEquals("已认证", text(R.id.layout_goods_tv_shop_renzheng));
        assertEquals("1/1", text(R.id.layou_goods_tv_adtitle));

        Steps.tap(head.findViewById(R.id.layout_goods_iv_is_shoucang));
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(isCollected(me, 1));
        Steps.tap(head.findViewById(R.id.layout_goods_iv_is_shoucang));
        waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(isCollected(me, 1));

        Steps.tap(head.findViewById(R.id.layout_goods_tv_guanzhu));
        waitUntil(() -> "已关注".equals(text(R.id.layout_goods_tv_guanzhu)));
        synchronized (state()) {
            assertTrue(state().follows.stream().anyMatch(f -> f.i("member_id") == me && f.i("friend_id") == 1));
        }
    }

    private static boolean isCollected(int member, int goodsId) {
        synchronized (state()) {
            return state().collects.stream().anyMatch(c -> c.i("member_id") == member && c.i("goods_id") == goodsId);
        }
    }

    /** G1: contacting the seller opens the IM chat with the seller; share asks for WeChat. */
    @Test
    public void contactsTheSellerAndShares() throws Exception {
        Steps.login();
        open(2);
        Steps.tap(activity.findViewById(R.id.act_goods_details_ll_liaoliao));
        Dialog choice = ShadowDialog.getLatestDialog();
        Steps.tap(choice.findViewById(R.id.dialog_iphone_tv_delete));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("rong", chat.getData().getScheme());
        assertEquals("1", chat.getData().getQueryParameter("targetId"));

        Steps.tap(activity.findViewById(R.id.act_goods_details_iv_share));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Steps.tap(((android.view.ViewGroup) menu.getContentView()).getChildAt(1));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** G1 rule: a logged-out user is sent to login; nobody favours their own goods. */
    @Test
    public void favouriteNeedsLoginAndOthersGoods() throws Exception {
        open(1);
        Steps.tap(head.findViewById(R.id.layout_goods_iv_is_shoucang));
        assertEquals(LoginNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Steps.loginSeller();
        Steps.tap(head.findViewById(R.id.layout_goods_iv_is_shoucang));
        assertEquals("您不能收藏自己的商品", ShadowToast.getTextOfLatestToast());
    }

    /** G2: add to cart puts the item in the cart; buy now opens order confirmation. */
    @Test
    public void addToCartAndBuyNow() throws Exception {
        int me = Steps.login().getMember_id();
        open(4);
        Steps.tap(head.findViewById(R.id.layout_goods_iv_goods_add));
        Steps.tap(activity.findViewById(R.id.act_goods_details_tv_add_to_cart));
        waitUntil(() -> inCart(me, 4, ""));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Steps.tap(activity.findViewById(R.id.act_goods_details_tv_mai));
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        ConfirmOrderResponse order = (ConfirmOrderResponse) confirm.getSerializableExtra("key_order_info_bean");
        assertEquals("70.00", order.getTotal_order_price());
    }

    private static Dialog specSheet() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.choose_type_dialog_choose_shop_info_bottom) != null) return d;
        }
        return null;
    }

    /** G2: goods with specs go through the spec sheet; the chosen spec lands in the cart. */
    @Test
    public void specGoodsGoThroughTheSpecSheet() throws Exception {
        int me = Steps.login().getMember_id();
        open(3);
        Steps.tap(activity.findViewById(R.id.act_goods_details_tv_mai));
        waitUntil(() -> specSheet() != null);
        Dialog sheet = specSheet();
        GridView specs = sheet.findViewById(R.id.choose_type_dialog_choose_shop_info_bottom);
        Steps.tap(specs.getAdapter().getView(1, null, specs).findViewById(R.id.text_item_choosetype_adapter));
        Steps.tap(sheet.findViewById(R.id.add_dialog_choose_shop_info_bottom));
        waitUntil(() -> inCart(me, 3, "12.4-28"));
    }

    /** G3: a tap on a picture opens the viewer at that picture; it pages through them, a tap closes it. */
    @Test
    public void bigImageViewerOpensAtTheTappedPicture() {
        int id;
        synchronized (state()) {
            Rec g = new Rec();
            g.putAll(state().goods.get(4));
            id = 9000 + state().goods.size();
            g.put("goods_id", id);
            g.put("status", 0);
            g.put("picture", new java.util.ArrayList<Object>(java.util.Arrays.asList("uploads/0.png", "uploads/1.png", "uploads/2.png")));
            state().goods.add(g);
        }
        open(id);
        ViewPager pictures = head.findViewById(R.id.layou_goods_vp_icons);
        waitUntil(() -> pictures.getAdapter().getCount() == 3);
        pictures.setCurrentItem(1);
        assertEquals("2/3", text(R.id.layou_goods_tv_adtitle));
        Steps.tap(pictures.getChildAt(1));
        Intent big = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());

        BigImageActivity viewer = Robolectric.buildActivity(BigImageActivity.class, big).setup().get();
        ViewPager pages = viewer.findViewById(R.id.act_big_image_viewpager);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pages.getChildAt(pages.getChildCount() - 1).findViewById(R.id.item_big_img_iv_pic).performClick();
        assertTrue(viewer.isFinishing());
    }
}
