/*
 * Chat message content that carries only a list of removed members, with no operator, and is
 * marked as an INotShow type. The byte[] constructor reads back the JSON from encode, copying just
 * the member list, while the Parcel path goes through the ParcelUtils list helpers. Name joining
 * and id lookup work like RemoveMemberMessage's but look only at the removed members.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.local.unity.bean.INotShow;
import com.rallenia.obteto.local.utils.IMUtils;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@MessageTag(value = "ZL:RemoveMemberStatus", flag = 16)
public class RemoveMemberStatusMessage extends MessageContentWrapper implements INotShow {

    public RemoveMemberStatusMessage() {
    }

    /**
     * Starts from an empty list and adds what ParcelUtils returns only when that is non-null.
     * After unparcelling, removeMembers is therefore never null, even if it was null when written.
     */
    public RemoveMemberStatusMessage(Parcel parcel) {
        removeMembers = new ArrayList<>();
        List<RemoveMember> list = ParcelUtils.readListFromParcel(parcel, RemoveMember.class);
        if (list != null) {
            removeMembers.addAll(list);
        }
    }

    public RemoveMemberStatusMessage(byte[] data) {
        // If the JSON parses to null, removeMembers stays null; getExecuteeName and
        // removeMemberContainsId both guard against that.
        RemoveMemberStatusMessage message = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), RemoveMemberStatusMessage.class);
        if (message != null) {
            removeMembers = message.removeMembers;
        }
    }

    /**
     * Unlike RemoveMemberMessage.containsId there is no operator to match, so this is the member
     * scan alone.
     */
    public boolean containsId(String id) {
        return removeMemberContainsId(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getINSTANCE().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Joins remark names with 、, so two members X and Y give "X、Y"; a null or empty list gives "".
     */
    public String getExecuteeName() {
        if (removeMembers == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < removeMembers.size(); i++) {
            if (i != 0) {
                sb.append("、");
            }
            RemoveMember member = removeMembers.get(i);
            sb.append(IMUtils.INSTANCE.getRemarkNameById(member.getExecuteeId(), member.getExecuteeName()));
        }
        return sb.toString();
    }

    public List<RemoveMember> getRemoveMembers() {
        return removeMembers;
    }

    public boolean removeMemberContainsId(String id) {
        if (removeMembers == null) return false;
        for (int i = 0; i < removeMembers.size(); i++) {
            if (TextUtils.equals(removeMembers.get(i).getExecuteeId(), id)) {
                return true;
            }
        }
        return false;
    }

    public void setRemoveMembers(List<RemoveMember> removeMembers) {
        this.removeMembers = removeMembers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeListToParcel(dest, removeMembers);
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

    private List<RemoveMember> removeMembers;
}
