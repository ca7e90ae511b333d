/*
 * Backs a music picker screen by passing list, search and URL-parse requests to the HTTP client
 * and putting each successful result into one of three observable holders. Failures go to lambdas
 * supplied by the caller. Callers observe the read-only LiveData views and get results through
 * callbacks, so no method here blocks. parseMusicByUrl and clearCurrentUrl share currentUrl so
 * that only the latest parse request's result is published.
 */
package com.ralvifen.local.viewmodel

import androidx.lifecycle.LiveData
import com.ralvifen.local.model.MusicInfo
import com.ralvifen.local.model.MusicSearchInfo
import org.json.JSONObject
import com.rallenia.obteto.common.net.adapter.BaseObserver as ApiCallback
import com.rallenia.obteto.http.NetworkManager as HttpClient
import unnamed.MutableLiveValue
import unnamed.ParseMusicCallback
import androidx.lifecycle.ViewModel

class MusicSearchViewModel : ViewModel() {

    private val musicList = MutableLiveValue<List<MusicInfo>>()
    val musicListLiveData: LiveData<List<MusicInfo>> = musicList

    private val searchInfo = MutableLiveValue<MusicSearchInfo>()
    val searchInfoLiveData: LiveData<MusicSearchInfo> = searchInfo

    private val musicInfo = MutableLiveValue<MusicInfo>()
    val musicInfoLiveData: LiveData<MusicInfo> = musicInfo
    /**
     * Url of the latest parse request; each parse result's own url is compared with it so that
     * stale results are dropped.
     */
    private var currentUrl: String = ""

    fun fetchMusicList(error: (words: String) -> Unit) {
        HttpClient.getMusicList(object : ApiCallback<List<MusicInfo>>() {
            override fun onSuccess(list: List<MusicInfo>) {
                musicList.emit(list)
            }

            override fun onFailure(msg: String) {
                error(msg)
            }

        })
    }

    fun requestMusic(musicId: String) {
        val map = HashMap<String, Any>().apply { put("musicId", musicId) }
        HttpClient.requestMusic(map, object : ApiCallback<JSONObject>() {
            override fun onSuccess(result: JSONObject) {

            }

            override fun onFailure(msg: String) {
            }

        })
    }

    /**
     * After this, a parse result still in flight for any non-empty url is dropped, since its url
     * no longer matches.
     */
    fun clearCurrentUrl() {
        currentUrl = ""
    }

    fun parseMusicByUrl(url: String, error: (code: Int, msg: String) -> Unit) {
        // Set before the request is sent, so a result for an earlier url that arrives after this
        // call fails the match below.
        currentUrl = url
        val map = HashMap<String, Any>().apply { put("url", url) }
        // The error lambda is handed over unfiltered, so failures of superseded requests still
        // reach the caller.
        HttpClient.parseMusicUrl(
            map,
            ParseMusicCallback(
                url,
                { info, reqUrl ->
                    // ignore results of requests that were superseded by a newer url
                    if (reqUrl == currentUrl) {
                        musicInfo.emit(info)
                    }
                },
                error
            )
        )
    }

    fun searchMusic(word: String, page: Int, error: (words: String) -> Unit) {
        val map = HashMap<String, Any>().apply {
            put("word", word)
            put("page", page)
        }
        HttpClient.searchMusic(map, object : ApiCallback<MusicSearchInfo>() {
            override fun onSuccess(info: MusicSearchInfo) {
                // Each page's result replaces the previous value; nothing here merges pages, so
                // appending is up to observers.
                searchInfo.emit(info)
            }

            override fun onFailure(msg: String) {
                error(msg)
            }

        })
    }
}
