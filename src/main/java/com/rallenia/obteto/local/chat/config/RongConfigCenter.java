package com.rallenia.obteto.local.chat.config;

import androidx.fragment.app.Fragment;

import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.local.chat.message.provider.IMessageProvider;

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
     * The push summary key that the content's provider writes, or null when no provider takes it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CharSequence getNpcKey(MessageContent content) {
        IMessageProvider provider = content == null ? null : conversationConfig.getMessageProvider(content);
        return provider == null ? null : provider.getMsgPushSummary(content);
    }


}
