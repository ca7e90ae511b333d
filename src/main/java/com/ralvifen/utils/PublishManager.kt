/*
 * Stores one pending image-and-video post in shared preferences as JSON, uploads its local files
 * through ActionClient actions, then sends the post through the network client and reports each
 * step as EventBus events. A post enters through publishDoc(String), which parses and stamps it
 * and hands it to uploadFile. uploadFile saves the post as uploading and streams every file still
 * lacking a remote URL through RxJava. It saves after each result and calls the private publishDoc
 * once checkDataFull passes. The record under KEY_LAST_PUBLISH_DATA is the shared state that
 * isPublising, exitUpdatePublishState and cleanData read or reset, and the isPublishing flag stops
 * a second publish request while one is in flight.
 */
package com.ralvifen.utils

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.annotation.Keep
import com.rallenia.obteto.common.utils.LogUtils
import com.ralvifen.local.model.FriendFallsModel
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.http.NetworkManager as HttpClient
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.utils.Preferences
import com.ralvifen.local.state.FriendStreamFactory
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.ActionClient
import com.rallenia.obteto.xarc.xrouter.ResultResolver as ActionResolver
import com.rallenia.obteto.common.net.adapter.BaseObserver as ApiCallback
import unnamed.ChangeTabEvent
import unnamed.ClearPublishEvent
import unnamed.InsertCardEvent
import androidx.lifecycle.LifecycleObserver
import unnamed.ProgressChangeEvent
import unnamed.PublishErrorEvent
import unnamed.PublishSuccessEvent
import com.rallenia.obteto.news.util.ToastUtils

/**
 * 图文、动态发布管理类
 */
@Keep
object PublishManager : LifecycleObserver {

    // 动态发布中
    const val STATE_UPLOADING = 3

    // 发布失败
    const val STATE_ERROR = 2

    // 发布成功
    const val STATE_PUBLISHED = 4

    // 发布超时
    const val STATE_TIMEOUT = 5
    /**
     * Preferences key under which save writes the PublishData JSON and get and clean read or empty
     * it.
     */
    const val KEY_LAST_PUBLISH_DATA = "KEY_LAST_PUBLISH_DATA"
    /**
     * 15 * 60 = 900, compared by checkCreateTime with the difference of two getServiceTime values,
     * so it is in that method's time unit.
     */
    const val FAILURE_INTERVAL_TIME = 15 * 60
    const val TAG = "PUBLISH_JDOE"

    /**
     * Set just before the publish request and cleared in onSuccess and in onFailure(code, reason,
     * msg), so a second call to the private publishDoc returns at once while a request is in
     * flight.
     */
    var isPublishing = false

    /**
     * Whole post as Gson writes it to preferences, so every var here is part of the stored JSON
     * and survives a restart.
     */
    class PublishData {

        /**
         * Set from getServiceTime by publishDoc(String) and used only by checkCreateTime.
         */
        var createTime: Long = 0
        /**
         * Holds one of the STATE_ constants or the default 0; changeProgressState acts on
         * STATE_ERROR and STATE_UPLOADING only.
         */
        var dataState = 0
        var packetId: Int = 0
        var desc: String = ""
        var publishType: String = ""
        var images: ArrayList<ImageModel> = ArrayList()
        var videos: ArrayList<VideoModel> = ArrayList()
        var music: MusicModel? = null

        /**
         * 超时状态直接返回 false，否则判断创建时间是否仍在失败间隔内
         */
        fun checkCreateTime(): Boolean {
            if (dataState == STATE_TIMEOUT) {
                return false
            }
            // For example, with createTime 1000, a service time of 1899 gives 899 < 900 and
            // returns true, while 1900 returns false.
            return ((GlobalSettingService.getServiceTime() - createTime) < (FAILURE_INTERVAL_TIME) )
        }

