/*
 * Single-chat model constructed with chat type 0; its chat-with id reads back empty.
 */
package com.md.im.logic.message.model;

public class ChatModel extends BaseChatModel {//实体 单聊

    public ChatModel() {
        setChatType(0);
    }


    @Override
    public String getChatWithId() {
        return "";
    }

    @Override
    public void setChatWithId(String id) {
    }
}
