/*
 * Runs a paged question-and-answer flow. It asks the view model to start a session, then reacts to
 * each emitted response by showing a finished view, a waiting screen or a pager of questions. Each
 * option pick writes a one-based choice into the view model's pending submission, then either
 * slides the pager forward or submits and shows an animated progress screen. The title counter,
 * the pager position and the answer list are all tied to the pager's current index. Incoming
 * result-link messages and the back button can both close the screen, and each listener is removed
 * in the teardown callback that matches where it was added.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obteto.qupid.question.proto.api.ApiQupidQuestionStart
import com.obteto.qupid.question.proto.common.QupidQuestionAnswerInfoOuterClass
import com.gyf.immersionbar.OnKeyboardListener
import com.md.imlib.IMClient
import com.md.imlib.model.Message
import com.rallenia.obteto.R
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.event.MessageEventListener
import com.rallenia.obteto.common.chat.MessageInterceptor
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.bean.SafeHelpLink
import com.rallenia.obteto.local.chat.bean.UserStatusUpdate
import com.rallenia.obteto.local.chat.databinding.FragmentSoulmateQaBinding
import com.rallenia.obteto.local.chat.entity.QuestionMatchResultTipLinkMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.event.LoadingMessageEvent
import com.rallenia.obteto.local.chat.ui.fragment.BaseSimpleMessageFragment
import com.rallenia.obteto.local.chat.ui.soulmate.adapter.QuestionPagerAdapter
import com.rallenia.obteto.local.chat.ui.soulmate.viewmodel.SoulmateQaViewModel
import com.rallenia.obteto.local.u3d.SceneConfig
import com.rallenia.obteto.local.widget.recyclerview.SmartRefreshLayout
import com.rallenia.obteto.track.LocalTrack
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.AppStateObservable
import zap.ZapTicket

/**
 * Serves as a message fragment, a keyboard listener and a send interceptor at once. The keyboard
 * hook here has an empty body.
 */
class SoulmateQAFragment : BaseSimpleMessageFragment(), OnKeyboardListener, MessageInterceptor {

    companion object {
        const val TAG = "SoulmateFragment"
    }

    /**
     * Inflated lazily, once per fragment instance, so every call to onCreateView returns the same
     * root view.
     */
    private val viewBind: FragmentSoulmateQaBinding by lazy {
        FragmentSoulmateQaBinding.inflate(layoutInflater)
    }

    var animator: ValueAnimator? = null

    /**
     * Recomputed on each read from the stored response. It stays 0 until a response with questions
     * has been saved.
     */
    private val totalQuestions get() = soulmateQaData?.questionsOrBuilderList?.size ?: 0
    private var soulmateQaData: ApiQupidQuestionStart.Response? = null
    /**
     * Assigned only in setupViewPager, so handleOptionSelected must not run before the pager has
     * been set up.
     */
    private lateinit var questionPagerAdapter: QuestionPagerAdapter

    private var soulmateQaViewModel: SoulmateQaViewModel? = null

    /**
     * Returns false for every outgoing message and does not inspect it.
     */
    override fun interceptOnSendMessage(message: MessageInterceptorObjWrapper?): Boolean {
        return false
    }

    private fun handleOptionSelected(selectedValue: Int) {
        // Works on a mutable copy because built protobuf messages are immutable. The whole list is
        // written back into questionSubmit below.
        val answerList = soulmateQaViewModel?.questionSubmit?.answersList?.toMutableList() ?: mutableListOf()
        // The answer slot is matched to the question by page index. If no answer exists at that
        // index, nothing is recorded, but the flow still advances.
        val originalAnswer = answerList.getOrNull(viewBind.viewPager.currentItem)

        if (originalAnswer != null) {
            // Stores the option as one-based: a pick of index 0 is saved as 1, and index 2 is
            // saved as 3.
            val updatedObj = originalAnswer.toBuilder().apply {
                setSelectedOption(selectedValue + 1)
            }.build()
            answerList[viewBind.viewPager.currentItem] = updatedObj

            // clearAnswers followed by addAllAnswers replaces the list as a whole, so the single
            // changed entry keeps its position.
            soulmateQaViewModel?.apply {
                questionSubmit = questionSubmit?.toBuilder()
                    ?.clearAnswers()
                    ?.addAllAnswers(answerList)
                    ?.build()
            }
        }
        val currentPosition = viewBind.viewPager.currentItem
        // With 5 questions the pages are 0 to 4: pages 0 to 3 advance, and page 4 submits.
        if (currentPosition < questionPagerAdapter.itemCount - 1) {
            smoothScrollToNextPage(viewBind.viewPager, viewBind.viewPager.currentItem)
        } else {
            submitAnswersAndShowProgress()
        }
    }

