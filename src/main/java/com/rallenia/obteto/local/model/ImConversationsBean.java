/*
 * Holds one row of the conversation list, which may be a private chat, a group, a system notice or
 * a tag that groups other conversations. It is filled from server JSON through Gson field names
 * and carried between Android components as a Parcelable. The parcel constructor and writeToParcel
 * read and write the same fields in the same order, and several fields are left out of the parcel
 * entirely. Display getters derive text from the fields, falling back to string resources by key,
 * and getItemType picks the list layout. Identity for equals and hashCode is the conversation id
 * alone.
 */
package com.rallenia.obteto.local.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.md.imlib.model.Conversation;
import com.rallenia.obteto.R;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.utils.StringResKt;
import com.rallenia.obteto.formatter.DateFormatter;
import com.rallenia.obteto.local.MainApp;
import com.rallenia.obteto.local.service.GlobalSettingService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import service.SortWeight;
import service.UserOnlineStatus;

/**
 * Keep stops code shrinking from renaming or removing the class, which matters because Gson
 * matches fields by name or SerializedName and Android finds CREATOR by name.
 */
@Keep
public class ImConversationsBean implements Parcelable, MultiItemEntity {

    // 会话列表类型
    public enum ConversationType {
        /**
         * Each constant pairs a numeric key with the string value that the conversationType field
         * stores; the keys run 1 to 4 and then 6, so no constant has key 5.
         */
        PRIVATE(1, "1"), // 单聊
        DISCUSSION(2, "2"), // 讨论组
        GROUP(3, "3"), // 群聊
        LATER(4, "4"), // 以后再说
        SYSTEM(6, "6"); // 系统通知

        private final String value;
        private final int key;

        ConversationType(int key, String value) {
            this.value = value;
            this.key = key;
        }

        /**
         * Static form of getValue; a null argument throws NullPointerException.
         */
        public static String toValue(ConversationType conversationType) {
            return conversationType.value;
        }

        public int getKey() {
            return this.key;
        }

        public String getValue() {
            return this.value;
        }
    }

    @SerializedName("conversation_id")
    private String conversationId;

    @SerializedName("conversation_name")
    private String conversationName;

    @SerializedName("conversation_name_key")
    private String conversationNameKey;

    /**
     * Holds one of the ConversationType string values, for example "1" for a private chat;
     * getItemType and getOnlineSummary compare it as a string, not as an enum.
     */
    @SerializedName("conversation_type")
    private String conversationType;

    // 会话最新消息发送者
    @SerializedName("last_user_nickname")
    private String lastUserNickname;

    // 会话最新消息发送者
    @SerializedName("last_user_nickname_key")
    private String lastUserNicknameKey;

    private String cover;

    @SerializedName("cover_userids")
    private String coverUserIds;

    @SerializedName("conversation_members")
    private int conversationMembers;

    @SerializedName("create_time")
    private long createTime;

    // 标识会话是否被销毁
    private boolean destory;

    @SerializedName("is_official")
    private int isOfficial;

    /**
     * block and blockedByOther (JSON key blocked) are both excluded from the parcel, so both read
     * 0 after a parcel round-trip.
     */
    @SerializedName("block")
    private int block;

    // 记录被对方拉黑
    @SerializedName("blocked")
    private int blockedByOther;

    private int muted;

    private boolean isOfficialAccount;

    /**
     * Marked transient, so Gson neither writes nor reads it, yet writeToParcel still writes it
     * with writeParcelable; it therefore survives a parcel round-trip but not JSON.
     */
    private transient Conversation conversation; // 对应tuas的会话

    private long totalTime;

    @SerializedName("conversation_ceiling")
    private int conversationCeiling; // 是否置顶

    private long duration;

    private int quited; // 退出状态

    private String showStatusText; // 会话列表显示的状态文本

    private boolean isTag; // 是否为标签

    private int conversationCountInTag; // 标签下面包含会话的个数

    private int unreadTagMessageCount; // 标签下所有会话的未读数量

    @SerializedName("group_type")
    private int groupType; // 群聊类型

    @SerializedName("group_avatar")
    private String groupAvatar;

