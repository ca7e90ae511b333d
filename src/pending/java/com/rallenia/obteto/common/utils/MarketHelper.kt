package com.rallenia.obteto.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.rallenia.obteto.common.YacBaseApplication

/**
 * Opens Google Play: this app's store page (to upgrade), another app's page, or the Play
 * subscriptions page of this app. The Play Store app is used when installed, else the browser.
 */
object MarketHelper {
    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    /** This app's page, where the user can upgrade. */
    @JvmStatic
    fun startGooglePlay() {
        openAppDetailInGooglePlay(YacBaseApplication.context.packageName)
    }

    @JvmStatic
    fun openAppDetailInGooglePlay(packageName: String) {
        open(
            Uri.parse("market://details?id=$packageName"),
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        )
    }

    /** Where the user manages or cancels this app's subscriptions. */
    @JvmStatic
    fun openGooglePlaySubscription() {
        val packageName = YacBaseApplication.context.packageName
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName")
        open(uri, uri)
    }

    private fun open(playUri: Uri, webUri: Uri) {
        val context: Context = YacBaseApplication.context
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, playUri)
                    .setPackage(PLAY_STORE_PACKAGE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, webUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
