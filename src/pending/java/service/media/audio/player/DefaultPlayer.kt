/*
 * Plays the file path found in the source field of a JSON source. Because this class does not
 * override onStatusChanged, only the inherited codes 2001 and 2002 reach the callback.
 */
package service.media.audio.player

import org.json.JSONException
import org.json.JSONObject

/**
 * 默认的播放实例
 */
class DefaultPlayer:BaseAudioPlayer() {

    @Throws(JSONException::class)
    override fun play(
        session: String,
        source: Any,
        category: String,
        callback: (code: Int, reason: String, result: Any?) -> Unit
    ) {
        super.play(session, source, category, callback)
        if (source.isT(JSONObject::class.java)) {
            // 资源文件路径
            var localPath = (extra as JSONObject).optString("source")
            // A missing or empty source reports 2007 with the plain hint text, not a formatted
            // resource string.
            if (localPath == "") {
                callback.invoke(2007, "parameter error", "Check whether the parameters are correct. If there is no category that meets the business requirements, contact the developer for development")
                return
            }
            // 资源文件路径->播放
            play(localPath)
        }
    }
}
