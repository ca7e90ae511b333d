/*
 * Exposes the device ringer mode to the bridge through a single lazily created instance. onAction
 * first converts params to a JSONObject and answers success with null if that fails. Otherwise it
 * routes the action name through openPage, where only getRingerMode produces a reply.
 */
package service

import android.annotation.SuppressLint

import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.utils.VolumeChangeChangeHelper
import com.rallenia.obteto.xarc.xrouter.ResultResolver

import org.json.JSONObject

import zap.ZapService

/**
 * @desc 音量相关服务
 */
class AudioVolumeService private constructor() : ZapService() {
    companion object {

        const val SERVICE_NAME = "AudioVolumeService"

        private const val ACTION_RINGER_MODE = "getRingerMode"//响铃模式 响 静 振

        /**
         * Created on first access under synchronized initialization, so concurrent callers share
         * one instance; the private constructor leaves this as the only way to get one.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioVolumeService()
        }


    }

    @SuppressLint("WrongConstant")
    private fun openPage(routePath: String, resolver: ResultResolver) {
        when (routePath) {
            ACTION_RINGER_MODE -> {
                val volumeHelper = VolumeChangeChangeHelper()
                val ringerMode = volumeHelper.getRingerMode()
                val jObj = JSONObject()
                // The reply shape is {"ringerMode": value}, read from a fresh
                // VolumeChangeChangeHelper.
                jObj.put("ringerMode",volumeHelper.getRingerMode())
                resolver.success(jObj)
            }
        }
    }

    private fun parseSceneName(options: Any): String {
        // Reads sceneName from a JSONObject or from JSON text. An empty string or any other type
        // yields "", while non-empty text that is not valid JSON throws JSONException.
        return when (options) {
            is JSONObject -> options.optString("sceneName")
            is String -> {
                if (options.isNotEmpty()) {
                    JSONObject(options).optString("sceneName")
                } else {
                    ""
                }
            }
            else -> ""
        }
    }


    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        val jParam = params.getJSONObject()
        if (jParam == null) {
            resolver.success(null)
            return
        }
        openPage(action, resolver)
    }

}
