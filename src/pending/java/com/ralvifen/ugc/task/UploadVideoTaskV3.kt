/*
 * Compresses a video and uploads it in 5 MiB parts through a three-step presign, part upload and
 * complete exchange with the server. run compresses the video first, then calls performUpload.
 * performUpload reads the whole file into per-chunk buffers keyed by MD5 and sends the MD5 list to
 * preSign. It then fans the returned part entries out to the shared pool and waits on a latch
 * before sending the collected eTags to completeUpload. Worker threads share uploadedBytes, the
 * eTag buffer and one failure slot. Outcomes reach listeners through notifyError or notifySuccess.
 */
package com.ralvifen.ugc.task

import android.text.TextUtils

import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.video.VideoClipConfig
import com.ralvifen.common.video.VideoClipManager
import com.ralvifen.http.BaseResponseEntity
import com.ralvifen.ugc.upload.UploadFile

import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.ceil

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

import unnamed.BaseTask
import unnamed.ContentTypeResolver
import unnamed.HttpClient
import unnamed.NamedThreadPool
import unnamed.ProgressListener
import unnamed.ServerUploader

import utils.MainThreadHandler
import utils.UserInfoServiceManager

class UploadVideoTaskV3 @JvmOverloads constructor(private val videoPath: String, private val bizType: String = "story-uvideo", private val expire: Int? = null, private val qulity: String = "middle") : BaseTask<Void?, Map<String, Any>>(), Runnable{

    private val chunkSize = 5 * 1024 * 1024
    private val tag = "UploadVideoTaskV3"
    private val uploadFile = UploadFile(videoPath, bizType, qulity)
    @Volatile
    private var uploadedBytes:Long = 0
    private var needUpdateCdn = 0
    /**
     * True only when the HTTP call succeeded, the body is non-null and the body is a
     * BaseResponseEntity whose code is 0; any other body type counts as failure.
     */
    private fun isSuccessResponse(response: Response<*>): Boolean {
        val result = response.isSuccessful && response.body() != null
        if (result) {
            val entity = response.body()
            if (entity is BaseResponseEntity<*>) {
                return entity.code == 0
            }
        }
        return false
    }

    private fun logInfo(msg: String) {
        LogUtils.i(tag, msg)
    }

    private var totalBytes: Long = 0

    //同步累加
    @Synchronized
    private fun addUploadedBytes(l: Long) {
        uploadedBytes += l
        // For example, 2621440 bytes sent of 10485760 gives 25. Synchronized because part uploads
        // report from several pool threads at once.
        val progress = (uploadedBytes * 100 / totalBytes).toInt()
        setProgress(progress)
        MainThreadHandler.getInstance().post { publishProgress() }
    }


    /**
     * 上传中有异常，进行回调异常
     * 更新任务状态
     * @param exception Exception
     */
    private fun onUploadError(exception: Exception) {
        // 12: failed
        uploadFile.status = 12
        this.notifyError(exception)
    }

    private fun performUpload() {
        val t0 = System.currentTimeMillis()
        val ct = ContentTypeResolver.getContentType(uploadFile.file)
        totalBytes = uploadFile.file.length()
        // For example, a 12 MiB file with 5 MiB chunks gives ceil(2.4) = 3 reads of 5, 5 and 2
        // MiB.
        val chunkCount = ceil((totalBytes * 1.0 / chunkSize)).toInt()
        val eTagsAndPart = StringBuffer()//保存成片eTag和分片顺序
        var uri = ""
        var uploadId = ""
        var bucketCode = ""
        try {
            val fileInputStream = FileInputStream(uploadFile.file)
            val fileChannel = fileInputStream.channel
            val byteNewChunks = HashMap<String,ByteBuffer>()
            // 计算每个块的md5和顺序
            val md5New = ArrayList<String>()
            // Reset so the total is rebuilt from the bytes actually read, which later drives the
            // progress percentage.
            totalBytes = 0
            for (i in 1..chunkCount) {
                // byteBuffer中存放的都是每次写的块的数据
                val byteBuffer = ByteBuffer.allocate(chunkSize)
                // One read fills at most chunkSize bytes, so only the last buffer can be short;
                // flip then sets the limit to the bytes read.
                fileChannel.read(byteBuffer)
                byteBuffer.flip()
                val md5 = ContentTypeResolver.getContentMd5(byteBuffer)
                totalBytes += byteBuffer.limit()
                // Rewinding puts the position back to 0, so the upload reads the chunk from its
                // start whatever position the MD5 step left.
                byteBuffer.rewind()
                // Chunks with equal MD5 share one map entry; a later one overwrites an earlier one
                // that holds identical content.
                byteNewChunks[md5] = byteBuffer
                // Entries read "partIndex,md5" with a 1-based index, matching the loop order.
                md5New.add("$i,$md5")
            }
            val md5Info = "md5New: $md5New"
            // add video job  --调用后台的方法生成上传的请求队列
            var params = hashMapOf(
                "regionCode" to UserInfoServiceManager.getRegionCode(),
                "contentType" to ct,
                "bizType" to bizType,
                "md5Array" to md5New)
            // expire is sent only when one was given.
            expire?.let { params.put("expire",it) }

            var response = HttpClient.preSign(params)
                .execute()
            // 获取对应视频的上传id、uri、和每个块的顺序对应的上传id、需要上传的数据的md5
            if (!isSuccessResponse(response)) {
                onUploadError(Exception("Error."))
                return
            }
            val result = (response.body()?.result as JSONObject?)
            // Missing result fields fall back to empty strings and are still sent to
            // completeUpload.
            bucketCode = result?.optString("bucket") ?:""
            uploadId = result?.optString("uploadId")?:""
            uri = result?.optString("uri")?:""
            val uploadInfoArray = result?.optJSONArray("uploadInfoVo") ?: JSONArray()
            val sL = uploadInfoArray.length()
            // One count per returned part entry; every worker counts down in its finally block, so
            // await returns even when parts fail.
            val latch = CountDownLatch(sL)
            // Holds the exception of a failed part; the failure is reported once, after all parts
            // finish.
            val uploadResult = AtomicReference<Exception?>()
            // jsonArray中是一个个分块文件的上传信息，此处循环上传
            for (index in 0 until sL) {
                // The task and shared collectors are passed explicitly because uploadChunk lives
                // in the companion.
                executor.execute { uploadChunk(uploadInfoArray, index, byteNewChunks, this, eTagsAndPart, uploadResult, latch) }
            }
            latch.await()
            uploadResult.get()?.let {
                onUploadError(it)
                return
            }
        } catch (e: Exception) {
            onUploadError(e)
            return
        }
        // 后台返回标记， 上传成功 回传中所有eTag 。
        var params = hashMapOf(
            "needUpdateCdn" to needUpdateCdn,
            "regionCode" to UserInfoServiceManager.getRegionCode(),
            "bizType" to bizType,
            "bucket" to bucketCode,
            "uploadId" to uploadId,
            "uri" to uri,
            "partETags" to eTagsAndPart.toString(),
            "httpProtocol" to "https"
        )
        expire?.let { params.put("expire",it) }

        // Any exception from the completion call leaves response null, which is then reported as
        // an error.
        var response: Response<BaseResponseEntity<JSONObject>>? = null
        try {
            response = HttpClient.completeUpload(params)
            .execute()
        } catch (e: Exception) {
        }
        if (null == response) {
            onUploadError(Exception("Error."))
            return
        }
        if (!isSuccessResponse(response)) {
            onUploadError(Exception("Error."))
            return
        }
        /**
         * 视频上传完成
         */
        val videoUrl = response.body()?.result?.optString("uri")?:""
        // Both URLs fall back to empty strings when the result lacks them.
        val urlForAccess = response.body()?.result?.optString("urlForAccess")?:""
        val resultInfo =
            hashMapOf(
                "urlForAccess" to urlForAccess,
                "video_url" to videoUrl,
                "file_path" to videoPath
            )
        // 6: finished
        uploadFile.status = 6
        // Listeners are notified before progress is forced to 100 and the task is finished.
        this.notifySuccess(resultInfo)
        setProgress(100)
        finish()
        logInfo("Upload Video. → success: " + (System.currentTimeMillis() - t0))
    }

