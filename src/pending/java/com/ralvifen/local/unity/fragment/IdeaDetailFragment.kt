/*
 * Shows the detail page of one posted state, either the user's own or a friend's, inside a dialog
 * fragment that hosts a single IdeaDetailView. On view creation, initData reads the arguments,
 * sets up the view and observes many view-model LiveData signals. Each signal forwards a user
 * action (like, comment, reply, share, chat, photo) to the view model, the chat extension or a
 * service. updateDetail either loads the detail from the network (historyType 2) or builds it
 * locally from the current sprite, then reloads the comments. Friend pages also bind a chat
 * extension and a message listener, and a layout listener active from onResume to onPause tracks
 * keyboard height.
 */
package com.ralvifen.local.unity.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.ralvifen.common.CommonRongExtensionManager
import com.ralvifen.common.WhatUpType
import com.ralvifen.common.chat.ThemeMode
import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.local.StateLikeListActivity
import com.ralvifen.local.service.friend.bean.ModifyFriendBean
import com.ralvifen.local.unity.UnitySprite
import com.ralvifen.local.unity.bean.IdeaDetailAdapterBean
import com.ralvifen.local.unity.bean.IdeaDetailDataBean
import com.ralvifen.local.unity.bean.PassiveInfo
import com.ralvifen.local.unity.bean.WeatherUnityBean
import com.ralvifen.local.unity.viewmodel.IdeaDetailViewModel
import com.ralvifen.local.unity.viewmodel.UnityViewModel
import com.ralvifen.local.utils.IdeaDetailStateManager
import com.ralvifen.local.view.IdeaDetailView
import com.ralvifen.track.LocalTrack
import com.ralvifen.unity.UnityPlayViewManager
import com.ralvifen.unity.bean.ResourcesFileDownBean
import com.ralvifen.utils.GsonUtils
import com.elvaren.improxy.compat.imlib.RongIMClient
import com.rallenia.obteto.R

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import service.friend.bean.NetFriendAssetsBean

import unnamed.AppSettingsNavigator
import unnamed.AudioCommand
import unnamed.BackPressHandler
import unnamed.BubblePopupWindow
import unnamed.ChatService
import androidx.core.content.ContextCompat
import unnamed.EventMessage
import unnamed.FriendNavigator
import unnamed.MediaAbilityService
import unnamed.ServiceLocator
import unnamed.ToastUtils
import unnamed.UnitySpriteConverter
import androidx.lifecycle.ViewModelProvider

import utils.MainThreadHandler
import utils.UserInfoServiceManager

@Deprecated(
    message = "no longer use ",
    replaceWith = ReplaceWith("SpaceStatusDetailFragment", "com.ralvifen.local.unity.fragment.detail")
)
/**
 * Implements the chat extension's result callbacks (onCancel, onError, onReceivePic, onSendFinish)
 * and the host's back-press hook, so the extension reports send results back into this page.
 */
