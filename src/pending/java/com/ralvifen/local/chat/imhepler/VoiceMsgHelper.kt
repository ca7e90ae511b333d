/*
 * Drives voice-message playback through a shared singleton that sends JSON AudioCommand requests
 * to "AudioService" under the "voicemsg" category. play records the message being played, requests
 * exclusive audio focus, then sends a play request; the stop methods clear that record, send a
 * stop request and abandon the focus again. currentMessage is shared state: the play callback
 * reports whatever message is current when it fires, not necessarily the one passed in.
 */
package com.ralvifen.local.chat.imhepler

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import service.NativeAudioFocusService
import unnamed.AudioCommand
import unnamed.UiMessage

class VoiceMsgHelper {
    private val category = "voicemsg"
    private val zIndex = 11
    var currentMessage: UiMessage? = null

    companion object {
        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VoiceMsgHelper()
        }

        fun getInstance() = instance.value
    }

    /**
     * A JSONException while building params is only printed, so the command is still sent with
     * whatever fields were added before it. The single source entry plays from index 0 at start
     * time 0.
     */
    fun play(session: String, message: UiMessage, path: String, success: (Int, UiMessage?) -> Unit) {
        currentMessage = message
        NativeAudioFocusService.instance.get().call("requestAudioFocus", "play_voice", "AUDIOFOCUS_GAIN_EXCLUSIVE")
        val params = JSONObject()
        try {
            params.put("category", category)
            params.put("session", session)
            params.put("zIndex", zIndex)
            val extra = JSONObject()
            val sourceList = JSONArray()
            val source = JSONObject()
            source.put("music_id", message.musicId)
            source.put("music_url", path)
            sourceList.put(source)
            extra.put("sourceList", sourceList)

            val playControl = JSONObject()
            playControl.put("environment", 1)

            extra.put("playControl", playControl)
            extra.put("index", 0)
            extra.put("startTime", 0L)
            params.put("extra", extra)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val command = AudioCommand("AudioService")
        command.setMethod("play")
        command.setParams(params)
        // When the result carries a JSONObject its "code" field is reported, otherwise 2002; if a
        // stop method ran first, the reported message is null.
        command.setCallback { routeXResult ->
            val obj = routeXResult.data as JSONObject?
            if (obj != null) {
                success(obj.optInt("code"), currentMessage)
            } else {
                success(2002, currentMessage)
            }
        }
        command.send()
    }

    /**
     * Unlike stopPlay, sends "stop_all" without zIndex and with an empty callback; audio focus is
     * abandoned even if building the request failed.
     */
    fun stopAll(seesion: String) {
        currentMessage = null
        try {
            val params = JSONObject()
            params.put("category", category)
            params.put("session", seesion)
            val command = AudioCommand("AudioService")
            command.setMethod("stop_all")
            command.setParams(params)
            command.setCallback {

            }
            command.send()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        NativeAudioFocusService.instance.get().call("abandonAudioFocus", "play_voice", "")
    }

    fun stopPlay(seesion: String) {
        currentMessage = null
        try {
            val params = JSONObject()
            params.put("category", category)
            params.put("session", seesion)
            params.put("zIndex", zIndex)

            val command = AudioCommand("AudioService")
            command.setMethod("stop")
            command.setParams(params)
            command.setCallback { }
            command.send()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        NativeAudioFocusService.instance.get().call("abandonAudioFocus", "play_voice", "")
    }
}