    private fun setupViewPager(questions: List<QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfoOrBuilder>) {
        // Each page calls back with the index of the option picked on it.
        questionPagerAdapter = QuestionPagerAdapter(this, questions) { selectedValue ->
            handleOptionSelected(selectedValue)
        }

        viewBind.apply {
            viewPager.adapter = questionPagerAdapter
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so the pending submission lives as long as
        // the fragment's view model store.
        soulmateQaViewModel = ViewModelProvider(this)[SoulmateQaViewModel::class.java]
        ChatServiceManager.getInstance().addMessageEventListener(messageEventListener)
        ChatServiceManager.getInstance().addOnReceiveMessageListener(onReceiveListener)
        // Before any data arrives, totalQuestions is 0, so the counter reads "1/0".
        updateTitle()
        // Paging is driven only by code. Swipes are disabled, so a question cannot be passed
        // without picking an option.
        viewBind.viewPager.isUserInputEnabled = false
        viewBind.apply {
            // Visible only after the progress delay. Clicking it opens the follow-up activity with
            // a fixed target and scene config, then finishes this screen.
            progressHint.setOnSafeClickListener {
                context?.let {
                    val intent = Intent(activity, SoulmateActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("targetId", "8krolRjjgqOHW5c")
                    intent.putExtras(bundle)
                    SceneConfig.fillSceneConfigByIntent(intent, SceneConfig.Config("SoulmateScene"))
                    startActivity(intent)
                    LocalTrack.clickWidget { JSONObject() }
                    activity?.finish()
                }
            }
            backButton.setOnSafeClickListener {
                showBackDialog()
            }
        }
        // Starts the session request. Results arrive through the flow collected below, not as a
        // return value.
        soulmateQaViewModel?.soulmateMatchingQaStart()
        soulmateQaViewModel?.soulmateQaDataFlow?.asSharedFlow()?.let {
            // Collection runs in the fragment's lifecycleScope, not the view's, so it continues
            // until the fragment itself is destroyed.
            lifecycleScope.launch {
                it.collect { response ->
                    viewBind.title.visibility = View.VISIBLE
                    // Status 4 shows the finished-theme view with the next theme's name and a back
                    // control that closes the screen. No questions are loaded in this case.
                    if (response?.answerStatus == 4) {
                        viewBind.qaTopIcon.visibility = View.GONE
                        viewBind.content.visibility = View.GONE
                        viewBind.progressLayout.visibility = View.GONE
                        viewBind.emptyContainer.visibility = View.VISIBLE
                        viewBind.emptyIcon.setAnimation(LottiePathUtil.getAnimationPath("soulmate/soulmate_ask_value_icon.json"))
                        viewBind.title.text = String.format(
                            getString(R.string.cupid_answer_match_question_page_topic),
                            response.themeInfo?.weekDayName ?: "",
                            response.themeInfo?.themeName ?: ""
                        )
                        viewBind.tvNextDay.text = String.format(
                            getString(R.string.cupid_answer_match_result_page_preview_content),
                            response.themeInfo.nextThemeName
                        )
                        viewBind.back.setOnSafeClickListener {
                            activity?.finish()
                        }
                    } else if (response?.answerStatus == 2) {
                        // Status 2 jumps straight to the progress screen. A duration of 0 makes
                        // the layout moves instant.
                        showProgress(0)
                    } else {
                        viewBind.qaTopIcon.setAnimation(LottiePathUtil.getAnimationPath("soulmate/soulmate_ask_icon.json"))
                        viewBind.qaTopIcon.visibility = View.VISIBLE
                        viewBind.content.visibility = View.VISIBLE
                        viewBind.progressLayout.visibility = View.GONE
                        viewBind.emptyContainer.visibility = View.GONE
                        viewBind.title.text = String.format(
                            getString(R.string.cupid_answer_match_question_page_topic),
                            response?.themeInfo?.weekDayName ?: "",
                            response?.themeInfo?.themeName ?: ""
                        )
                        // Stored before updateTitle is called so the counter picks up the new
                        // question count.
                        soulmateQaData = response
                        updateTitle()
                        // A new adapter is built on every emission that reaches this branch.
                        response?.questionsOrBuilderList?.let { questions ->
                            setupViewPager(questions)
                        }

                        LocalTrack.exposePage { JSONObject() }
                    }
                }
            }
        }
    }

    private fun showBackDialog() {
        // The dialog is shown on whichever activity AppStateObservable reports as top, cast to
        // FragmentActivity. The positive button closes this fragment's activity, and the negative
        // listener does nothing.
        SystemDialog.create((AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager)
            .setTitle(com.rallenia.obteto.extend.getString(R.string.cupid_answer_page_exit_card_title))
            .showCancelView(false)
            .setPositive(com.rallenia.obteto.extend.getString(R.string.cupid_answer_page_exit_card_button_exit))
            .setNegative(com.rallenia.obteto.extend.getString(R.string.global_popupbutton_general_center_think))
            .setRequestCode(1).setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    activity?.finish()
                }
            })
            .setListener(
                BackDialogListener()
            ).show(AppStateObservable.getTopActivity())
    }

