/*
 * A handler implements this single entry point to process a deep link's JSON parameters.
 */
package com.rallenia.obteto.push.outlink.handle

import org.json.JSONObject

interface IHandle {
    fun handle(params: JSONObject)
}