        /**
         * 校验文件是否都已上传完成
         */
        fun checkDataFull(): Boolean {
            // An image is complete only if each non-empty local path, text version and raw file
            // alike, has a matching URL.
            for (img in images) {
                if (!TextUtils.isEmpty(img.containTextFile) && TextUtils.isEmpty(img.containTextFileUrl)) {
                    return false
                }
                if (!TextUtils.isEmpty(img.rawFile) && TextUtils.isEmpty(img.rawFileUrl)) {
                    return false
                }
            }
            // Videos are checked only by their text version; rawVideo never needs a URL.
            for (video in videos) {
                if (!TextUtils.isEmpty(video.containTextVideo) && TextUtils.isEmpty(video.containTextVideoUrl)) {
                    return false
                }
            }
            return true
        }

        /**
         * 删除本地缓存的文件
         */
        fun deleteFilePath() {
            // Removes both local copies of each image and each video, skipping files that are
            // already gone, including rawVideo, which is never uploaded.
            for (img in images) {
                val file = File(img.containTextFile)
                if (file.exists()) {
                    file.delete()
                }
                val file2 = File(img.rawFile)
                if (file2.exists()) {
                    file2.delete()
                }
            }
            for (video in videos) {
                val file = File(video.rawVideo)
                if (file.exists()) {
                    file.delete()
                }
                val file2 = File(video.containTextVideo)
                if (file2.exists()) {
                    file2.delete()
                }
            }
        }

        fun cleanFailureVideo() {
            // Short videos are collected first and removed afterwards, because removing from
            // videos while the for loop walks it would throw.
            val filterList = ArrayList<VideoModel>()
            for (video in videos) {
                // For example, durations 500 and 3000 leave only the 3000 video.
                if (video.duration < 1000) {
                    filterList.add(video)
                }
            }
            videos.removeAll(filterList)
        }

        /**
         * 获取上传的进度
         */
        fun getProcess(): Int {
            // Starts at 20 and finished files add up to 60 more, so anything short of
            // STATE_PUBLISHED stays at or below 80.
            var process = 20
            if (dataState == STATE_PUBLISHED) {
                process = 100
            } else {
                // Keyed by local path, so a path shared by an image's text and raw versions counts
                // once.
                val uploadDataMap = HashMap<String, String>()
                for (img in images) {
                    uploadDataMap[img.containTextFile] = img.containTextFileUrl
                    uploadDataMap[img.rawFile] = img.rawFileUrl
                }
                for (video in videos) {
                    uploadDataMap[video.containTextVideo] = video.containTextVideoUrl
                }
                // Integer division: 5 files give 12 each, so 3 uploaded give 20 + 36 = 56, while 7
                // files give 8 each and top out at 76.
                val increase = 60 / uploadDataMap.size
                // 基础进度 20，每个已上传的文件按比例累加
                for (k in uploadDataMap.keys) {
                    if (!TextUtils.isEmpty(uploadDataMap[k])) {
                        process += increase
                    }
                }
            }
            log("upload progress：$process")
            return process
        }

        /**
         * 保存发布状态
         */
        fun save() {
            val jsonStr = GsonUtils.gson.toJson(this)
            Preferences.getSP().putValue(KEY_LAST_PUBLISH_DATA, jsonStr)
            log("record status ：$dataState")
        }

        companion object {
            /**
             * With no argument the stored record is read, and an empty preference gives null; a
             * string that Gson can't parse also gives null.
             */
            fun get(jsonStr: String? = null): PublishData? {
                var innerJsonStr = jsonStr
                if (innerJsonStr == null) {
                    innerJsonStr = Preferences.getSP().getValue(KEY_LAST_PUBLISH_DATA, "")
                    if (TextUtils.isEmpty(innerJsonStr)) return null
                }
                return try {
                    GsonUtils.gson.fromJson(innerJsonStr, PublishData::class.java)
                } catch (e: Exception) {
                    null
                }
            }

            /**
             * 清空所有发布数据和动态卡片
             */
            fun clean() {
                // Local files are deleted before the record is emptied, because afterwards get
                // returns null and the paths are lost.
                val curPublish = get()
                curPublish?.deleteFilePath()
                Preferences.getSP().putValue(KEY_LAST_PUBLISH_DATA, "")
            }
        }
    }

