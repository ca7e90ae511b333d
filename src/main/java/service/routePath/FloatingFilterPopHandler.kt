/*
 * Shows a bottom-sheet dialog on the top activity and reports how it closed: confirming calls back
 * with (true, "") and dismissing with (false, ""). Subclasses change the popup by overriding
 * getFloatingPopFragment, getHeight and TAG, which showFilterDialog reads through the handler it
 * is given.
 */
package service.routePath

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floating.FloatingFilterPopFragment
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

/**
 * openPage
 *      floating_filter_pop
 */
@RouteAction("floating_filter_pop")
open class FloatingFilterPopHandler: AOpenPageHandler() {
    open var TAG = "FloatingFilterPopHandler"

    open fun getFloatingPopFragment(params: JSONObject): Fragment {
        return FloatingFilterPopFragment.newInstance(null)
    }

    open fun getHeight(): Int {
        return MainApp.instance.resources.displayMetrics.heightPixels - (65).getDpToPx()
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // Dialog creation has to run on the UI thread, so it is posted there.
        runOnUiThread {
            showFilterDialog(this, params, onResult)
        }
    }

    companion object {
        private fun showFilterDialog(handler: FloatingFilterPopHandler, params: JSONObject, onResult: (Boolean, Any) -> Unit) {
            // The same height is passed for both size arguments.
            CustomBottomSheetDialog3.newInstance(handler.getFloatingPopFragment(params), handler.getHeight(), handler.getHeight()).apply {
                onDismissDialog = {
                    notifyDismissed(onResult, handler)
                }
                onOkCallback = {
                    notifyConfirmed(onResult, handler)
                }
            }.also {
                // The cast throws ClassCastException if the top activity is not a
                // FragmentActivity.
                val currentActivity = AppStateObservable.topActivity as FragmentActivity
                it.show(currentActivity.supportFragmentManager, handler.TAG)
            }
        }

        private fun notifyConfirmed(onResult: (Boolean, Any) -> Unit, handler: FloatingFilterPopHandler) {
            onResult(true, "")
            handler.TAG
        }

        private fun notifyDismissed(onResult: (Boolean, Any) -> Unit, handler: FloatingFilterPopHandler) {
            // Dismissal reports false with an empty payload and logs under the handler's TAG.
            onResult(false, "")
            MDLog.d(handler.TAG, "floating filter pop onDismissDialog")
        }
    }
}
