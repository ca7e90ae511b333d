/*
 * Converts a PerformanceMonitorServiceBean into a JSONObject with one key per field.
 * JSONObject.put with a null value removes the key, so null fields are left out.
 */
package com.rallenia.obteto.yac.aninterface

import org.json.JSONObject

fun PerformanceMonitorServiceBean.map(): JSONObject {
    return JSONObject().apply {
        put("traceId", traceId)
        put("traceName", traceName)
        put("bizType", bizType)
        put("bizPage", bizPage)
        put("bizModule", bizModule)
        put("cusAttr", cusAttr)
        put("cusValue", cusValue)
        // metrics is added as a nested JSONObject built from it, and left out entirely when null.
        metrics?.let { put("metrics", JSONObject(it)) }
        put("metricsKey", metricsKey)
        put("metricsValue", metricsValue)
    }
}
