/*
 * Contract for material sources that expose a root path and service JSON, with a shared helper
 * parsing that JSON into LocallyStructBean through Gson.
 */
package com.rallenia.obteto.common.material

import com.rallenia.obteto.common.utils.GsonUtils
import java.io.IOException

interface DataFetcher {

    companion object {
        fun getServiceJsonData(json: String?): LocallyStructBean? {
            return GsonUtils.gson.fromJson(json, LocallyStructBean::class.java)
        }
    }

    @Throws(IOException::class)
    fun getServiceJson(): String?
    fun getRootPath(): String?
}
