/*
 * Receives WeChat Pay results and turns each into a PayResult shown by PayResultActivity. onCreate
 * and onNewIntent pass the incoming intent to the API object, which calls onResp with the outcome.
 * onResp fills the PayResult from order values stored through DataManager. A failure goes straight
 * to goPayResult, while a success first shows a wait dialog and sends message 103 to the handler
 * two seconds later. The handler then dismisses the dialog and calls goPayResult, which opens the
 * result screen, posts a change_order event and finishes.
 */
package com.dravidor.dianrui.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.dialog.WaitDialog;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.module.pay.payutils.PayConstant;
import com.dravidor.dianrui.module.pay.payutils.PayResult;
import com.dravidor.dianrui.module.pay.ui.PayResultActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private WaitDialog progressDialog;
    /**
     * Only message 103 is handled; its obj must be a PayResult, which onResp guarantees.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 103) {
                // progressDialog is only created on the success path, hence the null check.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                PayResult payResult = (PayResult) msg.obj;
                goPayResult(payResult);
            }
        }
    };

    private void goPayResult(PayResult payResult) {
        LogUtils.e(" 微信支付 -----------------  " + payResult.toString());
        Intent intent = new Intent(WXPayEntryActivity.this, PayResultActivity.class);
        intent.putExtra("payresult", payResult);
        startActivity(intent);
        // Posted after the result screen starts, telling subscribers the order changed.
        EventBus.getDefault().post(new CommonEvent("change_order"));
        WXPayEntryActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, PayConstant.WEIXIN_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.e("onPay, checkArgs = " + req.checkArgs()
                + "--errStr ==" + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e("onPayFinish, errCode = " + resp.errCode + "--errStr ==" + resp.errStr);
        PayResult payResult = new PayResult();
        payResult.setIsHuoDao(false);
        // Missing keys fall back to empty strings, so the result may carry an empty order number,
        // amount or type.
        payResult.setOrderno(DataManager.getInstance().getSpString("orderno", ""));
        payResult.setPayTag("2");
        payResult.setAmount(DataManager.getInstance().getSpString("amount", ""));
        payResult.setOrdertype(DataManager.getInstance().getSpString("ordertype", ""));
        if (resp.errCode == 0) {
            payResult.setIsSuccess(true);
            progressDialog = new WaitDialog(this, R.style.dialog_waiting);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            progressDialog.show();
            Message msg = Message.obtain();
            msg.what = 103;
            msg.obj = payResult;
            // The 2000 ms delay holds the wait dialog on screen before the result screen opens.
            handler.sendMessageDelayed(msg, 2000);
        } else {
            payResult.setIsSuccess(false);
            goPayResult(payResult);
        }
    }
}
