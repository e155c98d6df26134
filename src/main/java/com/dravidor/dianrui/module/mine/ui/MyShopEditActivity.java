/*
 * Edits the current user's shop details: logo, name, business hours and description. On start it
 * registers with EventBus and asks the presenter for the saved info, which getMyShopInfoSuccess
 * writes into the form and into the openingstart/openingend fields. Logo picking is done by
 * PhotoGraphView through permission and activity results. The cropped bitmap comes back as a
 * PictureEvent and is kept as a Base64 string. Confirm builds a MyShopInfoResquest from these
 * values, and a successful save closes the screen, which makes MyShopActivity reload its header.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.common.event.PictureEvent;
import com.dravidor.dianrui.croe.utils.FileUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.DefindTextviewListener;
import com.dravidor.dianrui.croe.view.photo.PhotoGraphView;
import com.dravidor.dianrui.model.request.MyShopInfoResquest;
import com.dravidor.dianrui.model.response.MyShopInfoResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mine.contract.MyShopEditContract;
import com.dravidor.dianrui.module.mine.presenter.MyShopEditPresenter;
import com.dravidor.dianrui.module.mine.view.SelectWorkTimeDialog;
import com.dravidor.dianrui.module.tools.ui.MipcaActivityCapture;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 店铺资料
 */
public class MyShopEditActivity extends BaseActivity<MyShopEditPresenter> implements MyShopEditContract.View {

    @BindView(R.id.act_my_shop_edit_iv_shop_photo)
    RoundedImageView iv_shop_photo; //图片
    @BindView(R.id.act_my_shop_edit_et_shop_name)
    EditText et_shop_name; //店铺名称
    @BindView(R.id.act_my_shop_edit_tv_shop_time)
    TextView tv_shop_time; //时间
    @BindView(R.id.act_my_shop_edit_et_shop_info)
    EditText et_shop_info; //简介
    @BindView(R.id.act_my_shop_edit_tv_number)
    TextView tv_number;

    /**
     * The cropped logo and its Base64 form; both stay null until a picture is picked, so a save
     * without one sends a null logo.
     */
    private Bitmap bitmap;
    private String bitmapBase64String;
    /**
     * Created on the first tap on the logo row and reused after that; the activity and permission
     * result handlers call into it.
     */
    private PhotoGraphView photoGraphView;

