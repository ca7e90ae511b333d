/*
 * Row object for the table declared by DBOfflinePageInfoRequest, whose bindField and extractObject
 * access these public fields directly. It carries the same columns as OfflinePageInfo except
 * endVersion, pullState and requestTime, and it has no toString of its own.
 */
package com.md.im.logic.message.model;

//离线消息请求
public class OfflinePageInfoRequest {
    /**
     * An id of 0 makes the binding treat the object as new and let the database assign its key.
     */
    public int id;
    public long startVersion;
    public int mType;
    /**
     * Indexed in its table. A null value is stored as SQL NULL and read back as null.
     */
    public String msgId;
    public String cc;

    //backups
    public int backUp1;
    public long backUp2;
    public String backUp3;
    public String backUp4;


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
}
