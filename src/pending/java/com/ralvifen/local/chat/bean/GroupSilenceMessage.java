/*
 * Carries a group mute event as Gson JSON. Its keys come from the SerializedName annotations:
 * group_type, group_id, action and time. encode and the byte[] constructor convert between that
 * JSON and the four fields. The Parcel pair uses the order groupType, groupId, action, time.
 * getShowText builds the visible text from the time alone, formatted as a yyyy-MM-dd date inside a
 * localized mute prompt. The class also implements INotShow.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.common.utils.TimeUtils;
import com.ralvifen.local.unity.bean.INotShow;
import com.ralvifen.xarc.xbase.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;
import com.rallenia.obteto.R;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import unnamed.ResourceUtils;

/**
 * @Description: 群禁言
 */
@MessageTag(value = "ZL:GroupSilence", flag = MessageTag.ISPERSISTED)
public class GroupSilenceMessage extends MessageContentWrapper implements INotShow {


    /**
     * SerializedName ties the Java field to the snake_case JSON key. The field can be renamed
     * without changing the wire format, but editing the annotation string changes it.
     */
    @SerializedName("group_type")
    public String groupType; // 群类型
    @SerializedName("group_id")
    public String groupId; // 群id
    @SerializedName("action")
    public String action;
    /**
     * If time is missing from the JSON it stays 0, and getShowText then formats that 0 as the
     * date.
     */
    @SerializedName("time")
    public long time;

    public GroupSilenceMessage() {
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }


    public String getAction() {
        return action;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupType() {
        return groupType;
    }

    public long getTime() {
        return time;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeToParcel(dest, groupType);
        ParcelUtils.writeToParcel(dest, groupId);
        ParcelUtils.writeToParcel(dest, action);
        // time is written as a long, so the Parcel constructor must use readLongFromParcel rather
        // than the int variant.
        ParcelUtils.writeToParcel(dest, time);
    }

    public GroupSilenceMessage(byte[] data) {

        String json = new String(data, StandardCharsets.UTF_8);

        // When parsing yields null, no fields are copied: strings stay null and time stays 0.
        GroupSilenceMessage base = GsonUtils.getInstance().fromJson(json, GroupSilenceMessage.class);

        if (base != null) {
            this.groupType = base.groupType;
            this.groupId = base.groupId;
            this.action = base.action;
            this.time = base.time;
        }
    }

    public GroupSilenceMessage(Parcel in) {

        // Reads follow the write order exactly; any change to one side must be made on the other.
        this.groupType = ParcelUtils.readFromParcel(in);
        this.groupId = ParcelUtils.readFromParcel(in);
        this.action = ParcelUtils.readFromParcel(in);
        this.time = ParcelUtils.readLongFromParcel(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the message from a Parcel through this CREATOR, which delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<GroupSilenceMessage> CREATOR = new Parcelable.Creator<GroupSilenceMessage>() {
        @Override
        public GroupSilenceMessage createFromParcel(Parcel source) {
            return new GroupSilenceMessage(source);
        }

        @Override
        public GroupSilenceMessage[] newArray(int size) {
            return new GroupSilenceMessage[size];
        }
    };

    /**
     * Uses only time; action, groupId and groupType do not reach the text, so every action yields
     * the same prompt with a date. For example, a time whose date is 2020-01-31 fills the
     * template's single placeholder as "2020-01-31".
     */
    public String getShowText() {
        String actionEvent = String.format(ResourceUtils.getString(R.string.message_chat_group_bottom_muted), TimeUtils.INSTANCE.long2Str(time, "yyyy-MM-dd"));

        return actionEvent;
    }
}
