package unnamed

import com.rallenia.obteto.ugc.bean.UploadConfig
import com.rallenia.obteto.ugc.task.AbsTask
import com.rallenia.obteto.ugc.task.UploadVideoTaskV3
import com.rallenia.obteto.ugc.upload.ImageUploaderV3
import com.rallenia.obteto.ugc.upload.UploadFile
import com.rallenia.obteto.ugc.upload.upload.listener.SingleUploadListener
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import zap.ZapService

/**
 * B's "PaiKeService" route client (B registers it under that name; A's side registers none), written from its one
 * caller, B's utils PublishManager: its two upload actions run on A's uploaders.
 * - uploadImage2 (id, path, notCompress): ImageUploaderV3 with the image's size, answered with the id and, as
 *   "img_scores", the uploader's {url: {w, h, format}} object (the image_urls shape A's PublishAPI sends);
 * - uploadVideo (id): UploadVideoTaskV3, answered with the video's url as "videoURL".
 */
class ActionClient : ZapService() {

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        val json = params as? JSONObject ?: JSONObject()
        val id = json.optString("id")
        when (action) {
            "uploadImage2" -> ImageUploaderV3().doUpload(
                UploadConfig(json.optString("path", id), "post-image", true,
                    quality = if (json.optBoolean("notCompress")) "high" else "middle"),
                object : SingleUploadListener {
                    override fun onSingleUploadSuccess(file: UploadFile?, code: Int, url: String?, remoteUrl: String?) {
                        resolver.success(JSONObject().put("id", id).put("img_scores", url ?: ""))
                    }

                    override fun onSingleUploadFailure(file: UploadFile?, code: Int, message: String?, throwable: Throwable?) {
                        resolver.fail(code, message, id)
                    }

                    override fun onSingleUploadCancel(file: UploadFile?) {
                        resolver.fail(-1, "cancelled", id)
                    }

                    override fun onSingleUploadProgress(file: UploadFile?, progress: Double) {}

                    override fun onSingleUploadUrlPrepared(file: UploadFile?) {}
                }, null)
            "uploadVideo" -> UploadVideoTaskV3(id, "post-video").apply {
                addCallback(object : AbsTask.CallbackAdapter() {
                    override fun onSucceed(task: AbsTask<*, *>?) {
                        val result = task?.result as? Map<*, *>
                        resolver.success(JSONObject().put("id", id).put("videoURL", result?.get("video_url")?.toString() ?: ""))
                    }

                    override fun onFail(task: AbsTask<*, *>?) {
                        resolver.fail(-1, task?.exception?.message, id)
                    }
                })
            }.start()
            else -> resolver.fail(-1, "unknown action: $action", id)
        }
    }
}
