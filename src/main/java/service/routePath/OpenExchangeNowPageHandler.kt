package service.routePath

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.ralvifen.local.unity.dialog.ExchangeEditDialog
import org.json.JSONObject
import utils.AppStateObservable
import zap.XEventService

/**
 * 立即兑换
 */
// The key is the one B's route collector gives this handler; nothing else registered it.
@RouteAction("exchange_now_edit_page")
class OpenExchangeNowPageHandler : AOpenPageHandler() {

    private var resultCallback: ((Boolean, String) -> Unit)? = null

    companion object {
        fun showExchangeEditDialog(previousPage: String, imagePath: String, titleText: String) {
            if (AppStateObservable.getActivity() is FragmentActivity) {
                val manager = (AppStateObservable.getActivity() as FragmentActivity).supportFragmentManager
                val dialog = ExchangeEditDialog.newInstance(manager)
                // The dialog's members are newInstance, configure(..., dismiss, success) and showSheet (this
                // called create, setup(..., dismissCallback, onExchangeNow) and show, which it does not have).
                dialog.configure(
                    previousPage,
                    imagePath,
                    titleText,
                    dismiss = {

                    },
                    success = {
                        XEventService.postEvent(XBaseEvent("kCompleteExchangeNowEditNotification", it))
                    }
                )
                dialog.showSheet()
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
