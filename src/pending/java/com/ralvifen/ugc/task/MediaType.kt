/*
 * Tells whether a media task uploads an image or a video.
 */
package com.ralvifen.ugc.task

enum class MediaType {
    IMAGE, VIDEO
}
