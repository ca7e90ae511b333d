package com.rallenia.obteto.update

import android.app.Application
import com.liulishuo.filedownloader.FileDownloader

/**
 * Sets up FileDownloader for the text-update and animation downloads once the user has agreed to
 * the privacy policy.
 */
object FileDownloaderHelper {

    @JvmStatic
    fun init(application: Application) {
        FileDownloader.setupOnApplicationOnCreate(application).commit()
    }
}