    /**
     * The first callback swaps in the compressed file before uploading; the second uploads
     * uploadFile.file as it stands; the third does nothing.
     */
    override fun run() {
        val config = VideoClipConfig.Builder()
            .inputPath(videoPath).setQulity(qulity).clipMode(VideoClipConfig.ClipMode.COMPRESS_ONLY).build()
        VideoClipManager.getInstance().clipVideo(config, { outputPath ->
            uploadFile.file = File(outputPath)
            performUpload()
        },
            { performUpload() },
            {}
        )
    }

    /**
     * Runs on the same companion pool that later carries the part uploads.
     */
    override fun enqueue() {
        executor.execute(this)
    }

    companion object {
        /**
         * Created on first use and shared by every instance of this task.
         */
        private val workThreadPool: NamedThreadPool by lazy { NamedThreadPool(4, "TruelyWork") }

        /**
         * Uploads the part at index using the buffer matched by MD5. It records "partNum,eTag|" in
         * the shared StringBuffer, so entries follow completion order, not part order. Any failure
         * is stored in uploadResult, and the latch is always released.
         */
        private fun uploadChunk(uploadInfoArray: JSONArray, index: Int, byteNewChunks: HashMap<String, ByteBuffer>, uploadTask:UploadVideoTaskV3, eTagsAndPart: StringBuffer, uploadResult: AtomicReference<Exception?>, latch: CountDownLatch) {
            try {
                val uploadInfo = uploadInfoArray.optJSONObject(index)
                val urlForUpload = uploadInfo.optString("urlForUpload")
                val md5 = uploadInfo.optString("md5")
                val partNum = uploadInfo.optString("partNum")
                val byteBuffer = byteNewChunks[md5]
                // A part whose MD5 has no local buffer is skipped without error, yet still counts
                // down the latch.
                if (byteBuffer != null) {
                    val eTag = ServerUploader.uploadPart(byteBuffer, urlForUpload, md5, uploadTask.uploadFile.file,
                        ProgressListener { total, count, progress ->
                            val progressInfo = "total:$total count=$count progress:$progress"
                            // Each reported count is added to the task's running total under its
                            // lock.
                            uploadTask.addUploadedBytes(count)
                        })
                    // An empty eTag is treated as a failed part, since completion needs one per
                    // part.
                    if (TextUtils.isEmpty(eTag)) {
                        throw IllegalArgumentException("eTag is null, urlForUpload:$urlForUpload")
                    }
                    eTagsAndPart.append("$partNum,$eTag|")
                    // clear only resets position and limit; the buffer stays in the map.
                    byteBuffer.clear()
                }
            } catch (e: Exception) {
                LogUtils.e(uploadTask.tag, "upload error", e)
                uploadResult.set(e)
            } finally {
                latch.countDown()
            }
        }

        /**
         * Backed by workThreadPool, shared by task runs and part uploads.
         */
        val executor: ExecutorService
            get() = workThreadPool
    }
}
