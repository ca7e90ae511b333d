/*
 * Plays a track straight from a URL given as the "source" string of a JSON request, with no local
 * caching. play checks the URL and stores it in srcPath. On status 4, onStatusChanged replays that
 * URL when loopMode() returns -1 and reports 2003 otherwise.
 */
package service.media.audio.player

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString
import org.json.JSONException
import org.json.JSONObject

class HttpPlayer : OnlineBaseAudioPlayer() {

    /**
     * This is lateinit and is assigned only when play receives a JSONObject, so a status-4 loop
     * before that would throw.
     */
    private lateinit var srcPath:String

    override fun onStatusChanged(lapt: ObtetoAudioPlayer?, status: Int, other: Any?) {
        super.onStatusChanged(lapt, status, other)
        when(status){
            4->{
                val playMode = loopMode()
                when(playMode){
                    -1->{

                        if (gap) {
                            prepare(srcPath)
                        } else play(srcPath)
                    }
                    else->{
                        callback.invoke(2003, "single play completed", null)
                    }
                }
            }
        }
    }

    @Throws(JSONException::class)
    override fun play(
       session:String,
       source: Any,
       category: String,
       callback: (status: Int, message: String, data: Any?) -> Unit
    ){
        super.play(session, source, category, callback)
        if (source.isT(JSONObject::class.java)) {
            // optString returns an empty string when the key is missing. That string then fails
            // the http prefix check and yields 2007.
            srcPath=(source as JSONObject).optString("source")
            if (srcPath.startsWith("http")){
                play(srcPath)
                if (gap) {
                    prepare(srcPath)
                }
            }else {
                callback.invoke(2007, "parameter error", getString(R.string.http_url_address_wrong).format("Check whether the parameters are correct. If there is no category that meets the business requirements, contact the developer for development"))
            }
        }
    }
}
