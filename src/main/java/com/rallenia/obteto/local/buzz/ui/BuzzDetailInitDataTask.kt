/*
 * Applies a first-loaded BuzzModel to a detail fragment, doing nothing once the fragment is
 * detached.
 */
package com.rallenia.obteto.local.buzz.ui

import com.rallenia.obteto.local.buzz.bean.BuzzModel

private class BuzzDetailInitDataTask(
    private val fragment: BuzzDetailFragment,
    private val model: BuzzModel
) {

    fun execute() {
        if (fragment.isDetached)
            return
        // Passes false to initView, where the update task passes true, and stores the model only
        // after the view is built.
        fragment.initView(model, false)
        fragment.buzzModel = model
        fragment.initCommentLike(model)
    }
}
