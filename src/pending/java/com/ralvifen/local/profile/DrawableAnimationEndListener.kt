/*
 * When the drawable animation ends, hides the animated image in the fragment's animation layout;
 * GONE also removes it from layout.
 */
package com.ralvifen.local.profile

import android.graphics.drawable.Drawable
import android.view.View
import unnamed.DrawableAnimationCallback

class DrawableAnimationEndListener(
    private val fragment: ProfileDetailFragment
) : DrawableAnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        fragment.binding.animationLayout.animatedImage.visibility = View.GONE
    }
}