    class VideoModel {
        /**
         * Local path that uploadFile sends through uploadVideo; containTextVideoUrl receives the
         * returned videoURL.
         */
        var containTextVideo = ""
        var containTextVideoUrl = ""
        var rawVideo = ""
        var videoWidth: Int = 0
        var videoHeight: Int = 0
        /**
         * cleanFailureVideo drops videos whose value here is below 1000, and publishDoc sends it
         * as duration.
         */
        var duration: Int = 0   // 视频时长
    }

    class ImageModel {
        /**
         * Local path sent as the upload id; the response id is compared with this and with rawFile
         * to choose which URL to fill.
         */
        var containTextFile = ""
        var containTextFileUrl = ""
        var rawFile = ""
        var rawFileUrl = ""
        var imageWidth: Int = 0
        var imageHeight: Int = 0
    }

    class MusicModel {
        /**
         * These names set the JSON keys Gson uses for the stored record.
         */
        @SerializedName("music_id")
        var musicId: String = ""

        @SerializedName("music_cover_url")
        var musicCoverUrl: String = ""

        @SerializedName("music_name")
        var musicName: String = ""

        @SerializedName("music_url")
        var musicUrl: String = ""
    }

    /**
     * Callback contract for a view that shows the publish card, its progress and its outcome.
     */
    interface PublishView {
        /**
         * 添加动态卡片
         */
        fun onInsertCard(publishData: PublishData)

        /**
         * 调整发布进度
         */
        fun onChangeProgress(process: Int)

        /**
         * 发布失败
         */
        fun onPublishFail()

        fun onPublishSuccess()
        fun onRemovePublishCard()
    }

    /**
     * STATE_PUBLISHED and STATE_TIMEOUT post nothing here, and the success path posts its own
     * PublishSuccessEvent.
     */
    fun changeProgressState(publishData: PublishData) {
        if (publishData.dataState == STATE_ERROR) {
            EventBus.getDefault().post(PublishErrorEvent(true))
        } else if (publishData.dataState == STATE_UPLOADING) {
            val process = publishData.getProcess()
            EventBus.getDefault().post(ProgressChangeEvent(process))
        }
    }

    fun log(msg: String) {
        LogUtils.i(TAG, msg)
    }

