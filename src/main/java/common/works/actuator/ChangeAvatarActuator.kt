/*
 * Carries out one avatar-change work item. It decodes the work's JSON into a model, uploads in
 * parallel every avatar image that has no osskey yet, then sends the collected keys to save the
 * profile image. Each upload task writes its returned uri back into the shared model and saves the
 * work, and the model is saved once more after the latch releases. Every exit goes through a
 * base-class result method, which sets the status to completed, failed or retry. On success the
 * code also updates the cached user info, posts an avatar refresh event and records a tracking
 * event.
 */
package common.works.actuator

import android.text.TextUtils
import androidx.annotation.Keep
import com.rallenia.obteto.common.blade.Blade
import com.rallenia.obteto.common.blade.provider.FileTypeProvider
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.unity.bean.SpaceOnRefreshBean
import com.rallenia.obteto.local.unity.bean.SpaceOnRefreshType
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.ugc.upload.UploadUtils
import com.rallenia.obteto.ugc.upload.http.UploadOKHttpClient
import com.rallenia.obteto.utils.GsonUtils
import common.db.table.Work
import common.works.ObtetoWorkManager
import common.works.model.ChangeAvatarModel
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import utils.UserInfoServiceManager
import utils.getMyInfo

/**
 * 换脸工作进行时处理者
 */
@Keep
class ChangeAvatarActuator : IWorkActuator() {

    companion object {
        const val TAG = "ChangeAvatarActuator"
    }

    @Volatile
    lateinit var data: ChangeAvatarModel

