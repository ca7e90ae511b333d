/*
 * Adapter that sends events to AnsAgent's offline event call, with the JSON properties converted
 * into plain maps and lists.
 */
package com.rallenia.obteto.statistic.sensor

import com.ralvifen.framework.mobile.analysis.capture.agent.AnsAgent
import com.rallenia.obteto.statistic.OnStatistics
import org.json.JSONException
import org.json.JSONObject

class SensorStatistic : OnStatistics {

    override fun onEvent(name: String, json: JSONObject?) {
        try {
            // A null json stays null, and a JSONException is printed rather than rethrown.
            AnsAgent.onEventOffline(name, json?.let { with(JSONObjectUtil) { json.toMap() } })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onProfileSetEvent(json: JSONObject) {

    }
}
