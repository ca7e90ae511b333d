/*
 * Tracks one page's exposure and time on screen by following the lifecycle of the owner it
 * observes, and sends click, press and custom events tagged with the page. onCreate stores the
 * owner. onResume calls trackExposure, which records a start time and, if the config enables it,
 * sends an exposure with the required params. onPause calls trackStop, which sends the elapsed
 * time and clears the start time. Exposure waits until all required params are present;
 * refreshReady then sends it. hide and show pause and resume tracking while the page stays open.
 */
package com.ralvifen.track.page

import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.track.LocalTrack
import org.json.JSONObject
import unnamed.TrackHelper
import unnamed.TrackNodeConfig

/**
 * 页面埋点节点，随页面生命周期上报曝光与停留时长
 */
class TrackNode(val trackKey: String, private val nodeConfig: TrackNodeConfig) : DefaultLifecycleObserver {
    /**
     * Shared by exposure, stay-time and event reports; each report copies only the keys its config
     * or caller asks for.
     */
    var params: HashMap<String, Any> = HashMap()
    private var active = true // 隐藏时置为 false，不再追踪
    /**
     * Starts true when the config lists no required params (null or empty). Otherwise refreshReady
     * sets it once every listed key is present.
     */
    private var paramsReady = nodeConfig.requiredParams()?.isEmpty() ?: true //参数必填项全部填写
    /**
     * Zero means no exposure is open. trackStop skips reporting when it is zero and sets it back
     * to zero after each report.
     */
    private var startTime: Long = 0
    /**
     * Server time of the last exposure sent; it is not updated when exposure reporting is turned
     * off in the config.
     */
    var exposeTime: Long = 0
        private set
    private var owner: LifecycleOwner? = null

    /**
     * 填入页面参数
     */
    fun addParam(key: String, value: Any?): TrackNode {
        if (TextUtils.isEmpty(key)) return this
        // A null value is stored as "" so that the key still counts as present in the readiness
        // check.
        params[key] = value ?: ""
        refreshReady()
        return this
    }

    /**
     * 1.记录当前页面
     */
    fun setPage(page: String?): TrackNode {
        if (page == null) return this
        // Unlike addParam, this does not call refreshReady, so a page set here never releases a
        // waiting exposure by itself.
        params["page"] = page
        return this
    }

    /**
     * 点击事件追踪
     */
    fun trackClick(jsonParams: HashMap<String, Any>? = null, requiredParams: List<String>? = null) {
        track("clickWidget", jsonParams, requiredParams)
    }

    /**
     * 按压事件追踪
     */
    fun trackPress(jsonParams: HashMap<String, Any>? = null, requiredParams: List<String>? = null) {
        track("pressWidget", jsonParams, requiredParams)
    }


    /**
     * 2.记录上一个页面
     */
    fun setPreviousPage(previousPage: String?): TrackNode {
        if (previousPage == null) return this
        params["previous_page"] = previousPage
        refreshReady()
        return this
    }

    fun removeLifecycleObserver() {
        owner?.lifecycle?.removeObserver(this)
    }

    /**
     * 是否满足采集条件
     * active为true表示未被隐藏
     * isPageResumed表示页面处于RESUMED状态
     */
    val isTrackable: Boolean
        get() = active && isPageResumed


    fun getPage(): String {
        // Uses the config's default page until a "page" param has been set.
        return if (params.containsKey("page")) params["page"].toString() else nodeConfig.defaultPage()
    }

    val isPageResumed: Boolean
        get() = Lifecycle.State.RESUMED == owner?.lifecycle?.currentState

