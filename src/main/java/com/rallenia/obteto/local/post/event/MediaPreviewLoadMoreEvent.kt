/*
 * Carries a single loadMore flag that defaults to true.
 */
package com.rallenia.obteto.local.post.event

data class MediaPreviewLoadMoreEvent(var loadMore: Boolean = true)
