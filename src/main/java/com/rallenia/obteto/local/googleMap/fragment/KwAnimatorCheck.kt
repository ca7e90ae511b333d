/*
 * Callback that plays a KeywordView's keyword animation at most once per shared flag. The flag is
 * a BooleanRef, so several callbacks can share it and clear it.
 */
package com.rallenia.obteto.local.googleMap.fragment

import com.rallenia.obteto.local.googleMap.bean.KeywordPlaceBean
import com.rallenia.obteto.local.widget.KeywordView
import kotlin.jvm.internal.Ref

class KwAnimatorCheck(
    private val bean: KeywordPlaceBean,
    private val keywordView: KeywordView,
    private val emotion: String?,
    private val needPlayKwAnimator: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        playIfNeeded()
    }

    private fun playIfNeeded() {
        // Plays only if the bean lacks an icon or a bubble URL, the view builds an animator for
        // the emotion (null becomes empty), and the flag is still set. buildKwAnimtor runs before
        // the flag is checked.
        if (
            (bean.iconUrl.isEmpty() || bean.bubbleTreadUrl.isEmpty()) &&
            keywordView.buildKwAnimtor(emotion.orEmpty()) &&
            needPlayKwAnimator.element
        ) {
            keywordView.playKwAnimator()
            // Clearing the shared flag stops later checks from playing again.
            needPlayKwAnimator.element = false
        }
    }
}
