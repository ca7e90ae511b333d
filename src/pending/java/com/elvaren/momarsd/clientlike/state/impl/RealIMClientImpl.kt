/*
 * Routes the app's messaging calls to MoMarsService through one process-wide object, converting
 * ConversationType, MuteType and status values and passing each result or error back to the
 * caller's callbacks. `init` must run before `connect`. It stores the Application and InitOption,
 * moves per-user database folders from cache storage to files storage, registers the receive
 * listeners and the message content classes, and enters the unconnected state. `connect` then
 * starts MoMarsService with the stored options and logs in. Incoming batches go through
 * `handleReceiveMessages`: local extra data is synced first, then internal messages (extra
 * updates, mute and top commands, recalls) become service updates and listener calls, and all
 * other messages reach the receive listeners on the app coroutine scope.
 */
package com.elvaren.momarsd.clientlike.state.impl

import android.app.Application
import android.content.Context
import android.util.Log
import com.elvaren.mobusd.client.MoMarsService
import com.elvaren.momarsd.clientlike.AppStatusService
import com.elvaren.momarsd.clientlike.client.MessageManager
import com.elvaren.momarsd.clientlike.client.toLpcMessage
import com.elvaren.momarsd.clientlike.client.toLpcReadStatus
import com.elvaren.momarsd.clientlike.client.toLpcSendStatus
import com.elvaren.momarsd.clientlike.client.toMessage
import com.elvaren.momarsd.clientlike.client.toMsgType
import com.elvaren.momarsd.clientlike.model.ConnectOption
import com.elvaren.momarsd.clientlike.model.ConnectionStatus
import com.elvaren.momarsd.clientlike.model.Conversation
import com.elvaren.momarsd.clientlike.model.ConversationTagInfo
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.InitOption
import com.elvaren.momarsd.clientlike.model.MuteType
import com.elvaren.momarsd.clientlike.model.ReceivedProfile
import com.elvaren.momarsd.clientlike.model.TagInfo
import com.elvaren.momarsd.clientlike.model.toMuteLevel
import com.elvaren.momarsd.clientlike.model.message.ArPaperMessage
import com.elvaren.momarsd.clientlike.model.message.AudioMessage
import com.elvaren.momarsd.clientlike.model.message.ClearBoxMessage
import com.elvaren.momarsd.clientlike.model.message.CmdMessage
import com.elvaren.momarsd.clientlike.model.message.CustomMessage
import com.elvaren.momarsd.clientlike.model.message.DeleteMsgMessage
import com.elvaren.momarsd.clientlike.model.message.ImageMessage
import com.elvaren.momarsd.clientlike.model.message.ImagePersistedMessage
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.model.message.MessageContent
import com.elvaren.momarsd.clientlike.model.message.MessageExtraMessage
import com.elvaren.momarsd.clientlike.model.message.PresentTipMessage
import com.elvaren.momarsd.clientlike.model.message.ReadConversationMessage
import com.elvaren.momarsd.clientlike.model.message.ReadReceiptMessage
import com.elvaren.momarsd.clientlike.model.message.ReadStatus
import com.elvaren.momarsd.clientlike.model.message.RecallMessage
import com.elvaren.momarsd.clientlike.model.message.RecommendTipMessage
import com.elvaren.momarsd.clientlike.model.message.RichTextMessage
import com.elvaren.momarsd.clientlike.model.message.SendStatus
import com.elvaren.momarsd.clientlike.model.message.TextMessage
import com.elvaren.momarsd.clientlike.model.message.TextPersistedMessage
import com.elvaren.momarsd.clientlike.model.message.VideoMessage
import com.elvaren.momarsd.clientlike.report.IMLogReportManager
import com.elvaren.momarsd.clientlike.state.IMState
import com.elvaren.momarsd.clientlike.state.StateManager
import com.elvaren.momarsd.clientlike.utils.LogUtils
import com.elvaren.momarsd.clientlike.utils.moveDir
import com.elvaren.momarsd.clientlike.utils.startsWithDigit
import com.elvaren.momarsd.momars_local_message.MomarsLocal
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject
import unnamed.AppScopes
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

/**
 * A singleton, so all of its fields are shared by every caller for the life of the process.
 * `context` and `initOption` are `lateinit`, so `connect`, `getContext` and `migrateData` throw
 * UninitializedPropertyAccessException if they run before `init` has assigned them.
 */
object RealIMClientImpl : IMState {

    // ==================== State ====================
    private lateinit var context: Application
    /**
     * Read by each `connect` call, both to start MoMarsService and to build the "host:port" string
     * sent in the connect report.
     */
    private lateinit var initOption: InitOption

    /**
     * Holds the credentials of the last `connect`, so that `logout` and `reconnect` can reuse
     * them. It stays null until the first `connect`, and in that case `logout` sends empty
     * strings.
     */
    private var connectOption: ConnectOption? = null
    /**
     * Stored by each `connect` call and replaced on the next one; `reconnect` overwrites them with
     * null.
     */
    private var onConnectedSuccess: ((String) -> Unit)? = null
    private var onConnectionError: ((IMError) -> Unit)? = null
    private var onLogoutSuccess: ((String) -> Unit)? = null
    private var onLogoutError: ((IMError) -> Unit)? = null
    /**
     * Set from `ucid` on every `connect` and readable only from outside. `getCurrentUserId`
     * returns it, and the report calls turn a null value into an empty string with `orEmpty`.
     */
    var connectUserId: String? = null
        private set
    /**
     * Receives the session id returned by the first connect report checkpoint of the most recent
     * `connect`.
     */
    private var connectReportSessionId: String? = null

    // ==================== Listeners ====================
    private val connectionStatusChangeListener: MutableSet<(ConnectionStatus, Int?, String?) -> Unit> by lazy {
        mutableSetOf()
    }
    /**
     * Called for each received message whose content is not internal, inside a coroutine launched
     * on the app scope, with the shared ReceivedProfile of its batch.
     */
    private val receiveMessageListeners: MutableSet<(Message, ReceivedProfile) -> Unit> by lazy {
        mutableSetOf()
    }
    /**
     * Called only after a MessageExtraMessage's extra has been stored by the service. The second
     * argument is the extra string, with null turned into an empty string.
     */
    private val messageExtraChangedListeners: MutableSet<(Message, String) -> Unit> by lazy {
        mutableSetOf()
    }
    /**
     * A mute change calls these with a MuteType and a null Boolean. A top change calls them with a
     * null MuteType and the top Boolean. So exactly one of the last two arguments is non-null.
     */
    private val conversationStatusChangedListeners:
            MutableSet<(ConversationType, String, MuteType?, Boolean?) -> Unit> by lazy {
        mutableSetOf()
    }
    /**
     * Called with the stored message that was recalled first and the incoming RecallMessage
     * wrapper second.
     */
    private val recallMessageListeners: MutableSet<(Message, Message?) -> Unit> by lazy {
        mutableSetOf()
    }

