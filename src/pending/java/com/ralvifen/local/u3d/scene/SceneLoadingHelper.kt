/*
 * Shows or hides a loading overlay by serialising a UnityLoadingModel with Gson, reparsing it as a
 * JSONObject and sending it through UnityBridge with the string "null" as the second argument.
 * Both resolvers are empty, so success and failure are ignored.
 */
package com.ralvifen.local.u3d.scene

import com.ralvifen.utils.GsonUtils

import org.json.JSONObject

import service.widget.UnityLoadingModel

import unnamed.ActionResolver
import unnamed.UnityBridge

object SceneLoadingHelper {

    @JvmField
    var isShowLoading = false

    fun hideLoading()  {
        UnityBridge.send(JSONObject(
            GsonUtils.gson.toJson(
                UnityLoadingModel(
                    100, "hide", 0, "image", "", "", true
                )
            )
        ), "null", object : ActionResolver {
            override fun success(result: Any?) {

            }

            override fun fail(code: Int, msg: String, tips: String) {

            }
        })
    }

    fun showLoading()  {
        UnityBridge.send(JSONObject(
            GsonUtils.gson.toJson(
                UnityLoadingModel(
                    100, "show", 0, "image", "", ""
                )
            )
        ), "null", object : ActionResolver {
            override fun success(result: Any?) {

            }

            override fun fail(code: Int, msg: String, tips: String) {

            }
        })

        // Set as soon as the send is issued, not on success; only showLoading writes this flag,
        // and hideLoading leaves it as it is.
        isShowLoading = true
    }
}
