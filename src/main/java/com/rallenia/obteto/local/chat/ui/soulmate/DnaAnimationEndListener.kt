/*
 * Animator listener that only writes a debug log entry under the SoulmateFragment tag when an
 * animation finishes.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.md.im.MDLog

internal class DnaAnimationEndListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        MDLog.d("SoulmateFragment", "onAnimationEnd: ")
    }
}
