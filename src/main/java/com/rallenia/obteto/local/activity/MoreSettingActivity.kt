/*
 * Shows the settings screen for another user's relationship, built from intent extras: a list of
 * rows for remark, a best-friend switch, recommend, a separator, a block switch and report, or
 * only block and report for strangers. The rows are built on an IO coroutine and handed to
 * MoreSettingAdapter on the main thread, and row clicks are matched by comparing each row's tag
 * with label strings. Block, unblock and delete requests go through MoreSettingViewModel, whose
 * observed results update local state and the cached relation in friendRelationManager, and post
 * an OperationFriendSuccessModel on EventBus. Best-friend changes pass through confirmation
 * dialogs into MyFriendListViewModel, and the dialog buttons settle the switch afterwards.
 * Tracking events are sent through LocalTrack at each step.
 */
package com.rallenia.obteto.local.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.databinding.ActivityUserMoreSettingBinding
import com.rallenia.obteto.local.adapter.MoreSettingAdapter
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.BlockStatus
import com.rallenia.obteto.local.model.OperationFriendSuccessModel
import com.rallenia.obteto.local.model.more.MoreItemLineModel
import com.rallenia.obteto.local.model.more.MoreItemModel
import com.rallenia.obteto.local.model.more.MoreItemToggleModel
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.local.state.MoreSettingEntity
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import com.rallenia.obteto.local.viewmodel.MoreSettingViewModel
import com.rallenia.obteto.local.viewmodel.MyFriendListViewModel
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.friend.friendRelationManager
import utils.RecommendFriendDialog
import utils.UserInfoServiceManager
import java.util.HashMap

class MoreSettingActivity : BaseActivity(), View.OnClickListener {
    /**
     * Lazy because layoutInflater needs the activity's window and context, which exist only after
     * construction; onCreate sets the root as content.
     */
    private val viewBinding by lazy { ActivityUserMoreSettingBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<MoreSettingViewModel>()
    private val mUserCenterViewModel by viewModels<UserCenterViewModel>()
    private val bffViewModel by viewModels<MyFriendListViewModel>()
    /**
     * Ordered row labels, where an empty string stands for a separator row. It is assigned in
     * onCreate and then replaced or extended inside initRecycleData, so it must be set before
     * initData runs.
     */
    private lateinit var moreItemAllLabel: ArrayList<String>

    /**
     * Labels that become switch rows instead of text rows. Lazy so getString is first called from
     * initRecycleData, once the activity has its resources.
     */
    private val toggleLabel: ArrayList<String> by lazy {
        arrayListOf(
            getString(R.string.mine_profile_otherprofile_setting_center_blacklist),
            getString(R.string.mine_otherprofile_setting_top_special)
        )
    }

    /**
     * Id of the user whose settings are shown, or empty when the intent has none; every request,
     * tracking event and cache lookup on this screen uses it.
     */
    internal var mTargetUserId: String = ""
    private var mTargetName: String = ""
    private var isBff = false
    private var mTargetUrl: String? = null
    /**
     * Holds a BlockStatus ordinal, not the enum. It sets the block switch's first state, decides
     * in showBlackDialog between a direct unblock and a confirmation, and is updated by the
     * observers after a block or unblock succeeds.
     */
    private var blockStatus: Int? = BlockStatus.Normal.ordinal
    private var userType: Int = 0;//0:用户 8:机器人
    /**
     * isStranger counts both 0 and 99 as a stranger, which cuts the list to block and report,
     * hides the unfriend button and changes the tracking page name.
     */
    private var followStatus = 0; //0:未关注 99:陌生人
    /**
     * Sent only with the report click, as poi_space_id, and left out of that event when empty.
     */
    private var spaceId = ""

    /**
     * Shared by the list setup and the remark event handler, which refreshes row 0.
     */
    internal val adapter by lazy { MoreSettingAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unRegister in onDestroy; this registration is what lets onXBaseEvent receive
        // remark nickname notifications.
        xEventManager.register(this)
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true)
            .fitsSystemWindows(true).init()
        setContentView(viewBinding.root)
        // Default friend layout is remark, recommend, separator, block, report. initRecycleData
        // later inserts the best-friend switch at index 1 or replaces the whole list for
        // strangers.
        moreItemAllLabel = arrayListOf(
            getString(R.string.mine_profile_otherprofile_setting_center_remark),
            getString(R.string.mine_profile_otherprofile_setting_center_recommend), "",
            getString(R.string.mine_profile_otherprofile_setting_center_blacklist),
            getString(R.string.global_sheetbutton_general_bottom_report)
        )
        // initLogic runs first because it attaches the layout manager and the adapter that the
        // list build in initData fills.
        initLogic()
        initData()
    }

