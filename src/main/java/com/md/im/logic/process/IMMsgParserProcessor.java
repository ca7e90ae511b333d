package com.md.im.logic.process;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.md.im.logic.message.model.BaseChatModel;
import com.md.im.logic.message.model.wrapper.IMMessageWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Host-side parsing hooks for message bodies and text.
 */
public interface IMMsgParserProcessor {

    /**
     * 消息实体解析
     *
     * @param bytes
     * @param type
     * @param v
     * @param rid
     * @param source
     * @param local
     * @return
     * @throws InvalidProtocolBufferException
     */
    @Nullable MessageLite parseMessageBody(@NotNull ByteString bytes, int type, int v, @NotNull String rid,
                                           @NotNull String source,
                                           boolean local) throws InvalidProtocolBufferException;


    /**
     * 消息实体解析
     *
     * @param bytes
     * @param type
     * @param rid
     * @param source
     * @param local
     * @return
     * @throws InvalidProtocolBufferException
     */
    @Nullable MessageLite parseMessageBody(@NotNull ByteString bytes, int type, @NotNull String rid,
                                           @NotNull String source,
                                           boolean local) throws InvalidProtocolBufferException;

    /**
     * 消息可见处理
     *
     * @param wrapper
     * @param chatModel
     * @return
     */
    int getMsgVisibleType(@NotNull IMMessageWrapper wrapper, @NotNull BaseChatModel chatModel);


    /**
     * Must return a non-null string, so an implementation that makes no change should return
     * content.
     */
    @NotNull String onParserTextMessage(@NotNull String content, @NotNull String msgId,
                                        @NotNull String from, boolean isGroup);

    /**
     * Runs on a model read from the database and may change it in place.
     */
    void onChatModelQueryDbParse(@NotNull BaseChatModel chatModel);

}
