/*
 * Holds an action name, its target class and optional JSON data.
 */
package com.rallenia.obteto.local.helper

import org.json.JSONObject

class IntentAction(val action: String, val target: Class<*>, val data: JSONObject? = null)
