package com.ralvifen.local.map.work

import org.json.JSONObject

/**
 * A singleton function object that accepts a JSONObject and discards it.
 */
object PostLocationSuccess : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
    }
}
