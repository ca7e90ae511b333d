/*
 * Resolves the absolute path of a named directory in the app's external files area.
 */
package com.ralvifen.zheli.uitls

import android.content.Context
import androidx.annotation.Keep

@Keep
class FileBasePathUtil {

    companion object {

        /**
         * 獲取app私有資料目錄
         */
        fun getExternalFilesPath(
            context: Context,
            name: String
        ): String? {
            // Yields null whenever getExternalFilesDir does, such as when shared storage is
            // unavailable.
            return context.getExternalFilesDir(name)?.absolutePath
        }
    }
}
