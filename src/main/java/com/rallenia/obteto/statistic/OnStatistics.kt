/*
 * Contract for reporting named analytics events and profile properties as JSON.
 */
package com.rallenia.obteto.statistic

import org.json.JSONObject

interface OnStatistics {

    fun onEvent(name: String, json: JSONObject?)

    fun onProfileSetEvent(json: JSONObject)
}
