/*
 * Builds a PLogImage from a path, using that path as both fileName and originPath.
 */
package com.ralvifen.common.bean

object ImageEditUtils {

    /**
     * 根据图片路径创建 PLogImage
     */
    @JvmStatic
    fun createImageEditorInfo(path: String): PLogImage {
       return PLogImage(fileName = path, originPath = path)
    }
}
