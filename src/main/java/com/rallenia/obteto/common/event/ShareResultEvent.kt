package com.rallenia.obteto.common.event

import org.json.JSONObject

/**
 * Wraps a JSONObject payload, a new empty one when none is passed.
 */
class ShareResultEvent(
    val param: JSONObject = JSONObject(),
)
