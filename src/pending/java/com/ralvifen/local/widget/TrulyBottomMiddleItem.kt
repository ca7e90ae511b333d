/*
 * Acts as a bottom-bar tab item that shows a static icon and, on each check change, plays a slice
 * of a Lottie animation. The init block inflates the layout, loads the animation and registers two
 * listeners. The first converts the offsets below into frame numbers once the composition loads.
 * The second disables the tabs while a slice plays and, when it ends, restores the icon for the
 * current checked state. setChecked records the state, picks the frame range and starts playback.
 */
package com.ralvifen.local.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.bottomTab.getTabHomePageBusiness
import com.rallenia.obteto.R

import kotlin.math.roundToInt

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

class TrulyBottomMiddleItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseTabItem(context, attributeSet, defStyle) {

    private var selectedStartValue = 250f
    private var selectedEndValue = 1300f
    private var unselectedStartValue = 1000f
    private var unselectedEndValue = 550f

    private var lottieView: LottieAnimationView? = null
    private var iconView: ImageView? = null
    private var title: String = ""

    private var defaultDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null

    private var checked: Boolean = false

    /**
     * These stay 0 until the composition loads, so a setChecked call before then limits playback
     * to frame 0.
     */
    private var unselectedStartFrame: Int = 0
    private var selectedStartFrame: Int = 0
    private var unselectedEndFrame: Int = 0
    private var selectedEndFrame: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.item_bottom_middle, this, true)
        setBackgroundResource(R.color.transparent)
        iconView = findViewById(R.id.iv_icon)
        lottieView = findViewById(R.id.lav_icon)
        lottieView?.setAnimation(LottiePathUtil.getAnimationPath("tabMap/switch.json"))
        lottieView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Tabs stay disabled for the whole animation and are re-enabled only in
                // onAnimationEnd.
                getTabHomePageBusiness().setTabEnabled(false)
                iconView?.makeGone()
            }

            override fun onAnimationEnd(animation: Animator) {
                iconView?.setImageDrawable(if (checked) selectedDrawable else defaultDrawable)
                getTabHomePageBusiness().setTabEnabled(true)
            }
        })
        // Convert the millisecond offsets into frame numbers once the composition is loaded
        lottieView?.addLottieOnCompositionLoadedListener {
            val total = (it.endFrame - it.startFrame)
            // Each offset is scaled by total frames over duration. For example, a duration of 2000
            // with 60 frames turns 1000 into 30, and 250 into 7.5, which rounds to 8.
            unselectedStartFrame = (unselectedStartValue / it.duration * total).roundToInt()
            unselectedEndFrame = (selectedEndValue / it.duration * total).roundToInt()
            selectedStartFrame = (selectedStartValue / it.duration * total).roundToInt()
            selectedEndFrame = (unselectedEndValue / it.duration * total).roundToInt()
        }
    }

    override fun getTitle(): String {
        return title
    }

    fun setOnTabClickListener(onClick: () -> Unit) {
    }

    override fun setTitle(title: String) {

    }

    override fun setMessageNumber(number: Int) {

    }

    override fun setHasMessage(hasMessage: Boolean) {

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, 0, right, bottom)
    }

    override fun a() {
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        val startFrame = if (this.checked) {
            selectedStartFrame
        } else {
            unselectedStartFrame
        }
        val endFrame = if (this.checked) {
            selectedEndFrame
        } else {
            unselectedEndFrame
        }
        updateCheckedState(checked)
        lottieView?.makeVisible()
        // The range is set before the next call so that only this slice plays.
        lottieView?.setMinAndMaxFrame(startFrame, endFrame)
        lottieView?.C()
    }


    private fun updateCheckedState(checked: Boolean) {
    }

    override fun setDefaultDrawable(drawable: Drawable?) {
        // Both setters update the icon immediately, whatever the checked state, so the last one
        // called shows until an animation ends.
        this.defaultDrawable = drawable
        iconView?.setImageDrawable(drawable)
    }

    override fun setSelectedDrawable(drawable: Drawable?) {
        this.selectedDrawable = drawable
        iconView?.setImageDrawable(drawable)
    }

}
