/*
 * Lets the user pick a friend from two tab pages and, on confirm, set, replace or cancel a BFF
 * through MyFriendListViewModel.toggleBff. onCreate styles the system bars and inflates the
 * binding. It then wires the confirm button, the tab pager and the back arrow, in that order. The
 * pending selection, current BFF and confirm flag LiveData are passed to TabPagerAdapter through
 * bindData, and this activity only reads them when confirm is tapped. The confirm handler opens
 * one of three SystemDialogs or just leaves, each dialog's positive button calls set, and a
 * successful toggle ends in finishWithResult(true).
 */
package com.ralvifen.local.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.dp
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.photostudio.model.FriendsInfoListModel
import com.ralvifen.local.relation.RelationTabInfo
import com.ralvifen.local.viewmodel.MyFriendListViewModel
import com.ralvifen.local.widget.tablayout.CustomGradientDrawable
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.LocalTrack.PageParams
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityMyFriendBffSetBinding
import com.gyf.immersionbar.ImmersionBar
import androidx.lifecycle.MutableLiveData
import unnamed.PageRouter2
import unnamed.TabPagerAdapter
import unnamed.ToastUtils
import utils.AppStateObservable

/**
 * 好友BFF设置页
 *   - 用于选择可以设置成为好友BFF的好友
 */
class MyFriendBffSetActivity : BaseActivity() {

    /**
     * Lazy, so layoutInflater is first used when onCreate reads binding.root; every later access
     * returns the same binding.
     */
    private val binding by lazy {
        ActivityMyFriendBffSetBinding.inflate(layoutInflater)
    }

    /**
     * Reassigned from the launch intent on every finishWithResult call and read only there, so it
     * is never read before being set.
     */
    private lateinit var prePage: String

    private var adapter: TabPagerAdapter? = null

    private val viewModel: MyFriendListViewModel by viewModels()

    /**
     * tab信息：互相关注、关注
     */
    private val tabInfos = ArrayList<RelationTabInfo>()

    /**
     * 已选中但未确认的BFF好友
     */
    private val selectedFriend: MutableLiveData<FriendsInfoListModel.FriendInfo?> = MutableLiveData()

    /**
     * 当前的BFF好友，未设置时为null
     */
    private val currentBff: MutableLiveData<FriendsInfoListModel.FriendInfo?> = MutableLiveData()

    /**
     * 为true时点击确认弹出取消BFF弹窗，初始为false
     */
    private val confirmFlag: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Lazy because getString needs the activity's resources. The mutual tab is added first, making
     * it index 0, and the following tab is index 1. Their tabNumber fields are overwritten
     * whenever relation counts arrive.
     */
    private val mutualTabInfo by lazy {
        RelationTabInfo(getString(R.string.mine_settings_setting_buddy_tab_buddy), 1, 0)
    }

    private val followingTabInfo by lazy {
        RelationTabInfo(getString(R.string.mine_settings_setting_buddy_tab_collecting), 2, 0)
    }



    private fun initView() {
        binding.mbConfirm.setOnSafeClickListener {
            // No current BFF and no selection leaves at once. A current BFF with bff_2 true and a
            // different selected user opens the replace dialog. The same BFF with no other user
            // selected opens the switch dialog. Otherwise the cancel dialog opens only when
            // confirmFlag is true. Example: current user A with bff_2 true and selected user B
            // goes to showNotifyChangeBffDialog(A, B).
            if ((currentBff.value != null ||
                    selectedFriend.value != null)) {
                if (currentBff.value?.bff_2 == true) {
                    // 已设置BFF -> 选中了其他好友时
                    if (selectedFriend.value != null
                        && selectedFriend.value?.friendsUserid != currentBff.value?.friendsUserid) {
                        // 替换提示弹窗
                        showNotifyChangeBffDialog(currentBff.value, selectedFriend.value)
                        // Returning here keeps the switch dialog below from opening as well.
                        return@setOnSafeClickListener
                    }
                    // 已设置BFF -> 未选中其他好友时
                    // 切换提示弹窗
                    showSwitchDialog(currentBff.value)
                    return@setOnSafeClickListener
                }

                // 取消设置BFF
                val friendInfo = selectedFriend.value
                // If confirmFlag is true but selectedFriend is null, showCancelDialog does nothing
                // and the page stays open.
                if (confirmFlag.value == true) {
                    showCancelDialog(friendInfo)
                } else {
                    // Nothing to confirm, so the page leaves with changed = false.
                    onBackPressed()
                }
            } else {
                onBackPressed()
            }
        }
    }



    // handle back action
    override fun onBackPressed() {
        // System back takes the same exit as the back arrow and reports no change; super is not
        // called, so finishing happens inside finishWithResult.
        finishWithResult(false)
    }

