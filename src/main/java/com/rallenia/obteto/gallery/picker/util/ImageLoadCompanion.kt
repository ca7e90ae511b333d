/*
 * Shared image-loading limits: maximum zoom factor, single-image size cap, and a 50 MB byte
 * threshold.
 */
package com.rallenia.obteto.gallery.picker.util

object ImageLoadCompanion {

    /**
     * 缩放最大值
     */
    const val MAX_SCALE = 8

    /**
     * 单张图片加载的最大值
     */
    const val MAX_SIZE = 4096

    /**
     * 设置默认图片加载的阈值 这里设置50MB
     */
    const val PIC_DEFAULT_SIZE_THRESHOLD = 52428800L
}
