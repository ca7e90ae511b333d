/*
 * Bundles a required list of selected picture strings with optional context such as ids, counts,
 * extras and selected videos.
 */
package com.rallenia.obteto.event

/**
 * Only selectedPictures is required; every other parameter defaults to 0 or null.
 */
data class SelectedPicturesEvent(
    val selectedPictures: ArrayList<String>,
    val sourceType: Int = 0,
    val messageId: String? = null,
    val requestId: String? = null,
    val cameraDirection: Int? = 0,
    val photoNum: Int? = 0,
    val extraMap: HashMap<String, Any?>? = null,
    val selectedVideos: java.util.ArrayList<String>? = null,
    val previousPage: String? = null
)
