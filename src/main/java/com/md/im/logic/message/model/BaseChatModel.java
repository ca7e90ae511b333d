/*
 * Holds one chat message in memory: its protobuf payload, extension data, group info and local
 * flags, plus a Builder that assembles a new outgoing message. In this class the column-style
 * setters do nothing and their getters return fixed defaults, so those values exist only where a
 * subclass overrides them; the public fields declared here are the only state the base class
 * keeps. Helpers such as formatStr, isOffLineMessage, getThumbPicPathName, getUniqueKey and
 * toString are built on those getters. toBuilder copies a model into a Builder, and Builder.build
 * picks a concrete model by rids and chat type, then fills ids, times, body bytes and send status.
 */
package com.md.im.logic.message.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.md.im.MDLog;
import com.md.im.eh.proto.ObtetoImExt;
import com.md.im.logic.login.StringBuilderUtils;
import com.md.im.logic.message.MessageUtil;
import com.md.im.logic.message.model.db.chatmodels.MultiRidChatModel;
import com.md.im.logic.message.model.wrapper.IMMessageWrapper;
import com.md.im.logic.process.IMMsgProcessorUtils;
import com.md.im.logic.utils.IMUtils;
import com.md.im.transport.protocol.MdImBody;
import com.md.im.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class BaseChatModel implements Serializable {

    public ChatExtModel extModel;
    /**
     * Optional bubble extension payload; nothing in this class reads it except getExtBubble.
     */
    public MessageLite extBubble;
    /**
     * Protobuf body of the message. The typed accessors near the end cast it to one body type, and
     * Builder.build serializes it into the body bytes.
     */
    public MessageLite message;

    public int userType;
    ///////////////////////////////
    public MessageLite atControl;
    /**
     * Set through setAtControlMessage and read through getAtControlMessage. It is separate from
     * the byte form handled by getAtControlData and setAtControlData.
     */
    public MessageLite atControlMessage;
    public Object tag;//放点临时用的数据、对象
    ///////////////////////////////
    public MdImBody.ExtendGroupInfo extendGroupInfo;
    public boolean isUrlNotInWhiteList = false;// 是不是url链接不在域名白名单内
    /**
     * 是否需要禁掉消息推送
     */
    public boolean disablePushOnLocalBuild = false;
    /**
     * Local offline flag. isOffLineMessage() also reports true when str6 is non-empty, so clearing
     * this field alone does not make that method return false.
     */
    public boolean isOffLineMessage = false;

    /**
     * Source kind of the message. Builder.build sets it to 0, and getUniqueKey uses it as the
     * first key segment.
     */
    public int msgFromType;
    public boolean isReceiveInCurrentWindow = false;
    public boolean isCacheMessage = false;
    public boolean isSelected = false;

    /**
     * 是否已经显示多方通话没开启的消息
     */
    public boolean isShowMultiNotOpen = false;

    /**
     * 字符串表达形式
     */
    public String formatStr() {
        // Maps the format code to a short log label. Codes outside 1001–1005 keep the empty
        // string; for example the base getMFormat() returns 0, giving "". toString puts this label
        // in parentheses after the code.
        String formatStr = "";
        switch (getMFormat()) {
            case 1001:
                formatStr = "text msg";
                break;
            case 1002:
                formatStr = "jump text";
                break;
            case 1003:
                formatStr = "photo msg";
                break;
            case 1004:
                formatStr = "jump photo msg";
                break;
            case 1005:
                formatStr = "voice msg";
                break;
        }
        return formatStr;

    }


    public void setUrlNotInWhiteList(boolean urlNotInWhiteList) {
        isUrlNotInWhiteList = urlNotInWhiteList;
    }

    public void setExtModel(ChatExtModel extModel) {
        this.extModel = extModel;
    }

    public void setExtBubble(MessageLite extBubble) {
        this.extBubble = extBubble;
    }

    public void setAtControlMessage(MessageLite atControlMessage) {
        this.atControlMessage = atControlMessage;
    }



    public boolean isUrlNotInWhiteList() {
        return isUrlNotInWhiteList;
    }

    public boolean isOffLineMessage() {
        // True when either the local flag is set or str6 holds text. The base getStr6() returns
        // null, so here only the flag counts; a subclass whose str6 is "abc" reports true even
        // with the flag false.
        return isOffLineMessage || !TextUtils.isEmpty(getStr6());
    }

    public void setOffLineMessage(boolean offLineMessage) {
        isOffLineMessage = offLineMessage;
    }

    public int getMsgFromType() {
        return msgFromType;
    }

    public void setMsgFromType(int msgFromType) {
        this.msgFromType = msgFromType;
    }

    public boolean isReceiveInCurrentWindow() {
        return isReceiveInCurrentWindow;
    }

    public void setReceiveInCurrentWindow(boolean receiveInCurrentWindow) {
        isReceiveInCurrentWindow = receiveInCurrentWindow;
    }



    /**
     * The setters from here through setThumbUri have empty bodies in this class, so calls on a
     * plain BaseChatModel store nothing, and the matching getters below return their fixed
     * defaults.
     */
    public void setId(int id) {
    }

    public void setRid(String rid) {
    }



    public void setChatType(int chatType) {
    }

    public void setChatWithId(String id) {
    }

    public void setSid(String sid) {
    }

    public void setL1(long l1) {
    }

    public void setL2(long l2) {
    }

    public void setStr1(String str1) {
    }

    public void setStr2(String str2) {
    }

    public void setStr3(String str3) {
    }

    public void setStr4(String str4) {
    }

    public void setStr5(String str5) {
    }

    public void setStr6(String str6) {
    }

    public void setStr7(String str7) {
    }

    public void setStr8(String str8) {
    }

    public void setStr9(String str9) {
    }

    public void setStr10(String str10) {
    }

    public void setExtraMap(String extraMap) {
    }

    public void setExtraInfo(boolean extraInfo) {
    }

    public void setExt(String ext) {
    }


    public void setType(int type) {
    }

    public void setSubVersion(long subVersion) {
    }

    public void setMsgVisibility(int msgVisibility) {
    }

    public void setSendStatus(int status) {
    }

    public void setExtendGid(String gid) {
    }

    public void setBindingId(int id) {
    }

    public void setCountMark(int value) {
    }

    public void setPushMark(int value) {
    }

    public void setStoreMark(int value) {
    }

    public void setMsgVersion(long msgVersion) {
    }

    public void setMsgStatus(int value) {
    }

    public void setReadFlag(int value) {
    }

    public void setNotificationStatus(int value) {
    }

    public void setSendTime(long sendTime) {
    }


    public void setReceiveTime(long receiveTime) {

    }

    public void setRecallTime(long recallTime) {

    }

    public void setOffline(boolean offline) {
    }

    public void setExtDatas(byte[] extDatas) {
    }

    /**
     * Two spellings of the type and format accessors exist. Builder.build writes through setMType
     * and setMFormat, while toBuilder reads the type through getmType and the format through
     * getMFormat.
     */
    public void setMType(int type) {
    }

    public void setMFormat(int format) {
    }

    public void setmType(int type) {
    }

    public void setmFormat(int format) {
    }

    public void setLocalMediaPath(String path) {
    }

    public void setMultiMediaPath(String path) {

    }

    public void setMultiMediaPathList(List<String> paths) {

    }

    public void setLocalStatus(int value) {
    }

    public void setMsgid(String value) {
    }

    public void setExtMessage(ObtetoImExt.ext extMessage) {
    }

    public void setRids(List<String> ridsList) {
    }

    public void setReceiveStatus(int value) {
    }

    public void setExtendGroupInfoData(byte[] extendGroupInfo) {
    }

    public void setThumbUri(String thumbUri) {
    }


    public int getType() {
        // Unless overridden, the column getters in this class return constants: empty strings or
        // null for text, 0 for numbers and false for flags. getBindingId is the exception and
        // returns -1.
        return 0;
    }

    public String getThumbUri() {
        return "";
    }

    public String getThumbPicPath() {
        // Builds an absolute path in the app cache directory; for example, cache dir /data/cache
        // and name u1u2m37.png give /data/cache/u1u2m37.png. No file is created here.
        return IMMsgProcessorUtils.INSTANCE.getContext().getCacheDir() + "/" + getThumbPicPathName();
    }

    public String getThumbPicPathName() {
        // Concatenates chat-with id, sender id, message id and message version with no separators,
        // then appends .png. For example "u1", "u2", "m3" and version 7 give "u1u2m37.png", so
        // different id splits can produce the same name.
        return StringBuilderUtils.createBuilder("")
                .append(getChatWithId())
                .append(getSid())
                .append(getMsgid())
                .append(getMsgVersion())
                .append(".png")
                .toString();
    }

    public String getSid() {
        return "";
    }

    public String getRid() {
        return "";
    }

    public int getId() {
        return 0;
    }

    public int getChatType() {
        return 0;
    }

    public String getChatWithId() {
        return "";
    }

    public long getL1() {
        return 0;
    }

    public long getL2() {
        return 0;
    }

    public String getStr1() {
        return null;
    }

    public String getStr2() {
        return null;
    }

    public String getStr3() {
        return null;
    }

    public String getStr4() {
        return null;
    }

    public String getStr5() {
        return null;
    }

    public String getStr6() {
        return null;
    }

    public String getStr7() {
        return null;
    }

    public String getStr8() {
        return null;
    }

    public String getStr9() {
        return null;
    }

    public String getStr10() {
        return null;
    }

    public String getExtraMap() {
        return "";
    }

    public String getTextExt() {
        return null;
    }

    public long getSubVersion() {
        return 0;
    }

    public int getMsgVisibility() {
        return 0;
    }

    public int getSendStatus() {
        return 0;
    }

    public byte[] getExtDatas() {
        return null;
    }

    public byte[] getExtendGroupInfoData() {
        return null;
    }

    public String getExt() {
        return "";
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }


    public boolean isOffline() {
        // This is separate from isOffLineMessage(): it reads the stored offline column, which
        // setOffline does not keep in this class.
        return false;
    }



    public String getExtendGid() {
        return "";
    }

    public int getBindingId() {
        // Defaults to -1 here, unlike the other numeric getters, which default to 0.
        return -1;
    }

    public int getCountMark() {
        return 0;
    }

    public int getPushMark() {
        return 0;
    }

    public int getStoreMark() {
        return 0;
    }

    public long getMsgVersion() {
        return 0;
    }

    public int getMsgStatus() {
        return 0;
    }

    public int getReadFlag() {
        return 0;
    }

    public int getNotificationStatus() {
        return 0;
    }

    public long getSendTime() {
        return 0;
    }

    public long getReceiveTime() {
        return 0;
    }

    public long getRecallTime() {
        return 0;
    }

    public String getLocalMediaPath() {
        return "";
    }



    public String getMultiMediaPath() {
        return "";
    }

    public List<String> getMultiMediaPathList() {
        return null;
    }

    public int getLocalStatus() {
        return 0;
    }

    public int getMType() {
        return 0;
    }

    public String getMsgid() {
        return null;
    }

    public int getMFormat() {
        return 0;
    }

    public ObtetoImExt.ext getExtMessage() {
        return null;
    }

    public List<String> getRids() {
        return null;
    }

    public int getReceiveStatus() {
        return 0;
    }

    public byte[] getAtControlData() {
        return null;
    }

    public void setAtControlData(byte[] datas) {
    }



    public byte[] getBody() {
        // Builder.build fills the body from getMessage().toByteArray(). In this class setBody
        // keeps nothing, so this getter still returns null.
        return null;
    }

    public void setBody(byte[] body) {
    }

    public MdImBody.ExtendGroupInfo getExtendGroupInfo() {
        return this.extendGroupInfo;
    }

    public int getmType() {
        return 0;
    }

    public int getmFormat() {
        return 0;
    }

    public String getMessageName() {
        return "";
    }

    public void setMessageName(String messageName) {
    }

    public boolean hasPlayGiftAni() {
        // Reads l1 as a flag, and only the value 1 counts: 0 or 2 give false. The base getL1() is
        // 0, so a plain instance reports false.
        return getL1() == 1;
    }

    public boolean isCacheMessage() {
        return isCacheMessage;
    }

    public void setCacheMessage(boolean cacheMessage) {
        isCacheMessage = cacheMessage;
    }

    public MessageLite getAtControlMessage() {
        return atControlMessage;
    }

    public void setDisablePushOnLocalBuild(boolean disablePushOnLocalBuild) {
        this.disablePushOnLocalBuild = disablePushOnLocalBuild;
    }

    public void setExtendGroupInfo(MdImBody.ExtendGroupInfo extendGroupInfo) {
        this.extendGroupInfo = extendGroupInfo;
    }


    public int getGotoTextGotoType() {
        // The four typed accessors from here cast the shared message to one body type. The caller
        // must know the format first, since a null message throws NullPointerException and a
        // different body type throws ClassCastException.
        return ((MdImBody.MsgGotoText) getMessage()).getGotoType();
    }

    public String getTextContent() {
        return ((MdImBody.MsgText) getMessage()).getContent();
    }

    public String getPicOrigUrl() {
        return ((MdImBody.MsgPic) getMessage()).getOrigUrl();
    }

    public ByteString getPicThumbFile() {
        return ((MdImBody.MsgPic) getMessage()).getThumbnail();
    }

    @Override
    @NonNull
    public String toString() {
        // temp starts empty, so if any getter or the message's own toString throws, the result is
        // "" and the failure is logged instead of propagated.
        String temp = "";
        try {
            // super.toString() contributes the class name and hash, and the labelled values follow
            // directly with no separator before "id".
            temp = super.toString()
                    + "id = " + getId()
                    + " ,sendUid =" + getSid()
                    + " ,receiveId = " + getRid()
                    + ",msgId = " + getMsgid()
                    + " ,type="  + getType()
                    + " ,mType = " + getMType()
                    + ",format = " + getMFormat() + "(" + formatStr() + ")"
                    + ",getSendTime=" + getSendTime()
                    + ",getReceiveTime = " + getReceiveTime()
                    + ",getMsgVersion = " + getMsgVersion()
                    + ",isOffline = " + isOffline()
                    + " ,getSendResult = " + getSendStatus()
                    + ",getMessage = " + getMessage()
            ;
        } catch (Exception e) {
            e.printStackTrace();
            MDLog.d(e.getMessage());

        }
        return temp;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getUniqueKey() {
        // Joins source type, sender id, message version, message id and receive time with '|'. For
        // example 0, "u2", 7, "m3" and 1000 give "0|u2|7|m3|1000"; unlike the thumbnail name, the
        // separators keep the parts distinct.
        return StringBuilderUtils.createBuilder("")
                .append(getMsgFromType()).append("|")
                .append(getSid()).append("|")
                .append(getMsgVersion()).append("|")
                .append(getMsgid())
                .append("|")
                .append(getReceiveTime())
                .toString();
    }

    public Builder toBuilder() {
        // Copies this model's values into a new Builder; str5 and disablePushOnLocalBuild are not
        // copied and stay at the Builder defaults. Building the result assigns a new message id
        // and sender, and a network-derived send status unless the copied status is 1, so the
        // result is a new message rather than an identical copy.
        return new Builder()
                .setChatWithUid(getChatWithId())
                .setMessage(getMessage())
                .setExtMessage(getExtMessage())
                .setReceiveTime(getReceiveTime())
                .setStoreMark(getStoreMark())
                .setCountMark(getCountMark())
                .setPushMark(getPushMark())
                .setMessageName(getMessageName())
                .setMsgStatus(getMsgStatus())
                .setMsgVersion(getMsgVersion())
                .setSendTime(getSendTime())
                .setFormat(getMFormat())
                .setRids(getRids())
                .setSendResult(getSendStatus())
                .setChatType(getChatType())
                .setmType(getmType())
                .setType(getType());
    }

    public boolean isGroupNotice() {
        return MessageUtil.isValidGroupNotice(getMType());
    }

    public boolean isDisablePushOnLocalBuild() {
        return disablePushOnLocalBuild;
    }

    // 群类型 2、3 为临时群
    public boolean isTempGroup() {
        // A null group info counts as not temporary.
        return extendGroupInfo != null && (extendGroupInfo.getGroupType() == 2 || extendGroupInfo.getGroupType() == 3);
    }

    public long getGroupMsgVersion() {
        // Falls back to 0 when no group info is attached.
        return extendGroupInfo != null ? extendGroupInfo.getGroupVersion() : 0;
    }

    public int getRiskType() {
        // Falls back to 0 when no extension model is attached.
        return extModel != null ? extModel.getRiskType() : 0;
    }

    public boolean isShowMultiNotOpen() {
        return isShowMultiNotOpen;
    }

    public void setShowMultiNotOpen(boolean showMultiNotOpen) {
        isShowMultiNotOpen = showMultiNotOpen;
    }

    public MessageLite getMessage() {
        return message;
    }

    public void setMessage(MessageLite message) {
        this.message = message;
    }

    public MessageLite getExtBubble() {
        return extBubble;
    }

    public ChatExtModel getExtModel() {
        return extModel;
    }

    /**
     * Collects values for a new outgoing message. Zero, null or empty values mean "not set", so
     * build() keeps its own default for them instead of writing 0.
     */
    public static class Builder {

        public String chatWithUid;
        public MessageLite message;
        public ObtetoImExt.ext extMessage;
        public long receiveTime;
        public long sendTime;
        public long msgVersion;
        public String messageName;
        public int storeMark;
        public int countMark;
        public int pushMark;
        public List<String> rids;
        public int format;
        public int mType;
        /**
         * Default 100. build() passes sendResult through only when it equals 1; any other value,
         * including this default, is replaced by a network-derived 100 or 0.
         */
        public int sendResult = 100;
        public int msgStatus;
        public int chatType;
        /**
         * Settable only through setStr5. build() writes it when non-empty, and toBuilder never
         * fills it.
         */
        public String str5;
        public boolean disablePushOnLocalBuild = false;
        public int type;


        public boolean isDisablePushOnLocalBuild() {
            return disablePushOnLocalBuild;
        }

        /**
         * Returns void, unlike the other setters, so it cannot be chained. build() copies this
         * value to the model unconditionally.
         */
        public void setDisablePushOnLocalBuild(boolean disablePushOnLocalBuild) {
            this.disablePushOnLocalBuild = disablePushOnLocalBuild;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        public Builder setChatWithUid(String chatWithUid) {
            this.chatWithUid = chatWithUid;
            return this;
        }

        public Builder setMessage(MessageLite message) {
            this.message = message;
            return this;
        }

        public Builder setExtMessage(ObtetoImExt.ext extMessage) {
            this.extMessage = extMessage;
            return this;
        }

        public Builder setReceiveTime(long receiveTime) {
            this.receiveTime = receiveTime;
            return this;
        }

        public Builder setSendTime(long sendTime) {
            this.sendTime = sendTime;
            return this;
        }

        public Builder setMsgVersion(long msgVersion) {
            this.msgVersion = msgVersion;
            return this;
        }

        public Builder setMessageName(String messageName) {
            this.messageName = messageName;
            return this;
        }

        public Builder setStoreMark(int storeMark) {
            this.storeMark = storeMark;
            return this;
        }

        public Builder setCountMark(int countMark) {
            this.countMark = countMark;
            return this;
        }

        public Builder setPushMark(int pushMark) {
            this.pushMark = pushMark;
            return this;
        }

        public Builder setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
            return this;
        }

        public Builder setRids(List<String> rids) {
            this.rids = rids;
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public Builder setmType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder setStr5(String str5) {
            this.str5 = str5;
            return this;
        }


        public Builder setSendResult(int sendResult) {
            this.sendResult = sendResult;
            return this;
        }

        public BaseChatModel build() {
            BaseChatModel chatBaseModel = null;
            // A non-empty rid list takes priority over chatType: the result becomes a
            // multi-recipient model, and chatType is applied afterwards only if it is non-zero.
            if (Utils.isNotCollectionEmpty(rids)) {
                MultiRidChatModel newModel = new MultiRidChatModel();
                newModel.setRids(rids);
                chatBaseModel = newModel;
            } else {
                // When rids is empty, chatType must be 0 (single chat) or 1 (group chat, whose
                // group id is set to the chat-with id), since only those values produce a model.
                if (this.chatType == 0) {
                    chatBaseModel = MessageUtil.buildChatModel(chatWithUid);
                } else {
                    if (1 == this.chatType) {
                        chatBaseModel = MessageUtil.buildGroupChatModel(chatWithUid);
                        ((GroupChatModel) chatBaseModel).setGid(chatWithUid);
                    }
                }
            }

            // Applied only when non-zero, so a model from the 0 branch keeps whatever chat type
            // its constructor set.
            if (this.chatType != 0) {
                chatBaseModel.setChatType(this.chatType);
            }

            if (message != null) {
                chatBaseModel.setMessage(message);
            }
            // A zero format is treated as unset and leaves the model's own format untouched.
            if (this.format != 0) {
                chatBaseModel.setMFormat(format);
            }
            // An unset mType of 0 falls back to IMMessageWrapper's normal-message value.
            chatBaseModel.setMType(this.mType == 0 ? IMMessageWrapper.Companion.mType_NORMAL_MSG() : this.mType);
            // Both rid and chat-with id receive chatWithUid, so for a single chat the receiver is
            // the peer.
            chatBaseModel.setRid(chatWithUid);
            chatBaseModel.setChatWithId(chatWithUid);
            IMMsgProcessorUtils processorUtils = IMMsgProcessorUtils.INSTANCE;
            // The processor hook runs after message, format, mType and ids are set, but before
            // message id, str5, type, body, times, sender and send status. Anything it writes to
            // those later values can be overwritten below.
            processorUtils.onBaseChatModelBuild(chatBaseModel);
            // Each build draws a fresh id from IMUtils.getMID(), including builds started from
            // toBuilder.
            chatBaseModel.setMsgid(IMUtils.getMID());
            if (!TextUtils.isEmpty(str5)) {
                chatBaseModel.setStr5(str5);
            }

            if (this.type != 0) {
                chatBaseModel.setType(this.type);
            }

            // 为message 赋值body
            if (chatBaseModel.getMessage() != null) {
                // The body bytes come from the model's getMessage(), read back after the hook, so
                // they match what the model actually holds.
                chatBaseModel.setBody(chatBaseModel.getMessage().toByteArray());
            }

            chatBaseModel.setMsgFromType(0);
            // Both times default to the current clock here, and only non-zero builder values
            // replace them below; sendTime 0 keeps now, while sendTime 5000 gives 5000.
            chatBaseModel.setSendTime(System.currentTimeMillis());
            chatBaseModel.setReceiveTime(System.currentTimeMillis());
            // The sender is always the current user reported by the processor.
            chatBaseModel.setSid(processorUtils.getUserId());

            if (this.extMessage != null) {
                // The ext message is stored both as an object and as serialized bytes, so both
                // views describe the same data.
                chatBaseModel.setExtMessage(this.extMessage);
                chatBaseModel.setExtDatas(this.extMessage.toByteArray());
            }

            if (this.sendTime != 0) {
                chatBaseModel.setSendTime(this.sendTime);
            }

            if (this.receiveTime != 0) {
                chatBaseModel.setReceiveTime(this.receiveTime);
            }

            // As with the times, zero counts as unset for the version, the three marks and the
            // status, so none of them can be forced to 0 through the builder.
            if (this.msgVersion != 0) {
                chatBaseModel.setMsgVersion(this.msgVersion);
            }

            if (this.storeMark != 0) {
                chatBaseModel.setStoreMark(this.storeMark);
            }

            if (this.countMark != 0) {
                chatBaseModel.setCountMark(this.countMark);
            }

            if (this.pushMark != 0) {
                chatBaseModel.setPushMark(this.pushMark);
            }

            if (this.msgStatus != 0) {
                chatBaseModel.setMsgStatus(this.msgStatus);
            }

            if (!TextUtils.isEmpty(this.messageName)) {
                chatBaseModel.setMessageName(this.messageName);
            }

            // Worked case: sendResult 1 stores 1 as is, while the default 100 or any other value
            // stores the network-derived status.
            if (sendResult != 1) {
                // 有网络时为 100，否则为 0
                chatBaseModel.setSendStatus(processorUtils.isNetworkAvailable() ? 100 : 0);
            } else {
                chatBaseModel.setSendStatus(sendResult);
            }

            // Every built message gets read flag 1 unconditionally.
            chatBaseModel.setReadFlag(1);
            chatBaseModel.setDisablePushOnLocalBuild(disablePushOnLocalBuild);
            return chatBaseModel;
        }
    }
}
