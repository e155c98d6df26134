/*
 * Sends the push library's broadcast actions to the application, each carrying a JSON extras
 * string, and checks how the push receiver reacts. For received messages and notifications it
 * should start a sound and broadcast a launcher badge count. For opened notifications it should
 * start either an order list with a side and status or the main screen. push delivers one
 * broadcast and drains the main looper so the receiver has run before any assertion. opened builds
 * on push and takes the activity the application started in response.
 */
package com.dravidor.dianrui.jpush;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.main.ui.MainActivity;
import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.module.order.ui.MyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Push broadcasts with the push stand-in's actions and extras reach MyPushReceiver. */
@RunWith(StubServerRunner.class)
public class MyPushReceiverTest {
    /**
     * The test registers a fake launcher receiver filtering on this action, then reads the badge
     * value back from the broadcasts sent with it.
     */
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";
    private final Application app = RuntimeEnvironment.getApplication();

    private void push(String action, String extra) {
        app.sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // sendBroadcast only queues delivery; idling the main looper runs the receiver.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent opened(String extra) {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, extra);
        // getNextStartedActivity consumes the intent, so each opened call sees only the start
        // caused by its own push.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void receivedMessagePlaysTheSoundAndCountsTheBadge() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a 1000 ms duration with no preparation delay, so shadow
        // players can prepare and start without a real sound file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each created player's shadow is collected, so the test can count plays and check their
        // state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ComponentName launcher = new ComponentName("launcher.test", "launcher.test.Badges");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter(BADGE));
        // The count is static and can carry over from earlier tests in the same run; resetting it
        // makes two pushes yield exactly a badge of 2.
        MyPushReceiver.pushCuont = 0;

        // One message and one notification: each should create a player and raise the badge, first
        // to 1 and then to 2.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"order\"}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"system\"}");

        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        int last = -1;
        // Keeps the value of the last badge broadcast, or -1 if none was sent.
        for (Intent i : shadowOf(app).getBroadcastIntents()) if (BADGE.equals(i.getAction())) last = i.getIntExtra("badge_count", -1);
        assertEquals(2, last);
    }

    @Test
    public void openedOrderPushOpensThatSidesOrdersOnItsTabAndAnyOtherTheMainScreen() {
        LoginResponse u = Steps.newUser();
        // Here the logged-in user is member_pid; the expected order type is 2 and status 3 passes
        // through unchanged.
        Intent sold = opened("{\"type\":\"order\",\"member_id\":\"1\",\"member_pid\":" + u.getMember_id() + ",\"status\":3,\"exchange_id\":0}");
        assertEquals(MyOrderActivity.class.getName(), sold.getComponent().getClassName());
        assertEquals(2, sold.getIntExtra(MyOrderActivity.KEY_ODER_TYPE, -1));
        assertEquals(3, sold.getIntExtra(MyOrderActivity.KEY_ODER_STATUS, -1));

        // Here the user is member_id; the expected type is 1, and status 2 with exchange_id 7 is
        // expected to arrive as 4.
        Intent bought = opened("{\"type\":\"order\",\"member_id\":\"" + u.getMember_id() + "\",\"member_pid\":1,\"status\":2,\"exchange_id\":7}");
        assertEquals(1, bought.getIntExtra(MyOrderActivity.KEY_ODER_TYPE, -1));
        assertEquals(4, bought.getIntExtra(MyOrderActivity.KEY_ODER_STATUS, -1));

        // A push of any other type opens MainActivity.
        assertEquals(MainActivity.class.getName(), opened("{\"type\":\"system\"}").getComponent().getClassName());
    }
}
