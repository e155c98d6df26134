// Stand-in for the RongCloud IMKit, which no registry serves: a conversation as a list row shows it (title, type, how unread messages are shown).
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class UIConversation {

    public enum UnreadRemindType {
        /** A dot only. */
        REMIND_ONLY,
        /** A dot with the unread count. */
        REMIND_WITH_COUNTING
    }

    private final Conversation conversation;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;

    public UIConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getUIConversationTitle() {
        return conversation.getConversationTitle();
    }

    public void setUnreadType(UnreadRemindType unreadType) {
        this.unreadType = unreadType;
    }
}
