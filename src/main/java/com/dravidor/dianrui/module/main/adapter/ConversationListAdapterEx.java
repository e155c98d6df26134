/*
 * Extends the IM kit's conversation list adapter. Rows are built as in the parent, and discussion
 * conversations are switched to a remind-only unread style before the parent binds them.
 */
package com.dravidor.dianrui.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

/**
 * 自定义会话列表适配器。
 */

public class ConversationListAdapterEx extends ConversationListAdapter {

    public ConversationListAdapterEx(Context context) {
        super(context);
    }

    /**
     * Only passes through to the parent.
     */
    @Override
    protected View newView(Context context, int position, ViewGroup group) {

        // 可以在这里就对会话item展示界面布局改造

        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {

        // 可以在这里就对会话信息数据类做修改。for example：
        if (data != null && data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {// 判断具体的会话类型
            // Set before super.bindView so the parent draws the row with this unread style.
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);// 展现未读信息的气泡提醒方式。
        }
        super.bindView(v, position, data);
    }
}
