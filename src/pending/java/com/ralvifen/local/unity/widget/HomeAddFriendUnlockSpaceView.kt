/*
 * Shows an add-friend banner in a big or small form, chosen by a stored boolean under prefKey:
 * false gives the big layout and true gives the small one. Closing the banner, or tapping the tip
 * button after tipCallback runs, stores true and re-inflates, which swaps in the small layout and
 * rebinds the child views. On attach, the big form loads a one-shot Lottie. Unless a second stored
 * flag is set, it also grows its bottom margin from 0 to 102.getDp() while fading in.
 */
package com.ralvifen.local.unity.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.SpUtil
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.view.RecycleLottieAnimatorView
import com.rallenia.obteto.R

class HomeAddFriendUnlockSpaceView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    var image: AppCompatImageView? = null
    var closeButton: AppCompatImageView? = null
    var tipButton: AppCompatTextView? = null
    var contentLayout: ConstraintLayout? = null
    var tipCallback: (() -> Unit)? = null
    private val prefKey = "shown_add_friend_unlock_space"
    private val animDuration = 200L

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        val isShowSmallLayout = SpUtil.with().getBoolean(prefKey, false)
        val view = LayoutInflater.from(context)
            .inflate(
                if (!isShowSmallLayout) {
                    R.layout.layout_home_add_friend_unlock_space_big
                } else {
                    R.layout.layout_home_add_friend_unlock_space_small
                },
                null,
            ) as ConstraintLayout

        contentLayout = view
        // Clearing the children first keeps exactly one content layout in place when this runs
        // again from dismissUnlockTip.
        removeAllViews()
        addView(contentLayout)

        bindViews()
    }

    private fun bindViews() {
        contentLayout?.let {
            image = it.findViewById(R.id.image)
            closeButton = it.findViewById(R.id.close_add_friend_unlock_space)
            tipButton = it.findViewById(R.id.tip_invitation_btn)

            closeButton?.setOnSafeClickListener {
                dismissUnlockTip()
            }
            // The callback runs before the dismissal, while the big layout is still shown.
            tipButton?.setOnSafeClickListener {
                tipCallback?.invoke()
                dismissUnlockTip()
            }
        }
    }

    private fun dismissUnlockTip() {
        // The flag is written before inflateLayout reads it, so the small layout is the one
        // inflated. The entrance animation in onAttachedToWindow does not run again.
        SpUtil.with().put(prefKey, true)
        inflateLayout()
        requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val isShowSmallLayout =
            SpUtil.with().getBoolean(prefKey, false)

        if (!isShowSmallLayout) {
            val isShowed = SpUtil.with().getBoolean("show_add_friend_guide_gif", false)
            image?.let {
                if (it is RecycleLottieAnimatorView) {
                    it.setAnimation(LottiePathUtil.getAnimationPath("freshman/friends.json"))
                    it.setImageAssetsFolder(LottiePathUtil.getAnimationPath("freshman/images"))
                    // repeatCount 0 plays the animation once.
                    it.repeatCount = 0
                }
            }

            // When the second flag is set, the Lottie is placed on frame 46 and no entrance
            // animation runs. Otherwise the margin and the fade animate from their starting
            // values.
            if (isShowed) {
                (image as? RecycleLottieAnimatorView)?.frame = 46
            } else {
                (image as? RecycleLottieAnimatorView)?.C()
                val bottomAnim = ValueAnimator.ofInt(0, 102.getDp())

                // The cast throws ClassCastException unless this view's params are
                // FrameLayout.LayoutParams. The same params object is changed on each update and
                // reassigned, so the new margin triggers a relayout.
                val layoutParams = layoutParams as FrameLayout.LayoutParams
                bottomAnim.addUpdateListener { animator ->
                    layoutParams.bottomMargin = animator.animatedValue as Int
                    this.layoutParams = layoutParams
                }
                bottomAnim.duration = animDuration

                val scaleAnim = ValueAnimator.ofFloat(0f, 1f)
                // Drives alpha from 0 (transparent) to 1 alongside the margin.
                scaleAnim.addUpdateListener {
                    alpha = it.animatedValue as Float
                }
                scaleAnim.duration = animDuration
                AnimatorSet().apply {
                    playTogether(bottomAnim, scaleAnim)
                    // The set's duration is applied to each child animator, and here it equals
                    // their own 200 ms.
                    duration = animDuration
                }.start()
            }
        }
    }
}
