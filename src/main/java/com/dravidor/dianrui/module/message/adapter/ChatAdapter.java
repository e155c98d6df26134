/*
 * Binds a list of RongIM Conversation objects to ListView rows built from the shared
 * system-message row layout. updata swaps in a new list and asks the view to redraw. getView then
 * reuses or inflates a row and has its ViewHolder fill that row for the position. The holder reads
 * the outer adapter's mList and context directly, so the list given to updata is what every row
 * shows. A null list gives zero rows.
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

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * List adapter for conversations. Rows use the system-message layout and show each conversation's
 * title and portrait; the latest message is only logged.
 */
public class ChatAdapter extends BaseAdapter {
    /**
     * Holds the caller's list reference as given; it is read by getCount and by every
     * ViewHolder.setData call.
     */
    private List<Conversation> mList;
    private Activity context;

    public ChatAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Replaces the whole list rather than merging, then notifies the view so getCount and getView
     * run again; passing null empties the list.
     */
    public void updata(List<Conversation> list) {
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
        // A null convertView means there is no row to recycle, so a new holder inflates the layout
        // and is stored as the view's tag. The else branch casts that tag back, so every row this
        // adapter hands out must carry its holder.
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

                // A position outside the list throws here, and the catch below only logs it,
                // leaving the row as it was.
                Conversation conversation = mList.get(position);

                LogUtils.e(conversation == null ? " conversation == null  " : " conversation != null ");

                // A null entry skips title and portrait binding, so a recycled row keeps the title
                // and image it showed before.
                if(conversation != null){
                    tv_message_title.setText(conversation.getConversationTitle());
                    BaseApplication.loadImageView(iv_icon, conversation.getPortraitUrl());

                    MessageContent messageContent = conversation.getLatestMessage();
                    if(messageContent != null){
                        LogUtils.e(messageContent == null ? " latestMessage == null  " : " latestMessage != null ");
                        LogUtils.e(messageContent.getUserInfo() == null ? " userInfo == null  " : " userInfo != null ");
                    }
                }

                // Only the first row shows the separator line. Both branches set visibility so a
                // recycled row never keeps the state of its earlier position.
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
