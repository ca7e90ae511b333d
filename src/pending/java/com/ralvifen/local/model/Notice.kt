/*
 * Holds a notice's text, display flag and time, read by Gson and passable as a Parcelable.
 */
package com.ralvifen.local.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * JSON keep these values.
 */
@Keep
@Parcelize
data class Notice(
    @SerializedName("content")
    var content: String = "",
    @SerializedName("notice_display")
    var noticeDisplay: Int = 0,
    @SerializedName("notice_time")
    var noticeTime: String = ""
) : Parcelable
