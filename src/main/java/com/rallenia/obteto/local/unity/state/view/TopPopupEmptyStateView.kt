/*
 * Shows an editable text bubble that narrows for editing and widens back to a 208dp prompt when
 * left empty. onAnimationIn or onDirectlyIn starts editing: it enables and focuses the EditText,
 * shows the keyboard and stores the current text in savedText. onAnimationOut ends editing and,
 * when collapse is false, puts savedText back. The contentText setter and updateParams size the
 * container by the same rule: WRAP_CONTENT when there is text, 208dp with a prompt when there is
 * none. onAnimationIn or onDirectlyIn should run before onAnimationOut so that savedText holds the
 * text from when editing began.
 */
package com.rallenia.obteto.local.unity.state.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.local.unity.widget.BubbleInputWidget

import service.widget.IComponentsFrameLayout
import service.widget.InputWidgetPropertiesBean

/**
 * 空白状态
 */
class TopPopupEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IComponentsFrameLayout(context, attrs, defStyleAttr), View.OnLayoutChangeListener {

    /**
     * The inflated ConstraintLayout. Its FrameLayout params carry the animated width, the gravity
     * and the bottom margin.
     */
    private var container: ConstraintLayout? = null
    private var editText: EditText? = null
    /**
     * Although named as a height, it is used as the full width of the empty bubble in pixels. It
     * is set to 208dp by the first empty onAnimationIn or by contentText with text, and 58dp less
     * than it is the animated width range.
     */
    private var targetHeight = 0
    private var animationIn = false
    private var savedText: String? = null
    private var originalHeight: Float ? = null
    /**
     * An overlay that stays visible while not editing, so a tap runs this view's own click
     * listener through callOnClick. Both ways into editing hide it.
     */
    private var clickView: View? = null
    private var tips : String? = null

    init {
        initView()
    }

    /**
     * Delegates to BubbleInputWidget and keeps no state of its own.
     */
    override fun removeViewId(viewId: Int) {
        BubbleInputWidget.removeViewId(viewId)
    }

