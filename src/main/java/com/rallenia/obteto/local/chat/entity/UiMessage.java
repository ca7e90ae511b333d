/*
 * Wraps an IM Message with the view state a chat list needs: send progress, selection, voice
 * playback, edit mode, timestamp visibility and the sender's UserInfo. The constructor stores the
 * message, derives sendState from its sent status, and resolves sender info. It takes the group
 * path for GROUP conversations and the one-to-one path otherwise, then sets outgoing from the
 * message direction. Sender info is looked up in local caches first. When none hits, a placeholder
 * UserInfo is set and an asynchronous fetch replaces it later. Most setters that change displayed
 * state also call markAsRead.
 */
package com.rallenia.obteto.local.chat.entity;

import android.net.Uri;
import android.text.TextUtils;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.md.imlib.model.ReadReceiptInfo;
import com.md.imlib.model.UserInfo;
import com.md.message.RichContentMessage;
import com.md.message.SightMessage;
import com.rallenia.obteto.common.chat.ChatServiceManager;
import com.rallenia.obteto.local.chat.callback.ResultCallback;
import com.rallenia.obteto.local.chat.imhepler.IMUserManager;
import com.rallenia.obteto.local.chat.storage.UserCache;
import com.rallenia.obteto.local.model.GroupMembers;
import com.rallenia.obteto.local.model.ImUserInfosModel;
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel;
import com.rallenia.obteto.local.utils.IMUtils;

import java.util.Map;

import service.friend.FriendRelationManager;

public class UiMessage extends UiBaseBean {
    public Message message;
    public int progress;
    public UserInfo userInfo;
    /**
     * Starts as ORIGINAL and changes only through setTimeState.
     */
    public MessageTimeState timeState = MessageTimeState.ORIGINAL;
    /**
     * 是否为自己发送的
     */
    public boolean outgoing;

    public boolean highlighted;
    /**
     * 是否显示时间
     */
    public boolean showTimestamp;
    /**
     * 是否选择
     */
    public boolean selected;
    /**
     * 是否正在等待
     */
    public boolean pending;

    /**
     * Numeric send state set in setMessage: 2 for SENDING, 1 for FAILED, 3 for CANCELED. Any other
     * status leaves the previous value, which is 0 on a fresh object.
     */
    public int sendState;

    public boolean hidden;
    public boolean expandable;
    /**
     * 语音是否正在播放
     */
    public boolean playing;
    /**
     * 阅后即焚剩余时间
     */
    public long destructTime;
    /**
     * 是否处于多选编辑状态
     */
    public boolean editState;

    /**
     * setMessage must run first because both user-info loaders read the message field.
     */
    public UiMessage(Message message) {
        setMessage(message);

        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            loadGroupUserInfo();
        } else {
            loadUserInfo();
        }

        // A null direction leaves outgoing false.
        if (getMessageDirection() != null) {
            this.outgoing = getMessageDirection().equals(Message.MessageDirection.SEND);
        }

