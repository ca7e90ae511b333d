/*
 * Plays a playlist given as a JSON "sourceList" array. It starts a download of the tracks, then
 * plays them in order and wraps back to the first after the last. play parses the list and the
 * start index, builds sourceList and starts the download. On status 2, onStatusChanged reports the
 * current track's music_id. On status 4 it advances index and plays that entry's cached file, so
 * sourceList and index are state shared by both methods.
 */
package service.media.audio.player

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString
import org.json.JSONException
import org.json.JSONObject
import service.media.audio.ObtetoAudioFileManager
import service.media.audio.download.BondeeAudioDownloadManager
import service.media.audio.model.BondeeAudioElement
import utils.AppStateObservable
import java.util.ArrayList

class JukeboxPlayer : BaseDownloadAndPlayPlayer() {

    /**
     * This is lateinit and is assigned in play, so a status event that arrives before play has
     * built the list throws.
     */
    private lateinit var sourceList: ArrayList<BondeeAudioElement>
    /**
     * Position of the current track within sourceList. play sets it from the request, then resets
     * it to 0 after building that list.
     */
    var index=0//当前播放下标

    override fun onStatusChanged(lapt: ObtetoAudioPlayer?, status: Int, other: Any?) {
        super.onStatusChanged(lapt, status, other)
        when(status){
            2->{
                callback.invoke(2008, "track being played", sourceList[index].element.music_id)
            }
            4->{
                // Increments first, then wraps. With 3 tracks and index 2, ++index gives 3, which
                // is >= 3, so index becomes 0. With index 1 it becomes 2.
                index = if (++index >= sourceList.size) 0 else index
                val audioElement = sourceList[index].localPath
                try {
                    // Only cached files are played. If the next file is not present, 2005 is
                    // reported, nothing further is started, and index stays on that entry.
                    if (ObtetoAudioFileManager.checkLocalCache(audioElement)) {
                        //执行播放
                        play(audioElement)
                    } else {//检测本地文件失败
                        callback.invoke(2005, "download failed",null)
                    }
                }catch (e:Exception){
                    callback.invoke(2007, "parameter error", getString(R.string.source_path_wrong).format("Check whether the parameters are correct. If there is no category that meets the business requirements, contact the developer for development"))
                }
            }
        }
    }

    @Throws(JSONException::class)
    override fun play(session:String,source: Any, category: String, callback: (status: Int, message: String, data: Any?) -> Unit) {
        super.play(session, source, category, callback)
        if (source.isT(JSONObject::class.java)) {
            val jsSource = source as JSONObject
            //json解析
            val s = jsSource.optJSONArray("sourceList")
            if (null ==s){
                callback.invoke(2007, "parameter error", getString(R.string.sourcelist_null).format("Check whether the parameters are correct. If there is no category that meets the business requirements, contact the developer for development"))
                return
            }
            val list = obtainJudeBoxSource(s)
            startTime = jsSource.optLong("startTime")
            // optInt gives 0 when index is absent, which selects the first parsed track.
            index=jsSource.optInt("index")
            if (list[index].music_url.startsWith("http")){
                //拼接文件路径
                val filePath = ObtetoAudioFileManager.getLocalFilePath(AppStateObservable.topActivity.applicationContext, list[index].music_url)

                //保存下载好的列表
                val sList = swapDownloadElement(list,index,true)
                sourceList= sList
                // Reset because the status handlers index into sourceList, the list returned by
                // swapDownloadElement, and not into the parsed list.
                index=0//切换之后
                BondeeAudioDownloadManager.startDownload(sList, true)
            }else{
                callback.invoke(2007, "parameter error", getString(R.string.source_path_wrong).format("Check whether the parameters are correct. If there is no category that meets the business requirements, contact the developer for development"))
            }
        }
    }
}
