/*
 * Covers the search page and the two result screens against the stub server's seeded goods and
 * shops. The page shows hot words and the member's history, sends the trimmed keyword to
 * SearchResultActity under "keywords", and reloads history when a result comes back. Result
 * screens take the same extra, search again in place, page ten at a time, and open goods details
 * or a shop with the chosen id. Server state is read under its lock.
 */
package com.dravidor.dianrui.module.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.module.goods.ui.GoodsDetailsActivity;
import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.module.main.view.FlowLayout;
import com.dravidor.dianrui.module.mine.ui.MyShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search page, goods results and shop results. */
@RunWith(StubServerRunner.class)
public class SearchTest {

    /**
     * Passes the keyword under "keywords", the extra the search page sends.
     */
    private static <T extends Activity> T open(Class<T> cls, String keywords) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("keywords", keywords)).setup().get();
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Sets the query text and taps the search icon; the tests show the text trimmed and an
     * all-space query refused.
     */
    private static void query(Activity a, String text) {
        ((EditText) a.findViewById(R.id.act_search_et_query)).setText(text);
        Steps.tap(a.findViewById(R.id.act_search_iv_query));
    }

    /** Hot words; my history after a search; clearing it; the shop switch. */
    @Test
    public void searchPageKeepsAndClearsMyHistory() throws Exception {
        int me = Steps.newUser().getMember_id();
        SearchActity page = Robolectric.buildActivity(SearchActity.class).setup().get();
        FlowLayout hot = page.findViewById(R.id.act_search_flowlayout_hot);
        FlowLayout history = page.findViewById(R.id.act_search_flowlayout_history);
        waitUntil(() -> hot.getChildCount() > 0);
        assertEquals(0, history.getChildCount());

        // The spaces around the keyword are gone in the extra sent on.
        query(page, "  收割机 ");
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchResultActity.class.getName(), sent.getComponent().getClassName());
        assertEquals("收割机", sent.getStringExtra("keywords"));
        ListView list = Robolectric.buildActivity(SearchResultActity.class, sent).setup().get().findViewById(R.id.act_search_result_listview);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        // Returning a result to the search page is what makes it reload history, which then holds
        // the one keyword.
        shadowOf(page).receiveResult(sent, 0, null);
        waitUntil(() -> history.getChildCount() == 1);
        assertEquals("收割机", ((TextView) history.getChildAt(0)).getText().toString());

        Steps.tap(page.findViewById(R.id.act_search_iv_delete));
        waitUntil(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, history.getChildCount());
        synchronized (StubServerRunner.state()) {
            // After clearing, the server holds no search by this member.
            assertTrue(StubServerRunner.state().searches.stream().noneMatch(q -> q.i("member_id") == me));
        }

        // Switching to shops changes where a hot word leads: to SearchShopResultActity instead of
        // goods results.
        Steps.tap(page.findViewById(R.id.act_search_ll_shop));
        Steps.tap(hot.getChildAt(0));
        assertEquals(SearchShopResultActity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** An empty query is refused on the page. */
    @Test
    public void emptyQueryIsRefused() {
        SearchActity page = Robolectric.buildActivity(SearchActity.class).setup().get();
        query(page, "   ");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** Results; searching again in place; an item opens its details. */
    @Test
    public void goodsResultsSearchAgainAndOpenDetails() {
        SearchResultActity a = open(SearchResultActity.class, "拖拉机");
        ListView list = a.findViewById(R.id.act_search_result_listview);
        // Two seeded goods match this keyword.
        waitUntil(() -> list.getAdapter().getCount() == 2);

        query(a, "发电机");
        // Searching again replaces the list in place with one row.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("玉柴30千瓦柴油发电机组", rowText(list, 0, R.id.item_goods_list_tv_goods_name));
        Steps.tap(list.getAdapter().getView(0, null, list));
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The row's goods id, 5, goes on as an int extra.
        assertEquals(5, details.getIntExtra("key_goods_id", -1));
    }

    /** Results come a page at a time; pulling up loads the next page. */
    @Test
    public void goodsResultsLoadTheNextPage() throws Exception {
        // Seeds 12 goods from id 8000 whose names share the keyword.
        Steps.addGoods(8000, 12, Steps.newUser().getMember_id(), "翻页测试滤芯");
        SearchResultActity a = open(SearchResultActity.class, "翻页测试");
        ListView list = a.findViewById(R.id.act_search_result_listview);
        // The first page holds 10 of the 12 matches.
        waitUntil(() -> list.getAdapter().getCount() == 10);
        list.setSelection(9);
        // With the last row selected, an upward drag of 400 on the refresh layout asks for the
        // next page, which brings the count to 10 + 2 = 12.
        Steps.drag(a.findViewById(R.id.act_search_result_refreshlayout), -400);
        waitUntil(() -> list.getAdapter().getCount() == 12);
    }

    /** Shops found by name; "enter shop" opens that seller's shop. */
    @Test
    public void shopResultsEnterTheShop() {
        SearchShopResultActity a = open(SearchShopResultActity.class, "鲁中");
        ListView list = a.findViewById(R.id.act_search_result_listview);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("鲁中农机专营店", rowText(list, 0, R.id.item_shops_list_tv_shop_name));
        // The shop row shows its certification label.
        assertEquals("已认证", rowText(list, 0, R.id.item_shops_list_tv_renzheng_type));
        Steps.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.item_shops_list_tv_shop_in));
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(MyShopActivity.class.getName(), shop.getComponent().getClassName());
        // Entering the shop passes shop id 1 as an int extra.
        assertEquals(1, shop.getIntExtra("key_is_shop_id", -1));
    }
}
