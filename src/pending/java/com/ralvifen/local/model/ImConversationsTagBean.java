/*
 * Holds a lighter conversation record for tag groups: Gson fills it from JSON, and it moves
 * between components as a Parcelable. It carries the same tag counters and unread checks as the
 * full conversation bean. It has no item type, no equals or hashCode override and no localized
 * name fallback, so its getters return stored values as they are. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them.
 */
package com.ralvifen.local.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import io.rong.imlib.model.Conversation;

@Keep
public class ImConversationsTagBean implements Parcelable {
    /**
     * 会话类型
     */
    @SerializedName("conversation_type")
    public String conversationType;
    /**
     * 会话ID：群聊为群id， 单聊为用户昵称
     */
    @SerializedName("conversation_id")
    public String conversationId;
    /**
     * 会话名称
     */
    @SerializedName("conversation_name")
    public String conversationName;
    /**
     * 最后一个消息的发送者昵称
     */
    @SerializedName("last_user_nickname")
    public String lastUserNickname;
    /**
     * 会话头像
     */
    @SerializedName("cover")
    public String cover;

    /**
     * Maps buz_id, while the full conversation bean fills its field of the same name from biz_id.
     */
    @SerializedName("buz_id")
    public String buzId;

    /**
     * 会话的关系，0 后保，1 屏蔽
     */
    @SerializedName("relationship")
    public String relationship = "1";
    /**
     * transient keeps Gson away from this field, yet writeToParcel still writes it and the Parcel
     * constructor reads it back.
     */
    public transient Conversation conversation;
    public long totalTime;
    /**
     * 是否已被踢出群 0未被踢 1 已被踢
     */
    public int quited;

    /**
     * 标签会话上显示的状态文字
     */
    public String showStatusText;
    /**
     * true 为标签会话
     */
    public boolean isTag;
    /**
     * 标签会话里有几个会话
     */
    public int conversationCountInTag;
    /**
     * 会话的未读数量
     */
    public int unreadTagMessageCount;
    /**
     * 标签会话总的未读数量
     */
    public int allUnreadTagMessageCount;

    /**
     * Holds the same keys and string values as the enum of the same name in the full bean, but the
     * two are separate types, so a constant of one never equals a constant of the other.
     */
    public enum ConversationType {
        PRIVATE(1, "1"),
        DISCUSSION(2, "2"),
        GROUP(3, "3"),
        LATER(4, "4"),
        SYSTEM(6, "6");

        public final String value;
        public final int key;

        ConversationType(int key, String value) {
            this.value = value;
            this.key = key;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }


    /**
     * Field initializers run when this constructor is used, so relationship starts as "1" here,
     * unlike the full bean's "0".
     */
    public ImConversationsTagBean() {
    }

    /**
     * Must mirror writeToParcel field for field; a change on one side only shifts every later
     * read.
     */
    public ImConversationsTagBean(Parcel in) {
        conversationId = in.readString();
        conversationName = in.readString();
        conversationType = in.readString();
        lastUserNickname = in.readString();
        cover = in.readString();
        // Stays null when null was written, and getConversation passes that null on to callers.
        conversation = in.readParcelable(Conversation.class.getClassLoader());
        totalTime = in.readLong();
        quited = in.readInt();
        showStatusText = in.readString();
        isTag = in.readByte() != 0;
        conversationCountInTag = in.readInt();
        unreadTagMessageCount = in.readInt();
        allUnreadTagMessageCount = in.readInt();
        relationship = in.readString();
        buzId = in.readString();
    }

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

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * May return null, since there is no empty fallback as in the full bean.
     */
    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public String getLastUserNickname() {
        return lastUserNickname;
    }

    public void setLastUserNickname(String lastUserNickname) {
        this.lastUserNickname = lastUserNickname;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getQuited() {
        return quited;
    }

    public void setQuited(int quited) {
        this.quited = quited;
    }

    public String getShowStatusText() {
        return showStatusText;
    }

    public void setShowStatusText(String showStatusText) {
        this.showStatusText = showStatusText;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    public int getConversationCountInTag() {
        return conversationCountInTag;
    }

    public void setConversationCountInTag(int conversationCountInTag) {
        this.conversationCountInTag = conversationCountInTag;
    }

    public int getUnreadTagMessageCount() {
        return unreadTagMessageCount;
    }

    public void setUnreadTagMessageCount(int unreadTagMessageCount) {
        this.unreadTagMessageCount = unreadTagMessageCount;
    }

    public int getAllUnreadTagMessageCount() {
        return allUnreadTagMessageCount;
    }

    public void setAllUnreadTagMessageCount(int allUnreadTagMessageCount) {
        this.allUnreadTagMessageCount = allUnreadTagMessageCount;
    }

    public boolean hasUnreadNewMessage() {
        return unreadTagMessageCount > 0;
    }

    /**
     * The difference between the tag total and this count decides the result; e.g. total 4 and own
     * 4 give 0, so false, and total 6 and own 4 give 2, so true.
     */
    public boolean hasBlockedNewMessage() {
        int hasBlockedTagMessage = allUnreadTagMessageCount - unreadTagMessageCount;
        return hasBlockedTagMessage > 0;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getBuzId() {
        return buzId;
    }

    public void setBuzId(String buzId) {
        this.buzId = buzId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationId);
        dest.writeString(conversationName);
        dest.writeString(conversationType);
        dest.writeString(lastUserNickname);
        dest.writeString(cover);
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
}
