/*
 * Carries one avatar action (item, asset, thumbnail and file paths, action type, repeat count)
 * together with the sender's display data: nickname, profile, group name, menu type and background
 * styling. It can be built in three ways. The sender constructor fills the fields from its
 * arguments, the logged-in user and the current conversation. The byte[] constructor rebuilds a
 * message from the Gson JSON that encode() writes. The Parcel constructor reads back exactly what
 * writeToParcel wrote. Most getters return the stored field, but getCount, getLanguage and
 * getBackgroundTips each compute their result.
 */
package com.ralvifen.local.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.common.utils.StringResKt;
import com.ralvifen.local.MainApp;
import com.ralvifen.local.model.GroupConversationBean;
import com.ralvifen.local.utils.GroupConversationCacheManage;
import com.ralvifen.utils.LocaleUtil;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;

import java.nio.charset.StandardCharsets;

import service.im.ImConversationManager;

import unnamed.CurrentConversation;

import utils.UserInfoServiceManager;

/**
 * Message type "ZL:ActiveAction" with flag 3; INotShow keeps it out of the notification bar.
 */
@MessageTag(value = "ZL:ActiveAction", flag = 3)
public class ActiveActionMessage extends MessageContentWrapper implements INotShow {

    public String itemId;
    public String assetId;
    public String showName;
    public String actionDesc;
    public String thumbPath;
    public String filePath;
    public String actionType;//动作类型
    /**
     * Stored, encoded and parceled as the raw value; only getCount() maps it for display, so
     * encode() and writeToParcel carry the unclamped number.
     */
    public int count;//相同动作接收次数
    /**
     * disposable() and getDisposable() both return this same value.
     */
    public int disposable = 0;//是否为一次性动作
    /**
     * Field initializers run before every constructor, including the Gson copy, so these defaults
     * are set even for received messages.
     */
    public String language = LocaleUtil.Companion.getLanguage(true);
    public String operateId;
    public String groupName;
    /**
     * Captured from the local user when the object is created; the sender constructor reads it
     * again, and the byte[] constructor overwrites it with the decoded sender's value.
     */
    public String nickName = UserInfoServiceManager.INSTANCE.getNickName();
    public String profile = UserInfoServiceManager.INSTANCE.getProfile();
    /**
     * Not set by the sender constructor, so it is null in an encoded message unless
     * setSenderUserId was called before encode().
     */
    public String senderUserId;//动作触发人id
    public int menuType = 0;
    public String backgroundColor = "";
    public String backgroundTips = "";
    /**
     * getBackgroundTips treats a null key the same as this empty default, since TextUtils.isEmpty
     * accepts null.
     */
    public String backgroundTipsKey = "";
    public String allAnimInfo;

    /**
     * Sender-side constructor: note the argument order is disposable then count, unlike the field
     * order.
     */
    public ActiveActionMessage(String itemId, String assetId, String showName, String actionDesc, String thumbPath, String filePath, String actionType, int disposable, int count, String operateId) {
        this.itemId = itemId;
        this.assetId = assetId;
        this.showName = showName;
        this.actionDesc = actionDesc;
        this.thumbPath = thumbPath;
        this.filePath = filePath;
        this.actionType = actionType;
        this.count = count;
        this.disposable = disposable;
        // Captures the sender's language at send time so it travels in encode()'s JSON and the
        // parcel, even though getLanguage() ignores it.
        this.language = LocaleUtil.Companion.getLanguage(true);
        this.operateId = operateId;

        // Both values are read again here, and the group branch below may still replace profile.
        this.nickName = UserInfoServiceManager.INSTANCE.getNickName();
        this.profile = UserInfoServiceManager.INSTANCE.getProfile();
        //查询当前会话信息
        CurrentConversation lastSession = ImConversationManager.Companion.getInstance().getCurrentConversation();
        // For a non-private current conversation, the group's name and avatar JSON replace the
        // user's profile; if the group is not cached the profile becomes "" and groupName stays
        // null.
        if (lastSession != null && lastSession.getConversationType() != Conversation.ConversationType.PRIVATE) {
            // The group is looked up by the current conversation's target id in the local cache,
            // so a group not yet cached takes the else branch.
            GroupConversationBean groupConversationBean = GroupConversationCacheManage.Companion.getInstance().getConversationBean(lastSession.getTargetId());
            if (groupConversationBean != null) {
                this.groupName = groupConversationBean.getGroupName();
                // The avatar object is serialized to a JSON string, so profile holds JSON for
                // group chats but the user's own profile value otherwise.
                this.profile = GsonUtils.getInstance().toJson(groupConversationBean.getAvatar());
            } else {
                this.profile = "";
            }
        } else {
            // Private chat, or no current conversation, keeps the user's nickname and profile and
            // sets groupName to "".
            this.groupName = "";
        }
    }

    /**
     * Returns the same field as getDisposable().
     */
    public int disposable() {
        return disposable;
    }

