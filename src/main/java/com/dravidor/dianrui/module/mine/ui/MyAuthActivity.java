/*
 * Shows and submits personal and company verification on two tabs of one screen. On start it
 * registers for event-bus messages and asks the presenter for the personal record. The presenter
 * answers through getUserAuthSuccess or getAuthCompanySuccess, which fill the fields and call
 * getStua to lock or unlock them by review state. Tapping a card or licence image sets imgType and
 * opens a PhotoGraphView popup; the cropped bitmap returns as a PictureEvent, is Base64-encoded
 * and stored in imgMap under key1, key2 or key3 according to imgType. Each submit button sends its
 * tab's text fields and imgMap entries to the presenter only when all of them are non-empty, and
 * the event-bus registration is undone in onDestroy.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dravidor.dianrui.croe.view.photo.PhotoGraphView;
import com.dravidor.dianrui.model.response.AuthCompanyResponse;
import com.dravidor.dianrui.model.response.UserAuthResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mine.contract.MyAuthContract;
import com.dravidor.dianrui.module.mine.presenter.MyAuthPresenter;
import com.dravidor.dianrui.module.tools.ui.MipcaActivityCapture;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyAuthActivity extends BaseActivity<MyAuthPresenter> implements MyAuthContract.View {

    @BindView(R.id.act_my_auth_view_line_auth_personal)
    View view_line_auth_personal;
    @BindView(R.id.act_my_auth_view_line_auth_company)
    View view_line_auth_company;


    @BindView(R.id.act_my_auth_layout_auth_personal)
    View layout_auth_personal;
    @BindView(R.id.act_my_auth_layout_auth_company)
    View layout_auth_company;


    @BindView(R.id.act_my_auth_et_user_name)
    EditText et_user_name;
    @BindView(R.id.act_my_auth_et_user_card)
    EditText et_user_card;
    @BindView(R.id.act_my_auth_iv_user_card1)
    ImageView iv_user_card1;
    @BindView(R.id.act_my_auth_iv_user_card2)
    ImageView iv_user_card2;
    @BindView(R.id.act_my_auth_btn_user_submit)
    Button btn_user_submit;
    @BindView(R.id.act_my_auth_tv_status)
    TextView tv_auth_status;



    @BindView(R.id.act_my_auth_et_commpany_name)
    EditText et_commpany_name;
    @BindView(R.id.act_my_auth_et_commpany_person)
    EditText et_commpany_person;
    @BindView(R.id.act_my_auth_et_commpany_addriess)
    EditText et_commpany_addriess;
    @BindView(R.id.act_my_auth_iv_commpany_yyzz)
    ImageView iv_commpany_yyzz;
    @BindView(R.id.act_my_auth_btn_commpany_submit)
    Button btn_commpany_submit;
    @BindView(R.id.act_my_commpany_tv_status)
    TextView tv_commpany_status;


    @BindView(R.id.act_my_auth_ll_user_status)
    LinearLayout ll_user_status;
    @BindView(R.id.act_my_auth_ll_commpany_status)
    LinearLayout ll_commpany_status;


    /**
     * Created on the first image tap and reused after that; the activity-result and permission
     * callbacks call into this same instance.
     */
    private PhotoGraphView photoGraphView;
    /**
     * Latest cropped image and its Base64 form, both written by savePiccture before its UI-thread
     * runnable reads them.
     */
    private Bitmap bitmap;
    private String bitmapBase64String;


    /**
     * These turn false once a record has been shown, so later tab taps skip the request; they stay
     * true after a null response or an exception, so the next tap of that tab asks the presenter
     * again.
     */
    boolean isUserAuthFirst = true;
    boolean isCompanyAuthFirst = true;
    /**
     * 要操作的图片: 1 身份证正面 2 身份证反面 3 营业执照
     */
    int imgType = 1;
    /**
     * key1 key2 用户身份证的base64  key3 营业执照的base64
     */
    Map<String, String> imgMap = new HashMap<>();

    /**
     * 1个人认证 2公司认证
     */
    int activityType = 1;

    @Override
    public void initInjector() {
        // Fills mPresenter through MyAuthActivity_MembersInjector, so it must run before any
        // method here touches the presenter.
        mActivityComponent.inject(this);
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("我的认证");
        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // repeated call from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Only the personal record is fetched at start; the company record waits for the first tap
        // on the company tab.
        mPresenter.getUserAuth();
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_my_auth;
    }

    @Override
    public void showLoading(String title) {
        super.showWaitDialog(title);
    }

    @Override
    public void hideLoading() {
        super.hideWaitDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }


    /**
     * 请求用户认证信息成功回调
     */
    @Override
    public void getUserAuthSuccess(UserAuthResponse bean) {
        // A null response changes nothing, leaving isUserAuthFirst true so the personal tab
        // refetches on its next tap.
        if (bean != null) {
            try {
                et_user_name.setText(bean.getName());
                et_user_card.setText(bean.getCard());
                // The server returns image paths that are appended to a fixed host prefix before
                // loading.
                BaseApplication.loadImageView(iv_user_card1, "http://admin.app.example/"+bean.getFront_card());
                BaseApplication.loadImageView(iv_user_card2, "http://admin.app.example/"+bean.getReverse_card());
                ll_user_status.setVisibility(View.VISIBLE);
                // getStua returns the label and also makes fields editable or read-only. It acts
                // on the tab held in activityType, so the personal tab is set for this call.
                int openType = activityType;
                activityType = 1;
                tv_auth_status.setText("审核状态:  "+ getStua(bean.getState()));
                activityType = openType;
                // Set last, so an exception on any earlier line leaves the flag true and the
                // record is requested again.
                isUserAuthFirst = false;
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    /**
     * 请求公司认证信息成功回调
     */
    @Override
    public void getAuthCompanySuccess(AuthCompanyResponse bean) {
        if (bean != null) {
            try {
                et_commpany_name.setText(bean.getCompany_name());
                et_commpany_person.setText(bean.getPossessor());
                et_commpany_addriess.setText(bean.getManage_path());
                LogUtils.e("http://admin.app.example/"+bean.getBusiness_license());
                BaseApplication.loadImageView(iv_commpany_yyzz, "http://admin.app.example/"+bean.getBusiness_license());
                ll_commpany_status.setVisibility(View.VISIBLE);
                // Same swap as the personal callback: activityType is forced to 2 so getStua acts
                // on the company fields, then set back to the visible tab.
                int openType = activityType;
                activityType = 2;
                tv_commpany_status.setText("审核状态:  "+getStua(bean.getState()));
                activityType = openType;
                // After this, tapping the company tab only switches layouts and does not call
                // getAuthCompany again.
                isCompanyAuthFirst = false;
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    /**
     * 选择
     * 提交
     */
    @OnClick({
            R.id.act_my_auth_ll_auth_personal,
            R.id.act_my_auth_ll_auth_company,

            R.id.act_my_auth_iv_user_card1,
            R.id.act_my_auth_iv_user_card2,
            R.id.act_my_auth_btn_user_submit,
            R.id.act_my_auth_iv_commpany_yyzz,
            R.id.act_my_auth_btn_commpany_submit,
    })
    void click(View view) {
        switch (view.getId()) {
            case R.id.act_my_auth_ll_auth_personal:
                // activityType is updated first because getStua and the status callbacks read it;
                // the underline and layout visibility then swap, and data is requested only while
                // the tab's first-load flag is still true.
                activityType = 1;
                view_line_auth_personal.setVisibility(View.VISIBLE);
                view_line_auth_company.setVisibility(View.INVISIBLE);

                layout_auth_company.setVisibility(View.GONE);
                layout_auth_personal.setVisibility(View.VISIBLE);
                if (isUserAuthFirst)
                    mPresenter.getUserAuth();
                break;
            case R.id.act_my_auth_ll_auth_company:
                activityType = 2;
                view_line_auth_company.setVisibility(View.VISIBLE);
                view_line_auth_personal.setVisibility(View.INVISIBLE);

                layout_auth_personal.setVisibility(View.GONE);
                layout_auth_company.setVisibility(View.VISIBLE);
                if (isCompanyAuthFirst)
                    mPresenter.getAuthCompany();
                break;

            case R.id.act_my_auth_iv_user_card1:
                // imgType must be set before the popup opens, because savePiccture reads it later
                // to choose which slot the returned image fills.
                imgType = 1;
                if (photoGraphView == null) {
                    photoGraphView = new PhotoGraphView(this);
                }
                // The popup is anchored to tv_auth_status for all three image taps, the licence
                // tap included.
                photoGraphView.showPopWindow(tv_auth_status);
                break;


            case R.id.act_my_auth_iv_user_card2:
                imgType = 2;
                if (photoGraphView == null) {
                    photoGraphView = new PhotoGraphView(this);
                }
                photoGraphView.showPopWindow(tv_auth_status);
                break;
            case R.id.act_my_auth_btn_user_submit:
                String name_user = et_user_name.getText().toString().trim();
                String card = et_user_card.getText().toString().trim();
                String imgBase1 = imgMap.get("key1");
                String imgBase2 = imgMap.get("key2");
                // All four values must be non-empty. imgMap is filled only by savePiccture, so
                // images loaded from the server in getUserAuthSuccess do not count and both card
                // images must be picked again before submitting.
                if (!StringUtils.isEmpty(name_user) && !StringUtils.isEmpty(card) && !StringUtils.isEmpty(imgBase1) && !StringUtils.isEmpty(imgBase2)) {
                    mPresenter.setUserAuth(name_user, card, imgBase1, imgBase2);
                } else {
                    showMessage("请将信息填写完整");
                    // return and break have the same effect here, since nothing follows the
                    // switch.
                    return;
                }
                break;


            case R.id.act_my_auth_iv_commpany_yyzz:
                imgType = 3;
                if (photoGraphView == null) {
                    photoGraphView = new PhotoGraphView(this);
                }
                photoGraphView.showPopWindow(tv_auth_status);
                break;
            case R.id.act_my_auth_btn_commpany_submit:
                String companyName = et_commpany_name.getText().toString().trim();
                String companyPerson = et_commpany_person.getText().toString().trim();
                String companyAddress = et_commpany_addriess.getText().toString().trim();
                String businessLicense = imgMap.get("key3");
                // Same rule for the company tab: three trimmed text fields plus the key3 licence
                // image picked during this visit.
                if (!StringUtils.isEmpty(companyName) && !StringUtils.isEmpty(companyPerson) && !StringUtils.isEmpty(companyAddress) && !StringUtils.isEmpty(businessLicense)) {
                    mPresenter.setAuthCompany(companyName, companyPerson, companyAddress, businessLicense);
                } else {
                    showMessage("请将信息填写完整");
                    return;
                }
                break;
            default:
                break;
        }
    }


    /**
     * With no thread mode given, EventBus delivers on the posting thread, which is why the view
     * updates below go through runOnUiThread.
     */
    @Subscribe
    public void savePiccture(PictureEvent event) {
        try {
            LogUtils.e("收到裁剪的图片 " + (event == null ? "event==null" : "event != null"));

            if (event != null) {
                bitmap = event.getBitmap();
                // Encoding happens on the delivering thread; only the view and map updates are
                // posted to the UI thread.
                bitmapBase64String = FileUtils.bitmapToBase64(bitmap);
                // imgType is read when the runnable runs, so the slot follows the image tap made
                // most recently before that moment.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            // Example: a tap on iv_user_card2 sets imgType to 2, so the cropped
                            // bitmap is shown in iv_user_card2 and its Base64 text is stored under
                            // key2.
                            if (imgType == 1) {
                                iv_user_card1.setImageBitmap(bitmap);
                                imgMap.put("key1", bitmapBase64String);
                            } else if (imgType == 2) {
                                iv_user_card2.setImageBitmap(bitmap);
                                imgMap.put("key2", bitmapBase64String);
                            } else if (imgType == 3) {
                                imgMap.put("key3", bitmapBase64String);
                                iv_commpany_yyzz.setImageBitmap(bitmap);
                            }
                        }
                    }
                });

            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Activity 回调结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            LogUtils.e("activity回调  " + requestCode);
            // Request code 1 hands the returned intent to doPhoto, and code 2 starts clipPicture;
            // resultCode is not consulted, and any other code does nothing.
            switch (requestCode) {
                case 1:
                    photoGraphView.doPhoto(requestCode, intent);
                    break;
                case 2:
                    // The inner catch logs a clipPicture failure with toString, separately from
                    // the outer handler, which logs only the message.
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

    /**
     * 根据认证状态修改 view
     *
     * @param stus 0待审核 1 已审核 2 未通过:
     */

    String getStua(int stus) {
        // Returns the label for a review state and, as a side effect, sets editability on the tab
        // selected by activityType. States 0 and 1 lock the fields and hide the submit button in
        // the same way; state 2 unlocks them and shows the button as a resubmit. Any other value
        // returns an empty string and leaves the views unchanged. Example: state 2 with
        // activityType 2 makes the three company fields editable and the licence image clickable
        // again.
        switch (stus) {
            case 0://待审核
                if (activityType == 1) {
                    setEditTextNoChange(et_user_name,false);
                    setEditTextNoChange(et_user_card,false);
                    iv_user_card1.setClickable(false);
                    iv_user_card2.setClickable(false);
                    btn_user_submit.setVisibility(View.GONE);
                } else if (activityType == 2) {
                    setEditTextNoChange(et_commpany_name,false);
                    setEditTextNoChange(et_commpany_person,false);
                    setEditTextNoChange(et_commpany_addriess,false);
                    iv_commpany_yyzz.setClickable(false);
                    btn_commpany_submit.setVisibility(View.GONE);
                }
                return "待审核";
            case 1://已审核
                if (activityType == 1) {
                    setEditTextNoChange(et_user_name,false);
                    setEditTextNoChange(et_user_card,false);
                    iv_user_card1.setClickable(false);
                    iv_user_card2.setClickable(false);
                    btn_user_submit.setVisibility(View.GONE);
                } else if (activityType == 2) {
                    setEditTextNoChange(et_commpany_name,false);
                    setEditTextNoChange(et_commpany_person,false);
                    setEditTextNoChange(et_commpany_addriess,false);
                    iv_commpany_yyzz.setClickable(false);
                    btn_commpany_submit.setVisibility(View.GONE);
                }
                return "已审核";
            case 2://未通过
                if (activityType == 1) {
                    setEditTextNoChange(et_user_name,true);
                    setEditTextNoChange(et_user_card,true);
                    iv_user_card1.setClickable(true);
                    iv_user_card2.setClickable(true);
                    btn_user_submit.setVisibility(View.VISIBLE);
                    btn_user_submit.setText("重新提交");
                } else if (activityType == 2) {
                    setEditTextNoChange(et_commpany_name,true);
                    setEditTextNoChange(et_commpany_person,true);
                    setEditTextNoChange(et_commpany_addriess,true);
                    iv_commpany_yyzz.setClickable(true);
                    btn_commpany_submit.setVisibility(View.VISIBLE);
                    btn_commpany_submit.setText("重新提交");
                }
                return "未通过";
            default:
                return "";
        }
    }

    /**
     * Disabling also removes the key listener so no typing reaches the field; enabling sets only
     * the enabled and focusable flags back and leaves the key listener as it is.
     */
    void setEditTextNoChange(EditText editText, boolean isEnable) {
        if (editText != null) {
            editText.setEnabled(isEnable);//是否可编辑
            editText.setFocusable(isEnable);   //是否可获取焦点
            if (!isEnable) {
                editText.setKeyListener(null);
            }

        }
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        LogUtils.e("权限 requestCode== "+requestCode);
        // An empty result array ends the method early, which also keeps the grantResults[0] reads
        // below in range.
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is checked. Code 1 leads to takePhoto, 2 to pickPhoto, 3 to
        // clipPicture and 4 opens MipcaActivityCapture; other codes do nothing.
        switch (requestCode) {
            case 1:
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {//不为 权限拒绝
                    LogUtils.e("--------------------");
                    photoGraphView.takePhoto();
                }
                break;
            case 2:
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    photoGraphView.pickPhoto();
                }
                break;
            case 3:
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    photoGraphView.clipPicture();
                }
                break;
            case 4:
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    readyGo(MipcaActivityCapture.class);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViewsAndEvents, so events stop reaching this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
