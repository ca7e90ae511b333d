/*
 * Sends IM telemetry events to a remote log receiver. Each public method builds one checkpoint
 * bean, which is a start (CP1), middle (CP2) or end (CPend) of a connect, conversation-list,
 * history or send flow, or a single connect status. It then passes the bean's event name and
 * createData() map to report. report queues work on imWorker, wraps the content with device,
 * network, app and IM details, and hands the serialized body to DataReport. init stores the
 * Application and options and sets up DataReport; until its block has run, report logs an error
 * and drops events. The opSessionId returned by a CP1 method is the sessionId that the same flow's
 * CP2 and CPend calls expect, so one operation's events share an id.
 */
package com.elvaren.momarsd.clientlike.report

import android.app.Application
import android.content.Context
import android.os.Build
import com.obteto.data.log.Event
import com.obteto.data.log.Os
import com.obteto.data.log.Platform
import com.obteto.data.log.Region
import com.obteto.data.log.ServerEnv
import com.elvaren.mobusd.client.DataReport
import com.elvaren.momarsd.clientlike.client.proxy.imWorker
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.report.bean.LogReportInitOption
import com.elvaren.momarsd.clientlike.report.bean.RongConnectCP1
import com.elvaren.momarsd.clientlike.report.bean.RongConnectCP2
import com.elvaren.momarsd.clientlike.report.bean.RongConnectPend
import com.elvaren.momarsd.clientlike.report.bean.RongGetConversationCP1
import com.elvaren.momarsd.clientlike.report.bean.RongGetConversationCPend
import com.elvaren.momarsd.clientlike.report.bean.RongGetMessageListCP1
import com.elvaren.momarsd.clientlike.report.bean.RongGetMessageListCPend
import com.elvaren.momarsd.clientlike.report.bean.RongSendMsgCP1
import com.elvaren.momarsd.clientlike.report.bean.RongSendMsgCP2
import com.elvaren.momarsd.clientlike.report.bean.RongSendMsgCPend
import com.elvaren.momarsd.clientlike.report.bean.RongSingleConnect
import com.elvaren.momarsd.clientlike.report.bean.SelfConnectCP1
import com.elvaren.momarsd.clientlike.report.bean.SelfConnectCP2
import com.elvaren.momarsd.clientlike.report.bean.SelfConnectPend
import com.elvaren.momarsd.clientlike.report.bean.SelfGetConversationCP1
import com.elvaren.momarsd.clientlike.report.bean.SelfGetConversationCPend
import com.elvaren.momarsd.clientlike.report.bean.SelfGetMessageListCP1
import com.elvaren.momarsd.clientlike.report.bean.SelfGetMessageListCPend
import com.elvaren.momarsd.clientlike.report.bean.SelfSendMsgCP1
import com.elvaren.momarsd.clientlike.report.bean.SelfSendMsgCP2
import com.elvaren.momarsd.clientlike.report.bean.SelfSendMsgCPend
import com.elvaren.momarsd.clientlike.report.bean.SelfSingleConnect
import com.elvaren.momarsd.clientlike.report.bean.SenderBodyWrapper
import com.elvaren.momarsd.clientlike.report.bean.toSenderBody
import com.elvaren.momarsd.clientlike.state.impl.RealIMClientImpl
import com.elvaren.momarsd.clientlike.utils.CpNetUtil
import com.elvaren.momarsd.clientlike.utils.IMUtils
import com.elvaren.momarsd.clientlike.utils.LogUtils
import unnamed.AppInfo
import unnamed.DeviceInfo
import unnamed.ImInfo
import unnamed.NetWorkInfo
import java.util.Locale

object IMLogReportManager {
    @Volatile
    private lateinit var initOption: LogReportInitOption
    @Volatile
    private lateinit var mContext: Application

