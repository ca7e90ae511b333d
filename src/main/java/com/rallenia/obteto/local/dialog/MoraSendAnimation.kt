/*
 * Variant of BaseSendAnimation that reuses the frozen Lottie JSON but swaps in different image
 * folders through LottiePathUtil. The initial state uses the send_count1 images.
 */
package com.rallenia.obteto.local.dialog

import android.content.Context
import com.rallenia.obteto.common.utils.LottiePathUtil

public class MoraSendAnimation constructor(context: Context): BaseSendAnimation(context){

    override fun setInitAnimation(){
        imageView?.setAnimation(LottiePathUtil.getAnimationPath("what_going_on/frozen/frozen_data.json"))
        imageView?.setImageAssetsFolder(LottiePathUtil.getAnimationPath("what_going_on/send_count1/images"))
    }
    /**
     * Always loads the send_count4 images, regardless of showCount.
     */
    override fun setPlayAnimation(showCount: Int) {
        imageView?.setAnimation(LottiePathUtil.getAnimationPath("what_going_on/frozen/frozen_data.json"))
        imageView?.setImageAssetsFolder(LottiePathUtil.getAnimationPath("what_going_on/send_count4/images"))
    }

    /**
     * True only for the two exact friend detail page names.
     */
    override fun shouldUseIdeaBottomView(mPage: String): Boolean {
        return mPage == "PageStatusDetailFriend" || mPage == "PageSpaceDetailFriend"
    }
}
