/*
 * Builds a screen where the user picks an emoji avatar, a background color and a name for a group,
 * then either creates a new group or updates an existing one, depending on the fragment arguments.
 * onCreateView reads the arguments and calls initView, which wires the back button, the emoji
 * field, the name field and the color picker. It then calls observeCreateResult and, in update
 * mode, loadGroupInfo. The create button shows a loading dialog and calls the view model's
 * createGroup or updateGroupInfo. After a successful create, the result observer handles invitees
 * on old app versions and abnormal invites, then either emits an event or opens the group
 * conversation, and finally fires finishEvent. The board container must be found before the emoji
 * field is set up, because extBoard only exists when that container is present.
 */
package com.ralvifen.local.chat.ui.fragment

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

import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.MainApp
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.entity.GroupInviteCardResultMessage
import com.ralvifen.local.chat.ui.group.viewmodel.GroupManagerViewModel
import com.ralvifen.local.model.CreatGroupChatBean
import com.ralvifen.local.model.GroupConversationBean
import com.ralvifen.local.widget.LimitLengthEditView
import com.github.xiaofeidev.round.RoundFrameLayout

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import org.json.JSONObject

import service.friend.getFriendRelationManager

import unnamed.AudioCommand
import unnamed.ConversationRules
import unnamed.EmojiBoard
import unnamed.EmojiData
import unnamed.EventMessage
import unnamed.KeyboardUtils
import unnamed.ToastUtils
import unnamed.fi
import unnamed.uh
import unnamed.vh

import utils.UserInfoServiceManager

import zap.XEventService

/**
 * Create activity group fragment
 */
open class CreateActivityGroupFragment : BaseFragment() {

    /**
     * Found in initView before initEmojiEditText runs; extBoard is only created when this is
     * non-null.
     */
    private var extBoardContainer: FrameLayout? = null
    /**
     * Created once in initEmojiEditText. initView dereferences it with !! to read the palette, so
     * the layout must contain ext_board_container.
     */
    private var extBoard: EmojiBoard? = null
    /**
     * Holds the emoji used as the avatar; its text is sent as avatarTxt on create or update and as
     * groupAvatar in the "bon" event.
     */
    private var avatarEdit: EditText? = null
    private var nameInput: LimitLengthEditView? = null
    /**
     * Starts as the first palette color, then changes on each color pick or to the cached group's
     * color in update mode. It is sent with create, update and the "bon" event.
     */
    var avatarColor: String? = null
    var avatarBackground: RoundFrameLayout? = null
    /**
     * Passed to nameInput.setMaxCharacterLength in initNameInput.
     */
    private var maxNameLength: Int = 10

    /**
     * finishEvent receives true after a handled create result or a successful update; backEvent
     * receives true when back is pressed.
     */
    val finishEvent = uh<Boolean>()
    val backEvent = uh<Boolean>()

    /**
     * Lazy, so the view model is only obtained on first use, after the fragment is attached.
     */
    private val viewModel by lazy {
        fi(this).a(GroupManagerViewModel::class.java)
    }

    /**
     * Assigned in onCreateView from the "groupId" argument, or an empty string when absent, as
     * with newInstance. Reading it before onCreateView throws because it is lateinit.
     */
    private lateinit var groupId: String

    /**
     * Create group
     */
    private fun createGroup() {
        // onSuccess is empty here; follow-up after a create lives in the createGroupChatResult
        // observer. On error the loading dialog is closed and the server message, or a fallback
        // string, is shown as a toast.
        viewModel.createGroup(
            unm = UserInfoServiceManager.getUserName(),
            tagtxt = nameInput?.text.toString(),
            tagegname = "4",
            avatarTxt = avatarEdit?.text.toString(),
            avatarColor = avatarColor,
            onSuccess = {},
            onError = { err ->
                val from = arguments?.getString("from", "") ?: ""
                dismissLoading()
                ToastUtils.show(err ?: getString(R.string.message_grouping_create_toast_fail))
            }
        )
    }

    /**
     * Update create button
     */
    private fun updateCreateButton(view: View){
        // Create is enabled only when both fields have text; clearing the emoji with a name
        // present disables it again.
        val nameNotEmpty = !nameInput?.text.isNullOrEmpty()
        val avatarNotEmpty = !avatarEdit?.text.isNullOrEmpty()
        view.findViewById<TextView>(R.id.create).run { isEnabled = nameNotEmpty && avatarNotEmpty }
    }