    /**
     * Pretty-printing Gson that turns the converted outgoing message into JSON text for send
     * failure reports.
     */
    private val gson: Gson by lazy {
        GsonBuilder().setPrettyPrinting().create()
    }

    /**
     * Called from both service receive listeners; `offline` marks which one delivered the batch.
     * For a batch of three messages, one of them internal, the service gets one sync call with
     * three entries. The internal message is then handled at once on the calling thread, and each
     * of the other two is handed to the listeners in its own launched coroutine.
     */
    private fun handleReceiveMessages(messages: List<Message>, offline: Boolean) {
        LogUtils.d("IMClient", "handleReceiveMessages, messages:" +
                messages.map { it.localDbId })
        // Builds one local-data record per message: local db id, object name, search string, extra
        // and local extra string. Nullable values become empty strings because the generated
        // builder setters take non-null strings.
        val messageDbIdWithExtra = messages.map {
            val lpcSyncLocalBuilder: MomarsLocal.LpcSyncLocalData.Builder =
                MomarsLocal.LpcSyncLocalData.newBuilder()
            lpcSyncLocalBuilder.setId(it.localDbId)
            lpcSyncLocalBuilder.setObjectName(it.content.getObjectName(it.conversationType).orEmpty())
            lpcSyncLocalBuilder.setExtraSearch(it.content.searchString.orEmpty())
            lpcSyncLocalBuilder.setExtraMessage(it.extra.orEmpty())
            lpcSyncLocalBuilder.setExtraLocal(MessageManager.getLocalExtraString(it))
            lpcSyncLocalBuilder.build()
        }
        // Both result callbacks are empty, so a failed sync is not reported and does not hold back
        // delivery of the messages below.
        MoMarsService.syncLocalMessageData(
            messageDbIdWithExtra,
            {},
            {}
        )
        // One profile object is built per batch and shared by every message in it.
        val profile = ReceivedProfile(offline)
        // Each received message is marked SENT before it is routed, so listeners and handlers see
        // that status.
        messages.forEach { msg ->
            msg.sendStatus = SendStatus.SENT
            // The content decides for itself whether it is internal. Internal messages never reach
            // `receiveMessageListeners`.
            if (msg.content.isInternalMessage()) {
                handleInternalMessage(msg, profile)
            } else {
                // Runs at once, before the coroutine is launched, so the read-receipt status
                // update is issued before any upper-layer listener hears of the message.
                handleBeforeReceiveMessage(msg, profile)
                // Listeners run inside the launched coroutine rather than on the thread that
                // delivered the batch.
                AppScopes.get().launch {
                    // 通知上层
                    for (listener in receiveMessageListeners) {
                        listener(msg, profile)
                    }
                }
            }
        }
    }

    // ==================== Internal Helpers ====================
    private val onAppBackgroundChanged = { isForeground: Boolean ->
        if (isForeground) {
            // Enter Foreground

        } else {
            // Enter Background

        }
    }

    /**
     * Needs `context` to be set already, which is why `init` assigns the field before it calls
     * `initInternal`. App foreground and background changes are forwarded to
     * `onAppBackgroundChanged`.
     */
    private fun initAppStatusService() {
        AppStatusService.init(context)
        AppStatusService.addAppStatusListener { onAppBackgroundChanged(it) }
        AppStatusService.addNetworkStatusListener { connected, type ->
        }
    }

    /**
     * Called once from `init`. The order is app status service, then the message receive
     * listeners, then the message content classes.
     */
    private fun initInternal(context: Application, initOption: InitOption) {
        initAppStatusService()
         initReceiveMessageListener()
         registerInternalMessage()
    }

    /**
     * Runs on every `connect`, so each `reconnect` starts the service again. The database folder
     * is created before its path is handed over. `env` maps "pt" and "qa" to the test environment,
     * "pre" to pre, and "prod" or any other value to online. For example, "qa" gives MomarsTest
     * and "staging" gives MomarsOnline.
     */
    private fun initMoMarsService(
        context: Application,
        initOption: InitOption
    ) {
        // This is the same path that `migrateData` moves old databases into, so a migrated user
        // folder ends up where the service looks for it.
        val dbFileParentPath = getDbFileParentPath(context)
        val parent = File(dbFileParentPath)
        if (!parent.exists()) {
            parent.mkdirs()
        }

        // InitOption fields are passed under the service's own parameter names: `port` as
        // `shortlink`, `logEnable` as `isLoginDebugDomain`, and the `logRedirect*` fields as the
        // log gateway settings.
        MoMarsService.init(
            host = initOption.host,
            shortlink = initOption.port,
            isLoginDebugDomain = initOption.logEnable,
            dbPath = dbFileParentPath,
            isLogDebug = initOption.logRedirectEnable_,
            logGatewayAddress = initOption.logRedirectUrl_,
            logGatewayCookie = initOption.logRedirectId_,
            env = when (initOption.env) {
                "pt" -> MomarsLocal.MomarsEnvironment.MomarsTest
                "qa" -> MomarsLocal.MomarsEnvironment.MomarsTest
                "pre" -> MomarsLocal.MomarsEnvironment.MomarsPre
                "prod" -> MomarsLocal.MomarsEnvironment.MomarsOnline
                else -> MomarsLocal.MomarsEnvironment.MomarsOnline
            }
        )
        MoMarsService.setHeartbeatReceived {

        }

         MoMarsService.setMoMarsStateReport {
            when(it) {
                MomarsLocal.MomarsState.MomarsStateReady -> {
                }
                MomarsLocal.MomarsState.MomarsStateOffLine -> {
                }
                MomarsLocal.MomarsState.MomarsStateConnect -> {
                }
                MomarsLocal.MomarsState.MomarsStateReceiving -> {
                }
                MomarsLocal.MomarsState.MomarsStateSyncFinished -> {
                }
                MomarsLocal.MomarsState.MomarsStateRUNNING -> {
                }
                MomarsLocal.MomarsState.MomarsStateLogout -> {
                }
                MomarsLocal.MomarsState.UNRECOGNIZED -> {
                }
            }
         }
    }

    /**
     * Online messages reach `handleReceiveMessages` with `offline` = false, and offline batches
     * with `offline` = true; this is the only place receive listeners are registered.
     */
    private fun initReceiveMessageListener() {

         MoMarsService.addMessageReceivedListener {
             this.handleReceiveMessages(it, false)
         }
         MoMarsService.addOfflineMessagesReceivedListener {
             this.handleReceiveMessages(it, true)
         }
    }

