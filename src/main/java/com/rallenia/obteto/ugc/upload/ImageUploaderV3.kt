/*
 * Uploads one image. Files whose name does not end in ".gif" are first compressed with Blade into
 * a cache file. If compression fails, the source file is uploaded instead. The cache object hashes
 * the bytes and groups listeners by hash. A signature request then returns the upload URL,
 * UploadOKHttpClient sends the bytes, and doLast notifies the grouped listeners with the original
 * file's details. Control runs as doUpload(config) → cache chain → private doUpload → signature
 * onSuccess → uploadFileToServer → block → doLast → callbackSuccess. sourcePaths links the
 * compression step to the final deletion.
 */
package com.rallenia.obteto.ugc.upload

import android.graphics.BitmapFactory
import com.rallenia.obteto.common.blade.Blade
import com.rallenia.obteto.common.blade.Checker
import com.rallenia.obteto.common.blade.Engine
import com.rallenia.obteto.common.blade.provider.FileTypeProvider
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.multi_image_selector.utils.FileUtils
import com.rallenia.obteto.ugc.bean.UploadConfig
import com.rallenia.obteto.ugc.upload.bean.ImageUploadBean
import com.rallenia.obteto.ugc.upload.http.UploadOKHttpClient
import com.rallenia.obteto.ugc.upload.upload.listener.IMediaUpload
import com.rallenia.obteto.ugc.upload.upload.listener.IProgressCallback
import com.rallenia.obteto.ugc.upload.upload.listener.MultiUploadListener
import com.rallenia.obteto.ugc.upload.upload.listener.SingleUploadListener
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Collections

/**
 * 图片上传器, 含压缩
 */
class ImageUploaderV3 : IMediaUpload {