    private fun finishWithResult(changed: Boolean) {
        // If the extra is missing, getStringExtra returns null and Kotlin's toString turns it into
        // the text "null", which takes the else branch.
        prePage = intent.getStringExtra(
            "pageSource"
        ).toString()

        // When opened from the list, the outcome goes back as the activity result so the caller
        // can decide whether to refresh. From any other source, a change opens the list page
        // before this page finishes.
        if (prePage == "native_friend_shelf_list") {
            // 返回刷新列表
            setResult(if (changed) RESULT_OK else RESULT_CANCELED)
            finish()
        } else {
            if (changed){
                PageRouter2.open(AppStateObservable.getCurrentActivity(), "native_friend_shelf_list_page")
            }
            finish()
        }
    }

    /**
     * 设置或取消BFF，成功后提示并关闭页面
     */
    private fun set(
        friendsOld: FriendsInfoListModel.FriendInfo? = null,
        friendsNew: FriendsInfoListModel.FriendInfo?,
        isCancel: Boolean = false
    ) {
        // The callback receives a success flag, a message and the resulting friend record, and it
        // drives tracking, the toast and closing the page.
        viewModel.toggleBff(friendsOld, friendsNew) { result, message, bff ->

            if (result) {
                // Only a result whose isBff is 1 logs the success popup view, so a toggle that
                // leaves isBff at another value is not tracked.
                if (bff.isBff == 1) {
                    LocalTrack.viewDialogAsync {
                        PageParams().apply {
                            withCard("set_bff_success_popup_card")
                            withParam("friend_id", bff.friendsUserid)
                        }.toJson()
                    }
                }
                // isCancel selects the cancel text; the set and replace paths both use the success
                // text.
                ToastUtils.show(
                    String.format(
                        getString(
                            if (!isCancel) {
                                R.string.relationship_management_friendlist_bestfriendsetup_toast_success_buddy
                            } else
                                R.string.relationship_management_friendlist_bestfriendsetup_toast_cancel_buddy
                        )
                    )
                )
                // 结束返回列表
                finishWithResult(true)
            } else {
                // On failure the message from toggleBff is shown and the page stays open, so the
                // user can confirm again.
                ToastUtils.show(message)
            }
        }
    }

    /**
     * Click tracker shared by both buttons of the cancel dialog; the call sites pass "confirm" or
     * "cancel" as the action.
     */
    private fun clickCancelBffPopupCard(action: String, friendId: String?) {
        LocalTrack.clickDialogAsync {
            PageParams().apply {
                withCard("cancel_bff_confirm_popup_card")
                withActionId(action)
                withParam("friend_id", friendId)
            }.toJson()
        }
    }

    private fun initData() {
        // Runs once from onCreate; calling initData again would add both tabs a second time.
        tabInfos.add(mutualTabInfo)
        tabInfos.add(followingTabInfo)
        // The adapter gets the same LiveData instances the confirm handler reads, so values
        // written to them through the adapter are what confirm acts on.
        adapter = TabPagerAdapter(this, tabInfos, true).apply {
            bindData(selectedFriend, currentBff, confirmFlag)
        }
        // setup viewPager
        binding.vp.adapter = adapter

        // 自定义背景图层指示器
        val customGradientDrawable = CustomGradientDrawable(
            viewPager = binding.vp,
            tabLayout = binding.tlTablayout,
            tabs = tabInfos,
            padding = 20f.dp
        )

        // The custom drawable replaces the default indicator and holds the pager, tab layout and
        // tab list; counts reach it by tab index.
        binding.tlTablayout.setSelectedTabIndicator(customGradientDrawable)
        // viewModel to get tab number
        viewModel.relationCountLiveData().observe(this) {
            // Counts become Long for the tab model, then go back to Int for the drawable, and a
            // null tabNumber is drawn as 0. Index 0 gets the mutual count and index 1 the
            // following count, which matches the order in tabInfos.
            mutualTabInfo.tabNumber = it.mutualRelationCount.toLong()
            followingTabInfo.tabNumber = it.relationCount.toLong()
            tabInfos.forEachIndexed { index, tabInfo ->
                customGradientDrawable.updateTabNumber(index, tabInfo.tabNumber?.toInt() ?: 0)
            }

        }
        // The load is requested after the observer is registered, so its result reaches the
        // observer above.
        viewModel.loadRelationCount()
    }

