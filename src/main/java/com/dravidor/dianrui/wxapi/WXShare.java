package com.dravidor.dianrui.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.module.pay.payutils.PayConstant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享:shares a web page link to WeChat. The answer comes back to WXEntryActivity.
 */
public class WXShare {

    private IWXAPI api;

    public WXShare(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, PayConstant.WEIXIN_APP_ID, false);
        api.registerApp(PayConstant.WEIXIN_APP_ID);
    }

    /**
     * @param flag        0 分享到微信好友, 1 分享到朋友圈
     * @param url         网页地址
     * @param title       标题
     * @param description 描述
     * @param imageUrl    图片地址. The thumbnail is the app's own icon: the picture's host is
     *                    not fetched from here.
     */
    public void shareUrl(int flag, Context context, String url, String title, String description, String imageUrl) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        LogUtils.e("分享图片: " + imageUrl);
        int icon = context.getApplicationInfo().icon;
        if (icon != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), icon);
            if (bitmap != null) {
                // 缩略图不能超过32k
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                msg.setThumbImage(thumb);
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
