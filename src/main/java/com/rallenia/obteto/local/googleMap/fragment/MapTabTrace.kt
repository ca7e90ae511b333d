/*
 * Measures how long the map tab takes to open and reports it to PerformanceMonitorServices as one
 * trace. onCreate starts the trace, onMapCreated and onMapLoaded add map timings, and
 * onRequestMidData adds the data request time. Whichever of the last two comes second stops the
 * trace and calls release. All events share traceId, which is fixed at construction, so later
 * changes to tag do not alter it.
 */
package com.rallenia.obteto.local.googleMap.fragment

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.yac.aninterface.PerformanceMonitorServiceBean
import utils.track.PerformanceMonitorServices

class MapTabTrace(val release: () -> Unit = {}) {

    var tag = "PageMapTab"
    var traceId: String = "${tag}_${System.nanoTime()}"
    var createTime = 0L
    var mapCreatedTime = 0L
    var mapLoadedTime = 0L
    var requestMidStartTime = 0L
    var requestMidTime = 0L

    // 内部执行
    private fun onStopTrace() {
        // Both end events must have happened, in either order, before the trace is stopped.
        if (mapLoadedTime > 0L && requestMidTime > 0L) {
            LogUtils.i(tag, "onStopTrace")
            PerformanceMonitorServices.postAction("stopTrace", PerformanceMonitorServiceBean(traceId), null)
            release()
        }
    }

    /*外部调用*************************************************************************/

    fun onCreate() {
        // A zero timestamp means not yet recorded, so repeat calls keep the first time and start
        // only one trace.
        if (createTime > 0L) return
        createTime = System.currentTimeMillis()
        LogUtils.i(tag, "onCreate")
        PerformanceMonitorServices.postAction(
            "startTrace",
            PerformanceMonitorServiceBean(
                traceId,
                "openPage",
                bizType = "map",
                bizPage = "home",
                bizModule = "open"
            ),
            null
        )
    }

    fun onMapCreated() {
        if (mapCreatedTime > 0L) return
        mapCreatedTime = System.currentTimeMillis()
        // If creation was at 1000 and the map was created at 1250, the mapCreated metric is 250
        // ms.
        LogUtils.i(tag, "onMapCreated, ${mapCreatedTime - createTime}")
        PerformanceMonitorServices.postAction("addMetrics", PerformanceMonitorServiceBean(traceId, metricsKey = "mapCreated", metricsValue = mapCreatedTime - createTime), null)
    }

    fun onMapLoaded() {
        mapLoadedTime = System.currentTimeMillis()
        LogUtils.i(tag, "onMapLoaded, ${mapLoadedTime - mapCreatedTime}")
        PerformanceMonitorServices.postAction("addMetrics", PerformanceMonitorServiceBean(traceId, metricsKey = "mapLoaded", metricsValue = mapLoadedTime - mapCreatedTime), null)
        onStopTrace()
    }

    fun onRequestMidData() {
        if (requestMidTime > 0L) return
        requestMidTime = System.currentTimeMillis()
        LogUtils.i(tag, "onRequestMidData, ${requestMidTime - requestMidStartTime}")
        // Measured from requestMidStartTime, which must be set before this call for the difference
        // to be a duration.
        PerformanceMonitorServices.postAction("addMetrics", PerformanceMonitorServiceBean(traceId, metricsKey = "requestMidData", metricsValue = requestMidTime - requestMidStartTime), null)
        onStopTrace()
    }
}
