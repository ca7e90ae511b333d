/*
 * Holds one group chat message as a flat, mutable record whose columns are public fields, and
 * overrides the accessors of GroupChatModel with plain reads and writes that add no checks. The
 * only derived value is the media path list. setMultiMediaPathList turns a List<String> into a
 * JSON string stored in multiMediaPath, and getMultiMediaPathList parses that string back. The
 * accessor pairs getMType/getmType and getMFormat/getmFormat read the same field, and their
 * setters write the same field, so either spelling sees writes made through the other. Because the
 * fields are public, code can also assign them directly without going through the setters.
 */
package com.md.im.logic.message.model.db.groupchat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.md.im.eh.proto.ObtetoImExt;
import com.md.im.logic.message.model.GroupChatModel;

import java.util.List;

/**
 * Each override here only reads or writes one field, so state set by direct field assignment and
 * state set through a setter are the same.
 */
public class GroupChatDBModel extends GroupChatModel {
    /**
     * Key read by getId and written by setId; nothing in this class assigns it, so a new model
     * holds 0 until a caller sets it.
     */
    public int id; // 主键ID
    public int type; //0单聊 1群聊 97推荐 98公告  99系统消息
    public int chatType; //消息的方向 0和我相关 1和我无关
    public String sid;
    public int notificationStatus;
    public String str1;//透传 通知类
    public String str2;//透传 通知类
    public String str3;// 群备注，圈子备注
    public String str4;// 群名称，圈子名称
    public String str5;//图片地址
    public String str6;//文件链接地址
    public String str7;//端口，tant组件的链接
    public String str8;
    public String str9;
    public String str10;
    /**
     * The getter and setter pass this array by reference, so editing an array given to or taken
     * from the model changes the stored body; extendGroupInfoData, atControlData and extDatas
     * behave the same way.
     */
    public byte[] body;// parcel 存储
    public String extraMap;// json格式的string
    public byte[] extendGroupInfoData; //byte[] 格式的 parcel 存储
    public byte[] atControlData;
    public ObtetoImExt.ext extMessage;  //message会话中的特殊功能
    public int countMark;
    /**
     * Starts at 1 rather than the Java default of 0, so a newly built model already reports send
     * status 1 until setSendStatus overwrites it.
     */
    public int sendStatus = 1; // 消息发送状态
    public int receiveStatus;
    /**
     * Explicitly 0, which equals the Java default, so a new model reports visibility 0 until
     * setMsgVisibility changes it.
     */
    public int msgVisibility = 0;
    public String rid;
    public String extendGid;
    public int localStatus;
    public int storeMark;
    public int pushMark;
    public byte[] extDatas;
    public int readFlag;
    public String gid;
    public String msgid; //消息id 用于唯一标识消息 和消息持久化
    public int mType; //消息内容类型 CT_TEXT 1;//文本类消息;CT_PIC 2;   //赞图片;CT_VOICE 3;//语音文件;CT_VIDEO 4; //视频文件;CT_GPS 5;//地图坐标;CT_VIP_RED_PACKET 6;
    public int mFormat; //消息格式 格式用于消息消息展示
    public int msgStatus; //消息状态 0正常 1被撤回 2被删除
    public long msgVersion;

    public boolean isOffline; // 是否是离线消息
    public long subVersion;
    public long sendTime;
    public long receiveTime;
    public long recallTime;
    public String localMediaPath;
    public long l1;
    public long l2;
    /**
     * Starts at -1, so a model whose binding was never set reads -1 rather than 0.
     */
    public int bindingId = -1; //本地录音bindId
    public String messageName;
    /**
     * When written through setMultiMediaPathList, this holds a JSON array of strings such as
     * ["a.jpg","b.jpg"], and getMultiMediaPathList parses it back; text in any other shape makes
     * that parse throw.
     */
    public String multiMediaPath; // 多媒体地址

    public String thumbUri; // 缩略图地址

    public String ext;

    /**
     * Leaves every field at its declared default: sendStatus 1, bindingId -1, other numbers 0,
     * booleans false and references null.
     */
    public GroupChatDBModel() {
    }

    @Override
    public byte[] getAtControlData() {
        return atControlData;
    }

    @Override
    public int getBindingId() {
        return bindingId;
    }

