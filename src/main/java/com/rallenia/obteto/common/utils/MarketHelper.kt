package com.rallenia.obteto.common.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.rallenia.obteto.common.YacBaseApplication

/**
 * Opens Google Play pages: an app's details page (this app when no package is given) and the
 * subscriptions page of the account; the web page is used when the Play app is missing.
 */
object MarketHelper {

    private const val GOOGLE_PLAY_PACKAGE = "com.android.vending"

    fun openAppDetailInGooglePlay(packageName: String) {
        if (!open("market://details?id=$packageName", GOOGLE_PLAY_PACKAGE)) {
            open("https://play.google.com/store/apps/details?id=$packageName", null)
        }
    }

    fun startGooglePlay() {
        openAppDetailInGooglePlay(YacBaseApplication.context.packageName)
    }

    fun openGooglePlaySubscription() {
        val packageName = YacBaseApplication.context.packageName
        open("https://play.google.com/store/account/subscriptions?package=$packageName", null)
    }

    private fun open(url: String, targetPackage: String?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            targetPackage?.let { setPackage(it) }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            YacBaseApplication.context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
