/*
 * Holds the payload of a custom chat message: a count, a new-message flag, and group name,
 * nickname and profile strings. The same fields travel two ways. As UTF-8 JSON through the shared
 * Gson instance, encode writes them and the byte-array constructor reads them back. As an Android
 * Parcel, writeToParcel writes them and the Parcel constructor reads them back via CREATOR. A
 * field added to the class must be added to the JSON copy step and to both parcel sequences, or it
 * is lost on that trip.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.local.unity.bean.INotShow;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:WhatsUp", flag = 3)
public class WhatsUpMessage extends MessageContentWrapper implements INotShow {
    public static final int MESSAGE_TYPE_FIRST_SEND = 0;
    public static final int MESSAGE_TYPE_RECEIVED_NOT_VIEWED = 1;
    public static final int MESSAGE_TYPE_RECEIVED_VIEWED = 2;
    public static final int MESSAGE_TYPE_RECEIVED_REPLIED = 3;
    public static final int MESSAGE_TYPE_REPLY = 4;

    public static final String SEND_TYPE_KEY = "sendType";

    /**
     * Leaves every field at its default (0 or null); Gson can use a no-argument constructor when
     * it builds the temporary instance in the byte-array constructor.
     */
    public WhatsUpMessage() {

    }

    public int count;
    public int isNewMessage;
    public String groupName;
    public String nickName;
    public String profile;

    /**
     * Decodes the bytes as UTF-8 JSON into a temporary instance and copies its five fields one by
     * one; when parsing yields null, all fields keep their defaults.
     */
    public WhatsUpMessage(byte[] data) {

        final String jsonStr = new String(data, StandardCharsets.UTF_8);
        WhatsUpMessage wb = GsonUtils.getInstance().fromJson(jsonStr, WhatsUpMessage.class);

        if (wb != null) {
            count = wb.count;
            isNewMessage = wb.isNewMessage;
            groupName= wb.groupName;
            nickName = wb.nickName;
            profile= wb.profile;
        }
    }

    @Override
    public byte[] encode() {
        // Serializes this object's fields with Gson and returns the UTF-8 bytes, the same format
        // the byte-array constructor reads back.
        String json = GsonUtils.getInstance().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The cap applies only to the returned value and the stored count is unchanged, e.g. a count
     * of 1500 returns 999 while a negative count passes through as is.
     */
    public int getCount() {
        //大于999显示 999
        return Math.min(count, 999);
    }

    public String getGroupName() {
        return groupName;
    }

    public int getIsNewMessage() {
        return isNewMessage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfile() {
        return profile;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsNewMessage(int isNewMessage) {
        this.isNewMessage = isNewMessage;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    /**
     * No file descriptors are written into the parcel, hence 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order (count, isNewMessage, groupName, nickName, profile) that
     * the Parcel constructor reads back by position; reordering one side without the other assigns
     * values to the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, count);
        ParcelUtils.writeToParcel(dest, isNewMessage);
        ParcelUtils.writeToParcel(dest, groupName);
        ParcelUtils.writeToParcel(dest, nickName);
        ParcelUtils.writeToParcel(dest, profile);
    }

    public WhatsUpMessage(Parcel in) {
        count = ParcelUtils.readIntFromParcel(in);
        isNewMessage = ParcelUtils.readIntFromParcel(in);
        groupName = ParcelUtils.readFromParcel(in);
        nickName = ParcelUtils.readFromParcel(in);
        profile = ParcelUtils.readFromParcel(in);
    }

    /**
     * Android looks up this static field to recreate instances from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<WhatsUpMessage> CREATOR = new Parcelable.Creator<WhatsUpMessage>() {
        @Override
        public WhatsUpMessage createFromParcel(Parcel source) {
            return new WhatsUpMessage(source);
        }

        @Override
        public WhatsUpMessage[] newArray(int size) {
            return new WhatsUpMessage[size];
        }
    };
}
