/*
 * Holds one stored chat message as public fields and implements the getters and setters that
 * ChatModel declares, each reading or writing a single field. Because the fields are public, code
 * can also assign them directly and skip the setters. Two spellings of accessor, such as getMType
 * and getmType, share the mType and mFormat fields, so a write through either spelling is seen by
 * both. The list of media paths is kept as JSON text in multiMediaPath, and the list accessors
 * convert to and from that text with Gson.
 */
package com.md.im.logic.message.model.db.chatmodels;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.md.im.eh.proto.ObtetoImExt;
import com.md.im.logic.message.model.ChatModel;

import java.util.List;

/**
 * Has no constructor or validation, so every field starts at its declared initializer or the Java
 * default, and any value a setter receives, including null, is stored as given.
 */
public class ChatDBModel extends ChatModel {

    /**
     * Starts at 0 until setId is called or the field is assigned.
     */
    public int id;
    public String rid;
    public String sid;
    public long sendTime;
    public long receiveTime;
    public int localStatus;
    /**
     * Starts at 1, not 0, so getSendStatus on a fresh instance returns 1 until something sets it.
     */
    public int sendStatus = 1;
    public int receiveStatus;
    /**
     * These ten string fields and the two longs after them are only stored and returned by their
     * accessors; nothing in this class reads them.
     */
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
     * This array, body and atControlData are kept by reference, so the getter hands back the same
     * array and a caller that changes its contents also changes this record.
     */
    public byte[] extDatas;
    public boolean isOffline;
    /**
     * Separate from chatType: setType writes only this field and setChatType writes only chatType.
     */
    public int type;
    public byte[] body;
    public String ext;
    public String extraMap;
    /**
     * Read and written by both getMType/setMType and getmType/setmType; mFormat is shared the same
     * way.
     */
    public int mType;
    public int mFormat;
    public int chatType;
    public String chatWithId;
    public long msgVersion;
    public long subVersion;
    public int msgStatus;
    /**
     * Set to 0 explicitly, which matches the Java default for an int.
     */
    public int msgVisibility = 0;
    public String messageName;
    /**
     * Holds the ext message object by reference; setExtMessage does not copy it.
     */
    public ObtetoImExt.ext extMessage;
    public int pushMark;
    public int storeMark;
    public int countMark;
    public String thumbUri;
    public long recallTime;
    public int readFlag;
    public int notificationStatus;
    public byte[] atControlData;
    public String localMediaPath;
    public String msgid;
    /**
     * Meant to hold a JSON array of strings as written by setMultiMediaPathList, for example
     * ["a.jpg","b.jpg"].
     */
    public String multiMediaPath;
    /**
     * Starts at -1, so getBindingId returns -1 rather than 0 until a binding id is set.
     */
    public int bindingId = -1;
    public String extendGid;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getRid() {
        return rid;
    }

    @Override
    public void setRid(String rid) {
        this.rid = rid;
    }

    @Override
    public String getSid() {
        return sid;
    }

    @Override
    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public long getSendTime() {
        return sendTime;
    }

    @Override
    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public long getReceiveTime() {
        return receiveTime;
    }

    @Override
    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    @Override
    public int getLocalStatus() {
        return this.localStatus;
    }

    @Override
    public void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    @Override
    public int getSendStatus() {
        return this.sendStatus;
    }

    @Override
    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    @Override
    public int getReceiveStatus() {
        return this.receiveStatus;
    }

    @Override
    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    @Override
    public String getStr1() {
        return str1;
    }

    @Override
    public void setStr1(String str1) {
        this.str1 = str1;
    }

    @Override
    public String getStr2() {
        return str2;
    }

    @Override
    public void setStr2(String str2) {
        this.str2 = str2;
    }

    @Override
    public String getStr3() {
        return str3;
    }

    @Override
    public void setStr3(String str3) {
        this.str3 = str3;
    }

    @Override
    public String getStr4() {
        return str4;
    }

    @Override
    public void setStr4(String str4) {
        this.str4 = str4;
    }

    @Override
    public String getStr5() {
        return str5;
    }

    @Override
    public void setStr5(String str5) {
        this.str5 = str5;
    }

    @Override
    public String getStr6() {
        return str6;
    }

    @Override
    public void setStr6(String str6) {
        this.str6 = str6;
    }

    @Override
    public String getStr7() {
        return str7;
    }

    @Override
    public void setStr7(String str7) {
        this.str7 = str7;
    }

    @Override
    public String getStr8() {
        return str8;
    }

    @Override
    public void setStr8(String str8) {
        this.str8 = str8;
    }

    @Override
    public String getStr9() {
        return str9;
    }

    @Override
    public void setStr9(String str9) {
        this.str9 = str9;
    }

    @Override
    public String getStr10() {
        return str10;
    }

    @Override
    public void setStr10(String str10) {
        this.str10 = str10;
    }

    @Override
    public long getL1() {
        return l1;
    }

    @Override
    public void setL1(long l1) {
        this.l1 = l1;
    }

    @Override
    public long getL2() {
        return l2;
    }

    @Override
    public void setL2(long l2) {
        this.l2 = l2;
    }

    @Override
    public byte[] getExtDatas() {
        return this.extDatas;
    }

    @Override
    public void setExtDatas(byte[] extDatas) {
        this.extDatas = extDatas;
    }

    @Override
    public boolean isOffline() {
        return this.isOffline;
    }

