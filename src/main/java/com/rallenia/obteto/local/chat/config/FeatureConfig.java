/*
 * Holds the chat module's feature switches and limits as public mutable fields, with defaults set
 * where each field is declared. The constructor fills the supported conversation types with
 * private and group and sets the record-duration and message-length limits. RongConfigCenter gates
 * per-type features on membership in that list. The getters return the fields directly, so a
 * caller that writes a field and later calls its getter sees the new value.
 */
package com.rallenia.obteto.local.chat.config;

import com.md.imlib.model.Conversation;
import com.rallenia.obteto.local.chat.imhepler.GlideKitImageEngine;
import com.rallenia.obteto.local.chat.imhepler.IMCenter;
import com.rallenia.obteto.local.chat.imhepler.KitImageEngine;

import java.util.ArrayList;
import java.util.List;

public class FeatureConfig {

    /**
     * 是否启用输入状态
     */
    public boolean enableTyping = true;

    /**
     * 是否启用已读回执
     */
    public boolean enableReadReceipt = true;

    public boolean enableRecall = true;

    public boolean enableVoiceMessage = true;

    /**
     * 是否静默
     */
    public boolean silentMode = false;

    /**
     * 前台其他页面收到消息时是否播放提示音
     */
    public boolean enableForegroundSound = true;

    /**
     * 语音消息类型
     */
    public IMCenter.VoiceMessageType voiceMessageType = IMCenter.VoiceMessageType.Ordinary;
    /**
     * 支持的会话类型 {@link Conversation.ConversationType}
     */
    public final List<Conversation.ConversationType> supportedConversationTypes;

    /**
     * Final and set to false in the constructor, so it keeps that value for the object's whole
     * life.
     */
    public final boolean localOnly;

    /**
     * 最大录制时长
     */
    public int maxRecordDuration;
    /**
     * 最大文本输入值
     */
    public int maxMessageLength;

    /**
     * 图库中使用的图像引擎
     */
    public KitImageEngine imageEngine = new GlideKitImageEngine();
    public FeatureConfig() {
        supportedConversationTypes = new ArrayList<>();
        supportedConversationTypes.add(Conversation.ConversationType.PRIVATE);
        supportedConversationTypes.add(Conversation.ConversationType.GROUP);
        localOnly = false;
        // These limits are only initial values; the getters return whatever a caller later writes
        // to these public fields.
        maxRecordDuration = 7950;
        maxMessageLength = 12650;
    }

    public int getMaxRecordDuration() {
        return maxRecordDuration;
    }

    public int getMaxMessageLength() {
        return maxMessageLength;
    }

    public KitImageEngine getImageEngine() {
        return imageEngine;
    }

    public IMCenter.VoiceMessageType getVoiceMessageType() {
        return voiceMessageType;
    }

    /**
     * Nothing is checked here, so a null is stored and getVoiceMessageType then returns null.
     */
    public void setVoiceMessageType(IMCenter.VoiceMessageType voiceMessageType) {
        this.voiceMessageType = voiceMessageType;
    }
}
