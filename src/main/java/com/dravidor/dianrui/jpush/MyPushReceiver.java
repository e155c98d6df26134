/*
 * Handles the push SDK's broadcasts, dispatching on the intent action. Registration and connection
 * changes are only logged, message and notification arrivals go through processCustomMessage, and
 * notification taps go through startMyApp. The static pushCuont counter links the two paths: each
 * processed arrival raises it and updates the launcher badge, while each tap lowers it. startMyApp
 * parses the EXTRA JSON into GTMessageEntity and, for a logged-in user, opens either the order
 * list on a tab derived from the payload or the main screen after posting a system_message event.
 */
package com.dravidor.dianrui.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.module.main.ui.MainActivity;
import com.dravidor.dianrui.module.order.ui.MyOrderActivity;

import java.util.Iterator;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPushReceiver extends BroadcastReceiver {
    private static String TAG = "JPush";


    private Context mContext;
    /**
     * Overwritten from stored preferences before use in processCustomMessage, so these initial
     * values are not what decides the notification.
     */
    private boolean isBell = false;    //是否提示音
    private boolean isVibration = false;  //是否开启震动


    /**
     * Static so the count is shared across receiver instances. It has no lower bound and goes
     * negative when taps outnumber counted arrivals.
     */
    public static int pushCuont = 0;   //推送条数

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        LogUtils.w("------------------------------onReceive1------------------------------------");
        LogUtils.e("[MyPushReceiver] onReceive -  Action==  " + intent.getAction() + "    ,,,\n extras:  " + printBundle(bundle));
        LogUtils.w("------------------------------onReceive2------------------------------------");
        // Putting the constant first keeps a null action from throwing and lets it fall through to
        // the final else branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtils.e("[MyPushReceiver] 接收RegistrationId : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            LogUtils.e("[MyPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            processCustomMessage(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.e("[MyPushReceiver] 接收到推送下来的通知");
            // The notification id is stored as an int extra, so it is read with getInt; it is only
            // logged.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            // Notifications share the custom message handling, so each one also plays the sound
            // and raises the badge count.
            processCustomMessage(context, bundle);

            LogUtils.e("[MyPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            log(bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.e("[MyPushReceiver] 用户点击打开了通知");

            // The tap path reads only the EXTRA payload, not MESSAGE.
            startMyApp(context, bundle);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtils.e("[MyPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            LogUtils.w("[MyPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtils.e("[MyPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }



    /**
     * 打开应用程序
     *
     * @param context
     * @param bundle
     */

    private void startMyApp(Context context, Bundle bundle) {
        String msg = bundle.getString("cn.jpush.android.EXTRA");
        LogUtils.e("startMyApp == " + msg);
        // Decremented before parsing, so a tap lowers the count even when the payload is invalid
        // or the user is logged out; the badge is not refreshed here.
        pushCuont--;

        GTMessageEntity messageEntity;
        // Gson throws on malformed JSON; the error is logged and the tap is ignored.
        try {
            messageEntity = new GTMessageEntity().getResult(msg);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return;
        }

        // Gson returns null for a null or empty payload, which also ends handling without opening
        // anything.
        if (messageEntity != null) {

            LogUtils.e("messageEntity == " + messageEntity.toString());
            // Nothing is opened for a logged-out user.
            if (DataManager.getInstance().isLogin()) {

                if ("order".equals(messageEntity.getType())) {

                    LogUtils.w("-------------------- 订单消息" + " ---------------------------");
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // setFlags replaces the earlier value, so only this combined flag set applies.
                    // NEW_TASK is needed because the context is a broadcast context, not an
                    // activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle myBundle = new Bundle();
                    int orderType, page;
                    LogUtils.e("UserId == " + DataManager.getInstance().getUserId());
                    // The ids are compared as strings, and the int member_pid is turned into one
                    // by concatenation, for example 42 becomes "42". If the user matches neither
                    // id, the buyer view (1) is used.
                    if (DataManager.getInstance().getUserId().equals(messageEntity.getMember_id() + "")) {  //买
                        orderType = 1;
                        LogUtils.e("买入的  22222222222");
                    } else if (DataManager.getInstance().getUserId().equals(messageEntity.getMember_pid() + "")) {  //卖
                        orderType = 2;
                        LogUtils.e("卖出的  22222222222");
                    } else {
                        orderType = 1;
                    }
                    // Example: status 11 gives page 1, but a payload with exchange_id 5 overrides
                    // that to page 4.
                    page = getPage(messageEntity.getStatus());
                    if (messageEntity.getExchange_id() > 0) { //售后
                        page = 4;
                    }
                    // These extras carry the chosen view and tab to MyOrderActivity.
                    myBundle.putInt("key_oder_type", orderType);
                    myBundle.putInt("key_oder_status", page);
                    intent.putExtras(myBundle);
                    LogUtils.e("推送跳转订单 , orderType== " + orderType + " ,  page == " + page);

                    context.startActivity(intent);

                } else {   //系统

                    LogUtils.w("-------------------- 系统消息" + " ---------------------------");

                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Posted before the activity starts, so this non-sticky event reaches only
                    // subscribers registered at this moment.
                    EventBus.getDefault().post(new CommonEvent("system_message"));
                    context.startActivity(intent);

                }

            }
        }

    }

    /**
     * 处理自定义消息
     *
     * @param context
     * @param bundle
     */
    private void processCustomMessage(Context context, Bundle bundle) {

        try {
            LogUtils.e("收到了自定义消息消息----------------------------------------------");

            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");

            // When only EXTRA has text, it is used as the message. For example, an empty MESSAGE
            // with EXTRA {"type":"order"} yields that JSON.
            if (StringUtils.isEmpty(message) && !StringUtils.isEmpty(extras)) {
                message = extras;
            }

            LogUtils.e("message== " + message + " , extras== " + extras);
            // The sound plays for every arrival, before the payload is checked or parsed and
            // whatever the bell setting is.
            playMusic(0);
            if (message != null) {
                LogUtils.e("返回的json== " + message);
                // A parse error throws here and lands in the outer catch, which also skips the
                // badge update.
                GTMessageEntity messageEntity = new GTMessageEntity().getResult(message);

                LogUtils.w("--------------------------添加桌面角标1 ----------------------------");
                // Raised once for each non-null message. The check skips the badge while the count
                // is zero or below, for example when extra taps left it at -2 and this raises it
                // to -1.
                pushCuont++;
                if (pushCuont > 0) {
                    ShortcutBadger.applyCount(BaseApplication.getContext(), pushCuont);
                }
                LogUtils.w("--------------------------添加桌面角标2 ----------------------------");


                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = new Notification();
                notification.icon = R.mipmap.ic_launcher;
                notification.tickerText = "乐意搜";
                notification.when = System.currentTimeMillis();
                // Read on every message, so a settings change applies to the next push.
                isBell = DataManager.getInstance().getSpBool("isBell");//是否提示音
                isVibration = DataManager.getInstance().getSpBool("isVibration");  //是否开启震动

                // Vibration is added only when the bell setting is off.
                if (!isBell) {
                    notification.defaults |= Notification.DEFAULT_VIBRATE; //震动提醒
                }

                //点击后自动消失
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                notification.contentView = new RemoteViews(context.getPackageName(), R.layout.my_notification);

            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * Each call creates its own player from the raw resource, so arrivals close together play
     * overlapping sounds.
     */
    private void playMusic(int type) {
        LogUtils.w("-------------------开始播放新订单音乐----------------------------");
        MediaPlayer mMediaPlayer = MediaPlayer.create(BaseApplication.getContext(), R.raw.xiaoxi);
        mMediaPlayer.setVolume(1, 1);// 0--1
        mMediaPlayer.setLooping(false);// 是否循环
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // No reference to the player is kept, so it is released here when playback ends.
                mp.release();
            }
        });
        mMediaPlayer.start();// 开始播放
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // These two keys hold an int and a boolean, so getString would not return their
            // values.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.w("This message has no Extra data");
                    // An empty EXTRA adds nothing to the dump.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each line pairs the outer EXTRA key with one inner pair; for example
                        // {"type":"order"} gives "key:cn.jpush.android.EXTRA, value: [type -
                        // order]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On invalid JSON the error is logged and the dump goes on with the next key.
                    LogUtils.e("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


    /**
     * 打印通知中的各项内容
     */
    private void log(Bundle bundle) {
        // The try keeps a missing field from ending the receiver with an error. For example, a
        // null ALERT makes contains throw, and then none of the lines below are logged.
        try {
            String title = bundle.getString("cn.jpush.android.TITLE");
            String s = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            String appKey = bundle.getString("cn.jpush.android.MSG_ID");
            String notification_content_title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String alert = bundle.getString("cn.jpush.android.ALERT");
            String notification_id = bundle.getString("cn.jpush.android.NOTIFICATION_ID");
            String html_path = bundle.getString("cn.jpush.android.HTML_PATH");
            String html_ress = bundle.getString("cn.jpush.android.HTML_RES");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            if (alert.contains("Hello World")) {
                LogUtils.e("onReceive包含: ");
            }
            LogUtils.e("1--收到了自定义消息消息内容是2:" + title);
            LogUtils.e("2--收到了自定义消息消息extra是2:" + s);
            LogUtils.e("3--收到了自定义消息消息extra是2:" + extras);
            LogUtils.e("4--收到了自定义消息消息extra是2:" + appKey);
            LogUtils.e("5--收到了自定义消息消息extra是2:" + notification_content_title);
            LogUtils.e("6--收到了自定义消息消息extra是2:" + alert);
            LogUtils.e("7--收到了自定义消息消息extra是2:" + notification_id);
            LogUtils.e("8--收到了自定义消息消息extra是2:" + html_path);
            LogUtils.e("9--收到了自定义消息消息extra是2:" + html_ress);
            LogUtils.e("10--收到了自定义消息消息extra是2:" + extra);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    /**
     * Maps a payload order status to an order list tab index: 0 stays 0, 1 and 11 give 1, 2 gives
     * 2, 3 gives 3, and 6 to 9 give 4. Any other status, such as 5, falls back to tab 0.
     */
    private int getPage(int status) {
        int page = 0;
        switch (status) {
            case 0:
                page = 0;
                break;
            case 1:
            case 11:
                page = 1;
                break;
            case 2:
                page = 2;
                break;
            case 3:
                page = 3;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                page = 4;
                break;
        }
        return page;
    }
}
