/*
 * Holds one message-version record in public fields with plain getters and setters. toString
 * builds a log line through StringBuilderUtils.createBuilder that shows type, str1 under the label
 * msgId, msgVersion, countryCode, and l1 under the label time. id and str2 are left out of that
 * text, so two records that differ only in those fields print identically.
 */
package com.md.im.logic.message.model;

import androidx.annotation.NonNull;

import com.md.im.logic.login.StringBuilderUtils;

//消息版本
public class MsgVersionModel {
    public int id;
    public String countryCode;
    public int type;
    //消息版本
    public long msgVersion;

    /**
     * Printed by toString under the label time.
     */
    public long l1;
    /**
     * Printed by toString under the label msgId.
     */
    public String str1;
    public String str2;

    public int getId() {
        return id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getMsgVersion() {
        return msgVersion;
    }

    public void setMsgVersion(long msgVersion) {
        this.msgVersion = msgVersion;
    }

    public long getL1() {
        return l1;
    }

    public void setL1(long l1) {
        this.l1 = l1;
    }

    public String getStr1() {
        return str1;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public String getStr2() {
        return str2;
    }

    public void setStr2(String str2) {
        this.str2 = str2;
    }

    @NonNull
    @Override
    public String toString() {
        return StringBuilderUtils.createBuilder("type ").append(getType()).append(" msgId")
                .append(getStr1()).append(" msgVersion ").append(getMsgVersion()).append(" countryCode ")
                .append(getCountryCode()).append(" time ").append(getL1())
                .toString();
    }
}
