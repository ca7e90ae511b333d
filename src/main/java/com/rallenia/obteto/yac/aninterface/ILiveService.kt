/*
 * Abstract ZapService for live audio and RTC. The companion holds the action and parameter names
 * callers send, plus a helper that builds the TRTC log directory path under the app's files
 * directory. Subclasses implement add and remove pairs for conference and volume listeners.
 */
package com.rallenia.obteto.yac.aninterface

import android.content.Context
import com.rallenia.obteto.live.conference.IConferenceListener
import com.rallenia.obteto.live.conference.IVolumeListener
import com.rallenia.obteto.yac.core.zap.ZapService
import java.io.File

/**
 * 直播/RTC
 *
 */
abstract class ILiveService: ZapService() {
    companion object {
        const val SERVICE_NAME = "LiveService"

        const val ACTION_MUTE_AUDIO = "muteAudio"
        const val ACTION_MUTE_REMOTE_AUDIO = "muteRemoteAudio"
        const val ACTION_SET_AUDIO_ROUTE = "setAudioRoute"
        const val ACTION_START_PUBLISH = "startPublish"
        const val ACTION_STOP_PUBLISH = "stopPublish"
        const val ACTION_START_PLAY_STREAM = "startPlayStream"
        const val ACTION_STOP_PLAY_STREAM = "stopPlayStream"
        const val ACTION_START_CONFERENCE = "startConference"
        const val ACTION_STOP_CONFERENCE = "stopConference"
        const val ACTION_SET_VOICE_CHANGER_TYPE = "setVoiceChangerType"
        const val ACTION_DESTROY = "destroy"

        const val PARAMS_VOLUME_INTERVAL = "volumeInterval"
        const val PARAMS_START_LOCAL_AUDIO = "startLocalAudio"
        const val PARAMS_START_RENEW_TOKEN_TASK = "startReNewTokenTask"
        const val PARAMS_MUTE = "mute"
        const val PARAMS_PB_PARAMS = "pbParams"
        const val PARAMS_REPORT_MUTE_STATUS = "reportMuteStatus"

        /**
         * 获取 TRTC 日志的路径
         */
        fun getTRTCLogPath(context: Context): String {
            // For a filesDir of /data/app/files this gives /data/app/files/log/trtc; if filesDir
            // is null, the nullable concatenation produces the literal text null at the start of
            // the path.
            var logPath = context.filesDir?.absolutePath + File.separator + "log" + File.separator + "trtc"
            val file = File(logPath)
            if (!file.exists()) {
                // mkdir creates only the last directory in the path, and its boolean result is not
                // checked, so the path is returned either way.
                file.mkdir()
            }
            return logPath
        }
    }

    /**
     * Each add has a matching remove for the same listener type, which lets a subclass keep
     * listeners in a collection it owns.
     */
    abstract fun addConferenceListener(listener: IConferenceListener)
    abstract fun removeConferenceListener(listener: IConferenceListener)
    abstract fun addVolumeListener(listener: IVolumeListener)
    abstract fun removeVolumeListener(listener: IVolumeListener)
}
