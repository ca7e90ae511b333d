/*
 * Contract for sources that return their content as plain text or parse a given path as JSON.
 */
package com.rallenia.obteto.xarc.xbase.utils.fs

import org.json.JSONObject

interface IReader {
    fun asText(): String?
    fun asJson(path: String): JSONObject?
}
