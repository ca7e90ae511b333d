/*
 * Fabricates incoming IM messages and pushes them through the normal receive path, so UI that
 * reacts to floating match pop-ups and soulmate match results can be triggered locally. Each
 * public method encodes a protobuf or entity payload and calls receiveMessage. receiveMessage
 * wraps the payload in a message from a given sender to the current user, parses it with
 * MessageParser and hands it to IMManagerNew.notifyMessageReceive.
 */
package com.rallenia.obteto.local.chat.imhelpernew.utils

import com.google.protobuf.ByteString
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.logic.message.MessageParser
import com.md.im.logic.message.model.ChatModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImMsg
import com.md.im.utils.IMUtils
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.chat.entity.SoulmateMatchMessage
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.contentStream.bean.OnlineStatus
import utils.UserInfoServiceManager
import java.util.Calendar

//测试用 插入消息
object IMTestUtils {
    fun receiveFloatingMatch(routeType: Int) {
        // Fields are set through the builder's property setters inside apply. routeType needs
        // "this." because the parameter of the same name shadows the builder property.
        val pop = ObtetoImBody.FloatingPop.newBuilder()
            .apply {
                popDesc = "desc"
                gender = 1
                duration = 2000
                language = "cn-zh"
                popTitle = "Test"
                routeDesc = "sdfsdf"
                this.routeType = routeType
            }
            .build().toByteString()
        // The sender id is empty for this pop-up.
        receiveMessage(1005, 13, 0, "", pop)
    }


    fun receiveSoulmateMatch() {
        val bizType = MdImBody.MsgCustom.newBuilder()
            .setBizType("ZL:SoulmateMatchResult")

        // Every value here is a fixed sample, apart from the online timestamp, the current user's
        // profile and pose, and a localized brief string.
        val msg = SoulmateMatchMessage().apply {
            setOnlineStatus(OnlineStatus(1, System.currentTimeMillis()))
            nickName="testName_LongName"
            userAvatar = UserInfoServiceManager.getProfile()
            matchBrief =
                getStrRes("backend_message_assistant_message_report_successful")
            matchDetail =
                "this is a long long long long long long long long long long long long long long long long" +
                        " brief DESC ${Calendar.getInstance().time}"

            age = 22
            gender = 2
            myDna = "myDNA"
            dnaDesc = "userDNA"
            matchResult = 1
            avatarPose = UserInfoServiceManager.getLocalUserInfo().apose
        }
        val bs: ByteArray = msg.encode()

        // The encoded bytes are turned into a String with the platform default charset and carried
        // in the custom message's data field.
        bizType.data = String(bs)
        val body = bizType.build().toByteString()
        receiveMessage(1005, 1042, 0, "8hkhENMX3eKV831", body)
    }

    private fun receiveMessage(bizType: Int, mType: Int, mFormat: Int, targetId: String, body: ByteString) {
        // The receiver is always the current user and the sender is the given targetId. A fresh id
        // from IMUtils.getMID and the current time make each injected message distinct.
        val msgBuilder: MdImMsg.Message.Builder = IMManagerNew.getInstance().buildMsgBuilder(bizType, mType, body, mFormat)
        msgBuilder.sid = targetId
        msgBuilder.rid = UserInfoServiceManager.userId
        msgBuilder.receiveTime = System.currentTimeMillis()
        msgBuilder.msgId = IMUtils.getMID()
        msgBuilder.msgVersion = 100L
        IMManagerNew.getInstance().notifyMessageReceive(MessageParser().parseMessage(IMMessageWrapper(msgBuilder.build())), false)


    }


}
