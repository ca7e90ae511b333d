/*
 * Holds one quick-emoji entry: a flag, an image URL, a resource int and text.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
class StateDetailInteractionQuickEmojiModel {
    var isLine: Boolean = false
    var imgUrl: String? = null
    var resources: Int = 0
    var text: String? = null
}
