/*
 * Tracks one page as a lifecycle observer: after its owner's onCreate it sends an exposure event
 * when owner and node are both resumed and every required exposure param is present, and a
 * duration event when either the owner or the node pauses. Params set through addParam and
 * putPreviousPage fill mPageParams, and the param that completes the required set triggers
 * exposure on the spot. Custom events go through track, which merges page params, call-site params
 * and an optional dynamic callback into one JSON object. When the owner is destroyed the node
 * removes itself from PageTrackHelper by trackKey.
 */
package com.rallenia.obteto.track.page

import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.bean.NodeConfig
import org.json.JSONObject

class TrackNode(val trackKey: String, val nodeConfig: NodeConfig) : DefaultLifecycleObserver {

    companion object {
        const val TAG = "TrackNode"
    }


    /**
     * Set in onCreate; while null, isContainerResume is false, so no exposure can fire.
     */
    var mContainer: LifecycleOwner? = null

    /**
     * True when exposeParams is null or empty; otherwise false until tryParamsCheck finds every
     * listed key, e.g. exposeParams ["id"] stays false until addParam("id", ...).
     */
    var isExposeParamsSuccess = nodeConfig.exposeParams?.isEmpty() ?: true

    /**
     * Start point of the reported duration; reset in onCreate and by each exposure that passes its
     * checks.
     */
    var resumeTime = System.currentTimeMillis()
    var lastExposeTime = 0L

    var mPageParams = HashMap<String, Any>()

    /**包含在多浮层页面或者fragment等内部，需要主动判断是否聚焦从而在聚焦时候才上报**/
    var isNodeResume = true

    /**
     * A "page" param set through putPageName overrides the configured name in every event.
     */
    val pageName: String
        get() {
            return if (mPageParams.containsKey("page")) {
                mPageParams["page"].toString()
            } else nodeConfig.pageName
        }

    val checkNodeResume: Boolean
        get() = isNodeResume && isContainerResume()


    private fun onExposePage() {
        // Called from onResume, onNodeResume and tryParamsCheck, so exposure fires on whichever of
        // the three conditions becomes true last.
        if (isNodeResume && isContainerResume() && isExposeParamsSuccess) {
            resumeTime = System.currentTimeMillis()
            LogUtils.i(
                TAG,
                "onExposePage - resume:$pageName, time:$resumeTime"
            )
            lastExposeTime = GlobalSettingService.getServiceMillisecond()
            // Times are recorded before this check, so a page with exposure off still restarts its
            // duration clock.
            if (!nodeConfig.isExpose) return
            val builder = LocalTrack.Builder()
            builder.setPage(pageName)

            nodeConfig.exposeParams?.forEach {
                mPageParams[it]?.let { value ->
                    builder.addParams(it, value)
                }
            }

            if (NodeConfig.riskPageConfig.contains(pageName)) {
                // Added even when previous_id was never set, in which case the looked-up value is
                // null.
                builder.addParams("previous_id", mPageParams["previous_id"])
            }

            if (nodeConfig.exposeOnline) {
                LocalTrack.exposePageOnline(builder.build())
            } else {
                LocalTrack.exposePage(builder.build())
            }
            LogUtils.i(
                TAG, "${builder.params["page"]} exposure, parameters:$builder"
            )
        }
    }

    private fun onPageTime() {
        val duration = System.currentTimeMillis() - resumeTime
        // Skips the event if the wall clock moved back between resume and pause.
        if (duration < 0) return
        val builder = LocalTrack.Builder()
        builder.setPage(pageName)
        builder.setDuration(duration)
        nodeConfig.pageTimeParams?.forEach {
            mPageParams[it]?.let { value ->
                builder.addParams(it, value)
            }
        }
        LocalTrack.pageTime(builder.build())
        LogUtils.i(TAG, "${builder.params["page"]} stop  : ${duration / 1000.0} s, parameter：$builder")
        LogUtils.i(TAG, "============")
    }

