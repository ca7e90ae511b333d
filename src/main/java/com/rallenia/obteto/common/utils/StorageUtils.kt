package com.rallenia.obteto.common.utils

import android.content.Context
import java.io.File

/** Where the app keeps its log files: a folder per OEM id under the app's cache directory. */
object StorageUtils {
    @JvmStatic
    fun getCacheDirectory(context: Context, oemId: String?): String {
        val dir = File(context.externalCacheDir ?: context.cacheDir, "logs/${oemId.orEmpty()}")
        dir.mkdirs()
        return dir.absolutePath
    }
}
