/*
 * Carries one forceRefresh flag, which is true when the caller omits it.
 */
package com.rallenia.obteto.event

data class ClosePicturePreview(
    val forceRefresh: Boolean = true
)
