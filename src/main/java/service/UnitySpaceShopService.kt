/*
 * Shows or hides a recommendation dialog as the Unity item shop panel opens and closes. For
 * "ItemShopPanelStateChange", isOpen set to true asks RecommendDialog, on the top activity's UI
 * thread, whether a dialog can be shown, and builds one from the returned info. isOpen set to
 * false dismisses the tracked dialog. Other actions are ignored.
 */
package service

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.local.dialog.RecommendDialog
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.AppStateObservable
import zap.ZapService

class UnitySpaceShopService : ZapService() {
    companion object {
        const val ACTION_ITEM_SHOP_PANEL_STATE_CHANGE =  "ItemShopPanelStateChange"
        const val SERVICE_NAME =  "UnitySpaceShopService"
        val instance : UnitySpaceShopService by lazy { UnitySpaceShopService() }
    }

    private var recommendDialog: RecommendDialog? = null

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        // The unchecked cast throws if params is not a JSONObject.
        val dataJson = params as JSONObject
        when (action) {
            ACTION_ITEM_SHOP_PANEL_STATE_CHANGE -> {
                val open = dataJson.optBoolean("isOpen")
                if (open) {
                    // Only a FragmentActivity on top is used, because showing the dialog needs its
                    // supportFragmentManager.
                    val activity = AppStateObservable.topActivity
                    if (activity is FragmentActivity) {
                        activity.runOnUiThread {
                            RecommendDialog.canShow(2) { recommendInfo ->
                                if (activity.isDestroyed || activity.isFinishing) {
                                    return@canShow
                                }
                                // Each successful open replaces the reference, so a later close
                                // dismisses only the most recent dialog.
                                recommendDialog = RecommendDialog.create(recommendInfo, 2)
                                recommendDialog?.show(activity, activity.supportFragmentManager)
                            }
                        }
                    }
                } else {
                    // Clearing the reference after dismissal makes a repeated close do nothing.
                    recommendDialog?.let {
                        it.dismissAllowingStateLoss()
                        recommendDialog = null
                    }
                }
            }
        }
    }

    override fun onInit() {
    }

    override fun onExit() {
    }

}
