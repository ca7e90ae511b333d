/*
 * LinkMessage subclass with the same eight string fields as the add-note message plus an item key,
 * registered under a different tag and flag. JSON and Parcel transport each build on the parent.
 * The byte[] constructor lets LinkMessage parse the data, then parses the same JSON again for the
 * nine fields here. The Parcel constructor reads the parent's part through super, then nine
 * strings in the order writeToParcel writes them. encode replaces the parent's encoding with Gson
 * output of the whole object, which that second parse reads back.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:UserSpaceUseWeatherItem", flag = 3)
public class UserSpaceUseWeatherItemMessage extends LinkMessage {

    public UserSpaceUseWeatherItemMessage() {
    }

    /**
     * Nine reads in writeToParcel's order. itemKey sits eighth, between otherContentKey and
     * space_ownner_uid, so a new field must go in at the same position on both sides.
     */
    public UserSpaceUseWeatherItemMessage(Parcel parcel) {
        super(parcel);
        userid = ParcelUtils.readFromParcel(parcel);
        group_type = ParcelUtils.readFromParcel(parcel);
        key = ParcelUtils.readFromParcel(parcel);
        group_name = ParcelUtils.readFromParcel(parcel);
        push_key = ParcelUtils.readFromParcel(parcel);
        ownnerContentKey = ParcelUtils.readFromParcel(parcel);
        otherContentKey = ParcelUtils.readFromParcel(parcel);
        itemKey = ParcelUtils.readFromParcel(parcel);
        space_ownner_uid = ParcelUtils.readFromParcel(parcel);
    }

    public UserSpaceUseWeatherItemMessage(byte[] data) {
        super(data);
        // Reparses the bytes already handed to super(data) and copies the nine subclass fields,
        // itemKey included. A null parse leaves them null, while the parent keeps whatever it
        // read.
        UserSpaceUseWeatherItemMessage message = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), UserSpaceUseWeatherItemMessage.class);
        if (message != null) {
            userid = message.userid;
            group_type = message.group_type;
            key = message.key;
            group_name = message.group_name;
            push_key = message.push_key;
            ownnerContentKey = message.ownnerContentKey;
            otherContentKey = message.otherContentKey;
            itemKey = message.itemKey;
            space_ownner_uid = message.space_ownner_uid;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_type() {
        return group_type;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getKey() {
        return key;
    }

    public String getOtherContentKey() {
        return otherContentKey;
    }

    public String getOwnnerContentKey() {
        return ownnerContentKey;
    }

    public String getPush_key() {
        return push_key;
    }

    public String getSpace_ownner_uid() {
        return space_ownner_uid;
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

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOtherContentKey(String otherContentKey) {
        this.otherContentKey = otherContentKey;
    }

    public void setOwnnerContentKey(String ownnerContentKey) {
        this.ownnerContentKey = ownnerContentKey;
    }

    public void setPush_key(String push_key) {
        this.push_key = push_key;
    }

    public void setSpace_ownner_uid(String space_ownner_uid) {
        this.space_ownner_uid = space_ownner_uid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor reads the parent's fields first, so write them first too.
        super.writeToParcel(dest, flags);
        // The nine strings follow in the exact order the Parcel constructor reads them, with
        // itemKey before space_ownner_uid.
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, group_type);
        ParcelUtils.writeToParcel(dest, key);
        ParcelUtils.writeToParcel(dest, group_name);
        ParcelUtils.writeToParcel(dest, push_key);
        ParcelUtils.writeToParcel(dest, ownnerContentKey);
        ParcelUtils.writeToParcel(dest, otherContentKey);
        ParcelUtils.writeToParcel(dest, itemKey);
        ParcelUtils.writeToParcel(dest, space_ownner_uid);
    }

    public static final Parcelable.Creator<UserSpaceUseWeatherItemMessage> CREATOR = new Parcelable.Creator<UserSpaceUseWeatherItemMessage>() {

        @Override
        public UserSpaceUseWeatherItemMessage createFromParcel(Parcel source) {
            return new UserSpaceUseWeatherItemMessage(source);
        }

        @Override
        public UserSpaceUseWeatherItemMessage[] newArray(int size) {
            return new UserSpaceUseWeatherItemMessage[size];
        }
    };

    private String userid;
    private String group_type;
    private String key;
    private String group_name;
    private String push_key;
    private String ownnerContentKey;
    private String otherContentKey;
    /**
     * The one field this class has beyond the add-note message's eight; both the JSON and the
     * Parcel paths carry it.
     */
    private String itemKey;
    private String space_ownner_uid;
}
