/*
 * A reduced "active action" message with the same action fields as ActiveActionMessage but without
 * group, profile, nickname, menu or background data. It is marked with INotShow. It can be built
 * from arguments, a Parcel or JSON bytes. encode() is plain Gson output with no added user object.
 * writeToParcel and the Parcel constructor share a fixed order of twelve values, ending with
 * senderUserId.
 */
package com.rallenia.obteto.local.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.utils.LocaleUtil;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

/**
 * Description : 主动动作 消息
 * 此消息不存储
 */
@MessageTag(value = "ZL:NotStoredActiveAction", flag = 16)
public class NotStoredActiveActionMessage extends MessageContentWrapper implements INotShow {

    /**
     * Rebuilds instances through the Parcel constructor, which must read in writeToParcel's order.
     */
    public static final Parcelable.Creator<NotStoredActiveActionMessage> CREATOR = new Parcelable.Creator<NotStoredActiveActionMessage>() {
        @Override
        public NotStoredActiveActionMessage[] newArray(int size) {
            return new NotStoredActiveActionMessage[size];
        }

        @Override
        public NotStoredActiveActionMessage createFromParcel(Parcel in) {
            return new NotStoredActiveActionMessage(in);
        }
    };

    private String itemId;
    private String assetId;
    private String showName;
    private String actionDesc;
    private String thumbPath;
    private String filePath;
    private String actionType;
    private int count;
    /**
     * Zero by default; the JSON and Parcel paths overwrite it with whatever was sent.
     */
    private int disposable = 0;
    /**
     * Evaluated when each instance is constructed, so the byte[] path keeps the current language
     * if parsing returns null.
     */
    private String language = LocaleUtil.Companion.getLanguage(true);   //语言
    private String operateId;  //操作标识符
    /**
     * Set only through the setter or the Parcel constructor; the byte[] constructor does not copy
     * it.
     */
    private String senderUserId = null;


    /**
     * Copies the arguments and stamps the current locale language; senderUserId is left null.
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
        this.language = LocaleUtil.Companion.getLanguage(true);
        this.operateId = operateId;
    }

    /**
     * Twelve reads in the exact order written by writeToParcel; count and disposable are the only
     * ints.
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

    /**
     * Parses the UTF-8 JSON with Gson and copies eleven fields. On a null parse, strings stay
     * null, count and disposable stay 0, and language keeps its initializer.
     */
    public NotStoredActiveActionMessage(byte[] data) {
        NotStoredActiveActionMessage bean = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), NotStoredActiveActionMessage.class);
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
        }
    }

    @Override
    public byte[] encode() {
        // Serializes every non-transient field, including senderUserId and the stored language,
        // with no extra wrapper object.
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * senderUserId is written last, so the Parcel constructor reads it last.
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
        ParcelUtils.writeToParcel(dest, this.senderUserId);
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
     * Same clamping as ActiveActionMessage: below 2 gives 0 and the maximum is 999, so 2 stays 2
     * and 4000 becomes 999.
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

    public int disposable() {
        return disposable;
    }

    public int getDisposable() {
        return disposable;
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


    public void setDisposable(int disposable) {
        this.disposable = disposable;
    }

    /**
     * Returns the device's current language rather than the stored field; setLanguage changes only
     * what is serialized and parceled.
     */
    public String getLanguage() {
        return LocaleUtil.Companion.getLanguage(true);
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }
}
