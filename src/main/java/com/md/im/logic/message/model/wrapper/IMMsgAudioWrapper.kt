/*
 * Builds the audio body message and reads its fields back from a general MessageLite. Each getter
 * returns the field only when the argument really is an audio body, otherwise null, 0 or "". Any
 * exception is logged and reported before falling back to that default.
 */
package com.md.im.logic.message.model.wrapper

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.md.im.logic.message.MessageLogHelper
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.transport.protocol.MdImBody

//音频
object IMMsgAudioWrapper {
    fun buildMsgAudio(origUrl: String, duration: Long, audioFile: ByteString?): MessageLite {
        val builder = MdImBody.MsgAudio.newBuilder()
            .setOrigUrl(origUrl)
            .setDuration(duration)
        // Protobuf builder setters reject null, so the optional file is set only when one is
        // given.
        if (audioFile != null) builder.setAudioFile(audioFile)
        return builder.build()
    }

    fun getMsgAudioAudioFile(message: MessageLite): ByteString? {
        try {
            if (message is MdImBody.MsgAudio) {
                return message.audioFile
            }
        } catch (e: java.lang.Exception) {
            MessageLogHelper.logMessage("getMsgAudioAudioFile ", e, "IMMsgAudioWrapper")
            IMMsgProcessorUtils.report(e)
        }
        return null
    }

    fun getMsgAudioDuration(message: MessageLite): Long {
        try {
            if (message is MdImBody.MsgAudio) {
                return message.duration
            }
        } catch (e: java.lang.Exception) {
            MessageLogHelper.logMessage("getMsgAudioDuration ", e, "IMMsgAudioWrapper")
            IMMsgProcessorUtils.report(e)
        }
        return 0
    }

    fun getMsgAudioOrigUrl(message: MessageLite): String {
        try {
            if (message is MdImBody.MsgAudio) {
                return message.origUrl
            }
        } catch (e: java.lang.Exception) {
            MessageLogHelper.logMessage("getMsgAudioOrigUrl ", e, "IMMsgAudioWrapper")
            IMMsgProcessorUtils.report(e)
        }
        return ""
    }

}