    /**
     * 1、数据已完整时直接发布
     * 2、利用 rxjava 上传所有尚未上传的图片和视频
     * 3、每次收到服务端返回后，再次检测文件是否上传全
     */
    @SuppressLint("CheckResult")
    fun uploadFile(publishData: PublishData) {
        log("upload File: ${publishData.createTime}")
        // The card is inserted and the uploading state saved before any upload, so a restart finds
        // the record still marked uploading unless exitUpdatePublishState ran.
        publishData.dataState = STATE_UPLOADING
        EventBus.getDefault().post(InsertCardEvent(publishData))
        publishData.save()

        changeProgressState(publishData)

        // 判断数据是否完整
        if (publishData.checkDataFull()) {  // data has finished upload
            log("Complete data, ready to publish")
            publishDoc(publishData)
            return
        }

        Observable.create<UploadFileModel> { emitter ->
            for (img in publishData.images) {
                // When the text version is the raw file itself, only the raw upload is sent, and
                // its response fills both URLs because the returned id matches both paths.
                if (img.containTextFile.isNotEmpty() && img.containTextFile != img.rawFile && img.containTextFileUrl.isEmpty()) {
                    emitter.onNext(UploadFileModel("img", img.containTextFile, img))
                }
                // As in checkDataFull, an image without a raw file path has nothing to send here.
                if (img.rawFile.isNotEmpty() && img.rawFileUrl.isEmpty()) {
                    emitter.onNext(UploadFileModel("img", img.rawFile, img))
                }
            }
            for (video in publishData.videos) {
                // Every video without a URL is sent, whatever its local paths hold.
                if (video.containTextVideoUrl.isEmpty()) {
                    emitter.onNext(UploadFileModel("video", video.containTextVideo, video))
                }
            }
            emitter.onComplete()
        }
            .flatMap { t ->
                if (t.type == "img") {
                    Observable.create<UploadFileModel> { emitter ->
                        val params = JSONObject()
                        params.put("id", t.file)
                        params.put("path", t.file)
                        params.put("notCompress", true)
                        log("upload Image：${t.file}")
                        ActionClient().onAction("", "uploadImage2", params, JSONObject(), object :
                            ActionResolver {
                            override fun success(result: Any?) {
                                // After the stream is disposed, for example after another file
                                // failed, late callbacks are ignored.
                                if (emitter.isDisposed) return
                                val res = result as JSONObject
                                val fileName = res.optString("id")
                                val imgUrl = res.optString("img_scores")
                                val imgModel = t.rawData as ImageModel
                                if (imgModel.containTextFile == fileName) {
                                    imgModel.containTextFileUrl = imgUrl
                                }
                                if (imgModel.rawFile == fileName) {
                                    imgModel.rawFileUrl = imgUrl
                                }
                                // Saving after each file lets a later uploadFile call on the
                                // stored record skip the files already done.
                                publishData.save()
                                log("upload Image Done.：${t.file}")
                                emitter.onNext(t)
                                emitter.onComplete()
                            }

                            override fun fail(errorCode: Int, errorMessage: String?, reason: String?) {
                                if (emitter.isDisposed) return
                                emitter.onError(Exception("Failed to upload image:$errorMessage"))
                            }
                        })
                    }
                } else if (t.type == "video") {
                    Observable.create<UploadFileModel> { emitter ->
                        val params = JSONObject()
                        params.put("id", t.file)
                        log("upload Video：${t.file}")
                        ActionClient().onAction("", "uploadVideo", params, JSONObject(), object : ActionResolver {
                            override fun success(result: Any?) {
                                if (emitter.isDisposed) return
                                val res = result as JSONObject
                                val videoUrl = res.optString("videoURL")
                                val videoModel = t.rawData as VideoModel
                                videoModel.containTextVideoUrl = videoUrl
                                publishData.save()
                                log("upload Video Done.：${t.file}")
                                emitter.onNext(t)
                                emitter.onComplete()
                            }

                            override fun fail(errorCode: Int, errorMessage: String?, reason: String?) {
                                if (emitter.isDisposed) return
                                emitter.onError(Exception("Failed to upload video:$errorMessage"))
                            }
                        })
                    }
                } else {
                    // An unknown type becomes an error, which ends the stream through the error
                    // handler below.
                    Observable.error<UploadFileModel>(IllegalArgumentException("File: ${t.file}"))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Runs once per finished file; publishDoc is called only when the last missing
                    // URL arrives.
                    changeProgressState(publishData)
                    if (publishData.checkDataFull()) {  // data has finished upload
                        log("Complete data, ready to publish")
                        publishDoc(publishData)
                    }
                },
                {
                    // Any one failed file ends the whole stream. The error state is saved here, so
                    // the stored record no longer reports STATE_UPLOADING.
                    log("upload failed: ${it.message}")
                    publishData.dataState = STATE_ERROR
                    publishData.save()
                    changeProgressState(publishData)
                }
            )
    }

