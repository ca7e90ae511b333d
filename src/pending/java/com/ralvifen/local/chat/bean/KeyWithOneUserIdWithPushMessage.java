/*
 * Holds the same six fields as the plain key-with-user-id message but is registered under its own
 * message tag, so receivers treat it as a separate type. Data leaves as UTF-8 JSON via encode and
 * returns via the byte-array constructor, and crosses parcels through writeToParcel and the Parcel
 * constructor that CREATOR calls. The only behavioral difference from its sibling is that
 * setPush_key returns the instance, so the push key can be set in a chained call.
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
 * The value is the name other clients match on for this type and differs from the sibling's tag,
 * so it must stay in step with theirs.
 */
@MessageTag(value = "ZL:KeyWithOneUserIdWithPush", flag = MessageTag.ISPERSISTED)
public class KeyWithOneUserIdWithPushMessage extends MessageContentWrapper {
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

    /**
     * Returns this so a new message can be built and given its push key in one expression, e.g.
     * new KeyWithOneUserIdWithPushMessage().setPush_key(k).
     */
    public KeyWithOneUserIdWithPushMessage setPush_key(String push_key) {
        this.push_key = push_key;
        return this;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the read order in the Parcel constructor; inserting a field in only one
        // place shifts every later value.
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, nickname);
        ParcelUtils.writeToParcel(dest, group_type);
        ParcelUtils.writeToParcel(dest, key);
        ParcelUtils.writeToParcel(dest, group_name);
        ParcelUtils.writeToParcel(dest, push_key);
    }

    public KeyWithOneUserIdWithPushMessage() {
    }

    public KeyWithOneUserIdWithPushMessage(byte[] bytes) {
        // Fields are copied from a parsed temporary; a null parse result leaves all six null
        // rather than failing.
        KeyWithOneUserIdWithPushMessage message = (KeyWithOneUserIdWithPushMessage) GsonUtils.getInstance().fromJson(new String(bytes, StandardCharsets.UTF_8), KeyWithOneUserIdWithPushMessage.class);
        if (message != null) {
            this.userid = message.userid;
            this.nickname = message.nickname;
            this.group_type = message.group_type;
            this.key = message.key;
            this.group_name = message.group_name;
            this.push_key = message.push_key;
        }
    }

    public KeyWithOneUserIdWithPushMessage(Parcel dest) {
        this.userid = ParcelUtils.readFromParcel(dest);
        this.nickname = ParcelUtils.readFromParcel(dest);
        this.group_type = ParcelUtils.readFromParcel(dest);
        this.key = ParcelUtils.readFromParcel(dest);
        this.group_name = ParcelUtils.readFromParcel(dest);
        this.push_key = ParcelUtils.readFromParcel(dest);
    }

    public static final Parcelable.Creator<KeyWithOneUserIdWithPushMessage> CREATOR = new Parcelable.Creator<KeyWithOneUserIdWithPushMessage>() {
        @Override
        public KeyWithOneUserIdWithPushMessage createFromParcel(Parcel in) {
            return new KeyWithOneUserIdWithPushMessage(in);
        }

        @Override
        public KeyWithOneUserIdWithPushMessage[] newArray(int size) {
            return new KeyWithOneUserIdWithPushMessage[size];
        }
    };
}
