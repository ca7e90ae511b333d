/*
 * Keeps one shared playlist and turns it into the payload of an AudioCommand aimed at
 * "AudioService". updatePlaylist stores the list, position, start offset and category, then
 * rebuilds the payload at once. play and stop send that payload, and both do nothing until
 * updatePlaylist has run. For "jukebox" the payload holds the whole list plus the index; any other
 * category sends only the item at index. Play results are turned into EventBus events, which the
 * guitar picker subscribes to.
 */
package com.ralvifen.local.spaceprop.utils

import com.ralvifen.common.utils.LogUtils
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AudioCommand
import unnamed.MusicCompleteEvent
import unnamed.MusicErrorEvent
import unnamed.MusicResponse
import unnamed.MusicStartPlayEvent

class VideoPlayManager {
    private var playlist: List<MusicResponse.Item> = mutableListOf()
    private var playPayload: JSONObject? = null
    private var index: Int = 0; // 本地播放位置
    private var startTime: Int = 0 // 本地开始播放位置
    private var category: String = "jukebox"

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every caller gets the same instance.
         */
        val instance by lazy { VideoPlayManager() }
    }

    fun updatePlaylist(
        data: List<MusicResponse.Item>, _index: Int = 0, _startTime: Int = 0, category: String = "jukebox"
    ) {
        playlist = data
        this.index = _index
        this.startTime = _startTime
        this.category = category
        buildPlayPayload()
    }

    private fun buildSongPayload(): JSONObject {
        var payload = JSONObject()
        // Throws when the list is empty or index is out of range.
        var item = playlist[index]
        payload.put("source", JSONObject(Gson().toJson(item)))
        payload.put("startTime", this.startTime)
        return payload
    }

    private fun buildListPayload(): JSONObject {
        var arr = JSONArray()
        var json = JSONObject()
        // Fields are copied one by one under snake_case keys instead of using Gson naming.
        for ((_, music) in this.playlist.withIndex()) {
            var item = JSONObject()
            item.put("music_id", music.getMusicId())
            item.put("music_url", music.getMusicUrl())
            item.put("name", music.getName())
            item.put("signer", music.getSigner())
            item.put("music_category", music.getCategory())
            item.put("sort", music.getSort())
            item.put("duration", music.getDuration())
            item.put("create_time", music.getCreateTime())
            item.put("update_time", music.getUpdateTime())
            arr.put(item)
        }
        json.put("sourceList", arr)
        json.put("index", this.index)
        json.put("startTime", startTime)
        return json
    }

    private fun buildPlayPayload() {
        var json = JSONObject()
        when (this.category == "jukebox") {
            true -> {
                json = this.buildListPayload()
            }

            false -> {
                json = buildSongPayload()
            }
        }

        // The result has the shape {"category": ..., "extra": list-or-song payload}.
        playPayload = JSONObject()
        playPayload?.put("category", this.category)
        playPayload?.put("extra", json)
    }


    fun play() {
        if (this.playPayload == null) {
            return;
        }
        val cmd = AudioCommand("AudioService")
        cmd.setAction("play")
        cmd.setPayload(this.playPayload!!)
        cmd.setCallback { commandResult ->
            LogUtils.d("ray________", "play: ${commandResult.getData()}  ${commandResult.getStatus()}  ${commandResult.getMessage()}  ${commandResult.getAction()} ")
            // Assumes the result data is a JSONObject; any other type throws here.
            val json = commandResult.getData() as JSONObject
            val code = json.optInt("code")
            // Code 2008 with an "other" field posts an error event carrying that int, 2003 posts
            // completion, and 2001 posts start; any other code is dropped.
            if (code == 2008 && json.has("other")) {
                EventBus.getDefault().post(MusicErrorEvent(json.optInt("other")))
            } else if (code == 2003) {
                EventBus.getDefault().post(MusicCompleteEvent(0))
            } else if (code == 2001) {
                EventBus.getDefault().post(MusicStartPlayEvent(0));
            }
        }
        cmd.send()
    }

    fun stop() {
        if (this.playPayload == null) {
            return
        }
        val cmd = AudioCommand("AudioService")
        cmd.setAction("stop")
        // Stop resends the same payload with only the action changed; its result is ignored.
        cmd.setPayload(this.playPayload!!)
        cmd.setCallback {

        }
        cmd.send()
    }
}
