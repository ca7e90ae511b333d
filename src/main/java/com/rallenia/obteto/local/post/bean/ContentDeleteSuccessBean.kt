/*
 * Wraps one contentId string. @Keep stops shrinking from renaming it.
 */
package com.rallenia.obteto.local.post.bean

import androidx.annotation.Keep

@Keep
data class ContentDeleteSuccessBean(
    var contentId: String
)
