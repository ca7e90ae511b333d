/*
 * Shows an empty-state message: a TextView built in code, horizontally centered, with a drawable
 * above the text. Every constructor calls initView. initView styles the TextView and keeps it
 * hidden. On each global layout it places the TextView 3/8 of the way down the height left after
 * 185dp, then reveals it 100 ms later. setEmptyImage and setText change that same TextView, read
 * back as child 0.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.updateMargin
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getDpToPx

class CommonEmptyView : RelativeLayout {

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // -1 is match parent for this view; the TextView below uses -2, wrap content.
        layoutParams = LayoutParams(-1, -1)
        val textView = TextView(context)
        textView.text = R.string.global_page_content_empty.getStrRes()
        textView.layoutParams = LayoutParams(
            -2,
            -2
        )
        textView.compoundDrawablePadding = 16.getDpToPx()
        textView.gravity = Gravity.CENTER
        // The lineHeight setter exists only from API 28 (P), so older devices keep the default
        // spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textView.lineHeight = 19.getDpToPx()
        }
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_0b0b0b_60))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        (textView.layoutParams as LayoutParams).apply {
            addRule(CENTER_HORIZONTAL)
        }

        textView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ResourcesCompat.getDrawable(textView.resources, R.drawable.image_common_empty_style_2, null),
            null,
            null
        )
        // Stays hidden until the layout listener has positioned it, so it never shows at the top
        // first.
        textView.visibility = View.GONE
        addView(textView)
        val parent: View = textView.parent as View
        // The listener is never removed, so every layout pass recomputes the margin and posts
        // another reveal.
        parent.viewTreeObserver.addOnGlobalLayoutListener {
            // Integer math, e.g. height 1000px and 185dp = 555px at density 3: (1000 - 555) * 3 /
            // 8 = 166px.
            val marginTop = (height - 185.getDpToPx()).times(3).div(8)
            textView.updateMargin(
                top = marginTop,
                left = 36.getDpToPx(),
                right = 36.getDpToPx(),
            )
            textView.postDelayed({
                textView.isVisible = true
            }, 100)
        }
    }

    fun setEmptyImage(@DrawableRes resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId)
        if (drawable != null) {
            setEmptyImage(drawable)
        }
    }

    fun setEmptyImage(drawable: Drawable) {
        // Relies on the TextView from initView being child 0; another child added in front would
        // make this cast fail.
        val textView = getChildAt(0) as TextView
        textView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            drawable,
            null,
            null
        )
    }

    fun setText(text: String) {
        val textView = getChildAt(0) as TextView
        textView.text = text
    }
}
