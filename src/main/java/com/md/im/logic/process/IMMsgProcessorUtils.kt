/*
 * A static hub that routes IM SDK callbacks and queries to pluggable processors assigned from
 * outside, and falls back to built-in defaults when a processor is unset. Receive-side events fan
 * out to every listener in imMessageReceiveProcessors, in registration order. Login events,
 * parsing, database settings and device or user queries each go to one dedicated processor field.
 * Because each field is nullable and read at every call, assigning or replacing a processor takes
 * effect on the next call. getContext, and the default branch of isMessageLegal that uses it, need
 * utilsProcessor to be set first.
 */
package com.md.im.logic.process

import android.content.Context
import android.text.TextUtils
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.GroupChatModel
import com.md.im.logic.message.model.db.ChatListModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.logic.store.ChatDBHelper
import com.md.im.transport.protocol.MdImApi
import com.md.im.transport.protocol.MdImConstant
import com.md.im.transport.protocol.MdImMsg

object IMMsgProcessorUtils {
    /**
     * Each processor field is nullable; while one is null, every method that uses it either does
     * nothing or returns its hard-coded default.
     */
    var imLoginProcessor: IMLoginProcessor? = null
    var userinfoProcessor: IMUserInfoProcessor? = null
    var utilsProcessor: IMUtilsProcessor? = null
    var processor: IMMsgHandleProcessor? = null
    var dbProcessor: IMDatabaseProcessor? = null
    var msgParserProcessor: IMMsgParserProcessor? = null
    /**
     * Listeners are kept in registration order in a plain ArrayList, so the same listener added
     * twice receives each event twice.
     */
    var imMessageReceiveProcessors: MutableList<IMMessageReceiveProcessor> =
        arrayListOf()

    /**
     * 解析消息体
     */
    @Throws(InvalidProtocolBufferException::class)
    fun parseMessageBody(
        body: ByteString,
        msgType: Int,
        subType: Int,
        sid: String,
        chatWithId: String,
        isGroup: Boolean
    ): MessageLite? {
        // Returns null without throwing when no parser is assigned; otherwise the parser may throw
        // InvalidProtocolBufferException.
        return msgParserProcessor?.parseMessageBody(body, msgType, subType, sid, chatWithId, isGroup)
    }

    /**
     * 解析消息体
     */
    @Throws(InvalidProtocolBufferException::class)
    fun parseMessageBody(
        body: ByteString,
        msgType: Int,
        sid: String,
        chatWithId: String,
        isGroup: Boolean
    ): MessageLite? {
        // Same as the overload above, but passes no subType to the parser.
        return msgParserProcessor?.parseMessageBody(body, msgType, sid, chatWithId, isGroup)
    }

    fun addMessageReceiveListener(messageAReceiveProcessor: IMMessageReceiveProcessor) {
        // Duplicates are not checked; the listener is appended even if already present.
        imMessageReceiveProcessors.add(messageAReceiveProcessor)
    }

    fun removeMessageReceiveListener(messageAReceiveProcessor: IMMessageReceiveProcessor) {
        // Removes only the first matching entry and does nothing if the listener was never added.
        imMessageReceiveProcessors.remove(messageAReceiveProcessor)
    }

    fun onGroupOfflineReceive(
        originalModels: List<BaseChatModel>,
        messages: List<BaseChatModel>
    ) {
        // Every listener receives the same two list instances, so a change made by one listener is
        // seen by the listeners after it.
        imMessageReceiveProcessors.forEach {
            it.onGroupOfflineReceive(originalModels, messages)
        }
    }

    fun onOfflineMessageReceive(messages: List<BaseChatModel>) {
        imMessageReceiveProcessors.forEach {
            it.onOfflineMessageReceive(messages)
        }
    }

    fun onGroupOfflineReceiveBeforeHandle(msgs: List<MdImMsg.Message>, recallMap: Map<String, IMMessageWrapper>) {
        imMessageReceiveProcessors.forEach {
            it.onGroupOfflineReceiveBeforeHandle(msgs,recallMap)
        }
    }

    /**
     * 收到单聊和群聊消息（联系人列表保存之前）
     */
    fun onBeforeChatModelSave(message: IMMessageWrapper, chatModel: BaseChatModel?) {
        // Runs before the contact save; its counterpart onAfterChatModelSave goes to processor
        // instead of to these listeners.
        imMessageReceiveProcessors.forEach { it.onBeforeChatModelSave(message, chatModel) }
    }

    /**
     * 收到单聊和群聊消息（联系人列表保存之后）
     */
    fun onAfterChatModelSave(message: IMMessageWrapper, chatModel: BaseChatModel?) {
        // Delivered only to the single processor, not to the registered listeners.
        processor?.onAfterChatModelSave(message, chatModel)
    }