    @SuppressLint("ClickableViewAccessibility", "UseCompatLoadingForDrawables")
    fun initView() {
        // attachToRoot is true, so the returned view is this layout and the lookups below search
        // its new children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_top_popup_state_empty,this,true)
        container = view.findViewById(R.id.constraint)
        editText = view.findViewById(R.id.tv_content)
        // The field stays disabled except between the end of onAnimationIn, or onDirectlyIn, and the
        // end of onAnimationOut.
        editText?.isEnabled = false
        clickView = view.findViewById(R.id.click)
        clickView?.setOnClickListener { callOnClick() }
        // Limits input to 100 characters with the given toast text. setMaxTextLengthAndTips
        // replaces this filter.
        editText?.filters = arrayOf(TextLengthFilter(100, context.getString(R.string.content_shoting_status_toast_max)))
        editText?.addOnLayoutChangeListener(this)
        editText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Empty text centers the hint, and any typed text aligns to the start.
            override fun afterTextChanged(s: Editable?) {
                this@TopPopupEmptyStateView.tips = s?.toString()
                if (s == null || s.length == 0) {
                    editText?.gravity = Gravity.CENTER
                } else {
                    editText?.gravity = Gravity.START
                }
            }
        })
        // Requires R.id.constraint to be a direct child of this FrameLayout. Otherwise this cast
        // throws.
        val params = container?.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER_HORIZONTAL
        container?.layoutParams = params
    }

    fun isAnimationIn() = animationIn

    fun setAnimationIn(inAnimation : Boolean) {
        animationIn = inAnimation
    }

    /**
     * 输入框是否空
     */
    fun isContentEmpty() = TextUtils.isEmpty(editText?.text?.toString())

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        editText?.removeOnLayoutChangeListener(this)
    }

    @SuppressLint("MissingPermission")
    fun onAnimationIn(guideline: Guideline?) {
        animationIn = true
        // A single space replaces the visible prompt while editing.
        editText?.hint = " "
        clickView?.visibility = GONE
        // Only an empty bubble is resized, because a bubble with text is already WRAP_CONTENT.
        if (isContentEmpty()) {
            editText?.let { view ->
                (view.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.bottomMargin = 0
                    view.layoutParams = it
                }
            }
            if (targetHeight == 0) {
                targetHeight = getDp(208)
            }
            if (originalHeight == null) {
                originalHeight = editText?.height?.toFloat()
            }
        }
        // With targetHeight at 208dp the range is 150dp. If targetHeight is under 58dp, the range
        // is clamped to 0.
        val maxWidth = if (targetHeight - getDp(58) >= 0) {
            targetHeight - getDp(58)
        } else 0
        // The start is read once, so every frame offsets from a fixed base instead of adding up.
        // It is null when the guideline is absent or has other params, and orDefault then supplies
        // the base.
        var start = if (guideline?.layoutParams is ConstraintLayout.LayoutParams) {
            (guideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent
        } else null
        val valueAnimator = ValueAnimator.ofFloat(1f,0f)
        valueAnimator.duration = 150
        valueAnimator.addUpdateListener {
            val process = it.animatedValue as Float
            // Shifts the guideline by up to 0.02. For example, a start of 0.5 gives 0.51 halfway
            // through and 0.52 at the end.
            guideline?.setGuidelinePercent(start.orDefault() + (1 - process) * 0.02f)
            if (isContentEmpty()) {
                container?.let { view ->
                    val cl = view.layoutParams as LayoutParams
                    // process runs from 1 to 0, so the width goes 208dp, then 133dp at 0.5, then
                    // WRAP_CONTENT on the final frame so the field fits the typed text.
                    cl.width = if (process == 0f) {
                        LayoutParams.WRAP_CONTENT
                    } else {
                        getDp(58) + (maxWidth * process).toInt()
                    }
                    view.layoutParams = (cl)
                }
            }
            // ValueAnimator lands exactly on its end value, so this runs once on the last frame
            // and input stays off during the motion.
            if (process == 0f) {
                editText?.let {
                    it.isEnabled = true
                    it.requestFocus()
                }
                // Stores the text as it stood when editing began. onAnimationOut(guideline, false) puts
                // this text back.
                savedText = editText?.text.toString()
                showSoftInput()
            }
        }
        valueAnimator.start()
    }

    /**
     * @param collapse false - 还原上次文字
     */
    fun onAnimationOut(guideline: Guideline?,collapse: Boolean) {
        animationIn = false
        clickView?.visibility = VISIBLE
        // True when the bubble will end up empty: either it is empty now, or an empty savedText is
        // about to be restored. With collapse true and text present, the layout is left alone.
        if (isContentEmpty() || (!collapse && TextUtils.isEmpty(savedText))) {
            editText?.let { view ->
                (view.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.bottomMargin = getDp(25)
                    view.layoutParams = it
                }
            }
        }
        // When collapse is false, the edits are discarded.
        if (!collapse) {
            editText?.setText(savedText)
        }
        val maxWidth = if (targetHeight - getDp(58) >= 0) {
            targetHeight - getDp(58)
        } else 0
        var end = if (guideline?.layoutParams is ConstraintLayout.LayoutParams) {
            (guideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent
        } else null
        // This is the reverse of onAnimationIn: the width grows from 58dp to 208dp, for example 58
        // + 75 = 133dp at process 0.5.
        val valueAnimator = ValueAnimator.ofFloat(0f,1f)
        valueAnimator.duration = 150
        valueAnimator.addUpdateListener {
            val process = it.animatedValue as Float
            // Moves the guideline back by 0.02, which reverses the shift made by onAnimationIn.
            guideline?.setGuidelinePercent(end.orDefault() - 0.02f * process)
            // Checked again on each frame. After the restore above, isContentEmpty reflects
            // savedText.
            if (isContentEmpty() || (!collapse && TextUtils.isEmpty(savedText))) {
                container?.let { view ->
                    val cl = view.layoutParams as LayoutParams
                    cl.width = getDp(58) + (maxWidth * (process)).toInt()
                    view.layoutParams = (cl)
                }
            }
            // Editing ends only when the animation finishes. The field is disabled and the
            // keyboard hidden, so it takes no input until the next onAnimationIn or onDirectlyIn.
            if (process == 1f) {
                if (isContentEmpty() || (!collapse && TextUtils.isEmpty(savedText))) {
                    editText?.setHint(R.string.content_status_status_center_saysomething)
                }
                editText?.isEnabled = false
                hideSoftInput()
            }
        }
        valueAnimator.start()
    }

    /**
     * 输入的文本
     */
    var contentText: String
        get() = editText?.text.toString()
        set(str) {
        editText?.setText(str)
        // Moves the cursor to the end of the new text.
        editText?.let { it.setSelection(it.text.length) }
        if (container != null) {
            val cl = container!!.layoutParams as LayoutParams
            // Text present means wrap the content and fix targetHeight, so a later onAnimationIn
            // animates over 150dp. Empty means a fixed 208dp with the prompt shown.
            if (str.isNotEmpty()) {
                cl.width = LayoutParams.WRAP_CONTENT
                editText?.hint = " "
                targetHeight = getDp(208)
            } else {
                cl.width = getDp(208)
                editText?.hint = this.resources.getString(R.string.content_status_status_center_saysomething)
            }
            container!!.layoutParams = (cl)
        }
        editText?.let { view ->
            (view.layoutParams as ConstraintLayout.LayoutParams).let { cl ->
                cl.bottomMargin = if(str.isEmpty()) {
                    getDp(25)
                } else {
                    0
                }
                view.layoutParams = cl
            }
        }
        }

    /**
     * The empty state has no background image.
     */
    fun imagePath(): String? {
       return null
    }

    @SuppressLint("MissingPermission")
    fun updateParams(bean: InputWidgetPropertiesBean?) {
        // The frame's top is taken as the keyboard's top edge in screen pixels. A null bean or
        // frame gives 0.
        val keyboardHeight = bean?.frame?.top ?: 0
        val params = container?.layoutParams as FrameLayout.LayoutParams
        // Re-anchors the container from the centered placement set in initView to the bottom.
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        container?.layoutParams = params
        container?.maxWidth = DensityUtil.dp2px(208F)
        editText?.maxWidth = DensityUtil.dp2px(208F)
        // Posted so that container.height is measured before the margin is computed.
        container?.post {
            container?.let { view ->
                val cl = view.layoutParams as FrameLayout.LayoutParams
                // For example, a 2400px screen, a keyboard top at 1500 and a 200px container give
                // a margin of 700, which puts the container's bottom at the keyboard's top.
                cl.bottomMargin = ScreenUtils.getRealScreenHeight(context) - keyboardHeight - (container?.height ?: 0)
                // The width follows the same text-or-empty rule as the contentText setter.
                val textWidth = bean?.inputText?.length.orDefault(0)
                cl.width = if (textWidth > 0) {
                    LayoutParams.WRAP_CONTENT
                } else {
                    DensityUtil.dp2px(208F)
                }
                cl.height = LayoutParams.WRAP_CONTENT
                view.layoutParams = cl
            }
        }
        // Runs before the posted block. The setter sets the width here, and the posted block sets
        // it again later.
        bean?.inputText?.let { contentText = it }
    }

    fun setMaxTextLengthAndTips(length: Int, tips: String) {
        // Replaces every filter, including the 100-character default.
        editText?.filters = arrayOf(TextLengthFilter(length, tips))
    }

    /**
     * Puts the view in the same state that onAnimationIn reaches, without the animation.
     */
    fun onDirectlyIn() {
        // Unlike onAnimationIn, this leaves the widths, the guideline and animationIn unchanged.
        editText?.hint = " "
        editText?.isEnabled = true
        editText?.requestFocus()
        savedText = editText?.text.toString()
        showSoftInput()
        clickView?.visibility = GONE
        if (isContentEmpty()) {
            editText?.let { view ->
                (view.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.bottomMargin = 0
                    view.layoutParams = it
                }
            }
        }
    }

    override fun showSoftInput() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED asks for the keyboard even though the request is not user-initiated.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    override fun hideSoftInput() {
        hideKeyboard()
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
    }
}
