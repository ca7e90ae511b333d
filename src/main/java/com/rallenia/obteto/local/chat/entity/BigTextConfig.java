/*
 * Pairs a text size, which may be changed after construction, with a style fixed at construction.
 */
package com.rallenia.obteto.local.chat.entity;

public class BigTextConfig {
    public int size;
    public final BigTextStyle style;

    public BigTextConfig(int size, BigTextStyle style) {
        this.size = size;
        this.style = style;
    }
}
