/*
 * Shows a bottom sheet asking for location access when coarse or fine location is not granted, and
 * suspends the caller until the user answers or the sheet is dismissed. Both the permission
 * callback and the dismiss listener resume with false and post EventFinishLocationGuide with the
 * grant result. As a result, this task never stops the sequence it runs in.
 */
package com.rallenia.obteto.local.homedialog

import android.Manifest
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.extend.safeResume
import com.rallenia.obteto.local.dialog.widget.PermissionWidget
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import utils.AppStateObservable
import zap.XEventService

class HomeLocationPermissionTask : DialogTask {

    /**
     * This holds the last answer from the permission widget. It stays false when the sheet is
     * closed without an answer, and that false is what the dismiss listener reports.
     */
    var permissionGranted = false

    // 通知 Unity 定位引导结束及授权结果
    fun notifyUnityGuide(result: Boolean) {
        val jsonObject = JSONObject()
        jsonObject.put("permission", result)
        XEventService.postEvent(XBaseEvent("EventFinishLocationGuide", jsonObject))
    }

    @Suppress("SuspendFunctionOnCoroutineScope")
    override suspend fun execute(): Boolean = suspendCancellableCoroutine { cont ->
        runOnUiThreadV2 {
            if (!TrulyPermissionUtil.checkPermission(
                    AppStateObservable.topActivity,
                    listOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                )
            ) {
                val sheetBuilder = CustomBottomSheetDialog2.Companion.Builder()
                val contentView = PermissionWidget(AppStateObservable.topActivity, null)
                contentView.page = "PageMapFind"
                contentView.setData(listOf("location"))
                // On an answer, the result is stored, the sheet is dismissed, the caller is
                // resumed with false and Unity is told the outcome.
                contentView.onPermission {
                    permissionGranted = it
                    sheetBuilder.sheetDialog2.dismissAllowingStateLoss()
                    cont.safeResume(false)
                    notifyUnityGuide(permissionGranted)
                }

                sheetBuilder.childView = contentView
                sheetBuilder.autoHeight = true
                sheetBuilder.mDismissListener = DialogInterface.OnDismissListener {
                    cont.safeResume(false)
                    notifyUnityGuide(permissionGranted)
                }
                // The top activity must be a FragmentActivity here, because any other type makes
                // the cast throw ClassCastException.
                sheetBuilder.show((AppStateObservable.topActivity as FragmentActivity).supportFragmentManager, "HomeLocationPermissionDialog")
            } else {
                // If permission is already granted, the caller resumes at once and no guide event
                // is posted.
                cont.safeResume(false)
            }
        }
    }
}
