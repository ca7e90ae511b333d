/*
 * Shows an agreement text as a single TextView whose text comes from HybirdLinkUtil, with its
 * links made tappable. invoke always returns true, since this view has no checkboxes to satisfy.
 * PrivacyKoreaView embeds one of these above its rows.
 */
package com.rallenia.obteto.local.privacyPolicy

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.rallenia.obteto.R
import utils.HybirdLinkUtil

@SuppressLint("ViewConstructor")
class PrivacyNormalView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet?
) : LinearLayout(context, attributes), () -> Boolean, IPrivacyView {
    private val textView: TextView
    init {
        val view = inflate(context, R.layout.dialog_privacy_content_scroll, null)
        // The layout's root must be a TextView, or this cast throws.
        textView = view as TextView
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT))
    }

    override fun invoke(): Boolean {
        return true
    }

    override fun setContent(resId: Int, agreementClick: (url: String) -> Unit) {
        textView.text = HybirdLinkUtil.setTextViewHTML(resId, context = context)
        textView.gravity = Gravity.START
        textView.highlightColor = context.resources.getColor(android.R.color.transparent, null)
        // LinkMovementMethod makes link spans clickable, and the transparent highlight set above
        // hides their press highlight.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
