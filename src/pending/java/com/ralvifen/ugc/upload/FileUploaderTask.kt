/*
 * Uploads a local file in 5 MB parts through a presign, part-upload and complete exchange with the
 * server. run hashes each chunk and sends the list of MD5s to presign, which returns a bucket,
 * uploadId, uri and one upload entry per part. Each part is uploaded on the shared pool, located
 * by the byte offset stored under its MD5. The task thread waits on a latch for all parts, then
 * sends the collected part/etag pairs to completeUpload. Progress is summed under a lock and
 * posted to the main thread, and any failed step calls onUploadFailed.
 */
package com.ralvifen.ugc.upload

import com.ralvifen.common.utils.LogUtils
import com.ralvifen.http.BaseResponseEntity

import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.ceil

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

import unnamed.ContentTypeResolver
import unnamed.HttpClient
import unnamed.NamedThreadPool
import unnamed.ObservableTask
import unnamed.ProgressListener
import unnamed.ServerUploader

import utils.MainThreadHandler
import utils.UserInfoServiceManager

/**
 * When expire is non-null it is added to both the presign and the complete request.
 */
class FileUploaderTask @JvmOverloads constructor(
    val filePath: String,
    val bizType: String,
    val expire: Int? = null
) : ObservableTask<Void?, Map<String?, Any?>?>(),
    Runnable {
    /**
     * Its status is set to 6 after a successful completion and to 12 by onUploadFailed.
     */
    private val uploadFile: UploadFile = UploadFile(filePath, bizType)
    /**
     * Sum of the bytes read while hashing, used as the denominator for progress.
     */
    private var totalBytes: Long = 0
    @Volatile
    private var uploadedBytes: Long = 0
    private var needUpdateCdn = 0

    override fun start() {
        // Each task waits for its parts in its own thread; the parts share one lazily created pool
        // of 4 threads.
        Thread(this).start()
    }

    override fun run() {
        val startTime: Long = System.currentTimeMillis()
        val contentType = ContentTypeResolver.getContentType(uploadFile.file)
        // The file is split into 5 MB chunks, each keyed by its MD5
        val chunks = ceil((uploadFile.file.length() * 1.0 / 5242880)).toInt()
        // StringBuffer because pool threads append to it concurrently; entries come in completion
        // order, and each carries its own partNum.
        val eTagsAndPart = StringBuffer()
        val md5Array: MutableList<String?> = ArrayList()
        // Server entries are matched to file data by MD5, not by index, so this maps each MD5 to
        // its chunk's starting offset.
        val byteNewChunks: MutableMap<String, Long> = HashMap()
        val fileChanel: FileChannel = try {
            val inputStream = FileInputStream(uploadFile.file)
            totalBytes = 0
            val fileChanel: FileChannel = inputStream.channel
            // One 5 MB buffer is reused for the MD5s; each chunk is read again from its offset when it
            // is uploaded.
            val bf: ByteBuffer = ByteBuffer.allocate(5242880)
            for (i in 0..<chunks) {
                bf.clear()
                fileChanel.read(bf)
                bf.flip()
                val contentMD5: String = ContentTypeResolver.getMd5(bf)
                // After flip, limit is the number of bytes read, so the last, shorter chunk adds
                // only its real size.
                totalBytes += bf.limit().toLong()
                byteNewChunks.put(contentMD5, i * 5242880L)
                // Part numbers are 1-based, giving entries like "1,md5" and "2,md5".
                md5Array.add("" + (i + 1) + "," + contentMD5)
            }
            fileChanel
        } catch (e: Exception) {
            onUploadFailed(e)
            return
        }
        var bucket: String? = ""
        var uploadId: String? = ""
        var url: String? = ""
        try {
            val param: MutableMap<String?, Any?> = HashMap()
            param.put("regionCode", UserInfoServiceManager.Companion.getRegionCode())
            param.put("contentType", contentType)
            param.put("bizType", bizType)
            param.put("md5Array", md5Array)
            if (expire != null) {
                param.put("expire", expire)
            }
            val presignResponse: Response<BaseResponseEntity<JSONObject>> = HttpClient.presign(param).execute()
            // Success needs an HTTP 2xx status, a non-null body and a body code of 0; see
            // isSuccessResponse.
            if (!isSuccessResponse(presignResponse)) {
                onUploadFailed(Exception("Error."))
                return
            }
            val jsonObject: JSONObject? = presignResponse.body()?.result
            bucket = jsonObject?.optString("bucket") ?: ""
            uploadId = jsonObject?.optString("uploadId") ?: ""
            url = jsonObject?.optString("uri") ?: ""
            val uploadInfoArray = jsonObject?.optJSONArray("uploadInfoVo") ?: JSONArray()
            val length: Int = uploadInfoArray.length()
            // One count per server entry; countDown sits in finally, so await returns even when a
            // part throws.
            val countDownLatch = CountDownLatch(length)
            // If several parts fail, only the last exception set here is reported.
            val uploadResult: AtomicReference<Exception?> = AtomicReference<Exception?>()
            for (i in 0..<length) {
                getExecutor().execute {
                    try {
                        val uploadInfoVo = uploadInfoArray.optJSONObject(i)
                        val urlForUpload = uploadInfoVo.optString("urlForUpload")
                        val md5 = uploadInfoVo.optString("md5")
                        val partNum = uploadInfoVo.optString("partNum")
                        val offset = byteNewChunks[md5]
                        // An MD5 the server returns that is not in the map uploads nothing and
                        // adds no etag, but it still counts down the latch.
                        if (offset != null) {
                            val byteBuffer: ByteBuffer = ByteBuffer.allocate(5242880)
                            // A positional read leaves the channel position unchanged, so parts
                            // running at the same time each read from their own offset.
                            fileChanel.read(byteBuffer, offset)
                            byteBuffer.flip()
                            val etag: String? = ServerUploader.uploadPart(
                                byteBuffer,
                                urlForUpload, md5, uploadFile.file,
                                object : ProgressListener {
                                    override fun onProgress(totalByte: Long, currentRate: Long, progress: Int) {
                                        val msg = ("total:" + totalByte + " count=" + currentRate
                                                + " progress:" + this@FileUploaderTask.getProgress())
                                        // currentRate is added as a byte increment toward
                                        // totalBytes.
                                        addUploadedBytes(currentRate)
                                    }
                                }
                            )
                            eTagsAndPart.append(partNum + "," + etag + "|")
                            byteBuffer.clear()
                        }
                    } catch (e: Exception) {
                        LogUtils.e("FileUploaderTask", "upload error", e)
                        uploadResult.set(e)
                    } finally {
                        countDownLatch.countDown()
                    }
                }
            }
            // Blocks this task's own thread, not the caller's, until every part has finished or
            // failed.
            countDownLatch.await()
            val exception: Exception? = uploadResult.get()
            if (exception != null) {
                onUploadFailed(exception)
                return
            }
        } catch (e: Exception) {
            onUploadFailed(e)
            return
        }
        var response: Response<BaseResponseEntity<JSONObject>>? = null
        try {
            val param: MutableMap<String?, Any?> = HashMap()
            param.put("needUpdateCdn", needUpdateCdn)
            param.put("regionCode", UserInfoServiceManager.Companion.getRegionCode())
            param.put("bizType", bizType)
            param.put("bucket", bucket)
            param.put("uploadId", uploadId)
            param.put("uri", url)
            // Sent as one string in the form "partNum,etag|partNum,etag|".
            param.put("partETags", eTagsAndPart.toString())
            param.put("httpProtocol", "https")
            if (expire != null) {
                param.put("expire", expire)
            }
            response = HttpClient.completeUpload(param).execute()
        } catch (e: Exception) {
            // A missing response is reported as a failure below
        }
        if (response == null) {
            onUploadFailed(Exception("Error."))
            return
        }
        // Same check as for presign; an unsuccessful or non-zero-code reply fails the task.
        if (!isSuccessResponse(response)) {
            onUploadFailed(Exception("Error."))
            return
        }
        val r: JSONObject? = response.body()?.result
        val videoUrl: String = r?.optString("uri") ?: ""
        val urlForAccess: String = response.body()?.result?.optString("urlForAccess") ?: ""
        uploadFile.status = 6
        val result = hashMapOf<String?, Any?>(
            "urlForAccess" to urlForAccess,
            "video_url" to videoUrl,
            "file_path" to filePath
        )
        setResult(result)
        // Set to 100 here whatever the summed byte count reached.
        setProgress(100)

        notifyComplete()
        logInfo("Upload Video. → success: " + (System.currentTimeMillis() - startTime))
    }

    /**
     * Casts the body because the parameter's type is erased; a body of any other type counts as a
     * failure.
     */
    private fun isSuccessResponse(response: Response<*>): Boolean {
        if (response.isSuccessful && response.body() != null) {
            val responseBody = response.body() as? BaseResponseEntity<*>
            if (responseBody != null && responseBody.code == 0) {
                return true
            }
        }
        return false
    }

    private fun logInfo(msg: String) {
        LogUtils.i("FileUploaderTask", msg)
    }

    /**
     * Synchronized so that concurrent part callbacks do not lose updates. For example, 2621440 of
     * 10485760 bytes sets progress to 25.
     */
    @Synchronized
    private fun addUploadedBytes(bytes: Long) {
        uploadedBytes += bytes
        setProgress((uploadedBytes * 100 / totalBytes).toInt())
        // Listeners are notified on the main thread, while the progress value itself is set on the
        // pool thread.
        MainThreadHandler.Companion.getInstance().post(
            Runnable { this@FileUploaderTask.notifyProgressChanged() })
    }

    /**
     * Marks the file with status 12 and then passes the exception to the failure listeners.
     */
    fun onUploadFailed(exception: Exception) {
        uploadFile.status = 12
        notifyFailure(exception)
    }

    companion object {
        /**
         * Lazy, so the 4-thread pool is created on the first getExecutor call and is then shared
         * by every task.
         */
        private val workThreadPool: Lazy<NamedThreadPool> = lazy {
            NamedThreadPool(4, "FileDownloadWork")
        }

        fun getExecutor(): ExecutorService {
            return workThreadPool.value
        }
    }
}
