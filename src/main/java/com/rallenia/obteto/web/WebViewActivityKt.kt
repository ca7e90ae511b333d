/*
 * Adds a timestamp query before the "#/" hash route; only preload calls refresh the timestamp.
 */
@file:JvmName("WebViewActivityKt")

package com.rallenia.obteto.web

var rand = System.currentTimeMillis()
/**
 * rebuild url
 */
fun rebuild_url(url:String, preload: Boolean = false): String {
    if (preload) {
        rand = System.currentTimeMillis()
    }
    return url.replace("#/", "?noused_rand=$rand#/")
}
