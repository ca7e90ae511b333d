/*
 * Opens the add-contact page after making sure READ_CONTACTS is granted, and needs no app
 * installed. The permission check, the request and the navigation all use
 * AppStateObservable.topActivity, not the activity argument, and shareUrl and extra are ignored.
 * If the permission is already held, it navigates at once. Otherwise it asks through
 * PermissionDialogUtil, logs each outcome of the settings dialog and the system dialog, and
 * navigates only in permissionGranted.
 */
package com.rallenia.obteto.local.share.destination

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.rallenia.obteto.R
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import utils.AppStateObservable
import utils.permission.PermissionDialogUtil

class ContactShare : OffsiteShare() {

    override var shareConfig: ShareConfig = ShareConfig(
        "contact",
        11,
        "contact",
        R.string.signinup_newuser_invitepage_bottom_contacts,
        R.drawable.icon_common_share_contacts,
        "contact"
    )

    override fun needInstall(): Boolean {
        return false
    }

    override fun shareLinkAction(activity: Activity, shareUrl: String, extra: String) {
        if (ContextCompat.checkSelfPermission(
                AppStateObservable.topActivity,
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionDialogUtil.requestContactsPermission(
                AppStateObservable.topActivity,
                object : IPermissionResultCallback {
                    override fun hintDialogCallback(isShow: Boolean, isAgree: Boolean) {
                        //弹出弹窗时不打点
                    }

                    // The app's own settings card is logged as agree or disagree from isGoSetting
                    // alone, whatever isShow is. No navigation happens here.
                    override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {
                        // 打点
                        LocalTrack.clickDialog(
                            LocalTrack.Builder().addParams("card", "app_contact_popup_card")
                                .addParams("action_id", if (isGoSetting) "agree" else "disagree")
                                .build()
                        )
                    }

                    // A denial is logged the same way whether or not "never ask" was checked, and
                    // the user stays on the current page.
                    override fun permissionDenied(isNeverAskCheck: Boolean) {
                        LocalTrack.clickDialog(
                            LocalTrack.Builder()
                                .addParams("card", "system_contact_popup_card")
                                .addParams("action_id", "disagree")
                                .build()
                        )

                    }

                    // Logging runs first, then navigation. This is the only callback that opens
                    // the contact page.
                    override fun permissionGranted() {
                        // 打点
                        LocalTrack.clickDialog(
                            LocalTrack.Builder()
                                .addParams("card", "system_contact_popup_card")
                                .addParams("action_id", "agree")
                                .build()
                        )
                        jumpContact()
                    }

                })
        } else {
            jumpContact()
        }

    }

    /**
     * Pushes the "add_contact_page" route onto whichever activity is on top now.
     */
    private fun jumpContact() {
        NavigatorManager.push(AppStateObservable.topActivity, "add_contact_page")
    }


}
