/*
 * Contract for audio playback and voice recording, where recording is bound to a conversation type
 * and target id and ends by sending.
 */
package com.rallenia.obteto.yac.aninterface.chat

import android.content.Context
import android.net.Uri
import com.md.imlib.model.Conversation

/**
 * 音频播放录制管理类
 */
interface IAudioManager {
    fun pauseRecord()
    fun resumeRecord()
    fun startPlay(context: Context, audioUri: Uri)
    fun startRecord(conversationType: Conversation.ConversationType, targetId: String)
    fun stopPlay()
    fun stopRecordAndSend()
}
