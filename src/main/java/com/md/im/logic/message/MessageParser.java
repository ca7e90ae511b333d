/*
 * Turns protobuf message bodies received from the server into typed message objects and chat
 * models, and turns chat models back into outgoing network messages. Incoming wrappers go through
 * parseMessage or parseGroupMessage: the body is decoded by type code via parseMessageBody, a
 * fresh model comes from MessageUtil, and parseMessageToBaseChat copies the envelope fields and
 * decodes the extension blobs. Type codes that neither switch handles are passed to
 * IMMsgProcessorUtils, which also supplies the current user id, app key, country and a text hook.
 * For the outgoing path, buildIMTaskWithChatModelWithRidsNew fills a Message builder from a model,
 * and chatModelToListModel copies a model into a chat list row.
 */
package com.md.im.logic.message;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.md.im.MDLog;
import com.md.im.eh.proto.ObtetoImExt;
import com.md.im.logic.message.model.BaseChatModel;
import com.md.im.logic.message.model.ChatModel;
import com.md.im.logic.message.model.GroupChatModel;
import com.md.im.logic.message.model.db.ChatListModel;
import com.md.im.logic.message.model.wrapper.IMMessageWrapper;
import com.md.im.logic.process.IMMsgProcessorUtils;
import com.md.im.logic.store.ChatDBHelper;
import com.md.im.transport.protocol.MdImBody;
import com.md.im.transport.protocol.MdImMsg;
import com.md.im.utils.Utils;

/**
 * 消息解析
 */
public class MessageParser {
    private String TAG = "MDIM.msg_parser";

