/*
 * Pairs a source type with an activity id. @Keep protects the class from shrinking.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SceneData(
    @SerializedName("sourceType")
    val sourceType: Int,
    @SerializedName("activityId")
    val activityId: String
)
