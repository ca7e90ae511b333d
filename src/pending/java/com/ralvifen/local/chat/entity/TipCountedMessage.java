/*
 * Defines a counted tip message made of a numeric type, a content block, an action block and push
 * text, plus the three nested Parcelable types those blocks are built from. Over the wire, encode
 * turns the whole object graph, including nested lists and maps, into UTF-8 JSON with the shared
 * Gson instance, and the byte[] constructor parses it back. For in-app transfer, each type parcels
 * its own fields in a fixed order. The outer message hands contentInfo and actionInfo to
 * ParcelUtils as Parcelables, and TipContentInfo parcels its TipUser lists in turn. Within every
 * type, the write and read orders must match.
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
 * Flag 3 is the library's counted value, so these tips are stored and counted as unread.
 */
@MessageTag(value = "ZL:RCIMTipCountedMessage", flag = 3)
public class TipCountedMessage extends MessageContentWrapper {
    public int messageType;
    public TipContentInfo contentInfo;
    public TipActionInfo actionInfo;
    public String pushDescribe;

    public TipCountedMessage() {
        super();
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public TipContentInfo getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(TipContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public TipActionInfo getActionInfo() {
        return actionInfo;
    }

    public void setActionInfo(TipActionInfo actionInfo) {
        this.actionInfo = actionInfo;
    }

    /**
     * Plain holder for the tip body: three image strings, two TipUser lists each paired with an
     * action string, and a remark. Its Parcel code passes the lists through ParcelUtils' list
     * helpers rather than element by element.
     */
    public static class TipContentInfo implements Parcelable {
        public String frontImage;
        /**
         * activeUsers and passiveUsers are never initialised here, so they stay null rather than
         * empty whenever the JSON or a caller leaves them out.
         */
        public List<TipUser> activeUsers;
        public String activeAction;
        public String centerImage;
        public List<TipUser> passiveUsers;
        public String passiveAction;
        public String rearImage;
        public String remark;

        public TipContentInfo() {

        }

        public String getFrontImage() {
            return frontImage;
        }

        public void setFrontImage(String frontImage) {
            this.frontImage = frontImage;
        }

        public List<TipUser> getActiveUsers() {
            return activeUsers;
        }

        public void setActiveUsers(List<TipUser> activeUsers) {
            this.activeUsers = activeUsers;
        }

        public String getActiveAction() {
            return activeAction;
        }

        public void setActiveAction(String activeAction) {
            this.activeAction = activeAction;
        }

        public String getCenterImage() {
            return centerImage;
        }

        public void setCenterImage(String centerImage) {
            this.centerImage = centerImage;
        }

        public List<TipUser> getPassiveUsers() {
            return passiveUsers;
        }

        public void setPassiveUsers(List<TipUser> passiveUsers) {
            this.passiveUsers = passiveUsers;
        }

        public String getPassiveAction() {
            return passiveAction;
        }

        public void setPassiveAction(String passiveAction) {
            this.passiveAction = passiveAction;
        }

        public String getRearImage() {
            return rearImage;
        }

        public void setRearImage(String rearImage) {
            this.rearImage = rearImage;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Strings and lists alternate in an order the Parcel constructor must mirror. The lists
         * are read back typed as TipUser, so their elements must be TipUser instances.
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

        public TipContentInfo(Parcel in) {
            this.frontImage = ParcelUtils.readFromParcel(in);
            this.activeUsers = ParcelUtils.readListFromParcel(in, TipUser.class);
            this.activeAction = ParcelUtils.readFromParcel(in);
            this.centerImage = ParcelUtils.readFromParcel(in);
            this.passiveUsers = ParcelUtils.readListFromParcel(in, TipUser.class);
            this.passiveAction = ParcelUtils.readFromParcel(in);
            this.rearImage = ParcelUtils.readFromParcel(in);
            this.remark = ParcelUtils.readFromParcel(in);
        }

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
    }


    /**
     * Holds the tip's action: a title, an int type, a path string and a free-form parameter map.
     * The map's values are plain Objects, so their runtime types come from whoever filled it,
     * which is Gson when the message is decoded from JSON.
     */
    public static class TipActionInfo implements Parcelable {
        public String actionTitle;
        public int actionType;
        public String path;
        /**
         * Parameters are keyed by string with untyped values. The map stays null when nothing sets
         * it.
         */
        public Map<String, Object> parameters;

        public TipActionInfo() {

        }

        public String getActionTitle() {
            return actionTitle;
        }

        public void setActionTitle(String actionTitle) {
            this.actionTitle = actionTitle;
        }

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public Map<String, Object> getParameters() {
            return parameters;
        }

        /**
         * Takes a HashMap even though the field and getter use Map, so a caller holding another
         * Map type must copy it into a HashMap first.
         */
        public void setParameters(HashMap<String, Object> parameters) {
            this.parameters = parameters;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, actionTitle);
            ParcelUtils.writeToParcel(dest, actionType);
            ParcelUtils.writeToParcel(dest, path);
            // The map is written fourth with ParcelUtils' generic write and is read back fourth
            // with readMapFromParcel.
            ParcelUtils.writeToParcel(dest, parameters);
        }

        public TipActionInfo(Parcel in) {
            this.actionTitle = ParcelUtils.readFromParcel(in);
            this.actionType = ParcelUtils.readIntFromParcel(in);
            this.path = ParcelUtils.readFromParcel(in);
            this.parameters = ParcelUtils.readMapFromParcel(in);
        }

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
    }

    /**
     * Identifies one user in a tip by id and nickname. Lists of these fill TipContentInfo's active
     * and passive slots.
     */
    public static class TipUser implements Parcelable {
        public String id;
        public String nickname;

        public TipUser() {

        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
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

        public TipUser(Parcel in) {
            this.id = ParcelUtils.readFromParcel(in);
            this.nickname = ParcelUtils.readFromParcel(in);
        }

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
    }

    public String getPushDescribe() {
        return pushDescribe;
    }

    public void setPushDescribe(String pushDescribe) {
        this.pushDescribe = pushDescribe;
    }


    public int describeContents() {
        return 0;
    }

    /**
     * Writes the type first, then hands the two nested blocks to ParcelUtils as Parcelables, then
     * writes pushDescribe. The Parcel constructor reads in the same order and passes the nested
     * classes so those blocks can be rebuilt.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, messageType);
        ParcelUtils.writeToParcel(dest, contentInfo);
        ParcelUtils.writeToParcel(dest, actionInfo);
        ParcelUtils.writeToParcel(dest, pushDescribe);
    }

    public TipCountedMessage(Parcel in) {
        this.messageType = ParcelUtils.readIntFromParcel(in);
        this.contentInfo = ParcelUtils.readFromParcel(in, TipContentInfo.class);
        this.actionInfo = ParcelUtils.readFromParcel(in, TipActionInfo.class);
        this.pushDescribe = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<TipCountedMessage> CREATOR = new Creator<TipCountedMessage>() {
        @Override
        public TipCountedMessage createFromParcel(Parcel source) {
            return new TipCountedMessage(source);
        }

        @Override
        public TipCountedMessage[] newArray(int size) {
            return new TipCountedMessage[size];
        }
    };

    /**
     * Gson builds the whole graph, including nested objects and lists, into a temporary instance.
     * Its four fields are then copied by reference, and the temporary is discarded, so the nested
     * objects belong to this message alone. If the parse returns null, every field keeps its
     * default: 0 for messageType and null for the rest.
     */
    public TipCountedMessage(byte[] data) {
        TipCountedMessage req = (TipCountedMessage) GsonUtils.getInstance().fromJson(new String(data, StandardCharsets.UTF_8), TipCountedMessage.class);
        if (req != null) {
            this.messageType = req.messageType;
            this.contentInfo = req.contentInfo;
            this.actionInfo = req.actionInfo;
            this.pushDescribe = req.pushDescribe;
        }
    }
}
