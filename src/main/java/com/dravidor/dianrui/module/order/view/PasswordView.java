/*
 * Six-digit PIN entry with its own on-screen keypad. Each grid cell maps to an entry in KEYS. A
 * tap appends a digit to mPassword or deletes the last one, then showPassword repaints the six
 * cells as dots. On reaching six digits, inputFinish fires and the caller reads getStrPassword;
 * cleanPsw starts over. The listener is optional, and taps still fill the cells without one.
 */
package com.dravidor.dianrui.module.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;

/**
 * 支付密码输入框:六个密码格,自带数字键盘.
 * The sixth digit calls inputFinish; the close button calls outfo and the "忘记密码" link calls
 * forgetPwd.
 */
public class PasswordView extends LinearLayout {

    /**
     * Sets the size of tvPass and the cap on mPassword; the keypad stops adding digits at this
     * length.
     */
    private static final int PSW_LENGTH = 6;
    /**
     * Keyboard order: 1-9, an empty cell, 0 and delete.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    /**
     * Filled in initView from pass1 to pass6, so index i shows digit i of the entry.
     */
    private TextView[] tvPass = new TextView[PSW_LENGTH];
    /**
     * Holds the digits in the order typed, from none up to PSW_LENGTH of them.
     */
    private StringBuilder mPassword = new StringBuilder();
    private OnPasswordInputFinish mListener;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // With attachToRoot true, the layout's views are added to this LinearLayout. The returned
        // view is this view, so the lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_password, this, true);
        tvPass[0] = (TextView) view.findViewById(R.id.view_password_tv_pass1);
        tvPass[1] = (TextView) view.findViewById(R.id.view_password_tv_pass2);
        tvPass[2] = (TextView) view.findViewById(R.id.view_password_tv_pass3);
        tvPass[3] = (TextView) view.findViewById(R.id.view_password_tv_pass4);
        tvPass[4] = (TextView) view.findViewById(R.id.view_password_tv_pass5);
        tvPass[5] = (TextView) view.findViewById(R.id.view_password_tv_pass6);

        view.findViewById(R.id.view_password_iv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.outfo();
                }
            }
        });
        view.findViewById(R.id.view_password_tv_forget).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.forgetPwd();
                }
            }
        });

        GridView gridView = (GridView) view.findViewById(R.id.view_password_gv_keybord);
        gridView.setAdapter(new KeyAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell (index 11) is delete. It is tested first because its label is
                // non-empty and would otherwise be appended as text.
                if (position == KEYS.length - 1) {
                    // 删除最后一位
                    if (mPassword.length() > 0) {
                        mPassword.deleteCharAt(mPassword.length() - 1);
                        showPassword();
                    }
                } else if (KEYS[position].length() > 0 && mPassword.length() < PSW_LENGTH) {
                    mPassword.append(KEYS[position]);
                    showPassword();
                    // Fires on the tap that brings the length from 5 to 6. Deleting one digit and
                    // typing another makes it fire again.
                    if (mPassword.length() == PSW_LENGTH && mListener != null) {
                        mListener.inputFinish();
                    }
                }
            }
        });
    }

    private void showPassword() {
        for (int i = 0; i < PSW_LENGTH; i++) {
            // For example, with "123" entered, cells 0 to 2 show dots and cells 3 to 5 are blank.
            tvPass[i].setText(i < mPassword.length() ? "●" : "");
        }
    }

    /**
     * Returns between zero and six digits; check the length before treating the entry as complete.
     */
    public String getStrPassword() {
        return mPassword.toString();
    }

    /**
     * 清空已输入的密码,例如密码错误后重新输入
     */
    public void cleanPsw() {
        // Empties the builder in place and repaints, so all six cells show blank and the keypad
        // accepts digits again.
        mPassword.setLength(0);
        showPassword();
    }

    public void setOnFinishInput(OnPasswordInputFinish listener) {
        this.mListener = listener;
    }

    public interface OnPasswordInputFinish {
        /**
         * 六位密码输入完成
         */
        void inputFinish();

        /**
         * 关闭
         */
        void outfo();

        void forgetPwd();
    }

    private class KeyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return KEYS.length;
        }

        @Override
        public Object getItem(int position) {
            return KEYS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflating with the parent but attachToRoot false lets the grid's layout params
                // apply to the key.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_password_key, parent, false);
            }
            TextView tvKey = (TextView) convertView.findViewById(R.id.item_password_key_tv);
            tvKey.setText(KEYS[position]);
            return convertView;
        }
    }
}
