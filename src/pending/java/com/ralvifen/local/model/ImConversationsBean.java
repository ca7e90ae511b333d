/*
 * Holds one row of a conversation list: fields that Gson fills from server JSON through their
 * serialized names, plus client-side state such as tag counters and a transient Conversation from
 * the imported IM library. Beans move between components as Parcelables, and the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. getItemType picks
 * one of three list layouts from conversationType and groupType. Equality and hashing use only
 * conversationId, so two beans for the same conversation match in sets and list lookups even when
 * their other fields differ. The name getters fall back to a localized string found by key when
 * the plain name is empty.
 */
package com.ralvifen.local.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.ralvifen.common.utils.StringResKt;
import com.ralvifen.local.MainApp;
import com.google.gson.annotations.SerializedName;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.MultiTypeItem;

@Keep
public class ImConversationsBean implements Parcelable, MultiTypeItem {
    /**
     * 会话类型，1=单聊，3=群聊，4=明后会话（屏蔽/陌生）
     */
    @SerializedName("conversation_type")
    public String conversationType;
    /**
     * 会话ID：群聊（群ID），单聊为用户ID
     */
    @SerializedName("conversation_id")
    public String conversationId;
    /**
     * 会话名称
     */
    @SerializedName("conversation_name")
    public String conversationName;
    /**
     * 会话名称tr key
     */
    @SerializedName("conversation_name_key")
    public String conversationNameKey;
    /**
     * 最后一个消息的发送者昵称（群聊）
     */
    @SerializedName("last_user_nickname")
    public String lastUserNickname;
    /**
     * 最后一个消息的发送者昵称 tr key（群聊）
     */
    @SerializedName("last_user_nickname_key")
    public String lastUserNicknameKey;
    /**
     * 会话头像
     */
    @SerializedName("cover")
    public String cover;
    /**
     * 多个用户拼图头像，以逗号分割
     */
    @SerializedName("cover_userids")
    public String coverUserIds;
    /**
     * 群成员数量
     */
    @SerializedName("conversation_members")
    public int conversationMembers;
    /**
     * 消息时间
     */
    @SerializedName("create_time")
    public long createTime;
    /**
     * 对方是否注销
     */
    public boolean destory;
    /**
     * 是否为官方账号，1：是，0：否
     */
    @SerializedName("is_official")
    public int isOfficial;
    /**
     * 0 未静音，> 0 已静音
     */
    public int muted;
    /**
     * Set only through setOfficialAccount and the Parcel; isOfficialAccount() ignores this field
     * and derives its answer from isOfficial.
     */
    public boolean isOfficialAccount;
    /**
     * transient keeps Gson from reading or writing this field, but writeToParcel still writes it
     * and the Parcel constructor reads it back.
     */
    public transient Conversation conversation;
    public long totalTime;
    /**
     * 是否置顶（default 0未置顶, 不为0为置顶）
     */
    @SerializedName("conversation_ceiling")
    public int conversationCeiling;
    public long duration;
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
     * 群组类型：1 超级群 ，2 普通群，3 聊聊群，4 广播群，5 语音群
     */
    @SerializedName("group_type")
    public int groupType;

    /**
     * 群聊头像
     */
    @SerializedName("group_avatar")
    public String groupAvatar;

    /**
     * 群聊头像颜色
     */
    @SerializedName("avatar_color")
    public String avatarColor;
    /**
     * 会话的关系，0 后保，1 屏蔽
     */
    @SerializedName("can_message")
    public String relationship = "0";

    /**
     * Maps the JSON key biz_id; the tag bean maps its field of the same name from buz_id instead.
     */
    @SerializedName("biz_id")
    public String buzId;

    /**
     * Starts as an empty list, so a bean built without an avatars key still has a list; a null
     * written to a Parcel reads back as null.
     */
    @SerializedName("avatars")
    public ArrayList<String> avatars = new ArrayList<>();

    /**
     * 后台会话唯一 id
     */
    @SerializedName("tuas_conv_id")
    public String tuasConversationId;

    /**
     * 群主
     */
    @SerializedName("owner_userid")
    public String creatorUserid;


