/*
 * Resolves media urls to a reachable address using HEAD requests. A url counts as reachable when
 * its response has a Content-Type header. Otherwise its path is sent to
 * NetworkManager.changeRenewalUrl for a replacement. checkAndGetNewUrl also keeps host-plus-path
 * mappings in the key_url_mapping MMKV store, and reuses one only while CacheManager has its
 * target cached. queryHead applies the same fallback and returns the headers of whichever url
 * answered.
 */
package com.rallenia.obteto.local.post.util.filedownload

import android.content.ContentResolver
import android.net.Uri
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.ftvideopreloader.CacheManager
import com.rallenia.obteto.http.NetworkManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.Headers
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.Locale

object FileDownloadManager {
    private val cacheManager by lazy {
        CacheManager.instance
    }

    private val fileDownloadApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://my.api.url")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(FileDownloadApi::class.java)
    }

    /**
     * Emits true only when Content-Type is present; non-2xx responses still emit normally, while
     * network failures surface as errors.
     */
    private fun checkUrlAvailable(url: String): Single<Boolean> =
        fileDownloadApi.queryHead(url).subscribeOn(Schedulers.io()).map {
            val head = it.headers()
            val contentType = getContentType(head)
            contentType != null
        }

    /**
     * Scans names case-insensitively and returns the first matching header's value, or null if
     * none matches.
     */
    private fun getContentType(head: Headers): String? {
        head.names().forEach {
            if ("content-type".equals(it, true)) {
                return head.get(it)
            }
        }
        return null
    }

    private fun getNewUrl(url: String): Single<String> {
        var resourceId: String? = null
        if (url.isNotNullOrEmpty() && url.startsWith("http")) {
            val uri = Uri.parse(url)
            resourceId = uri.path
            if (resourceId.isNotNullOrEmpty() && resourceId!!.startsWith("/")) {
                resourceId = resourceId.substring(1)
            }

        }

        return if (resourceId.isNullOrEmpty()) {
            Single.error(Throwable("resourceId is null"))
        } else {
            NetworkManager.changeRenewalUrl(resourceId).subscribeOn(Schedulers.io()).map {
                (it.result as JSONObject).optString(
                    "url",
                    ""
                )
            }.singleOrError()
        }
    }

    /**
     * Scheme, query and fragment are dropped, so urls differing only in query share one mapping.
     */
    private fun parseKeyRemoteFromUrl(uri: Uri): String = uri.host + uri.path

    /**
     * Local uris are returned as they are; remote ones are checked and, if not reachable,
     * replaced by a fresh url that is remembered for the next call.
     */
    fun checkAndGetNewUrl(url: String): Single<String> {
        val uri: Uri
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) {
            return Single.error(Throwable("url parse error"))
        }
        if (uri.scheme == ContentResolver.SCHEME_FILE ||
            uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE ||
            uri.scheme == ContentResolver.SCHEME_CONTENT
        ) {
            return Single.just(url)
        }

        val key = parseKeyRemoteFromUrl(uri)
        val cacheUrl =
            MMKVHelper.getValue(key, "", "key_url_mapping") as String
        // A mapping is trusted only while its target is still cached; otherwise it is removed so a
        // stale url is not served.
        if (cacheUrl.isNotEmpty() && cacheManager.isCached(cacheUrl)) {
            return Single.just(cacheUrl)
        } else if (cacheUrl.isNotEmpty()) {
            MMKVHelper.removeKey(key, "key_url_mapping")
        }

        return checkUrlAvailable(url).flatMap {
            if (it) {
                return@flatMap Single.just(url)
            }

            getNewUrl(url)
        }.doAfterSuccess {
            MMKVHelper.putValue(key, it, "key_url_mapping")
        }
    }

    fun queryHead(
        url: String,
        needGetNewUrl: Boolean = true
    ): Single<FileDownloadResponseInfo> =
        fileDownloadApi.queryHead(url).subscribeOn(Schedulers.io()).flatMap {
            if (needGetNewUrl) {
                val head = it.headers()

                if (getContentType(head) == null || it.errorBody() != null) {
                    if (!needGetNewUrl) {
                        return@flatMap Single.error(Throwable("needGetNewUrl is false"))
                    }

                    val newUrlSingle = getNewUrl(url)
                    return@flatMap newUrlSingle.flatMap { newUrl ->
                        if (newUrl.isEmpty()) {
                            return@flatMap Single.error(Throwable("newUrl is null"))
                        }
                        fileDownloadApi.queryHead(newUrl)
                            .map { newResponse ->
                                val headersMap = mutableMapOf<String, String>()
                                // Here header values are lowercased but names are not, the reverse
                                // of the direct path below.
                                newResponse.headers().names().forEach { name ->
                                    val value =
                                        newResponse.headers().get(name)?.lowercase(Locale.ROOT)
                                            ?: ""
                                    headersMap[name] = value
                                }
                                FileDownloadResponseInfo(
                                    headersMap,
                                    newUrl
                                )
                            }.toObservable().singleOrError()
                    }
                }
            }

            // Reached when needGetNewUrl is false or the first response had Content-Type and no
            // error body.
            val headersMap =
                it.headers().toMap().mapKeys { it.key.lowercase(Locale.ROOT) }
            return@flatMap Single.just(FileDownloadResponseInfo(headersMap, url))
        }
}
