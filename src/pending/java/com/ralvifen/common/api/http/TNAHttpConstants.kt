/*
 * Holds shared strings: the default service and action names for netWorkRequest, plus key names
 * and the "get" and "post" method values.
 */
package com.ralvifen.common.api.http

class TNAHttpConstants {

    companion object {
        const val SERVICE_NAME = "NAServerReq"

        const val ACTION_NAME = "request"

        const val KEY_PATH = "path"

        const val KEY_PARAMS = "query"

        const val KEY_MODULE = "module"

        const val KEY_METHOD = "method"

        const val GET_REQUEST = "get"

        const val POST_REQUEST = "post"

    }
}
