/*
 * Holds a notice's text, display flag and time string decoded from JSON, and is parcelable; its
 * fields are mutable.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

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
