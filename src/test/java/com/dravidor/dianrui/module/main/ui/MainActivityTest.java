package com.dravidor.dianrui.module.main.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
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

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import stubserver.Rec;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S2 the tab shell, H1 the home page, C1 the category overview. */
@RunWith(StubServerRunner.class)
public class MainActivityTest {

    private MainActivity main;

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment tab(int tab) {
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_" + tab);
    }

    private String started() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** S2: the tabs, the publish entry, the update offer and the two events. */
    @Test
    public void tabsPublishUpdateAndEvents() {
        open();
        assertTrue(tab(0).isVisible());
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // the server names version 2.0.0, this build is another
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("修复已知问题"));

        Steps.tap(main.findViewById(R.id.act_main_tv_classify));
        assertTrue(tab(1).isVisible());
        assertTrue(tab(0).isHidden());
        Steps.tap(main.findViewById(R.id.act_main_tv_mine));
        assertTrue(tab(3).isVisible());
        Steps.tap(main.findViewById(R.id.act_main_tv_fabu));
        assertEquals(FabuActivity.class.getName(), started());

        EventBus.getDefault().post(new CommonEvent("system_message"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.act_main_ll_message).getVisibility());
        EventBus.getDefault().post(new CommonEvent("cart_to_main"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.act_main_ll_message).getVisibility());
        assertTrue(tab(0).isVisible());
    }

    /** H1: banner, categories, notices, hot goods and the goods grid; each leads to its screen. */
    @Test
    public void homeShowsTheShopAndLeadsOn() {
        open();
        View home = tab(0).getView();
        GridView goods = home.findViewById(R.id.act_main_gridview);
        GridView classify = home.findViewById(R.id.frg_home_girdview);
        AdapterView<?> hot = home.findViewById(R.id.frg_home_lv_hot_goods);
        android.view.ViewGroup notices = home.findViewById(R.id.frg_home_marqueeView);
        waitUntil(() -> goods.getAdapter().getCount() > 2 && classify.getAdapter().getCount() == 5
                && hot.getAdapter().getCount() > 0 && notices.getChildCount() == 1);

        assertEquals("求购信息", text(classify.getAdapter().getView(4, null, classify), R.id.item_mian_classcify_tv_title));
        classify.performItemClick(null, 4, 0);
        assertEquals(BuyInfoActivity.class.getName(), started());
        classify.performItemClick(null, 0, 0);
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsClassifyActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(1, category.getIntExtra("key_classify_id", -1));

        hot.performItemClick(null, 0, 0);
        assertEquals(GoodsDetailsActivity.class.getName(), started());
        Steps.tap(goods.getAdapter().getView(2, null, goods));
        assertEquals(GoodsDetailsActivity.class.getName(), started());

        Steps.tap(notices.getChildAt(0));
        Intent notice = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), notice.getComponent().getClassName());
        assertTrue(notice.getStringExtra("key_url").startsWith(StubServerRunner.state().root + "notice/"));

        Steps.tap(home.findViewById(R.id.view_main_rl_query));
        assertEquals(SearchActity.class.getName(), started());
    }

    /** H1: the goods grid loads the next page on a pull up and starts again on a pull down. */
    @Test
    public void homeGridLoadsMoreAndRefreshes() throws Exception {
        int owner = Steps.login().getMember_id();
        synchronized (StubServerRunner.state()) {
            for (int n = 0; n < 11; n++) {
                Rec g = new Rec();
                g.putAll(StubServerRunner.state().goods.get(3));
                g.put("goods_id", 7000 + n);
                g.put("member_id", owner);
                StubServerRunner.state().goods.add(g);
            }
        }
        open();
        View home = tab(0).getView();
        GridView goods = home.findViewById(R.id.act_main_gridview);
        waitUntil(() -> goods.getAdapter().getCount() == 2 + 10);
        goods.setSelection(goods.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        Steps.drag(home.findViewById(R.id.act_main_refreshlayout), -400);
        waitUntil(() -> goods.getAdapter().getCount() > 2 + 10);
        goods.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        Steps.drag(home.findViewById(R.id.act_main_refreshlayout), 400);
        waitUntil(() -> goods.getAdapter().getCount() == 2 + 10);
    }

    /** C1: level-one list, level-two labels, a label opens its goods. */
    @Test
    public void categoriesLeadToTheirGoods() {
        open();
        Steps.tap(main.findViewById(R.id.act_main_tv_classify));
        View page = tab(1).getView();
        ListView left = page.findViewById(R.id.frg_classfiy_lv_zuo);
        FlowLayout labels = page.findViewById(R.id.frg_classsfiy_flowlayout);
        waitUntil(() -> left.getAdapter().getCount() == 4 && labels.getChildCount() == 2);
        assertEquals("拖拉机", ((TextView) labels.getChildAt(0)).getText().toString());

        left.performItemClick(null, 2, 0);
        waitUntil(() -> labels.getChildCount() == 1);
        Steps.tap(labels.getChildAt(0));
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsClassifyActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(31, goods.getIntExtra("key_classify_id", -1));
        assertEquals("柴油发电机", goods.getStringExtra("key_classify_name"));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
