/*
 * Carries an item action as an IM message: item and asset ids, display name, description,
 * thumbnail, file path, action type and count, plus the sender's nickname, profile, language and,
 * in groups, the group name. The message travels either as UTF-8 JSON or through an Android
 * Parcel. The first constructor builds an outgoing message and fills sender details from the
 * current user and, outside private chats, from the cached group. The byte constructor rebuilds an
 * instance from the JSON that encode writes. The Parcel constructor must read fields in the same
 * order that writeToParcel writes them.
 */
package com.rallenia.obteto.local.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.md.imlib.model.Conversation;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.local.model.GroupConversationBean;
import com.rallenia.obteto.local.utils.GroupConversationCacheManage;
import com.rallenia.obteto.utils.LocaleUtil;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

import service.im.ConversationInfoBean;
import service.im.ImConversationManager;

import utils.UserInfoServiceManager;

@MessageTag(value = "ZL:PersistenActiveAction", flag = 1)
public class PersistenActiveActionMessage extends MessageContentWrapper implements INotShow {

    /**
     * Rebuilds instances through the Parcel constructor, so values come back in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<PersistenActiveActionMessage> CREATOR = new Parcelable.Creator<PersistenActiveActionMessage>() {
        @Override
        public PersistenActiveActionMessage createFromParcel(Parcel source) {
            return new PersistenActiveActionMessage(source);
        }

        @Override
        public PersistenActiveActionMessage[] newArray(int size) {
            return new PersistenActiveActionMessage[size];
        }
    };

    private String itemId;//道具的id
    private String assetId;//道具的资源id

    private String showName;//显示在界面上的名称
    private String actionDesc;//对应的动作描述

    private String thumbPath;//缩略图
    private String filePath;//文件路径
    private String actionType;//动作类型

    /**
     * The raw count is stored as given; the display rule is applied only in getCount.
     */
    private int count;//数量，小于2时不显示，最多显示999
    /**
     * Stays 0 unless a constructor or setDisposable sets it; disposable() and getDisposable() both
     * return it.
     */
    private int disposable = 0;
    /**
     * The sending constructor never sets this, so it stays null there; only setSenderUserId or
     * incoming JSON or Parcel data fill it.
     */
    private String senderUserId;
    private String groupName;//群名称
    private String nickName;//自己的名称
    private String profile;//头像，群聊时为群头像
    private String operateId;//操作者ID
    private String language;// 语言

    /**
     * Builds an outgoing message from the arguments and reads the current user's nickname, profile
     * and locale; the argument order puts disposable before count.
     */
    public PersistenActiveActionMessage(String itemId, String assetId, String showName, String actionDesc, String thumbPath, String filePath, String actionType, int disposable, int count,String operateId) {
        super();

        this.language = LocaleUtil.Companion.getLanguage(true);
        this.nickName = UserInfoServiceManager.INSTANCE.getNickName();
        this.profile = UserInfoServiceManager.INSTANCE.getProfile();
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

        this.nickName = UserInfoServiceManager.INSTANCE.getNickName();
        this.profile = UserInfoServiceManager.INSTANCE.getProfile();
        // The current conversation decides the group fields: with no conversation or a private
        // one, groupName becomes empty and profile stays the user's own; otherwise the group cache
        // is looked up by conversation id.
        ConversationInfoBean bean = ImConversationManager.Companion.getInstance().getCurrentConversation();
        if (bean != null && bean.getType() !=Conversation.ConversationType.PRIVATE){
            GroupConversationBean gbean = GroupConversationCacheManage.Companion.getINSTANCE().getGroupConversationInfo(bean.getConversationId());
            if (gbean != null){
                this.groupName =gbean.getGroupName();
                // Profile then holds the group avatar as Gson JSON text rather than the user's own
                // profile value.
                this.profile = GsonUtils.getINSTANCE().toJson(gbean.getAvatar());
            }else {
                // With no cached group, profile is emptied and groupName stays null, unlike the
                // private case where it is set to empty.
                this.profile = "";
            }
        }else {
            this.groupName ="";
        }

    }

