/*
 * An adapter for the message list whose row count comes from the list given to updata, while each
 * row is filled with the same fixed avatar, name, time and message text. getView reuses a row's
 * ViewHolder through the view tag, and the holder inflates item_xiaoxi and looks up its views when
 * it is created.
 */
package com.dravidor.dianrui.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.ClassifyResponse;
import com.dravidor.dianrui.module.base.view.BaseViewHolder;

import java.util.List;

/**
 * 消息
 */

public class MessageAdapter extends BaseAdapter {

    private List<ClassifyResponse> mList;
    private Context context;


    public MessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only the list's size is used; its items are never read when rows are drawn.
     */
    public void updata(List<ClassifyResponse> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    private int currentPosition = 0;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = holder.mRootView;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setData(i);
        return view;
    }

    /**
     * An inner class, so its field initializer can use the adapter's context; its constructor
     * calls the base view holder's no-argument constructor.
     */
    class ViewHolder extends BaseViewHolder {

        /**
         * Has to be inflated before the initializer block, which runs after it in source order and
         * finds the views in it.
         */
        View mRootView = View.inflate(context, R.layout.item_xiaoxi, null);
        ImageView user_avatar;
        ImageView prospect_iv;
        TextView nickname_tv;
        TextView tipcnt_tv;
        TextView update_time_tv;
        TextView last_msg_tv;
        ImageView image_input_text;
        ImageView image_mute;

        {
            user_avatar = (ImageView) mRootView.findViewById(R.id.avatar_iv);
            prospect_iv = (ImageView) mRootView.findViewById(R.id.avatar_prospect_iv);
            nickname_tv = (TextView) mRootView.findViewById(R.id.nickname_tv);
            tipcnt_tv = (TextView) mRootView.findViewById(R.id.tipcnt_tv);
            update_time_tv = (TextView) mRootView.findViewById(R.id.update_time_tv);
            last_msg_tv = (TextView) mRootView.findViewById(R.id.last_msg_tv);
            image_input_text = (ImageView) mRootView.findViewById(R.id.image_input_text);
            image_mute = (ImageView) mRootView.findViewById(R.id.image_mute);

        }

        public ViewHolder() {
            super();
        }

        /**
         * The position is not used: every row gets the icon_message_header avatar and the same
         * name, time and last message. The tip count, prospect, input and mute views are found but
         * left as the layout set them.
         */
        public void setData(int positon) {
            try {
                user_avatar.setImageResource(R.mipmap.icon_message_header);
                nickname_tv.setText("测试人员");

                update_time_tv.setText("23:45:22");

                last_msg_tv.setText("你吃饭了吗");

            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }
}
