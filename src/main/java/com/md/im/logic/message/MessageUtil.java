/*
 * Creates empty chat models tagged as one-to-one (chat type 0) or group (chat type 1), works out
 * the other party of a one-to-one message relative to the current user, and forwards group notice
 * checks to IMMsgProcessorUtils.
 */
package com.md.im.logic.message;

import com.md.im.logic.message.model.ChatModel;
import com.md.im.logic.message.model.GroupChatModel;
import com.md.im.logic.message.model.db.chatmodels.ChatDBModel;
import com.md.im.logic.message.model.db.groupchat.GroupChatDBModel;
import com.md.im.logic.message.model.wrapper.IMMessageWrapper;
import com.md.im.logic.process.IMMsgProcessorUtils;

public class MessageUtil {
    public static ChatModel buildChatModel(String uid) {
        ChatDBModel chatDBModel = new ChatDBModel();
        chatDBModel.setChatType(0);
        return chatDBModel;
    }

    public static GroupChatModel buildGroupChatModel(String gid) {
        GroupChatDBModel groupChatDBModel = new GroupChatDBModel();
        groupChatDBModel.setChatType(1);
        return groupChatDBModel;
    }

    /**
     * 得到消息的chatWithUid,如果接受人是当前用户,
     * 那么chatWithUid就是发送人,否则是接受人
     */
    public static String getChatWithUid(IMMessageWrapper m) {
        String uid = null;
        // Example: with current user u1, a message with rid u1 and sid u2 gives u2, while a
        // message sent by u1 with rid u3 gives u3.
        if (IMMsgProcessorUtils.INSTANCE.getUserId().equals(m.getRId())) {
            uid = m.getSId();
        } else {
            uid = m.getRId();
        }
        return uid;
    }

    /**
     * 是否是有效的群通知消息
     *
     * @param type 通知类型
     */
    public static boolean isValidGroupNotice(int type) {
        return IMMsgProcessorUtils.INSTANCE.isValidGroupNotice(type);
    }
}
