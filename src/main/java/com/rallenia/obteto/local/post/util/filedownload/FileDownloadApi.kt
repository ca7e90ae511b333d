/*
 * Declares a Retrofit HEAD request against an absolute url, emitting the raw response.
 */
package com.rallenia.obteto.local.post.util.filedownload

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.HEAD
import retrofit2.http.Url

interface FileDownloadApi {
    @HEAD
    fun queryHead(@Url url: String): Single<Response<Void>>
}
