/*
 * Adapts KeywordView.buildKwAnimtorAnger to a () -> List<Animator> function, building the list
 * only when invoked.
 */
package com.rallenia.obteto.local.widget

import android.animation.Animator

private class KeywordAngerAnimBuilder(private val keywordView: KeywordView) :
    () -> List<Animator> {
    override fun invoke(): List<Animator> {
        return keywordView.buildKwAnimtorAnger()
    }
}