    /**
     * Builds and sends one event off the caller's thread. Callers get no result or error back; a
     * failed send only prints a stack trace.
     */
    private fun report(event: Event, content: Map<String, String>) {
        imWorker {
            try {
                // This is the only readiness guard. It also covers mContext, because init assigns
                // mContext before initOption.
                if (!::initOption.isInitialized) {
                    LogUtils.e("IMLogReportManager","initOption is not initialized")
                    return@imWorker
                }
                // The endpoint is the configured base URL with the fixed receiver path appended
                // as-is. The user id is read when the block runs, not when the event was created,
                // so it is whatever RealIMClientImpl holds at that moment.
                DataReport.report(
                    initOption.reportLogBaseUrl + "/logreceiver/event_pb_appsdk",
                    SenderBodyWrapper(
                        event,
                        uqid = initOption.uqId ?: "",
                        userId = RealIMClientImpl.connectUserId ?: "",
                        platform = Platform.native_app,
                        region = initOption.region?.let {
                            // valueOf needs the exact enum constant name. Any other string throws,
                            // and the throw becomes Region_UNKNOWN, the same value a null region
                            // gets.
                            try {
                                Region.valueOf(it)
                            } catch (e:Exception) {
                                Region.Region_UNKNOWN
                            }
                        } ?: Region.Region_UNKNOWN,
                        env = initOption.serverEnv?.let {
                            // Only a null serverEnv gives ServerEnv_UNKNOWN. Both "qa" and any
                            // unlisted string, for example "staging", fall to the else branch and
                            // are sent as test.
                            when(it) {
                                "test" -> {
                                    ServerEnv.test
                                }
                                "qa" -> {
                                    ServerEnv.test
                                }
                                "dev" -> {
                                    ServerEnv.dev
                                }
                                "pre" -> {
                                    ServerEnv.pre
                                }
                                "prod" -> {
                                    ServerEnv.prod
                                }
                                else -> {
                                    ServerEnv.test
                                }
                            }
                        } ?: ServerEnv.ServerEnv_UNKNOWN,
                        deviceInfo = DeviceInfo.newBuilder().apply {
                            // Build fields can be null on some devices, so each one falls back to
                            // an empty string rather than failing the builder.
                            setBrand(Build.BRAND ?: "")
                            setManufacturer(Build.MANUFACTURER ?: "")
                            setModel(Build.MODEL ?: "")
                            setOs(Os.android)
                            setDevice(Build.DEVICE ?: "")
                            // Sends the language of the default locale at report time, so it
                            // follows locale changes made after init.
                            setLanguage(Locale.getDefault().language ?: "")
                            setOsVersion(Build.VERSION.RELEASE ?: "")
                        }.build(),
                        netWorkInfo = NetWorkInfo.newBuilder().apply {
                            // The network type is read fresh on every report from the stored
                            // Application context. A connectivity change between events therefore
                            // shows up per event.
                            setNetType(CpNetUtil.getInstance().getNetType(mContext))
                        }.build(),
                        appInfo = AppInfo.newBuilder().apply {
                            // Missing option fields are sent as empty strings, so the receiver
                            // cannot tell "unset" from an empty value.
                            setAppId(initOption.appId ?: "")
                            setAppVersion(initOption.appVersion ?: "")
                            setDownloadChannel(initOption.downloadChannel ?: "")
                            setAppName(initOption.appName ?: "")
                            setPkgName(initOption.pkgName ?: "")
                            setBuildVersion(initOption.buildVersion ?: "")
                        }.build(),
                        imInfo = ImInfo.newBuilder().apply {
                            setImSdkVersion(IMUtils.IMSDKVersion)
                        }.build(),
                        content = content
                    ).toSenderBody()
                )
            } catch (e: Exception) {
                // Catching here keeps a bad option, builder or DataReport failure inside the
                // worker block, so it does not propagate into imWorker or the caller.
                e.printStackTrace()
            }
        }
    }

    /**
     * Work runs on imWorker, so the fields are not set yet when init returns. Calling init again
     * replaces the context and options and calls DataReport.init again.
     */
    fun init(context: Context, initOption: LogReportInitOption) {
        imWorker {
            // The order matters. report checks only initOption, so mContext must be set first, or
            // an event could see initOption ready while mContext is still uninitialized.
            mContext = context.applicationContext as Application
            this@IMLogReportManager.initOption = initOption
            // Uses the external cache directory when it exists and falls back to the internal
            // cache dir, passing 15000 as reportInterval.
            DataReport.init(context.externalCacheDir?.absolutePath?: context.cacheDir.absolutePath, reportInterval = 15000)
        }
    }

    /**
     * Starts a connect flow and returns the bean's opSessionId. Later CP2 and CPend calls for this
     * attempt must pass that value back.
     */
    fun reportRongConnectCP1(userId:String): String {
        val cp1 = RongConnectCP1(userId)
        report(cp1.eventName, cp1.createData())
        return cp1.opSessionId
    }

    fun reportRongConnectCP2(sessionId: String) {
        val cp2 = RongConnectCP2(sessionId)
        report(cp2.eventName, cp2.createData())
    }

    /**
     * code and info may be null when the failure has no details; both go to the bean unchanged.
     */
    fun reportRongConnectCPendFail(sessionId: String, code:String? = null, info:String? = null) {
        val cpEnd = RongConnectPend(sessionId, "failed", code, info)
        report(cpEnd.eventName, cpEnd.createData())
    }