    override fun onBackPressed(): Boolean {
        // Reads the view model's stored response, not the local soulmateQaData. In status 4, back
        // closes the screen and returns true; otherwise the exit dialog is shown and false is
        // returned.
        if (soulmateQaViewModel?.soulmateQaData?.answerStatus == 4) {
            activity?.finish()
            return true
        }
        showBackDialog()
        return false
    }

    private class BackDialogListener : OnDialogNegativeListener {
        override fun onNegativeButtonClicked(requestCode: Int) {
        }
    }

    /**
     * Each read returns a fresh RecyclerView that is not attached to this layout.
     */
    override val mListView: RecyclerView
        get() = RecyclerView(requireContext())

    override fun refreshList(data: List<UiMessage>) {
        super.refreshList(data)
    }

    private val messageEventListener = object : MessageEventListener {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addOrRemoveLoadingMessage(event: LoadingMessageEvent?) {
    }

    /**
     * Any non-null status update hides the keyboard; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userStatusUpdate(event: UserStatusUpdate?) {
        if (event != null) {
            hideKeyboard(this)
        }
    }

    /**
     * Gives the base class no refresh container.
     */
    override val refreshLayout: SmartRefreshLayout?
        get() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The check is needed because onCreateView can run again for the same fragment instance.
        // The matching unregister call is in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Sizes the top spacer to the status bar height so that content starts below the status
        // bar.
        val statusBarHeight = ScreenUtils.getStatusBarHeight(MainApp.getInstance())
        viewBind.top.layoutParams.height = statusBarHeight
        viewBind.top.requestLayout()
        return viewBind.root
    }

