/*
 * Declares the Messenger share destination's configuration together with a shared Handler on the
 * main looper.
 */
package com.rallenia.obteto.local.share.destination

import android.os.Handler
import android.os.Looper
import com.rallenia.obteto.R

class MessengerShare : OffsiteShare() {

    override var shareConfig: ShareConfig = ShareConfig(
        platformName = "messenger",
        shareLinkId = 7,
        platformActionId = "fb_messenger",
        shareItemName = R.string.share_messenger,
        imageShareIconId = R.drawable.icon_common_share_messenger,
        pkgName = "com.facebook.orca"
    )

    companion object {

        // The lazy delegate creates one Handler on first access and reuses it, bound to the main
        // looper so posted work runs on the UI thread.
        val messengerHandler by lazy {
            Handler(Looper.getMainLooper())
        }
    }
}
