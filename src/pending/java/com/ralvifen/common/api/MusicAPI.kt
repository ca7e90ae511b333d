/*
 * Fetches music data with one GET on PATH_MUSIC_LIST through SimpleHttpClient.netWorkRequest, sent
 * to the M_SERVER module.
 */
package com.ralvifen.common.api

import com.ralvifen.common.api.bean.MusicBean
import com.ralvifen.common.api.http.SimpleHttpClient

class MusicAPI : BaseAPI(){
    companion object {
        const val PATH_MUSIC_LIST = "/truely/story/getMusics"
    }

    fun getMusicList(success: (MusicBean) -> Unit, error: (String) -> Unit) {
        SimpleHttpClient.getInstance().netWorkRequest(
                null,
                null,
                "get",
                PATH_MUSIC_LIST,
                M_SERVER,
                null, MusicBean::class.java, {
            // Success receives the one field of the parsed MusicBean. Error receives only the
            // message, since the first argument is ignored.
            success.invoke(it.one)
        } , {
            _, msg ->
            error.invoke(msg)
        })
    }
}