    /**
     * Decodes the UTF-8 JSON that encode produces. The locale and user values set first are only
     * defaults: they survive when parsing yields null, and otherwise every field, senderUserId
     * included, is overwritten by the parsed value, even when that value is null.
     */
    public PersistenActiveActionMessage(byte[] data) {
        super();
        this.language = LocaleUtil.Companion.getLanguage(true);
        this.nickName = UserInfoServiceManager.INSTANCE.getNickName();
        this.profile = UserInfoServiceManager.INSTANCE.getProfile();
        PersistenActiveActionMessage gifMessageBean = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), PersistenActiveActionMessage.class);
        if (gifMessageBean != null) {
            this.itemId = gifMessageBean.itemId;
            this.assetId = gifMessageBean.assetId;
            this.showName = gifMessageBean.showName;
            this.actionDesc = gifMessageBean.actionDesc;
            this.thumbPath = gifMessageBean.thumbPath;
            this.filePath = gifMessageBean.filePath;
            this.actionType =gifMessageBean.actionType;
            this.count = gifMessageBean.count;
            this.disposable = gifMessageBean.disposable;
            this.language = gifMessageBean.language;
            this.operateId =gifMessageBean.operateId;

            this.groupName = gifMessageBean.groupName;
            this.nickName = gifMessageBean.nickName;
            this.profile = gifMessageBean.profile;
            this.senderUserId =gifMessageBean.senderUserId;
        }
    }


    @Override
    public byte[] encode() {
        // Gson writes the instance fields by name and skips the static CREATOR by its default
        // rules, so the JSON holds exactly the fields that the byte constructor copies back.
        return (GsonUtils.getINSTANCE().getGson().toJson(this)).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reads seven strings, two ints, then six strings, matching writeToParcel; adding or moving a
     * field in only one of the two methods shifts every later value into the wrong field.
     */
    public PersistenActiveActionMessage(Parcel in) {
        super();
        this.language = LocaleUtil.Companion.getLanguage(true);
        this.nickName = UserInfoServiceManager.INSTANCE.getNickName();
        this.profile = UserInfoServiceManager.INSTANCE.getProfile();
        itemId = ParcelUtils.readFromParcel(in);
        assetId = ParcelUtils.readFromParcel(in);
        showName = ParcelUtils.readFromParcel(in);
        actionDesc = ParcelUtils.readFromParcel(in);
        thumbPath = ParcelUtils.readFromParcel(in);
        filePath = ParcelUtils.readFromParcel(in);
        actionType = ParcelUtils.readFromParcel(in);
        count = ParcelUtils.readIntFromParcel(in);
        disposable = ParcelUtils.readIntFromParcel(in);
        language = ParcelUtils.readFromParcel(in);
        operateId = ParcelUtils.readFromParcel(in);
        groupName = ParcelUtils.readFromParcel(in);
        nickName = ParcelUtils.readFromParcel(in);
        profile = ParcelUtils.readFromParcel(in);
        senderUserId = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest,itemId);
        ParcelUtils.writeToParcel(dest,assetId);
        ParcelUtils.writeToParcel(dest,showName);
        ParcelUtils.writeToParcel(dest,actionDesc);
        ParcelUtils.writeToParcel(dest,thumbPath);
        ParcelUtils.writeToParcel(dest,filePath);
        ParcelUtils.writeToParcel(dest,actionType);
        // count and disposable are written as ints at the same positions where the parcel
        // constructor reads them back as ints.
        ParcelUtils.writeToParcel(dest,count);
        ParcelUtils.writeToParcel(dest,disposable);
        ParcelUtils.writeToParcel(dest,language);
        ParcelUtils.writeToParcel(dest,operateId);
        ParcelUtils.writeToParcel(dest,groupName);
        ParcelUtils.writeToParcel(dest,nickName);
        ParcelUtils.writeToParcel(dest,profile);
        ParcelUtils.writeToParcel(dest,senderUserId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int disposable() {
        return disposable;
    }

    public String getActionDesc() {
        return actionDesc;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAssetId() {
        return assetId;
    }

    /**
     * Returns 0 for counts below 2 so no number is shown, and caps at 999: 1 gives 0, 5 gives 5,
     * 1500 gives 999.
     */
    public int getCount() {
        if (count < 2) return 0;
        return Math.min(count, 999);
    }

    public int getDisposable() {
        return disposable;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Reads the device's current language on each call, not the language field that was received;
     * the field and setLanguage only affect what encode and writeToParcel send.
     */
    public String getLanguage() {
        return LocaleUtil.Companion.getLanguage(true);
    }

    public String getNickName() {
        return nickName;
    }

    public String getOperateId() {
        return operateId;
    }

    public String getProfile() {
        return profile;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getShowName() {
        return showName;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDisposable(int disposable) {
        this.disposable = disposable;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

}
