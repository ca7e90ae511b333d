/*
 * Answers two APM bridge actions. One reports from a stored preference whether frame marking is
 * enabled; the other records a duration event with ApmDataManager. Other action names are ignored.
 */
package service

import android.content.Context

import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.local.utils.apm.ApmDataManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver

import org.json.JSONObject

import zap.ZapService

/**
 * @desc apm 相关服务
 */
class ApmService(context: Context) : ZapService() {

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        when (action) {
            "OnUnityApmImageEnabled" -> {
                //判断是否需要进行框架打点
                val openFrameWrapMarkSwitch =
                    SpUtil.with().getBoolean("apm_framing_mark_open_key", false)
                resolver.success(JSONObject("{\"imageEnabled\":$openFrameWrapMarkSwitch}"))
            }
            "OnUnityApmLog" -> {
                val param = params as JSONObject
                val eventName = param.optString("eventName")
                val actionName = param.optString("actionName")
                val time = param.optLong("time")
                if (actionName == "start_unity_init_success") {
                }
                // eventName and actionName default to empty strings when absent.
                ApmDataManager.get().addDuration(eventName,actionName)
                resolver.success("success")
            }
        }
    }

}
