package com.rallenia.obteto.local.publish.model

/**
 * Kind of a media item picked for a post.
 */
enum class ImageType {
    NORMAL,
    GIF,
    VIDEO
}
