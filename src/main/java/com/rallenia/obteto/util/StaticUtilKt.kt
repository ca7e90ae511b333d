/*
 * Sends statistics events through StatisticUtils.onEventStatistic; each report function packs its
 * key-value pairs into a new JSONObject under its own fixed event name, and CARD_KEY and PAGE_KEY
 * are shared key constants.
 */
package com.rallenia.obteto.util

import com.rallenia.obteto.statistic.StatisticUtils
import org.json.JSONObject

const val CARD_KEY = "card"

const val PAGE_KEY = "page"

const val EVENT_R_VIEW = "rview"

const val EVENT_CLICK_WIDGET = "clickWidget"

const val EVENT_PRESS_WIDGET = "pressWidget"

/**
 * Pairs are put in order, so a repeated key keeps its last value, and a null value removes that
 * key, as JSONObject.put does.
 */
fun reportClickWidget(vararg params: Pair<String, Any?>) {
    StatisticUtils.onEventStatistic(EVENT_CLICK_WIDGET, JSONObject().apply {
        params.forEach {
            this.put(it.first, it.second)
        }
    })
}

fun reportPressWidget(vararg params: Pair<String, Any?>) {
    StatisticUtils.onEventStatistic(EVENT_PRESS_WIDGET, JSONObject().apply {
        params.forEach {
            this.put(it.first, it.second)
        }
    })
}

fun reportRView(vararg params: Pair<String, Any?>) {
    StatisticUtils.onEventStatistic(EVENT_R_VIEW, JSONObject().apply {
        params.forEach {
            this.put(it.first, it.second)
        }
    })
}