    // Source files uploaded as they are; these belong to the user and are kept after upload.
    private val sourcePaths: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())


    /**
     * An empty path fails at once with a null item, because no UploadFile exists yet.
     */
    override fun doUpload(
        uploadConfig: UploadConfig,
        singleUploadListener: SingleUploadListener?,
        multiUploadListener: MultiUploadListener?,
    ) {
        // Starts as the source path and is replaced only when compression fully succeeds; the
        // comparison after compression relies on this.
        var toUploadFile: String = uploadConfig.filePath

        //Blade压缩
        if (uploadConfig.filePath.isEmpty()) {
            return failCallBack(listener = singleUploadListener, item = null, response = "file path error")
        }
        // The suffix check is case-sensitive, so "a.GIF" still goes through compression.
        if (!uploadConfig.filePath.endsWith(".gif")) {
            val blade: Blade
            val start: Long
            val origin: Long
            // A failure while building Blade aborts the upload. A failure during compression below
            // only falls back to the source file.
            try {
                blade = Blade.Builder().apply {
                    context = MainApp.instance
                    sourceProvider = FileTypeProvider(toUploadFile)
                    // The compressor is configured with the source file's parent directory as its
                    // target directory, or null when the path has no parent.
                    targetDir = File(toUploadFile).parentFile?.absolutePath
                    quality = uploadConfig.quality
                }.build()
                Blade.log("====== Start Bitmap Compress ======")
                start = System.currentTimeMillis()
            } catch (e: Exception) {
                return failCallBack(listener = singleUploadListener, item = null, response = "compress error")
            }

            var imageCompressed = false
            var outputStream: ByteArrayOutputStream ? = null
            var imageBytes: ByteArray? = null

            try {

                Blade.log("origin File: " + blade.sourceProvider.path)
                origin = File(blade.sourceProvider.path).length()


                Blade.log("Compress Type ${File::class.java.simpleName}")
                // Compresses into memory with the configured quality; the file extension is then
                // sniffed from these bytes, not taken from the source name.
                outputStream = Engine(blade.sourceProvider, blade.quality).compress()
                imageBytes = outputStream.toByteArray()

                val file = blade.getImageCacheFile(
                    blade.context,
                    Checker.extSuffix(ByteArrayInputStream(imageBytes))
                )


                val fos = FileOutputStream(file)
                fos.write(imageBytes)
                fos.flush()
                fos.close()
                outputStream.close()

                // Only reached after the file is written, so a half-written cache file is never
                // uploaded.
                toUploadFile = file.absolutePath



                Blade.log("Compress File: $toUploadFile")
                origin.let {
                    val compressed = file.length()
                    // For example, origin 2,000,000 bytes and compressed 500,000 gives 500000 /
                    // 2000000f * 100 = 25%.
                    Blade.log("Compress Size: o($it)/n($compressed), scale:${(compressed / it.toFloat() * 100).toInt()}% , interval:${System.currentTimeMillis() - start}ms")
                }
                imageCompressed = true
            } catch (e: Exception) {
                // The exception is swallowed: toUploadFile still holds the source path, so the
                // source is uploaded.
                outputStream?.close()
            } finally {
                if (imageCompressed) {
                    outputStream?.close()
                }
            }

        }

        // Equal paths mean compression was skipped or failed. The user's own file is recorded so
        // uploadFileToServer will not delete it.
        if (toUploadFile == uploadConfig.filePath) {
            sourcePaths.add(File(toUploadFile).absolutePath)
        }
        //原始文件信息
        val rawFile: UploadFile = UploadFile(uploadConfig.filePath, uploadConfig.bizType)
        //新文件信息
        val toUploadUploadFile = UploadFile(toUploadFile, uploadConfig.bizType)

        // preUpload hashes the file and registers the listener. If checkUpload returns null, the
        // safe call skips doIt and nothing is uploaded.
        ImageUploadCacheCache.preUpload(toUploadUploadFile, singleUploadListener)
            .checkUpload(toUploadUploadFile, block = { list, uri ->
                if (uri != null) {
                    //本地已经有这个图片的上传结果，立即回调
                    list?.forEach { listener ->
                        toUploadUploadFile.imageUploadBean = uri
                        // Each waiting listener first gets the prepared-URL callback and then
                        // success with the cached bean.
                        listener.onSingleUploadUrlPrepared(toUploadUploadFile)
                        callbackSuccess(
                            uploadConfig.withSize, toUploadUploadFile, uri, listener
                        )
                    }
                    // Tells checkUpload the listeners are served, so it clears them and stops the
                    // chain.
                    return@checkUpload true
                }
                return@checkUpload false
            })?.doIt(toUploadUploadFile, uploadConfig.withSize, singleUploadListener, uploadConfig.bizType) {
                //如果不存在这个图片文件的云端签名文件
                doUpload(
                    toUploadUploadFile,
                    uploadConfig.withSize,
                    singleUploadListener,
                    uploadConfig.bizType,
                    uploadConfig.expire

                ) { uploadFile, s ->
                    //回调中使用原始文件
                    it.doLast(uploadFile, s) { list ->
                        //给该文件关联的监听器统一成功回调
                        list?.forEach { listener ->
                            callbackSuccess(uploadConfig.withSize, rawFile, s, listener)
                        }
                    }
                }
            }

    }

    /**
     * 上传文件到服务器
     */
    private fun doUpload(
        item: UploadFile,
        withSize: Boolean,
        listener: SingleUploadListener?,
        type: String,
        expire: Int? = null,
        block: (UploadFile, ImageUploadBean) -> Unit,
    ) {
        // A missing hash means reading the file failed in preUpload.
        val contentMd5 = item.md5
        if (contentMd5.isNullOrEmpty()) {
            failCallBack(listener, item, "md5 is null or empty")
            return
        }

        val jsonBody = hashMapOf<String, Any?>(
            "md5" to item.md5,
            "contentType" to UploadUtils.getMimeType(item.file),
            "bizType" to type,
        )
        // expire is sent only when the config sets it.
        expire?.let {
            jsonBody["expire"] = it
        }
        NetworkManager.requestSingleImageSignature(
            jsonBody, object : BaseObserver<ImageUploadBean>() {
                override fun onFailure(errorMessage: String?) {
                    LogUtils.i("ImageUploaderV3", "get signature error $errorMessage")
                    // A null error message becomes an empty string.
                    failCallBack(listener, item, errorMessage ?: "")
                }

                override fun onSuccess(result: ImageUploadBean?) {

                    // A null result, or one that reports itself empty, is treated as a failed
                    // signature.
                    if (result == null || result.isEmpty()) {
                        failCallBack(listener, item, "getSignature result is null or empty")
                        return
                    }
                    item.imageUploadBean = result
                    // Listeners see the bean before the bytes are sent.
                    listener?.onSingleUploadUrlPrepared(item)
                    LogUtils.i("ImageUploaderV3", "get signature success")
                    //获取签名成功，开始上传文件

                    uploadFileToServer(
                        item.bytes,
                        result,
                        item.md5,
                        listener,
                        item,
                        withSize,
                        block
                    )

                }
            })
    }


    /**
     * 给业务侧的结果回调
     */
    private fun callbackSuccess(
        withSize: Boolean,
        item: UploadFile,
        bean: ImageUploadBean,
        listener: SingleUploadListener?
    ) {
        item.imageUploadBean = bean

        // Without size, the third argument is the uri and the fourth is urlForAccess.
        if (!withSize) {
            listener?.onSingleUploadSuccess(item, 0, bean.uri, bean.urlForAccess)
            return
        }

        val options = BitmapFactory.Options()
        // Decodes only the bounds, so no pixel memory is allocated; if decoding fails, Android
        // leaves outWidth and outHeight at -1.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(item.file.absolutePath, options)
        options.inSampleSize = 1
        val objectFile = JSONObject()
        val jsonObject = JSONObject()
        // For a 1080×720 image, the callback string becomes
        // {"<uri>":{"w":1080,"h":720,"format":…}}.
        objectFile.put("w", options.outWidth)
        objectFile.put("h", options.outHeight)
        objectFile.put("format", FileUtils.getImageFormat(item.file))

        //回调中与file相关的信息都需要更新
        item.status = 6
        // A null uri yields the key "".
        jsonObject.put(bean.uri ?: "", objectFile)
        // With size, the third argument is that JSON string and the fourth is the bare uri.
        listener?.onSingleUploadSuccess(
            item,
            0,
            jsonObject.toString(),
            bean.uri ?: ""
        )
    }


    /**
     * 上传失败回调
     */
    private fun failCallBack(
        listener: SingleUploadListener?,
        item: UploadFile?,
        response: String = ""
    ) {
        // Every failure reports code 0 and wraps the message in an IllegalArgumentException; item
        // is null when the failure happens before an UploadFile exists.
        listener?.onSingleUploadFailure(
            item,
            0,
            response,
            IllegalArgumentException("$response")
        )
    }

    /**
     * 上传文件到服务器,耗时操作
     */
    private fun uploadFileToServer(
        readAllBytes: ByteArray,
        bean: ImageUploadBean,
        contentMd5: String?,
        listener: SingleUploadListener?,
        item: UploadFile,
        withSize: Boolean,
        block: (UploadFile, ImageUploadBean) -> Unit,
    ) {
        // Sends the bytes read in preUpload to the signed URL. A non-empty ETag is the only
        // success signal checked.
        val eTag = UploadOKHttpClient.uploadBytes(
            readAllBytes,
            bean.urlForUpload,
            contentMd5,
            item.file,
            object : IProgressCallback {
                override fun onProgress(total: Long, count: Long, progress: Int) {
                    // The integer percentage is passed on as a double.
                    listener?.onSingleUploadProgress(item, progress.toDouble())
                }
            }
        )
        // On failure, block is not invoked, so doLast does not run for this hash.
        if (eTag.isNullOrEmpty()) {
            failCallBack(listener, item, "upload file to server error")
            return
        }
        // doLast and the listener callbacks run before the compressed file is deleted below.
        block.invoke(item, bean)
        // Deletes the uploaded compressed copy; the source file is kept when compression was
        // skipped or failed.
        if (!sourcePaths.contains(item.file.absolutePath)) {
            item.file.delete() // 删除已上传的本地文件
        }
    }
}
