/*
 * Completes a load finish when the rebound ends: it clears M0, runs z(true) when reset was
 * requested, and moves F0 from LoadFinish to None.
 */
package com.ralvifen.local.chat.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralvifen.local.chat.widget.refresh.constant.RefreshState;

/**
 * 刷新动画监听
 */
public class RefreshAnimatorEndListener extends AnimatorListenerAdapter {
    public final ReboundRunnable rebound;

    public RefreshAnimatorEndListener(ReboundRunnable rebound) {
        this.rebound = rebound;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animators with zero duration are ignored here, while the direct call with null from
        // ReboundRunnable goes on.
        if (animation != null && animation.getDuration() == 0) {
            return;
        }
        rebound.loadFinish.layout.M0 = false;
        if (rebound.loadFinish.reset) {
            rebound.loadFinish.layout.z(true);
        }
        if (rebound.loadFinish.layout.F0 == RefreshState.LoadFinish) {
            rebound.loadFinish.layout.w(RefreshState.None);
        }
    }
}
