/*
 * JSON field names used by each route entry in Resource and by a request body in Request.
 */
package com.rallenia.obteto.xarc.xbrid

object Key{
    const val LOCAL_PATH = "local_path"
    const val REMOTE_URL = "remote_url"
    const val OPERATION_URL = "operation_url"
    const val NAME = "name"
}