    @Override
    public byte[] getBody() {
        // Returns the stored array itself, not a copy.
        return body;
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    @Override
    public int getCountMark() {
        return countMark;
    }

    @Override
    public String getExt() {
        return ext;
    }

    @Override
    public byte[] getExtDatas() {
        return extDatas;
    }

    @Override
    public ObtetoImExt.ext getExtMessage() {
        return extMessage;
    }

    @Override
    public String getExtendGid() {
        return extendGid;
    }

    @Override
    public byte[] getExtendGroupInfoData() {
        return extendGroupInfoData;
    }

    @Override
    public String getExtraMap() {
        return extraMap;
    }

    @Override
    public String getGid() {
        return gid;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public long getL1() {
        return l1;
    }

    @Override
    public long getL2() {
        return l2;
    }

    @Override
    public String getLocalMediaPath() {
        return localMediaPath;
    }

    @Override
    public int getLocalStatus() {
        return localStatus;
    }

    /**
     * getMFormat and getmFormat both read mFormat, so the two spellings always return the same
     * value.
     */
    @Override
    public int getMFormat() {
        return mFormat;
    }

    /**
     * getMType and getmType both read mType, and setMType and setmType both write it.
     */
    @Override
    public int getMType() {
        return mType;
    }

    @Override
    public String getMessageName() {
        return messageName;
    }

    @Override
    public int getMsgStatus() {
        return msgStatus;
    }

    @Override
    public long getMsgVersion() {
        return msgVersion;
    }

    @Override
    public int getMsgVisibility() {
        return msgVisibility;
    }

    @Override
    public String getMsgid() {
        return msgid;
    }

    @Override
    public String getMultiMediaPath() {
        return multiMediaPath;
    }

    @Override
    public List<String> getMultiMediaPathList() {
        // TextUtils.isEmpty treats null and the empty string alike, so both skip parsing and the
        // method returns null.
        if (!TextUtils.isEmpty(getMultiMediaPath())) {
            // The anonymous TypeToken subclass keeps the full generic type List<String>, which a
            // raw List.class would lose. A new Gson instance is built on each call, and text that
            // is not valid JSON makes Gson throw JsonSyntaxException.
            return new Gson().fromJson(getMultiMediaPath(), new TypeToken<List<String>>() {
            }.getType());
        }
        // Null marks a missing path, but a stored "[]" parses to an empty list, so callers must
        // handle both null and empty.
        return null;
    }

    @Override
    public int getNotificationStatus() {
        return notificationStatus;
    }

    @Override
    public int getPushMark() {
        return pushMark;
    }

    @Override
    public int getReadFlag() {
        return readFlag;
    }

    @Override
    public long getRecallTime() {
        return recallTime;
    }

    @Override
    public int getReceiveStatus() {
        return receiveStatus;
    }

    @Override
    public long getReceiveTime() {
        return receiveTime;
    }

    @Override
    public String getRid() {
        return rid;
    }

    @Override
    public int getSendStatus() {
        return sendStatus;
    }

    @Override
    public long getSendTime() {
        return sendTime;
    }

    @Override
    public String getSid() {
        return sid;
    }

    @Override
    public int getStoreMark() {
        return storeMark;
    }

    @Override
    public String getStr1() {
        return str1;
    }

    @Override
    public String getStr10() {
        return str10;
    }

    @Override
    public String getStr2() {
        return str2;
    }

    @Override
    public String getStr3() {
        return str3;
    }

    @Override
    public String getStr4() {
        return str4;
    }

    @Override
    public String getStr5() {
        return str5;
    }

    @Override
    public String getStr6() {
        return str6;
    }

    @Override
    public String getStr7() {
        return str7;
    }

    @Override
    public String getStr8() {
        return str8;
    }

    @Override
    public String getStr9() {
        return str9;
    }

    @Override
    public long getSubVersion() {
        return subVersion;
    }

    @Override
    public String getThumbUri() {
        return thumbUri;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getmFormat() {
        return mFormat;
    }

    @Override
    public int getmType() {
        return mType;
    }

    @Override
    public boolean isOffline() {
        return isOffline;
    }

    @Override
    public void setAtControlData(byte[] atControlData) {
        this.atControlData = atControlData;
    }

    @Override
    public void setBindingId(int bindingId) {
        this.bindingId = bindingId;
    }

    @Override
    public void setBody(byte[] body) {
        this.body = body;
    }

    @Override
    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    @Override
    public void setCountMark(int countMark) {
        this.countMark = countMark;
    }

    @Override
    public void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public void setExtDatas(byte[] extDatas) {
        this.extDatas = extDatas;
    }

    @Override
    public void setExtMessage(ObtetoImExt.ext extMessage) {
        this.extMessage = extMessage;
    }

    @Override
    public void setExtendGid(String extendGid) {
        this.extendGid = extendGid;
    }

    @Override
    public void setExtendGroupInfoData(byte[] extendGroupInfoData) {
        this.extendGroupInfoData = extendGroupInfoData;
    }

    @Override
    public void setExtraMap(String extraMap) {
        this.extraMap = extraMap;
    }

    @Override
    public void setGid(String gid) {
        this.gid = gid;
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
    public void setLocalMediaPath(String localMediaPath) {
        this.localMediaPath = localMediaPath;
    }

    @Override
    public void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    /**
     * Writes the same field as setmFormat.
     */
    @Override
    public void setMFormat(int mFormat) {
        this.mFormat = mFormat;
    }

    /**
     * Writes the same field as setmType.
     */
    @Override
    public void setMType(int mType) {
        this.mType = mType;
    }

    @Override
    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    @Override
    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    @Override
    public void setMsgVersion(long msgVersion) {
        this.msgVersion = msgVersion;
    }

    @Override
    public void setMsgVisibility(int msgVisibility) {
        this.msgVisibility = msgVisibility;
    }

    @Override
    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    @Override
    public void setMultiMediaPath(String multiMediaPath) {
        this.multiMediaPath = multiMediaPath;
    }

    @Override
    public void setMultiMediaPathList(List<String> list) {
        // Serializes the list to a JSON array string; for example, two paths become ["a","b"]. A
        // null list is stored as the text null, which getMultiMediaPathList parses back to null,
        // and an empty list is stored as [].
        setMultiMediaPath(new Gson().toJson(list));
    }

    @Override
    public void setNotificationStatus(int notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    /**
     * The setter is named setOffline and the getter isOffline; both use the isOffline field.
     */
    @Override
    public void setOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    @Override
    public void setPushMark(int pushMark) {
        this.pushMark = pushMark;
    }

    @Override
    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    @Override
    public void setRecallTime(long recallTime) {
        this.recallTime = recallTime;
    }

    @Override
    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    @Override
    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    @Override
    public void setRid(String rid) {
        this.rid = rid;
    }

    @Override
    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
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
    public void setStoreMark(int storeMark) {
        this.storeMark = storeMark;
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
    public void setThumbUri(String thumbUri) {
        this.thumbUri = thumbUri;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setmFormat(int mFormat) {
        this.mFormat = mFormat;
    }

    @Override
    public void setmType(int mType) {
        this.mType = mType;
    }
}
