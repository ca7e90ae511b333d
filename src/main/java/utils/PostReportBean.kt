/*
 * Gson payload for one post event; post_id and event_time are renamed, and channel defaults to
 * recommend.
 */
package utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostReportBean(
    @SerializedName("post_id")
    val postId: String = "",
    val channel: String = "recommend",
    val event: String = "",
    @SerializedName("event_time")
    val eventTime: Long = 0
)
