/*
 * Serializable holder of two video path strings, dimensions, duration and an optional cover image.
 */
package com.ralvifen.common.event

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops the shrinker from stripping this class; isLive defaults to false.
 */
@Keep
data class PublishVideoData(val rawVideo: String, val containTextVideo: String, val videoWidth: Int, val videoHeight: Int, val duration: Long, val coverImage: String?, val photoIds: String? = null, val isLive: Boolean = false): Serializable
