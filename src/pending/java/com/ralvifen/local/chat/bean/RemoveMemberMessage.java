/*
 * Reports that an operator removed one or more members from a group, and turns that into the line
 * of text shown in the chat. getShowText picks a resource string depending on whether the viewing
 * user is the operator, filling it with either the joined names from getExecuteeName or the
 * operator's display name. containsId and removeMemberContainsId let callers check whether a user
 * took part, as operator or as removed member. Fields move as UTF-8 JSON through encode and the
 * byte-array constructor, and through parcels using plain Parcel calls in a fixed order.
 */
package com.ralvifen.local.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralvifen.common.immars.MessageContentWrapper;
import com.ralvifen.xarc.xbase.utils.GsonUtils;
import com.rallenia.obteto.R;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConversationRules;
import unnamed.ResourceUtils;

@MessageTag(value = "ZL:RemoveMember", flag = MessageTag.ISPERSISTED)
public class RemoveMemberMessage extends MessageContentWrapper {
    public String operatorName;
    public String operatorId;
    /**
     * May be null after JSON parsing when the key is absent; every reader in this class checks for
     * null first.
     */
    public List<RemoveMember> removeMembers;
    public String msg_id;
    public String[] user_pos;
    public String key;

    public RemoveMemberMessage() {
    }

    public boolean containsId(String id) {
        // TextUtils.equals treats two nulls as equal, so a null id matches a message whose
        // operatorId is also null.
        if (TextUtils.equals(operatorId, id)) {
            return true;
        }
        return removeMemberContainsId(id);
    }

    @Override
    public byte[] encode() {
        return GsonUtils.getInstance().getGson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    public String getExecuteeName() {
        if (removeMembers == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Names are joined with the ideographic comma, none before the first: display names A and
        // B yield "A、B", a single member yields just its name, and an empty list an empty string.
        for (int i = 0; i < removeMembers.size(); i++) {
            if(i!=0){
                builder.append("、");
            }
            RemoveMember member = removeMembers.get(i);
            builder.append(ConversationRules.ChatTypeCheck.displayName(member.getExecuteeId(), member.getExecuteeName()));
        }

        return builder.toString();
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

    public String getShowText(String userId) {
        String showText;
        // A message with no operatorId is shown as if someone else removed members;
        // the comparison ignores case.
        if (getOperatorId() != null && getOperatorId().equalsIgnoreCase(userId)) {
            // Viewer removed others: the template is filled with the removed members' names.
            showText = String.format(ResourceUtils.getString(R.string.message_chat_group_tips_removesomeone), getExecuteeName());
        } else {
            // Otherwise only the operator's name goes into the template; the removed members are
            // not named.
            String name = ConversationRules.ChatTypeCheck.displayName(getOperatorId(), getOperatorName());
            showText = String.format(ResourceUtils.getString(R.string.message_chat_group_tips_removed), name);
        }
        return showText;
    }

    public String[] getUser_pos() {
        return user_pos;
    }

    public boolean removeMemberContainsId(String id) {
        if(removeMembers==null){
            return false;
        }
        for (int i = 0; i < removeMembers.size(); i++) {
            // Exact, case-sensitive comparison, unlike the case-insensitive operator check in
            // getShowText.
            if (TextUtils.equals(removeMembers.get(i).getExecuteeId(), id))
                return true;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing uses plain Parcel methods, matching the Parcel constructor;
        // the two encodings must stay compatible field by field.
        dest.writeString(operatorName);
        dest.writeString(operatorId);
        // Parcel.writeList records each RemoveMember with its class name, which readList resolves
        // with RemoveMember's class loader in the Parcel constructor.
        dest.writeList(removeMembers);
        dest.writeString(msg_id);
        dest.writeStringArray(this.user_pos);
        dest.writeString(key);
    }

    public RemoveMemberMessage(byte[] bytes) {
        RemoveMemberMessage message = (RemoveMemberMessage) GsonUtils.getInstance().fromJson(new String(bytes, StandardCharsets.UTF_8), RemoveMemberMessage.class);
        if (message != null) {
            this.operatorName = message.operatorName;
            this.operatorId = message.operatorId;
            this.removeMembers = message.removeMembers;
            this.msg_id = message.msg_id;
            this.user_pos = message.user_pos;
            this.key = message.key;
        }
    }

    public RemoveMemberMessage(Parcel dest) {
        this.operatorName = dest.readString();
        this.operatorId = dest.readString();
        // The list is created before readList fills it, so after a parcel round trip removeMembers
        // is a list, never null, and empty when none were read.
        removeMembers = new ArrayList<>();
        dest.readList(removeMembers, RemoveMember.class.getClassLoader());
        this.msg_id = dest.readString();
        // createStringArray pairs with writeStringArray above; the two must stay at the same
        // position.
        this.user_pos = dest.createStringArray();
        this.key = dest.readString();
    }

    public static final Parcelable.Creator<RemoveMemberMessage> CREATOR = new Parcelable.Creator<RemoveMemberMessage>() {
        @Override
        public RemoveMemberMessage createFromParcel(Parcel in) {
            return new RemoveMemberMessage(in);
        }

        @Override
        public RemoveMemberMessage[] newArray(int size) {
            return new RemoveMemberMessage[size];
        }
    };
}
