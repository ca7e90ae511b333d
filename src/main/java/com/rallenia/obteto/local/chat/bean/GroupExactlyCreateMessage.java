/*
 * Carries a group-creation event as chat message content: the creator's name and id, a numeric
 * group type and the list of invitees. The content travels in two forms. As UTF-8 JSON, encode
 * writes it with the shared Gson instance and the byte[] constructor reads it back. As an Android
 * Parcel, writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * getShowText turns the event into a display line that names the creator and the joined invitee
 * names, using the local user's nickname wherever an id matches the given user id.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.R;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.local.utils.IMUtils;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import utils.UserInfoServiceManager;

@MessageTag(value = "ZL:GroupExactlyCreate", flag = 1)
public class GroupExactlyCreateMessage extends MessageContentWrapper {
    private String name;
    private String id;
    @SerializedName("group_type")
    private int groupType;

    /**
     * Has no SerializedName, so its JSON key comes from the field name, capital letter included.
     */
    private List<OtherMember> Invitees;

    public GroupExactlyCreateMessage() {
    }

    /**
     * Parses into a temporary instance and copies its fields; if parsing yields null, this message
     * keeps its defaults (null strings and list, groupType 0).
     */
    public GroupExactlyCreateMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        GroupExactlyCreateMessage message = GsonUtils.getINSTANCE().fromJson(jsonStr, GroupExactlyCreateMessage.class);
        if(message == null) return;
        this.name = message.name;
        this.id = message.id;
        this.groupType = message.groupType;
        this.Invitees = message.Invitees;
    }

    /**
     * Reads name, id, groupType, then the invitee list, which is the exact order writeToParcel
     * writes them; any change must be made on both sides.
     */
    public GroupExactlyCreateMessage(Parcel parcel) {
        this.name = ParcelUtils.readFromParcel(parcel);
        this.id = ParcelUtils.readFromParcel(parcel);
        this.groupType = ParcelUtils.readIntFromParcel(parcel);
        // The field is always null at this point, so a new list is made for the parcelled entries.
        if (Invitees == null) {
            Invitees = new ArrayList<>();
        }
        List<OtherMember> list = ParcelUtils.readListFromParcel(parcel, OtherMember.class);
        if (list != null) {
            Invitees.addAll(list);
        }
    }

    public static final Parcelable.Creator<GroupExactlyCreateMessage> CREATOR = new Parcelable.Creator<GroupExactlyCreateMessage>() {
        @Override
        public GroupExactlyCreateMessage createFromParcel(Parcel in) {
            return new GroupExactlyCreateMessage(in);
        }

        @Override
        public GroupExactlyCreateMessage[] newArray(int size) {
            return new GroupExactlyCreateMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        // Serializes this whole object, so the JSON keys are the field names or their
        // SerializedName values, which the byte[] constructor expects.
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The Integer is unboxed into the int field, so a null argument cannot be stored.
     */
    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    /**
     * Boxes the primitive field, so the result is never null; a message that was never given a
     * type returns 0.
     */
    public Integer getGroupType() {
        return groupType;
    }

    public void setInvitees(List<OtherMember> invitees) {
        this.Invitees = invitees;
    }


    public List<OtherMember> getInvitees() {
        return Invitees;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, name);
        ParcelUtils.writeToParcel(parcel, id);
        ParcelUtils.writeToParcel(parcel, groupType);
        ParcelUtils.writeListToParcel(parcel, Invitees);
    }

    /**
     * Returns an empty string when the creator id is empty. Otherwise the creator is shown by the
     * local nickname if its id equals userId ignoring case (id "U1" with userId "u1" matches), and
     * otherwise by the remark name IMUtils gives for the id and carried name.
     */
    public String getShowText(String userId, String userName) {

        String otherName = getOtherName(userId);

        if (TextUtils.isEmpty(getId()))
            return "";

        String currentName;
        if (getId().equalsIgnoreCase(userId))
            currentName = UserInfoServiceManager.INSTANCE.getNickName();
        else
            currentName = IMUtils.INSTANCE.getRemarkNameById(getId(), getName());

        // The template takes two arguments, creator name first and the invitee list second.
        return String.format(YacBaseApplication.context.getString(R.string.message_chat_group_tips_invited), currentName, otherName);

    }

    /**
     * Resolves each invitee's display name with the same rule as the creator and appends it
     * followed by the separator "、". For invitees A and B this builds "A、B、", which becomes "A、B".
     */
    private String getOtherName(String userId) {
        StringBuilder otherNameStr = new StringBuilder();
        // Invitees is null when the payload had no invitee list; then no names are joined.
        for (int i = 0; getInvitees() != null && i < getInvitees().size(); i++) {
            OtherMember otherMember = getInvitees().get(i);
            String splicing = "";
            if (otherMember.getId().equalsIgnoreCase(userId)) {
                splicing = UserInfoServiceManager.INSTANCE.getNickName();
            } else {
                splicing = IMUtils.INSTANCE.getRemarkNameById(otherMember.getId(), otherMember.getName());
            }
            otherNameStr.append(splicing).append("、");
        }
        // The separator is a single character, so deleting one character strips exactly the
        // trailing "、"; with no invitees the builder is empty and nothing is deleted.
        if (otherNameStr.length() > 0)
            otherNameStr.delete(otherNameStr.length() - 1, otherNameStr.length());
        return otherNameStr.toString();
    }

}