    fun reportRongConnectCPendSuccess(sessionId: String) {
        // A success always carries the code "0", and the fail variants carry the caller's code, so
        // "0" marks success in these events.
        val cpEnd = RongConnectPend(sessionId, "success", "0")
        report(cpEnd.eventName, cpEnd.createData())
    }

    /**
     * All filters are optional; null lists are passed through to the bean as null rather than as
     * empty lists.
     */
    fun reportRongConversationListCP1(userId:String, conversationTypes:List<ConversationType>? = null, conversationIds:List<String>? = null, targetIds:List<String>? = null): String {
        val cp1 = RongGetConversationCP1(userId, conversationTypes, conversationIds, targetIds)
        report(cp1.eventName, cp1.createData())
        return cp1.opSessionId
    }

    fun reportRongConversationListCPendFail(sessionId: String, code:String? = null, info:String? = null) {
        val cpEnd = RongGetConversationCPend(sessionId, "failed", code, info)
        report(cpEnd.eventName, cpEnd.createData())
    }

    fun reportRongConversationListCPendSuccess(sessionId: String) {
        val cpEnd = RongGetConversationCPend(sessionId, "success", "0")
        report(cpEnd.eventName, cpEnd.createData())
    }

    /**
     * Unlike the conversation-list variant, the type list here is required.
     */
    fun reportRongGetHistoryMessageCP1(userId:String, conversationType:List<ConversationType>): String {
        val cp1 = RongGetMessageListCP1(userId, conversationType)
        report(cp1.eventName, cp1.createData())
        return cp1.opSessionId
    }

    fun reportRongGetHistoryMessageCPendFail(sessionId: String, code:String? = null, info:String? = null) {
        val cpEnd = RongGetMessageListCPend(sessionId, "failed", code, info)
        report(cpEnd.eventName, cpEnd.createData())
    }

    fun reportRongGetHistoryMessageCPendSuccess(sessionId: String) {
        val cpEnd = RongGetMessageListCPend(sessionId, "success", "0")
        report(cpEnd.eventName, cpEnd.createData())
    }

    /**
     * localMsgId and messageName are passed by name, so any parameters of RongSendMsgCP1 between
     * targetId and them keep their defaults.
     */
    fun reportRongSendMessageCP1(userId:String, conversationType:ConversationType, targetId:String, localMsgId:String? = null, messageName:String? = null): String {
        val cp1 = RongSendMsgCP1(userId, conversationType, targetId, localMsgId = localMsgId, messageName = messageName)
        report(cp1.eventName, cp1.createData())
        return cp1.opSessionId
    }

    fun reportRongSendMessageCP2(sessionId: String) {
        val cp2 = RongSendMsgCP2(sessionId)
        report(cp2.eventName, cp2.createData())
    }

    fun reportRongSendMessageFail(sessionId: String, code:String? = null, info:String? = null) {
        val cpend = RongSendMsgCPend(sessionId, "failed", code, info)
        report(cpend.eventName, cpend.createData())
    }

    fun reportRongSendMessageSuccess(sessionId: String) {
        val cpend = RongSendMsgCPend(sessionId, "success", "0")
        report(cpend.eventName, cpend.createData())
    }

    /**
     * This event has no session id, so it stands alone rather than closing a CP1 flow. status is
     * sent as given.
     */
    fun reportRongSingleConnectInfo(status: String, code:String? = null, info:String? = null) {
        val singleConnect = RongSingleConnect(status, code, info)
        report(singleConnect.eventName, singleConnect.createData())
    }

    /**
     * Either IP may be null, for example when only one link type is in use.
     */
    fun reportSelfConnectCP1(userId:String, longLinkIp:String?, shortLinkIp:String?): String {
        val cp1 = SelfConnectCP1(userId, longLinkIp, shortLinkIp)
        report(cp1.eventName, cp1.createData())
        return cp1.opSessionId
    }

    fun reportSelfConnectCP2(sessionId: String) {
        val cp2 = SelfConnectCP2(sessionId)
        report(cp2.eventName, cp2.createData())
    }

    fun reportSelfConnectCPendFail(sessionId: String, code:String? = null, info:String? = null) {
        val cpEnd = SelfConnectPend(sessionId, "failed", code, info)
        report(cpEnd.eventName, cpEnd.createData())
    }

    fun reportSelfConnectCPendSuccess(sessionId: String) {
        val cpEnd = SelfConnectPend(sessionId, "success", "0")
        report(cpEnd.eventName, cpEnd.createData())
    }

