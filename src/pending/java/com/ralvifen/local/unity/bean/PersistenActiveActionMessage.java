/*
 * Defines an instant-message content type that describes an activity on an item. It carries item
 * and asset ids, a display name, a description, thumbnail and file paths, a type, a count and an
 * operator, along with the sender's locale, nickname, profile and group name. The value
 * constructor fills the sender details from the current user, and inside a non-private
 * conversation it replaces them with the cached group's name and avatar. encode writes the whole
 * object as UTF-8 JSON through Gson and the byte[] constructor reads that JSON back, while
 * writeToParcel and the Parcel constructor carry the same fifteen fields in one fixed order.
 */
package com.ralvifen.local.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.local.model.GroupConversationBean;
import com.ralvifen.local.utils.GroupConversationCacheManage;
import com.ralvifen.utils.LocaleUtil;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;

import java.nio.charset.StandardCharsets;

import service.im.ImConversationManager;

import unnamed.ConversationInfo;

import utils.UserInfoServiceManager;

@MessageTag(flag = 1,value = "ZL:PersistenActiveAction")
public class PersistenActiveActionMessage extends MessageContentWrapper implements INotShow {

    /**
     * These initializers run in every constructor, the Parcel and byte[] ones included, before the
     * constructor body. So when a payload decodes to null, the current user's language, nickname
     * and avatar remain.
     */
    public String language = LocaleUtil.Companion.getLanguage(true);
    public String nickName = UserInfoServiceManager.instance.getNickName();
    public String profile = UserInfoServiceManager.instance.getAvatar();

    /**
     * 触发对象id
     */
    public String itemId;
    /**
     * 触发对象归属Id
     */
    public String assetId;
    /**
     * 触发对象名称
     */
    public String showName;
    /**
     * 活动描述
     */
    public String actionDesc;
    /**
     * 缩略图
     */
    public String thumbPath;
    /**
     * 文件路径
     */
    public String filePath;
    /**
     * 活动类型
     */
    public String actionType;
    /**
     * Raw value as sent; getCount clamps it for display.
     */
    public int count;
    /**
     * 操作人userId
     */
    public String operateId;
    public int disposable = 0;

    public String getActionType() {
        return actionType;
    }

    public String getActionDesc() {
        return actionDesc;
    }

