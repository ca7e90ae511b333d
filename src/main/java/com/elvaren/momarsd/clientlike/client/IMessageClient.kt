package com.elvaren.momarsd.clientlike.client

import com.elvaren.momarsd.clientlike.client.annotation.Ignore
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.ReceivedProfile
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.model.message.MessageContent
import com.elvaren.momarsd.clientlike.model.message.ReadStatus
import com.elvaren.momarsd.clientlike.model.message.SendStatus

/**
 * Contract for registering message content types, listening for incoming, expanded and recalled
 * messages, and for sending, querying, changing and deleting messages. Every result is delivered
 * through callbacks rather than return values.
 */
interface IMessageClient {

    /**
     * Takes content classes rather than instances, so a message type is registered once per class.
     * Several classes can be passed in one call.
     */
    fun registerMessagesType(
        vararg messageContentList: Class<out MessageContent>
    )

    /**
     * Kotlin lambdas have no structural equality. To remove this listener later, keep the same
     * lambda instance and pass it back to the matching remove method. A new but identical lambda
     * is a different object.
     */
    fun addOnReceiveMessageListener(@Ignore onReceiveMessage: ((Message, ReceivedProfile) -> Unit))

    /**
     * Pass the same lambda instance that was given to addOnReceiveMessageListener; an equivalent
     * new lambda is a different object.
     */
    fun removeOnReceiveMessageListener(
        @Ignore onReceiveMessage: ((Message, ReceivedProfile) -> Unit)
    )

    // 设置支持扩展的消息类型的监听器
    fun addMessageExpansionListener(
        @Ignore listener: (message: Message, message_expansion_key: String) -> Unit
    )

    /**
     * Same rule as the add method: pass the exact lambda instance that was registered.
     */
    fun removeMessageExpansionListener(
        @Ignore listener: (message: Message, message_expansion_key: String) -> Unit
    )

    //===========================下载保存中转====================================
    /**
     * 取消下载文件
     */
    fun cancelDownloadMediaMessage(
        message: Message,
        onSuccess: (() -> Unit)? = null,
        onError: ((error: IMError) -> Unit)? = null
    )

    /**
     * 下载文件
     */
    fun downloadMediaMessage(
        message: Message,
        onSuccess: ((path: String) -> Unit)? = null,
        onError: ((errorCode: IMError) -> Unit)? = null,
        onProgress: ((progress: Long, total: Long) -> Unit)? = null
    )


    /**注销文件
     * 注意：仅仅只有发送或者接收中的消息才能够被取消
     */
    fun cancelSendMediaMessage(
        message: Message,
        onSuccess: (() -> Unit)? = null,
        onError: ((error: IMError) -> Unit)? = null
    )

    /** Call this method to upload and send media MessageContent
     * @param message  已经创建的包含MediaType的消息
     * @param mimeType 媒体文件的类型
     * @param onSuccess 调用成功后的回调函数
     * @param onError 调用失败的返回码，表征具体的失败原因。
     * @param onProgress 上传文件的进度
     */
    fun sendMediaMessage(
        message: Message,
        mimeType: String,
        onSuccess: (() -> Unit)? = null,
        onError: ((error: IMError) -> Unit)? = null,
        onProgress: ((progress: Long, total: Long) -> Unit)? = null,
        onAttached: ((message: Message) -> Unit)? = null
    )

    /** Call this method to upload and send media MessageContent
     * @param conversationType 会话类型
     * @param targetId 会话Id
     * @param messageContent 消息的数据结构，包含图片，视频和语音
     * @param onSuccess 调用成功后的回调函数
     * @param onError 调用失败的返回码，表征具体的失败原因。
     * @param onProgress 上传文件的进度
     */
    fun sendMediaMessage(
        conversationType: ConversationType,
        targetId: String,
        messageContent: MessageContent,
        mimeType: String,
        onSuccess: (() -> Unit)? = null,
        onError: ((error: IMError) -> Unit)? = null,
        onProgress: ((progress: Long, total: Long) -> Unit)? = null,
        onAttached: ((message: Message) -> Unit)? = null
    )


