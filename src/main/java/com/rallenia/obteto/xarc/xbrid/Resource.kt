/*
 * Parses a resource config into a version, an environment and a list of routes, then maps a page
 * id or URL to the matching route's local or remote address. Parsing happens once, in init, and
 * getUrl only reads the resulting routers list. An id that does not start with "http" is matched
 * by route name; otherwise it is matched by operation URL. Any query and trailing part of the id
 * is carried over onto the chosen address.
 */
package com.rallenia.obteto.xarc.xbrid

import android.net.Uri
import android.text.TextUtils

import com.rallenia.obteto.xarc.xbase.helper.JsonDelegate

import org.json.JSONArray
import org.json.JSONObject

class Resource(val obj: JSONObject) {

    val version: String by JsonDelegate(obj, ID.KEY_X_VERSION)
    val env: String by JsonDelegate(obj, "x_env")
    val routersJsArray by JsonDelegate<JSONArray>(obj, ID.KEY_ROUTER)

    val routers = mutableListOf<XBridPage>()

    init {
        routersJsArray?.let {
            val length = routersJsArray.length()
            for (i in 0 until length) {
                // Each entry must hold all four string fields; a missing key or wrong type throws
                // and aborts construction.
                val item = routersJsArray[i] as JSONObject

                val name = item[Key.NAME] as String
                val localPath = item[Key.LOCAL_PATH] as String
                val remoteUrl = item[Key.REMOTE_URL] as String
                val operationUrl = item[Key.OPERATION_URL] as String
                routers.add(XBridPage(name, localPath, remoteUrl, operationUrl))
            }
        }
    }

    private fun getUrl(ids: String, isLocal: Boolean): String?{
        val id = ids

        val uri = Uri.parse(id)
        val query = uri.getQuery()
        var q = "#/"
        var id2 = id
        // For "home?a=1", the query is "a=1", so q becomes "?a=1#/" and id2 becomes "home". The
        // query is later placed in front of the "#/" of the matched URL.
        if (query != null) {
            q = "?$query#/"
            var s = String.format("?%s", query)
            id2 = id.replace(s, "")
        }

        var param = ""
        var idName = id2
        if (id2.contains("?") || id2.contains("#")) {
            // Whatever follows the first "?" or "#", whichever comes first, is kept as param and
            // appended to the matched URL.
            val paramIndex = id2.indexOf("?")
            val hashIndex = id2.indexOf("#")
            val index = if (paramIndex != -1 && (hashIndex == -1 || paramIndex < hashIndex)) paramIndex else hashIndex
            val len = id2.length
            idName = id2.substring(0, index)
            param = id2.substring(index)
        }

        val TEST_PREFIX = "http"
        val isLocalId = !id2.startsWith(TEST_PREFIX)
        val urlList = routers.filter {
            idName == (if (isLocalId) it.name else it.operationUrl)
        }
        // Only the first matching route is used.
        if (urlList.isNotEmpty()) {
            val localUrl = urlList[0]
            if (isLocal && !TextUtils.isEmpty(localUrl.localPath)) {
                // For example, localPath "index.html#/" with q "?a=1#/" gives "index.html?a=1#/";
                // every "#/" in the result is replaced.
                return (localUrl.localPath + param).replace("#/", q)
            } else if (!isLocal && !TextUtils.isEmpty(localUrl.remoteUrl)) {
                return (localUrl.remoteUrl + param).replace("#/", q)
            }
        }

        // Null when no route matches or the chosen path of the matched route is empty.
        return null
    }

    fun getLocalUrl(id: String): String? {
        return getUrl(id, true)
    }

    fun getRemoteUrl(id: String): String? {
        return getUrl(id, false)
    }

}
