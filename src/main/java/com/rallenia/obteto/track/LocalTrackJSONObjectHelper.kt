/*
 * Extension setters that write fixed key names into a JSONObject through put, which replaces any
 * earlier value under the same key.
 */
package com.rallenia.obteto.track

import org.json.JSONObject

fun JSONObject.addParams(key: String, value: Any?) {
    put(key, value)
}

fun JSONObject.setCType(cType: String) {
    put("ctype", cType)
}

fun JSONObject.setPage(page: String) {
    put("page", page)
}

fun JSONObject.setPreviousPage(previousPage: String) {
    put("previous_page", previousPage)
}

fun JSONObject.setActionId(action: String) {
    put("action_id", action)
}

fun JSONObject.setCard(card: String) {
    put("card", card)
}

fun JSONObject.setDuration(duration: Long) {
    put("duration_time", duration)
}

/**
 * A null map removes any existing risk_info, as JSONObject.put does with null.
 */
fun JSONObject.setRiskInfo(risk: HashMap<String, Any>?) {
    put("risk_info", risk)
}
