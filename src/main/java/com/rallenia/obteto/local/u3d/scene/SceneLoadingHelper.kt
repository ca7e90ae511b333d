/*
 * Drives the shared loading widget: each call builds a UnityLoadingModel, serialises it to JSON
 * with Gson and passes it to LoadingWidget.onAction, ignoring both success and failure results.
 * isShowLoading follows the calls made here, set after showing and cleared before hiding.
 */
package com.rallenia.obteto.local.u3d.scene

import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import service.widget.LoadingWidget
import service.widget.UnityLoadingModel

object SceneLoadingHelper {
    /**
     * Only records calls made through this object and is never read back from the widget, so it
     * can differ from what the widget really shows.
     */
    var isShowLoading = false


    fun hideLoading() {
        isShowLoading = false
        // Unlike show and progress, hide passes its trailing arguments explicitly instead of
        // leaving them at their defaults.
        val model = UnityLoadingModel(
            1, "hide", 0, null, null, true
        )
        LoadingWidget.onAction(
            JSONObject(GsonUtils.gson.toJson(model)),
            "null",
            object : ResultResolver {
                override fun success(json: Any?) {
                }

                override fun fail(
                    errCode: Int,
                    msg: String?,
                    toastMsg: String?
                ) {
                }

            }
        )
    }

    fun showLoading() {
        val model = UnityLoadingModel(
            1, "show", 0
        )
        LoadingWidget.onAction(
            JSONObject(GsonUtils.gson.toJson(model)),
            "null",
            object : ResultResolver {
                override fun success(json: Any?) {
                }

                override fun fail(
                    errCode: Int,
                    msg: String?,
                    toastMsg: String?
                ) {
                }

            }
        )
        isShowLoading = true

        // Every show is followed at once by a progress action, so the widget gets a progress
        // update right after it appears.
        val model1 = UnityLoadingModel(
            1, "progress", 0
        )
        LoadingWidget.onAction(
            JSONObject(GsonUtils.gson.toJson(model1)),
            "null",
            object : ResultResolver {
                override fun success(result: Any?) {
                }

                override fun fail(
                    errCode: Int,
                    msg: String?,
                    toastMsg: String?
                ) {
                }

            }
        )
    }

}
