/*
 * Builds request URLs from the shared client's host. buildUrl joins host and path directly, while
 * buildUrlWithModule first swaps the middle of a dash-separated host for a module name. Both avoid
 * a doubled or missing slash at the join.
 */
package com.rallenia.obteto.common.api

import com.rallenia.obteto.common.api.http.SimpleHttpClient

abstract class BaseAPI {

    /**
     * Joins the client's host and [path] with exactly one slash between them.
     */
    @Deprecated("Deprecated")
    fun buildUrl(path: String): String {
        val host = SimpleHttpClient.instance.getHost()
        return if (path.startsWith("/")) {
            if (host.endsWith("/")) {
                host + path.substring(1)
            } else {
                host + path
            }
        } else {
            if (host.endsWith("/")) {
                host + path
            } else {
                "$host/$path"
            }
        }
    }

    /**
     * The first and last dash-separated pieces are kept and the module goes between them, so host
     * "a-b-c" with module "m" becomes "a-m-c"; a host with no dash yields "host-m-host".
     */
    fun buildUrlWithModule(path: String, module: String): String {
        val host = SimpleHttpClient.instance.getHost()
        val firstSplit = host.substringBefore("-")
        val lastSplit = host.substringAfterLast("-")
        val newHost = "$firstSplit-$module-$lastSplit"
        return if (path.startsWith("/")) {
            if (newHost.endsWith("/")) {
                newHost + path.substring(1)
            } else {
                newHost + path
            }
        } else {
            if (newHost.endsWith("/")) {
                newHost + path
            } else {
                "$newHost/$path"
            }
        }
    }

    companion object {

        const val PAGE_SIZE = 10

        const val DEFAULT_PAGE_INDEX = 1

        const val M_SERVER = "server"
    }
}