    /**
     * 在文件上传完毕后执行
     */
    private fun publishDoc(publishData: PublishData) {
        // Returns without a request while one is in flight; the post keeps its current state.
        if(isPublishing) return
        val serverTime = GlobalSettingService.getServiceTime()
        val map = HashMap<String, Any>()
        // Only the first image is sent, and its stored URL text is parsed as a JSON object.
        map.put("image_urls", JSONObject(publishData.images.first().containTextFileUrl))
        map.put("content", publishData.desc)
        map.put("parcel_id", publishData.packetId.toString())
        // The key joins a fixed prefix with the same server time sent as publish_timestamp.
        map.put("publish_key", "aabbcc" + '_' + serverTime)
        map.put("publish_timestamp", serverTime)
        // musicId is a non-null String, so music_id is added whenever music is set.
        if (publishData.music?.musicId != null) {
            map.put("music_id", publishData.music?.musicId ?: "")
        }

        // No videos means a photo post; otherwise the first video alone supplies the size, URL and
        // duration.
        if (publishData.videos.isNullOrEmpty()) {
            map.put("five_type", "photo")
        } else {
            val videoFile = publishData.videos.first()
            map.put("five_type", "live_photo")
            map.put("v_width", videoFile.videoWidth)
            map.put("v_height", videoFile.videoHeight)
            map.put("video_url", videoFile.containTextVideoUrl)
            map.put("duration", videoFile.duration)
        }
        isPublishing = true
        HttpClient.publish(map, object : ApiCallback<JSONObject?>() {
            override fun onSuccess(result: JSONObject?) {
                isPublishing = false
                log("published successfully")
                // The published state is saved before the progress event, so changeProgressState
                // posts nothing for it and the card is driven by PublishSuccessEvent.
                publishData.dataState = STATE_PUBLISHED
                publishData.save()
                changeProgressState(publishData)
                // A missing or unparsable result still sends an empty FriendFallsModel, so
                // listeners always receive a model.
                var friendModel = if (result != null) {
                    FriendStreamFactory.parseModel(result) ?: FriendFallsModel()
                } else {
                    FriendFallsModel()
                }
                EventBus.getDefault().post(PublishSuccessEvent(true, friendModel as FriendFallsModel))
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                isPublishing = false
                log("failed to publish")
                publishData.dataState = STATE_ERROR
                publishData.save()
                // For code 903 the message is shown, and the error state just saved is wiped by
                // clean together with the local files; other codes leave the error record for a
                // retry.
                if (code == 903) {
                    ToastUtils.show(msg)
                    //清空本地未发布成功的数据
                    EventBus.getDefault().post(ClearPublishEvent(true))
                    //清空Sp记录的发布信息
                    PublishData.clean()
                } else {
                    changeProgressState(publishData)
                }
                // The base callback's own failure handling runs after the local state is updated.
                super.onFailure(code, reason, msg)
            }

            override fun onFailure(msg: String?) {
            }

        })
    }

    /**
     * 发布文档
     * @param publishStr 文档对应的 json 字符串
     */
    fun publishDoc(publishStr: String) {
        // Switches to tab 1 before parsing, so the tab changes even if the JSON is malformed.
        EventBus.getDefault().post(ChangeTabEvent(1))
        val gson = GsonUtils.gson
        val doc = gson.fromJson(publishStr, PublishData::class.java)
        // Short videos are dropped and the time stamped before the first save, so the stored
        // record and checkCreateTime see the filtered post.
        doc.cleanFailureVideo()
        doc.createTime = GlobalSettingService.getServiceTime()
        doc.save()
        uploadFile(doc)
    }

    /**
     * 判断当前发布状态
     */
    fun isPublising(): Boolean {
        // No stored record, or one that fails to parse, counts as not publishing.
        return PublishData.get()?.run {
            dataState == STATE_UPLOADING
        } ?: false
    }

    /**
     * 清空所有发布数据和动态卡片
     */
    fun cleanData() {
        // Local files and the stored record go first, then listeners remove the card.
        PublishData.clean()
        EventBus.getDefault().post(ClearPublishEvent(true))
    }

    /**
     * 退出重置上传状态
     */
    fun exitUpdatePublishState() {
        PublishData.get()?.run {
            // An upload cut short by exit is stored as failed, so the next isPublising call
            // returns false; other states are saved back unchanged.
            dataState = if (dataState == STATE_UPLOADING) STATE_ERROR else dataState
            save()
        }
    }

    /**
     * One file to upload: type is "img" or "video", file is the local path sent, and rawData is
     * the ImageModel or VideoModel whose URL the response fills.
     */
    data class UploadFileModel(val type: String, val file: String, val rawData: Any)

}
