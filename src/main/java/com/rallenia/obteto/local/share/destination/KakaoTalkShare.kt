/*
 * KakaoTalk destination made only of config for package "com.kakao.talk". Sharing logic comes from
 * OffsiteShare.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R

class KakaoTalkShare : OffsiteShare() {

    override var shareConfig: ShareConfig = ShareConfig(
        "kakao_talk",
        3,
        "kakao",
        R.string.share_kakao,
        R.drawable.icon_common_share_kakao,
        "com.kakao.talk"
    )
}
