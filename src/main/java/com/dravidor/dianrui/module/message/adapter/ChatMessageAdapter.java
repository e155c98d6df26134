/*
 * Shows chat records (ChatBean) from a server response in ListView rows that use the
 * system-message layout. updata replaces the list and triggers a redraw. getView recycles or
 * inflates a row, and its ViewHolder fills avatar, name, text and time for that position. Rows
 * read the adapter's mList and context directly. Any error while binding is logged instead of
 * thrown.
 */
package com.dravidor.dianrui.module.message.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.ChatMessageResponse;

import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {
    private List<ChatMessageResponse.ChatBean> mList;
    private Activity context;

    public ChatMessageAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list as is and notifies the view; null leaves zero rows.
     */
    public void updata(List<ChatMessageResponse.ChatBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        View newView = convertView;
        // With no recycled view, a fresh holder inflates the row and is saved as its tag, which
        // the else branch casts back when the row is reused.
        if (newView == null) {
            holder = new ViewHolder();
            newView = holder.mRootView;
            newView.setTag(holder);

        } else {
            holder = (ViewHolder) newView.getTag();
        }
        holder.setData(i);
        return newView;
    }


    class ViewHolder {
        View mRootView;
        private final ImageView iv_icon;
        private final TextView tv_message_title;
        private final TextView tv_message_content;
        private final TextView tv_time;
        private final View view_line;

        public ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_system_message, null);
            iv_icon = ((ImageView) mRootView.findViewById(R.id.item_system_message_iv_icon));
            tv_message_title = ((TextView) mRootView.findViewById(R.id.item_system_message_tv_message_title));
            tv_message_content = ((TextView) mRootView.findViewById(R.id.item_system_message_tv_message_content));
            tv_time = ((TextView) mRootView.findViewById(R.id.item_system_message_tv_time));
            view_line = mRootView.findViewById(R.id.item_system_message_view_line);
        }

        public void setData(int position) {
            try {
                // An out-of-range position, or a null entry at the getFace call, throws before any
                // view changes; the catch logs it and the row keeps its old content.
                ChatMessageResponse.ChatBean chatBean = mList.get(position);
                // The face value is appended to a fixed host prefix, so it must be a path relative
                // to that host. A null face becomes the text null in the address.
                BaseApplication.loadImageView(iv_icon, "http://admin.app.example/"+chatBean.getFace());
                tv_message_title.setText(chatBean.getUsername());
                tv_message_content.setText(chatBean.getContents());
                tv_time.setText(chatBean.getTime());
                // Only position 0 shows the separator line. Setting it in both branches keeps
                // recycled rows from carrying over the wrong visibility.
                if (position == 0) {
                    view_line.setVisibility(View.VISIBLE);
                } else {
                    view_line.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

}
