/*
 * LinkMessage subclass that adds eight string fields, among them user and space-owner ids, a group
 * name and type, and several keys. It moves them both as JSON and through a Parcel, and each path
 * builds on the parent. The Parcel constructor and writeToParcel handle the parent's fields first,
 * then the eight strings in one fixed order. The byte[] constructor lets LinkMessage parse the
 * data, then parses the same JSON again to fill this class's fields. encode overrides the parent
 * with Gson output of the whole object, which is what that second parse reads back.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:UserSpaceAddNote", flag = 1)
public class UserSpaceAddNoteMessage extends LinkMessage {

    public UserSpaceAddNoteMessage() {
    }

    /**
     * super(parcel) must run first because writeToParcel writes the parent's fields before these.
     * The eight reads then follow writeToParcel's order exactly; for example, key is third, after
     * userid and group_type.
     */
    public UserSpaceAddNoteMessage(Parcel parcel) {
        super(parcel);
        userid = ParcelUtils.readFromParcel(parcel);
        group_type = ParcelUtils.readFromParcel(parcel);
        key = ParcelUtils.readFromParcel(parcel);
        group_name = ParcelUtils.readFromParcel(parcel);
        push_key = ParcelUtils.readFromParcel(parcel);
        ownnerContentKey = ParcelUtils.readFromParcel(parcel);
        otherContentKey = ParcelUtils.readFromParcel(parcel);
        space_ownner_uid = ParcelUtils.readFromParcel(parcel);
    }

    public UserSpaceAddNoteMessage(byte[] data) {
        super(data);
        // Second parse of the same bytes. LinkMessage has already taken its own fields, and this
        // copies only the subclass fields; a null result leaves them all null.
        UserSpaceAddNoteMessage message = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), UserSpaceAddNoteMessage.class);
        if (message != null) {
            userid = message.userid;
            group_type = message.group_type;
            key = message.key;
            group_name = message.group_name;
            push_key = message.push_key;
            ownnerContentKey = message.ownnerContentKey;
            otherContentKey = message.otherContentKey;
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
        // Parent fields go first to match super(parcel) in the Parcel constructor; the eight
        // strings follow in the order the constructor reads them.
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest, userid);
        ParcelUtils.writeToParcel(dest, group_type);
        ParcelUtils.writeToParcel(dest, key);
        ParcelUtils.writeToParcel(dest, group_name);
        ParcelUtils.writeToParcel(dest, push_key);
        ParcelUtils.writeToParcel(dest, ownnerContentKey);
        ParcelUtils.writeToParcel(dest, otherContentKey);
        ParcelUtils.writeToParcel(dest, space_ownner_uid);
    }

    public static final Parcelable.Creator<UserSpaceAddNoteMessage> CREATOR = new Parcelable.Creator<UserSpaceAddNoteMessage>() {

        @Override
        public UserSpaceAddNoteMessage createFromParcel(Parcel source) {
            return new UserSpaceAddNoteMessage(source);
        }

        @Override
        public UserSpaceAddNoteMessage[] newArray(int size) {
            return new UserSpaceAddNoteMessage[size];
        }
    };

    private String userid;
    private String group_type;
    private String key;
    private String group_name;
    private String push_key;
    private String ownnerContentKey;
    private String otherContentKey;
    private String space_ownner_uid;
}
