/*
 * Opens a private chat with another user. It first refreshes the IM user-info cache with the given
 * id, name and avatar URI and turns on attaching user info to messages. It then starts the chat if
 * someone is logged in, or opens the login screen if not.
 */
package com.dravidor.dianrui.module.im.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.module.login.ui.LoginNewActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class RrongIMUtils {


    public static void goToChat(Activity activity,String uid,String username,String file){


        // This runs before the login and self checks, so the cache is refreshed even when no chat
        // opens.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(uid,username, Uri.parse(file)));
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        if (DataManager.getInstance().isLogin()) {
            // A logged-in user who passes their own id gets a toast and no chat.
            if (DataManager.getInstance().getUserId().equals(uid)){
                ToastUtils.showToast("不能和自己聊天");
                return;
            }
            RongIM.getInstance().startPrivateChat(activity, uid, username);
        } else {
            activity.startActivity(new Intent(activity, LoginNewActivity.class));
        }
    }



}
