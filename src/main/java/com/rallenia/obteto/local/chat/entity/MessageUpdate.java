package com.rallenia.obteto.local.chat.entity;

/**
 * The data of a command message that tells of an update; type names the update ("newapply" for a
 * new friend application).
 */
public class MessageUpdate {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