    private fun initLogic() {
        viewBinding.btnMoreSettingBack.setOnClickListener(this)
        viewBinding.tvBtnUnfriend.setOnClickListener(this)

        viewBinding.rvMoreSetting.layoutManager = LinearLayoutManager(this)
        viewBinding.rvMoreSetting.adapter = adapter
    }

    private fun initData() {
        // Missing string extras become empty, the block state defaults to Normal and the follow
        // status to 0, which isStranger treats as a stranger.
        intent?.apply {
            mTargetUserId = getStringExtra("targetUserId") ?: ""
            mTargetName = getStringExtra("targetCurrentNickname") ?: ""
            mTargetUrl = getStringExtra("targetUserUrl")
            blockStatus =
                getIntExtra("block_state", BlockStatus.Normal.ordinal)//是否被屏蔽
            userType = getIntExtra("targetUserType", 0)
            followStatus = getIntExtra("follow_status", 0)
            spaceId = intent.getStringExtra("poi_space_id") ?: ""
            isBff = intent.getBooleanExtra("is_bff", false)
        }
        // After a successful delete, other screens learn of it through an EventBus post carrying
        // the user id and deleteSuccess, and then this screen closes.
        viewModel.deleteSuccess.observe(this) {
            val friend = OperationFriendSuccessModel()
            friend.userId = mTargetUserId
            friend.deleteSuccess = true
            EventBus.getDefault().post(friend)
            finish()
        }
        // The emitted value carries the outcome and the switch that started it. On success the
        // cached relation is marked blocked and its best-friend flag is cleared, and BlockOther is
        // stored locally.
        viewModel.blockSuccess.observe(this) {
            if (it.state) {
                friendRelationManager.updateFriend(mTargetUserId) { friend ->
                    friend.blockedStatus = 1
                    friend.setBff(0)
                }
                blockStatus = BlockStatus.BlockOther.ordinal
                // The switch flips from its last settled state, e.g. isOpenedLast false gives
                // opened true; on failure it returns to that settled state.
                it.view.opened = !it.view.isOpenedLast
                val friend = OperationFriendSuccessModel()
                friend.userId = mTargetUserId
                friend.isBlock = true
                EventBus.getDefault().post(friend)
            } else {
                it.view.opened = it.view.isOpenedLast
            }
        }
        // Unblock result: success clears blockedStatus in the cache, stores Normal and turns the
        // switch off, while failure leaves it on.
        viewModel.removeBlockSuccess.observe(this) {
            if (it.state) {
                friendRelationManager.updateFriend(mTargetUserId) { friend ->
                    friend.blockedStatus = 0
                }
                blockStatus = BlockStatus.Normal.ordinal
                it.view.opened = false
                val friend = OperationFriendSuccessModel()
                friend.userId = mTargetUserId
                friend.isRemoveBlock = true
                EventBus.getDefault().post(friend)
            } else {
                it.view.opened = true
            }
        }
        // The list is built after the observers are in place; the unfriend button is then hidden
        // for strangers, matching their shortened list.
        initRecycleData()
        // 如果是 最近联系人 隐藏恶心的下面删除按钮
        findViewById<View>(R.id.tv_btn_unfriend).visibility =
            if (isStranger()) View.GONE else View.VISIBLE
    }

