/*
 * Carries one performance trace record; every string defaults to empty, metrics to null and the
 * single metric value to 0.
 */
package com.rallenia.obteto.yac.aninterface

data class PerformanceMonitorServiceBean(
    val traceId: String = "",
    val traceName: String = "",
    val bizType: String = "",
    val bizPage: String = "",
    val bizModule: String = "",
    val cusAttr: String = "",
    val cusValue: String = "",
    val metrics: Map<String, Long>? = null,
    val metricsKey: String = "",
    val metricsValue: Long = 0L,
)
