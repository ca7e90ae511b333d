/*
 * Runnable that applies a ValueAnimator's current Int value as a view's height, and scrolls the
 * fragment's list to its last item as the height changes.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 按动画当前值更新高度
 */
internal class AnimationToTargetHeightRunnable(
    private val params: ViewGroup.LayoutParams,
    private val view: View,
    private val animator: ValueAnimator,
    private val fragment: SoulmateFragment
) : Runnable {

    override fun run() {
        (animator.animatedValue as? Int)?.let {
            params.height = it
            fragment.mListView.layoutManager?.apply {
                // 高度变化时把 recyclerview 滚动到底部
                fragment.mListView.scrollToPosition(itemCount - 1)
            }
        }
        // Reassigning params asks for a relayout; this runs even when the animated value was not
        // an Int.
        view.layoutParams = params
    }
}
