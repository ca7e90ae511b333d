/*
 * A two-tab header whose two buttons switch between tab 0 and tab 1 and report each click through
 * onTabSelectListener. The constructor inflates the layout and loads all animations once in
 * initView, and selectTab later reuses them. A click first calls the listener and then selectTab,
 * which stores currentTab. selectTab then plays the underline and background animations and starts
 * two color animators. Their update callbacks read currentTab to decide which label fades to white
 * and which to 60% white, so currentTab must be set before the animators start.
 */
package com.ralvifen.local.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.rallenia.obteto.R

class PublishTabChangeView : FrameLayout, View.OnClickListener {

    /**
     * Chains to the three-argument constructor with defStyleAttr 0, so initView runs once on
     * either path.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * initView runs inside this constructor, so every lateinit field is assigned before any click
     * or selectTab call can reach it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    lateinit var cameraBtn: LinearLayout
    lateinit var cameraBtnText: TextView
    lateinit var cameraBtnLine: View

    lateinit var stateBtn: LinearLayout
    lateinit var stateBtnText: TextView
    lateinit var stateBtnLine: View
    lateinit var backGroundView: View

    lateinit var tabLineShowAnim: Animation
    lateinit var tabLineHideAnim: Animation
    lateinit var backgroundShowAnim: Animation
    lateinit var backgroundHideAnim: Animation

    lateinit var textSelectedAnim: ValueAnimator
    lateinit var textUnSelectedAnim: ValueAnimator

    /**
     * Starts at 0, so selectTab(0) does nothing until another tab has been chosen.
     */
    var currentTab = 0

    /**
     * Receives 0 for the camera button and 1 for the state button on every click, even when that
     * tab is already selected.
     */
    var onTabSelectListener: ((Int) -> Unit)? = null

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_publish_change_tab, this)
        cameraBtn = findViewById(R.id.btn_camera)
        cameraBtnText = findViewById(R.id.btn_camera_text)
        cameraBtnLine = findViewById(R.id.btn_camera_line)
        stateBtn = findViewById(R.id.btn_state)
        stateBtnText = findViewById(R.id.btn_state_text)
        stateBtnLine = findViewById(R.id.btn_state_line)
        backGroundView = findViewById(R.id.background_view)
        cameraBtn.setOnClickListener(this)
        stateBtn.setOnClickListener(this)
        tabLineShowAnim = AnimationUtils.loadAnimation(context, R.anim.publish_tab_line_show_anim)
        tabLineHideAnim = AnimationUtils.loadAnimation(context, R.anim.publish_tab_line_hide_anim)
        backgroundShowAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_enter_anim)
        backgroundHideAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_exit_anim)
        // Interpolates the packed ARGB color from white_60 to white over 500 ms, and
        // onSelectedAnimUpdate applies it to the newly selected label.
        textSelectedAnim = ObjectAnimator.ofArgb(
            resources.getColor(R.color.white_60, null),
            resources.getColor(R.color.white, null)
        )
        textSelectedAnim.run {
            duration = 500
            addUpdateListener { onSelectedAnimUpdate(it) }
        }
        // The reverse fade, from white to white_60, which onUnselectedAnimUpdate applies to the
        // label that was just left.
        textUnSelectedAnim = ObjectAnimator.ofArgb(
            resources.getColor(R.color.white, null),
            resources.getColor(R.color.white_60, null)
        )
        textUnSelectedAnim.run {
            duration = 500
            addUpdateListener { onUnselectedAnimUpdate(it) }
        }

    }

    /**
     * When currentTab is 0, the camera label brightens; otherwise the state label does.
     */
    private fun onSelectedAnimUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        if (currentTab == 0) {
            cameraBtnText.setTextColor(value)
        } else {
            stateBtnText.setTextColor(value)
        }
    }

    /**
     * This mirrors onSelectedAnimUpdate: when currentTab is 1, the camera label dims; otherwise
     * the state label dims.
     */
    private fun onUnselectedAnimUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        if (currentTab == 1) {
            cameraBtnText.setTextColor(value)
        } else {
            stateBtnText.setTextColor(value)
        }
    }

    fun selectTab(tab: Int) {
        // Returning here skips both the animations and the color changes, so repeated clicks on
        // the active tab are cheap.
        if (currentTab == tab) return
        currentTab = tab
        if (tab == 0) {
            cameraBtnLine.visibility = VISIBLE
            cameraBtnLine.startAnimation(tabLineShowAnim)
            stateBtnLine.visibility = INVISIBLE

            stateBtnLine.startAnimation(tabLineHideAnim)
            // The background is shown only for tab 1 and fades out when returning to tab 0.
            backGroundView.visibility = INVISIBLE
            backGroundView.startAnimation(backgroundHideAnim)
            // These fixed colors match the animators' end values, so the labels finish in the same
            // state as the animation.
            stateBtnText.setTextColor(resources.getColor(R.color.white_60, null))
            cameraBtnText.setTextColor(resources.getColor(R.color.white, null))
            textSelectedAnim.start()
            textUnSelectedAnim.start()
        } else {
            cameraBtnLine.visibility = INVISIBLE
            cameraBtnLine.startAnimation(tabLineHideAnim)
            stateBtnLine.visibility = VISIBLE
            stateBtnLine.startAnimation(tabLineShowAnim)
            backGroundView.startAnimation(backgroundShowAnim)
            backGroundView.visibility = VISIBLE
            textSelectedAnim.start()
            textUnSelectedAnim.start()

            stateBtnText.setTextColor(resources.getColor(R.color.white, null))
            cameraBtnText.setTextColor(resources.getColor(R.color.white_60, null))
        }
    }

    /**
     * The listener is called before selectTab, so it sees the old currentTab value.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_camera -> {
                onTabSelectListener?.invoke(0)
                selectTab(0)
            }
            R.id.btn_state -> {
                onTabSelectListener?.invoke(1)
                selectTab(1)
            }
        }
    }
}
