/*
 * Runs a screen that either creates a group chat or, when built by newInstanceUpdateName, edits an
 * existing group's name, emoji avatar and avatar colour. The name goes into a length-limited
 * field, and the emoji and colour come from an EmoticonColorBoard that is attached to the board
 * container on the first tap on the avatar. updateCreateEnabled turns the confirm button on only
 * while both name and emoji are non-empty. Pressing the button shows a loading dialog and calls
 * GroupManagerViewModel. A created group arrives through groupManagerCreateResult and a finished
 * update through a callback, and both set createSuccess, which hosts read through
 * getCreateSuccess.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.github.xiaofeidev.round.RoundFrameLayout
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.conversation.extension.component.emoticon.EmojiData
import com.rallenia.obteto.local.chat.entity.GroupInviteCardResultMessage
import com.rallenia.obteto.local.chat.ui.group.viewmodel.GroupManagerViewModel
import com.rallenia.obteto.local.model.CreatGroupChatBean
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.local.widget.LimitLengthEditView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import org.json.JSONObject

import service.friend.getFriendRelationManager
import service.widget.InputUtil

import utils.UserInfoServiceManager

import zap.XEventService
import zap.ZapTicket

open class CreateActivityGroupFragment : BaseFragment() {
    private var extBoardContainer: FrameLayout? = null
    private var emoticonColorBoard: EmoticonColorBoard? = null
    private var emojiAvatar: EditText? = null
    private var inputView: LimitLengthEditView? = null
    /**
     * Colour string that must be accepted by Color.parseColor. It starts as the board's first
     * colour, follows each colour the user picks, and is sent with create and update requests.
     */
    private var avatarColor: String? = null
    private var emojiIconLayout: RoundFrameLayout? = null
    /**
     * Passed to the name field as its maxCharacterLength.
     */
    private var maxLength = 10
    /**
     * Set to true after a group is created or updated. Hosts read it through getCreateSuccess.
     */
    private val createSuccess = MutableLiveData<Boolean>()
    /**
     * Set to true when back is pressed, just before the fragment removes itself.
     */
    private val backClicked = MutableLiveData<Boolean>()
    /**
     * Assigned from arguments at the start of onCreateView, with "" when no groupId was given.
     * Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var groupId: String
    private var loadingDialog: LoadingDialog? = null
    /**
     * Created on first access and scoped to this fragment.
     */
    val viewModel: GroupManagerViewModel by lazy {
        ViewModelProvider(this)[GroupManagerViewModel::class.java]
    }

    companion object {
        /**
         * When "from" is "bon", the top margin is adjusted and a created group is reported as an
         * XEventService event instead of opening its conversation.
         */
        fun newInstance(from: String?): CreateActivityGroupFragment {
            return CreateActivityGroupFragment().also {
                it.arguments = Bundle().apply {
                    putString("from", from)
                }
            }
        }

        fun newInstanceUpdateName(groupId: String): CreateActivityGroupFragment {
            return CreateActivityGroupFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean("isUpdateName", true)
                    putString("groupId", groupId)
                }
            }
        }
    }

    /**
     * initView must run before loadGroupInfo, because loadGroupInfo writes into inputView,
     * emojiAvatar, emojiIconLayout and emoticonColorBoard, which are all null until then.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.create_activity_group, container, false).apply {
            groupId = arguments?.getString("groupId", "") ?: ""
            initView(this)
            initData()
            initObserver()
            if (isUpdateMode()) {
                // 编辑模式：更新按钮文案，加载群资料展示
                findViewById<TextView>(R.id.create).text =
                    getString(R.string.message_grouping_groupsetting_popup_confirm)
                loadGroupInfo()
            }
        }
    }

    fun initView(view: View) {
        extBoardContainer = view.findViewById(R.id.ext_board_container)
        val back = view.findViewById<View>(R.id.back)
        // Hides the keyboard and then removes this fragment at once with slide animations.
        // commitNowAllowingStateLoss does not throw if the host state has already been saved.
        back.setOnSafeClickListener {
            InputUtil.hideSoftInput(view.findViewById(R.id.et_input))
            backClicked.value = true
            val slideAnim = R.anim.anim_slide_in_left to R.anim.anim_slide_out_right
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(slideAnim.first, slideAnim.second)
                .remove(this@CreateActivityGroupFragment)
                .commitNowAllowingStateLoss()
        }
        // 编辑模式隐藏返回按钮
        back.visibility = if (isUpdateMode()) View.GONE else View.VISIBLE
        if (isUpdateMode()) {
            view.findViewById<TextView>(R.id.title).text =
                getString(R.string.message_grouping_groupsetting_center_nameandhead)
        }
        emojiIconLayout = view.findViewById(R.id.rc_ext_emoji_icon)
        initEmojiAvatar(view)
        initInput(view)

        // emoticonColorBoard is created in initEmojiAvatar only when the ext board container
        // exists, so !! throws without it. The default colour is colorList[0], so colorList must
        // not be empty.
        emoticonColorBoard!!.let {
            avatarColor = it.colorList[0]
            emojiIconLayout?.setBackgroundColor(Color.parseColor(it.colorList[0]))
        }
        emoticonColorBoard?.colorListInfo?.observe(viewLifecycleOwner) {
            emojiIconLayout?.setBackgroundColor(Color.parseColor(it))
            avatarColor = it
        }
        view.findViewById<View>(R.id.create).setOnSafeClickListener {
            // The dialog shown here is dismissed by onCreateFailed, onGroupCreated,
            // onUpdateSuccess or onUpdateFailed.
            showLoading()
            if (isUpdateMode()) {
                updateGroupName()
            } else {
                createGroup()
            }
        }

        if (TextUtils.equals(arguments?.getString("from", "") ?: "", "bon")) {
            view.findViewById<View>(R.id.bg_sticker_cd).makeGone()
            val rlTop = view.findViewById<View>(R.id.rl_top)
            val layoutParams = rlTop.layoutParams as LinearLayout.LayoutParams
            // Changes the same LayoutParams object and assigns it back so the view lays out again.
            // The 50 ms delay lets the first layout pass finish first.
            rlTop.postDelayed({
                layoutParams.setMargins(0, DensityUtil.dp2px(10f), 0, 0)
                rlTop.layoutParams = layoutParams
            }, 50)
        }
    }

    fun initData() {}

    fun initObserver() {
        // This is the only path by which a successful create is handled, because createGroup
        // passes an empty success callback.
        viewModel.groupManagerCreateResult.observe(viewLifecycleOwner) { bean ->
            onGroupCreated(bean)
        }
    }

    private fun initEmojiAvatar(view: View) {
        emojiAvatar = view.findViewById<EditText>(R.id.emoji_avatar)
            ?.apply {
                // The first entry of EmojiData.DATA becomes the default avatar emoji. This throws
                // if DATA is empty.
                this.setText(EmojiData.DATA.map { it }[0].emoji)
                setOnTouchListener { v, event -> onAvatarTouch(v, event) }
            }
        // The board is built here but only added to the container on the first tap on the avatar.
        extBoardContainer?.also { container ->
            emoticonColorBoard = EmoticonColorBoard(context, this, container)
        }
        // Shows the board container and hides the keyboard so the board is not covered by it.
        emojiAvatar?.setOnSafeClickListener { _ ->
            emojiAvatar!!.focus()
            InputUtil.hideSoftInput(view.findViewById(R.id.et_input))
            view.findViewById<View>(R.id.rc_ext_board_container).visibility = View.VISIBLE
            val container = extBoardContainer
            // The board is attached and observed only once
            if (container != null && container.childCount <= 0) {
                container.addView(emoticonColorBoard!!.getView())
                // A picked emoji replaces the whole avatar text, and the cursor moves to its end.
                // editDeleteInfo supplies the text left after a delete.
                emoticonColorBoard?.selectEmojiInfo?.observe(viewLifecycleOwner) {
                    emojiAvatar?.apply {
                        setText(it)
                        setSelection(it.length)
                    }
                    updateCreateEnabled(view)
                }
                emoticonColorBoard?.editDeleteInfo?.observe(viewLifecycleOwner) {
                    emojiAvatar?.setText(it)
                    updateCreateEnabled(view)
                }
            }
        }
    }

    /**
     * Returns true, consuming the touch, only while the avatar's cursor is visible. When
     * disableInputFocus has hidden the cursor, it returns false, so the touch goes on to the click
     * listener that opens the board.
     */
    private fun onAvatarTouch(v: View, event: MotionEvent): Boolean {
        return emojiAvatar?.isCursorVisible == true
    }

    private fun initInput(view: View) {
        inputView = view.findViewById<LimitLengthEditView>(R.id.et_input)?.apply {
            maxCharacterLength = maxLength
            resetInputState(view, this)
            // Any touch or click on the name field closes the board and takes focus away from the
            // avatar. Returning false lets the field still handle the touch itself.
            setOnTouchListener { _, _ ->
                resetInputState(view, this)
                false
            }
            setOnSafeClickListener {
                resetInputState(view, this)
            }
            setEditTextChangedListener(object : LimitLengthEditView.EditTextChangedListener {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    updateCreateEnabled(view)
                }

                @SuppressLint("SetTextI18n")
                override fun onExistEditTextChanged(s: Editable?, characterLength: Int) = Unit
            })
            // The 100 ms delay lets the view attach before it asks for focus and the keyboard.
            postDelayed({
                focusAndShowInput(this)
            }, 100)
        }
    }

    private fun focusAndShowInput(input: LimitLengthEditView) {
        input.requestFocus()
        InputUtil.showSoftInput(input, 1)
    }

    fun updateCreateEnabled(view: View) {
        // For example, name "abc" with an empty avatar leaves the button disabled, and name "abc"
        // with one emoji enables it.
        view.findViewById<TextView>(R.id.create).isEnabled = !inputView?.text.isNullOrEmpty() && !emojiAvatar?.text.isNullOrEmpty()
    }

    private fun onCreateFailed(message: String?) {
        val from = arguments?.getString("from", "") ?: ""
        hideLoading()
        // A null message falls back to the generic create-failure text.
        val toastMsg = message ?: getString(R.string.message_grouping_create_toast_fail)
        ToastUtils.show(toastMsg)
    }

    private fun onGroupCreated(bean: CreatGroupChatBean) {
        hideLoading()
        val oldVersionUidList = bean.oldVersionUidList
        // Joins the friends' nicknames with commas, for example "Ann,Bo", and puts them into the
        // format string named by oldVersionToast. That string is resolved with the application
        // context.
        if (oldVersionUidList != null && oldVersionUidList.isNotEmpty()) {
            val builder = StringBuilder()
            for ((index, uid) in oldVersionUidList.withIndex()) {
                val friendInfo = getFriendRelationManager().getFriend(uid)
                builder.append(friendInfo?.nickname)
                if (index != oldVersionUidList.size - 1) {
                    builder.append(",")
                }
            }
            val toastTxt = String.format(
                getString(MainApp.getInstance().baseContext, bean.oldVersionToast ?: ""),
                builder.toString()
            )
            ToastUtils.show(toastTxt)
            // With no groupId, the method stops after the toast. The loading dialog is already
            // hidden, and createSuccess is not set.
            if (TextUtils.isEmpty(bean.groupId)) return
        }

        // For each entry, inserts a GroupInviteCardResultMessage as an incoming private message,
        // timestamped now, in the conversation with that user. The entry's userid is used as both
        // the target and the sender.
        bean.inviteAbnormal?.forEach {
            val groupInviteCardResultMessage = GroupInviteCardResultMessage().obtain(0)
            ChatServiceManager.getInstance().insertIncomingMessage(
                Conversation.ConversationType.PRIVATE,
                it.userid, it.userid,
                Message.ReceivedStatus(0),
                groupInviteCardResultMessage,
                System.currentTimeMillis(), null
            )
        }

        // The "bon" origin gets an event carrying the group id, name, colour and avatar text.
        // Every other origin opens the new group conversation with newJoin set and refreshes the
        // chat list.
        if (TextUtils.equals(arguments?.getString("from", "") ?: "", "bon")) {
            val objectData = JSONObject()
            objectData.put("groupId", bean.groupId)
            objectData.put("groupName", bean.groupName)
            objectData.put("avatarColor", avatarColor)
            objectData.put("groupAvatar", emojiAvatar?.text.toString())
            XEventService.postEvent(XBaseEvent("eventCreateActivityGroup", objectData))
        } else {
            val objectData = JSONObject()
            objectData.put("targetId", bean.groupId)
            objectData.put("newJoin", true)
            objectData.put("nickname", bean.groupName)
            ZapTicket("ChatService").withAction("open_group_conversation")
                .withServiceParams(objectData)
                .ship()
            IMUtils.notifyChatListRefresh()
        }
        // Set after either branch, so hosts see one success signal whatever the origin was.
        createSuccess.value = true
    }

    /**
     * Makes the avatar unfocusable so typing goes to the name field. EditText.focus turns this
     * back on.
     */
    fun disableInputFocus() {
        emojiAvatar?.apply {
            isCursorVisible = false
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    fun getCreateSuccess(): MutableLiveData<Boolean> = createSuccess

    fun createGroup() {
        // Success is delivered through groupManagerCreateResult, not the empty lambda. Failures go
        // to onCreateFailed.
        viewModel.groupManagerCreate(
            UserInfoServiceManager.getUserId(),
            inputView?.text.toString(),
            "4",
            emojiAvatar?.text.toString(),
            avatarColor,
            { },
            this::onCreateFailed
        )
    }

    /**
     * Returns false when there are no arguments or the flag is missing, so that case counts as
     * create mode.
     */
    fun isUpdateMode(): Boolean = arguments?.getBoolean("isUpdateName", false) ?: false

    fun loadGroupInfo() {
        // If the group is not in the cache, every field keeps its default.
        val groupInfo = GroupManagerService.getGroupConversationInfoByCache(groupId)
        groupInfo?.also {
            inputView?.setText(it.groupName)
            emojiAvatar?.setText(it.groupAvatar)
            // Color.parseColor throws on a null or malformed string, so a cached group without a
            // valid avatarColor keeps the default palette colour.
            val parsedColor = it.avatarColor?.let { c -> runCatching { Color.parseColor(c) }.getOrNull() }
            if (parsedColor != null) {
                avatarColor = it.avatarColor
                emojiIconLayout?.setBackgroundColor(parsedColor)
                // Keeps the board's highlighted colour in step with the colour loaded from the
                // cache.
                emoticonColorBoard?.setSelectColor(avatarColor)
            }
        }
    }

    private fun onUpdateSuccess() {
        // Uses the same createSuccess signal as creation, so a host handles both modes the same
        // way.
        createSuccess.value = true
        hideLoading()
    }

    private fun onUpdateFailed(message: String?) {
        hideLoading()
        ToastUtils.show(message)
    }

    fun updateGroupName() {
        // Sends the current name, emoji text and colour for groupId. Either callback also hides
        // the loading dialog.
        viewModel.groupManagerUpdateName(
            groupId,
            inputView?.text.toString(),
            emojiAvatar?.text.toString(),
            avatarColor,
            this::onUpdateSuccess,
            this::onUpdateFailed
        )
    }

    /**
     * Closes the emoji board, takes focus away from the avatar and moves focus to the given input.
     */
    fun resetInputState(view: View, input: LimitLengthEditView) {
        view.findViewById<View>(R.id.rc_ext_board_container).visibility = View.GONE
        disableInputFocus()
        input.focus()
    }

    /**
     * Turns back on the cursor and focus flags that disableInputFocus cleared, then requests
     * focus.
     */
    fun EditText.focus() {
        isCursorVisible = true
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
    }

    fun showLoading() {
        // Reuses an existing dialog and does nothing if it is already showing. Otherwise it
        // creates one, but only while the fragment has a context, so no dialog appears without
        // one.
        loadingDialog?.also {
            if (it.isShowing) return
            it.show()
        } ?: run {
            loadingDialog = context?.let { ctx -> LoadingDialog(ctx) }
            loadingDialog?.show()
        }
    }

    private fun hideLoading() {
        // Dismisses the dialog only if one exists and is showing, so calling this more than once
        // does nothing extra.
        loadingDialog?.also {
            if (it.isShowing) it.dismiss()
        }
    }

}
