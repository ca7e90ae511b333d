/*
 * Serves two router actions for images: saving a picture to the device after a storage-permission
 * prompt, and uploading a local file while broadcasting its progress. A save first checks the JSON
 * params, then asks for permission from the top activity. Next it loads the bitmap from disk, or
 * through Glide when the path starts with http, and hands it to MediaSaveUtil. An upload passes
 * path, type and quality to ImageUploadUtils. Each progress callback becomes an event, and the
 * resolver is answered once, on success or failure. Error codes are -4 and -3 for bad save params,
 * -5 for a denied permission or an image that could not be loaded, -2 when saving reports false,
 * and -1 for upload problems.
 */
package service

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.utils.ImageUploadUtils
import com.rallenia.obteto.local.utils.MediaSaveUtil
import com.rallenia.obteto.ugc.bean.UploadConfig
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import org.json.JSONObject
import utils.AppStateObservable
import utils.permission.PermissionDialogUtil
import zap.XEventService
import zap.ZapService

class ImageService : ZapService() {

    companion object {
        const val SERVICE_NAME = "ImageService"
        const val ACTION_SAVE_IMAGE = "saveImage"
        const val ACTION_UPLOAD_IMAGE = "uploadImage"
        val instance: ImageService by lazy { ImageService() }
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        when (action) {
            ACTION_SAVE_IMAGE -> {
                val jsonObject = params.getJSONObject()
                if (jsonObject == null) {
                    resolver.fail(-4, "params error", "")
                    return
                }
                // optString returns an empty string for a missing key, so the emptiness check
                // below also catches a path that is absent.
                val path = jsonObject.optString("path")
                if (path.isNullOrEmpty()) {
                    resolver.fail(-3, "path error", "")
                    return
                }
                // Defaults to true, so a toast is shown unless the caller sends false.
                val isShowToast = jsonObject.optBoolean("is_show_toast", true)
                // Loading begins only after permission is granted. Both outcomes arrive later
                // through PermissionDialogUtil's callback, not from this call.
                requestPermission(
                    onSuccess = {
                        loadImage(path, resolver, isShowToast)
                    },
                    onFail = {
                        resolver.fail(-5, "path error", "")
                    }
                )
            }

            ACTION_UPLOAD_IMAGE -> {
                val jsonObject = params.getJSONObject()
                if (jsonObject == null) {
                    resolver.fail(-1, "params error", "")
                    return
                }
                uploadImage(jsonObject, resolver)
            }
        }
    }

    /**
     * Resolves once for each call. It fails with -5 when no bitmap could be produced; otherwise it
     * reports success or -2, depending on the boolean that MediaSaveUtil passes back.
     */
    private fun loadImage(url: String, resolver: ResultResolver, isShowToast: Boolean) {
        loadImageByPath(url) { bitmap ->
            if (bitmap == null) {
                resolver.fail(-5, "path error", "")
                return@loadImageByPath
            }

            // The page on top at save time receives the picture; the bitmap is not recycled.
            MediaSaveUtil.savePicture(
                AppStateObservable.getTopActivity(),
                bitmap,
                null,
                isRecycle = false,
                showToast = isShowToast,
            ) {
                if (it) {
                    resolver.success(JSONObject())
                } else {
                    resolver.fail(-2, "permission error", "")
                }
            }
        }
    }

    private fun loadImageByPath(path: String, onResult: ((Bitmap?) -> Unit)) {
        if (!path.startsWith("http")) {
            var bitmap: Bitmap? = null
            try {
                bitmap = BitmapFactory.decodeFile(path)
            } catch (ignore: Exception) {

            }
            onResult.invoke(bitmap)
            return
        }
        // Glide's memory cache is bypassed for this load; disk caching is left as configured.
        GlideModule.withContext(MainApp.instance).loadBitmap(path)
            .skipMemoryCache(true)
            .addListener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The bitmap is handed back on the UI thread, so the save and the resolver
                    // call run there.
                    runOnUiThread {
                        onResult.invoke(resource)
                    }
                    // Returning true marks the result as handled by this listener, so the target
                    // returned by submit() is not given the resource.
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    runOnUiThread {
                        onResult.invoke(null)
                    }
                    return true
                }
            })
            .submit()
    }

    private fun parseSceneName(options: Any): String {
        if (options is JSONObject) {
            val sceneName = options.optString("sceneName")
            return sceneName
        }

        if (options is String && options.isNotEmpty()) {
            val sceneName =
                JSONObject(options).optString("sceneName")
            return sceneName
        }
        return ""
    }

    private fun requestPermission(
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        // The prompt is tied to whichever activity is on top when it is called. Every denial goes
        // to onFail, whether or not the never flag is set.
        PermissionDialogUtil.requestStoragePermission(
            activity = AppStateObservable.getTopActivity(),
            callback = object : IPermissionResultCallback {
                override fun permissionGranted() {
                    onSuccess?.invoke()
                }

                override fun permissionDenied(never: Boolean) {
                    onFail?.invoke()
                }
            }
        )
    }

    private fun uploadImage(jsonObject: JSONObject, resolver: ResultResolver) {
        val path = jsonObject.optString("path")
        val type = jsonObject.optString("type")
        // Read from the key qulity as spelled; a missing key yields an empty string.
        val quality = jsonObject.optString("qulity")

        ImageUploadUtils.upload(
            config = UploadConfig(path, type, quality = quality),
            onImageUploadListener = object : ImageUploadUtils.OnImageUploadListener {

                // Captured once when the listener is created, this path is the one progress events
                // carry, not the localPath argument.
                private val path = jsonObject.optString("path")

                override fun onProgress(localPath: String, progress: Int) {
                    super.onProgress(localPath, progress)
                    val value = JSONObject()
                    value.put("path", path)
                    // Progress is divided by 100, so a callback value of 45 is sent as 0.45.
                    value.put("progress", progress / 100f)
                    val jsonString = value.toString()
                    // Progress goes out as a global event whose data is the JSON string of path
                    // and progress; the resolver is kept for the final result.
                    val progressEvent = XBaseEvent("kUplodingImageProgressNotification", jsonString)
                    XEventService.postEvent(progressEvent)
                }

                // The caller's taskId is sent back so the result can be matched to its request.
                // Because org.json drops a key that is put with null, a null remoteUrl leaves that
                // key out.
                override fun onSuccess(localPath: String, url: String, remoteUrl: String?) {
                    val params = JSONObject()
                        .put("url", url)
                        .put("remoteUrl", remoteUrl)
                        .put("taskId", jsonObject.optString("taskId"))
                    resolver.success(params)
                }

                override fun onFail(error: String?) {
                    // The error text may be null; the code is -1, the same code used when the
                    // params are missing.
                    resolver.fail(-1, error, "")
                }
            }
        )
    }
}
