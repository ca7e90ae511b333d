/*
 * Holds a group invitation: an id and name, a list of invitees, a group type, positions, an epoch
 * and a team id. It also renders these as the tip line shown in chat. Bytes travel as UTF-8 JSON
 * through Gson, and encode writes back the same shape the byte constructor reads. The Parcel
 * constructor and writeToParcel depend on one shared field order. getShowText resolves each id to
 * a display name, using the current user's own nickname for a matching id and otherwise a
 * remark-name lookup.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.formatter.PunctuationRules;
import com.rallenia.obteto.formatter.PunctuationType;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.OtherMember;
import com.rallenia.obteto.local.utils.IMUtils;
import com.rallenia.obteto.news.util.Util;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

import utils.UserInfoServiceManager;

@MessageTag(value = "ZL:GroupInvitation", flag = 1)
public class GroupInvitationMessage extends MessageContentWrapper {

    private String name;
    private String id;
    @SerializedName("group_type")
    private Integer groupType;
    private List<OtherMember> Invitees;
    private String[] user_pos;
    private Integer epoch_id;
    @SerializedName("team_id")
    private String teamId;

    public GroupInvitationMessage() {
    }

    public GroupInvitationMessage(byte[] data) {
        // Gson builds a temporary instance from the JSON, and its fields are copied over one by
        // one. A null result, as Gson returns for empty input, leaves every field null.
        GroupInvitationMessage groupInvitationMessage = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), GroupInvitationMessage.class);
        if (groupInvitationMessage != null) {
            this.name = groupInvitationMessage.name;
            this.id = groupInvitationMessage.id;
            this.groupType = groupInvitationMessage.groupType;
            this.Invitees = groupInvitationMessage.Invitees;
            this.user_pos = groupInvitationMessage.user_pos;
            this.epoch_id = groupInvitationMessage.epoch_id;
            this.teamId = groupInvitationMessage.teamId;
        }
    }

    public GroupInvitationMessage(Parcel in) {
        name = ParcelUtils.readFromParcel(in);
        id = ParcelUtils.readFromParcel(in);
        // Values are read in the same order and with the same presence flags as writeToParcel.
        groupType = ParcelUtils.readIntFromParcel(in);
        Invitees = ParcelUtils.readListFromParcel(in, OtherMember.class);
        // user_pos is written with writeStringArray, so createStringArray restores it, null
        // included.
        user_pos = in.createStringArray();
        epoch_id = ParcelUtils.readIntFromParcel(in);
        teamId = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<GroupInvitationMessage> CREATOR = new Parcelable.Creator<GroupInvitationMessage>() {
        @Override
        public GroupInvitationMessage createFromParcel(Parcel in) {
            return new GroupInvitationMessage(in);
        }

        @Override
        public GroupInvitationMessage[] newArray(int size) {
            return new GroupInvitationMessage[size];
        }
    };

    public String getTeamId() {
        return teamId;
    }


    /**
     * Invitees 中是否包括了该用户
     */
    public boolean isInvitee(String userId) {
        // Compares ids ignoring case and returns true on the first match, and false otherwise,
        // including for an empty list. The invitee list and every invitee id must be non-null.
        boolean meInvitiee = false;

        for (int i = 0; i < getInvitees().size(); i++) {
            if (getInvitees().get(i).getId().equalsIgnoreCase(userId)){
              return true;
            }
        }

        return meInvitiee;
    }
    

    /**
     * Gson serializes this object's fields under the same keys the byte constructor reads,
     * group_type and team_id included.
     */
    @Override
    public byte[] encode() {
        return ((GsonUtils.getINSTANCE().getGson().toJson(this)).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, groupType);
        ParcelUtils.writeListToParcel(dest, Invitees);
        dest.writeStringArray(user_pos);
        ParcelUtils.writeToParcel(dest, epoch_id);
        ParcelUtils.writeToParcel(dest, teamId);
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

    /**
     * Joins invitee names with the enumeration punctuation between them and none after the last,
     * so [A, B, C] becomes "A,B,C" when that punctuation is a comma. addName stays empty when id
     * is null.
     */
    public String getShowText(String currentUserId) {
        StringBuilder names = new StringBuilder();

        String name;
        for (int i = 0; i < getInvitees().size(); i++) {
            OtherMember invitee = getInvitees().get(i);
            String id = invitee.getId();
            if (id.equalsIgnoreCase(currentUserId)) {
                name = UserInfoServiceManager.INSTANCE.getNickName();
            } else {
                name = IMUtils.INSTANCE.getRemarkNameById(id, invitee.getName());
            }

            if (i == getInvitees().size() -1) {
                names.append(name);
            } else {
                names.append(name).append(PunctuationRules.INSTANCE.getPunctuation(PunctuationType.ENUMERATION, ""));
            }
        }

        String addName = "";
        if ( getId() != null) {
            if (getId().equalsIgnoreCase(currentUserId)) {
                addName = UserInfoServiceManager.INSTANCE.getNickName();
            } else {
                addName = IMUtils.INSTANCE.getRemarkNameById(getId(), getName());
            }
        }

        // groupType is unboxed here, so it must be non-null. The value 2 selects the template that
        // takes the names first, and any other value selects the one that takes addName first.
        if ( groupType.intValue() == 2) {
            return String.format(Util.f(R.string.other_come_here_at_someone_invitation), new Object[]{names, addName});
        }

        return String.format(Util.f(R.string.message_chat_group_tips_invited), new Object[]{addName, names});
    }


}
