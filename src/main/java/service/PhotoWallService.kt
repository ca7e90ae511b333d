/*
 * Routes router actions for a photo wall to the Unity bridge and to a view model that is created
 * lazily. onAction reads params as a JSONObject, creates the view model on first use, then
 * openPage dispatches by action name. "operate" forwards the data to Unity and runs a wall
 * operation whose callback settles the resolver. "FinishScreenshot" only forwards the data to
 * Unity. The single instance comes from the lazy companion property, because the constructor is
 * private.
 */
package service

import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.wall.viewmodel.PhotoWallOperateCallback
import com.rallenia.obteto.local.wall.viewmodel.PhotoWallViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import zap.ZapService
import zap.unity.UnityRequest

class PhotoWallService private constructor() : ZapService() {
    /**
     * This is public and nullable, and onAction fills it only while it is null, so one view model
     * is reused across calls and one set from outside is kept.
     */
    var photoWallViewModel: PhotoWallViewModel? = null
    private fun openPage(mode: String, data: Any, resolver: ResultResolver) {
        if(ACTION_OPERATE == mode){
            if(data is JSONObject){
                UnityRequest.api().dollStickerService(data)
                // Missing fields fall back to defaults: imageId to 0, operateType to 1, and
                // spaceId and wallId to empty strings. The resolver is answered only from the
                // callback below.
                photoWallViewModel?.photoWallOperate(data.optLong("imageId"), data.optInt("operateType", 1),data.optString("spaceId", ""), data.optString("wallId", ""), object :
                    PhotoWallOperateCallback {
                    override fun onFailure(errorMsg: String?) {
                        // A failure is reported with code 404, and a null message becomes an empty
                        // string for the resolver, while the toast gets the message as given.
                        resolver.fail(404, errorMsg ?: "", "")
                        ToastUtils.show(errorMsg)
                    }

                    override fun onSuccess(data: JSONObject) {
                        resolver.success("success")
                    }
                })
            }
            // Returning here stops the "operate" case from also being compared with the screenshot
            // action.
            return
        }
        // This case, like any action that matches neither constant, never calls the resolver.
        if(ACTION_FINISH_SCREEN_SHOT_MODE == mode) {
            if(data is JSONObject) {
                UnityRequest.api().stickerFinishScreenshot(data)
            }
        }
    }

    /**
     * Reads "sceneName" from a JSONObject or from a non-empty JSON string, and yields "" for any
     * other type or an empty string. A non-empty string that is not valid JSON makes the
     * JSONObject constructor throw.
     */
    private fun parseSceneName(options: Any): String {
        return when (options) {
            is JSONObject -> options.optString("sceneName")
            is String -> {
                if (options.isNotEmpty()) {
                    JSONObject(options).optString("sceneName")
                } else {
                    ""
                }
            }
            else -> ""
        }
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        val dataJson = params.getJSONObject()
        // Params that cannot be read as JSON are answered as a success with null, before the view
        // model is created.
        if(dataJson == null){
            resolver.success(null)
            return
        }
        if (null ==photoWallViewModel){
            photoWallViewModel = PhotoWallViewModel()
        }
        openPage(action, dataJson, resolver)
    }

    companion object {
        const val SERVICE_NAME =  "PhotoWallService"
        private const val ACTION_OPERATE = "operate"
        private const val ACTION_FINISH_SCREEN_SHOT_MODE = "FinishScreenshot"

        val instance : PhotoWallService by lazy { PhotoWallService() }
    }
}
