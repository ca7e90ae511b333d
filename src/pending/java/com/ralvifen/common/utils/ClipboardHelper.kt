/*
 * Reads, writes, checks and clears the primary clip. Each Context overload only looks up the
 * clipboard service and hands it to the matching ClipboardManager overload. Those overloads treat
 * a null manager as nothing to do: reads give "" or false and writes do nothing.
 */
package com.ralvifen.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build

object ClipboardHelper {
    fun clearPrimaryClip(context: Context) {
        clearPrimaryClip(getClipboardManager(context))
    }

    fun getClipboardManager(context: Context?): ClipboardManager? {
        return context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    }

    fun getPrimaryClip(context: Context?): String {
        return getPrimaryClip(getClipboardManager(context))
    }

    fun hasPrimaryClip(context: Context): Boolean {
        return hasPrimaryClip(getClipboardManager(context))
    }

    fun setPrimaryClip(context: Context?, clipText: String?) {
        setPrimaryClip(getClipboardManager(context), clipText)
    }

    fun clearPrimaryClip(clipboardManager: ClipboardManager?) {
        if (clipboardManager == null) {
            return
        }
        clipboardManager.hasPrimaryClip()
        try {
            // clearPrimaryClip exists from API 28; older versions overwrite the clip with a
            // plain-text clip holding null text instead.
            if (Build.VERSION.SDK_INT >= 28) {
                clipboardManager.clearPrimaryClip()
            } else {
                setPrimaryClip(clipboardManager, null)
            }
        } catch (ignored: Exception) {
        }
    }

    fun getPrimaryClip(clipboardManager: ClipboardManager?): String {
        var result = ""
        if (clipboardManager == null) {
            return result
        }
        if (!clipboardManager.hasPrimaryClip()) {
            return result
        }
        try {
            // Only the first item is read, and its text goes through toString, so an item without
            // text yields "null" rather than "".
            val itemAt = clipboardManager.primaryClip?.getItemAt(0)
            result = itemAt?.text.toString()
        } catch (ignored: Exception) {
        }
        return result
    }

    fun hasPrimaryClip(clipboardManager: ClipboardManager?): Boolean {
        return clipboardManager?.hasPrimaryClip() ?: false
    }

    fun setPrimaryClip(clipboardManager: ClipboardManager?, clipText: String?) {
        // The label is fixed, and null text is passed straight into the plain-text clip.
        val clip = ClipData.newPlainText("Truely", clipText)
        clipboardManager?.setPrimaryClip(clip)
    }
}
