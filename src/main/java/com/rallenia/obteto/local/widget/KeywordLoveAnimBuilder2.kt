/*
 * Adapts KeywordView.buildKwAnimtorLove, the same call as KeywordLoveAnimBuilder, to a () ->
 * List<Animator> function invoked on demand.
 */
package com.rallenia.obteto.local.widget

import android.animation.Animator

private class KeywordLoveAnimBuilder2(private val keywordView: KeywordView) :
    () -> List<Animator> {
    override fun invoke(): List<Animator> {
        return keywordView.buildKwAnimtorLove()
    }
}
