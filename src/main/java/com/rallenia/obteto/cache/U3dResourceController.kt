/*
 * Measures and clears the files under the U3d directories supplied by the provider. Both
 * operations walk each existing directory down to five levels below it and touch only regular
 * files. Deeper files and the directories themselves are left out, and entries that are missing or
 * not directories are skipped.
 */
package com.rallenia.obteto.cache

import android.content.Context

import com.rallenia.obteto.common.utils.LogUtils

import java.io.File

class U3dResourceController(private val directoriesProvider: CacheDirectoriesProvider){
    private val TAG = "U3dResourceController"
    private fun sumDirs(dirs: List<File>): Long {
        var total = 0L
        dirs.filter { it.exists() && it.isDirectory }.forEach { dir ->
            total += runCatching {
                dir.walkTopDown()
                    .maxDepth(5)
                    .filter { it.isFile }
                    .map { it.length() }
                    .sum()
            }.getOrDefault(0L)
        }
        return total
    }

    private fun deleteAllFiles(dirs: List<File>): Long {
        var freed = 0L
        dirs.filter { it.exists() && it.isDirectory }.forEach { base ->
            runCatching {
                base.walkTopDown()
                    .maxDepth(5)
                    .filter { it.isFile }
                    .forEach { file ->
                        val size = file.length()
                        // The size is read before deleting, and freed grows only when delete
                        // returns true.
                        val ok = runCatching { file.delete() }.getOrDefault(false)
                        if (ok) freed += size
                    }
            }.onFailure {
                // A walk failure ends only that directory, and the bytes already freed stay
                // counted, unlike in sumDirs.
                LogUtils.e(TAG, "deleteAllFiles list error: ${it.message}")
            }
        }
        return freed
    }

    fun getU3dBytes(context: Context): Long {
        val total = sumDirs(directoriesProvider.getU3dDirs(context))
        LogUtils.i(TAG, "getU3dBytes total=${total}")
        return total
    }

    fun deleteU3dResources(context: Context): Long {
        val deleted = deleteAllFiles(directoriesProvider.getU3dDirs(context))
        LogUtils.i(TAG, "deleteU3dResources deletedBytes=${deleted}")
        return deleted
    }
}
