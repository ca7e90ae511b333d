/*
 * Topic id and title read from JSON, plus a mutable isSelect flag, parcelable so it can be passed
 * between Android components.
 */
package com.rallenia.obteto.local.buzz.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Topic(
    @SerializedName("topic_id")
    var topicId: String = "",
    @SerializedName("topic_title")
    var topicTitle: String = "",
    var isSelect: Boolean = false
): Parcelable
