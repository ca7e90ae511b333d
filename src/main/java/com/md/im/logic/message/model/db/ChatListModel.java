/*
 * Holds the values of one chat-list entry as a plain mutable object. Every field is public, and
 * each accessor only reads or writes its own field, with no checks, conversion or copying, so
 * whoever fills the object decides what each value means. Fields start at Java defaults (0 or
 * null), except notificationStatus, which starts at 1. The format and message-type fields each
 * have two getter spellings and two setter spellings, and both spellings reach the same field.
 * toString joins a subset of the fields into one line for logs.
 */
package com.md.im.logic.message.model.db;

import androidx.annotation.NonNull;

import com.google.protobuf.MessageLite;
import com.md.im.eh.proto.ObtetoImExt;

import java.util.List;

/** 聊天列表数据库表对应实体类型 */
public class ChatListModel {
    /**
     * Nothing here assigns it, so a new object holds 0 until setId or a direct write sets it.
     */
    public int id;
    /** @see com.md.im.common.constants.NotifyType */
    public int conversationType;
    /** 用于存储会话的扩展信息字段 */
    public String str2;
    /** 用于存储群聊中的互动信息状态字段 */
    public String str3;
    /** 用于存储CP信息状态字段 */
    public String str4;
    /** 存储互动信息卡片状态字段 */
    public String str5;
    /** 用于存储会话的扩展信息字段 */
    public long l1;
    /** 用于存储会话的扩展信息字段 */
    public long l2;
    /** 按月统计的次数 */
    public long countOneMonth;
    /** 未读消息数 */
    public int badge;
    /** 消息类型 目前支持TAdminMessageType和TChatMessageType内的消息类型，存数据库时需要自行将两者做好区分 */
    public int mType;
    public String rid;
    public String sid;
    public int type;
    /** 群id */
    public String gid;
    /** 会话id(群聊：gid，单聊：mCurrentThread) */
    public String chatWithId;
    /** 数据库接收消息时间 */
    public long receiveTime;
    /**
     * Raw bytes kept exactly as given; nothing in this class builds them from the message field or
     * keeps the two in step.
     */
    public byte[] body;
    /** 消息格式(公告、小黄条等,以TChatMessageFormat为参照，但不设置给服务端) */
    public int mFormat;
    /** 聊天类型(个人/群组) */
    public int chatType;
    /** 草稿 */
    public String draft;
    /** 发送时间 */
    public long sendTime;
    /**
     * Parsed value held beside atControlData, and each has its own setter, so writing one leaves
     * the other as it was.
     */
    public MessageLite atControl;
    public byte[] atControlData;
    /** 相关消息的DbId(比如refer，edit的原消息) */
    public long messageDbId;
    /** 发送状态 */
    public int sendStatus;
    /** 接收状态 */
    public int receiveStatus;
    /** 通知状态，默认1 */
    public int notificationStatus = 1;
    /** 本地存储消息ID，用于消息处理一致性检查 */
    public String msgId;
    /** 消息标签ID */
    public String tagId;
    /** 游戏名+bond额度 */
    public String extendGid;
    /** 标签内容+额外信息显示，数据持久化 */
    public byte[] extDatas;
    /** 聊天列表是否置顶, 0 不置顶 1 置顶 */
    public int topFlag;

    // 消息智能判断相关
    /** 分数 */
    public int score;
    /** 标签 */
    public List<String> tags;
    /** 是否对接收端显示提醒 */
    public int notifyFlag;

    /** 全网提示消息显示标记 @see com.md.im.common.constants.TeenagerHintStatus */
    public int teenagerHintStatus;
    /** 陌生人提醒显示标记 @see com.md.im.common.constants.StrangerHintStatus */
    public int strangerHintStatus;
    /** 聊天辅助开关状态 (0:关闭 1:开启) */
    public int chatInteractionStatus;
    /** 在线时间戳 */
    public long onlineTimeStamp;
    /** 置顶泳道状态 (0:关闭 1:开启) */
    public int swimLineStatus = 0;
    /** 消息扩展模块，所有新增消息扩展，都放在这里面 */
    public ObtetoImExt.ext extMessage;

