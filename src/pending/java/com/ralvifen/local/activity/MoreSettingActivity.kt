/*
 * Shows the settings screen for another user, whose id, nickname, avatar link and block state come
 * in the intent extras. onCreate registers for bus events, builds the default label list, then
 * reads the extras, wires the view model observers and requests the target's profile. The profile
 * result picks either a friend list or a shorter stranger list, and initRecycleData turns that
 * list into adapter rows. Row clicks and dialogs send remark, recommend, report, unfriend, block
 * and best-friend actions to the view models. Each confirmed result is echoed to other screens by
 * posting an OperationFriendSuccessModel on EventBus. The blockState field, the label list and the
 * adapter rows are shared state that the observers, dialogs and the remark event read or change.
 */
package com.ralvifen.local.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.local.model.BlockStatus
import com.ralvifen.local.model.OperationFriendSuccessModel
import com.ralvifen.local.model.UserInfo
import com.ralvifen.local.model.more.MoreItemLineModel
import com.ralvifen.local.model.more.MoreItemModel
import com.ralvifen.local.model.more.MoreItemToggleModel
import com.ralvifen.local.photostudio.model.FriendsInfoListModel
import com.ralvifen.local.report.ReportActivity
import com.ralvifen.local.viewmodel.MoreSettingViewModel
import com.ralvifen.local.viewmodel.MyFriendListViewModel
import com.ralvifen.local.viewmodel.user.UserCenterViewModel
import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton
import com.ralvifen.track.LocalTrack
import com.google.gson.Gson
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityUserMoreSettingBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.friend.friendRelationManager
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers2
import unnamed.ClickTracker
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.FragmentLifecycleScopes
import unnamed.FriendListAdapter
import unnamed.FriendListItem
import com.gyf.immersionbar.ImmersionBar
import unnamed.PageRouter2
import unnamed.ToastUtils
import utils.RecommendFriendDialog
import utils.UserInfoServiceManager

/**
 * The back and unfriend views are routed through onClick, so both must be registered in initViews.
 */
class MoreSettingActivity : BaseActivity(), View.OnClickListener {

    private val moreSettingViewModel: MoreSettingViewModel by viewModels()
    private val userCenterViewModel: UserCenterViewModel by viewModels()
    private val myFriendListViewModel: MyFriendListViewModel by viewModels()
    /**
     * Row labels in display order, where an empty string stands for a divider row. It must be set
     * in onCreate before initIntentData, because initRecycleData reads it and may replace or
     * extend it.
     */
    private lateinit var moreItemAllLabel: ArrayList<String> //所有选项
    /**
     * Labels that render as switch rows instead of plain text rows; initRecycleData matches them
     * against moreItemAllLabel by string equality.
     */
    private val toggleLabels: ArrayList<String> by lazy {
        arrayListOf(
            getString(R.string.mine_profile_otherprofile_setting_center_blacklist),
            getString(R.string.mine_profile_otherprofile_setting_top_special)
        )
    }
    private var targetUserId: String? = null
    private var nickname: String? = null
    private var targetUserUrl: String? = null
    /**
     * Holds a BlockStatus ordinal, not the enum. It starts as Normal and is overwritten by the
     * intent extra, then by the loaded profile, then by the block and unblock observers.
     * showBlockDialog reads it to choose between unblocking at once and asking first.
     */
    private var blockState: Int? = BlockStatus.Normal.ordinal
    private var userInfo: UserInfo? = null
    private val viewBinding: ActivityUserMoreSettingBinding by lazy {
        ActivityUserMoreSettingBinding.inflate(
            layoutInflater
        )
    }
    private val adapter: FriendListAdapter by lazy {
        FriendListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.getInstance().register(this)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        setContentView(viewBinding.root)
        // The friend layout is remark, recommend, divider, blacklist switch, report.
        // initRecycleData either swaps this for the two-item stranger list or inserts the special
        // row at index 1.
        moreItemAllLabel = arrayListOf(
            getString(R.string.mine_profile_otherprofile_setting_center_remark),  //备注
            getString(R.string.mine_profile_otherprofile_setting_center_referfriend),//推荐给Bon Frined
            "",
            getString(R.string.mine_profile_otherprofile_setting_center_blacklist), //黑名单
            getString(R.string.mine_profile_otherprofile_setting_center_report) //举报
        )
        // initViews attaches the adapter first, so the profile callback started in initIntentData
        // has a list to fill.
        initViews()
        initIntentData()
    }

