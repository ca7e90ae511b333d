/*
 * Queues DownloadCache entries in a thread-safe list: onConnected hands each queued entry, in
 * insertion order, to the given callback and then removes it, while onDisconnected drops whatever
 * remains.
 */
package com.liulishuo.filedownloader

import java.util.concurrent.CopyOnWriteArrayList

class DownloadCacheHelper(
    tag: String
) {
    private val downloadCacheList: CopyOnWriteArrayList<DownloadCache> by lazy {
        CopyOnWriteArrayList()
    }

    fun addCache(cache: DownloadCache) {
        downloadCacheList.add(cache)
    }

    fun onConnected(downloadSingleCache: (cache: DownloadCache) -> Unit) {
        // The iterator walks a snapshot, so entries added while the callback runs are skipped in
        // this pass but stay queued.
        downloadCacheList.iterator().apply {
            while (hasNext()) {
                next().apply {
                    downloadSingleCache(this)
                    // CopyOnWriteArrayList iterators do not support remove(); remove from the list itself
                    downloadCacheList.remove(this)
                }
            }
        }
    }

    fun onDisconnected() {
        downloadCacheList.clear()
    }
}
