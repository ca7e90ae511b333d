/*
 * Carries a list of RemoveMember entries as a tagged message body. It is turned into UTF-8 JSON
 * through Gson for sending, rebuilt from such bytes, and moved across a Parcel. The byte-array and
 * Parcel constructors fill removeMembers, which containsId, removeMemberContainsId and
 * getExecuteeName then read. Those readers treat a null list as having no members.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.local.unity.bean.INotShow;
import com.ralvifen.xarc.xbase.utils.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConversationRules;

@MessageTag(value = "ZL:RemoveMemberStatus", flag = 16)
public class RemoveMemberStatusMessage extends MessageContentWrapper implements INotShow {

    /**
     * Null after the no-argument constructor, or when JSON decoding yields null. The Parcel
     * constructor always leaves it non-null, and empty when nothing was read.
     */
    public List<RemoveMember> removeMembers;

    public RemoveMemberStatusMessage() {
    }

    public boolean containsId(String id) {
        return removeMemberContainsId(id);
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Joins each member's name, as formatted by ConversationRules from its executee id and name,
     * with "、" between entries. Two members give "A、B", one gives just "A", and a null or empty
     * list gives an empty string.
     */
    public String getExecuteeName() {
        StringBuilder builder = new StringBuilder();
        if (removeMembers == null) return builder.toString();
        for (int i = 0; i < removeMembers.size(); i++) {
            if (i != 0) {
                builder.append("、");
            }
            RemoveMember removeMember = removeMembers.get(i);
            builder.append(ConversationRules.instance.formatMemberName(removeMember.getExecuteeId(), removeMember.getExecuteeName()));
        }
        return builder.toString();
    }

    public List<RemoveMember> getRemoveMembers() {
        return removeMembers;
    }

    /**
     * Linear scan using TextUtils.equals, so a null id matches a member whose executee id is also
     * null.
     */
    public boolean removeMemberContainsId(String id) {
        if (this.removeMembers == null) return false;
        for (int i = 0; i < removeMembers.size(); i++) {
            if (TextUtils.equals(removeMembers.get(i).getExecuteeId(), id)) return true;
        }

        return false;
    }

    public void setRemoveMembers(List<RemoveMember> removeMembers) {
        this.removeMembers = removeMembers;
    }

    public static final Parcelable.Creator<RemoveMemberStatusMessage> CREATOR = new Parcelable.Creator<RemoveMemberStatusMessage>() {
        @Override
        public RemoveMemberStatusMessage createFromParcel(Parcel source) {
            return new RemoveMemberStatusMessage(source);
        }

        @Override
        public RemoveMemberStatusMessage[] newArray(int size) {
            return new RemoveMemberStatusMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeListToParcel(dest, removeMembers);
    }

    /**
     * Decodes the bytes as UTF-8 JSON and copies only removeMembers from the parsed object; when
     * parsing returns null the list stays null.
     */
    public RemoveMemberStatusMessage(byte[] data) {
        String localData = new String(data, StandardCharsets.UTF_8);
        RemoveMemberStatusMessage message = GsonUtils.getInstance().fromJson(localData, RemoveMemberStatusMessage.class);
        if (message != null) {
            removeMembers = message.removeMembers;
        }
    }

    public RemoveMemberStatusMessage(Parcel in) {
        removeMembers = new ArrayList<>();
        List<RemoveMember> list = ParcelUtils.readListFromParcel(in, RemoveMember.class);
        if (list != null) {
            removeMembers.addAll(list);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
