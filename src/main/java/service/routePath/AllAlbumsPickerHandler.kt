/*
 * Opens the system photo picker for a route request, then waits on the EventBus for the outcome
 * and reports it through the stored callback. openPage saves the callback plus space_id and
 * wall_id, asks for storage permission on the top activity, and on grant routes to the photo
 * ability. A publish event turns the chosen images and videos into a JSON result, while a gallery
 * result sends the picked paths to the photo-wall upload; both paths then clear the shared ids.
 * Back presses outside the picture editor settle the pending callback with an empty success.
 */
package service.routePath

import com.md.im.MDLog
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.event.BackPressedEvent
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.event.UnityPublishPicDataEvent
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.yac.core.zap.ZapTicket
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import utils.AppStateObservable
import zap.unity.UnityRequest

@RouteAction("all_albums_picker_page")
class AllAlbumsPickerHandler : AOpenPageHandler() {
    /**
     * Pending caller callback, invoked at most once per openPage and then nulled so later events
     * find nothing to answer. A (Boolean, Any) callback can be stored here because function
     * parameters are contravariant.
     */
    private var onResult: ((Boolean, String) -> Unit)? = null
    /**
     * Target ids for the photo-wall upload, copied from openPage params and emptied once an upload
     * request is sent or the state is reset.
     */
    var space_id: String = ""
    var wall_id: String = ""

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Ships a clickDialog tracking event shaped as {event, params:{card, action_id}} to
     * StaticService.
     */
    private fun localTrack(cardName: String, actionId: String) {
        val params = JSONObject()
        params.put("card", cardName)
        params.put("action_id", actionId)
        val paramsObj = JSONObject()
        paramsObj.put("event", "clickDialog")
        paramsObj.put("params", params)
        ZapTicket("StaticService")
            .withAction("track")
            .withServiceParams(paramsObj)
            .ship()
    }