    private fun initRecycleData() {
        // Page exposure is sent on the calling thread before the coroutine starts.
        exposePageTrack(isStranger())
        // Runs on IO because checkMemberSubscriptCountry is called here; the rows are built in the
        // same coroutine and only setList goes back to the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val mShowSubscript = viewModel.checkMemberSubscriptCountry()
            val moreList = arrayListOf<MoreSettingEntity>()
            val items: ArrayList<String>
            //陌生人只展示 屏蔽、举报
            if (isStranger()) {
                // Strangers get a fresh two-item list, so no remark, recommend, separator or
                // best-friend row appears.
                moreItemAllLabel = arrayListOf(
                    getString(R.string.mine_profile_otherprofile_setting_center_blacklist),
                    getString(R.string.global_sheetbutton_general_bottom_report)
                )
            } else {
                // Example: with the flag on, the friend list becomes remark, best friend,
                // recommend, separator, block, report; with it off the best-friend row is absent.
                if (mShowSubscript) {
                    moreItemAllLabel.add(1, getString(R.string.mine_otherprofile_setting_top_special))
                }
            }

            // Rows follow label order: labels in toggleLabel become switches, empty labels become
            // separators, and all others become text rows.
            items = moreItemAllLabel
            for (item in items) {
                if (toggleLabel.contains(item)) {
                    val toggle = MoreItemToggleModel()
                    // The best-friend switch; the only other label in toggleLabel is block.
                    if (item == getString(R.string.mine_otherprofile_setting_top_special)) {
                        toggle.listener = object : SwitchChangeListener {
                            override fun onSwitchToggleChange(isOpened: Boolean, view: MaterialSwitchButton) {
                                LocalTrack.clickWidget(
                                    LocalTrack.Builder().addParams("page", "PageSettingFriend")
                                        .addParams("card", "talk_best_bon_friend_card")
                                        .addParams("friend_id", mTargetUserId)
                                        .build()
                                )
                                // The switch stays in its loading state until a dialog outcome
                                // calls toggleSwitch.
                                view.showLoading()
                                // getBff hands over the target's following record. When turning
                                // on, a record whose friendsUserid equals the target opens the set
                                // dialog, and a different id opens the replace dialog. With no
                                // record, the target is looked up again and the listener returns
                                // without a dialog if it is still missing.
                                getBff {
                                    if (isOpened) {
                                        if (it != null) {
                                            if (it.friendsUserid == mTargetUserId) {
                                                val friend = friendRelationManager.getFollowing(mTargetUserId) ?: return@getBff
                                                showSetBffDialog(view, friend)
                                            } else {
                                                // The target's own record becomes targetBff, and the
                                                // record given to the callback becomes remoteBff.
                                                showNotifyChangeBffDialog(view, friendRelationManager.getFollowing(mTargetUserId), it)
                                            }
                                        } else {
                                            val friend = friendRelationManager.getFollowing(mTargetUserId) ?: return@getBff
                                            showSetBffDialog(view, friend)
                                        }
                                    } else {
                                        // Turning off always opens the cancel dialog, even when
                                        // the record is null.
                                        showNotifyCancelBffDialog(view, it)
                                    }
                                }
                            }
                        }
                        // 当前用户已经被设置为特别关系好友 toggle 打开
                        val toggleState: Boolean =
                            friendRelationManager.getFollowing(mTargetUserId)?.let {
                                // The switch starts on only when the cached record has isBff 1; no
                                // cached record means off.
                                it.isBff() == 1
                            } ?: false
                        toggle.toggleState = toggleState
                        toggle.leftIcon = R.drawable.icon_bff_logo
                        // Enables the help affordance, whose listener opens the best-friend
                        // introduction dialog.
                        toggle.doubt = true
                        toggle.doubtListener = {
                                showWhatsBff()
                        }
                    } else {
                        val toggleState: Boolean =
                            blockStatus?.let {
                                // The block switch starts on for BlockOther and for BlockEachOther.
                                it == BlockStatus.BlockOther.ordinal || it == BlockStatus.BlockEachOther.ordinal
                            } ?: false
                        toggle.toggleState = toggleState
                        toggle.listener = object : SwitchChangeListener {
                            override fun onSwitchToggleChange(isOpenedNew: Boolean, view: MaterialSwitchButton) {
                                // A change that matches the last settled state is ignored, so
                                // putting the switch back where it was sends no request.
                                if (view?.isOpenedLast != isOpenedNew) {
                                    view?.showLoading()
                                    if (isOpenedNew) {
                                        // Turning on goes through showBlackDialog, which may
                                        // unblock at once if blockStatus already shows a block;
                                        // turning off unblocks without any dialog.
                                        showBlackDialog(view, isStranger())
                                    } else {
                                        viewModel.removeBlockFriend(mTargetUserId, view)
                                    }
                                }
                            }
                        }
                    }
                    toggle.leftName = item
                    moreList.add(toggle)
                } else {
                    // Empty labels, such as the third entry of the default list, become separator
                    // rows.
                    if (TextUtils.isEmpty(item)) {
                        val moreItemLine = MoreItemLineModel()
                        moreList.add(moreItemLine)
                    } else {
                        //设置右边文字
                        val tvContent: String = if (item == getString(R.string.mine_profile_otherprofile_setting_center_remark)) {
                            // Only the remark row shows the nickname on its right; onXBaseEvent
                            // keeps row 0 current when the remark changes.
                            mTargetName
                        } else {
                            ""
                        }
                        val moreItem = MoreItemModel(item, tvContent)
                        moreList.add(moreItem)
                    }
                }
            }
            // The adapter that backs the RecyclerView is only updated on the main thread.
            withContext(Dispatchers.Main) {
                adapter.setList(moreList)
            }
        }
        // Registered synchronously, so it is in place before the list arrives. Only the remark,
        // recommend and report labels lead to an action; any other tag falls through.
        adapter.setOnItemClickListener { _, view, position ->
            val moreSettingEntity = adapter.getItem(position)
            val label = moreSettingEntity.tag
            if (label == getString(R.string.mine_profile_otherprofile_setting_center_remark)) {
                // Repeated taps are blocked before the remark page opens; that page receives the
                // user id and the current nickname.
                ViewForbidDoubleClick.forbidDoubleClick(view)
                val map = HashMap<String, Any>().apply {
                    put("userid", mTargetUserId.toString())
                    put("nickname", mTargetName.toString())
                }
                NavigatorManager.push(this, "remark_page", map)
                itemClickTrack("remark_card", isStranger())
            } else if (label == getString(R.string.mine_profile_otherprofile_setting_center_recommend)) {
                val builder = RecommendFriendDialog.Companion.Builder()
                builder.activity = this
                builder.page = "PageSettingFriend"
                builder.targetUserid = mTargetUserId
                builder.build().show()
                // Strangers never see this row, but isStranger still decides the page name that is
                // tracked.
                itemClickTrack("recommend_bon_frined_card", isStranger())
            } else if (label == getString(R.string.global_sheetbutton_general_bottom_report)) {
                report()
                // Only the report click sends the space id.
                itemClickTrack("report_card", isStranger(), spaceId)
            }
        }
    }

    /**
     * 设置/取消 特别关好友
     */
    fun setBff(
        remoteBff: FriendsInfoListModel.FriendInfo?, targetBff: FriendsInfoListModel.FriendInfo?, cancel: Boolean = false, callback: ((Boolean) -> Unit)
    ) {
        // The toast text depends on `cancel`: the cancel text when true, the success text when
        // false. On failure the message from the view model is shown. The callback always receives
        // the result so the caller can settle its switch. Cancelling passes no target: the request
        // then goes for the current best friend.
        val bff = targetBff ?: remoteBff
        // With neither record given, no request is made and the caller gets false at once.
        if (bff == null) {
            callback.invoke(false)
            return
        }
        // remoteBff is passed through unchanged beside the chosen record; the callback's third
        // value is not used here.
        bffViewModel.setBff(remoteBff, bff) { isSuccess, msg, _ ->
            if (isSuccess) {
                ToastUtils.show(
                    String.format(
                        getString(
                            if (cancel) R.string.mine_settings_myfriends_bestfriends_toast_cancel else R.string.mine_settings_myfriends_bestfriends_toast_success
                        )
                    )
                )
            } else {
                ToastUtils.show(msg)
            }
            callback.invoke(isSuccess)
        }
    }

    /**
     * Makes the same choice as the switch listener, driven by action: 1 means set and any other
     * value means cancel. A null record, or one whose friendsUserid is the target, leads to the
     * set dialog, but a missing target record ends without one.
     */
    fun setBff(
        button: MaterialSwitchButton, action: Int
    ) {
        getBff {
            if (action == 1) {
                if (it == null || it.friendsUserid == mTargetUserId) {
                    val friend = friendRelationManager.getFollowing(mTargetUserId) ?: return@getBff
                    showSetBffDialog(button, friend)
                } else {
                    showNotifyChangeBffDialog(button, friendRelationManager.getFollowing(mTargetUserId), it)
                }
            } else {
                showNotifyCancelBffDialog(button, it)
            }
        }
    }

    /**
     * Calls back at once, on the calling thread, with the target's following record or null.
     */
    private fun getBff(function: (FriendsInfoListModel.FriendInfo?) -> Unit) {
        val info = friendRelationManager.getFollowing(mTargetUserId)
        function.invoke(info)
    }

    private fun isBot() = userType == 8

    // 0-陌生人 99-陌生人
    fun isStranger() = followStatus == 0 || followStatus == 99

    /**
     * The page name follows isStranger, and poi_space_id is added only when non-empty, e.g. null
     * or "" leaves it out.
     */
    internal fun itemClickTrack(card: String, isStranger: Boolean, poiId: String? = null) {
        LocalTrack.clickWidget(LocalTrack.Builder().let {
            it.addParams("card", card)
            it.addParams("friend_id", mTargetUserId)
            when {
                isStranger -> it.addParams("page", "PageSettingStranger")
                else -> it.addParams("page", "PageSettingFriend")
            }
            if (!poiId.isNullOrEmpty()) {
                it.addParams("poi_space_id", poiId)
            }
            it.build()
        })
    }

    /**
     * Tracks the block confirmation dialog; only the page name differs between stranger and
     * friend. showBlackDialog passes cancel, confirm or close as actionId.
     */
    fun clickBlockFriendTrack(actionId: String, isStranger: Boolean) {
        if (isStranger) {
            LocalTrack.clickDialog(
                LocalTrack.Builder().addParams("page", "PageSettingStranger")
                    .addParams("card", "black_friend_popup_card")
                    .addParams("friend_id", mTargetUserId).addParams("action_id", actionId)
                    .build()
            )
        } else {
            LocalTrack.clickDialog(
                LocalTrack.Builder().addParams("page", "PageSettingFriend")
                    .addParams("card", "black_friend_popup_card")
                    .addParams("friend_id", mTargetUserId).addParams("action_id", actionId)
                    .build()
            )
        }
    }

    /**
     * friendId is the id of the record shown in the cancel dialog, or empty when that record is
     * null, so it is not always the target.
     */
    fun clickCancelBffPopupCard(action: String, friendId: String) {
        LocalTrack.clickDialog {
            LocalTrack.Builder().addParams("page", "PageSettingFriend")
                .addParams("card", "cancel_bff_popup_card")
                .addParams("friend_id", friendId)
                .addParams("action_id", action)
                .build()
        }
    }

    //点击删除好友
    private fun clickRemoveFriendTrack(actionId: String) {
        // Sent for both buttons of the unfriend dialog, with confirm or cancel as the action.
        LocalTrack.clickUnfollow {
            LocalTrack.Builder().addParams("page", "PageSettingFriend")
                .addParams("card", "remove_friend_popup_card")
                .addParams("friend_id", mTargetUserId)
                .addParams("action_id", actionId)
                .build()
        }
    }

    private fun exposePageTrack(isStranger: Boolean) {
        if (isStranger) {
            LocalTrack.exposePage(
                LocalTrack.Builder().addParams("page", "PageSettingStranger")
                    .addParams("friend_id", mTargetUserId).build()
            )
        } else {
            // Only the friend page adds user_is_vip, taken from UserInfoServiceManager.
            LocalTrack.exposePage(
                LocalTrack.Builder().addParams("page", "PageSettingFriend")
                    .addParams("friend_id", mTargetUserId)
                    .addParams("user_is_vip", UserInfoServiceManager.vipTypeString()).build()
            )
        }
    }

    /**
     * Back closes the screen, and unfriend opens the confirmation dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_more_setting_back -> {
                finish()
            }

            R.id.tv_btn_unfriend -> {
                showDialog()
            }
        }
    }

    private fun report() {
        // Opens the report screen for this user with the current nickname.
        ReportActivity.open(this, "REPORT_USER", "User_Report", mTargetUserId, reportedUserName = mTargetName)
    }

    //show 拉黑二次确认框
    fun showBlackDialog(view: View, isStranger: Boolean) {
        // An existing block from either side makes turning on unblock straight away, with no
        // dialog.
        if (blockStatus == BlockStatus.BlockOther.ordinal || blockStatus == BlockStatus.BlockEachOther.ordinal) {
            viewModel.removeBlockFriend(mTargetUserId, view)
        } else {
            // Button roles are swapped here: positive uses the think label, backs out and restores
            // the switch, while negative is the block option that sends the request. Cancelling
            // also restores the switch, and each path is tracked with its own action.
            val dialog = SystemDialog.create(supportFragmentManager)
            dialog.setTitle(getString(R.string.relationship_management_blockpopup_newtitle))
                .setContent(getString(R.string.relationship_management_blockpopup_content))
                .showCancelView(true).setPositive(getString(R.string.global_popupbutton_general_center_think))
                .setNegative(getString(R.string.relationship_management_blockpopup_option1))
                .setRequestCode(10)
                .setListener(object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        (view as? MaterialSwitchButton)?.let { it.opened = it.isOpenedLast }
                        clickBlockFriendTrack("cancel", isStranger)
                    }
                }).setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {
                        mTargetUserId?.let {
                            // The blockSuccess observer settles the switch once the request
                            // finishes.
                            viewModel.blockFriend(it, view)
                            clickBlockFriendTrack("confirm", isStranger)
                        }
                    }
                }).setListener(object : OnDialogCancelListener {
                    override fun onCanceled(requestCode: Int) {
                        (view as? MaterialSwitchButton)?.let { it.opened = it.isOpenedLast }
                        clickBlockFriendTrack("close", isStranger)
                    }
                }).show(this)
        }
    }

    private fun showDialog() {
        // Tracked as the friend page, since the button is hidden for strangers.
        itemClickTrack("remove_friend_card", false)
        SystemDialog.create(supportFragmentManager)
            .setTitle(resources.getString(R.string.mine_otherprofile_management_unfollow_popup_title))
            .setContent(resources.getString(R.string.mine_otherprofile_management_unfollow_popup_explain)).showCancelView(true)
            .setPositive(resources.getString(R.string.mine_otherprofile_management_unfollow_popup_button))
            .setNegative(resources.getString(R.string.global_popupbutton_general_center_think))
            .setRequestCode(10).setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    clickRemoveFriendTrack("confirm")
                    // Success arrives through deleteSuccess, which posts the change and closes the
                    // screen.
                    mTargetUserId?.let { viewModel.deleteFriend(it) }
                }
            }).setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    clickRemoveFriendTrack("cancel")
                }
            }).show(this)
    }

    /**
     * 取消特别关好友提醒
     * @param remoteBff FriendsInfoListModel.FriendInfo?
     */
    private fun showNotifyCancelBffDialog(
        button: MaterialSwitchButton, remoteBff: FriendsInfoListModel.FriendInfo?
    ) {
        val dialog = SystemDialog.create(supportFragmentManager)
        // The dialog is shown before its text and listeners are set; each of its three outcomes
        // settles the switch.
        dialog.show(this)
        dialog.setTitle(getString(R.string.mine_otherprofile_setting_popup_bestfriendswitch_popup_cancel_title, remoteBff?.nickname))
        dialog.setContent(getString(R.string.mine_otherprofile_setting_popup_bestfriendswitch_popup_cancel_content))
        dialog.setPositive(getString(R.string.global_popupbutton_general_center_confirm))
            .setNegative(getString(R.string.relationship_management_friendlist_bestfriendsetup_popup_notnow))
            .setRequestCode(332).showCancelView(true)

        dialog.setListener(object : OnDialogNegativeListener {
            override fun onNegativeButtonClicked(requestCode: Int) {
                clickCancelBffPopupCard("cancel", remoteBff?.friendsUserid ?: "")
                // Keeping the current best friend puts the switch back on.
                button.toggleSwitch(true)
            }
        })
        dialog.setListener(object : OnDialogPositiveListener {
            override fun onPositiveButtonClicked(requestCode: Int) {
                clickCancelBffPopupCard("confirm", remoteBff?.friendsUserid ?: "")
                // Sends no target and sets cancel. The switch takes the opposite of the result:
                // success turns it off, failure leaves it on.
                setBff(remoteBff, null, true) {
                    button.toggleSwitch(!it)
                }
            }
        })
        dialog.setListener(object : OnDialogCancelListener {
            override fun onCanceled(requestCode: Int) {
                // Closing without a choice puts the switch back on, the same as declining.
                button.toggleSwitch(true)
            }
        })
    }

    /**
     * 表示新的特别关好友，将会取代之前设置
     * @param targetBff FriendsInfoListModel.FriendInfo
     * @param remoteBff FriendsInfoListModel.FriendInfo?
     */
    private fun showNotifyChangeBffDialog(
        button: MaterialSwitchButton, targetBff: FriendsInfoListModel.FriendInfo?, remoteBff: FriendsInfoListModel.FriendInfo?
    ) {
        val dialog = SystemDialog.create(supportFragmentManager)
        // The title names targetBff, the user who would become the best friend.
        dialog.show(this)
        dialog.setTitle(
            getString(
                R.string.mine_otherprofile_setting_popup_bestfriendswitch_replace_title_buddy, targetBff?.nickname
            )
        )
        dialog.showCancelView(true)
        dialog.setPositive(getString(R.string.global_popupbutton_general_center_confirm))
            .setNegative(getString(R.string.relationship_management_friendlist_bestfriendsetup_popup_notnow))
            .setRequestCode(331)

        dialog.setListener(object : OnDialogNegativeListener {
            override fun onNegativeButtonClicked(requestCode: Int) {
                // Declining restores the switch to the target's cached flag, e.g. isBff 0 gives
                // off and a null record also gives off.
                button.toggleSwitch(targetBff?.isBff() == 1)
            }
        })
        dialog.setListener(object : OnDialogPositiveListener {
            override fun onPositiveButtonClicked(requestCode: Int) {
                // Success turns the switch on, and failure turns it off.
                setBff(remoteBff, targetBff) {
                    button.toggleSwitch(it)
                }
            }
        })
    }

    /**
     * 设置特别关弹窗
     * @param targetBff FriendsInfoListModel.FriendInfo
     */
    private fun showSetBffDialog(button: MaterialSwitchButton, targetBff: FriendsInfoListModel.FriendInfo) {
        val dialog = SystemDialog.create(supportFragmentManager)
        dialog.show(this)
        dialog.setTitle(
            getString(R.string.mine_otherprofile_setting_popup_bestfriendswitch_title_buddy, targetBff.nickname)
        );
        dialog.showCancelView(true)
        dialog.setPositive(getString(R.string.global_popupbutton_general_center_confirm))
            .setNegative(getString(R.string.global_popupbutton_general_center_think))
            .setRequestCode(331)

        dialog.setListener(object : OnDialogNegativeListener {
            override fun onNegativeButtonClicked(requestCode: Int) {
                // Declining leaves the switch off.
                button.toggleSwitch(false)
            }
        })
        dialog.setListener(object : OnDialogPositiveListener {
            override fun onPositiveButtonClicked(requestCode: Int) {
                // No remote record is passed; success turns the switch on, failure off.
                setBff(null, targetBff) {
                    button.toggleSwitch(it)
                }
            }
        })
    }


    /**
     * 特别关好友的介绍
     */
    fun showWhatsBff() {
        // Information only: no listeners are set, so its buttons change no state on this screen.
        val dialog = SystemDialog.create(supportFragmentManager)
        dialog.show(this)
        dialog.setTitle(getString(R.string.mine_otherprofile_setting_popup_bestfriendintroduction_title_buddy))
        dialog.setContent(getString(R.string.mine_otherprofile_setting_popup_bestfriendintroduction_content_buddy))
        dialog.showCancelView(true)
        dialog.setPositive(getString(R.string.global_popupbutton_general_center_known))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so remark notifications stop reaching this
        // activity once it is destroyed.
        xEventManager.unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onXBaseEvent(xBaseEvent: XBaseEvent?) {
        // Calling equals on a null name yields false, so a null event or one with no name is
        // ignored.
        if (xBaseEvent?.name.equals("RemarkNicknameNotification")) {
            // The body is cast to JSONObject; optString gives empty strings for absent keys.
            val jsonObject = xBaseEvent?.body as JSONObject
            val userid = jsonObject.optString("userid")
            // The nickname is stored before the id check, so it changes for any user id; only the
            // row refresh depends on a match.
            mTargetName = jsonObject.optString("nickname")
            if (mTargetUserId == userid) {
                (adapter.getItemOrNull(0) as? MoreItemModel)?.let {
                    it.rightName = mTargetName
                    adapter.notifyItemChanged(0)
                }
            }
        }
    }

}
