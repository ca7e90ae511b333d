/*
 * Turns incoming ad-tracking actions into network reports. onAction converts the params to a
 * JSONObject and, on the UI thread, routes by action name to after-ad or before-ad tracking
 * through HttpClient, or to requesting each listed URL through AdHttpClientManager. Each report
 * method retries itself after a 3-second delay on the UI thread. It passes a counter that drops by
 * one per failure until it goes below zero.
 */
package com.ralvifen.local.purse.ad

import com.ralvifen.common.thread.ThreadUtils
import com.ralvifen.common.utils.runOnUiThread
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.ApiCallback
import unnamed.HttpClient
import unnamed.JsonParamUtil
import unnamed.ServiceBase

/**
 * 广告追踪服务
 */
class AdLocalTrackManageService : ServiceBase() {
    companion object {
        private val instance = lazy {
            AdLocalTrackManageService()
        }
        fun getInstance(): AdLocalTrackManageService {
            return instance.value
        }
    }

    /**
     * Starting counter for every report: values 3, 2, 1 and 0 each send a request and -1 stops, so
     * one request plus up to three retries.
     */
    private val retryCount = 3

    /**
     * Subclassed tokens keep the generic Map and list types for Gson, which would otherwise lose
     * them to erasure.
     */
    private class AfterAdMapToken: TypeToken<Map<String, Any>>()
    private class BeforeAdMapToken: TypeToken<Map<String, Any>>()
    private class ReportUrlListToken: TypeToken<ArrayList<String>>()

    private fun reportAfterAd(params: Map<String, Any>, retry: Int) {
        if (retry < 0) {
            return
        }

        HttpClient.trackAfterAd(
            params,
            object : ApiCallback<JSONObject>() {
                override fun onSuccess(result: JSONObject) {
                }

                // Success is ignored; only failures reschedule the same params with one less
                // retry.
                override fun onFailure(errCode: Int, errMessage: String?, errCodeName: String?) {
                    super.onFailure(errCode, errMessage, errCodeName)
                    ThreadUtils.postOnUiThreadDelayed({
                        reportAfterAd(params, retry - 1)
                    }, (1000 * 3).toLong())
                }
            }
        )
    }

    /**
     * Mirrors reportAfterAd, including the retry schedule, but sends to the before-ad endpoint.
     */
    private fun reportBeforeAd(params: Map<String, Any>, retry: Int) {
        if (retry < 0) {
            return
        }

        HttpClient.trackBeforeAd(
            params,
            object : ApiCallback<JSONObject>() {
                override fun onSuccess(result: JSONObject) {
                }

                override fun onFailure(errCode: Int, errMessage: String?, errCodeName: String?) {
                    super.onFailure(errCode, errMessage, errCodeName)
                    ThreadUtils.postOnUiThreadDelayed({
                        reportBeforeAd(params, retry - 1)
                    }, (1000 * 3).toLong())
                }
            }
        )
    }

    private fun reportUrl(url: String, retry: Int) {
        if (retry < 0) {
            return
        }

        // Statuses 2xx and 3xx count as done: code / 100 gives 2 for 204 and 3 for 302, while 404
        // gives 4 and retries. The second callback also schedules a retry.
        AdHttpClientManager.getInstance().requestUrl(
            url,
            { code, _ ->
                if (code / 100 == 2 || code / 100 == 3) {
                    // SUCCESS do nothing
                } else {
                    // retry
                    ThreadUtils.postOnUiThreadDelayed({
                        reportUrl(url, retry - 1)
                    }, (1000 * 3).toLong())
                }
            },
            {
                // retry
                ThreadUtils.postOnUiThreadDelayed({
                    reportUrl(url, retry - 1)
                }, (1000 * 3).toLong())
            }
        )
    }

    private fun reportUrlList(urlList: ArrayList<String>) {
        urlList.forEach lit@{ url->
            if (url.isEmpty()) {
                return@lit
            }

            // Skips entries not starting with "http", which still admits https; each kept URL gets
            // its own retry counter.
            if (!url.startsWith("http")) {
                return@lit
            }

            reportUrl(url, retryCount)
        }

    }

    override fun onInit() {}

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ActionResolver
    ) {
        val paramsObj = JsonParamUtil.toJSONObject(params)
        // Params that cannot become a JSONObject resolve with null, and nothing is reported.
        if (paramsObj == null) {
            resolver.success(null)
            return
        }

        runOnUiThread {
            // Unmatched action names fall through and do nothing.
            when(action) {
                "localTrackAfterAd" -> {
                    val paramsObjMap: Map<String, Any> = Gson().fromJson(paramsObj.toString(), AfterAdMapToken().type)
                    reportAfterAd(paramsObjMap, retryCount)
                }
                "localTrackBeforeAd" -> {
                    val paramsObjMap: Map<String, Any> = Gson().fromJson(paramsObj.toString(), BeforeAdMapToken().type)
                    reportBeforeAd(paramsObjMap, retryCount)
                }
                "localTrackReportUrlAd" -> {
                    // report_url_list holds a JSON array encoded as a string, which Gson parses; a
                    // missing or empty value sends nothing.
                    val reportUrlListStr = paramsObj.optString("report_url_list", "")
                    if (reportUrlListStr.isNotEmpty()) {
                        val reportUrlList: ArrayList<String> = Gson().fromJson(reportUrlListStr, ReportUrlListToken().type)
                        reportUrlList(reportUrlList)
                    }
                }
            }
        }
    }
}
