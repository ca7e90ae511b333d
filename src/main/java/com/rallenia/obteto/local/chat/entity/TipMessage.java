/*
 * Carries a tip notification as chat message content, tagged ZL:RCIMTipMessage through MessageTag.
 * It travels in two forms. encode and the byte[] constructor turn the whole object into UTF-8 JSON
 * through the shared Gson instance, including the nested TipContentInfo, TipActionInfo and TipUser
 * lists. writeToParcel and the Parcel constructors move it between Android components field by
 * field. Each Parcelable class here reads its fields in exactly the order its writeToParcel writes
 * them. TipMessage nests its two info objects by handing them to ParcelUtils with their class, so
 * their own parcel code does the work.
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

/**
 * 提示消息
 */

@MessageTag(value = "ZL:RCIMTipMessage", flag = 1)
public class TipMessage extends MessageContentWrapper {

    private String pushDescribe;                                                                            //消息推送文案
    private TipActionInfo actionInfo;                                                                       //行动点
    private TipContentInfo contentInfo;                                                                     //消息内容
    /**
     * Plain int with no range check here; stays 0 when the JSON omits it or the decode returns
     * null.
     */
    private int messageType;                                                                                //消息类型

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

    /**
     * Describes what acting on the tip leads to: a title, an int type, a path and a free-form
     * parameter map. It is parcelled on its own or as part of a TipMessage.
     */
    public static class TipActionInfo implements Parcelable {
        private String actionTitle;                                                                         //行动点标题
        private int actionType;                                                                             //行动点类型
        private String path;                                                                                //路径
        private Map<String, Object> parameters;                                                             //参数

        public TipActionInfo() {

        }

        /**
         * Reads actionTitle, actionType, path and parameters in that order, mirroring
         * writeToParcel. Reordering either side would shift every later field.
         */
        public TipActionInfo(Parcel mTtParcel) {
            actionTitle = ParcelUtils.readFromParcel(mTtParcel);
            actionType = ParcelUtils.readIntFromParcel(mTtParcel);
            path = ParcelUtils.readFromParcel(mTtParcel);
            // The map comes back untyped and is cast unchecked to Map<String, Object>.
            parameters = (Map<String, Object>) ParcelUtils.readMapFromParcel(mTtParcel);
        }

        /**
         * Lets the parcel framework rebuild instances; it delegates to the Parcel constructor.
         */
        public static final Creator<TipActionInfo> CREATOR = new Creator<TipActionInfo>() {
            @Override
            public TipActionInfo createFromParcel(Parcel mTtParcel) {
                return new TipActionInfo(mTtParcel);
            }

            @Override
            public TipActionInfo[] newArray(int i) {
                return new TipActionInfo[i];
            }
        };

        public String getActionTitle() {
            return actionTitle;
        }

        public int getActionType() {
            return actionType;
        }

        public String getPath() {
            return path;
        }

        /**
         * Returns the raw Map type, so callers get values with no generic checks.
         */
        public Map getParameters() {
            return parameters;
        }

        public void setActionTitle(String actionTitle) {
            this.actionTitle = actionTitle;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        /**
         * Accepts only a HashMap, though the field is declared as a plain Map.
         */
        public void setParameters(HashMap parameters) {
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
         * Write order must stay title, type, path, parameters to match the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, actionTitle);
            ParcelUtils.writeToParcel(dest, actionType);
            ParcelUtils.writeToParcel(dest, path);
            ParcelUtils.writeToParcel(dest, parameters);
        }
    }

    /**
     * Content of the tip: front, centre and rear images, an active and a passive action with the
     * users tied to each, and a remark. The parcel order (frontImage, activeUsers, activeAction,
     * centerImage, passiveUsers, passiveAction, rearImage, remark) differs from the field
     * declaration order. Both the constructor and writeToParcel use that parcel order.
     */
    public static class TipContentInfo implements Parcelable {
        private String activeAction;                                                                        //主动动作
        private String frontImage;                                                                          //前置图
        private String centerImage;                                                                         //中心图片
        private String rearImage;                                                                           //尾图
        private String passiveAction;                                                                       //被动动作
        private String remark;                                                                              //标注
        private List<TipUser> activeUsers;                                                                  //主动动作用户
        private List<TipUser> passiveUsers;                                                                 //被动动作用户
        public TipContentInfo() {
        }

