/*
 * Holds one chat message row as plain public members, which DBMultiRidChatModel reads and writes
 * by field id, and exposes them through the ChatModel getters and setters. The only logic beyond
 * field access is the rids list. It is not a table column, so setRids stores it as JSON text in
 * str3, and getRids rebuilds it from str3 on demand and caches the parsed list in rids. Changing
 * str3 directly does not refresh a cached list that already has elements.
 */
package com.md.im.logic.message.model.db.chatmodels;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.md.im.logic.message.model.ChatModel;

import java.util.List;

public class MultiRidChatModel extends ChatModel {

    /**
     * @see DBMultiRidChatModel
     */

    public int id;
    public int mType;
    public int type;
    public int mFormat;
    public String rid;
    public String sid;
    public long receiveTime;
    public byte[] body;
    public int readFlag;
    public String msgid;
    public long sendTime;
    public long msgVersion;
    public long subVersion;
    /**
     * New objects start with a send result of 1. extractObject overwrites it only when the
     * sendResult column is among the fields read.
     */
    public int sendResult = 1;
    public String chatWithId;

    public String str1;
    public String str2;
    public String str3;
    public String str4;
    public String str5;
    public String str6;
    public String str7;
    public String str8;
    public String str9;
    public String str10;
    public long l1;
    public long l2;

    /**
     * Kept only in memory. DBMultiRidChatModel has no column for it, so it reaches the database
     * only through the JSON copy in str3.
     */
    public List<String> rids;

    @Override
    public List<String> getRids() {
        // The cached list is used while it has elements. Parsing happens only when rids is null or
        // empty and str3 is non-empty. Example: if str3 holds a JSON array of two strings, the
        // first call builds a two-element list, and later calls return it without parsing again.
        if ((rids == null || rids.size() == 0) && !TextUtils.isEmpty(getStr3())) {
            Gson gson = new Gson();
            try {
                rids = gson.fromJson(getStr3(), new TypeToken<List<String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                // On malformed JSON the error is only printed, and rids keeps its earlier null or
                // empty value, which is what the method then returns.
                e.printStackTrace();
            }
        }
        return rids;
    }

    @Override
    public void setRids(List<String> additionUserList) {
        // The list is kept by reference, so later changes to the caller's list show up in getRids
        // but reach str3 only when setRids runs again.
        this.rids = additionUserList;
        // A null or empty list is not written, so str3 keeps its previous text. Because the cache
        // is now empty, the next getRids parses that old text again.
        if (additionUserList != null && additionUserList.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(additionUserList);
            // Replaces whatever str3 held before, so any other value kept in str3 is lost.
            setStr3(json);
        }
    }

    @Override
    public byte[] getBody() {
        return this.body;
    }

    @Override
    public String getChatWithId() {
        return this.chatWithId;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public long getL1() {
        return this.l1;
    }

    @Override
    public long getL2() {
        return this.l2;
    }

    @Override
    public int getMFormat() {
        return this.mFormat;
    }

    @Override
    public int getMType() {
        return this.mType;
    }

    @Override
    public long getMsgVersion() {
        return this.msgVersion;
    }

    @Override
    public String getMsgid() {
        return this.msgid;
    }

    @Override
    public int getReadFlag() {
        return this.readFlag;
    }

    @Override
    public long getReceiveTime() {
        return this.receiveTime;
    }

    @Override
    public String getRid() {
        return this.rid;
    }

    public int getSendResult() {
        return this.sendResult;
    }

    @Override
    public long getSendTime() {
        return this.sendTime;
    }

    @Override
    public String getSid() {
        return this.sid;
    }

    @Override
    public String getStr1() {
        return this.str1;
    }

    @Override
    public String getStr10() {
        return this.str10;
    }

    @Override
    public String getStr2() {
        return this.str2;
    }

    /**
     * getRids reads this value as the source of the JSON list.
     */
    @Override
    public String getStr3() {
        return this.str3;
    }

    @Override
    public String getStr4() {
        return this.str4;
    }

    @Override
    public String getStr5() {
        return this.str5;
    }

    @Override
    public String getStr6() {
        return this.str6;
    }

    @Override
    public String getStr7() {
        return this.str7;
    }

    @Override
    public String getStr8() {
        return this.str8;
    }

    @Override
    public String getStr9() {
        return this.str9;
    }

    @Override
    public long getSubVersion() {
        return this.subVersion;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public void setBody(byte[] body) {
        this.body = body;
    }

    @Override
    public void setChatWithId(String chatWithId) {
        this.chatWithId = chatWithId;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setL1(long l1) {
        this.l1 = l1;
    }

    @Override
    public void setL2(long l2) {
        this.l2 = l2;
    }

    @Override
    public void setMFormat(int mFormat) {
        this.mFormat = mFormat;
    }

    @Override
    public void setMType(int mType) {
        this.mType = mType;
    }

    @Override
    public void setMsgVersion(long msgVersion) {
        this.msgVersion = msgVersion;
    }

    @Override
    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    @Override
    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    @Override
    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    @Override
    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setSendResult(int sendResult) {
        this.sendResult = sendResult;
    }

    @Override
    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public void setStr1(String str1) {
        this.str1 = str1;
    }

    @Override
    public void setStr10(String str10) {
        this.str10 = str10;
    }

    @Override
    public void setStr2(String str2) {
        this.str2 = str2;
    }

    @Override
    public void setStr3(String str3) {
        this.str3 = str3;
    }

    @Override
    public void setStr4(String str4) {
        this.str4 = str4;
    }

    @Override
    public void setStr5(String str5) {
        this.str5 = str5;
    }

    @Override
    public void setStr6(String str6) {
        this.str6 = str6;
    }

    @Override
    public void setStr7(String str7) {
        this.str7 = str7;
    }

    @Override
    public void setStr8(String str8) {
        this.str8 = str8;
    }

    @Override
    public void setStr9(String str9) {
        this.str9 = str9;
    }

    @Override
    public void setSubVersion(long subVersion) {
        this.subVersion = subVersion;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }
}
