/*
 * On count down end, leaves decoration mode unsaved at once if the panel is resumed; otherwise
 * stores a cancel request that the panel replays on its next resume.
 */
package com.ralvifen.local.spaceprop.view

import com.ralvifen.local.spaceprop.service.PropsDecorationService

/**
 * execute the canceling action when count down finished.
 */
class DecorCountDownCancelAction(private val panel: PropDecorPanelView): () -> Unit {
    override fun invoke() {

        val isResumed: Boolean = panel.resumed
        if (isResumed) {
            PropsDecorationService.getInstances().exitDecorationMode(false)
        } else {
            panel.submitState = PropDecorPanelView.SubmitState.SUBMIT_DECORATION_CANCEL.ordinal
        }
    }
}
