/*
 * Publishes a post with two images: the image with text and the source image. publish checks that
 * any attached files exist and that the network is up, then uploads each image as a multipart
 * JPEG. Each upload result becomes a JSON map keyed by the first returned URL, and a form carrying
 * the content and both maps is posted. The uploads run nested, text image first and source image
 * second, and publishDoc runs only after both succeed. All results and failures go to the success
 * and error callbacks, never to return values.
 */
package com.ralvifen.common.api

import com.ralvifen.common.R
import com.ralvifen.common.api.bean.ImageFileBean
import com.ralvifen.common.api.bean.ResultBean
import com.ralvifen.common.api.http.HttpError
import com.ralvifen.common.api.http.SimpleHttpClient
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.utils.NetworkUtils
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File

class PublishAPI : BaseAPI() {

    companion object {

        const val PATH_CHECK_NEW_USER_PUBLISHED = "/Website/view/fugc/CheckNewUserActivity"
        const val PATH_UPLOAD_FILE = "/Website/view/ugc/UploadImage"
        const val PATH_PUBLISH = "/Website/view/fugc/PublishDoc"
    }

    /**
     * Stores {firstUrl: {"w", "h", "format":"JPEG"}} on dst, sized from `from`; from.imageUrls
     * must be non-empty, which publish checks before each call. Example: urls ["u1","u2"], 800x600
     * gives {"u1":{"w":800,"h":600,"format":"JPEG"}}.
     */
    internal fun parse2JsonObject(dst: ImageFileBean, from: ImageFileBean) {

        val params = JSONObject()
        params.put("w", from.width)
        params.put("h", from.height)
        params.put("format", "JPEG")

        dst.jsonObject = JSONObject().apply {
            put(from.imageUrls!!.first(), params)
        }
    }

    internal fun publishDoc(
            publishUrl: String, content: String,
            musicId: String? = null, photoPacketId: Int = 0,
            withTextJson: JSONObject, sourceImageJson: JSONObject,
            success: (String) -> Unit, error: ErrorCB
    ) {

        // parcel_id is sent as "0" when no packet id is given.
        val builder = FormBody.Builder()
                .add("content", content)
                .add("image_urls", withTextJson.toString())
                .add("image_urls_origin", sourceImageJson.toString())
                .add("ctype", "duanneirong")
                .add("parcel_id", photoPacketId.toString())

        // music_id is left out of the form entirely when null, rather than sent empty.
        if (musicId != null) {
            builder.add("music_id", musicId)
        }

        // The String payload `one` of the result bean goes to success; error code and text are
        // forwarded unchanged.
        SimpleHttpClient.getInstance()
                .post(String::class.java,
                        publishUrl, builder.build(), { publishResult: ResultBean<String> ->

                    success.invoke(publishResult.one)

                }, { errorCode: String, errorInfo: String ->

                    error.invoke(errorCode, errorInfo)
                })
    }

    internal fun uploadFile(file: File, success: (ImageFileBean) -> Unit, error: ErrorCB) {

        val uploadFileUrl = buildUrl(PATH_UPLOAD_FILE)

        val type = "image/jpeg".toMediaType()
        // The file content is labelled image/jpeg whatever its real format.
        val fileBody = file.asRequestBody(type)

        val uploadRequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("pic", file.name, fileBody)
                .build()

        SimpleHttpClient.getInstance()
                .post(ImageFileBean::class.java,
                        uploadFileUrl, uploadRequestBody, { uploadResult: ResultBean<ImageFileBean> ->

                    uploadResult.one?.let { image_file_bean ->

                        if (!image_file_bean.imageUrls.isNullOrEmpty()) {

                            // imageJsonInfo is turned into JSON through gson so its entries can be
                            // looked up by URL key.
                            image_file_bean.imageJsonInfo?.let { imageJsonInfo ->

                                val jsonObject = JSONObject(SimpleHttpClient.gson.toJson(imageJsonInfo))

                                // size comes from the first url that has info
                                for (url in image_file_bean.imageUrls!!) {
                                    // URLs with no entry are skipped; if none has one, width and
                                    // height keep their prior values.
                                    val urlInfo = jsonObject.optJSONObject(url) ?: continue

                                    // A missing "w" or "h" becomes 0.
                                    image_file_bean.width = urlInfo.optInt("w", 0)
                                    image_file_bean.height = urlInfo.optInt("h", 0)

                                    break
                                }
                            }
                        }

                        // This runs even when imageUrls is empty, so callers must check the URLs
                        // themselves.
                        success.invoke(image_file_bean)
                    }

                }, { errorCode: String, errorInfo: String ->

                    error.invoke(errorCode, errorInfo)
                })
    }

