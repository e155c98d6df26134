/*
 * Checks that the dummy list has no adapter after setup alone, and that calling showLoading with
 * null then fills it with 100 rows.
 */
package com.dravidor.dianrui.module.test.ui;

import android.widget.ListView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The dummy list, filled when showLoading runs. */
@RunWith(StubServerRunner.class)
public class TestActivityTest {

    @Test
    public void showLoadingFillsHundredRows() {
        TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
        ListView list = a.findViewById(R.id.my_list);
        assertEquals(null, list.getAdapter());
        a.showLoading(null);
        assertEquals(100, list.getAdapter().getCount());
    }
}