    /**
     * Decodes the UTF-8 JSON payload made by encode(); if Gson yields null, the fields keep their
     * initializer values.
     */
    public ActiveActionMessage(final byte[] bytes) {
        ActiveActionMessage bean = GsonUtils.getInstance().fromJson(new String(bytes, StandardCharsets.UTF_8), ActiveActionMessage.class);
        if (null != bean) {
            // All twenty fields are copied, including senderUserId, menuType and the background
            // fields that the sender constructor never sets, so the received message mirrors
            // whatever the sender encoded.
            this.itemId = bean.itemId;
            this.assetId = bean.assetId;
            this.showName = bean.showName;
            this.actionDesc = bean.actionDesc;
            this.thumbPath = bean.thumbPath;
            this.filePath = bean.filePath;
            this.actionType = bean.actionType;
            this.count = bean.count;
            this.disposable = bean.disposable;
            this.language = bean.language;
            this.operateId = bean.operateId;
            this.groupName = bean.groupName;
            this.nickName = bean.nickName;
            this.profile = bean.profile;
            this.senderUserId = bean.senderUserId;
            this.menuType = bean.menuType;
            this.backgroundColor = bean.backgroundColor;
            this.backgroundTips = bean.backgroundTips;
            this.backgroundTipsKey = bean.backgroundTipsKey;
            this.allAnimInfo = bean.allAnimInfo;
        }
    }

    /**
     * Parcelable entry point: createFromParcel goes through the Parcel constructor, and newArray
     * only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<ActiveActionMessage> CREATOR = new Parcelable.Creator<ActiveActionMessage>() {
        @Override
        public ActiveActionMessage createFromParcel(Parcel source) {
            return new ActiveActionMessage(source);
        }

        @Override
        public ActiveActionMessage[] newArray(int size) {
            return new ActiveActionMessage[size];
        }
    };

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor field for field; adding a field means changing
     * both.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, itemId);
        ParcelUtils.writeToParcel(dest, assetId);
        ParcelUtils.writeToParcel(dest, showName);
        ParcelUtils.writeToParcel(dest, actionDesc);
        ParcelUtils.writeToParcel(dest, thumbPath);
        ParcelUtils.writeToParcel(dest, filePath);
        ParcelUtils.writeToParcel(dest, actionType);
        // count and disposable are written as ints to match readIntFromParcel on the read side;
        // swapping these two lines without swapping the reads would quietly exchange the values.
        ParcelUtils.writeToParcel(dest, count);
        ParcelUtils.writeToParcel(dest, disposable);
        ParcelUtils.writeToParcel(dest, language);
        ParcelUtils.writeToParcel(dest, operateId);
        ParcelUtils.writeToParcel(dest, groupName);
        ParcelUtils.writeToParcel(dest, nickName);
        ParcelUtils.writeToParcel(dest, profile);
        ParcelUtils.writeToParcel(dest, senderUserId);
        // menuType is the third int and must stay between senderUserId and backgroundColor, as it
        // does in the reader.
        ParcelUtils.writeToParcel(dest, menuType);
        ParcelUtils.writeToParcel(dest, backgroundColor);
        ParcelUtils.writeToParcel(dest, backgroundTips);
        ParcelUtils.writeToParcel(dest, backgroundTipsKey);
        ParcelUtils.writeToParcel(dest, allAnimInfo);
    }

    /**
     * Reads in the exact order writeToParcel writes; count, disposable and menuType are ints, the
     * rest strings.
     */
    public ActiveActionMessage(Parcel in) {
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
        this.menuType = ParcelUtils.readIntFromParcel(in);
        this.backgroundColor = ParcelUtils.readFromParcel(in);
        this.backgroundTips = ParcelUtils.readFromParcel(in);
        this.backgroundTipsKey = ParcelUtils.readFromParcel(in);
        this.allAnimInfo = ParcelUtils.readFromParcel(in);
    }


    @Override
    public byte[] encode() {
        // The whole object, including every public field, is sent as JSON; this is the wire format
        // read back by the byte[] constructor.
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String getAssetId() {
        return assetId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getItemId() {
        return itemId;
    }

    public String getShowName() {
        return showName;
    }

    public String getActionDesc() {
        return actionDesc;
    }

    public String getActionType() {
        return actionType;
    }

    /**
     * Counts below 2 read as 0 and large counts are capped, so 1 gives 0, 5 gives 5 and 1500 gives
     * 999.
     */
    public int getCount() {
        if (count < 2) {
            return 0;
        } else {
            return Math.min(count, 999);
        }
    }

    public int getDisposable() {
        return disposable;
    }

    /**
     * Returns the device language at call time, not the stored language field.
     */
    public String getLanguage() {
        return LocaleUtil.Companion.getLanguage(true);
    }

    public String getOperateId() {
        return operateId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Depending on the conversation at send time, this may be a group avatar JSON string, an empty
     * string, or the user's own profile.
     */
    public String getProfile() {
        return profile;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public int getMenuType() {
        return menuType;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundTips() {
        // A non-empty backgroundTipsKey wins: the tip is looked up as a string resource by that
        // key, and the plain backgroundTips text is used only when the key is empty.
        return TextUtils.isEmpty(backgroundTipsKey) ? backgroundTips : StringResKt.getString(MainApp.Companion.getStartTime(), getBackgroundTipsKey());
    }

    public String getBackgroundTipsKey() {
        return backgroundTipsKey;
    }

    public String getAllAnimInfo() {
        return allAnimInfo;
    }


    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Stores the value as given; clamping happens only when getCount() reads it.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Changes only the stored field that encode() and writeToParcel send; getLanguage() still
     * returns the device language.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDisposable(int disposable) {
        this.disposable = disposable;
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

    /**
     * Call before encode() for the sender id to reach the receiver, since no constructor sets it.
     */
    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundTips(String backgroundTips) {
        this.backgroundTips = backgroundTips;
    }

    public void setBackgroundTipsKey(String backgroundTipsKey) {
        this.backgroundTipsKey = backgroundTipsKey;
    }

    public void setAllAnimInfo(String allAnimInfo) {
        this.allAnimInfo = allAnimInfo;
    }

}
