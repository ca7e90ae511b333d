package com.rallenia.obteto.gallery.picker.fragments.gallery

class GalleryConstants {
    companion object {
        /**
         * Shortest accepted video, in milliseconds.
         */
        const val MIN_VIDEO_DURATION = 1000 //单位 : ms
        /**
         * Largest accepted video, in megabytes.
         */
        const val MAX_VIDEO_SIZE = 200 //单位 : M
    }
}
