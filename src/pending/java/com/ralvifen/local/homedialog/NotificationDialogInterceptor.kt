/*
 * Decides whether the home screen should ask the user to turn on notifications, and shows that
 * request. interceptor() returns the decision from requestNotificationPermissionIfNeeded(). On
 * Android 13 and later that method asks for the runtime permission and shows the app's own dialog
 * only after a denial with no further prompting allowed. On older versions it shows the dialog
 * directly. The "IS_FIRST_NOTIFICATION_REQ" flag in the "FlutterSharedPreferences" store is shared
 * by both paths. Once it is true, neither path shows the app's own dialog again.
 */
package com.ralvifen.local.homedialog

import android.annotation.SuppressLint
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.Preferences
import com.rallenia.obteto.R
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers
import unnamed.CoroutineScopeFactory
import unnamed.DeviceStateHelper
import unnamed.DialogInterceptor
import unnamed.NotificationHelper
import unnamed.PermissionCallback
import unnamed.ResourceUtils
import unnamed.SettingsLauncher
import utils.AppStateObservable

/**
 * 通知权限建议弹窗
 */
class NotificationDialogInterceptor : DialogInterceptor {

    // 是否需要显示通知权限弹窗
    override suspend fun interceptor(): Boolean {
        // A true result means a prompt has been started or scheduled. The prompt itself appears
        // later, through a callback, a posted runnable or a coroutine.
        return requestNotificationPermissionIfNeeded()
    }

    /**
     * Nothing needs tearing down, because every prompt runs on its own and is never tracked here.
     */
    override suspend fun dismiss() {}

    /**
     * 通知权限请求
     */
    fun requestNotificationPermissionIfNeeded(): Boolean {
        // If notifications are already enabled, the method stops here and nothing is requested or
        // recorded.
        if (NotificationHelper.from(AppStateObservable.currentActivity()).areNotificationsEnabled()) {
            return false
        }
        
        // Android 13+ 逻辑
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The system request is made only while the permission is missing. The method still
            // returns true even when the permission is held and nothing is requested.
            if (!RequestPermissionUtil.checkPermissions(AppStateObservable.currentActivity(), RequestPermissionUtil.NOTIFICATIONS_PERMISSIONS)) {
                val launcher = SettingsLauncher.with(AppStateObservable.currentActivity())
                launcher.permission(RequestPermissionUtil.NOTIFICATIONS_PERMISSIONS)
                launcher.request(object : PermissionCallback {
                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            val isFirstReq = Preferences.getSP("FlutterSharedPreferences").getValue("IS_FIRST_NOTIFICATION_REQ", false)
                            // The app's own dialog is shown only after a permanent denial, and
                            // only once, because the flag is set right after. A plain denial that
                            // can still be asked again shows nothing.
                            if (doNotAskAgain && !isFirstReq) {
                                launchNotificationDialog(this@NotificationDialogInterceptor)
                                Preferences.getSP("FlutterSharedPreferences").putValue("IS_FIRST_NOTIFICATION_REQ", true)
                            }
                        }
                        
                        override fun onGranted(permissions: List<String>, doNotAskAgain: Boolean) {
                            // Granting also sets the flag, so a later permanent denial will not
                            // open the app's own dialog.
                            Preferences.getSP("FlutterSharedPreferences").putValue("IS_FIRST_NOTIFICATION_REQ", true)
                        }
                    })
            }
            // This runs straight after the request is started, before the user has answered it.
            return true
        }
        
        // 低于 Android 13 逻辑
        val isFirstReq = Preferences.getSP("FlutterSharedPreferences").getValue("IS_FIRST_NOTIFICATION_REQ", false)
        // Below Android 13 the dialog shows only while the flag is unset, and showing it
        // sets the flag, so it is not shown again.
        if (!isFirstReq) {
            val ac = AppStateObservable.currentActivity()
            // Posting to the decor view puts the dialog after the work already queued on the UI
            // thread. The method therefore returns true before the dialog is built.
            ac.window.decorView.post {
                // Inside the posted block, this refers to the interceptor, because the block has
                // no receiver of its own.
                showDialogAndMarkAsked(this)
            }
            return true
        }
        return false
    }
    
    companion object {
        /**
         * 发起通知权限弹窗
         */
        private fun launchNotificationDialog(interceptor: NotificationDialogInterceptor) {
            // Shows the dialog only. The caller sets the flag itself.
            interceptor.showNotificationDialog()
        }

        private fun showDialogAndMarkAsked(interceptor: NotificationDialogInterceptor) {
            interceptor.showNotificationDialog()
            // The flag is set right after the coroutine is launched, which is before the dialog is
            // actually on screen.
            Preferences.getSP("FlutterSharedPreferences").putValue("IS_FIRST_NOTIFICATION_REQ", true)
        }
    }

    /**
     * 显示通知权限弹窗
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showNotificationDialog() {
        // Builds and shows the dialog on the main dispatcher, so callers may use it from any
        // thread. The Activity is looked up again when the coroutine runs.
        CoroutineBuilders.launch(CoroutineScopeFactory.create(CoroutineDispatchers.main()), {
            val activity = AppStateObservable.currentActivity()
            // The fragment manager is null when the current Activity is not a FragmentActivity.
            SystemDialog.create((activity as? FragmentActivity)?.supportFragmentManager)
                .setTitle(ResourceUtils.getString(R.string.settings_privacy_push_popup_head))
                .setContent(ResourceUtils.getString(R.string.settings_privacy_push_popup_subhead_v1130))
                .setPositive(ResourceUtils.getString(R.string.settings_privacy_push_popup_button2))
                .showCancelView(false)
                .setNegative(ResourceUtils.getString(R.string.settings_privacy_push_popup_button1))
                .setRequestCode(1)
                .setListener(object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(index: Int) {
                        // The agree button sends the user to enable notifications and then logs an
                        // "agree" click.
                        DeviceStateHelper.enableNotifications(AppStateObservable.currentActivity())
                        LocalTrack.clickDialog(LocalTrack.PageParams().apply {
                            withParam("card", "notification_popup_card")
                            withParam("action_id", "agree")
                        }.toJson())
                    }
                })
                .setListener(object : OnDialogNegativeListener {
                    // The disagree button only logs a "disagree" click and changes no stored
                    // state.
                    override fun onNegativeButtonClicked(index: Int) {
                        LocalTrack.clickDialog(LocalTrack.PageParams().apply {
                            withParam("card", "notification_popup_card")
                            withParam("action_id", "disagree")
                        }.toJson())
                    }
                })
                .show(AppStateObservable.currentActivity())
        })
    }
}
