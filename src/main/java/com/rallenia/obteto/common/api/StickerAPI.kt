/*
 * Fetches sticker items and sticker menus by building a request description, made of a path, its
 * parameters and a GET method option, and shipping it through a zap ticket named "NAServerReq"
 * with the "request" action. Both methods share the same result handling. A zero code with a
 * result, which may arrive either as a JSONObject or as a JSON string, is mapped by Gson into a
 * bean for the success callback. Every other outcome passes only the message, or an empty string,
 * to the error callback.
 */
package com.rallenia.obteto.common.api

import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.local.model.StickerItemBean
import com.rallenia.obteto.local.model.StickerMenuBean
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONObject

class StickerAPI : BaseAPI() {

    open fun getStickerList(
        menu_id: Int,
        menu_unit_version: Long,
        last_id: Int,
        success: (StickerItemBean) -> Unit,
        error: (desc: String) -> Unit
    ) {
        val params = JSONObject()
        params.put("path", PATH_STICKER_LIST)
        val httpParamsJson = JSONObject()
        httpParamsJson.put("menu_id", menu_id)
        // A negative version, such as -1, leaves menu_unit_version out of the parameters entirely,
        // while menu_id and last_id are always sent.
        if (menu_unit_version >= 0) {
            httpParamsJson.put("menu_unit_version", menu_unit_version)
        }
        httpParamsJson.put("last_id", last_id)
        params.put("parameters", httpParamsJson)

        val requestOptions = JSONObject()
        requestOptions.put("method", "GET")

        zap.ticket("NAServerReq")
            .withAction("request")
            .withServiceOptions(requestOptions)
            .withServiceParams(params)
            .onResult {
                if (it.code == 0 && it.result != null) {
                    // The result is used as it is when it is already a JSONObject and parsed when
                    // it is a String. Any other type leaves it null and goes to the error callback
                    // with the message.
                    val httpResultJson = it.result as? JSONObject
                        ?: if (it.result != null && it.result is String) {
                            JSONObject(it.result as String)
                        } else {
                            null
                        }
                    if (httpResultJson != null) {
                        val result = GsonUtil.gson.fromJson<StickerItemBean>(
                            httpResultJson.toString(),
                            StickerItemBean::class.java
                        )
                        success.invoke(result)
                    } else {
                        error.invoke(it.mesg.orEmpty())
                    }
                } else {
                    // A non-zero code or a null result reports only the message; the numeric code
                    // is not passed on.
                    error.invoke(it.mesg.orEmpty())
                }
            }
            .onLost {
                error.invoke(it.mesg.orEmpty())
            }
            .ship()
    }

    open fun getStickerMenu(
        success: (StickerMenuBean) -> Unit,
        error: (desc: String) -> Unit
    ) {
        val params = JSONObject()
        params.put("path", PATH_STICKER_MENU)
        val httpParamsJson = JSONObject()
        // Unlike the list request, the menu request carries an empty object under "query" instead
        // of "parameters".
        params.put("query", httpParamsJson)

        val requestOptions = JSONObject()
        requestOptions.put("method", "GET")

        zap.ticket("NAServerReq")
            .withAction("request")
            .withServiceOptions(requestOptions)
            .withServiceParams(params)
            .onResult {
                if (it.code == 0 && it.result != null) {
                    val httpResultJson = it.result as? JSONObject
                        ?: if (it.result != null && it.result is String) {
                            JSONObject(it.result as String)
                        } else {
                            null
                        }
                    if (httpResultJson != null) {
                        val result = GsonUtil.gson.fromJson<StickerMenuBean>(
                            httpResultJson.toString(),
                            StickerMenuBean::class.java
                        )
                        success.invoke(result)
                    } else {
                        error.invoke(it.mesg.orEmpty())
                    }
                } else {
                    error.invoke(it.mesg.orEmpty())
                }
            }
            .onLost {
                // The lost callback reports its message the same way as a failed result.
                error.invoke(it.mesg.orEmpty())
            }
            .ship()
    }

    companion object {
        private const val PATH_STICKER_LIST = "api/proxy/economy-go/asset/getphotoasset"
        private const val PATH_STICKER_MENU = "api/proxy/economy-go/asset/getphotomenu"
    }
}
