package com.md.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.common.ParcelUtils;

/**
 * One conversation of the client's list: its type and target, its newest message, unread count
 * and the flags the list shows.
 */
public class Conversation implements Parcelable {

    /** Group types (GroupConversationBean.groupType) GroupDetailActivity tells apart: 1 group chat, 3 floating, 4 activity, 5 field props, 6 space field, 7 event space. */
    public static final int ZAP_GROUP_TYPE_1 = 1;
    public static final int ZAP_GROUP_TYPE_3 = 3;
    public static final int ZAP_GROUP_TYPE_4 = 4;
    public static final int ZAP_GROUP_TYPE_5 = 5;
    public static final int ZAP_GROUP_TYPE_6 = 6;
    public static final int ZAP_GROUP_TYPE_7 = 7;

    public enum ConversationType {
        NONE(0, "none"),
        PRIVATE(1, "private"),
        DISCUSSION(2, "discussion"),
        GROUP(3, "group"),
        CHATROOM(4, "chatroom"),
        CUSTOMER_SERVICE(5, "customer_service"),
        SYSTEM(6, "system");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static ConversationType setValue(int code) {
            for (ConversationType t : values()) {
                if (t.value == code) {
                    return t;
                }
            }
            return PRIVATE;
        }
    }

    /** Whether new messages of a conversation notify: DO_NOT_DISTURB when muted. */
    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0),
        NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ConversationNotificationStatus setValue(int code) {
            for (ConversationNotificationStatus s : values()) {
                if (s.value == code) {
                    return s;
                }
            }
            return NOTIFY;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private MessageContent latestMessage;
    private int unreadMessageCount;
    private boolean isTop;
    private long sentTime;
    private String draft;
    private int dbId;
    private String objectName;
    private Message.MessageDirection latestMessageDirection;
    private long receivedTime;
    private Message.SentStatus sentStatus;
    private int latestMessageId;
    private String latestMessageUId;
    private String senderUserId;
    private Message.ReceivedStatus receivedStatus;
    private ConversationNotificationStatus notificationStatus;
    private int bizType;
    private MessageContent extContent;
    private String conversationTitle;

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public int getDbId() {
        return dbId;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public Message.MessageDirection getLatestMessageDirection() {
        return latestMessageDirection;
    }

    public void setLatestMessageDirection(Message.MessageDirection latestMessageDirection) {
        this.latestMessageDirection = latestMessageDirection;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public Message.SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public String getLatestMessageUId() {
        return latestMessageUId;
    }

    public void setLatestMessageUId(String latestMessageUId) {
        this.latestMessageUId = latestMessageUId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(Message.ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(ConversationNotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public MessageContent getExtContent() {
        return extContent;
    }

    public void setExtContent(MessageContent extContent) {
        this.extContent = extContent;
    }

    public Conversation() {
    }

    /** Reads the fields in the order {@link #writeToParcel} writes them; the contents must have a CREATOR. */
    protected Conversation(Parcel in) {
        Integer type = ParcelUtils.readIntFromParcel(in);
        conversationType = type == null ? null : ConversationType.setValue(type);
        targetId = ParcelUtils.readFromParcel(in);
        latestMessage = in.readParcelable(MessageContent.class.getClassLoader());
        unreadMessageCount = in.readInt();
        isTop = in.readInt() == 1;
        sentTime = in.readLong();
        draft = ParcelUtils.readFromParcel(in);
        dbId = in.readInt();
        objectName = ParcelUtils.readFromParcel(in);
        Integer direction = ParcelUtils.readIntFromParcel(in);
        latestMessageDirection = direction == null ? null : Message.MessageDirection.values()[direction];
        receivedTime = in.readLong();
        Integer status = ParcelUtils.readIntFromParcel(in);
        sentStatus = status == null ? null : Message.SentStatus.setValue(status);
        latestMessageId = in.readInt();
        latestMessageUId = ParcelUtils.readFromParcel(in);
        senderUserId = ParcelUtils.readFromParcel(in);
        Integer flag = ParcelUtils.readIntFromParcel(in);
        receivedStatus = flag == null ? null : new Message.ReceivedStatus(flag);
        Integer notification = ParcelUtils.readIntFromParcel(in);
        notificationStatus = notification == null ? null : ConversationNotificationStatus.setValue(notification);
        bizType = in.readInt();
        extContent = in.readParcelable(MessageContent.class.getClassLoader());
        conversationTitle = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel in) {
            return new Conversation(in);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, conversationType == null ? null : conversationType.getValue());
        ParcelUtils.writeToParcel(dest, targetId);
        dest.writeParcelable(latestMessage, flags);
        dest.writeInt(unreadMessageCount);
        dest.writeInt(isTop ? 1 : 0);
        dest.writeLong(sentTime);
        ParcelUtils.writeToParcel(dest, draft);
        dest.writeInt(dbId);
        ParcelUtils.writeToParcel(dest, objectName);
        ParcelUtils.writeToParcel(dest, latestMessageDirection == null ? null : latestMessageDirection.ordinal());
        dest.writeLong(receivedTime);
        ParcelUtils.writeToParcel(dest, sentStatus == null ? null : sentStatus.getValue());
        dest.writeInt(latestMessageId);
        ParcelUtils.writeToParcel(dest, latestMessageUId);
        ParcelUtils.writeToParcel(dest, senderUserId);
        ParcelUtils.writeToParcel(dest, receivedStatus == null ? null : receivedStatus.getFlag());
        ParcelUtils.writeToParcel(dest, notificationStatus == null ? null : notificationStatus.getValue());
        dest.writeInt(bizType);
        dest.writeParcelable(extContent, flags);
        ParcelUtils.writeToParcel(dest, conversationTitle);
    }
}
