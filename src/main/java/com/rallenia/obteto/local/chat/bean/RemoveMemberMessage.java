/*
 * Chat message content for a group member-removal event, carrying the operator's id and name, the
 * list of removed members, three more strings and a string array. It travels two ways. encode
 * turns the whole object into UTF-8 JSON, which the byte[] constructor parses back field by field.
 * writeToParcel and CREATOR move it through a Parcel whose read order must match the write order.
 * The display helpers resolve each person to an IMUtils remark name, and pick one of two
 * string-resource templates depending on whether the viewer is the operator.
 */
package com.rallenia.obteto.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.md.imlib.MessageTag;
import com.rallenia.obteto.R;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.local.utils.IMUtils;
import com.rallenia.obteto.news.util.Util;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@MessageTag(value = "ZL:RemoveMember", flag = 1)
public class RemoveMemberMessage extends MessageContentWrapper {

    public RemoveMemberMessage() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value. The list is created before readList because readList fills a list that
     * already exists.
     */
    public RemoveMemberMessage(Parcel parcel) {
        operatorName = parcel.readString();
        operatorId = parcel.readString();
        removeMembers = new ArrayList<>();
        parcel.readList(removeMembers, RemoveMember.class.getClassLoader());
        msg_id = parcel.readString();
        user_pos = parcel.createStringArray();
        key = parcel.readString();
    }

    public RemoveMemberMessage(byte[] data) {
        // Parses into a throwaway instance and copies its fields across; if the parse yields null,
        // every field here stays null.
        RemoveMemberMessage message = GsonUtils.getINSTANCE().fromJson(new String(data, StandardCharsets.UTF_8), RemoveMemberMessage.class);
        if (message != null) {
            operatorName = message.operatorName;
            operatorId = message.operatorId;
            removeMembers = message.removeMembers;
            msg_id = message.msg_id;
            user_pos = message.user_pos;
            key = message.key;
        }
    }

    /**
     * True when id is the operator or any removed member. TextUtils.equals counts two nulls as
     * equal, so a null id matches when operatorId is null.
     */
    public boolean containsId(String id) {
        if (TextUtils.equals(operatorId, id)) {
            return true;
        }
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
     * Joins each removed member's remark name with the separator 、, so members A, B and C give
     * "A、B、C". A null or empty list gives an empty string.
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

    public String getKey() {
        return key;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public List<RemoveMember> getRemoveMembers() {
        return removeMembers;
    }

    /**
     * The operator sees the names of who they removed; everyone else sees the operator's name.
     * A message with no operator id is shown as if someone else removed members.
     */
    public String getShowText(String userID) {
        String tip;
        // Compared without regard to case; a null userID never matches, so it falls to the second
        // template.
        if (getOperatorId() != null && getOperatorId().equalsIgnoreCase(userID)) {
            tip = String.format(Util.f(R.string.message_chat_group_tips_removesomeone), getExecuteeName());
        } else {
            tip = String.format(Util.f(R.string.message_chat_group_tips_removed), IMUtils.INSTANCE.getRemarkNameById(getOperatorId(), getOperatorName()));
        }
        return tip;
    }

    public String[] getUser_pos() {
        return user_pos;
    }

    /**
     * Linear scan of removeMembers by executee id, stopping at the first match; a null list gives
     * false.
     */
    public boolean removeMemberContainsId(String id) {
        if (removeMembers == null) return false;
        for (int i = 0; i < removeMembers.size(); i++) {
            if (TextUtils.equals(removeMembers.get(i).getExecuteeId(), id)) {
                return true;
            }
        }
        return false;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setRemoveMembers(List<RemoveMember> removeMembers) {
        this.removeMembers = removeMembers;
    }

    public void setUser_pos(String[] user_pos) {
        this.user_pos = user_pos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorName);
        dest.writeString(operatorId);
        dest.writeList(removeMembers);
        dest.writeString(msg_id);
        dest.writeStringArray(user_pos);
        dest.writeString(key);
    }

    public static final Parcelable.Creator<RemoveMemberMessage> CREATOR = new Parcelable.Creator<RemoveMemberMessage>() {

        @Override
        public RemoveMemberMessage createFromParcel(Parcel source) {
            return new RemoveMemberMessage(source);
        }

        @Override
        public RemoveMemberMessage[] newArray(int size) {
            return new RemoveMemberMessage[size];
        }
    };

    private String operatorName;
    private String operatorId;
    private List<RemoveMember> removeMembers;
    private String msg_id;
    private String[] user_pos;
    private String key;
}
