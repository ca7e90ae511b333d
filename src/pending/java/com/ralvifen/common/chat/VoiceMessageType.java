package com.ralvifen.common.chat;

/**
 * 语音消息的音质类型。
 */
public enum VoiceMessageType {
    /**
     * 普通音质
     */
    Ordinary,
    /**
     * 高音质
     */
    HighQuality
}
