package service.media.audio.download

import java.io.File
import java.io.IOException
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the queued (url, local path) tasks one after another on a background thread. Each
 * file is written next to its path first and renamed when complete; a finished task is reported
 * to the start callback with (url, path), on that background thread. A failed task is dropped.
 */
class TinyDownloader(private val client: OkHttpClient) {

    private val tasks = LinkedHashMap<String, String>()

    fun addTask(url: String, path: String) {
        synchronized(tasks) { tasks[url] = path }
    }

    fun start(onSuccess: (url: String, path: String) -> Unit) {
        val pending = synchronized(tasks) { tasks.toList().also { tasks.clear() } }
        if (pending.isEmpty()) return
        thread(name = "TinyDownloader") {
            pending.forEach { (url, path) ->
                if (download(url, path)) onSuccess(url, path)
            }
        }
    }

    private fun download(url: String, path: String): Boolean {
        val target = File(path)
        val temp = File("$path.download")
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return false
                target.parentFile?.mkdirs()
                temp.outputStream().use { out -> body.byteStream().copyTo(out) }
                target.delete()
                temp.renameTo(target)
            }
        } catch (e: IOException) {
            temp.delete()
            false
        }
    }
}