    /**
     * Moves per-user database folders from the cache directory into the files directory. A folder
     * qualifies when its name starts with a digit and it holds a file whose name contains
     * "momars.db". For example, cache/12345/momars.db becomes files/12345. `init` catches any
     * exception thrown here, logs it and carries on.
     */
    @Throws(IOException::class)
    private fun migrateData() {
        // When the cache directory does not exist, `listFiles` returns null, the safe calls below
        // stop, and nothing is moved.
        val oldPath = "${context.cacheDir?.absolutePath}${File.separator}"
        val newPath = "${getDbFileParentPath(context)}"
        val newParent = File(newPath)
        if (!newParent.exists()) {
            newParent.mkdirs()
        }
        // Both this check and the check on the destination treat a folder as a user database
        // folder only when it directly contains a regular file whose name includes "momars.db".
        File(oldPath).listFiles()?.filter {
            it.isDirectory && it.name.startsWithDigit() && it.listFiles()?.any { it.isFile && it.name.contains("momars.db") } == true
        }?.forEach { file ->
            val newDir = File(newParent, file.name)
            LogUtils.d(
                "IMClient",
                "migrate data from old path:${file.absolutePath} to new path:${newDir.absolutePath}"
            )
            // When the destination already holds a matching database file, the old folder is left
            // where it is instead of being merged into the destination.
            if(newDir.exists() && newDir.isDirectory
                && newDir.listFiles()?.any { it.isFile && it.name.contains("momars.db") } == true) {
                LogUtils.w("IMClient", "new path already exists, skip")
                // Only this directory is skipped; the remaining user directories are still
                // migrated.
                return@forEach
            }
            // `moveDir` may throw IOException, which ends the loop; folders that were already
            // moved stay in their new place.
            moveDir(file, newDir)
        }
    }

    // ==================== Connection Management ====================

    override fun connect(
        connectOption: ConnectOption,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onDatabaseOpened: ((Boolean) -> Unit)?
    ) {
        // The state is set to connecting before anything else. The service is then started again
        // with the stored InitOption, which is why `init` has to run first.
        StateManager.enterConnectingState()
        // 进行初始化
        initMoMarsService(context, initOption)
        // 调用 MoMarsService.login 进行登录
        this.connectOption = connectOption
        onConnectedSuccess = onSuccess
        onConnectionError = onError
        connectUserId = connectOption.ucid
        // The report gets the host and port joined with a colon; for example, host "h" and port
        // 443 give "h:443". The short-link host is passed separately.
        connectReportSessionId=IMLogReportManager.reportSelfConnectCP1(
            connectOption.ucid,
            "${initOption.host}:${initOption.port}",
            connectOption.shortLinkHost
        )
        // `ucid` is sent as the session, `agent` as the headers and `device` as the device id.
        // `onDatabaseOpened` receives the Boolean that the login success callback reports.
        MoMarsService.login(
            isConnect = true,
            session = connectOption.ucid,
            headers = connectOption.agent,
            deviceId = connectOption.device,
            shortlink = connectOption.shortLinkHost,
            cookie = connectOption.cookie,
            onSuccess = {
                onDatabaseOpened?.invoke(it)
            }

        )
    }

    override fun getCurrentConnectionStatus(): ConnectionStatus {
        return ConnectionStatus.CONNECTED
    }

    /**
     * Add and remove work on the same lazily created set. Removing needs the exact function
     * instance that was passed to add.
     */
    override fun addConnectionStatusListener(onStatusChanged: (ConnectionStatus, Int?, String?) -> Unit) {
        connectionStatusChangeListener.add(onStatusChanged)
    }

    override fun removeConnectionStatusListener(onStatusChanged: (ConnectionStatus, Int?, String?) -> Unit) {
        connectionStatusChangeListener.remove(onStatusChanged)
    }

    /**
     * The status is reported first, as its ordinal in text, with a null code staying null. For
     * example, ordinal 2 with no code reports "2". The listeners are then called on the caller's
     * thread, in the order they were added.
     */
    internal fun notifyConnectionStatusChanged(
        status: ConnectionStatus,
        code: Int? = null,
        msg: String? = null
    ) {
        IMLogReportManager.reportSelfSingleConnectInfo(
            status.ordinal.toString(),
            code?.toString(),
            msg
        )
        for (listener in connectionStatusChangeListener) {
            listener(status, code, msg)
        }
    }

    /**
     * Logout is the same login call with `isConnect` = false and the credentials stored by the
     * last `connect`. Any field missing because `connect` never ran is sent as an empty string.
     * The callbacks are stored in fields, replacing any earlier ones.
     */
    override fun logout(
        isReceivePush: Boolean,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        onLogoutSuccess = onSuccess
        onLogoutError = onError
        MoMarsService.login(
            isConnect = false,
            session = connectOption?.ucid ?: "",
            headers = connectOption?.agent ?: "",
            deviceId = connectOption?.device ?: "",
            shortlink = connectOption?.shortLinkHost ?: "",
            cookie = connectOption?.cookie ?: ""
        )
    }

    /**
     * Does nothing until `connect` has run once. After that it repeats the whole `connect` path,
     * including starting the service, with null callbacks, so the stored connect callbacks become
     * null as well.
     */
    fun reconnect() {
        connectOption?.also {
            connect(
                it,
                null,
                null,
                null
            )
        }
    }

    // ==================== Initialization ====================

    override fun init(context: Application, initOption: InitOption) {
        // The fields must be assigned first, because migration, the app status service and the
        // database path all read `context`. A failed migration is logged and does not stop the
        // rest of `init`, which ends in the unconnected state.
        this.context = context
        this.initOption = initOption
        try {
            migrateData()
        } catch (e: Exception) {
            LogUtils.e("IMClient", "migrate data failed", e)
        }
        initInternal(context, initOption)
        StateManager.enterUnConnectedState()
    }

    // ==================== Tag Management ====================

