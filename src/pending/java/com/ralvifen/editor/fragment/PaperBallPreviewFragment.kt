/*
 * Shows a swipeable preview of the paper-ball records passed in the arguments, with close, reply
 * and report actions. onViewCreated reads "style" to pick the backdrop and button colours, loads
 * the "record" list into a PaperBallPagerAdapter and wires the buttons. Reply and report both act
 * on the paper at the ViewPager's current item. Both open pages by sending a ChatServiceCall to
 * PageRouterService with a routePath and params. An EventBus subscription for a reply-success key
 * leaves the preview by the same back-dispatcher call as the close button.
 */
package com.ralvifen.editor.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.bean.Paper
import com.ralvifen.common.ui.bean.SystemDialogBean
import com.ralvifen.common.ui.widget.dialog.system.SystemListDialog
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.editor.R
import com.ralvifen.statistic.StatisticUtils
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.databinding.FragmentPaperBallPreviewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.ChatServiceCall
import unnamed.ColorUtils
import unnamed.EventMessage
import unnamed.PaperBallPageTransformer
import unnamed.PaperBallPagerAdapter
import unnamed.PaperBallPreviewViewModel
import unnamed.ToastUtils
import unnamed.registerByLifeCycle
import utils.UserInfoServiceManager

class PaperBallPreviewFragment: BaseFragment() {

    /**
     * Inflated lazily on first access, so onCreateView and later view code share one binding
     * instance.
     */
    private val bindingDelegate = lazy { FragmentPaperBallPreviewBinding.inflate(layoutInflater) }
    private val binding by bindingDelegate

    /**
     * Stays null when the arguments carry no "record" list; reply and report then find no paper
     * through the safe calls.
     */
    private var adapter:PaperBallPagerAdapter? = null

    private val viewModelDelegate = viewModels<PaperBallPreviewViewModel>()
    private val viewModel by viewModelDelegate

    /**
     * Yields null when the fragment has no context at the time of first access.
     */
    private val loadingDialogDelegate = lazy { context?.let { LoadingDialog(it) }}
    private val loadingDialog by loadingDialogDelegate

    companion object {

    }

    /**
     * Does nothing for a null paper, which happens when the adapter is missing or the current
     * index is out of range. The reported content is nested as a JSON object inside params, and
     * params inside the route request.
     */
    private fun openReportPage(paper: Paper?) {
        if (paper != null) {
            val extra = JSONObject()
                .put("paper_toss_id", paper.content_id)
                .put("paper_toss_content", paper.image_url)
                .put("paper_toss_userid", paper.spitball_userid)
                .put("paper_toss_type", 2)
                .put("associatedContentId", paper.content_id)
            val params = JSONObject()
                .put("reportedType", 15)
                .put("reportedUserId", paper.spitball_userid)
                .put("reportedContent", extra)
            // The router request pairs a routePath with its params, the same shape used for the
            // reply page further down.
            val json = JSONObject()
                .put("routePath", "report")
                .put("params", params)
            val request = ChatServiceCall("PageRouterService")
            request.setAction("openPage")
            request.setParams(json)
            request.send()
        }
    }

    // 展开举报/取消 panel
    private fun showReportPopupWindow(anchor: View, paper: Paper?) {
        // Items are ordered report, then cancel; the click handler relies on this order.
        val builder = SystemListDialog.Companion.Builder().apply {
            setContent(listOf(
                SystemDialogBean(
                    getString(R.string.map_ar_arothercloseshot_popup_report),
                    R.string.map_ar_arothercloseshot_popup_report,
                    1
                ),
                SystemDialogBean(
                    getString(R.string.map_ar_arothercloseshot_popup_reportcancel),
                    R.string.map_ar_arothercloseshot_popup_reportcancel
                )
            ))
            // The last index always dismisses, so with these two items index 1 is cancel and index
            // 0 opens the report page.
            setItemClick { dialog, index, view ->
                if (index == content.size - 1) {
                    dialog.dismiss()
                } else when (index) {
                    0 -> openReportPage(paper)
                }
            }
        }
        // Shown on childFragmentManager, so the dialog is tied to this fragment's lifecycle.
        builder.build().show(childFragmentManager, "")
    }

