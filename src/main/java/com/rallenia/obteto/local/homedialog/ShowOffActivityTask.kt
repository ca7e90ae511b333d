/*
 * Shows the ShowOffRecommendDialog when ShowOffRecommendDialog.canShow(1) supplies data, and keeps
 * the caller suspended until that dialog is closed. execute wraps the callback in
 * suspendCoroutine. With no data, or when the top activity cannot host a fragment right now, it
 * resumes at once; once the dialog is shown, it resumes only from the dismiss listener. Every
 * resume passes false.
 */
package com.rallenia.obteto.local.homedialog

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.local.dialog.ShowOffRecommendDialog
import com.rallenia.obteto.local.model.ShowOffRecommendActivityListInfo
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import utils.AppStateObservable
import zap.ZapTicket

class ShowOffActivityTask : DialogTask {
    private fun jumpToHtmlPage(url: String) {
        val subParams = JSONObject()
        subParams.put("url", url)
        subParams.put("previousPage", "")
        subParams.put("centerTitle", "")
        subParams.put("identifier", "")

        val serviceParams = JSONObject()
        serviceParams.put("routePath", "open_html_page")
        serviceParams.put("params", subParams)

        ZapTicket("PageRouterService")
            .withAction("openPage")
            .withServiceParams(serviceParams)
            .ship()
    }

    override suspend fun execute(): Boolean {
        return suspendCoroutine<Boolean> { continuation ->
            ShowOffRecommendDialog.canShow(1) { it: ShowOffRecommendActivityListInfo? ->
                if (it == null) {
                    val mainThread = Handler(Looper.getMainLooper())
                    mainThread.postDelayed({ }, 3000)
                    continuation.resume(false)
                } else {
                    val dialog =
                        ShowOffRecommendDialog.create(it, 1)
                    // The dismiss listener is attached before the show checks, so a shown dialog
                    // keeps the caller waiting until the user closes it.
                    dialog.setOnDismissListener(object : NoLeakDialogFragment.OnDismissListener {
                        override fun onDismiss(dialog: DialogInterface) {
                            continuation.resume(false)
                        }
                    })
                    val topActivity = AppStateObservable.topActivity
                    if (topActivity is FragmentActivity) {
                        // If the activity is not a FragmentActivity, or is finishing or destroyed,
                        // the continuation is resumed with false.
                        if (!topActivity.isFinishing && !topActivity.isDestroyed) {
                            // After the state is saved, the fragment transaction behind show would
                            // throw IllegalStateException, so the code resumes instead of showing.
                            if (topActivity.supportFragmentManager.isStateSaved) {
                                continuation.resume(false)
                            } else {
                                dialog.show(topActivity.supportFragmentManager, "")
                                // DialogEndTask.needShow is cleared only once this dialog has
                                // actually been shown.
                                DialogEndTask.needShow = false
                            }
                        } else {
                            continuation.resume(false)
                        }
                    } else {
                        continuation.resume(false)
                    }
                }
            }
        }
    }
}
