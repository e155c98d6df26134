/*
 * Lists followed accounts (FriendBean) in ListView rows built from the follow-message layout. Each
 * row shows a logo, a name and a badge whose text and style depend on getIs_auth. updata swaps the
 * list and triggers a redraw. getView then recycles or inflates a row, and its ViewHolder binds
 * the entry at that position. The holder reads the adapter's mList and context, and errors while
 * binding are logged rather than thrown.
 */
package com.dravidor.dianrui.module.message.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.DensityUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.FollowMessageResponse;

import java.util.List;

public class FollowMessageAdapter extends BaseAdapter {
    private List<FollowMessageResponse.FriendBean> mList;
    private Activity context;

    public FollowMessageAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Stores the given list reference and notifies the view; null shows no rows.
     */
    public void updata(List<FollowMessageResponse.FriendBean> friendBeanList) {
        this.mList = friendBeanList;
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
        ViewHolder holder;
        View mRootView;
        // A new row stores its holder as the tag; a recycled convertView is returned unchanged
        // after its tagged holder is rebound, so each returned view must carry a holder.
        if (convertView == null) {
            holder = new ViewHolder();
            mRootView = holder.mRootView;
            mRootView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            mRootView = convertView;
        }
        holder.setData(i);
        return mRootView;
    }


    class ViewHolder {
        View mRootView;
        private final ImageView iv_icon;
        private final TextView tv_message_title;
        private final TextView tv_message_content;
        private final TextView tv_time;
        private final View view_line;

        public ViewHolder() {
            mRootView = View.inflate(context, R.layout.item_follow_message, null);
            iv_icon = ((ImageView) mRootView.findViewById(R.id.item_follow_message_iv_icon));
            tv_message_title = ((TextView) mRootView.findViewById(R.id.item_follow_message_tv_message_title));
            tv_message_content = ((TextView) mRootView.findViewById(R.id.item_follow_message_tv_message_content));
            tv_time = ((TextView) mRootView.findViewById(R.id.item_follow_message_tv_time));
            view_line = mRootView.findViewById(R.id.item_follow_message_view_line);
        }

        public void setData(int position) {
            try {
                // An out-of-range position throws here and is only logged, so the recycled row
                // keeps its previous logo, name and badge.
                FollowMessageResponse.FriendBean friendBean  = mList.get(position);
                // getLogo is appended to a fixed host prefix, so it must be a path on that host; a
                // null logo puts the text null into the address.
                BaseApplication.loadImageView(iv_icon, "http://admin.app.example/"+friendBean.getLogo());
                tv_message_title.setText(friendBean.getName());
                // Only a value of exactly 1 selects the first label with the btn_common_bg2
                // background and white text. Any other value, such as 0 or 2, gets the second
                // label, the shape_message background and grey text. Both branches set text,
                // background and colour, so a recycled row never mixes the two styles.
                if(friendBean.getIs_auth() == 1){

                    tv_message_content.setText("已认证");
                    tv_message_content.setBackgroundResource(R.drawable.btn_common_bg2);
                    tv_message_content.setTextColor(Color.parseColor("#ffffff"));
                }else{
                    tv_message_content.setText("未认证");
                    tv_message_content.setBackgroundResource(R.drawable.shape_message);
                    tv_message_content.setTextColor(Color.parseColor("#555555"));

                }

                // Padding is set after the background in both branches, because setting a
                // background resource can replace the view's padding with the drawable's own.
                // dip2px turns 15 into the left and right padding and 6 into the top and bottom
                // padding.
                tv_message_content.setPadding(
                        DensityUtils.dip2px(context, 15),
                        DensityUtils.dip2px(context, 6),
                        DensityUtils.dip2px(context, 15),
                        DensityUtils.dip2px(context, 6)
                );
                // Only the first row shows the separator line, and both branches set it so reused
                // rows stay correct.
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
