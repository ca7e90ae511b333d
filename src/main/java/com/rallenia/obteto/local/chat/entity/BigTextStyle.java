package com.rallenia.obteto.local.chat.entity;

/**
 * 大字消息的字形，随消息 extra 的 bigTextStyle 发出
 */
public enum BigTextStyle {
    NORMAL(0),
    MIDDLE(1),
    BOLD(2);

    private final int value;

    BigTextStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
