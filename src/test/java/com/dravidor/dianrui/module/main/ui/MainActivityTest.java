/*
 * Opens MainActivity against the stub server and checks the tab shell, the update offer, two
 * EventBus events, the home page and the category page. Tabs are fragments tagged "main_tab_" plus
 * their index, and switching shows one and hides the others. started consumes the next started
 * intent; tests that need extras call peekNextStartedActivity first, which leaves it in place for
 * started. Lists load from the server, so each check waits on adapter or child counts first.
 */
package com.dravidor.dianrui.module.main.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.module.classify.ui.GoodsClassifyActivity;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;
import com.dravidor.dianrui.module.goods.ui.GoodsDetailsActivity;
import com.dravidor.dianrui.module.home.ui.BuyInfoActivity;
import com.dravidor.dianrui.module.home.ui.SearchActity;
import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.module.main.view.FlowLayout;
import com.dravidor.dianrui.module.mine.SettingTest;
import com.dravidor.dianrui.module.updataapk.DownloadService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab shell, the home page, the category overview. */
@RunWith(StubServerRunner.class)
public class MainActivityTest {

    /**
     * Set by open; leavingWhileTheUpdateDownloads builds its own controller instead and does not
     * use it.
     */
    private MainActivity main;

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Works only for tabs already added; a tab's fragment exists after its button has been tapped
     * once.
     */
    private Fragment tab(int tab) {
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_" + tab);
    }

    /**
     * Consumes the intent, so two calls in a row see two different starts.
     */
    private String started() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** The tabs, the publish entry, the update offer and the two events. */
    @Test
    public void tabsPublishUpdateAndEvents() {
        // The update dialog comes from a server reply, hence the wait before reading its message.
        open();
        assertTrue(tab(0).isVisible());
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // the server names version 2.0.0, this build is another
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("修复已知问题"));

        Steps.tap(main.findViewById(R.id.act_main_tv_classify));
        assertTrue(tab(1).isVisible());
        // The home fragment is hidden rather than removed, so it is still found by its tag.
        assertTrue(tab(0).isHidden());
        Steps.tap(main.findViewById(R.id.act_main_tv_mine));
        assertTrue(tab(3).isVisible());
        Steps.tap(main.findViewById(R.id.act_main_tv_fabu));
        assertEquals(FabuActivity.class.getName(), started());

