package com.rallenia.obteto.live.ui

import com.google.protobuf.ByteString
import com.rallenia.obteto.live.unity.VoiceRoomUnityService
import org.json.JSONObject

/**
 * Written from its callers (the tree holds it nowhere): the gift and emoji panels report their height here
 * (0 when closed), and the room's view model answers Unity's "queryBoardState" through notifyUnity, which
 * hands the heights to Unity's voice-room service.
 */
object BoardStatusNotifier {
    enum class TYPE { GIFT, EMOJI }

    private val heights = HashMap<TYPE, Int>()

    fun updateBoardStatus(type: TYPE, height: Int) {
        heights[type] = height
        notifyUnity()
    }

    fun notifyUnity() {
        val json = JSONObject()
        TYPE.values().forEach { json.put(it.name.lowercase(), heights[it] ?: 0) }
        VoiceRoomUnityService.instance.sendDataToUnity("boardState", ByteString.copyFromUtf8(json.toString())) { _, _, _, _ -> }
    }
}
