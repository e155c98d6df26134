/*
 * Receives WeChat callbacks for login authorization and sharing. onCreate builds an API object for
 * PayConstant.WEIXIN_APP_ID and hands it the launch intent with this activity as the handler,
 * which leads WeChat to call onReq or onResp. onResp passes every response to result, which maps
 * the error code to a toast and the result views, or, for a successful login, posts the
 * authorization code on EventBus. Each branch of result ends in finish(), so the activity lasts
 * only long enough to deliver one response.
 */
package com.dravidor.dianrui.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.bean.WxCode;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.pay.payutils.PayConstant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity  implements  IWXAPIEventHandler {


    /**
     * Assigned by WXEntryActivity_ViewBinding; result() dereferences both in its share branches,
     * so they must be bound before such a response is handled.
     */
    @BindView(R.id.act_weixin_entry_iv_result)
    ImageView iv_result;
    @BindView(R.id.act_weixin_entry_tv_result)
    TextView tv_result;

    /**
     * Created in onCreate; onNewIntent and onActivityResult reuse it, so they depend on onCreate
     * having run first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off signature checking for this API object.
        api = WXAPIFactory.createWXAPI(this,PayConstant.WEIXIN_APP_ID,false);
        api.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        api.handleIntent(getIntent(),this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(getIntent(),this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_weixin_entry;
    }

    @Override
    protected void initViewsAndEvents() {
        // Calls finish() as soon as the views are set up, so this screen does not stay open on its
        // own.
        setActionBarTitle("分享");
        finish();
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.e("onReq" + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e("onResp");
        result(baseResp);
    }

    /**
     * Branches on errCode: 0 is success, while user cancel and auth denied each get their own
     * toast and view text. Any other code just finishes without feedback.
     */
    private void result(BaseResp resp){
        switch (resp.errCode){
            case 0:
                // 登录授权返回 SendAuth.Resp，分享返回其他类型
                SendAuth.Resp rep = resp instanceof SendAuth.Resp ? (SendAuth.Resp) resp : null;
                 // A login response posts its code, whatever its country; every other successful
                 // response takes the share-success branch.
                 if( rep != null ){
                     // Subscribers receive the authorization code as a WxCode event; this activity
                     // does nothing further with it.
                     EventBus.getDefault().post(new WxCode(rep.code));
                     finish();
                 }else{
                     ToastUtils.showToast("分享成功");
                     iv_result.setBackgroundResource(R.mipmap.icon_pay_result_shibai);
                     tv_result.setText("分享成功");
                     finish();
                 }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showToast("分享取消");
                iv_result.setBackgroundResource(R.mipmap.icon_pay_result_shibai);
                tv_result.setText("分享取消");
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED :
                ToastUtils.showToast("分享被拒绝");
                iv_result.setBackgroundResource(R.mipmap.icon_pay_result_shibai);
                tv_result.setText("分享被拒绝");
                finish();
                break ;
            default:
                finish();
                break;
        }
    }


}
