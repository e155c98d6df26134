/*
 * Shows an entry panel for a barcode number and places it a quarter of the way down the screen
 * once the views are set up. The back arrow and the scanner button close the screen, the scanner
 * button with a fade transition. The save button closes the screen only when the entered text is
 * not blank; otherwise it shows a toast.
 */
package com.dravidor.dianrui.module.tools.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.module.base.ui.BaseActivity;

public class GetTextEditActivity extends BaseActivity {
    @BindView(R.id.express_num)
    EditText express_num;
    @BindView(R.id.express_cord_button)
    LinearLayout express_cord_button;
    @BindView(R.id.scanner_button)
    LinearLayout scanner_button;//退出  直接取消扫描
    @BindView(R.id.real_save)
    LinearLayout real_save;//保存
    @BindView(R.id.show_edit)
    LinearLayout show_edit;//整个编辑界面
    @BindView(R.id.head_left)
    ImageView head_left;//退出  直接取消扫描



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_get_textedit;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public void initInjector() {
    }

    @Override
    protected void initViewsAndEvents() {
        // Needs show_edit to be bound already, since this call moves that panel.
        setOnrealHight();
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
    @OnClick({R.id.head_left, R.id.real_save, R.id.scanner_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.real_save:
                // The text is trimmed first, so input of only spaces counts as empty and keeps the
                // screen open.
                if (TextUtils.isEmpty(express_num.getText().toString().trim())) {
                    ToastUtils.showToast("请输入正确的条形码");
                }else {
                    finish();
                }
                break;
            case R.id.scanner_button:
                finish();
                // Called right after finish, so it replaces the default closing animation with
                // fade and hold.
                overridePendingTransition(R.anim.fade, R.anim.hold);
                break;
        }
    }

    /**
     * 将编辑界面放在屏幕高度的四分之一处
     */
    private void setOnrealHight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        // The division is done on ints before the result becomes a float. A 1920-pixel screen
        // gives 480, and a 1999-pixel screen gives 499.
        float y = (1 * screenHeight) / 4;
        show_edit.setY(y);
    }
}
