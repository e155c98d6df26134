/*
 * Shows a vertical list of icon-and-text rows built from MenuData and reports which row was
 * tapped. setMenus rebuilds the rows, each keeping its own position; a tap dismisses the popup
 * before calling the listener, and show drops it below the anchor, aligned to the end.
 */
package com.dravidor.dianrui.croe.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravidor.dianrui.R;

import java.util.List;

/**
 * 右上角弹出菜单:一列图标+文字,点击某项后关闭并回调它的序号
 */
public class MenuPopupWindow extends PopupWindow {

    private final Context mContext;
    private final LinearLayout mMenuLayout;
    private OnMenuSetListener mListener;

    public MenuPopupWindow(Context context) {
        super(context);
        mContext = context;
        mMenuLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_menu, null);
        setContentView(mMenuLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background is set; with outside-touchable, this lets a tap outside the
        // window dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setMenus(List<MenuData> menus) {
        // Clearing first lets setMenus be called again without duplicating rows; an empty list
        // leaves the menu with no rows.
        mMenuLayout.removeAllViews();
        for (int i = 0; i < menus.size(); i++) {
            MenuData data = menus.get(i);
            TextView item = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_popup_menu, mMenuLayout, false);
            item.setText(data.title);
            item.setCompoundDrawablesWithIntrinsicBounds(data.icon, 0, 0, 0);
            // The anonymous listener needs a final copy of i; the first row reports 0, the third
            // 2.
            final int index = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mListener != null) {
                        mListener.menuClickAtIndex(index);
                    }
                }
            });
            mMenuLayout.addView(item);
        }
    }

    public void setListener(OnMenuSetListener listener) {
        mListener = listener;
    }

    /**
     * 在anchor下方靠右显示
     */
    public void show(View anchor) {
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    public interface OnMenuSetListener {
        void menuClickAtIndex(int index);
    }
}
