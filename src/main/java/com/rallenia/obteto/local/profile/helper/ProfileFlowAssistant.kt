/*
 * Drives the profile feed's click handling: opening a post's details page, previewing its images,
 * and toggling its like. onCommentItemClick routes to a private method that packs the post into an
 * Intent for the details page. onLikeItemClick updates the shown count at once, plays an
 * animation, and only when the animation ends calls operationLike, which sends the request through
 * the activity-scoped view model. The caller's block runs after that request either succeeds or
 * fails.
 */
package com.rallenia.obteto.local.profile.helper

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.rallenia.obteto.R
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.databinding.ItemProfileContentFlowBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.contentStream.fragment.FeedDetailsFragment
import com.rallenia.obteto.local.post.viewmodel.CommentLikeViewModel
import com.rallenia.obteto.local.widget.NineGridImageView
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONObject
import utils.UserInfoServiceManager

// 个人页Flow流常用辅助类，包括各种事件的跳转 以及 点赞功能的处理
class ProfileFlowAssistant(val activity: FragmentActivity, val userId: String) {

    /**
     * Scoped to the activity, so every helper created with the same activity shares one view model
     * instance.
     */
    private val commentLikeViewModel = ViewModelProvider(activity)[CommentLikeViewModel::class.java]

    private fun goRecommendDetailsPage(item: FeedStreamBean, isShowComment: Boolean = false) {
        val ext = Intent()
        // The source page is chosen by whether the post's author is the signed-in user, so the
        // details page can tell the host's own profile from a friend's.
        ext.putExtra(
            "arg_from_page",
            if (UserInfoServiceManager.isSelf(item.userId)) "PageProfileHost" else "PageProfileFriend"
        )
        ext.putExtra("arg_feed_info", item)
        ext.putExtra("arg_show_comment_layout", isShowComment)
        SubpageActivity.startActivity(activity, FeedDetailsFragment::class.java.name, ext)
    }

    fun goPreviewImage(item: FeedStreamBean, clickImageUrl: String, clickImageView: NineGridImageView? = null) {
        // Each image becomes a PhotoInfo whose id is its index, and only images whose originUrl
        // equals the clicked URL are marked selected.
        val list = item.showData?.images?.mapIndexed { index, image ->
            PhotoInfo(
                sourceImagePath = image.originUrl,
                id = index,
                isSelected = image.originUrl == clickImageUrl,
                showType = "more_download",
            )
        }
        // If the post has no image data the list is null and the preview opens at position 0.
        val position = list?.indexOfFirst { it.isSelected } ?: 0
        val bundle = Bundle().apply {
            putString("key_preview_config", JSONObject().apply { put("showType", 4) }.toJson())
            putInt("position", position)
            putBoolean("isMyself", true)
            putBoolean("showTop", false)
            putBoolean("isLocalDel", true)
        }
        (zap.of("MediaAbilityService") as IMediaAbilityService?)?.goPreview(
            list,
            null,
            bundle,
            0,
            null,
            null
        )
    }

    fun onCommentItemClick(item: FeedStreamBean, isShowComment: Boolean = false) {
        goRecommendDetailsPage(item, isShowComment)
    }

    fun onLikeItemClick(binding: ItemProfileContentFlowBinding, item: FeedStreamBean, block: () -> Unit) {
        // The count shown is the expected result of the toggle, e.g. a liked post with 5 likes
        // shows 4 and an unliked one with 0 shows 1.
        val num = if (item.likeFlag) item.likesNum - 1 else item.likesNum + 1
        // A count of zero or less shows the like label instead of a number.
        binding.tvLikeCount.text = if (num > 0) num.formatAbbreviated(digits = 1)
        else getStrRes(R.string.content_view_contentstream_like_verb)

        // The animation for the new state is played and the other one is hidden, so only one is
        // visible.
        if (item.likeFlag) {
            binding.lottieLikeAnim.makeInVisible()
            binding.lottieUnlikeAnim
        } else {
            binding.lottieUnlikeAnim.makeInVisible()
            binding.lottieLikeAnim
        }.apply {
            makeVisible()
            // Old listeners are cleared first so repeated taps on the same view cannot stack
            // several like requests on one animation end.
            removeAllAnimatorListeners()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    operationLike(item, block)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            playAnimation()
        }
    }

    /**
     * Status 1 likes and 0 unlikes, based on the flag's current value; block runs on both success
     * and failure, and failure also shows the returned message.
     */
    fun operationLike(likeBean: FeedStreamBean, block: () -> Unit) {
        commentLikeViewModel.operateLike(
            contentId = likeBean.cardId,
            contentUserId = likeBean.userId,
            contentBizType = 106,
            status = if (likeBean.likeFlag) 0 else 1,
            likeTotalCount = likeBean.likesNum,
            scene = "3",
            onSuccess = {
                block()
            },
            onFail = { _, msg ->
                block()
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            })
    }
}
