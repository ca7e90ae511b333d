/*
 * Shows an IM text-input dialog for the params' targetId, but only when AppStateObservable.isIn()
 * holds and the current activity is a FragmentActivity. All of it runs inside runOnUiThreadV2,
 * onResult included. Success is reported even when nothing was shown.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.utils.runOnUiThreadV2
import com.ralvifen.local.fragment.ImInputDialogFragment
import org.json.JSONObject
import utils.AppStateObservable

/**
 * 打开IM文本输入框
 */
class OpenBonImChatHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        runOnUiThreadV2 {
            // A missing targetId comes through as an empty string.
            val targetId = params.optString("targetId")
            if (AppStateObservable.isIn()) {
                val curCtx = AppStateObservable.getActivity()
                if (curCtx is FragmentActivity) {
                    ImInputDialogFragment.show(targetId, curCtx.supportFragmentManager)
                }
            }
            onResult.invoke(true, "")
        }
    }
}
