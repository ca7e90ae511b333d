/*
 * Extension helpers for fragments. withAnimationMode stores an AnimMode in the arguments for
 * BaseFragment to read, show adds the fragment to an activity container, and removeWithAnimation
 * plays an exit animation on a view before running a callback. A typical chain is
 * MyFragment().withAnimationMode(AnimMode.FADE_IN_OUT).show(activity).
 */
@file:JvmName("BaseFragmentKt")

package com.ralvifen.common.base

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.R
import com.ralvifen.common.anim.AnimMode

fun Fragment.removeWithAnimation(
    container: View,
    animMode: AnimMode,
    onAnimationEnd: () -> Unit
) {
    // TRANSLATE_IN_LEFT and NONE get no animation here, so onAnimationEnd runs at once in the null
    // branch below.
    val animation = when (animMode) {
        AnimMode.SCALE_IN_OUT -> AnimationUtils.loadAnimation(context, R.anim.anim_scale_out)
        AnimMode.TRANSLATE_IN_OUT -> AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_bottom)
        AnimMode.FADE_IN_OUT -> AnimationUtils.loadAnimation(context, R.anim.anim_out_fade)
        else -> null
    }
    animation?.apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // The callback is skipped entirely if the activity is gone or finishing.
                activity?.takeIf { !it.isFinishing }?.run {
                    onAnimationEnd.invoke()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        container.startAnimation(this)
    }

    if (animation == null) {
        activity?.takeIf { !it.isFinishing }?.run {
            onAnimationEnd.invoke()
        }
    }
}

fun Fragment.show(
    activity: FragmentActivity, id: Int = Window.ID_ANDROID_CONTENT, addToBackStack: Boolean = false)
{
    try {
        val fragmentManager=activity.supportFragmentManager
        fragmentManager.l().run {
            v(R.anim.fade_in, R.anim.fade_out)
            // An id of 0 falls back to the window content view, the same as the default.
            t(if (id == 0) Window.ID_ANDROID_CONTENT else id ,this@show).also {
                if (addToBackStack) {
                    h(it.javaClass.simpleName)
                }
                j()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Fragment.withAnimationMode(animMode: AnimMode): Fragment {
    // Existing arguments are kept and only this key is added or replaced; the same fragment is
    // returned for chaining.
    val bundle = this.arguments ?: Bundle()
    bundle.putSerializable(BaseFragment.EXTRA_KEY_ANIMATION_MODE, animMode)
    this.arguments = bundle
    return this
}
