/*
 * Carries the core action payload (item, asset, paths, action type, count, disposable flag,
 * language, operate id and sender id) without any nickname, profile, group or background data. It
 * is registered under its own message type with flag 16. The sender constructor fills the fields
 * from its arguments plus the device language. The byte[] constructor decodes the Gson JSON from
 * encode(), and the Parcel constructor reads back the order writeToParcel writes. getCount and
 * getLanguage compute their results instead of returning the stored field.
 */
package com.ralvifen.local.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.utils.LocaleUtil;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 * 动作消息
 */
@MessageTag(value = "ZL:NotStoredActiveAction", flag = 16)
public class NotStoredActiveActionMessage extends MessageContentWrapper implements INotShow {

    public String itemId;
    public String assetId;
    public String showName;
    public String actionDesc;
    public String thumbPath;
    public String filePath;
    public String actionType;//动作类型
    /**
     * Kept raw through encode() and the parcel; only getCount() clamps it.
     */
    public int count;//相同动作接收次数
    public int disposable = 0;//是否为一次性动作
    /**
     * The initializer runs first, and the sender and byte[] constructors then overwrite it with
     * the current language or the decoded value.
     */
    public String language = LocaleUtil.Companion.getLanguage(true);
    public String operateId;
    /**
     * Written by both encode() and writeToParcel, but restored only on the Parcel path, so a
     * JSON-decoded message reports null.
     */
    public String senderUserId;//动作触发人id

    /**
     * Argument order is disposable then count, unlike the field order; senderUserId is left null
     * here.
     */
    public NotStoredActiveActionMessage(String itemId, String assetId, String showName, String actionDesc, String thumbPath, String filePath, String actionType, int disposable, int count, String operateId) {
        this.itemId = itemId;
        this.assetId = assetId;
        this.showName = showName;
        this.actionDesc = actionDesc;
        this.thumbPath = thumbPath;
        this.filePath = filePath;
        this.actionType = actionType;
        this.count = count;
        this.disposable = disposable;
        // Records the sender's language at send time; getLanguage() does not read this field.
        this.language = LocaleUtil.Companion.getLanguage(true);
        this.operateId = operateId;
    }

    /**
     * Same value as getDisposable().
     */
    public int disposable() {
        return disposable;
    }

    /**
     * Decodes the UTF-8 JSON from encode(); senderUserId is not copied from the decoded bean, so
     * it stays null after decoding.
     */
    public NotStoredActiveActionMessage(final byte[] bytes) {
        // Bytes are read as UTF-8 to match encode(); the eleven fields from itemId through
        // operateId are copied, and senderUserId is not.
        NotStoredActiveActionMessage bean = GsonUtils.getInstance().fromJson(new String(bytes, StandardCharsets.UTF_8), NotStoredActiveActionMessage.class);
        if (null != bean) {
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
        }
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<NotStoredActiveActionMessage> CREATOR = new Parcelable.Creator<NotStoredActiveActionMessage>() {
        @Override
        public NotStoredActiveActionMessage createFromParcel(Parcel source) {
            return new NotStoredActiveActionMessage(source);
        }

        @Override
        public NotStoredActiveActionMessage[] newArray(int size) {
            return new NotStoredActiveActionMessage[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor exactly; senderUserId is the last string.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, itemId);
        ParcelUtils.writeToParcel(dest, assetId);
        ParcelUtils.writeToParcel(dest, showName);
        ParcelUtils.writeToParcel(dest, actionDesc);
        ParcelUtils.writeToParcel(dest, thumbPath);
        ParcelUtils.writeToParcel(dest, filePath);
        ParcelUtils.writeToParcel(dest, actionType);
        // count then disposable are written as ints, and the Parcel constructor reads them with
        // readIntFromParcel in the same order.
        ParcelUtils.writeToParcel(dest, count);
        ParcelUtils.writeToParcel(dest, disposable);
        ParcelUtils.writeToParcel(dest, language);
        ParcelUtils.writeToParcel(dest, operateId);
        ParcelUtils.writeToParcel(dest, senderUserId);
    }

    /**
     * Reads in the order writeToParcel writes; count and disposable are the only ints.
     */
    public NotStoredActiveActionMessage(Parcel in) {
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
        this.senderUserId = ParcelUtils.readFromParcel(in);
    }


    @Override
    public byte[] encode() {
        // Gson serializes every field, senderUserId included, so the id is on the wire even though
        // the byte[] constructor ignores it.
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
     * Counts below 2 read as 0 and large ones are capped: 1 gives 0, 7 gives 7, 2000 gives 999.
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
     * Returns the current device language, not the stored language field.
     */
    public String getLanguage() {
        return LocaleUtil.Companion.getLanguage(true);
    }

    public String getOperateId() {
        return operateId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Stores the raw value; getCount() later maps 0 or 1 to 0 and caps values above 999.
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
     * Affects what is encoded and parceled, but not getLanguage(), which reads the device
     * language.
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

    /**
     * Gives a message a sender id after JSON decoding, which leaves the field null.
     */
    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }
}
