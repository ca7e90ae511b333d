/*
 * Reads the gift recipient and scene from the route parameters and shows PresentGiftDialog over
 * the current activity on the UI thread. openPage reports success right after posting that work,
 * so the result does not say whether the dialog appeared.
 */
package service.routePath

import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.local.purse.ui.PresentGiftDialog
import org.json.JSONObject
import utils.AppStateObservable

class OpenGiftPresentHandler : AOpenPageHandler() {

    /**
     * 赠送礼包
     */
    override fun openPage(params: JSONObject, onResult: (success: Boolean, msg: Any) -> Unit) {
        val previousPage = params.optString("previousPage", "")
        // sceneType falls back to 1 when the key is absent or not a number, while previousPage and
        // toUserId fall back to empty strings.
        val sceneType = params.optInt("sceneType", 1)
        val toUserId = params.optString("toUserId", "")
        runOnUiThread {
            showPresentGiftDialog(previousPage, sceneType, toUserId)
        }
        onResult(true, "")
    }


    companion object {
        /**
         * 显示赠送礼物Dialog
         */
        fun showPresentGiftDialog(previousPage: String, sceneType: Int, toUserId: String) {
            PresentGiftDialog(AppStateObservable.getCurrentActivity()).apply {
                setData2(previousPage, sceneType, toUserId)
            }.show()
        }
    }
}