    /**
     * 解析一个了gmr消息
     */
    public MessageLite parseMessageBody(@NonNull ByteString bs, int mType, int mFormat, String sId, String rid,
                                        boolean isGmr) {
        // Stays null whenever an exception is caught below, so a malformed body yields null rather
        // than a thrown exception.
        MessageLite message = null;
        try {
            // Codes listed here are decoded directly into their protobuf types; for example 1043
            // and 1044 both decode as MsgCmd.
            switch (mType) {
                case 1067:
                    message = MdImBody.GroupAggregateMsg.parseFrom(bs);
                    break;
                case 1047:
                    message = MdImBody.PullLog.parseFrom(bs);
                    break;
                case 1045:
                    message = MdImBody.MsgModifyExtra.parseFrom(bs);
                    break;
                case 1061:
                    message = MdImBody.ReadReceipt.parseFrom(bs);
                    break;
                case 1048:
                    message = MdImBody.MsgRecall.parseFrom(bs);
                    break;
                case 1062:
                    message = MdImBody.MsgSendFailed.parseFrom(bs);
                    break;
                case 1042:
                    message = MdImBody.MsgCustom.parseFrom(bs);
                    break;
                case 1043:
                case 1044:
                    message = MdImBody.MsgCmd.parseFrom(bs);
                    break;
                default:
                    //解析其他消息
                    message = parseMessageBody(bs, mFormat, sId, rid, isGmr);
                    if (message == null) {
                        message = IMMsgProcessorUtils.INSTANCE.parseMessageBody(bs, mType, mFormat, sId, rid, isGmr);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception, including one thrown inside the delegated parsers, is logged with
            // mType and format, and the method then returns null.
            MDLog.d(TAG, "parse body with mType " + mType + " format = " + mFormat + ",error = " + e);
        }
        return message;
    }

    /**
     * 解析单个gmr消息的body
     *
     * @param bs  二进制数据
     */
    public MessageLite parseMessageBody(@NonNull ByteString bs, int mType, String sId, String rid, boolean isGmc) {
        // Callers in this class pass the message format as the code, so this switch selects a
        // decoder by format.
        MessageLite message = null;
        try {
            switch (mType) {
                case 1001:
                    // Text bodies are parsed, the content is passed through the processor's text
                    // hook with sender, receiver and group flag, and a rebuilt copy holds the
                    // returned content, because parsed protobuf messages are immutable.
                    MdImBody.MsgText textMsg = MdImBody.MsgText.parseFrom(bs);
                    String content = textMsg.getContent();
                    content = IMMsgProcessorUtils.INSTANCE.onParserTextMessage(sId, content, rid, isGmc);
                    message = textMsg.toBuilder().setContent(content).build();
                    break;
                case 1003:
                    message = MdImBody.MsgPic.parseFrom(bs);
                    break;
                case 1011:
                    message = MdImBody.GroupNotice.parseFrom(bs);
                    break;
                case 1005:
                    message = MdImBody.MsgAudio.parseFrom(bs);
                    break;
                case 1006:
                    message = MdImBody.MsgVideo.parseFrom(bs);
                    break;
                case 1013:
                    message = MdImBody.MsgBubble.parseFrom(bs);
                    break;
                case 1007:
                    message = MdImBody.MsgRichText.parseFrom(bs);
                    break;
                case 1002:
                    message = MdImBody.MsgGotoText.parseFrom(bs);
                    break;
                case 1004:
                    message = MdImBody.MsgGotoPic.parseFrom(bs);
                    break;
                case 1012:
                    message = MdImBody.MsgGotoPicText.parseFrom(bs);
                    break;
                default:
                    // Unlisted codes go to the processor's five-argument parser, which may return
                    // null; the first overload then falls back to its six-argument variant.
                    message = IMMsgProcessorUtils.INSTANCE.parseMessageBody(bs, mType, sId, rid, isGmc);
                    break;
            }
        } catch (Exception e) {
            // Logs the code under the label format; the method then returns null.
            MDLog.d(TAG, "parse body  format = " + mType + ",error = " + e);
        }
        return message;
    }

    /**
     * 新个人 群 消息模型
     */
    private void buildMessageWithBaseChatModelNew(MdImMsg.Message.Builder baseModelSet, BaseChatModel model) {
        // Copies the envelope fields shared by one-to-one and group messages; ByteString.copyFrom
        // copies the body array, so later changes to the model's body don't reach the builder.
        baseModelSet.setType(model.getType());
        baseModelSet.setMType(model.getMType());
        baseModelSet.setMFormat(model.getMFormat());
        baseModelSet.setBody(ByteString.copyFrom(model.getBody()));
        baseModelSet.setCc(IMMsgProcessorUtils.INSTANCE.getCountry());
        baseModelSet.setSid(model.getSid());
        baseModelSet.setRid(model.getRid());
        baseModelSet.setMsgId(model.getMsgid());
    }

    /**
     * 解析消息到基础消息
     *
     * @param m 从服务器到的消息
     */
    private void parseMessageToBaseChat(@NonNull IMMessageWrapper m, @NonNull BaseChatModel baseChatModel) {
        // The body and, below, the AtControl, ext and ExtendGroupInfo bytes are stored raw before
        // any parsing, so the model keeps the server data even if a later parse fails.
        baseChatModel.setBody(m.getBody().toByteArray());
        baseChatModel.setRid(m.getRId());
        baseChatModel.setSid(m.getSId());
        baseChatModel.setType(m.getType());
        baseChatModel.setMType(m.getMType());
        // A receive time of zero or less is replaced by the local clock; for example 0 becomes the
        // current milliseconds.
        baseChatModel.setReceiveTime(m.getReceiveTime() > 0 ? m.getReceiveTime() : System.currentTimeMillis());
        baseChatModel.setMFormat(m.getMFormat());
        baseChatModel.setMsgid(m.getMsgid());
        baseChatModel.setSendTime(m.getSendTime());
        baseChatModel.setMsgVersion(m.getMsgVersion());
        baseChatModel.setSubVersion(m.getSubVersion());
        baseChatModel.setStoreMark(m.getMessage().getStoreMark());
        baseChatModel.setPushMark(m.getMessage().getPushMark());
        baseChatModel.setCountMark(m.getMessage().getCountMark());
        baseChatModel.setExtendGid(m.getMessage().getExtendGid());

        baseChatModel.setAtControlData(m.getMessage().getAtControl().toByteArray());
        baseChatModel.setExtDatas(m.getMessage().getExt().toByteArray());
        baseChatModel.setMsgStatus(m.getMsgStatus());

        baseChatModel.setExtendGroupInfoData(m.getMessage().getExtendGroupInfo().toByteArray());
        // Each optional blob is parsed in its own try, so a corrupt ExtendGroupInfo leaves only
        // that field unset and the ext and AtControl parses still run.
        try {
            baseChatModel.setExtendGroupInfo(MdImBody.ExtendGroupInfo.parseFrom(m.getMessage().getExtendGroupInfo()));
        } catch (InvalidProtocolBufferException e) {
            MDLog.e(e.getMessage());
        }

        try {
            baseChatModel.setExtMessage(ObtetoImExt.ext.parseFrom(m.getMessage().getExt()));
            // parseFrom returns a message or throws, so the ext string is copied whenever the ext
            // bytes decode.
            if (baseChatModel.getExtMessage() != null) {
                baseChatModel.setExt(m.getExtStr());
            }
        } catch (InvalidProtocolBufferException e) {
            MDLog.e(e.getMessage());
        }

        try {
            baseChatModel.setAtControlMessage(MdImBody.AtControl.parseFrom(m.getMessage().getAtControl()));
        } catch (InvalidProtocolBufferException e) {
            MDLog.d(e.getMessage());
        }

        // Visibility is computed after the fields above are set, because the processor receives
        // the filled model along with the wrapper.
        baseChatModel.setMsgVisibility(IMMsgProcessorUtils.INSTANCE.getMsgVisibleType(m, baseChatModel));
        // A message with status 4 whose sender is the current user gets sendStatus 0; messages
        // from others keep their send status.
        if (m.getMsgStatus() == 4
                && m.getSId().equals(IMMsgProcessorUtils.INSTANCE.getUserId())) {
            //解析出自己撤回的消息是0状态
            baseChatModel.setSendStatus(0);
        }
    }

    private void parseMessageToChatModel(@NonNull IMMessageWrapper m, @NonNull ChatModel chatModel) {
        // The chat partner is resolved from sender, receiver and current user before the shared
        // fields are copied.
        String uid = MessageUtil.getChatWithUid(m);
        chatModel.setChatWithId(uid);
        parseMessageToBaseChat(m, chatModel);
    }

    private void parseMessageToGroupChatModel(@NonNull IMMessageWrapper m, @NonNull GroupChatModel chatModel) {
        // For groups the gid is set here, and the shared fields are copied afterwards.
        chatModel.setGid(m.getGId());
        parseMessageToBaseChat(m, chatModel);
    }

    /**
     * 构造一个新的消息网络模型
     */
    public MdImMsg.Message buildIMTaskWithChatModelWithRidsNew(BaseChatModel baseModel) {
        MdImMsg.Message.Builder baseModelSet = MdImMsg.Message.newBuilder();
        buildMessageWithBaseChatModelNew(baseModelSet, baseModel);
        // Chat type 1 marks a group, as set by MessageUtil.buildGroupChatModel; for groups
        // chatWithId holds the group id, so it becomes the gid.
        if (baseModel.getChatType() == 1) {
            baseModelSet.setGid(baseModel.getChatWithId());
        }
        baseModelSet.setAppKey(IMMsgProcessorUtils.INSTANCE.getAppKey());
        // The outgoing msgStatus is taken from the model's visibility, the value
        // parseMessageToBaseChat derives for incoming messages.
        baseModelSet.setMsgStatus(baseModel.getMsgVisibility());
        baseModelSet.setCc(IMMsgProcessorUtils.INSTANCE.getCountry());
        baseModelSet.setStoreMark(baseModel.getStoreMark());
        baseModelSet.setPushMark(baseModel.getPushMark());
        baseModelSet.setCountMark(baseModel.getCountMark());
        // AtControl bytes are sent only when present, since copyFrom can't take a null array.
        if (baseModel.getAtControlData() != null) {
            baseModelSet.setAtControl(ByteString.copyFrom(baseModel.getAtControlData()));
        }
        if (baseModel.getChatType() == 1) {
            if (!TextUtils.isEmpty(baseModel.getExtendGid())) {
                baseModelSet.setExtendGid(baseModel.getExtendGid());
            }
            // Reads the builder, where an unset string field is empty, so the database lookup by
            // gid runs only when the model supplied no extend gid.
            if (TextUtils.isEmpty(baseModelSet.getExtendGid())) {
                baseModelSet.setExtendGid(
                        ChatDBHelper
                                .Companion
                                .getInstance(IMMsgProcessorUtils.INSTANCE.getContext())
                                .getGroupIdByGid(baseModel.getChatWithId())
                );
            }
        }
        if (baseModel.getExtendGroupInfo() != null) {
            baseModelSet.setExtendGroupInfo(baseModel.getExtendGroupInfo().toByteString());
        }
        // Ext is re-serialized from the parsed extension message, not taken from the raw ExtDatas
        // bytes.
        if (baseModel.getExtMessage() != null) {
            baseModelSet.setExt(ByteString.copyFrom(baseModel.getExtMessage().toByteArray()));
        }
        // Receiver ids are added only when the collection has elements.
        if (Utils.isNotCollectionEmpty(baseModel.getRids())) {
            baseModelSet.addAllRids(baseModel.getRids());
        }
        return baseModelSet.build();
    }

    // 将单聊,群聊消息转换成聊天列表消息
    public void chatModelToListModel(BaseChatModel baseModel, ChatListModel chatListModel) {
        // Fills the given chat list row in place from a one-to-one or group model.
        chatListModel.setBody(baseModel.getBody());
        chatListModel.setMType(baseModel.getMType());
        chatListModel.setRid(baseModel.getRid());
        chatListModel.setSid(baseModel.getSid());
        chatListModel.setType(baseModel.getType());
        chatListModel.setMFormat(baseModel.getMFormat());
        chatListModel.setChatWithId(baseModel.getChatWithId());
        chatListModel.setMsgId(baseModel.getMsgid());
        chatListModel.setChatType(baseModel.getChatType());
        // Only a positive id, meaning a row already stored, is written to messageDbId; a model
        // with id 0 leaves the row's existing value.
        if (baseModel.getId() > 0) {
            chatListModel.setMessageDbId(baseModel.getId());
        }
        chatListModel.setSendStatus(baseModel.getSendStatus());
        chatListModel.setReceiveStatus(baseModel.getReceiveStatus());
        chatListModel.setNotificationStatus(baseModel.getNotificationStatus());
        chatListModel.setSendTime(baseModel.getSendTime());
        chatListModel.setExtendGid(baseModel.getExtendGid());
        chatListModel.setReceiveTime(baseModel.getReceiveTime());
        chatListModel.setExtMessage(baseModel.getExtMessage());
        chatListModel.setExtDatas(baseModel.getExtDatas());

        chatListModel.setAtControlData(baseModel.getAtControlData());
        chatListModel.setAtControl(baseModel.getAtControlMessage());
        // Only group models set gid, using chatWithId, which parseGroupMessage fills with the
        // group id.
        if (baseModel instanceof GroupChatModel) {
            chatListModel.setGid(baseModel.getChatWithId());
        }
    }

    /**
     * 解析到一个群消息
     */
    public GroupChatModel parseGroupMessage(@NonNull IMMessageWrapper m) {
        // The body is decoded first, with the sender id in both the sid and rid slots and the flag
        // true.
        MessageLite message = parseGroupMessageBody(m.getMType(), m.getBody(), m.getMFormat(), m.getSId(), true);
        GroupChatModel baseModel = MessageUtil.buildGroupChatModel(m.getGId());
        // The message may be null if decoding failed; the envelope fields are still copied into
        // the model.
        baseModel.setMessage(message);
        baseModel.setChatWithId(m.getGId());
        parseMessageToGroupChatModel(m, baseModel);
        return baseModel;
    }

    /**
     * 解析单个群消息的body
     */
    public MessageLite parseGroupMessageBody(int mType, @NonNull ByteString bs, int mFormat, String sId, boolean isEH) {
        // sId is passed in the rid slot as well, so the text hook and the processor parsers see
        // the sender as receiver for group bodies.
        return parseMessageBody(bs, mType, mFormat, sId, sId, isEH);
    }

    /**
     * 解析到一个个人消息
     */
    public ChatModel parseMessage(@NonNull IMMessageWrapper m) {
        // Here too the sender id fills both the sid and rid slots.
        MessageLite message = parseMessageBody(m.getBody(), m.getMType(), m.getMFormat(), m.getSId(), m.getSId(),
                true);
        // The model is created for the chat partner, and parseMessageToChatModel then resolves the
        // same partner again when it sets chatWithId.
        ChatModel baseModel = MessageUtil.buildChatModel(MessageUtil.getChatWithUid(m));
        baseModel.setMessage(message);
        parseMessageToChatModel(m, baseModel);
        return baseModel;
    }

}
