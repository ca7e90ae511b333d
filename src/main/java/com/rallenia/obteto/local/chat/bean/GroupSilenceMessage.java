/*
 * Carries a group mute event as chat message content: group type, group id, an action string and a
 * time value. All four fields have fixed JSON keys through SerializedName. They are encoded to
 * UTF-8 JSON with the shared Gson instance, decoded by the byte[] constructor, and moved through
 * Android Parcels in one fixed order. getShowText formats only the time into a "muted" text
 * template.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.R;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.common.utils.TimeUtils;
import com.rallenia.obteto.local.unity.bean.INotShow;
import com.rallenia.obteto.news.util.Util;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "ZL:GroupSilence", flag = 1)
public class GroupSilenceMessage extends MessageContentWrapper implements INotShow {
    /**
     * Explicit SerializedName keys pin the wire names, so renaming a Java field does not change
     * the JSON.
     */
    @SerializedName("group_type")
    private String groupType;
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("action")
    private String action;
    @SerializedName("time")
    private long time;

    /**
     * Parses into a temporary instance and copies the four fields; a null parse result leaves the
     * strings null and time 0.
     */
    public GroupSilenceMessage(byte[] data){
        String jsonString = new String(data, StandardCharsets.UTF_8);
        GroupSilenceMessage groupSilenceMessage = GsonUtils.getINSTANCE().fromJson(jsonString, GroupSilenceMessage.class);
        if (groupSilenceMessage == null) return;
        this.groupType = groupSilenceMessage.groupType;
        this.groupId = groupSilenceMessage.groupId;
        this.action = groupSilenceMessage.action;
        this.time = groupSilenceMessage.time;
    }

    public GroupSilenceMessage(){}

    /**
     * Reads groupType, groupId, action, then time as a long; writeToParcel writes the same
     * sequence, with time as a long.
     */
    public GroupSilenceMessage(Parcel parcel){
        groupType = ParcelUtils.readFromParcel(parcel);
        groupId = ParcelUtils.readFromParcel(parcel);
        action = ParcelUtils.readFromParcel(parcel);
        time = ParcelUtils.readLongFromParcel(parcel);
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public byte[] encode() {
        // Output keys are the SerializedName values: "group_type", "group_id", "action", "time".
        String jsonString = GsonUtils.getINSTANCE().getGson().toJson(this);
        return jsonString.getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<GroupSilenceMessage> CREATOR = new Parcelable.Creator<GroupSilenceMessage>() {
        @Override
        public GroupSilenceMessage createFromParcel(Parcel in) {
            return new GroupSilenceMessage(in);
        }

        @Override
        public GroupSilenceMessage[] newArray(int size) {
            return new GroupSilenceMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, groupType);
        ParcelUtils.writeToParcel(parcel, groupId);
        ParcelUtils.writeToParcel(parcel, action);
        ParcelUtils.writeToParcel(parcel, time);
    }

    /**
     * Formats time with TimeUtils using a year-month-day pattern and inserts it into the muted
     * template. Action, group id and group type are not consulted, so every value of those fields
     * gives the same text.
     */
    public String getShowText() {
        return String.format(Util.f(R.string.message_chat_group_bottom_muted), TimeUtils.INSTANCE.long2Str(time, "yyyy-MM-dd"));
    }
}
