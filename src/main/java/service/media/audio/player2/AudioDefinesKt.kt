package service.media.audio.player2

import org.json.JSONArray
import org.json.JSONObject

typealias resultCallbackT = (c: Int, msg: String, other: Any?) -> Unit

/**
 * c status
 * 1101 cached url
 * 1102 check the cache after downloading
 * 1103 the network is not available
 * 1104 max occurs when url is available or resource can not be found but still return
 *
 * 1201 cached file
 * 1202 file can not be play
 *
 * 1301 byte data
 *
 * 1401 compress
 * 1402 compress and file can not be play
 *
 *
 *
 * 2101 preprocessing
 * 2102 mute
 * 2103 cancel mute
 * 2104 stop
 * 2105 stop when disable
 * 2106 pause
 * 2107 pause when unavailable
 * 2108 resume
 * 2109 repeat playback
 *
 * 2201 total duration has reached or exceeded the number of plays or number of minutes
 *
 *
 *
 * 4001 play

 *
 * 5001 sequence playback through url
 * 5002 calling interface
 *
 * 5101 interrupt
 *
 *
 * 6001 device can not be play and wait for the device to be awakened
 * 6002 when the device is not in use, play it

 * 6101 all files are retrieved from a loop

 *
 * 7001 stop and clear file cache
 *
 *
 *
 * 9001 file can not be play and the resource does not exist (normally http or cache file)
 * 9002 file can not be play and the resource does not exist (normally local file)
 *
 *
 *
 * 2006 returned to the foreground from the background (clock synchronization is required)
 *
 */



private fun defaultPlayControl(
    category: String,
    zIndex: Int,
    tick: Long,
    musicInfo: MusicInputInfo
): PlayControl {
    // Without a playControl object, playback is sequential and not looped, has weight 1, no gap,
    // and runs in the background.
    return PlayControl(
        category,
        AudioBox.PlayStrategy.Sequence,
        AudioBox.LoopMode.Sequence,
        zIndex, weight = 1,
        music = musicInfo,
        tick = tick, gap = false,
        environment = AudioBox.PlaybackEnvironment.Background
    )
}

private fun music(element: JSONObject): MusicInputInfo {
    return MusicInputInfo(element.optString("music_id"), element.optString("music_url"))
}

private fun parseEnvironment(e: Int) =
    if (e == 1) AudioBox.PlaybackEnvironment.Foreground else AudioBox.PlaybackEnvironment.Background

private fun parseLoopMode(l: Int = 0) =
    if (l == -1) AudioBox.LoopMode.Infinite else AudioBox.LoopMode.Sequence

private fun parseMusicList(it: JSONArray): MutableList<MusicInputInfo> {
    return mutableListOf<MusicInputInfo>().apply {
        for (i in 0 until it.length()) {
            add(music(it.getJSONObject(i)))
        }
    }
}

private fun parseMusicSource(extra: JSONObject): MutableList<MusicInputInfo>? {
    // When sourceList is present it always wins over source, and source may be either an object or
    // a plain URL string, which gets an empty music_id.
    return extra.takeIf { !it.has("sourceList") }?.let {
        mutableListOf(
            it.optJSONObject("source")?.let { o -> music(o) } ?: MusicInputInfo("", it.optString("source"))
        )
    } ?: extra.optJSONArray("sourceList")?.let { parseMusicList(it) }
}

fun parseParams(category: String, zIndex: Int, _extra: JSONObject): PlayElement? {
    // Negative or missing startTime becomes 0, so tick is never negative.
    val tick = _extra.optLong("startTime").let { if (it <= 0) 0L else it }
    // A negative index is clamped to 0, and an index at or past the list size makes the whole
    // parse return null, which the caller reports as a parameter error.
    val index = _extra.optInt("index").let { if (it > 0) it else 0 }
    return parseMusicSource(_extra)?.takeIf { it.size > index }?.let { list ->
        val musicInfo = list[index]
        val playControl = _extra.optJSONObject("playControl")
        val control = parsePlayControl(category,zIndex,tick,musicInfo,playControl)
        PlayElement(list, control)
    }
}

private fun parsePlayControl(
    category: String,
    zIndex: Int,
    tick: Long,
    musicInfo: MusicInputInfo,
    playControl: JSONObject?
): PlayControl =
    playControl?.let {
        PlayControl(
            category,
            parseStrategy(it.optInt("play_strategy")),
            parseLoopMode(it.optInt("loop_mode")),
            zIndex,
            it.optInt("weight", 1),
            music = musicInfo,
            tick = tick,
            gap = it.optBoolean("gap"),
            environment = parseEnvironment(it.optInt("environment")),
            isMute = it.optBoolean("isMute", false)
        )
    } ?: defaultPlayControl(category, zIndex, tick, musicInfo)

private fun parseStrategy(s: Int = 0) =
    if (s == 1) AudioBox.PlayStrategy.Random else AudioBox.PlayStrategy.Sequence
