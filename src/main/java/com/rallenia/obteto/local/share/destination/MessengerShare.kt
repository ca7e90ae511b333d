package com.rallenia.obteto.local.share.destination

import android.os.Handler
import android.os.Looper
import com.rallenia.obteto.R

class MessengerShare : OffsiteShare() {

    override var shareConfig: ShareConfig = ShareConfig(
        id = "messenger",
        sort = 7,
        adId = "fb_messenger",
        shareName = R.string.share_messenger,
        shareIcon = R.drawable.icon_common_share_messenger,
        packageName = "com.facebook.orca"
    )

    companion object {

        // Created on first use and bound to the main looper, so posted work runs on the UI thread.
        val messengerHandler by lazy {
            Handler(Looper.getMainLooper())
        }
    }
}
