/*
 * Creates a verified seller with a shop and publishes goods through the app's own calls. It then
 * opens editing from the my-releases list and checks that the form is filled from the server. It
 * changes the title and price and submits. Finally it checks that the server record with the same
 * id was updated in place and that the release list shows the new title.
 */
package com.dravidor.dianrui.module.fabu.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.module.mine.ui.MyReleaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.Rec;

import static com.dravidor.dianrui.module.main.Steps.*;
import static com.dravidor.dianrui.module.fabu.Sellers.*;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Editing published goods from my releases. */
@RunWith(StubServerRunner.class)
public class EditFabuBuyInfoActivityTest {

    @Test
    public void editMyGoods() {
        newUser(true, true);
        // A unique title lets goods(title) find only this test's record among the shared server
        // state.
        String title = unique("F3 拖拉机");
        int id = publish("1", title);
        MyReleaseActivity releases = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        ListView list = releases.findViewById(R.id.act_my_release_listview);
        // The new seller has exactly this one release.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        tap(list.getAdapter().getView(0, null, list).findViewById(R.id.item_my_release_tv_edit));
        // The edit tap's intent is reused to build the edit screen, so it carries whatever extras
        // the list sets.
        Intent intent = shadowOf(releases).getNextStartedActivity();

        EditFabuBuyInfoActivity a = Robolectric.buildActivity(EditFabuBuyInfoActivity.class, intent).setup().get();
        EditText et = a.findViewById(R.id.act_buy_info_et_title);
        // The form fills asynchronously; the title appearing marks the load as done.
        waitUntil(() -> title.equals(et.getText().toString()));
        // classify_id "1,11" with brand "东方红" is expected to read as this path, and price "100" as
        // "100.00".
        assertEquals("农用机械 - 拖拉机 - 东方红", text(a, R.id.layout_relese_supply_tv_classify));
        assertEquals("100.00", text(a, R.id.layout_relese_supply_et_price));
        FabuBuyInfoActivityTest.oneAlbumAfterPermission(a);
        String changed = unique("F3 改");
        et.setText(changed);
        type(a, R.id.layout_relese_supply_et_price, "150");
        tap(a.findViewById(R.id.act_buy_info_btn_fabu));

        assertEquals(FabuSuccessActivity.class, next(a));
        Rec g = goods(changed);
        // The same goods_id shows that the edit updated the goods rather than publishing new ones.
        assertEquals(id, g.i("goods_id"));
        assertEquals("150.00", g.s("price"));
        assertEquals("东方红", g.s("brand"));
        // The sub-category 11 from the original "1,11" is kept through the edit.
        assertEquals(11, g.i("sub_id"));
        assertEquals(1, g.l("picture").size());
        // The release list is expected to refresh on its own and show the changed title in its
        // only row.
        waitUntil(() -> list.getAdapter().getCount() == 1 && changed.equals(text(list.getAdapter().getView(0, null, list), R.id.item_my_release_tv_goods_name)));
    }
}
