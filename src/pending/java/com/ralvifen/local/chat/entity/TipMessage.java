/*
 * Holds a tip-style chat message made of an integer type, a push description, a TipContentInfo
 * with images, user lists, action strings and a remark, and a TipActionInfo with a title, an
 * integer type, a path and a parameter map. encode writes the whole object as UTF-8 JSON through
 * the shared Gson instance. The byte[] constructor reads that JSON back into a temporary
 * TipMessage and copies its four fields. The Parcel constructor and writeToParcel move the same
 * fields through ParcelUtils, and each nested class handles its own parcel data. Each read and
 * write pair must keep the same field order.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM library decodes an incoming message into this class when the message's object name equals
 * this tag string.
 */
@MessageTag(value = "ZL:RCIMTipMessage", flag = 1)
public class TipMessage extends MessageContentWrapper {


    /**
     * Android rebuilds parcelled TipMessage objects and arrays through this field, which calls the
     * Parcel constructor.
     */
    public static final Creator<TipMessage> CREATOR = new Creator<TipMessage>() {
        @Override
        public TipMessage createFromParcel(Parcel source) {
            return new TipMessage(source);
        }

        @Override
        public TipMessage[] newArray(int size) {
            return new TipMessage[size];
        }
    };

    /**
     * Lets callers build a tip locally and fill it through the setters or public fields.
     */
    public TipMessage() {
    }

    /**
     * Parses the UTF-8 text into a throwaway TipMessage and copies its four fields, because a
     * constructor cannot hand back the parsed object itself. If the parse yields null, messageType
     * stays 0 and the other three fields stay null.
     */
    public TipMessage(byte[] data) {
        TipMessage tipMessage = GsonUtils.getInstance().fromJson(new String(data, StandardCharsets.UTF_8), TipMessage.class);
        if (tipMessage != null) {
            this.messageType = tipMessage.messageType;
            this.contentInfo = tipMessage.contentInfo;
            this.actionInfo = tipMessage.actionInfo;
            this.pushDescribe = tipMessage.pushDescribe;
        }
    }

    /**
     * Reads in the exact order writeToParcel writes: int type, content info, action info, then
     * push description. If only one side is reordered, every later read on the other side is
     * misaligned.
     */
    public TipMessage(Parcel parcel) {
        messageType = ParcelUtils.readIntFromParcel(parcel);
        contentInfo = ParcelUtils.readFromParcel(parcel, TipContentInfo.class);
        actionInfo = ParcelUtils.readFromParcel(parcel, TipActionInfo.class);
        pushDescribe = ParcelUtils.readFromParcel(parcel);
    }

    /**
     * messageType
     * 类型
     */
    public int messageType;

    /**
     * pushDescribe
     * 推送描述
     */
    public String pushDescribe;

    /**
     * contentInfo
     * 内容信息
     */
    public TipContentInfo contentInfo;

    /**
     * actionInfo
     * 操作信息
     */
    public TipActionInfo actionInfo;

    /**
     * Serializes this object, nested content and action info included, to the same JSON text the
     * byte[] constructor parses, encoded as UTF-8.
     */
    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public TipActionInfo getActionInfo() {
        return actionInfo;
    }

    public TipContentInfo getContentInfo() {
        return contentInfo;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getPushDescribe() {
        return pushDescribe;
    }

    public void setActionInfo(TipActionInfo actionInfo) {
        this.actionInfo = actionInfo;
    }

    public void setContentInfo(TipContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setPushDescribe(String pushDescribe) {
        this.pushDescribe = pushDescribe;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order written here (type, content, action, push description) is the contract the Parcel
     * constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, messageType);
        ParcelUtils.writeToParcel(dest, contentInfo);
        ParcelUtils.writeToParcel(dest, actionInfo);
        ParcelUtils.writeToParcel(dest, pushDescribe);
    }


    /**
     * One user entry in TipContentInfo's active or passive lists. It travels as id then nickname
     * in parcels, and Gson fills its public fields when it appears inside tip JSON.
     */
    public static class TipUser implements Parcelable {

        /**
         * Lets Android rebuild TipUser objects and arrays from a parcel through the Parcel
         * constructor.
         */
        public static final Creator<TipUser> CREATOR = new Creator<TipUser>() {
            @Override
            public TipUser createFromParcel(Parcel source) {
                return new TipUser(source);
            }

            @Override
            public TipUser[] newArray(int size) {
                return new TipUser[size];
            }
        };

        public TipUser() {
        }

        /**
         * id
         * 用户id
         */
        public String id;

        /**
         * nickname
         * 用户昵称
         */
        public String nickname;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, id);
            ParcelUtils.writeToParcel(dest, nickname);
        }