    private DefindTextviewListener textviewListener;
    /**
     * Hour lists for the time dialog, rebuilt by initData before each opening.
     */
    private ArrayList<String> data1, data2;
    private SelectWorkTimeDialog mChangeAddressDialog;
    /**
     * Start and end hours sent on save, joined by "-". They stay "00:00" unless loaded from the
     * server or picked in the dialog.
     */
    private String openingstart = "00:00";
    private String openingend = "00:00";

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_my_shop_edit;
    }

    @Override
    protected void initViewsAndEvents() {
        try {
            // The check stops a second register call from throwing if this runs again while
            // already registered; onDestroy unregisters.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            setActionBarTitle("店铺资料");
            textviewListener = new DefindTextviewListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    String ss = s.toString() + "";
                    // Shows the description's current length out of 30; for example, 12 characters
                    // show "12/30". The listener only counts and does not cut the text.
                    tv_number.setText(ss.length() + "/30");
                }
            };
            et_shop_info.addTextChangedListener(textviewListener);
            mPresenter.getMyShopInfo();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @OnClick({R.id.act_my_shop_edit_ll_shop_head, R.id.act_my_shop_edit_ll_shop_time, R.id.act_my_shop_edit_btn_confirm})
    void click(View view) {
        switch (view.getId()) {
            case R.id.act_my_shop_edit_ll_shop_head:
                if (photoGraphView == null) {
                    photoGraphView = new PhotoGraphView(this);
                }
                // The popup is anchored to the logo image.
                photoGraphView.showPopWindow(iv_shop_photo);
                break;
            case R.id.act_my_shop_edit_ll_shop_time:
                // initData builds the hour lists; the dialog opens on the current times.
                initData();
                mChangeAddressDialog = new SelectWorkTimeDialog(this, data1, data2, openingstart, openingend);
                mChangeAddressDialog.show();
                // The listener is set after show; a pick updates both fields and the label, which
                // uses " - " while the saved value uses "-".
                mChangeAddressDialog.setAddresskListener(new SelectWorkTimeDialog.OnAddressCListener() {
                    @Override
                    public void onClick(String start_time, String end_time) {
                        openingstart = start_time;
                        openingend = end_time;
                        tv_shop_time.setText(openingstart + " - " + openingend);
                    }
                });
                break;
            case R.id.act_my_shop_edit_btn_confirm:
                MyShopInfoResquest resquest = new MyShopInfoResquest();
                String shopName = et_shop_name.getText().toString().trim();
                // A name that is blank after trimming stops the save with a toast, and no request
                // is sent.
                if (StringUtils.isEmpty(shopName)) {
                    ToastUtils.showToast("请输入店铺名称");
                    return;
                }
                resquest.setLogo(bitmapBase64String);
                resquest.setName(shopName);
                resquest.setBusiness_hours(openingstart + "-" + openingend);
                resquest.setDescribe(et_shop_info.getText().toString().trim());
                mPresenter.setMyShopInfo(resquest);
                break;
        }
    }

    @Override
    public void getMyShopInfoSuccess(MyShopInfoResponse myShopInfoResponse) {
        if (myShopInfoResponse != null) {
            try {
                // The logo path from the response is appended to a fixed base address before
                // loading.
                BaseApplication.loadImageView(iv_shop_photo, "http://admin.shop.example/" + myShopInfoResponse.getLogo());
                if (!StringUtils.isEmpty(myShopInfoResponse.getName())) {
                    et_shop_name.setText(myShopInfoResponse.getName());
                    // Places the cursor after the loaded name.
                    et_shop_name.setSelection(et_shop_name.getText().toString().length());
                }
                if (!StringUtils.isEmpty(myShopInfoResponse.getBusiness_hours())) {
                    tv_shop_time.setText(myShopInfoResponse.getBusiness_hours());
                    // A save without picking new hours sends the loaded ones back.
                    openingstart = myShopInfoResponse.getBusiness_hours().split("-")[0];
                    openingend = myShopInfoResponse.getBusiness_hours().split("-")[1];
                }
                if (!StringUtils.isEmpty(myShopInfoResponse.getDescribe())) {
                    et_shop_info.setText(myShopInfoResponse.getDescribe());
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    @Override
    public void saveMyShopInfoSuccess() {
        finish();
    }

    /**
     * Builds the 24 hour labels "00:00" to "23:00", with single-digit hours padded by a leading
     * zero: 7 gives "07:00", and 15 gives "15:00". Each add(i, ...) inserts at the current size,
     * so it appends. data1 and data2 are separate copies of the same list.
     */
    public void initData() {
        ArrayList list = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            if (i > 9) {
                list.add(i, i + ":00");
            } else {
                list.add(i, "0" + i + ":00");
            }
        }
        data1 = new ArrayList<>();
        data2 = new ArrayList<>();
        data1.addAll(list);
        data2.addAll(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            LogUtils.e("activity回调  " + requestCode);
            switch (requestCode) {
                case 1:
                    // Request code 1 passes the returned data to PhotoGraphView; code 2 starts the
                    // crop step. Both rely on photoGraphView having been created by a tap on the
                    // logo row, and any exception is only logged.
                    photoGraphView.doPhoto(requestCode, data);
                    break;
                case 2:
                    try {
                        photoGraphView.clipPicture();
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    //拿到裁剪的图片
    @Subscribe
    public void savePiccture(final PictureEvent event) {
        // EventBus delivers on the posting thread by default, so the bitmap is converted here, and
        // the image view is updated through runOnUiThread.
        try {
            LogUtils.e("收到裁剪的图片 " + (event == null ? "event==null" : "event != null"));
            if (event != null) {
                bitmap = event.getBitmap();
                bitmapBase64String = FileUtils.bitmapToBase64(bitmap);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            iv_shop_photo.setImageBitmap(bitmap);
                        } else {
                            // A null bitmap in the event resets the image to the default picture
                            // and stores the Base64 result of a null bitmap.
                            iv_shop_photo.setImageResource(R.mipmap.icon_mine_user_pic);
                        }

                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.e("权限 requestCode== " + requestCode);
        switch (requestCode) {
            case 1://拍照
                // Each action runs only when at least one result was returned and the first one
                // was not denied.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    LogUtils.e("--------------------");
                    photoGraphView.takePhoto();
                }
                break;
            case 2://选择照片
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    photoGraphView.pickPhoto();
                }
                break;
            case 3://裁剪图片
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    photoGraphView.clipPicture();
                }
                break;
            case 4://二维码
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    // Code 4 opens the scanner screen instead of a photo action.
                    readyGo(MipcaActivityCapture.class);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViewsAndEvents so the destroyed activity stops receiving
        // PictureEvents.
        EventBus.getDefault().unregister(this);
    }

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