    override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
    }

    /**
     * Removes the two listeners that onViewCreated added.
     */
    override fun onDestroy() {
        super.onDestroy()
        ChatServiceManager.getInstance().removeMessageEventListener(messageEventListener)
        ChatServiceManager.getInstance().removeOnReceiveMessageListener(onReceiveListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Defaults to the pager's current page. For example, page index 2 out of 5 questions shows
     * "3/5".
     */
    private fun updateTitle(currentIndex: Int = viewBind.viewPager.currentItem) {
        viewBind.qaTopic.text = "${currentIndex + 1}/$totalQuestions"
    }

    /**
     * Only the first link of a result-tip message is acted on. Every message, matching or not,
     * gets false returned.
     */
    private val onReceiveListener = object : IMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(message: Message?, index: Int, isHistory: Boolean, isOffline: Boolean): Boolean {
            val data = message?.content
            if (data is QuestionMatchResultTipLinkMessage) {
                val links = data.links
                val link = links.firstOrNull()
                if (link != null) {
                    dispatchAction(link)
                }
            }
            return false
        }
    }

    /**
     * Uses LinearSmoothScroller's default behaviour unchanged.
     */
    private class NextPageSmoothScroller(context: Context) : LinearSmoothScroller(context)

    private fun smoothScrollToNextPage(viewPager: ViewPager2, currentIndex: Int) {
        /**
         * Ignores a call whose index no longer matches the pager's current position.
         */
        if (viewPager.currentItem != currentIndex) return

        /**
         * Reaches into ViewPager2's first child, its RecyclerView, to run a custom smooth scroll
         * instead of calling setCurrentItem. If the child, layout manager or orientation does not
         * match, the method returns without scrolling.
         */
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        if (layoutManager.orientation != ViewPager2.ORIENTATION_HORIZONTAL) return

        // 计算目标页
        val nextPage = currentIndex + 1
        /**
         * The last page has no next page, so no scroll is started.
         */
        if (nextPage >= recyclerView.adapter?.itemCount ?: 0) return

        val smoothScroller = NextPageSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = nextPage
        /**
         * The counter changes before the scroll begins, so it shows the target page immediately.
         */
        updateTitle(nextPage)
        layoutManager.startSmoothScroll(smoothScroller)
    }

    private fun submitAnswersAndShowProgress() {
        // Sends the submission as it stands. Any answer never picked keeps whatever value it was
        // created with.
        soulmateQaViewModel?.soulmateMatchingQaSubmit(soulmateQaViewModel?.questionSubmit)
        showProgress()
        LocalTrack.exposePage { JSONObject() }
    }

    /**
     * The duration parameter controls only the downward moves; both fades use a fixed 300 ms.
     */
    private fun showProgress(duration: Long = 300) {
        viewBind.title.visibility = View.GONE
        viewBind.backButton.visibility = View.GONE

        // Fades the question content out and only then hides it, so it stays visible while fading.
        viewBind.content.animate().alpha(0f).setDuration(300).withEndAction {
            viewBind.content.visibility = View.GONE
        }.start()

        viewBind.progressLayout.alpha = 0f
        viewBind.progressLayout.visibility = View.VISIBLE
        viewBind.progressLayout.animate().alpha(1f).setDuration(300).start()
        (activity as? SoulmateQAActivity)?.showBg()
        viewBind.qaTopIcon.visibility = View.VISIBLE
        viewBind.qaTopIcon.setAnimation(LottiePathUtil.getAnimationPath("soulmate/soulmate_ask_loading_icon.json"))
        viewBind.qaTopIcon.playAnimation()
        viewBind.qaTopIcon.loop(true)

        moveProgressLayoutDown(duration)

        // Progress is driven by time alone, not by any response: the bar climbs from 0 to 85 over
        // 10 seconds and stops there.
        val progressAnimator = ValueAnimator.ofInt(0, 85)
        progressAnimator.duration = 10000
        progressAnimator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Int
            viewBind.progressBar.progress = progress
        }
        progressAnimator.start()

        // The hint, whose click opens the follow-up screen, appears at the same 10-second mark at
        // which the bar reaches 85.
        viewBind.progressHint.postDelayed({
            viewBind.progressHint.visibility = View.VISIBLE
        }, 10000)
    }

    /**
     * Sets absolute translationY targets, so repeated calls leave both views in the same place. At
     * density 3, for example, the layout ends 450 px down and the icon ends 396 px down.
     */
    fun moveProgressLayoutDown(duration: Long = 300) {
        val targetYInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            150f,
            viewBind.progressLayout.resources.displayMetrics
        )

        ObjectAnimator.ofFloat(viewBind.progressLayout, "translationY", targetYInPx).apply {
            this.duration = duration
            start()
        }
        val targetYInQaPxDown = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            132f,
            viewBind.progressLayout.resources.displayMetrics
        )
        ObjectAnimator.ofFloat(viewBind.qaTopIcon, "translationY", targetYInQaPxDown).apply {
            this.duration = duration
            start()
        }
    }

    /**
     * Turns a link's JSON into a page route. "path" is preferred and "routePath" is the fallback.
     * "params" is created if missing and extended with this page's source name and the link title.
     */
    fun dispatchAction(safeHelpLink: SafeHelpLink) {
        val action = safeHelpLink.link
        try {
            val routeObject = JSONObject()
            // Invalid JSON throws here, before finish is called, so the screen stays open and the
            // error is only printed.
            val jsonObject = JSONObject(action)
            var routePath = jsonObject.optString("path", "")
            if (TextUtils.isEmpty(routePath)) {
                routePath = jsonObject.optString("routePath", "")
            }
            val params = jsonObject.optJSONObject("params") ?: JSONObject()
            params.put("previousPage", "SafeHelpMessage")
            params.put("centerTitle", safeHelpLink.linkTitle)
            routeObject.put("routePath", routePath)
            routeObject.put("params", params)
            // The activity is finished before the route is shipped.
            activity?.finish()
            ZapTicket("PageRouterService")
                .withAction("openPage")
                .withServiceParams(routeObject)
                .ship()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