    override fun addTag(tagInfo: TagInfo, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        // A null tag name is sent as an empty string; service results are passed straight to the
        // optional callbacks.
        MoMarsService.addTag(
            tagInfo.tagId,
            tagInfo.tagName ?: "",
            onSuccess = {
                onSuccess?.invoke()
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun getTags(onSuccess: (List<TagInfo>) -> Unit, onError: ((IMError) -> Unit)?) {
        MoMarsService.getTags(
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun removeTag(tagId: String, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        MoMarsService.removeTag(
            tagId,
            onSuccess = {
                onSuccess?.invoke()
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun getTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (List<ConversationTagInfo>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        // The conversation type is converted to the service's message type before the lookup; the
        // tag list is passed back unchanged.
        MoMarsService.getTagsFromConv(
            conversationType.toMsgType(),
            targetId,
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    /**
     * Each service success adds one to the shared counter, and `onSuccess` fires once, when the
     * count equals the list size; with three ids, the third success brings it to 3. Each failure
     * calls `onError` separately, so `onError` may run more than once and `onSuccess` then never
     * runs. With an empty list nothing is sent and neither callback fires.
     */
    override fun addConversationToTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // 所有会话都添加成功后才回调成功
        val countDownLatch = AtomicInteger(0)
        conversationIdentifiers.forEach { (type, id) ->
            MoMarsService.addConv2Tag(
                type.toMsgType(),
                id,
                tagId,
                onSuccess = {
                    if(countDownLatch.addAndGet(1) == conversationIdentifiers.size) {
                        onSuccess?.invoke()
                    }
                },
                onError = {
                    onError?.invoke(it)
                }
            )
        }
    }

    override fun removeConversationsFromTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // This uses the same counting as `addConversationToTag`: success is reported once, after
        // all removals succeed, and nothing fires for an empty list.
        val countDownLatch = AtomicInteger(0)
        conversationIdentifiers.forEach { (type, id) ->
            MoMarsService.removeConvFromTag(
                type.toMsgType(),
                id,
                tagId,
                onSuccess = {
                    if(countDownLatch.addAndGet(1) == conversationIdentifiers.size) {
                        onSuccess?.invoke()
                    }
                },
                onError = {
                    onError?.invoke(it)
                }
            )
        }
    }

    override fun removeTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        tagIds: List<String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // The counter here is checked against the number of tag ids, not conversations; one
        // service call is made per tag id for the single conversation.
        val countDownLatch = AtomicInteger(0)
        tagIds.forEach { tagId ->
            MoMarsService.removeTagFromConv(
                conversationType.toMsgType(),
                targetId,
                tagId,
                onSuccess = {
                    if(countDownLatch.addAndGet(1) == tagIds.size) {
                        onSuccess?.invoke()
                    }
                },
                onError = {
                    onError?.invoke(it)
                }
            )
        }
    }

    override fun getUnreadCountByTag(
        tagId: String,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        // Every MuteType is converted to its service mute level before the unread count is asked
        // for.
        MoMarsService.getUnreadCountByTag(
            tagId,
            muteTypes.map { it.toMuteLevel() },
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun clearConversationsByTag(
        tagId: String,
        clearSticky: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // `clearSticky` is passed through unchanged; the service decides what to clear.
        MoMarsService.clearConvsByTag(
            tagId,
            clearSticky,
            onSuccess = {
                onSuccess?.invoke()
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun clearMessagesUnreadStatusByTag(
        tagId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        MoMarsService.clearMessagesUnreadByTag(
            tagId,
            onSuccess = {
                onSuccess?.invoke()
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun getConversationsFromTagByPage(
        tagId: String,
        timestamp: Long,
        count: Int,
        onSuccess: (List<Conversation>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        // `timestamp` and `count` are passed as the paging arguments of the service call, in the
        // same order.
        MoMarsService.getConvsFromTagByPage(
            tagId,
            timestamp,
            count,
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    // ==================== Conversation Management ====================

    override fun getConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Conversation) -> Unit,
        onError: (IMError) -> Unit
    ) {
        MoMarsService.conversationGetById(
            conversationType.toMsgType(),
            targetId,
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError(it)
            }
        )
    }

    override fun clearConversationByConversationType(
        conversationTypes: Array<ConversationType>,
        clearSticky: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        TODO("Not yet implemented")
    }

    override fun clearAllConversation(
        clearSticky: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        TODO("Not yet implemented")
    }

    override fun setConversationTop(
        toSelfConversationType: ConversationType,
        id: String,
        top: Boolean,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    ) {
        // The service error value is dropped, because this interface's `onError` takes no
        // argument.
        MoMarsService.conversationSetTop(
            toSelfConversationType.toMsgType(),
            id,
            top,
            onSuccess = {
                onSuccess?.invoke()
            },
            onError = {
                onError?.invoke()
            }
        )
    }

    override fun setConversationMuteStatus(
        toSelfConversationType: ConversationType,
        targetId: String,
        mute: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // True maps to MUTE_ALL and false to UN_MUTE, so any other mute level cannot be set
        // through this method.
        MoMarsService.conversationUpdateMuteLevel(
            toSelfConversationType.toMsgType(),
            targetId,
            if (mute) {
                MuteType.MUTE_ALL.toMuteLevel()
            } else {
                MuteType.UN_MUTE.toMuteLevel()
            },
            onSuccess = {
                onSuccess?.invoke()
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun deleteConversation(
        conversationType: ConversationType,
        targetId: String,
        clearHistory: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // First a DeleteMsgMessage with id 0 and `deleteConversation` = true is sent to the same
        // conversation. The local removal below starts without waiting for that send, and any send
        // error is ignored. The caller's callbacks follow only the removal.
        sendMessage(
            message = Message.obtain(
                conversationType,
                targetId,
                DeleteMsgMessage(
                    0L,
                    deleteConversation = true
                )
            ),
            onError = { _, _ ->

            },
            onSuccess = {
                LogUtils.d("IMClient", "deleteConversation,delete conversation, targetId = $targetId")
            }
        )
        LogUtils.d("IMClient", "deleteConversation,delete conversation, targetId = $targetId")
        MoMarsService.conversationRemoveById(
            conversationType.toMsgType(),
            targetId,
            onSuccess = {
                LogUtils.d("IMClient", "deleteConversation,remove conversation success, targetId = $targetId")
                onSuccess?.invoke()
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    // ==================== Message Queries ====================

    override fun getHistoryMessagesByMessageId(
        conversationType: ConversationType,
        targetId: String,
        oldestMessageId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
    }

    /**
     * A count of zero or less fails at once with PARAMETER_ERROR. Otherwise it reads from db id 0
     * with `before` = count and `after` = 0; for example, a count of 20 gives before 20, after 0.
     * The remote flag is false.
     */
    override fun getLatestMessages(
        conversationType: ConversationType,
        targetId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        if (count <= 0) {
            onError(ErrorCode.PARAMETER_ERROR)
            return
        }
        getHistoryMessagesInternal(
            conversationType,
            targetId,
            0,
            count,
            0,
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError(it)
            }
        )
    }

    override fun getHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        dbId: Long,
        before: Int,
        after: Int,
        enableRemote: Boolean,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        // The reported count is before plus after; for example, 10 and 5 are reported as "15".
        val sessionId = IMLogReportManager.reportSelfGetHistoryMessageCP1(
            getCurrentUserId().orEmpty(),
            listOf(conversationType),
            targetId,
            dbId.toString(),
            (before + after).toString()
        )
        // Unlike `getLatestMessages`, the caller's `enableRemote` is forwarded here and the counts
        // are not checked.
        getHistoryMessagesInternal(
            conversationType,
            targetId,
            dbId,
            before,
            after,
            enableRemote,
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError(it)
            }
        )

    }

    override fun getHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        oldestMessageId: Long,
        count: Int,
        enableRemote: Boolean,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        val sessionId = IMLogReportManager.reportSelfGetHistoryMessageCP1(
            getCurrentUserId().orEmpty(),
            listOf(conversationType),
            targetId,
            oldestMessageId.toString(),
            count.toString()
        )
        // enableRemote is passed as the remote flag; messages are read in descending order.
        MoMarsService.getLocalHistoryMessages(
            type = conversationType.toMsgType(),
            id = targetId,
            offsetDbMsgId = oldestMessageId,
            limit = count,
            asc = false,
            bRemote = enableRemote,
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError(it)
            }
        )
    }

    override fun getHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        objectNames: List<String>,
        dbId: Long,
        isForward: Boolean,
        count: Int,
        enableRemote: Boolean,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        val sessionId = IMLogReportManager.reportSelfGetHistoryMessageCP1(
            getCurrentUserId().orEmpty(),
            listOf(conversationType),
            targetId,
            dbId.toString(),
            count.toString()
        )
        // `isForward` becomes the ascending flag, so true reads upward from `dbId`. `objectNames`
        // is passed through as the message-kind filter.
        MoMarsService.getLocalHistoryMessages(
            type = conversationType.toMsgType(),
            id = targetId,
            objectNames = objectNames,
            offsetDbMsgId = dbId,
            asc = isForward,
            limit = count,
            bRemote = enableRemote,
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError(it)
            }
        )
    }

    override fun getMessages(
        conversationType: ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        order: Int,
        onComplete: (List<Message>, IMError?) -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun getRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        order: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun getConversationList(
        conversationTypes: Array<ConversationType>,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun getTheFirstUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Message) -> Unit,
        onError: (IMError) -> Unit
    ) {
        // The conversation type is converted before the lookup; the service's message and error
        // values are passed straight through.
        MoMarsService.getFirstUnreadMessage(
            conversationType.toMsgType(),
            targetId,
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError(it)
            }
        )
    }

    override fun getUnReadCount(
        conversations: List<ConversationType>,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) {
        // Both lists are converted element by element, and the total count comes back as one Int.
        MoMarsService.conversationGetUnReadCount(
            conversations.map { it.toMsgType() },
            muteTypes.map { it.toMuteLevel() },
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError(it)
            }
        )
    }

    override fun getConversationListByPage(
        conversationTypes: Array<ConversationType>,
        timestamp: Long,
        count: Int,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        // The conversation types are reported as a list, and the timestamp and count are reported
        // as strings.
        val reportSessionId = IMLogReportManager.reportSelfConversationListCP1(
            getCurrentUserId().orEmpty(),
            conversationTypes.toList(),
            timestamp = timestamp.toString(),
            count = count.toString()
        )
        // `timestamp` is passed as the service offset and `count` as the limit.
        MoMarsService.getConversations(
            limit = count,
            offset = timestamp,
            types = conversationTypes.map { it.toMsgType() },
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError(it)
            }
        )
    }

    override fun setMessageSendStatus(
        dbIds: List<Long>,
        status: SendStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // Each listed db id receives the same send status, converted to the service's enum.
        MoMarsService.setMessagesSendStatus(
            dbIds,
            status.toLpcSendStatus(),
            onSuccess = {
                onSuccess?.invoke()
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun setMessageReadStatus(
        dbIds: List<Long>,
        status: ReadStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // The read status is written through the service's received-status call after conversion.
        MoMarsService.setMessagesReceivedStatus(
            dbIds,
            status.toLpcReadStatus(),
            onSuccess = {
                onSuccess?.invoke()
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun setMessageExtra(
        localDbId: Long,
        value: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // The message is loaded first so its local extra can be parsed after the store accepts the
        // new value; onSuccess of this call runs after that.
        getMessageByDbId(localDbId, onSuccess = { message ->
                MoMarsService.updateMessageExpansion(
                    value,
                    message.localDbId,
                    {
                        // The local extra is parsed only after the service accepts the new value.
                        // It is parsed onto the message object loaded before the update. Message
                        // expansion listeners are not called from this path.
                        MessageManager.parseLocalExtra(message, value)
                        onSuccess?.invoke()
                    },
                    { onError?.invoke(it) })
        }, onError = {
            onError?.invoke(it)
        })

    }

    override fun getMessageCount(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) {
        // The caller's callbacks are handed to the service as they are, without wrapping.
        MoMarsService.getMessageCount(
            conversationType.toMsgType(),
            targetId,
            onSuccess,
            onError
        )
    }

    override fun getMessageByDbId(
        messageId: Long,
        onSuccess: (Message) -> Unit,
        onError: (IMError) -> Unit
    ) {
        // Looks up by local database id (isMsgId false); an empty result list is reported to
        // onError.
        MoMarsService.getMessageByIds(
            messageDbIds = arrayListOf(messageId),
            isMsgId = false,
            onSuccess = {
                val message = it.firstOrNull()
                if (message != null) onSuccess(message) else onError(ErrorCode.UNKNOWN)
            },
            onError = {
                onError(it)
            }
        )
    }

    override fun getMessageByLocalMsgId(
        localMsgId: List<String>,
        onSuccess: ((List<Message>) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // Looks up by local message id strings; an empty result reaches `onSuccess` as an empty
        // list, not as an error.
        MoMarsService.getMessageByIds(
            localMsgId,
            onSuccess = {
                onSuccess?.invoke(it)
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun getMessageByMessageId(
        messageId: Long,
        onSuccess: (Message) -> Unit,
        onError: (IMError) -> Unit
    ) {
        // Looks up by server message id (isMsgId true); an empty result list is reported to
        // onError.
        MoMarsService.getMessageByIds(
            messageDbIds = arrayListOf(messageId),
            isMsgId = true,
            onSuccess = {
                val message = it.firstOrNull()
                if (message != null) onSuccess(message) else onError(ErrorCode.UNKNOWN)
            },
            onError = {
                onError(it)
            }
        )
    }

    // ==================== Message Management ====================

    override fun clearUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // Unread status is cleared for the one conversation given by type and target id.
        MoMarsService.clearMessagesUnreadStatus(
            conversationType.toMsgType(),
            targetId,
            onSuccess = {
                onSuccess?.invoke()
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun deleteMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // A fetch of the single latest message is started only to log its db id. Its result does
        // not gate the clear below, which starts right away with the caller's timestamp.
        LogUtils.printLogInfoToList(Log.DEBUG, "IMClient", "deleteMessages,conversationType:$conversationType,targetId:$targetId,timestamp:$timestamp")
        getHistoryMessagesInternal(
            conversationType,
            targetId,
            0,
            1,
            0,
            onSuccess = {
                LogUtils.d(
                    "IMClient",
                    "deleteMessages,latest message:${it.firstOrNull()?.localDbId},conversationType:$conversationType,targetId:$targetId,timestamp:$timestamp"
                )
            },
            onError = {
            }
        )
        MoMarsService.conversationClearMessages(
            conversationType.toMsgType(),
            targetId,
            timestamp,
            onSuccess = {
                onSuccess?.invoke()
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun deleteMessagesByMessageIds(
        ids: LongArray,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
    }

    override fun deleteMessagesByDbIds(
        ids: LongArray,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // The LongArray is copied into a list because the service takes a list of db ids.
        MoMarsService.delMessageByIds(
            ids.toList(),
            onSuccess = {
                onSuccess?.invoke()
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun clearHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        includeRemote: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        TODO("Not yet implemented")
    }

    override fun clearRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        TODO("Not yet implemented")
    }

    // ==================== Message Sending ====================

    override fun insertIncomingMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        MoMarsService.insertOutgoingMessage(
            message.toLpcMessage(),
            onSuccess = {
                val insertedMessage = it.toMessage()
                if (insertedMessage != null) {
                    onSuccess?.invoke(insertedMessage)
                } else {
                    onError?.invoke(ErrorCode.UNKNOWN)
                }
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun insertOutgoingMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // A stored message that cannot be converted back to a Message is reported as UNKNOWN, even
        // though the service call succeeded.
        MoMarsService.insertOutgoingMessage(
            message.toLpcMessage(),
            onSuccess = {
                val insertedMessage = it.toMessage()
                if (insertedMessage != null) {
                    onSuccess?.invoke(insertedMessage)
                } else {
                    onError?.invoke(ErrorCode.UNKNOWN)
                }
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun sendMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((Message, IMError) -> Unit)?,
        onAttached: ((Message?) -> Unit)?,
        error: IMError?
    ) {
        // 已入库的消息先从数据库取最新数据再发送
        if (message.localDbId > 0) {
            // For a positive `localDbId`, such as 42, id 42 is looked up as a local db id. The
            // stored copy is sent when it is found. The passed-in message is sent when the list is
            // empty or the lookup fails, so a send is always attempted.
            MoMarsService.getMessageByIds(
                arrayListOf(message.localDbId),
                isMsgId = false,
                onSuccess = {
                    if (it.isNotEmpty()) {
                        sendMessageInternal(it.first(), onSuccess, onError, onAttached, error)
                    } else {
                        sendMessageInternal(message, onSuccess, onError, onAttached, error)
                    }
                },
                onError = {
                    sendMessageInternal(message, onSuccess, onError, onAttached, error)
                }
            )
        } else {
            // Messages with a `localDbId` of zero or less are not looked up and are sent as given.
            sendMessageInternal(message, onSuccess, onError, onAttached, error)
        }
    }

    override fun sendMediaMessage(
        message: Message,
        mimeType: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?,
        onAttached: ((Message?) -> Unit)?
    ) {
        TODO("Not yet implemented")
    }

    override fun sendMediaMessage(
        conversationType: ConversationType,
        targetId: String,
        messageContent: MessageContent,
        mimeType: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?,
        onAttached: ((Message?) -> Unit)?
    ) {
        TODO("Not yet implemented")
    }

    override fun cancelDownloadMediaMessage(
        message: Message,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        TODO("Not yet implemented")
    }

    override fun downloadMediaMessage(
        message: Message,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?
    ) {
        TODO("Not yet implemented")
    }

    override fun cancelSendMediaMessage(
        message: Message,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        TODO("Not yet implemented")
    }

    // ==================== Logging ====================

    override fun setLogReporter(logReporter: (level: String, line: String) -> Unit) {
        // The reporter is handed to LogUtils, which receives a level string and a log line.
        LogUtils.setLogReporter(logReporter)
    }

    // ==================== Event Listeners ====================

    override fun addOnReceiveMessageListener(onReceiveMessage: (Message, ReceivedProfile) -> Unit) {
        // Added functions are called for each received non-internal message; removal needs the
        // same instance.
        receiveMessageListeners.add(onReceiveMessage)
    }

    override fun removeOnReceiveMessageListener(onReceiveMessage: (Message, ReceivedProfile) -> Unit) {
        receiveMessageListeners.remove(onReceiveMessage)
    }

    /**
     * Listeners here receive both mute and top changes from incoming command messages.
     */
    override fun addConversationStatusListener(listener: (ConversationType, String, MuteType?, Boolean?) -> Unit) {
        conversationStatusChangedListeners.add(listener)
    }

    override fun removeConversationStatusListener(listener: (ConversationType, String, MuteType?, Boolean?) -> Unit) {
        conversationStatusChangedListeners.remove(listener)
    }

    /**
     * Listeners registered here are called only from the incoming MessageExtraMessage path.
     */
    override fun addMessageExpansionListener(listener: (Message, String) -> Unit) {
        messageExtraChangedListeners.add(listener)
    }

    override fun removeMessageExpansionListener(listener: (Message, String) -> Unit) {
        messageExtraChangedListeners.remove(listener)
    }

    /**
     * Listeners registered here are called after a recalled message has been found.
     */
    override fun addRecallMessageListener(listener: (Message, Message?) -> Unit) {
        recallMessageListeners.add(listener)
    }

    override fun removeRecallMessageListener(listener: (Message, Message?) -> Unit) {
        recallMessageListeners.remove(listener)
    }

    // ==================== Message Expansion ====================

    override fun updateMessageExpansion(
        messageId: Long,
        expansion: Map<String, String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // Unlike `setMessageExtra`, the message is looked up by server message id, and that same
        // id is passed to the expansion update. The map is joined into "key=value" pairs separated
        // by commas in its iteration order, so {a=1, b=2} becomes "a=1,b=2".
        getMessageByMessageId(messageId, {
            message ->
            MoMarsService.updateMessageExpansion(
                expansion.map { "${it.key}=${it.value}" }.joinToString(","),
                messageId,
                {
                    // The same joined string is built again here and parsed into the message's
                    // local extra, after the store accepts it.
                    MessageManager.parseLocalExtra(message, expansion.map { "${it.key}=${it.value}" }.joinToString(","))
                    onSuccess?.invoke()
                },
                { onError?.invoke(it) }
            )
        }, {
            onError?.invoke(it)
        })
    }

    // ==================== Registration ====================

    override fun registerMessagesType(vararg messageContentList: Class<out MessageContent>) {
        // The vararg array is turned into a list and registered with MessageManager.
        MessageManager.registerMessageContent(messageContentList.toList())
    }

    // ==================== Internal Helper Methods ====================

    private fun sendMessageInternal(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((Message, IMError) -> Unit)?,
        onAttached: ((Message?) -> Unit)?,
        error: IMError? = null
    ) {
        // For group conversations the report target is the conversation id; for all others it is
        // the receiver id. A null target becomes an empty string.
        val sessionId = IMLogReportManager.reportSelfSendMessageCP1(
            getCurrentUserId().orEmpty(),
            message.conversationType,
            if (message.conversationType == ConversationType.Group) {
                message.conversationId
            } else {
                message.receiverId
            }.orEmpty(),
            message.content.getProto(message.conversationType),
            message.localMsgId,
            message.content.getObjectName(message.conversationType)
        )
        val lpcMessage = message.toLpcMessage()
        // The message is not sent when its converted form has no remote message, header or data.
        // Instead a failure with MESSAGE_CONTENT_ENCODE_ERROR is reported together with the
        // converted message as JSON, and the caller's `onError` gets the original message.
        if (lpcMessage.remoteMessage == null || lpcMessage.remoteMessage.header == null || lpcMessage.remoteMessage.data == null) {
            // 消息体为空不发送
            IMLogReportManager.reportSelfSendMessageFail(
                sessionId,
                ErrorCode.MESSAGE_CONTENT_ENCODE_ERROR.code.toString(),
                ErrorCode.MESSAGE_CONTENT_ENCODE_ERROR.msg,
                message.localMsgId,
                gson.toJson(lpcMessage),
            )
            onError?.invoke(message, ErrorCode.MESSAGE_CONTENT_ENCODE_ERROR)
            return
        }
        // The sender is configured inside this block, and `send` runs once the message and all
        // three callbacks are set.
        MoMarsService.sender { sender ->
            sender.message = lpcMessage
            // If the service result cannot be converted back to a Message, the caller gets
            // MESSAGE_CONTENT_ENCODE_ERROR and the original message instead of a success.
            sender.onSuccess = { result ->
                val sentMessage = result.toMessage()
                if (sentMessage != null) {
                    onSuccess?.invoke(sentMessage)
                } else {
                    onError?.invoke(message, ErrorCode.MESSAGE_CONTENT_ENCODE_ERROR)
                }
            }
            // A null service error is reported with empty code and message strings and reaches the
            // caller as UNKNOWN.
            sender.onError = {
                IMLogReportManager.reportSelfSendMessageFail(
                    sessionId,
                    it?.code?.toString() ?: "",
                    it?.msg ?: "",
                    message.localMsgId,
                    gson.toJson(lpcMessage)
                )
                onError?.invoke(message, it ?: ErrorCode.UNKNOWN)
            }
            // Once the service has stored the message, the converted copy gets its local extra
            // synced before the caller's `onAttached` runs. If conversion fails, the sync is
            // skipped and the caller receives null.
            sender.onAttached = {
                val attachedMessage = it.toMessage()
                attachedMessage?.let { attached -> onMessageAfterAttachDB(attached) }
                onAttached?.invoke(attachedMessage)
            }
        }.send()
    }

    // 消息入库后同步本地扩展数据
    private fun onMessageAfterAttachDB(message: Message) {
        // The content is first told its new db id. Only content that then asks for it gets the
        // same local-data sync that received messages get, with one entry. A null conversation
        // type throws at the `!!` below.
        message.content.onAttachedToDB(message.localDbId)
        if (message.content.needUpdateLocalExtraAfterAttachedToDB()) {
            val messageDbIdWithExtra = listOf(message).map {
                val lpcSyncLocalBuilder: MomarsLocal.LpcSyncLocalData.Builder =
                    MomarsLocal.LpcSyncLocalData.newBuilder()
                lpcSyncLocalBuilder.setId(it.localDbId)
                lpcSyncLocalBuilder.setObjectName(it.content.getObjectName(it.conversationType!!).orEmpty())
                lpcSyncLocalBuilder.setExtraSearch(it.content.searchString.orEmpty())
                lpcSyncLocalBuilder.setExtraMessage(it.extra.orEmpty())
                lpcSyncLocalBuilder.setExtraLocal(MessageManager.getLocalExtraString(it))
                lpcSyncLocalBuilder.build()
            }
            MoMarsService.syncLocalMessageData(
                messageDbIdWithExtra,
                {},
                {}
            )
        }
    }

    /**
     * `enableRemote` defaults to false, which is what `getLatestMessages` and `deleteMessages`
     * rely on. The arguments are passed by position, in the service's parameter order.
     */
    private fun getHistoryMessagesInternal(
        conversationType: ConversationType,
        targetId: String,
        dbId: Long,
        before: Int,
        after: Int,
        enableRemote: Boolean = false,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        MoMarsService.getLocalHistoryMessages(
            conversationType.toMsgType(),
            targetId,
            dbId,
            before,
            after,
            enableRemote,
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError(it)
            }
        )

    }

    /**
     * Handles three content kinds: MessageExtraMessage, CmdMessage and RecallMessage. Any other
     * internal content falls through without effect or log.
     */
    private fun handleInternalMessage(msg: Message, profile: ReceivedProfile) {
        val content = msg.content

        if (content is MessageExtraMessage) {
            val messageExtra = content.extra
            val messageId = content.messageId
            // A message id of 0 cannot name a stored message, so the update is logged as an error
            // and dropped.
            if (messageId == 0L) {
                LogUtils.e("IMClient", "handleInternalMessage,parse message extra failed, messageId :$messageId")
                return
            }
             // A null extra is stored as an empty string. The local extra is parsed and the
             // listeners are called only inside the service success callback.
             MoMarsService.updateMessageExpansion(
                 messageExtra.orEmpty(),
                 messageId,
                 {
                     MessageManager.parseLocalExtra(msg, messageExtra.orEmpty())
                     for (messageExtraListener in messageExtraChangedListeners) {
                         messageExtraListener(msg, messageExtra.orEmpty())
                     }
                 },
                 {
                     LogUtils.e("IMClient", "handleInternalMessage,update message extra failed, messageId :$messageId")
                 })
        } else if (content is CmdMessage) {
            LogUtils.d("IMClient", "handleInternalMessage,parse top message, data :${content.data}")
            // The command name is compared exactly. Only this name and the top-set name below are
            // handled; every other name is logged as unknown.
            if (content.messageName == "Tuas:UserConvDisturbSet") {
                try {
                    // A null `data` throws at `!!`, and bad JSON throws in the constructor. Both
                    // are caught below and only logged, so listeners are not called.
                    val jsonObj = JSONObject(content.data!!)
                    // A missing "set_type" reads as level 0, which is then converted with
                    // `MuteType.fromLevel`.
                    val disturbType = jsonObj.optInt(
                        "set_type", 0
                    )
                    val conversationId = jsonObj.optString(
                        "disturb_conv_id", ""
                    )
                    // An empty or missing conversation id ends handling silently, without a log.
                    if (conversationId.isNullOrEmpty()) {
                        // conversationId不能为空
                        return
                    }
                    val operatorUserId = jsonObj.optString(
                        "operate_user_id", ""
                    )
                    // An empty or missing operator id also ends handling silently.
                    if (operatorUserId.isNullOrEmpty()) {
                        // operatorUserId不能为空
                        return
                    }
                    // conv_type 0 means Private and 1 means Group. Any other value, for example 2,
                    // ends handling without an update or a notification.
                    val conversationType = when (jsonObj.optInt("conv_type", 0)) {
                        0 -> ConversationType.Private
                        1 -> ConversationType.Group
                        else -> return
                    }
                    val muteType = MuteType.fromLevel(disturbType)
                    // update local conversation mute status
                     MoMarsService.conversationUpdateMuteLevel(
                         conversationType.toMsgType(),
                         conversationId,
                         muteType.toMuteLevel(),
                         {

                         },
                         {

                         })
                    // notify listeners
                    for (statusChangedListener in conversationStatusChangedListeners) {
                        // Listeners are called right after the update is requested, without
                        // waiting for the service result, whose callbacks are empty.
                        statusChangedListener(
                            conversationType,
                            conversationId,
                            muteType,
                            null
                        )
                    }
                } catch (e: Exception) {
                    LogUtils.e("IMClient", "handleInternalMessage,parse disturb message failed, data :${content.data}")
                }
            } else if (content.messageName == "Tuas:UserConvTopSet") {
                try {
                    val jsonObj = JSONObject(content.data!!)
                    // A missing "is_top" reads as false, so the command then unpins the
                    // conversation.
                    val isTop = jsonObj.optBoolean(
                        "is_top", false
                    )
                    val conversationId = jsonObj.optString(
                        "conv_id", ""
                    )
                    if (conversationId.isNullOrEmpty()) {
                        // conversationId不能为空
                        return
                    }
                    val conversationType = when (jsonObj.optInt("conv_type", 0)) {
                        0 -> ConversationType.Private
                        1 -> ConversationType.Group
                        else -> return
                    }
                    // The top flag is written to the local conversation, with empty result
                    // callbacks.
                    MoMarsService.conversationSetTop(
                        conversationType.toMsgType(),
                        conversationId,
                        isTop,
                        {},
                        {}
                    )
                    // notify listeners
                    for (statusChangedListener in conversationStatusChangedListeners) {
                        // As with mute changes, listeners are called without waiting for the
                        // service result.
                        statusChangedListener(
                            conversationType,
                            conversationId,
                            null,
                            isTop
                        )
                    }
                } catch (e: Exception) {
                    LogUtils.e("IMClient", "handleInternalMessage,parse disturb message failed, data :${content.data}")
                }
            } else {
                LogUtils.e("IMClient", "handleInternalMessage,unknown cmd message, message:${msg}")
            }
        } else if (content is RecallMessage) {
            LogUtils.d("IMClient", "handleInternalMessage,recall message, message:${msg}")
            // The recalled message is looked up by server message id. If none is found, handling
            // stops silently. Otherwise its local copy is deleted and the recall listeners are
            // called without waiting for the deletion result.
            MoMarsService.getMessageByIds(
                listOf(content.recallMsgId),
                true,
                {
                    val recalled = it.firstOrNull() ?: return@getMessageByIds
                    MoMarsService.delMessageByIds(
                        listOf(recalled.localDbId),
                        {

                        },
                        {

                        }
                    )
                    for (statusChangedListener in recallMessageListeners) {
                        statusChangedListener(recalled, msg)
                    }
                },
                {

                })
        }
    }

    // handle before receive message
    private fun handleBeforeReceiveMessage(message: Message, profile: ReceivedProfile) {
        // Only read receipts are handled here. The target is the conversation id for groups and
        // the sender id otherwise. Messages up to the receipt's `conversationSeqId` are passed to
        // the service with READ status, and a null conversation type throws at `!!`. No other
        // message type has any effect here.
        if (message.content is ReadReceiptMessage) {
            val readReceiptMessage = message.content as ReadReceiptMessage
            val targetId = if (message.conversationType == ConversationType.Group) {
                message.conversationId
            } else {
                message.senderId
            }
            if (targetId != null) {
                MoMarsService.setMessagesSendStatus(
                    message.conversationType!!.toMsgType(),
                    targetId,
                    readReceiptMessage.conversationSeqId,
                    SendStatus.READ.toLpcSendStatus(),
                    {

                    },
                    {

                    }
                )
            }
            return
        }
    }

    override fun enterState(map: Map<String, Any>) {
        super.enterState(map)
    }

    override fun exitState() {
        super.exitState()
    }

    /**
     * Returns the app's files directory path with a trailing separator. The service's database
     * path and the migration destination both come from here.
     */
    fun getDbFileParentPath(context: Context): String {
        return "${context.filesDir?.absolutePath}${File.separator}"
    }

    override fun getCurrentUserId(): String? {
        // Returns the user id stored by the last `connect`, or null if `connect` has not run.
        return connectUserId
    }

    private fun registerInternalMessage() {
        // Registers fourteen general IM content classes followed by four app-specific ones, all in
        // one call during `init`.
        registerMessagesType(
            CmdMessage::class.java,
            TextMessage::class.java,
            ImageMessage::class.java,
            ImagePersistedMessage::class.java,
            TextPersistedMessage::class.java,
            AudioMessage::class.java,
            VideoMessage::class.java,
            CustomMessage::class.java,
            RichTextMessage::class.java,
            RecallMessage::class.java,
            MessageExtraMessage::class.java,
            ReadReceiptMessage::class.java,
            ReadConversationMessage::class.java,
            DeleteMsgMessage::class.java,
            // 以上是IM支持的消息类型
            ArPaperMessage::class.java,
            PresentTipMessage::class.java,
            RecommendTipMessage::class.java,
            ClearBoxMessage::class.java,
            // 以上是业务定制消息类型
        )
    }

    internal fun getContext(): Context {
        // Throws UninitializedPropertyAccessException when called before `init` has stored the
        // Application.
        return context
    }

}
