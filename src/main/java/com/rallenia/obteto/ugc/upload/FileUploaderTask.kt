/*
 * Uploads a local file to the server in parts of PART_SIZE bytes and reports progress and the
 * result through the AbsTask callbacks. onStart runs run on a new thread. run first hashes every
 * part and sends the md5 list to get a presigned upload URL for each part. It then uploads the
 * parts on the shared pool, waits on a latch for all of them, and sends the collected etags to
 * complete the upload. Each failed step goes through onFailure and ends run early; success sets
 * the result map, sets progress to 100 and calls notifySucceed.
 */
package com.rallenia.obteto.ugc.upload

import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.ugc.task.AbsTask
import com.rallenia.obteto.ugc.upload.http.UploadOKHttpClient
import com.rallenia.obteto.ugc.upload.upload.listener.IProgressCallback
import common.works.ZeroThreadPool
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.ceil
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import utils.MainThreadHandler
import utils.UserInfoServiceManager

class FileUploaderTask @JvmOverloads constructor(
    private val filePath: String,
    val bizType: String,
    val expire: Int? = null,
) : AbsTask<Void?, Map<String, Any>?>(), Runnable {

    /**
     * Nothing in the class changes this value, so the completion request always sends 0.
     */
    private var needUpdateCdn: Int = 0

    companion object {
        /**
         * The pool is shared by every FileUploaderTask for its part uploads; each run waits on the
         * latch in its own thread.
         */
        val workThreadPool: ExecutorService by lazy { ZeroThreadPool(4, "FileDownloadWork") }
    }

    private fun log(txt: String) {
        LogUtils.i(TAG, txt)
    }

    /**
     * Returns true only when the HTTP call succeeded and the body is a BaseResponseEntity whose
     * code is 0; a null body or any other body type gives false.
     */
    private fun checkResponseSuccess(response: Response<*>): Boolean {
        if (!response.isSuccessful) return false
        val body = response.body()
        val entity =
            if (body is BaseResponseEntity<*>) body
            else null

        return entity != null && entity.code == 0
    }

    /**
     * Byte total counted while hashing in run; it is the divisor for progress, so run must set it
     * before any part upload starts.
     */
    var fileByteLength = 0L
    @Volatile
    var uploadBytesLength: Long = 0
    val uploadFile = UploadFile(filePath, bizType)

    /**
     * Adds the reported count and sets progress as a percentage of fileByteLength, e.g. 6,291,456
     * of 12,582,912 bytes gives 50, then posts notifyProcess to the main thread.
     */
    @Synchronized
    internal fun notifyProgress(uploadCount: Long) {
        uploadBytesLength += uploadCount
        super.setProgress((uploadBytesLength * 100 / fileByteLength).toInt())
        MainThreadHandler.instance.postToMainThread {
            notifyProcess()
        }
    }

    /**
     * Each failure path in run calls this once and then returns, so notifyFail is the last
     * callback of a failed run.
     */
    fun onFailure(exception: Exception) {
        uploadFile.status = 12
        super.notifyFail(exception)
    }

    /**
     * Running on a fresh thread keeps the blocking latch wait in run off the four pool threads
     * that upload the parts.
     */
    override fun onStart() {
        Thread(this).start()
    }

    override fun run() {
        val serviceTime = System.currentTimeMillis()
        val contentType = UploadUtils.getMimeType(uploadFile.file)

        //分片数量
        val partCount = ceil((uploadFile.file.length() * 1.0 / PART_SIZE)).toInt()

        val etags = StringBuffer()
        val md5Array = mutableListOf<String>()
        val fileMap = HashMap<String, Long>()
        // The value of this try block is the open channel; the part workers later read from it by
        // position.
        val fileChannel = try {
            val fileInputStream = FileInputStream(uploadFile.file)
            // Reset before summing, so a repeated run does not add to an earlier total.
            fileByteLength = 0
            val fileChannel = fileInputStream.channel

            // One buffer of PART_SIZE bytes is reused for hashing; each part is read again from the
            // file when it is uploaded.
            val buf = ByteBuffer.allocate(PART_SIZE)
            // Example: a 12,582,912-byte file gives partCount ceil(2.4) = 3, with parts at offsets
            // 0, 5,242,880 and 10,485,760.
            for (i in 0 until partCount) {
                buf.clear()
                // This relative read moves the channel position forward, so the loop reads the
                // parts in file order; the last read may fill less than PART_SIZE.
                fileChannel.read(buf)
                buf.flip()

                // 计算每个分片的 MD5 值
                val partMd5 = UploadUtils.bufferMd5(buf)
                // After flip, limit is the number of bytes read, so the three parts in the example
                // add 5,242,880 + 5,242,880 + 2,097,152.
                fileByteLength += buf.limit()
                //保存分段文件偏移和MD5的对应关系
                fileMap[partMd5] = i.toLong() * PART_SIZE

                // Entries are "partNumber,md5" with 1-based numbers; parts with identical bytes
                // share one fileMap key, and the later offset replaces the earlier one.
                md5Array.add("${(i + 1)},$partMd5")
            }
            fileChannel
        } catch (e: Exception) {
            // A read error fails the task before any network request is made.
            onFailure(e)
            return
        }

        var bucket = ""
        var uploadId = ""
        var uri = ""
        //开始上传
        try {
            val paramMap = hashMapOf<String, Any>()
            paramMap["regionCode"] = UserInfoServiceManager.getRegion()
            paramMap["contentType"] = contentType
            paramMap["bizType"] = bizType
            paramMap["md5Array"] = md5Array
            expire?.let { paramMap["expire"] = it }

            // execute is synchronous and blocks this thread until the presign response arrives.
            val response = NetworkManager.getPresignArrayUrl(paramMap).execute()
            if (!checkResponseSuccess(response)) {
                onFailure(Exception("Error."))
                return
            }
            // The result is read as a JSONObject; a missing bucket, uploadId or uri becomes an
            // empty string.
            val entity = response.body() as BaseResponseEntity<*>?
            val result = (entity?.result) as JSONObject?
            bucket = result?.optString("bucket") ?: ""
            uploadId = result?.optString("uploadId") ?: ""
            uri = result?.optString("uri") ?: ""

            // If the array is missing, the latch starts at 0, await returns at once, and the
            // completion request is sent with empty etags.
            val uploadInfoVo = result?.optJSONArray("uploadInfoVo") ?: JSONArray()
            // 使用倒计时器，因为这里有好多个分片需要上传，而我们需要保证所有的分片都上传完成以后，才能进行下一步，即上传完成
            val countDownLatch = CountDownLatch(uploadInfoVo.length())
            // Workers store their failure here; if several parts fail, the last one stored is the
            // one rethrown.
            val exceptionRef = AtomicReference<Exception?>()

            // One pool task is created for each entry the server returned, not for each local
            // part.
            repeat(uploadInfoVo.length()) { i ->
                workThreadPool.execute {
                    try {
                        val itemJson = uploadInfoVo.optJSONObject(i)
                        val urlForUpload = itemJson.optString("urlForUpload")
                        val md5 = itemJson.optString("md5")
                        val partNum = itemJson.optString("partNum")

                        // The md5 returned by the server is mapped back to the local file offset
                        // that was recorded while hashing.
                        val offset = fileMap[md5]
                        // A part whose md5 has no local offset is skipped silently and gives no
                        // etag.
                        offset?.let {
                            val buf = ByteBuffer.allocate(PART_SIZE)
                            // A positional read does not change the channel position, so the
                            // workers do not disturb each other's offsets; flip then limits the
                            // last part to its real length.
                            fileChannel.read(buf, it)
                            buf.flip()
                            val etagStr = UploadOKHttpClient.uploadBuffer(
                                buf, urlForUpload, md5, uploadFile.file,
                                object : IProgressCallback {
                                    override fun onProgress(total: Long, count: Long, progress: Int) {
                                        "total:$total count=$count progress:${this@FileUploaderTask.getProgress()}"
                                        // Each progress report from the uploader is added to the
                                        // shared total.
                                        notifyProgress(count)
                                    }
                                }
                            )
                            // Entries are appended in completion order, not part order, e.g.
                            // "1,etagA|3,etagC|2,etagB|"; StringBuffer synchronizes the appends.
                            etags.append("$partNum,$etagStr|")
                        }
                    } catch (e: Exception) {
                        LogUtils.e(TAG, "upload error", e)
                        exceptionRef.set(e)
                    } finally {
                        // Counting down in finally lets await return even when a part throws.
                        countDownLatch.countDown()
                    }
                }
            }

            // Blocks until every part task has counted down, whether it succeeded or failed.
            countDownLatch.await()

            // 检查是否发生异常
            exceptionRef.get()?.let { throw it }
        } catch (e: Exception) {
            // Catches presign request errors as well as the part failure rethrown above.
            onFailure(e)
            return
        }
        // Complete the upload
        val paramMap = hashMapOf<String, Any>()
        paramMap["needUpdateCdn"] = needUpdateCdn
        paramMap["regionCode"] = UserInfoServiceManager.getRegion()
        paramMap["bizType"] = bizType
        paramMap["bucket"] = bucket
        paramMap["uploadId"] = uploadId
        paramMap["uri"] = uri
        paramMap["partETags"] = etags.toString()
        paramMap["httpProtocol"] = "https"
        expire?.let { paramMap["expire"] = it }

        var response: Response<*>? = null
        try {
            // An exception here is swallowed and leaves response null, which the next check
            // reports as a failure.
            response = NetworkManager.completeUpload(paramMap).execute()
        } catch (e: Exception) {
        }

        if (response == null) {
            onFailure(Exception("Error."))
            return
        }

        if (!checkResponseSuccess(response)) {
            onFailure(Exception("Error."))
            return
        }
        // The completion result's uri becomes video_url, and its urlForAccess is read from the
        // same body below.
        val entity = response.body() as BaseResponseEntity<*>?
        val result = (entity?.result) as JSONObject?
        val videoUrl = result?.optString("uri") ?: ""

        val entity2 = response.body() as BaseResponseEntity<*>?
        val result2 = (entity2?.result as JSONObject?)?.optString("urlForAccess") ?: ""

        /* Upload successful */
        uploadFile.status = 6

        /* Set the returned data */
        val result3 = hashMapOf<String, Any>()
        // The result map holds the access URL, the uri as video_url, and the original path.
        result3["urlForAccess"] = result2
        result3["video_url"] = videoUrl
        result3["file_path"] = filePath
        setResult(result3)

        // Progress is forced to 100 after the result is set and before notifySucceed.
        setProgress(100)

        /* Success callback */
        super.notifySucceed()

        // Logs the whole run time in milliseconds.
        log("Upload Video. → success: ${System.currentTimeMillis() - serviceTime}")
    }
}
