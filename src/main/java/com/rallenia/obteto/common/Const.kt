/*
 * Holds shared storage paths and file-name prefixes for saved camera pictures and screenshots.
 */
package com.rallenia.obteto.common

import android.os.Environment
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.utils.AppUtils

object Const {

    /**
     * Read once, when Const is first initialized.
     */
    @JvmStatic
    val savePictureRootPath: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath

    /**
     * Lazy, so BaseContext.context only has to be set before the first read; a null
     * externalCacheDir turns into the text null through toString.
     */
    val tempFilePath: String by lazy {
        BaseContext.context.externalCacheDir?.absolutePath.toString()
    }

    const val SAVE_PICTURE_PREFIX = "CB_CAMERA_"
    const val SAVE_SCREENSHOT_PREFIX = "CB_SCREENSHOT_"

    @JvmStatic
    fun getSaveDir(): String {
        // Read through getContext(): the raw field stays null until something sets it, and getAppName(null) threw
        return "/" + AppUtils.getAppName(BaseContext.getContext())
    }

    //获取临时图片和实况照片的路径
    fun getTempPictureAndLivePath(): String {
        // Names follow temp_<millis>.jpg, so two calls in the same millisecond get the same path.
        return tempFilePath + "/temp_" + System.currentTimeMillis() + ".jpg"
    }
}