        markAsRead();
    }

    public static Message messageOf(UiMessage uiMessage) {
        return uiMessage.message;
    }

    public static void assignUserInfo(UiMessage uiMessage, UserInfo userInfo) {
        uiMessage.userInfo = userInfo;
    }


    /**
     * 判断会话目标是否为特殊账户
     */
    public boolean isSpecialTarget() {
        // Compares the conversation target id with a fixed id. equals is called on the constant,
        // so a null target id gives false.
        return "8krolRjjgqOHW5c".equals(getTargetId());
    }

    /**
     * 是否显示时间戳
     */
    public boolean isShowTimestamp() {
        return showTimestamp;
    }

    /**
     * 是否可展开
     */
    public boolean isExpandable() {
        return expandable;
    }

    /**
     * 是否被选择
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * 判断消息是否在消息等待状态中
     */
    public boolean isPending() {
        return pending;
    }

    /**
     * 是否为自己的发送的消息
     */
    public boolean isOutgoing() {
        return outgoing;
    }

    /**
     * 是否高亮
     */
    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * 判断是否为媒体文件
     */
    public boolean isMediaContent() {
        // True only for SightMessage or RichContentMessage content; null content gives false.
        return getContent() instanceof SightMessage ||
                getContent() instanceof RichContentMessage;
    }

    public void setShowTimestamp(boolean showTimestamp) {
        this.showTimestamp = showTimestamp;
        markAsRead();
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Statuses outside the three mapped cases do not touch sendState, so a value set earlier
     * survives a later setMessage.
     */
    public void setMessage(Message message) {
        this.message = message;
        if (message.getSentStatus() != null) {
            switch (message.getSentStatus()) {
                case SENDING:
                    sendState = 2;
                    break;
                case FAILED:
                    sendState = 1;
                    break;
                case CANCELED:
                    sendState = 3;
                    break;
            }
        }
        markAsRead();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        markAsRead();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        markAsRead();
    }

    /**
     * Returns quietly when no message is wrapped; otherwise it writes through to the wrapped
     * Message, so holders of that Message see the change.
     */
    public void setReadReceiptInfo(ReadReceiptInfo readReceiptInfo) {
        if (message == null) {
            return;
        }
        message.setReadReceiptInfo(readReceiptInfo);
        markAsRead();
    }

    public void setReadTime(long readTime) {
        if (message == null) {
            return;
        }
        message.setReadTime(readTime);
        markAsRead();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        markAsRead();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
        markAsRead();
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setEditState(boolean editState) {
        this.editState = editState;
        markAsRead();
    }

    public boolean isEditState() {
        return editState;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
        markAsRead();
    }

    public void setOutgoing(boolean outgoing) {
        this.outgoing = outgoing;
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        if (message == null) {
            return;
        }
        message.setSentStatus(sentStatus);
        markAsRead();
    }

    public void setSentTime(long sentTime) {
        if (message == null) {
            return;
        }
        message.setSentTime(sentTime);
        markAsRead();
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setTimeState(MessageTimeState timeState) {
        this.timeState = timeState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
        markAsRead();
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        markAsRead();
    }

    /**
     * This accessor and the ones below read through to message and fall back to null,
     * ConversationType.NONE, -1 or 0L when none is wrapped.
     */
    public MessageContent getContent() {
        return message != null ? message.getContent() : null;
    }

    public Conversation.ConversationType getConversationType() {
        return message != null ? message.getConversationType() : Conversation.ConversationType.NONE;
    }

    public Map<String, String> getExpansion() {
        return message != null ? message.getExpansion() : null;
    }

    public String getExtra() {
        return message != null ? message.getExtra() : null;
    }

    public Message getMessage() {
        return message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message != null ? message.getMessageDirection() : null;
    }

    /**
     * 获取消息id
     */
    public int getMessageId() {
        return message != null ? message.getMessageId() : -1;
    }

    public String getObjectName() {
        return message != null ? message.getObjectName() : null;
    }

    public int getProgress() {
        return progress;
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return message != null ? message.getReceivedStatus() : null;
    }

    public long getReceivedTime() {
        return message != null ? message.getReceivedTime() : 0L;
    }

    public String getSenderUserId() {
        return message != null ? message.getSenderUserId() : null;
    }

    public Message.SentStatus getSentStatus() {
        return message != null ? message.getSentStatus() : null;
    }

    public long getSentTime() {
        return message != null ? message.getSentTime() : 0L;
    }

    public MessageTimeState getTimeState() {
        return timeState;
    }

    public int getSendState() {
        return sendState;
    }

    public String getTargetId() {
        return message != null ? message.getTargetId() : null;
    }

    /**
     * 获取消息uid
     */
    public String getUId() {
        return message != null ? message.getUId() : null;
    }

    /**
     * 获取消息的用户信息
     */
    public UserInfo getDisplayUserInfo() {
        // If the content carries its own UserInfo and the cached userInfo has an empty name, the
        // cached one takes that name. The cached object is returned whenever it exists; the
        // content's info is returned only when nothing is cached. Example: cached name "" and
        // content name "x" return the cached object, now named "x".
        UserInfo userInfo = getContent().getUserInfo();
        if (userInfo != null) {
            if (this.userInfo != null && TextUtils.isEmpty(this.userInfo.getName())) {
                this.userInfo.setName(userInfo.getName());
            }
        }
        if (this.userInfo != null) {
            return this.userInfo;
        }
        return userInfo;
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        UserInfo infoTemp;
        // Prefers the UserInfo embedded in the message content when every link of the chain is
        // present.
        if (message != null && message.getContent() != null && message.getContent().getUserInfo() != null) {
            infoTemp = message.getContent().getUserInfo();
        } else {
            infoTemp = null;
        }
        if (infoTemp == null) {
            // A sender id equal to the logged-in account id means the message is our own, so our
            // own profile is used. Otherwise the current target's profile is used.
            if (UserCache.Companion.getInstance().getIMAccountInfo() != null && message.getSenderUserId().equals(UserCache.Companion.getInstance().getIMAccountInfo().getUserid())) {
                infoTemp = IMUserManager.Companion.getInstance().getUserInfo();
            } else {
                infoTemp = IMUserManager.Companion.getInstance().getTargetInfo();
            }
        }
        if (infoTemp != null) {
            this.userInfo = infoTemp;
        } else {
            // Placeholder uses the sender id as both id and display name until a fetch returns.
            this.userInfo = new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
            if (UserCache.Companion.getInstance().getIMAccountInfo() != null && message.getSenderUserId().equals(UserCache.Companion.getInstance().getIMAccountInfo().getUserid())) {
                IMUserManager.Companion.getInstance().getUserInfo(new ResultCallback<ImUserInfosModel>() {
                    @Override
                    public void onSuccess(ImUserInfosModel data) {
                        // Reads the refreshed profile back from IMUserManager rather than from
                        // data. Unlike the group path, it neither marks read nor asks for a
                        // redraw. On failure the placeholder stays.
                        assignUserInfo(UiMessage.this, IMUserManager.Companion.getInstance().getUserInfo());
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
            } else {
                IMUserManager.Companion.getInstance().getTargetInfo(message.getSenderUserId(), new ResultCallback<ImUserInfosModel>() {
                    @Override
                    public void onSuccess(ImUserInfosModel data) {
                        assignUserInfo(UiMessage.this, IMUserManager.Companion.getInstance().getTargetInfo());
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
            }
        }
    }

    public final void loadGroupUserInfo() {
        // Lookup order is the cached group member, then the friend list, then IMUserManager's
        // group cache; the first hit wins and returns early.
        GroupMembers groupMember = IMUtils.INSTANCE.getGroupMemberInCache(message.getTargetId(), message.getSenderUserId());
        if (groupMember != null) {
            // The profile string goes to Uri.parse as is.
            this.userInfo = new UserInfo(groupMember.getUserid(), groupMember.getNickname(), Uri.parse(groupMember.getProfile()));
            return;
        }
        FriendsInfoListModel.FriendInfo friendInfo = FriendRelationManager.Companion.getInstance().getFriend(message.getSenderUserId());
        if (friendInfo != null) {
            userInfo = new UserInfo(friendInfo.getFriendsUserid(), friendInfo.getNickname(), Uri.parse(friendInfo.getProfile()));
            return;
        }
        UserInfo userInfo = IMUserManager.Companion.getInstance().getUserInfoInGroup(message.getSenderUserId());
        if (userInfo != null) {
            this.userInfo = userInfo;
            return;
        }
        // 当缓存中不存在时，用 id 来填充
        this.userInfo = new UserInfo(message.getSenderUserId(), "", null);
        // On success, setUserInfo replaces the placeholder and marks the message read, and
        // refreshMessage asks the chat service to redraw it. On failure the placeholder stays.
        IMUserManager.Companion.getInstance().getUserInfoInGroup(message.getTargetId(), message.getSenderUserId(), new ResultCallback<ImUserInfosModel>() {
            @Override
            public void onSuccess(ImUserInfosModel data) {
                UiMessage.this.setUserInfo(IMUserManager.Companion.getInstance().convertUserInfo(data));
                ChatServiceManager.getInstance().refreshMessage(messageOf(UiMessage.this));
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }
}