    private fun tryParamsCheck() {
        // Runs only while params are still missing; once the flag turns true it is never
        // rechecked, so later param changes cause no second exposure.
        if (!isExposeParamsSuccess) {
            var check =
                nodeConfig.exposeParams?.all { mPageParams.containsKey(it) } ?: true
            if (isExposeParamsSuccess != check) {
                isExposeParamsSuccess = check
                onExposePage()
            }
        }
    }

    fun addParam(key: String, value: Any?): TrackNode {
        if (TextUtils.isEmpty(key)) return this
        // A null value is stored as an empty string, so the key still counts as present for the
        // required check.
        mPageParams[key] = value ?: ""
        tryParamsCheck()
        return this
    }

    fun putPageName(pageName: String?): TrackNode {
        pageName ?: return this
        mPageParams["page"] = pageName
        return this
    }

    fun putPreviousPage(pageName: String?): TrackNode {
        pageName ?: return this
        mPageParams["previous_page"] = pageName
        tryParamsCheck()
        return this
    }


    /**
     * Detaches from the container only if onCreate has run; no duration event is sent.
     */
    fun destory() {
        mContainer?.lifecycle?.removeObserver(this)
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        mContainer = owner
        resumeTime = System.currentTimeMillis()
        val isResume = checkNodeResume
        LogUtils.i(TAG, "onCreate - owner:$owner, isCheckResume:$isResume")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        onExposePage()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        onPageTime()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Drops this node from PageTrackHelper's registry by its key when the owner is destroyed.
        PageTrackHelper.removeTrackNode(trackKey)

    }

    fun viewDialog(params: HashMap<String, Any>? = null, normalParams: List<String>? = null) {
        track("viewDialog", params, normalParams)
    }

    fun clickDialog(params: HashMap<String, Any>? = null, normalParams: List<String>? = null) {
        track("clickDialog", params, normalParams)
    }

    fun clickWidget(params: HashMap<String, Any>? = null, normalParams: List<String>? = null) {
        track("clickWidget", params, normalParams)
    }

    fun pressWidget(params: HashMap<String, Any>? = null, normalParams: List<String>? = null) {
        track("pressWidget", params, normalParams)
    }

    /**
     * For nodes nested in a multi-layer page or fragment: re-exposes, but only if the container is
     * also resumed.
     */
    fun onNodeResume() {
        isNodeResume = true
        onExposePage()
    }

    fun isContainerResume(): Boolean {
        return Lifecycle.State.RESUMED == mContainer?.lifecycle?.currentState
    }

    /**
     * Marks the node unfocused and reports the time since the last exposure, even if the container
     * stays resumed.
     */
    fun onNodePause() {
        isNodeResume = false
        onPageTime()
    }


    fun onResetPreviousId() {
        // Goes through addParam so the reset value can also complete the required exposure params.
        addParam("previous_id", NodeConfig.KEY_PREVIOIS_ID_DEFAULT)
    }


    fun track(
        event: String,
        params: HashMap<String, Any>? = null,
        normalParams: List<String>? = null
    ) {
        val jsonObject = JSONObject()
        // Build order decides precedence: page first, then the listed page params, then call-site
        // params overwrite equal keys, e.g. page id 5 and params id 7 send 7; the callback sees
        // the final object.
        jsonObject.put("page", pageName)
        //带上page基础的params
        normalParams?.forEach {
            mPageParams[it]?.let { value ->
                jsonObject.put(it, value)
            }
        }
        params?.forEach { (key, value) ->
            value?.let {
                jsonObject.put(key, it)
            }
        }
        // The dynamic callback runs only when normalParams is given.
        normalParams?.let { dynamicParamsCallback?.invoke(it, jsonObject) }
        LocalTrack.track(event, jsonObject)
        LogUtils.i(TAG, "Track track:$jsonObject")
        LogUtils.i(TAG, "============")
    }


    var dynamicParamsCallback: ((List<String>, JSONObject) -> Unit)? = null
    fun setDynamicParams(callback: (List<String>, JSONObject) -> Unit) {
        dynamicParamsCallback = callback
    }


    override fun toString(): String {
        return "Page:$pageName, checkNodeResume:$checkNodeResume, params:$mPageParams"
    }


}
