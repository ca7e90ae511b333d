/*
 * Wraps a JSON body; construction fails unless the body holds a string "name" and an object
 * "params".
 */
package com.rallenia.obteto.xarc.xsky

import org.json.JSONObject

class SkyRequest(val body: JSONObject) {

    val name: String = body.get("name") as String
    val params: JSONObject = body.get("params") as JSONObject

}
