/*
 * Compresses an image into a cache file and uploads it in two network steps: a signature request
 * carrying the file's md5, content type, bizType and optional expire, then a byte upload to the
 * URL that comes back. upload builds a Blade compressor, registers the listener with
 * UploadTaskManager and starts a task whose start callback runs requestSignature. requestSignature
 * chains into uploadBytes, which hands the signature bean back so the task can deliver results
 * through reportImageInfo. The sourcePaths set is shared by every call and marks uncompressed
 * originals, so uploadBytes never deletes them.
 */
package com.ralvifen.ugc.upload

import android.graphics.BitmapFactory

import com.ralvifen.common.blade.Blade
import com.ralvifen.common.blade.Checker
import com.ralvifen.common.blade.Engine
import com.ralvifen.common.blade.provider.FileTypeProvider
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.MainApp
import com.ralvifen.ugc.upload.bean.ImageUploadBean

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Collections

import org.json.JSONObject

import unnamed.ApiCallback
import unnamed.ContentTypeResolver
import unnamed.FileMimeResolver
import unnamed.HttpClient
import unnamed.ImageUploader
import unnamed.ProgressListener
import unnamed.ServerUploader
import unnamed.UploadConfig
import unnamed.UploadContext
import unnamed.UploadListener
import unnamed.UploadTaskManager

class ImageUploaderV3 : ImageUploader {

    // Source files uploaded as they are; these belong to the user and are kept after upload.
    private val sourcePaths: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    override fun upload(
        uploadConfig: UploadConfig,
        listener: UploadListener?,
        context: UploadContext?,
    ) {
        val path = uploadConfig.path
        // An empty path is reported with a null task and returns before anything is registered.
        if (path.isEmpty()) {
            reportError(listener, null, "file path error")
            return
        }
        var compressFile: File? = null
        try {
            val builder = Blade.Builder()
            builder.setContext(MainApp.appContext())
            builder.setSourceProvider(FileTypeProvider(path))
            // parentFile is null for a bare file name, so the target directory can be null.
            builder.setTargetDir(File(path).parentFile?.absolutePath)
            builder.setQuality(uploadConfig.quality)
            val blade = builder.build()
            Blade.log("====== Start Bitmap Compress ======")
            val startTime = System.currentTimeMillis()
            var stream: ByteArrayOutputStream? = null
            try {
                Blade.log("origin File: ${blade.sourceProvider.path}")
                // The size is read before compression so the log can compare the two sizes.
                val length = File(blade.sourceProvider.path).length()
                Blade.log("Compress Type ${File::class.java.simpleName}")
                stream = Engine(blade.sourceProvider, blade.quality).compress()
                val bytes = stream.toByteArray()
                // The cache file's suffix is derived from the compressed bytes, not from the
                // source path.
                val file = blade.getImageCacheFile(
                    blade.context,
                    Checker.extSuffix(ByteArrayInputStream(bytes))
                )
                val output = FileOutputStream(file)
                output.write(bytes)
                output.flush()
                output.close()
                Blade.log("Compress File: ${file.absolutePath}")
                val newLength = file.length()
                Blade.log(
                    "Compress Size: o($length)/n($newLength), scale:${(newLength.toFloat() / length * 100).toInt()}% , interval:${System.currentTimeMillis() - startTime}ms"
                )
                // This is set only after the whole write finishes, so any earlier exception leaves
                // it null and the original file is uploaded.
                compressFile = file
            } catch (e: Exception) {
                // a failed compression falls back to the original file
            } finally {
                stream?.close()
            }
        } catch (e: Exception) {
            // Only failures outside the inner try land here, such as building Blade, and they stop
            // the upload entirely.
            reportError(listener, null, "compress error")
            return
        }
        // This object keeps the original path and is used for the delivered results at the end of
        // the chain.
        val uploadFile = UploadFile(path, uploadConfig.bizType)
        val compressedFile = UploadFile(compressFile?.absolutePath ?: path, uploadConfig.bizType)
        if (compressFile == null) {
            // When compression failed, compressedFile points at the original, so recording it here
            // keeps uploadBytes from deleting the user's file.
            sourcePaths.add(File(path).absolutePath)
        }
        UploadTaskManager.register(compressedFile, listener)
        // The callback returns true when it gets a bean and has notified each local listener with
        // the signature and a success, and false when the bean is null.
        val task = UploadTaskManager.createTask(compressedFile) { localListeners, imageUploadBean ->
            imageUploadBean?.let { bean ->
                localListeners?.forEach {
                    it.onSignature(bean)
                    reportImageInfo(uploadConfig.withImageInfo, compressedFile, bean, it)
                }
                return@createTask true
            }

            return@createTask false
        }
        // If createTask returns null, nothing starts and the registered listener gets no callback
        // from this method.
        task?.start(compressedFile, uploadConfig.withImageInfo, listener, uploadConfig.bizType) { task ->
            requestSignature(
                compressedFile,
                uploadConfig.withImageInfo,
                listener,
                uploadConfig.bizType,
                uploadConfig.expire
            ) { item, imageInfo: ImageUploadBean ->
                task.deliver(item, imageInfo) { localListeners ->
                    localListeners?.forEach {
                        // Width and height here are read from the original file, not from the
                        // compressed copy.
                        reportImageInfo(uploadConfig.withImageInfo, uploadFile, imageInfo, it)
                    }
                }
            }
        }


    }