    @Override
    public void setOffline(boolean offline) {
        // The method is named setOffline, but the field it writes is isOffline, which shares its
        // name with the isOffline() getter.
        this.isOffline = offline;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public byte[] getBody() {
        return this.body;
    }

    @Override
    public void setBody(byte[] body) {
        this.body = body;
    }

    @Override
    public String getExt() {
        return this.ext;
    }

    @Override
    public void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public String getExtraMap() {
        return extraMap;
    }

    @Override
    public void setExtraMap(String extraMap) {
        this.extraMap = extraMap;
    }

    @Override
    public int getMType() {
        // Returns the same field as getmType, so the two getters always agree.
        return mType;
    }

    @Override
    public void setMType(int mType) {
        this.mType = mType;
    }

    @Override
    public int getMFormat() {
        // Returns the same field as getmFormat.
        return mFormat;
    }

    @Override
    public void setMFormat(int mFormat) {
        this.mFormat = mFormat;
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    /**
     * Writes chatType, not the type field.
     */
    @Override
    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    @Override
    public int getmFormat() {
        return mFormat;
    }

    @Override
    public void setmFormat(int mFormat) {
        this.mFormat = mFormat;
    }

    @Override
    public int getmType() {
        // Reads the same field that setMType writes.
        return mType;
    }

    @Override
    public void setmType(int mType) {
        this.mType = mType;
    }

    @Override
    public String getChatWithId() {
        return chatWithId;
    }

    @Override
    public void setChatWithId(String chatWithId) {
        this.chatWithId = chatWithId;
    }

    @Override
    public long getMsgVersion() {
        return msgVersion;
    }

    @Override
    public void setMsgVersion(long version) {
        // The parameter is named version, but the value goes into msgVersion.
        this.msgVersion = version;
    }

    @Override
    public long getSubVersion() {
        return subVersion;
    }

    @Override
    public void setSubVersion(long subVersion) {
        this.subVersion = subVersion;
    }

    @Override
    public int getMsgStatus() {
        return msgStatus;
    }

    @Override
    public void setMsgStatus(int status) {
        // The parameter is named status, but the value goes into msgStatus.
        this.msgStatus = status;
    }

    @Override
    public String getMessageName() {
        return messageName;
    }

    @Override
    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    @Override
    public ObtetoImExt.ext getExtMessage() {
        return extMessage;
    }

    @Override
    public void setExtMessage(ObtetoImExt.ext extMessage) {
        this.extMessage = extMessage;
    }

    @Override
    public int getPushMark() {
        return pushMark;
    }

    @Override
    public void setPushMark(int pushMark) {
        this.pushMark = pushMark;
    }

    @Override
    public int getStoreMark() {
        return storeMark;
    }

    @Override
    public void setStoreMark(int storeMark) {
        this.storeMark = storeMark;
    }

    @Override
    public int getCountMark() {
        return countMark;
    }

    @Override
    public void setCountMark(int countMark) {
        this.countMark = countMark;
    }

    @Override
    public String getThumbUri() {
        return thumbUri;
    }

    @Override
    public void setThumbUri(String thumbUri) {
        this.thumbUri = thumbUri;
    }

    @Override
    public long getRecallTime() {
        return recallTime;
    }

    @Override
    public void setRecallTime(long recallTime) {
        this.recallTime = recallTime;
    }

    @Override
    public int getReadFlag() {
        return readFlag;
    }

    @Override
    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    @Override
    public int getMsgVisibility() {
        return msgVisibility;
    }

    @Override
    public void setMsgVisibility(int mgsVisibility) {
        this.msgVisibility = mgsVisibility;
    }

    @Override
    public int getNotificationStatus() {
        return notificationStatus;
    }

    @Override
    public void setNotificationStatus(int notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    @Override
    public byte[] getAtControlData() {
        return atControlData;
    }

    @Override
    public void setAtControlData(byte[] atControlData) {
        this.atControlData = atControlData;
    }

    @Override
    public String getLocalMediaPath() {
        return localMediaPath;
    }

    @Override
    public void setLocalMediaPath(String localMediaPath) {
        this.localMediaPath = localMediaPath;
    }

    @Override
    public List<String> getMultiMediaPathList() {
        // Goes through getMultiMediaPath() instead of the field, so an override of that getter
        // would change what is parsed. Null or empty text returns null, not an empty list.
        if (!TextUtils.isEmpty(getMultiMediaPath())) {
            // The anonymous TypeToken subclass keeps the List<String> type, so Gson builds String
            // elements; text that is not valid JSON makes Gson throw JsonSyntaxException. For
            // example, ["a.jpg","b.jpg"] gives a two-element list.
            return new Gson().fromJson(getMultiMediaPath(), new TypeToken<List<String>>() {}.getType());
        }
        return null;
    }

    @Override
    public void setMultiMediaPathList(List<String> multiMediaPathList) {
        // Gson turns a null list into the text "null". That text is not empty, so
        // getMultiMediaPathList parses it back to null. An empty list becomes "[]", which reads
        // back as an empty list rather than null.
        setMultiMediaPath(new Gson().toJson(multiMediaPathList));
    }

    @Override
    public String getMsgid() {
        return msgid;
    }

    @Override
    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    @Override
    public String getMultiMediaPath() {
        // Returns the stored JSON text unparsed; use getMultiMediaPathList for the list form.
        return multiMediaPath;
    }

    @Override
    public void setMultiMediaPath(String multiMediaPath) {
        // Stores the text as given without checking that it is JSON, so later reads through
        // getMultiMediaPathList depend on what was passed here.
        this.multiMediaPath = multiMediaPath;
    }

    @Override
    public int getBindingId() {
        return bindingId;
    }

    @Override
    public void setBindingId(int bindingId) {
        // Overwrites the -1 initial value; passing -1 puts the field back to its starting state.
        this.bindingId = bindingId;
    }

    @Override
    public void setExtendGid(String extendGid) {
        // Stored as given, and null is allowed; no other accessor in this class reads the field.
        this.extendGid = extendGid;
    }

    @Override
    public String getExtendGid() {
        return extendGid;
    }
}