    private fun initListeners() {
        // The back arrow uses a plain click listener, unlike the confirm button's
        // setOnSafeClickListener.
        binding.ivBack.setOnClickListener {
            finishWithResult(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 沉浸式状态栏
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            fitsSystemWindows(true)
        }.init()
        // The layout is set before the init calls, so the views they reach through binding are
        // already attached.
        setContentView(binding.root)
        initView()
        initData()
        initListeners()
    }

    /**
     * 取消BFF确认弹窗
     *    【BTN】
     *    - 确认 （action：confirm） 取消（action：cancel）
     */
    private fun showCancelDialog(friendsInfo: FriendsInfoListModel.FriendInfo?) {
        // A null friend shows no dialog, so the confirm tap has no visible effect.
        friendsInfo?.let { info ->
            SystemDialog.create(
                supportFragmentManager
            ).run {
                show(this@MyFriendBffSetActivity)
                setTitle(
                    this@MyFriendBffSetActivity.getString(
                        R.string.relationship_management_friendlist_bestfriendsetup_popup_cancel_title_buddy,
                        info.nickname
                    )
                )
                setContent(
                    this@MyFriendBffSetActivity.getString(
                        R.string.relationship_management_friendlist_bestfriendsetup_popup_cancel_content_buddy
                    )
                )
                setPositive(
                    this@MyFriendBffSetActivity.getString(
                        R.string.relationship_management_friendlist_bestfriendsetup_popup_confirm
                    )
                )
                setNegative(
                    this@MyFriendBffSetActivity.getString(
                        R.string.relationship_management_friendlist_bestfriendsetup_popup_notnow
                    )
                )
                setRequestCode(332)
                showCancelView(false)
                setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {
                        clickCancelBffPopupCard("cancel", info.friendsUserid)
                    }
                })
                setListener(object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        // After tracking, the same friend is passed as both old and new with
                        // isCancel true, which selects the cancel toast on success.
                        clickCancelBffPopupCard("confirm", info.friendsUserid)
                        set(friendsInfo, friendsInfo, true)
                    }
                })
            }
        }
    }

    /**
     * 已设置BFF且选中了其他好友时的替换确认弹窗
     */
    private fun showNotifyChangeBffDialog(
        originData: FriendsInfoListModel.FriendInfo?,
        newData: FriendsInfoListModel.FriendInfo?
    ) {
        // A null current BFF shows no dialog. The title names the existing BFF, and both buttons
        // track that friend's id, not the newly selected one's.
        originData?.let { targetBff ->
            SystemDialog.create(
                supportFragmentManager
            ).run {
                show(this@MyFriendBffSetActivity)
                setTitle(
                    this@MyFriendBffSetActivity.getString(
                        R.string.mine_profile_otherprofile_setting_popup_bestfriendswitch_replace_title_buddy,
                        targetBff.nickname
                    )
                )
                showCancelView(false)
                setPositive(
                    this@MyFriendBffSetActivity.getString(
                        R.string.relationship_management_friendlist_bestfriendsetup_popup_confirm
                    )
                )
                setNegative(
                    this@MyFriendBffSetActivity.getString(
                        R.string.relationship_management_friendlist_bestfriendsetup_popup_notnow
                    )
                )
                setRequestCode(331)
                setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {
                        LocalTrack.clickDialogAsync {
                            PageParams().apply {
                                withCard("change_bff_confirm_popup_card")
                                withPreviousPage("PageSetBestFriend")
                                withActionId("cancel")
                                withParam("friend_id", targetBff.friendsUserid)
                            }.toJson()
                        }
                    }
                })
                setListener(object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        // After tracking, set(targetBff, newData) sends both the old BFF and the
                        // new selection to toggleBff.
                        LocalTrack.clickDialogAsync {
                            PageParams().apply {
                                withCard("change_bff_confirm_popup_card")
                                withPreviousPage("PageSetBestFriend")
                                withActionId("confirm")
                                withParam("friend_id", targetBff.friendsUserid)
                            }.toJson()
                        }
                        set(targetBff, newData)

                    }
                })

            }
        }
    }

    /**
     * 已设置BFF且未选中其他好友时的确认弹窗
     */
    private fun showSwitchDialog(originData: FriendsInfoListModel.FriendInfo?) {
        // Same texts and request code 331 as the replace dialog, but the negative button does
        // nothing and neither button is tracked.
        originData?.let { item ->
            SystemDialog.create(
                supportFragmentManager
            ).run {
                show(this@MyFriendBffSetActivity)
                setTitle(
                    this@MyFriendBffSetActivity.getString(
                        R.string.mine_profile_otherprofile_setting_popup_bestfriendswitch_title_buddy,
                        item.nickname
                    )
                )
                showCancelView(false)
                setPositive(
                    this@MyFriendBffSetActivity.getString(
                        R.string.relationship_management_friendlist_bestfriendsetup_popup_confirm
                    )
                )
                setNegative(
                    this@MyFriendBffSetActivity.getString(
                        R.string.relationship_management_friendlist_bestfriendsetup_popup_notnow
                    )
                )
                setRequestCode(331)
                setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {
                    }
                })
                setListener(object : OnDialogPositiveListener {
                    // Confirm calls set with no old friend and the current BFF as the new one, so
                    // success shows the success text.
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        set(null, item)
                    }
                })

            }
        }
    }


}
