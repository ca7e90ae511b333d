package com.rallenia.obteto.editor.image

import com.rallenia.obteto.statistic.StatisticUtils
import org.json.JSONObject

/**
 * Written from its callers (PublishPictureFragment): sends one event of a page through the app's statistics.
 */
object CommonPageLocalTrackUtils {
    fun sendPage(pageId: String, event: String, params: JSONObject?) {
        val json = params ?: JSONObject()
        json.put("page", pageId)
        StatisticUtils.onEventStatistic(event, json)
    }
}
