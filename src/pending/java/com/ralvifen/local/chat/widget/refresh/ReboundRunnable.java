/*
 * Brings the layout offset b back after a finished load, choosing a target from the state
 * LoadFinishRunnable left. When R_2 is set and targetOffset is negative, the listener returned by
 * B0.c(b) is called once with an unstarted 0-to-0 animator. It then takes an animator from E0.b
 * toward 0 or -q0, or resets through E0 or w without one. Either way, the ending goes to
 * RefreshAnimatorEndListener.
 */
package com.ralvifen.local.chat.widget.refresh;

import android.animation.ValueAnimator;

import com.ralvifen.local.chat.widget.refresh.constant.RefreshState;

/**
 * 回弹动画
 */
public class ReboundRunnable implements Runnable {
    public final LoadFinishRunnable loadFinish;
    public final int targetOffset;

    public ReboundRunnable(LoadFinishRunnable loadFinish, int targetOffset) {
        this.loadFinish = loadFinish;
        this.targetOffset = targetOffset;
    }

    @Override
    public void run() {
        ValueAnimator.AnimatorUpdateListener nullAnimator = null;
        if (loadFinish.layout.R_2 && targetOffset < 0) {
            nullAnimator = loadFinish.layout.B0.c(loadFinish.layout.b);
            if (nullAnimator != null) {
                nullAnimator.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
            }
        }
        RefreshAnimatorEndListener listener = new RefreshAnimatorEndListener(this);
        ValueAnimator animator = null;
        if (loadFinish.layout.b > 0) {
            animator = loadFinish.layout.E0.b(0);
        } else if (nullAnimator != null || loadFinish.layout.b == 0) {
            if (loadFinish.layout.Q0 != null) {
                loadFinish.layout.Q0.setDuration(0);
                loadFinish.layout.Q0.cancel();
                loadFinish.layout.Q0 = null;
            }
            loadFinish.layout.E0.c(0, false);
            loadFinish.layout.E0.e(RefreshState.None);
        } else if (loadFinish.reset && loadFinish.layout.L) {
            // For example, b = -150 with q0 = 100 animates to -100, while b = -80 is already
            // within -q0 and goes straight to None.
            if (loadFinish.layout.b < -loadFinish.layout.q0) {
                animator = loadFinish.layout.E0.b(-loadFinish.layout.q0);
            } else {
                loadFinish.layout.w(RefreshState.None);
            }
        } else {
            animator = loadFinish.layout.E0.b(0);
        }
        if (animator != null) {
            animator.addListener(listener);
        } else {
            // With no animator, the end listener runs at once. Its null argument passes the
            // zero-duration check there.
            listener.onAnimationEnd(null);
        }
    }
}
