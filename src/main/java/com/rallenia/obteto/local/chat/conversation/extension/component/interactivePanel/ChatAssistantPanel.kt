/*
 * Builds the chat-assistant board and keeps it in step with two shared view models: it inflates
 * the layout, then listens to ChatAssistantViewModel's reply list, numeric UI-event codes and
 * remaining-count values, and to RongExtensionViewModel's input mode. Reply lists become tappable
 * rows that send the text as a message and collapse the board. The views llEmpty, llReply and
 * clLoading form one group whose visibility is switched together by showView. The owner reads view
 * to place the board and calls onDestroy when done.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.md.im.MDLog
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.chat.RongExtensionUIMode
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.conversation.extension.InputMode
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionViewModel
import com.rallenia.obteto.local.chat.conversation.extension.theme.RongExtensionUIChangeListener
import com.rallenia.obteto.local.chat.databinding.RcChatAssistantBoardBinding
import com.rallenia.obteto.local.chat.imhepler.ChatAssistant
import com.rallenia.obteto.local.chat.message.provider.ChatAssiRecommendItemProvider
import com.rallenia.obteto.local.chat.message.viewmodel.ChatAssistantViewModel
import com.rallenia.obteto.local.chat.ui.fragment.ChatAssistantSettingFragment
import com.rallenia.obteto.local.chat.widget.CustomLoadingView
import com.rallenia.obteto.track.LocalTrack

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatAssistantPanel(
    private val mContext: Context?,
    private val storeOwner: ViewModelStoreOwner,
    private val mLifecycleOwner: LifecycleOwner,
    var root: ViewGroup,
    private val conversationType: Conversation.ConversationType,
    private val targetId: String,
): RongExtensionUIChangeListener {
    // ----Params----------------------------------------------------------------------------------
    lateinit var binding: RcChatAssistantBoardBinding
    /**
     * Both view models come from the same storeOwner, so any other code that uses this owner gets
     * these same instances.
     */
    var mExtensionViewModel = ViewModelProvider(storeOwner)[RongExtensionViewModel::class.java]
    private var chatAssistantViewModel = ViewModelProvider(storeOwner)[ChatAssistantViewModel::class.java]
    /**
     * Makes sure the view-card event is tracked at most once for each entry into
     * ChatAssistantMode; it is reset when the mode changes away.
     */
    var hasRecordViewCard = false
    var remainCount = 0
    /**
     * Filled by initView in the order llEmpty, llReply, clLoading, and that order decides which
     * view findFirstVisibleView returns.
     */
    val views: MutableList<View> = ArrayList()

    // --------------------------------------------------------------------------------------------
    override fun onUIChanged(ui: RongExtensionUIMode) {
        MDLog.d(TAG, "onUIChanged: $ui")
    }

    /**
     * initView must run first, because initData reads the lateinit binding.
     */
    init {
        initView()
        initData()
    }

    // 空视图展示逻辑
    private fun displayEmptyView(text: String, @DrawableRes res: Int) {
        // Loading is hidden first, so the visible view found below can only be llEmpty or llReply.
        val layoutLoading = binding.clLoading
        layoutLoading.makeGone()
        with(binding) {
            ivEmpty.setBackgroundResource(res)
            tvEmpty.text = text
        }
        // If no view in the group is visible, the empty view is passed to displayView on its own.
        val firstVisibleView = findFirstVisibleView()
        if (firstVisibleView != null) {
            CustomLoadingView.displayView(firstVisibleView, binding.llEmpty)
        } else {
            CustomLoadingView.displayView(binding.llEmpty)
        }
    }

    // 查找逻辑
    private fun findFirstVisibleView(): View? {
        for (view in views) {
            if (view.visibility == View.VISIBLE) {
                return view
            }
        }
        return null
    }

    private fun initData() {
        // collectLatest cancels unfinished work on an older list when a newer one arrives, so only
        // the newest list is rendered.
        val flowReply = chatAssistantViewModel.chatAssistantReplyDataFlow.asSharedFlow()
        mLifecycleOwner.lifecycleScope.launch {
            flowReply.collectLatest {
                with(binding.llReply) {
                    // Old rows are removed, so each list replaces the previous one; an empty list
                    // leaves no rows.
                    removeAllViews()
                    it.forEach { recommendation ->
                        val view = ChatAssiRecommendItemProvider.buildReplyItem(mContext, recommendation.content)
                        view.setPadding(16.getDpToPx(), 10.getDpToPx(), 16.getDpToPx(), 10.getDpToPx())

                        // A tap sends the recommendation text to targetId, collapses the extension
                        // board and records a click with the text and friend id.
                        view.setOnSafeClickListener {
                            ChatAssistant.sendTextMessage(targetId, conversationType, recommendation.content, null)
                            mExtensionViewModel.collapseExtensionBoard()

                            LocalTrack.clickCard(
                                LocalTrack.Builder()
                                    .setPage("PagePrivateLetterChat")
                                    .setCard("im_inspiration")
                                    .addParams("text_detail", recommendation.content)
                                    .addParams("friend_id", targetId)
                                    .build())
                        }
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the width
                        // with an 8dp gap above it.
                        addView(view, LinearLayout.LayoutParams(-1, -2).apply {
                            topMargin = 8.getDpToPx()
                        })
                    }
                }
            }
        }

        mExtensionViewModel.inputModeLiveData.observe(mLifecycleOwner) {
            // On entering the mode a reply is requested with 0, while the refresh button uses 1.
            // The view card is tracked only when leftCount is not negative.
            if (it == InputMode.ChatAssistantMode) {
                chatAssistantViewModel.requestAssistantReply(0)
                if (chatAssistantViewModel.leftCount >= 0) {
                    recordViewCard()
                }
            } else {
                // Clearing the flag lets the next entry into the mode be tracked again.
                hasRecordViewCard = false
                binding.clLoading.stopLoading(false)
            }
        }

        val flowEvent = chatAssistantViewModel.uiEvent.asSharedFlow()
        mLifecycleOwner.lifecycleScope.launch {
            flowEvent.collectLatest {
                MDLog.d(TAG, "uiEvent: $it")
                // The counter is shown for every event and then hidden again for codes 1 and 3. A
                // code outside 0–4 changes nothing else.
                binding.tvLeftTime.makeVisible()
                when(it) {
                    // loading
                    0 -> {
                        // showView checks only whether a view is in the list, so this leaves
                        // llReply and clLoading visible and llEmpty gone. startLoading is told
                        // whether earlier reply rows are still present.
                        showView(listOf(binding.llReply, binding.clLoading))
                        binding.clLoading.startLoading(binding.llReply.childCount > 0)
                    }
                    // no uses left
                    1 -> {
                        binding.tvLeftTime.makeGone()
                        displayEmptyView(getStrRes("message_privatechat_chat_inspiration_frequencylimitzero"), R.drawable.image_common_empty_style_2)
                    }
                    // content ready
                    2 -> {
                        showView(listOf(binding.clLoading, binding.llReply))
                        binding.clLoading.stopLoading(true)
                    }
                    // authorization closed
                    3 -> {
                        binding.tvLeftTime.makeGone()
                        displayEmptyView(getStrRes("message_privatechat_chat_inspiration_authorizationclose"), R.drawable.chat_assistant_permission_close)
                    }
                    // error
                    4 -> {
                        // Unlike codes 1 and 3, an error keeps the remaining-count text visible.
                        displayEmptyView(getStrRes("global_toast_server_popup_error"), R.drawable.image_common_load_error)
                    }
                }
            }
        }

        val flowLeftTime = chatAssistantViewModel.leftTime.asSharedFlow()
        mLifecycleOwner.lifecycleScope.launch {
            flowLeftTime.collectLatest {
                // Each new count calls recordViewCard, but the flag means only the first call
                // after entering the mode is tracked.
                recordViewCard()
                binding.tvLeftTime.text = String.format(getStrRes("message_privatechat_chat_inspiration_frequencylimit"), it)
            }
        }
        // Called only after all collectors and the input-mode observer have been registered.
        chatAssistantViewModel.init(targetId, conversationType)
    }

    private fun initView() {
        // attachToRoot is false, so root only supplies layout parameters; the caller must add view
        // to a parent itself.
        binding = RcChatAssistantBoardBinding.inflate(LayoutInflater.from(mContext), root, false)
        with(binding) {
            tvAssisTitle.text = getStrRes("message_privatechat_chat_inspiration_title")
            ivRefresh.setOnClickListener {
                chatAssistantViewModel.requestAssistantReply(1)
            }
            ivSetting.setOnClickListener {
                ChatAssistantSettingFragment.showPop(null)
            }
            clLoading.setContentView(llReply)
        }
        // The list order sets which view findFirstVisibleView returns when more than one is
        // visible.
        views.add(binding.llEmpty)
        views.add(binding.llReply)
        views.add(binding.clLoading)
    }

    private fun recordViewCard() {
        if (hasRecordViewCard) return
        hasRecordViewCard = true
        LocalTrack.viewCard(
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChat")
                .setCard("im_inspiration")
                .addParams("remain_num", chatAssistantViewModel.leftCount)
                .addParams("friend_id", targetId)
                .build()
        )
    }

    /**
     * Every view in the group that is not listed is made gone, so a call with an empty list hides
     * all three.
     */
    private fun showView(showViews: List<View>) {
        views.forEach {
            if (it in showViews) {
                it.makeVisible()
            } else {
                it.makeGone()
            }
        }
    }

    /**
     * Valid only after initView has run, which the init block ensures.
     */
    val view: View
        get() = binding.root

    /**
     * Stops any running loading and forwards the teardown to the assistant view model. The
     * collectors end with mLifecycleOwner's lifecycle scope, not with this call.
     */
    fun onDestroy() {
        binding.clLoading.stopLoading(false)
        chatAssistantViewModel.onDestroy()
    }

    companion object {
        private const val TAG = "ChatAssistant.Board"
        const val boardHeight = 250F
    }
}
