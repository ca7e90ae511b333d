/*
 * Kinds of typing indicator. Each value's string goes into the outgoing typing message and into
 * the ChatService parameters.
 */
package com.rallenia.obteto.common.chat;

public enum TypingType {

    TEXT("ZL:TxtMsg"),       //文本
    VOICE("ZL:VcMsg"),       //语音
    PHOTO("ZL:PhotoMsg"),    //拍照
    IMAGE("ZL:ImgMsg"),      //图片
    END("ZL:End");           //结束

    private final String type;

    TypingType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
