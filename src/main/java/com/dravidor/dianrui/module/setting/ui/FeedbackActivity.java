/*
 * Feedback form with a single photo area. On setup it registers with EventBus, adds an
 * ImageUploadView to the picture container and asks the presenter for the feedback categories.
 * feedeckSuccess turns the returned categories into labels in a flow layout, and tapping a label
 * stores that category's form id. Activity results with request codes 1 and 2 are reposted as
 * PhotoEvent, and a PictureEvent carrying a bitmap puts it into the upload view. Submitting
 * requires non-empty text, encodes every photo as Base64 and sends text, pictures and form id
 * through the presenter; success closes the screen.
 */
package com.dravidor.dianrui.module.setting.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.PhotoEvent;
import com.dravidor.dianrui.common.event.PictureEvent;
import com.dravidor.dianrui.croe.utils.DensityUtils;
import com.dravidor.dianrui.croe.utils.FileUtils;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.request.SendFeedeckRequest;
import com.dravidor.dianrui.model.response.FeedeckResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.fabu.view.ImageUploadView;
import com.dravidor.dianrui.module.main.view.FlowLayout;
import com.dravidor.dianrui.module.setting.contract.FeedbackContract;
import com.dravidor.dianrui.module.setting.presenter.FeedbackPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * func:意见反馈
 */

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.act_feedback_ll_pic)
    LinearLayout ll_pic;
    /**
     * Holds the photos chosen for this submission; it is created in initViewsAndEvents, so click
     * and onDestroy rely on that having run first.
     */
    private ImageUploadView uploadView;
    private List<FeedeckResponse> feedeckList;
    @BindView(R.id.act_feedback_flowlayout)
    FlowLayout flowLayout;
    @BindView(R.id.act_feedback_et_content)
    EditText et_content;
    /**
     * Form id of the last tapped category label, as a string; it stays null if no label is tapped,
     * and that null goes into the request.
     */
    private String formId;
    /**
     * Last bitmap from a PictureEvent, kept in a field so the Runnable posted to the UI thread can
     * read it.
     */
    private Bitmap bitmap;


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
        // The check avoids a second register call, which EventBus rejects with an exception for an
        // already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        uploadView = new ImageUploadView(this);
        uploadView.setData(null);
        ll_pic.addView(uploadView);

        // Categories arrive later through feedeckSuccess; until then the flow layout is empty and
        // formId stays null.
        mPresenter.feedeck();
    }

    @Override
    public void feedeckSuccess(List<FeedeckResponse> list) {

        feedeckList = list;
        // A null or empty list leaves the flow layout as it was.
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
                // Trimmed so whitespace-only feedback counts as empty and is rejected with a
                // toast.
                String s = et_content.getText().toString().trim();
                if (StringUtils.isEmpty(s)) {
                    showMessage("请填写意见");
                    return;
                }
                List<String> pictList = new ArrayList<>();
                List<Bitmap> bitmapList = uploadView.getPhotoFiles();
                // Each photo is encoded in order, so pictList follows the upload view's photo
                // order; with no photos an empty list is sent.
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
     * Rebuilds the labels: clears the flow layout, adds one TextView per category with a non-empty
     * name, and records those categories in shownList in the same order. Because nameless
     * categories are skipped, label positions can differ from list indexes; with names "A", "",
     * "C" the labels are A at 0 and C at 1, and shownList maps 1 back to C.
     */
    public void addChildViewToFlowView(FlowLayout flowLayout, List<FeedeckResponse> list) {
        try {
            FeedeckResponse feedeckResponse;
            TextView textView;
            LogUtils.e("categories2List  == " + list.size());

            flowLayout.removeAllViews();
            // One params object with margins of 10, 5, 6 and 0 dp is reused for every label, so
            // all labels share the same spacing.
            ViewGroup.MarginLayoutParams lp2 = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            lp2.leftMargin = DensityUtils.dip2px(this, 10);
            lp2.rightMargin = DensityUtils.dip2px(this, 5);
            lp2.topMargin = DensityUtils.dip2px(this, 6);
            lp2.bottomMargin = DensityUtils.dip2px(this, 0);
            // Final so the selection listener below can capture it.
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
                    // Padding of 15 dp left and right and 6 dp top and bottom, converted to pixels
                    // for the screen density.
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
                        // Appending "" turns the form id into a String whatever its declared type.
                        formId = feedeckResponse.getForm_id() + "";
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }

                }
            });
        } catch (Exception e) {
            // A failure while building labels is only logged, which can leave the layout partly
            // built.
            LogUtils.e(e.getMessage());
        }
    }

    @Subscribe
    public void savePiccture(PictureEvent event) {
        try {
            LogUtils.e("收到裁剪的图片 " + (event == null ? "event==null" : "event != null"));
            if (event != null) {
                bitmap = event.getBitmap();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read when the Runnable runs, so a later event may already
                        // have replaced it.
                        if (bitmap != null) {
                            uploadView.setData(bitmap);
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            LogUtils.e("activity回调  " + requestCode);
            // forward the result to the upload view through EventBus
            switch (requestCode) {
                case 1:
                    // The request code is passed twice, as the first argument and as requestCode;
                    // codes other than 1 and 2 are not forwarded.
                    EventBus.getDefault().post(new PhotoEvent(1, requestCode, data));
                    break;
                case 2:
                    EventBus.getDefault().post(new PhotoEvent(2, requestCode, data));
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // If setup never ran, uploadView is null; the resulting exception is caught and
            // logged.
            EventBus.getDefault().unregister(this);
            uploadView.unregister();
        } catch (Exception e) {

            LogUtils.e(e.toString());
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
