/*
 * A photo-reply preview variant whose share button is a Lottie view showing a static cover
 * drawable. Tapping close sends a "clickWidget" statistic with action_id 0, and tapping share
 * sends one with action_id 1. Share then opens the "throw_paper_ball" route, filled from the
 * "extra_params" argument parsed in onViewCreated. While the view exists, the fragment listens on
 * EventBus for the reply-success key and then goes back.
 */
package com.ralvifen.main.im

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.ralvifen.common.utils.getDp
import com.ralvifen.main.R
import com.ralvifen.statistic.StatisticUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import unnamed.ChatServiceCall
import unnamed.DrawableUtil
import unnamed.EventMessage

class PaperReplyFragment : PhotoReplyFragment() {
    /**
     * This is null when the argument JSON fails to parse. A missing argument gives an empty object
     * instead.
     */
    private var extraParams: JSONObject? = null

    override fun setupCloseButton() {
        super.setupCloseButton()
        JSONObject().apply {
            put("page", "PagePrivateLetterChat")
            put("card", "small_note")
            put("action_id", "0")
        }.apply {
            StatisticUtils.onEventStatistic("clickWidget", this)
        }
    }

    override fun setupShareButton() {
        val lottie = LottieAnimationView(context)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = 10.getDp()
            gravity = Gravity.CENTER
        }
        // Index 1 puts the animation after the container's first child, so the container must
        // already hold at least one child.
        binding.shareButtonContainer.addView(lottie, 1, lp)
        lottie.setImageDrawable(
            DrawableUtil.getDrawable(
                requireContext(), R.drawable.icon_im_paper_cover
            )
        )
        setTextOnMainThread(getString(R.string.message_chat_paper_button_replypaper))
    }

    /**
     * Nothing is added to the share bundle.
     */
    override fun prepareShareBundle(bundle: Bundle) {

    }

    override fun shareMedia() {
        JSONObject().apply {
            put("page", "PagePrivateLetterChat")
            put("card", "small_note")
            put("action_id", "1")
        }.apply {
            StatisticUtils.onEventStatistic("clickWidget", this)
        }
        ChatServiceCall("PageRouterService").apply {
            method = "openPage"
            params = JSONObject().apply {
                put("routePath", "throw_paper_ball")
                put(
                    "params",
                    JSONObject().apply {
                        put("type", "reply")
                        // Safe calls pass null when extraParams is null. org.json then removes the
                        // key, so those fields are missing rather than null.
                        put("previousPage", extraParams?.optString("previousPage"))
                        put("paper_id", extraParams?.optString("content_id"))
                        // The thumbnail is the photo on the pager's current page, and getOrNull
                        // yields null if that index is outside the list.
                        put("thumb_image", adapter.currentDataList
                            .getOrNull(binding.viewPager.currentItem)?.originImage)
                        put("user_id", extraParams?.optString("content_userid"))
                        put("username", extraParams?.optString("content_nickname"))
                        put("date", extraParams?.optLong("create_time"))
                        put("friend_id", extraParams?.optString("friend_id"))
                        put("from", "im_conversation")
                        // The coordinate fields are always sent as empty strings.
                        put("source_lon", "")
                        put("source_lat", "")
                        put("target_lon", "")
                        put("target_lat", "")
                    }
                )
            }
        }.send()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendSuccess(eventMessage: EventMessage) {
        // Any other event key is ignored.
        if (eventMessage.key == "kThrowReplyPaperSuccessNotificationClosePreview") {
            activity?.apply {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This registration is paired with the unregister in onDestroyView, so events reach the
        // fragment only while its view exists.
        EventBus.getDefault().register(this)
        // This cast requires the root to be a ConstraintLayout. Any other type throws
        // ClassCastException.
        view as ConstraintLayout
        val params = arguments?.getString("extra_params")
        extraParams =
            try { JSONObject(params ?: "{}") } catch (e: Exception) { null }
    }

    override fun onDestroyView() {
        // The unregister runs before super, so no event can arrive during teardown.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
