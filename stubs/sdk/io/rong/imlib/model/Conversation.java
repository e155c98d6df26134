// Stand-in for the RongCloud IM client, which no registry serves: one conversation kept in memory by the local RongIM.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE, DISCUSSION
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final String conversationTitle;
    private final String portraitUrl;

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle, String portraitUrl) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
        this.portraitUrl = portraitUrl;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    /** The last message; always null, as the local replacement carries no messages. */
    public MessageContent getLatestMessage() {
        return null;
    }
}
