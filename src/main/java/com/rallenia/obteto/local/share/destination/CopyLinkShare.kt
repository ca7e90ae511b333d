/*
 * Copies the share URL to the clipboard and confirms with a toast. No app install is needed, and
 * the extra argument is ignored.
 */
package com.rallenia.obteto.local.share.destination

import android.app.Activity
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.ClipboardHelper
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.news.util.ToastUtils

/**
 * 复制链接
 */
class CopyLinkShare : OffsiteShare() {
    override var shareConfig: ShareConfig = ShareConfig(
        "copy_link",
        13,
        "copy_invite_url",
        R.string.global_share_popup_destination_copylink,
        R.drawable.icon_common_share_link,
        "copy_link"
    )

    override fun needInstall(): Boolean {
        return false
    }
    /**
     * The activity is used only as the clipboard context.
     */
    override fun shareLinkAction(activity: Activity, shareUrl: String, extra: String) {
        ClipboardHelper.setPrimaryClip(activity, shareUrl)
        ToastUtils.show(getString(R.string.global_toast_content_copied))
    }


}