    /**
     * timestamp and count arrive already as strings, so the caller picks their formatting.
     */
    fun reportSelfConversationListCP1(userId:String, conversationTypes:List<ConversationType>? = null, conversationIds:List<String>? = null, targetIds:List<String>? = null, timestamp:String? = null, count: String? = null): String {
        val cp1 = SelfGetConversationCP1(userId, conversationTypes, conversationIds, targetIds, timestamp, count)
        report(cp1.eventName, cp1.createData())
        return cp1.opSessionId
    }

    fun reportSelfConversationListCPendFail(sessionId: String, code:String? = null, info:String? = null) {
        val cpEnd = SelfGetConversationCPend(sessionId, "failed", code, info)
        report(cpEnd.eventName, cpEnd.createData())
    }

    /**
     * arrayCount is an optional result size that is added only on success; the fail variant has no
     * such field.
     */
    fun reportSelfConversationListCPendSuccess(sessionId: String, arrayCount: String? = null) {
        val cpEnd = SelfGetConversationCPend(sessionId, "success", "0", arrayCount = arrayCount)
        report(cpEnd.eventName, cpEnd.createData())
    }

    /**
     * dbId and count narrow the history query and are forwarded unchanged; null leaves them unset
     * in the bean.
     */
    fun reportSelfGetHistoryMessageCP1(userId:String, conversationType:List<ConversationType>, targetId: String? = null, dbId: String? = null, count: String? = null): String {
        val cp1 = SelfGetMessageListCP1(userId, conversationType, targetId, dbId, count)
        report(cp1.eventName, cp1.createData())
        return cp1.opSessionId
    }

    fun reportSelfGetHistoryMessageCPendFail(sessionId: String, code:String? = null, info:String? = null) {
        val cpEnd = SelfGetMessageListCPend(sessionId, "failed", code, info)
        report(cpEnd.eventName, cpEnd.createData())
    }

    fun reportSelfGetHistoryMessageCPendSuccess(sessionId: String, arrayCount: String? = null) {
        val cpEnd = SelfGetMessageListCPend(sessionId, "success", "0", arrayCount = arrayCount)
        report(cpEnd.eventName, cpEnd.createData())
    }

    /**
     * Unlike the Rong variant, localMsgId is required here, and msgProto is sent as its decimal
     * string, for example 3 becomes "3".
     */
    fun reportSelfSendMessageCP1(userId:String, conversationType:ConversationType, targetId:String, msgProto:Int, localMsgId:String, messageName:String? = null): String {
        val cp1 = SelfSendMsgCP1(userId,conversationType, targetId, msgProto.toString(), localMsgId, messageName)
        report(cp1.eventName, cp1.createData())
        return cp1.opSessionId
    }

    /**
     * CP2 repeats localMsgId alongside the session id, so each send event can be matched to the
     * local message.
     */
    fun reportSelfSendMessageCP2(sessionId: String, localMsgId:String) {
        val cp2 = SelfSendMsgCP2(sessionId, localMsgId)
        report(cp2.eventName, cp2.createData())
    }

    /**
     * localMsgId is required even on failure, and msgInfo adds optional detail beyond code and
     * info.
     */
    fun reportSelfSendMessageFail(sessionId: String, code:String? = null, info:String? = null, localMsgId:String, msgInfo:String? = null) {
        val cpend = SelfSendMsgCPend(sessionId, "failed", code, info, localMsgId, msgInfo)
        report(cpend.eventName, cpend.createData())
    }

    /**
     * Passes localMsgId by name, so any bean parameters between the code and it, such as info,
     * keep their defaults.
     */
    fun reportSelfSendMessageSuccess(sessionId: String, localMsgId:String) {
        val cpend = SelfSendMsgCPend(sessionId, "success", "0", localMsgId = localMsgId)
        report(cpend.eventName, cpend.createData())
    }

    /**
     * Same shape as the Rong single-connect event, but it uses the Self bean and so its own event
     * name.
     */
    fun reportSelfSingleConnectInfo(status: String, code:String? = null, info:String? = null) {
        val singleConnect = SelfSingleConnect(status, code, info)
        report(singleConnect.eventName, singleConnect.createData())
    }

    // Numeric conversation type code on the Rong side; null and unmapped types give 0.
    internal fun toRongConversationTypeCode(conversationType: ConversationType?): Int {
        return conversationType?.let {
            // The when has no else, so it lists every ConversationType. Adding a constant to that
            // type stops this from compiling until a branch is added. Example: Group gives 3.
            // Notice and Cmd give 0, the same as null, so the receiver cannot tell them apart.
            when (conversationType) {
                ConversationType.Private -> 1
                ConversationType.Group -> 3
                ConversationType.System -> 6
                ConversationType.Notice -> 0
                ConversationType.Cmd -> 0
            }
        } ?: 0
    }

}