	/**
	 * Returns the lazily inflated root, so the inflater and container arguments are not used.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return binding.root
	}

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

	// 回复成功后关闭预览
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onSendSuccess(event: EventMessage) {
		// Only this exact key closes the preview; every other EventMessage is ignored.
		if (event.key == "kThrowReplyPaperSuccessNotificationClosePreview") {
			activity?.onBackPressedDispatcher?.d()
		}
	}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration is done here, after the view exists, through registerByLifeCycle with this
        // fragment's lifecycle.
        EventBus.getDefault().registerByLifeCycle(lifecycle, this)

        // Any value other than "dark", including a missing argument, gets the light styling. Both
        // branches skip styling when there is no context.
        when (arguments?.getString("style")) {
            "dark" -> {
                context?.let { context ->
                    binding.root.background = ColorDrawable(Color.parseColor("#990B0B0B"))
                    binding.btnApply.backgroundTintList = ColorUtils.getColorStateList(context, R.color.c_ffffff)
					binding.btnApply.setTextColor(ColorUtils.getColorStateList(context, R.color.text_paper_rview_dark))
                }
            }
            else -> {
                context?.let { context ->
                    binding.root.background = ColorDrawable(Color.parseColor("#33ffffff"))
                    binding.btnApply.backgroundTintList = ColorUtils.getColorStateList(context, R.color.black)
					binding.btnApply.setTextColor(ColorUtils.getColorStateList(context, R.color.text_paper_rview_light))
                }
            }
        }

        // The "viewDialog" event fires once per view creation and carries the caller's
        // previous_page argument, which may be null.
        val trackParams = JSONObject()
            .put("card", "click_toss_card")
            .put("previous_page", arguments?.getString("previous_page"))
        StatisticUtils.onEventStatistic("viewDialog", trackParams)

        binding.root.setOnSafeClickListener { }
        // Sends the remote and local close events before leaving; any exception inside the block
        // is caught.
        binding.btnClose.setOnSafeClickListener {
            try {
                val trackParamsClickClose = JSONObject()
                    .put("card", "click_toss_card")
                    .put("action_id", "close")
                    .put("previous_page", arguments?.getString("previous_page"))
                StatisticUtils.onEventStatistic("clickDialog", trackParamsClickClose)

                // 本地埋点上报
                LocalTrack.clickDialogAsync {
                    LocalTrack.PageParams().apply {
                        withPage("PageAR")
                        withCard("small_note")
                        withActionId("0")
                    }.toJson()
                }
                // Same exit call as onSendSuccess.
                activity?.onBackPressedDispatcher?.d()
            } catch (e: Exception) {

            }
        }
        // Analytics are sent before the account check, so they are recorded even when a toast
        // blocks the reply.
        binding.btnApply.setOnSafeClickListener {

            // 跳转回复页面之前的上报
            val trackParamsClickBtnReply = JSONObject()
                .put("card", "click_toss_card")
                .put("action_id", "reply")
                .put("previous_page", arguments?.getString("previous_page"))
            StatisticUtils.onEventStatistic("clickDialog", trackParamsClickBtnReply)

            // 本地埋点上报
            LocalTrack.clickDialogAsync {
                LocalTrack.PageParams().apply {
                    withPage("PageAR")
                    withCard("small_note")
                    withActionId("1")
                }.toJson()
            }

            // Statuses 200 and 400 share one toast and 300 shows another. Only other statuses
            // reach the reply route, which still needs a paper at the current index.
            when (UserInfoServiceManager.getAccountStatus()) {
                200, 400 -> ToastUtils.showToast(R.string.secruity_default_toast_muted)
                300 -> ToastUtils.showToast(R.string.secruity_default_toast_freezed)
                else -> {
                    // 跳换纸团类型的回复
                    adapter?.papers?.getOrNull(binding.viewPager.currentItem)?.let { paper ->
                        val params = JSONObject()
                            .put("previousPage", "PaperBallPreviewFragment")
                            .put("type", "reply")
                            .put("thumb_image", paper.image_url)
                            .put("bon_id", paper.bon_id)
                            .put("paper_id", paper.content_id)
                            .put("from", paper.from)
                            .put("username", paper.username)
                            .put("date", paper.create_time.toLong())
                            .put("friend_id", paper.spitball_userid)
                            .put("source_lon", "")
                            .put("source_lat", "")
                            .put("target_lon", "")
                            .put("target_lat", "")
                        // Coordinates are sent as empty strings, and create_time is converted to
                        // Long for "date".
                        val json = JSONObject()
                            .put("routePath", "throw_paper_ball")
                            .put("params", params)
                        val request = ChatServiceCall("PageRouterService")
                        request.setAction("openPage")
                        request.setParams(json)
                        request.send()
                    }
                }
            }
        }
        // Passes the paper under the current page, or null, to the report dialog.
        binding.btnReportPaper.setOnSafeClickListener {
            showReportPopupWindow(it, adapter?.papers?.getOrNull(binding.viewPager.currentItem))
        }
        // With exactly one record the background image is hidden. With zero records the adapter is
        // still created with an empty list.
        arguments?.getParcelableArrayList<Paper>("record")?.let { list ->
            if (list.size == 1) {
                binding.ivImageBg.makeInVisible()
            }

            // The list is copied into a new mutable list, so the adapter keeps its own list and
            // later changes to it do not touch the Bundle's list.
            adapter = PaperBallPagerAdapter().apply {
                papers = list.toMutableList()
            }
            binding.viewPager.adapter = adapter

        }
        binding.viewPager.setPageTransformer(true, PaperBallPageTransformer())
        // Keeps three pages on each side of the current one alive, so the transformer can draw
        // neighbouring cards.
        binding.viewPager.offscreenPageLimit = 3
    }

    /**
     * Always returns true, so back presses are never blocked here.
     */
    override fun allowBackPressed(): Boolean {
        return true
    }
}
