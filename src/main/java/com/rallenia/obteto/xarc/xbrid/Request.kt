/*
 * Wraps a call body; construction throws unless "name" holds a string and a "params" key exists.
 */
package com.rallenia.obteto.xarc.xbrid

import org.json.JSONObject

class Request(val body: JSONObject){
    val name: String = body[Key.NAME] as String
    val params: Any? = body["params"]
}
