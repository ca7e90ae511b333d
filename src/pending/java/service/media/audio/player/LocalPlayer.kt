/*
 * Plays a file already on the device, given as an absolute path in the "source" string of a JSON
 * request. Playback runs once: each status-4 event reports 2003, with no loop handling.
 */
package service.media.audio.player

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString
import org.json.JSONException
import org.json.JSONObject
import service.media.audio.ObtetoAudioFileManager

class LocalPlayer : OfflineBaseAudioPlayer(){
    override fun onStatusChanged(lapt: ObtetoAudioPlayer?, status: Int, other: Any?) {
        super.onStatusChanged(lapt, status, other)
        when(status){
            4->{
                callback.invoke(2003, "single play completed", null)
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
            val localFilePath=(source as JSONObject).optString("source")
            try {
                // Both the cache check and the leading "/" must pass. An empty or relative path or
                // a missing file is reported as 2007, and so is any exception the check throws.
                if (ObtetoAudioFileManager.checkLocalCache(localFilePath)&&localFilePath.startsWith("/")) {
                    play(localFilePath)
                } else {
                    callback.invoke(2007, "parameter error", getString(R.string.localpath_wrong).format("Check whether the parameters are correct. If there is no category that meets the business requirements, contact the developer for development"))
                }
            }catch (e:Exception){
                callback.invoke(2007, "parameter error", getString(R.string.localpath_wrong).format("Check whether the parameters are correct. If there is no category that meets the business requirements, contact the developer for development"))
            }
        }
    }
}
