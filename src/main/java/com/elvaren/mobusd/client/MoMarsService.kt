/*
 * Wraps a native messaging engine behind a Kotlin facade. Each outgoing call builds a protobuf
 * request from the MomarsLocal and MomarsRemote schemas, serializes it with toByteString and posts
 * it as a Mgr ticket to id 3, the id the init block pairs with NativeService; the command number
 * picks the operation. Results come back through the ticket's onResolved and onRejected handlers,
 * which parse the payload into the matching response type and pass it to the caller's lambda, or
 * pass (errorCode, errorTips) on rejection. Incoming calls reach MoMarsMessageReceiver, paired
 * with id 4, which dispatches on the command to the listener sets or to the single state-report
 * and heartbeat callbacks. The init block runs on first access to the object, so any member use
 * sets up both pairings first.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.client.entity.MoMarsHeartbeat
import com.elvaren.mobusd.client.entity.MoMarsStateReport
import com.elvaren.mobusd.service.Mgr
import com.elvaren.mobusd.service.Req
import com.elvaren.mobusd.service.Ret
import com.elvaren.mobusd.service.Rsp
import com.elvaren.mobusd.service.Svc
import com.elvaren.mobusd.service.buidin.NativeService
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.momars_local_message.MomarsLocal
import com.elvaren.momarsd.momars_remote_message.MomarsRemote

object MoMarsService {
    /**
     * Handles calls arriving on id 4 and branches on head.command. Command 6 goes to
     * triggerWhenMessageReceived and 16 to triggerOfflineMessagesReceived. Commands 7 and 8 are
     * parsed inline into MoMarsStateReport and MoMarsHeartbeat values.
     */
    class MoMarsMessageReceiver : Svc() {
        /**
         * Any other command value matches no branch and does nothing, but rsp is still resolved
         * with an empty Ret. If a parseFrom call throws on a malformed payload, the exception
         * leaves onCall before the resolve at the end is reached.
         */
        override fun onCall(req: Req, rsp: Rsp) {

            // run makes the request the receiver, so head and params below are read from req
            // without qualification.
            req.run {
                when (head.command) {
                    6 -> triggerWhenMessageReceived(req)
                    7 -> {
                        val cmd =
                            MomarsLocal.LpcCmdMoMarsStateReportReq.parseFrom(this.params.params)
                        val stateReport =
                            MoMarsStateReport(cmd.reportType, cmd.status, cmd.errorCode, cmd.msg)
                        // Only the log level depends on the report type: LongLinkState is logged
                        // at info level with its status, and every other type is logged as a
                        // warning. Both paths then fall through to the callback.
                        when (cmd.reportType) {
                            MomarsLocal.MoMarsStateType.LongLinkState -> {
                                logI(TAG, "- onCall: mars StateReport connect status:${stateReport.status}")
                            }
                            else -> logW(TAG, "- onCall: mars StateReport reportType:${cmd.reportType}")
                        }
                        // Fires for every report type, not only LongLinkState. It is a single slot
                        // written by setMoMarsStateReport, so a later registration replaces the
                        // earlier one rather than adding to it.
                        mStateReportCallback(stateReport)
                    }
                    8 -> {
                        val cmd =
                            MomarsLocal.LpcMoMarsHeartbeatReq.parseFrom(this.params.params)
                        // Copies the request and ack timestamps field by field out of the parsed
                        // LpcMoMarsHeartbeatReq.
                        val heartbeat =
                            MoMarsHeartbeat(
                                cmd.reqTimestamp,
                                cmd.ackTimestamp
                            )
                        // A single slot written by setHeartbeatReceived; only the most recently
                        // set callback receives heartbeats.
                        mHeartbeatCallback(heartbeat)
                    }
                    16 -> triggerOfflineMessagesReceived(req)
                }
            }
            // Reached for every command, including unmatched ones, so the caller on id 4 always
            // gets an empty success result unless parsing threw earlier.
            rsp.resolve(Ret())
        }
    }

    /**
     * Used as the log tag by every logI, logW and logE call here, including those in the nested
     * MessageSender.
     */
    val TAG = MoMarsService::class.java.simpleName

    /**
     * Object initialization runs once, on first access to MoMarsService. Every ticket built below
     * targets id 3, which is paired here with NativeService, and inbound commands use id 4, which
     * is paired with the receiver.
     */
    init {
        Mgr.on(3, NativeService())
        Mgr.on(4, MoMarsMessageReceiver())
    }

    /**
     * mutableSetOf gives a LinkedHashSet, so listeners run in insertion order and adding the same
     * reference twice keeps one entry. A new lambda literal never equals an earlier one, so
     * callers must keep the reference they added in order to remove it later.
     */
    private val messageReceiveListeners =
        mutableSetOf<(isDuplicated: Boolean, message: MomarsLocal.LpcMessage) -> Unit>()
    /**
     * Follows the same set rules as messageReceiveListeners: insertion order, no duplicate
     * references, and removal by the identical reference.
     */
    private val offlineMessagesReceivedListeners =
        mutableSetOf<(messages: List<MomarsLocal.LpcMessage>) -> Unit>()

    /**
     * Parses the payload once as LpcCommonMsgRsp and hands the same messagesList to each listener
     * in turn. The parse happens even when no listener is registered.
     */
    private fun triggerOfflineMessagesReceived(req: Req) {
        val rsp =
            MomarsLocal.LpcCommonMsgRsp.parseFrom(req.params.params)
        offlineMessagesReceivedListeners.forEach {
            it(rsp.messagesList)
        }
    }

    /**
     * Parses the payload once, then logs the header type, proto and dbMsgId inside the loop before
     * each call. With three listeners the same line is logged three times; with none, nothing is
     * logged.
     */
    private fun triggerWhenMessageReceived(req: Req) {
        val rsp =
            MomarsLocal.LpcCmdMessageReceivedReq.parseFrom(req.params.params)
        messageReceiveListeners.forEach {
            logI(
                TAG,
                "- triggerWhenMessageReceived: type:${rsp.lpcMessage.remoteMessage.header.type}, " +
                    "proto:${rsp.lpcMessage.remoteMessage.header.proto}, " +
                    "db_id:${rsp.lpcMessage.dbMsgId}"
            )
            // The duplicated flag is passed through unchanged, so each listener decides for itself
            // what to do with a repeat.
            it(rsp.duplicated, rsp.lpcMessage)
        }
    }

    /**
     * Links the conversation given by type and targetId to tagId with command 35. Both callbacks
     * are optional, and the resolved payload is ignored, so onSuccess takes no arguments.
     */
    fun addConv2Tag(
        type: MomarsRemote.MsgType, targetId: String, tagId: String, onSuccess: (() -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        // The request methods below share this shape: the first let builds the protobuf, the
        // second receives the built message, serializes it, attaches the handlers and posts. The
        // handlers therefore exist before post is called.
        MomarsLocal.LpcConv2TagReq.newBuilder().let {
            it.pair = MomarsLocal.LpcMsgPairReq.newBuilder().apply {
                this.msgType = type
                this.targetId = targetId
            }.build()
            it.tagId = tagId
            it.build()
        }.let { req ->
            Mgr.ticket(3, 35)
                .withParams(req.toByteString())
                .onResolved { onSuccess?.invoke() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * 新消息的监听器
     */
    fun addMessageReceivedListener(onMessageReceived: (isDuplicated: Boolean, message: MomarsLocal.LpcMessage) -> Unit) {
        // Because the target is a set, registering the same reference twice still calls it only
        // once per incoming message.
        messageReceiveListeners.add(onMessageReceived)
    }

    /**
     * 离线消息的监听器
     */
    fun addOfflineMessagesReceivedListener(callback: (messages: List<MomarsLocal.LpcMessage>) -> Unit) {
        // Follows the same set semantics as addMessageReceivedListener; a batch reaches each
        // distinct callback once.
        offlineMessagesReceivedListeners.add(callback)
    }

    /**
     * Sends an LpcTag carrying both the id and the name as command 32. The result payload is not
     * read.
     */
    fun addTag(
        tagId: String, tagName: String, onSuccess: (() -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcTagReq.newBuilder().let {
            it.tag = MomarsLocal.LpcTag.newBuilder().apply {
                this.tagId = tagId
                this.tagName = tagName
            }.build()
            it.build()
        }.let { req ->
            Mgr.ticket(3, 32)
                .withParams(req.toByteString())
                .onResolved { onSuccess?.invoke() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * isDelMessage defaults to true. Command 40 answers with an LpcConv4TagRsp, and only its
     * updatedConvsList reaches onSuccess.
     */
    fun clearConvsByTag(
        tagId: String, isDelMessage : Boolean = true, onSuccess: ((conversations: List<MomarsLocal.LpcConversation>) -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcConv2TagReq.newBuilder().let {
            it.tagId = tagId
            it.isDelMessage = isDelMessage
            it.build()
        }.let { req ->
            Mgr.ticket(3, 40)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcConv4TagRsp.parseFrom(ret.result)
                    onSuccess?.invoke(rsp.updatedConvsList)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Sends only tagId in an LpcConv2TagReq as command 42, leaving pair and muteLevel unset.
     */
    fun clearMessagesUnreadByTag(
        tagId: String, onSuccess: (() -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcConv2TagReq.newBuilder().let {
            it.tagId = tagId
            it.build()
        }.let { req ->
            Mgr.ticket(3, 42)
                .withParams(req.toByteString())
                .onResolved { onSuccess?.invoke() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Sends a bare LpcMsgPairReq as command 26, not wrapped in another request type.
     */
    fun clearMessagesUnreadStatus(
        msgType: MomarsRemote.MsgType, targetId: String, onSuccess: (() -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcMsgPairReq.newBuilder().let {
            it.msgType = msgType
            it.targetId = targetId
            it.build()
        }.let { req ->
            Mgr.ticket(3, 26)
                .withParams(req.toByteString())
                .onResolved { onSuccess?.invoke() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Unlike most methods here, onSuccess is non-null and has no default, so callers must pass it.
     * timestamp defaults to 0L and becomes latestTimestamp.
     */
    fun conversationClearMessages(
        type: MomarsRemote.MsgType, targetId: String, timestamp: Long = 0L, onSuccess: () -> Unit, onError: ((code: Int, tips: String) -> Unit)?
    ) {
        MomarsLocal.LpcConversationClearMessagesReq.newBuilder().let {
            it.latestTimestamp = timestamp
            it.conv = MomarsLocal.LpcMsgPairReq.newBuilder().apply {
                this.msgType = type
                this.targetId = targetId
            }.build()
            it.build()
        }.let { req ->
            Mgr.ticket(3, 25)
                .withParams(req.toByteString())
                .onResolved { onSuccess() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Command 24 answers with an LpcConversationGetByIDRsp, and onSuccess receives its single
     * conversation.
     */
    fun conversationGetById(
        type: MomarsRemote.MsgType, targetId: String, onSuccess: (conversation : MomarsLocal.LpcConversation) -> Unit, onError: ((code: Int, tips: String) -> Unit)?
    ) {
        MomarsLocal.LpcConversationGetByIDReq.newBuilder().let {
            it.conv =MomarsLocal.LpcMsgPairReq.newBuilder().apply {
                this.msgType = type
                this.targetId = targetId
            }.build()
            it.build()
        }.let { req ->
            Mgr.ticket(3, 24)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcConversationGetByIDRsp.parseFrom(ret.result)
                    // The response's field is conversation (its DSL file, ConversationGetByIdSuccessHandler); read
                    // here as updatedConv, which it has not.
                    onSuccess(rsp.conversation)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Both lists are copied into repeated fields with addAll, so empty lists send empty fields.
     * onSuccess receives unreadConvCount from command 23.
     */
    fun conversationGetUnReadCount(
        type: List<MomarsRemote.MsgType>, level: List<MomarsRemote.MuteLevel>, onSuccess: (unreadCount : Int) -> Unit, onError: ((code: Int, tips: String) -> Unit)?
    ) {
        MomarsLocal.LpcConversationGetUnReadCountReq.newBuilder().let {
            it.addAllConvType(type)
            it.addAllMuteLevel(level)
            it.build()
        }.let { req ->
            Mgr.ticket(3, 23)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcConversationGetUnReadCountRsp.parseFrom(ret.result)
                    onSuccess(rsp.unreadConvCount)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Command 20 with the conversation pair. The success callback gets no payload.
     */
    fun conversationRemoveById(
        type: MomarsRemote.MsgType, targetId: String, onSuccess: () -> Unit, onError: ((code: Int, tips: String) -> Unit)?
    ) {
        MomarsLocal.LpcConversationRemoveByIDReq.newBuilder().let {
            it.conv = MomarsLocal.LpcMsgPairReq.newBuilder().apply {
                this.msgType = type
                this.targetId = targetId
            }.build()
            it.build()
        }.let { req ->
            Mgr.ticket(3, 20)
                .withParams(req.toByteString())
                .onResolved { onSuccess() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * top defaults to true, so omitting it sends isTop set. Passing false sends the same command
     * 22 with isTop cleared.
     */
    fun conversationSetTop(
        type: MomarsRemote.MsgType, targetId: String, top: Boolean = true, onSuccess: () -> Unit, onError: ((code: Int, tips: String) -> Unit)?
    ) {
        MomarsLocal.LpcConversationUpdateTopReq.newBuilder().let {
            it.isTop = top
            it.conv = MomarsLocal.LpcMsgPairReq.newBuilder().apply {
                this.msgType = type
                this.targetId = targetId
            }.build()
            it.build()
        }.let { req ->
            Mgr.ticket(3, 22)
                .withParams(req.toByteString())
                .onResolved { onSuccess() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * level defaults to MuteLevel.UnMute when omitted. The request goes out as command 21.
     */
    fun conversationUpdateMuteLevel(
        type: MomarsRemote.MsgType, targetId: String, level: MomarsRemote.MuteLevel = MomarsRemote.MuteLevel.UnMute, onSuccess: () -> Unit, onError: ((code: Int, tips: String) -> Unit)?
    ) {
        MomarsLocal.LpcConversationUpdateMuteLevelReq.newBuilder().let {
            it.muteLevel = level
            it.conv = MomarsLocal.LpcMsgPairReq.newBuilder().apply {
                this.msgType = type
                this.targetId = targetId
            }.build()
            it.build()
        }.let { req ->
            Mgr.ticket(3, 21)
                .withParams(req.toByteString())
                .onResolved { onSuccess() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * All ids go into one LpcCommonMsgReq as command 12, so the whole list is one request with one
     * outcome.
     */
    fun delMessageByIds(
        ids: List<Long>, onSuccess: (() -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcCommonMsgReq.newBuilder().let {
            it.addAllIds(ids)
            it.build()
        }.let { req ->
            Mgr.ticket(3, 12)
                .withParams(req.toByteString())
                .onResolved { onSuccess?.invoke() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * count, lastTime and types are copied into LpcConversationReq unchanged and sent as command
     * 11. The resolved conversation list is forwarded as is.
     */
    fun getConversations(
        count: Int, lastTime: Long, types: List<MomarsRemote.MsgType>, onSuccess: ((conversations: List<MomarsLocal.LpcConversation>) -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcConversationReq.newBuilder().let {
            it.count = count
            it.lastTime = lastTime
            it.addAllTypes(types)
            it.build()
        }.let { req ->
            Mgr.ticket(3, 11)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcConversationRsp.parseFrom(ret.result)
                    onSuccess?.invoke(rsp.conversationsList) // read as convsList; the field is conversations (its DSL file)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Uses command 39 and parses the reply with the same LpcConversationRsp type as
     * getConversations, so both deliver the same list shape.
     */
    fun getConvsFromTagByPage(
        tagId: String, lastTime: Long, count: Int, onSuccess: ((conversations: List<MomarsLocal.LpcConversation>) -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcConvs4TagReq.newBuilder().let {
            it.tagId = tagId
            it.lastTime = lastTime
            it.count = count
            it.build()
        }.let { req ->
            Mgr.ticket(3, 39)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcConversationRsp.parseFrom(ret.result)
                    onSuccess?.invoke(rsp.conversationsList) // read as convsList; the field is conversations (its DSL file)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    fun getFirstUnreadMessage(
        msgType: MomarsRemote.MsgType, targetId: String, onSuccess: ((message: MomarsLocal.LpcMessage?) -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcMsgPairReq.newBuilder().let {
            it.msgType = msgType
            it.targetId = targetId
            it.build()
        }.let { req ->
            Mgr.ticket(3, 14)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcFirstUnreadMessageRsp.parseFrom(ret.result)
                    // When isEmpty is set, the callback gets null rather than the default
                    // LpcMessage instance a protobuf getter would return. Otherwise it gets
                    // unreadMsg.
                    onSuccess?.invoke(if (rsp.isEmpty) null else rsp.unreadMsg)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * This is one of three overloads sharing command 13 and LpcGetHistoryMsgsReq. This one sets
     * index 1 with dbId and count. The overload with beforeCount and afterCount sets index 2, and
     * the one with objectNames and isForward sets index 3.
     */
    fun getLocalHistoryMessages(
        msgType: MomarsRemote.MsgType, targetId: String, dbId: Long, count: Int, enableRemote : Boolean, onSuccess: ((messages: List<MomarsLocal.LpcMessage>) -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcGetHistoryMsgsReq.newBuilder().let {
            it.index = 1
            it.pair = MomarsLocal.LpcMsgPairReq.newBuilder().apply {
                this.targetId = targetId
                this.msgType = msgType
            }.build()
            it.dbId = dbId
            it.count = count
            // The enableRemote argument is carried in the isWhitelist field.
            it.isWhitelist = enableRemote
            it.build()
        }.let { req ->
            Mgr.ticket(3, 13)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcLocalMsgRsp.parseFrom(ret.result)
                    onSuccess?.invoke(rsp.messagesList)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Looks messages up by numeric ids with command 10, and isServer defaults to false. The
     * overload taking String ids fills localIds and uses command 30.
     */
    fun getMessageByIds(
        ids: List<Long>, isServer: Boolean = false, onSuccess: ((messages: List<MomarsLocal.LpcMessage>) -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcCommonMsgReq.newBuilder().let {
            it.isServer = isServer
            it.addAllIds(ids)
            it.build()
        }.let { req ->
            Mgr.ticket(3, 10)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcCommonMsgRsp.parseFrom(ret.result)
                    onSuccess?.invoke(rsp.messagesList)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    fun getMessageCount(
        msgType: MomarsRemote.MsgType, targetId: String, onSuccess: ((count: Int) -> Unit)? = null, onError: ((code: IMError) -> Unit)? = null
    ) {
        MomarsLocal.LpcGetMsgCntReq.newBuilder().let {
            it.msgType = msgType
            it.targetId = targetId
            it.build()
        }.let { req ->
            // 结果不回传给 onSuccess / onError
            Mgr.ticket(3, 9)
                .withParams(req.toByteString())
                .onResolved { }
                .onRejected { }
                .post()
        }
    }

    /**
     * Sends command 34 with no withParams call, so no request body is attached. The reply is
     * parsed as LpcTagRsp.
     */
    fun getTags(
        onSuccess: ((tags: List<MomarsLocal.LpcTag>) -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        Mgr.ticket(3, 34)
            .onResolved { ret ->
                val rsp = MomarsLocal.LpcTagRsp.parseFrom(ret.result)
                onSuccess?.invoke(rsp.tagsList)
            }
            .onRejected { ret ->
                onError?.invoke(ret.errorCode, ret.errorTips)
            }
            .post()
    }

    /**
     * Sends only the conversation pair as command 38 and returns the tags from LpcTagRsp.
     */
    fun getTagsFromConv(
        type: MomarsRemote.MsgType, targetId: String, onSuccess: ((tags: List<MomarsLocal.LpcTag>) -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcConv2TagReq.newBuilder().let {
            it.pair = MomarsLocal.LpcMsgPairReq.newBuilder().apply {
                this.msgType = type
                this.targetId = targetId
            }.build()
            it.build()
        }.let { req ->
            Mgr.ticket(3, 38)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcTagRsp.parseFrom(ret.result)
                    onSuccess?.invoke(rsp.tagsList)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * The mute levels are added as a repeated field next to tagId. onSuccess receives unreadCount
     * from LpcUnReadCountByTagRsp, answered to command 41.
     */
    fun getUnreadCountByTag(
        tagId: String, level: List<MomarsRemote.MuteLevel>, onSuccess: ((count: Int) -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcConv2TagReq.newBuilder().let {
            it.tagId = tagId
            it.addAllMuteLevel(level)
            it.build()
        }.let { req ->
            Mgr.ticket(3, 41)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcUnReadCountByTagRsp.parseFrom(ret.result)
                    onSuccess?.invoke(rsp.unreadCount)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Sends the configuration as command 0 with no onResolved or onRejected handler, so the caller
     * learns neither success nor failure.
     */
    fun init(
        host_: String = "10.60.128.26",
        port_: Int = 8082,
        logEnable_: Boolean = true,
        storagePath: String = "",
        logRedirectEnable_: Boolean = false,
        logRedirectUrl_: String = "",
        logRedirectId_: String = "",
        momarsEnv_: MomarsLocal.MomarsEnvironment = MomarsLocal.MomarsEnvironment.MomarsOnline
    ) {
        MomarsLocal.LpcCmdInitReq.newBuilder().let {
            it.host = host_
            it.port = port_
            it.logEnable = logEnable_
            it.logRedirect = logRedirectEnable_
            it.logRedirectUrl = logRedirectUrl_
            it.logRedirectId = logRedirectId_
            it.storagePath = storagePath
            it.env = momarsEnv_
            it.build()
        }.let {
            Mgr.ticket(3, 0)
                .withParams(it.toByteString())
                .post()
        }
    }

    /**
     * Command 29's reply is parsed as LpcCmdMessageReceivedReq, the same type inbound command 6
     * carries. onSuccess therefore gets the same (duplicated, message) pair a message listener
     * would get.
     */
    fun insertInComingMessage(
        message: MomarsLocal.LpcMessage, onSuccess: ((isDuplicated: Boolean, message: MomarsLocal.LpcMessage) -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcCommonMsgReq.newBuilder().let {
            it.message = message
            it.build()
        }.let { req ->
            Mgr.ticket(3, 29)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcCmdMessageReceivedReq.parseFrom(ret.result)
                    onSuccess?.invoke(rsp.duplicated, rsp.lpcMessage)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Command 15 answers with an LpcCommonMessageRsp, and its message is handed to onSuccess.
     */
    fun insertOutgoingMessage(
        message: MomarsLocal.LpcMessage, onSuccess: ((message: MomarsLocal.LpcMessage) -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcCommonMsgReq.newBuilder().let {
            it.message = message
            it.build()
        }.let { req ->
            Mgr.ticket(3, 15)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcCommonMessageRsp.parseFrom(ret.result)
                    onSuccess?.invoke(rsp.message)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * 登录
     *
     * @param login_  登录还是登出
     * @param cookie 用户cookie数据
     * @param onDatabaseOpened 请求成功后回调
     */
    fun login(
        login_: Boolean, userId: String, agent: String, device: String,
        shortLinkHost : String,cookie: String, onDatabaseOpened: (() -> Unit)? = null
    ) {
        // userId, agent and device are copied into ClientAuth as ucid, userAgent and deviceId.
        // Only onResolved is attached to command 4, so a rejected login produces no callback.
        MomarsLocal.LpcCmdLogInOutReq.newBuilder().let {
            it.logIn = login_
            it.userCookie = cookie
            it.shortLinkHost = shortLinkHost
            it.auth = MomarsRemote.ClientAuth.newBuilder().apply {
                this.ucid = userId
                this.userAgent = agent
                this.deviceId = device
            }.build()
            it.build()
        }
            .let {
                Mgr.ticket(3, 4)
                    .withParams(it.toByteString())
                    .onResolved {
                        onDatabaseOpened?.invoke()
                    }
                    .post()
            }
    }

    /**
     * Command 37, with the pair and tagId in one LpcConv2TagReq.
     */
    fun removeConvFromTag(
        type: MomarsRemote.MsgType, targetId: String, tagId: String, onSuccess: (() -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcConv2TagReq.newBuilder().let {
            it.pair = MomarsLocal.LpcMsgPairReq.newBuilder().apply {
                this.msgType = type
                this.targetId = targetId
            }.build()
            it.tagId = tagId
            it.build()
        }.let { req ->
            Mgr.ticket(3, 37)
                .withParams(req.toByteString())
                .onResolved { onSuccess?.invoke() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * 移除新消息的监听器
     */
    fun removeMessageReceivedListener(onMessageReceived: (isDuplicated: Boolean, message: MomarsLocal.LpcMessage) -> Unit) {
        // Removes only the identical reference that was added; a lambda with the same body is a
        // different object and leaves the set unchanged.
        messageReceiveListeners.remove(onMessageReceived)
    }

    /**
     * 移除离线消息的监听器
     */
    fun removeOfflineMessagesReceivedListener(callback: (messages: List<MomarsLocal.LpcMessage>) -> Unit) {
        // Uses the same identity rule as removeMessageReceivedListener.
        offlineMessagesReceivedListeners.remove(callback)
    }

    fun removeTag(
        tagId: String, onSuccess: (() -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcTagReq.newBuilder().let {
            it.tag = MomarsLocal.LpcTag.newBuilder().apply {
                this.tagId = tagId
            }.build()
            it.build()
        }.let { req ->
            Mgr.ticket(3, 33)
                .withParams(req.toByteString())
                .onResolved { onSuccess?.invoke() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Builds the same LpcConv2TagReq and sends the same command 37 as removeConvFromTag, so the
     * two calls are interchangeable.
     */
    fun removeTagFromConv(
        type: MomarsRemote.MsgType, targetId: String, tagId: String, onSuccess: (() -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcConv2TagReq.newBuilder().let {
            it.pair = MomarsLocal.LpcMsgPairReq.newBuilder().apply {
                this.msgType = type
                this.targetId = targetId
            }.build()
            it.tagId = tagId
            it.build()
        }.let { req ->
            Mgr.ticket(3, 37)
                .withParams(req.toByteString())
                .onResolved { onSuccess?.invoke() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Constructs a MessageSender and applies the DSL block to it. Nothing is posted until send()
     * is called on the returned instance.
     */
    fun sender(init: MessageSender.() -> Unit): MessageSender {
        return MessageSender(init)
    }

    /**
     * 设置数据链路心跳回调
     */
    fun setHeartbeatReceived(callback: (MoMarsHeartbeat) -> Unit) {
        // Replaces any earlier callback; there is only one heartbeat slot.
        mHeartbeatCallback = callback
    }

    /**
     * Sends all ids with one messageStatus as command 31.
     */
    fun setMessageStatus(
        ids: List<Long>, status: MomarsLocal.LpcMessageStatus, onSuccess: (() -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcCommonMsgReq.newBuilder().let {
            it.addAllIds(ids)
            it.messageStatus = status
            it.build()
        }.let { req ->
            Mgr.ticket(3, 31)
                .withParams(req.toByteString())
                .onResolved { onSuccess?.invoke() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Sends all ids with one readStatus as command 27.
     */
    fun setMessagesReceivedStatus(
        ids: List<Long>, status: MomarsLocal.LpcMessageReadStatus, onSuccess: (() -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcCommonMsgReq.newBuilder().let {
            it.addAllIds(ids)
            it.readStatus = status
            it.build()
        }.let { req ->
            Mgr.ticket(3, 27)
                .withParams(req.toByteString())
                .onResolved { onSuccess?.invoke() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * This overload selects messages by id list and uses command 19. The overload taking msgType,
     * targetId and convSeqId uses a pair plus a sequence id and command 28.
     */
    fun setMessagesSendStatus(
        ids: List<Long>, status: MomarsLocal.LpcMessageSendStatus, onSuccess: (() -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcCommonMsgReq.newBuilder().let {
            it.addAllIds(ids)
            it.sendStatus = status
            it.build()
        }.let { req ->
            Mgr.ticket(3, 19)
                .withParams(req.toByteString())
                .onResolved { onSuccess?.invoke() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * 设置MoMars数据链路的状态回调
     */
    fun setMoMarsStateReport(callback: (MoMarsStateReport) -> Unit) {
        // Overwrites the single state-report slot that onCall invokes for command 7.
        mStateReportCallback = callback
    }

    /**
     * Sends all items in one LpcSyncLocalDataReq as command 17.
     */
    fun syncLocalMessageData(
        items: List<MomarsLocal.LpcSyncLocalData>, onSuccess: (() -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcSyncLocalDataReq.newBuilder().let {
            it.addAllItems(items)
            it.build()
        }.let { req ->
            Mgr.ticket(3, 17)
                .withParams(req.toByteString())
                .onResolved { onSuccess?.invoke() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * foreground defaults to true. The request is posted as command 3 with no handlers, so no
     * outcome is reported.
     */
    fun triggerAppStateChanged(
        foreground: Boolean = true
    ) {
        MomarsLocal.LpcCmdAppStateChangeReq.newBuilder().let {
            it.foreground = foreground
            it.build()
        }
            .let {
                Mgr.ticket(3, 3)
                    .withParams(it.toByteString())
                    .post()
            }
    }

    /**
     * Posts command 2 with no handlers; the state is forwarded and no result is observed.
     */
    fun triggerNetworkChanged(
        state: MomarsLocal.LpcNetworkState
    ) {
        MomarsLocal.LpcCmdNetworkStateChangeReq.newBuilder().let {
            it.state = state
            it.build()
        }
            .let {
                Mgr.ticket(3, 2)
                    .withParams(it.toByteString())
                    .post()
            }
    }

    /**
     * Sends exactly one id, through addIds, with the expansion string in extra, as command 18.
     */
    fun updateMessageExpansion(
        expansion: String, msgId: Long, onSuccess: (() -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcCommonMsgReq.newBuilder().let {
            it.addIds(msgId)
            it.extra = expansion
            it.build()
        }.let { req ->
            Mgr.ticket(3, 18)
                .withParams(req.toByteString())
                .onResolved { onSuccess?.invoke() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Puts String ids into localIds and sends command 30, parsing the reply as LpcCommonMsgRsp
     * like the numeric overload.
     */
    fun getMessageByIds(
        ids: List<String>,
        onSuccess: ((messages: List<MomarsLocal.LpcMessage>) -> Unit)? = null,
        onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcCommonMsgReq.newBuilder().let {
            it.addAllLocalIds(ids)
            it.build()
        }.let { req ->
            Mgr.ticket(3, 30)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcCommonMsgRsp.parseFrom(ret.result)
                    onSuccess?.invoke(rsp.messagesList)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Holds one send operation. Its ticket exists from construction, and each callback property
     * attaches a handler to that ticket when it is assigned. send() adds the message as params and
     * posts the ticket.
     */
    class MessageSender(init: (MessageSender.() -> Unit)? = null) {
        /**
         * Created once per sender instance, with command 5, before any callback is set. Handlers
         * and params are added to this same ticket.
         */
        private val ticket = Mgr.ticket(3, 5)

        var message : MomarsLocal.LpcMessage? = null

        /**
         * Assigning this property registers an onPending handler. The handler reads onAttached
         * when it runs, so a later reassignment or null takes effect for subsequent pending
         * events.
         */
        var onAttached : ((MomarsLocal.LpcMessage) -> Unit)? = null
            set(value) {
                field = value
                ticket.onPending { ret ->
                    val rsp = MomarsLocal.LpcCmdMessageSendPendRsp.parseFrom(ret.result)
                    // A pending payload without lpcMessage, such as one that carries only
                    // progress, is ignored here.
                    if (rsp.hasLpcMessage()) {
                        onAttached?.invoke(rsp.lpcMessage)
                    }
                }
            }

        var onError : ((MomarsLocal.LpcMessage, Ret) -> Unit)? = null
            set(value) {
                field = value
                // Reports progress 100 before parsing, so a rejected send also ends the progress
                // display. It then logs the code and tips and passes the message from
                // LpcCmdMessageSendRsp together with the raw Ret.
                ticket.onRejected { ret ->
                    onProgress?.invoke(100)
                    val rsp = MomarsLocal.LpcCmdMessageSendRsp.parseFrom(ret.result)
                    logE(TAG, "- sendMessage: code:${ret.errorCode}, tips:${ret.errorTips}")
                    onError?.invoke(rsp.lpcMessage, ret)
                }
            }

        var onProgress : ((Int) -> Unit)? = null
            set(value) {
                field = value
                ticket.onPending { ret ->
                    val rsp = MomarsLocal.LpcCmdMessageSendPendRsp.parseFrom(ret.result)
                    // Only pending payloads that carry progress reach the callback. For example, a
                    // pending event with progress 40 calls onProgress(40), and the final resolve
                    // or reject then calls onProgress(100).
                    if (rsp.hasProgress()){
                        onProgress?.invoke(rsp.progress)
                    }
                }
            }

        var onSuccess : ((MomarsLocal.LpcMessage) -> Unit)? = null
            set(value) {
                field = value
                // Reports progress 100 first, then hands the message from LpcCmdMessageSendRsp to
                // onSuccess. Both calls go through the current property values.
                ticket.onResolved { ret ->
                    onProgress?.invoke(100)
                    val rsp = MomarsLocal.LpcCmdMessageSendRsp.parseFrom(ret.result)
                    onSuccess?.invoke(rsp.lpcMessage)
                }
            }

        /**
         * This runs after the property initializers. Those initializers write the backing fields
         * directly, so the null defaults attach nothing, and only assignments made inside this
         * block or later go through the setters and register ticket handlers.
         */
        init {
            init?.invoke(this)
        }

        /**
         * Does nothing if message is still null. Otherwise it wraps the message in
         * LpcCmdMessageSendReq, logs the header, its type and the current time, and posts the
         * ticket that was created at construction.
         */
        fun send() {
            message?.let { m ->
                MomarsLocal.LpcCmdMessageSendReq.newBuilder().let {
                    it.lpcMessage = m
                    it.build()
                }.let {
                    logI(
                        TAG,
                        "- send(): msg:${m.remoteMessage.header}\n" +
                            "type:${m.remoteMessage.header.type}\n" +
                            "timestamp:${System.currentTimeMillis()}"
                    )
                    ticket.withParams(it.toByteString())
                        .post()
                }
            }
        }
    }

    /**
     * Targets messages by conversation pair and convSeqId instead of an id list, and sends command
     * 28 rather than the command 19 used by the id-based overload.
     */
    fun setMessagesSendStatus(
        msgType: MomarsRemote.MsgType, targetId: String, convSeqId: Long, status: MomarsLocal.LpcMessageSendStatus,  onSuccess: (() -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcCommonMsgReq.newBuilder().let {
            it.pair = MomarsLocal.LpcMsgPairReq.newBuilder().apply {
                this.msgType = msgType
                this.targetId = targetId
            }.build()
            it.convSeqId = convSeqId
            it.sendStatus = status
            it.build()
        }.let { req ->
            Mgr.ticket(3, 28)
                .withParams(req.toByteString())
                .onResolved { onSuccess?.invoke() }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Sets index 2 and sends beforeCount and afterCount around dbId on the same command 13. No
     * single count field is set here.
     */
    fun getLocalHistoryMessages(
        msgType: MomarsRemote.MsgType, targetId: String, dbId: Long, beforeCount: Int,afterCount: Int, enableRemote: Boolean, onSuccess: ((messages: List<MomarsLocal.LpcMessage>) -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcGetHistoryMsgsReq.newBuilder().let {
            it.index= 2
            it.pair = MomarsLocal.LpcMsgPairReq.newBuilder().apply {
                this.targetId = targetId
                this.msgType = msgType
            }.build()
            it.dbId = dbId
            it.beforeCount = beforeCount
            it.afterCount = afterCount
            it.isWhitelist = enableRemote
            it.build()
        }.let { req ->
            Mgr.ticket(3, 13)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcLocalMsgRsp.parseFrom(ret.result)
                    onSuccess?.invoke(rsp.messagesList)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }

    /**
     * Sets index 3 with objectNames, isForward and count on command 13. All three overloads parse
     * the reply as LpcLocalMsgRsp and forward messagesList.
     */
    fun getLocalHistoryMessages(
        msgType: MomarsRemote.MsgType, targetId: String, objectNames : List<String>, dbId: Long, isForward : Boolean, count : Int, enableRemote: Boolean, onSuccess: ((messages: List<MomarsLocal.LpcMessage>) -> Unit)? = null, onError: ((code: Int, tips: String) -> Unit)? = null
    ) {
        MomarsLocal.LpcGetHistoryMsgsReq.newBuilder().let {
            it.index= 3
            it.pair = MomarsLocal.LpcMsgPairReq.newBuilder().apply {
                this.targetId = targetId
                this.msgType = msgType
            }.build()
            it.addAllObjectNames(objectNames)
            it.dbId = dbId
            it.isForward = isForward
            it.count = count
            it.isWhitelist = enableRemote
            it.build()
        }.let { req ->
            Mgr.ticket(3, 13)
                .withParams(req.toByteString())
                .onResolved { ret ->
                    val rsp = MomarsLocal.LpcLocalMsgRsp.parseFrom(ret.result)
                    onSuccess?.invoke(rsp.messagesList)
                }
                .onRejected { ret ->
                    onError?.invoke(ret.errorCode, ret.errorTips)
                }
                .post()
        }
    }
}
