package com.rallenia.obteto.yac.ftdevicefinger.core.storage

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Keeps the encrypted finger in a hidden file on shared external storage, which outlives the app;
 * needs the storage permission.
 */
open class FingerStorage : IFingerStorage {

    protected open fun file(context: Context): File =
        File(Environment.getExternalStorageDirectory(), ".ftfinger/device_finger")

    override fun readEncryptId(context: Context): String? = try {
        file(context).takeIf { it.exists() }?.readText()?.trim()?.ifEmpty { null }
    } catch (e: Exception) {
        null
    }

    override fun saveEncryptId(context: Context, encryptId: String) {
        try {
            val f = file(context)
            f.parentFile?.mkdirs()
            f.writeText(encryptId)
        } catch (e: Exception) {
            // no storage access
        }
    }
}
