/*
 * Robolectric tests, run against a stub server, drive the screen that lists the user's own
 * published goods. Each test creates a user, publishes one item of kind "1" and one of kind "2"
 * through the server, then opens the activity and polls with waitUntil until the asynchronous list
 * load shows up. The first test follows the kind "1" row through its page intent and a share to
 * WeChat, then switches tabs and deletes the kind "2" row through a confirmation dialog. The
 * second test switches tabs before the first load can be answered, and checks that the late answer
 * does not replace the purchase rows. row() and shows() read views straight from the adapter and
 * the pull layout.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dravidor.dianrui.module.main.Steps.*;
import static com.dravidor.dianrui.module.fabu.Sellers.*;
import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My releases, supply and purchase lists, an item's page, delete. */
@RunWith(StubServerRunner.class)
public class MyReleaseActivityTest {

    /**
     * Asks the adapter for a brand-new view at position i, with no view to recycle. The result
     * reflects the adapter's current data, but it is not the view on screen. A tap on it reaches
     * only the listeners the adapter attached while building it.
     */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void listsOpensAndDeletes() {
        newUser(true, true);
        String supply = unique("R3 供应");
        String buy = unique("R3 求购");
        // publish returns the new goods id, which is kept so the page and share links can be
        // matched to this item.
        int supplyId = publish("1", supply);
        publish("2", buy);
        MyReleaseActivity a = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        ListView list = a.findViewById(R.id.act_my_release_listview);
        // Two items were published, yet the default tab must list exactly one of them, the kind
        // "1" item.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals(supply, text(row(list, 0), R.id.item_my_release_tv_goods_name));
        tap(row(list, 0));
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page is tied to the item only through the trailing gid parameter of the URL extra.
        assertTrue(page.getStringExtra("key_url").endsWith("&gid=" + supplyId));
        // shared to WeChat (installed on this device): the link goes to WeChat's entry screen
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the package with the shadow package manager makes it count as installed.
        // This is what sends the share to that package's screen.
        shadowOf(a.getPackageManager()).installPackage(weChat);
        tap(row(list, 0).findViewById(R.id.item_my_release_tv_share));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        assertTrue(share.getStringExtra("_wxwebpageobject_webpageUrl").endsWith("&gid=" + supplyId));

        tap(a.findViewById(R.id.act_my_release_ll_buy_baby));
        // The count and the title are checked together. A single row still holding the previous
        // tab's item would otherwise satisfy the count.
        waitUntil(() -> list.getAdapter().getCount() == 1 && buy.equals(text(row(list, 0), R.id.item_my_release_tv_show_title)));
        tap(row(list, 0).findViewById(R.id.item_my_release_tv_delete));
        // The delete tap's confirmation is the most recent AlertDialog. Pressing its positive
        // button sends the delete.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits for both sides of the delete: the server record is gone, and the list's empty view
        // is shown.
        waitUntil(() -> goods(buy) == null && a.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** The purchase tab chosen before the supply list has arrived lists its own rows alone. */
    @Test
    public void switchingTabsWhileTheListLoads() {
        newUser(true, true);
        publish("1", unique("R3 供应"));
        String buy = unique("R3 求购");
        publish("2", buy);
        MyReleaseActivity a;
        // The stub server's shared state is held locked while the activity is built and the tab is
        // tapped. As the test's own comment says, this makes the tab change happen before the
        // supply list can arrive.
        synchronized (state()) {
            a = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
            tap(a.findViewById(R.id.act_my_release_ll_buy_baby));
        }
        // the pull view shows the first load's result and the purchase tab's once both answers are in
        ViewGroup pull = a.findViewById(R.id.act_my_release_refreshlayout);
        // Both status strings must be present before counting rows. Otherwise the assertions could
        // run before the second answer is applied.
        waitUntil(() -> shows(pull, R.string.pull_load_succeed) && shows(pull, R.string.pull_refresh_succeed));
        ListView list = a.findViewById(R.id.act_my_release_listview);
        // Exactly one row, carrying the purchase title, shows that the late supply answer did not
        // overwrite the purchase tab.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(buy, text(row(list, 0), R.id.item_my_release_tv_show_title));
    }

    /**
     * Compares only the direct children of the group against the resolved string resource. Text
     * nested deeper is not found.
     */
    static boolean shows(ViewGroup group, int text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(group.getResources().getString(text))) return true;
        }
        return false;
    }
}
