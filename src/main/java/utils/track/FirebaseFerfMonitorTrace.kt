/*
 * Records Firebase Performance traces and HTTP metrics for the ITrace contract. Long-running
 * traces stay in traceRecordMap under an id from startTrace until stopTrace, and addMetric can
 * update them in between. sendTrace creates, fills and stops a trace in a single call. Each named
 * trace gets biz_type, biz_page, biz_module and biz_region attributes plus an optional custom one,
 * and metrics are always added by incrementing.
 */
package utils.track

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.logging.AndroidLogger
import com.google.firebase.perf.metrics.HttpMetric
import com.google.firebase.perf.metrics.Trace
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import java.net.URL
import utils.UserInfoServiceManager

class FirebaseFerfMonitorTrace : ITrace {
    /**
     * Open traces keyed by the id startTrace returns; stopTrace removes entries.
     */
    private val traceRecordMap = mutableMapOf<String, Trace>()

    /**
     * Creating an instance enables performance collection and turns off the SDK's logcat output.
     */
    init {
        FirebasePerformance
            .getInstance()
            .setPerformanceCollectionEnabled(true)
        AndroidLogger.getInstance().setLogcatEnabled(false)
    }

    /**
     * A counter behind generated ids: the first empty traceId becomes obteto_perf_auto_trace_1,
     * the next obteto_perf_auto_trace_2.
     */
    private var mTraceId = 0L
    override fun startTrace(
        traceId: String,
        traceName: String,
        bizType: String,
        bizPage: String,
        bizModule: String,
        cusAttr: String,
        cusValue: String,
        metrics: Map<String, Long>?
    ): String {
        var tmp = traceId
        if (tmp.isEmpty()) {
            mTraceId++
            tmp = "obteto_perf_auto_trace_${mTraceId}"
        }
        val trace =
            Firebase.performance.newTrace(traceName);
        // A repeated id replaces the earlier map entry.
        traceRecordMap[tmp] = trace
        // Attributes and starting metrics are applied before start, so they are on the trace from
        // its beginning.
        val attributes =
            assembleAttribute(bizType, bizPage, bizModule, cusAttr, cusValue)
        //add attribute
        addAttributes(trace, attributes)
        //add metric
        addMetrics(trace, metrics ?: emptyMap())
        trace.start();
        return tmp
    }

    override fun stopTrace(traceId: String, metrics: Map<String, Long>?) {
        // An unknown id stops nothing. Metrics given here are added to those given at start:
        // {"count": 2} at start and {"count": 3} here give 5.
        traceRecordMap[traceId]?.apply {
            //add metric
            addMetrics(this, metrics ?: emptyMap())
            stop()
        }
        traceRecordMap.remove(traceId)
    }

    override fun autoTrace(
        traceName: String,
        bizType: String,
        bizPage: String,
        bizModule: String,
        cusAttr: String,
        cusValue: String,
        metrics: Map<String, Long>?,
        block: (String) -> Unit
    ) = super.autoTrace(traceName, bizType, bizPage, bizModule, cusAttr, cusValue, metrics, block)

    override fun addMetric(traceId: String, metricName: String, value: Long) {
        // Ignored for ids that were never started or are already stopped.
        traceRecordMap[traceId]?.apply {
            incrementMetric(metricName, value)
        }
    }

    /**
     * Http请求的trace
     * [traceBlock] 后续请求过程，上一步生成的Metric对象进行传递
     */
    override fun httpTrace(url: URL, method: String, traceBlock: (HttpMetric) -> Unit) {
        val metric =
            Firebase.performance.newHttpMetric(url, method)
        metric.start()
        // The finally block stops the metric even if traceBlock throws, and the exception still
        // propagates.
        try {
            traceBlock(metric)
        } finally {
            metric.stop()
        }
    }

    override fun sendTrace(
        traceName: String,
        bizType: String,
        bizPage: String,
        bizModule: String,
        cusAttr: String,
        cusValue: String,
        metrics: Map<String, Long>?
    ) {
        // This trace is never stored, so it cannot be reached by id after this call.
        val trace =
            Firebase.performance.newTrace(traceName);
        trace.start()
        val attributes =
            assembleAttribute(bizType, bizPage, bizModule, cusAttr, cusValue)
        //add attribute
        addAttributes(trace, attributes)
        //add metric
        addMetrics(trace, metrics ?: emptyMap())
        trace.stop();
    }

    private fun assembleAttribute(
        bizType: String,
        bizPage: String,
        bizModule: String,
        cusAttr: String,
        cusValue: String?): Map<String, String> {
        // Same nesting as the analytics bundle: biz_page and biz_module repeat their parents as
        // prefixes joined by underscores.
        val attributes = mutableMapOf(
            "biz_type" to bizType,
            "biz_page" to bizType + "_" + bizPage, //biz_type + biz_page
            "biz_module" to bizType + "_" + bizPage + "_" + bizModule, //biz_type + biz_page + biz_module
            "biz_region" to UserInfoServiceManager.region,
        )
        // A custom attribute is added only when cusAttr passes isNotNullOrEmpty. A null value
        // becomes "", and a cusAttr equal to a biz_* key overwrites that entry.
        if (cusAttr.isNotNullOrEmpty()) {
            attributes[cusAttr] = cusValue ?: ""
        }
        return attributes.toMap()
    }

    private fun addAttributes(trace: Trace, attributes: Map<String, String>) {
        attributes.forEach { (key, value) ->
            trace.putAttribute(key, value)
        }
    }

    private fun addMetrics(trace: Trace, metrics: Map<String, Long>) {
        // incrementMetric adds to any existing value, so a name repeated across calls is summed.
        metrics.forEach { (key, value) ->
            trace.incrementMetric(key, value)
        }
    }
}
