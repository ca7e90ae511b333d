/*
 * Holds shared file-path values: a public DCIM root, file-name prefixes, a lazily built external
 * cache path and a per-read temporary JPEG path.
 */
package com.ralvifen.common

import android.os.Environment
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.utils.AppUtils

object Const {

    //根文件夹路径
    @JvmStatic
    val savePictureRootPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
    //生成的拍照图片前缀
    const val SAVE_PICTURE_PREFIX: String = "CB_CAMERA_"
    //截屏图片前缀
    const val SAVE_SCREENSHOT_PREFIX: String = "CB_SCREENSHOT_"

    val tempFilePath: String by lazy {
        "${BaseContext.getContext().externalCacheDir?.absolutePath}"
    }

    /**
     * Recomputed on every read from the current time in milliseconds, so each read normally yields
     * a new file name.
     */
    val tempPictureAndLivePath: String get() = "$tempFilePath/temp_${System.currentTimeMillis()}.jpg"

    /**
     * 最后生成的文件夹名称
     */
    @JvmStatic
    val saveDir: String get() = "/${AppUtils.getAppName(BaseContext.getContext())}"

}
