/*
 * Publishes a post with two images, an image with text and its source image, through
 * SimpleHttpClient, and checks whether a new user has published. publish first checks the local
 * files and the network. It then either sends the JSON already stored on each image bean straight
 * to publishDoc, or uploads both files in turn with uploadFile, turns each upload result into JSON
 * with parse2JsonObject, and then calls publishDoc. Every outcome reaches the caller through the
 * success and error callbacks, with a null error description turned into an empty string.
 */
package com.rallenia.obteto.common.api

import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.api.bean.ImageFileBean
import com.rallenia.obteto.common.api.http.HttpError
import com.rallenia.obteto.common.api.http.SimpleHttpClient
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.utils.NetworkUtils
import java.io.File
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

class PublishAPI : BaseAPI() {

    /**
     * Stores on dst a JSON object keyed by the first uploaded URL of from; for example, URL
     * "a.jpg" at 640 by 480 gives {"a.jpg":{"w":640,"h":480,"format":"JPEG"}}. Callers must first
     * check that from.imageUrls is non-empty, because the non-null assertion and first() throw
     * otherwise.
     */
    private fun parse2JsonObject(dst: ImageFileBean, from: ImageFileBean) {
        val imageJson = JSONObject().apply {
            put("w", from.width)
            put("h", from.height)
            put("format", "JPEG")
        }

        dst.jsonObject = JSONObject().apply {
            put(from.imageUrls!!.first(), imageJson)
        }
    }

    private fun uploadFile(
        file: File,
        success: (ImageFileBean) -> Unit,
        error: (code: String, desc: String) -> Unit
    ) {
        val url = buildUrl(PATH_UPLOAD_FILE)
        // The file is sent as one multipart form part named "pic", with its own file name and an
        // image/jpeg content type.
        val fileBody = file.asRequestBody("image/jpeg".toMediaType())
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("pic", file.name, fileBody)
            .build()
        SimpleHttpClient.instance.post(ImageFileBean::class.java, url, requestBody,
            { resultBean ->
                resultBean.one?.let { fileBean ->
                    val strImageUrls = fileBean.imageUrls
                    // Width and height come from imageJsonInfo, which is re-serialized with Gson
                    // into a JSONObject. Each URL is tried in order as a key, and the first entry
                    // found supplies "w" and "h", each 0 when absent. If no URL matches, the bean
                    // keeps the width and height it was parsed with.
                    val imageJson = fileBean.imageJsonInfo
                    if (strImageUrls != null && strImageUrls.isNotEmpty() && imageJson != null) {
                        val jsonObject = JSONObject(SimpleHttpClient.gson.toJson(imageJson))
                        val imageInfo = strImageUrls
                            .map { jsonObject.optJSONObject(it) }
                            .firstOrNull { it != null }
                        imageInfo?.let {
                            fileBean.width = it.optInt("w", 0)
                            fileBean.height = it.optInt("h", 0)
                        }
                    }

                    success(fileBean)
                }
            },
            { code, desc -> error(code, desc ?: "") }
        )
    }

    private fun publishDoc(
        publishUrl: String,
        content: String,
        musicId: String? = null,
        photoPacketId: Int = 0,
        withTextJson: JSONObject,
        sourceImageJson: JSONObject,
        success: (String) -> Unit,
        error: (String, String) -> Unit
    ) {
        val formBody = FormBody.Builder()
            .add("content", content)
            .add("image_urls", withTextJson.toString())
            .add("image_urls_origin", sourceImageJson.toString())
            .add("ctype", "duanneirong")
            .add("parcel_id", photoPacketId.toString())
        // music_id is added only when musicId is non-null, so a null id leaves the field out
        // rather than sending an empty value.
        musicId?.let {
            formBody.add("music_id", musicId)
        }

        SimpleHttpClient.instance
            .post(
                String::class.java,
                publishUrl,
                formBody.build(),
                { resultBean ->
                    success.invoke(resultBean.one ?: "")
                },
                { code, desc ->
                    error.invoke(code, desc ?: "")
                }
            )
    }

