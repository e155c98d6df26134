/*
 * Profile editing screen for avatar, name, sex, birthday and introduction. On start it registers
 * with EventBus and asks the presenter for the current profile, and getMyInfoSuccess fills that
 * into the views. Taps open a photo popup, the name editor, a sex picker or a date picker. Each of
 * these updates fields that the save menu item later collects. Cropped avatars arrive as
 * PictureEvent and are kept as Base64, edited names return through onActivityResult, and
 * permission results resume the photo steps. Saving sends a map of values to the presenter; on
 * success it posts a change event and closes.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.common.event.PictureEvent;
import com.dravidor.dianrui.croe.third.datepicker.picker.OptionPicker;
import com.dravidor.dianrui.croe.utils.FileUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.view.DefindTextviewListener;
import com.dravidor.dianrui.croe.view.date.DateSelectUtil;
import com.dravidor.dianrui.croe.view.photo.PhotoGraphView;
import com.dravidor.dianrui.model.response.MyInfoResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mine.contract.EidtUserInfoContract;
import com.dravidor.dianrui.module.mine.presenter.EidtUserInfoPresenter;
import com.dravidor.dianrui.module.mine.ui.address.ChoiceAcceptAddressActivity;
import com.dravidor.dianrui.module.tools.ui.MipcaActivityCapture;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EidtUserInfoActivity extends BaseActivity<EidtUserInfoPresenter> implements EidtUserInfoContract.View {
    /**
     * Used as the request code when starting EditUserNameActivity, and also returned by that
     * screen as its result code.
     */
    public static final int ACTIVITY_FOR_RESULT_DISTRIBUTION = 1001;
    public static final String KEY_USER_NAME = "key_user_name";
    public static final String KEY_USER_BEAN = "key_user_bean";
    @BindView(R.id.act_eidt_user_info_et_info)
    EditText et_info;
    private String bitmapBase64String;//保存到服务器的图片
    private PhotoGraphView photoGraphView;
    private Bitmap bitmap;
    @BindView(R.id.act_eidt_user_info_iv_icon)
    ImageView iv_icon;
    @BindView(R.id.act_eidt_user_info_tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.act_eidt_user_info_tv_user_sex)
    TextView tv_user_sex;
    @BindView(R.id.act_eidt_user_info_tv_user_birthday)
    TextView tv_user_birthday;
    @BindView(R.id.act_eidt_user_info_tv_number)
    TextView tv_number;
    String showName = "";//回显的用户名
    //性别 -1位初始化，只有选择过有才用
    private int mUserSex = -1;
    /**
     * Set only by the date picker as year-month-day text, so it stays null until a date is picked
     * in this session.
     */
    private String mBirthday;
    /**
     * Kept in a field and attached to et_info so the character counter follows every edit.
     */
    private DefindTextviewListener textviewListener;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_eidt_user_info;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        try {
            // EventBus throws if the same subscriber registers twice, and this check avoids that.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            setActionBarTitle("我的资料");
            mToolbar.inflateMenu(R.menu.addtion);

            mToolbar.getMenu().getItem(0).setTitle("保存");
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (mToolbar.getMenu().getItem(0) == item) {
                        // face is added only when a cropped avatar was received. username is added
                        // only when it is non-empty and differs from showName, so an unchanged
                        // name is not sent.
                        Map<String, String> params = new HashMap<>();
                        if (!StringUtils.isEmpty(bitmapBase64String)) {
                            params.put("face", bitmapBase64String);
                        }
                        // Reads the label, because onActivityResult writes the edited name there
                        // and leaves showName as loaded.
                        String trim = tv_user_name.getText().toString();
                        if (!StringUtils.isEmpty(trim)) {
                            if (!trim.equals(showName)) {
                                params.put("username", trim);
                            }
                        }

                        // -1 means nothing was picked in this session, so sex is left out;
                        // otherwise it is the picker index into the {"女","男"} array, the code getUserSex reads.
                        if (mUserSex != -1) {
                            params.put("sex", mUserSex + "");
                        }
                        // Put even when mBirthday is still null.
                        params.put("birthday", mBirthday);

                        params.put("introduction", et_info.getText().toString().trim());
                        // The presenter reports back through changeUserInfoSuccess. Returning true
                        // marks the menu click as handled.
                        mPresenter.changeUserInfo(params);
                        return true;
                    }
                    return false;
                }
            });
            // Shows the current length over 30; for example, 12 chars shows "12/30". The listener
            // only displays the count and does not limit input.
            textviewListener=new DefindTextviewListener(){
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    String string = editable.toString();
                    tv_number.setText(string.length()+"/30");
                }
            };
            et_info.addTextChangedListener(textviewListener);
            // Requested last, so the counter listener is already attached when getMyInfoSuccess
            // sets et_info's text.
            mPresenter.getMyInfo();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * 收到头像
     */
    @Subscribe
    public void savePiccture(PictureEvent pictureEvent) {
        // Keeps both the bitmap and its Base64 form, so the next save can send the avatar without
        // encoding again.
        try {
            LogUtils.e("收到裁剪的图片 " + (pictureEvent == null ? "event==null" : "event != null"));
            if (pictureEvent != null) {
                //得到返回的bitmap对象
                bitmap = pictureEvent.getBitmap();
                bitmapBase64String = FileUtils.bitmapToBase64(bitmap);
                // The ImageView update is posted with runOnUiThread because the event may be
                // delivered on the posting thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (EidtUserInfoActivity.this.bitmap != null) {
                            iv_icon.setImageBitmap(EidtUserInfoActivity.this.bitmap);
                        } else {
                            // A null bitmap shows the error placeholder instead;
                            // bitmapBase64String still holds whatever bitmapToBase64 returned.
                            iv_icon.setImageResource(R.mipmap.default_error2);
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @OnClick({R.id.act_eidt_user_info_iv_icon,
            R.id.act_eidt_user_info_ll_user_name,
            R.id.act_eidt_user_info_ll_user_sex,
            R.id.act_eidt_user_info_ll_user_birthday,
            R.id.act_eidt_user_info_tv_user_address,
            R.id.act_eidt_user_info_ll_icon

    })
    void cilck(View view) {
        switch (view.getId()) {
            case R.id.act_eidt_user_info_iv_icon:
            case R.id.act_eidt_user_info_ll_icon:
                // The icon and its row share one popup, created on the first tap and reused after
                // that.
                if (photoGraphView == null) {
                    photoGraphView = new PhotoGraphView(EidtUserInfoActivity.this);
                }
                photoGraphView.showPopWindow(iv_icon);
                break;
            case R.id.act_eidt_user_info_ll_user_name:
                Bundle bundle = new Bundle();
                // Passes the loaded name, not the label's current text.
                bundle.putString(EditUserNameActivity.KEY_IS_USER_NAME, showName);
                readyGoForResult(EditUserNameActivity.class, ACTIVITY_FOR_RESULT_DISTRIBUTION, bundle);
                break;
            case R.id.act_eidt_user_info_ll_user_sex:

                // The picked index is stored as the sex code, so this order must match getUserSex,
                // where 0 is 女 and 1 is 男.
                String[] array = new String[2];
                array[0] = "女";
                array[1] = "男";
                OptionPicker picker = new OptionPicker(this, array);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option, int index) {
                        tv_user_sex.setText(option);
                        mUserSex = index;
                    }
                });
                picker.show();
                break;
            case R.id.act_eidt_user_info_ll_user_birthday:
                DateSelectUtil.showDatePopu(this, new DateSelectUtil.SelectListener() {
                    @Override
                    public void onDateSelect(int year, int month, int day) {
                        // For example, picking 1990, 5, 3 shows "1990年5月3日" and sets mBirthday to
                        // "1990-5-3", with no zero padding.
                        tv_user_birthday.setText(year + "年" + month + "月" + day + "日");
                        mBirthday = year + "-" + month + "-" + day;
                    }
                });
                break;
            case R.id.act_eidt_user_info_tv_user_address:
                // Only opens the address screen; this activity does not read any result from it.
                readyGo(ChoiceAcceptAddressActivity.class);
                break;
        }
    }

    @Override
    public void getMyInfoSuccess(MyInfoResponse myInfoResponse) {
        if (myInfoResponse != null) {
            try {
                // The face value is appended to a fixed base address to build the avatar URL.
                BaseApplication.loadImageView(iv_icon, "http://media.example/" + myInfoResponse.getFace());

                // The display name is the username if non-empty, else the mobile number, else the
                // previous showName. It is also the baseline the save handler compares against.
                if (!StringUtils.isEmpty(myInfoResponse.getUsername())) {
                    showName = myInfoResponse.getUsername();
                } else if (!StringUtils.isEmpty(myInfoResponse.getMobile())) {
                    showName = myInfoResponse.getMobile();
                }
                tv_user_name.setText(showName);
                tv_user_sex.setText(getUserSex(myInfoResponse.getSex()));

                tv_user_birthday.setText(myInfoResponse.getBirthday());
                et_info.setText(myInfoResponse.getIntroduction());
                // Moves the cursor to the end of the loaded introduction.
                et_info.setSelection(et_info.getText().toString().length());
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            LogUtils.e("activity回调  " + requestCode);
            // Codes 2 and 1 go to photoGraphView's clipPicture and doPhoto.
            // ACTIVITY_FOR_RESULT_DISTRIBUTION carries the edited name. Any exception in the
            // switch is only logged.
            switch (requestCode) {
                case 2:
                    try {
                        photoGraphView.clipPicture();
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                    break;
                case 1:
                    photoGraphView.doPhoto(requestCode, data);
                    break;
                case ACTIVITY_FOR_RESULT_DISTRIBUTION:
                    String userName = data.getStringExtra(KEY_USER_NAME);
                    // An empty name leaves the label as it was. showName is not updated, so save
                    // still sends a changed name.
                    if (!StringUtils.isEmpty(userName)) {
                        tv_user_name.setText(userName);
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
        LogUtils.e("权限 requestCode== " + requestCode);
        // Each code resumes one step once permission is granted: 2 picks a photo, 1 takes one, 3
        // clips, and 4 opens the scanner screen. A denied or empty result does nothing.
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    photoGraphView.pickPhoto();
                }
                break;
            case 1:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    LogUtils.e("--------------------");
                    photoGraphView.takePhoto();
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    photoGraphView.clipPicture();
                }
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    readyGo(MipcaActivityCapture.class);
                }
                break;

        }
    }

    @Override
    public void showLoading(String message) {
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

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no PictureEvent reaches the activity after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void changeUserInfoSuccess() {
        ToastUtils.showToast("保存成功");

        // Lets other subscribers react to the profile change before this screen closes.
        EventBus.getDefault().post(new CommonEvent("change_user_info"));
        finish();
    }

    /**
     * Maps the server's sex code to a label: 0 is 女, 1 is 男, 2 is 保密, and any other value is 未知.
     */
    private String getUserSex(int sex) {
        switch (sex) {
            case 0:
                return "女";
            case 1:
                return "男";
            case 2:
                return "保密";

        }
        return "未知";
    }
}
