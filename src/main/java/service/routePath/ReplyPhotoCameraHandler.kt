/*
 * Opens a camera page for replying with a photo and hands the chosen picture back to the caller.
 * openPage stores the callback and then, on the UI thread, turns the route params into a request
 * that it ships to ChatService as a PicturePreview action. The instance registers itself on
 * EventBus when built. The result arrives later through onSelectedPicturesEvent, which closes the
 * preview and passes the first picture path to the stored callback, so openPage must run first.
 */
package service.routePath

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.event.ClosePicturePreview
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.floating.FloatingTrack
import com.rallenia.obteto.routepath.RouteAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.ZapTicket

@RouteAction("reply_photo_camera_page")
class ReplyPhotoCameraHandler : AOpenPageHandler() {

    /**
     * Holds at most one pending callback, and a second openPage before a picture arrives replaces
     * the first. The (Boolean, Any) callback fits here because a function taking Any accepts a
     * String.
     */
    private var onResult: ((Boolean, String) -> Unit)? = null

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPicturesEvent(event: SelectedPicturesEvent) {
        //关闭相机界面
        EventBus.getDefault().post(ClosePicturePreview(true))
        // Only the first selected path is returned, wrapped as a JSON string with the single key
        // imagePath.
        val jsonObject = JSONObject(mapOf("imagePath" to event.selectedPictures[0]))
        onResult?.invoke(true, jsonObject.toString())
        // Cleared so a later picture event without a new openPage call invokes nothing.
        onResult = null
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        this.onResult = onResult
        runOnUiThread {
            val previousPage =
                params.optString("previousPage", "interact_doc_detail_popup_card") ?: "interact_doc_detail_popup_card"
            val cameraPosition = params.optString("cameraPosition", "back") ?: "back"
            val userProfile = params.optString("userProfile")
            val thumUrl = params.optString("originImgUrl")
            val isShowPixel = params.optBoolean("isShowPixel")
            val photoRequestData = JSONObject()
            photoRequestData.put("requestId", params.optString("groupId"))
            photoRequestData.put("thumUri", thumUrl)
            photoRequestData.put("userProfile", userProfile)
            photoRequestData.put("toSingleCamera", true)
            photoRequestData.put("show_reply", true)
            photoRequestData.put("replyType", 0)
            photoRequestData.put("isShowPixel", isShowPixel)
            photoRequestData.put("senderUserId", params.optString("senderUserId"))
            photoRequestData.put("msgId", params.optString("msgId"))
            photoRequestData.put("isReplied", params.optBoolean("isReplied"))
            // The tip depends on who sent the message: the logged-in user being senderUserId gives
            // the send-back text, anyone else the requesting text.
            val tipText = if (UserInfoServiceManager.userId == (params.optString("senderUserId"))) {
                getStrRes(R.string.world_floating_floating_popup_chatsendphotoback)
            } else {
                getStrRes(R.string.world_floating_floating_popup_chatsendphotorequirebotton)
            }
            photoRequestData.put("tip_text", tipText)
            var floatingId = params.optString("floatingId")
            // The floating id is cached in FloatingTrack as well as sent in the request.
            FloatingTrack.saveCacheFloatingId(floatingId)
            photoRequestData.put("floatingId", floatingId)
            photoRequestData.put("from", previousPage)
            // Only the exact value "front" picks FRONT_FACING. "back", a missing key or any other
            // value gives BACK_FACING, stored under back_facing.
            val frontFacing = if (cameraPosition == "front") {
                "FRONT_FACING"
            } else {
                "BACK_FACING"
            }
            photoRequestData.put("back_facing", frontFacing)
            ZapTicket("ChatService")
                .withAction("PicturePreview")
                .withServiceParams(photoRequestData)
                .ship()

        }
    }
}
