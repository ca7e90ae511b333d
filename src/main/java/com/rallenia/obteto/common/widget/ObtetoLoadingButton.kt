/*
 * Shows either a text label or a spinning image inside a horizontal layout, and switches between
 * them through setEnabled. Enabling stores "TEXT" in type, while disabling stores "PROGRESS_BAR"
 * and restarts the rotation. The text size, colour and style and the spinner size come from the
 * view's styled attributes. applyTheme recolours the label and tints the spinner the same colour
 * for each mode.
 */
package com.rallenia.obteto.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.theme.Themeable
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.yac.common.R

class ObtetoLoadingButton(
    context: Context,
    attrs: AttributeSet? = null
)  : LinearLayout(context, attrs, 0), Themeable {

    /**
     * Holds only the two strings set by setEnabled. refreshEnabled matches on them, so any other
     * value would change nothing.
     */
    private var type: String = "TEXT"

    private val progressBar: ImageView
    private val button: TextView
    private var progressAnimation: RotateAnimation

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Initialize views
        progressBar = ImageView(context).apply { visibility = GONE }
        button = TextView(context)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ObtetoLoadingButton)
        typedArray.getColor(R.styleable.ObtetoLoadingButton_progressBarColor, 0)
        val buttonTextColor = typedArray.getColor(R.styleable.ObtetoLoadingButton_buttonTextColor, 0)
        // getDimension returns pixels, so the 14 and 20 fallbacks are raw pixel sizes, not sp or
        // dp.
        val buttonTextSize = typedArray.getDimension(R.styleable.ObtetoLoadingButton_buttonTextSize, 14f)
        val progressBarSize = typedArray.getDimension(R.styleable.ObtetoLoadingButton_progressBarSize, 20f)
        val buttonTextStyle = typedArray.getInt(R.styleable.ObtetoLoadingButton_buttonTextStyle, 0)
        typedArray.recycle()

        // Set loading button text style
        button.setTextColor(buttonTextColor)
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize)
        // The style attribute is passed straight in as a Typeface style int, so 0 means normal.
        button.setTypeface(null, buttonTextStyle)

        // Set progress bar image
        progressBar.setImageResource(R.drawable.img_common_loading)
        // The spinner gets a square size in pixels equal to progressBarSize, which the animation's
        // pivot below depends on.
        addView(progressBar, progressBarSize.toInt(), progressBarSize.toInt())
        addView(button)

        // Set loading animation, pivoting around the centre of the progress bar
        progressAnimation = RotateAnimation(0f, 360f,
            progressBarSize / 2f, progressBarSize / 2f).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
        }
        progressBar.animation = progressAnimation
    }

    private fun refreshEnabled() {
        when (type) {
            "TEXT" -> {
                button.visibility = VISIBLE
                progressBar.visibility = GONE
                // Clearing the animation stops the rotation while the spinner is hidden. The next
                // switch to the spinner starts it again through startLoading.
                progressBar.clearAnimation()
            }
            "PROGRESS_BAR" -> {
                progressBar.visibility = VISIBLE
                button.visibility = GONE
                startLoading()
            }
        }
    }

    /**
     * 开始加载
     */
    private fun startLoading() {
        progressBar.startAnimation(progressAnimation)
    }

    override fun applyTheme(mode: Mode) {
        super.applyTheme(mode)
        when(mode) {
            Mode.LIGHT -> {
                // The light mode uses the inverse content colour and the dark mode uses the normal
                // one. Each mode applies the same colour to both the text and the spinner tint.
                button.setTextColor(getColorRes(R.color.content_1_inverse_p100))
                progressBar.imageTintList = ColorStateList.valueOf(getColorRes(R.color.content_1_inverse_p100))
            }
            Mode.DARK -> {
                button.setTextColor(getColorRes(R.color.content_1_p100))
                progressBar.imageTintList = ColorStateList.valueOf(getColorRes(R.color.content_1_p100))
            }
        }

    }


    /**
     * set the text on the button
     *
     * @param text text to show on the button
     */
    fun setButtonText(text: String) {
        button.text = text
    }

    /**
     * Shows the text when enabled and the spinning progress bar when disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabled shows the label and disabled shows the spinner, so callers use setEnabled(false)
        // to signal loading.
        type = if (enabled) "TEXT" else "PROGRESS_BAR"
        refreshEnabled()
    }

}
