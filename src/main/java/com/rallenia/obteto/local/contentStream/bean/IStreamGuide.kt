/*
 * Contract a feed post exposes for guide prompts: like state, poster id and relation badge.
 */
package com.rallenia.obteto.local.contentStream.bean

import android.graphics.Bitmap

interface IStreamGuide {
    var hasLiveGuide: Boolean
    var hasCommentGuide: Boolean

    fun isLiked(): Boolean

    fun getPostUserId(): String

    val relationType: String

    val relationIcon: Bitmap?

    val relationTips: String

    val hasGuide: Boolean
}
