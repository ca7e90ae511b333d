/*
 * Looks up the RecycleLottieAnimatorView with id lottie inside the given view; the lookup runs
 * again on every call.
 */
package com.ralvifen.local.map.adapter

import android.view.View
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView
import com.rallenia.obteto.R

class ARGuideAdapterFindLottieView(private val view: View) : () -> RecycleLottieAnimatorView {

    override fun invoke(): RecycleLottieAnimatorView = view.findViewById(R.id.lottie)

}
