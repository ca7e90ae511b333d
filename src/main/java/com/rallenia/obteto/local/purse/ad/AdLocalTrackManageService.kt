/*
 * Handles ad tracking actions sent to onAction and reports them with retries. Two actions turn the
 * JSON params into a map and post it through NetworkManager.reportClientLog. The third reads a
 * JSON list of URLs and sends a GET to each through AdHttpClientManager. Every failed attempt
 * schedules another one 3 seconds later on the UI thread, passing a count that drops by one each
 * time. The chain ends on success or once the count falls below zero, and results are otherwise
 * ignored.
 */
package com.rallenia.obteto.local.purse.ad

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.core.zap.ZapService

import org.json.JSONObject

/**
 * 广告埋点相关
 */
class AdLocalTrackManageService : ZapService() {

    /**
     * Starting budget: the counts go 3, 2, 1, 0, so there are at most four attempts, and the call
     * with -1 returns at once.
     */
    private val retryCount = 3

    companion object {

        const val SERVICE_NAME = "AdLocalTrackManageService"

        /**
         * 广告前埋点
         */
        const val LocalTrackBeforeAd = "localTrackBeforeAd"

        /**
         * 广告后埋点
         */
        const val LocalTrackAfterAd = "localTrackAfterAd"

        /**
         * 通过给定的URL上报埋点事件
         */
        const val LocalTrackReportUrlAd = "localTrackReportUrlAd"

        val instance: AdLocalTrackManageService by lazy {
            AdLocalTrackManageService()
        }
    }

    /**
     * 广告请求前-后台埋点
     */
    private fun reportClientLogBeforeAd(params: Map<String, Any>, count: Int) {
        // The failure lambda captures this var, so --currentCount hands count minus one to the
        // next attempt.
        var currentCount = count
        // This guard is what ends a chain of failures.
        if (count < 0) return
        NetworkManager.reportClientLog(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                // The same params map is sent again after 3000 ms.
                ThreadUtils.postOnUiThreadDelayed(
                    {
                        reportClientLogBeforeAd(params, --currentCount)
                    },
                    3000
                )
            }
        })
    }

    /**
     * 广告请求后-后台埋点
     */
    private fun reportClientLogAfterAd(params: Map<String, Any>, count: Int) {
        var currentCount = count
        // Same countdown as the before-ad report; only the callers differ.
        if (count < 0) return
        NetworkManager.reportClientLog(params, object : BaseObserver<JSONObject>() {

            override fun onSuccess(result: JSONObject) {

            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                ThreadUtils.postOnUiThreadDelayed(
                    {
                        reportClientLogAfterAd(params, --currentCount)
                    },
                    3000
                )
            }
        })
    }

    /**
     * 通过给定的URL上报埋点事件
     * @param reportUrl String 需要上报的url数据类型
     * @param count Int 次数
     */
    private fun reportClientLogUrlAd(reportUrl: String, count: Int) {
        var currentCount = count
        if (count < 0) return
        AdHttpClientManager.instance.getRequest(
            url = reportUrl,
            success = { code, body ->
                if (code/100 != 2 && code/100 != 3) {
                    // This runs for any status outside 2xx and 3xx. For example, 404/100 is 4, so
                    // it retries, while 302/100 is 3, which ends the chain.
                    ThreadUtils.postOnUiThreadDelayed(
                        {
                            reportClientLogUrlAd(reportUrl, --currentCount)
                        },
                        3000
                    )
                }
            },
            error = {
                ThreadUtils.postOnUiThreadDelayed(
                    {
                        // Network errors use the same budget and delay as bad status codes.
                        reportClientLogUrlAd(reportUrl, --currentCount)
                    },
                    3000
                )
            }
        )
    }

    /**
     * 通过给定的URL列表上报埋点事件
     * @param list ArrayList<String>
     */
    private fun reportClientLogUrlListAd(list: ArrayList<String>) {
        // Each URL gets its own retry budget. Empty entries and entries not starting with "http"
        // (https ones pass) are skipped.
        list.forEach {
            if (it.isNotEmpty()) {
                if (it.startsWith("http")) {
                    reportClientLogUrlAd(it, retryCount)
                }
            }
        }
    }

    override fun onInit() {

    }

    override fun onExit() {

    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        // Params that cannot be turned into a JSON object finish at once with a null result.
        val adParams = params.getJSONObject()
        if (adParams == null) {
            resolver.success(null)
            return
        }

        // All actions are dispatched on the UI thread, and an unknown action does nothing.
        runOnUiThread {
            when (action) {
                // 广告请求前埋点
                LocalTrackBeforeAd -> {
                    // The JSON is turned back into text and read by Gson as Map<String, Any>, so
                    // numeric values arrive as Double.
                    reportClientLogBeforeAd(
                        Gson().fromJson(
                            adParams.toString(),
                            object : TypeToken<Map<String, Any>>() {}.type
                        ),
                        retryCount
                    )
                }

                // 广告请求后埋点
                LocalTrackAfterAd -> {
                    reportClientLogAfterAd(
                        Gson().fromJson(
                            adParams.toString(),
                            object : TypeToken<Map<String, Any>>() {}.type
                        ),
                        retryCount
                    )
                }

                LocalTrackReportUrlAd -> {
                    // report_url_list must be a string holding a JSON array; a missing key gives
                    // "" and nothing is sent.
                    val reportBody: String = adParams.optString(
                        "report_url_list",
                        ""
                    )
                    if (reportBody.isNotEmpty()) {
                        reportClientLogUrlListAd(
                            Gson().fromJson(
                                reportBody,
                                object : TypeToken<ArrayList<String>>() {}.type
                            )
                        )
                    }
                }

            }
        }
    }
}
