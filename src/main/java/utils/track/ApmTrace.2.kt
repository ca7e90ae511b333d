package utils.track

import com.rallenia.obteto.local.widget.CacheVideoView
import org.json.JSONObject
import xyz.doikki.videoplayer.player.BaseVideoView

val apmTrace: ApmTrace by lazy {
	ApmTrace()
}

/**
 * A null receiver is ignored, so callers can pass an unbound view without checking. Each call adds
 * another listener, so calling twice on one view reports every event twice.
 */
fun CacheVideoView?.apmTrace() {
	val cacheVideoView = this ?: return
	cacheVideoView
		.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
			override fun onPlayStateChanged(playState: Int) {
				when (playState) {
					// paused, playback completed
					4, 5 -> {
						// Pause and completion both close the same trace key, so a pause and then
						// a completion both call traceEnd for one playback.
						apmTrace.traceEnd(KEY_NAME_PLAY_VIDEO, ApmTrace.Builder().also {
							it.setCpName(CP_NAME_PLAY_VIDEO_END)
						}.build())
					}
					// playing
					3 -> {
						// Level 2 marks the start of playback and carries the url. Resuming after
						// a pause also reaches state 3, so it opens the trace again.
						apmTrace.trace(KEY_NAME_PLAY_VIDEO, KEY_LEVEL_PLAY_VIDEO_START, ApmTrace.Builder().also {
							it.setCpName(CP_NAME_PLAY_VIDEO_START)
							val cpInfo = JSONObject().also { jsonObject ->
								jsonObject.put(CP_NAME_PLAY_VIDEO_INFO_URL, cacheVideoView.url)
							}
							it.setCpInfo(cpInfo)
						}.build())
					}
					// buffering
					6 -> {
						// Buffering at position 0 is the first load, not a stall, so only
						// buffering after playback has advanced is reported as a stagnation point.
						if (cacheVideoView.currentPosition != 0L) {
							apmTrace.trace(KEY_NAME_PLAY_VIDEO, KEY_LEVEL_PLAY_VIDEO, ApmTrace.Builder().also {
								it.setCpName(CP_NAME_PLAY_VIDEO_STUCK)
								val cpInfo = JSONObject().also { jsonObject ->
									jsonObject.put(CP_NAME_PLAY_VIDEO_INFO_PERCENTAGE, cacheVideoView.bufferedPercentage)
									// Position and duration are taken at the moment of the stall,
									// so later seeks do not change this entry.
									jsonObject.put(CP_NAME_PLAY_VIDEO_INFO_POSITION, cacheVideoView.currentPosition)
									jsonObject.put(CP_NAME_PLAY_VIDEO_INFO_DURATION, cacheVideoView.duration)
								}
								it.setCpInfo(cpInfo)
							}.build())
						}
					}
					else -> {}
				}
			}

			override fun onPlayerStateChanged(playerState: Int) {}
		})
}

private const val KEY_NAME_PLAY_VIDEO = "videoplay"
private const val KEY_LEVEL_PLAY_VIDEO_START = 2
private const val KEY_LEVEL_PLAY_VIDEO = 3
private const val CP_NAME_PLAY_VIDEO_START = "start_play"
private const val CP_NAME_PLAY_VIDEO_INFO_URL = "url"
private const val CP_NAME_PLAY_VIDEO_END = "end_play"
private const val CP_NAME_PLAY_VIDEO_STUCK = "stagnation_point"
private const val CP_NAME_PLAY_VIDEO_INFO_POSITION = "position"
private const val CP_NAME_PLAY_VIDEO_INFO_DURATION = "duration"
private const val CP_NAME_PLAY_VIDEO_INFO_PERCENTAGE = "percentage"
