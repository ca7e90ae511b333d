package com.rallenia.obteto.local.contentStream.bean

import android.graphics.Bitmap

/**
 * Per-post state used to decide whether live or comment guides are shown.
 */
interface IStreamGuide {
    var hasLiveGuide: Boolean
    var hasCommentGuide: Boolean

    fun isLiked(): Boolean

    fun getPostUserId(): String

    fun getRelationType(): String

    fun getRelationIcon(): Bitmap?

    fun getRelationTips(): String

    fun getHasGuide(): Boolean
}
