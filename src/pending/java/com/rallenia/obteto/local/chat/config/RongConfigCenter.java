package com.rallenia.obteto.local.chat.config;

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


}
