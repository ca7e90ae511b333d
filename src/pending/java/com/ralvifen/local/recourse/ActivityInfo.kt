/*
 * Gson model pairing an integer activity type with a URL, defaulting to 0 and empty.
 */
package com.ralvifen.local.recourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ActivityInfo {

    @SerializedName("activity_type")
    var activityType: Int = 0

    @SerializedName("activity_url")
    var activityUrl: String = ""
}
