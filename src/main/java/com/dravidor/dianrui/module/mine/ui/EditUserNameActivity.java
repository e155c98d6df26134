/*
 * Lets the user edit a display name and hands the result back to the screen that started it.
 * getBundleExtras stores the passed name in showName, and initViewsAndEvents then puts it in the
 * field with the cursor at its end. The toolbar's first menu item, retitled as save, checks the
 * trimmed text. If it passes, the text is returned under KEY_USER_NAME and the screen finishes.
 * The clear icon only empties the field.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.module.base.ui.BaseActivity;

public class EditUserNameActivity extends BaseActivity {
    public static final String KEY_IS_USER_NAME = "key_is_user_name";
    @BindView(R.id.act_edit_user_name_iv_clear)
    ImageView iv_clear;
    @BindView(R.id.act_edit_user_name_et_name)
    EditText et_name;
    /**
     * Name shown on opening. It stays empty when the extra is absent, so the cursor is then placed
     * at position 0.
     */
    private String showName = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The empty default keeps showName non-null for the setText and length calls in
        // initViewsAndEvents.
        showName = extras.getString(KEY_IS_USER_NAME, "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_edit_user_name;
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("昵称修改");
        mToolbar.inflateMenu(R.menu.addtion);

        mToolbar.getMenu().getItem(0).setTitle("保存");
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (mToolbar.getMenu().getItem(0) == item) {
                    String trim = et_name.getText().toString().trim();
                    // Length is counted on the trimmed text. For example, "  ab  " trims to 2 and
                    // is rejected, a 20-char name passes and 21 fails. A rejected name shows a
                    // toast and the screen stays open.
                    if (trim.length() >= 4&&trim.length()<=20) {

                        Intent intent=new Intent();
                        intent.putExtra(EidtUserInfoActivity.KEY_USER_NAME,trim);
                        // The caller's onActivityResult switches on its request code and then
                        // reads only the KEY_USER_NAME extra.
                        setResult(EidtUserInfoActivity.ACTIVITY_FOR_RESULT_DISTRIBUTION,intent);
                        finish();
                        return true;
                    } else {
                        ToastUtils.showToast("长度为4-20之间");
                    }
                    return false;
                }
                return false;
            }
        });
        et_name.setText(showName);
        et_name.setSelection(showName.length());
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }
    /**
     * Clearing only changes the field; nothing is returned until save is pressed.
     */
    @OnClick(R.id.act_edit_user_name_iv_clear)
    void click(View view) {
        et_name.setText("");
    }
}