    @SerializedName("avatar_color")
    private String avatarColor;

    /**
     * Defaults to "0"; because the class has a no-arg constructor, Gson runs this initialiser, so
     * the default stays when can_message is missing from the JSON.
     */
    @SerializedName("can_message")
    private String relationship="0";

    @SerializedName("biz_id")
    private String buzId;

    /**
     * Declared as a raw ArrayList but handed out as ArrayList<String> by getAvatars; it starts
     * empty rather than null for beans built in code.
     */
    @SerializedName("avatars")
    private ArrayList avatars = new ArrayList();

    // user_type  8 机器人; 9 官方人员
    @SerializedName("user_type")
    private int userType;

    // vip_type  1 VIP会员  0普通用户
    @SerializedName("vip_type")
    private int vipType;

    @SerializedName("status")
    private int status;

    @SerializedName("has_unread_showoff")
    private int hasUnreadShowoff;

    @SerializedName("tuas_conv_id")
    private String tuasConversationId;

    @SerializedName("owner_userid")
    private String creatorUserid; // 群主id

    /**
     * Neither sortWeight nor userOnlineStatus is parcelled, so a bean rebuilt from a parcel has
     * both null, and getOnlineSummary then returns an empty string.
     */
    @SerializedName("sort_weight")
    private SortWeight sortWeight; // 会话排序权重

    @SerializedName("gid")
    private String gid;

    @SerializedName("online_status")
    private UserOnlineStatus userOnlineStatus; // 在线状态

    @SerializedName("effect_stacked")
    private ArrayList<Effect> effectStack = new ArrayList<>(); // 配饰信息


    @SerializedName("freeze_skill_left_num")
    private int freezeSkillLeftNum; // 冻屏技能剩余次数

    public ImConversationsBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read and corrupts the bean.
     */
    public ImConversationsBean(Parcel in) {
        this.conversationId = in.readString();
        this.conversationName = in.readString();
        this.conversationNameKey = in.readString();
        this.conversationType = in.readString();
        this.lastUserNickname = in.readString();
        this.lastUserNicknameKey = in.readString();
        this.cover = in.readString();
        this.coverUserIds = in.readString();
        this.conversationMembers = in.readInt();
        this.createTime = in.readLong();
        this.destory = in.readByte() != 0;
        this.isOfficial = in.readInt();
        this.muted = in.readInt();
        this.isOfficialAccount = in.readByte() != 0;
        // Uses Conversation's class loader so the nested Parcelable class can be resolved when
        // unparcelling.
        this.conversation = in.readParcelable(Conversation.class.getClassLoader());
        this.totalTime = in.readLong();
        this.conversationCeiling = in.readInt();
        this.duration = in.readLong();
        this.quited = in.readInt();
        this.showStatusText = in.readString();
        this.isTag = in.readByte() != 0;
        this.conversationCountInTag = in.readInt();
        this.unreadTagMessageCount = in.readInt();
        this.allUnreadTagMessageCount = in.readInt();
        this.groupType =in.readInt();
        this.groupAvatar=in.readString();
        this.avatarColor=in.readString();
        this.relationship=in.readString();
        this.buzId=in.readString();
        // Pairs with the writeList call in writeToParcel. Both sides must change together.
        this.avatars= in.readArrayList(ArrayList.class.getClassLoader());
        this.tuasConversationId = in.readString();
        this.creatorUserid = in.readString();
        this.gid = in.readString();
        // Pairs with writeList(effectStack) and uses Effect's class loader to resolve the element
        // class.
        this.effectStack = in.readArrayList(Effect.class.getClassLoader());
        this.freezeSkillLeftNum = in.readInt();
    }

    /**
     * Android's Parcel machinery looks up this field by name to rebuild single beans and arrays of
     * them.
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

    public int getAllUnreadTagMessageCount() {
        return allUnreadTagMessageCount;
    }

    public String getAvatarColor() {
        return avatarColor;
    }

    public ArrayList<String> getAvatars() {
        return avatars;
    }

    public int getBlock() {
        return block;
    }

    public int getBlockedByOther() {
        return blockedByOther;
    }

    public String getBuzId() {
        return buzId;
    }

    public Object getChildData() {
        return childData;
    }

    /**
     * Never returns null: when no Conversation is attached, a new empty one is created on each
     * call and not stored, so changes made to it are lost.
     */
    public Conversation getConversation() {
        return conversation == null ? new Conversation() : conversation;
    }

