/*
 * Exposes performance tracing as a routed service. onAction reads trace fields from a JSONObject,
 * runs the matching start, stop, send or add-metric call on pmTrace, and reports through the
 * ResultResolver. startTrace and stopTrace offer the same two calls directly, with debug logging.
 * The companion holds the single lazily made instance and postAction, which ships a
 * PerformanceMonitorServiceBean as a ZapTicket to the service named PerformanceMonitorService and
 * relays the answer to an optional resolver.
 */
package utils.track

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.utils.JSONObjectUtil
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.IPerformanceMonitorService
import com.rallenia.obteto.yac.aninterface.PerformanceMonitorServiceBean
import com.rallenia.obteto.yac.aninterface.map
import org.json.JSONObject
import zap.ZapTicket

/**
 * description ： PerformanceMonitorServices
 */
class PerformanceMonitorServices private constructor() : IPerformanceMonitorService() {

    //START_TRACE
    fun startTrace(
        traceId: String,
        traceName: String,
        bizType: String,
        bizPage: String,
        bizModule: String,
        cusAttr: String,
        cusValue: String,
        metrics: Map<String, Long>?,
    ): String {
        LogUtils.d(
            "PerformanceMonitorServices",
            "PerformanceMonitorServices ===> startTrace() called with: traceId = $traceId, traceName = $traceName, bizType = $bizType, bizPage = $bizPage, bizModule = $bizModule, cusAttr = $cusAttr, cusValue = $cusValue, metrics = $metrics"
        )
        // Unlike onAction, this direct path has no catch, so exceptions from pmTrace reach the
        // caller.
        return pmTrace.startTrace(traceId, traceName, bizType, bizPage, bizModule, cusAttr, cusValue, metrics)
    }

    // STOP_TRACE
    fun stopTrace(traceId: String, metrics: Map<String, Long>?) {
        LogUtils.d("PerformanceMonitorServices", "PerformanceMonitorServices ===> stopTrace() called with: traceId = $traceId, metrics = $metrics")
        pmTrace.stopTrace(traceId, metrics)
    }


    override fun onInit() {
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver,
    ) {
        LogUtils.d(
            "PerformanceMonitorServices",
            """
                PerformanceMonitorServices ===> onAction() called with: 
                path = $path, 
                action = $action, 
                params = $params, 
                options = $options, 
            """.trimIndent()
        )

        try {
            // This cast throws when params is not a JSONObject, and the catch below turns that
            // into a fail result; after it, params is smart-cast for the opt reads.
            params as JSONObject
            // Every field is read for every action, so absent keys give opt defaults rather than
            // errors, and each branch uses only the fields it needs; for example, metricsValue is
            // 0 when absent.
            val traceId = params.optString("traceId")
            val traceName = params.optString("traceName")
            val bizType = params.optString("bizType")
            val bizPage = params.optString("bizPage")
            val bizModule = params.optString("bizModule")
            val cusAttr = params.optString("cusAttr")
            val cusValue = params.optString("cusValue")
            // metrics stays null when params has no JSON object under the metrics key.
            val metrics = params.optJSONObject("metrics")?.let { with(JSONObjectUtil) { it.toMap() } } as? Map<String, Long>
            val metricsKey = params.optString("metricsKey")
            val metricsValue = params.optLong("metricsValue")
            // Actions are matched against the companion constants; any other action fails with
            // code -1.
            when (action) {
                START_TRACE -> {
                    val traceId2 = pmTrace.startTrace(traceId, traceName, bizType, bizPage, bizModule, cusAttr, cusValue, metrics)
                    // The id from pmTrace is returned wrapped as a traceId field, which callers
                    // pass back as traceId for stopTrace or addMetrics.
                    resolver.success(JSONObject().put("traceId", traceId2))
                }

                STOP_TRACE -> {
                    pmTrace.stopTrace(traceId, metrics)
                    resolver.success("stopTrace success")
                }

                SEND_TRACE -> {
                    pmTrace.sendTrace(traceName, bizType, bizPage, bizModule, cusAttr, cusValue, metrics)
                    resolver.success("sendTrace success")
                }

                ADD_METRICS -> {
                    pmTrace.addMetric(traceId, metricsKey, metricsValue)
                    resolver.success("addMetrics success")
                }

                else -> {
                    resolver.fail(-1, "action not found", "")
                }
            }
        } catch (e: Exception) {
            // Any exception from the cast, the parsing or pmTrace is reported as code -1 with the
            // exception's message.
            resolver.fail(-1, e.message, "")
        }
    }

    override fun onExit() {
    }


    companion object {
        /**
         * TAG is only used for the result log in postAction.
         */
        private const val TAG = "XEventService"

        const val START_TRACE = "startTrace"
        const val STOP_TRACE = "stopTrace"
        const val SEND_TRACE = "sendTrace"
        const val ADD_METRICS = "addMetrics"

        /**
         * The lazy delegate creates one shared instance on first access, and the private
         * constructor stops other code from making more.
         */
        val instance: PerformanceMonitorServices by lazy {
            PerformanceMonitorServices()
        }

        /**
         * A lost ticket forwards its code, message and tips to fail, and a result forwards
         * result.result to success; with a null resolver both outcomes are only logged or dropped.
         */
        fun postAction(`action`: String, bean: PerformanceMonitorServiceBean, resolver: ResultResolver?) {
            ZapTicket("PerformanceMonitorService")
                .withAction(action)
                .withServiceParams(bean.map())
                .onLost { result ->
                    resolver?.fail(result.code, result.mesg, result.tips)
                }
                .onResult { result ->
                    LogUtils.d(TAG, "onResult: $result")
                    resolver?.success(result.result)
                }
                .ship()
        }
    }
}