    public String getItemId() {
        return itemId;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public int getCount() {
        // Values below 2 report 0 and larger ones are capped at 999: 1 gives 0, 5 gives 5, 1500
        // gives 999.
        if (count < 2) {
            return 0;
        }
        return Math.min(count, 999);
    }

    public String getShowName() {
        return showName;
    }

    public int getDisposable() {
        return disposable;
    }

    public String getLanguage() {
        // Reads the device locale on each call rather than the language field, so a received
        // message's stored language can only be read from the field itself.
        return LocaleUtil.Companion.getLanguage(true);
    }

    public String getOperateId() {
        return operateId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Left null by the value constructor when a group conversation has no cached bean, and set to
     * "" for private or absent conversations.
     */
    public String groupName;

    public String getNickName() {
        return nickName;
    }

    public String getProfile() {
        return profile;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String senderUserId;

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDisposable(int disposable) {
        this.disposable = disposable;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getFilePath() {
        return filePath;
    }

    public PersistenActiveActionMessage(String itemId, String assetId, String showName, String actionDesc, String thumbPath, String filePath, String actionType, int disposable, int count, String operateId) {
        this.itemId = itemId;
        this.assetId = assetId;
        this.showName = showName;
        this.actionDesc = actionDesc;
        this.thumbPath = thumbPath;
        this.filePath = filePath;
        this.actionType = actionType;
        this.count = count;
        this.disposable = disposable;
        this.language = LocaleUtil.Companion.getLanguage(true);
        this.operateId = operateId;
        this.nickName = UserInfoServiceManager.instance.getNickName();
        this.profile = UserInfoServiceManager.instance.getAvatar();
        // Only a current conversation of a type other than PRIVATE is treated as a group and
        // looked up by its target id in the group cache.
        ConversationInfo conversation = ImConversationManager.Companion.getInstance().getCurrentConversation();
        if (conversation != null && conversation.getConversationType() != Conversation.ConversationType.PRIVATE) {
            GroupConversationBean groupConversationBean = GroupConversationCacheManage.Companion.getInstance().getConversationBean(conversation.getTargetId());
            if (groupConversationBean != null){
                this.groupName = groupConversationBean.getGroupName();
                // The profile becomes the group's avatar serialized as JSON text, replacing the
                // user's avatar assigned above.
                this.profile = GsonUtils.getInstance().toJson(groupConversationBean.getAvatar());
            }else {
                // A cache miss clears the profile and does not set groupName.
                this.profile = "";
            }
        } else {
            // Private or absent conversation: the profile keeps the user's avatar.
            this.groupName = "";
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes, with count and disposable as ints; a new
     * field must go in the same position in both methods.
     */
    public PersistenActiveActionMessage(Parcel in) {
        this.itemId = ParcelUtils.readFromParcel(in);
        this.assetId = ParcelUtils.readFromParcel(in);
        this.showName = ParcelUtils.readFromParcel(in);
        this.actionDesc = ParcelUtils.readFromParcel(in);
        this.thumbPath = ParcelUtils.readFromParcel(in);
        this.filePath = ParcelUtils.readFromParcel(in);
        this.actionType = ParcelUtils.readFromParcel(in);
        this.count = ParcelUtils.readIntFromParcel(in);
        this.disposable = ParcelUtils.readIntFromParcel(in);
        this.language = ParcelUtils.readFromParcel(in);
        this.operateId = ParcelUtils.readFromParcel(in);
        this.groupName = ParcelUtils.readFromParcel(in);
        this.nickName = ParcelUtils.readFromParcel(in);
        this.profile = ParcelUtils.readFromParcel(in);
        this.senderUserId = ParcelUtils.readFromParcel(in);
    }

    /**
     * Decodes UTF-8 JSON as produced by encode into a temporary instance, then copies each field
     * across; this is the inverse of encode.
     */
    public PersistenActiveActionMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        PersistenActiveActionMessage message = GsonUtils.getInstance().fromJson(jsonStr, PersistenActiveActionMessage.class);
        if (message != null) {
            this.itemId = message.itemId;
            this.assetId = message.assetId;
            this.showName = message.showName;
            this.actionDesc = message.actionDesc;
            this.thumbPath = message.thumbPath;
            this.filePath = message.filePath;
            this.actionType = message.actionType;
            this.count = message.count;
            this.disposable = message.disposable;
            this.language = message.language;
            this.operateId = message.operateId;
            this.groupName = message.groupName;
            this.nickName = message.nickName;
            this.profile = message.profile;
            this.senderUserId = message.senderUserId;
        }
    }

    public int disposable() {
        return disposable;
    }

    @Override
    public byte[] encode() {
        //返回要发送出去的内容
        String jsonStr = GsonUtils.getInstance().getGson().toJson(this);
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.itemId);
        ParcelUtils.writeToParcel(dest, this.assetId);
        ParcelUtils.writeToParcel(dest, this.showName);
        ParcelUtils.writeToParcel(dest, this.actionDesc);
        ParcelUtils.writeToParcel(dest, this.thumbPath);
        ParcelUtils.writeToParcel(dest, this.filePath);
        ParcelUtils.writeToParcel(dest, this.actionType);
        ParcelUtils.writeToParcel(dest, this.count);
        ParcelUtils.writeToParcel(dest, this.disposable);
        ParcelUtils.writeToParcel(dest, this.language);
        ParcelUtils.writeToParcel(dest, this.operateId);
        ParcelUtils.writeToParcel(dest, this.groupName);
        ParcelUtils.writeToParcel(dest, this.nickName);
        ParcelUtils.writeToParcel(dest, this.profile);
        ParcelUtils.writeToParcel(dest, this.senderUserId);
    }

    /**
     * Parcelable requires this; it delegates to the Parcel constructor, so reading order is
     * defined there.
     */
    public static final Parcelable.Creator<PersistenActiveActionMessage> CREATOR = new Parcelable.Creator<PersistenActiveActionMessage>() {
        @Override
        public PersistenActiveActionMessage createFromParcel(Parcel in) {
            return new PersistenActiveActionMessage(in);
        }

        @Override
        public PersistenActiveActionMessage[] newArray(int size) {
            return new PersistenActiveActionMessage[size];
        }
    };
}
