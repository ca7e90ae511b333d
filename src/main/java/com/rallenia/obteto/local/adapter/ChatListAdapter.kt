/*
 * Shows the chat conversation list as a multi-type RecyclerView adapter, choosing each row's view
 * holder from fields of ImConversationsBean and routing taps to the matching chat, group, scene or
 * notification page. getDefItemViewType maps a bean to a view type, onCreateDefViewHolder builds
 * the holder for that type, and convert hands the bean to the holder's bindData. Typing,
 * online-status and WhatsUp callbacks mutate beans in the shared data list and redraw single rows.
 * Each redraw offsets the data index by headerLayoutCount. Deletion is not done here: long press
 * hands the bean to a listener that the owner sets through setOnDeleteConversationListener.
 */
package com.rallenia.obteto.local.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.md.imlib.model.Conversation
import com.md.imlib.typingmessage.TypingStatus
import com.rallenia.obteto.R
import com.rallenia.obteto.common.chat.TypingType
import com.rallenia.obteto.common.chat.ZLTypingStatusListener
import com.rallenia.obteto.common.chat.listener.IWhatsUpInvalidListener
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.ui.widget.dialog.actionsheet.ActionSheetDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.chat.activity.NewInteractiveActivity
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.holder.ActivityChatListItemViewHolder
import com.rallenia.obteto.local.holder.ChatListItemViewHolder
import com.rallenia.obteto.local.holder.EmptyChatListItemViewHolder
import com.rallenia.obteto.local.holder.EventSpaceGroupChatListItemViewHolder
import com.rallenia.obteto.local.holder.GroupChatListItemViewHolder
import com.rallenia.obteto.local.holder.InteractiveChatListItemViewHolder
import com.rallenia.obteto.local.holder.NewFriendChatListItemViewHolder
import com.rallenia.obteto.local.holder.NormalGroupChatListItemViewHolder
import com.rallenia.obteto.local.holder.PrivateChatListItemViewHolder
import com.rallenia.obteto.local.holder.StrangerTagChatListItemViewHolder
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.model.Interactions
import com.rallenia.obteto.local.model.NewFriends
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONException
import org.json.JSONObject
import service.UserOnlineStatus
import service.friend.friendRelationManager
import utils.AppStateObservable
import utils.InputStatusTimeDelayUtil
import utils.TimeUtil
import utils.TypingTypUtil
import zap.ZapTicket

/**
 * The adapter registers itself as its own item click and long-click listener, so taps and long
 * presses on any row come back into onItemClick and onItemLongClick below.
 */
