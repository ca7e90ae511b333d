package com.rallenia.obteto.local.dialog

import android.content.Context
import com.rallenia.obteto.common.utils.LottiePathUtil

/**
 * "在干嘛"发送动画：按下时为 send_count1，之后按本次长按的发送次数切换到 send_count2..4（4 封顶）
 */
class WhatsUpSendAnimation(context: Context) : BaseSendAnimation(context) {

    override fun setInitAnimation() {
        imageView?.setAnimation(LottiePathUtil.getAnimationPath("what_going_on/frozen/frozen_data.json"))
        imageView?.setImageAssetsFolder(LottiePathUtil.getAnimationPath("what_going_on/send_count1/images"))
    }

    override fun setPlayAnimation(showCount: Int) {
        val count = showCount.coerceIn(1, 4)
        imageView?.setAnimation(LottiePathUtil.getAnimationPath("what_going_on/frozen/frozen_data.json"))
        imageView?.setImageAssetsFolder(LottiePathUtil.getAnimationPath("what_going_on/send_count$count/images"))
    }

    override fun shouldUseIdeaBottomView(mPage: String): Boolean {
        return mPage == "PageStatusDetailFriend" || mPage == "PageSpaceDetailFriend"
    }
}
