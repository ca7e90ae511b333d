/*
 * Positions a view from a KeywordRule by rewriting its margins, correcting for the KeywordView's
 * stroke and shadow. Nothing changes if the view's layout params are not margin params.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.local.widget.KeywordRule
import com.rallenia.obteto.local.widget.KeywordView

class RuleLayoutRunnable(
    private val target: View,
    private val rule: KeywordRule,
    private val keywordView: KeywordView,
    private val bottomOffset: Int,
    private val anchorView: View
) : Runnable {
    override fun run() {
        (target.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // The rule value minus half the stroke and the shadow, truncated, plus bottomOffset.
            // For example, 20 - 4/2 - 3 = 15, plus 10 gives 25.
            bottomMargin =
                (rule.bottomMargin - keywordView.strokeWidth / 2 - keywordView.shadowY).toInt() + bottomOffset
            // -1 means centre on anchorView, e.g. anchor 300 and view 100 gives 100. Otherwise the
            // rule value is shifted by half the spare width below kwMaxWidth.
            leftMargin = if (rule.leftMargin == -1f) {
                (anchorView.width - keywordView.width) / 2
            } else {
                (rule.leftMargin - keywordView.strokeWidth / 2
                        + (keywordView.kwMaxWidth - keywordView.width - keywordView.strokeWidth / 2) / 2).toInt()
            }
            // Reassigning layoutParams requests a new layout, so the changed margins take effect.
            target.layoutParams = this
        }
    }
}
