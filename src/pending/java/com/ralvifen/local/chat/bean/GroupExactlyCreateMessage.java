/*
 * Holds a group-creation notice: the creator's id and name, the group type and the invitee list,
 * registered under "ZL:GroupExactlyCreate". The message has two encoded forms. One is a Parcel,
 * written by writeToParcel and read back in the same order by the Parcel constructor. The other is
 * JSON bytes, produced by encode and parsed by the byte[] constructor. getShowText builds the chat
 * line from the creator's display name and the invitee names that getOtherName joins. An id
 * matching the caller's key, ignoring case, shows the user's own display name.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralvifen.common.YacBaseApplication;
import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;
import com.rallenia.obteto.R;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConversationRules;

import utils.UserInfoServiceManager;

@MessageTag(value = "ZL:GroupExactlyCreate", flag = 1)
public class GroupExactlyCreateMessage extends MessageContentWrapper {

    public String name;
    public String id;
    /**
     * groupType is a primitive int, so JSON without "group_type" decodes to 0.
     */
    @SerializedName("group_type")
    public int groupType;
    /**
     * There is no SerializedName here, so the JSON key is the field name "Invitees". JSON without
     * that key leaves the list null.
     */
    public List<OtherMember> Invitees;

    // Joins the invitees' display names; the current user is shown with their own name.
    private String getOtherName(String publickey) {
        StringBuilder sb = new StringBuilder();
        // The loop tests for null on each pass, so a null list yields an empty string.
        for (int i = 0; getInvitees() != null && i < getInvitees().size(); i++) {
            OtherMember bean = getInvitees().get(i);
            // For example, with invitees "a1" and "b2" and the key "A1", the first name is the
            // user's own display name and the second comes from getDisplayName.
            String content = bean.getId().equalsIgnoreCase(publickey) ? UserInfoServiceManager.INSTANCE.getSelfDisplayName() : ConversationRules.chatTypeCheck.getDisplayName(bean.getId(), bean.getName());
            sb.append(content).append("、");
        }
        if (sb.length() > 0) {
            // This removes the single trailing "、" separator, so "X、Y、" becomes "X、Y".
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    public String getShowText(String selfKey,String conversationId) {
        // A conversation that counts as a group returns the fixed created text right away and
        // never reads the invitees or the creator.
        if (ConversationRules.chatTypeCheck.isGroup(conversationId, Conversation.ConversationType.GROUP)) {
            return YacBaseApplication.context.getString(R.string.message_chat_actgroup_tips_created);
        }
        // Names are built before the id check; a null Invitees yields an empty name list.
        String othName = getOtherName(selfKey);
        if (TextUtils.isEmpty(getId())) {
            return "";
        }
        String userName = getId().equalsIgnoreCase(selfKey) ? UserInfoServiceManager.INSTANCE.getSelfDisplayName() : ConversationRules.chatTypeCheck.getDisplayName(getId(), getName());
        // The string resource gets the creator's name first and the joined invitee names second.
        return String.format(YacBaseApplication.context.getString(R.string.message_chat_group_tips_invited), userName, othName);
    }

    public GroupExactlyCreateMessage() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, name);
        ParcelUtils.writeToParcel(parcel, id);
        ParcelUtils.writeToParcel(parcel, groupType);
        // The list is written last, and the Parcel constructor reads it last.
        ParcelUtils.writeListToParcel(parcel, Invitees);
    }

    public GroupExactlyCreateMessage(Parcel in) {
        this.name = ParcelUtils.readFromParcel(in);
        this.id = ParcelUtils.readFromParcel(in);
        // The int written for groupType is read back with the int reader.
        this.groupType = ParcelUtils.readIntFromParcel(in);
        // Invitees is always null at this point in a new object, so a fresh list is always created
        // for the parcelled entries.
        if (Invitees == null) {
            Invitees = new ArrayList<>();
        }
        List<OtherMember> list = ParcelUtils.readListFromParcel(in, OtherMember.class);
        // A null list read leaves Invitees as an empty list. After a Parcel read the field is
        // therefore never null, while after a JSON read it can be.
        if (list != null) {
            Invitees.addAll(list);
        }
    }

    public static final Parcelable.Creator<GroupExactlyCreateMessage> CREATOR = new Parcelable.Creator<GroupExactlyCreateMessage>() {
        @Override
        public GroupExactlyCreateMessage createFromParcel(Parcel source) {
            return new GroupExactlyCreateMessage(source);
        }

        @Override
        public GroupExactlyCreateMessage[] newArray(int size) {
            return new GroupExactlyCreateMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public GroupExactlyCreateMessage(byte[] bytes) {
        GroupExactlyCreateMessage message = GsonUtils.getInstance().fromJson(new String(bytes, StandardCharsets.UTF_8), GroupExactlyCreateMessage.class);
        if (message != null) {
            this.name = message.name;
            this.id = message.id;
            this.groupType = message.groupType;
            // This copies the list reference from the temporary parsed object, so the field keeps
            // that object's list, which may be null.
            this.Invitees = message.Invitees;
        }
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
     * The primitive field is boxed on return.
     */
    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public List<OtherMember> getInvitees() {
        return Invitees;
    }

    public void setInvitees(List<OtherMember> invitees) {
        this.Invitees = invitees;
    }
}
