/*
 * Runs two actions dispatched through onAction and reports each outcome through the
 * ResultResolver. For "uploadVideo", the JSON params build an UploadVideoTaskV3. Its callback
 * resolves with the returned URLs or the exception message, and it broadcasts progress as an
 * event. For "saveVideo", the path is checked first, then storage permission is requested on the
 * current top activity. After that, a local path goes to MediaSaveUtil and an "http" URL goes to
 * StatusDownload. Negative fail codes tell apart the stage that stopped the request.
 */
package service

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.post.util.StatusDownload
import com.rallenia.obteto.local.utils.MediaSaveUtil
import com.rallenia.obteto.ugc.task.AbsTask
import com.rallenia.obteto.ugc.task.UploadVideoTaskV3
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import org.json.JSONObject
import utils.AppStateObservable
import utils.permission.PermissionDialogUtil
import zap.XEventService
import zap.ZapService

class VideoService : ZapService() {
    companion object {
        const val SERVICE_NAME = "VideoService"

        /**
         * Created on first access and then reused for later calls.
         */
        val instance: VideoService by lazy { VideoService() }

        const val ACTION_UPLOAD_VIDEO = "uploadVideo"
        const val ACTION_SAVE_VIDEO = "saveVideo"
    }

    /**
     * Both callbacks are optional, and a null callback drops that outcome. The dialog is shown on
     * whatever AppStateObservable reports as the top activity at call time.
     */
    private fun requestPermission(onSuccess: (() -> Unit)? = null, onFail: (() -> Unit)? = null) {
        PermissionDialogUtil.requestStoragePermission(AppStateObservable.getTopActivity(),
            object : IPermissionResultCallback {
                override fun permissionGranted() {
                    onSuccess?.invoke()
                }

                // The Boolean passed on denial is ignored, so every kind of denial ends in onFail.
                override fun permissionDenied(p0: Boolean) {
                    onFail?.invoke()
                }
            })
    }

    private fun saveStorage(videoUrl: String, resolver: ResultResolver, isShowToast: Boolean) {
        if (!videoUrl.startsWith("http")) {
            MediaSaveUtil.saveVideo(AppStateObservable.getTopActivity(), videoUrl, isShowToast) {
                if (it) {
                    resolver.success(JSONObject())
                } else {
                    resolver.fail(-2, "permission error", "")
                }
            }
        } else {
            // Requires the top activity to be a FragmentActivity, because the cast throws
            // otherwise.
            StatusDownload((AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager).downloadStatus(
                2, "", videoUrl, {}, {
                    if (it) {
                        resolver.success(JSONObject())
                    } else {
                        resolver.fail(-2, "permission error", "")
                    }
                }
            )
        }
    }

    /**
     * optString turns missing "path", "type" or "qulity" keys into empty strings, so nothing fails
     * here for absent keys. The callback is attached inside apply before start() is called.
     */
    private fun uploadVideo(params: JSONObject, resolver: ResultResolver) {
        val task = UploadVideoTaskV3(
            params.optString("path"),
            params.optString("type"),
            null,
            params.optString("qulity")
        ).apply {
            // taskId is echoed back in the success payload and passed as the third fail argument,
            // so the caller can match replies to requests.
            val taskId = params.optString("taskId")
            addCallback(object : AbsTask.CallbackAdapter() {
                private val callbackTaskId = params.optString("taskId")
                // path is sent with every progress event so listeners can tell concurrent uploads
                // apart.
                private val path = params.optString("path")

                override fun onSucceed(task: AbsTask<*, *>?) {
                    // The result map is expected to hold "video_url" and "urlForAccess".
                    // JSONObject.put with a null value removes the key, so an absent entry is
                    // simply left out of the reply.
                    val result = task?.result as HashMap<String, String>
                    val url = result["video_url"]
                    val urlForAccess = result["urlForAccess"]
                    resolver.success(
                        JSONObject()
                            .put("taskId", taskId)
                            .put("url", url)
                            .put("urlForAccess", urlForAccess)
                            .put("taskId", taskId)
                    )
                }

                override fun onFail(task: AbsTask<*, *>?) {
                    // The message can be null when the task has no exception.
                    resolver.fail(-1, task?.exception?.message, taskId)
                }

                override fun onProgressChange(task: AbsTask<*, *>?, progress: Int, max: Int) {
                    val json = JSONObject()
                    json.put("path", path)
                    // progress is divided by 100 regardless of max, so 45 becomes 0.45.
                    json.put("progress", (progress.toFloat() / 100))
                    // Progress goes out as a global event with the JSON serialized to a string,
                    // not through the resolver.
                    XEventService.postEvent(XBaseEvent("kUplodingVideoProgressNotification", json.toString()))
                }
            })
        }

        task.start()
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver,
    ) {
        // Actions other than the two constants fall through without ever calling the resolver.
        when (action) {
            ACTION_UPLOAD_VIDEO -> {
                // A null from getJSONObject means params could not be read as JSON. Upload reports
                // this as -1, while save uses -4.
                val json = params.getJSONObject()
                if (json == null) {
                    resolver.fail(-1, "params error", "")
                    return
                }
                uploadVideo(json, resolver)
            }
            ACTION_SAVE_VIDEO -> {
                val json = params.getJSONObject()
                if (json == null) {
                    resolver.fail(-4, "params error", "")
                    return
                }
                val path = json.optString("path")
                // An empty path is rejected with -3 before any permission dialog is shown.
                if (path.isNullOrEmpty()) {
                    resolver.fail(-3, "path error", "")
                    return
                }
                // The toast is shown unless "is_show_toast" is explicitly false.
                val isShowToast = json.optBoolean("is_show_toast", true)
                // saveStorage runs only after permission is granted, and a denial reports -5.
                requestPermission({ saveStorage(path, resolver, isShowToast)},  {
                    resolver.fail(-5, "path error", "")
                })
            }
        }
    }
}
