/*
 * LINE destination made only of config for package "jp.naver.line.android". Sharing logic comes
 * from OffsiteShare.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R

class LineShare : OffsiteShare() {

    override var shareConfig: ShareConfig = ShareConfig(
        "line",
        17,
        "line",
        R.string.share_line,
        R.drawable.icon_common_share_line,
        "jp.naver.line.android"
    )
}
