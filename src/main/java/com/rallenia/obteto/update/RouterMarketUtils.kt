package com.rallenia.obteto.update

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page in the app market, falling back to the Play Store web page when no
 * market app is installed.
 */
object RouterMarketUtils {

    fun goToMarket(context: Context) {
        val pkg = context.packageName
        try {
            context.startActivity(marketIntent(context, Uri.parse("market://details?id=$pkg")))
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(marketIntent(context, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
            } catch (e: ActivityNotFoundException) {
                // neither a market app nor a browser
            }
        }
    }

    /** Same as [goToMarket]; the bridge's openMarket action calls it with the top activity. */
    fun openMarket(context: Context) = goToMarket(context)

    private fun marketIntent(context: Context, uri: Uri) = Intent(Intent.ACTION_VIEW, uri).apply {
        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
