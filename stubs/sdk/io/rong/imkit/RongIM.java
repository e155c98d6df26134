// Stand-in for the RongCloud IMKit, which no registry serves: a local IM with no cloud (connect, user info, in-memory conversations, chat screen by intent).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private String mToken;
    private UserInfo mCurrentUserInfo;
    private boolean mMessageAttachedUserInfo;
    private final Map<String, UserInfo> mUserInfoCache = new HashMap<String, UserInfo>();
    /** Newest first. */
    private final List<Conversation> mConversations = new ArrayList<Conversation>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: there is no cloud to reach. */
    public static void init(Context context) {
    }

    /**
     * Connects locally: an empty token is refused through onTokenIncorrect, any other token
     * connects and is handed to onSuccess as the connected user's key. Answers on the main thread.
     */
    public static RongIM connect(final String token, final RongIMClient.ConnectCallback callback) {
        synchronized (INSTANCE) {
            INSTANCE.mToken = TextUtils.isEmpty(token) ? null : token;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(token);
                }
            }
        });
        return INSTANCE;
    }

    public synchronized void setCurrentUserInfo(UserInfo userInfo) {
        mCurrentUserInfo = userInfo;
        if (userInfo != null) {
            mUserInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    public synchronized UserInfo getCurrentUserInfo() {
        return mCurrentUserInfo;
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) {
            mUserInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    public synchronized void setMessageAttachedUserInfo(boolean attached) {
        mMessageAttachedUserInfo = attached;
    }

    /**
     * Records the private conversation (newest first) and opens the app's chat screen through
     * rong://&lt;package&gt;/conversation/private?targetId=..&amp;title=..
     */
    public void startPrivateChat(Context context, String targetId, String title) {
        synchronized (this) {
            Iterator<Conversation> it = mConversations.iterator();
            while (it.hasNext()) {
                Conversation c = it.next();
                if (c.getConversationType() == Conversation.ConversationType.PRIVATE && TextUtils.equals(c.getTargetId(), targetId)) {
                    it.remove();
                }
            }
            UserInfo target = mUserInfoCache.get(targetId);
            String portrait = target == null || target.getPortraitUri() == null ? null : target.getPortraitUri().toString();
            mConversations.add(0, new Conversation(Conversation.ConversationType.PRIVATE, targetId, title, portrait));
        }
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.name().toLowerCase())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Answers with a copy of the conversations on the main thread; fails while not connected. */
    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback) {
        final List<Conversation> list;
        synchronized (this) {
            list = mToken == null ? null : new ArrayList<Conversation>(mConversations);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (list == null) {
                    callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
                } else {
                    callback.onSuccess(list);
                }
            }
        });
    }

    /** Disconnects and forgets the user's info and conversations. */
    public synchronized void logout() {
        mToken = null;
        mCurrentUserInfo = null;
        mMessageAttachedUserInfo = false;
        mUserInfoCache.clear();
        mConversations.clear();
    }
}