    fun checkNewUserIfPublished(
        success: (String) -> Unit,
        error: (String, String) -> Unit
    ) {
        val url = buildUrl(PATH_CHECK_NEW_USER_PUBLISHED)
        val params = HashMap<String, String>()
        // The start time is sent in whole seconds since the epoch, so 12345678 ms becomes "12345".
        params["starting_time"] = (System.currentTimeMillis() / 1000).toString()
        SimpleHttpClient.instance
            .get(
                String::class.java,
                url,
                params,
                { result ->
                    success(result.one ?: "")
                },
                { code, desc ->
                    error(code, desc ?: "")
                }
            )
    }

    fun publish(
        content: String,
        withTextImage: ImageFileBean,
        sourceImage: ImageFileBean,
        musicId: String? = null,
        photoPacketId: Int = 0,
        success: (String) -> Unit,
        error: (String, String) -> Unit
    ) {
        // A null file counts as present, so only a file object whose path is missing fails this
        // check. That failure reports an empty code, while a missing network reports "-1".
        val isExistWithText = withTextImage.file?.exists() ?: true
        val isExistSource = sourceImage.file?.exists() ?: true
        if (!isExistWithText || !isExistSource) {
            error("", BaseContext.getContext().getString(R.string.common_error_image_data))
            return
        } else if (!NetworkUtils.isNetworkAvailable(BaseContext.getContext())) {
            error("-1", HttpError.localError() ?: "")
            return
        }

        val publishUrl = buildUrl(PATH_PUBLISH)
        // Uploading is skipped only when both beans already carry JSON; if either one is missing,
        // both files are uploaded again.
        if (withTextImage.jsonObject != null && sourceImage.jsonObject != null) {
            // 直接提交
            val withTextJson = withTextImage.jsonObject!!
            val sourceJson = sourceImage.jsonObject!!
            publishDoc(
                publishUrl,
                content,
                musicId,
                photoPacketId,
                withTextJson,
                sourceJson,
                success,
                error
            )
        } else {
            // 先上传图片 再提交
            withTextImage.file?.let { withTextFile ->
                // 带文字
                uploadFile(withTextFile,
                    { withTextFileBean ->
                        val imageUrls = withTextFileBean.imageUrls
                        // return@uploadFile ends only this callback, so after an upload that
                        // returns no URLs the error is reported and nothing further is uploaded or
                        // published.
                        if (imageUrls == null || imageUrls.isEmpty()) {
                            error.invoke("-1", HttpError.localError() ?: "")
                            return@uploadFile
                        }

                        // parse2JsonObject writes into the caller's bean, so if publishing later
                        // fails, a retry with the same beans takes the direct path without
                        // uploading again.
                        parse2JsonObject(withTextImage, withTextFileBean)
                        // 原图
                        sourceImage.file?.let { sourceFile ->
                            uploadFile(sourceFile, { sourceFileBean ->
                                val imageUrls2 = sourceFileBean.imageUrls
                                if (imageUrls2 == null || imageUrls2.isEmpty()) {
                                    error.invoke("-1", HttpError.localError() ?: "")
                                    return@uploadFile
                                }

                                // The source image is uploaded only after the image with text has
                                // succeeded, and parse2JsonObject has now set both objects, so
                                // both non-null assertions below hold.
                                parse2JsonObject(sourceImage, sourceFileBean)
                                val withTextJson = withTextImage.jsonObject!!
                                val sourceJson = sourceImage.jsonObject!!
                                publishDoc(
                                    publishUrl,
                                    content,
                                    musicId,
                                    photoPacketId,
                                    withTextJson,
                                    sourceJson,
                                    success,
                                    error
                                )
                            }, error)
                        }
                    }, error
                )
            }
        }
    }

    companion object {
        @Deprecated("")
        private const val PATH_UPLOAD_FILE =
            "/Website/view/ugc/UploadImage"
        @Deprecated("")
        private const val PATH_PUBLISH =
            "/Website/view/fugc/PublishDoc"
        @Deprecated("")
        private const val PATH_CHECK_NEW_USER_PUBLISHED =
            "/Website/view/fugc/CheckNewUserActivity"
    }
}
