package service.routePath

import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.local.unity.dialog.ExchangeEditDialog
import org.json.JSONObject
import unnamed.EventMessage
import utils.AppStateObservable
import zap.XEventService

/**
 * 立即兑换
 */
class OpenExchangeNowPageHandler : AOpenPageHandler() {

    private var resultCallback: ((Boolean, String) -> Unit)? = null

    companion object {
        fun showExchangeEditDialog(previousPage: String, imagePath: String, titleText: String) {
            if (AppStateObservable.getActivity() is FragmentActivity) {
                val manager = (AppStateObservable.getActivity() as FragmentActivity).supportFragmentManager
                val dialog = ExchangeEditDialog.create(manager)
                dialog.setup(
                    previousPage,
                    imagePath,
                    titleText,
                    dismissCallback = {

                    },
                    onExchangeNow = {
                        XEventService.post(EventMessage("kCompleteExchangeNowEditNotification", it))
                    }
                )
                dialog.show()
            }
        }
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // The callback is kept only within this call: it is invoked and cleared at once.
        this.resultCallback = onResult
        val previousPage = params.optString("previousPage", "") ?: ""
        val imagePath = params.optString("imagePath")
        // A missing titleText yields an empty string.
        val titleText = params.optString("titleText") ?: ""
        runOnUiThread {
            showExchangeEditDialog(previousPage, imagePath, titleText)
        }
        this.resultCallback?.invoke(true, "")
        this.resultCallback = null
    }
}
