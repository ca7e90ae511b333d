package com.rallenia.obteto.common.utils

import android.content.Context
import android.graphics.Bitmap
import utils.BitmapUtils

/**
 * File helpers shared by the pages that save or share pictures.
 */
object FileUtil {

    /**
     * Saves [bitmap] as a PNG into the album (DCIM) and returns its path; null when there is no
     * context or bitmap, or the write fails. The bitmap is recycled afterwards.
     */
    @JvmStatic
    fun saveBitmap(context: Context?, bitmap: Bitmap?): String? {
        return BitmapUtils.saveBitmapWithName(context, bitmap, "")
    }
}