    /**
     * 收到单聊和群聊消息（会话列表保存之前）
     */
    fun onChatListUpdateBeforeInsert(chatModel: BaseChatModel?, chatListModel: ChatListModel?) {
        imMessageReceiveProcessors.forEach {
            it.onChatListUpdateBeforeInsert(
                chatModel,
                chatListModel
            )
        }
    }

    /**
     * 会话列表保存之后
     */
    fun afterChatListUpdate(){
        imMessageReceiveProcessors.forEach {
            it.afterChatListUpdate()
        }
    }

    /**
     * 收到单聊和群聊消息（接收所有消息）
     */
    fun onReceiveMessage(message: IMMessageWrapper) {
        imMessageReceiveProcessors.forEach {
            it.onReceiveMessage(
                message
            )
        }
    }

    /**
     * 收到单聊和群聊消息（接收单聊和群聊消息）
     */
    fun handleOnReceiveMessage(message: IMMessageWrapper, chatModel: BaseChatModel?) {
        imMessageReceiveProcessors.forEach {
            it.handleOnReceiveMessage(
                message,
                chatModel
            )
        }
    }

    /**
     * 匹配消息的对话更新类型
     */
    fun canUpdateChatList(chatModel: BaseChatModel, listModel: ChatListModel?,isReceive: Boolean = false): Boolean {
        // With no processor this returns false, so no chat list update is allowed by this check.
        return processor?.canUpdateChatList(chatModel, listModel,isReceive) ?: false
    }

    /**
     * 收到消息，未通过检测，未落库
     */
    fun handUnSaveMessage(message: IMMessageWrapper) {
        // Messages that fail the save checks reach only processor; they are dropped silently when
        // it is unset.
        processor?.handUnSaveMessage(message)
    }

    /**
     * 收到消息，消息重发了，同样消息
     */
    fun onMessageSendFailResponse(chatListModel: BaseChatModel) {
        imMessageReceiveProcessors.forEach { it.onMessageSendFailResponse(chatListModel) }
    }

    /**
     * 无效的会话记录类型，不参与数据更新
     */
    fun invalidUpdateChatListNames(): MutableList<String> {
        // toMutableList builds a new list, so callers can edit the result without touching the
        // processor's collection; with no processor the result is an empty list.
        return processor?.invalidUpdateChatListNames()?.toMutableList() ?: arrayListOf<String>()
    }

    /**
     * 无效的会话记录类型，不参与数据更新
     */
    fun invalidUpdateChatListMTypes(): MutableList<Int> {
        return processor?.invalidUpdateChatListMTypes()?.toMutableList() ?: arrayListOf<Int>()
    }

    /***
     * 判断是否保存消息
     */
    fun shouldSaveMessage(message: IMMessageWrapper, convModel: BaseChatModel?): Boolean {
        // The default is true, so every message is saved when no processor is assigned.
        return processor?.shouldSaveMessage(message, convModel) ?: true
    }

    /**
     *  通知服务器连接成功
     */
    fun onTCPConnectSuccess() {
        // Connection and login events from here down to onRegisterSuccess go only to
        // imLoginProcessor and are ignored while it is null.
        imLoginProcessor?.onTCPConnectSuccess()
    }

    /**
     *  通知服务器认证信息
     */
    fun onAuthResponse(error: Int) {
        imLoginProcessor?.onAuthResponse(error)
    }

    /**
     *  通知服务器长链接状态
     */
    fun onLongLinkStatus(fd: Int, status: Int) {
        imLoginProcessor?.onLongLinkStatus(fd, status)
    }

    /**
     *  通知服务器连接成功
     */
    fun onConnectSuccess() {
        imLoginProcessor?.onConnectSuccess()
    }

    /**
     * im登录成功
     */
    fun onIMLoginSuccess() {
        imLoginProcessor?.onIMLoginSuccess()
    }

    /**
     * im登录失败
     */
    fun onIMLoginFail(error: Int) {
        imLoginProcessor?.onIMLoginFail(error)
    }

    /**
     * 通知监控平台连接成功
     */
    fun onIMLoginSuccessMonitor() {
        imLoginProcessor?.onImLoginSuccessMonitor()
    }

    /**
     * 注册成功
     */
    fun onRegisterSuccess() {
        imLoginProcessor?.onRegisterSuccess()
    }

    /**
     * sdk内部重登录
     */
    fun reLogin() {
        // Re-login is delegated to processor, not to imLoginProcessor.
        processor?.reLogin()
    }

