/*
 * Fetches the music list through the shared client's netWorkRequest, which takes a service name,
 * an action name, an HTTP method, a path and a module.
 */
package com.rallenia.obteto.common.api

import com.rallenia.obteto.common.api.bean.MusicBean
import com.rallenia.obteto.common.api.http.SimpleHttpClient
import com.rallenia.obteto.common.api.http.TNAHttpConstants

class MusicAPI : BaseAPI() {

    /**
     * Sends a GET with no parameters for the M_SERVER module, then passes the response's one
     * field, which may be null, to success; error gets only the message, empty if null.
     */
    fun getMusicList(success: (musicBean: MusicBean?) -> Unit, error: (String) -> Unit) {
        SimpleHttpClient.instance.netWorkRequest(
            TNAHttpConstants.SERVICE_NAME,
            TNAHttpConstants.ACTION_NAME,
            "get",
            PATH_MUSIC_LIST,
            M_SERVER,
            null,
            MusicBean::class.java,
            success = {
                success.invoke(it.one)
            },
            error = { _, msg ->
                error.invoke(msg.orEmpty())
            }
        )
    }

    companion object {

        /**
         * 获取音乐列表
         */
        private const val PATH_MUSIC_LIST = "/obteto/story/getMusics"
    }
}