    public int getConversationCeiling() {
        return conversationCeiling;
    }

    public int getConversationCountInTag() {
        return conversationCountInTag;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getConversationMembers() {
        return conversationMembers;
    }

    /**
     * An empty or null name falls back to text looked up from a string resource through
     * conversationNameKey.
     */
    public String getConversationName() {
        return TextUtils.isEmpty(conversationName) ? StringResKt.getString(MainApp.Companion.getInstance(), getConversationNameKey()) : conversationName;
    }

    public String getConversationNameKey() {
        return this.conversationNameKey;
    }

    public String getConversationType() {
        return conversationType;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverUserIds() {
        return coverUserIds;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreatorUserid() {
        return creatorUserid;
    }

    public long getDuration() {
        return duration;
    }

    public ArrayList<Effect> getEffectStack() {
        return effectStack;
    }

    public int getFreezeSkillLeftNum() {
        return freezeSkillLeftNum;
    }

    public String getGid() {
        return gid;
    }

    /**
     * Slot for attached data of any type; it is not parcelled and plays no part in equality.
     */
    private Object childData;

    private int allUnreadTagMessageCount; // 会话列表上 “全部消息”中未读的总数

    private boolean hasRefreshStrangerStatus; // 本次app生命周期内，是否已经调用过更新陌生人状态的接口

    public void setAllUnreadTagMessageCount(int allUnreadTagMessageCount) {
        this.allUnreadTagMessageCount = allUnreadTagMessageCount;
    }

    public void setAvatarColor(String avatarColor) {
        this.avatarColor = avatarColor;
    }

    public void setAvatars(ArrayList<String> avatars) {
        this.avatars = avatars;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setBlockedByOther(int blockedByOther) {
        this.blockedByOther= blockedByOther;
    }

    public void setBuzId(String buzId) {
        this.buzId = buzId;
    }

    public void setChildData(Object childData) {
        this.childData = childData;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void setConversationCeiling(int conversationCeiling) {
        this.conversationCeiling = conversationCeiling;
    }

    public void setConversationCountInTag(int conversationCountInTag) {
        this.conversationCountInTag = conversationCountInTag;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setConversationMembers(int conversationMembers) {
        this.conversationMembers = conversationMembers;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public void setConversationNameKey(String value) {
        this.conversationNameKey = value;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverUserIds(String coverUserIds) {
        this.coverUserIds = coverUserIds;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreatorUserid(String creatorUserid) {
        this.creatorUserid = creatorUserid;
    }

    public void setDestory(boolean destory) {
        this.destory = destory;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEffectStack(ArrayList<Effect> effectStack) {
        this.effectStack = effectStack;
    }

    public void setFreezeSkillLeftNum(int freezeSkillLeftNum) {
        this.freezeSkillLeftNum = freezeSkillLeftNum;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }


    public int getGroupType(){return this.groupType;}
    public void setGroupType(int groupType){this.groupType=groupType;}
    public String getGroupAvatar(){return this.groupAvatar;}
    public void setGroupAvatar(String groupAvatar){this.groupAvatar=groupAvatar;}

    /**
     * Long click is turned off only for groupType -1 and -3; every other value, including the
     * default 0, allows it.
     */
    public boolean isSupportLongClick() {
        return  !((-1 == groupType) || (-3 == groupType));
    }


    public boolean isHasRefreshStrangerStatus() {
        return hasRefreshStrangerStatus;
    }

    public void setHasRefreshStrangerStatus(boolean hasRefreshStrangerStatus) {
        this.hasRefreshStrangerStatus = hasRefreshStrangerStatus;
    }

    /**
     * Unlike the other setters, this returns the bean itself so calls can be chained.
     */
    public ImConversationsBean setHasUnreadShowoff(int unreadShowoff) {
        this.hasUnreadShowoff = unreadShowoff;
        return this;
    }

    public void setIsOfficial(int isOfficial) {
        this.isOfficial = isOfficial;
    }

    /**
     * Returns 0 for a private or system conversation, otherwise 1 when groupType is 4 and 2 for
     * anything else; for example, type "3" with groupType 4 gives 1, while type "1" gives 0
     * whatever groupType holds.
     */
    @Override
    public int getItemType() {
        return (TextUtils.equals(conversationType, ConversationType.PRIVATE.getValue()) || TextUtils.equals(conversationType, ConversationType.SYSTEM.getValue()))? 0 : groupType == 4 ? 1 : 2;
    }

    public String getLastUserNickname() {
        // Same fallback as getConversationName: an empty nickname is replaced by the string
        // resource named by lastUserNicknameKey.
        return TextUtils.isEmpty(lastUserNickname)?StringResKt.getString(MainApp.Companion.getInstance(), getLastUserNicknameKey()):lastUserNickname;
    }

    public String getLastUserNicknameKey() {
        return this.lastUserNicknameKey;
    }

    public void setLastUserNickname(String value) {
        this.lastUserNickname = value;
    }

    public void setLastUserNicknameKey(String value) {
        this.lastUserNicknameKey = value;
    }
    public int getMuted() {
        return muted;
    }

    /**
     * Builds the online-status label for a row. A null userOnlineStatus returns an empty string at
     * once, and when isContactQuery is true the starting text is the online-now string. The final
     * check keeps the text only when the status is 1 and returns an empty string for any other
     * status.
     */
    public String getOnlineSummary(boolean isContactQuery, boolean forceShow) {
        if (userOnlineStatus == null) return "";//对方是否处于在线状态，0-离线，1-在线
        String result = "";
        if (isContactQuery) result = YacBaseApplication.context.getString(R.string.message_chat_privatechat_online_status_now);
        if (userOnlineStatus.getOnlineStatus() == 0 && conversation != null) {
            // Because && binds tighter than ||, this branch runs when forceShow is true or the
            // latest message is null. Otherwise every private-chat condition must hold: type "1",
            // no unread tag messages, at least 24 hours (86,400,000 ms) since the last received
            // message by server time, and a positive status timestamp.
            if (conversationType != null && conversationType.equals(ConversationType.toValue(ConversationType.PRIVATE)) && !hasUnreadNewMessage() && (GlobalSettingService.INSTANCE.getServiceMillisecond() - conversation.getReceivedTime() >= 24 * 60 * 60 * 1000L) && userOnlineStatus.getTimestamp() > 0 || forceShow || conversation.getLatestMessage() == null) {
                // Less than one hour (3,600,000 ms) since the status timestamp, by server time,
                // picks the one-hour text. Otherwise a timestamp after today's midnight picks the
                // today text, and anything older leaves the result empty.
                if (60 * 60 * 1000L > (GlobalSettingService.INSTANCE.getServiceMillisecond() - userOnlineStatus.getTimestamp())) {
                    result = YacBaseApplication.context.getString(R.string.message_chat_privatechat_online_status_1h);
                } else {
                    if (userOnlineStatus.getTimestamp() > DateFormatter.INSTANCE.todayZero()) {
                        result = YacBaseApplication.context.getString(R.string.message_chat_privatechat_online_status_today);
                    } else {
                        result = "";
                    }
                }
            } else {
                result = "";
            }
        }
        if (userOnlineStatus.getOnlineStatus() == 1) {
            result = result;
        } else {
            result = "";
        }
        return result;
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

    public SortWeight getSortWeight() {
        return sortWeight;
    }

    public int getStatus() {
        return status;
    }


    public long getTotalTime() {
        return totalTime;
    }

    public String getTuasConversationId() {
        return tuasConversationId;
    }

    public int getUnreadTagMessageCount() {
        return unreadTagMessageCount;
    }


    public UserOnlineStatus getUserOnlineStatus() {
        return userOnlineStatus;
    }

    /**
     * True when the overall unread count exceeds the tag's own unread count; for example, 7
     * overall and 4 in the tag gives 3 > 0, so true, while equal counts give false.
     */
    public boolean hasBlockedNewMessage() {
        return this.allUnreadTagMessageCount - this.unreadTagMessageCount > 0 ? true : false;
    }

    // 是否有未读消息
    public boolean hasUnreadNewMessage() {
        return this.unreadTagMessageCount > 0 ? true : false;
    }

    public int getHasUnreadShowoff() {
        return hasUnreadShowoff;
    }

    public int getIsOfficial() {
        return isOfficial;
    }


    public boolean isDestory() {
        return destory;
    }

    /**
     * Derived from isOfficial being 1, not from the isOfficialAccount field that
     * setOfficialAccount changes.
     */
    public boolean isOfficialAccount() {
        return isOfficial == 1 ? true : false;
    }

    public boolean isTag() {
        return isTag;
    }


    public void setMuted(int muted) {
        this.muted = muted;
    }

    public void setOfficialAccount(boolean officialAccount) {
        isOfficialAccount = officialAccount;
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

    public void setSortWeight(SortWeight sortWeight) {
        this.sortWeight = sortWeight;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }



    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setTuasConversationId(String tuasConversationId) {
        this.tuasConversationId = tuasConversationId;
    }

    public void setUnreadTagMessageCount(int unreadTagMessageCount) {
        this.unreadTagMessageCount = unreadTagMessageCount;
    }

    public void setUserOnlineStatus(UserOnlineStatus userOnlineStatus) {
        this.userOnlineStatus = userOnlineStatus;
    }

    /**
     * These return a boxed Boolean, but it is never null, since each value comes from an int
     * comparison.
     */
    public Boolean isBot() {
        return this.userType == 8;
    }

    public Boolean isOfficer() {
        return this.userType == 9;
    }

    public Boolean isVip() {
        return this.vipType == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor field by field. Fields with no write here come
     * back as defaults: the block flags, user and vip type, status, the showoff flag, sort weight,
     * online status, child data and the refresh flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.conversationId);
        dest.writeString(this.conversationName);
        dest.writeString(this.conversationNameKey);
        dest.writeString(this.conversationType);
        dest.writeString(this.lastUserNickname);
        dest.writeString(this.lastUserNicknameKey);
        dest.writeString(this.cover);
        dest.writeString(this.coverUserIds);
        dest.writeInt(this.conversationMembers);
        dest.writeLong(this.createTime);
        // Booleans travel as one byte, 1 or 0, and the constructor maps any nonzero byte back to
        // true.
        dest.writeByte((byte) (this.destory ? 1 : 0));
        dest.writeInt(this.isOfficial);
        dest.writeInt(this.muted);
        dest.writeByte((byte) (this.isOfficialAccount ? 1 : 0));
        // writeParcelable writes a null conversation as null, and readParcelable in the
        // constructor gives null back.
        dest.writeParcelable(this.conversation, flags);
        dest.writeLong(this.totalTime);
        dest.writeInt(this.conversationCeiling);
        dest.writeLong(this.duration);
        dest.writeInt(this.quited);
        dest.writeString(this.showStatusText);
        dest.writeByte((byte) (this.isTag ? 1 : 0));
        dest.writeInt(this.conversationCountInTag);
        dest.writeInt(this.unreadTagMessageCount);
        dest.writeInt(this.allUnreadTagMessageCount);
        dest.writeInt(groupType);
        dest.writeString(groupAvatar);
        dest.writeString(this.avatarColor);
        dest.writeString(this.relationship);
        dest.writeString(this.buzId);

        // Written with writeList, which is what the constructor
        // reads back with readArrayList.
        dest.writeList(this.avatars);
        dest.writeString(this.tuasConversationId);
        dest.writeString(this.creatorUserid);
        dest.writeString(this.gid);
        dest.writeList(this.effectStack);
        dest.writeInt(this.freezeSkillLeftNum);
    }

    /**
     * Equality uses conversationId only, so two beans for the same conversation with different
     * names, counts or status compare equal, and two beans with null ids are equal too; hashCode
     * follows the same rule, so the two stay consistent.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        ImConversationsBean other = (ImConversationsBean) obj;

        return Objects.equals(this.conversationId, other.getConversationId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(conversationId);
    }
}
