/*
 * Finishes a load-more in two passes on the same SmartRefreshLayout. The first run, with
 * retryCount 0, checks its RefreshState fields. It either sets G0 to None, cancels Q0 during a
 * footer drag, or, while F0 is Loading with A0 and B0 set, switches to LoadFinish and reposts
 * itself after delayMillis. The second run passes success to A0.f. Unless that returns
 * Integer.MAX_VALUE, it replays any pending touch gesture and posts a ReboundRunnable, whose
 * RefreshAnimatorEndListener completes the state change.
 */
package com.ralvifen.local.chat.widget.refresh;

import android.view.MotionEvent;

import com.ralvifen.local.chat.widget.refresh.constant.RefreshState;

import unnamed.l22;

/**
 * 结束加载
 */
public class LoadFinishRunnable implements Runnable {
    public final SmartRefreshLayout layout;
    public final int delayMillis;
    public final boolean reset;
    public final boolean success;
    /**
     * 0 selects the first pass. It is raised to 1 just before the self-repost, so the reposted run
     * takes the second branch.
     */
    public int retryCount;

    public LoadFinishRunnable(SmartRefreshLayout layout, int delayMillis, boolean reset, boolean success) {
        this.layout = layout;
        this.delayMillis = delayMillis;
        this.reset = reset;
        this.success = success;
        this.retryCount = 0;
    }

    @Override
    public void run() {
        int delayed = 0;
        if (retryCount == 0) {
            if (layout.F0 == RefreshState.None && layout.G0 == RefreshState.Loading) {
                layout.G0 = RefreshState.None;
            } else if (layout.Q0 != null && (layout.F0.isDragging || layout.F0 == RefreshState.LoadReleased) && layout.F0.isFooter) {
                layout.Q0.setDuration(0);
                layout.Q0.cancel();
                layout.Q0 = null;
                if (layout.E0.b(0) == null) {
                    layout.w(RefreshState.None);
                } else {
                    layout.w(RefreshState.PullUpCanceled);
                }
            } else if (layout.F0 == RefreshState.Loading && layout.A0 != null && layout.B0 != null) {
                retryCount++;
                layout.D0.postDelayed(this, delayMillis);
                layout.w(RefreshState.LoadFinish);
                // Marks the repost so the z(true) below is skipped. RefreshAnimatorEndListener
                // calls it instead after the rebound when reset is set.
                delayed = 1;
            }
            if (delayed == 0 && reset) {
                layout.z(true);
            }
        } else {
            delayed = layout.A0.f(layout, success);
            if (layout.h0 != null) {
                if (layout.A0 instanceof l22) {
                    layout.h0.T0((l22) layout.A0, success);
                }
            }
            // Integer.MAX_VALUE from A0.f skips both the touch replay and the rebound, leaving the
            // layout as it is.
            if (delayed < Integer.MAX_VALUE) {
                boolean translationContent = reset && layout.L && layout.b < 0 && layout.B0.g();
                // With translationContent, upOffset is the part of b beyond -q0. For example, b =
                // -150 and q0 = 100 give Math.max = -100 and upOffset = -50, while b = -80 gives
                // 0. Otherwise upOffset equals b.
                int upOffset = layout.b -
                        (translationContent ? Math.max(layout.b, -layout.q0) : 0);
                if (layout.n || layout.k0) {
                    long time = System.currentTimeMillis();
                    if (layout.n) {
                        layout.i = layout.k;
                        layout.d = layout.b - upOffset;
                        layout.n = false;
                        int startOffset = layout.G ? upOffset : 0;
                        // Synthetic DOWN and MOVE events share one timestamp at x j. The DOWN y
                        // lies 2 * a_3 below the MOVE y, and both shift by upOffset only when G is
                        // set.
                        SmartRefreshLayout.d(layout, MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, layout.j, layout.k + startOffset + layout.a_3 * 2, 0));
                        SmartRefreshLayout.e(layout, MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, layout.j, layout.k + startOffset, 0));
                    }
                    if (layout.k0) {
                        layout.j0 = 0;
                        SmartRefreshLayout.f(layout, MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, layout.j, layout.k, 0));
                        layout.k0 = false;
                        layout.d = 0;
                    }
                }
                // The result of A0.f delays the rebound only when b is negative; otherwise the
                // rebound is posted to run at once.
                layout.D0.postDelayed(new ReboundRunnable(this, upOffset), layout.b < 0 ? delayed : 0);
            }
        }
    }
}
