/*
 * Holds default service and action names, the two HTTP method strings, and key names for path,
 * query, module and method entries.
 */
package com.rallenia.obteto.common.api.http

class TNAHttpConstants {
    companion object {
        const val SERVICE_NAME: String = "NAServerReq"
        const val ACTION_NAME: String = "request"

        const val GET_REQUEST: String = "get"
        const val POST_REQUEST: String = "post"

        const val KEY_PATH = "path"
        const val KEY_PARAMS = "query"
        const val KEY_MODULE = "module"
        const val KEY_METHOD = "method"
    }
}
