/*
 * On count down end, leaves decoration mode with saving at once if the panel is resumed; otherwise
 * stores a save request that the panel replays through submitDecoration on its next resume.
 */
package com.ralvifen.local.spaceprop.view

import com.ralvifen.local.spaceprop.service.PropsDecorationService

/**
 * execute the saving action when count down finished.
 */
class DecorCountDownSaveAction(private val panel: PropDecorPanelView) :  () -> Unit {

    override fun invoke() {

        val isResumed: Boolean = panel.resumed
        if (isResumed) {
            PropsDecorationService.getInstances().exitDecorationMode(true)
        } else {
            panel.submitState = PropDecorPanelView.SubmitState.SUBMIT_DECORATION_SAVE.ordinal
        }

    }
}