    /**
     * 判断是否登录
     */
    fun hasLogin(): Boolean {
        // Reports not logged in while no user info processor is assigned.
        return userinfoProcessor?.hasLogin() ?: false
    }

    /**
     * 获取用户ID
     */
    fun getUserId(): String {
        // The user id is empty when unset; getDbPath then builds a file name with no id in it.
        return userinfoProcessor?.getUserId() ?: ""
    }

    /**
     * 获取用户名字
     */
    fun getUserName(): String {
        return userinfoProcessor?.getUserName() ?: ""
    }

    /**
     * 获取用户token
     */
    fun getUserToken(): String {
        return userinfoProcessor?.getUserToken() ?: ""
    }

    /**
     * 获取国家
     */
    fun getCountry(): String {
        return userinfoProcessor?.getCountry() ?: ""
    }

    /**
     * 获取语言
     */
    fun getLanguage(): String {
        return userinfoProcessor?.getLanguage() ?: ""
    }

    /**
     * 获取渠道
     */
    fun getChannel(): String {
        return utilsProcessor?.getChannel() ?: ""
    }

    /**
     * 是否是后台
     */
    fun isBackground(): Boolean {
        return utilsProcessor?.isBackground() ?: false
    }

    /**
     * 检查通知权限
     */
    fun checkAlarmPermission(): Boolean {
        return utilsProcessor?.checkAlarmPermission() ?: false
    }

    /**
     * 应用名称
     */
    fun getAppName(): String {
        return utilsProcessor?.getAppName() ?: ""
    }

    /**
     * 版本
     */
    fun getAppVersion(): String {
        return utilsProcessor?.getAppVersion() ?: ""
    }

    /**
     * 获取当前系统
     */
    fun getOs(): String {
        return utilsProcessor?.getOs() ?: ""
    }

    /**
     * 获取当前的品牌
     */
    fun getBrand(): String {
        return utilsProcessor?.getBrand() ?: ""
    }

    /**
     * 获取设备型号
     */
    fun getModel(): String {
        return utilsProcessor?.getModel() ?: ""
    }

    /**
     * 获取feature
     */
    fun getFeature(): String {
        return utilsProcessor?.getFeature() ?: ""
    }

    /**
     * 获取当前的安卓版本号
     */
    fun getBuildVersionName(): String {
        // Falls back to the literal "Android" rather than an empty string.
        return utilsProcessor?.getBuildVersionName() ?: "Android"
    }

    /**
     * 获取应用密钥
     */
    fun getRequestAppSecret(): String {
        return utilsProcessor?.getRequestAppSecret() ?: ""
    }

    /**
     * 获取应用key
     */
    fun getAppKey(): Int {
        // Falls back to 1000 when no utils processor is assigned.
        return utilsProcessor?.getAppKey() ?: 1000
    }

    /**
     * 协议版本
     */
    fun getProtocolVersion(): Int {
        // Also falls back to 1000 when unset.
        return utilsProcessor?.getProtocolVersion() ?: 1000
    }

    /**
     * 设备的唯一id
     */
    fun getDeviceId(): String {
        return utilsProcessor?.getDeviceId() ?: ""
    }

    /**
     * 调试模式
     */
    fun isDev(): Boolean {
        return utilsProcessor?.isDev() ?: false
    }

    /**
     * 调试模式
     */
    fun isDebug(): Boolean {
        return utilsProcessor?.isDebug() ?: false
    }

    /**
     * 接口版本
     */
    fun getAPIVersion(): String {
        return utilsProcessor?.getApiVersion() ?: "1.0.0"
    }

    /**
     * 通用事件分发
     */
    fun post(obj: Any) {
        // Events are dropped when utilsProcessor is null.
        utilsProcessor?.post(obj)
    }

    /**
     *  IM请求api响应
     */
    fun onApiResponse(message: MdImApi.ApiMessage) {
        processor?.onApiResponse(message)
    }

    /**
     *  获取上下文
     */
    fun getContext(): Context {
        // The non-null assertion throws NullPointerException when utilsProcessor is unset, so any
        // caller that reaches this, including isMessageLegal's default path, fails without it.
        return utilsProcessor?.getContext()!!
    }

    /**
     * 上报异常
     */
    fun report(throwable: Throwable) {
        utilsProcessor?.report(throwable)
    }

    /**
     *  IM网络是否有效
     */
    fun isNetWorkAvailable(): Boolean {
        // Defaults to true, so work continues as if the network were up when no utils processor
        // exists.
        return utilsProcessor?.isNetWorkAvailable() ?: true
    }

    /**
     *  IM网络是否有效
     */
    fun isNetworkAvailable(): Boolean {
        // Same result as isNetWorkAvailable; both read utilsProcessor.isNetWorkAvailable.
        return utilsProcessor?.isNetWorkAvailable() ?: true
    }