    /**
     * Answers any pending caller with success and an empty string, then drops the callback and the
     * upload ids; invoking before nulling tells the caller exactly once.
     */
    private fun resetState() {
        onResult?.invoke(true, "")
        onResult = null
        space_id = ""
        wall_id = ""
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackPressedEvent(event: BackPressedEvent) {

        // Back presses while the picture editor is on top return before resetState, so the request
        // stays open.
        val topActivity = AppStateObservable.topActivity
        if (topActivity.javaClass.simpleName == "EditPictureActivity")
            return

        resetState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapPublishPicDataEvent(event: UnityPublishPicDataEvent) {
        // Only publish events from this flow are handled; a null payload still resolves the
        // caller, with an empty success.
        if (!event.isFromUnityPublish) return

        val publishData = event.publishData
        if (publishData == null) {
            resetState()
            return
        }

        // Each image becomes {compositedImagePath, imageWidth, imageHeight, originImagePath}; null
        // image or video lists yield empty arrays rather than missing keys.
        val images: JSONArray = JSONArray()
        publishData.images?.forEach { imageData ->
            val imageInfo = JSONObject()
            imageInfo.put("compositedImagePath", imageData.containTextFile)
            imageInfo.put("imageWidth", imageData.imageWidth)
            imageInfo.put("imageHeight", imageData.imageHeight)
            imageInfo.put("originImagePath", imageData.rawFile)
            images.put(imageInfo)
        }
        val videos: JSONArray = JSONArray()
        publishData.videos?.forEach { videoData ->
            val videoInfo = JSONObject()
            videoInfo.put("compositedVideoPath", videoData.containTextVideo)
            videoInfo.put("videoWidth", videoData.videoWidth)
            videoInfo.put("videoHeight", videoData.videoHeight)
            videoInfo.put("originVideoPath", videoData.rawVideo)
            videoInfo.put("duration", videoData.duration)
            videoInfo.put("previewImagePath", videoData.coverImage)
            videos.put(videoInfo)
        }
        val result = JSONObject()
        result.put("imageModels", images)
        result.put("videoModels", videos)
        result.put("titleText", event.titelText)
        result.put("ratio", event.ratio)
        // The caller is answered before the upload call, so the upload's outcome never reaches it.
        onResult?.invoke(true, result.toString())
        onResult = null

        // 调用接口, 告给逻辑层图片地址
        val image_url_list = MutableList<String?>(publishData.images?.size ?: 0) { "" }
        publishData.images?.forEachIndexed { index, uriMediaData ->
            image_url_list[index] = uriMediaData.containTextFile
        }

        val paramsObj = JSONObject()
        paramsObj.put("image_list", image_url_list.toJson())
        paramsObj.put("space_id", space_id)
        paramsObj.put("wall_id", wall_id)
        UnityRequest.api().getPhotoWallUploadImageList(paramsObj){ code,msg,tips,result->
            MDLog.d("AllAlbumsPickerHandler", "onEchoTextPicClick invoke: code = $code, msg = $msg, tips = $tips, result = ${result}")
        }
        // Ids are cleared only after paramsObj has captured them.
        space_id = ""
        wall_id = ""
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPicture(even: GalleryResultEvent) {
        // Only the second element of each selected pair is sent. Without both ids the event is
        // ignored and the pending callback stays open.
        val image_url_list = even.selectedList.map { it.second }
        if (wall_id.isNullOrEmpty() || space_id.isNullOrEmpty()) return
        val paramsObj = JSONObject()
        paramsObj.put("image_list", image_url_list.toJson())
        paramsObj.put("space_id", space_id)
        paramsObj.put("wall_id", wall_id)
        UnityRequest.api().getPhotoWallUploadImageList(paramsObj){ code,msg,tips,result->
            MDLog.d("AllAlbumsPickerHandler", "onEchoTextPicClick invoke: code = $code, msg = $msg, tips = $tips, result = ${result}")
        }
        // On this path the caller receives an empty success, not the image list.
        resetState()
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        this.onResult = onResult

        val previousPage = params.optString("previousPage", "interact_doc_detail_popup_card")
        val titleText = params.optString("titleText")
        val showCamera = params.optBoolean("showCamera", false)

        // Defaults: ratio 0.75, at most one image, describe text shown, upload on, and from_type
        // set to the Unity-publish value.
        val ratio = params.optDouble("ratio", 0.75)
        val show_describe_text = params.optBoolean("show_describe_text", true)
        val key_max_size = params.optInt("key_max_size", 1)
        val fromType = params.optString("from_type", FromType.UNITY_PUBLISH.value)
        val cutOut = params.optBoolean("cutOut", false)
        val needUpload = params.optBoolean("needUpload", true)

        space_id = params.optString("space_id","")
        wall_id = params.optString("wall_id","")

        // Permission request and routing run on the UI thread against whatever activity is on top
        // at that moment.
        runOnUiThread {
            val context = AppStateObservable.topActivity
            RequestPermissionUtil.requestPermission(context, RequestPermissionUtil.STORAGE_PERMISSIONS, {

                // On grant, asks PageRouterService to open callSystemPhotoAbility restricted to
                // photos.
                zap.ZapTicket("PageRouterService").withAction("openPage")
                    .withServiceParams(JSONObject().apply {
                        put("routePath", "callSystemPhotoAbility")
                        put("params", JSONObject().apply {
                            put("key_max_size", key_max_size)
                            put("from_type", fromType)
                            put("image_edit_title_text", titleText)
                            put("onlyPhoto", true)
                            put("showCamera", showCamera)
                            put("ratio", ratio)
                            put("show_describe_text", show_describe_text)
                            put("cutOut", cutOut)
                            put("needUpload", needUpload)
                            // A caller-supplied galleryInfo is passed through as is; without one,
                            // GalleryInfo(false) is sent.
                            put("galleryInfo", params.opt("galleryInfo") ?: GalleryInfo(false))
                        })
                    })
                    .ship()
            }, // success callback
                clickAllow = {
                    localTrack(
                        "album_permission_popup_card", "agree"
                    )
                },
                clickReject = {
                    localTrack(
                        "album_permission_popup_card", "disagree"
                    )
                })
        }
    }
}
