package com.md.im.logic.process;

import com.md.im.logic.message.model.BaseChatModel;
import com.md.im.logic.message.model.db.ChatListModel;
import com.md.im.logic.message.model.wrapper.IMMessageWrapper;
import com.md.im.transport.protocol.MdImMsg;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Host-side hooks for each stage of receiving, saving and listing messages. The before-save and
 * before-insert hooks get nullable arguments, so implementations must handle null.
 */
public interface IMMessageReceiveProcessor {

    /**
     * 处理收到的消息
     *
     * @param messageWrapper
     */
    void onReceiveMessage(@NotNull IMMessageWrapper messageWrapper);

    /**
     * 离线消息回调
     *
     * @param chatModels
     */
    void onOfflineMessageReceive(@NotNull List<? extends BaseChatModel> chatModels);


    /**
     * 离线消息回调
     *
     * @param chatModels
     * @param chatInfos
     */
    void onGroupOfflineReceive(@NotNull List<? extends BaseChatModel> chatModels,
                               @NotNull List<? extends BaseChatModel> chatInfos);

    /**
     * 获取群聊离线消息bean  回调
     *
     * @param messages
     * @param hashMap
     */
    void onGroupOfflineReceiveBeforeHandle(@NotNull List<MdImMsg.Message> messages,
                                           @NotNull Map<String, IMMessageWrapper> hashMap);

    /**
     * 聊天列表更新回调
     */
    void afterChatListUpdate();

    /**
     * 发送消息失败回调
     *
     * @param chatModel
     */
    void onMessageSendFailResponse(@NotNull BaseChatModel chatModel);


    /**
     * 收到新消息 回调
     *
     * @param messageWrapper
     * @param chatModel
     */
    void handleOnReceiveMessage(@NotNull IMMessageWrapper messageWrapper, @Nullable BaseChatModel chatModel);


    /**
     * 持久化消息前回调
     *
     * @param messageModel
     * @param chatModel
     */
    void onBeforeChatModelSave(@Nullable IMMessageWrapper messageModel, @Nullable BaseChatModel chatModel);

    /**
     * 持久化聊天列表前的方法
     *
     * @param chatModel
     * @param chatListModel
     */
    void onChatListUpdateBeforeInsert(@Nullable BaseChatModel chatModel, @Nullable ChatListModel chatListModel);
}
