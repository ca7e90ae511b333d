/*
 * Plays audio that is passed inline as base64 text. play validates the source field and hands it
 * to the player as a data URI. On status changes, this class adds a completion code on top of the
 * inherited ones.
 */
package service.media.audio.player

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString

import org.json.JSONException
import org.json.JSONObject

open class ByteDataPlayer: OfflineBaseAudioPlayer() {

    @Throws(JSONException::class)
    override fun play(
        session: String,
        source: Any,
        category: String,
        callback: (code: Int, reason: String, result: Any?) -> Unit
    ) {
        super.play(session, source, category, callback)
        if (source.isT(JSONObject::class.java)) {
            // base64 编码的音频数据
            var localPath = (extra as JSONObject).optString("source")
            // optString returns an empty string when source is missing. Both cases report 2007 and
            // stop before playback.
            if (localPath == "") {
                callback.invoke(2007, "parameter error", String.format(getString(R.string.source_null), "Check whether the parameters are correct. If there is no category that meets the business requirements, contact the developer for development"))
                return
            }
            // 以 data URI 形式播放
            play("data:audio/mp3;base64,$localPath")
        }
    }

    override fun onStatusChanged(lapt: ObtetoAudioPlayer?, status: Int, other: Any?) {
        super.onStatusChanged(lapt, status, other)
        when (status) {
            4 -> {
                // Status 4 is mapped to 2003 after the parent has already handled statuses 1 and
                // 9.
                callback.invoke(2003, "single play completed", null)
            }
        }
    }
}
