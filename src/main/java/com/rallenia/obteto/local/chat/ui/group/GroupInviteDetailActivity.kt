/*
 * Shows one group invitation and lets the invited user accept or ignore it while a countdown runs.
 * initData reads the group id, invite id, source chat message and sender flag from the intent,
 * then asks the view model for the details. The observer fills the member list, picks a button
 * layout from selfStatus, hides the buttons for the owner or sender, and starts the countdown from
 * createTime. When the countdown ends, the screen shows the expired layout, shows a
 * creation-failed dialog, or asks the server whether the group exists and opens it. Accepting runs
 * agreeInvite, which can carry a coverUrl produced by the avatar capture chain initUnity →
 * initSprite → snapShoot → upload. finish cancels the timer and closes the capture once it has
 * been entered.
 */
package com.rallenia.obteto.local.chat.ui.group

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.setBackgroundTintColor
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.im.service.UnityCallBack
import com.rallenia.obteto.im.service.UnityGroupZoneService
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.ActivityGroupInviteDetailBinding
import com.rallenia.obteto.local.chat.entity.GroupInviteCardResultMessage
import com.rallenia.obteto.local.chat.imhepler.IMCenter
import com.rallenia.obteto.local.chat.imhepler.IMManager
import com.rallenia.obteto.local.chat.imhepler.IMUserManager
import com.rallenia.obteto.local.chat.ui.adapter.GroupInviteMemberAdapter
import com.rallenia.obteto.local.chat.ui.group.viewmodel.GroupManagerViewModel
import com.rallenia.obteto.local.model.ConversationInfoResultBean
import com.rallenia.obteto.local.model.ConversationsBean
import com.rallenia.obteto.local.model.GroupInviteDetailBean
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.local.utils.ImageUploadUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.unity.bean.GroupSnapShootBean
import org.json.JSONArray
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.ZapTicket

class GroupInviteDetailActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which happens in setContentView in onCreate.
     */
    private val binding by lazy { ActivityGroupInviteDetailBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[GroupManagerViewModel::class.java] }
    /**
     * Stays empty only briefly: initData finishes the screen when the group_id extra is missing.
     */
    private var groupId = ""
    private var inviteId: String? = null
    /**
     * Replaced by the detail's type. With 1 the screen uses the create-invite title and shows
     * createGroupTips; any other value uses the plain invite title.
     */
    private var type = 1
    /**
     * Chat message that carried the invite card. setMessageInvalid rewrites its extra, and the
     * ignore path uses its targetId.
     */
    private var message: Message? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Copy of the detail's selfStatus. By the layout mapping, 0 is pending, 1 agreed, 2 ignored
     * and 3 invalid. The timer and showOverTimeLayout read it.
     */
    private var inviteStatus = 0
    private var coverUserIds = ""
    private var isSender = false
    private var members: List<GroupInviteDetailBean.GroupInviteMember>? = null
    /**
     * Set by initUnity so that finish knows it must close the avatar capture.
     */
    private var hasEnterUnity = false
    /**
     * Set when initUnity starts, so each later stage can log the elapsed milliseconds.
     */
    var startTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(com.rallenia.obteto.R.color.WHITE).statusBarDarkFont(true).init()
        setContentView(binding.root)
        // initData runs before the observer and toolbar setup, and it may call finish when
        // group_id is missing.
        initData()
        initObserver()
        initToolBar()
        initListener()
    }

    private fun initToolBar() {
        // The toolbar is pushed down by the status bar height. The cast only holds while the
        // toolbar's parent is a LinearLayout.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val params = (binding.viewConversationToolbar.root.layoutParams as LinearLayout.LayoutParams)
        params.setMargins(0, statusBarHeight, 0, 0)
        binding.viewConversationToolbar.root.layoutParams = params
        binding.viewConversationToolbar.ivVirtualBack.visibility = View.GONE
        binding.viewConversationToolbar.ivPlayState.visibility = View.GONE
        binding.viewConversationToolbar.ivCloseFromMap.visibility = View.VISIBLE
        binding.viewConversationToolbar.ivCloseFromMap.setOnClickListener {
            finish()
        }
        binding.viewConversationToolbar.ivCloseFromMap.setImageDrawable(
            AppCompatResources.getDrawable(
                this,
                R.drawable.icon_back_left_large
            )
        )
        // The title starts blank at 20sp, and the observer fills it in once the type is known.
        binding.viewConversationToolbar.root.findViewById<TextView>(R.id.tv_user_name)
            .run {
                text = ""
                textSize = 20F
            }
        binding.viewConversationToolbar.ivMore.visibility = View.GONE
    }

    private fun initListener() {

    }

    private fun initObserver() {
        viewModel.groupManagerGroupInviteDetailResult.observe(this) {
            // The loading dialog closes before the null check, so an empty result does not leave
            // it on screen.
            hideLoading()
            it ?: return@observe
            type = it.type
            binding.viewConversationToolbar.root.findViewById<TextView>(R.id.tv_user_name).text =
                getString(
                    if (type == 1)
                        R.string.string_group_create_invite
                    else
                        R.string.string_group_invite
                )
            showMember(it.memberList)
            // A selfStatus outside 0..3 picks no layout and leaves the views as inflated.
            when (it.selfStatus) {
                0 -> {
                    showNormalLayout()
                }

                1 -> {
                    showAlreadyAgreeLayout()
                }

                2 -> {
                    showAlreadyIgnoreLayout()
                }

                3 -> {
                    showInvalidLayout()
                }
            }
            // Stored after the layout is chosen, and read later by onFinish and
            // showOverTimeLayout.
            inviteStatus = it.selfStatus
            // Runs after the status layout so it can hide llBtn or override it with the agreed
            // layout.
            checkOwner(it.memberList)
            startTimer(IMUtils.getGroupCountDownTime(it.createTime))
            binding.createGroupTips.visibility =
                if (type == 1) View.VISIBLE else View.GONE
        }
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Takes the remaining milliseconds. Zero or less skips the timer and shows the expired layout
     * at once.
     */
    private fun startTimer(timeShutDown: Long) {
        if (timeShutDown <= 0) {
            showOverTimeLayout()
            return
        }
        // The extra 80 ms keeps the first tick on whole seconds. For example, 125000 starts at
        // about 125080 ms, which is 125 s and shows "02:05" instead of "02:04".
        countDownTimer = object : CountDownTimer(timeShutDown + 80, 1000) {
            override fun onFinish() {
                countDownTimer?.cancel()
                // Neither type 2 nor status 2: the group either failed to form or has to be checked on the server
                if (type != 2 && inviteStatus != 2) {
                    // Visible buttons with a status other than agreed means the user never
                    // accepted, so creation is reported as failed. Otherwise the server decides.
                    if (binding.llBtn.visibility == View.VISIBLE && inviteStatus != 1) {
                        showFailedDialog()
                    } else {
                        checkGroupStatus()
                    }
                } else {
                    showOverTimeLayout()
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3725 s gives h=1, leaving 125, then m=2 and s=5, which shows "1:02:05".
                // The hour part appears only when above zero, and minutes and seconds are padded
                // to two digits.
                var time = millisUntilFinished / 1000
                val h = time / 3600
                time -= h * 3600
                val m = time / 60
                time -= m * 60
                binding.tvLeftTime.text =
                    "${if (h > 0) "$h:" else ""}${if (m.toString().length <= 1) "0$m" else m.toString()}:${if (time.toString().length <= 1) "0$time" else time.toString()}".toString()
            }
        }
        countDownTimer?.start()

    }

    private fun showFailedDialog() {
        // The dialog has a single button. Confirming sends the remove-group-build-up notify for
        // groupId and then closes the screen.
        SystemDialog.create(supportFragmentManager)
            .setTitle(getString(R.string.group_chat_create_failed))
            .setContent(getString(R.string.group_member_less_than_three_can_not_create))
            .setPositive(getString(R.string.know))
            .showCancelView(false)
            .setRequestCode(-1)
            .setListener(OnDialogPositiveListener { _ ->
                IMManager.instance.sendRemoveGroupBuildUpNotify(groupId)
                finish()
            }).show(this)
    }

    private fun checkGroupStatus() {
        // Asks about one conversation only: groupId with type 3.
        val tempList = ArrayList<ConversationsBean>()
        tempList.add(ConversationsBean(groupId, 3, ""))
        NetworkManager.getConversationListInfo(0, tempList,
            object : BaseObserver<ConversationInfoResultBean>() {
                override fun onSuccess(result: ConversationInfoResultBean?) {
                    result?.conversationList?.forEach {
                        // A matching entry with type "3" means the group exists. The screen opens
                        // it and finishes, and the return leaves onSuccess because forEach is
                        // inline.
                        if (it.conversationId == groupId &&
                            it.conversationType == "3"
                        ) {
                            jumpGroup()
                            finish()
                            return
                        }
                    }
                    // Reached when the result is null, the list is empty, or nothing matched.
                    showFailedDialog()
                }

                override fun onFailure(errorMessage: String) {
                    // A network failure only shows a toast; the screen stays open with the timer
                    // already finished.
                    ToastUtils.show(errorMessage)
                }
            })
    }

    /**
     * Sends the current coverUrl, which stays empty unless an upload succeeded. On success it
     * marks the source message invalid, sends an accepted result card to the current private
     * target without waiting on the callback, and finishes. On error it hides the loading dialog,
     * shows a toast and finishes.
     */
    internal fun agreeInvite() {
        viewModel.agreeInvite(
            groupId = groupId,
            inviteId = inviteId,
            coverUrl = coverUrl,
            coverUserIds = coverUserIds,
            success = {
                setMessageInvalid()
                IMCenter.getInstance().sendGroupInviteCardResult(
                    IMUserManager.instance.getTargetInfo()?.userId,
                    Conversation.ConversationType.PRIVATE,
                    true,
                    object : ICallback.ISendMessageCallback {
                        override fun onAttached(p0: Message?) {
                        }

                        override fun onSuccess(p0: Message?) {
                        }

                        override fun onError(p0: Message?, p1: IMClient.ErrorCode?) {
                        }

                    })
                finish()
            },
            error = { msg, _ ->
                hideLoading()
                ToastUtils.show(msg)
                finish()
            }
        )
    }

    /**
     * Written only by the upload success in snapShoot, then read by agreeInvite.
     */
    internal var coverUrl = ""

    /**
     * A null list keeps whatever was shown before. The adapter receives type before the list, so
     * rows are built with the current type.
     */
    private fun showMember(members: List<GroupInviteDetailBean.GroupInviteMember>?) {
        members ?: return
        this.members = members
        binding.rvMemberList.layoutManager = LinearLayoutManager(this)
        binding.rvMemberList.adapter = GroupInviteMemberAdapter<Any>().apply {
            this.type = this@GroupInviteDetailActivity.type
            setNewInstance(members as MutableList<GroupInviteDetailBean.GroupInviteMember>)
        }
    }

    /**
     * Both buttons stay visible but are greyed and unclickable. The normal block is swapped for
     * the expired block, and the source message is marked invalid.
     */
    private fun showInvalidLayout() {
        binding.btnIgnore.visibility = View.VISIBLE
        binding.btnIgnore.setTextColor(ContextCompat.getColor(this, R.color.color_9d9d9d))
        binding.btnIgnore.isClickable = false
        binding.btnAccept.visibility = View.VISIBLE
        binding.btnAccept.setBackgroundTintColor(R.color.color_cecece)
        binding.btnAccept.isClickable = false
        binding.llNormal.visibility = View.GONE
        binding.llOvertime.visibility = View.VISIBLE
        binding.tvInvalid.text = getString(R.string.lose_efficacy)
        setMessageInvalid()
    }

    private fun setMessageInvalid() {
        // Replaces the whole extra with a JSON map whose status is "3" and asks the chat service
        // to redraw the message. Nothing happens when no message came with the intent.
        message?.let {
            it.extra =
                hashMapOf("status" to "3").toJson()
            ChatServiceManager.getInstance().refreshMessage(it)
        }
    }

    private fun showOverTimeLayout() {
        // Buttons are greyed only while the invite is still pending. Agreed or ignored states keep
        // their own button text.
        if (inviteStatus == 0) {
            binding.btnIgnore.visibility = View.VISIBLE
            binding.btnIgnore.setTextColor(ContextCompat.getColor(this, R.color.color_9d9d9d))
            binding.btnIgnore.isClickable = false
            binding.btnAccept.visibility = View.VISIBLE
            binding.btnAccept.setBackgroundTintColor(R.color.color_cecece)
            binding.btnAccept.isClickable = false
        }
        binding.llNormal.visibility = View.GONE
        binding.llOvertime.visibility = View.VISIBLE
        binding.tvInvalid.text = getString(R.string.lose_efficacy)
        // The over-time tip is shown only for type 1.
        if (type != 1) {
            binding.tvOverTimeTips.visibility = View.GONE
        }
    }

    /**
     * Matches showAlreadyAgreeLayout except for the button text: one greyed button and no accept
     * button.
     */
    private fun showAlreadyIgnoreLayout() {
        binding.btnIgnore.visibility = View.VISIBLE
        binding.btnIgnore.setTextColor(ContextCompat.getColor(this, R.color.color_9d9d9d))
        binding.btnIgnore.text = getString(R.string.has_ignore_check_in)
        binding.btnIgnore.isClickable = false
        binding.btnAccept.visibility = View.GONE
        binding.llNormal.visibility = View.VISIBLE
    }

    private fun showAlreadyAgreeLayout() {
        binding.btnIgnore.visibility = View.VISIBLE
        binding.btnIgnore.setTextColor(ContextCompat.getColor(this, R.color.color_9d9d9d))
        binding.btnIgnore.text = getString(R.string.has_agreed_check_in)
        binding.btnIgnore.isClickable = false
        binding.btnAccept.visibility = View.GONE
        binding.llNormal.visibility = View.VISIBLE
    }

    /**
     * Ignoring inserts a local outgoing result card built with obtain(0) into the private chat
     * with message.targetId, then invalidates the message and finishes. On error it only shows a
     * toast. Accepting shows the loading dialog first.
     */
    private fun showNormalLayout() {
        binding.btnIgnore.visibility = View.VISIBLE
        binding.btnIgnore.setOnClickListener {
            viewModel.ignoreInvite(
                inviteId = inviteId,
                success = {
                    ChatServiceManager.getInstance().insertOutgoingMessage(
                        Conversation.ConversationType.PRIVATE,
                        message?.targetId,
                        Message.SentStatus.SENDING,
                        GroupInviteCardResultMessage().obtain(0),
                        null
                    )
                    setMessageInvalid()
                    finish()
                },
                error = { msg -> ToastUtils.show(msg) }
            )
        }
        binding.btnAccept.visibility = View.VISIBLE
        binding.btnAccept.setOnClickListener {
            showLoading()
            agreeInvite()
        }
        binding.llNormal.visibility = View.VISIBLE
    }

    /**
     * Reuses a single dialog instance and shows it only if it is not already showing.
     */
    private fun showLoading() {
        if (loadingDialog != null) {
            if (loadingDialog?.isShowing == false) {
                loadingDialog?.show()
            }
        } else {
            loadingDialog = LoadingDialog(this, false)
            loadingDialog?.show()
        }
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Takes the userid of the member with owner == 1; if several match, the last one wins, and if
     * none match the id stays empty. The owner check comes first, then the sender check, and only
     * then does a missing invite id switch to the agreed layout.
     */
    private fun checkOwner(members: List<GroupInviteDetailBean.GroupInviteMember>?) {
        members ?: return
        var ownerId = ""
        members.forEach {
            if (it.owner == 1) {
                ownerId = it.userid
            }
        }
        if (ownerId == UserInfoServiceManager.getUserId()) {
            binding.llBtn.visibility = View.GONE
        } else if (isSender) {
            binding.llBtn.visibility = View.GONE
        } else if (inviteId.isNullOrEmpty()) {
            showAlreadyAgreeLayout()
        }
    }

    /**
     * Starts the capture chain. On success it moves on to initSprite; on failure the chain stops
     * and agreeInvite is not called.
     */
    private fun initUnity(userIds: JSONArray) {
        startTime = System.currentTimeMillis()
        hasEnterUnity = true
        UnityGroupZoneService.instance.enterMultipleAvatarCapture(
            object : UnityCallBack<Any> {
                override fun success(result: Any) {
                    LogUtils.i(
                        "test elapsed time",
                        "enterMultipleAvatarCapture success：${System.currentTimeMillis() - startTime}"
                    )
                    initSprite(userIds)
                }

                override fun failed(tips: String) {
                }
            }
        )
    }

    /**
     * Passes the user id array under "userIds". On failure it falls back to agreeInvite with the
     * current coverUrl.
     */
    fun initSprite(userIds: JSONArray) {
        val params = JSONObject().apply {
            put("userIds", userIds)
        }
        UnityGroupZoneService.instance.initSprite(params, object : UnityCallBack<Any> {
            override fun success(result: Any) {
                LogUtils.i(
                    "test elapsed time",
                    "initSprite success：${System.currentTimeMillis() - startTime}"
                )
                snapShoot()
            }

            override fun failed(tips: String) {
                agreeInvite()
            }
        })
    }

    /**
     * Requests the single "multiple_avatar" image and uploads it under "group-cover". Every
     * outcome, success or failure, ends in agreeInvite.
     */
    private fun snapShoot() {
        val params = JSONObject().apply {
            put("snapImages", JSONArray().also {
                it.put("multiple_avatar")
            })
        }
        UnityGroupZoneService.instance
            .snapShoot(params, object : UnityCallBack<GroupSnapShootBean> {
                override fun success(result: GroupSnapShootBean) {
                    LogUtils.d("test", "onUnitySnapShoot：${result.multipleAvatar}")
                    LogUtils.i(
                        "test elapsed time",
                        "screenshot success：${System.currentTimeMillis() - startTime}"
                    )
                    ImageUploadUtils.upload(
                        result.multipleAvatar,
                        "group-cover",
                        object : ImageUploadUtils.OnImageUploadListener {
                            override fun onSuccess(
                                localPath: String,
                                url: String,
                                remoteUrl: String?
                            ) {
                                coverUrl = url
                                LogUtils.i(
                                    "test elapsed time",
                                    "upload success：${System.currentTimeMillis() - startTime}"
                                )
                                agreeInvite()
                            }

                            override fun onFail(error: String?) {
                                agreeInvite()
                            }
                        })
                }

                override fun failed(tips: String) {
                    agreeInvite()
                }
            })
    }

    /**
     * Ships the "open_group_conversation" action to "ChatService" with targetId and newJoin=true.
     * The ticket is built inside apply, so this refers to the JSON object.
     */
    private fun jumpGroup() {
        JSONObject().apply {
            put("targetId", groupId)
            put("newJoin", true)
            ZapTicket("ChatService")
                .withAction("open_group_conversation")
                .withServiceParams(this)
                .ship()
        }
    }

    private fun initData() {
        // Without a group id, the screen closes and no request is sent.
        groupId = intent.getStringExtra("group_id") ?: run {
            finish()
            return
        }
        // invite_id and message may be absent and stay null.
        inviteId = intent.getStringExtra("invite_id")
        message = intent.getParcelableExtra<Message>("message")
        isSender = intent.getBooleanExtra("is_sender", false)
        showLoading()
        viewModel.getGroupInviteDetail(
            groupId = groupId,
            inviteId = inviteId,
            error = { msg ->
                hideLoading()
                ToastUtils.show(msg)
            }
        )
    }

    /**
     * The timer is cancelled here so onFinish cannot fire its dialog or server check on a closing
     * screen.
     */
    override fun finish() {
        countDownTimer?.cancel()
        if (hasEnterUnity) {
            UnityGroupZoneService.instance.closeMultipleAvatarCapture()
        }
        super.finish()
    }

    /**
     * Cancels the timer again for teardown that does not pass through finish.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

}
