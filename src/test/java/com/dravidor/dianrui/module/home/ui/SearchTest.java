package com.dravidor.dianrui.module.home.ui;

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
import stubserver.Rec;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H3-H5: the search page, goods results and shop results against stubs/server. */
@RunWith(StubServerRunner.class)
public class SearchTest {

    private static Intent intent(Class<?> cls, String keywords) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("keywords", keywords);
    }

    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** H3: hot words, my history after a search, clearing it, and the shop switch. */
    @Test
    public void searchPageKeepsAndClearsMyHistory() throws Exception {
        int me = Steps.login().getMember_id();
        SearchActity page = Robolectric.buildActivity(SearchActity.class).setup().get();
        FlowLayout hot = page.findViewById(R.id.act_search_flowlayout_hot);
        FlowLayout history = page.findViewById(R.id.act_search_flowlayout_history);
        waitUntil(() -> hot.getChildCount() > 0);
        assertEquals(0, history.getChildCount());

        ((EditText) page.findViewById(R.id.act_search_et_query)).setText("  收割机 ");
        Steps.tap(page.findViewById(R.id.act_search_iv_query));
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchResultActity.class.getName(), sent.getComponent().getClassName());
        assertEquals("收割机", sent.getStringExtra("keywords"));
        SearchResultActity result = Robolectric.buildActivity(SearchResultActity.class, sent).setup().get();
        ListView list = result.findViewById(R.id.act_search_result_listview);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        shadowOf(page).receiveResult(sent, 0, null);
        waitUntil(() -> history.getChildCount() == 1);
        assertEquals("收割机", ((TextView) history.getChildAt(0)).getText().toString());

        Steps.tap(page.findViewById(R.id.act_search_iv_delete));
        waitUntil(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, history.getChildCount());
        assertTrue(StubServerRunner.state().searches.stream().noneMatch(q -> q.i("member_id") == me));

        Steps.tap(page.findViewById(R.id.act_search_ll_shop));
        Steps.tap(((TextView) hot.getChildAt(0)));
        assertEquals(SearchShopResultActity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** H3: an empty query is refused on the page. */
    @Test
    public void emptyQueryIsRefused() {
        SearchActity page = Robolectric.buildActivity(SearchActity.class).setup().get();
        ((EditText) page.findViewById(R.id.act_search_et_query)).setText("   ");
        Steps.tap(page.findViewById(R.id.act_search_iv_query));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    /** H4: results, searching again in place, an item opens its details. */
    @Test
    public void goodsResultsSearchAgainAndOpenDetails() {
        SearchResultActity a = Robolectric.buildActivity(SearchResultActity.class, intent(SearchResultActity.class, "拖拉机")).setup().get();
        ListView list = a.findViewById(R.id.act_search_result_listview);
        waitUntil(() -> list.getAdapter().getCount() == 2);

        ((EditText) a.findViewById(R.id.act_search_et_query)).setText("发电机");
        Steps.tap(a.findViewById(R.id.act_search_iv_query));
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("玉柴30千瓦柴油发电机组", rowText(list, 0, R.id.item_goods_list_tv_goods_name));

        Steps.tap(list.getAdapter().getView(0, null, list));
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(5, details.getIntExtra("key_goods_id", -1));
    }

    /** H5: shops found by name; "enter shop" opens that seller's shop. */
    @Test
    public void shopResultsEnterTheShop() {
        SearchShopResultActity a = Robolectric.buildActivity(SearchShopResultActity.class, intent(SearchShopResultActity.class, "鲁中")).setup().get();
        ListView list = a.findViewById(R.id.act_search_result_listview);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("鲁中农机专营店", rowText(list, 0, R.id.item_shops_list_tv_shop_name));
        assertEquals("已认证", rowText(list, 0, R.id.item_shops_list_tv_renzheng_type));

        Steps.tap(list.getAdapter().getView(0, null, list).findViewById(R.id.item_shops_list_tv_shop_in));
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(MyShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra("key_is_shop_id", -1));
    }

    /** H4: results come a page at a time; pulling up loads the next page. */
    @Test
    public void goodsResultsLoadTheNextPage() throws Exception {
        int owner = Steps.login().getMember_id();
        synchronized (StubServerRunner.state()) {
            for (int n = 0; n < 12; n++) {
                Rec g = new Rec();
                g.putAll(StubServerRunner.state().goods.get(3));
                g.put("goods_id", 8000 + n);
                g.put("member_id", owner);
                g.put("title", "翻页测试滤芯" + n);
                StubServerRunner.state().goods.add(g);
            }
        }
        SearchResultActity a = Robolectric.buildActivity(SearchResultActity.class, intent(SearchResultActity.class, "翻页测试")).setup().get();
        ListView list = a.findViewById(R.id.act_search_result_listview);
        waitUntil(() -> list.getAdapter().getCount() == 10);
        list.setSelection(9);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Steps.drag(a.findViewById(R.id.act_search_result_refreshlayout), -400);
        waitUntil(() -> list.getAdapter().getCount() == 12);
    }
}
