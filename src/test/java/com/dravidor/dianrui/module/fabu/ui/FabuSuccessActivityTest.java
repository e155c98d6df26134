/*
 * Builds the success screen with no extras and taps both of its buttons. The home button starts
 * MainActivity and leaves the screen open. The details button starts MyReleaseActivity and
 * finishes the screen. The order of the taps matters, because after the second one the activity is
 * already finishing.
 */
package com.dravidor.dianrui.module.fabu.ui;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.module.main.ui.MainActivity;
import com.dravidor.dianrui.module.mine.ui.MyReleaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.dravidor.dianrui.module.main.Steps.*;
import static com.dravidor.dianrui.module.fabu.Sellers.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** After publishing, home or my releases. */
@RunWith(StubServerRunner.class)
public class FabuSuccessActivityTest {

    @Test
    public void homeOrMyReleases() {
        FabuSuccessActivity a = Robolectric.buildActivity(FabuSuccessActivity.class).setup().get();
        tap(a.findViewById(R.id.act_fabu_success_btn_black_home));
        assertEquals(MainActivity.class, next(a));
        assertFalse(a.isFinishing());
        tap(a.findViewById(R.id.act_fabu_success_btn_lock_details));
        assertEquals(MyReleaseActivity.class, next(a));
        assertTrue(a.isFinishing());
    }
}
