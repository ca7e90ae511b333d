/*
 * Names the two media kinds handled here: image and video.
 */
package com.rallenia.obteto.editor.image

enum class MEDIA_TYPE {
    IMAGE,
    VIDEO
}