    /**
     * True only when "isUpdateName" was set, which newUpdateInstance does and newInstance does
     * not.
     */
    private fun isUpdateMode(): Boolean = arguments?.getBoolean("isUpdateName", false) == true

    /**
     * Despite its name, this removes focus and cursor from the emoji avatar field so the name
     * field alone holds focus; focusEditText turns them back on when the avatar is tapped.
     */
    private fun disableNameEditFocus() {
        avatarEdit?.isFocusable = false
        avatarEdit?.isFocusableInTouchMode = false
        avatarEdit?.isCursorVisible = false
    }

    /**
     * Does nothing when no dialog was created yet or it is already hidden.
     */
    private fun dismissLoading() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * Init emoji edit text
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initEmojiEditText(view: View) {
        avatarEdit = view.findViewById(R.id.emoji_avatar)
        // Pre-fills the first emoji from EmojiData so a new group has an avatar and only the name
        // is needed to enable create.
        avatarEdit?.setText(EmojiData.allEmojis().toMutableList()[0].emoji)
        // Returning true consumes the touch, so while the avatar cursor is showing, taps never
        // reach the click listener; once the cursor is hidden, taps fall through to it.
        avatarEdit?.setOnTouchListener { _: View?, _: MotionEvent? ->
            return@setOnTouchListener avatarEdit?.isCursorVisible ?: false
        }
        extBoardContainer?.let {
            extBoard = EmojiBoard(context, this, it)
        }
        avatarEdit?.run {
            // A tap moves focus to the avatar, hides the keyboard opened for et_input and reveals
            // rc_ext_board_container in its place.
            setOnSafeClickListener {
                focusEditText(avatarEdit!!)
                KeyboardUtils.hideKeyboard(view.findViewById<EditText>(R.id.et_input))
                view.findViewById<View>(R.id.rc_ext_board_container).visibility = View.VISIBLE
                extBoardContainer?.run {
                    // The emoji board is attached only once
                    if (childCount <= 0) {
                        // The board view and its two observers are added on the first tap and
                        // bound to viewLifecycleOwner, so later taps reuse them.
                        addView(extBoard!!.boardView())
                        extBoard?.emojiSelected()?.i(viewLifecycleOwner, object : vh<Any> {
                            override fun a(data: Any) {
                                // A picked emoji replaces the whole avatar text, and the cursor
                                // moves to its end.
                                val avString = data as String
                                avatarEdit?.setText(avString)
                                avatarEdit?.setSelection(avString.length)
                                updateCreateButton(view)
                            }
                        })
                        extBoard?.emojiEdited()?.i(viewLifecycleOwner, object : vh<Any> {
                            override fun a(data: Any) {
                                // Edits from the board replace the text without moving the cursor,
                                // then re-check the create button.
                                avatarEdit?.setText(data as String)
                                updateCreateButton(view)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Init name input
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initNameInput(view: View) {
        nameInput = view.findViewById(R.id.et_input)
        nameInput?.run {
            setMaxCharacterLength(maxNameLength)
            // Called at once so the screen opens with the board hidden and the name field focused.
            hideBoardAndFocusInput(view, this)
            // Returns false so the touch still reaches the view's own handling after the board is
            // hidden.
            setOnTouchListener { _: View?, _: MotionEvent? ->
                hideBoardAndFocusInput(view, this)
                false
            }
            setOnSafeClickListener {
                hideBoardAndFocusInput(view, this)
            }
            setEditTextChangedListener(
                object : LimitLengthEditView.TextChangeListener {
                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        updateCreateButton(view)
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onInputLengthChanged(text: Editable?, length: Int) {}
                })
            // Focus and keyboard are requested 100 ms later instead of during view creation.
            postDelayed({
                requestFocus()
                KeyboardUtils.showKeyboard(this, 1)
            }, 100)
        }
    }

    /**
     * Observe create result
     */
    private fun observeCreateResult() {
        viewModel.createGroupChatResult.i(viewLifecycleOwner, object : vh<CreatGroupChatBean> {
            override fun a(data: CreatGroupChatBean) {
                // The loading dialog closes on every create result, before any branch.
                dismissLoading()
                val oldVersionUidList = data.oldVersionUidList
                // Invitees on an old app version are named in a toast
                if (!oldVersionUidList.isNullOrEmpty()) {
                    val buffer = StringBuilder()
                    // Nicknames are joined with commas and no trailing comma; for example, two
                    // uids whose friends are named A and B give "A,B".
                    oldVersionUidList.forEachIndexed { index, item ->
                        val name = getFriendRelationManager().getFriendInfo(item)?.nickname
                        buffer.append(name)
                        if (index != oldVersionUidList.size - 1) {
                            buffer.append(",")
                        }
                    }
                    // The oldVersionToast key is resolved to a string and used as a format pattern
                    // with the joined names as its one argument.
                    val content = getString(MainApp.instance.baseContext, data.oldVersionToast ?: "")
                    ToastUtils.show(String.format(content, buffer.toString()))

                    // With an empty groupId, the handler stops after the toast: no invite
                    // messages, no navigation and no finishEvent. This check runs only in the
                    // old-version branch.
                    if (TextUtils.isEmpty(data.groupId)) {
                        return
                    }
                }
                if (!data.inviteAbnormal.isNullOrEmpty()) {
                    // For each abnormal invite, a GroupInviteCardResultMessage is inserted locally
                    // as an incoming private message from that user, stamped with the current
                    // time.
                    data.inviteAbnormal?.forEach {
                        val message = GroupInviteCardResultMessage()
                            .obtain(0)
                        ChatServiceManager.getInstance().insertIncomingMessage(
                            Conversation.ConversationType.PRIVATE,
                            it.userid,
                            it.userid,
                            Message.ReceivedStatus(0),
                            message,
                            System.currentTimeMillis(),
                            null
                        )
                    }
                }

                val from = arguments?.getString("from", "") ?: ""
                // Opened from "bon": report the new group as an event instead of opening it
                if (TextUtils.equals(from, "bon")) {
                    XEventService.sendEvent(
                        EventMessage(
                            "eventCreateActivityGroup",
                            JSONObject().apply {
                                put("groupId", data.groupId)
                                put("groupName", data.groupName)
                                put("avatarColor", avatarColor)
                                put("groupAvatar", avatarEdit?.text.toString())
                            }
                        )
                    )
                } else {
                    // Any other origin opens the new group through a "ChatService" command
                    // carrying targetId, newJoin and nickname.
                    val json = org.json.JSONObject().apply {
                        put("targetId", data.groupId)
                        put("newJoin", true)
                        put("nickname", data.groupName)
                    }

                    AudioCommand("ChatService").apply {
                        setAction("open_group_conversation")
                        setParams(json)
                        send()
                    }

                    ConversationRules.ChatTypeCheck.onConversationOpened()
                }
                // Fired after either the event branch or the open-conversation branch.
                finishEvent.o(true)
            }
        })
    }

    private fun loadGroupInfo() {
        // When the group is not cached nothing changes, so the defaults from initView remain.
        val groupInfo: GroupConversationBean? = GroupManagerService.instance.getCachedGroup(groupId)
        groupInfo?.let {
            nameInput?.setText(it.groupName)
            avatarEdit?.setText(it.groupAvatar)
            // Color.parseColor throws on a null or malformed string, so a cached group without a
            // valid avatarColor keeps the default palette color.
            val parsedColor = it.avatarColor?.let { c -> runCatching { Color.parseColor(c) }.getOrNull() }
            if (parsedColor != null) {
                avatarColor = it.avatarColor
                avatarBackground?.setBackgroundColor(parsedColor)
                // Keeps the board's palette selection in step with the restored color.
                extBoard?.selectColor(avatarColor)
            }
        }
    }

    /**
     * Init view
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initView(view: View) {
        // Must be set before initEmojiEditText, which builds extBoard only from this container.
        extBoardContainer = view.findViewById(R.id.ext_board_container)
        // Back hides the keyboard and emits backEvent, then runs a parentFragmentManager
        // transaction on this fragment with slide animations.
        view.findViewById<View>(R.id.back).setOnSafeClickListener {
            KeyboardUtils.hideKeyboard(view.findViewById<EditText>(R.id.et_input))
            backEvent.o(true)
            parentFragmentManager.l().apply {
                v(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
                s(this@CreateActivityGroupFragment)
                m()
            }
        }
        // In update mode back is hidden and the title switches to the name-and-avatar text.
        view.findViewById<View>(R.id.back).visibility = if (isUpdateMode()) View.GONE else View.VISIBLE
        if (isUpdateMode()) {
            view.findViewById<TextView>(R.id.title).text = getString(R.string.message_grouping_groupsetting_center_nameandhead)
        }
        avatarBackground = view.findViewById(R.id.rc_ext_emoji_icon)
        initEmojiEditText(view)
        initNameInput(view)
        // Reading extBoard here relies on initEmojiEditText having created it; loadGroupInfo may
        // later replace this default.
        avatarColor = extBoard!!.colors()[0]
        avatarBackground?.run {
            setBackgroundColor(Color.parseColor(extBoard!!.colors()[0]))
        }
        // Each picked color repaints the avatar background and becomes avatarColor;
        // Color.parseColor throws IllegalArgumentException on an unparsable string.
        extBoard?.colorSelected()?.i(viewLifecycleOwner, object : vh<Any> {
            override fun a(data: Any) {
                val colorTx = data as String
                avatarBackground?.setBackgroundColor(Color.parseColor(colorTx))
                avatarColor = colorTx
            }
        })
        val createText = view.findViewById<TextView>(R.id.create)
        createText.run {
            setOnSafeClickListener {
                // Loading is shown before either request; each path closes it on error, and the
                // create path also closes it in the result observer.
                showLoading()
                if (isUpdateMode()) {
                    updateGroupAvatar()
                } else {
                    createGroup()
                }
            }
        }

        val from = arguments?.getString("from", "") ?: ""
        // For "bon", the sticker card is hidden and rl_top gets a 10 dp top margin after 50 ms;
        // the cast requires its parent to be a LinearLayout.
        if (TextUtils.equals(from, "bon")) {
            view.findViewById<View>(R.id.bg_sticker_cd).makeGone()
            view.findViewById<View>(R.id.rl_top).run {
                val params = layoutParams as LinearLayout.LayoutParams
                postDelayed({
                    params.setMargins(0, DensityUtil.dp2px(10f), 0, 0)
                    setLayoutParams(params)
                }, 50)
            }
        }
    }

    /**
     * Hide board and focus input
     */
    private fun hideBoardAndFocusInput(view: View, nameInput: LimitLengthEditView) {
        // Shared by the initial setup and the name field's touch and click, so any interaction
        // with the name hides the emoji board.
        view.findViewById<View>(R.id.rc_ext_board_container).visibility = View.GONE
        disableNameEditFocus()
        focusEditText(nameInput)
    }

    /**
     * Focus edit text
     */
    private fun focusEditText(editText: EditText){
       // Restores cursor and focusability before requestFocus, since disableNameEditFocus may have
       // turned them off.
       editText.run{
           isCursorVisible = true
           isFocusable = true
           isFocusableInTouchMode = true
           requestFocus()
       }
    }

    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * No dialog is created when the fragment has no context; an existing dialog is shown only if
     * it is not already visible.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = context?.let { LoadingDialog(it) }
            loadingDialog?.show()
            return
        }
        if (loadingDialog?.isShowing!!) {
            return
        }
        loadingDialog?.show()
    }

    private fun updateGroupAvatar() {
        // Updates the group held in groupId; on success it fires finishEvent and closes loading,
        // and on error it toasts the message.
        viewModel.updateGroupInfo(
            groupId = groupId,
            tagtxt = nameInput?.text.toString(),
            avatarTxt = avatarEdit?.text.toString(),
            avatarColor = avatarColor,
            onSuccess = {
                finishEvent.o(true)
                dismissLoading()
            },
            onError = {
                dismissLoading()
                ToastUtils.show(it)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The super result is discarded; this fragment inflates and returns its own view.
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.create_activity_group, container, false)

        // Read before loadGroupInfo, which needs it in update mode.
        groupId = arguments?.getString("groupId", "") ?: ""

        initView(view)

        initHook()
        observeCreateResult()

        if (isUpdateMode()) {
            view.findViewById<TextView>(R.id.create).text = getString(R.string.message_grouping_groupsetting_popup_confirm)
            // Runs after initView so the cached name, emoji and color override the default emoji
            // and first palette color.
            loadGroupInfo()
        }

        return view
    }

    /**
     * Empty call made after initView and before the result observer is registered.
     */
    fun initHook(){}

    companion object Factory {

        /**
         * New instance
         */
        fun newInstance(from: String?): CreateActivityGroupFragment {
            // Only "from" is set, so isUpdateMode is false and groupId becomes an empty string.
            val fragment = CreateActivityGroupFragment()
            Bundle().apply {
                putString("from", from)
                fragment.arguments = this
            }
            return fragment
        }

        fun newUpdateInstance(groupId: String): CreateActivityGroupFragment {
            // Sets isUpdateName and groupId, which switch the screen to editing that group's
            // cached name, avatar and color.
            val fragment = CreateActivityGroupFragment()
            Bundle().apply {
                putBoolean("isUpdateName", true)
                putString("groupId", groupId)
                fragment.arguments = this
            }
            return fragment
        }
    }

}
