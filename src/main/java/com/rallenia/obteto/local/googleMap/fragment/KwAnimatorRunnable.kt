/*
 * Runnable that runs a KwAnimatorCheck inside tryCatch, so any exception from the check goes to
 * that helper.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.view.View
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.local.googleMap.bean.KeywordPlaceBean
import com.rallenia.obteto.local.widget.KeywordView
import kotlin.jvm.internal.Ref

class KwAnimatorRunnable(
    private val target: View,
    private val bean: KeywordPlaceBean,
    private val keywordView: KeywordView,
    private val emotion: String?,
    private val needPlayKwAnimator: Ref.BooleanRef
) : Runnable {
    override fun run() {
        // Each run builds a new check, but every check shares the same flag, so repeated runs
        // still play only once.
        tryCatch(block = KwAnimatorCheck(bean, keywordView, emotion, needPlayKwAnimator))
    }
}
