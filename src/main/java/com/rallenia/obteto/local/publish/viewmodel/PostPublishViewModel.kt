/*
 * Runs the whole posting of a thought and reports its state through shared flows. publish builds a
 * request map and saves it under a per-user key. It then either calls the network publish directly
 * or hands the media to the upload manager, whose completion callback calls it. After the server
 * confirms, a main-thread Handler ticks the progress up to 100 before emitting Success and
 * clearing the saved data. On failure the map stays saved, so retryPublish can resume from it,
 * skipping the upload when the map says images already went up.
 */
package com.rallenia.obteto.local.publish.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.inappreviews.InAppReviewsManager
import com.rallenia.obteto.local.publish.model.CopiedImageModel
import com.rallenia.obteto.local.publish.model.ImageType
import com.rallenia.obteto.local.showOff.model.LocationAliasItemEventBusBean
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.utils.GsonUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import utils.UserInfoServiceManager

class PostPublishViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * replay = 1 means a collector that subscribes late still receives the most recent status
     * straight away.
     */
    private val _publishStatusFlow = MutableSharedFlow<PublishStatus>(replay = 1)
    val publishStatusFlow: SharedFlow<PublishStatus> get() = _publishStatusFlow

    /**
     * This has no replay, so only collectors already subscribed see the start signal that publish
     * emits when goPublishPage is true.
     */
    val startPublishingFlow = MutableSharedFlow<PublishStatus>()

    private val dataGenerator = DataGenerator(application)
    private val uploadManager = UploadManager(application)
    private val eventPoster = EventPoster()

    /**
     * This is the default postType for enterPublishPage and is passed into generatePublishMap on
     * publish.
     */
    var postFrom = 0
    /**
     * This is passed to the event poster only after a successful publish.
     */
    var closeOpenPage = ""
    var goPublishPage = true

    fun enterPublishPage(
        previousPage: String = "",
        topicValue: String = "",
        imagePath: List<String> = listOf(),
        postThought: String = "",
        postType: Int = this.postFrom,
        closeOpenPage: String = "",
        goPublishPage: Boolean = true
    ) {
        // Opening is refused while a publish is InProgress. Otherwise Cancel replaces whatever
        // status the replay cache still holds from an earlier attempt.
        if (isPublishing()) {
            ToastUtils.show(Util.f(R.string.content_post_toast_wait))
            return
        } else {
            viewModelScope.launch {
                _publishStatusFlow.emit(PublishStatus.Cancel(null))
            }
        }

        NavigatorManager.push(MainApp.getInstance(), "post_publish_page") {
            this["previousPage"] = previousPage
            // The paths travel as one JSON array string, for example ["a.jpg","b.jpg"].
            this["imagePaths"] = JSONArray(imagePath).toString()
            this["postThought"] = postThought
            this["post_from"] = postType
            this["closeOpenPage"] = closeOpenPage
            this["topicValue"] = topicValue
            this["goPublishPage"] = goPublishPage
        }
    }

    fun hasPublishFailureData(): Boolean {
        val publishFailureData = getPublishFailureData()
        // A missing entry, an empty map, or stored text that fails to parse all count as no
        // failure data.
        return if (publishFailureData == null || publishFailureData.isEmpty()) {
            false
        } else {
            true
        }
    }

    fun isPublishing(): Boolean {
        // This reads the status cached by emitStatus, which is set synchronously, so it is current
        // even before the flow emission runs.
        if (currentPublishStatus is PublishStatus.InProgress) {
            return true
        } else {
            return false
        }
    }

    fun back() {

    }

    fun publish(textValue: String, mediaList: List<CopiedImageModel>, locationAliasItemEventBusBean: LocationAliasItemEventBusBean?) {
        val data = dataGenerator.generatePublishMap(textValue, mediaList, locationAliasItemEventBusBean, postFrom)

        if (goPublishPage) {
            viewModelScope.launch {
                startPublishingFlow.emit(PublishStatus.InProgress(0, data))
            }
        }

        emitStatus(_publishStatusFlow, PublishStatus.InProgress(0, data))
        // The map is saved before any upload starts, so an interruption at any later step still
        // leaves data for retryPublish.
        savePublishFailureData(data)

        // With no media there is nothing to upload, and the closing progress count starts from 0.
        if (mediaList.isEmpty()) { // text only
            postPublish(data)
            return
        }

        // Only a list of exactly one video takes the video path, and its count to 100 starts at
        // 92. Any other list, including mixed media, goes through uploadPhoto, and its count
        // starts at 95.
        if (mediaList[0].type == ImageType.VIDEO && mediaList.size == 1) {
            uploadManager.uploadVideo(mediaList, data, _publishStatusFlow, 0.95f, {
                postPublish(data, 92)
            }, { status -> emitStatus(_publishStatusFlow, status) })
        } else {
            uploadManager.uploadPhoto(mediaList, data, _publishStatusFlow, {
                postPublish(data, 95)
            }, { status -> emitStatus(_publishStatusFlow, status) })
        }
    }

    fun retryPublish() {
        val info = getPublishFailureData() ?: return

        // An empty copiedPaths list means a text-only post, so it is resent from 0. A missing key
        // or another type falls through to the checks below.
        if ((info["copiedPaths"] as? ArrayList<*>)?.isEmpty() == true) {
            emitStatus(_publishStatusFlow, PublishStatus.InProgress(0, info))
            postPublish(info, 0)
            return
        }

        // Only a stored Boolean true counts as uploaded.
        val isImageUploaded = info["uploadImageSuccess"] == true

        if (isImageUploaded) {
            emitStatus(_publishStatusFlow, PublishStatus.InProgress(90, info))
            postPublish(info, 90)
        } else {
            // The media list is rebuilt from the saved map and sent through uploadPhoto, and the
            // closing count starts at 90.
            val mediaList = dataGenerator.getMediaListFromMap(info)
            emitStatus(_publishStatusFlow, PublishStatus.InProgress(0, info))
            uploadManager.uploadPhoto(mediaList, info, _publishStatusFlow, {
                postPublish(info, 90)
            }, { status -> emitStatus(_publishStatusFlow, status) })
        }
    }

    var currentPublishStatus: PublishStatus? = null
        private set

    private fun emitStatus(flow: MutableSharedFlow<PublishStatus>, status: PublishStatus) {
        // A Failure, Success or Cancel status drops every pending tick of the progress runnable,
        // so the counting stops.
        if (status !is PublishStatus.InProgress) {
            handler.removeCallbacksAndMessages(null)
        }

        currentPublishStatus = status
        viewModelScope.launch {
            flow.emit(status)
        }
    }

    /**
     * This is written by postPublish and read and incremented by the tick runnable, which runs on
     * the main looper.
     */
    var lastEmittedProgress = 0
    val handler: Handler = Handler(Looper.getMainLooper())

    private fun postPublish(data: HashMap<String, Any>,  progress: Int = 0) {
        // This seeds the counter that updateProgressTo100 climbs from once the server succeeds.
        lastEmittedProgress = progress

        NetworkManager.publishThought(data, object : BaseObserver<JSONObject>() {

            override fun onSuccess(result: JSONObject?) {
                super.onSuccess(result)
                // Success does not emit Success at once. It starts the timed count to 100 first.
                updateProgressTo100(data, result)
            }

            override fun onFailure(errorMessage: String?) {
                super.onFailure(errorMessage)
                publishStatusFailure(data)
            }
        })
    }

    private fun publishStatusFailure(data: HashMap<String, Any>) {
        emitStatus(_publishStatusFlow, PublishStatus.Failure(data))
        savePublishFailureData(data)
    }

    private fun updateProgressTo100(data: HashMap<String, Any>, result: JSONObject?, progress: Int = 0) {
        handler.post(object : Runnable {
            override fun run() {
                // Each tick adds 1 and reposts itself after 10 ms. For example, starting from 95
                // takes 5 ticks, about 50 ms, and starting from 0 takes about 1 s. The InProgress
                // emissions do not clear the handler, so the chain continues.
                if (lastEmittedProgress < 100) {
                    lastEmittedProgress++
                    emitStatus(_publishStatusFlow, PublishStatus.InProgress(lastEmittedProgress, data))
                    LogUtils.d("PostPublishViewModel", "Updating progress to $lastEmittedProgress")
                    handler.postDelayed(this, 10)
                } else {
                    // The post id comes from the response and falls back to an empty string when
                    // the result is null or the field is absent.
                    data["card_id"] = result?.opt("post_id") ?: ""
                    emitStatus(_publishStatusFlow, PublishStatus.Success(data))

                    eventPoster.postEvent(data, closeOpenPage)
                    InAppReviewsManager.hadPostFeed = true
                    InAppReviewsManager.checkAndShowReviewsDialog("")

                    // The saved data is cleared only here, after success has been emitted.
                    removePublishFailureData()
                    LogUtils.d("PostPublishViewModel", "result: $result")
                }
            }
        })
    }

    fun getPublishFailureData(): HashMap<String, Any>? {
        // Each user id has its own key, and an absent value reads as an empty string.
        val data = MMKVHelper.getValue("publish_failure_data" + UserInfoServiceManager.userId, "") as String

        if (data.isEmpty()) {
            return null
        }

        return try {
            GsonUtils.gson.fromJson<HashMap<String, Any>>(
                data,
                object : TypeToken<HashMap<String, Any>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }

    fun removePublishFailureData() {
        MMKVHelper.removeKey("publish_failure_data" + UserInfoServiceManager.userId)
    }

    fun savePublishFailureData(map: HashMap<String, Any>) {
        // This overwrites any earlier saved map for the same user.
        MMKVHelper.putValue("publish_failure_data" + UserInfoServiceManager.userId, map.toJson())
    }
}
