/*
 * Holds one entry of a conversation list: either a single conversation or a tag that groups
 * conversations. Gson fills it from JSON through the @SerializedName keys, and it moves between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so any field that is added, removed or reordered must change both
 * methods together. The unread counters feed hasUnreadNewMessage and hasBlockedNewMessage.
 * ConversationType pairs each numeric conversation code with its string form.
 */
package com.rallenia.obteto.local.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.md.imlib.model.Conversation;

@Keep
public class ImConversationsTagBean implements Parcelable {

    @SerializedName("conversation_id")
    private String conversationId;

    @SerializedName("conversation_name")
    private String conversationName;

    @SerializedName("conversation_type")
    private String conversationType;
    @SerializedName("last_user_nickname")
    private String lastUserNickname;
    private String cover;

    /**
     * transient keeps Gson from reading or writing this field. It is set only by setConversation
     * or restored from a Parcel, because writeToParcel still writes it explicitly.
     */
    private transient Conversation conversation;
    private String showStatusText;

    private int quited;

    private boolean isTag;

    private int allUnreadTagMessageCount;
    private int unreadTagMessageCount;
    private int conversationCountInTag;

    @SerializedName("relationship")
    private String relationship = "1";

    @SerializedName("buz_id")
    private String buzId;

    private long totalTime;

    /**
     * A mismatch in order here shifts every later read, so the sequence must stay identical to
     * writeToParcel: five strings, the Conversation, totalTime, quited, showStatusText, the isTag
     * byte, the three counters, then relationship and buzId.
     */
    public ImConversationsTagBean(Parcel in) {
        conversationId = in.readString();
        conversationName = in.readString();
        conversationType = in.readString();
        lastUserNickname = in.readString();
        cover = in.readString();
        // Passing Conversation's class loader lets Parcel locate the nested type's CREATOR. A
        // conversation that was null when written reads back as null.
        conversation = in.readParcelable(Conversation.class.getClassLoader());
        totalTime = in.readLong();
        quited = in.readInt();
        showStatusText = in.readString();
        // isTag travels as one byte, written as 1 or 0; any non-zero byte reads back as true.
        isTag = in.readByte() != 0;
        conversationCountInTag=in.readInt();
        unreadTagMessageCount = in.readInt();
        allUnreadTagMessageCount = in.readInt();
        relationship = in.readString();
        buzId = in.readString();
    }

    public ImConversationsTagBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationId);
        dest.writeString(conversationName);
        dest.writeString(conversationType);
        dest.writeString(lastUserNickname);
        dest.writeString(cover);
        // flags is passed through so the nested Conversation is written under the same flags as
        // this object.
        dest.writeParcelable(conversation, flags);
        dest.writeLong(totalTime);
        dest.writeInt(quited);
        dest.writeString(showStatusText);
        dest.writeByte((byte) (isTag ? 1 : 0));
        dest.writeInt(conversationCountInTag);
        dest.writeInt(unreadTagMessageCount);
        dest.writeInt(allUnreadTagMessageCount);
        dest.writeString(relationship);
        dest.writeString(buzId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<ImConversationsTagBean> CREATOR = new Creator<ImConversationsTagBean>() {
        @Override
        public ImConversationsTagBean createFromParcel(Parcel in) {
            return new ImConversationsTagBean(in);
        }

        @Override
        public ImConversationsTagBean[] newArray(int size) {
            return new ImConversationsTagBean[size];
        }
    };

    public int getAllUnreadTagMessageCount() {
        return allUnreadTagMessageCount;
    }

    public int getConversationCountInTag() {
        return conversationCountInTag;
    }
    public String getBuzId() {
        return buzId;
    }
    public Conversation getConversation() {
        return conversation;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getConversationName() {
        return conversationName;
    }

    public String getConversationType() {
        return conversationType;
    }

    public String getCover() {
        return cover;
    }

    public String getLastUserNickname() {
        return lastUserNickname;
    }


    public int getQuited() {
        return quited;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getShowStatusText() {
        return showStatusText;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public int getUnreadTagMessageCount() {
        return unreadTagMessageCount;
    }

    /**
     * True when the total unread count exceeds unreadTagMessageCount. For example, 5 total and 3
     * unread gives 2 and returns true, while 3 and 3 gives 0 and returns false.
     */
    public boolean hasBlockedNewMessage() {
        return (allUnreadTagMessageCount - unreadTagMessageCount) > 0;
    }

    /**
     * True for any positive unreadTagMessageCount; zero or a negative value returns false.
     */
    public boolean hasUnreadNewMessage() {
        return unreadTagMessageCount > 0;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setAllUnreadTagMessageCount(int allUnreadTagMessageCount) {
        this.allUnreadTagMessageCount = allUnreadTagMessageCount;
    }

    public void setBuzId(String buzId) {
        this.buzId = buzId;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void setConversationCountInTag(int conversationCountInTag) {
        this.conversationCountInTag = conversationCountInTag;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLastUserNickname(String lastUserNickname) {
        this.lastUserNickname = lastUserNickname;
    }

    public void setQuited(int quited) {
        this.quited = quited;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setShowStatusText(String showStatusText) {
        this.showStatusText = showStatusText;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setUnreadTagMessageCount(int unreadTagMessageCount) {
        this.unreadTagMessageCount = unreadTagMessageCount;
    }

    /**
     * Each constant pairs an int key with that same number as a string, such as GROUP with 3 and
     * "3"; no constant uses 5.
     */
    public enum ConversationType {
        PRIVATE(1,"1"),
        DISCUSSION(2,"2"),
        GROUP(3,"3"),
        LATER(4,"4"),
        SYSTEM(6,"6");

        private final String value;
        private final int key;

        ConversationType(int key,String value) {
            this.value = value;
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public int getKey() {
            return key;
        }
    }
}
