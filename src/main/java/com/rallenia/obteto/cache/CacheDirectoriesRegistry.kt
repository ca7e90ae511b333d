/*
 * Implements CacheDirectoriesProvider with per-category lists of directory factories instead of
 * fixed paths. Callers add factories through the register methods. Each getter then invokes every
 * factory in its category with the given Context, in registration order, and drops any factory
 * that throws.
 */
package com.rallenia.obteto.cache

import android.content.Context
import com.rallenia.obteto.common.utils.LogUtils
import java.io.File

class CacheDirectoriesRegistry : CacheDirectoriesProvider {
    /**
     * Factories are stored rather than files, so paths are computed anew on each getter call;
     * registering the same factory twice yields its directory twice.
     */
    private val contentMediaDirs = mutableListOf<(Context) -> File>()
    private val contentTextDirs = mutableListOf<(Context) -> File>()
    private val imMediaDirs = mutableListOf<(Context) -> File>()
    private val imTextDirs = mutableListOf<(Context) -> File>()
    private val u3dDirs = mutableListOf<(Context) -> File>()

    /**
     * Catches any Throwable from the factory, logs its message and returns null so that mapNotNull
     * skips it; one failing factory does not empty the whole list.
     */
    private fun safeInvoke(factory: (Context) -> File, context: Context): File? {
        return try {
            factory(context)
        } catch (t: Throwable) {
            LogUtils.e(TAG, "safeInvoke error: ${t.message}")
            null
        }
    }

    override fun getContentMediaDirs(context: Context): List<File> =
        contentMediaDirs.mapNotNull { safeInvoke(it, context) }

    override fun getContentTextDirs(context: Context): List<File> =
        contentTextDirs.mapNotNull { safeInvoke(it, context) }

    override fun getImMediaDirs(context: Context): List<File> =
        imMediaDirs.mapNotNull { safeInvoke(it, context) }

    override fun getImTextDirs(context: Context): List<File> =
        imTextDirs.mapNotNull { safeInvoke(it, context) }

    override fun getU3dDirs(context: Context): List<File> =
        u3dDirs.mapNotNull { safeInvoke(it, context) }

    fun registerContentMediaDir(provider: (Context) -> File) {
        LogUtils.i(TAG, "registerContentMediaDir")
        contentMediaDirs.add(provider)
    }

    fun registerContentTextDir(provider: (Context) -> File) {
        LogUtils.i(TAG, "registerContentTextDir")
        contentTextDirs.add(provider)
    }

    fun registerImMediaDir(provider: (Context) -> File) {
        LogUtils.i(TAG, "registerImMediaDir")
        imMediaDirs.add(provider)
    }

    fun registerImTextDir(provider: (Context) -> File) {
        LogUtils.i(TAG, "registerImTextDir")
        imTextDirs.add(provider)
    }

    fun registerU3dDir(provider: (Context) -> File) {
        LogUtils.i(TAG, "registerU3dDir")
        u3dDirs.add(provider)
    }

    companion object {
        private const val TAG = "CacheDirectoriesRegistry"
    }
}
