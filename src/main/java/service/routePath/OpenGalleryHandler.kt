/*
 * Opens a media picker through the media ability service and returns the picked files to the route
 * caller as JSON. openPage stores the caller's callback and starts one of several picker actions.
 * The result comes back later as an EventBus GalleryResultEvent, which onSelectedPicture turns
 * into a JSON array string. The stored callback is the only shared state, so only the most recent
 * openPage call receives the next result.
 */
package service.routePath

import android.os.Bundle
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * 打开系统相册能力
 */
@RouteAction("callSystemPhotoAbility")
class OpenGalleryHandler : AOpenPageHandler() {
    /**
     * Registers the handler as an EventBus subscriber once, because the result arrives as an event
     * and not as a return value. The isRegistered check prevents a duplicate-registration error.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Holds the callback between openPage and the result event. It is null when no request is
     * pending, and then events are ignored.
     */
    private var onResult: ((Boolean, String) -> Unit)? = null

    /**
     * Runs on the main thread. Each selected pair becomes {type, path}, for example (0, "/a.jpg")
     * gives {"type":0,"imagePath":"/a.jpg"}, and any non-zero type stores the path as videoPath.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPicture(even: GalleryResultEvent) {
        even.let {
            val jsonArray = JSONArray()
            for (rawString in it.selectedList) {
                val jsonObject = JSONObject()
                jsonObject.put("type", rawString.first)
                if (rawString.first == 0) {
                    jsonObject.put("imagePath", rawString.second)
                } else {
                    jsonObject.put("videoPath", rawString.second)
                }
                jsonArray.put(jsonObject)
            }
            // An empty selection still reports success, with "" instead of "[]".
            if (it.selectedList.isNotEmpty()) {
                onResult?.invoke(true, jsonArray.toString())
            } else {
                onResult?.invoke(true, "")
            }
        }
        // Clearing the callback makes each request answer at most once, so a later event without a
        // new openPage does nothing.
        onResult = null
    }

    /**
     * The Any-typed callback fits the String-typed field because function parameter types are
     * contravariant.
     */
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // Stored before starting the picker so that a result event cannot arrive with no callback
        // set.
        this.onResult = onResult
        // The today-gallery path uses its own defaults: onlyPhoto true and show_describe_text
        // true.
        if (params.optBoolean("isGalleryToday")) {
            (zap.of("MediaAbilityService") as IMediaAbilityService?)?.startActivity("today_gallery_pick", Bundle().apply {
                putBoolean("showCamera", params.optBoolean("showCamera", false))
                putBoolean("onlyPhoto", params.optBoolean("onlyPhoto", true))
                putBoolean("addPhoto", params.optBoolean("addPhoto", false))
                putBoolean("needShowLiveDialog", params.optBoolean("needShowLiveDialog", false))
                putInt("fromWhere", params.optInt("fromWhere", -1))
                putString("from_type", params.optString("from_type", FromType.NONE.value))
                putString("image_edit_title_text", params.optString("image_edit_title_text"))
                putInt("key_max_size", params.optInt("key_max_size", 1))
                putBoolean("show_describe_text", params.optBoolean("show_describe_text", true))
                //是否可裁剪图片
                putBoolean("cutOut", params.optBoolean("cutOut", false))
                //是否同时上传图片资源，默认true
                putBoolean("needUpload", params.optBoolean("needUpload", true))
                putString("texture", params.optString("texture"))
                // Uses a GalleryInfo from the params if one is there, otherwise
                // GalleryInfo(false).
                putParcelable("galleryInfo", params.opt("galleryInfo").let {
                    it as? GalleryInfo
                } ?: GalleryInfo(false))
            })
            // Returns so the normal picker below is not also started.
            return
        }

        //是否可裁剪图片
        val cutOut = params.optBoolean("cutOut")
        val needsEdit = params.optBoolean("needsEdit", true)
        val needsBackground = params.optBoolean("needsBackground", true)
        val isFromFloating = params.optBoolean("isFromFloating", false)

        var ratio = params.optDouble("ratio", 0.0).toFloat()
        //0.75f默认比例的值
        var isFixEditRatio = false
        // A missing or zero ratio becomes 0.75 and leaves the edit ratio free. A ratio of 1 stays
        // free. Any other value, such as 0.5, fixes the edit ratio.
        if (ratio == 0f) ratio = 0.75f else if (ratio != 1f) isFixEditRatio = true
        // ratioType is passed through independently of ratio and defaults to 0.75.
        val ratioType =  params.optDouble("ratioType", 0.75)


        val albumType = params.optInt("albumType", 0)
        val from_type = params.optString("from_type", FromType.NONE.value)
        // The first match wins: the floating source beats albumType 4 (video only), which beats
        // the unity-publish source. All others use the normal picker.
        val actionUrl = if (isFromFloating)
            "floating_gallery_pick"
        else if (albumType == 4)
            "only_video_gallery_pick"
        else if (from_type == FromType.UNITY_PUBLISH.value)
            "recent_gallery_pick"
        else
            "normal_gallery_pick"

        (zap.of("MediaAbilityService") as IMediaAbilityService?)?.startActivity(actionUrl, Bundle().apply {
            putBoolean("cutOut", cutOut)
            putBoolean("needsEdit", needsEdit)
            putBoolean("needsBackground", needsBackground)
            putBoolean("isFixEditRatio", isFixEditRatio)
            putFloat("ratio", ratio)
            putBoolean("needUpload", params.optBoolean("needUpload", true))
            putFloat("ratioType", ratioType.toFloat())
            putInt("key_max_size", params.optInt("key_max_size", 1))
            putBoolean("showCamera", params.optBoolean("showCamera", false))
            putString("from_type", from_type)
            putString("image_edit_title_text", params.optString("image_edit_title_text"))
            // On this path, onlyPhoto defaults to false, unlike the today-gallery path above.
            putBoolean("onlyPhoto", params.optBoolean("onlyPhoto", false))
            putString("texture", params.optString("texture"))
            putParcelable("galleryInfo", params.opt("galleryInfo").let {
                it as? GalleryInfo
            } ?: GalleryInfo(false))
        })
    }
}
