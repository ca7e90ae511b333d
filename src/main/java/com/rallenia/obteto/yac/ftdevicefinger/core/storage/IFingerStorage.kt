package com.rallenia.obteto.yac.ftdevicefinger.core.storage

import android.content.Context

/**
 * Where the encrypted finger is kept outside the app's preferences.
 */
interface IFingerStorage {
    fun readEncryptId(context: Context): String?

    fun saveEncryptId(context: Context, encryptId: String)

    /** Writes [encryptId] again when the stored copy is missing or differs. */
    fun check(context: Context, encryptId: String) {
        if (readEncryptId(context) != encryptId) saveEncryptId(context, encryptId)
    }
}
