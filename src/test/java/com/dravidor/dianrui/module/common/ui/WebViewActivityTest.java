/*
 * Builds each of the three web page screens with the same extras and checks that the toolbar title
 * and the address its WebView last loaded come from them. The address points into the stub server,
 * and the title embeds the screen's class name, so each pass of the loop checks only its own
 * screen.
 */
package com.dravidor.dianrui.module.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.module.order.ui.WebViewTuihuoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.dravidor.dianrui.StubServerRunner.state;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The web page screens show the title and load the address given in their extras. */
@RunWith(StubServerRunner.class)
public class WebViewActivityTest {

    @Test
    public void titleAndAddressFromTheExtras() {
        // state().root points into the stub server, so the page request stays within the test
        // setup.
        String url = state().root + "notice/1";
        for (Class<? extends Activity> screen : new Class[]{WebViewActivity.class, WebViewActivityImage.class, WebViewTuihuoActivity.class}) {
            Intent intent = new Intent().putExtra("key_title", "公告 " + screen.getSimpleName()).putExtra("key_url", url)
                    .putExtra("key_order_id", "7");
            Activity a = Robolectric.buildActivity(screen, intent).setup().get();
            assertEquals("公告 " + screen.getSimpleName(), ((Toolbar) a.findViewById(R.id.common_toolbar)).getTitle().toString());
            // The shadow records the address passed to the WebView's loadUrl.
            assertEquals(url, shadowOf((WebView) a.findViewById(R.id.act_webview_webview)).getLastLoadedUrl());
        }
    }
}
