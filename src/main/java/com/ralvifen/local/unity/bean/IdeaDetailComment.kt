/*
 * Wraps a list of IdeaDetailCommentBean entries as one comments payload.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class IdeaDetailComment(val comments: List<IdeaDetailCommentBean>)
