package com.md.im.logic

import android.content.Context
import android.content.SharedPreferences
import com.google.protobuf.ByteString
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.logic.process.IMUserInfoProcessor
import com.md.im.logic.process.IMUtilsProcessor
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImConstant
import com.md.im.transport.protocol.MdImMsg
import com.md.wcdb.Config
import com.md.wcdb.WCDBManager
import java.io.File

/**
 * Test setup for the IM client: the signed-in user "me", the app values the client asks its
 * processors for, and a fresh IM database opened through WCDBManager.
 */
object ImTestEnv {
    const val ME = "me"

    fun start(context: Context) {
        IMMsgProcessorUtils.userinfoProcessor = object : IMUserInfoProcessor {
            override fun hasLogin() = true
            override fun getUserId() = ME
            override fun getCountry() = "US"
            override fun getLanguage() = "en"
            override fun getUserToken() = "token"
            override fun getUserName() = "Me"
        }
        IMMsgProcessorUtils.utilsProcessor = object : IMUtilsProcessor {
            override fun isDebug() = true
            override fun getAppKey() = 1001
            override fun getProtocolVersion() = 1
            override fun getRequestAppSecret() = ""
            override fun getContext() = context
            override fun post(event: Any) {}
            override fun isBackground() = false
            override fun checkAlarmPermission() = false
            override fun isDev() = true
            override fun getBuildVersionName() = "1.0"
            override fun getDeviceId() = "device"
            override fun getBrand() = "brand"
            override fun getModel() = "model"
            override fun getOs() = "android"
            override fun getAppVersion() = "1.0"
            override fun getApiVersion() = "1.0.0"
            override fun getChannel() = "test"
            override fun getFeature() = ""
            override fun getMMKV(): SharedPreferences? = null
            override fun report(throwable: Throwable) {}
            override fun getAppName() = "obteto"
            override fun isNetWorkAvailable() = true
        }
        WCDBManager.getInstance().close()
        val dbFile = File(context.filesDir, "im_test.db")
        dbFile.delete()
        WCDBManager.getInstance().init(
            Config.Builder().dbPath(dbFile.path).isCipherOpen(false).build()
        )
    }

    fun stop() {
        WCDBManager.getInstance().close()
    }

    /** An incoming one-to-one text message from [from] to me. */
    fun textFrom(from: String, msgId: String, text: String, receiveTime: Long): MdImMsg.Message =
        MdImMsg.Message.newBuilder()
            .setType(MdImConstant.Type.SINGLE_CHAT_VALUE)
            .setMType(IMMessageWrapper.mType_NORMAL_MSG())
            .setMFormat(MdImConstant.MsgFormat.TEXT_VALUE)
            .setMsgId(msgId)
            .setSid(from)
            .setRid(ME)
            .setReceiveTime(receiveTime)
            .setSendTime(receiveTime - 10)
            .setCountMark(1)
            .setStoreMark(1)
            .setBody(ByteString.copyFrom(MdImBody.MsgText.newBuilder().setContent(text).build().toByteArray()))
            .build()
}
