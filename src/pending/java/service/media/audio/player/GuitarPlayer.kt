/*
 * Plays one remote track described by a JSON "source" object. It plays a locally cached copy if
 * one exists and otherwise starts a download. play parses the request, checks the URL and records
 * srcPath. On status 4, onStatusChanged reuses srcPath to replay the track when loopMode() returns
 * -1, and reports 2003 for any other mode. Bad or missing input is reported through the callback
 * as 2007.
 */
package service.media.audio.player

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString
import org.json.JSONException
import org.json.JSONObject
import service.media.audio.ObtetoAudioFileManager
import service.media.audio.download.BondeeAudioDownloadManager
import utils.AppStateObservable

class GuitarPlayer : BaseDownloadAndPlayPlayer() {

    /**
     * Reading this on a status-4 event before play has assigned it throws, because it is lateinit.
     * It holds the cached file path when the file was already local, and the remote URL otherwise.
     */
    private lateinit var srcPath:String

    override fun onStatusChanged(lapt: ObtetoAudioPlayer?, status: Int, other: Any?) {
        super.onStatusChanged(lapt, status, other)
        when(status){
            4->{
                // Mode -1 starts the same srcPath again, using prepare when gap is set and play
                // otherwise. Any other value ends playback with a 2003 report.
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
            val jsSource = source as JSONObject
            //json解析
            val s = jsSource.optJSONObject("source")
            if (null == s){
                callback.invoke(2007, "parameter error", getString(R.string.resource_parameter_type_null).format("Check whether the parameters are correct. If there is no category that meets the business requirements, contact the developer for development"))
                return
            }
            val model = obtainGuitarAndPollySource(s)
            // optLong yields 0 when startTime is absent.
            startTime = jsSource.optLong("startTime")
            srcPath = model.music_url
            // Only the prefix is checked, so both http and https URLs pass. Anything else,
            // including an empty URL, is rejected with 2007 before the cache is touched.
            if (!srcPath.startsWith("http")){
                callback.invoke(2007, "parameter error", getString(R.string.url_address_wrong).format("Check whether the parameters are correct. If there is no category that meets the business requirements, contact the developer for development"))
                return
            }
            val fileName = ObtetoAudioFileManager.getLocalFilePath(AppStateObservable.topActivity.applicationContext, srcPath)
            try {
                if (ObtetoAudioFileManager.checkLocalCache(fileName)){
                    // srcPath switches to the cached file so that later loop replays also read the
                    // local copy.
                    srcPath=fileName
                    play(fileName)
                    if (gap) {
                        prepare(fileName)
                    }
                }else{
                    // Nothing is played in this branch, and srcPath keeps the remote URL. The
                    // wrapped model is handed to the download manager instead.
                    val sourceList= wrapDownloadElement(model)
                    BondeeAudioDownloadManager.startDownload(sourceList,true)
                }
            }catch (e:Exception){
                callback.invoke(2007, "parameter error", getString(R.string.url_address_wrong).format("Check whether the parameters are correct. If there is no category that meets the business requirements, contact the developer for development"))
            }
        }

    }
}
