/*
 * Holds the three strings of one row of the table described by DBGroupIdInfo, which reads and
 * writes these public members directly. The getters and setters are plain accessors.
 */
package com.md.im.logic.message.model.db;

public class GroupIdInfo {
    public String gid;
    public String groupId;
    public String conversationId = "";

    public String getConversationId() {
        return conversationId;
    }

    public String getGid() {
        return gid;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