    public MessageLite getAtControl() {
        return atControl;
    }
    /**
     * Returns the stored array itself, not a copy, so changing its bytes also changes this model's
     * data.
     */
    public byte[] getAtControlData() {
        return atControlData;
    }
    public int getBadge() {
        return badge;
    }
    /**
     * Hands out the live array, like getAtControlData, and returns null on a fresh object.
     */
    public byte[] getBody() {
        return body;
    }
    public int getChatInteractionStatus() {
        return chatInteractionStatus;
    }
    public int getChatType() {
        return chatType;
    }
    public String getChatWithId() {
        return chatWithId;
    }
    public int getConversationType() {
        return conversationType;
    }
    public long getCountOneMonth() {
        return countOneMonth;
    }
    public String getDraft() {
        return draft;
    }
    /**
     * Also returns the live array; callers that edit it edit the model.
     */
    public byte[] getExtDatas() {
        return extDatas;
    }
    public ObtetoImExt.ext getExtMessage() {
        return extMessage;
    }
    public String getExtendGid() {
        return extendGid;
    }
    public String getGid() {
        return gid;
    }
    public int getId() {
        return id;
    }
    public long getL1() {
        return l1;
    }
    public long getL2() {
        return l2;
    }
    /**
     * Reads mFormat, the same field getmFormat reads, so the two getters always agree.
     */
    public int getMFormat() {
        return mFormat;
    }
    /**
     * Shares the mType field with getmType; either spelling gives the same value.
     */
    public int getMType() {
        return mType;
    }
    /**
     * message is declared near the end of the class; Java lets a method use a field declared
     * later, and the field is null until set.
     */
    public MessageLite getMessage() {
        return message;
    }
    public long getMessageDbId() {
        return messageDbId;
    }
    public String getMsgId() {
        return msgId;
    }
    /**
     * mute is also declared below the accessors and is 0 until something writes it.
     */
    public int getMute() {
        return mute;
    }
    /**
     * A fresh object returns 1 here because of the field initializer, not Java's default 0.
     */
    public int getNotificationStatus() {
        return notificationStatus;
    }
    public int getNotifyFlag() {
        return notifyFlag;
    }
    public long getOnlineTimeStamp() {
        return onlineTimeStamp;
    }
    public int getReceiveStatus() {
        return receiveStatus;
    }
    public long getReceiveTime() {
        return receiveTime;
    }
    public String getRid() {
        return rid;
    }
    public int getScore() {
        return score;
    }
    public int getSendStatus() {
        return sendStatus;
    }
    public long getSendTime() {
        return sendTime;
    }
    public String getSid() {
        return sid;
    }
    public String getStr2() {
        return str2;
    }
    public String getStr3() {
        return str3;
    }
    public String getStr4() {
        return str4;
    }
    public String getStr5() {
        return str5;
    }
    public int getStrangerHintStatus() {
        return strangerHintStatus;
    }
    /**
     * The explicit 0 in the declaration equals Java's default, so a fresh object returns 0.
     */
    public int getSwimLineStatus() {
        return swimLineStatus;
    }
    public String getTagId() {
        return tagId;
    }
    /**
     * Returns the list reference itself; it is null until setTags or a direct write fills it.
     */
    public List<String> getTags() {
        return tags;
    }
    public int getTeenagerHintStatus() {
        return teenagerHintStatus;
    }
    public int getTopFlag() {
        return topFlag;
    }
    public int getType() {
        return type;
    }
    /**
     * Same field as getMFormat.
     */
    public int getmFormat() {
        return mFormat;
    }
    public int getmType() {
        return mType;
    }
    /**
     * Stores the reference as given and leaves atControlData unchanged.
     */
    public void setAtControl(MessageLite atControl) {
        this.atControl = atControl;
    }
    public void setAtControlData(byte[] atControlData) {
        this.atControlData = atControlData;
    }
    public void setBadge(int badge) {
        this.badge = badge;
    }
    /**
     * Keeps the caller's array, so changes the caller makes to it later show up in this model.
     */
    public void setBody(byte[] body) {
        this.body = body;
    }
    public void setChatInteractionStatus(int chatInteractionStatus) {
        this.chatInteractionStatus = chatInteractionStatus;
    }
    public void setChatType(int chatType) {
        this.chatType = chatType;
    }
    public void setChatWithId(String chatWithId) {
        this.chatWithId = chatWithId;
    }
    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }
    public void setCountOneMonth(long countOneMonth) {
        this.countOneMonth = countOneMonth;
    }
    public void setDraft(String draft) {
        this.draft = draft;
    }
    public void setExtDatas(byte[] extDatas) {
        this.extDatas = extDatas;
    }
    public void setExtMessage(ObtetoImExt.ext extMessage) {
        this.extMessage = extMessage;
    }
    public void setExtendGid(String extendGid) {
        this.extendGid = extendGid;
    }
    public void setGid(String gid) {
        this.gid = gid;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setL1(long l1) {
        this.l1 = l1;
    }
    public void setL2(long l2) {
        this.l2 = l2;
    }
    /**
     * Writes the same field as setmFormat; whichever setter runs last decides the stored value.
     */
    public void setMFormat(int mFormat) {
        this.mFormat = mFormat;
    }
    public void setMType(int mType) {
        this.mType = mType;
    }
    /**
     * Replaces only message; body keeps whatever bytes it held before.
     */
    public void setMessage(MessageLite message) {
        this.message = message;
    }
    public void setMessageDbId(long messageDbId) {
        this.messageDbId = messageDbId;
    }
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
    /**
     * Any int is accepted; the 0/1 meaning given in the field comment is not checked here.
     */
    public void setMute(int mute) {
        this.mute = mute;
    }
    /**
     * Overwrites the initial value of 1; for example, calling it with 0 makes
     * getNotificationStatus return 0.
     */
    public void setNotificationStatus(int notificationStatus) {
        this.notificationStatus = notificationStatus;
    }
    public void setNotifyFlag(int notifyFlag) {
        this.notifyFlag = notifyFlag;
    }
    public void setOnlineTimeStamp(long onlineTimeStamp) {
        this.onlineTimeStamp = onlineTimeStamp;
    }
    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }
    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }
    public void setRid(String rid) {
        this.rid = rid;
    }
    public void setScore(int score) {
        this.score = score;
    }
    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }
    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
    public void setSid(String sid) {
        this.sid = sid;
    }
    public void setStr2(String str2) {
        this.str2 = str2;
    }
    public void setStr3(String str3) {
        this.str3 = str3;
    }
    public void setStr4(String str4) {
        this.str4 = str4;
    }
    public void setStr5(String str5) {
        this.str5 = str5;
    }
    public void setStrangerHintStatus(int strangerHintStatus) {
        this.strangerHintStatus = strangerHintStatus;
    }
    public void setSwimLineStatus(int swimLineStatus) {
        this.swimLineStatus = swimLineStatus;
    }
    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
    /**
     * Keeps the caller's list, so adding to that list later also changes getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
    public void setTeenagerHintStatus(int teenagerHintStatus) {
        this.teenagerHintStatus = teenagerHintStatus;
    }
    /**
     * No range check: a value such as 2 is stored as is, even though the field comment names only
     * 0 and 1.
     */
    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }
    public void setType(int type) {
        this.type = type;
    }
    // 消息格式(公告、小黄条等,以TChatMessageFormat为参照，但不设置给服务端)
    public void setmFormat(int mFormat) {
        this.mFormat = mFormat;
    }
    /**
     * Same field as setMType; a call to either setter replaces the value the other one stored.
     */
    public void setmType(int mType) {
        this.mType = mType;
    }

    /** 免打扰标志 0:正常接收消息 1:接收时不响铃, 默认0 */
    public int mute;
    /** 消息数据 */
    public MessageLite message;

    /**
     * Starts with Object's default text, which is the class name, '@' and a hex hash, then appends
     * fields as space-separated name:value pairs. countOneMonth, score, tags,
     * chatInteractionStatus, onlineTimeStamp, swimLineStatus, extMessage, atControl and message
     * are left out, so a log line never shows them.
     */
    @NonNull
    @Override
    public String toString() {
        // String concatenation prints null strings as "null" and byte arrays by identity, such as
        // "[B@" followed by a hash, not by their bytes. A new object therefore yields " id:0
        // conversationType:0 str2:null ..." followed by " notificationStatus:1" later in the line.
        return super.toString()
            + " id:" + id
            + " conversationType:" + conversationType
            + " str2:" + str2
            + " str3:" + str3
            + " str4:" + str4
            + " str5:" + str5
            + " l1:" + l1
            + " l2:" + l2
            + " badge:" + badge
            + " mType:" + mType
            + " rid:" + rid
            + " sid:" + sid
            + " type:" + type
            + " gid:" + gid
            + " chatWithId:" + chatWithId
            + " receiveTime:" + receiveTime
            + " body:" + body
            + " mFormat:" + mFormat
            + " chatType:" + chatType
            + " draft:" + draft
            + " sendTime:" + sendTime
            + " atControlData:" + atControlData
            + " messageDbId:" + messageDbId
            + " sendStatus:" + sendStatus
            + " receiveStatus:" + receiveStatus
            + " notificationStatus:" + notificationStatus
            + " msgId:" + msgId
            + " tagId:" + tagId
            + " extendGid:" + extendGid
            + " extDatas:" + extDatas
            + " topFlag:" + topFlag
            + " notifyFlag:" + notifyFlag
            + " mute:" + mute
            + " teenagerHintStatus:" + teenagerHintStatus
            + " strangerHintStatus:" + strangerHintStatus;
    }
}
