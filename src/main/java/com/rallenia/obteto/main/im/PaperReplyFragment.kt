/*
 * Turns the photo reply screen into a reply screen for a paper note in a private chat.
 * onViewCreated parses the "extra_params" argument into paramsJson and registers with EventBus.
 * onReplyClicked combines that object with the thumbnail the pager currently shows and asks
 * "PageRouterService" to open "throw_paper_ball" in reply mode. When the event
 * "kThrowReplyPaperSuccessNotificationClosePreview" arrives, the screen closes itself through the
 * back dispatcher. Close and reply taps each log a "clickWidget" event, told apart only by
 * action_id.
 */
package com.rallenia.obteto.main.im

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.main.R
import com.rallenia.obteto.statistic.StatisticUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.core.zap.ZapTicket

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class PaperReplyFragment : PhotoReplyFragment() {

    /**
     * Is null when "extra_params" is not valid JSON. Every paramsJson?.opt call below then yields
     * null, and JSONObject.put with a null value leaves that key out of the route params.
     */
    private var paramsJson: JSONObject? = null

    override fun closeTrace() {
        super.closeTrace()
        val params = JSONObject()
        params.put("page", "PagePrivateLetterChat")
        params.put("card", "small_note")
        // An action_id of "0" marks the close tap, and onReplyClicked sends the same event with
        // "1".
        params.put("action_id", "0")
        StatisticUtils.onEventStatistic("clickWidget", params)
    }

    override fun onReplyClicked() {
        val params1 = JSONObject()
        params1.put("page", "PagePrivateLetterChat")
        params1.put("card", "small_note")
        params1.put("action_id", "1")
        StatisticUtils.onEventStatistic("clickWidget", params1)
        ZapTicket("PageRouterService")
            .withAction("openPage")
            .withServiceParams(JSONObject().apply {
                put("routePath", "throw_paper_ball")
                put("params", JSONObject().apply {
                    put("type", "reply")
                    put("previousPage", paramsJson?.optString("previousPage"))
                    put("paper_id", paramsJson?.optString("content_id"))
                    // This is the image of the page the preview pager is on. getOrNull gives null
                    // instead of throwing when the index is past the end of the list.
                    put("thumb_image", adapter.currentDataList.getOrNull(parentBinding.vpThumbnailPreview.currentItem)?.originImage)
                    put("user_id", paramsJson?.optString("content_userid"))
                    put("username", paramsJson?.optString("content_nickname"))
                    put("date", paramsJson?.optLong("create_time"))
                    put("friend_id", paramsJson?.optString("friend_id"))
                    put("from", "im_conversation")
                    put("source_lon", "")
                    put("source_lat", "")
                    put("target_lon", "")
                    put("target_lat", "")
                })
            })
            .ship()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendSuccess(event: XBaseEvent) {
        // Other XBaseEvent names reach this subscriber too and are ignored.
        if (event.name == "kThrowReplyPaperSuccessNotificationClosePreview") {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here is paired with unregister in onDestroyView, so events are handled only
        // while the view exists.
        EventBus.getDefault().register(this)
        val constraintLayout = view as ConstraintLayout
        val extraParams = arguments?.getString("extra_params")
        try {
            // A missing argument parses as "{}", so optString and optLong later return "" and 0
            // rather than null.
            paramsJson = JSONObject(extraParams ?: "{}")
        } catch (e: Exception) {
            paramsJson = null
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun showReply() {
        val lottie = LottieAnimationView(context)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.bottomMargin = getDp(10)
        params.gravity = Gravity.CENTER
        // Index 1 places the icon after the first existing child, so flOperation must already hold
        // at least one child or addView throws.
        parentBinding.flOperation.addView(lottie, 1, params)
        lottie.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.icon_im_paper_cover))
        val text = getString(R.string.message_chat_paper_button_replypaper)
        setReplyTips(text)
    }

    override fun openStraightCameraParams(bundle: Bundle) {
        // nothing
    }
}