    fun trackExposure() {
        if (active && paramsReady && isPageResumed) {
            // Recorded even when exposure reporting is off, so trackStop still reports the stay
            // time.
            startTime = System.currentTimeMillis()
            if (nodeConfig.isExposeEnabled()) {
                val params = LocalTrack.PageParams()
                params.page(getPage())
                val requiredParams = nodeConfig.requiredParams()
                if (requiredParams != null) {
                    for (param in requiredParams) {
                        val value = this.params[param]
                        if (value != null) {
                            params.withParam(param, value)
                        }
                    }
                }
                // 添加previous_id参数
                val exposePreviousList: List<String> = TrackNodeConfig.previousIdPages()
                // For pages listed in previousIdPages, previous_id is added whatever it currently
                // holds, even when it was never set.
                if (exposePreviousList.contains(getPage())) {
                    params.withParam("previous_id", this.params["previous_id"])
                }
                if (nodeConfig.isBatchExposure()) {
                    LocalTrack.exposePageBatched(params.toJson())
                } else {
                    LocalTrack.exposePageLogged(params.toJson())
                }
                LogUtils.i("TrackNode", params.params["page"].toString() + " exposure, parameters:" + params)
                exposeTime = GlobalSettingService.getServerMilliTime()
            }
        }
    }

    fun hide() {
        active = false
        // While active is false, trackExposure sends nothing, so onResume cannot restart tracking
        // until show is called.
        trackStop()
    }

    fun show() {
        active = true
        trackExposure()
    }

    fun trackStop() {
        // Prevents a second report when stop runs twice, for example hide followed by onPause.
        if (startTime == 0L) return
        val endTime = System.currentTimeMillis()
        // Example: startTime 1000 and endTime 4500 give 3500 ms, which is logged as 3.5 s.
        val duration = endTime - startTime
        val params = LocalTrack.PageParams()
        params.page(getPage())
        params.withDuration(duration)
        //停留事件结束时附加配置的字段
        val requiredParams = nodeConfig.stopParams()
        if (requiredParams != null) {
            for (param in requiredParams) {
                val value = this.params[param]
                if (value != null) {
                    params.withParam(param, value)
                }
            }
        }
        LocalTrack.pageTime(params.toJson())
        startTime = 0L
        LogUtils.i("TrackNode", params.params["page"].toString() + " stop  : " + (duration / 1000.0) + " s, parameter：" + params)
        LogUtils.i("TrackNode", "============")
    }

    /**
     * 标记上一个页面为 OTHER
     */
    fun markPreviousOther() {
        addParam("previous_id", "OTHER")
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        this.owner = owner
        LogUtils.i("TrackNode", "onCreate - owner:" + owner + ", isCheckResume:" + isTrackable)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removes this node from TrackHelper under its trackKey when the owner is destroyed.
        TrackHelper.unregister(trackKey)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        trackStop()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        trackExposure()
    }

    /**
     * 通用埋点上报数据，根据 jsonParam、requiredParams 自动生成 JSONObject
     */
    fun track(eventName: String, jsonParam: HashMap<String, Any>? = null, requiredParams: List<String>? = null) {
        // Keys are put in this order: page, then the node's required params, then jsonParam
        // entries. Later puts replace earlier ones, so jsonParam can override page. Null values
        // are skipped.
        val json = JSONObject()
        json.put("page", getPage())
        if (requiredParams != null) {
            for (param in requiredParams) {
                val value = this.params[param]
                if (value != null) {
                    json.put(param, value)
                }
            }
        }
        jsonParam?.let { jsonParam ->
            jsonParam.keys.forEach {
                val value = jsonParam[it]
                if (value != null) {
                    json.put(it, value)
                }
            }
        }
        LocalTrack.trackEvent(eventName, json)
        LogUtils.i("TrackNode", "Track " + "track:" + json)
        LogUtils.i("TrackNode", "============")
    }

    override fun toString(): String {
        return "Page:" + getPage() + ", checkNodeResume:" + isTrackable + ", params:" + params
    }

    fun refreshReady() {
        // Only runs while the node is not ready. Example: with required params [a, b], adding a
        // leaves it false, and adding b sets it true and sends the exposure if the page is active
        // and resumed.
        if (!paramsReady) {
            paramsReady = true
            nodeConfig.requiredParams()?.let { requiredParams ->
                for (requiredParam in requiredParams) {
                    paramsReady = paramsReady and params.containsKey(requiredParam)
                }
            }
            if (paramsReady) trackExposure()
        }
    }

    companion object
}
