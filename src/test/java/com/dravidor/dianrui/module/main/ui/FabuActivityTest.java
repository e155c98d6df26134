/*
 * Checks the publish chooser: with a login stored, the supply and buy entries each open
 * FabuBuyInfoActivity with their own type, 1 and 2; without one, a tap opens LoginNewActivity.
 */
package com.dravidor.dianrui.module.main.ui;

import android.content.Intent;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.module.fabu.ui.FabuBuyInfoActivity;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;
import com.dravidor.dianrui.module.main.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing what to publish. */
@RunWith(StubServerRunner.class)
public class FabuActivityTest {

    @Test
    public void supplyAndPurchaseOpenTheFormWithTheirType() throws Exception {
        // newUser signs a fresh account in by SMS and stores the login, which the chooser needs
        // before it opens the form.
        Steps.newUser();
        FabuActivity a = Robolectric.buildActivity(FabuActivity.class).setup().get();
        Steps.tap(a.findViewById(R.id.act_fabu_ll_supply));
        Intent supply = shadowOf(a).getNextStartedActivity();
        assertEquals(FabuBuyInfoActivity.class.getName(), supply.getComponent().getClassName());
        assertEquals(1, supply.getIntExtra("key_is_activity_type", 0));
        Steps.tap(a.findViewById(R.id.act_fabu_ll_buy));
        // The first intent was already consumed by getNextStartedActivity, so this one is the buy
        // entry's.
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("key_is_activity_type", 0));
    }

    @Test
    public void loggedOutAsksForLogin() {
        // The test stores no login here, so the chooser sends the user to log in.
        FabuActivity a = Robolectric.buildActivity(FabuActivity.class).setup().get();
        Steps.tap(a.findViewById(R.id.act_fabu_ll_buy));
        assertEquals(LoginNewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
