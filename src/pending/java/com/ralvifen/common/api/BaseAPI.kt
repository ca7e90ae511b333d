/*
 * Gives API classes a base that builds request URLs from SimpleHttpClient's current host, read
 * fresh on each call. It also holds the shared server module name and paging defaults.
 */
package com.ralvifen.common.api

import com.ralvifen.common.api.http.SimpleHttpClient

abstract class BaseAPI{
    companion object {
        const val M_SERVER = "server"
        const val DEFAULT_PAGE_INDEX = 1
        const val PAGE_SIZE = 10
    }

    @Deprecated("Deprecated")
    fun buildUrl(path: String) : String {
        val host = SimpleHttpClient.getInstance().host
        val url = if (path.startsWith("/")){
            if (host.endsWith("/")){
                host + path.substring(1)
            }else{
                host + path
            }
        }else{
            if (host.endsWith("/")){
                host + path
            }else{
                "$host/$path"
            }
        }
        return url
    }

    fun buildUrlWithModule(path: String, module: String) : String {
        val host = SimpleHttpClient.getInstance().host
        val urlHost = "${host.substringBefore("-")}-$module-${host.substringAfterLast("-")}"
        val url = if (path.startsWith("/")){
            if (urlHost.endsWith("/")){
                urlHost + path.substring(1)
            }else{
                urlHost + path
            }
        }else{
            if (urlHost.endsWith("/")){
                urlHost + path
            }else{
                "$urlHost/$path"
            }
        }
        return url
    }
}
