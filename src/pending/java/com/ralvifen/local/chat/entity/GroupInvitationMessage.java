/*
 * A persisted group-invitation message tagged "ZL:GroupInvitation". It holds the inviter's name
 * and id, a group type, the invitee list, a position array, an epoch id and a team id. Gson turns
 * the object into UTF-8 JSON and back, renaming groupType and teamId through @SerializedName. The
 * Parcel path writes the same seven values in declaration order. getShowText builds the display
 * sentence from the inviter and the invitees, and isInviteUser checks whether an id is among the
 * invitees.
 */
package com.ralvifen.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.bean.OtherMember;
import com.ralvifen.xarc.xbase.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConversationRules;
import unnamed.ResourceUtils;

import utils.UserInfoServiceManager;

/**
 * 群聊邀请消息
 */
@MessageTag(value = "ZL:GroupInvitation", flag = MessageTag.ISPERSISTED)
public class GroupInvitationMessage extends MessageContentWrapper {
    public String name;
    public String id;
    /**
     * Stored under the JSON key "group_type", not the field name.
     */
    @SerializedName("group_type")
    public Integer groupType;
    public List<OtherMember> Invitees;
    public String[] user_pos;
    public Integer epoch_id;
    @SerializedName("team_id")
    public String teamId;


    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The invitee list and each invitee's id must be non-null, because both are dereferenced
     * without checks. When teamId is empty, groupType must also be non-null, because comparing it
     * to 2 unboxes it.
     */
    public String getShowText(String currentId) {
        StringBuilder inviteeName = new StringBuilder();
        for (int i = 0; i < getInvitees().size(); i++) {
            OtherMember users = getInvitees().get(i);
            String name;
            // Ids compare case-insensitively. A match shows the current user's own name instead of
            // the name stored in the message.
            if (users.getId().equalsIgnoreCase(currentId)) {
                name = UserInfoServiceManager.instance.getCurrentUserName();
            } else {
                name = ConversationRules.ChatTypeCheck.formatName(users.getId(), users.getName());
            }
            // Names are joined with "、", and the last one gets no separator. For invitees A, B and
            // C the result is "A、B、C", with the current user's name put in place of any entry
            // whose id matches currentId.
            if (i == getInvitees().size() - 1) {
                inviteeName.append(name);
            } else {
                inviteeName.append(name).append("、");
            }
        }
        // Stays empty when the message has no inviter id.
        String inviter = "";
        if (getId() != null) {
            if (getId().equalsIgnoreCase(currentId)) {
                inviter = UserInfoServiceManager.instance.getCurrentUserName();
            } else {
                inviter = ConversationRules.ChatTypeCheck.formatName(getId(), getName());
            }

        }
        // A non-empty teamId picks its template before groupType is looked at. Without a teamId,
        // groupType 2 gets its own template. Both of these pass (invitees, inviter), while the
        // last template takes (inviter, invitees).
        if (!TextUtils.isEmpty(teamId)) {
            return String.format(ResourceUtils.getString(R.string.message_chat_group_tips_addfrombon), inviteeName, inviter);
        } else {
            if (groupType == 2) {
                return String.format(ResourceUtils.getString(R.string.other_come_here_at_someone_invitation), inviteeName, inviter);
            } else {
                return String.format(ResourceUtils.getString(R.string.message_chat_group_tips_invited), inviter, inviteeName);
            }
        }
    }

    /**
     * A linear scan comparing ids case-insensitively. An empty list gives false.
     */
    public boolean isInviteUser(String currentId) {
        for (int i = 0; i < getInvitees().size(); i++) {
            if (getInvitees().get(i).getId().equalsIgnoreCase(currentId)) {
                return true;
            }
        }
        return false;
    }

    public Integer getEpoch_id() {
        return epoch_id;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public String getId() {
        return id;
    }

    public List<OtherMember> getInvitees() {
        return Invitees;
    }

    public String getName() {
        return name;
    }

    public String getTeamId() {
        return teamId;
    }

    public String[] getUser_pos() {
        return user_pos;
    }

    public void setEpoch_id(Integer epoch_id) {
        this.epoch_id = epoch_id;
    }

    public void setGroupType(Integer group_type) {
        this.groupType = group_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitees(List<OtherMember> invitees) {
        Invitees = invitees;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setUser_pos(String[] user_pos) {
        this.user_pos = user_pos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.name);
        ParcelUtils.writeToParcel(dest, this.id);
        ParcelUtils.writeToParcel(dest, this.groupType);
        ParcelUtils.writeListToParcel(dest, this.Invitees);
        // user_pos goes through Parcel.writeStringArray and is read back with createStringArray.
        // That pair carries a null array as null.
        dest.writeStringArray(this.user_pos);
        ParcelUtils.writeToParcel(dest, this.epoch_id);
        ParcelUtils.writeToParcel(dest, this.teamId);
    }

    public GroupInvitationMessage() {
    }

    public GroupInvitationMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        // Copies all seven fields from the parsed bean. If the parse yields null, every field
        // stays null. No exception is caught here.
        GroupInvitationMessage bean = (GroupInvitationMessage) GsonUtils.getInstance().fromJson(jsonStr, GroupInvitationMessage.class);
        if (bean != null) {
            this.name = bean.name;
            this.id = bean.id;
            this.groupType = bean.groupType;
            this.Invitees = bean.Invitees;
            this.user_pos = bean.user_pos;
            this.epoch_id = bean.epoch_id;
            this.teamId = bean.teamId;
        }
    }

    public GroupInvitationMessage(Parcel in) {
        this.name = ParcelUtils.readFromParcel(in);
        this.id = ParcelUtils.readFromParcel(in);
        // Values are read in the same order and with the same presence flags as writeToParcel.
        this.groupType = ParcelUtils.readIntFromParcel(in);
        this.Invitees = ParcelUtils.readListFromParcel(in, OtherMember.class);
        this.user_pos = in.createStringArray();
        this.epoch_id = ParcelUtils.readIntFromParcel(in);
        this.teamId = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<GroupInvitationMessage> CREATOR = new Parcelable.Creator<GroupInvitationMessage>() {
        @Override
        public GroupInvitationMessage createFromParcel(Parcel source) {
            return new GroupInvitationMessage(source);
        }

        @Override
        public GroupInvitationMessage[] newArray(int size) {
            return new GroupInvitationMessage[size];
        }
    };
}
