/*
 * Registers Facebook Messenger as a share destination targeting package com.facebook.orca with
 * type 7. It also keeps a main-looper Handler that is created lazily on first use.
 */
package com.ralvifen.local.share.destination

import android.os.Handler
import android.os.Looper
import com.rallenia.obteto.R
import unnamed.AppShare
import unnamed.ShareAction

class MessengerShare: AppShare() {
    override var action: ShareAction = ShareAction(
        type = 7,
        id = "fb_messenger",
        nameId = R.string.share_messenger,
        resId = R.drawable.icon_common_share_messenger,
        packageName = "com.facebook.orca",
        false
    )

    companion object {
        private val messengerHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}
