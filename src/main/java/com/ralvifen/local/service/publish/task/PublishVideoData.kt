/*
 * Describes one video in a publish: its local paths, duration, size and upload URLs.
 * StoryPublishTask fills in containTextVideoUrl after the upload; containTextVideoUrl and
 * coverImage have no defaults and must be passed.
 */
package com.ralvifen.local.service.publish.task

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PublishVideoData(
    var rawVideo: String = "",
    var containTextVideo: String = "",
    var duration: Long = 0L,
    var videoHeight: Int = 0,
    var videoWidth: Int = 0,
    var containTextVideoUrl: String?,
    var coverImage: String?,
    var coverImageUrl: String? = null,
    var coverImageOriginalUrl: String? = null,
    var photoIds: String? = null
) : Serializable
