/*
 * Contract for sources of the material root path and its JSON text, with a Gson parser for that
 * text.
 */
package com.ralvifen.common.material

import com.ralvifen.common.utils.GsonUtils

/**
 * 数据获取
 */
interface DataFetcher {

    fun getRootPath(): String

    fun getServiceJson(): String?

    companion object {

        /**
         * 解析json文件
         */
        fun getServiceJsonData(json: String?): LocallyStructBean? {
            return GsonUtils.gson.fromJson(json, LocallyStructBean::class.java)
        }
    }
}
