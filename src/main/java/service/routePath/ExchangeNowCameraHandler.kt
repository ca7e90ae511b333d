/*
 * Opens a single-shot camera through the media ability service and, when a SelectedPicturesEvent
 * arrives on the EventBus, answers the stored callback with the first picture's path as
 * {"imagePath": ...}. openPage requires a groupId, which travels to the camera as requestId, and
 * builds the tip texts and camera facing from params.
 */
package service.routePath

import android.os.Bundle
import android.text.TextUtils
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floating.FloatingTrack
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@RouteAction("exchange_now_camera_page")
class ExchangeNowCameraHandler: AOpenPageHandler() {

    /**
     * Pending callback, cleared after the first picture event so it fires once.
     */
    private var onResult: ((Boolean, String) -> Unit)? = null
    private var requestId: String? = null

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPicturesEvent(event: SelectedPicturesEvent) {
        // Reads only the first selected picture; the event is not matched against requestId.
        val result = JSONObject(mapOf(
            "imagePath" to event.selectedPictures[0]
        ))
        onResult?.invoke(true, result.toString())
        onResult = null
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        this.onResult = onResult
        val previousPage = params.optString("previousPage", "interact_doc_detail_popup_card") ?: "interact_doc_detail_popup_card"
        val cameraPosition = params.optString("cameraPosition", "back") ?: "back"
        val floatingId = params.optString("floatingId")
        val isOtherReplied = params.optBoolean("isOtherReplied", false)
        val extra = hashMapOf<String, String>()
        // time_tips is blank when someone has already replied, otherwise a localized string.
        extra["photograph_tips"] =
            MainApp.instance.resources.getString(R.string.world_floating_floating_popup_chatsendphoto)
        extra["time_tips"] =
            if (isOtherReplied) "" else MainApp.instance.resources.getString(R.string.world_floating_floating_popup_chatsendphotobio)
        this.requestId = params.optString("groupId")
        // The floating id is cached before the groupId check, so it is saved even when the request
        // fails.
        FloatingTrack.saveCacheFloatingId(floatingId)
        // A missing or empty groupId ends the call with failure and opens nothing.
        if (TextUtils.isEmpty(this.requestId)) {
            onResult(false, "groupId is empty")
            return
        }
        // If the service lookup yields null, nothing starts and the callback stays pending.
        runOnUiThread {
            (zap.of("MediaAbilityService") as IMediaAbilityService?)?.startActivity(
                "single_shot",
                Bundle().apply {
                    putString("requestId", requestId)
                    putString("from", previousPage)
                    putBoolean("custom_tips", true)
                    putBoolean("show_album", true)
                    putInt("key_max_size", 1)
                    putBoolean("isOtherReplied", isOtherReplied)
                    putBoolean("support_only_image", true)
                    putString("floatingId", floatingId)
                    putSerializable("extra_map", extra)
                    // Only "front" selects FRONT_FACING; "back", the default, and any other value
                    // give BACK_FACING.
                    putString(
                        "back_facing",
                        if (cameraPosition == "front") "FRONT_FACING" else "BACK_FACING"
                    )
                }
            )
        }
    }
}