    //===========================消息优化====================================
    /** 发送消息
     * @param message 要发送的消息
     * @param onSuccess 发送成功的回调 [message]已经发送成功的消息
     * @param onError 发送失败的回调 [message]发送失败的消息；[error]发送失败的错误
     * @param onAttached 消息保存到数据库中的回调。*/
    fun sendMessage(
        message: Message,
        onSuccess: ((message: Message) -> Unit)? = null,
        onError: ((message: Message, error: IMError) -> Unit)? = null,
        onAttached: ((message: Message) -> Unit)? = null,
        error: IMError? = null
    )


    //===========================消息查询====================================
    fun getMessages(
        conversationType: ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        order: Int = 0,
        onComplete: (message: MutableList<Message>?, error: IMError) -> Unit
    )


    /**
     * Looks a message up by its local database id. This method and getMessageByMessageId both take
     * a single Long, so they cannot be overloads of one name. Passing a message id here is not
     * caught by the compiler.
     */
    fun getMessageByDbId(
        messageId: Long,
        onSuccess: (Message) -> Unit, onError: (IMError) -> Unit
    )

    /**
     * Takes several local message ids and answers with one list. Both callbacks are optional, so a
     * call that passes neither never sees the result.
     */
    fun getMessageByLocalMsgId(
        localMsgId: List<String>,
        onSuccess: ((List<Message>) -> Unit)? = null, onError: ((IMError) -> Unit)? = null
    )

    /**
     * Looks a message up by message id, not database id; see getMessageByDbId.
     */
    fun getMessageByMessageId(
        messageId: Long,
        onSuccess: (Message) -> Unit, onError: (IMError) -> Unit
    )

    /**
     * The count arrives through onSuccess only; failures go to onError.
     */
    fun getMessageCount(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    )

    /**
     * Asks for up to count of the newest messages in the conversation identified by
     * conversationType and targetId.
     */
    fun getLatestMessages(
        conversationType: ConversationType, targetId: String, count: Int,
        onSuccess: (List<Message>) -> Unit, onError: (IMError) -> Unit
    )

