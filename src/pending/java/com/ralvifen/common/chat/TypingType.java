/*
 * Lists the typing states the app sends. Each constant holds the string that TypingStatusManager
 * puts into ZLTypingStatusMessage and into the JSON typingType field.
 */
package com.ralvifen.common.chat;

public enum TypingType {
    /**
     * 正在输入状态：
     * <p>对应融云的ZL:TxtMsg
     */
    TEXT("ZL:TxtMsg"),

    /**
     * 正在录音状态：
     * <p>对应融云的ZL:VcMsg
     */
    VOICE("ZL:VcMsg"),

    /**
     * 对应融云的ZL:PhotoMsg
     */
    PHOTO("ZL:PhotoMsg"),

    /**
     * 对应融云的ZL:ImgMsg
     */
    IMAGE("ZL:ImgMsg"),

    /**
     * 结束输入状态：
     * <p>对应融云的ZL:End
     */
    END("ZL:End");

    public final String type;

    TypingType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
