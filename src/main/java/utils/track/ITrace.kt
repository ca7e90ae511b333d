package utils.track

import com.google.firebase.perf.metrics.HttpMetric
import java.net.URL

/**
 * DES：可监控时长，网络，自定义指标
 * 自定义指标允许携带自定义属性
 */

interface ITrace {
    /**
     * 累加自定义指标
     * @param traceId,要累加的 traceId
     * @param metricName,要累加的 metric
     * @param value,要累加的值
     */
    fun addMetric(traceId: String, metricName: String, value: Long)

    /**
     * 自动追踪
     * @param traceName,trace名
     * @param bizType,业务类型, 如
     * IM会话
     * 页面
     * 浮层
     * @param bizPage,业务所在终端页面, 如被赞评论列表页
     * @param bizModule,页面所在的业务模块,如:
     *    投票热词模块-@我模块
     *    投票热词模块-浏览过的模块
     *   @param cusAttr 自定义属性key，model = huawei,phone = 12356
     *   @param cusValue 自定义属性value
     *   @param metrics 持续时间计数器，包含耗时或 等于0
     * @param block,追踪的操作
     */
    fun autoTrace(
        traceName: String,
        bizType: String,
        bizPage: String,
        bizModule: String,
        cusAttr: String = "",
        cusValue: String = "",
        metrics: Map<String, Long>? = null,
        block: (traceId: String) -> Unit,
    ) {
        // Exceptions from startTrace or stopTrace are logged; block runs exactly once, with an
        // empty traceId if no trace was started, and its own exceptions reach the caller.
        var traceId: String? = null
        try {
            // Passing "" as traceId leaves the choice of id to the implementation; the returned id
            // is what block and stopTrace receive.
            traceId = startTrace(
                "",
                traceName,
                bizType,
                bizPage,
                bizModule,
                cusAttr,
                cusValue,
                metrics
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        block(traceId ?: "")
        // Reached only if block returns normally, so a trace whose block throws is never
        // stopped.
        if (traceId != null) {
            try {
                stopTrace(traceId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 用户自定义追踪
     *
     * @param traceName,trace名
     * @param bizType,业务类型, 如
     *  IM会话
     *  页面
     *  浮层
     * @param bizPage,业务所在终端页面, 如被赞评论列表页
     * @param bizModule,页面所在的业务模块,如:
     *    投票热词模块-@我模块
     *    投票热词模块-浏览过的模块
     * @param metrics 持续时间计数器，包含耗时或 等于0
     */
    fun sendTrace(
        traceName: String,
        bizType: String,
        bizPage: String,
        bizModule: String,
        cusAttr: String,
        cusValue: String,
        metrics: Map<String, Long>? = null,
    )

    /**
     * 用户自定义追踪，开始一个trace
     *
     * @param traceName,trace名
     * @param bizType,业务类型, 如
     *  IM会话
     *  页面
     *  浮层
     * @param bizPage,业务所在终端页面, 如被赞评论列表页
     * @param bizModule,页面所在的业务模块,如:
     *    投票热词模块-@我模块
     *    投票热词模块-浏览过的模块
     * @param metrics 持续时间计数器，包含耗时或 等于0
     */
    fun startTrace(
        traceId: String = "",
        traceName: String,
        bizType: String,
        bizPage: String,
        bizModule: String,
        cusAttr: String,
        cusValue: String,
        metrics: Map<String, Long>? = null,
    ): String

    /**
     * http追踪
     *
     * @param url,URL
     * @param method,请求类型 get post
     */
    fun httpTrace(
        url: URL,
        method: String,
        traceBlock: (HttpMetric) -> Unit)

    /**
     * 停止trace
     *
     * @param traceId traceId
     */
    fun stopTrace(traceId: String, metrics: Map<String, Long>? = null)
}