    /**
     * Fetches the messages around the one with database id dbId: before sets how many come before
     * it, after how many come after. enableRemote has no default, so it must always be given.
     */
    fun getHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        dbId: Long,
        before: Int,
        after: Int,
        enableRemote: Boolean,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    )

    /**
     * dbId defaults to 0, isForward to true and count to 10. enableRemote follows these defaults
     * and has no default of its own, so a caller who keeps the defaults must pass enableRemote and
     * the callbacks by name. Only messages whose object name is in objectNames are in scope.
     */
    fun getHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        objectNames: List<String>,
        dbId: Long = 0,
        isForward: Boolean = true,
        count: Int = 10,
        enableRemote: Boolean,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    )

    /**
     * Pages back from oldestMessageId, a Long, with count defaulting to 10.
     * getHistoryMessagesByMessageId takes the id as a String, so the parameter type decides which
     * method is called.
     */
    fun getHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        oldestMessageId: Long,
        count: Int = 10,
        enableRemote: Boolean,
        onSuccess: (List<Message>) -> Unit, onError: (IMError) -> Unit
    )


    /** 获取本地消息历史记录
     *
     * @param conversationType ConversationType 会话类型
     * @param targetId the conversation's id
     * @param oldestMessageId lastest messageId
     * @param count Messages  messages' count
     * @param onSuccess callback when success
     * @param onError callback when failed
     */
    fun getHistoryMessagesByMessageId(
        conversationType: ConversationType,
        targetId: String,
        oldestMessageId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    )

    /** 从服务器端获取指定会话类型，指定会话ID的历史消息记录
     * 该方法从服务器端获取之前的历史消息
     * @param conversationType 会话类型
     * @param targetId 会话ID
     * @param dateTime 起始的消息发送时间戳，0 表示从最新消息开始请求
     * @param count   要获取的消息数量
     * @param order   拉取顺序，0 按倒序拉取，1 按正序拉取
     * @param onSuccess 成功的回调[messages ] 消息列表
     * @param onError 失败的回调 [IMError] 错误
     */
    fun getRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        order: Int = 0,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    )

    //===========================消息操作====================================
    /** 设置消息的已读状态
      *
      * @param dbIds 要改变已读状态的消息数据库id数组
      * @param status 为需要设置的 已读状态，参考 ReadStatus
      * */
    fun setMessageReadStatus(
        dbIds: List<Long>,
        status: ReadStatus,
        onSuccess: (() -> Unit)? = null,
        onError: ((error: IMError) -> Unit)? = null)

    /** 设置消息的已发送状态
     *
     * @param dbIds 要改变已发送状态的消息数据库id数组
     * @param status 为需要设置的 已发送状态，参考 [SendStatus]
     * */
    fun setMessageSendStatus(
        dbIds: List<Long>,
        status: SendStatus,
        onSuccess: (() -> Unit)? = null,
        onError: ((error: IMError) -> Unit)? = null)

    /** 设置用户属性，该属性会和消息一起保存在服务器，同时下发给会话中的其他用户。
     *
     * @param value 用户属性，如果要清除用户属性，请填入空串（""）而非 nil
     * @param localDbId 消息 ID
     */
    fun setMessageExtra(
        localDbId: Long,
        value: String,
        onSuccess: (() -> Unit)? = null,
        onError: ((error: IMError) -> Unit)? = null
    )

    /**
     *删除消息*/
    fun deleteMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long = 0,
        onSuccess: (() -> Unit)? = null,
        onError: ((errorCode: IMError) -> Unit)? = null
    )

    /** 按照数据库 ID 批量删除消息。
     * @param ids 消息的数据库 ID 列表
     */
    fun deleteMessagesByDbIds(
        ids: LongArray,
        onSuccess: (() -> Unit)? = null,
        onError: ((errorCode: IMError) -> Unit)? = null
    )


    /**
     * 根据消息 ID 批量删除消息。
     * @param ids 消息 ID 列表*/
    fun deleteMessagesByMessageIds(
        ids: LongArray,
        onSuccess: (() -> Unit)? = null,
        onError: ((errorCode: IMError) -> Unit)? = null
    )

    /**
     * 根据消息ID更新消息扩展信息
     * messageId 消息ID
     * expansion 更新的扩展信息*/
    fun updateMessageExpansion(
        messageId: Long, expansion: Map<String, String>,
        onSuccess: (() -> Unit)? = null, onError: ((errorCode: IMError) -> Unit)? = null
    )

    /**
     * 清空未读消息
     * @param conversationType 会话类型
     * @param targetId 会话ID
     */
    fun clearUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (() -> Unit)?,
        onError: ((error: IMError) -> Unit)? = null
    )

    /**
     * 获取会话中第一条未读消息
     * @param conversationType 会话类型
     * @param targetId 会话ID
     */
    fun getTheFirstUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Message) -> Unit, onError: (IMError) -> Unit
    )


    /**
     * 清空服务器端历史消息
     * @param conversationType 会话类型
     * @param targetId 会话ID
     * @param timestamp 清空此时间戳以前的消息。传递 0 则清空服务器端所有历史消息。
     */
    fun clearRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)? = null,
        onError: ((error: IMError) -> Unit)? = null
    )

    /**
     * 清空历史消息
     * @param conversationType 会话类型
     * @param targetId 会话ID
     * @param timestamp 清空此时间戳以前的消息。传递 0 则清空所有历史消息。
     */
    fun clearHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        includeRemote: Boolean,
        onSuccess: (() -> Unit)? = null,
        onError: ((error: IMError) -> Unit)? = null
    )

    //===========================创建消息[发送，接收]====================================
    /** 插入接收的消息
    * @param message Message
    * @param onSuccess (Message) -> Unit
    * @param onError (IMError) -> Unit*/
    fun insertIncomingMessage(
        message: Message,
        onSuccess: ((message: Message) -> Unit)? = null,
        onError: ((error: IMError) -> Unit)? = null
    )

    /** 插入发送消息
    * @param message Message 消息
    * @param onSuccess (Message) -> Unit 成功回调
    * @param onError (IMError) -> Unit  失败回调
    */
    fun insertOutgoingMessage(
        message: Message,
        onSuccess: ((message: Message) -> Unit)? = null,
        onError: ((error: IMError) -> Unit)? = null
    )

    //===========================消息设置监听器[撤回，接收消息]====================================
    fun addRecallMessageListener(@Ignore listener: (recalled: Message, replaced: Message) -> Unit)

    /**
     * Removal needs the same lambda instance that was passed to addRecallMessageListener.
     */
    fun removeRecallMessageListener(@Ignore listener: (recalled: Message, replaced: Message) -> Unit)

}
