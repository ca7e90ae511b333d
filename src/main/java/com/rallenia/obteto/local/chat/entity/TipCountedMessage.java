/*
 * Tip message holding a type, a content block, an action block and push text. encode stores it as
 * plain UTF-8 Gson JSON with no compression or Base64, and the byte[] constructor reads it back by
 * parsing into a temporary instance and copying the four fields. TipContentInfo, TipActionInfo and
 * TipUser, which fills the content's user lists, each implement Parcelable. writeToParcel on the
 * outer message therefore reaches them through ParcelUtils, and each Parcel constructor must read
 * its fields in the order its own writeToParcel writes them.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@MessageTag(flag = 3, value = "ZL:RCIMTipCountedMessage")
public class TipCountedMessage extends MessageContentWrapper {

    public static final Creator<TipCountedMessage> CREATOR = new Creator<TipCountedMessage>() {
        @Override
        public TipCountedMessage createFromParcel(Parcel in) {
            return new TipCountedMessage(in);
        }

        @Override
        public TipCountedMessage[] newArray(int size) {
            return new TipCountedMessage[size];
        }
    };
    private int messageType;
    private TipContentInfo contentInfo;
    private TipActionInfo actionInfo;
    private String pushDescribe;

    /**
     * Order must match writeToParcel: type, content, action, push text. The nested objects are
     * rebuilt through their own Parcel constructors.
     */
    public TipCountedMessage(Parcel in) {
        messageType = ParcelUtils.readIntFromParcel(in);
        contentInfo = ParcelUtils.readFromParcel(in, TipContentInfo.class);
        actionInfo = ParcelUtils.readFromParcel(in, TipActionInfo.class);
        pushDescribe = ParcelUtils.readFromParcel(in);
    }

    public TipCountedMessage() {
    }

    /**
     * Bytes are read as UTF-8 JSON. If Gson returns null, all four fields keep their defaults,
     * with messageType at 0 and the rest null. Any new field has to be added to the copy below as
     * well.
     */
    public TipCountedMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        TipCountedMessage message = GsonUtils.getINSTANCE().fromJson(jsonStr, TipCountedMessage.class);
        if (null != message) {
            this.messageType = message.messageType;
            this.contentInfo = message.contentInfo;
            this.actionInfo = message.actionInfo;
            this.pushDescribe = message.pushDescribe;
        }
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

    @Override
    public int describeContents() {
        return 0;
    }

    public void setActionInfo(TipActionInfo actionInfo) {
        this.actionInfo = actionInfo;
    }

    @Override
    public byte[] encode() {
        // Gson also walks the nested objects, so their field names become part of the JSON. No
        // field anywhere in this file carries @SerializedName, so renaming one changes both what
        // encode writes and what the byte[] constructor expects.
        String jsonStr = GsonUtils.getINSTANCE().getGson().toJson(this);
        return jsonStr.getBytes(StandardCharsets.UTF_8);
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
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, messageType);
        ParcelUtils.writeToParcel(dest, contentInfo);
        ParcelUtils.writeToParcel(dest, actionInfo);
        ParcelUtils.writeToParcel(dest, pushDescribe);
    }

    /**
     * Action part of a tip: a title, an int action type, a path and a parameter map. These are
     * parcelled in that order by both the constructor and writeToParcel.
     */
    public static class TipActionInfo implements Parcelable {

        public static final Creator<TipActionInfo> CREATOR = new Creator<TipActionInfo>() {
            @Override
            public TipActionInfo createFromParcel(Parcel in) {
                return new TipActionInfo(in);
            }

            @Override
            public TipActionInfo[] newArray(int size) {
                return new TipActionInfo[size];
            }
        };
        private String actionTitle;
        private int actionType;
        private String path;
        /**
         * Declared as Map<String, Object> so each value can be of any type. It is parcelled with
         * readMapFromParcel and writeToParcel.
         */
        private Map<String, Object> parameters;

        public TipActionInfo() {
        }

        public TipActionInfo(Parcel in) {
            actionTitle = ParcelUtils.readFromParcel(in);
            actionType = ParcelUtils.readIntFromParcel(in);
            path = ParcelUtils.readFromParcel(in);
            parameters = ParcelUtils.readMapFromParcel(in);
        }

        public String getActionTitle() {
            return actionTitle;
        }

        public int getActionType() {
            return actionType;
        }

        public Map getParameters() {
            return parameters;
        }

        public String getPath() {
            return path;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setActionTitle(String actionTitle) {
            this.actionTitle = actionTitle;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        /**
         * Takes a HashMap, while the field and getParameters use the wider Map type.
         */
        public void setParameters(HashMap parameters) {
            this.parameters = parameters;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, actionTitle);
            ParcelUtils.writeToParcel(dest, actionType);
            ParcelUtils.writeToParcel(dest, path);
            ParcelUtils.writeToParcel(dest, parameters);
        }
    }

    /**
     * Content part of a tip: three images, active and passive user lists each with an action text,
     * and a remark. The Parcel order is front image, active users, active action, center image,
     * passive users, passive action, rear image, remark. This order groups the fields differently
     * from their declarations, so follow writeToParcel, not the field list, when adding a field.
     */
    public static class TipContentInfo implements Parcelable {

        public static final Creator<TipContentInfo> CREATOR = new Creator<TipContentInfo>() {
            @Override
            public TipContentInfo createFromParcel(Parcel in) {
                return new TipContentInfo(in);
            }

            @Override
            public TipContentInfo[] newArray(int size) {
                return new TipContentInfo[size];
            }
        };
        private String frontImage;
        private String centerImage;
        private String rearImage;
        /**
         * Both lists hold TipUser and go through readListFromParcel with TipUser.class and
         * writeListToParcel. The raw-List getters and setters do not check element types.
         */
        private List<TipUser> activeUsers;
        private List<TipUser> passiveUsers;
        private String activeAction;
        private String passiveAction;
        private String remark;

        public TipContentInfo() {

        }

        /**
         * Same order as writeToParcel below; each user list sits right before its action text.
         */
        public TipContentInfo(Parcel in) {
            frontImage = ParcelUtils.readFromParcel(in);
            activeUsers = ParcelUtils.readListFromParcel(in, TipUser.class);
            activeAction = ParcelUtils.readFromParcel(in);
            centerImage = ParcelUtils.readFromParcel(in);
            passiveUsers = ParcelUtils.readListFromParcel(in, TipUser.class);
            passiveAction = ParcelUtils.readFromParcel(in);
            rearImage = ParcelUtils.readFromParcel(in);
            remark = ParcelUtils.readFromParcel(in);
        }

        public String getActiveAction() {
            return activeAction;
        }

        public List getActiveUsers() {
            return activeUsers;
        }

        public String getCenterImage() {
            return centerImage;
        }

        public String getFrontImage() {
            return frontImage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getPassiveAction() {
            return passiveAction;
        }

        public List getPassiveUsers() {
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

        public void setActiveUsers(List activeUsers) {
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

        public void setPassiveUsers(List passiveUsers) {
            this.passiveUsers = passiveUsers;
        }

        public void setRearImage(String rearImage) {
            this.rearImage = rearImage;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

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
    }

    /**
     * Id and nickname pair used in both user lists of TipContentInfo.
     */
    public static class TipUser implements Parcelable {

        public static final Creator<TipUser> CREATOR = new Creator<TipUser>() {
            @Override
            public TipUser createFromParcel(Parcel in) {
                return new TipUser(in);
            }

            @Override
            public TipUser[] newArray(int size) {
                return new TipUser[size];
            }
        };
        private String id;
        private String nickname;

        public TipUser() {
        }

        /**
         * Reads id then nickname, matching writeToParcel.
         */
        public TipUser(Parcel in) {
            id = ParcelUtils.readFromParcel(in);
            nickname = ParcelUtils.readFromParcel(in);
        }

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
    }
}
