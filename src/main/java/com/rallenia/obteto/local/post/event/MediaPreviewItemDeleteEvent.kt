/*
 * Carries an optional image URL string, null by default.
 */
package com.rallenia.obteto.local.post.event

data class MediaPreviewItemDeleteEvent(val imageUrl: String? = null)
