/*
 * Carries an "active action" chat message, and is built in one of three ways: from local arguments
 * when sending, from a Parcel, or from the JSON bytes it was sent as. The local constructor fills
 * in the sender's nickname and profile from UserInfoServiceManager, and takes the group name from
 * the current conversation. encode() writes every field through Gson and adds a "user" object.
 * writeToParcel and the Parcel constructor must keep one field order. The display helpers derive a
 * capped count, a poke flag, a background-setting flag and the resolved background tips.
 */
package com.rallenia.obteto.local.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.md.imlib.model.Conversation;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.common.utils.StringResKt;
import com.rallenia.obteto.local.MainApp;
import com.rallenia.obteto.local.model.GroupConversationBean;
import com.rallenia.obteto.local.utils.GroupConversationCacheManage;
import com.rallenia.obteto.utils.LocaleUtil;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import service.im.ConversationInfoBean;
import service.im.ImConversationManager;

import utils.UserInfoServiceManager;

/**
 * Description : 主动动作 消息
 */
@MessageTag(value = "ZL:ActiveAction", flag = 3)
public class ActiveActionMessage extends MessageContentWrapper {

    /**
     * Rebuilds instances through the Parcel constructor, so that constructor reads values in
     * exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ActiveActionMessage> CREATOR = new Parcelable.Creator<ActiveActionMessage>() {
        @Override
        public ActiveActionMessage[] newArray(int size) {
            return new ActiveActionMessage[size];
        }

        @Override
        public ActiveActionMessage createFromParcel(Parcel in) {
            return new ActiveActionMessage(in);
        }
    };

    private String itemId;
    private String assetId;
    private String showName;
    private String actionDesc;
    private String thumbPath;
    private String filePath;
    private String actionType;
    /**
     * Raw count as received or set; callers see it only through getCount's clamping.
     */
    private int count;
    private int disposable = 0;
    private String language = LocaleUtil.Companion.getLanguage(true);   //语言
    private String operateId;  //操作标识符
    private String groupName;  //群名
    /**
     * Stays null until setSenderUserId is called, or until a Parcel or decoded JSON carries a
     * value.
     */
    private String senderUserId = null;
    /**
     * These initializers run when any constructor starts, so they also serve as the defaults for
     * the Parcel and byte[] paths before their own assignments.
     */
    private String nickName = UserInfoServiceManager.INSTANCE.getNickName();
    private String profile = UserInfoServiceManager.INSTANCE.getProfile();
    /**
     * Zero unless set or decoded; the value 16 marks the background-setting case read by
     * isSetBgType.
     */
    private int menuType;
    private String backgroundColor;

    private String backgroundTips;

    private String backgroundTipsKey;
    private String allAnimInfo;
    private String actionIcon;

    /**
     * Sent as a JSON boolean by Gson, but written to a Parcel as the int 1 or 0.
     */
    private boolean isDark;
    private String colorValue;
    private String nodeId;
    private String menuId;


    /**
     * Sending-side constructor: copies the arguments, stamps the current locale language and the
     * current user's nickname and profile, then derives the group fields from the current
     * conversation.
     */
    public ActiveActionMessage(String itemId, String assetId, String showName, String actionDesc, String thumbPath, String filePath, String actionType, int disposable, int count, String operateId) {
        menuType = 0;
        backgroundColor = "";
        backgroundTips = "";
        backgroundTipsKey = "";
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
        // If a non-private conversation is open and cached, groupName is the cached name and
        // profile becomes the group avatar as JSON. If it is uncached, profile is "" and groupName
        // stays null. If there is no conversation or it is private, groupName is "" and profile
        // keeps the user's.
        ConversationInfoBean conversationInfoBean = ImConversationManager.Companion.getInstance().getCurrentConversation();
        if (conversationInfoBean != null && conversationInfoBean.getType() != Conversation.ConversationType.PRIVATE) {
            GroupConversationBean cacheConv = GroupConversationCacheManage.Companion.getINSTANCE().getGroupConversationInfo(conversationInfoBean.getConversationId());
            if (cacheConv != null) {
                this.groupName = cacheConv.getGroupName();
                this.profile = GsonUtils.getINSTANCE().toJson(cacheConv.getAvatar());
            } else {
                this.profile = "";
            }
        } else {
            this.groupName = "";
        }
    }

    /**
     * Reads 25 values in the same sequence writeToParcel writes them; inserting or reordering a
     * field on one side only shifts every later value.
     */
    public ActiveActionMessage(Parcel in) {
        this.menuType = 0;
        this.backgroundColor = "";
        this.backgroundTips = "";
        this.backgroundTipsKey = "";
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
        this.actionIcon = ParcelUtils.readFromParcel(in);
        // Any stored int other than 1 decodes as false.
        this.isDark = ParcelUtils.readIntFromParcel(in) == 1;
        this.colorValue = ParcelUtils.readFromParcel(in);
        this.nodeId = ParcelUtils.readFromParcel(in);
        this.menuId = ParcelUtils.readFromParcel(in);
    }

