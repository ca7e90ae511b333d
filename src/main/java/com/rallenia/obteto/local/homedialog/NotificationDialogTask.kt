/*
 * Decides whether to ask the user to turn on notifications and, if so, shows a two-button system
 * dialog on the top activity. requestNotification reads the system setting and the
 * IS_FIRST_NOTIFICATION_REQ flag in the FlutterSharedPreferences store. showNotificationDialog
 * builds the dialog on the main thread, and its agree button calls requestPermission. Each button
 * press and each permission result sets the flag to true, after which both API branches skip the
 * dialog.
 */
package com.rallenia.obteto.local.homedialog

import android.annotation.SuppressLint
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.utils.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.AppStateObservable

class NotificationDialogTask : DialogTask {
    /**
     * This returns as soon as the decision is made, because the dialog is shown later on the main
     * thread, so the caller is not suspended while the dialog is open.
     */
    override suspend fun execute(): Boolean = requestNotification()

    @SuppressLint("ClickableViewAccessibility")
    private fun showNotificationDialog() {
        // A fresh scope on Dispatchers.Main lets this be called from any thread. If the top
        // activity is not a FragmentActivity, null is passed as the fragment manager.
        CoroutineScope(Dispatchers.Main).launch {
            SystemDialog.create((AppStateObservable.topActivity as? FragmentActivity)?.supportFragmentManager)
                .setTitle(Util.getString(R.string.settings_privacy_push_popup_head))
                .setContent(Util.getString(R.string.settings_privacy_push_popup_subhead_v1130))
                .setPositive(Util.getString(R.string.settings_privacy_push_popup_button2))
                .showCancelView(false)
                .setNegative(Util.getString(R.string.settings_privacy_push_popup_button1))
                .setRequestCode(1)
                .setListener(object : OnDialogPositiveListener {
                    // The agree button asks for the notification permission, records the click and
                    // marks the prompt as handled.
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        requestPermission()
                        LocalTrack.clickDialog(
                            LocalTrack.Builder()
                                .addParams("card", "notification_popup_card")
                                .addParams("action_id", "agree")
                                .build()
                        )
                        Preferences.getSP("FlutterSharedPreferences")
                            .putValue("IS_FIRST_NOTIFICATION_REQ", true)
                    }
                })
                .setListener(object : OnDialogNegativeListener {
                    // Declining sets the same flag as agreeing, so a refusal also stops future
                    // prompts.
                    override fun onNegativeButtonClicked(requestCode: Int) {
                        LocalTrack.clickDialog(
                            LocalTrack.Builder()
                                .addParams("card", "notification_popup_card")
                                .addParams("action_id", "disagree")
                                .build()
                        )
                        Preferences.getSP("FlutterSharedPreferences")
                            .putValue("IS_FIRST_NOTIFICATION_REQ", true)
                    }
                })
                .show(AppStateObservable.topActivity)
        }
    }

    /**
     * Returns false when notifications are already enabled, or below API 33 when the flag is
     * already set. On API 33 and above it returns true even when no dialog is shown because the
     * permission is granted or the flag is set.
     */
    fun requestNotification(): Boolean {
        val noificationManagerCompat: NotificationManagerCompat =
            NotificationManagerCompat.from(AppStateObservable.topActivity)
        if (!noificationManagerCompat.areNotificationsEnabled()) {
            val isFirstNotifiReq: Boolean = Preferences.getSP("FlutterSharedPreferences")
                .getValue("IS_FIRST_NOTIFICATION_REQ", false)
            // From API 33 the notification permission is a runtime permission, so the dialog is
            // skipped if it is already granted or the user was already asked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 or above
                if (RequestPermissionUtil.checkPermissions(
                        AppStateObservable.topActivity,
                        RequestPermissionUtil.NOTIFICATIONS_PERMISSIONS
                    ) || isFirstNotifiReq
                ) {
                } else {
                    showNotificationDialog()
                }
            } else {
                //弹窗提示用户开启权限
                if (!isFirstNotifiReq) {
                    // Posting to the decor view defers the dialog to the view's message queue.
                    // Here the flag is set right after showing, while on API 33 only a button
                    // press or a permission result sets it.
                    AppStateObservable.topActivity.window.decorView.post {
                        showNotificationDialog()

                        Preferences.getSP("FlutterSharedPreferences")
                            .putValue("IS_FIRST_NOTIFICATION_REQ", true)
                    }
                } else return false
            }
            return true
        }
        return false
    }

    fun requestPermission() {
        // Both onGranted and onDenied set the flag to true, so either outcome ends further
        // prompting.
        XXPermissions.with(AppStateObservable.topActivity)
            // 申请单个权限
            .permission(RequestPermissionUtil.NOTIFICATIONS_PERMISSIONS)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    Preferences.getSP("FlutterSharedPreferences")
                        .putValue("IS_FIRST_NOTIFICATION_REQ", true)
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    never: Boolean
                ) {
                    Preferences.getSP("FlutterSharedPreferences")
                        .getValue("IS_FIRST_NOTIFICATION_REQ", false)
                    Preferences.getSP("FlutterSharedPreferences")
                        .putValue("IS_FIRST_NOTIFICATION_REQ", true)
                }
            })
    }
}
