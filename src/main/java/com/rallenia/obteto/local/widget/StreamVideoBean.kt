/*
 * Carries a video's url, videoUrl, width and height as read-only values.
 */
package com.rallenia.obteto.local.widget

class StreamVideoBean(
    val url: String,
    val videoUrl: String,
    val width: Int,
    val height: Int
)
