/*
 * Runs the app's launcher activity under Robolectric as a standalone program and prints what a
 * user would see. main runs the start test through JUnitCore, so the @RunWith runner sets up the
 * stub server and sandbox first, and it turns the outcome into an exit status. start builds the
 * launcher activity and waits until that activity starts another. It then builds that screen,
 * pumps the main looper for three seconds, and prints the texts of its window and of each dialog
 * still showing. describe and collect walk a view tree depth first to gather the visible,
 * non-blank texts.
 */
package com.dravidor.dianrui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashSet;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Run"): starts stubs/server, launches the manifest's launcher
 * activity under Robolectric, lets its countdown run out and prints the screen it reaches with the
 * texts that screen shows. Not a test (surefire runs *Test classes only).
 */
@RunWith(StubServerRunner.class)
public class AppStart {

    public static void main(String[] args) {
        // Going through JUnitCore rather than calling start directly is what applies
        // StubServerRunner; the stub server and the Robolectric sandbox exist only inside such a
        // run.
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure f : result.getFailures()) {
            // Failure traces go to stderr, so stdout holds only the screen report.
            System.err.println(f.getTrace());
        }
        // Exit status is 0 only when the run passed, so a calling script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity, and
        // the next lines would then throw a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("stub server: " + StubServerRunner.server().baseUrl());
        System.out.println("launcher: " + launch.getComponent().getClassName());
        Activity splash = start(launch);
        System.out.println(describe(splash.getClass().getSimpleName(), splash.getWindow().getDecorView()));

        // the countdown runs on real time; the main looper hands its end to the screen
        final Activity from = splash;
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can take it; waitUntil fails after twenty seconds if nothing is started.
        StubServerRunner.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        // Three seconds of real time, idling about every 50 ms (roughly 60 passes), lets the
        // reached screen's server replies post to the looper and fill its views before it is
        // printed.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("reached: " + screen.getClass().getName());
        System.out.println(describe(screen.getClass().getSimpleName(), screen.getWindow().getDecorView()));
        // The shadow's list can hold dialogs that were later dismissed, so isShowing keeps only
        // those still on screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println(describe("over it a dialog", dialog.getWindow().getDecorView()));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the returned activity
        // has its view tree ready to read.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts of the shown views, in tree order, each once. */
    private static String describe(String what, View root) {
        // A LinkedHashSet keeps first-seen tree order and drops repeats, so a label shown twice
        // prints once.
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        StringBuilder b = new StringBuilder(what).append(" shows:");
        for (String t : texts) {
            b.append("\n  ").append(t);
        }
        return b.toString();
    }

    private static void collect(View v, Set<String> texts) {
        // Returning here skips the whole subtree, because children of an invisible or gone view
        // are not shown either.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // Newlines become spaces so each text prints on one indented line; for example "a\nb"
            // prints as "a b".
            String t = ((TextView) v).getText().toString().trim().replace('\n', ' ');
            if (!t.isEmpty()) {
                texts.add(t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited in index order, which gives the depth-first pre-order of the
            // printed list.
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts);
            }
        }
    }
}
