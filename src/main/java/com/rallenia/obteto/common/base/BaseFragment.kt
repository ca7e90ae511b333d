/*
 * A fragment base that adds opt-in transition animations and back-press handling. An AnimMode
 * stored in the arguments (see withAnimationMode) is read once in onCreate. onCreateAnimation then
 * maps that mode to enter and exit animation resources, falling back to the framework default when
 * the mode is NONE. If allowBackPressed returns true at attach time, a lifecycle-bound callback is
 * registered. On back, that callback hides the keyboard, removes the fragment with a fade, and
 * unregisters itself.
 */
package com.rallenia.obteto.common.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.anim.AnimMode
import com.rallenia.obteto.common.anim.AnimMode.FADE_IN_OUT
import com.rallenia.obteto.common.anim.AnimMode.NONE
import com.rallenia.obteto.common.anim.AnimMode.SCALE_IN_OUT
import com.rallenia.obteto.common.anim.AnimMode.TRANSLATE_IN_LEFT
import com.rallenia.obteto.common.anim.AnimMode.TRANSLATE_IN_OUT
import com.rallenia.obteto.common.utils.hideKeyboard

open class BaseFragment : Fragment {
    companion object {
        const val EXTRA_KEY_ANIMATION_MODE = "AnimationMode"
    }

    /**
     * Stays NONE when the arguments lack the key.
     */
    private var animationMode: AnimMode = NONE

    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())

        // Without arguments or the key, the method returns early, leaving NONE so framework
        // animations apply.
        if (arguments == null || !requireArguments().containsKey(EXTRA_KEY_ANIMATION_MODE)) {
            return
        }
        // A stored null casts to a null AnimMode and falls back to NONE.
        animationMode = arguments?.getSerializable(EXTRA_KEY_ANIMATION_MODE) as AnimMode?
            ?: NONE
    }

    /**
     * Suppressed because super is called only in the NONE branch.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (animationMode != NONE) {
            if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
                return if (enter) {
                    onCreateEnterAnimation()
                } else {
                    onCreateExitAnimation()
                }
            }
            // Every transit other than OPEN also picks the animation by the enter flag alone.
            return if (enter) {
                onCreateEnterAnimation()
            } else {
                onCreateExitAnimation()
            }
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    /**
     * Each mode pairs with its exit counterpart; for example, TRANSLATE_IN_LEFT enters sliding in
     * from the left and exits sliding out to the right. NONE yields null, meaning no animation.
     */
    private fun onCreateEnterAnimation(): Animation? {
        return when (animationMode) {
            FADE_IN_OUT -> AnimationUtils.loadAnimation(context, R.anim.anim_common_fade_in_bottom)
            SCALE_IN_OUT -> AnimationUtils.loadAnimation(context, R.anim.anim_scale_in)
            TRANSLATE_IN_OUT -> AnimationUtils.loadAnimation(context, R.anim.anim_slide_in_bottom)
            TRANSLATE_IN_LEFT -> AnimationUtils.loadAnimation(context, R.anim.anim_slide_in_left)
            else -> null
        }
    }

    private fun onCreateExitAnimation(): Animation? {
        return when (animationMode) {
            FADE_IN_OUT -> AnimationUtils.loadAnimation(
                context,
                R.anim.anim_common_fade_out_bottom
            )

            SCALE_IN_OUT -> AnimationUtils.loadAnimation(context, R.anim.anim_scale_out)
            TRANSLATE_IN_OUT -> AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_bottom)
            TRANSLATE_IN_LEFT -> AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_right)
            else -> null
        }
    }

    /**
     * No-op defaults; nothing in this class calls these hooks, so they act only if a caller
     * forwards events to them.
     */
    open fun onWindowFocusChanged(hasFocus: Boolean) {}

    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = false

    open fun allowBackPressed(): Boolean = false

    open fun onBackPressed(): Boolean = false

    /**
     * The keyboard is hidden first so it does not stay open after the view goes.
     * commitAllowingStateLoss avoids throwing after state is saved. Any exception is swallowed,
     * leaving the fragment in place.
     */
    fun backPressed() {
        try {
            hideKeyboard(this)
            activity?.supportFragmentManager?.let { manager ->
                manager.beginTransaction()
                    ?.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    ?.remove(this)
                    ?.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Read only once, at attach; later changes to allowBackPressed have no effect.
            if (allowBackPressed()) {
                activity?.let {
                    // With this fragment as lifecycle owner, the callback is active only while the
                    // fragment is started and is dropped when it is destroyed.
                    it.onBackPressedDispatcher?.addCallback(this@BaseFragment, object :
                        OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            backPressed()
                            // Unregistering after the first press lets the next back press reach
                            // other handlers.
                            remove()
                        }
                    })
                }
            }
        } catch (e: Exception) {
        }
    }
}