    @Throws(IOException::class, InterruptedException::class, JSONException::class)
    override fun run(work: Work) {
        log("actuator run.")
        val start = System.currentTimeMillis()

        // step 1. deserialization.
        val gson = GsonUtils.gson
        data = gson.fromJson("${work.data}",
            ChangeAvatarModel::class.java)
        val sessionID = data.sessionID

        // step 2. upload avatar images.
        val avatarMap = data.avatarMap
        // Only entries whose osskey is null are uploaded. An entry whose osskey is an empty string
        // is not uploaded here, yet step 3 still counts it as unsaved.
        val uploadMap = avatarMap.filterValues { value -> value.osskey == null }
        if (uploadMap.isNotEmpty()) {
            log("actuator run. → upload image count: ${uploadMap.size}")

            val filePaths = ArrayList<String>(uploadMap.size)
            uploadMap.entries.forEach { entry ->
                filePaths.add(entry.value.filePath)
            }

            // A single missing file fails the whole work item before any upload starts. It takes
            // the failed result, not retry, so execCount is unchanged.
            if (!checkFileExists(filePaths)) {
                log("actuator run. → image file does not exist.")

                LocalTrack.track("picUpload", LocalTrack.Builder()
                    .setPage("PageSetVitualImage")
                    .addParams("is_new", false)
                    .addParams("session_id", sessionID)
                    .setActionId("throw")
                    .setDuration(System.currentTimeMillis() - start)
                    .build())

                onResultFailed(work)
                return
            }

            // The latch holds one count per upload task. Each task counts down after its
            // try/catch, so await returns even when a task's upload throws and is caught.
            val async = CountDownLatch(uploadMap.size)
            for (uploadEntry in uploadMap.entries) {
                ObtetoWorkManager.workThreadPool.execute {
                    // upload avatar image file.
                    try {
                        var file = File(uploadEntry.value.filePath)

                        // compress the image file.
                        val builder = Blade.Builder()
                        builder.context = MainApp.instance
                        builder.sourceProvider = FileTypeProvider(file)
                        // The compressed copy goes into the source file's folder. When compress
                        // returns null, the original file is uploaded instead.
                        builder.targetDir = file.parentFile.absolutePath
                        val blade = builder.build()
                        val bladeFile: File? = blade.compress()

                        // compress file.
                        if (bladeFile != null) {
                            file = bladeFile
                        }

                        // The md5 and MIME type are taken from the file actually being uploaded,
                        // which is the compressed copy when there is one.
                        val md5 = UploadUtils.fileMd5(file)
                        val params: Map<String, Any?> = hashMapOf(
                            "md5" to md5,
                            "contentType" to UploadUtils.getMimeType(file),
                            "bizType" to "user-avatar",
                        )
                        val signatureResponse =
                            NetworkManager.requestSingleImageSignatureCall(params).execute()
                        if (signatureResponse.isSuccessful) {
                            val imageUploadBean = signatureResponse.body()?.result
                            log("actuator run. → upload image signature: ${imageUploadBean?.uri}")

                            // upload the file to the signed url.
                            val urlForUpload = UploadOKHttpClient.uploadFile(file,
                                imageUploadBean?.urlForUpload)
                            log("actuator run. → upload image tag: ${urlForUpload}")
                            // The osskey is set only when the upload returns a non-empty tag. If
                            // the signature carried no uri, the empty string stored here makes
                            // step 3 choose retry.
                            if (urlForUpload!!.isNotEmpty()) {
                                data.avatarMap[uploadEntry.key]?.osskey = imageUploadBean?.uri ?: ""
                                // Saving after each success keeps keys that are already uploaded.
                                // On a later run, step 2 skips those entries because their osskey
                                // is no longer null.
                                saveWorkData(work, JSONObject(GsonUtils.gson.toJson(data)))
                            } else {
                                loge("""
                                    file:${file.absolutePath}
                                    osskey:${imageUploadBean?.uri}
                                    urlForUpload:${imageUploadBean?.urlForUpload}
                                    md5:${md5}
                                    bizType: UploadConstant.USER_AVATAR
                                """.trimIndent())
                            }
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                    async.countDown()
                }
            }
            async.await()
            saveWorkData(work, JSONObject(GsonUtils.gson.toJson(data))) // 所有上传结束后再保存一遍
        }

        // step 3. check that every image has an osskey.
        val unsavedMap = avatarMap.filterValues { TextUtils.isEmpty(it.osskey) }
        log("actuator run. → save image check: ${unsavedMap.isEmpty()}")
        // If any image still has an empty or null osskey, the code chooses retry. That increments
        // execCount and skips the profile save.
        if (unsavedMap.isNotEmpty()) {
            onResultRetry(work)
            return
        }

        // step 4. save avatar images.
        val params: HashMap<String, Any?> = HashMap()
        // Avatar map keys are turned into request field names. For example, "head" becomes
        // "aposepart". A missing key is sent as an empty string.
        params["apose"] = data.avatarMap["a_pose"]?.osskey ?: ""
        params["aposepart"] = data.avatarMap["head"]?.osskey ?: ""
        params["aposepart_ept"] = data.avatarMap["empty_state"]?.osskey ?: ""
        params["entirety"] = data.avatarMap["has_state"]?.osskey ?: ""
        params["sitpart"] = data.avatarMap["sitpart"]?.osskey ?: ""
        params["dress_update_at"] = data.dressUpdateAt
        val response = NetworkManager.saveProfileImage(params).execute()
        if (response.isSuccessful) {
            try {
                // A null body gives code 0 and so counts as success.
                val code = response.body()?.code ?: 0
                // Code 10529 also completes the work, posts the event and tracks success, but it
                // skips the user-info update that only code 0 performs.
                if (code == 0 || code == 10529) {
                    if (code == 0) {
                        val rpm = response.body()?.result
                        // Only four fields are copied back from the response. "sitpart" is sent
                        // but not read back.
                        var info = getMyInfo()
                        info = info.copy(
                            aposePart = rpm?.optString("aposepart"),
                            apose = rpm?.optString("apose"),
                            entirety = rpm?.optString("entirety"),
                            aposepartEpt = rpm?.optString("aposepart_ept"),
                        )
                        UserInfoServiceManager.updateUserInfo(info)
                    }
                    onResultCompleted(work)
                    EventBus.getDefault().post(
                        SpaceOnRefreshBean(SpaceOnRefreshType.AVATAR)
                    )

                    LocalTrack.track("picUpload", LocalTrack.Builder()
                        .setPage("PageSetVitualImage")
                        .addParams("is_new", false)
                        .addParams("session_id", sessionID)
                        .setActionId("true")
                        .setDuration(System.currentTimeMillis() - start)
                        .build())

                    log("actuator run. → success: ${System.currentTimeMillis() - start}")
                    return
                }
            } catch (e: Exception) {
                // falls through to retry
            } finally {
                // 关闭 ResponseBody，避免泄漏
                response.raw().body?.close()
            }
        }
        // Reached on a non-success HTTP status, on any code other than 0 or 10529, or when the
        // handling block throws.
        onResultRetry(work)
    }

    /**
     * 检查图片文件是否都存在
     * @param imagePaths 需要检测的图片路径
     */
    private fun checkFileExists(imagePaths: List<String>): Boolean {
        // Returns false at the first path that does not exist. An empty list returns true.
        for (path in imagePaths) {
            if (!File(path).exists()) return false
        }
        return true
    }

    private fun log(txt: String) {
        LogUtils.i(TAG, txt)
    }

    private fun loge(txt: String) {
        LogUtils.e(TAG, txt)
    }
}
