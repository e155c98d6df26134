/*
 * Collects a goods-return request for one order and sends it through the presenter. The launching
 * extras supply the order id and a JSON object of goods fields, which is parsed once in
 * initViewsAndEvents and read again at submit. Two presenter callbacks fill the reason and carrier
 * spinners and keep their lists. The spinner listeners record the chosen positions, and click uses
 * those positions as indices into the stored lists. A successful return opens the order list, and
 * photo and permission results feed the image upload view.
 */
package com.dravidor.dianrui.module.order.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.BitmapUtils;
import com.dravidor.dianrui.croe.utils.FileUtils;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.model.request.ReturnGoodsRequest;
import com.dravidor.dianrui.model.response.OrderExpressResponse;
import com.dravidor.dianrui.model.response.ReturnGoodsResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.fabu.view.ImageUploadMoreView;
import com.dravidor.dianrui.module.order.contract.OrderReturnContract;
import com.dravidor.dianrui.module.order.presenter.OrderReturnPresenter;
import com.dravidor.dianrui.module.tools.ui.MipcaActivityCapture;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderReturnActivity extends BaseActivity<OrderReturnPresenter> implements OrderReturnContract.View{

    /**
     * Extras key for a JSON object of string pairs; this screen reads the "tota" and "gid" entries
     * from it.
     */
    public static final String KEY_GOODS_TUIHUO_JSON = "key_goods_tuihuo_json";

    /**
     * Defaults to empty so a missing extra gives Gson empty input, which yields null and leaves
     * jsonMap null.
     */
    private String goodsJson = "";
    private String orderId;
    @BindView(R.id.act_order_return_ll_pic)
    LinearLayout ll_pic;

    /**
     * Stored by getRefundCauseListSuccess and indexed by selectPositionReason at submit; null
     * until that callback runs.
     */
    private List<ReturnGoodsResponse> refundCauseList;
    /**
     * Stored by getOrderExpressSuccess and indexed by selectPositionKuaidi at submit.
     */
    private List<OrderExpressResponse> orderExpressList;
    /**
     * Both positions start at 0, matching the first item a spinner selects once its adapter is
     * set, so an untouched spinner submits its first entry.
     */
    private int selectPositionReason = 0;
    private int selectPositionKuaidi = 0;
    /**
     * Paths returned by the gallery screen under "select_result"; each is decoded and added to
     * uploadView.
     */
    private ArrayList<String> mSelectPath;
    private ImageUploadMoreView uploadView;
    @BindView(R.id.act_order_return_spinner_reason)
    Spinner spinner_reason;
    @BindView(R.id.act_order_return_tv_monery)
    TextView tv_monery;
    @BindView(R.id.act_order_return_spinner_kuaidi)
    Spinner spinner_kuaidi;
    @BindView(R.id.act_order_return_et_kuaidi_no)
    EditText et_kuaidi_no;
    @BindView(R.id.act_order_return_et_cause)
    EditText et_cause;
    private ArrayAdapter<String> arr_adapter;
    private ArrayAdapter<String> arr_adapter1;


    /**
     * Parsed goods fields, shared by the total label and the request built in click.
     */
    private Map<String,String> jsonMap;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {

        return R.layout.act_order_return;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        goodsJson = extras.getString(KEY_GOODS_TUIHUO_JSON,"");
        // The order id uses a literal key rather than a constant, and both values fall back to an
        // empty string.
        orderId = extras.getString("key_order_id","");
        LogUtils.e("goodsJson == "+goodsJson);
    }

    @Override
    protected void initViewsAndEvents() {
        try {
            setActionBarTitle("申请退货");
            // The upload view is added to ll_pic before any photo result arrives, because
            // onActivityResult and onRequestPermissionsResult call it directly.
            uploadView = new ImageUploadMoreView(this, 3);
            uploadView.setData(null);
            ll_pic.addView(uploadView);

            Gson gson = new Gson();
            Type type = new TypeToken<Map<String,String>>(){}.getType();
            // An empty or absent JSON leaves jsonMap null, so the total label keeps its layout
            // text.
            jsonMap = gson.fromJson(goodsJson, type);
            if (jsonMap != null) {
                String total = jsonMap.get("tota");
                tv_monery.setText("¥ " + total);
            }

            // Only the index is kept; it is turned into an attr id when the user submits.
            spinner_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectPositionReason = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spinner_kuaidi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectPositionKuaidi = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Both loads are asynchronous, and their results arrive through the two success
            // callbacks below, which set the spinner adapters.
            mPresenter.getReturnGoodsList();
            mPresenter.getOrderExpress(orderId+"");
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @OnClick({R.id.act_order_return_btn_submit})
    void click(View view){
        switch (view.getId()){
            case R.id.act_order_return_btn_submit:
                try {
                    // The request is rebuilt from current state on every tap, so later spinner or
                    // text changes are picked up.
                    ReturnGoodsRequest request = new ReturnGoodsRequest();
                    request.setMember_id(DataManager.getInstance().getUserId());
                    request.setOrder_id(orderId);
                    if (jsonMap != null) {
                        String total = jsonMap.get("tota");
                        request.setGoods_id(jsonMap.get("gid"));
                        request.setTotal(total);
                    }
                    request.setType("1");
                    // Example: with three reasons loaded and the third chosen,
                    // selectPositionReason is 2, so attr_id comes from refundCauseList.get(2). If
                    // the list is not loaded yet, attr_id is left unset.
                    if (!ListUtils.isEmpty(refundCauseList))
                        request.setAttr_id(refundCauseList.get(selectPositionReason).getAttr_id() + "");
                    if (!ListUtils.isEmpty(orderExpressList))
                        request.setExpress_id(orderExpressList.get(selectPositionKuaidi).getExpress_id() + "");
                    // Each attached bitmap is Base64-encoded in the view's order, and an empty
                    // view sends an empty list.
                    if (uploadView != null) {
                        List<Bitmap> photoFiles = uploadView.getPhotoFiles();
                        List<String> list = new ArrayList<>();
                        for (Bitmap s : photoFiles) {
                            list.add(FileUtils.bitmapToBase64(s));
                        }
                        request.setPicture(list);
                    }
                    request.setCause(et_cause.getText().toString());
                    request.setWaybill(et_kuaidi_no.getText().toString());
//                    请求网络
                    mPresenter.returnGoods(request);
                } catch (Exception e) {
                    // Any exception while building or sending is logged and the user is told the
                    // request was not sent.
                    LogUtils.e(e.toString());
                    showMessage("申请退货失败");
                }

                break;
        }
    }

    @Override
    public void getOrderExpressSuccess(List<OrderExpressResponse> orderExpressList,String orderId) {
        try {
            LogUtils.e("getRefundCauseListSuccess");
            // The list is stored before the empty check, so an empty result still reaches submit,
            // which then skips express_id.
            this.orderExpressList = orderExpressList;
            List<String> list = new ArrayList<>();
            if (ListUtils.isEmpty(this.orderExpressList))
                return;

            for (int i = 0; i < orderExpressList.size(); i++) {
                list.add(orderExpressList.get(i).getName());
            }
            // Names are added in list order, so a spinner position maps straight to the same index
            // in orderExpressList.
            arr_adapter= new ArrayAdapter<String>(this, R.layout.simple_spinner_item_location, list);
            //第三步：为适配器设置下拉列表下拉时的菜单样式。
            arr_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_location);
            //第四步：将适配器添加到下拉列表上
            spinner_kuaidi.setAdapter(arr_adapter);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void getRefundCauseListSuccess(List<ReturnGoodsResponse> refundCauseList) {
        try {
            LogUtils.e("getRefundCauseListSuccess");
            // The reason list is stored before the empty check; an empty list leaves
            // spinner_reason without an adapter.
            this.refundCauseList = refundCauseList;
            List<String> list = new ArrayList<>();
            if (ListUtils.isEmpty(this.refundCauseList))
                return;

            for (int i = 0; i < refundCauseList.size(); i++) {
                list.add(refundCauseList.get(i).getName());
            }
            // The same list order keeps spinner positions aligned with refundCauseList indices.
            arr_adapter1= new ArrayAdapter<String>(this, R.layout.simple_spinner_item_location, list);
            //第三步：为适配器设置下拉列表下拉时的菜单样式。
            arr_adapter1.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_location);
            //第四步：将适配器添加到下拉列表上
            spinner_reason.setAdapter(arr_adapter1);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Called by the presenter after the return request succeeds; it shows a toast and opens
     * MyOrderActivity with fixed type and status extras.
     */
    @Override
    public void returnGoodsSuccess() {

        showMessage("申请退货成功");
//        进入订单列表界面
        Bundle bundle=new Bundle();
        bundle.putInt("key_oder_type",1);
        bundle.putInt("key_oder_status",4);
        readyGo(MyOrderActivity.class,bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            LogUtils.e("activity回调  "+requestCode);
//            请求码
            switch (requestCode) {
                // The gallery result carries a list of file paths; null data throws and is caught
                // below, so nothing is added.
                case 1://在相册界面回调

                    if (resultCode == RESULT_OK) {
                        // 图片选择结果回调
                        mSelectPath = data.getStringArrayListExtra("select_result");
                        for (String s : mSelectPath){
                            Bitmap bitmap = BitmapUtils.pathToBitmap(s);
                            uploadView.setData(bitmap);
                        }
                    }
                    break;
                case 2:
                    LogUtils.e("拍照");
                    if (resultCode == RESULT_OK) {

                        // The camera result is read from a fixed file named from
                        // BaseApplication.currentTime, so the photo must have been saved under
                        // that same value.
                        String absolutePath = Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + "/temp/" +  BaseApplication.currentTime + ".jpg";
                        LogUtils.e("absolutePath == "+absolutePath);
                        if (!StringUtils.isEmpty(absolutePath)){
                            Bitmap bitmap = BitmapUtils.pathToBitmap(absolutePath);
                            uploadView.setData(bitmap);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
//        接收null的mSelectPath
            LogUtils.e(e.getMessage());
        }
    }

    //    授权回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.e("权限 requestCode== "+requestCode);
        // an interrupted request delivers no results
        if (grantResults.length == 0) {
            return;
        }
        // Only the first grant result is checked, and any value other than PERMISSION_DENIED
        // counts as granted: code 1 opens the camera, 2 the gallery and 4 the scanner screen.
        switch (requestCode) {
            case 1://返回码 1为拍照权限
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
//                    跳转相机
                    LogUtils.e("--------------------");
                    uploadView.takePhoto();
                }
                break;
            case 2:
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    uploadView.pickPhoto();
                }
                break;

            case 3:
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                }

                break;
            case 4:
                if (grantResults[0] !=  PackageManager.PERMISSION_DENIED){
                    readyGo(MipcaActivityCapture.class);
                }
                break;
        }
    }

    /**
     * These view-contract methods map presenter calls onto the base activity's wait dialog and a
     * toast.
     */
    @Override
    public void showLoading(String message) {
        showWaitDialog(message);
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);

    }
}
