/*
 * Feeds WXEntryActivity the kind of intent WeChat sends back after a sign-in or a share, and
 * checks how it reacts. fromWeChat writes a response into bundle extras and adds the opensdk
 * message fields, including a checksum over content, SDK version and package. The sign-in test
 * registers itself on the default EventBus to catch the posted WxCode, and unregisters in finally
 * so later tests do not receive events. The share test reads only the latest toast, and both tests
 * expect the screen to finish at once.
 */
package com.dravidor.dianrui.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.bean.WxCode;
import com.dravidor.dianrui.module.pay.payutils.PayConstant;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WeChat's answers to a sign-in or a share, as WeChat sends them to WXEntryActivity. */
@RunWith(StubServerRunner.class)
public class WXEntryActivityTest {
    /**
     * Set by onCode when a WxCode is posted; stays null if nothing is posted.
     */
    private WxCode code;

    /** The intent WeChat starts this screen with: the answer plus the opensdk's message check. */
    static Intent fromWeChat(BaseResp resp, int command) {
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        // The checksum below is computed from this same content string, SDK_INT and package name,
        // so those three extras must stay identical to what is passed to it.
        String content = "weixin://sendresp?appid=" + PayConstant.WEIXIN_APP_ID;
        return new Intent().putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", command)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    /**
     * EventBus's default thread mode calls this on the posting thread. Because the assertion
     * follows setup directly, the code must be posted during setup.
     */
    @Subscribe
    public void onCode(WxCode code) {
        this.code = code;
    }

    @Test
    public void signInCodeIsPosted() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        resp.country = "";
        EventBus.getDefault().register(this);
        try {
            WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, ConstantsAPI.COMMAND_SENDAUTH)).setup().get();
            assertEquals("wx-code-1", code.code);
            assertTrue(a.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void shareAnswerIsShown() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)).setup().get();
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
