/*
 * Shows an exchange-detail dialog for exchangeUserid and exchangeId from the current
 * FragmentActivity. The companion lets other code open it without a handler. openPage posts the
 * dialog to the UI thread and reports success without waiting for it.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.local.unity.dialog.ExchangeDetailDialog
import org.json.JSONObject
import utils.AppStateObservable

/**
 * 兑换详情
 */
class OpenExchangeDetailPageHandler : AOpenPageHandler() {

    companion object {
        fun showExchangeDetailDialog(previousPage: String, exchangeUserid: String, exchangeId: String) {
            // If the current activity is not a FragmentActivity, no dialog appears, yet openPage
            // has already reported true.
            if (AppStateObservable.getActivity() is FragmentActivity) {
                val manager = (AppStateObservable.getActivity() as FragmentActivity).supportFragmentManager
                val dialog = ExchangeDetailDialog.create(manager)
                // The arguments go in before show so the dialog has them when it starts.
                dialog.initArgs(previousPage, exchangeUserid, exchangeId)
                dialog.show()
            }
        }
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val previousPage = params.optString("previousPage", "") ?: ""
        val exchangeUserid = params.optString("exchangeUserid")
        val exchangeId = params.optString("exchangeId")
        runOnUiThread {
            showExchangeDetailDialog(previousPage, exchangeUserid, exchangeId)
        }
        onResult.invoke(true, "")
    }
}
