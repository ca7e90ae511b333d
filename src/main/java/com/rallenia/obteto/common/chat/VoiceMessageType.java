/*
 * Voice message quality choice, with two levels.
 */
package com.rallenia.obteto.common.chat;

public enum VoiceMessageType {
    Ordinary,       //普通音质
    HighQuality;    //高音质
}