    fun checkNewUserIfPublished(success: StringCB, error: ErrorCB) {

        val url = buildUrl(PATH_CHECK_NEW_USER_PUBLISHED)
        val param = HashMap<String, String>().apply {

            // Seconds since the epoch, truncated; 12345678 ms becomes "12345".
            val current = System.currentTimeMillis() / 1000
            put("starting_time", current.toString())
        }

        SimpleHttpClient.getInstance().get(String::class.java, url, param, { user ->

            success.invoke(user.one)

        }, { errorCode: String, errorInfo: String ->

            error.invoke(errorCode, errorInfo)
        })
    }

    fun publish(
            content: String, withTextImage: ImageFileBean,
            sourceImage: ImageFileBean, musicId: String? = null,
            photoPacketId: Int = 0,
            success: (String) -> Unit, error: ErrorCB
    ) {

        // `file?.exists() == false` holds only when a file is set and missing, so a null file
        // passes this check.
        if (withTextImage.file?.exists() == false || sourceImage.file?.exists() == false) {

            // An empty error code marks bad local image data, unlike "-1" for network failures.
            return error.invoke("", BaseContext.context.getString(R.string.common_error_image_data))
        }

        if (!NetworkUtils.isNetworkAvailable(BaseContext.context)) {

            return error.invoke("-1", HttpError.localError())
        }

        val publishUrl = buildUrl(PATH_PUBLISH)

        // Images whose jsonObject was set by an earlier upload skip uploading, but only when both
        // have one.
        if (withTextImage.jsonObject != null && sourceImage.jsonObject != null) {

            return publishDoc(publishUrl, content, musicId, photoPacketId,
                    withTextImage.jsonObject!!, sourceImage.jsonObject!!,
                    success, error)
        }

        if (withTextImage.file != null) {

            // The source upload starts only inside this success callback, so the two uploads run
            // one after the other.
            uploadFile(withTextImage.file!!, { bean_text_image ->

                if (bean_text_image.imageUrls.isNullOrEmpty()) {

                    return@uploadFile error.invoke("-1", HttpError.localError())
                }

                // The JSON is written onto the caller's withTextImage, so a repeated publish can
                // reuse it.
                parse2JsonObject(withTextImage, bean_text_image)

                if (sourceImage.file != null) {

                    uploadFile(sourceImage.file!!, { bean_source_image ->

                        if (bean_source_image.imageUrls.isNullOrEmpty()) {

                            return@uploadFile error.invoke("-1", HttpError.localError())
                        }

                        parse2JsonObject(sourceImage, bean_source_image)

                        // Both jsonObject values were just set by parse2JsonObject, so the
                        // non-null assertions hold.
                        return@uploadFile publishDoc(publishUrl, content, musicId, photoPacketId,
                                withTextImage.jsonObject!!, sourceImage.jsonObject!!,
                                success, error)

                    }, { errorCode: String, errorInfo: String ->

                        return@uploadFile error.invoke(errorCode, errorInfo)
                    })
                }

            }, { errorCode: String, errorInfo: String ->

                return@uploadFile error.invoke(errorCode, errorInfo)
            })
        }
    }
}
