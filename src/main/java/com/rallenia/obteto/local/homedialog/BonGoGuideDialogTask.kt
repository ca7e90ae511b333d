/*
 * Shows a one-time bottom sheet that promotes the game page, only on the main activity. execute
 * suspends until the sheet is dismissed and returns false on every path. The seen flag is stored
 * right after showing, so a later run returns at once. The action button routes through a
 * ZapTicket service call before dismissing.
 */
package com.rallenia.obteto.local.homedialog

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.widget.SimpleBottomSheetDialogFragment
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.core.zap.ZapTicket

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import org.json.JSONObject

import utils.AppStateObservable

class BonGoGuideDialogTask : DialogTask {
    companion object {
        const val MMKV_GUIDE_KEY = "bon_go_guide_dialog_show"
    }

    override suspend fun execute(): Boolean {
        // Once the flag is stored, the task ends without suspending.
        if (MMKVHelper.getValue(MMKV_GUIDE_KEY, false)) return false
        return suspendCoroutine { continuation ->
            if (AppStateObservable.getTopActivity() !is MainNewActivity) {
                continuation.resume(false)
                return@suspendCoroutine
            }
            val dialog = SimpleBottomSheetDialogFragment()
            // The sheet cannot be dragged or cancelled from the bottom, so only the close icon or
            // the button can dismiss it.
            dialog.setTouchDraggable(false)
            dialog.setBottomCancelable(false)
            dialog.setDialogLayout(R.layout.fragment_bongo_guide_layout) {
                it.findViewById<ImageView>(R.id.ivDialogClose).setOnClickListener {
                    // Dismissal in turn fires the listener below, which resumes the task.
                    dialog.dismissAllowingStateLoss()
                }
                it.findViewById<View>(R.id.mbutton).setOnClickListener {
                    goBonbonGoPage()
                    LocalTrack.clickDialog {
                        JSONObject().apply {
                            put("page", "PageHomeAggregate")
                            put("card", "bonbongo_update_card")
                        }
                    }
                    dialog.dismissAllowingStateLoss()
                }
            }
            // The task resumes only when the sheet is dismissed, through the close icon or the
            // button.
            dialog.setOnDismissListener {
                continuation.resume(false)
            }
            // The cast holds here because the MainNewActivity check above has passed.
            dialog.show((AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager, "bongo_guide_dialog")
            LocalTrack.viewDialog {
                JSONObject().apply {
                    put("page", "PageHomeAggregate")
                    put("card", "bonbongo_update_card")
                }
            }
            // The flag is stored after show is called, not on dismiss, so the sheet counts as seen
            // even if the user never interacts with it.
            MMKVHelper.putValue(MMKV_GUIDE_KEY, true)
        }
    }

    /**
     * Builds a routePath plus params request for the unity container page and sends it with the
     * openPage action.
     */
    internal fun goBonbonGoPage() {
        var yacParams = JSONObject().apply {
            put("previousPage", "bongo_guide")
            put("sceneName", "LudoGameScene")
        }

        val jsonObject = JSONObject()
        jsonObject.put("routePath", "unityContainerPage")
        jsonObject.put("params", yacParams)

        ZapTicket("PageRouterService").withAction("openPage")
            .withServiceParams(jsonObject)
            .ship()
    }
}
