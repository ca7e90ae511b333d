/*
 * Carries a key together with one user's id, nickname, group type, group name and push key as
 * persisted chat message content. The same six fields travel two ways: encode and the byte-array
 * constructor turn them into and out of UTF-8 JSON through the shared Gson instance, while
 * writeToParcel and the Parcel constructor (reached through CREATOR) move them across Android
 * parcels. The parcel pair depends on field order, so both sides must list userid, nickname,
 * group_type, key, group_name and push_key in the same sequence.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

/**
 * The tag value is the name that identifies this content type, so it must stay in step with what
 * other clients use; ISPERSISTED asks the messaging library to store it.
 */
@MessageTag(value = "ZL:KeyWithOneUserId", flag = MessageTag.ISPERSISTED)
public class KeyWithOneUserIdMessage extends MessageContentWrapper {
    /**
     * "userid"=...,
     * "nickname"=...,
     * "group_type"="1",
     * "group_name"="group",
     * "key"=compoundBer
     */
    public String userid;
    public String nickname;
    public String group_type;
    public String key;
    public String group_name;
    /**
     * Not named in the field notes above, but it is written to JSON and to the parcel like the
     * other fields.
     */
    public String push_key;

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_type() {
        return group_type;
    }

    public String getKey() {
        return key;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPush_key() {
        return push_key;
    }

    public String getUserid() {
        return userid;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPush_key(String push_key) {
        this.push_key = push_key;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public byte[] encode() {
        // Gson serializes by reflection, so any instance field added to the class goes on the wire
        // without further code here, and the byte-array constructor reads it back by the same
        // field names.
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, nickname);
        ParcelUtils.writeToParcel(dest, group_type);
        ParcelUtils.writeToParcel(dest, key);
        ParcelUtils.writeToParcel(dest, group_name);
        ParcelUtils.writeToParcel(dest, push_key);
    }

    public KeyWithOneUserIdMessage() {
    }

    public KeyWithOneUserIdMessage(byte[] bytes) {
        // Parses into a temporary instance and copies each field across, since a constructor
        // cannot replace itself; if the parse yields null the fields stay null, and any exception
        // from the parse reaches the caller.
        KeyWithOneUserIdMessage message = (KeyWithOneUserIdMessage) GsonUtils.getInstance().fromJson(new String(bytes, StandardCharsets.UTF_8), KeyWithOneUserIdMessage.class);
        if (message != null) {
            this.userid = message.userid;
            this.nickname = message.nickname;
            this.group_type = message.group_type;
            this.key = message.key;
            this.group_name = message.group_name;
            this.push_key = message.push_key;
        }
    }

    public KeyWithOneUserIdMessage(Parcel dest) {
        this.userid = ParcelUtils.readFromParcel(dest);
        this.nickname = ParcelUtils.readFromParcel(dest);
        this.group_type = ParcelUtils.readFromParcel(dest);
        this.key = ParcelUtils.readFromParcel(dest);
        this.group_name = ParcelUtils.readFromParcel(dest);
        this.push_key = ParcelUtils.readFromParcel(dest);
    }

    public static final Parcelable.Creator<KeyWithOneUserIdMessage> CREATOR = new Parcelable.Creator<KeyWithOneUserIdMessage>() {
        @Override
        public KeyWithOneUserIdMessage createFromParcel(Parcel in) {
            return new KeyWithOneUserIdMessage(in);
        }

        @Override
        public KeyWithOneUserIdMessage[] newArray(int size) {
            return new KeyWithOneUserIdMessage[size];
        }
    };
}
