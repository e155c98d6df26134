/*
 * Robolectric tests of the main screen's message tab against the stub server: page 0 lists system
 * messages, page 1 order messages, page 2 followed shops and page 3 the IM chat list, and tapping
 * a row opens the matching screen. Each test first puts data into the shared stub state, through
 * state() or real app calls, and then builds MainActivity. The page helper switches the tab and
 * pager, finds the page's fragment and waits for its list to reach an exact row count. The next
 * helper then waits for the activity that a row tap starts. One test destroys a first MainActivity
 * while the state lock is held and checks that a second one still loads.
 */
package com.dravidor.dianrui.module.message;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.im.utils.RrongIMUtils;
import com.dravidor.dianrui.module.main.ui.MainActivity;
import com.dravidor.dianrui.module.mine.ui.MyShopActivity;
import com.dravidor.dianrui.module.mywallet.Wallets;
import com.dravidor.dianrui.module.order.ui.MyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.rong.imkit.RongIM;
import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four pages of the main screen's message tab. */
@RunWith(StubServerRunner.class)
public class MessagesTest {

    /** The main screen's message tab on the given page, once that page's list has the given rows. */
    private static ListView page(MainActivity main, int page, int rows) {
        // The tab click must come before the pager switch, because the pager only holds the four
        // message pages once the message tab is showing.
        main.findViewById(R.id.act_main_tv_message).performClick();
        ((ViewPager) main.findViewById(R.id.act_main_message_pager)).setCurrentItem(page);
        // The condition is already true, so this call adds only what waitUntil itself does, run
        // between the page switch and the fragment lookup.
        waitUntil(() -> true);
        // FragmentPagerAdapter tags each page's fragment as android:switcher:<pager
        // id>:<position>, so the tag for page 2 ends in ":2".
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.act_main_message_pager + ":" + page);
        // Page 1 has its own list id; pages 0, 2 and 3 all use the system message list id.
        ListView list = f.getView().findViewById(page == 1 ? R.id.frg_transaction_message_listview : R.id.frg_system_message_listview);
        // The wait needs an exact count: a list with more rows than expected keeps it waiting just
        // like one still loading.
        waitUntil(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    /**
     * Returns the next activity start recorded on main, waiting until one exists; each call takes
     * that start off the record.
     */
    private static Intent next(MainActivity main) {
        // A one-element array lets the lambda keep the non-null intent it found.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Leaving the main screen while its four message lists are loading, and coming back. */
    @Test
    public void leavingWhileTheListsLoad() {
        LoginResponse u = Steps.newUser();
        // System messages with member_id 0 go to every user, so the expected rows are those plus
        // the ones for this user.
        int mine = (int) state().sysMessages.stream().filter(m -> m.i("member_id") == 0 || m.i("member_id") == u.getMember_id()).count();
        Steps.crashesFail(() -> {
            // Holding the state object's monitor for the first activity's whole life makes any
            // code that also synchronizes on it wait until that activity is destroyed.
            synchronized (state()) {
                ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
                first.get().findViewById(R.id.act_main_tv_message).performClick();
                // Idling the main looper runs the tab click's posted work before the pager is
                // moved to the last page, so all four pages get created.
                shadowOf(Looper.getMainLooper()).idle();
                ((ViewPager) first.get().findViewById(R.id.act_main_message_pager)).setCurrentItem(3);
                shadowOf(Looper.getMainLooper()).idle();
                // The first activity is torn down while the lock is still held; the second one,
                // built after release, must still fill page 0 with all mine rows.
                first.pause().stop().destroy();
            }
            // `mine` was counted before the block and is the row count the fresh screen must
            // reach.
            page(Robolectric.setupActivity(MainActivity.class), 0, mine);
        });
    }

    @Test
    public void systemMessagesListTheUsersAndOpenOne() {
        LoginResponse u = Wallets.payee(10);
        // The card id is taken from the last card in the stub state and passed to Draw.
        String card = String.valueOf(state().cards.get(state().cards.size() - 1).i("card_id"));
        Steps.call(DataManager.getInstance().Draw("5", "3", card, "", "", Wallets.PAY_PASS));
        // Counting happens after Draw, so any system message Draw adds is included in the expected
        // rows.
        int mine = (int) state().sysMessages.stream().filter(m -> m.i("member_id") == 0 || m.i("member_id") == u.getMember_id()).count();
        // The last system message in the state must be what row 0 opens, so the list is checked to
        // show the newest first.
        Rec newest = state().sysMessages.get(state().sysMessages.size() - 1);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = page(main, 0, mine);

        list.getAdapter().getView(0, null, list).performClick();
        Intent open = next(main);
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        // The web page must be the one for that message, its URL ending in gid=<message id>.
        assertTrue(open.getStringExtra("key_url").endsWith("gid=" + newest.s("id")));
    }

    @Test
    public void orderMessageOpensTheOrdersOfTheRightSideOnTheRightTab() {
        LoginResponse u = Steps.newUser();
        Rec order = new Rec();
        // Deriving ids from the member id gives each new user its own order and message, e.g.
        // member 12 gets 900012 for both.
        order.put("order_id", 900000 + u.getMember_id());
        order.put("status", 2);
        state().orders.add(order);
        Rec message = new Rec();
        message.put("id", 900000 + u.getMember_id());
        message.put("member_id", u.getMember_id());
        message.put("other_id", 1);
        message.put("order_id", order.get("order_id"));
        // Role 2 and order status 2 are the values that the opened order screen's type and status
        // extras are checked against below.
        message.put("role", 2);
        message.put("describe", "买家已付款");
        message.put("time", System.currentTimeMillis() / 1000);
        state().orderMessages.add(message);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The new user has only this one order message, so page 1 must show exactly one row.
        ListView list = page(main, 1, 1);

        list.getAdapter().getView(0, null, list).performClick();
        Intent open = next(main);
        assertEquals(MyOrderActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra(MyOrderActivity.KEY_ODER_TYPE, -1));
        assertEquals(2, open.getIntExtra(MyOrderActivity.KEY_ODER_STATUS, -1));
    }

    @Test
    public void followedShopsOpenTheShop() {
        Steps.newUser();
        // After attention("1", 1), page 2 must show exactly one row, which opens shop 1.
        Steps.call(DataManager.getInstance().attention("1", 1));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = page(main, 2, 1);

        // This page reacts through the list's item click listener rather than a click on the row
        // view, so the tap goes through performItemClick.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent open = next(main);
        assertEquals(MyShopActivity.class.getName(), open.getComponent().getClassName());
        // Type 2 and shop id 1 are the extras MyShopActivity receives for the followed shop.
        assertEquals(2, open.getIntExtra(MyShopActivity.KEY_IS_SHOP_TYPE, -1));
        assertEquals(1, open.getIntExtra(MyShopActivity.KEY_IS_SHOP_ID, -1));
    }

    @Test
    public void chatPageListsTheImConversations() {
        LoginResponse u = Steps.newUser();
        // Logging out before connecting with the new user's token gives the IM client this user's
        // conversations only.
        RongIM.getInstance().logout();
        RongIM.connect(u.getToken(), null);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Each goToChat opens a conversation with a different target, so page 3 ends up with two
        // rows.
        RrongIMUtils.goToChat(main, "1", "卖家", "uploads/0.png");
        RrongIMUtils.goToChat(main, "2", "另一卖家", "uploads/0.png");
        waitUntil(() -> true);

        ListView list = page(main, 3, 2);
        assertEquals("卖家", Steps.text(list.getAdapter().getView(1, null, list), R.id.item_system_message_tv_message_title));
        // goToChat itself started activities on main, and those must be cleared or next() would
        // return them instead of the row tap's.
        shadowOf(main).clearNextStartedActivities();
        // The listener is called with a null view, so it must work from the position alone;
        // position 1 is the conversation with 卖家.
        list.performItemClick(null, 1, 1);
        assertEquals("卖家", next(main).getData().getQueryParameter("title"));
    }
}
