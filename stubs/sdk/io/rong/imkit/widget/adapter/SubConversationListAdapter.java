// Stand-in for the RongCloud IMKit, which no registry serves: the adapter base for a sub-list of conversations (the same rows as the main list).
package io.rong.imkit.widget.adapter;

import android.content.Context;

public class SubConversationListAdapter extends ConversationListAdapter {

    public SubConversationListAdapter(Context context) {
        super(context);
    }
}