    /**
     * Decoding constructor: parses the UTF-8 JSON into a temporary instance with Gson and copies
     * every field across, so a field added to the class must also be copied here.
     */
    public ActiveActionMessage(byte[] data) {
        this.menuType = 0;
        this.backgroundColor = "";
        this.backgroundTips = "";
        this.backgroundTipsKey = "";
        ActiveActionMessage bean = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), ActiveActionMessage.class);
        // If Gson returns null, every field keeps its initializer or the defaults set above:
        // menuType 0, "" for the three background strings, the current language, nickname and
        // profile, and null elsewhere.
        if (bean != null) {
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
            this.actionIcon = bean.actionIcon;
            this.isDark = bean.isDark;
            this.colorValue = bean.colorValue;
            this.nodeId = bean.nodeId;
            this.menuId = bean.menuId;
        }
    }

    @Override
    public byte[] encode() {
        JSONObject dataJson = null;
        try {
            // Serializes all non-transient fields, including the stored language, then attaches
            // the "user" object from getJSONUserInfo.
            dataJson = new JSONObject(GsonUtils.getINSTANCE().getGson().toJson(this));
            dataJson.put("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // dataJson is assigned before put runs, so if put throws, the JSON goes out without
        // "user". Only a failure in building the JSONObject yields an empty byte array.
        return dataJson == null ? "".getBytes(StandardCharsets.UTF_8) : dataJson.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire contract for the Parcel constructor; isDark is flattened to 1 or
     * 0.
     */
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
        ParcelUtils.writeToParcel(dest, this.menuType);
        ParcelUtils.writeToParcel(dest, this.backgroundColor);
        ParcelUtils.writeToParcel(dest, this.backgroundTips);
        ParcelUtils.writeToParcel(dest, this.backgroundTipsKey);
        ParcelUtils.writeToParcel(dest, this.allAnimInfo);
        ParcelUtils.writeToParcel(dest, this.actionIcon);
        ParcelUtils.writeToParcel(dest, isDark ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.colorValue);
        ParcelUtils.writeToParcel(dest, this.nodeId);
        ParcelUtils.writeToParcel(dest, this.menuId);
    }

    public String getItemId() {
        return itemId;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getShowName() {
        return showName;
    }

    public String getActionDesc() {
        return actionDesc;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getActionType() {
        return actionType;
    }

    /**
     * Counts below 2 read as 0 and large counts are capped, so 1 becomes 0, 5 stays 5, 1500
     * becomes 999, and negatives become 0.
     */
    public int getCount() {
        if (count < 2) {
            return 0;
        }
        return Math.min(count, 999);
    }

    public String getOperateId() {
        return operateId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    /**
     * Puts the literal first, so a null assetId simply yields false.
     */
    public boolean isPokeMessage() {
        return "pokeMessage".equals(assetId);
    }

    public int disposable() {
        return disposable;
    }

    public int getDisposable() {
        return disposable;
    }

    /**
     * The message shows when it has a non-empty actionIcon, or when it is a poke or
     * background-setting message that renders as text.
     */
    @Override
    public boolean canShow() {
        return !TextUtils.isEmpty(actionIcon) || showAsText();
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

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setDisposable(int disposable) {
        this.disposable = disposable;
    }

    /**
     * Ignores the stored language field and returns the device's current language, so setLanguage
     * affects only what encode and writeToParcel emit.
     */
    public String getLanguage() {
        return LocaleUtil.Companion.getLanguage(true);
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getMenuType() {
        return menuType;
    }

    public boolean isSetBgType() {
        return menuType == 16;
    }

    public boolean showAsText() {
        return isPokeMessage() || isSetBgType();
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * A non-empty key takes priority: it is resolved as a string resource through the application
     * instance. An empty or null key falls back to the literal backgroundTips text.
     */
    public String getBackgroundTips() {
        if (TextUtils.isEmpty(this.backgroundTipsKey)) {
            return this.backgroundTips;
        }
        return StringResKt.getString(MainApp.Companion.getInstance(), getBackgroundTipsKey());
    }

    public void setBackgroundTips(String backgroundTips) {
        this.backgroundTips = backgroundTips;
    }

    public String getBackgroundTipsKey() {
        return this.backgroundTipsKey;
    }

    public void setBackgroundTipsKey(String backgroundTipsKey) {
        this.backgroundTipsKey = backgroundTipsKey;
    }

    public String getAllAnimInfo() {
        return allAnimInfo;
    }

    public void setAllAnimInfo(String allAnimInfo) {
        this.allAnimInfo = allAnimInfo;
    }

    public String getActionIcon() {
        return actionIcon;
    }

    public void setActionIcon(String actionIcon) {
        this.actionIcon = actionIcon;
    }

    public boolean isDark() {
        return isDark;
    }

    public void setDark(boolean dark) {
        isDark = dark;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }
}
