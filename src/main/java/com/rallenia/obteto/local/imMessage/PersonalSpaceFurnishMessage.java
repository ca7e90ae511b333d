/*
 * Carries a push message holding a friend id and a decoration update time, and moves it through
 * two formats. The byte-array constructor and encode form a pair over UTF-8 JSON through the
 * shared Gson instance. The Parcel constructor and writeToParcel form a second pair that must keep
 * the same field order. The MessageTag annotation ties the class to its message type string.
 */
package com.rallenia.obteto.local.imMessage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

/**
 * 个人空间装饰推送
 */
@MessageTag(flag = 1, value = "ZL:PersonalSpaceFurnish")
public class PersonalSpaceFurnishMessage extends MessageContentWrapper {
    private String friendsId;
    /**
     * Mapped to the JSON key update_time; friendsId has no annotation, so its JSON key is its own
     * field name.
     */
    @SerializedName(value = "update_time")
    private long updateTime;//	装饰更新时间


    public static final Parcelable.Creator<PersonalSpaceFurnishMessage> CREATOR = new Parcelable.Creator<PersonalSpaceFurnishMessage>() {
        @Override
        public PersonalSpaceFurnishMessage createFromParcel(Parcel in) {
            return new PersonalSpaceFurnishMessage(in);
        }

        @Override
        public PersonalSpaceFurnishMessage[] newArray(int size) {
            return new PersonalSpaceFurnishMessage[size];
        }
    };

    public PersonalSpaceFurnishMessage() {
    }

    public PersonalSpaceFurnishMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            // Gson builds a throwaway instance whose two fields are copied over; a null result or
            // any exception leaves friendsId null and updateTime 0.
            PersonalSpaceFurnishMessage message = (PersonalSpaceFurnishMessage) GsonUtils.getINSTANCE().fromJson(jsonStr, PersonalSpaceFurnishMessage.class);
            if (message != null) {
                this.friendsId = message.friendsId;
                this.updateTime = message.updateTime;
            }
        } catch (Exception e) {
            // 解析失败时保持默认值
        }
    }

    public PersonalSpaceFurnishMessage(Parcel in) {
        // Read order must match writeToParcel: friendsId first, then updateTime.
        this.friendsId = ParcelUtils.readFromParcel(in);
        this.updateTime = ParcelUtils.readLongFromParcel(in);
    }

    public String getFriendsId() {
        return friendsId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, friendsId);
        ParcelUtils.writeToParcel(dest, updateTime);
    }
}
