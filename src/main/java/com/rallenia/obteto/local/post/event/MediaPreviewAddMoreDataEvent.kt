/*
 * Wraps a mutable list of ContentMediaBean items as one value.
 */
package com.rallenia.obteto.local.post.event

import com.rallenia.obteto.local.post.bean.ContentMediaBean

data class MediaPreviewAddMoreDataEvent(var list: MutableList<ContentMediaBean>)
