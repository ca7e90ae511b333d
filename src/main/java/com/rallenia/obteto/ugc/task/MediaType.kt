/*
 * Tells whether a bean is an image-only upload or an image plus a video.
 */
package com.rallenia.obteto.ugc.task

enum class MediaType {
    IMAGE,
    VIDEO
}