class ChatListAdapter : BaseMultiItemQuickAdapter<ImConversationsBean, BaseViewHolder>(null),
    ZLTypingStatusListener, IWhatsUpInvalidListener,
    OnItemClickListener, OnItemChildClickListener,
    OnItemLongClickListener {

    companion object {
        const val SEND_PHOTO_SOURCE = "photoSource"
    }

    /**
     * Assigned only inside showDeleteTagDialog; reading it before that method has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: SystemDialog
    /**
     * Stays null until setOnDeleteConversationListener is called; until then both delete paths do
     * nothing when confirmed.
     */
    private var deleteConversationListener: ((ImConversationsBean) -> Unit)? = null

    /**
     * Time of the last accepted row tap in epoch milliseconds; 0 means no tap has been accepted
     * yet, so the first tap always passes.
     */
    private var last = 0L
    /**
     * Compared against a Long difference in onItemClick, so the Long is widened to Double for the
     * check.
     */
    private var limit = 1500.0 // 点击间隔限制，单位毫秒

    init {
        setOnItemLongClickListener(this)
        setOnItemClickListener(this)

        // 绑定不同类型的item的布局
        addItemType(0, R.layout.item_chat_list)
        addItemType(1, R.layout.item_chat_list)
        addItemType(2, R.layout.item_chat_list)
        addItemType(3, R.layout.item_chat_list)
        // Types 4 and 5 are registered with the empty-state layout here, but onCreateDefViewHolder
        // inflates its own layout for every type it handles.
        addItemType(4, R.layout.fragment_tab_chat_empty)
        addItemType(5, R.layout.fragment_tab_chat_empty)
        addItemType(7, R.layout.item_chat_list)
        addItemType(9, R.layout.item_chat_list)
    }

    /**
     * Redraws the row of each id in targetIdList, matching on conversationId. Only the first
     * matching row per id is refreshed because of the break. The index is captured now and the
     * redraw is posted to the UI thread, so the row is looked up before the post runs.
     */
    private fun closeWhatsUpLottie(targetIdList: java.util.ArrayList<String>) {
        for (userId in targetIdList) {
            for (index in data.indices) {
                if (data[index].conversationId == userId) {
                    ThreadUtils.postOnUiThread {
                        notifyItemChanged(index + headerLayoutCount)
                    }
                    break
                }
            }
        }
    }

    private var mLastClickTime = 0L
    /**
     * Returns true when called within 500 ms of the last accepted call, without moving the stored
     * time. Example: stored 10000, now 10300 gives 10000 - 10300 = -300 > -500, so true; at 10600
     * it gives -600, so false and 10600 is stored.
     */
    private fun isDoubleClick(): Boolean {
        val clickTime = System.currentTimeMillis()
        if (mLastClickTime - clickTime > -500L) {
            return true
        }
        mLastClickTime = clickTime
        return false
    }

    private fun showDeleteTagDialog(
        item: ImConversationsBean,
        conversationType: Conversation.ConversationType?
    ) {
        // Casts context to FragmentActivity, so this only works while the adapter's context is a
        // FragmentActivity; otherwise it throws ClassCastException.
        dialog = SystemDialog.create((context as FragmentActivity).supportFragmentManager)
            .setTitle(getString(R.string.message_chatsession_pupop_deleteallchatbox))
            .showCancelView(true)
            .setContent(getString(R.string.message_chatsession_pupop_deleteallchatbox_subtitle))
            .setPositive(getString(R.string.global_share_popup_operation_delete))
            .setNegative(getString(R.string.content_post_edit_discard_popup_notnow))
            .setRequestCode(10)
        // Only the positive button triggers deletion, and it passes the bean captured when the
        // dialog was built.
        dialog.setListener(object : OnDialogPositiveListener {
            override fun onPositiveButtonClicked(requestCode: Int) {
                deleteConversationListener?.invoke(item)
            }
        })
        dialog.showCancelView(false)
        dialog.show(context)
    }

    /**
     * Checks run in this order: conversationType "1" or "6" gives 0 before any other field is
     * read; then groupType 4 gives 1; then conversationId "4" gives the empty-state type 4. After
     * that, groupType 1 gives 2, 7 gives 6, -1 gives 7, -3 gives 9, and anything else gives 5.
     * Example: conversationType "3" with groupType 1 gives 2.
     */
    override fun getDefItemViewType(position: Int): Int {
        val item = data[position]
        return if (TextUtils.equals(
                item.conversationType, "1"
            ) || TextUtils.equals(item.conversationType, "6")
        ) {
            0
        } else {
            if (item.groupType == 4) {
                1
            } else {
                if (TextUtils.equals("4", item.conversationId)) {
                    4
                } else {
                    if (item.groupType == 1) {
                        2
                    } else if (item.groupType == 7) {
                        6
                    } else {
                        if (item.groupType == -1) {
                            7
                        } else if (item.groupType == -3) {
                            9
                        } else {
                            5
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the position itself as the item id, so an id follows the slot, not the conversation.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every branch inflates with attachToRoot false because RecyclerView attaches the row itself.
     * Unknown types fall back to the base adapter's holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                PrivateChatListItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_list, parent, false)
                )
            }

            1 -> {
                ActivityChatListItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_list, parent, false)
                )
            }

            2 -> {
                NormalGroupChatListItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_list, parent, false)
                )
            }

            3 -> {
                StrangerTagChatListItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_list, parent, false)
                )
            }

            4 -> {
                // Inflated from the adapter's context rather than parent.context, unlike the other
                // branches.
                EmptyChatListItemViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.fragment_tab_chat_empty, parent, false)
                )
            }

            5 -> {
                GroupChatListItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_list, parent, false)
                )
            }

            6 -> {
                EventSpaceGroupChatListItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_list, parent, false)
                )
            }

            7 -> {
                InteractiveChatListItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_list, parent, false)
                )
            }

            9 -> {
                NewFriendChatListItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_list, parent, false)
                )
            }

            else -> {
                super.onCreateDefViewHolder(parent, viewType)
            }
        }
    }

    /**
     * Casts every holder to ChatListItemViewHolder, so each holder built in onCreateDefViewHolder
     * has to extend it; the super fallback there would fail this cast.
     */
    override fun convert(holder: BaseViewHolder, item: ImConversationsBean) {
        val holder = holder as ChatListItemViewHolder
        when (item.itemType) {
            0, 1, 2, 3 -> {
                holder.bindData(item)
            }

            else -> {
                holder.bindData(item)
            }
        }
    }

    fun onDestroy() {
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // 防止快速点击
        if (last > 0 && System.currentTimeMillis() - last < limit) {
            return
        }
        last = System.currentTimeMillis()

        val item = data[position];

        // conversationId "4" is the empty-state row, which is not clickable.
        if (TextUtils.equals("4", item.conversationId)) {
            return
        } else {
            item.conversation?.let {
                // The click is tracked only when the conversation and its latest message are both
                // non-null; the tracking service is looked up by name and is skipped if the lookup
                // returns null.
                it.latestMessage?.let { messageContent ->
                    val chatService = zap.of("ChatService") as IChatService?
                    chatService?.itemClickTrack(messageContent, it.targetId)
                }
            }

            val params = JSONObject()

            try {
                // "-1" and "-3" are pseudo-conversations whose childData is cast to Interactions
                // or NewFriends; a different childData type would throw ClassCastException here.
                val isInteractive = item.conversationId == "-1"
                if (isInteractive) { // "互动消息"
                    if (context != null) {
                        val intent = Intent(context, NewInteractiveActivity::class.java)
                        // The extra is true only when there is at least one unread interaction.
                        intent.putExtra(
                            "interactive_msg_key",
                            (item.childData as Interactions).totalUnreadCnt > 0
                        )
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    }
                    val builder = LocalTrack.Builder()
                        .setPage("PagePrivateLetterList")
                        .setCard("interact_message_card")

                    LocalTrack.clickWidget(
                        builder.addParams(
                            "news_num_un",
                            (item.childData as Interactions).totalUnreadCnt
                        )
                            .build()
                    )
                    // Returns before the params built below, so interactive and new-friend rows
                    // never open a chat.
                    return
                } else if (item.conversationId == "-3") { // "新朋友"
                    NavigatorManager.push(context, "new_all_friends_page")
                    LocalTrack.clickWidget(
                        LocalTrack.Builder()
                            .setPage("PagePrivateLetterList")
                            .setCard("new_friend_card")
                            .addParams(
                                "news_num_un",
                                (item.childData as NewFriends).totalUnreadCnt
                            ).build()
                    )
                    return
                }

                // 判断最新消息是否未读
                if (item.conversation.receivedStatus?.isRead != true && item.conversation?.objectName?.endsWith("WhatsUp") == true) {
                    // WhatsUp details are added only when the latest message is unread, its
                    // objectName ends with "WhatsUp", and TimeUtil.withinTwoHours accepts its
                    // sentTime.
                    if (TimeUtil.withinTwoHours(item.conversation.sentTime)) {
                        params.put("isOpenCamera", false)
                        params.put("latestMessageId", item.conversation.latestMessageId)
                        params.put("latestMessageSendTime", item.conversation.sentTime)
                        // The nickname stored on the bean is the fallback; a friend record for the
                        // sender replaces it.
                        var latestMessageName = item.lastUserNickname
                        val latestMessageUserId = item.conversation.senderUserId
                        friendRelationManager.getFriend(latestMessageUserId)?.let {
                            latestMessageName = it.nickname
                        }
                        params.put("latestMessageName", latestMessageName)
                    }
                }

                params.put("page_source", "PagePrivateLetterList")
                params.put("isOfficial", IMUtils.isSystemHelper(item.conversationType))
                // Group conversations branch on groupType: 5 opens the FieldScene container, 6
                // opens PersonalSpaceScene, and any other value ships open_group_conversation with
                // params. A null buzId or conversationId becomes an empty string in the scene
                // bundles.
                if (item.conversation.conversationType == Conversation.ConversationType.GROUP) {
                    // 群聊请求
                    params.put("targetId", item.conversationId)
                    params.put("nickname", item.conversationName)
                    params.put("unreadCount", item.conversation.unreadMessageCount)
                    params.put("profiles", item.avatars)

                    if (5 == item.groupType) {
                        // Pushes from the top activity reported by AppStateObservable, not from
                        // the adapter's context.
                        NavigatorManager.push(
                            AppStateObservable.getTopActivity(),
                            "unity_common_container_page",
                            mutableMapOf(
                                "key_scene_create_params" to bundleOf(
                                    "field_id" to (item.buzId
                                        ?: ""),
                                    "conversationId" to (item.conversationId
                                        ?: ""),
                                    "cameraFovType" to 1,
                                    "sceneName" to "FieldScene"
                                )
                            )
                        )
                    } else if (6 == item.groupType) {
                        val bundle = JSONObject().put(
                            "cameraFovType",
                            1
                        )
                            .put(
                                "userId",
                                item.buzId ?: ""
                            )
                        // The scene paths pass only a camera type and id, so the params built
                        // above are used only by the open_group_conversation branch.
                        UnityCommonContainerActivity.open(
                            "PersonalSpaceScene",
                            bundle
                        )
                    } else {
                        ZapTicket("ChatService")
                            .withAction("open_group_conversation")
                            .withServiceParams(params)
                            .ship();
                    }
                } else {
                    // 单聊请求
                    params.put("userId", item.conversationId)
                    // Private chats carry userId, the cover image, the tag flag and the numeric
                    // conversation type, and each one ships open_conversation.
                    params.put("nickname", item.conversationName)
                    params.put("profile", item.getCover())
                    params.put("is_tag", item.isTag)
                    params.put("unreadCount", item.conversation.unreadMessageCount)
                    params.put("conversationType", item.conversation.conversationType.value)
                    ZapTicket("ChatService")
                        .withAction("open_conversation")
                        .withServiceParams(params)
                        .ship();

                    // A private-chat conversation type value of 6 is also tracked as an official
                    // message click.
                    if (item.conversation.conversationType.value == 6) {
                        LocalTrack.clickMessage(
                            LocalTrack.Builder()
                                .setPage("PagePrivateLetterList")
                                .setCard("office_message_card")
                                .build()
                        )
                    }

                }
            } catch (jsonException: JSONException) {
                // JSONObject.put throws JSONException, for example on a non-finite number; the
                // error is printed and the tap is otherwise lost.
                jsonException.printStackTrace()
            }
        }
    }

    /**
     * Returning true consumes the long press; returning false lets it pass on to other handlers.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // A list holding only the empty-state row swallows the long press with no sheet.
        if (data.size == 1 && data[0].conversationId == "4") {
            return true
        }
        // Rows whose bean disallows long click return false before the double-click timer is
        // checked.
        if (!data[position].isSupportLongClick) {
            return false
        }
        // A second long press within 500 ms of the last accepted one is consumed without opening
        // another sheet.
        if (position < 0 || isDoubleClick()) return true
        val item = data[position]
        // 展示删除会话到弹窗
        val actionSheetDialog = ActionSheetDialog.create()
            .addSheetItem(
                getString(R.string.message_chatsession_pupop_deletechat),
                R.color.color_ee6f43
            ) {
                // The row is taken at long press, because the list can change while the sheet is
                // open. A row that is gone by then is skipped.
                item.takeIf { data.contains(it) }?.let {
                    deleteConversationListener?.invoke(
                        it
                    )
                }
            }
        // The sheet is shown through the FragmentActivity's fragment manager, so the same context
        // cast rule as the delete dialog applies.
        actionSheetDialog.setCancelTextColor(R.color.color_main_content)

        actionSheetDialog.show(
            context,
            (context as FragmentActivity).supportFragmentManager
        )
        return true
    }

    /**
     * Typing updates are handled only for private conversations with a non-null target that
     * IMUtils.isLimit does not reject, and only the first status in the set is read.
     */
    override fun onTypingStatusChanged(
        type: Conversation.ConversationType?,
        targetId: String?,
        typingStatusSet: Collection<TypingStatus?>
    ) {
        if (targetId == null) return
        if (IMUtils.isLimit(targetId)) return

        val typingStatus = typingStatusSet.firstOrNull() ?: return
        val typeStatus = typingStatus.typingContentType ?: return
        // 只处理私聊
        if (type != Conversation.ConversationType.PRIVATE) {
            return
        }
        // The list is scanned and redrawn on the UI thread, because the callback may arrive on
        // another thread.
        runOnUiThread {
            if (data.isNotEmpty()) {
                for ((index, bean) in data.withIndex()) {
                    if (bean.conversationId == targetId) {
                        if (typeStatus == TypingType.END.type) {
                            // An END status passes true and no content type, keyed by this
                            // adapter's hash code, with no expiry callback.
                            InputStatusTimeDelayUtil.doDelayAction(
                                targetId,
                                true,
                                null,
                                hashCode().toString(),
                                null
                            )
                        } else {
                            // The callback clears the status text and then looks the row up again
                            // by conversationId, since rows may have moved or been removed before
                            // it fires.
                            InputStatusTimeDelayUtil.doDelayAction(targetId, false, typeStatus, hashCode().toString()) { timeout ->
                                bean.showStatusText = ""
                                runOnUiThread {
                                    val index = data.indexOfFirst { chatListBean -> chatListBean.conversationId == targetId }
                                    if (index >= 0) {
                                        notifyItemChanged(index + headerLayoutCount)
                                    }
                                }
                            }
                        }

                        // Runs for END as well, so the text is whatever TypingTypUtil.getStatus
                        // returns for the END type.
                        bean.showStatusText = TypingTypUtil.getStatus(typeStatus)
                        notifyItemChanged(index + headerLayoutCount)
                        break
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; both the action sheet and the delete dialog call whichever
     * listener is set when the user confirms.
     */
    fun setOnDeleteConversationListener(listener: (ImConversationsBean) -> Unit) {
        this.deleteConversationListener = listener
    }

    /**
     * For each change, only the first row with a matching conversationId is updated.
     * notifyItemChanged is called directly rather than posted, so callers need to run this on the
     * UI thread.
     */
    fun updateUserOnlineStatus(changed: List<UserOnlineStatus>) {
        changed.forEach {
            if (data.isNotEmpty()) {
                for ((index, imConversationsBean) in data.withIndex()) {
                    if (imConversationsBean.conversationId == it.userId) {
                        imConversationsBean.userOnlineStatus = it
                        notifyItemChanged(index + headerLayoutCount)
                        break
                    }
                }
            }
        }
    }

    /**
     * Forwards the expired ids so their rows are redrawn from the beans' current state.
     */
    override fun whatsUpInvalid(targetIdList: java.util.ArrayList<String>) {
        closeWhatsUpLottie(targetIdList)
    }
}
