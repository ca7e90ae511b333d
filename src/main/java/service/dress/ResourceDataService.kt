/*
 * Forwards requests to one Unity service through UnityBridgeHelper and turns each reply into a
 * typed ResultCallback call. The reply handler moves to the UI thread first. An error code of "0"
 * parses the data payload with Gson into the requested bean. Any other code, or an exception
 * during parsing, is reported through onFailure instead.
 */
package service.dress

import com.rallenia.obteto.R
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.purse.model.DressUpAssetListBean
import com.rallenia.obteto.local.unity.state.setting.ListUnityStateBean
import com.rallenia.obteto.local.zap.UnityBridgeHelper
import com.rallenia.obteto.utils.GsonUtils

/**
 *  描述: 服务管理，Unity 服务 ResourceDataService 对应中转，该中转类处理结果后回调给调用方
 */
object ResourceDataService {
    /**
     * Every request goes to this one Unity service; the action string picks the operation within
     * it.
     */
    private const val SERVICE_NAME = "ResourceDataService"

    /**
     * 获取资源数据列表
     */
    fun getAssetList(
        params: Map<String, Any>?,
        action: String,
        callback: ResultCallback<DressUpAssetListBean>
    ) {
        // The caller picks the action, and params may be null; both are passed to the bridge
        // unchanged.
        UnityBridgeHelper.invokeUnityService(SERVICE_NAME, action, params) { errorCode: String,
                                                                             errorMessage: String,
                                                                             _: String, data: Any? ->
            ThreadUtils.runOnUiThread {
                // "0" is the only code treated as success; for any other code the bridge's
                // errorMessage reaches the caller as-is.
                if (errorCode == "0") {//获取数据成功
                    // The try also wraps callback.onSuccess, so an exception thrown by the
                    // caller's own onSuccess ends in onFailure with the generic network message. A
                    // null data becomes the text "null", which Gson parses to null, so onSuccess
                    // receives null.
                    try {
                        callback.onSuccess(
                            GsonUtils.gson.fromJson(
                                data.toString(),
                                DressUpAssetListBean::class.java
                            )
                        )
                    } catch (e: Exception) {
                        callback.onFailure(MainApp.instance.getString(R.string.global_toast_network_popup_error))
                    }
                } else {
                    callback.onFailure(errorMessage)
                }
            }
        }
    }


    /**
     * 获取服务菜单列表 getlistwithmenu
     */
    fun getListWithMenu(
        callback: ResultCallback<ListUnityStateBean>
    ) {
        // Same flow as getAssetList, but the action is fixed and an empty string is sent in place
        // of a params map.
        UnityBridgeHelper.invokeUnityService(SERVICE_NAME, "getlistwithmenu", "") { errorCode: String,
                                                                                  errorMessage: String,
                                                                                  _: String, data: Any? ->
            ThreadUtils.runOnUiThread {
                if (errorCode == "0") {//获取数据成功
                    try {
                        callback.onSuccess(
                            GsonUtils.gson.fromJson(
                                data.toString(),
                                ListUnityStateBean::class.java
                            )
                        )
                    } catch (e: Exception) {
                        callback.onFailure(MainApp.instance.getString(R.string.global_toast_network_popup_error))
                    }
                } else {
                    callback.onFailure(errorMessage)
                }
            }
        }
    }

    /**
     * 接口应答回调
     */
    interface ResultCallback<T> {
        /**
         * Nullable because a null payload parses to a null bean.
         */
        fun onSuccess(result: T?)
        fun onFailure(errorMessage: String)
    }
}
