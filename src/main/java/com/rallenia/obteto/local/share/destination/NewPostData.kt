/*
 * Immutable holder for a new post: source page, type strings, title text, and its image and video
 * models.
 */
package com.rallenia.obteto.local.share.destination

import androidx.annotation.Keep

@Keep
data class NewPostData(
    val previousPage: String,
    val fromType: String,
    val componentType:String,
    val titleText:String,
    val imageModels: List<NewImagePostData>,
    val videoModels: List<NewVideoPostData>
)
