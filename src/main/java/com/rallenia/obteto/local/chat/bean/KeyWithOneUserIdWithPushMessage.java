/*
 * Message content carrying six strings: user id, nickname, group type, key, group name and push
 * key. It sits directly on MessageContentWrapper, not on LinkMessage, so it holds no link or title
 * fields. The byte-array constructor parses a UTF-8 JSON payload into a temporary instance and
 * copies the six fields, and encode produces the same JSON shape. writeToParcel and the Parcel
 * constructor keep one fixed order for the six strings, and CREATOR ties the Parcel constructor to
 * unparceling.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(flag = 3, value = "ZL:KeyWithOneUserIdWithPush")
public class KeyWithOneUserIdWithPushMessage extends MessageContentWrapper {

    private String userid; // 可能是一个userId

    private String nickname;

    private String group_type;

    private String key;

    private String group_name; // 群名字

    private String push_key; // push key

    public KeyWithOneUserIdWithPushMessage() {

    }

    /**
     * A null parse result leaves all six fields null, since no parent constructor fills anything
     * first.
     */
    public KeyWithOneUserIdWithPushMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        KeyWithOneUserIdWithPushMessage message = GsonUtils.getINSTANCE().fromJson(jsonStr, KeyWithOneUserIdWithPushMessage.class);
        if (message != null) {
            userid = message.userid;
            nickname = message.nickname;
            group_type = message.group_type;
            key = message.key;
            group_name = message.group_name;
            push_key = message.push_key;
        }

    }

    /**
     * Reads the six strings in the exact order writeToParcel writes them, with nickname second.
     * Inserting or moving a field in one method without the other shifts every later value.
     */
    public KeyWithOneUserIdWithPushMessage(Parcel in) {
        userid = ParcelUtils.readFromParcel(in);
        nickname = ParcelUtils.readFromParcel(in);
        group_type = ParcelUtils.readFromParcel(in);
        key = ParcelUtils.readFromParcel(in);
        group_name = ParcelUtils.readFromParcel(in);
        push_key = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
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


    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPush_key() {
        return push_key;
    }

    /**
     * Returns this instance, unlike the other setters here, which return void, so the push key can
     * be set inside a call chain. For example, new
     * KeyWithOneUserIdWithPushMessage().setPush_key(k) yields the message itself.
     */
    public KeyWithOneUserIdWithPushMessage setPush_key(String push_key) {
        this.push_key = push_key;
        return KeyWithOneUserIdWithPushMessage.this;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public static final Parcelable.Creator<KeyWithOneUserIdWithPushMessage> CREATOR = new Parcelable.Creator<KeyWithOneUserIdWithPushMessage>() {
        @Override
        public KeyWithOneUserIdWithPushMessage createFromParcel(Parcel source) {
            return new KeyWithOneUserIdWithPushMessage(source);
        }

        @Override
        public KeyWithOneUserIdWithPushMessage[] newArray(int size) {
            return new KeyWithOneUserIdWithPushMessage[size];
        }
    };
}