    /**
     * 0 单聊/系统会话，1 广播群，2 其他群
     */
    @Override
    public int getItemType() {
        // Types "1" and "6" (PRIVATE and SYSTEM below) give 0 whatever groupType is; any other
        // type, including null, falls through to groupType, e.g. type "3" with groupType 4 gives
        // 1, and with groupType 2 gives 2.
        if (TextUtils.equals(conversationType, "1") ||
                TextUtils.equals(conversationType, "6")) {
            return 0;
        } else if (groupType == 4) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Pairs a numeric key with the string form stored in conversationType; getItemType compares
     * the raw strings "1" and "6" rather than going through this enum.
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
     * Gson can build beans through this constructor, so the field initializers (relationship "0",
     * an empty avatars list) hold when the JSON leaves those keys out.
     */
    public ImConversationsBean() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; adding, removing or moving a field
     * on one side only shifts every later read and corrupts the bean.
     */
    public ImConversationsBean(Parcel in) {
        conversationId = in.readString();
        conversationName = in.readString();
        conversationNameKey = in.readString();
        conversationType = in.readString();
        lastUserNickname = in.readString();
        lastUserNicknameKey = in.readString();
        cover = in.readString();
        coverUserIds = in.readString();
        conversationMembers = in.readInt();
        createTime = in.readLong();
        // Booleans travel as a single byte, and any nonzero byte reads back as true.
        destory = in.readByte() != 0;
        isOfficial = in.readInt();
        muted = in.readInt();
        isOfficialAccount = in.readByte() != 0;
        // Comes back null when null was written; getConversation covers that case for callers.
        conversation = in.readParcelable(Conversation.class.getClassLoader());
        totalTime = in.readLong();
        conversationCeiling = in.readInt();
        duration = in.readLong();
        quited = in.readInt();
        showStatusText = in.readString();
        isTag = in.readByte() != 0;
        conversationCountInTag = in.readInt();
        unreadTagMessageCount = in.readInt();
        allUnreadTagMessageCount = in.readInt();
        groupType = in.readInt();
        groupAvatar = in.readString();
        avatarColor = in.readString();
        relationship = in.readString();
        buzId = in.readString();
        // The elements are plain Strings, so ArrayList's class loader is enough to read them back.
        avatars = in.readArrayList(ArrayList.class.getClassLoader());
        tuasConversationId = in.readString();
        creatorUserid = in.readString();
    }

    /**
     * The Parcelable contract requires this field; the platform uses it to rebuild single beans
     * and arrays of beans from a Parcel.
     */
    public static final Creator<ImConversationsBean> CREATOR = new Creator<ImConversationsBean>() {
        @Override
        public ImConversationsBean createFromParcel(Parcel in) {
            return new ImConversationsBean(in);
        }

        @Override
        public ImConversationsBean[] newArray(int size) {
            return new ImConversationsBean[size];
        }
    };

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Never returns null: with no conversation attached it returns a new empty Conversation
     * without storing it, so each such call gives a different object and changes made to it are
     * lost.
     */
    public Conversation getConversation() {
        return conversation == null ? new Conversation() : conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public boolean isDestory() {
        return destory;
    }

    public void setDestory(boolean destory) {
        this.destory = destory;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(int isOfficial) {
        this.isOfficial = isOfficial;
    }

    /**
     * Only isOfficial == 1 gives true; 0 or any other value gives false, whatever
     * setOfficialAccount stored.
     */
    public boolean isOfficialAccount() {
        return this.isOfficial == 1;
    }

    public void setOfficialAccount(boolean isOfficial) {
        this.isOfficialAccount = isOfficial;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationName() {
        // Returns the stored name unless it is null or empty; in that case it resolves
        // conversationNameKey through StringResKt.getString, passing
        // MainApp.Companion.getStartTime() as the first argument.
        return TextUtils.isEmpty(conversationName) ? StringResKt.getString(MainApp.Companion.getStartTime(), getConversationNameKey()) : conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public String getConversationNameKey() {
        return conversationNameKey;
    }

    public void setConversationNameKey(String conversationNameKey) {
        this.conversationNameKey = conversationNameKey;
    }

    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public String getLastUserNicknameKey() {
        return lastUserNicknameKey;
    }

    public void setLastUserNicknameKey(String lastUserNicknameKey) {
        this.lastUserNicknameKey = lastUserNicknameKey;
    }

    public String getLastUserNickname() {
        // Uses the same fallback as getConversationName: an empty nickname is replaced by the
        // string that lastUserNicknameKey resolves to.
        return TextUtils.isEmpty(lastUserNickname) ? StringResKt.getString(MainApp.Companion.getStartTime(), getLastUserNicknameKey()) : lastUserNickname;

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

    public String getCoverUserIds() {
        return coverUserIds;
    }

    public void setCoverUserIds(String coverUserIds) {
        this.coverUserIds = coverUserIds;
    }

    public int getConversationMembers() {
        return conversationMembers;
    }

    public void setConversationMembers(int conversationMembers) {
        this.conversationMembers = conversationMembers;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public int getConversationCeiling() {
        return conversationCeiling;
    }

    public void setConversationCeiling(int conversationCeiling) {
        this.conversationCeiling = conversationCeiling;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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

    /**
     * True when this conversation's own unread count is at least 1.
     */
    public boolean hasUnreadNewMessage() {
        return unreadTagMessageCount > 0;
    }

    /**
     * Subtracts this conversation's unread count from the tag total; e.g. total 5 and own 3 leave
     * 2, so true, while total 3 and own 3 leave 0, so false.
     */
    public boolean hasBlockedNewMessage() {
        int hasBlockedTagMessage = allUnreadTagMessageCount - unreadTagMessageCount;
        return hasBlockedTagMessage > 0;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getAvatarColor() {
        return avatarColor;
    }

    public void setAvatarColor(String avatarColor) {
        this.avatarColor = avatarColor;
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

    public ArrayList<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(ArrayList<String> avatars) {
        this.avatars = avatars;
    }

    public String getTuasConversationId() {
        return tuasConversationId;
    }

    public void setTuasConversationId(String tuasConversationId) {
        this.tuasConversationId = tuasConversationId;
    }

    public String getCreatorUserid() {
        return creatorUserid;
    }

    public void setCreatorUserid(String creatorUserid) {
        this.creatorUserid = creatorUserid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ImConversationsBean.class != obj.getClass()) {
            return false;
        }

        ImConversationsBean otherUser = (ImConversationsBean) obj;

        // 使用会话 id判断
        return Objects.equals(conversationId, otherUser.getConversationId());
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal beans get equal hashes; a
        // null id hashes to 0.
        return Objects.hashCode(conversationId);
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationId);
        dest.writeString(conversationName);
        dest.writeString(conversationNameKey);
        dest.writeString(conversationType);
        dest.writeString(lastUserNickname);
        dest.writeString(lastUserNicknameKey);
        dest.writeString(cover);
        dest.writeString(coverUserIds);
        dest.writeInt(conversationMembers);
        dest.writeLong(createTime);
        dest.writeByte((byte) (destory ? 1 : 0));
        dest.writeInt(isOfficial);
        dest.writeInt(muted);
        dest.writeByte((byte) (isOfficialAccount ? 1 : 0));
        dest.writeParcelable(conversation, flags);
        dest.writeLong(totalTime);
        dest.writeInt(conversationCeiling);
        dest.writeLong(duration);
        dest.writeInt(quited);
        dest.writeString(showStatusText);
        dest.writeByte((byte) (isTag ? 1 : 0));
        dest.writeInt(conversationCountInTag);
        dest.writeInt(unreadTagMessageCount);
        dest.writeInt(allUnreadTagMessageCount);
        dest.writeInt(groupType);
        dest.writeString(groupAvatar);
        dest.writeString(avatarColor);
        dest.writeString(relationship);
        dest.writeString(buzId);
        dest.writeList(avatars);
        dest.writeString(tuasConversationId);
        dest.writeString(creatorUserid);
    }

}
