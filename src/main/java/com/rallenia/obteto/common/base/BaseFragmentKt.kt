/*
 * Extension helpers for any Fragment. They play an exit animation on a container view before
 * running a caller-supplied completion step, show a fragment by replacing an activity container,
 * and store an AnimMode in the arguments for BaseFragment.onCreate to read. withAnimationMode must
 * run before the fragment is created, i.e. before show, because the mode is read only in onCreate.
 */
@file:JvmName("BaseFragmentKt")

package com.rallenia.obteto.common.base

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.anim.AnimMode
import com.rallenia.obteto.common.anim.AnimMode.FADE_IN_OUT
import com.rallenia.obteto.common.anim.AnimMode.SCALE_IN_OUT
import com.rallenia.obteto.common.anim.AnimMode.TRANSLATE_IN_OUT

fun Fragment.removeWithAnimation(
    container: View,
    animMode: AnimMode,
    onAnimationEnd: () -> Unit
) {
    val animEndListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}

        // The completion runs only while the host activity exists and is not finishing.
        override fun onAnimationEnd(animation: Animation?) {
            activity?.takeIf { !it.isFinishing }?.let {
                onAnimationEnd()
            }
        }
    }
    // TRANSLATE_IN_LEFT and NONE give null, which leads to the immediate path below.
    val animation = when(animMode) {
        SCALE_IN_OUT -> {
            AnimationUtils.loadAnimation(context, R.anim.anim_scale_out)
        }
        TRANSLATE_IN_OUT -> {
            AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_bottom)
        }
        FADE_IN_OUT -> {
            AnimationUtils.loadAnimation(context, R.anim.anim_out_fade)
        }
        else -> null
    }
    animation?.apply {
        setAnimationListener(animEndListener)
        container.startAnimation(this)
    }
    // With no animation, the completion is invoked synchronously, under the same activity check.
    if (animation == null) {
        activity?.takeIf { !it.isFinishing }?.let {
            onAnimationEnd()
        }
    }
}

fun Fragment.show(
    activity: FragmentActivity,
    id: Int = android.R.id.content,
    addToBackStack: Boolean = false) {
    try {
        // An id of 0 falls back to the activity's content root, the same as the default.
        val fragmentTransaction = if (id == 0)
            activity.supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, this) else
            activity.supportFragmentManager.beginTransaction()
                .replace(id, this)
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragmentTransaction.javaClass.simpleName)
        }
        // If commit throws, for example after state is saved, the exception is printed and the
        // fragment is not shown.
        fragmentTransaction.commit()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Fragment.withAnimationMode(animMode: AnimMode): Fragment {
    // Adds to any existing arguments, so other keys are kept.
    val theArguments = arguments ?: Bundle()
    theArguments.putSerializable(BaseFragment.EXTRA_KEY_ANIMATION_MODE, animMode)
    arguments = theArguments
    // Returns the same fragment for chaining, e.g.
    // MyFragment().withAnimationMode(SCALE_IN_OUT).show(activity).
    return this
}
