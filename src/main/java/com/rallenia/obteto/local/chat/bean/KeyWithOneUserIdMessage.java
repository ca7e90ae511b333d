/*
 * Message content that extends LinkMessage with six string fields: a user id, group type, key,
 * group name, push key and item key. Decoding a JSON payload happens twice: LinkMessage's
 * constructor fills the inherited link fields, then this class parses the same bytes again to copy
 * its own six. Parceling is layered the same way, with the LinkMessage fields first and these six
 * after them. encode writes both sets of fields into one JSON object.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(flag = 3, value = "ZL:KeyWithOneUserId")
public class KeyWithOneUserIdMessage extends LinkMessage {

    private String userid; // 可能是一个userId

    private String group_type;

    private String key;

    private String group_name; // 群名字

    private String push_key; // push key

    private String itemKey;


    public KeyWithOneUserIdMessage() {
    }


    /**
     * super(data) has already decoded the inherited fields from these bytes, and this second parse
     * copies only the subclass fields. A null result here leaves all six null while the
     * LinkMessage fields stay as parsed.
     */
    public KeyWithOneUserIdMessage(byte[] data) {
        super(data);
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        KeyWithOneUserIdMessage message = GsonUtils.getINSTANCE().fromJson(jsonStr, KeyWithOneUserIdMessage.class);
        if (message != null) {
            userid = message.userid;
            group_type = message.group_type;
            key = message.key;
            group_name = message.group_name;
            push_key = message.push_key;
            itemKey = message.itemKey;
        }

    }

    /**
     * Reads in the same order writeToParcel writes: LinkMessage's fields through super(in), then
     * userid, group_type, key, group_name, push_key and itemKey. A new field must go at the same
     * position in both methods, or every later read shifts.
     */
    public KeyWithOneUserIdMessage(Parcel in) {
        super(in);
        userid = ParcelUtils.readFromParcel(in);
        group_type = ParcelUtils.readFromParcel(in);
        key = ParcelUtils.readFromParcel(in);
        group_name = ParcelUtils.readFromParcel(in);
        push_key = ParcelUtils.readFromParcel(in);
        itemKey = ParcelUtils.readFromParcel(in);

    }


    @Override
    public byte[] encode() {
        // Gson serializes the inherited LinkMessage fields together with these six, so the
        // byte-array constructor can rebuild both halves from one payload.
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the inherited fields first so the layout matches the super(in) call at the start
        // of the Parcel constructor.
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, group_type);
        ParcelUtils.writeToParcel(dest, key);
        ParcelUtils.writeToParcel(dest, group_name);
        ParcelUtils.writeToParcel(dest, push_key);
        ParcelUtils.writeToParcel(dest, itemKey);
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

    public void setPush_key(String push_key) {
        this.push_key = push_key;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public static final Parcelable.Creator<KeyWithOneUserIdMessage> CREATOR = new Parcelable.Creator<KeyWithOneUserIdMessage>() {
        @Override
        public KeyWithOneUserIdMessage createFromParcel(Parcel source) {
            return new KeyWithOneUserIdMessage(source);
        }

        @Override
        public KeyWithOneUserIdMessage[] newArray(int size) {
            return new KeyWithOneUserIdMessage[size];
        }
    };
}
