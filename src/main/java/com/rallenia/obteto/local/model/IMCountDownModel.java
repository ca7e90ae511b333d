/*
 * Plain Gson model for the timing of a message that is destroyed after reading. It holds send and
 * receive timestamps, their TTL values and a list of user ids under snake_case JSON keys, and the
 * setters let code build or adjust one by hand.
 */
package com.rallenia.obteto.local.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 阅后即焚信息
 */
public class IMCountDownModel {
    @SerializedName("recv_time")
    private long recvTime;
    @SerializedName("recv_ttl")
    private int recvTtl;
    @SerializedName("send_time")
    private long sendTime;
    @SerializedName("send_ttl")
    private int sendTtl;
    /**
     * Null when the JSON has no un_reply_userids key, because nothing here initialises the list.
     */
    @SerializedName("un_reply_userids")
    private List<String> unReplyUserIds;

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
