/*
 * Message content registered under the tag "ZL:PersonalSpaceFurnish" with flag 1. It carries a
 * friend id and an update timestamp. encode writes the whole object as UTF-8 JSON through Gson,
 * and the byte[] constructor parses that JSON back. writeToParcel, the Parcel constructor and
 * CREATOR move the same two fields through a Parcel.
 */
package com.ralvifen.local.imMessage;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

@MessageTag(flag = 1, value = "ZL:PersonalSpaceFurnish")
public class PersonalSpaceFurnishMessage extends MessageContentWrapper {

    @Override
    public byte[] encode() {
        // friendsId is written under its Java name and updateTime under "update_time", matching
        // what the byte[] constructor reads back.
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String friendsId;//对方id

    @SerializedName("update_time")
    public long updateTime;//更新时间戳

    public PersonalSpaceFurnishMessage() {
    }

    public PersonalSpaceFurnishMessage(byte[] data) {
        // Any parse error is swallowed; bad or empty data leaves friendsId null and updateTime 0.
        try {
            PersonalSpaceFurnishMessage entity = GsonUtils.getInstance().fromJson(new String(data, StandardCharsets.UTF_8), PersonalSpaceFurnishMessage.class);
            if (entity != null) {
                friendsId = entity.friendsId;
                updateTime = entity.updateTime;
            }
        } catch (Exception e) {
        }
    }

    public String getFriendsId() {
        return friendsId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setFriendsId(String friendsId) {
        this.friendsId = friendsId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must match this write order: friendsId, then
        // updateTime.
        ParcelUtils.writeToParcel(dest, friendsId);
        ParcelUtils.writeToParcel(dest, updateTime);
    }

    public PersonalSpaceFurnishMessage(Parcel in) {
        friendsId = ParcelUtils.readFromParcel(in);
        updateTime = ParcelUtils.readLongFromParcel(in);
    }

    public static final Parcelable.Creator<PersonalSpaceFurnishMessage> CREATOR = new Parcelable.Creator<PersonalSpaceFurnishMessage>() {
        @Override
        public PersonalSpaceFurnishMessage createFromParcel(Parcel source) {
            return new PersonalSpaceFurnishMessage(source);
        }

        @Override
        public PersonalSpaceFurnishMessage[] newArray(int size) {
            return new PersonalSpaceFurnishMessage[size];
        }
    };
}
