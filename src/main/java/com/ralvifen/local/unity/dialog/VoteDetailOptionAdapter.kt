/*
 * Binds each vote Option to a list row that shows its name and, when counts are visible, a
 * progress bar and a formatted vote count. Counts appear when showCount is set or any option in
 * the adapter's data has isVote, and the voted option gets a highlighted bar and a done icon. With
 * animateProgress the bar grows from 0 to proportion over 300 ms and the count is written when the
 * animation ends; otherwise both are set at once.
 */
package com.ralvifen.local.unity.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.local.model.Option
import com.rallenia.obteto.R
import androidx.core.content.ContextCompat
import com.rallenia.obteto.extend.getStrRes

class VoteDetailOptionAdapter : BaseQuickAdapter<Option, BaseViewHolder>(R.layout.item_vote_detail_option) {
    var showCount = false
    var animateProgress = false

    init {
        // Registers the progress bar so the adapter's child click listener receives taps on it.
        addChildClickViewIds(R.id.pb_option)
    }

    override fun convert(holder: BaseViewHolder, item: Option){

        val pBar = holder.getView<ProgressBar>(R.id.pb_option)
        val tvName = holder.getView<TextView>(R.id.tv_vote_option)
        val tvCount = holder.getView<TextView>(R.id.tv_option_count)

        tvName.text = item.name

        // Scans the whole data list on every bind, so a vote on one option changes other rows only
        // when they are rebound.
        val selectMode = data.any { it.isVote }

        if (showCount || selectMode) {
            tvCount.visibility = View.VISIBLE
            if(item.isVote){
                pBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_horizontal_vote_option_select)
                tvName.setCompoundIcon(R.drawable.ic_play_vote_cast_done)
            }else{
                pBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_horizontal_vote_option)
                tvName.setCompoundIcon(R.drawable.empty_icon_24)
            }

            if (animateProgress) {
                // Until the end callback runs, tvCount keeps its earlier text, which in a recycled
                // row may be another option's count.
                pBar.animateProgressBar(item.proportion) {
                    tvCount.text = getStrRes(R.string.content_post_vote_popup_votenumbers).format(item.voteCount.formatVoteCount())
                }
            } else {
                pBar.progress = item.proportion
                tvCount.text = getStrRes(R.string.content_post_vote_popup_votenumbers).format(item.voteCount.formatVoteCount())
            }

        } else {
            tvCount.visibility = View.GONE
        }
    }


    /**
     * For example, 999 gives "999", 1000 stays "1000", 1500 becomes 1.5f and then "1.5", and
     * 100000 or more gives "100k+".
     */
    private fun Long.formatVoteCount() = when {
        this <= 1000 -> toString()
        this > 1000 && this < 100000 -> "${(this / 1000f).toString().substring(0, 3)}"
        else -> "100k+"
    }

    private fun ProgressBar.animateProgressBar(progress: Int, endCallBack: () -> Unit) {
        ValueAnimator.ofInt(0, progress).setDuration(300).apply {
            addUpdateListener(ProgressUpdateListener(this@animateProgressBar))
            addListener(AnimationEndListener(endCallBack))
        }.start()
    }

    private fun TextView.setCompoundIcon(resId: Int) {
        // -1 clears all compound drawables, but this adapter only passes real resource ids.
        if (resId == -1) setCompoundDrawables(null, null, null, null)
        else ContextCompat.getDrawable(context, resId)!!.let {
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size before it is placed on the right.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            setCompoundDrawables(null, null, it, null)
        }
    }

    class ProgressUpdateListener(private val bar: ProgressBar) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val animatedValue = valueAnimator.animatedValue as Int
            bar.progress = animatedValue
        }
    }

    class AnimationEndListener(private val function: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator) {}

        override fun onAnimationEnd(p0: Animator) {
            function()
        }

        override fun onAnimationCancel(p0: Animator) {}

        override fun onAnimationStart(p0: Animator) {}
    }

}
