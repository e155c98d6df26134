/*
 * Feedback form that accepts several photos, built like the single-photo screen but without
 * EventBus. Photos reach the ImageUploadMoreView directly from onActivityResult: request code 2
 * loads a camera shot from a temp path, and request code 1 loads every path in the picker's
 * "select_result" list. Permission results re-run the matching action: camera, album, or the QR
 * capture screen. Categories from the presenter become flow-layout labels whose selection sets
 * formId, and submit sends the text, the Base64 photos and the form id.
 */
package com.dravidor.dianrui.module.setting.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.BitmapUtils;
import com.dravidor.dianrui.croe.utils.DensityUtils;
import com.dravidor.dianrui.croe.utils.FileUtils;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.request.SendFeedeckRequest;
import com.dravidor.dianrui.model.response.FeedeckResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.fabu.view.ImageUploadMoreView;
import com.dravidor.dianrui.module.main.view.FlowLayout;
import com.dravidor.dianrui.module.setting.contract.FeedbackContract;
import com.dravidor.dianrui.module.setting.presenter.FeedbackPresenter;
import com.dravidor.dianrui.module.tools.ui.MipcaActivityCapture;

import java.util.ArrayList;
import java.util.List;

/**
 * func:意见反馈
 */

public class FeedbackMoreActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.act_feedback_ll_pic)
    LinearLayout ll_pic;
    private ImageUploadMoreView uploadView;
    private List<FeedeckResponse> feedeckList;
    @BindView(R.id.act_feedback_flowlayout)
    FlowLayout flowLayout;
    @BindView(R.id.act_feedback_et_content)
    EditText et_content;
    private String formId;
    private Bitmap bitmap;
    /**
     * Paths from the last picker result; each is decoded and added to the upload view.
     */
    private ArrayList<String> mSelectPath;


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_feedback;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("意见反馈");
        // Created here, so the click, result and permission callbacks all rely on setup having run
        // first.
        uploadView = new ImageUploadMoreView(this);
        uploadView.setData(null);
        ll_pic.addView(uploadView);

        // Categories arrive later through feedeckSuccess; until then no label exists and formId
        // stays null.
        mPresenter.feedeck();
    }

    @Override
    public void feedeckSuccess(List<FeedeckResponse> list) {

        feedeckList = list;
        if (!ListUtils.isEmpty(feedeckList)) {
            addChildViewToFlowView(flowLayout, feedeckList);
        }
    }

    @Override
    public void sendFeedeckSuccess() {
        //发布反馈成功
        finish();
    }

    @OnClick({R.id.act_feedback_btn_subimit})
    void click(View view) {
        switch (view.getId()) {
            case R.id.act_feedback_btn_subimit:
                // Trimmed so whitespace-only feedback is rejected with a toast.
                String s = et_content.getText().toString().trim();
                if (StringUtils.isEmpty(s)) {
                    showMessage("请填写意见");
                    return;
                }
                List<String> pictList = new ArrayList<>();
                List<Bitmap> bitmapList = uploadView.getPhotoFiles();
                // Each photo becomes one Base64 string in pictList, in the upload view's order;
                // with no photos the list is empty.
                for (int i = 0; i < bitmapList.size(); i++) {
                    String str = FileUtils.bitmapToBase64(bitmapList.get(i));
                    pictList.add(str);
                }
                SendFeedeckRequest sendFeedeckResource = new SendFeedeckRequest();
                sendFeedeckResource.setContents(s);
                sendFeedeckResource.setPicture(pictList);
                // No label chosen means formId is null here, and the request is still sent.
                sendFeedeckResource.setForm_id(formId);
                mPresenter.sendFeedeck(sendFeedeckResource);
                break;
        }
    }

    /**
     * Clears the flow layout and adds one label per category with a non-empty name, keeping those
     * categories in shownList in label order. Skipped nameless entries shift positions: with names
     * "A", "", "C", label 1 is C, and shownList.get(1) returns C rather than the nameless entry.
     */
    public void addChildViewToFlowView(FlowLayout flowLayout, List<FeedeckResponse> list) {
        try {
            FeedeckResponse feedeckResponse;
            TextView textView;
            LogUtils.e("categories2List  == " + list.size());

            flowLayout.removeAllViews();
            ViewGroup.MarginLayoutParams lp2 = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            lp2.leftMargin = DensityUtils.dip2px(this, 10);
            lp2.rightMargin = DensityUtils.dip2px(this, 5);
            lp2.topMargin = DensityUtils.dip2px(this, 6);
            lp2.bottomMargin = DensityUtils.dip2px(this, 0);
            final List<FeedeckResponse> shownList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                feedeckResponse = list.get(i);
                textView = null;
                if (!StringUtils.isEmpty(feedeckResponse.getName())) {
                    textView = new TextView(this);
                    textView.setText(feedeckResponse.getName());
                    LogUtils.e("i  == " + i);
                }
                if (textView != null) {
                    textView.setTextColor(getResources().getColor(R.color.color_50));
                    textView.setGravity(Gravity.CENTER);//居中
                    textView.setBackgroundResource(R.drawable.shape_much_standard_unselected2);
                    textView.setPadding(DensityUtils.dip2px(this, 15), DensityUtils.dip2px(this, 6), DensityUtils.dip2px(this, 15), DensityUtils.dip2px(this, 6));
                    flowLayout.addView(textView, lp2);
                    shownList.add(feedeckResponse);
                }
            }

            flowLayout.setOnLabelSelectedListener(new FlowLayout.OnLabelSelectedListener() {
                @Override
                public void onSelected(int position) {
                    try {
                        // The label position is used as an index into the labels actually shown; an
                        // out-of-range index is logged and formId keeps its previous value.
                        FeedeckResponse feedeckResponse = shownList.get(position);
                        formId = feedeckResponse.getForm_id() + "";
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }

                }
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            LogUtils.e("activity回调  " + requestCode);
            switch (requestCode) {
                case 2://拍照
                    LogUtils.e("拍照");
                    // A cancelled capture returns a result other than RESULT_OK, so nothing is
                    // added.
                    if (resultCode == RESULT_OK) {
                        // The file name is built from BaseApplication.currentTime, so the photo is
                        // found only if the camera wrote to that same name; a currentTime of 12345
                        // gives <external storage>/temp/12345.jpg.
                        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp/" + BaseApplication.currentTime + ".jpg";
                        LogUtils.e("absolutePath == " + filePath);
                        if (!StringUtils.isEmpty(filePath)) {
                            // This local bitmap shadows the field of the same name, which stays
                            // unchanged.
                            Bitmap bitmap = BitmapUtils.pathToBitmap(filePath);
                            uploadView.setData(bitmap);

                        }
                    }
                    break;
                case 1:
                    if (resultCode == RESULT_OK) {
                        // If data or the returned list is null, the loop throws and the catch
                        // below logs it, so no photos are added.
                        mSelectPath = data.getStringArrayListExtra("select_result");
                        // Each selected path is decoded and appended in turn, so three paths add
                        // three photos.
                        for (String s : mSelectPath) {
                            Bitmap bitmap = BitmapUtils.pathToBitmap(s);
                            uploadView.setData(bitmap);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.e("权限 " + "requestCode== " + requestCode);
        // a cancelled request delivers no results
        if (grantResults.length == 0) {
            return;
        }
        // Only the first grant result is checked, so a request for several permissions proceeds
        // when the first one is granted.
        switch (requestCode) {
            case 1://拍照
                // The test is "not denied", so any other value counts as granted.
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    LogUtils.e("--------------------");
                    uploadView.takePhoto();
                }
                break;
            case 2://相册
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    uploadView.pickPhoto();
                }
                break;
            case 3:

                int i = grantResults[0];
                break;
            case 4://二维码
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    // The QR capture screen opens only after this permission result.
                    readyGo(MipcaActivityCapture.class);
                }
                break;
        }
    }

    @Override
    public void showLoading(String title) {
        showWaitDialog();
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
