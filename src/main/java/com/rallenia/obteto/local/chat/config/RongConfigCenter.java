package com.rallenia.obteto.local.chat.config;

import androidx.fragment.app.Fragment;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.local.chat.message.provider.IMessageProvider;
import com.rallenia.obteto.local.chat.message.viewmodel.IMessageViewModelProcessor;

public class RongConfigCenter {

    public final static ConversationConfig conversationConfig;

    public final static FeatureConfig featureConfig;

    public final static GatheredConversationConfig gatheredConversationConfig;

    static {
        conversationConfig = new ConversationConfig();
        featureConfig = new FeatureConfig();
        gatheredConversationConfig = new GatheredConversationConfig();
    }

    public static ConversationConfig getConversationConfig() {
        return conversationConfig;
    }

    public static FeatureConfig getFeatureConfig() {
        return featureConfig;
    }

    public static ConversationConfig conversationConfig() {
        return conversationConfig;
    }

    public static FeatureConfig featureConfig() {
        return featureConfig;
    }

    public final static ChatConfig chatConfig = new ChatConfig();

    public static ChatConfig chatConfig() {
        return chatConfig;
    }

    private static final RongConfigCenter instance = new RongConfigCenter();

    /**
     * The conversation fragment on screen, set by the fragment while it is resumed.
     */
    public Fragment currentFragment;

    public static RongConfigCenter getInstance() {
        return instance;
    }

    /**
     * Messages loaded per page from the local store.
     */
    public int historyMessageCount = 10;

    /**
     * Messages loaded per page from the server.
     */
    public int remoteMessageCount = 10;

    /**
     * The most unread messages the history unread bar counts.
     */
    public int unreadMessageMaxCount = 100;

    /**
     * Whether the next unheard voice message plays when one ends.
     */
    public boolean autoPlayNextVoice = true;

    /**
     * The most messages that may be picked in report mode.
     */
    public int maxReportCount = 10;

    public boolean unreadBarEnabled = true;

    public boolean newMessageBarEnabled = true;

    public boolean mentionEnabled = true;

    /**
     * Whether a "new messages" divider goes above the first unread message.
     */
    public boolean historyDividerEnabled = true;

    /**
     * The processor that may take over message clicks first, or null.
     */
    public IMessageViewModelProcessor viewModelProcessor;

    public int getHistoryMessageCount() {
        return historyMessageCount;
    }

    public int getRemoteMessageCount() {
        return remoteMessageCount;
    }

    public int getUnreadMessageMaxCount() {
        return unreadMessageMaxCount;
    }

    public boolean isUnreadBarEnabled(Conversation.ConversationType type) {
        return unreadBarEnabled && featureConfig.supportedConversationTypes.contains(type);
    }

    public boolean isNewMessageBarEnabled(Conversation.ConversationType type) {
        return newMessageBarEnabled && featureConfig.supportedConversationTypes.contains(type);
    }

    public boolean isMentionEnabled(Conversation.ConversationType type) {
        return mentionEnabled && featureConfig.supportedConversationTypes.contains(type);
    }

    /**
     * Whether group messages may ask their readers for a read receipt.
     */
    public boolean isReadReceiptRequestEnabled(Conversation.ConversationType type) {
        return featureConfig.enableReadReceipt && featureConfig.supportedConversationTypes.contains(type);
    }

    public boolean isHistoryDividerEnabled() {
        return historyDividerEnabled;
    }

    public IMessageViewModelProcessor getViewModelProcessor() {
        return viewModelProcessor;
    }

    /**
     * The push summary key that the content's provider writes, or null when no provider takes it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CharSequence getNpcKey(MessageContent content) {
        IMessageProvider provider = content == null ? null : conversationConfig.getMessageProvider(content);
        return provider == null ? null : provider.getMsgPushSummary(content);
    }


}
