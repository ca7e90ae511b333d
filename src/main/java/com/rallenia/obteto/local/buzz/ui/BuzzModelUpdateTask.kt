/*
 * Refreshes a detail fragment with an updated BuzzModel, skipping the work when the fragment is
 * detached.
 */
package com.rallenia.obteto.local.buzz.ui

import com.rallenia.obteto.local.buzz.bean.BuzzModel

internal class BuzzModelUpdateTask(
    private val fragment: BuzzDetailFragment,
    private val model: BuzzModel?
) {

    fun execute() {
        if (fragment.isDetached)
            return
        // A null model leaves the fragment untouched.
        model?.let {
            // Passes true to initView, where the first-load task passes false.
            fragment.initView(it, true)
            fragment.buzzModel = it
            fragment.initCommentLike(it)
        }
    }
}
