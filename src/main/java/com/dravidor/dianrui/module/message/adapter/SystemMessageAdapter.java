/*
 * Lists system notices (SysMessageBean) in ListView rows and opens a notice's detail page in
 * WebViewActivity when its row is tapped. updata replaces the list and triggers a redraw. getView
 * recycles or inflates a row, and its ViewHolder fills the title, flattened contents and formatted
 * time, then attaches a click listener for that entry. The listener calls readyGo, which packs a
 * title and an address carrying the entry's id into the Intent that starts the page.
 */
package com.dravidor.dianrui.module.message.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.DateUtils;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.SystemMessageResponse;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;

import java.util.List;

public class SystemMessageAdapter extends BaseAdapter {
    private List<SystemMessageResponse.SysMessageBean> mList;
    private Activity context;

    public SystemMessageAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference and notifies the view; null gives zero rows.
     */
    public void updata(List<SystemMessageResponse.SysMessageBean> list) {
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
        // A new row gets a fresh holder saved as its tag; a recycled row gets its holder back from
        // that tag and is rebound to the new position.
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

                // Declared final so the click listener below can capture the entry bound to this
                // row.
                final SystemMessageResponse.SysMessageBean sysMessageBean = mList.get(position);

                tv_message_title.setText(sysMessageBean.getTitle());

                String contents = sysMessageBean.getContents();
                // For null or empty contents the content view is cleared, so a recycled row
                // does not keep the text it showed before.
                if (!StringUtils.isEmpty(contents)) {

                    // Removes every carriage return, line feed, tab and space, so "Hi there\n ok"
                    // becomes "Hithereok". This also joins words that were separated by spaces.
                    String str = contents.replace("\r", "").replace("\n", "").replace("\t", "").replace(" ", "");
                    tv_message_content.setText(str);
                } else {
                    tv_message_content.setText("");
                }
                LogUtils.e("系统消息内容: " + sysMessageBean.getContents());
                // create_time is turned into display text by DateUtils.convertServerDate with the
                // given pattern.
                tv_time.setText(
                        DateUtils.convertServerDate(
                                sysMessageBean.getCreate_time(),
                                "yyyy-MM-dd HH:mm:ss"
                        )
                );
                if (position == 0) {
                    view_line.setVisibility(View.VISIBLE);
                } else {
                    view_line.setVisibility(View.GONE);
                }

                // Each bind sets a new listener that replaces the old one. It captures the entry
                // for the current position, so a recycled row opens the notice it now shows.
                mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString(
                                "key_title",
                                "系统消息"
                        );
                        // The entry's getId value is appended as the gid query parameter, so each
                        // row opens the detail page of its own notice.
                        bundle.putString(
                                "key_url",
                                "http://m.app.example/h5/html/systemDelist.html?gid=" + sysMessageBean.getId()
                        );
                        readyGo(WebViewActivity.class,bundle);
                    }
                });

            } catch (Exception e) {
                // Any failure, including an out-of-range position, is only logged. Views set
                // before the throw stay set, and the row may keep the click listener from its
                // earlier position.
                LogUtils.e(e.toString());
            }
        }
    }

    /**
     * Builds an explicit Intent for cls from the stored Activity. A null bundle starts the target
     * with no extras.
     */
    protected void readyGo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