    private fun initViews() {
        viewBinding.btnMoreSettingBack.setOnClickListener(this)
        viewBinding.tvBtnUnfriend.setOnClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
    }

    private fun initIntentData() {
        intent?.let { it ->
            targetUserId = it.getStringExtra("targetUserId")
            nickname = it.getStringExtra("targetCurrentNickname")
            targetUserUrl = it.getStringExtra("targetUserUrl")
            // A missing extra falls back to Normal, and that value is what the error path of the
            // profile load passes on.
            blockState = it.getIntExtra("block_state", BlockStatus.Normal.ordinal)
            userInfo = UserInfo()
            userInfo?.userid = targetUserId ?: ""
            userInfo?.profile = nickname ?: ""
            userInfo?.nickname = it.getStringExtra("targetUserName") ?: ""
            userInfo?.currentNickname = nickname
        }
        // Inside apply the view model is the nearest receiver, so blockState and unblockState
        // below name its observable fields. The activity's own blockState field therefore needs
        // the this@MoreSettingActivity prefix.
        moreSettingViewModel.apply {
            // Any emission, whatever its value, posts a deleteSuccess event for the target user
            // and closes the screen.
            vipEntranceSwitch.observe(this@MoreSettingActivity) { vipOn ->
                val model by lazy { OperationFriendSuccessModel() }
                model.userId = targetUserId
                model.deleteSuccess = true
                EventBus.getDefault().post(model)
                finish()
            }
            blockState.observe(this@MoreSettingActivity) { bean ->
                if (bean.state) {//黑名单状态
                    // On success the shared relation cache is updated and the field is set to
                    // BlockOther, so the next tap takes the unblock path. The switch is then
                    // flipped from its current position.
                    friendRelationManager().updateBlockRelation(
                        targetUserId ?: "",
                        blockRelationCallback()
                    )
                    this@MoreSettingActivity.blockState = BlockStatus.BlockOther.ordinal
                    bean.view.setOpened(bean.view.isOpened().not())
                    val model by lazy { OperationFriendSuccessModel() }
                    model.userId = targetUserId
                    model.block = true
                    EventBus.getDefault().post(model)
                } else {
                    bean.view.setOpened(bean.view.isOpened())
                }
            }
            //取消黑名单状态
            unblockState.observe(this@MoreSettingActivity) { bean ->
                if (bean.state) {//成功
                    // A successful unblock resets the field to Normal, so the next tap shows the
                    // confirmation dialog again, and forces the switch off. A failure forces the
                    // switch back on.
                    friendRelationManager().updateBlockRelation(
                        targetUserId ?: "",
                        unblockRelationCallback()
                    )
                    this@MoreSettingActivity.blockState = BlockStatus.Normal.ordinal
                    bean.view.setOpened(false)
                    val model by lazy { OperationFriendSuccessModel() }
                    model.userId = targetUserId
                    model.removeBlock = true
                    EventBus.getDefault().post(model)
                } else {//失败
                    //设置开关为打开状态
                    bean.view.setOpened(true)
                }
            }

        }
        // Without a target id no profile is requested and the list stays empty. On success the
        // target counts as a stranger only when a profile arrived and is not being followed. For
        // example, a profile with isFollowingStatus false gives the two-row stranger list and
        // hides the unfriend button, while a null profile gives the friend list and shows it. On
        // error the list is built as a stranger list from the intent's block state.
        targetUserId?.let { id ->
            userCenterViewModel.loadProfile(id, "", onSuccessBack = { it ->
                blockState = it?.blockRelation
                initRecycleData(it?.blockRelation, it != null && !it.isFollowingStatus)
                findViewById<View>(R.id.tv_btn_unfriend).visibility =
                    if (it == null || it.isFollowingStatus) View.VISIBLE else View.GONE

                val model by lazy { OperationFriendSuccessModel() }
                model.userId = id
                model.followStatus = it?.followStatus
                model.followedStatus = it?.followedStatus
                EventBus.getDefault().post(model)
            }, onErrorBack = {
                initRecycleData(blockState, true)
            })
        }

    }

