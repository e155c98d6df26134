/*
 * Extends the IM library's sub-conversation list adapter so that discussion conversations show a
 * remind-only unread marker; creating a row's view is passed straight to the parent.
 */
package com.dravidor.dianrui.module.im.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.SubConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class SubConversationListAdapterEx extends SubConversationListAdapter {


    public SubConversationListAdapterEx(Context context) {
        super(context);
    }
    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        View result = super.newView(context, position, group);

        return result;
    }
    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // The unread type is changed before the parent bind runs, so the parent draws this row
        // with remind-only; rows of other conversation types keep their existing unread type.
        if (data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)){
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
        }
        super.bindView(v, position, data);
    }
}
