package com.md.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.MessageLite;
import com.md.common.ParcelUtils;
import com.md.im.eh.proto.ObtetoImExt;

import java.util.HashMap;

/**
 * One IM message as the client hands it to the app: where it belongs, who sent it, when, its
 * send state and its content.
 */
public class Message implements Parcelable {

    public enum SentStatus {
        SENDING(10), FAILED(20), SENT(30), RECEIVED(40), READ(50), DESTROYED(60), CANCELED(70);

        private final int value;

        SentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static SentStatus setValue(int code) {
            for (SentStatus s : values()) {
                if (s.value == code) {
                    return s;
                }
            }
            return SENDING;
        }
    }

    /**
     * Receive-side flags of a message as one bit field: read (1), listened (2), downloaded (4).
     */
    public static class ReceivedStatus {
        private static final int READ = 1;
        private static final int LISTENED = 2;
        private static final int DOWNLOADED = 4;

        private int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isRead() {
            return (flag & READ) == READ;
        }

        public void setRead() {
            flag |= READ;
        }

        public boolean isListened() {
            return (flag & LISTENED) == LISTENED;
        }

        public void setListened() {
            flag |= LISTENED;
        }

        public boolean isDownload() {
            return (flag & DOWNLOADED) == DOWNLOADED;
        }

        public void setDownload() {
            flag |= DOWNLOADED;
        }
    }

    /** Whether the message was sent by this user or received. */
    public enum MessageDirection {
        SEND, RECEIVE
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private String uId;
    private String senderUserId;
    private long sentTime;
    private long receivedTime;
    private SentStatus sentStatus;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private String objectName;
    private MessageContent content;
    private String extra;
    private MessageDirection messageDirection;
    /** Second content carried beside the main one (e.g. a quick echo). */
    private MessageContent extContent;
    /** Key-value data attached to the message beside its content. */
    private HashMap<String, String> expansion;
    private boolean canIncludeExpansion;
    /** Group id of the extended group the message belongs to. */
    private String extendGid;
    private int extendGroupType;
    private long groupVersion;
    /**
     * Kept in the local store unless the sender says otherwise: the app's callers set it false only for messages
     * that must not be stored (TeenagerHintInterceptor) and read a missing flag as true (IMUnityCenter). A default of
     * false left every typed message out of the store, so the chat screen, which shows a sent message by its store id,
     * never showed it.
     */
    private boolean saveToDB = true;
    private MessagePushConfig messagePushConfig;
    private int bizType;
    private MessageLite extMessageLite;
    private ObtetoImExt.BlackWhiteWordHitReport blackWhiteWordHitReport;
    private boolean offline;
    private int pushMark;
    private long msgVersion;
    private int bindingId;
    private MessageConfig messageConfig = new MessageConfig();
    private int localStatus;
    private ReadReceiptInfo readReceiptInfo;
    /** When the other side read this sent message (private chats), 0 while unread. */
    private long readTime;

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public MessageContent getExtContent() {
        return extContent;
    }

    public void setExtContent(MessageContent extContent) {
        this.extContent = extContent;
    }

    public HashMap<String, String> getExpansion() {
        return expansion;
    }

    public void setExpansion(HashMap<String, String> expansion) {
        this.expansion = expansion;
    }

    /**
     * Whether this message may carry an expansion (key/value extras updated after sending).
     */
    public boolean isCanIncludeExpansion() {
        return canIncludeExpansion;
    }

    public void setCanIncludeExpansion(boolean canIncludeExpansion) {
        this.canIncludeExpansion = canIncludeExpansion;
    }

    public String getExtendGid() {
        return extendGid;
    }

    public void setExtendGid(String extendGid) {
        this.extendGid = extendGid;
    }

    public int getExtendGroupType() {
        return extendGroupType;
    }

    public void setExtendGroupType(int extendGroupType) {
        this.extendGroupType = extendGroupType;
    }

    public long getGroupVersion() {
        return groupVersion;
    }

    public void setGroupVersion(long groupVersion) {
        this.groupVersion = groupVersion;
    }

    /** Whether the message is stored in the local database. */
    public boolean isSaveToDB() {
        return saveToDB;
    }

    public void setSaveToDB(boolean saveToDB) {
        this.saveToDB = saveToDB;
    }

    public MessagePushConfig getMessagePushConfig() {
        return messagePushConfig;
    }

    public void setMessagePushConfig(MessagePushConfig messagePushConfig) {
        this.messagePushConfig = messagePushConfig;
    }

    /** The ext biz type: 1 an echo, 2 a soulmate-AI reply, 3 a soulmate report; extMessageLite holds its body. */
    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public MessageLite getExtMessageLite() {
        return extMessageLite;
    }

    public void setExtMessageLite(MessageLite extMessageLite) {
        this.extMessageLite = extMessageLite;
    }

    public ObtetoImExt.BlackWhiteWordHitReport getBlackWhiteWordHitReport() {
        return blackWhiteWordHitReport;
    }

    public void setBlackWhiteWordHitReport(ObtetoImExt.BlackWhiteWordHitReport blackWhiteWordHitReport) {
        this.blackWhiteWordHitReport = blackWhiteWordHitReport;
    }

