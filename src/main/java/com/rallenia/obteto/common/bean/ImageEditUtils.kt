/*
 * Wraps an image path as a PLogImage, passing that path twice.
 */
package com.rallenia.obteto.common.bean

import kotlin.jvm.JvmStatic

object ImageEditUtils {
    @JvmStatic
    fun createImageEditorInfo(path: String): PLogImage{
        return PLogImage(path,path)
    }
}