class IdeaDetailFragment : NoLeakDialogFragment(), CommonRongExtensionManager.StateDDetailOnResultImpl,
    BackPressHandler {
    /**
     * Root inflated in onCreateView; onViewCreated casts it to ViewGroup and adds ideaDetailView
     * into it, so the layout's root must be a ViewGroup.
     */
    private lateinit var viewParent: View
    /**
     * Read from the "user_id" argument in initData; it is the author of the shown state and the
     * chat target on friend pages.
     */
    private var userId: String? = null
    /**
     * Copied from the "self_name" argument; true means the user's own state, which skips chat
     * binding and switches tracking to the host page names.
     */
    private var self = false
    /**
     * Taken from the "name" argument, falling back to myIdea; updateVirtualStatus reads it with
     * !!, so initData must run first.
     */
    private var nickname: String? = null
    /**
     * Comes from "history_state_id" when historyType is 2, otherwise from "state_id"; replaced by
     * updateStateIdFromSprite when a friend's sprite changes.
     */
    private var stateId: String? = null
    /**
     * Filled by updateDetail from the loaded or built detail and passed as "profile" when opening
     * the chat.
     */
    private var profile: String? = null
    /**
     * Resolved on first access; it is null if the fragment has no context at that moment.
     */
    private val myIdea by lazy { context?.resources?.getString(R.string.my_idea) }

    /**
     * Created once per fragment and reused across view recreations, which is why onViewCreated
     * detaches it from any previous parent before adding it.
     */
    private val ideaDetailView by lazy {
        IdeaDetailView(requireContext())

    }
    /**
     * Registered with EventBus in onViewCreated and unregistered in onDestroy, so the fragment
     * itself never becomes a subscriber.
     */
    private val eventBusImpl by lazy {
        EventBusSubscriber(this)
    }
    /**
     * Fragment-scoped, while unityViewModel below is activity-scoped and shared with other
     * fragments of the same activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(IdeaDetailViewModel::class.java)
    }
    private val unityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UnityViewModel::class.java)
    }
    /**
     * Null until bindRongExtension runs; friend pages bind it in initListener, own pages only when
     * sending text or a status.
     */
    private var rongExtension: CommonRongExtensionManager.CommonRongExtensionIml? = null
    /**
     * Created only for friend pages in initListener and removed from ChatService again in
     * onDestroy.
     */
    private var receiveListener: MessageReceiveListener? = null
    /**
     * Only set for history pages; the string "-1" tells updateDetail to use the loaded detail's
     * own background type instead.
     */
    private var backgroundType: String? = null
    /**
     * Optional "comment_id" argument; after the first comment load the list scrolls to this
     * comment.
     */
    private var commentId: String? = null
    /**
     * Holds the last margin handed to the view; starting at 1 means a first height difference of 0
     * is still applied.
     */
    private var MARGIN_BOTTOM_DEFAULT = 1
    /**
     * Set through setSprite or applyFriendModify; supplies the non-history detail fields and the
     * virtual status sent with chat messages.
     */
    private var sprite: UnitySprite? = null
    /**
     * -1 when the "isHistory" argument is missing; 0, 1 and 2 map to the previous pages PageSpace,
     * PageProfileHost and PageHistoryStatus, and 2 also selects network loading in updateDetail.
     */
    private var historyType: Int = -1
    /**
     * Gates onSendFinish; updateDetail recomputes it from the loaded relationship statuses or sets
     * it true for locally built details.
     */
    private var canSendIm: Boolean = true

    companion object {}

    /**
     * Lets the view react to the back press first, then always returns false whatever the view
     * did.
     */
    override fun onBackPressed(): Boolean {
        ideaDetailView.handleBackPress()
        return false
    }

    /**
     * Baseline visible height recorded on the first layout callback; it is never reset, so the
     * baseline survives pause and resume.
     */
    private var initialHeight = 0
    /**
     * Baseline minus current visible height; 0 while the keyboard is closed and positive while it
     * is open.
     */
    private var heightDiff = 0
    /**
     * Added in onResume and removed in onPause; the first call only records the baseline and
     * changes no margin.
     */
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            //判断window中可见区域的大小
            val r = Rect()
            //获取当前界面可视部分
            requireActivity().window.decorView.getWindowVisibleDisplayFrame(r)
            //获取可视区域的高度
            val screenHeight = r.height()
            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            if (initialHeight == 0) {
                initialHeight = screenHeight
                return@OnGlobalLayoutListener
            }

            // For example, a baseline of 2000 px and a visible height of 1200 px with the keyboard
            // open give a difference of 800.
            heightDiff = initialHeight - screenHeight
            updateMarginBottom()
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with onPageDestroy at the end of onDestroy, so the shared state manager brackets
        // this page's lifetime.
        IdeaDetailStateManager.getInstance().onPageCreate()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        viewParent = inflater.inflate(R.layout.idea_detail_fragment, container, false)
        return viewParent

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(eventBusImpl)
        ideaDetailView.release()
        // Clears the shared flags so pages opened later do not see this one as resumed, editing or
        // a history page.
        IdeaDetailStateManager.getInstance().setResumed(false)
        IdeaDetailStateManager.getInstance().setEditing(false)
        IdeaDetailStateManager.getInstance().setHistoryPage(false)
        // The PageSpace exposure names the page being left, the host or the friend detail page
        // depending on self.
        val previousPage = if (self) "PageStatusDetailHost" else "PageStatusDetailFriend"
        LocalTrack.exposePageLogged(
            LocalTrack.PageParams().run {
                withPage("PageSpace")
                withParam("previous_page",previousPage)
                toJson()
            }
        )
        // Releases the chat extension and detaches the message listener from ChatService if one
        // was added.
        rongExtension?.onDestroy()
        receiveListener?.let{
            val service = ServiceLocator.getInstance().getService("ChatService") as ChatService?
            service?.removeOnReceiveMessageListener(it)
        }
        IdeaDetailStateManager.getInstance().onPageDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops keyboard tracking while paused; onResume adds the same listener instance again.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(
            layoutListener
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again for the same instance, and EventBus throws when an object
        // already registered is registered again.
        if (!EventBus.getDefault().isRegistered(eventBusImpl)) {
            EventBus.getDefault().register(eventBusImpl)
        }
        // The reused view may still sit in an earlier root, and addView throws if the child
        // already has a parent.
        val parent: ViewParent? = ideaDetailView.parent
        if (parent != null) {
            val viewGroup: ViewGroup = parent as ViewGroup
            viewGroup.removeView(ideaDetailView)
        }
        val viewGroup = viewParent as ViewGroup
        viewGroup.addView(ideaDetailView)
        // Runs after the view is attached, because initData configures the attached view and
        // observes viewLifecycleOwner.
        initData()
    }


    override fun onResume() {
        super.onResume()
        // Re-registers extension events that toChat or a reply action unregistered before leaving
        // the page.
        rongExtension?.registerEvent()
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
            layoutListener
        )
        IdeaDetailStateManager.getInstance().setResumed(true)
        // Marks the shared state as a history page only for historyType 2.
        IdeaDetailStateManager.getInstance().setHistoryPage(historyType == 2)
        val previousPage =  when (historyType) {
            0 -> "PageSpace"
            1 -> "PageProfileHost"
            2 -> "PageHistoryStatus"
            else -> {
                "null"
            }
        }
        // Own pages refresh the profile on every resume; their exposure is skipped when opened
        // from the history list.
        if (self) {
            ideaDetailView.setProfile(UserInfoServiceManager.getUserProfile())
            if (historyType != 2)
                LocalTrack.exposePageLogged(
                    LocalTrack.PageParams().run {
                        withPage("PageStatusDetailHost")
                        withParam("previous_page",previousPage)
                        withParam("is_now",true)
                        toJson()
                    }
                )
        } else {
            // Friend pages always log their exposure with the author id, whatever historyType is.
            LocalTrack.exposePageLogged(
                LocalTrack.PageParams().run {
                    withPage("PageStatusDetailFriend")
                    withParam("previous_page",previousPage)
                    withParam("author_id",userId)
                    toJson()
                }
            )
        }
        // Reloads the like count and the list of liking users each time the page resumes.
        updateLike()
    }

    override fun onCancel() {
    }

    override fun onError(error: String?) {
        ToastUtils.showText(error)
    }

    /**
     * Builds two arrays with one entry per picked path; three paths give three copies of
     * sourceType and three copies of cameraDirection.
     */
    override fun onReceivePic(paths: ArrayList<String>, sourceType: String, cameraDirection: String) {
        val sourceArr = JSONArray().apply {
            for (path in paths) {
                put(sourceType)
            }
        }
        val cameraArr = JSONArray().apply {
            for (path in paths) {
                put(cameraDirection)
            }
        }
        LocalTrack.clickWidgetLogged(
            LocalTrack.PageParams().run {
                withPage("PageStatusDetailFriend")
                withCard("send_card")
                withParam("receive_user_id",userId)
                withParam("message_type","photo_message")
                withParam("photo_source",sourceArr)
                withParam("camera_direction",cameraArr)
                toJson()
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestCode) {
            // Every result must be granted; an empty grantResults leaves allGranted true and opens
            // the picker.
            var allGranted = true
            grantResults.forEach {
                allGranted = it == PackageManager.PERMISSION_GRANTED && allGranted
            }
            if (allGranted) {
                openPhotoPicker()
            } else {
                // On denial, shows a dialog pointing to system settings; positive opens the app
                // settings and negative calls dismissAllowingStateLoss.
                SystemDialog.create(
                    childFragmentManager
                )
                    .setTitle(resources.getString(R.string.camera_permission_not_enable))
                    .setContent(resources.getString(R.string.camera_permission_step2_go_setting))
                    .setPositive(resources.getString(R.string.camera_go_setting))
                    .setNegative(resources.getString(R.string.fine))
                    .showCancelView(false)
                    .setRequestCode(10)
                    .apply {
                        show(requireActivity())
                        setListener(object : OnDialogPositiveListener {
                            override fun onPositiveButtonClicked(
                                requestCode: Int
                            ) {
                                AppSettingsNavigator.open(requireContext())
                            }
                        }).setListener(object : OnDialogNegativeListener {
                            override fun onNegativeButtonClicked(requestCode: Int) {
                                dismissAllowingStateLoss()
                            }
                        })
                    }

            }
        }

    }

    /**
     * Ignored when canSendIm is false. Otherwise pendingSend is set and checked 300 ms later;
     * MessageReceiveListener clears it if a failure message arrives in that window, and then the
     * typed text is restored.
     */
    override fun onSendFinish(isBitmap: Boolean, path: String) {
        if (canSendIm) {
            pendingSend = true
            MainThreadHandler.getInstance().getHandler().postDelayed({
                if (pendingSend) {
                    ideaDetailView.clearInput()
                    // Picture sends get their own toast; text sends with empty input show the
                    // status success text, others the message success text.
                    if (!isBitmap)
                        if (TextUtils.isEmpty(inputText)) {
                            ToastUtils.showRes(R.string.what_going_on_send_success)
                        } else {
                            ToastUtils.showRes(R.string.msg_send_success)
                        }
                    else
                        ToastUtils.showRes(R.string.what_going_on_pic_send_success)
                } else {
                    ideaDetailView.setInputText(inputText)
                }
            }, 300)
        }
    }

    /**
     * Takes the state id from the current sprite's moment, which may be null, and rebuilds the
     * detail.
     */
    fun updateStateIdFromSprite() {
        stateId = sprite?.moment?.stateId
        updateDetail()
    }

    private fun initData() {
        // Stored before anything else because the state id key, the mode type and tracking all
        // depend on it.
        historyType = arguments?.getInt("isHistory", -1) ?: -1
        IdeaDetailStateManager.getInstance().onTrackSent(historyType)
        stateId = if (historyType == 2) {
            arguments?.getString("history_state_id", "0")
        } else {
            arguments?.getString("state_id", "0")
        }
        userId = arguments?.getString("user_id", "")
        commentId = arguments?.getString("comment_id")
        val args = arguments
        args?.let {
            val model = IdeaDetailDataBean()
            model.setSelf(args.getBoolean("self_name"))
            self = model.isSelf()
            // The mode type defaults to 1; history pages override it with the backgroundType
            // argument parsed as an Int.
            model.setModeType(args.getInt("mode_Type", 1))
            if (historyType == 2) {
                backgroundType = args.getString("backgroundType", "-1")
                backgroundType?.let { type ->
                    model.setModeType(type.toInt())
                }
            }
            model.setName(args.getString("name", myIdea))
            nickname = model.getName()
            model.setStateId(args.getInt("state_id", 0))
            model.setUserId(userId)
            // The history flag and user id reach the view before setup so the view knows its mode
            // when it binds the model.
            userId?.let {
                ideaDetailView.setHistoryIdeaDetail(historyType == 2, it)
            }
            ideaDetailView.setCurrentTypeFragment(historyType)
            ideaDetailView.setup(model, viewModel)
        }
        // A background change from the shared Unity view model updates the view, writes the new
        // type into the arguments so later updateDetail calls read it, then reloads the detail.
        unityViewModel.getBackgroundTypeLiveData().observe(
            this
        ) {
            val modeType = unityViewModel.getBackgroundType()
            ideaDetailView.updateModeType(modeType)
            arguments?.apply {
                putInt("mode_Type", modeType)
            }
            updateDetail()
        }
        // Each emission carries the requested like state; the view model sends it and, on success,
        // selects the result and reloads the like list; on failure the selection is reverted to
        // !liked.
        viewModel.getLoading().observe(
            viewLifecycleOwner
        ) { liked ->
            if (self) {
                LocalTrack.clickWidgetLogged(
                    LocalTrack.PageParams().run {
                        withPage("PageStatusDetailHost")
                        withCard("thumb_up_status_card")
                        toJson()
                    }
                )
            }
            if (userId != null && stateId != null) {
                viewModel.setLikeState(userId ?: "", stateId ?: "0", liked, { result ->
                    if (result != null) {
                        ideaDetailView.setSelectedState(result)
                    }
                    viewModel.queryLikeList(stateId ?: "0") { model ->
                        // Send track
                        if (!self){
                            LocalTrack.clickWidgetLogged(
                                LocalTrack.PageParams().run {
                                    withPage("PageStatusDetailFriend")
                                    withCard("thumb_up_status_card")
                                    withParam("author_id",userId)
                                    // Converts the size of the user list to a string, which is
                                    // "null" when the model or its list is missing.
                                    withParam("thumb_up_num",model?.userList?.size.toString())
                                    toJson()
                                }
                            )
                        }
                        ideaDetailView.renderLikeUsers(model)
                    }
                }, { errorMsg ->
                    ToastUtils.showText(errorMsg)
                    ideaDetailView.setSelectedState(!liked)
                })
            }
        }
        viewModel.getThumbedUp().observe(
            this
        ) {
            unityViewModel.getUnityStateLiveData().o(it)
        }
        viewModel.getCommentSubmitted().observe(
            this
        ) {
            unityViewModel.getCommentSubmittedLiveData().o(it)

        }
        // On a successful comment, the input is cleared at once, a centered toast appears after
        // 1000 ms, and 900 ms later (1900 ms in total) the comment list is reloaded, cleared first
        // and scrolled to the bottom. On failure the submitted text is put back.
        viewModel.getIdeaDetail().observe(
            this
        ) { bean ->
            viewModel.addComment(stateId.toString(), bean, {
                //send success
                MainThreadHandler.getInstance().getHandler().postDelayed({
                    context?.let { ctx ->
                        ToastUtils.showView(
                            LayoutInflater.from(ctx).inflate(R.layout.view_center_toast, null),
                            Gravity.CENTER, 0, 0, 0
                        )
                    }
                    MainThreadHandler.getInstance().getHandler()
                        .postDelayed({ getCommonList(true, true) }, 900)
                }, 1000)
                ideaDetailView.clearInput()
            }, { error ->
                //send failed
                ToastUtils.showText(error)
                bean.getContent()?.let { content ->
                    ideaDetailView.setInputText(content)
                }
            })
        }
        viewModel.getSelectedComment().observe(
            this
        ) {
            showReplyPopup(it)
        }
        viewModel.getLiked().observe(
            this
        ) {
            if (it) {
                openLikeList()
            }
        }
        // Unregisters extension events before leaving for the chat; onResume registers them again.
        viewModel.getFavorited().observe(
            this
        ) {
            rongExtension?.unRegisterEvent()
            userId?.let {
                IdeaDetailStateManager.getInstance().trackFriendDetail("private_letter_card", it)
            }
            toChat()
        }
        viewModel.getShared().observe(
            this
        ) {
            shareIdea()
        }
        viewModel.getDeleted().observe(
            this
        ) {
            sendWhatGoingOn()
        }
        // A true value starts the camera flow, which asks for permission when needed.
        viewModel.getCommentLoading().observe(
            this
        ) {
            if (it) {
                requestCameraPermission()
            }
        }
        viewModel.getCommentInput().observe(
            this
        ) {
            sendTextInput(it)
        }
        // Replies go through the same text path as comments but with isDirectEmoji set to true.
        viewModel.getReplyInput().observe(
            this
        ) {
            sendTextInput(it, true)
        }
        viewModel.getReplyLoading().observe(
            this
        ) {
            rongExtension?.unRegisterEvent()
        }
        initListener()
    }

    /**
     * Friend pages only: binds the chat extension and listens for incoming messages to detect
     * failed sends.
     */
    fun initListener() {
        if (self) return
        bindRongExtension()
        receiveListener = MessageReceiveListener()
        receiveListener?.let {
            val service = ServiceLocator.getInstance().getService("ChatService") as ChatService?
            service?.addOnReceiveMessageListener(it)
        }
    }

    /**
     * Creates the extension once, taken from the manager by the activity's class name, and binds
     * it to a private conversation with userId; activity!! requires the fragment to be attached.
     * The virtual status is refreshed on every call.
     */
    private fun bindRongExtension(isDirectEmoji: Boolean = false) {
        if (rongExtension == null) {
            activity?.also { activity ->
                rongExtension = CommonRongExtensionManager.getInstance()
                    .getRongExtension(activity.javaClass.name)
            }
            rongExtension?.initStateDetail(this, this, 0)
            rongExtension?.bindToConversation(
                null,
                activity!!,
                this,
                this,
                Conversation.ConversationType.PRIVATE,
                userId ?: "",
                WhatUpType.PERPETUAL,
                ThemeMode.Idea
            )
        }
        updateVirtualStatus(isDirectEmoji)
    }

    /**
     * Set in onSendFinish and cleared by MessageReceiveListener; the delayed check in onSendFinish
     * reads it.
     */
    private var pendingSend = true;

    /**
     * Binds first so the extension exists, and keeps the trimmed text so onSendFinish can restore
     * it after a failed send.
     */
    private fun sendTextInput(text: EditText, isDirectEmoji: Boolean = false) {
        bindRongExtension(isDirectEmoji)
        inputText = text.text.toString().trim();
        rongExtension?.sendMsg(text, true)
    }

    private var inputText: String = "";
    /**
     * Sends the sprite's state text, name and icon, each only if present, plus the nickname and
     * the isDirectEmoji flag as the virtual status attached to messages.
     */
    private fun updateVirtualStatus(isDirectEmoji: Boolean) {
        val map = HashMap<String, Any>()
        if (sprite?.moment?.stateText != null) {
            map["virtual_state_text"] = sprite?.moment!!.stateText!!
        }
        if (sprite?.moment?.name != null) {
            map["state_text"] = sprite?.moment!!.name!!
        }
        map["nick_name"] = nickname!!
        if (sprite?.moment?.icon != null) {
            map["virtual_img"] = sprite?.moment!!.icon!!
        }
        map["isDirectEmoji"] = isDirectEmoji
        rongExtension?.setVirtualStatus(
            map
        )
    }

    fun setSprite(sprite: UnitySprite?) {
        this.sprite = sprite
    }

    /**
     * Does nothing on history pages or when the activity is gone. For beans whose isDelete() is 1,
     * the confirm button reopens the popup with isDeleteReply true, and in that second popup
     * confirm deletes the comment. Other beans get a reply option naming the comment's author.
     */
    fun showReplyPopup(bean: IdeaDetailAdapterBean, isDeleteReply: Boolean = false) {
        if (historyType == 2) {
            return;
        }
        if (isDestroy(activity)) {
            return;
        }
        val view = LayoutInflater.from(activity).inflate(R.layout.popwindow_layout_ideadetail, null)
        val popupWindow = BubblePopupWindow(requireContext()).apply {
            isFocusable = true
            isOutsideTouchable = true
            contentView = view
            animationStyle = R.style.take_photo_anim
            showAtLocation(ideaDetailView, Gravity.BOTTOM, 0, 0)
        }
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tv_reply = view.findViewById<TextView>(R.id.tv_remark)

        if (bean.isDelete()==1) {
            if (isDeleteReply) {
                tv_reply.text =
                    resources.getString(R.string.settings_setting_account_deletion_mobileverify_button1)
            }
            tv_cancel.setOnClickListener { onDeleteClick(popupWindow, bean) }
            tv_reply.setOnClickListener { onPopupConfirmClick(isDeleteReply, bean, popupWindow) }
        } else {
            tv_reply.text = String.format(getString(R.string.idea_detail_reply), bean.getUserName())
            tv_reply.setOnClickListener { onReplyClick(bean, popupWindow) }
            tv_cancel.setOnClickListener { onCancelPopupClick(popupWindow) }
        }
    }

    /**
     * Cancel in the delete flow only closes the popup and shows the keyboard again if the bean
     * asks for it.
     */
    private fun onDeleteClick(popupWindow: BubblePopupWindow, bean: IdeaDetailAdapterBean) {
        popupWindow.dismiss()
        if (bean.isShowSoft()) {
            ideaDetailView.showSoftInput()
        }
    }

    private fun onPopupConfirmClick(
        isDeleteReply: Boolean,
        bean: IdeaDetailAdapterBean,
        popupWindow: BubblePopupWindow
    ) {
        if (isDeleteReply) {
            deleteComment(bean, popupWindow)
        } else {
            popupWindow.dismiss()
            showReplyPopup(bean, true)
        }
    }

    /**
     * Resets the input, opens the keyboard and sets the reply target before the popup closes.
     */
    private fun onReplyClick(bean: IdeaDetailAdapterBean, popupWindow: BubblePopupWindow) {
        ideaDetailView.resetInput()
        ideaDetailView.showSoftInput()
        ideaDetailView.setReplyTarget(bean)
        popupWindow.dismiss()
    }

    private fun onCancelPopupClick(popupWindow: BubblePopupWindow) {
        popupWindow.dismiss()
        ideaDetailView.showSoftInput()
    }

    /**
     * Acts only when infos is non-empty, this page's user is among the changed ids and historyType
     * is 1; the matching info becomes the new sprite and the detail is rebuilt.
     */
    fun applyFriendModify(userIds: List<String>, infos: List<NetFriendAssetsBean.UserInfoBean>?) {
        if (infos == null || infos.isEmpty()) return
        if (!userId.isNullOrEmpty() && userIds.contains(userId ?: "")) {
            if (historyType == 1) {
                infos.find { it.userInfo?.userId == userId }?.let { info ->
                    setSprite(UnitySpriteConverter.convert(info, self))
                    updateStateIdFromSprite()
                }
            }
        }
    }

    /**
     * Skips repeated values; differences of 800 then 800 update the margin once.
     */
    private fun updateMarginBottom() {
        if (MARGIN_BOTTOM_DEFAULT != heightDiff) {
            ideaDetailView.setMarginBottom(heightDiff)
            MARGIN_BOTTOM_DEFAULT = heightDiff
        }
    }
    /**
     * Notifies the view first, then asks for camera permission with requestCode 101 or opens the
     * picker directly.
     */
    private fun requestCameraPermission() {
        ideaDetailView.onCameraRequested()
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), requestCode)
        } else {
            openPhotoPicker()
        }
    }

    /**
     * Asks the media service for a single shot tagged with the theme name plus the user id, e.g.
     * "Idea42" for user "42".
     */
    private fun openPhotoPicker() {
        if (TextUtils.equals(nickname, myIdea)) {
            UserInfoServiceManager.getNickname()
        }
        val service = ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
        service?.also {
            val bundle = Bundle()
            bundle.putString("requestId", ThemeMode.Idea.name + this.userId)
            it.execute("single_shot", bundle)
        }
    }

    /**
     * Needs a comment id. On success it removes the bean, closes the popup and may reopen the
     * keyboard; on failure it shows the error and closes the popup.
     */
    private fun deleteComment(bean: IdeaDetailAdapterBean, popupWindow: BubblePopupWindow) {
        bean.getComment_id()?.let { id ->
            viewModel.deleteComment(stateId.toString(), id, {
                ToastUtils.showText(resources.getString(R.string.delete_success))
                ideaDetailView.removeAdapterBean(bean)
                popupWindow.dismiss()
                if (bean.isShowSoft()) {
                    ideaDetailView.showSoftInput()
                }
            }, {
                ToastUtils.showText(it)
                popupWindow.dismiss()
            })
        }
    }

    /**
     * History pages (type 2) load the detail from the network; all others build it from the sprite
     * and the arguments. Both then bind it to the view and load the comments.
     */
    private fun updateDetail() {
        if (historyType == 2) {
            if (userId == null || stateId == null) {
                return
            }
            viewModel.queryIdeaDetail(userId ?: "", stateId, { bean ->
                arguments?.let { args ->
                    bean?.setSelf(args.getBoolean("self_name"))
                    bean?.setModeType(args.getInt("mode_Type", 1))
                    bean?.setName(args.getString("name", myIdea))
                    bean?.setStateId(args.getInt("state_id", 0))
                    bean?.let { detail ->
                        IdeaDetailStateManager.getInstance().setCommentHost(detail.isSelf())
                    }
                }
                if (historyType == 2) {
                    uploadResources(bean)
                    if (bean != null) {
                        // The string "-1" keeps the detail's own background type; any other
                        // argument value is parsed and used, then sent to Unity as the weather
                        // type.
                        if (TextUtils.equals(backgroundType, "-1")) {
                            bean.setModeType(bean.getBackgroundType())
                        } else {
                            backgroundType?.let { type ->
                                bean.setModeType(type.toInt())
                            }
                        }
                        sendWeatherType(bean.getModeType())
                    }
                }
                bean?.let { detail ->
                    ideaDetailView.bindData(userId, detail, false)
                }
                if (stateId != null) {
                    getCommonList(false, false)
                }
                profile = bean?.getProfile() ?: ""
                val selfStatus = bean?.getSelfStatus()
                val targetStatus = bean?.getTargetStatus()
                // Messaging is only allowed for these status combinations
                canSendIm = selfStatus == 100 && (targetStatus == 0 || targetStatus == 300 || targetStatus == 100 || targetStatus == 200)
                ideaDetailView.setCanSendIm(canSendIm)
            }, {
                ToastUtils.showText(it)
            })
        } else {
            val dataBean = IdeaDetailDataBean()
            dataBean.setName(nickname)
            dataBean.setUserId(userId)
            dataBean.setTime(sprite?.moment?.startTime)
            dataBean.setVirtualState(sprite?.moment?.name)
            dataBean.setVirtualIcon(sprite?.moment?.icon)
            dataBean.setProfile(sprite?.headPortrait)
            // Passive info is copied only when non-empty, with a missing icon replaced by an empty
            // string.
            sprite?.mapInfo?.passiveInfo?.let {
                if (!it.isEmpty()) {
                    dataBean.setPassiveInfo(
                        PassiveInfo(
                            it.passiveId,
                            it.passiveText,
                            it.passiveIcon ?: "",
                            it.startTime,
                            it.speedText
                        )
                    )
                }
            }
            dataBean.setBattery(sprite?.mapInfo?.battery)
            // Charging defaults to 0, and authorization is true only when the sprite's flag is
            // exactly true.
            dataBean.setIncharge(sprite?.mapInfo?.isIncharge ?: 0)
            dataBean.setStateAuthorization(sprite?.mapInfo?.stateAuthorization == true)
            arguments?.let { args ->
                dataBean.setSelf(args.getBoolean("self_name"))
                dataBean.setModeType(args.getInt("mode_Type", 1))
                dataBean.setName(args.getString("name", myIdea))
                dataBean.setStateId(args.getInt("state_id", 0))
                IdeaDetailStateManager.getInstance().setCommentHost(dataBean.isSelf())
            }

            ideaDetailView.bindData(userId, dataBean,false)
            if (stateId != null) {
                getCommonList(false, false)
            }
            profile = dataBean.getProfile()
            canSendIm = true
            ideaDetailView.setCanSendIm(canSendIm)
        }
    }
    /**
     * Builds the chat arguments and asks ChatService for a conversation fragment, which is shown
     * only when the parent is a UnitySpaceFragment; without arguments nothing happens.
     */
    private fun toChat() {
        val jsonObject = Bundle()
        arguments?.also { args ->
            try {
                jsonObject.putString("userId", userId)
                jsonObject.putString("targetId", userId)
                jsonObject.putString("nickname", args.getString("name", myIdea))
                jsonObject.putString("profile", profile)
                jsonObject.putString("open_panel_input_mode", "TextInput")
                jsonObject.putBoolean("close_override_pending_transition", true)
                jsonObject.putBoolean("isOfficial", false)
                jsonObject.putString("page_source", IdeaDetailFragment::class.java.simpleName)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            AudioCommand("ChatService").apply {
                setAction("get_conversation_fragment")
                setCallback {
                    (it.result as? Fragment)?.also { fragment ->
                        fragment.arguments = jsonObject
                        parentFragment?.let { pf ->
                            if (pf is UnitySpaceFragment) {
                                    pf.showFragment(fragment)
                            }
                        }
                    }
                }

            }.send()
        }
    }

    private fun shareIdea() {
        userId?.let {
            FriendNavigator.share(requireContext(), it)
        }
    }

    /**
     * Publishes the detail's resources with the user id, state id, state text and default flag as
     * strings; a null id becomes "null".
     */
    private fun uploadResources(data: IdeaDetailDataBean?) {
        val resources: MutableList<ResourcesFileDownBean> = data?.getResource() as MutableList<ResourcesFileDownBean>
        val params = HashMap<String, String>().apply {
            put("userId", userId.toString())
            put("stateId", stateId.toString())
            put("state_text", data.getStateText().toString())
            put("is_default", data.isDefault().toString())
        }
        viewModel.publishStateSprite(params, resources);
    }

    /**
     * Only the background type varies; the other fields of the weather bean are passed as fixed
     * zeros and an empty string.
     */
    private fun sendWeatherType(bgType: Int) {
        val weather = WeatherUnityBean(0L, 0L, bgType, 0L, "")
        UnityPlayViewManager.getInstance()
            .sendMsgToUnity("ChangeWeatherType", GsonUtils.getGson().toJson(weather))
    }

    /**
     * Binds the extension first, since own pages never bind it during initData.
     */
    private fun sendWhatGoingOn() {
        bindRongExtension()
        rongExtension?.sendWhatGoingOn()
    }

    /**
     * Passes isLiked() from the like model as the count, or 0 when no model is returned, and
     * renders the liking users.
     */
    private fun updateLike() {
        stateId?.let {
            viewModel.queryLikeList(it) { model ->
                ideaDetailView.setLikeCount(model?.isLiked() ?: 0)
                ideaDetailView.renderLikeUsers(model);
            }
        }
    }

    /**
     * With scrollBottom the list is cleared before refilling. Each comment becomes a bean with a
     * null second field and the value 1 as its last argument. On the first load (scrollBottom
     * false) the list scrolls to commentId if one is set; an empty result shows the empty state.
     */
    private fun getCommonList(scrollBottom: Boolean, isAddMore: Boolean) {
        stateId ?: return
        viewModel.queryComments(stateId ?: "", {
            if (scrollBottom) {
                ideaDetailView.clearComments()
            }
            if (it.getComments().isNotEmpty()) {
                it.getComments().forEach { it1 ->
                    ideaDetailView.addComment(
                        IdeaDetailAdapterBean(
                            it1.getCommentUserNickname(),
                            null,
                            it1.getComment(),
                            it1.getCommentId(),
                            it1.getCommentUserId(),
                            it1.getReplyUserNickname(),
                            1
                        )
                    )
                }
                ideaDetailView.onCommentsLoaded(scrollBottom)
                if (!TextUtils.isEmpty(commentId) && !scrollBottom) {
                    commentId?.let { ideaDetailView.scrollToComment(it) }
                }
            } else {
                ideaDetailView.showEmptyComments()
            }

        }, {
            ToastUtils.showText(it);

        })
    }

    /**
     * Opens the like list for the current state and logs the click under the host or the friend
     * page.
     */
    private fun openLikeList() {

        stateId?.let {
            StateLikeListActivity.start(requireActivity(), it, true)
        }
        if (self) {
            IdeaDetailStateManager.getInstance().trackHostDetail("thumb_up_list_card")
        } else {
            userId?.let { id ->
                IdeaDetailStateManager.getInstance().trackFriendDetail("thumb_up_list_card",id)
            }
        }
    }

    /**
     * Request code passed when asking for camera permission.
     */
    private val requestCode: Int = 101;

    /**
     * Separate subscriber object so EventBus holds no direct registration of the fragment; it
     * reacts on the main thread only to "FriendService.modifyFriend" events carrying a non-empty
     * JSON string.
     */
    class EventBusSubscriber(private val ideaDetailFragment: IdeaDetailFragment) {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onFriendsAssetModify(event: EventMessage) {
            if ("FriendService.modifyFriend" != event.key) return
            val json = event.data
            if (json !is String || json.isNullOrEmpty()) return
            val bean = GsonUtils.getGson().fromJson(json, ModifyFriendBean::class.java)
            ideaDetailFragment.applyFriendModify(bean.userIds, bean.infos)
        }
    }

    /**
     * When the extension recognises failure content, it clears pendingSend and shows the "msg"
     * field, read by serializing the content with Gson; content without that field ends in the
     * empty catch. It always returns false.
     */
    inner class MessageReceiveListener : RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            try {
                if (rongExtension?.isFailMsg(message?.content) == true && this@IdeaDetailFragment.context != null) {
                    pendingSend = false
                    val errorMsg: String =
                        JSONObject(GsonUtils.getGson().toJson(message?.content)).get("msg").toString()
                    ToastUtils.showText(errorMsg)
                }
            } catch (e: Exception) {
                // failure messages without a readable "msg" are ignored
            }
            return false
        }
    }
}
