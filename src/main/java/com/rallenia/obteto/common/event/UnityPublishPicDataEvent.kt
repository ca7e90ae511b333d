/*
 * Data class grouping a publish flag, title, optional publish data and a ratio value.
 */
package com.rallenia.obteto.common.event

import androidx.annotation.Keep

@Keep
data class UnityPublishPicDataEvent(
    val isFromUnityPublish: Boolean,
    val titelText: String?,
    val publishData: PublishData?,
    val ratio: Float
)
