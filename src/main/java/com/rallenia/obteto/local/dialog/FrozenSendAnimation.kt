/*
 * Specialises BaseSendAnimation by loading one Lottie JSON and its image folder, both resolved
 * through LottiePathUtil. The initial state and the play state load the same assets, so showCount
 * has no effect here.
 */
package com.rallenia.obteto.local.dialog

import android.content.Context
import com.rallenia.obteto.common.utils.LottiePathUtil

public class FrozenSendAnimation constructor(context: Context): BaseSendAnimation(context){

    override fun setInitAnimation(){
        imageView?.setAnimation(LottiePathUtil.getAnimationPath("what_going_on/frozen/frozen_data.json"))
        imageView?.setImageAssetsFolder(LottiePathUtil.getAnimationPath("what_going_on/frozen/images"))
    }
    override fun setPlayAnimation(showCount: Int) {
        imageView?.setAnimation(LottiePathUtil.getAnimationPath("what_going_on/frozen/frozen_data.json"))
        imageView?.setImageAssetsFolder(LottiePathUtil.getAnimationPath("what_going_on/frozen/images"))
    }

    /**
     * Only these two exact page names return true; every other page, including an empty string,
     * returns false.
     */
    override fun shouldUseIdeaBottomView(mPage: String): Boolean {
        return mPage == "PageStatusDetailFriend" || mPage == "PageSpaceDetailFriend"
    }
}
