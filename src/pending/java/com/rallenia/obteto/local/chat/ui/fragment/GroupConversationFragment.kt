/*
 * Shows one group chat: a RecyclerView of messages fed by MessageViewModel LiveData, a
 * RongExtension input panel, a SmartRefreshLayout for history and a long-press popup for copy,
 * delete, reply and speaker switching. onCreate reads the group id, name, status and flags from
 * the arguments, and onCreateView wires the list, refresh layout and extension. onViewCreated then
 * gets the view models, binds the conversation, subscribes to page, list and unread LiveData and
 * registers a receive-message listener. onDataRefreshed may arrive before or after the view
 * exists, so binding and the exposure event are gated by the onViewCreated and hasBindConversation
 * flags. The activity-scoped SpaceConversationViewModel switches between IM and Space theme modes,
 * and onDestroyView removes the forever observers and listeners added on the way in.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.zhouwei.library.CustomPopWindow
import com.md.imlib.IMClient.OnReceiveMessageWrapperListener
import com.md.imlib.model.Conversation.ConversationType
import com.md.imlib.model.Message
import com.md.imlib.model.UserInfo
import com.md.message.HistoryDividerMessage
import com.md.message.ImageMessage
import com.md.message.TextMessage
import com.md.message.VoiceMessage
import com.rallenia.obteto.common.WhatUpType
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.ThemeMode
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.utils.ClipboardHelper
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.SharedPreferencesUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.callback.RongExtensionLocalTrackCallBack
import com.rallenia.obteto.local.chat.config.ConversationClickListener
import com.rallenia.obteto.local.chat.config.RongConfigCenter
import com.rallenia.obteto.local.chat.conversation.extension.IOnBackPressed
import com.rallenia.obteto.local.chat.conversation.extension.InputMode
import com.rallenia.obteto.local.chat.conversation.extension.RongExtension
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionViewModel
import com.rallenia.obteto.local.chat.conversation.extension.WhatsUpState
import com.rallenia.obteto.local.chat.conversation.extension.component.reply.ReplyData
import com.rallenia.obteto.local.chat.dialog.InputAlertDialog
import com.rallenia.obteto.local.chat.entity.ConsentMessage
import com.rallenia.obteto.local.chat.entity.FlickerMessage
import com.rallenia.obteto.local.chat.entity.PokeMessage
import com.rallenia.obteto.local.chat.entity.QuickMessage
import com.rallenia.obteto.local.chat.entity.SafeHelpMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.entity.WhatsUpMessage
import com.rallenia.obteto.local.chat.event.Event
import com.rallenia.obteto.local.chat.event.uievent.PageEvent
import com.rallenia.obteto.local.chat.event.uievent.ScrollEvent
import com.rallenia.obteto.local.chat.event.uievent.ScrollMentionEvent
import com.rallenia.obteto.local.chat.event.uievent.ScrollToEndEvent
import com.rallenia.obteto.local.chat.event.uievent.SmoothScrollEvent
import com.rallenia.obteto.local.chat.event.uievent.ToastEvent
import com.rallenia.obteto.local.chat.imhepler.IMCenter
import com.rallenia.obteto.local.chat.imhepler.IMUserManager
import com.rallenia.obteto.local.chat.manager.AudioPlayManager
import com.rallenia.obteto.local.chat.manager.AudioRecordManager
import com.rallenia.obteto.local.chat.message.viewmodel.MessageViewModel
import com.rallenia.obteto.local.chat.ui.ConversationFullScreenLottieHandler
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.MessageListAdapter
import com.rallenia.obteto.local.chat.ui.adapter.WhatUpMessageManager
import com.rallenia.obteto.local.chat.ui.group.viewmodel.GroupManagerViewModel
import com.rallenia.obteto.local.chat.ui.viewmodel.SpaceConversationViewModel
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.GroupConversationBean
import com.rallenia.obteto.local.utils.GroupConversationCacheManage
import com.rallenia.obteto.local.widget.recyclerview.SmartRefreshLayout
import com.rallenia.obteto.local.widget.refresh.api.RefreshLayout
import com.rallenia.obteto.local.widget.refresh.constant.RefreshState
import com.rallenia.obteto.local.widget.refresh.listener.OnLoadMoreListener
import com.rallenia.obteto.local.widget.refresh.listener.OnRefreshListener
import com.rallenia.obteto.local.widget.refresh.wrapper.ObtetoRefreshHeader
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import utils.UserInfoServiceManager

/**
 * 会话界面
 */