        // A system message event shows the message bar at once; the cart event hides it and
        // returns to the home tab.
        EventBus.getDefault().post(new CommonEvent("system_message"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.act_main_ll_message).getVisibility());
        EventBus.getDefault().post(new CommonEvent("cart_to_main"));
        // The tab switch from the cart event needs the main looper to run before the home tab
        // counts as visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.act_main_ll_message).getVisibility());
        assertTrue(tab(0).isVisible());
    }

    /** A failed update download is told, and the download service is let go once. */
    @Test
    public void failedUpdateDownload() throws InterruptedException {
        DownloadService service = SettingTest.downloadService();
        open();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The positive button accepts the update, which starts the download that the SettingTest
        // helper then makes fail.
        Steps.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        SettingTest.downloadFails(service);
    }

    /** Leaving the main screen while the update downloads lets the download service go. */
    @Test
    public void leavingWhileTheUpdateDownloads() {
        SettingTest.downloadService();
        // The controller is kept so the helper can take the activity through leaving while the
        // download is under way.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Steps.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        SettingTest.leaveWhileDownloading(controller);
    }

    /** Banner, categories, notices, hot goods and the goods grid; each leads to its screen. */
    @Test
    public void homeShowsTheShopAndLeadsOn() {
        open();
        View home = tab(0).getView();
        GridView goods = home.findViewById(R.id.act_main_gridview);
        GridView classify = home.findViewById(R.id.frg_home_girdview);
        AdapterView<?> hot = home.findViewById(R.id.frg_home_lv_hot_goods);
        ViewGroup notices = home.findViewById(R.id.frg_home_marqueeView);
        // Waits for all four sections: more than two grid cells, five categories, at least one hot
        // item and a single notice.
        waitUntil(() -> goods.getAdapter().getCount() > 2 && classify.getAdapter().getCount() == 5
                && hot.getAdapter().getCount() > 0 && notices.getChildCount() == 1);

        // Position 4 is the buy-info entry, which opens BuyInfoActivity rather than a goods
        // category.
        assertEquals("求购信息", ((TextView) classify.getAdapter().getView(4, null, classify).findViewById(R.id.item_mian_classcify_tv_title)).getText().toString());
        classify.performItemClick(null, 4, 0);
        assertEquals(BuyInfoActivity.class.getName(), started());
        classify.performItemClick(null, 0, 0);
        // Position 0 opens its category with classify id 1; peeking leaves the intent for started
        // below.
        assertEquals(1, shadowOf(main).peekNextStartedActivity().getIntExtra("key_classify_id", -1));
        assertEquals(GoodsClassifyActivity.class.getName(), started());

        hot.performItemClick(null, 0, 0);
        assertEquals(GoodsDetailsActivity.class.getName(), started());
        // Position 2 is the first goods item: as homeGridLoadsMoreAndRefreshes counts it, a loaded
        // grid holds 2 cells ahead of its goods.
        Steps.tap(goods.getAdapter().getView(2, null, goods));
        assertEquals(GoodsDetailsActivity.class.getName(), started());

        Steps.tap(notices.getChildAt(0));
        // A notice opens a web page under the server root's notice path.
        assertTrue(shadowOf(main).peekNextStartedActivity().getStringExtra("key_url").startsWith(StubServerRunner.state().root + "notice/"));
        assertEquals(WebViewActivity.class.getName(), started());

        Steps.tap(home.findViewById(R.id.view_main_rl_query));
        assertEquals(SearchActity.class.getName(), started());
    }

    /** The goods grid loads the next page on a pull up and starts again on a pull down. */
    @Test
    public void homeGridLoadsMoreAndRefreshes() throws Exception {
        // Eleven extra goods, ids 7000 to 7010, give more than one page, so a first load shows 2
        // cells plus 10 goods, 12 in all.
        Steps.addGoods(7000, 11, Steps.newUser().getMember_id(), "首页翻页");
        open();
        View home = tab(0).getView();
        GridView goods = home.findViewById(R.id.act_main_gridview);
        waitUntil(() -> goods.getAdapter().getCount() == 2 + 10);
        // Selecting the last item puts the grid at its bottom, where dragging up loads the next
        // page instead of scrolling.
        goods.setSelection(goods.getAdapter().getCount() - 1);
        Steps.drag(home.findViewById(R.id.act_main_refreshlayout), -400);
        waitUntil(() -> goods.getAdapter().getCount() > 2 + 10);
        goods.setSelection(0);
        // After scrolling back to the top a downward drag reloads from the first page, so the
        // count drops back to 12.
        Steps.drag(home.findViewById(R.id.act_main_refreshlayout), 400);
        waitUntil(() -> goods.getAdapter().getCount() == 2 + 10);
    }

    /** Level-one list, level-two labels, a label opens its goods. */
    @Test
    public void categoriesLeadToTheirGoods() {
        open();
        Steps.tap(main.findViewById(R.id.act_main_tv_classify));
        View page = tab(1).getView();
        ListView left = page.findViewById(R.id.frg_classfiy_lv_zuo);
        FlowLayout labels = page.findViewById(R.id.frg_classsfiy_flowlayout);
        // Four level-one rows; the first starts selected and shows its two labels.
        waitUntil(() -> left.getAdapter().getCount() == 4 && labels.getChildCount() == 2);
        assertEquals("拖拉机", ((TextView) labels.getChildAt(0)).getText().toString());

        // Row 2 has a single level-two label, which opens its goods with classify id 31 and its
        // name.
        left.performItemClick(null, 2, 0);
        waitUntil(() -> labels.getChildCount() == 1);
        Steps.tap(labels.getChildAt(0));
        Intent goods = shadowOf(main).peekNextStartedActivity();
        assertEquals(31, goods.getIntExtra("key_classify_id", -1));
        assertEquals("柴油发电机", goods.getStringExtra("key_classify_name"));
        assertEquals(GoodsClassifyActivity.class.getName(), started());
    }
}
