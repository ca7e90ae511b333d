/*
 * Animator listener that, once the animation ends, takes the assigned VoiceRecordView out of its
 * parent and restores its voice input text and record layout, hides its record tip and clears the
 * voice icon background.
 */
package com.rallenia.obteto.local.chat.widget;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

class RecordViewResetListener implements Animator.AnimatorListener {

    public VoiceRecordView recordView;

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // recordView must be assigned before the end callback fires. A view that has no parent
        // skips the removal but is still reset.
        if (recordView.getParent() != null) {
            ((ViewGroup) recordView.getParent()).removeView(recordView);
        }
        recordView.getTvVoiceInput().setVisibility(View.VISIBLE);
        recordView.recordLayout.setVisibility(View.VISIBLE);
        recordView.recordTipView.setVisibility(View.GONE);

        recordView.voiceIcon.setBackground(null);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
