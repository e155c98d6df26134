/*
 * Calls RrongIMUtils.goToChat from a plain Activity in three cases. For another member it starts
 * an intent that resolves to ConversationActivity, whose toolbar shows the name given. For the
 * logged-in member's own id it toasts and starts nothing. After logout it starts LoginNewActivity.
 * The first two calls need the login made by newUser, so logout comes last.
 */
package com.dravidor.dianrui.module.im;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.im.ui.ConversationActivity;
import com.dravidor.dianrui.module.im.utils.RrongIMUtils;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;
import com.dravidor.dianrui.module.main.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A private chat through RrongIMUtils and the IM stand-in. */
@RunWith(StubServerRunner.class)
public class ChatTest {

    @Test
    public void chatWithAUserOpensTheirConversationAndChatWithOneselfIsRefused() {
        LoginResponse u = Steps.newUser();
        Activity from = Robolectric.setupActivity(Activity.class);

        RrongIMUtils.goToChat(from, "1", "卖家", "uploads/0.png");
        Intent chat = shadowOf(from).getNextStartedActivity();
        // The intent is matched through the package manager instead of being read from its
        // component.
        assertEquals(ConversationActivity.class.getName(),
                from.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("卖家", ((Toolbar) screen.findViewById(R.id.common_toolbar)).getTitle().toString());

        RrongIMUtils.goToChat(from, String.valueOf(u.getMember_id()), u.getUsername(), "");
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(from).getNextStartedActivity());

        // After logOut the same call to member 1 starts login instead of the chat.
        DataManager.getInstance().logOut();
        RrongIMUtils.goToChat(from, "1", "卖家", "");
        assertEquals(LoginNewActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
