/*
 * Uploads each image's raw and text-bearing files one after another, writes the remote urls back
 * onto the image, then passes the request down the chain. A failed upload throws out of intercept,
 * so proceed is not reached.
 */
package com.ralvifen.ugc.interceptor

import com.ralvifen.local.service.publish.task.PublishData
import com.rallenia.obteto.ugc.bean.UploadConfig
import com.rallenia.obteto.ugc.upload.ImageUploaderV3
import kotlin.coroutines.suspendCoroutine

internal class UploadFloatingImageInterceptor: PublishInterceptor<PublishData> {

    override suspend fun intercept(chain: PublishInterceptor.PublishChain<PublishData>): PublishData {
        val data = chain.request().data
        data.images?.let { images ->
            for (uploadImage in images) {
                // Only a file that has a path and no url yet is uploaded, so an image uploaded
                // earlier is skipped.
                if(uploadImage.rawFile.length > 0 && uploadImage.rawFileUrl.length == 0){
                    val map = uploadImage(uploadImage.rawFile, uploadImage.type)
                    // The lookup key must equal the absolute path the callback uses; otherwise the
                    // url becomes an empty string.
                    uploadImage.rawFileUrl = map.getOrDefault(uploadImage.rawFile, "")
                }
                if(uploadImage.containTextFile.length > 0 && uploadImage.containTextFileUrl.length == 0){
                    uploadImage.containTextFileUrl = uploadImage(uploadImage.containTextFile, uploadImage.type).getOrDefault(uploadImage.containTextFile, "")
                }
            }
        }
        return chain.proceed(chain.request())
    }

    suspend fun uploadImage(path: String, type: String): Map<String, String> {
        return suspendCoroutine<Map<String, String>> { continuation ->
            ImageUploaderV3().doUpload(
                UploadConfig(path, type, true),
                UploadCallback(continuation),
                null
            )
        }
    }
}
