/*
 * Holds a single public read flag; markAsRead only ever sets it to true, while setRead can also
 * clear it.
 */
package com.rallenia.obteto.local.chat.entity;

public class UiBaseBean {
    public boolean read;

    public void markAsRead() {
        read = true;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
