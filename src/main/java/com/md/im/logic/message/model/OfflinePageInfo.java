/*
 * Row object for the table declared by DBOfflinePageInfo. That binding reads and writes the public
 * fields directly, not through the getters and setters, so field names and types must match its
 * switch cases. An id of 0 marks an object not yet inserted; after insertion the binding
 * overwrites id with the generated row id. toString lists only the first seven columns and leaves
 * out backUp1 to backUp4 and requestTime.
 */
package com.md.im.logic.message.model;

import com.md.im.logic.login.StringBuilderUtils;

public class OfflinePageInfo {
    /**
     * 0 until the row is inserted, then set from the database's generated row id.
     */
    public int id;
    public long startVersion;
    /**
     * startVersion and endVersion are each stored as 64-bit Integer columns with their own index.
     */
    public long endVersion;


    public int pullState;
    public int mType;
    /**
     * A null msgId is stored as SQL NULL, and reading NULL back leaves this null.
     */
    public String msgId;
    public String cc;

    //backups
    public int backUp1;
    public long backUp2;
    public String backUp3;
    public String backUp4;

    /**
     * Bound as field id 12. It has no index, unlike the version, state, type and cc columns.
     */
    public long requestTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getStartVersion() {
        return startVersion;
    }

    public void setStartVersion(long startVersion) {
        this.startVersion = startVersion;
    }

    public long getEndVersion() {
        return endVersion;
    }

    public void setEndVersion(long endVersion) {
        this.endVersion = endVersion;
    }

    public int getPullState() {
        return pullState;
    }

    public void setPullState(int pullState) {
        this.pullState = pullState;
    }

    public int getMType() {
        return mType;
    }

    public void setMType(int mType) {
        this.mType = mType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public int getBackUp1() {
        return backUp1;
    }

    public void setBackUp1(int backUp1) {
        this.backUp1 = backUp1;
    }

    public long getBackUp2() {
        return backUp2;
    }

    public void setBackUp2(long backUp2) {
        this.backUp2 = backUp2;
    }

    public String getBackUp3() {
        return backUp3;
    }

    public void setBackUp3(String backUp3) {
        this.backUp3 = backUp3;
    }

    public String getBackUp4() {
        return backUp4;
    }

    public void setBackUp4(String backUp4) {
        this.backUp4 = backUp4;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.createBuilder("OfflinePageInfo{")
                .append("id=").append(id)
                .append(", startVersion=").append(startVersion)
                .append(", endVersion=").append(endVersion)
                .append(", pullState=").append(pullState)
                .append(", mType=").append(mType)
                .append(", msgId='").append(msgId).append('\'')
                .append(", cc='").append(cc).append('\'')
                .append('}')
                .toString();
    }
}
