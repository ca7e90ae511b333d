/*
 * Gson holder for send and receive times, their TTLs and a list of user ids that have not replied.
 * The numeric fields are primitives, so an absent key reads as 0, while the list stays null.
 * Nothing here relates the times to the TTLs.
 */
package com.ralvifen.local.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IMCountDownModel {

    @SerializedName("recv_time")
    public long recvTime;

    @SerializedName("recv_ttl")
    public int recvTtl;

    @SerializedName("send_time")
    public long sendTime;

    @SerializedName("send_ttl")
    public int sendTtl;

    @SerializedName("un_reply_userids")
    public List<String> unReplyUserIds;

    public long getRecvTime() {
        return recvTime;
    }

    public int getRecvTtl() {
        return recvTtl;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getSendTtl() {
        return sendTtl;
    }

    /**
     * Returns the stored list itself, not a copy, and may be null.
     */
    public List<String> getUnReplyUserIds() {
        return unReplyUserIds;
    }

    public void setRecvTime(long recvTime) {
        this.recvTime = recvTime;
    }

    public void setRecvTtl(int recvTtl) {
        this.recvTtl = recvTtl;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendTtl(int sendTtl) {
        this.sendTtl = sendTtl;
    }

    public void setUnReplyUserIds(List<String> unReplyUserIds) {
        this.unReplyUserIds = unReplyUserIds;
    }
}
