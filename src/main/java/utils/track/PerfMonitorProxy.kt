/*
 * Wraps the ITrace built by PerformanceMonitoringFactory, which is created lazily on first use,
 * and forwards each call after light normalising. sendTrace and startTrace first require that
 * traceName, bizType, bizPage and bizModule are not blank, and then trim the name and id.
 * addMetric and stopTrace only trim their ids and names. autoTrace uses the interface default,
 * which routes through this class's startTrace and stopTrace.
 */
package utils.track

import com.google.firebase.perf.metrics.HttpMetric
import java.net.URL

class PerfMonitorProxy : ITrace {
    private val trace: ITrace by lazy { PerformanceMonitoringFactory().create() }


    private fun checkTrace(
        traceName: String,
        bizType: String,
        bizPage: String,
        bizModule: String,
        cusAttr: String,
        cusValue: String,
    ) {
        // check throws IllegalStateException with this message; cusAttr and cusValue are passed in
        // but not checked.
        check(traceName.isNotBlank()) { "traceName cannot be blank" }
        check(bizType.isNotBlank()) { "bizType cannot be blank" }
        check(bizPage.isNotBlank()) { "bizPage cannot be blank" }
        check(bizModule.isNotBlank()) { "bizModule cannot be blank" }
    }

    override fun addMetric(
        traceId: String,
        metricName: String,
        value: Long,
    ) {
        trace.addMetric(traceId.trim(), metricName.trim(), value)
    }

    override fun autoTrace(
        traceName: String,
        bizType: String,
        bizPage: String,
        bizModule: String,
        cusAttr: String,
        cusValue: String,
        metrics: Map<String, Long>?,
        block: (traceId: String) -> Unit,
    ) {
        // Going through super keeps the blank checks and the synchronized startTrace on this path;
        // a failed check is caught by the default, which still runs block with an empty traceId.
        super.autoTrace(traceName, bizType, bizPage, bizModule, cusAttr, cusValue, metrics, block)
    }

    override fun httpTrace(
        url: URL,
        method: String,
        traceBlock: (HttpMetric) -> Unit,
    ) {
        trace.httpTrace(url, method, traceBlock)
    }

    override fun sendTrace(
        traceName: String,
        bizType: String,
        bizPage: String,
        bizModule: String,
        cusAttr: String,
        cusValue: String,
        metrics: Map<String, Long>?,
    ) {
        checkTrace(traceName, bizType, bizPage, bizModule, cusAttr, cusValue)
        trace.sendTrace(
            traceName.trim(), bizType, bizPage, bizModule, cusAttr, cusValue, metrics
        )
    }


    /**
     * Synchronized on this proxy, so concurrent starts through one instance run one at a time;
     * stopTrace has no such lock.
     */
    @Synchronized
    override fun startTrace(
        traceId: String,
        traceName: String,
        bizType: String,
        bizPage: String,
        bizModule: String,
        cusAttr: String,
        cusValue: String, metrics: Map<String, Long>?,
    ): String {
        checkTrace(traceName, bizType, bizPage, bizModule, cusAttr, cusValue)
        return trace.startTrace(
            traceId.trim(), traceName.trim(), bizType, bizPage, bizModule, cusAttr, cusValue, metrics
        )
    }

    override fun stopTrace(traceId: String, metrics: Map<String, Long>?) {
        trace.stopTrace(traceId.trim(), metrics)
    }
}
