/*
 * Reads a page request's JSON fields at construction; JSONObject.get throws for any missing key,
 * so all four must be present.
 */
package com.rallenia.obteto.xarc.xbrid

import org.json.JSONObject

class XPageRequest(val body: JSONObject) {
    val name: String = body.get("name") as String
    val params: Any? = body.get("params")
    val action: String? = body.get("action") as String
    val options: Any? = body.get("options")
}
