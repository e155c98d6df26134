/*
 * Opens the goods list of category 1 against the stub server and drives its header controls:
 * second-hand, default, price order, a brand cell and the area dialog. After each step it checks
 * the order in which the two seeded goods are listed. It also tests the more-brands and filter
 * screens, both on their own and by feeding their results back to the list. open builds the screen
 * and waits for rows. titles reads rows through the adapter and keeps only the two known titles,
 * so goods that other tests publish into the category do not change the expected string. waitFor
 * pairs that string with no wait dialog showing.
 */
package com.dravidor.dianrui.module.classify.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.bean.SrceenResultBean;
import com.dravidor.dianrui.module.classify.view.AdderssDialog;
import com.dravidor.dianrui.module.goods.ui.GoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A category's goods with brand, condition, order, area and filter; the brand and filter screens. */
@RunWith(StubServerRunner.class)
public class GoodsClassifyTest {
    /**
     * Titles of the two seeded goods; every expected list is a comma-joined sequence of these.
     */
    private static final String USED = "久保田688收割机 九成新", NEW = "东方红LX904拖拉机";

    /**
     * Both the list and its sub-screens read the category id and name from these extras.
     */
    private static Intent forClassify(Class<?> cls, int classifyId) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("key_classify_id", classifyId)
                .putExtra("key_classify_name", "农用机械");
    }

    private GoodsClassifyActivity activity;
    private ListView list;

    private void open() {
        activity = Robolectric.buildActivity(GoodsClassifyActivity.class, forClassify(GoodsClassifyActivity.class, 1)).setup().get();
        list = activity.findViewById(R.id.act_classify_listview);
        // titles() is "" until at least one seeded title is listed.
        waitUntil(() -> titles().length() > 0);
    }

    /** The listed titles of the two seeded goods, in list order (other tests publish into this category too). */
    private String titles() {
        StringBuilder b = new StringBuilder();
        // With headers added, the adapter's positions count the headers first, so reading starts
        // after them.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row each time, so rows can be
            // read whether or not the ListView has laid them out.
            View row = list.getAdapter().getView(i, null, list);
            String title = ((TextView) row.findViewById(R.id.item_goods_list_tv_goods_name)).getText().toString();
            // A comma goes only between entries, giving for example "USED,NEW" as the two titles.
            if (title.equals(USED) || title.equals(NEW)) b.append(b.length() > 0 ? "," : "").append(title);
        }
        return b.toString();
    }

    private View row(String title) {
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.equals(((TextView) row.findViewById(R.id.item_goods_list_tv_goods_name)).getText().toString())) return row;
        }
        // Failing with the missing title names it in the test report.
        throw new AssertionError(title);
    }

    private void click(int id) {
        Steps.tap(activity.findViewById(id));
    }

    /** Waits for the list to show the expected order with no request left in flight (its wait dialog hidden). */
    private void waitFor(String expected) {
        // Both default and ascending price list "USED,NEW", so without the wait-dialog check a
        // wait could pass on the old list before the new request returns.
        waitUntil(() -> !Steps.waiting() && expected.equals(titles()));
    }

    /** Brand strip, second-hand, default, price order, the area dialog; an item opens its details. */
    @Test
    public void sortsAndFiltersTheCategory() {
        open();
        assertEquals("农用机械", ((TextView) activity.findViewById(R.id.act_classify_tv_classify_name)).getText().toString());
        waitFor(USED + "," + NEW);
        GridView brands = activity.findViewById(R.id.layout_goods_calssify_head_girdview);
        // Eight brand cells; the other test shows that the last one, position 7, opens the
        // more-brands screen instead of filtering.
        assertEquals(8, brands.getAdapter().getCount());

        click(R.id.layout_goods_calssify_head_tv_second_hand);
        // Second-hand leaves only the used harvester.
        waitFor(USED);
        click(R.id.layout_goods_calssify_head_ll_default);
        waitFor(USED + "," + NEW);
        click(R.id.layout_goods_calssify_head_ll_price);
        // The first price tap keeps USED,NEW, and the second tap reverses it to NEW,USED.
        waitFor(USED + "," + NEW);
        click(R.id.layout_goods_calssify_head_ll_price);
        waitFor(NEW + "," + USED);

        // A null view is enough for performItemClick; the first brand narrows the list to NEW.
        brands.performItemClick(null, 0, 0);
        waitFor(NEW);
        click(R.id.layout_goods_calssify_head_ll_default);
        // Default is expected to clear the brand and bring both back.
        waitFor(USED + "," + NEW);
        click(R.id.layout_goods_calssify_head_ll_city);
        // Steps.showing returns the showing AdderssDialog or null, so this waits for the dialog to
        // appear.
        waitUntil(() -> Steps.showing(AdderssDialog.class, 0) != null);
        Steps.tap(Steps.showing(AdderssDialog.class, 0).findViewById(R.id.dialog_adderss_tv_cofirm));
        // Confirming the area dialog as it opens narrows the list to NEW.
        waitFor(NEW);

        Steps.tap(row(NEW));
        // Peeking reads the extra while leaving the intent queued for the next line to consume;
        // NEW is expected to have goods id 1.
        assertEquals(1, shadowOf(activity).peekNextStartedActivity().getIntExtra("key_goods_id", -1));
        assertEquals(GoodsDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The "more brands" and filter screens open for a result; the result narrows the list. */
    @Test
    public void appliesTheChosenBrandAndFilter() {
        open();
        waitFor(USED + "," + NEW);
        ((GridView) activity.findViewById(R.id.layout_goods_calssify_head_girdview)).performItemClick(null, 7, 0);
        Intent brand = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandActivity.class.getName(), brand.getComponent().getClassName());
        // Simulates BrandActivity returning with request code 1001 and brand_id "3", the exact
        // result brandPickReturnsTheBrand checks it produces.
        shadowOf(activity).receiveResult(brand, 1001, new Intent().putExtra("brand_id", "3"));
        waitFor(USED);

        click(R.id.layout_goods_calssify_head_ll_default);
        // Default is tapped first so the filter result is applied to the full list.
        waitFor(USED + "," + NEW);
        click(R.id.layout_goods_calssify_head_ll_screen);
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenActivityNew.class.getName(), screen.getComponent().getClassName());
        SrceenResultBean chosen = new SrceenResultBean();
        chosen.setPowerId("100");
        // The bean travels as a Serializable extra, matching how filterReturnsTheChoice reads it
        // back; power "100" narrows the list to NEW.
        shadowOf(activity).receiveResult(screen, 1002, new Intent().putExtra("SrceenResultBean", chosen));
        waitFor(NEW);
    }

    /** The chosen brand goes back to the goods list. */
    @Test
    public void brandPickReturnsTheBrand() {
        Activity a = Robolectric.buildActivity(BrandActivity.class, forClassify(BrandActivity.class, 1)).setup().get();
        GridView grid = a.findViewById(R.id.act_brand_gridview);
        // The brand grid has nine cells; position 2 is expected to return brand_id "3".
        waitUntil(() -> grid.getAdapter().getCount() == 9);
        grid.performItemClick(null, 2, 0);
        // The result code must be 1001, the code the list screen is fed at the brand step above.
        assertEquals(1001, shadowOf(a).getResultCode());
        assertEquals("3", shadowOf(a).getResultIntent().getStringExtra("brand_id"));
        assertTrue(a.isFinishing());
    }

    /** The four groups come from the server; the choice goes back, reset clears it. */
    @Test
    public void filterReturnsTheChoice() {
        Activity a = Robolectric.buildActivity(ScreenActivityNew.class, forClassify(ScreenActivityNew.class, 1)).setup().get();
        // The express group becoming visible marks the server's filter groups as loaded.
        waitUntil(() -> a.findViewById(R.id.act_screen_ll_expre).getVisibility() == View.VISIBLE);
        GridView type = a.findViewById(R.id.act_screen_girdview_type), power = a.findViewById(R.id.act_screen_girdview_power),
                service = a.findViewById(R.id.act_screen_girdview_service), express = a.findViewById(R.id.act_screen_girdview_expre);
        assertEquals(2, type.getAdapter().getCount());
        assertEquals(3, power.getAdapter().getCount());
        service.performItemClick(null, 2, 0);
        // Reset after choosing a service clears it, so serviceId is expected to be "".
        Steps.tap(a.findViewById(R.id.act_screen_tv_reset));
        // Power position 1 is expected to map to "50", and express position 0 to "1".
        power.performItemClick(null, 1, 0);
        express.performItemClick(null, 0, 0);
        Steps.tap(a.findViewById(R.id.act_screen_tv_confirm));
        assertEquals(1002, shadowOf(a).getResultCode());
        SrceenResultBean chosen = (SrceenResultBean) shadowOf(a).getResultIntent().getSerializableExtra("SrceenResultBean");
        assertEquals("50", chosen.getPowerId());
        assertEquals("", chosen.getServiceId());
        assertEquals("1", chosen.getExpressId());
    }
}
