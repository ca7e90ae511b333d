/*
 * Reads, writes, checks and clears the system clipboard as plain text. The Context overloads look
 * up the ClipboardManager and forward to the manager overloads. A missing context or manager turns
 * each call into a no-op, a false result or an empty string. Exceptions thrown while reading or
 * clearing are swallowed.
 */
package com.rallenia.obteto.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build

object ClipboardHelper {

    // 最大剪切板大小（字节）
    private const val MAX_CLIP_SIZE = 1 * 1024 * 1024

    fun clearPrimaryClip(context: Context) {
        clearPrimaryClip(getClipboardManager(context))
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

    /**
     * 清空剪贴板
     * 1、android 9.0 及以上 手机调用系统的clearPrimaryClip
     * 2、android 9.0 以下 的手机使用 null 覆盖
     */
    fun clearPrimaryClip(clipboardManager: ClipboardManager?) {
        if (clipboardManager == null) {
            return
        }
        clipboardManager.hasPrimaryClip()
        // Below API 28 (P) the platform has no clearPrimaryClip, so the clip is overwritten
        // instead with a plain-text clip whose text is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                clipboardManager.clearPrimaryClip()
            } catch (e: Exception) {
            }
        } else {
            try {
                setPrimaryClip(clipboardManager, null)
            } catch (e: Exception) {
            }
        }
    }

    fun getPrimaryClip(clipboardManager: ClipboardManager?): String {
        if (clipboardManager == null) {
            return ""
        }
        if (!clipboardManager.hasPrimaryClip()) {
            return ""
        }
        return try {
            val clipData = clipboardManager.primaryClip
            // Only the first item's text is read; an item without text yields an empty string.
            clipData?.getItemAt(0)?.text?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun hasPrimaryClip(clipboardManager: ClipboardManager?): Boolean {
        return clipboardManager?.hasPrimaryClip() ?: false
    }

    fun setPrimaryClip(clipboardManager: ClipboardManager?, clipText: String?) {
        // Null text skips the size check and is written as-is, which the pre-P clear path depends
        // on. Oversized text is dropped without touching the current clip.
        if (clipText != null && clipText.toByteArray(Charsets.UTF_8).size > MAX_CLIP_SIZE) {
            return
        }
        clipboardManager?.setPrimaryClip(ClipData.newPlainText("Obteto", clipText))
    }

    fun getClipboardManager(context: Context?): ClipboardManager? {
        return context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    }
}
