/*
 * Lazily loads an enter and an exit animation. Once bindListeners attaches this listener to both,
 * popupView is shown when the enter animation ends and hidden when the exit one ends.
 * bindListeners also forces both lazy loads.
 */
package com.ralvifen.local.spaceprop.utils

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.RecordViewNewBinding

class MyAnimationListener(context: Context, var binding: RecordViewNewBinding) : Animation.AnimationListener {
    val animationEnter: Animation by lazy {
        AnimationUtils.loadAnimation(
            context, R.anim.pop_enter_translate_anim
        )
    }
    val animationExit: Animation by lazy {
        AnimationUtils.loadAnimation(
            context, R.anim.pop_exit_translate_anim
        )
    }

    fun bindListeners() {
        animationEnter.setAnimationListener(this)
        animationExit.setAnimationListener(this)
    }

    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        // These are compared by reference, so only the two instances held here match; other
        // animations are ignored.
        if (animation == animationEnter) {
            binding.popupView.setVisibility(View.VISIBLE)
        } else if (animation == animationExit) {
            binding.popupView.setVisibility(View.GONE)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
