/*
 * Measures, trims or wipes the registered cache directories. Each public method takes the content
 * media, content text, IM media and IM text directories from the provider; U3d directories are
 * never queried. Missing or non-directory entries are skipped, and each remaining directory is
 * walked to MAX_SCAN_DEPTH to collect regular files. trimToSize deletes the least recently
 * accessed files until the total fits, and deleteAllRegistered removes every file it finds.
 */
package com.rallenia.obteto.cache

import android.content.Context
import com.rallenia.obteto.common.utils.LogUtils
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes
import java.util.PriorityQueue

class CacheLruController(
    private val directoriesProvider: CacheDirectoriesProvider
) {
    /**
     * Returns the bytes of files that were actually deleted; a file whose delete fails is not
     * counted, and the directories themselves are left in place.
     */
    fun deleteAllRegistered(context: Context): Long {
        val dirs = mutableListOf<File>()
        dirs.addAll(directoriesProvider.getContentMediaDirs(context))
        dirs.addAll(directoriesProvider.getContentTextDirs(context))
        dirs.addAll(directoriesProvider.getImMediaDirs(context))
        dirs.addAll(directoriesProvider.getImTextDirs(context))
        val deleted = deleteAllFiles(dirs)
        LogUtils.i(TAG, "deleteAllRegistered deletedBytes=$deleted")
        return deleted
    }

    fun getTotalCacheBytes(context: Context): Long {
        var total = 0L
        fun sumDirs(dirs: List<File>): Long =
            dirs.filter { it.exists() && it.isDirectory }
                .sumOf { dir ->
                    runCatching {
                        // If the walk fails, this directory's partial sum is discarded and it
                        // contributes 0 instead of aborting the total.
                        dir.walkTopDown().maxDepth(MAX_SCAN_DEPTH).filter { it.isFile }.sumOf { it.length() }
                    }.getOrDefault(0L)
                }
        total += sumDirs(directoriesProvider.getContentMediaDirs(context))
        total += sumDirs(directoriesProvider.getContentTextDirs(context))
        total += sumDirs(directoriesProvider.getImMediaDirs(context))
        total += sumDirs(directoriesProvider.getImTextDirs(context))
        LogUtils.i(TAG, "getTotalCacheBytes total=$total")
        return total
    }

    /**
     * Does nothing when the total already fits. For example, files of 100, 150 and 200 MB, oldest
     * first, with a 300 MB limit: 450 > 300, so the 100 MB file is deleted (350 left), then the
     * 150 MB file (200 left).
     */
    fun trimToSize(context: Context, maxBytes: Long) {
        val dirs = mutableListOf<File>()
        dirs.addAll(directoriesProvider.getContentMediaDirs(context))
        dirs.addAll(directoriesProvider.getContentTextDirs(context))
        dirs.addAll(directoriesProvider.getImMediaDirs(context))
        dirs.addAll(directoriesProvider.getImTextDirs(context))

        val files = ArrayList<File>()
        dirs.filter { it.exists() && it.isDirectory }.forEach { dir ->
            runCatching {
                dir.walkTopDown().maxDepth(MAX_SCAN_DEPTH).forEach { f ->
                    if (f.isFile) files += f
                }
            }.onFailure { LogUtils.e(TAG, "trimToSize list error: ${it.message}") }
        }

        // 按真实最近访问时间（atime）优先保留最近使用的文件，删除时间更早的。
        // 通过 Files.readAttributes(Paths.get(file.absolutePath), BasicFileAttributes::class.java) 读取 lastAccessTime，使用最小堆。
        fun readLastAccessMillisSafe(f: File): Long {
            // A file that has disappeared gets the current time, so it sorts as newest and is
            // polled last.
            if (!f.exists()) return System.currentTimeMillis()
            val fromAtime = runCatching {
                if (!f.canRead()) return@runCatching 0L
                val attrs = Files.readAttributes(Paths.get(f.absolutePath), BasicFileAttributes::class.java)
                attrs.lastAccessTime().toMillis()
            }.getOrDefault(0L)
            // A zero atime, from an unreadable file or a failed read, falls back to lastModified;
            // if that is also zero, the current time is used.
            if (fromAtime > 0) return fromAtime
            val lm = runCatching {
                if (!f.canRead()) return@runCatching 0L
                f.lastModified()
            }.getOrDefault(0L)
            return if (lm > 0) lm else System.currentTimeMillis()
        }

        var current = 0L
        files.forEach { current += it.length() }
        LogUtils.i(TAG, "trimToSize current=$current max=$maxBytes")
        if (current <= maxBytes) return

        // The key is read again on each comparison, so every heap insert and poll reads file
        // attributes from disk.
        val comparator = compareBy<File> { readLastAccessMillisSafe(it) }
        val heap = PriorityQueue(comparator)
        heap.addAll(files)

        var deletedCount = 0
        var deletedBytes = 0L
        // A failed delete leaves current unchanged and the loop moves on to the next oldest file,
        // so it can end with current still above maxBytes once the heap is empty.
        while (current > maxBytes && !heap.isEmpty()) {
            val f = heap.poll() ?: continue
            val size = f.length()
            val ok = runCatching { f.delete() }.getOrDefault(false)
            if (ok) {
                current -= size
                deletedBytes += size
                deletedCount++
            }
        }
        LogUtils.i(TAG, "trimToSize deletedCount=$deletedCount deletedBytes=$deletedBytes remain=$current")
    }

    private fun deleteAllFiles(dirs: List<File>): Long {
        var deleted = 0L
        dirs.filter { it.exists() && it.isDirectory }.forEach { dir ->
            runCatching {
                dir.walkTopDown().maxDepth(MAX_SCAN_DEPTH).forEach { f ->
                    if (f.isFile) {
                        val size = f.length()
                        val ok = runCatching { f.delete() }.getOrDefault(false)
                        if (ok) deleted += size
                    }
                }
            }.onFailure { t -> LogUtils.e(TAG, "deleteAllFiles list error: ${t.message}") }
        }
        return deleted
    }

    companion object {
        private const val TAG = "CacheLruController"
        /**
         * walkTopDown treats the root as depth 0, so files more than five levels below a
         * registered directory are neither counted nor deleted.
         */
        private const val MAX_SCAN_DEPTH = 5
    }
}