class GroupConversationFragment :
    BaseFragment(),
    OnRefreshListener,
    View.OnClickListener,
    OnLoadMoreListener,
    IViewProviderListener<UiMessage>,
    IOnBackPressed,
    ConversationClickListener {

    /**
     * Holds the factory and the group status value that marks a dissolved group.
     */
    companion object {
        /**
         * When groupStatus equals this value, the input extension is hidden, the dissolution
         * ViewStub is inflated and reply actions are ignored.
         */
        const val DISSOLVE_STATUS = 21

        /**
         * Packs the arguments under the keys targetId, nickname, group_status, isOfficial and
         * page_source, which onCreate reads back. status defaults to 0, which onCreate treats as
         * "not yet known".
         */
        @JvmStatic
        fun newInstance(
            param1: String, param2: String?,
            param4: Boolean, param5: String?, param6: Intent?,
            status: Int = 0
        ): GroupConversationFragment {
            val fragment = GroupConversationFragment()
            val bundle = Bundle()
            bundle.apply {
                putString("targetId", param1)
                putString("nickname", param2)
                putInt("group_status", status)
                putBoolean("isOfficial", param4)
                putString("page_source", param5)
                // Only the unreadCount extra of the intent is copied, defaulting to 0 when the
                // extra is absent. With no intent, the key is not written at all.
                if (param6 != null) {
                    putInt("unreadCount", param6.getIntExtra("unreadCount", 0))
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * banUnReadTip is set from outside to suppress the new-message divider. unreadTipInit makes
     * showUnreadTip insert that divider at most once per fragment instance.
     */
    private var banUnReadTip = false
    private var unreadTipInit = false
    private lateinit var audioManager: AudioManager
    /**
     * Created at construction time, with this fragment as its IViewProviderListener, so it exists
     * before any view. refreshList replaces its contents and addNewMessageDivider inserts into its
     * data directly.
     */
    private val mAdapter = MessageListAdapter(this)
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private var mMessageViewModel: MessageViewModel? = null
    private var mRongExtensionViewModel: RongExtensionViewModel? = null
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException, even where the code uses ?. or !! on it.
     */
    lateinit var mList: RecyclerView
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var rc_extension: RongExtension
    private lateinit var rootView: View
    private var profile: String? = null
    private var isOfficial = false
    private var pageSource: String? = null
    private var groupName: String? = null
    private var groupId: String? = null
    /**
     * Filled from the arguments in onCreate only while it is still 0, so a status already set by
     * onDataRefreshed is not overwritten. It is compared against DISSOLVE_STATUS throughout.
     */
    private var groupStatus = 0
    /**
     * hasBindConversation is set by bindConversation and stops onDataRefreshed from binding twice.
     * needTrackExposeWhenBindConversation is set by onResume when binding has not happened yet, so
     * the first bind sends the exposure event instead.
     */
    private var hasBindConversation = false
    private var needTrackExposeWhenBindConversation = false
    private val mConversationType: ConversationType = ConversationType.GROUP
    private var mBundle: Bundle? = null
    /**
     * Becomes true once a new-message divider is inserted and is never reset here. While true, the
     * extension-board observer in subscribeUi stops jumping to the last item, so the divider stays
     * in view.
     */
    var showNewDivider = false
    private var visibleCount = 0
    /**
     * Both start at -1. firstUnreadPosition -1 means the unread message has no adapter index, and
     * totalUnreadCount stays -1 until positionLiveData emits. Either case keeps showUnreadTip from
     * using the real position.
     */
    private var firstUnreadPosition = -1
    private var totalUnreadCount = -1
    private var firstUnreadMessage: Message? = null
    private var whatsUpMessage: WhatUpMessageManager? = null
    /**
     * Lets refreshList call sendReadReceiptResponse once, for the first non-empty list whose last
     * entry is non-null.
     */
    private var isSendReadReceipt = false
    /**
     * Set at the end of onViewCreated. Until then onDataRefreshed only records status and cache
     * data and skips binding and view changes.
     */
    private var onViewCreated = false
    private var imgPollyMove: AppCompatImageView? = null
    /**
     * Entering IM mode stores the current time. Entering Space mode replaces it with the elapsed
     * milliseconds, e.g. IM at 1000 and Space at 4000 leaves 3000.
     */
    private var durationTime: Long = 0
    /**
     * Only the first setData in refreshList jumps to the last item. Later list updates keep the
     * user's scroll position unless an event asks otherwise.
     */
    private var firstLoadData = true
    private var mOnSwitchBtnClickListener: View.OnClickListener? = null
    /**
     * True by default, so onCreateView binds the extension. Calling banRongExtensionBindWhenInit
     * before the view is created defers that bind to the first IM theme event in
     * viewModelListener.
     */
    private var needRongExtensionBindWhenInit = true
    /**
     * Read once in onCreateView, so setInputLayoutMarginBottom must be called before the view is
     * created to have any effect.
     */
    private var inputLayoutMarginBottom = 0

    /**
     * Scoped to the activity, so the host and other fragments of that activity share the same
     * instance and its theme and group-bean LiveData.
     */
    private val spaceViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SpaceConversationViewModel::class.java)
    }

    private var currentThemeMode: ThemeMode = ThemeMode.IM
    /**
     * Scoped to this fragment. It is used only by the rename dialog in onViewClick.
     */
    private val groupDetailViewModel: GroupManagerViewModel by lazy {
        ViewModelProvider(this).get(GroupManagerViewModel::class.java)
    }
    /**
     * Built on first access, which is inside bindConversation, so the fragment must be attached to
     * an activity with a window by then. It attaches to the decor view and registers itself as a
     * lifecycle observer of this fragment.
     */
    private val fullScreenLottieHandler by lazy {
        val conversationFullScreenLottieHandler =
            ConversationFullScreenLottieHandler(activity?.window?.decorView as ViewGroup, this)
        lifecycle.addObserver(conversationFullScreenLottieHandler)
        return@lazy conversationFullScreenLottieHandler
    }
    /**
     * Stores the first pending unread message, turns its id into an adapter index through
     * indexOfMessageId and then tries to show the divider. A null message or missing view model
     * leaves the old index in place.
     */
    private val unreadMsgObserver = Observer<Message> {
        firstUnreadMessage = it
        if (firstUnreadMessage != null && mMessageViewModel != null) {
            firstUnreadPosition = mMessageViewModel!!.indexOfMessageId(firstUnreadMessage!!.messageId)
            showUnreadTip()
        }
    }

    /**
     * Tracking callback handed to the extension when it binds. Most events report through
     * LocalTrack.clickWidget with page PageGroupChat, while onLetsBonClick and onVideoClick do
     * nothing. Replacing it through setRongExtensionLocalTrackCallBack only reaches the extension
     * if that happens before the bind in onCreateView or in viewModelListener.
     */
    private var rongExtensionLocalTrackCallBack: RongExtensionLocalTrackCallBack? =
        object : RongExtensionLocalTrackCallBack {
            override fun onEmojiSend(
                message_type: String,
                emoji_code: JSONArray?
            ) {
                val builder: LocalTrack.Builder = LocalTrack.Builder()
                // emoji_code is attached only when message_type is exactly "emoji". Every other
                // type sends the event without that key.
                if (message_type == "emoji") {
                    builder.addParams("emoji_code", emoji_code)
                }
                LocalTrack.clickWidget(
                    builder.addParams("card", "emotion_card")
                        .addParams("page", "PageGroupChat")
                        .addParams("group_id", groupId)
                        .addParams("action_id", "chat")
                        .addParams("message_type", message_type)
                        .build()
                )
            }

            // Same as onEmojiSend, but action_id is quote and the quoted user and quote type are
            // added.
            override fun onEmojiSendReply(
                receive_user_id: String?,
                message_type: String?,
                emoji_code: JSONArray?,
                quoteType: String?
            ) {
                val builder: LocalTrack.Builder = LocalTrack.Builder()
                if (message_type == "emoji") {
                    builder.addParams("emoji_code", emoji_code)
                }
                LocalTrack.clickWidget(
                    builder.addParams("card", "emotion_card")
                        .addParams("page", "PageGroupChat")
                        .addParams("group_id", groupId)
                        .addParams("receive_user_id", receive_user_id)
                        .addParams("action_id", "quote")
                        .addParams("message_type", message_type)
                        .addParams("quote_type", quoteType)
                        .build()
                )
            }

            override fun onExtendClick() {
                LocalTrack.clickWidget(
                    LocalTrack.Builder().addParams("card", "extend_card")
                        .addParams("page", "PageGroupChat")
                        .build()
                )
            }

            override fun onLetsBonClick() {}
            override fun onPhotoClick(photo_num: Int, photo_source: String?, camera_direction: String?) {
                // A null photo_source sends nothing. A source containing the import-picture string
                // reports photo_num without camera_direction, and any other source reports
                // camera_direction without photo_num.
                photo_source?.let { photoSource ->
                    if (photoSource.contains(getString(R.string.import_picture))) {
                        LocalTrack.clickWidget(
                            LocalTrack.Builder()
                                .addParams("page", "PageGroupChat")
                                .addParams("card", "send_card")
                                .addParams("group_id", groupId)
                                .addParams("message_type", "photo_message")
                                .addParams("photo_num", photo_num)
                                .addParams("photo_source", photo_source)
                                .build()
                        )
                    } else {
                        LocalTrack.clickWidget(
                            LocalTrack.Builder()
                                .addParams("page", "PageGroupChat")
                                .addParams("card", "send_card")
                                .addParams("group_id", groupId)
                                .addParams("message_type", "photo_message")
                                .addParams("photo_source", photo_source)
                                .addParams("camera_direction", camera_direction)
                                .build()
                        )
                    }
                }
            }

            // Uses the builder's setPage and setCard instead of addParams and sends no group_id.
            override fun onShareMapClick() {
                LocalTrack.clickWidget(
                    LocalTrack.Builder().setPage("PageGroupChat")
                        .setCard("share_map_card")
                        .build()
                )
            }

            // groupId is sent both as receive_user_id and as group_id.
            override fun onTextSend(wordSize: Int, wordEnlarge: Boolean) {
                LocalTrack.clickWidget(
                    LocalTrack.Builder().addParams("page", "PageGroupChat")
                        .addParams("card", "send_card")
                        .addParams("action_id", "chat")
                        .addParams("receive_user_id", groupId)
                        .addParams("message_type", "text_message")
                        .addParams("word_size", wordSize)
                        .addParams("word_enlarge", wordEnlarge)
                        .addParams("group_id", groupId)
                        .build()
                )
            }

            // Quoted text send: action_id quote, plus the quoted user, the quote type and the word
            // size and enlargement flags.
            override fun onTextSendReply(
                receive_user_id: String?,
                quoteType: String?,
                wordSize: Int,
                wordEnlarge: Boolean
            ) {
                LocalTrack.clickWidget(
                    LocalTrack.Builder()
                        .addParams("page", "PageGroupChat")
                        .addParams("card", "send_card")
                        .addParams("action_id", "quote")
                        .addParams("group_id", groupId)
                        .addParams("message_type", "text_message")
                        .addParams("receive_user_id", receive_user_id)
                        .addParams("quote_type", quoteType)
                        .addParams("word_size", wordSize)
                        .addParams("word_enlarge", wordEnlarge)
                        .build()
                )
            }

            override fun onVideoClick(video_source: String?, camera_direction: String?) {}
            override fun onVoiceClick() {
                LocalTrack.clickWidget(
                    LocalTrack.Builder().setPage("PageGroupChat")
                        .setCard("microphone_card")
                        .build()
                )
            }

            // voice_time and action_id come straight from the extension. groupId is added so the
            // event can be tied to this group.
            override fun onVoiceSpeakClick(action_id: String?, voice_time: Int) {
                LocalTrack.clickWidget(
                    LocalTrack.Builder().addParams("page", "PageGroupChat")
                        .addParams("card", "press_speak_card")
                        .addParams("group_id", groupId)
                        .addParams("voice_time", voice_time)
                        .addParams("action_id", action_id)
                        .build()
                )
            }

            override fun onWhatsUpClick() {
                LocalTrack.clickWidget(
                    LocalTrack.Builder()
                        .addParams("page", "PageGroupChat")
                        .addParams("card", "say_hi_card")
                        .addParams("group_id", groupId)
                        .build()
                )
            }
        }

    /**
     * Button click callback
     */
    override fun onViewClick(clickType: Int, data: UiMessage?) {
        // Every click goes to MessageViewModel first. Click type -12 also opens a rename dialog on
        // top of that.
        mMessageViewModel!!.onViewClick(clickType, data)
        if (clickType == -12) {
            val builder = InputAlertDialog.Builder()
            // The name is limited to 24 characters and may span lines. The dialog is not
            // auto-dismissed, so it only closes when updateGroupName reports success or the user
            // cancels. A null content or null groupId does nothing, and the failure callback is
            // empty, so the dialog stays open.
            builder.setMaxLength(24)
                .setSingleLine(false)
                .setLimitVisible(true)
                .setAutoDismiss(false)
                .setHint(getString(R.string.input_group_space_name))
                .setOnConfirmListener(this)
                .setOnConfirm { dialog, content ->
                    if (content != null) groupId?.let {
                        groupDetailViewModel.updateGroupName(it, content, {
                            dialog.dismissAllowingStateLoss()
                        }, {})
                    }
                }
                .setOnCancel {
                    it.dismissAllowingStateLoss()
                }.show()
        }
    }

    /**
     * Button long click callback
     */
    override fun onViewLongClick(clickType: Int, data: UiMessage?): Boolean {
        // Long clicks are decided entirely by MessageViewModel, whose result is returned as is.
        return mMessageViewModel!!.onViewLongClick(clickType, data)
    }

    /**
     * 添加新消息分割线
     *
     */
    private fun addNewMessageDivider(newMessageIndex: Int) {
        // 添加1个分割线消息
        val newMessageDivider = Message.obtain(
            groupId, mConversationType,
            HistoryDividerMessage.obtain(context?.getString(R.string.message_chat_chat_center_newmessage))
        )
        // The divider is a local HistoryDividerMessage under this group's id, sent as the current
        // user. It is never sent through the IM client.
        newMessageDivider.senderUserId = UserInfoServiceManager.getUserId()
        val uiMessage = UiMessage(newMessageDivider)
        // Inserted directly into the adapter at the unread index, then scrolled to, so the first
        // unread message sits just below the divider.
        mAdapter.data.add(newMessageIndex, uiMessage)
        mAdapter.notifyItemInserted(newMessageIndex)
        showNewDivider = true
        mList.scrollToPosition(newMessageIndex)
        // After 5 seconds the divider is removed again. remove returns false if the item is
        // already gone, for example after setData replaced the list, and then no notification is
        // sent.
        mList.postDelayed({
            if (mAdapter.data.remove(uiMessage)) {
                mAdapter.notifyItemRemoved(newMessageIndex)
            }
        }, 5000)
    }

    /**
     * 功能描述: 建立会话
     */
    private fun bindConversation(targetId: String, type: ConversationType?, bundle: Bundle?) {
        // A null type or empty id returns without binding and leaves hasBindConversation false, so
        // a later onDataRefreshed can still bind. subscribeUi runs after initConversation so the
        // observers attach to a set-up view model.
        if (type == null || TextUtils.isEmpty(targetId)) return
        hasBindConversation = true
        mMessageViewModel!!.initConversation(type, targetId, bundle, fullScreenLottieHandler)
        subscribeUi()
        // Sends the exposure that onResume deferred because it ran before binding, then clears the
        // flag so it goes out only once.
        if (needTrackExposeWhenBindConversation) {
            trackExpose()
            needTrackExposeWhenBindConversation = false
        }
    }

    /**
     * Collapses the extension board. It runs on any touch of the list or of a message root view.
     */
    private fun closeExpand() {
        if (mRongExtensionViewModel != null) {
            mRongExtensionViewModel!!.collapseExtensionBoard()
        }
    }

    /**
     * Builds a ReplyData from the long-pressed message and opens the text input with it. A
     * dissolved group ignores the action.
     */
    private fun onClickReplyAction(message: Message) {
        if (groupStatus == DISSOLVE_STATUS) {
            return
        }
        val replyData = ReplyData()
        replyData.senderId = message.senderUserId
        val content = message.content
        // Text content is quoted as text with reply type "3".
        if (content is TextMessage) {
            replyData.content = content.content
            replyData.replyMessageType = "3"
            getMRongExtensionViewModel()!!.currentReplyData.postValue(replyData)
        } else if (content is QuickMessage) {
            // Only QuickMessage types 0 and 2 fill in content or an image. Any other type posts a
            // ReplyData holding just the sender and, later, the title.
            if (content.type == 0) {
                replyData.content = content.text
                replyData.replyMessageType = "3"
            } else if (content.type == 2) {
                replyData.imageUrl = content.data.image.url
                replyData.replyMessageType = "0"
            }
            getMRongExtensionViewModel()!!.currentReplyData.postValue(replyData)
        } else if (content is FlickerMessage) {
            replyData.replyMessageType = "0"
            replyData.imageUrl = content.image.url
        } else if (content is ImageMessage) {
            // The image's photoSource is read from the message expansion first. Only when that
            // leaves it null is the JSON in the content extra tried, and malformed JSON is logged
            // and leaves the reply type null.
            if (message.expansion != null && message.expansion["photoSource"] != null) {
                replyData.replyMessageType = message.expansion["photoSource"]
            }
            // 未取到时从消息 extra 中读取 photoSource
            if (replyData.replyMessageType == null && message.content.extra != null) {
                try {
                    val jsonObject = JSONObject(message.content.extra)
                    if (jsonObject.has("photoSource")) {
                        replyData.replyMessageType = jsonObject.optString("photoSource")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            replyData.imageUrl = content.mediaUrl.toString()
        }
        // Sent messages are titled with the user's own nickname. Received ones use the cached
        // group member, then the member list of those who have quit, and end up null when neither
        // has the sender.
        if (message.messageDirection == Message.MessageDirection.SEND) {
            replyData.title = UserInfoServiceManager.getNickName()
        } else {
            val member =
                GroupConversationCacheManage.INSTANCE.getMember(message.senderUserId, message.targetId)
                    ?: GroupConversationCacheManage.INSTANCE.getQuitedMember(
                        message.senderUserId, message.targetId
                    )
            replyData.title = member?.nickname
        }
        // postValue delivers on the main thread. When several posts happen before it runs,
        // observers see only the last one, here the fully filled ReplyData. Switching to TextInput
        // brings up the text input for the reply.
        getMRongExtensionViewModel()!!.currentReplyData.postValue(replyData)
        getMRongExtensionViewModel()!!.inputModeLiveData.postValue(InputMode.TextInput)
    }

    /**
     * Called by the receive listener for messages of this group. An ImageMessage whose expansion
     * has photoSource 1 and sendType 4 resets the WhatsUp state to NormalState with time 0. A
     * WhatsUpMessage sets IReceive and records its sent time.
     */
    private fun resetWhatsUpMessage(message: Message) {
        val content = message.content
        if (content is ImageMessage) {
            // A missing or non-numeric photoSource or sendType is treated as no match.
            if (message.expansion != null && message.expansion["photoSource"]?.toIntOrNull() == 1) {
                if (message.expansion["sendType"]?.toIntOrNull() == 4) {
                    getMRongExtensionViewModel()!!.happenWhatsUpTime = 0
                    getMRongExtensionViewModel()!!.isWhatsUpTime.postValue(WhatsUpState.NormalState)
                }
            }
        } else if (content is WhatsUpMessage) {
            getMRongExtensionViewModel()!!.happenWhatsUpTime = message.sentTime
            getMRongExtensionViewModel()!!.isWhatsUpTime
                .postValue(WhatsUpState.IReceive)
        }
    }

    private fun sendReadReceiptResponse(messages: Message) {
        val messageList: MutableList<Message> =
            mutableListOf()
        if (groupId != null) {
            messageList.add(messages)
        }
    }

    /**
     * Pushes a new message list into the adapter, marking each entry hidden first. Runs once per
     * messagesLiveData emission.
     */
    private fun refreshList(data: List<UiMessage?>) {
        if (data.isNotEmpty() && !isSendReadReceipt) {
            val uiMessage = data[data.size - 1]
            if (uiMessage != null) {
                val message = uiMessage.getMessage()
                sendReadReceiptResponse(message)
                isSendReadReceipt = true
            }
        }
        for (data1 in data) {
            data1?.isHidden = true
        }
        // Changing adapter data during a RecyclerView layout pass throws, so the whole call is
        // posted to the next frame. isSendReadReceipt is already set by then, so the read-receipt
        // step is not repeated.
        if (mList!!.isComputingLayout) {
            mList!!.post { refreshList(data) }
        } else {
            mAdapter.setData(data)
            // Only the first successful setData jumps to the last item. Position itemCount - 1 is
            // the newest message.
            if (firstLoadData) {
                firstLoadData = false
                mList!!.scrollToPosition(mAdapter.itemCount - 1)
            }
        }
        // Starts the WhatsUp countdown on the next frame, once the adapter holds the new data.
        // When layout is still running here, the posted retry of refreshList reaches this step
        // again instead.
        if (!mList!!.isComputingLayout) {
            mList!!.post { whatsUpMessage!!.startWhatsUpCountDown(mAdapter) }
        }
    }

    /**
     * Fills the popup's first button for the message type and shows the reply button only for text
     * and image messages. Delete has no visibility rule here.
     */
    private fun setPopText(
        message: Message,
        popupview: View,
        voiceFrom: Any?
    ) {
        val messageContent = message.content
        if (messageContent is VoiceMessage) {
            popupview.findViewById<View>(R.id.first_button).visibility = View.VISIBLE
            // voiceFrom is the stored "voice_from" flag. true means playback is on the speaker, so
            // the button offers the earpiece, and false offers the speaker. It must be a Boolean
            // or the cast throws.
            if (voiceFrom as Boolean) {
                popupview.findViewById<ImageView>(R.id.first_image)
                    .setBackgroundResource(R.drawable.white_pop_big_sound)
                val firstTitle =
                    popupview.findViewById<TextView>(R.id.first_text)
                firstTitle.text =
                    getString(R.string.message_chat_chat_menu_earspeaker)
            } else {
                popupview.findViewById<ImageView>(R.id.first_image)
                    .setBackgroundResource(R.drawable.white_pop_small_sound)
                val firstTitle =
                    popupview.findViewById<TextView>(R.id.first_text)
                firstTitle.text = getString(R.string.message_chat_chat_menu_speaer)
            }
        } else if (messageContent is TextMessage || messageContent is ConsentMessage || messageContent is SafeHelpMessage) {
            popupview.findViewById<View>(R.id.first_button).visibility = View.VISIBLE
            popupview.findViewById<ImageView>(R.id.first_image)
                .setBackgroundResource(R.drawable.white_pop_copy)
            val firstTitle = popupview.findViewById<TextView>(R.id.first_text)
            firstTitle.text = getString(R.string.global_content_gerenal_copy)
        } else if (messageContent is QuickMessage && messageContent.type == 0) {
            popupview.findViewById<View>(R.id.first_button).visibility = View.VISIBLE
            popupview.findViewById<ImageView>(R.id.first_image)
                .setBackgroundResource(R.drawable.white_pop_copy)
            val firstTitle = popupview.findViewById<TextView>(R.id.first_text)
            firstTitle.text = getString(R.string.global_content_gerenal_copy)
        } else {
            popupview.findViewById<View>(R.id.first_button).visibility = View.GONE
        }
        if (messageContent is TextMessage || messageContent is ImageMessage) {
            popupview.findViewById<View>(R.id.reply_button).visibility = View.VISIBLE
        } else {
            popupview.findViewById<View>(R.id.reply_button).visibility = View.GONE
        }
    }

    /**
     * Kept in a field so onDestroyView can unregister the same instance.
     */
    private var onReceiveMessageListener: OnReceiveMessageWrapperListener? = null
    private fun setReceiveMessage() {
        // A message is handled only when its targetId equals groupId and contains no underscore.
        // The listener returns true for every message, this group's or not.
        onReceiveMessageListener = object : OnReceiveMessageWrapperListener() {
            override fun onReceived(message: Message?, left: Int, offline: Boolean, hasPackage: Boolean): Boolean {
                message?.let {
                    if (!it.targetId.contains("_") && it.targetId == groupId) {
                        resetWhatsUpMessage(it)
                    }
                }
                return true
            }
        }
        ChatServiceManager.getInstance().addOnReceiveMessageListener(onReceiveMessageListener)
    }

    /**
     * 功能描述:是否是外放
     */
    private fun setSpeakerphoneOn(isSpeaker: Boolean) {
        try {
            if (isSpeaker) {
                audioManager.isSpeakerphoneOn = true
                audioManager.mode = AudioManager.MODE_NORMAL
            } else {
                audioManager.isSpeakerphoneOn = false
                audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showDeleteDialog(message: Message) {
        // When the voice message being deleted is the one playing, matched by URI, playback stops
        // before the dialog appears.
        if (message.content is VoiceMessage && AudioPlayManager.getInstance().isPlaying) {
            val playingUri =
                AudioPlayManager.getInstance().currentUri
            val audioMessage = message.content as VoiceMessage
            val audioUri = audioMessage.uri
            if (playingUri == audioUri) {
                AudioPlayManager.getInstance().stop()
            }
        }
        // The positive button carries the cancel label and the negative button the delete label.
        // Request code 10 and DeleteDialogListener tell the result apart.
        dialog = SystemDialog.create(requireActivity().supportFragmentManager)
            .setTitle(resources.getString(R.string.message_chat_chat_popup_delete))
            .showCancelView(true)
            .setPositive(resources.getString(R.string.global_popupbutton_general_center_cancel))
            .setNegative(resources.getString(R.string.global_share_popup_operation_delete))
            .setRequestCode(10)
        dialog.setListener(DeleteDialogListener(message))
        dialog.show(requireActivity())
    }

    /**
     * Reassigned each time showDeleteDialog runs, and only read there.
     */
    private lateinit var dialog: SystemDialog
    /**
     * Called with fresh group data. Status and the cached group info are always updated, but
     * binding and dissolution UI wait until the view exists.
     */
    fun onDataRefreshed(groupInfo: GroupConversationBean) {
        groupStatus = groupInfo.getGroupStatus()
        GroupConversationCacheManage.INSTANCE.putGroupConversationInfo(groupInfo.getGroupId(), groupInfo)
        if (onViewCreated) {
            // Binds here only if onViewCreated could not, and turns refresh on with it.
            if (!hasBindConversation) {
                mRefreshLayout.setEnableRefresh(true)
                bindConversation(this.groupId!!, mConversationType, mBundle)
            }
        } else {
            return
        }
        // For a dissolved group, the input extension is hidden, the dissolution stub is inflated
        // and the keyboard closes. After its first inflate a ViewStub is no longer found by id, so
        // the ?. skips inflating twice.
        if (groupStatus == DISSOLVE_STATUS) {
            rc_extension.makeGone()
            rootView.findViewById<ViewStub?>(R.id.vs_dissolution)?.inflate()
            hideKeyboard(this)
        }
    }

    /**
     * friend_num is the size of the cached member list for this group. It is sent as null when the
     * group is not cached.
     */
    private fun trackExpose() {
        LocalTrack.exposePage(
            LocalTrack.Builder()
                .addParams("page", "PageGroupChat")
                .addParams("group_id", groupId)
                .addParams(
                    "friend_num",
                    GroupConversationCacheManage.INSTANCE.getMembers(groupId ?: "")?.size
                )
                .build()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default, and onCreateView later calls groupId!!.
        val bundle = arguments
        if (bundle != null) {
            this.groupId = bundle.getString("targetId")
            this.groupName = bundle.getString("nickname")
            if (this.groupStatus == 0) {
                this.groupStatus = bundle.getInt("group_status")
            }
            this.isOfficial = bundle.getBoolean("isOfficial", false)
            this.pageSource = bundle.getString("page_source")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A clickable container consumes touches that reach it, so they stop there.
        container?.isClickable = true
        rootView = inflater.inflate(R.layout.fragment_group_conversation, container, false)
        rc_extension = rootView.findViewById(R.id.rc_extension)
        mList = rootView.findViewById(R.id.rc_message_list)
        mRefreshLayout = rootView.findViewById(R.id.rc_refresh)
        imgPollyMove = rootView.findViewById(R.id.img_polly_move)
        mLinearLayoutManager =
            LinearLayoutManager(context)
        mList?.apply {
            layoutManager = mLinearLayoutManager
            adapter = mAdapter
            addOnScrollListener(mScrollListener)
            // With no item animator, divider insertion and removal and list replacement happen
            // without animation.
            itemAnimator = null
            // Stacks from the end only when content is taller than the viewport. For example, a
            // range of 2000 against an extent of 1500 fills from the bottom, while a short list
            // stays at the top.
            viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val show = mList!!.computeVerticalScrollRange() >
                            mList!!.computeVerticalScrollExtent()
                    if (show && !mLinearLayoutManager.stackFromEnd) {
                        mLinearLayoutManager.stackFromEnd = true
                    } else if (!show && mLinearLayoutManager.stackFromEnd) {
                        mLinearLayoutManager.stackFromEnd = false
                    }
                }
            })
            // Any touch on the list collapses the extension board. Returning false lets the list
            // keep scrolling normally.
            setOnTouchListener { _, _ ->
                closeExpand()
                false
            }
        }
        audioManager =
            requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Marks this fragment as the current one. onResume sets it again and onStop clears it only
        // if it still points here.
        RongConfigCenter.getInstance().currentFragment = this
        mRefreshLayout.isNestedScrollingEnabled = false
        // Header and footer both use ObtetoRefreshHeader. Refresh stays off until the conversation
        // is bound in onViewCreated or onDataRefreshed.
        mRefreshLayout.setRefreshHeader(
            ObtetoRefreshHeader(
                context
            )
        )
        mRefreshLayout.setRefreshFooter(
            ObtetoRefreshHeader(
                context
            )
        )
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
        whatsUpMessage = WhatUpMessageManager()
        // Official accounts get no input. The dissolved check below runs after this and can hide
        // the extension again or show it for non-official accounts.
        if (isOfficial) {
            rc_extension.visibility = View.GONE
        } else {
            rc_extension.visibility = View.VISIBLE
        }
        // This check runs after the isOfficial visibility choice. A dissolved group hides the
        // extension, and a group that is not dissolved shows it only for a non-official account.
        if (groupStatus == DISSOLVE_STATUS) {
            rc_extension.makeGone()
            rootView.findViewById<ViewStub>(R.id.vs_dissolution).inflate()
        } else if (!isOfficial) {
            rc_extension.makeVisible()
        }
        // Binds the extension unless banRongExtensionBindWhenInit was called. The local-track
        // callback is handed over only with this bind, and groupId must be non-null here.
        if (needRongExtensionBindWhenInit) {
            rc_extension.bindToConversation(
                mRefreshLayout,
                this,
                mConversationType,
                groupId!!,
                WhatUpType.PERPETUAL,
                ThemeMode.IM
            )
            rc_extension.setRongExtensionLocalTrackCallBack(rongExtensionLocalTrackCallBack)
        }
        rc_extension.setInputLayoutMarginBottom(inputLayoutMarginBottom)
        // A switch listener set before the view exists is applied here. One set later is stored
        // but not applied until the view is recreated.
        mOnSwitchBtnClickListener?.let {
            rc_extension.setThemeSwitchBtnClickListener(it)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // observeForever observers are not tied to a lifecycle, so each one added in subscribeUi
        // is removed here before the view model's onDestroy.
        mMessageViewModel?.pendingMessageLiveData?.removeObserver(unreadMsgObserver)
        mList?.removeOnScrollListener(mScrollListener)
        mMessageViewModel?.let {
            it.pageEventLiveData.removeObserver(mPageObserver)
            it.messagesLiveData.removeObserver(mListObserver)
            it.onDestroy()
        }
        whatsUpMessage?.destroyTimer()
        IMUserManager.getInstance().cleanUser()
        // The extension is torn down only if it is visible or the group is dissolved, so an
        // extension hidden for an official account skips onDestroy.
        if (rc_extension.visibility == View.VISIBLE || groupStatus == DISSOLVE_STATUS) {
            rc_extension.onDestroy()
        }
        onReceiveMessageListener?.let {
            ChatServiceManager.getInstance().removeOnReceiveMessageListener(it)
        }
        // Clears the shared callback holder in RongConfigCenter whenever this view is destroyed.
        RongConfigCenter.getInstance().callbackHolder.clear()
    }

    /**
     * Loading more and refreshing both go to MessageViewModel. Their completion comes back as a
     * RefreshEvent in mPageObserver, which stops the indicator.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mMessageViewModel?.loadMore()
    }

    override fun onMessageClick(
        context: Context?,
        view: View?,
        message: Message?
    ): Boolean {
        return false
    }

    override fun onMessageLinkClick(context: Context?, link: String?, message: Message?): Boolean {
        return false
    }


    /**
     * Shows the long-press popup next to the message and wires its buttons. When the message's top
     * is above 250 px on screen, the popup opens below with an up arrow, otherwise above with a
     * down arrow. Always returns false.
     */
    override fun onMessageLongClick(
        context: Context?,
        view: View?,
        itemviewId: Int,
        message: Message?
    ): Boolean {
        val msg = message
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_white, null)
        val icPopArrow = contentView.findViewById<ImageView>(R.id.iv_pop_arrow)
        val xOffset = resources.getDimensionPixelSize(R.dimen.dp_7)
        // The stored speaker preference, false when never set. The same value labels the first
        // button and decides what its click does.
        val voiceFrom = SharedPreferencesUtils.get(context, "voice_from", false)
        setPopText(message!!, contentView, voiceFrom)
        val window: CustomPopWindow
        // With a top at y 180 the message is taken as near the top edge, so the popup goes below
        // it. At y 600 it goes above.
        if (location[1] < 250) {
            contentView.findViewById<RelativeLayout>(R.id.pop_layout)
                .setBackgroundResource(R.drawable.icon_white_pop)
            icPopArrow.setImageResource(R.drawable.icon_white_pop_arrow_up)
            val sidePadding = resources.getDimensionPixelSize(R.dimen.dp_22)
            val bottomPadding = 0
            contentView.findViewById<RelativeLayout>(R.id.pop_layout).setPadding(
                sidePadding, sidePadding, sidePadding, bottomPadding
            )
            var offSetX = 0
            if (message.messageDirection == Message.MessageDirection.SEND) {
                window = CustomPopWindow.PopupWindowBuilder(context)
                    .f(contentView)
                    .c(false)
                    .e(true)
                    .d(2)
                    .a()
                if (view != null) {
                    // If the view is wider than window.r(), the popup is centred, e.g. width 600
                    // and r() 400 give (600 - 400) / 2 = 100. Otherwise, with width 300, r() 400
                    // and xOffset 14, it gives 300 - 400 + 14 = -86.
                    offSetX = if (view.width > window.r()) {
                        (view.width - window.r()) / 2
                    } else {
                        view.width - window.r() + xOffset
                    }
                }
            } else {
                window = CustomPopWindow.PopupWindowBuilder(context)
                    .f(contentView)
                    .c(false)
                    .e(true)
                    .d(2)
                    .a()
                if (view != null) {
                    // Received messages centre the same way when wide enough and otherwise shift
                    // left by xOffset.
                    offSetX = if (view.width > window.r()) {
                        (view.width - window.r()) / 2
                    } else {
                        -xOffset
                    }
                }
            }
            if (view != null) {
                val location2 = IntArray(2)
                mList!!.getLocationOnScreen(location2)
                // When the message's bottom passes the list's bottom, the y offset places the
                // popup near mid-screen: top 200 on a 2000 px screen gives -200 + 1000 = 800.
                // Otherwise it sits 30 px below the view.
                if (location[1] + view.height > (location2[1] + mList!!.height)) {
                    window.s(
                        view,
                        offSetX,
                        -location[1] + DensityUtil.getScreenHeight() / 2
                    )
                } else {
                    window.s(view, offSetX, 30)
                }
                // The arrow's x is set after layout so its own width is known. A wide view centres
                // the arrow in window.r(), and otherwise the arrow sits under the view's centre
                // corrected by offSetX.
                icPopArrow.post {
                    icPopArrow.x =
                        if (view.width > window.r()) (window.r() - icPopArrow.width) / 2f else (view.width / 2f) - offSetX - icPopArrow.width / 2
                }
            }
        } else {
            contentView.findViewById<RelativeLayout>(R.id.pop_layout)
                .setBackgroundResource(R.drawable.icon_white_pop)
            icPopArrow.setImageResource(R.drawable.icon_white_pop_arrow_down)
            // Moves the arrow to the bottom of the popup, pointing down at the message below it.
            val layoutParams = icPopArrow.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            val sidePadding = resources.getDimensionPixelSize(R.dimen.dp_24)
            val topPadding = resources.getDimensionPixelSize(R.dimen.dp_15)
            val bottomPadding = 0
            contentView.findViewById<RelativeLayout>(R.id.pop_layout).setPadding(
                sidePadding, topPadding, sidePadding, bottomPadding
            )
            var offSetX = 0
            if (message.messageDirection == Message.MessageDirection.SEND) {
                window = CustomPopWindow.PopupWindowBuilder(context)
                    .f(contentView)
                    .c(false)
                    .d(2)
                    .a()
                if (view != null) {
                    // For sent messages the popup is shifted left by how much window.r() exceeds
                    // the view width, and not at all for wide views. Received messages keep offset
                    // 0.
                    offSetX = if (view.width > window.r()) {
                        0
                    } else {
                        -(window.r() - view.width)
                    }
                }
            } else {
                window = CustomPopWindow.PopupWindowBuilder(context)
                    .f(contentView)
                    .c(false)
                    .d(2)
                    .a()
            }
            if (view != null) {
                // The negative y offset of view height plus window.p() lifts the popup above the
                // message.
                window.s(view, offSetX, -(view.height + window.p()))
            }
        }
        val messageContent = message.content
        // The speaker toggle flips the shared view model's voice switch, the audio route and the
        // stored preference together, closes the popup, stops playback and then performs a click
        // on the message view.
        if (messageContent is VoiceMessage) {
            if (voiceFrom as Boolean) {
                contentView.findViewById<LinearLayout>(R.id.first_button)
                    .setOnClickListener {
                        spaceViewModel.updateVoiceSwitch(false)
                        showVoiceToast(
                            resources.getString(R.string.message_chat_voicemessage_toast_earspeaker),
                            Toast.LENGTH_SHORT
                        )
                        setSpeakerphoneOn(false)
                        SharedPreferencesUtils.put(context, "voice_from", false)
                        window.o()
                        AudioPlayManager.getInstance().stop()
                        view?.performClick()
                    }
            } else {
                contentView.findViewById<LinearLayout>(R.id.first_button)
                    .setOnClickListener {
                        spaceViewModel.updateVoiceSwitch(true)
                        showVoiceToast(
                            resources.getString(R.string.message_chat_voicemessage_toast_speaker),
                            Toast.LENGTH_SHORT
                        )
                        setSpeakerphoneOn(true)
                        SharedPreferencesUtils.put(context, "voice_from", true)
                        window.o()
                        AudioPlayManager.getInstance().stop()
                        view?.performClick()
                    }
            }
        } else if (messageContent is TextMessage) {
            contentView.findViewById<LinearLayout>(R.id.first_button)
                .setOnClickListener {
                    // Copying needs a context. Without one the popup is only closed.
                    if (context != null) {
                        ClipboardHelper.setPrimaryClip(context, messageContent.content)
                        ToastUtils.show(resources.getString(R.string.global_toast_content_copied))
                    }
                    window.o()
                }
        } else if (messageContent is ConsentMessage) {
            contentView.findViewById<LinearLayout>(R.id.first_button)
                .setOnClickListener {
                    if (context != null) {
                        ClipboardHelper.setPrimaryClip(context, messageContent.describe)
                        ToastUtils.show(resources.getString(R.string.global_toast_content_copied))
                    }
                    window.o()
                }
        } else if (messageContent is SafeHelpMessage) {
            contentView.findViewById<LinearLayout>(R.id.first_button)
                .setOnClickListener {
                    if (context != null) {
                        ClipboardHelper.setPrimaryClip(context, messageContent.content)
                        ToastUtils.show(resources.getString(R.string.global_toast_content_copied))
                    }
                    window.o()
                }
        } else if (messageContent is QuickMessage) {
            if (messageContent.type == 0) {
                contentView.findViewById<LinearLayout>(R.id.first_button)
                    .setOnClickListener {
                        if (context != null) {
                            ClipboardHelper.setPrimaryClip(context, messageContent.text)
                            ToastUtils.show(resources.getString(R.string.global_toast_content_copied))
                        }
                        window.o()
                    }
            }
        }
        // Delete and reply are always wired, even when setPopText has hidden the reply button.
        contentView.findViewById<LinearLayout>(R.id.second_button)
            .setOnClickListener {
                showDeleteDialog(msg!!)
                window.o()
            }
        contentView.findViewById<LinearLayout>(R.id.reply_button)
            .setOnClickListener {
                onClickReplyAction(msg!!)
                window.o()
            }
        return false
    }

    private fun showVoiceToast(msg: String, duration: Int) {
        ToastUtils.show(msg)
    }

    /**
     * Any touch on a message root collapses the extension board and consumes the event.
     */
    override fun onMessageRootViewTouch(view: View?, event: MotionEvent?, message: Message?): Boolean {
        closeExpand()
        return true
    }


    override fun onPause() {
        super.onPause()
        // Stops voice playback when the page pauses. The extension is paused only when visible,
        // matching onResume.
        mMessageViewModel!!.stopVoiceOnPause()
        if (rc_extension.visibility == View.VISIBLE) {
            rc_extension.onPause()
        }
    }

    override fun onReadReceiptStateClick(context: Context?, message: Message?): Boolean {
        return false
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mMessageViewModel?.refreshMessageState()
    }

    override fun onResume() {
        super.onResume()
        // Returns early when the view is gone, so nothing below runs before onCreateView or after
        // onDestroyView.
        if (view == null) return
        RongConfigCenter.getInstance().currentFragment = this
        pageSource?.let {
            AudioRecordManager.getInstance().pageSource = it
        }
        mMessageViewModel!!.onResume()
        // A back key release is consumed only when onBackPressed reports that MessageViewModel
        // intercepts it. The key press itself and other keys pass through.
        view?.setOnKeyListener { _, keyCode, event ->
            event!!.action == KeyEvent.ACTION_UP
                    && keyCode == KeyEvent.KEYCODE_BACK
                    && onBackPressed()
        }
        if (rc_extension!!.visibility == View.VISIBLE) {
            rc_extension.onResume()
        }
        // Sends the page exposure now if the conversation is bound, or defers it to
        // bindConversation.
        if (hasBindConversation) {
            trackExpose()
        } else {
            needTrackExposeWhenBindConversation = true
        }
    }

    override fun onStop() {
        super.onStop()
        mMessageViewModel!!.onPause()
        // Clears the shared pointer only when it still refers to this fragment, so a fragment
        // registered since then is not cleared.
        if (RongConfigCenter.getInstance().currentFragment == this) {
            RongConfigCenter.getInstance().currentFragment = null
        }
    }

    override fun onUserPortraitClick(
        context: Context?,
        conversationType: ConversationType?,
        user: UserInfo?,
        targetId: String?
    ): Boolean {
        // Official accounts open nothing but still report the click as handled.
        if (context != null && !this.isOfficial) {
            val map = mutableMapOf<String, String>()
            // Tapping one's own avatar opens one's own profile. Otherwise it opens the tapped
            // user's profile, or that of the passed targetId when no user is given.
            if (user?.userId == IMUserManager.getInstance().cacheUserInfo?.userId) {
                map["userid"] = UserInfoServiceManager.getUserId()
            } else {
                map["userid"] = user?.userId ?: targetId!!
            }
            map["previousPage"] = "PagePrivateLetter"
            NavigatorManager.push(context, "profile_page", map)
        }
        return true
    }

    override fun onUserPortraitDoubleClick(
        context: Context?,
        conversationType: ConversationType?,
        user: UserInfo?,
        targetId: String?
    ): Boolean {
        // A poke is sent only when targetId equals groupId and the account is not official. The
        // poke describe text is passed to sendMessage2 twice.
        if (!this.isOfficial && targetId == groupId) {
            val pokeMessage = PokeMessage()
            pokeMessage.describe = getString(R.string.homepag_square_square_center_stamphint)
            pokeMessage.sender = IMUserManager.getInstance().userInfo?.name
            pokeMessage.receiver = user?.name
            pokeMessage.senderId = IMUserManager.getInstance().userInfo?.userId
            pokeMessage.receiverId = user?.userId
            val msg = Message.obtain(
                groupId,
                ConversationType.GROUP,
                pokeMessage
            )
            IMCenter.getInstance().sendMessage2(
                msg, pokeMessage.describe,
                pokeMessage.describe, PokeSendCallback()
            )
            // Reports the double click with page PagePrivateLetterChat and groupId as author_id.
            LocalTrack.doubleClick(
                LocalTrack.Builder()
                    .addParams("page", "PagePrivateLetterChat")
                    .addParams("card", "head_card")
                    .addParams("author_id", groupId)
                    .build()
            )
        }
        return true
    }

    override fun onUserPortraitLongClick(
        context: Context?, conversationType: ConversationType?,
        user: UserInfo?, targetId: String?
    ): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity's intent extras are used only when no bundle was set before, and are passed
        // to initConversation.
        val intent = activity?.intent
        if (mBundle == null) {
            mBundle = intent?.extras
        }
        // Both view models are scoped to this fragment, so they survive configuration changes but
        // are not shared with the activity.
        mMessageViewModel = ViewModelProvider(this)
            .get(MessageViewModel::class.java)
        mRongExtensionViewModel = ViewModelProvider(this)
            .get(RongExtensionViewModel::class.java)
        // Binding happens before onViewCreated is set to true, so onDataRefreshed only binds if
        // this attempt did not.
        bindConversation(groupId!!, mConversationType, mBundle)
        mRefreshLayout.setEnableRefresh(true)
        onViewCreated = true
        this.pageSource?.let { mRongExtensionViewModel!!.setPreviousPage(it) }
        // The receive listener and theme observers start only after binding, so WhatsUp state
        // resets act on a bound extension view model.
        setReceiveMessage()
        viewModelListener()
    }

    /**
     * 功能描述: 更新目标用户资料并刷新列表
     */
    fun refreshTargetProfile(pf: String) {
        // Stores the profile, then redraws every row of the list.
        profile = pf
        mAdapter.notifyDataSetChanged()
    }

    fun registerInputLayoutEvent() {
        rc_extension.registerEvent()
    }

    fun removeThemeSwitchBtnClickListener(listener: View.OnClickListener) {
        // Clears the stored listener only when the same instance is passed. The listener already
        // given to the extension in onCreateView stays there.
        if (listener == mOnSwitchBtnClickListener) {
            mOnSwitchBtnClickListener = null
        }
    }

    fun scrollToLatestMessage() {
        // An empty list is skipped, since itemCount - 1 would be -1.
        if (mAdapter.itemCount > 0) {
            mList.scrollToPosition(mAdapter.itemCount - 1)
        }
    }

    fun setInputLayoutMarginBottom(margin: Int) {
        inputLayoutMarginBottom = margin
    }

    /**
     * Returns the fragment-scoped extension view model, or null before onViewCreated or after it
     * was replaced with null.
     */
    fun getMRongExtensionViewModel(): RongExtensionViewModel? {
        return mRongExtensionViewModel
    }

    fun setMRongExtensionViewModel(mRongExtensionViewModel: RongExtensionViewModel?) {
        this.mRongExtensionViewModel = mRongExtensionViewModel
    }

    fun setRongExtensionLocalTrackCallBack(callBack: RongExtensionLocalTrackCallBack) {
        rongExtensionLocalTrackCallBack = callBack
    }

    fun setSwitchBtnEnable(enable: Boolean) {
        // Does nothing when the extension has no switch button.
        rc_extension.mBtnSwitch?.isEnabled = enable
    }

    fun setThemeSwitchBtnClickListener(listener: View.OnClickListener) {
        this.mOnSwitchBtnClickListener = listener
    }

    fun unRegisterInputLayoutEvent() {
        rc_extension.unRegisterEvent()
    }

    private fun viewModelListener() {
        // Any group-bean change redraws all rows.
        spaceViewModel.observeGroupBean(viewLifecycleOwner) {
            mAdapter.notifyDataSetChanged()
        }

        // Reacts to the shared theme mode. IM enables input events and the switch button, while
        // Space disables them and records how long IM lasted.
        spaceViewModel.observeSpacePage(viewLifecycleOwner) { spacePageModel ->
            when (spacePageModel.imThemeMode) {
                ThemeMode.IM -> {
                    // When binding was deferred by banRongExtensionBindWhenInit, it happens here
                    // on the first IM event and the flag is set so it is not repeated.
                    if (!needRongExtensionBindWhenInit) {
                        rc_extension.bindToConversation(
                            mRefreshLayout,
                            this,
                            ConversationType.GROUP,
                            groupId!!,
                            WhatUpType.PERPETUAL,
                            ThemeMode.IM
                        )
                        needRongExtensionBindWhenInit = true
                        rc_extension.setRongExtensionLocalTrackCallBack(
                            rongExtensionLocalTrackCallBack
                        )
                    }
                    rc_extension.mBtnSwitch?.isEnabled = true
                    registerInputLayoutEvent()
                    durationTime = System.currentTimeMillis()
                    // Returning from Space jumps to the newest message. A repeated IM event keeps
                    // the scroll position.
                    if (currentThemeMode != ThemeMode.IM) {
                        scrollToLatestMessage()
                    }
                    currentThemeMode = ThemeMode.IM
                }
                ThemeMode.Space -> {
                    currentThemeMode = ThemeMode.Space
                    rc_extension.mBtnSwitch?.isEnabled = false
                    unRegisterInputLayoutEvent()
                    durationTime = System.currentTimeMillis() - durationTime
                }
                else -> {}
            }
        }
    }

    /**
     * Subscribes the list to the bound view model. The page, list and unread observers use
     * observeForever and are removed in onDestroyView, while the rest follow viewLifecycleOwner.
     */
    private fun subscribeUi() {
        mMessageViewModel!!.pageEventLiveData.observeForever(mPageObserver)
        mMessageViewModel!!.messagesLiveData.observeForever(mListObserver)
        // Each board state change jumps to the last item 150 ms later, unless a new-message
        // divider has been shown.
        getMRongExtensionViewModel()?.extensionBoardState?.observe(viewLifecycleOwner) {
            mList?.postDelayed({
                if (!showNewDivider) {
                    mList?.scrollToPosition(mAdapter.itemCount - 1)
                }
            }, 150)
        }
        // Stores the unread total that showUnreadTip checks. A null value fails the !!.
        mMessageViewModel!!.positionLiveData.observe(
            viewLifecycleOwner
        ) { unreadCount -> totalUnreadCount = unreadCount!! }

        mMessageViewModel?.pendingMessageLiveData?.observeForever(unreadMsgObserver)
    }

    /**
     * Inserts the new-message divider once, and only when at least 6 messages are unread. With 10
     * unread and the first at index 42 of 50 items, the divider goes to 42. An index of -1 or
     * beyond the list puts it at 0.
     */
    private fun showUnreadTip() {
        if (banUnReadTip || unreadTipInit) return
        if (totalUnreadCount < 6) return
        // Set before inserting, so later calls from the unread observer or idle scrolls return at
        // once.
        unreadTipInit = true
        val firstVisiblePosition = mLinearLayoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = mLinearLayoutManager.findLastVisibleItemPosition()
        visibleCount = lastVisiblePosition - firstVisiblePosition + 1
        if (firstUnreadPosition < 0 || firstUnreadPosition > mAdapter.itemCount - 1) {
            addNewMessageDivider(0)
        } else {
            addNewMessageDivider(firstUnreadPosition)
        }
    }

    /**
     * Turns MessageViewModel page events into UI actions: stopping the refresh indicator, toasts
     * and scrolling.
     */
    private val mPageObserver = Observer<PageEvent> { event ->
        event?.let {
            when (it) {
                is Event.RefreshEvent -> {
                    // RefreshFinish stops pull-to-refresh and LoadFinish stops load-more. Other
                    // states are ignored.
                    if (it.state == RefreshState.RefreshFinish) {
                        mRefreshLayout.finishRefresh()
                    } else if (it.state == RefreshState.LoadFinish) {
                        mRefreshLayout.finishLoadMore()
                    }
                }
                is ToastEvent -> {
                    ToastUtils.show(it.message)
                }
                is ScrollToEndEvent -> {
                    mList?.scrollToPosition(mAdapter.itemCount - 1)
                }
                is ScrollMentionEvent -> {
                    // Calls onScrolled with zero deltas so the view model rechecks the current
                    // scroll position for mentions.
                    mMessageViewModel!!.onScrolled(mList!!, 0, 0)
                }
                is ScrollEvent -> {
                    // Adapter positions are shifted by the header count, e.g. position 5 with one
                    // header scrolls to 6. The smooth event jumps the same way.
                    mList?.scrollToPosition(it.position + mAdapter.headerCount)
                }
                is SmoothScrollEvent -> {
                    mList?.scrollToPosition(it.position + mAdapter.headerCount)
                }
                else -> {}
            }
        }
    }

    /**
     * Each emitted list goes through refreshList, which handles the layout-pass retry.
     */
    private val mListObserver = Observer<List<UiMessage>> { uiMessages ->
        refreshList(uiMessages)
    }

    private val mScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        // Every scroll is forwarded to the view model. RecyclerView also calls onScrolled after
        // layout changes while idle, so the unread tip is tried once the list settles after
        // scrollToPosition as well as after a user scroll.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            mMessageViewModel?.onScrolled(recyclerView, dx, dy)
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                showUnreadTip()
            }
        }
    }


    override fun onClick(v: View?) {

    }

    fun banRongExtensionBindWhenInit() {
        // Must run before onCreateView to skip the initial extension bind.
        needRongExtensionBindWhenInit = false
    }

    fun banUnReadTip() {
        // Must run before an unread message arrives or the list goes idle, or the divider may
        // already be shown.
        banUnReadTip = true
    }

    /**
     * 是否由 MessageViewModel 拦截返回事件
     */
    override fun onBackPressed(): Boolean {
        // True only when a view model exists and its interceptRongExtension flag is set. The
        // onResume key listener uses this result.
        if (mMessageViewModel != null && mMessageViewModel?.interceptRongExtension!!) {
            return true
        }
        return false
    }

    /**
     * 返回键拦截事件，收起rongExtension
     */
    override fun onBackPress(): Boolean {
        // The extension decides whether back only collapses its board.
        return rc_extension.interceptPackUpBoard()
    }

    /**
     * Callback contract for reporting a voice on/off switch to whoever implements it.
     */
    interface IVoiceState {
        fun voiceSwitch(isShow: Boolean)
    }
}
