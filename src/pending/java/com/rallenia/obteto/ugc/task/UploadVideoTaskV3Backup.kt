/*
 * Uploads a video in parts using the initMultipartUpload and completeMultipartUpload requests. run
 * reads the whole file into memory, slices it into PART_SIZE byte arrays keyed by their md5, and
 * sends the md5 list to get a presigned URL for each part. It uploads the arrays on the instance
 * pool, waits on a latch, and then sends the collected etags to complete the upload. Progress,
 * failure and success go through the same AbsTask callbacks as notifyProgress, onFailure and
 * notifySucceed. onStart also runs run on this pool, so while run waits, two of its three threads
 * are left for the part uploads.
 */
package com.rallenia.obteto.ugc.task

import android.text.TextUtils
import com.google.android.exoplr2avp.util.Log
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.ugc.upload.UploadFile
import com.rallenia.obteto.ugc.upload.UploadUtils
import com.rallenia.obteto.ugc.upload.http.UploadOKHttpClient
import com.rallenia.obteto.ugc.upload.upload.listener.IProgressCallback
import common.works.ZeroThreadPool
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import utils.MainThreadHandler
import utils.UserInfoServiceManager

/**
 * 分片上传视频
 * */
class UploadVideoTaskV3Backup(
   private val videoPath: String,
   val bizType: String = "story-uvideo",
) : AbsTask<Void?, Map<String, Any>?>(), Runnable {

    /**
     * Nothing in the class changes this value, so the completion request always sends 0.
     */
    private var needUpdateCdn: Int = 0

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes per part.
     */
    private val PART_SIZE = 5 * 1024 * (1024);
    private val TAG = "UploadVideoTaskV3";
    private fun log(txt: String) {
        LogUtils.i(TAG, txt);
    }

    /**
     * Checks only HTTP success and a non-null body; the entity code is not examined.
     */
    private fun checkResponseSuccess(response: Response<*>): Boolean {
        return response.isSuccessful && response.body() != null
    }

    /**
     * A per-instance pool, created on first use in onStart.
     */
    val workThreadPool: ExecutorService by lazy {
        ZeroThreadPool(3, "ObtetoWork")
    }

    /**
     * Set from the size of the in-memory array and used as the progress divisor.
     */
    var fileByteLength = 0L

    /**
     * Running upload total; it is only changed inside the synchronized notifyProgress.
     */
    @Volatile
    var uploadBytesLength: Long = 0
    val uploadFile = UploadFile(videoPath, bizType)

    /**
     * Example: 2,621,440 uploaded bytes of 5,242,880 gives progress 50; notifyProcess then runs on
     * the main thread.
     */
    @Synchronized
    internal fun notifyProgress(uploadCount: Long) {
        uploadBytesLength += uploadCount;
        super.setProgress((uploadBytesLength * 100 / fileByteLength).toInt())
        MainThreadHandler.instance.postToMainThread(Runnable {
            notifyProcess()
        })
    }

    /**
     * 从 File 对象读取指定位置指定长度的 byte 数据，以 byte[] 数组方式返回
     *
     */
    private fun readFileBytes(file: File, offset: Long, byteCount: Long): ByteArray? {
        val count = byteCount - offset
        return try {
            val fis = FileInputStream(file)
            val buff = ByteArray(count.toInt())
            fis.use {
                it.skip(offset)
                it.read(buff, 0, count.toInt())
            }
            buff
        } catch (e: java.lang.Exception) {
            null
        }
    }

    /**
     * Each failure path in run calls this and then returns.
     */
    fun onFailure(exception: Exception) {
        uploadFile.status = 12
        super.notifyFail(exception)
    }

    /**
     * run executes on the same pool as the part uploads.
     */
    override fun onStart() {
        workThreadPool.execute(this)
    }

    override fun run() {
        val serviceTime = System.currentTimeMillis()
        val contentType = UploadUtils.getMimeType(uploadFile.file)
        //分片数量
        var length = uploadFile.file.length()
        // Example: 12,582,912 bytes gives partCount 3.
        val partCount = Math.ceil(length * 1.0 / PART_SIZE).toInt()

        var fileByteArray: ByteArray? = null
        try {
            // The whole file is held in memory; if the read fails the task fails.
            fileByteArray = Files.readAllBytes(uploadFile.file.toPath())
        } catch (e: Exception) {
            onFailure(e)
            return
        }
        // The byte count comes from the array that was actually read, not from file.length().
        fileByteLength = fileByteArray?.size?.toLong() ?: 0
        // Each wrap.get call moves the buffer position, so the loop slices the parts in order.
        val wrap = ByteBuffer.wrap(fileByteArray)

        // 多个线程同时追加，需要线程安全
        val etags = StringBuffer()
        val md5Array = mutableListOf<String>()
        val fileMap = HashMap<String, ByteArray>()
        for (i in 0 until partCount) {
            val startPos: Long = i.toLong() * PART_SIZE
            // The last part ends at the file length; in the example it spans 10,485,760 to
            // 12,582,912, so len is 2,097,152.
            val endPos: Long = if (i + 1 == partCount) length else (i + 1).toLong() * PART_SIZE
            val len = (endPos - startPos).toInt()

            // 计算每个分片的 MD5 值
            val buf = ByteArray(len)
            wrap.get(buf, 0, len)
            // Each part is copied into its own array and keyed by md5; identical parts share one
            // key.
            val partMd5 = UploadUtils.bytesMd5(buf)
            //保存分段文件和MD5的对应关系
            fileMap[partMd5] = buf

            // An empty md5 fails the task before any request is sent.
            if (TextUtils.isEmpty(partMd5)) {
                onFailure(Exception("Error."))
                return
            }
            // Entries are "partNumber,md5" with 1-based numbers.
            md5Array.add("${(i + 1)},${partMd5}")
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
            // This synchronous call blocks run's pool thread until the response arrives.
            val response: Response<*> = NetworkManager.initMultipartUpload(paramMap).execute()
            if (!checkResponseSuccess(response)) {
                onFailure(Exception("Error."))
                return
            }
            var entity = response.body() as BaseResponseEntity<*>?
            val result = (entity?.result) as JSONObject?
            bucket = result?.optString("bucket") ?: "";
            uploadId = result?.optString("uploadId") ?: "";
            uri = result?.optString("uri") ?: "";

            // If the array is missing, the latch starts at 0 and the completion request is sent
            // with empty etags.
            val uploadInfoVo = result?.optJSONArray("uploadInfoVo") ?: JSONArray()
            // This is the number of parts the server returned; it shadows the file length declared
            // above.
            val length = uploadInfoVo.length();
            // Written by the worker that fails and read after await; when several parts fail, the
            // last write is kept.
            var partError: Exception? = null
            val countDownLatch = CountDownLatch(length)
            for (i in 0 until uploadInfoVo.length()) {
                workThreadPool.execute {
                    try {
                        val itemJson = uploadInfoVo.optJSONObject(i);
                        val urlForUpload = itemJson.optString("urlForUpload");
                        val md5 = itemJson.optString("md5");
                        // The part bytes are looked up by the md5 the server returned for this
                        // entry.
                        val etagStr = UploadOKHttpClient.uploadBytes(
                            fileMap[md5],
                            urlForUpload,
                            md5,
                            uploadFile.file,
                            object : IProgressCallback {
                                override fun onProgress(
                                    total: Long,
                                    count: Long,
                                    progress: Int,
                                ) {
                                    Log.i(
                                        "uploadFileByte", "total:" + total
                                                + " count=" + count
                                                + " progress:" + this@UploadVideoTaskV3Backup.getProgress()
                                    )
                                    // Each progress report from the uploader is added to the
                                    // shared total.
                                    notifyProgress(count)
                                }
                            }
                        )
                        // Entries are appended in completion order as "partNum,etag|".
                        etags.append(itemJson.optString("partNum") + "," + etagStr + "|")
                    } catch (e: Exception) {
                        partError = e
                    } finally {
                        // This countDown runs even if the upload throws, so the await below always
                        // returns.
                        countDownLatch.countDown();
                    }
                }
            }
            // Blocks until every part task has counted down.
            countDownLatch.await();
            // A recorded part failure is rethrown so that the catch below reports it.
            partError?.let { throw it }
        } catch (e: Exception) {
            onFailure(e)
            return
        }

        // Complete the upload
        val paramMap = hashMapOf<String, Any>()
        // No expire is sent in this request.
        paramMap["needUpdateCdn"] = needUpdateCdn
        paramMap["regionCode"] = UserInfoServiceManager.getRegion()
        paramMap["bizType"] = bizType
        paramMap["bucket"] = bucket
        paramMap["uploadId"] = uploadId
        paramMap["uri"] = uri
        paramMap["partETags"] = etags.toString()
        paramMap["httpProtocol"] = "https"

        // As with the start request, an exception thrown here reaches onFailure.
        val response: Response<*> = try {
            NetworkManager.completeMultipartUpload(paramMap).execute()
        } catch (e: Exception) {
            onFailure(e)
            return
        }
        // Fails when the HTTP call did not succeed or the body is null.
        if (!checkResponseSuccess(response)) {
            onFailure(Exception("Error."))
            return
        }
        val entity = response.body() as BaseResponseEntity<*>?

        val videoUrl = (entity?.result as JSONObject?)?.optString("uri") ?: "";
        val urlForAccess = (response.body() as BaseResponseEntity<*>?)?.let {
            val result1 = it.result as JSONObject?;
            result1?.optString("urlForAccess");
        } ?: ""
        /* Upload successful */
        uploadFile.status = 6

        /* Set the returned data */
        val result11 = hashMapOf<String, Any>()
        // The result map holds the access URL, the uri as video_url, and the original path.
        result11["urlForAccess"] = urlForAccess
        result11["video_url"] = videoUrl
        result11["file_path"] = videoPath
        setResult(result11)

        // Progress is forced to 100 before notifySucceed.
        setProgress(100);

        /* Success callback */
        super.notifySucceed()

        // Logs the whole run time in milliseconds.
        log("Upload Video. → success: ${System.currentTimeMillis() - serviceTime}")
    }
}
