/*
 * Turns an outgoing Message into a protobuf MsgHeader plus encoded content, doing all the work in
 * the constructor. Type and proto come from the conversation type and content. The current user is
 * stamped as sender. The header builder is then filled with routing, push, mention, conversation
 * and time data. The header's proto and type are written back into the message. The results are
 * exposed as mutable properties; when both type number and proto are -1, header and content stay
 * null.
 */
package com.elvaren.momarsd.clientlike.client

import com.elvaren.momarsd.clientlike.IMClient
import com.elvaren.momarsd.clientlike.model.message.CustomMessage
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.momars_remote_message.MomarsRemote
import com.google.protobuf.ByteString

class ProtobufMessageWrapper(val message: Message) {
    /**
     * The -1 defaults never survive construction, because init assigns both fields before any
     * branch.
     */
    var messageType:Int = -1
    var messageProto:Int = -1
    /**
     * Stays null when the header-building branch is skipped.
     */
    var header:MomarsRemote.MsgHeader? = null
    var messageContent:ByteString? = null
    var localExtra:String? = null
    var searchString:String? = null
    var objectName:String? = null
    var receivedTime:Long = 0L
    var sentTime:Long = 0L
    init {

        // The conversationType is asserted non-null here, so a message without one throws before
        // any field is set.
        val type = message.conversationType!!.toMsgType()
        var proto = ((message.content.getProto(message.conversationType!!)))

        // This captures msgType before the header branch overwrites message.msgType, so it may
        // differ from the message's later value.
        messageType = message.msgType
        messageProto = proto

        // The branch is skipped only when both values are -1; for example, type number 3 with
        // proto -1 still builds a header.
        if (type.number != -1 || proto != -1){
            // This replaces any sender id already on the message with the client's current user
            // id, so the header's from-user is always the local user.
            message.senderId = IMClient.instance.currentUserId


            // When the first getProto call returned -1, the header's proto is asked for again from
            // the content rather than left at -1.
            val headBuilder = MomarsRemote.MsgHeader.newBuilder()
                    .let { if (message.senderId != null) it.setFromUserId(message.senderId) else it }
                    .setType(MomarsRemote.MsgType.forNumber(type.number))
                    .setProto(if (proto!= -1) proto else message.content.getProto(message.conversationType!!))
                    .setToUserId(message.receiverId)
                    .setLocalMsgId(message.localMsgId)
                    .addAllGroupOrientUid(message.groupOrientIds ?: listOf())
                    .setIsCount(message.content.isCount(message.conversationType!!))
                    .setIsPersisted(message.content.isPersisted(message.conversationType!!))
                    .let { con -> if (message.extra!= null) con.setExtra(message.extra) else con }

            // Build a PushConfig object and insert it into the MsgHeader
            message.pushConfig?.let {pushConfig ->
                headBuilder.setPushConfig(
                        MomarsRemote.PushConfig.newBuilder()
                                .let { if (pushConfig.pushContent != null) it.setPushContent(pushConfig.pushContent) else it }
                                .let { if (pushConfig.pushData != null) it.setPushData(pushConfig.pushData) else it }
                                .let { if (pushConfig.pushTitle != null) it.setPushTitle(pushConfig.pushTitle) else it }
                                .let { if (pushConfig.collapseId != null) it.setCollapseId(pushConfig.collapseId) else it }
                                .let { con -> pushConfig.pushAction?.let {pushAction ->
                                    con.setPushAction(MomarsRemote.PushAction.newBuilder()
                                            .let { if (pushAction.path != null) it.setPath(pushAction.path) else it }
                                            .let { if (pushAction.parameters != null) it.setParameters(pushAction.parameters) else it }
                                            .build()) }?:con }
                                .let { con ->
                                    // If pushcontent is provided and not empty (with one or more characters)
                                    if (pushConfig.pushContent?.isEmpty() == false){
                                        // and the content is a custom message,
                                        if (message.content is CustomMessage)
                                            // use the CUSTOM_PUSH
                                            con.setPushStrategy(MomarsRemote.PushStrategy.CUSTOM_PUSH)
                                        else
                                            // else use the configured strategy
                                            con.setPushStrategy(pushConfig.pushStrategy.toLpcPushStrategy())
                                    } else
                                    //otherwise (null or "") use the configured strategy
                                        con.setPushStrategy(pushConfig.pushStrategy.toLpcPushStrategy())

                                }
                                .build())
            }

            // AtControl is added only when the content carries mention info; user ids are appended
            // only if the list is non-null.
            message.content.mentionedInfo?.apply {
                headBuilder.setAtControl(
                        MomarsRemote.AtControl.newBuilder()
                                .setIsAtAll(isMentionedAll)
                                .let { con-> mentionedUserIdList?.let { con.addAllAtUserId(it) }?:con }
                                .build())
            }

            // The conversation id is optional in the header and is set only when the message has
            // one.
            if (message.conversationId!= null) headBuilder.setConvId(message.conversationId)

            // These read back from the builder, so the message ends up holding the exact proto and
            // type value the header will carry.
            message.proto = headBuilder.proto
            message.msgType = headBuilder.typeValue

            // A zero send time leaves the header field unset, while sentTime below still copies
            // the raw value, zero included.
            if (message.sendTime != 0L) headBuilder.setSendTime(message.sendTime)

            header = headBuilder.build()
            // Empty content yields a null payload instead of an encoded one; the local database id
            // is passed to the encoder.
            messageContent = if (!message.content.isEmptyMessage())message.content.encode(message.conversationType!!,message.localDbId) else null

            // Local extra, search text and object name are kept beside the header rather than
            // inside it.
            localExtra = MessageManager.getLocalExtraString(message)
            searchString = message.content.getSearchString()
            objectName = message.content.getObjectName(message.conversationType!!)

            receivedTime = message.receivedTime
            sentTime = message.sendTime
        }
    }
}