        public TipContentInfo(Parcel mTtParcel) {
            frontImage = ParcelUtils.readFromParcel(mTtParcel);
            // Lists are rebuilt as TipUser elements through the class argument; writeListToParcel
            // on the write side must stay in step.
            activeUsers = ParcelUtils.readListFromParcel(mTtParcel, TipUser.class);
            activeAction = ParcelUtils.readFromParcel(mTtParcel);
            centerImage = ParcelUtils.readFromParcel(mTtParcel);
            passiveUsers = ParcelUtils.readListFromParcel(mTtParcel, TipUser.class);
            passiveAction = ParcelUtils.readFromParcel(mTtParcel);
            rearImage = ParcelUtils.readFromParcel(mTtParcel);
            remark = ParcelUtils.readFromParcel(mTtParcel);
        }


        public static final Creator<TipContentInfo> CREATOR = new Creator<TipContentInfo>() {
            @Override
            public TipContentInfo createFromParcel(Parcel mTtParcel) {
                return new TipContentInfo(mTtParcel);
            }

            @Override
            public TipContentInfo[] newArray(int i) {
                return new TipContentInfo[i];
            }
        };

        public String getActiveAction() {
            return activeAction;
        }

        /**
         * Raw List return; the elements read from a parcel are TipUser.
         */
        public List getActiveUsers() {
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

        /**
         * Raw List parameter, so element types are not checked here.
         */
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
        public int describeContents() {
            return 0;
        }

        /**
         * Any change to this sequence must be mirrored in the Parcel constructor above.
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
    }

    /**
     * One user named in a tip, parcelled as id then nickname, the reverse of the field declaration
     * order.
     */
    public static class TipUser implements Parcelable {
        private String nickname;                                                                                //昵称
        private String id;                                                                                      //用户id

        public TipUser() {
        }

        /**
         * Reads id before nickname to match writeToParcel.
         */
        public TipUser(Parcel mTtParcel) {
            id = ParcelUtils.readFromParcel(mTtParcel);
            nickname = ParcelUtils.readFromParcel(mTtParcel);
        }

        public static final Creator<TipUser> CREATOR = new Creator<TipUser>() {
            @Override
            public TipUser createFromParcel(Parcel mTtParcel) {
                return new TipUser(mTtParcel);
            }

            @Override
            public TipUser[] newArray(int i) {
                return new TipUser[i];
            }
        };

        public String getId() {
            return id;
        }

        @Override
        public int describeContents() {
            return 0;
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
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, id);
            ParcelUtils.writeToParcel(dest, nickname);
        }
    }

    /**
     * Reads messageType, contentInfo, actionInfo and pushDescribe in the order writeToParcel
     * writes them. The nested objects are rebuilt by ParcelUtils from their class.
     */
    public TipMessage(Parcel mTtParcel) {
        messageType = ParcelUtils.readIntFromParcel(mTtParcel);
        contentInfo = ParcelUtils.readFromParcel(mTtParcel, TipContentInfo.class);
        actionInfo = ParcelUtils.readFromParcel(mTtParcel, TipActionInfo.class);
        pushDescribe = ParcelUtils.readFromParcel(mTtParcel);
    }

    public TipMessage() {

    }

    /**
     * Decodes the UTF-8 JSON produced by encode into a temporary TipMessage and copies its four
     * fields across. If the decode returns null, every field keeps its default: messageType 0, the
     * rest null.
     */
    public TipMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        TipMessage o = GsonUtils.getINSTANCE().fromJson(jsonStr, TipMessage.class);

        if (o != null) {
            this.messageType = o.messageType;
            this.contentInfo = o.contentInfo;
            this.actionInfo = o.actionInfo;
            this.pushDescribe = o.pushDescribe;
        }
    }

    public void setActionInfo(TipActionInfo actionInfo) {
        this.actionInfo = actionInfo;
    }

    @Override
    public byte[] encode() {

        // Serializes this object's instance fields, nested info objects included, with the shared
        // Gson. The byte array returned is what the byte[] constructor reads back.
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
    public int describeContents() {
        return 0;
    }

    /**
     * Order must stay messageType, contentInfo, actionInfo, pushDescribe to match the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, messageType);
        ParcelUtils.writeToParcel(dest, contentInfo);
        ParcelUtils.writeToParcel(dest, actionInfo);
        ParcelUtils.writeToParcel(dest, pushDescribe);
    }

    public static final Parcelable.Creator<TipMessage> CREATOR = new Parcelable.Creator<TipMessage>() {

        @Override
        public TipMessage createFromParcel(Parcel source) {
            return new TipMessage(source);
        }

        @Override
        public TipMessage[] newArray(int size) {
            return new TipMessage[size];
        }
    };
}
