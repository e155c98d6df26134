/*
 * Launches the manifest's launcher activity and checks its two ways into MainActivity. A logged-in
 * start should connect IM as that user, set the push alias to the account and, after the
 * countdown, start MainActivity and finish. A tap on the go-to-main area should start MainActivity
 * at once, and the countdown must not start it a second time. launch asserts that the launcher is
 * SplashActivity before building it with setup(), so its views and countdown are live.
 */
package com.dravidor.dianrui.module;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.module.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen counts down into MainActivity, or goes at once on a tap. */
@RunWith(StubServerRunner.class)
public class SplashActivityTest {

    private static SplashActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early with a clear mismatch if the manifest's launcher changes, before any splash
        // view ids are looked up.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** A logged-in start connects IM as that user, sets the push alias and counts down to MainActivity. */
    @Test
    public void loggedInStartCountsDownToMain() throws Exception {
        LoginResponse me = Steps.newUser();
        SplashActivity splash = launch();
        // The countdown label begins at "5".
        assertEquals("5", ((TextView) splash.findViewById(R.id.act_splash_tv_miss)).getText().toString());
        // Appending "" turns the member id into a string to compare with the IM user id.
        String id = me.getMember_id() + "";
        // The IM connection completes asynchronously, so this polls while waitUntil pumps the main
        // looper rather than asserting at once.
        waitUntil(() -> RongIM.getInstance().getCurrentUserInfo() != null && id.equals(RongIM.getInstance().getCurrentUserInfo().getUserId()));
        assertEquals(me.getAccount(), JPushInterface.getAlias(splash));

        // The countdown runs on real time, so this can take several seconds of the twenty that
        // waitUntil allows.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** A tap goes to MainActivity at once, and the countdown opens nothing more. */
    @Test
    public void tapGoesToMainOnce() throws Exception {
        SplashActivity splash = launch();
        Steps.tap(splash.findViewById(R.id.act_splash_ll_go_main));
        // This consumes the tap's start, so any later start would be the next one queued.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Sleeping in real time and then idling lets countdown ticks that came due post to the
        // looper; if any of them started a screen, the null check below fails.
        Thread.sleep(1500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
