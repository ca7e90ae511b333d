package com.rallenia.obteto.yac.ftdevicefinger.core.storage

import android.content.Context
import java.io.File

/**
 * From Android 10 without legacy storage access: the same file in the app's own external files
 * folder, which needs no permission.
 */
class AndroidQFingerStorage : FingerStorage() {

    override fun file(context: Context): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, ".ftfinger/device_finger")
}