        /**
         * Reads id and then nickname, the same order writeToParcel uses.
         */
        public TipUser(Parcel parcel) {
            id = ParcelUtils.readFromParcel(parcel);
            nickname = ParcelUtils.readFromParcel(parcel);
        }
    }

    /**
     * Action part of a tip: a title, an integer type, a path string and a map of parameters. It is
     * parcelled in that order.
     */
    public static class TipActionInfo implements Parcelable {

        public static final Creator<TipActionInfo> CREATOR = new Creator<TipActionInfo>() {
            @Override
            public TipActionInfo createFromParcel(Parcel source) {
                return new TipActionInfo(source);
            }

            @Override
            public TipActionInfo[] newArray(int size) {
                return new TipActionInfo[size];
            }
        };

        public TipActionInfo() {
        }

        /**
         * actionTitle
         * 操作提示
         */
        public String actionTitle;

        /**
         * actionType
         * 操作类型
         */
        public int actionType;

        /**
         * path
         * 跳转地址
         */
        public String path;

        /**
         * parameters
         * 传递的参数
         */
        public Map<String, Object> parameters;

        public String getActionTitle() {
            return actionTitle;
        }

        public int getActionType() {
            return actionType;
        }

        public Map<String, Object> getParameters() {
            return parameters;
        }

        public String getPath() {
            return path;
        }

        public void setActionTitle(String actionTitle) {
            this.actionTitle = actionTitle;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        /**
         * Accepts only a HashMap, while the field and getter are typed as Map. A map assigned
         * through the public field or through Gson may therefore be another Map type.
         */
        public void setParameters(HashMap<String, Object> parameters) {
            this.parameters = parameters;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The map goes last, after the title, type and path. The Parcel constructor reads it with
         * readMapFromParcel in that final position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, actionTitle);
            ParcelUtils.writeToParcel(dest, actionType);
            ParcelUtils.writeToParcel(dest, path);
            ParcelUtils.writeToParcel(dest, parameters);
        }


        /**
         * Mirrors writeToParcel: title, type, path, then the parameter map.
         */
        public TipActionInfo(Parcel parcel) {
            actionTitle = ParcelUtils.readFromParcel(parcel);
            actionType = ParcelUtils.readIntFromParcel(parcel);
            path = ParcelUtils.readFromParcel(parcel);
            parameters = ParcelUtils.readMapFromParcel(parcel);
        }
    }

    /**
     * Content part of a tip: three image strings, two lists of TipUser each paired with an action
     * string, and a remark.
     */
    public static class TipContentInfo implements Parcelable {

        public static final Creator<TipContentInfo> CREATOR = new Creator<TipContentInfo>() {
            @Override
            public TipContentInfo createFromParcel(Parcel source) {
                return new TipContentInfo(source);
            }

            @Override
            public TipContentInfo[] newArray(int size) {
                return new TipContentInfo[size];
            }
        };

        public TipContentInfo() {
        }

        /**
         * frontImage
         * 前面图片
         */
        public String frontImage;

        /**
         * activeUsers
         * 姑且叫“主动用户”
         */
        public List<TipUser> activeUsers;

        /**
         * activeAction
         * 主动操作
         */
        public String activeAction;

        /**
         * centerImage
         * 中间图片
         */
        public String centerImage;

        /**
         * passiveUsers
         * 姑且叫“被动用户”
         */
        public List<TipUser> passiveUsers;

        /**
         * passiveAction
         * 被动操作
         */
        public String passiveAction;

        /**
         * rearImage
         * 后面图片
         */
        public String rearImage;

        /**
         * remark
         * 备注
         */
        public String remark;

        public String getActiveAction() {
            return activeAction;
        }

        public List<TipUser> getActiveUsers() {
            return activeUsers;
        }

        public String getCenterImage() {
            return centerImage;
        }

        public String getFrontImage() {
            return frontImage;
        }

        public String getPassiveAction() {
            return passiveAction;
        }

        public List<TipUser> getPassiveUsers() {
            return passiveUsers;
        }

        public String getRearImage() {
            return rearImage;
        }

        public String getRemark() {
            return remark;
        }

        public void setActiveAction(String activeAction) {
            this.activeAction = activeAction;
        }

        public void setActiveUsers(List<TipUser> activeUsers) {
            this.activeUsers = activeUsers;
        }

        public void setCenterImage(String centerImage) {
            this.centerImage = centerImage;
        }

        public void setFrontImage(String frontImage) {
            this.frontImage = frontImage;
        }

        public void setPassiveAction(String passiveAction) {
            this.passiveAction = passiveAction;
        }

        public void setPassiveUsers(List<TipUser> passiveUsers) {
            this.passiveUsers = passiveUsers;
        }

        public void setRearImage(String rearImage) {
            this.rearImage = rearImage;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the two user lists through writeListToParcel and the other six values as strings,
         * in declaration order. The Parcel constructor reads the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, frontImage);
            ParcelUtils.writeListToParcel(dest, activeUsers);
            ParcelUtils.writeToParcel(dest, activeAction);
            ParcelUtils.writeToParcel(dest, centerImage);
            ParcelUtils.writeListToParcel(dest, passiveUsers);
            ParcelUtils.writeToParcel(dest, passiveAction);
            ParcelUtils.writeToParcel(dest, rearImage);
            ParcelUtils.writeToParcel(dest, remark);
        }


        /**
         * Mirrors writeToParcel. The user lists are rebuilt by readListFromParcel with
         * TipUser.class as the element type.
         */
        public TipContentInfo(Parcel parcel) {
            frontImage = ParcelUtils.readFromParcel(parcel);
            activeUsers = ParcelUtils.readListFromParcel(parcel, TipUser.class);
            activeAction = ParcelUtils.readFromParcel(parcel);
            centerImage = ParcelUtils.readFromParcel(parcel);
            passiveUsers = ParcelUtils.readListFromParcel(parcel, TipUser.class);
            passiveAction = ParcelUtils.readFromParcel(parcel);
            rearImage = ParcelUtils.readFromParcel(parcel);
            remark = ParcelUtils.readFromParcel(parcel);
        }
    }
}
