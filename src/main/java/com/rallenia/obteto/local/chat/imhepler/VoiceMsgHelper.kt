/*
 * Plays voice chat messages through an external audio service reached by ZapTicket requests, and
 * pairs playback with audio focus. startPlay records the message, asks for exclusive focus and
 * sends a play request. stopPlay and stopAll clear that record, send a stop request and then give
 * up focus. Every request carries the same category plus the caller's session, and play and stop
 * also send the same zIndex.
 */
package com.rallenia.obteto.local.chat.imhepler

import com.rallenia.obteto.local.chat.entity.UiMessage
import kotlin.LazyThreadSafetyMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import service.NativeAudioFocusService
import zap.ZapTicket

class VoiceMsgHelper {

    private val mCategory = "voicemsg"
    private val mIndex = 11

    /**
     * Set by startPlay and cleared by either stop method.
     */
    var currentPlayingMsg :UiMessage?=null

    /**
     * success receives the service's result code, or 2002 when the result is null, along with
     * currentPlayingMsg as it stands when the reply arrives. That is null if a stop came first.
     */
    fun startPlay(session: String, message: UiMessage, path: String, success: (Int, UiMessage?) -> Unit) {
        currentPlayingMsg = message
        // Focus is requested before the request is built, so it is held even if JSON building
        // fails.
        NativeAudioFocusService.instance.ship("requestAudioFocus", "play_voice", "AUDIOFOCUS_GAIN_EXCLUSIVE")
        val json = JSONObject()
        try {
            json.put("category", mCategory)
            json.put("session", session)
            json.put("zIndex", mIndex)
            val extra = JSONObject()
            val sourceList = JSONArray()
            // The source list holds one item: the message id paired with the local audio path.
            val item = JSONObject()
            item.put("music_id", message.messageId)
            item.put("music_url", path)
            sourceList.put(item)
            extra.put("sourceList", sourceList)
            val playControl = JSONObject()
            playControl.put("environment", 1)
            extra.put("playControl", playControl)
            extra.put("index", 0)
            extra.put("startTime", 0L)
            json.put("extra", extra)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ZapTicket("AudioService").withAction("play").withServiceParams(json).onResult { it ->
            it.result?.let {
                success.invoke((it as JSONObject).optInt("code"),currentPlayingMsg)
            } ?: success.invoke(2002,currentPlayingMsg)
        }.ship()
    }

    /**
     * Sends stop_all without zIndex, unlike stopPlay. Focus is released even when the JSON step
     * fails.
     */
    fun stopAll(seesion: String) {
        currentPlayingMsg = null
        try {
            val json = JSONObject()
            json.put("category", mCategory)
            json.put("session", seesion)
            ZapTicket("AudioService").withAction("stop_all").withServiceParams(json).onResult { }.ship()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        NativeAudioFocusService.instance.ship("abandonAudioFocus", "play_voice", "")
    }

    /**
     * Stops only the player matching this category, session and zIndex, then releases focus.
     */
    fun stopPlay(seesion: String) {
        currentPlayingMsg = null
        try {
            val json = JSONObject()
            json.put("category", mCategory)
            json.put("session", seesion)
            json.put("zIndex", mIndex)
            ZapTicket("AudioService").withAction("stop").withServiceParams(json).onResult { }.ship()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        NativeAudioFocusService.instance.ship("abandonAudioFocus", "play_voice", "")
    }

    /**
     * A single shared helper, so currentPlayingMsg is the same for every caller.
     */
    companion object {
        val instance: VoiceMsgHelper by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            VoiceMsgHelper()
        }
    }
}
