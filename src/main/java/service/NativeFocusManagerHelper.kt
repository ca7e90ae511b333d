/*
 * Keeps one system audio focus request on behalf of many callers, each identified by an
 * audioFocusId. requestAudioFocus first derives a level via checkFocus, asks AudioManager with a
 * request built for that level, and records the caller unless the system refused.
 * abandonAudioFocus drops a caller and releases system focus only when none remain. focusList and
 * mCurrentFocusLevel together form the state both calls read and update, and focus changes from
 * the system are rebroadcast as AudioFocusChanged events.
 */
package service

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import zap.XEventService
import kotlin.math.min

object NativeFocusManagerHelper : AudioManager.OnAudioFocusChangeListener {

    private val audioManager =
        MainApp.instance.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focusList = mutableMapOf<String, FocusReqBean>()
    /**
     * AUDIOFOCUS_NONE means no focus is held; abandonAudioFocus resets to it after releasing.
     */
    private var mCurrentFocusLevel = AudioManager.AUDIOFOCUS_NONE

    /**
     * 计算要申请的焦点级别：已持有焦点时，取当前级别与新计算级别中较小的一个。
     */
    private fun checkFocus(focus: FocusReqBean) {
        var currentFocusLevel = if (focusList.values.firstOrNull() != null) {
            focusList.values.first().level
        } else {
            focus.level
        }

        // Each pass overwrites the result, so it ends as the smaller of the new level and the last
        // entry's level; with entries at 2 then 3 and a new level of 1, it is 1.
        focusList.values.forEach {
            currentFocusLevel = min(focus.level, it.level)
        }

        // While a level is held, a computed level above it is replaced by the held one: held 2,
        // computed 3 gives 2.
        if (mCurrentFocusLevel != AudioManager.AUDIOFOCUS_NONE && min(
                mCurrentFocusLevel,
                currentFocusLevel
            ) == mCurrentFocusLevel
        ) {
            currentFocusLevel = mCurrentFocusLevel
        }
        mCurrentFocusLevel = currentFocusLevel
    }

    fun requestAudioFocus(focus: FocusReqBean): Int {
        checkFocus(focus)
        val ret = audioManager.requestAudioFocus(createFocusAttributeRequest(mCurrentFocusLevel))
        // GRANTED and DELAYED both record the caller, so a later abandon can find it.
        if (ret != AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            focusList[focus.audioFocusId] = focus
        }
        return if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            0
        } else if (ret == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            1
        } else {
            ret
        }
    }

    fun abandonAudioFocus(focus: FocusReqBean) {
        val remove = focusList.remove(focus.audioFocusId)
        if (remove == null) {
            return
        }
        // Other callers still hold an id, so system focus is kept for them.
        if (focusList.isNotEmpty()) {
            return
        }

        if (mCurrentFocusLevel == AudioManager.AUDIOFOCUS_NONE) {
            return
        }
        val result = audioManager.abandonAudioFocusRequest(createFocusAttributeRequest(mCurrentFocusLevel))
        mCurrentFocusLevel = AudioManager.AUDIOFOCUS_NONE
        LogUtils.d("Quinn", "NativeFocusManagerHelper ===> abandonAudioFocus() called with: focus = $focus, result = $result")
    }

    private fun createFocusAttributeRequest(audioType: Int): AudioFocusRequest {
        val audioAttributes =
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
        return AudioFocusRequest.Builder(audioType)
            .setAudioAttributes(audioAttributes)
            .setAcceptsDelayedFocusGain(true)
            .setWillPauseWhenDucked(true)
            .setOnAudioFocusChangeListener(this)
            .build()
    }

    /**
     * 将系统音频焦点变化转换为 AudioFocusChanged 事件发出。
     */
    override fun onAudioFocusChange(focusChange: Int) {
        // Any code not matched below, gains included, is reported as AUDIOFOCUS_STATE_GAIN.
        val focusType = when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                "AUDIOFOCUS_LOSS_TRANSIENT_DUCK"
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                "AUDIOFOCUS_LOSS_TRANSIENT"
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                "AUDIOFOCUS_STATE_LOSS"
            }
            else -> {
                "AUDIOFOCUS_STATE_GAIN"
            }
        }
        LogUtils.d("Quinn", "NativeFocusManagerHelper ===> onAudioFocusChange() called: $focusType")
        XEventService.postEvent(XBaseEvent("AudioFocusChanged", JSONObject().apply { put("FocusType", focusType) }))
    }

}
