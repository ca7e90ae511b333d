package service.media.audio.download

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.ExecutorService

/**
 * Downloads queued urls to the given local files; each finished file is reported with its url.
 * A file is written under a ".tmp" name first and renamed when complete, so a cache check never
 * sees a partial file.
 */
class TinyDownloader(
    private val client: OkHttpClient,
    private val executor: ExecutorService
) {
    private val tasks = LinkedHashMap<String, String>()

    fun addTask(url: String, localPath: String) {
        synchronized(tasks) {
            tasks[url] = localPath
        }
    }

    /**
     * Starts every queued task; the callback gets (url, localPath) for each download that
     * succeeded. Failed downloads are dropped.
     */
    fun start(callback: (String, String) -> Unit) {
        val pending = synchronized(tasks) {
            LinkedHashMap(tasks).also { tasks.clear() }
        }
        pending.forEach { (url, localPath) ->
            executor.execute {
                if (download(url, localPath)) {
                    callback(url, localPath)
                }
            }
        }
    }

    private fun download(url: String, localPath: String): Boolean {
        val target = File(localPath)
        val temp = File("$localPath.tmp")
        return try {
            target.parentFile?.mkdirs()
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return false
                temp.outputStream().use { out -> body.byteStream().copyTo(out) }
            }
            temp.renameTo(target)
        } catch (e: Exception) {
            temp.delete()
            false
        }
    }
}
