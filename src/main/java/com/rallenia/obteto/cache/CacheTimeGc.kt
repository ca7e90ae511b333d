/*
 * Deletes cache files that have gone unused for longer than per-category limits: 7 days for
 * content media and text, and 30 days for IM media and text. run fetches four directory lists from
 * the provider and passes each list with its limit to deleteOlderThan. deleteOlderThan walks each
 * directory, skips files the optional allowlist marks important, and deletes files whose last
 * access time, or last-modified time as a fallback, is past the limit. Errors on a file or a
 * directory are logged without stopping the walk.
 */
package com.rallenia.obteto.cache

import android.content.Context
import com.rallenia.obteto.common.utils.LogUtils
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes
import java.util.concurrent.TimeUnit

class CacheTimeGc(
    private val directoriesProvider: CacheDirectoriesProvider,
    private val allowlistProvider: AllowlistProvider? = null
) {
    private val TAG = "CacheTimeGc"
    private val contentMediaTtlMs = TimeUnit.DAYS.toMillis(7)
    private val contentTextTtlMs = TimeUnit.DAYS.toMillis(7)
    private val imMediaTtlMs = TimeUnit.DAYS.toMillis(30)
    private val imTextTtlMs = TimeUnit.DAYS.toMillis(30)

    private fun deleteOlderThan(dirs: List<File>, ttlMs: Long, nowMs: Long): Long {
        var count = 0L
        // Paths that are missing or are not directories are skipped silently.
        dirs.filter { it.exists() && it.isDirectory }.forEach { d ->
            try {
                // Files nested more than five levels below d are never examined.
                d.walkTopDown().maxDepth(5).forEach { f ->
                    try {
                        if (!(f.exists() && f.isFile)) return@forEach
                        // With no allowlist provider, no file is protected.
                        val important = allowlistProvider?.isImportant(f) ?: false
                        if (important) return@forEach

                        // Prefer last access time when available, fall back to last modified
                        var access = 0L
                        try {
                            if (f.exists()) {
                                val attrs = Files.readAttributes(
                                    Paths.get(f.absolutePath),
                                    BasicFileAttributes::class.java
                                )
                                access = attrs.lastAccessTime().toMillis()
                            }
                        } catch (_: Throwable) {}
                        // A zero access time means the attributes could not be read; if
                        // lastModified is also zero, the file is left alone because its age cannot
                        // be judged.
                        if (access <= 0L) {
                            access = if (f.exists()) f.lastModified() else 0L
                        }
                        if (access <= 0L) return@forEach

                        val age = nowMs - access
                        // With the 7-day limit, a file last used 8 days before nowMs is deleted,
                        // and one used exactly 7 days before is kept because the check is strict.
                        if (age > ttlMs) {
                            if (!f.exists()) return@forEach
                            val ok = try {
                                f.delete()
                            } catch (_: Throwable) {
                                false
                            }
                            // Only successful deletions are counted, and directories themselves
                            // are never removed.
                            if (ok) count++
                        }
                    } catch (e: Throwable) {
                        LogUtils.e(TAG, "deleteOlderThan process file error: ${e.message}")
                    }
                }
            } catch (e: Throwable) {
                LogUtils.e(TAG, "deleteOlderThan list error: ${e.message}")
            }
        }
        return count
    }

    /**
     * nowMs defaults to the current time but can be passed in to fix the reference point; the four
     * categories run in sequence on the calling thread.
     */
    fun run(context: Context, nowMs: Long = System.currentTimeMillis()) {
        val cm = directoriesProvider.getContentMediaDirs(context)
        val ct = directoriesProvider.getContentTextDirs(context)
        val im = directoriesProvider.getImMediaDirs(context)
        val it = directoriesProvider.getImTextDirs(context)
        val del1 = deleteOlderThan(cm, contentMediaTtlMs, nowMs)
        val del2 = deleteOlderThan(ct, contentTextTtlMs, nowMs)
        val del3 = deleteOlderThan(im, imMediaTtlMs, nowMs)
        val del4 = deleteOlderThan(it, imTextTtlMs, nowMs)
        LogUtils.i(TAG, "run gc deletedCount=${del1 + del2 + del3 + del4}")
    }
}
