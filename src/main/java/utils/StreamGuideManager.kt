/*
 * Shows a one-time guide on a feed item after the list has stayed still for three seconds. A
 * scroll listener and checkStreamGuide share checkRunnable, so any new scroll cancels the pending
 * check. When it runs, the check finds the first child that holds the guide text view and is fully
 * on screen. It then either reveals that item's comment guide or plays a like-guide Lottie
 * animation. Which branch runs depends on per-user flags stored in MMKV: whether the user has
 * liked something, and when the like guide was last shown.
 */
package utils

import android.animation.Animator
import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.local.contentStream.bean.IStreamGuide
import com.rallenia.obteto.track.LocalTrack

import org.json.JSONObject

class StreamGuideManager(val pageName: String) {

    /**
     * The delayed check waiting to run. At most one is queued, because checkStreamGuide removes
     * the old one before posting, and any non-idle scroll state removes it too.
     */
    private var checkRunnable: Runnable? = null

    fun bindRecycler(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Dragging or settling cancels the pending check, so the guide appears only after
                // the list has been idle for the full GUIDE_CHECK_INTERVAL.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滑动3s后, 检查完整可见的引导Item并触发引导
                    checkStreamGuide(recyclerView)
                } else {
                    // 滑动时, 3s到达前, 清除Runnable
                    checkRunnable?.let {
                        recyclerView.removeCallbacks(it)
                        checkRunnable = null
                    }
                }
            }
        })
    }

    /**
     * Replaces any pending check and posts a new one 3000 ms later. The runnable reads the
     * children when it runs, not when it is posted.
     */
    fun checkStreamGuide(recyclerView: RecyclerView) {
        checkRunnable?.let { recyclerView.removeCallbacks(it) }
        checkRunnable = Runnable runnable@{
            LogUtils.i(TAG, "checkStreamGuide, view: $recyclerView")

            val childCount = recyclerView.childCount
            val recyclerRect = Rect()
            recyclerView.getGlobalVisibleRect(recyclerRect)

            var guideView: View? = null
            // Children are scanned in layout order, and the first match wins. A child counts only
            // if its visible height equals its full height; for example, a 300px child with 280px
            // visible is skipped.
            for (i in 0 until childCount) {
                val childView = recyclerView.getChildAt(i)
                if (childView != null && childView.findViewById<TextView>(R.id.tvStreamGuide) != null) {
                    val guideViewRect = Rect()
                    if (childView.getGlobalVisibleRect(guideViewRect)) {
                        if (Rect.intersects(recyclerRect, guideViewRect)) {
                            if (guideViewRect.height() >= childView.height) {
                                guideView = childView
                                break
                            }
                        }
                    }
                }
            }

            LogUtils.i(TAG, "checkStreamGuide, guideView find:${guideView != null}")

            guideView ?: return@runnable

            // findGuideView
            val tvStreamGuide = guideView.findViewById<TextView>(R.id.tvStreamGuide)
            // The bean is carried in the guide text view's tag; an item without an IStreamGuide
            // tag gets no guide.
            val streamVideo = tvStreamGuide.tag as? IStreamGuide ?: return@runnable

            if (streamVideo.getPostUserId() == getMyInfo().userid) return@runnable

            // Once any liked item is seen, the click-like flag is stored, so every later check
            // goes to the comment branch.
            if (streamVideo.isLiked()) {
                markClickLike()
            }

            // Comment branch: the user has liked something, or saw the like guide within the last
            // 24 hours. hasCommentGuide on the bean makes each item show its comment card and log
            // its view event only once.
            if (checkLikeMarked()) {
                if (streamVideo.hasCommentGuide) {
                    return@runnable
                }
                streamVideo.hasCommentGuide = true
                tvStreamGuide.visibility = View.VISIBLE
                LocalTrack.viewCard(JSONObject().apply {
                    put("page", pageName)
                    put("card", "comment_import_card")
                })
                return@runnable
            }

            // Like-guide branch: the guide animation hides the regular like animation while it
            // plays, then restores it when the animation ends or is cancelled.
            val lottieGuideLikeAnim = guideView.findViewById<LottieAnimationView>(R.id.lottieGuideLikeAnim)
            val lottieLikeAnim = guideView.findViewById<LottieAnimationView>(R.id.lottieLikeAnim)

            lottieGuideLikeAnim.visibility = View.VISIBLE

            lottieGuideLikeAnim.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    lottieLikeAnim.makeInVisible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    lottieGuideLikeAnim.visibility = View.GONE
                    lottieLikeAnim.makeVisible()
                }

                override fun onAnimationCancel(animation: Animator) {
                    lottieGuideLikeAnim.visibility = View.GONE
                    lottieLikeAnim.makeVisible()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            lottieGuideLikeAnim.playAnimation()

            // Storing the timestamp makes checkLikeMarked true for the next 24 hours, so the like
            // guide is not replayed in that time.
            markGuideLike()

            LocalTrack.viewCard(JSONObject().apply {
                put("page", pageName)
                put("card", "first_like_card")
            })
        }

        recyclerView.postDelayed(checkRunnable, GUIDE_CHECK_INTERVAL)
    }

    companion object {

        const val GUIDE_CHECK_INTERVAL = 3000L

        private const val TAG = "StreamGuideManager"

        /**
         * Both keys get the user id appended, so each account on the device keeps its own flags.
         */
        private const val KEY_MARK_GUIDE_LIKE = "key_mark_guide_like"
        private const val KEY_MARK_CLICK_LIKE = "key_mark_click_like"

        fun markGuideLike() {
            MMKVHelper.putValue(KEY_MARK_GUIDE_LIKE + getMyInfo().userid, System.currentTimeMillis())
        }

        fun markClickLike() {
            MMKVHelper.putValue(KEY_MARK_CLICK_LIKE + getMyInfo().userid, true)
        }

        /**
         * A stored click-like flag wins; otherwise the result falls back to the 24-hour window
         * since the like guide was shown.
         */
        fun checkLikeMarked(): Boolean {
            val isClickLike = MMKVHelper.getValue(KEY_MARK_CLICK_LIKE + getMyInfo().userid, false) as Boolean
            if (isClickLike) {
                return true
            }
            return checkLikeGuided()
        }

        private fun checkLikeGuided(): Boolean {
            val longValue: Long = MMKVHelper.getValue(KEY_MARK_GUIDE_LIKE + getMyInfo().userid, 0L) as Long
            // 24*60*60*1000 = 86,400,000 ms. A guide marked 25 hours ago gives false, as does the
            // default 0 when no guide was ever shown.
            return longValue > 0 && System.currentTimeMillis() - longValue < 24 * 60 * 60 * 1000
        }
    }
}