    public boolean isOffline() {
        return offline;
    }

    /** Group types 2 and 3 are temporary groups. */
    public boolean isTempGroup() {
        return extendGroupType == 2 || extendGroupType == 3;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public int getPushMark() {
        return pushMark;
    }

    public void setPushMark(int pushMark) {
        this.pushMark = pushMark;
    }

    public long getMsgVersion() {
        return msgVersion;
    }

    public void setMsgVersion(long msgVersion) {
        this.msgVersion = msgVersion;
    }

    public int getBindingId() {
        return bindingId;
    }

    public void setBindingId(int bindingId) {
        this.bindingId = bindingId;
    }

    public MessageConfig getMessageConfig() {
        return messageConfig;
    }

    public void setMessageConfig(MessageConfig messageConfig) {
        this.messageConfig = messageConfig;
    }

    public int getLocalStatus() {
        return localStatus;
    }

    public void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    public ReadReceiptInfo getReadReceiptInfo() {
        return readReceiptInfo;
    }

    public void setReadReceiptInfo(ReadReceiptInfo readReceiptInfo) {
        this.readReceiptInfo = readReceiptInfo;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public Message() {
    }

    /** A new message for the conversation of this type and target, holding content. */
    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.setTargetId(targetId);
        message.setConversationType(type);
        message.setContent(content);
        return message;
    }

    /** Reads the fields in the order {@link #writeToParcel} writes them; the content must have a CREATOR. */
    protected Message(Parcel in) {
        Integer type = ParcelUtils.readIntFromParcel(in);
        conversationType = type == null ? null : Conversation.ConversationType.setValue(type);
        targetId = ParcelUtils.readFromParcel(in);
        Integer id = ParcelUtils.readIntFromParcel(in);
        messageId = id == null ? 0 : id;
        uId = ParcelUtils.readFromParcel(in);
        senderUserId = ParcelUtils.readFromParcel(in);
        Long sent = ParcelUtils.readLongFromParcel(in);
        sentTime = sent == null ? 0L : sent;
        Long received = ParcelUtils.readLongFromParcel(in);
        receivedTime = received == null ? 0L : received;
        Integer status = ParcelUtils.readIntFromParcel(in);
        sentStatus = status == null ? null : SentStatus.setValue(status);
        Integer flag = ParcelUtils.readIntFromParcel(in);
        receivedStatus = new ReceivedStatus(flag == null ? 0 : flag);
        objectName = ParcelUtils.readFromParcel(in);
        content = in.readParcelable(MessageContent.class.getClassLoader());
        extra = ParcelUtils.readFromParcel(in);
        Integer direction = ParcelUtils.readIntFromParcel(in);
        messageDirection = direction == null ? null : MessageDirection.values()[direction];
        extContent = in.readParcelable(MessageContent.class.getClassLoader());
        expansion = ParcelUtils.readMapFromParcel(in);
        canIncludeExpansion = in.readInt() == 1;
        extendGid = ParcelUtils.readFromParcel(in);
        extendGroupType = in.readInt();
        groupVersion = in.readLong();
        saveToDB = in.readInt() == 1;
        messagePushConfig = ParcelUtils.readFromParcel(in, MessagePushConfig.class);
        bizType = in.readInt();
        offline = in.readInt() == 1;
        pushMark = in.readInt();
        msgVersion = in.readLong();
        bindingId = in.readInt();
        messageConfig = in.readParcelable(MessageConfig.class.getClassLoader());
        localStatus = in.readInt();
        readReceiptInfo = ParcelUtils.readFromParcel(in, ReadReceiptInfo.class);
        readTime = in.readLong();
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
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
        ParcelUtils.writeToParcel(dest, messageId);
        ParcelUtils.writeToParcel(dest, uId);
        ParcelUtils.writeToParcel(dest, senderUserId);
        ParcelUtils.writeToParcel(dest, sentTime);
        ParcelUtils.writeToParcel(dest, receivedTime);
        ParcelUtils.writeToParcel(dest, sentStatus == null ? null : sentStatus.getValue());
        ParcelUtils.writeToParcel(dest, receivedStatus == null ? 0 : receivedStatus.getFlag());
        ParcelUtils.writeToParcel(dest, objectName);
        dest.writeParcelable(content, flags);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, messageDirection == null ? null : messageDirection.ordinal());
        dest.writeParcelable(extContent, flags);
        ParcelUtils.writeToParcel(dest, expansion);
        dest.writeInt(canIncludeExpansion ? 1 : 0);
        ParcelUtils.writeToParcel(dest, extendGid);
        dest.writeInt(extendGroupType);
        dest.writeLong(groupVersion);
        dest.writeInt(saveToDB ? 1 : 0);
        ParcelUtils.writeToParcel(dest, messagePushConfig);
        dest.writeInt(bizType);
        dest.writeInt(offline ? 1 : 0);
        dest.writeInt(pushMark);
        dest.writeLong(msgVersion);
        dest.writeInt(bindingId);
        dest.writeParcelable(messageConfig, flags);
        dest.writeInt(localStatus);
        ParcelUtils.writeToParcel(dest, readReceiptInfo);
        dest.writeLong(readTime);
    }
}
