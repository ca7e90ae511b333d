package com.rallenia.obteto.common.api.http.exe

import com.rallenia.obteto.common.api.bean.ResultBean
import com.rallenia.obteto.common.api.http.HttpError
import com.rallenia.obteto.common.api.http.SimpleHttpClient
import com.rallenia.obteto.common.api.http.TNAHttpConstants
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Written from its callers (SimpleHttpClient's default engine): ships the request as a ticket to the service and
 * action given (TNAHttpConstants' "NAServerReq"/"request"), its path, query, module and method under
 * TNAHttpConstants' keys, the way StickerAPI sends its NAServerReq tickets, and reads the answer's result (an object
 * or a JSON text; an object goes to ResultBean.one, an array to ResultBean.list).
 */
class ObtetoNetWorkEngine : INetWorKEngine {

    override fun <T> netWorkExecute(
        serviceName: String,
        action: String,
        method: String,
        url: String,
        module: String,
        params: Map<String, String>?,
        cls: Class<T>,
        success: (ResultBean<T>) -> Unit,
        error: (code: String, msg: String?) -> Unit
    ) {
        val serviceParams = JSONObject()
            // NAServerReq prefixes its base URI, which ends in "/"; the callers' paths (MusicAPI's) begin with one.
            .put(TNAHttpConstants.KEY_PATH, url.removePrefix("/"))
            .put(TNAHttpConstants.KEY_PARAMS, JSONObject((params ?: emptyMap<String, String>()) as Map<*, *>))
            .put(TNAHttpConstants.KEY_MODULE, module)
            .put(TNAHttpConstants.KEY_METHOD, method)
        zap.ticket(serviceName)
            .withAction(action)
            .withServiceOptions(JSONObject().put(TNAHttpConstants.KEY_METHOD, method))
            .withServiceParams(serviceParams)
            .onResult {
                val answer = it.result
                val json = answer as? JSONObject ?: (answer as? String)?.let { text -> runCatching { JSONObject(text) }.getOrNull() }
                if (it.code != 0 || json == null) {
                    error(it.code.toString(), it.mesg)
                    return@onResult
                }
                val resultBean = ResultBean<T>()
                when (val value = json.opt("result") ?: json) {
                    is JSONArray -> resultBean.list = ArrayList((0 until value.length()).map { i -> parse(value.get(i).toString(), cls) })
                    else -> resultBean.one = parse(value.toString(), cls)
                }
                success(resultBean)
            }
            .onLost {
                error(HttpError.LOCAL_ERROR, it.mesg ?: HttpError.localError())
            }
            .ship()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(json: String, cls: Class<T>): T =
        if (cls == String::class.java) json as T else SimpleHttpClient.gson.fromJson(json, cls)
}
