/*
 * Group-chat variant of BaseChatModel that sets chat type 1 on construction and routes the
 * chat-with id through the gid accessors.
 */
package com.md.im.logic.message.model;

public class GroupChatModel extends BaseChatModel {
    public GroupChatModel(){
        setChatType(1);
    }
    public String getGid() {
        return "";
    }
    public void setGid(String gid) {
    }

    @Override
    public String getChatWithId() {
        return getGid();
    }

    @Override
    public void setChatWithId(String chatWithId) {
        setGid(chatWithId);
    }
}
