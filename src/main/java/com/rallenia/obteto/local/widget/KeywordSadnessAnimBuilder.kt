/*
 * Adapts KeywordView.buildKwAnimtorSadness to a () -> List<Animator> function, building the list
 * only when invoked.
 */
package com.rallenia.obteto.local.widget

import android.animation.Animator

private class KeywordSadnessAnimBuilder(private val keywordView: KeywordView) :
    () -> List<Animator> {
    override fun invoke(): List<Animator> {
        return keywordView.buildKwAnimtorSadness()
    }
}