    /**
     * Picks the label list from isStranger and the VIP check, turns each label into a switch row,
     * a divider or a text row, and sets the row click handler.
     */
    private fun initRecycleData(
        blockRelation: Int?,
        isStranger: Boolean
    ) {
        // The page view is tracked before the rows exist, once per call.
        trackPageView(isStranger)
        CoroutineBuilders.launch(
            FragmentLifecycleScopes.lifecycleScope(
                this
            ), CoroutineDispatchers2.main()
        ) {
            val b = moreSettingViewModel.isVipEntranceOn()
            val list = arrayListOf<FriendListItem>()
            // With the VIP entrance on, a friend's list becomes remark, special, recommend,
            // divider, blacklist, report. A stranger never gets the special row, even when the
            // entrance is on.
            if (isStranger) {//如果不是好友，只展示"黑名单"和"举报"
                moreItemAllLabel = arrayListOf(
                    getString(R.string.mine_profile_otherprofile_setting_center_blacklist), //黑名单
                    getString(R.string.mine_profile_otherprofile_setting_center_report) //举报
                )
            } else if (b) {// vip展示"top special"
                moreItemAllLabel.add(
                    1,
                    getString(R.string.mine_profile_otherprofile_setting_top_special)
                )
            }
            for (item in moreItemAllLabel) {
                if (toggleLabels.contains(item)) {
                    val bean by lazy { MoreItemToggleModel() }
                    // The special row starts on only when the cached friend record has isBff equal
                    // to 1. It also gets a help marker whose listener is given the activity.
                    if (item == getString(R.string.mine_profile_otherprofile_setting_top_special)) {  //top special
                        bean.listener = VipSwitchToggleListener(this@MoreSettingActivity)
                        val friend =
                            friendRelationManager().getFriend(userInfo?.userid ?: "")
                        bean.toggleState = friend?.isBff == 1
                        bean.leftIcon = R.drawable.icon_bff_heart
                        bean.doubt = true
                        bean.doubtListener = RefreshAfterVipCallback(this@MoreSettingActivity)
                    } else {
                        // The blacklist switch starts on when the passed relation is BlockOther or
                        // the activity field is BlockEachOther. After a profile load, or its error
                        // path, both hold the same value.
                        val blocked =
                            blockRelation == BlockStatus.BlockOther.ordinal || blockState == BlockStatus.BlockEachOther.ordinal
                        bean.toggleState = blocked
                        bean.listener =
                            BlackCardToggleListener(this@MoreSettingActivity, isStranger)
                    }
                    bean.leftName = item
                    list.add(bean)
                } else if (TextUtils.isEmpty(item)) {
                    list.add(MoreItemLineModel())
                } else {
                    // Only the remark row shows a right-hand value, the current nickname; every
                    // other text row shows nothing there.
                    list.add(
                        MoreItemModel(
                            item,
                            if (item == getString(R.string.mine_profile_otherprofile_setting_center_remark)) {
                                nickname.toString()
                            } else ""
                        )
                    )
                }
            }
            // Items are applied on the main dispatcher once the whole list is assembled.
            CoroutineBuilders.withContext(CoroutineDispatchers2.main()) {
                adapter.applyItems(
                    this@MoreSettingActivity,
                    list
                )
            }
        }
        // The handler is attached at once, before the coroutine has filled the adapter. It tells
        // rows apart by comparing each row's tag with the localized labels, and any other tag is
        // ignored here.
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            val item = adapter.getItem(position)
            val itemTag = item.tag
            if (itemTag == getString(R.string.mine_profile_otherprofile_setting_center_remark)) {

                ClickTracker.instance.track(view)
                val hashMap by lazy { HashMap<String, String>() }
                hashMap["userid"] = targetUserId.toString()
                hashMap["nickname"] = nickname.toString()
                // The remark page receives the target's id and nickname; onXBaseEvent applies
                // RemarkNicknameNotification events to the remark row.
                PageRouter2.route(
                    this@MoreSettingActivity,
                    "remark_page",
                    hashMap
                )
                trackCardClick("remark_card", isStranger)
            } else if (itemTag == getString(R.string.mine_profile_otherprofile_setting_center_referfriend)) {
                // The recommend dialog is built for the friend page with the target's id.
                val builder = RecommendFriendDialog.Builder()
                builder.setActivity(this@MoreSettingActivity)
                builder.setPage("PageSettingFriend")//好友页
                builder.setUserId(userInfo?.userid ?: "")
                builder.build()
                    .show()
                trackCardClick("recommend_bon_frined_card", isStranger)
            } else if (itemTag == getString(R.string.mine_profile_otherprofile_setting_center_report)) {
                // openReport returns without opening anything when the id is missing, but the
                // click is still tracked.
                openReport()
                trackCardClick("report_card", isStranger)
            }
        }

    }

    /**
     * Click events carry the card name and the target id, and the page name tells the friend and
     * stranger screens apart.
     */
    private fun trackCardClick(cardName: String, isStranger: Boolean) {
        val params = LocalTrack.PageParams()
            .withParam("card", cardName)
            .withParam("friend_id", targetUserId)

        if (isStranger) {
            params.withParam(
                "page",
                "PageSettingStranger"
            )
        } else {
            params.withParam("page", "PageSettingFriend")
        }

        LocalTrack.instance.clickWidgetLogged(params.toJson())
    }
    /**
     * Only the friend page view also reports whether the current user is VIP.
     */
    private fun trackPageView(isStranger: Boolean) {
        if(isStranger){
            LocalTrack.instance.exposePageLogged(LocalTrack.PageParams()
                .withParam("page", "PageSettingStranger").withParam("friend_id", targetUserId).toJson())
        }else{
            LocalTrack.instance.exposePageLogged(LocalTrack.PageParams()
                .withParam("page", "PageSettingFriend")
                .withParam("friend_id", targetUserId)
                .withParam("user_is_vip",UserInfoServiceManager.instance.isVip())
                .toJson()
            )
        }
    }
    /**
     * Actions on the block confirmation dialog are logged with the same friend and stranger page
     * split as card clicks.
     */
    private fun trackBlackPopupAction(actionId: String,  isStranger: Boolean) {
        if (isStranger) {
            LocalTrack.instance.clickDialog(
                LocalTrack.PageParams()
                    .withParam("page", "PageSettingStranger")
                    .withParam("card", "black_friend_popup_card")
                    .withParam("friend_id", targetUserId)
                    .withParam("action_id", actionId)
                    .toJson()
            )
        } else {
            LocalTrack.instance.clickDialog(
                LocalTrack.PageParams()
                    .withParam("page", "PageSettingFriend")
                    .withParam("card", "black_friend_popup_card")
                    .withParam("friend_id", targetUserId)
                    .withParam("action_id", actionId)
                    .toJson()
            )
        }
    }

    private fun trackCancelBffPopupCard(nickname: String, actionId: String) {
        LocalTrack.instance.clickDialogAsync(cancelBffPopupCardTrack(nickname, actionId))
    }


    /**
     * The params are built inside the lambda given to clickUnfollowAsync, and the page is always
     * the friend page.
     */
    private fun trackRemoveFriend(actionId: String) {
        LocalTrack.instance.clickUnfollowAsync {
            LocalTrack.PageParams()
                .withParam("page", "PageSettingFriend")
                .withParam("card", "remove_friend_popup_card")
                .withParam("friend_id", targetUserId)
                .withParam("action_id", actionId)
                .toJson()
        }
    }



    private fun openReport() {
        // Without a target id nothing is opened. The tracking parameters are serialized into one
        // JSON string under trackMap, the report is typed as a user report, and no content ids are
        // sent.
        val reportUserId = targetUserId ?: return
        val bundle = mutableMapOf<String, Any>()
        val params = HashMap<String, String>()
        params["page"] = "PageReport"
        params["previous_page"] = "PageProfileFriend"
        params["card"] = "finish_card"
        params["author_id"] = reportUserId
        bundle["trackMap"] = Gson().toJson(params)
        bundle["reportedType"] = "REPORT_USER"
        bundle["processKey"] = "User_Report"
        bundle["reportedUserId"] = reportUserId
        bundle["reportedContentIds"] = ""
        ReportActivity.launch(
            this@MoreSettingActivity,
            bundle
        )
    }

    /**
     * Reads the target's record from the relation cache and hands it, possibly null, to the
     * callback.
     */
    private fun requestFriendInfo(function: (FriendsInfoListModel.FriendInfo?) -> Unit) {
        friendRelationManager().run {
            function(getFriend(userInfo?.userid ?: ""))
        }
    }

    /**
     * Toasts the cancel message when isOn is true, the success message otherwise, or the server
     * message on failure. It then passes the success flag on to function.
     */
    private fun setBff(
        item: FriendsInfoListModel.FriendInfo?,
        info: FriendsInfoListModel.FriendInfo?,
        isOn: Boolean = false,
        function: (Boolean) -> Unit
    ) {
        myFriendListViewModel.toggleBff(item, info) { isSuccessful, msg, _ ->
            ToastUtils.show(
                if (isSuccessful) {
                    String.format(
                        getString(if (isOn) R.string.relationship_management_friendlist_bestfriendsetup_toast_cancel_buddy else R.string.relationship_management_friendlist_bestfriendsetup_toast_success_buddy)
                    )
                } else {
                    msg
                }
            )
            function(isSuccessful)
        }
    }

    /**
     * Looks up the target's cached record and hands it to the callback that setBffCallback builds
     * for the given row index and button.
     */
    private fun onBffSwitchClicked(button: MaterialSwitchButton, index: Int) =
        requestFriendInfo(setBffCallback(index, this, button))

    /**
     * The dialog is shown before it is configured. A confirm calls setBff with no current item and
     * the target as the new one, leaving isOn false so the success toast is used.
     */
    private fun showSetBffDialog(
        button: MaterialSwitchButton,
        bffData: FriendsInfoListModel.FriendInfo
    ) {
        SystemDialog.create(supportFragmentManager).also {
            it.show(this@MoreSettingActivity)
            it.setTitle(
                getString(
                    R.string.mine_profile_otherprofile_setting_popup_bestfriendswitch_title_buddy,
                    bffData.nickname
                )
            )
            it.showCancelView(true)
            it.setPositive(getString(R.string.relationship_management_friendlist_bestfriendsetup_popup_confirm))
            it.setNegative(getString(R.string.relationship_management_friendlist_bestfriendsetup_popup_notnow))
            it.setRequestCode(331)
            it.setListener(SwitchOffNegativeListener(button))
            it.setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    setBff(null, bffData, function = setBffPositiveCallback(button))
                }
            })
        }
    }

    /**
     * Asks before replacing. The title names bffData, and both buttons get listeners that carry
     * the button and bffData; the confirm listener also gets the target info.
     */
    private fun showNotifyChangeBffDialog(
        button: MaterialSwitchButton, bffData: FriendsInfoListModel.FriendInfo?, info
        : FriendsInfoListModel.FriendInfo?
    ) {
        SystemDialog.create(supportFragmentManager).also {
            it.show(this@MoreSettingActivity)
            it.setTitle(
                getString(
                    R.string.mine_profile_otherprofile_setting_popup_bestfriendswitch_replace_title_buddy,
                    bffData?.nickname
                )
            )
            it.showCancelView(true)
            it.setPositive(getString(R.string.relationship_management_friendlist_bestfriendsetup_popup_confirm))
            it.setNegative(getString(R.string.relationship_management_friendlist_bestfriendsetup_popup_notnow))
            it.setRequestCode(331)
            it.setListener(SwitchChangeCancelListener(button, bffData))
            it.setListener(SwitchChangeConfirmListener(bffData, this, info, button))
        }
    }

    /**
     * Uses request code 332 instead of 331 and attaches three listeners: negative, positive and
     * cancel.
     */
    private fun showNotifyCancelBffDialog(
        button: MaterialSwitchButton,
        bffData: FriendsInfoListModel.FriendInfo?
    ) {
        SystemDialog.create(supportFragmentManager).also {
            it.show(this@MoreSettingActivity)
            it.setTitle(
                getString(
                    R.string.relationship_management_friendlist_bestfriendsetup_popup_cancel_title_buddy,
                    bffData?.nickname
                )
            )
            it.setContent(getString(R.string.relationship_management_friendlist_bestfriendsetup_popup_cancel_content_buddy))
            it.setPositive(getString(R.string.relationship_management_friendlist_bestfriendsetup_popup_confirm))
            it.setNegative(getString(R.string.relationship_management_friendlist_bestfriendsetup_popup_notnow))
            it.setRequestCode(332)
            it.showCancelView(true)
            it.setListener(BffNegativeListener(button, this, bffData))
            it.setListener(CancelBffPositiveListener(bffData, this, button))
            it.setListener(SwitchOnCancelListener(button))
        }
    }

    /**
     * Gives information only: it sets a positive label but attaches no listener.
     */
    private fun showBffIntroductionDialog() {
        SystemDialog.create(supportFragmentManager).also {
            it.show(this@MoreSettingActivity)
            it.setTitle(getString(R.string.mine_profile_otherprofile_setting_popup_bestfriendintroduction_title_buddy))
            it.setContent(getString(R.string.mine_profile_otherprofile_setting_popup_bestfriendintroduction_content_buddy))
            it.showCancelView(true)
            it.setPositive(getString(R.string.mine_profile_otherprofile_setting_popup_bestfriendintroduction_button))
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_more_setting_back -> finish()
            R.id.tv_btn_unfriend -> {
                showRemoveFriendDialog()
            }
        }
    }

    /**
     * The card click is always tracked as the friend page. Confirm and cancel are logged
     * separately, and a confirm with a target id asks the view model to delete the friend.
     */
    private fun showRemoveFriendDialog() {
        trackCardClick("remove_friend_card",false)
        SystemDialog.create(supportFragmentManager)
            .setTitle(getString(R.string.relationship_management_uncollect_popup_title))
            .setContent(getString(R.string.relationship_management_uncollect_popup_content))
            .showCancelView(true)
            .setPositive(getString(R.string.relationship_management_uncollect_popup_confirm))
            .setNegative(getString(R.string.global_popupbutton_general_center_think))
            .setRequestCode(10)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    trackRemoveFriend("confirm")
                    targetUserId?.let {
                        moreSettingViewModel.deleteFriend(it)
                    }
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    trackRemoveFriend("cancel")
                }
            })
            .show(this@MoreSettingActivity)
    }

    /**
     * Unregisters from the bus joined in onCreate, so events stop reaching a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: EventMessage?) {
        // A null event or any other key is ignored.
        when (event?.key) {
            /**
             * 修改备注后
             */
            "RemarkNicknameNotification" -> {
                // The cast throws if the data is not a JSONObject, and optString gives an empty
                // string for a missing field.
                val json = event?.data as JSONObject
                val uid = json.optString("userid")
                val remark = json.optString("nickname")
                nickname = remark
                if (targetUserId == uid) {
                    // Only row 0 is checked. The as? cast yields null for any row that is not a
                    // MoreItemModel, and then only the stored nickname changes. In the friend list
                    // row 0 is the remark row, so its right-hand text is replaced and redrawn.
                    val item = (if (adapter.itemCount > 0) adapter.getItem(0) else null) as? MoreItemModel
                    item?.rightName = remark
                    userInfo?.currentNickname = nickname
                    if (item != null) adapter.notifyItemChanged(0)
                }
            }
        }
    }
    //处理点击”block“
    private fun showBlockDialog(view: View, isStranger: Boolean) {
        // When the target is already blocked, one way or both ways, the tap unblocks at once
        // without a dialog, and the unblockState observer then settles the switch.
        if (blockState == BlockStatus.BlockOther.ordinal || blockState == BlockStatus.BlockEachOther.ordinal) {
            targetUserId?.let {
                moreSettingViewModel.unblockUser(it, view)
            }
        } else {
            // In this dialog the negative button carries the block option and performs the block,
            // while the positive button holds the think-again label. The block result arrives
            // through the blockState observer.
            SystemDialog.create(supportFragmentManager)
                .setTitle(getString(R.string.relationship_management_blockpopup_newtitle))
                .setContent(getString(R.string.relationship_management_blockpopup_content))
                .showCancelView(true)
                .setPositive(getString(R.string.global_popupbutton_general_center_think))
                .setNegative(getString(R.string.relationship_management_blockpopup_option1))
                .setRequestCode(10)
                .setListener(SwitchResetPositiveListener(view, this, isStranger))
                .setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {
                        targetUserId?.let {
                            moreSettingViewModel.blockUser(it, view)
                            trackBlackPopupAction("confirm",isStranger)
                        }
                    }
                })
                .setListener(SwitchResetCancelListener(view, this, isStranger))
                .show(this@MoreSettingActivity)
        }
    }

}
