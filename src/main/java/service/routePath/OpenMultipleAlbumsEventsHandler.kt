/*
 * Handles the "multiple_all_albums_picker_page" route by forwarding a picker request for
 * "all_albums_picker_page" to PageRouterService. It then waits for EventBus events to deliver the
 * picked media as JSON. openPage stores the caller's callback in onResult, which all three
 * subscribers share. Each subscriber (back press, Unity publish data, gallery result) invokes the
 * callback at most once and then clears it. Only the first answer after openPage reaches the
 * caller, and events that arrive with no callback stored do nothing. Registration happens in init,
 * so the instance receives events for as long as it stays registered.
 */
package service.routePath

import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.event.BackPressedEvent
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.event.UnityPublishPicDataEvent
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.routepath.RouteAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import utils.AppStateObservable
import zap.ZapTicket

@RouteAction(value = "multiple_all_albums_picker_page")
class OpenMultipleAlbumsEventsHandler : AOpenPageHandler() {

    /**
     * Pending callback of the last openPage call, null when none is pending. Assigning openPage's
     * (Boolean, Any) callback here type-checks because function types accept a wider parameter
     * type.
     */
    private var onResult: ((Boolean, String) -> Unit)? = null

    init {
        // EventBus throws on a second registration of the same subscriber, so the check makes init
        // repeatable.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackPressedEvent(event: BackPressedEvent) {
        // A back press counts as a successful result with an empty payload.
        onResult?.invoke(true, "")
        onResult = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapPublishPicDataEvent(event: UnityPublishPicDataEvent) {
        // Publish events from other sources leave the callback pending.
        if (!event.isFromUnityPublish) return
        event.publishData?.let {
            val imageModels = JSONArray()
            it.images?.forEach {
                val imgObject = JSONObject().apply {
                    // The composited file maps from containTextFile and the original from rawFile;
                    // the video fields below follow the same split.
                    put("compositedImagePath", it.containTextFile)
                    put("imageWidth", it.imageWidth)
                    put("imageHeight", it.imageHeight)
                    put("originImagePath", it.rawFile)
                }
                imageModels.put(imgObject)
            }

            val videoModels = JSONArray()
            it.videos?.forEach {
                val videoObject = JSONObject().apply {
                    put("compositedVideoPath", it.containTextVideo)
                    put("videoWidth", it.videoWidth)
                    put("videoHeight", it.videoHeight)
                    put("originVideoPath", it.rawVideo)
                    put("duration", it.duration)
                    put("previewImagePath", it.coverImage)
                }
                videoModels.put(videoObject)
            }

            val jsonObject = JSONObject().apply {
                put("imageModels", imageModels)
                put("videoModels", videoModels)
                // The key "titleText" is filled from the event property spelled titelText.
                put("titleText", event.titelText)
                put("ratio", event.ratio)
            }

            onResult?.invoke(true, jsonObject.toString())
            onResult = null
        } ?: kotlin.run {
            onResult?.invoke(true, "")
            onResult = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPicture(even: GalleryResultEvent) {
        val imageModels = JSONArray()
        // Each selected entry is a pair whose first value 0 marks an image and any other value
        // marks a video; the second value is the path. Image paths are written under both keys.
        even.selectedList.filter { it.first == 0 }.forEach {
            val imgObject = JSONObject().apply {
                put("imagePath", it.second)
                put("compositedImagePath", it.second)
            }
            imageModels.put(imgObject)
        }

        val videoModels = JSONArray()
        even.selectedList.filter { it.first != 0 }.forEach {
            val videoObject = JSONObject().apply {
                put("videoPath", it.second)
            }
            videoModels.put(videoObject)
        }

        val jsonObject = JSONObject().apply {
            put("imageModels", imageModels)
            put("videoModels", videoModels)
        }

        // An empty selection answers "" instead of JSON holding two empty arrays.
        if (even.selectedList.isNotEmpty()) {
            onResult?.invoke(true, jsonObject.toString())
        } else {
            onResult?.invoke(true, "")
        }
        onResult = null
    }

    override fun openPage(paramsValue: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // Stored before the activity check. When the check fails, no picker opens and the callback
        // stays pending until a subscriber answers.
        this.onResult = onResult
        if (!AppStateObservable.isTopActivityInitialized()) {
            return
        }

        val maxAllSelectCount = paramsValue.optInt("maxAllSelectCount", 9)
        val galleryInfo = paramsValue.opt("galleryInfo")
        // Takes the smaller of the remaining room and the per-pick limit. For example,
        // maxTotalCount 100 and currentTotalCount 95 leave 5, which is less than 9, so 5 is used;
        // with currentTotalCount 50 the room is 50, so 9 is kept.
        val realMaxAllSelectCount = if (paramsValue.optInt("maxTotalCount", 100) - paramsValue.optInt("currentTotalCount", 0) < maxAllSelectCount) {
            paramsValue.optInt("maxTotalCount", 100) - paramsValue.optInt("currentTotalCount", 0)
        } else {
            maxAllSelectCount
        }
        val params = JSONObject().apply {
            put("showCamera", true)
            put("ratio", paramsValue.optInt("ratio", 1))
            put("key_max_size",realMaxAllSelectCount)
            put("show_describe_text", false)
            put("from_type", FromType.NATIVE_PUBLISH.value)
            put("cutOut", true)
            put("needUpload", true)
            // opt returns null when "galleryInfo" is absent, and GalleryInfo(false) is used
            // instead.
            put("galleryInfo", galleryInfo ?: GalleryInfo(false))
        }
        val extras = JSONObject().apply {
            put("routePath", "all_albums_picker_page")
            put("params", params)
        }

        // The picked media comes back through the EventBus subscribers, not from this call.
        ZapTicket("PageRouterService")
            .withAction("openPage")
            .withServiceParams(extras)
            .ship()
    }
}
