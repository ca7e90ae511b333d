/*
 * Handles permission results for the avatar screen: when permission is granted, it starts the
 * activity's screenshot observer and registers the activity's screenshot listener with
 * CardExposureTracker. The denial and dialog callbacks do nothing.
 */
package com.ralvifen.local.unity.create

import com.ralvifen.zheli.uitls.IPermissionResultCallback

import unnamed.CardExposureTracker

class PermissionResultCallback(private val activity: CreateUnityAvatarActivity) : IPermissionResultCallback {

    override fun permissionGranted() {
        activity.screenShotObserver.start()
        CardExposureTracker.register(activity.screenShotListener)
    }

    override fun settingDialogCallback(b: Boolean, fromTop: Boolean) {

    }

    override fun hintDialogCallback(b: Boolean, showGoSetting: Boolean) {
    }

    override fun permissionDenied(showGoSetting: Boolean) {

    }
}
