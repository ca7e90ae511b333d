/*
 * Shares a zip file through imManager, using the app instance as context and a provider authority
 * built from the package name plus ".fileprovider".
 */
package com.rallenia.obteto.local.chat.imhelpernew

import com.rallenia.obteto.local.MainApp

import java.io.File

internal class ShareLogFileTask(private val imManager: IMManagerNew, private val zipFile: File) {
    suspend fun run() {
        imManager.shareFile(
            MainApp.instance,
            zipFile,
            imManager.context.packageName + ".fileprovider"
        )
    }
}
