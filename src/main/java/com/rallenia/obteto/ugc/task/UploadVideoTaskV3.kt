/*
 * Uploads a video file in fixed-size parts through presigned URLs and then asks the server to
 * complete the upload. onStart runs uploadVideo on a new thread. It reads the file once to build
 * an md5 per chunk and requests presigned part entries. It then uploads each entry on the shared
 * workThreadPool while waiting on a latch, and sends the collected partNum,eTag pairs to
 * completeUpload. Part threads share partETags, bufferMap, the file channel and the synchronized
 * progress counter. Failure paths set status 12 and notify failure, while success sets status 6
 * and publishes a map with urlForAccess, video_url and file_path.
 */
package com.rallenia.obteto.ugc.task

import android.text.TextUtils
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.ugc.upload.UploadFile
import com.rallenia.obteto.ugc.upload.UploadUtils
import com.rallenia.obteto.ugc.upload.http.UploadOKHttpClient
import com.rallenia.obteto.ugc.upload.upload.listener.IProgressCallback
import common.works.ZeroThreadPool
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
import utils.MainThreadHandler
import utils.UserInfoServiceManager

/**
 * 上传视频新方案
 */
class UploadVideoTaskV3 @JvmOverloads constructor(
    private val videoPath: String,
    private val bizType: String = "story-uvideo",//用户自定义
    private val expire: Int? = null,//用户自定义，为空时不传
    private val qulity: String = "middle"//用户自定义
) : AbsTask<Void?, Map<String, Any>>(),
    Runnable {
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes; both the chunk count and each part's read buffer use this
     * size.
     */
    private val PART_SIZE = 5 * 1024 * 1024//分片大小

    private val TAG = "UploadVideoTaskV3"
    private val uploadFile: UploadFile
    /**
     * Set from the file length first, then recounted from the bytes actually read while hashing;
     * it is the denominator of the progress percentage.
     */
    private var fileByteLength: Long = 0
    /**
     * Sent unchanged in the completion request; nothing in this class changes it from 0.
     */
    private var needUpdateCdn= 0
    /**
     * Running total of bytes reported by part callbacks, added to only inside the synchronized
     * notifyProgress.
     */
    @Volatile
    private var uploadBytesLength: Long = 0

    fun getBizType(): String {
        return bizType
    }

    fun getExpire(): Int? {
        return expire
    }

    fun getQulity(): String {
        return qulity
    }

    /**
     * Returns true only for an HTTP success whose body is a BaseResponseEntity with code 0; any
     * other body type counts as failure.
     */
    private fun checkResponseSuccess(response: Response<*>): Boolean {
        return if (response.isSuccessful && response.body() != null) {
            val baseResponseEntity: BaseResponseEntity<*>? = response.body() as? BaseResponseEntity<*>
            null != baseResponseEntity && baseResponseEntity.code == 0
        } else {
            false
        }
    }


    /**
     * Synchronized because several pool threads report progress at once. For example, with a
     * 12,582,912-byte file and 6,291,456 bytes counted, progress becomes 50.
     */
    @Synchronized
    fun notifyProgress(uploadCount: Long) {
        uploadBytesLength += uploadCount
        progress = ((uploadBytesLength * 100 / fileByteLength).toInt())
        val mainThreadHandler: MainThreadHandler = MainThreadHandler.instance
        mainThreadHandler.postToMainThread { notifyProcess() }
    }

    /**
     * Every failure path in uploadVideo ends here, so status 12 is set before listeners are told.
     */
    fun onFailure(exception: Exception) {
        uploadFile.status = 12
        notifyFail(exception)
    }

    private fun log(txt: String) {
        LogUtils.i(TAG, txt)
    }

    /**
     * The whole upload, including its blocking latch wait, runs on this new thread rather than the
     * caller's.
     */
    override fun onStart() {
        Thread(this).start()
    }

    override fun run() {
        uploadVideo()
    }

    /**
     * uploadFile.file is the file that is measured, hashed and read for every part.
     */
    init {
        uploadFile = UploadFile(videoPath, bizType, qulity)
    }

    fun uploadVideo() {
        val startTime: Long = System.currentTimeMillis()
        val contentType = UploadUtils.getMimeType(uploadFile.file)
        fileByteLength = uploadFile.file.length()
        // For example, 12,582,912 / 5,242,880 = 2.4 rounds up to 3 chunks, the last holding
        // 2,097,152 bytes; an empty file gives 0 chunks.
        val chunkFileNum: Int = ceil((fileByteLength / PART_SIZE.toDouble())).toInt()
        //分段的md5
        val md5New: MutableList<String> = ArrayList()
        // StringBuffer because part threads append concurrently; entries land in completion order,
        // each carrying its own partNum.
        val partETags: StringBuffer = StringBuffer()
        val bufferMap: HashMap<String?, Long> = hashMapOf<String?, Long>()
        // These stay empty if the presign result is missing and are still sent to completeUpload.
        var bucket: String? = ""
        var uploadId: String? = ""
        var uri: String? = ""
        try {
            val inputStream: FileInputStream = FileInputStream(uploadFile.file)
            fileByteLength = 0
            val channel: FileChannel = inputStream.getChannel()
            // One heap buffer of PART_SIZE bytes is reused for hashing; each part is read again
            // from the file when it is uploaded.
            val byteBuffer: ByteBuffer = ByteBuffer.allocate(PART_SIZE)
            for (i in 0 until chunkFileNum) {
                byteBuffer.clear()
                // Each relative read advances the channel position, so successive iterations hash
                // consecutive chunks.
                channel.read(byteBuffer)
                byteBuffer.flip() //复位
                val bufferMd5: String = UploadUtils.bufferMd5(byteBuffer)
                // After flip, limit equals the bytes read for this chunk.
                fileByteLength += byteBuffer.limit().toLong()
                // The md5 pass moves the position; rewinding resets it to the start.
                byteBuffer.rewind() //再次复位
                // Keyed by the chunk md5; a later chunk with the same bytes replaces the earlier
                // offset, which holds identical data.
                bufferMap[bufferMd5] = i.toLong() * PART_SIZE
                // 分片序号从1开始：序号,md5
                val item = "${i + 1},$bufferMd5"
                md5New.add(item)
            }
            // md5Array entries look like "1,<md5>", "2,<md5>", numbered from 1 in file order.
            val pamers = hashMapOf(
                "regionCode" to UserInfoServiceManager.getRegion(),
                "contentType" to contentType,
                "bizType" to bizType,
                "md5Array" to md5New//分段的md5
            )
            // expire is added only when set, both here and in the completion request.
            if (expire != null) {
                pamers["expire"] = expire
            }
            LogUtils.i(TAG, "chunkFileNum: ${System.currentTimeMillis() - startTime} ")
            val map = NetworkManager.getPresignArrayUrl(pamers)
            val response: Response<*>? = map.execute()
            // A null response makes the !! throw, which the outer catch turns into onFailure.
            val responsResult: Boolean = (checkResponseSuccess(response!!))
            if (!responsResult) {
                onFailure(Exception("Error."))
                return
            }
            // If the result is not present, no parts are uploaded and the flow goes straight to
            // completion.
            val baseResponseEntity: BaseResponseEntity<*>? = response.body() as BaseResponseEntity<*>?
            val result: JSONObject? = baseResponseEntity?.result as JSONObject?
            result?.let {
                bucket = it.optString("bucket", "")
                uploadId = it.optString("uploadId", "")
                uri = it.optString("uri", "")
                val uploadInfoVoArray: JSONArray = it.optJSONArray("uploadInfoVo") ?: JSONArray()

                val uploadCount = uploadInfoVoArray.length()

                // One count per server entry, whether or not its md5 matches a local chunk.
                val latch: CountDownLatch = CountDownLatch(uploadCount)
                // Each failing part overwrites the reference, so only one exception is reported.
                var exceptionReference = AtomicReference<Exception>()
                // The part tasks run on workThreadPool while this task blocks on the latch in its
                // own thread.
                for (i in 0 until uploadCount) {
                    val finalI = i
                    val runnable = Runnable {
                        try {
                            val jsonObject = uploadInfoVoArray.optJSONObject(finalI)
                            val urlForUpload = jsonObject.optString("urlForUpload")
                            val md5 = jsonObject.optString("md5")
                            val partNum = jsonObject.optString("partNum")
                            // Parts are matched to the server's entries by md5, not by index, so
                            // two chunks with identical content share one map entry and one
                            // file offset.
                            val offset = bufferMap[md5]
                            // An entry whose md5 is unknown is skipped without error, but finally
                            // still counts the latch down.
                            if (offset != null) {
                                // Each task allocates its own buffer and uses a positional read,
                                // which leaves the shared channel position untouched.
                                val buffer: ByteBuffer = ByteBuffer.allocate(PART_SIZE)
                                channel.read(buffer, offset)
                                buffer.flip()
                                val eTag = UploadOKHttpClient.uploadBuffer(
                                    buffer,
                                    urlForUpload,
                                    md5,
                                    uploadFile.file,
                                    object :
                                        IProgressCallback {
                                        override fun onProgress(
                                            totalLength: Long,
                                            currentLength: Long,
                                            process: Int
                                        ) {
                                            notifyProgress(currentLength)
                                        }
                                    })
                                // An empty eTag is turned into an exception so this part is
                                // recorded as failed.
                                if (TextUtils.isEmpty(eTag)) {
                                    throw IllegalArgumentException("eTag is null, urlForUpload:$urlForUpload")
                                }
                                // Builds a string such as "1,e1|2,e2|" with a trailing separator.
                                partETags.append(partNum + "," + eTag + "|")
                                buffer.clear()
                            }
                        } catch (e: Exception) {
                            LogUtils.e(TAG, "upload error", e)
                            exceptionReference.set(e)
                        } finally {
                            // Counting down in finally keeps await from waiting forever on parts
                            // that throw.
                            latch.countDown()
                        }
                    }
                    workThreadPool.execute(runnable)
                }
                latch.await()
                val exception = exceptionReference.get()
                // Any recorded part error fails the whole upload before completion is requested.
                exception?.let {
                    onFailure(it)
                    return
                }

            }


        } catch (e: Exception) {
            // Catches read errors, cast failures and the null-response case from the presign step.
            onFailure(e)
            return
        }

        //上报数据
        val pamres = hashMapOf(
            "needUpdateCdn" to needUpdateCdn,//需要更新cdn默认0
            "regionCode" to UserInfoServiceManager.getRegion(), //区域编码
            "bizType" to bizType,// 业务类型
            "bucket" to bucket,//存储桶
            "uploadId" to uploadId,
            "uri" to uri,//访问地址
            "partETags" to partETags.toString(),//partNum,eTag|
            "httpProtocol" to "https",
        )

        if (expire != null) {
            pamres["expire"] = expire
        }
        // Exceptions from completeUpload are swallowed; they surface only as the null response
        // checked next.
        var response: Response<*>? = null
        try {
            val call = NetworkManager.completeUpload(pamres)
            response = call.execute()
        } catch (e: Exception) {

        }
        if (null == response) {
            onFailure(Exception("Error."))
            return
        }
        val repoResult: Boolean = (checkResponseSuccess(response))
        if (!repoResult) {
            onFailure(Exception("Error."))
            return
        }
        // The completion result's uri becomes video_url, and its urlForAccess is read separately.
        val resultJsoObject: JSONObject? = (response.body() as BaseResponseEntity<*>?)?.result as JSONObject?
        val videoUrl: String = resultJsoObject?.optString("uri", "") ?: ""
        val urlForAccess: String =
            ((response.body() as BaseResponseEntity<*>?)?.result as JSONObject?)?.optString("urlForAccess", "") ?: ""
        // Progress is forced to 100 on success, whatever the counted bytes reached.
        uploadFile.status = 6
        val result: MutableMap<String, String> = hashMapOf<String, String>()
        result["urlForAccess"] = urlForAccess
        result["video_url"] = videoUrl
        result["file_path"] = videoPath
        setResult(result)
        progress = 100
        notifySucceed()
        log("Upload Video. → success: " + (System.currentTimeMillis() - startTime))
    }

    companion object {
        /**
         * Created lazily on first use and shared by every instance of this task.
         */
        val workThreadPool: ExecutorService by lazy {
            return@lazy ZeroThreadPool(4, "ObtetoWork")
        }
    }

}