    private fun reportImageInfo(
        bGetWxH: Boolean,
        uploadFile: UploadFile,
        imageUploadBean: ImageUploadBean,
        uploadListener: UploadListener?,
    ) {
        // Without image info, the uri is passed both as the result and as the uri.
        if (!bGetWxH) {
            uploadListener?.onSuccess(
                uploadFile,
                0,
                imageUploadBean.uri,
                imageUploadBean.uri
            )
        } else {
            val options = BitmapFactory.Options()
            // Bounds-only decoding fills outWidth and outHeight without loading the pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(uploadFile.file.getAbsolutePath(), options)
            options.inSampleSize = 1
            val lwh = JSONObject()
            val lwhTotal = JSONObject()
            lwh.put("w", options.outWidth)
            lwh.put("h", options.outHeight)
            lwh.put("format", FileMimeResolver.resolveMimeType(uploadFile.file))
            uploadFile.status = 6
            // For a 4000×3000 image the result is {"<uri>":{"w":4000,"h":3000,"format":...}}. A
            // null uri becomes an empty key.
            lwhTotal.put(imageUploadBean.uri ?: "", lwh)
            uploadListener?.onSuccess(
                uploadFile,
                0,
                lwhTotal.toString(),
                imageUploadBean.uri ?: "",
            )
        }
    }

    private fun requestSignature(
        task: UploadFile,
        bGetWxH: Boolean,
        listener: UploadListener?,
        bizType: String?,
        expire: Int?,
        onSuccess: (task: UploadFile, imageUploadBean: ImageUploadBean) -> Unit,
    ) {
        // The md5 is checked before any network call, because it is both sent with the signature
        // request and passed to the byte upload.
        if (task.md5.isNullOrEmpty()) {
            reportError(listener, task, "md5 is null or empty")
            return
        }
        val pairs = HashMap<String, Any?>()
        pairs["md5"] = task.md5
        pairs["contentType"] = ContentTypeResolver.resolve(task.file)
        pairs["bizType"] = bizType
        // expire is added to the request only when it is non-null.
        expire?.let {
            pairs["expire"] = it
        }
        HttpClient.post(pairs, object : ApiCallback<ImageUploadBean> {
            override fun onSuccess(t: ImageUploadBean?) {
                if (t == null || t.isEmpty()) {
                    reportError(listener, task, "getSignature result is null or empty")
                    return
                }
                // The listener hears about the signature before the bytes are uploaded.
                listener?.onSignature(t)
                LogUtils.i("ImageUploaderV3", "get signature success ${t}")
                uploadBytes(
                    task.bytes,
                    t,
                    task.md5,
                    listener,
                    task,
                    bGetWxH,
                    onSuccess
                )

            }

            override fun onFailure(s: String?) {
                LogUtils.i("ImageUploaderV3", "get signature error $s")
                // A null failure message is reported as an empty reason.
                reportError(listener, task, s ?: "")
            }

        })
    }

    private fun uploadBytes(
        bytes: ByteArray,
        imageUploadBean: ImageUploadBean,
        md5: String?,
        listener: UploadListener?,
        task: UploadFile,
        bGetWxH: Boolean,
        onSuccess: (task: UploadFile, imageUploadBean: ImageUploadBean) -> Unit,
    ) {

        // The response is checked right after this call returns. Progress is reported per task
        // through the forwarder.
        val request = ServerUploader.upload(
            bytes,
            imageUploadBean.urlForUpload,
            md5,
            task.file,
            UploadProgressForwarder(listener, task),
        )
        // On a null or empty response, onSuccess is not called and the file is left in place.
        if (request == null || request.isEmpty()) {
            reportError(listener, task, "upload file to server error")
            return
        }
        onSuccess.invoke(task, imageUploadBean)
        // Runs only after onSuccess, so anything reading task.file inside the callback still finds
        // it; afterwards the compressed copy is gone, and the original image is kept when no
        // compression happened.
        if (!sourcePaths.contains(task.file.absolutePath)) {
            task.file.delete()
        }
    }

    private fun reportError(listener: UploadListener?, task: UploadFile?, reason: String) {
        // Every error uses code 0 and wraps the reason in an IllegalArgumentException.
        listener?.onError(task, 0, reason, IllegalArgumentException(reason))
    }

    private class UploadProgressForwarder(
        private val listener: UploadListener?,
        private val task: UploadFile,
    ) : ProgressListener {
        override fun onProgress(current: Long, total: Long, percent: Int) {
            // Only the percent is forwarded; current and total are dropped.
            listener?.onProgress(task, percent)
        }
    }
}
