package com.rallenia.obteto.local.webview

import org.json.JSONArray
import org.json.JSONObject

/**
 * A bridge value crosses the binder between the web process and the main process as a string and
 * a type (IWebViewHandleAction.handleAction, IWebViewActionCallback, IWebViewEventListener);
 * these turn it into the pair and back. Type 9 is "no value": an empty string, read back as null.
 */
private const val TYPE_JSON_OBJECT = 0
private const val TYPE_JSON_ARRAY = 1
private const val TYPE_STRING = 2
private const val TYPE_INT = 3
private const val TYPE_LONG = 4
private const val TYPE_DOUBLE = 5
private const val TYPE_BOOLEAN = 6
private const val TYPE_NULL = 9

fun getTypeFromValue(value: Any?): Int = when (value) {
    is JSONObject -> TYPE_JSON_OBJECT
    is JSONArray -> TYPE_JSON_ARRAY
    is String -> TYPE_STRING
    is Int -> TYPE_INT
    is Long -> TYPE_LONG
    is Float, is Double -> TYPE_DOUBLE
    is Boolean -> TYPE_BOOLEAN
    null -> TYPE_NULL
    else -> if (value == JSONObject.NULL) TYPE_NULL else TYPE_STRING
}

fun getStringFromValue(value: Any?): String =
    if (getTypeFromValue(value) == TYPE_NULL) "" else value.toString()

fun getValueFromString(type: Int, value: String): Any? = when (type) {
    TYPE_JSON_OBJECT -> JSONObject(value)
    TYPE_JSON_ARRAY -> JSONArray(value)
    TYPE_STRING -> value
    TYPE_INT -> value.toInt()
    TYPE_LONG -> value.toLong()
    TYPE_DOUBLE -> value.toDouble()
    TYPE_BOOLEAN -> value.toBoolean()
    else -> null
}
