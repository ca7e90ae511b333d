/*
 * Base fragment that reads an AnimMode from its arguments in onCreate and uses it in
 * onCreateAnimation to pick enter and exit animations. It can also register a back-press callback
 * with the host activity's dispatcher. That callback is added in onAttach only when
 * allowBackPressed() returns true, and it is removed and cleared in onDetach. startActivity calls
 * go through the host activity and do nothing once the fragment is detached.
 */
package com.ralvifen.common.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.ContentView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.ralvifen.common.R
import com.ralvifen.common.anim.AnimMode
import com.ralvifen.common.utils.hideKeyboard
import unnamed.BackPressedCallback

open class BaseFragment : Fragment {

    /**
     * Stays NONE unless the arguments carry EXTRA_KEY_ANIMATION_MODE, and NONE leaves animations
     * to the default Fragment behaviour.
     */
    private var animationMode: AnimMode = AnimMode.NONE

    /**
     * Kept so that onDetach removes the same callback that onAttach registered; it stays null when
     * allowBackPressed() was false.
     */
    private var backPressedCallback: BackPressedCallback? = null

    @ContentView
    constructor() : super()

    @ContentView
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId) {
    }

    /**
     * Maps the mode to an enter animation resource, and any mode not listed here yields null.
     */
    private fun onCreateEnterAnimation(): Animation? {
        return when (animationMode) {
            AnimMode.FADE_IN_OUT -> AnimationUtils.loadAnimation(context, R.anim.anim_common_fade_in_bottom)
            AnimMode.SCALE_IN_OUT -> AnimationUtils.loadAnimation(context, R.anim.anim_scale_in)
            AnimMode.TRANSLATE_IN_OUT -> AnimationUtils.loadAnimation(context, R.anim.anim_slide_in_bottom)
            AnimMode.TRANSLATE_IN_LEFT -> AnimationUtils.loadAnimation(context, R.anim.anim_slide_in_left)
            else -> null
        }
    }

    /**
     * Exit counterpart of the enter mapping; TRANSLATE_IN_LEFT leaves towards the right.
     */
    private fun onCreateExitAnimation(): Animation? {
        return when (animationMode) {
            AnimMode.FADE_IN_OUT -> AnimationUtils.loadAnimation(context, R.anim.anim_common_fade_out_bottom)
            AnimMode.SCALE_IN_OUT -> AnimationUtils.loadAnimation(context, R.anim.anim_scale_out)
            AnimMode.TRANSLATE_IN_OUT -> AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_bottom)
            AnimMode.TRANSLATE_IN_LEFT -> AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_right)
            else -> null
        }
    }

    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    open fun onWindowFocusChanged(hasFocus: Boolean) {}

    /**
     * 是否允许返回上一层
     */
    open fun allowBackPressed():Boolean {
        // This is read only once, in onAttach, so its result at attach time decides whether the
        // back callback exists.
        return false
    }

    /**
     * 是否处理物理返回键事件
     */
    open fun onBackPressed():Boolean {
        return false
    }

    /**
     * Hides the keyboard, then works on the host activity's fragment manager with this fragment
     * and the fade resources. It does nothing when detached, and any exception is caught and
     * ignored.
     */
    fun backPressed() {
        try {
            hideKeyboard(this)
            this.activity?.let { activity ->
                val manager = activity.supportFragmentManager
                manager.l()?.let { transaction ->
                    transaction.v(R.anim.fade_in, R.anim.fade_out)
                    transaction.s(this)
                    transaction.k()
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (allowBackPressed()) {
                activity?.let { activity ->
                    val onBackPressedDispatcher = activity.onBackPressedDispatcher
                    // On a back press it runs backPressed() and then calls remove() on itself.
                    val callback = object : BackPressedCallback(true) {

                        override fun handleOnBackPressed() {
                            backPressed()
                            remove()
                        }
                    }
                    backPressedCallback = callback
                    onBackPressedDispatcher.a(callback)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onDetach() {
        // Cleared so that the next onAttach starts from null.
        backPressedCallback?.remove()
        backPressedCallback = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // An empty Bundle is passed when there is no saved state.
        super.onCreate(savedInstanceState ?: Bundle())
        if (arguments?.containsKey(EXTRA_KEY_ANIMATION_MODE) == true) {
            // A stored null falls back to NONE, and a value that is not an AnimMode under this key
            // fails the cast.
            animationMode = arguments?.getSerializable(EXTRA_KEY_ANIMATION_MODE) as AnimMode? ?: AnimMode.NONE
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Whatever the transit value, enter picks the enter animation and false picks the exit
        // one.
        if (animationMode != AnimMode.NONE) {
            return when (transit) {
                // fragment open transition
                4097 -> {
                    if (enter) onCreateEnterAnimation() else onCreateExitAnimation()
                }
                else -> {
                    if (enter) onCreateEnterAnimation() else onCreateExitAnimation()
                }
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }


    /**
     * Starts through the host activity; with no activity attached, the intent is dropped.
     */
    override fun startActivity(intent: Intent?) {
        val activity = this.activity;
        if (activity != null) {
            activity.startActivity(intent)
        }
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        val activity = this.activity;
        if (activity != null) {
            activity.startActivity(intent, options)
        }
    }


    companion object {

        /**
         * Argument key written by withAnimationMode and read in onCreate.
         */
        const val EXTRA_KEY_ANIMATION_MODE = "AnimationMode"
    }

}
