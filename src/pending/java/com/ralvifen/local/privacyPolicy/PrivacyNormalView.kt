/*
 * Shows the standard privacy agreement text with tappable agreement links. Its invoke always
 * reports that agreement may proceed, since this page has no checkboxes to validate.
 */
package com.ralvifen.local.privacyPolicy

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.rallenia.obteto.R

import unnamed.SpannableTextBuilder

class PrivacyNormalView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet), () -> Boolean {
    private val textView = inflate(
        context,
        R.layout.dialog_privacy_content_scroll,
        null
    ) as TextView

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun invoke(): Boolean {
        return true
    }

    fun setContent(str: Int, agreementClick: ((String) -> Unit)) {
        textView.text = SpannableTextBuilder.buildAgreementText(str, context = context, onClick = agreementClick)
        textView.gravity = Gravity.START
        // The transparent highlight hides the tap flash on links. LinkMovementMethod is what lets
        // the clickable spans receive taps at all.
        textView.highlightColor = context.resources.getColor(android.R.color.transparent, null)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
