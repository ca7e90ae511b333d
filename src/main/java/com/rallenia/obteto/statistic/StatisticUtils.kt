/*
 * Static facade that forwards every event and profile call unchanged to one shared OnStatistics
 * implementation; @JvmStatic exposes both as plain static methods to Java.
 */
package com.rallenia.obteto.statistic

import com.rallenia.obteto.statistic.sensor.SensorStatistic
import org.json.JSONObject

object StatisticUtils {

    var logEnable: Boolean = false
    private const val LOG_TAG = "StatisticUtils"

    /**
     * Created on first use and then reused; by lazy makes that first creation thread-safe.
     */
    private val onStatistics: OnStatistics by lazy { SensorStatistic() }

    @JvmStatic
    fun onEventStatistic(name: String, json: JSONObject?) {
        if (logEnable) {
            "onEventStatistic: $name => $json"
        }
        onStatistics.onEvent(name, json)
    }

    @JvmStatic
    fun onProfileSetEvent(json: JSONObject) {
        if (logEnable) {
            "onProfileSetEvent: $json"
        }
        onStatistics.onProfileSetEvent(json)
    }
}
