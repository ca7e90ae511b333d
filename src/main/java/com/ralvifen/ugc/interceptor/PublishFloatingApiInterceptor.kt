/*
 * Sends the chained PublishData to NetworkManager.publishFloating and suspends until
 * PublishResponseCallback resumes, storing the response on data.response. Each image's
 * containTextFileUrl must already hold a JSON object, as UploadFloatingImageInterceptor sets it.
 * It returns data without calling chain.proceed.
 */
package com.ralvifen.ugc.interceptor

import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.ralvifen.local.service.publish.task.PublishData
import org.json.JSONObject
import com.rallenia.obteto.http.NetworkManager
import utils.UserInfoServiceManager
import kotlin.coroutines.suspendCoroutine

internal class PublishFloatingApiInterceptor : PublishInterceptor<PublishData> {
    override suspend fun intercept(chain: PublishInterceptor.PublishChain<PublishData>): PublishData {
        val data = chain.request().data
        val body = HashMap<String, Any>()
        body["userid"] = UserInfoServiceManager.getUserId()
        data.desc?.let { desc ->
            body["content_text"] = arrayListOf(mapOf("txt" to desc))
        }
        data.images?.takeIf { it.isNotEmpty() }?.let { images ->
            body["content_image"] = ArrayList<MutableMap<String, Any>>().apply {
                for (image in images) {
                    // The first key is the url and its value holds size and format, e.g.
                    // {"u":{"w":100,"h":50,"format":"png"}} gives url "u", size [100, 50], format
                    // "png"; a string that is not a JSON object throws.
                    JSONObject(image.containTextFileUrl).let { jsonImage ->
                        val url = jsonImage.keys().next().toString()
                        add(mutableMapOf<String, Any>(
                            "url" to url
                        ).apply {
                            jsonImage.optJSONObject(url)?.let { jsonImageObj ->
                                put("size", mutableListOf(jsonImageObj.optInt("w"), jsonImageObj.optInt("h")))
                                put("format", jsonImageObj.optString("format"))
                            }
                        })
                    }
                }
            }
        }
        body["publish_key"] = data.createTime.toString()
        // Failures also resume normally, so a failed publish arrives here as a response, not as an
        // exception.
        data.response = suspendCoroutine<BaseResponseEntity<Any>> {
            NetworkManager.publishFloating(body, PublishResponseCallback(it))
        }
        return data
    }
}