    /**
     *  判断登陆成功后是否需要走离线接口
     */
    fun onBeforeHandleOfflineMessage() {
        processor?.onBeforeHandleOfflineMessage()
    }

    /**
     *  是否单聊消息
     */
    fun isSingleChatMessage(message: IMMessageWrapper): Boolean {
        return processor?.isSingleChatMessage(message) ?: false
    }

    /**
     *  长连接消息检测
     */
    fun preHandleGroupMessage(message: IMMessageWrapper): GroupChatModel? {
        return processor?.preHandleGroupMessage(message)
    }

    /**
     *  判断消息是否合法，默认只排除重复消息
     */
    fun isMessageLegal(message: IMMessageWrapper): Boolean {
        // Without a processor a message is legal only when the chat database does not report it as
        // a repeat; this path calls getContext and so needs utilsProcessor.
        return processor?.isMessageLegal(message)
            ?: !ChatDBHelper.getInstance(getContext()).isRepeatMessage(message)
    }

    /**
     *  离线消息处理
     */
    fun handleOfflineMessage(msg: MutableList<IMMessageWrapper>?) {
        // A null list is passed through to processor unchanged; nothing happens when processor is
        // unset.
        processor?.handleOfflineMessage(msg)
    }

    /**
     *  判断消息版本号是否需要更新
     */
    fun canUpdateMsgVersion(msg: IMMessageWrapper?): Boolean {
        // Default: true for a null message or any type other than 1009; for example type 1009
        // gives false and type 1 gives true.
        return processor?.canUpdateMsgVersion(msg) ?: (msg == null || msg.type != 1009)
    }

    /**
     * 友好文本提示
     */
    fun onParserTextMessage(sid: String, content: String, chatWithId: String, isTextType: Boolean): String {
        // Without a parser the raw content is returned unchanged.
        return msgParserProcessor?.onParserTextMessage(sid, content, chatWithId, isTextType) ?: content
    }

    /**
     * 群通知消息是否能处理
     */
    fun isValidGroupNotice(mtype: Int): Boolean {
        // Default: valid only when mtype maps to a MsgType enum constant, because protobuf
        // forNumber returns null for unknown numbers.
        return processor?.isValidGroupNotice(mtype) ?: (MdImConstant.MsgType.forNumber(mtype) != null)
    }

    /**
     * 消息状态，正常或隐藏消息
     */
    fun getMsgVisibleType(message: IMMessageWrapper, chatModel: BaseChatModel): Int {
        // Default: msgStatus 0 gives 0, any other status gives 1, and a wrapper with a null
        // message also gives 1.
        return msgParserProcessor?.getMsgVisibleType(message, chatModel) ?: message.message?.let {
            if (it.msgStatus == 0)  0
            else  1
        } ?: 1
    }

    /**
     * 会话界面点击链接有交互的消息，不更新会话列表 最后一条和.时间
     */
    fun getChatInteractionUpdateFilterNames(): MutableList<String> {
        // Returns a fresh mutable copy, or an empty list when processor is unset.
        return processor?.getChatInteractionUpdateFilterNames()?.toMutableList() ?: arrayListOf()
    }

    /**
     * 聊天消息默认会话时间、默认初始消息内容，默认初始草稿内容
     */
    fun onBaseChatModelBuild(chatModel: BaseChatModel) {
        // Default values for a newly built chat model come only from processor; the model is left
        // as built when processor is unset.
        processor?.onBaseChatModelBuild(chatModel)
    }

    /**
     * im 从数据库读取聊天消息记录后
     */
    fun onChatModelQueryDbParse(chatModel: BaseChatModel) {
        // Post-query parsing is skipped entirely when no parser is assigned.
        msgParserProcessor?.onChatModelQueryDbParse(chatModel)
    }

    /**
     * 获取db路径
     */
    fun getDbPath(context: Context): String {
        // A null processor or a null or empty path falls back to the app files directory; for
        // example user id 42 gives filesDir/chatdb/im_42.db.
        return if (TextUtils.isEmpty(dbProcessor?.getDbPath())) {
            context.filesDir.absolutePath + "/chatdb/im_" + getUserId() + ".db"
        } else {
            // Calls the processor a second time, so it must return the same non-empty path on both
            // calls or this assertion can throw.
            dbProcessor?.getDbPath()!!
        }
    }

    /**
     * 数据库跟踪是否开启
     */
    fun isDBTraceOpen(): Boolean {
        // Tracing stays off unless a database processor reports otherwise.
        return dbProcessor?.isDBTraceOpen() ?: false
    }
}
