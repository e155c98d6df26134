/*
 * Works the purchase-request board against the stub server. The tabs come from one request, each
 * tab's fragment loads its own list, and a row opens a web page or, through its call button, a
 * chat. The second test builds and destroys the screen while those loads are pending, holding the
 * state lock around each teardown, and runs inside crashesFail so that a crash from a late answer
 * fails the test. It then shows that a fresh screen still loads its four tabs.
 */
package com.dravidor.dianrui.module.home.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.main.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The purchase-request board: a tab per category, its list, an item's page, chat with the buyer. */
@RunWith(StubServerRunner.class)
public class BuyInfoTest {

    @Test
    public void tabsListsAndContact() throws Exception {
        Steps.newUser();
        BuyInfoActivity a = Robolectric.buildActivity(BuyInfoActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.act_home_buy_info_pager);
        // The pager's count reaching 4 shows that the tab request has answered.
        waitUntil(() -> pager.getAdapter().getCount() == 4);
        // The indicator's first child holds the tab views, and tab 1 reads 工程机械.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.act_home_buy_info_indicator)).getChildAt(0);
        assertEquals("工程机械", ((TextView) tabs.getChildAt(1)).getText().toString());

        Steps.tap(tabs.getChildAt(1));
        // instantiateItem on an existing page hands back that fragment, whose view holds the tab's
        // list.
        View page = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        ListView list = page.findViewById(R.id.act_home_buy_info_listview);
        // other tests may publish requests too: the seeded one is looked for by its title
        View[] found = new View[1];
        // The one-element array lets the lambda keep the match, and waitUntil repeats until the
        // tab's load has brought the seeded row.
        waitUntil(() -> (found[0] = row(list, "求购二手小型挖掘机")) != null);
        View row = found[0];

        Steps.tap(row);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // gid=6 in the page address is the seeded request's id.
        assertTrue(web.getStringExtra("key_url").endsWith("purchaseDetails.html?gid=6"));

        Steps.tap(row.findViewById(R.id.item_my_release_tv_call));
        // Confirming the call dialog starts the chat; its targetId "1" is checked next.
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_iphone_tv_delete));
        assertEquals("1", shadowOf(a).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    /** Leaving the board while its tabs, then a tab's list, are still loading, and coming back. */
    @Test
    public void leavingWhileItLoads() {
        Steps.newUser();
        Steps.crashesFail(() -> {
            synchronized (state()) {
                Robolectric.buildActivity(BuyInfoActivity.class).setup().pause().stop().destroy();
            }
            ActivityController<BuyInfoActivity> second = Robolectric.buildActivity(BuyInfoActivity.class).setup();
            ViewPager pager = second.get().findViewById(R.id.act_home_buy_info_pager);
            waitUntil(() -> pager.getAdapter().getCount() == 4);
            synchronized (state()) {
                Steps.tap(((ViewGroup) ((ViewGroup) second.get().findViewById(R.id.act_home_buy_info_indicator)).getChildAt(0)).getChildAt(1));
                // Idling runs the tab tap's posted work before the screen is destroyed.
                shadowOf(Looper.getMainLooper()).idle();
                second.pause().stop().destroy();
            }
            BuyInfoActivity third = Robolectric.buildActivity(BuyInfoActivity.class).setup().get();
            waitUntil(() -> ((ViewPager) third.findViewById(R.id.act_home_buy_info_pager)).getAdapter().getCount() == 4);
        });
    }

    /**
     * Builds each adapter row fresh and returns the first whose title matches, or null when none
     * does yet.
     */
    private static View row(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.equals(((TextView) row.findViewById(R.id.item_my_release_tv_show_title)).getText().toString())) return row;
        }
        return null;
    }
}
