/*
 * Fetches sticker data by building a JSON request for one of two proxy paths and sending it as an
 * NAServerReq command with a GET header. Each public method takes a success and an error callback.
 * Both methods handle the reply the same way. A zero result code with non-null data is read as a
 * JSONObject or parsed from a JSON string, then mapped by Gson onto StickerItemBean or
 * StickerMenuBean. Other replies and failures pass errorMessage() to the error callback.
 */
package com.ralvifen.common.api

import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.local.model.StickerItemBean
import com.ralvifen.local.model.StickerMenuBean
import org.json.JSONObject
import unnamed.ServiceLocator

class StickerAPI : BaseAPI() {
    companion object {
        /**
         * Server paths sent in the top-level "path" field of the request params; getStickerList
         * uses the list path and getStickerMenu the menu path.
         */
        const val PATH_STICKER_LIST = "api/proxy/economy-go/asset/getphotoasset"
        const val PATH_STICKER_MENU = "api/proxy/economy-go/asset/getphotomenu"
    }

    /**
     * Sends menu_id and last_id unchanged, and adds menu_unit_version only when it is zero or
     * more.
     */
    fun getStickerList(menu_id:Int,menu_unit_version:Long,last_id:Int,success: (StickerItemBean) -> Unit, error: (String) -> Unit) {
        val params = JSONObject()
        params.put("path", PATH_STICKER_LIST)
        val parameter = JSONObject()
        parameter.put("menu_id", menu_id)
        // A negative version leaves the key out entirely: -1 sends only menu_id and last_id, while
        // 0 sends menu_unit_version=0.
        if(menu_unit_version >= 0){
            parameter.put("menu_unit_version", menu_unit_version)
        }
        parameter.put("last_id", last_id)
        // The filters are nested under "parameters" beside "path", e.g. {"path":...,
        // "parameters":{"menu_id":3,"menu_unit_version":0,"last_id":0}}.
        params.put("parameters", parameter)
        val headerJson = JSONObject()
        // The HTTP verb travels in the command header, not in params.
        headerJson.put("method", "GET")
        ServiceLocator.getInstance().run {
            val command = createCommand("NAServerReq")
            command.let {
                it.setAction("request")
                it.setHeader(headerJson)
                it.setParams(params)
                // Success is taken only when resultCode() is 0 and data() is non-null; a zero code
                // with null data still goes to error.
                it.onSuccess { result ->
                    if (result
                            .resultCode() == 0
                        && result
                            .data() != null
                    ) {
                        // The response body may arrive either as a JSONObject or as a JSON string
                        var jsData: JSONObject? = null
                        if (result
                                .data() is JSONObject
                        ) {
                            jsData =
                                result.data() as JSONObject?
                        }

                        // Reached with jsData still null only when data() was not a JSONObject; a
                        // String body is parsed by the org.json constructor, which throws on text
                        // that is not a JSON object.
                        if (jsData == null && result
                                .data() != null && result!!.data() is String
                        ) {
                            jsData = JSONObject(result!!.data() as String)
                        }
                        // The JSONObject is turned back into text so Gson can map it onto
                        // StickerItemBean; a body of any other type leaves jsData null and reports
                        // errorMessage() instead.
                        jsData?.let {
                            val bean = GsonUtil.gson.fromJson(it.toString(), StickerItemBean::class.java)
                            success(bean)
                        }
                            ?: error(result
                                .errorMessage())
                    } else {
                        error(result
                            .errorMessage())
                    }
                }
                // Failures skip all parsing and report only the reply's error message.
                it.onFailure { result ->
                    error(result
                        .errorMessage())
                }
                // send() comes last, after the action, header, params and both handlers have been
                // set on the command.
                it.send()
            }
        }
    }

    /**
     * Requests the menu with no filters; unlike getStickerList, params carry an empty "query"
     * object rather than "parameters".
     */
    fun getStickerMenu(success: (StickerMenuBean) -> Unit, error: (String) -> Unit) {
        val params = JSONObject()
        params.put("path", PATH_STICKER_MENU)
        val parameter = JSONObject()
        params.put("query", parameter)
        val headerJson = JSONObject()
        headerJson.put("method", "GET")
        ServiceLocator.getInstance().run {
            val command = createCommand("NAServerReq")
            command.let {
                it.setAction("request")
                it.setHeader(headerJson)
                it.setParams(params)
                it.onSuccess { result ->
                    if (result
                            .resultCode() == 0
                        && result
                            .data() != null
                    ) {
                        // The response body may arrive either as a JSONObject or as a JSON string
                        var jsData: JSONObject? = null
                        if (result
                                .data() is JSONObject
                        ) {
                            jsData =
                                result.data() as JSONObject?
                        }

                        if (jsData == null && result
                                .data() != null && result!!.data() is String
                        ) {
                            jsData = JSONObject(result!!.data() as String)
                        }
                        // Same reply handling as getStickerList, but the body is mapped onto
                        // StickerMenuBean.
                        jsData?.let {
                            val bean = GsonUtil.gson.fromJson(it.toString(), StickerMenuBean::class.java)
                            success(bean)
                        }
                            ?: error(result
                                .errorMessage())
                    } else {
                        error(result
                            .errorMessage())
                    }
                }
                it.onFailure { result ->
                    error(result
                        .errorMessage())
                }
                it.send()
            }
        }
    }

}
