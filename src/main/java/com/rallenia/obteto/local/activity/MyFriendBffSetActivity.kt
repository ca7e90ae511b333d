/*
 * Lets the user pick, change or clear a best friend from two tabbed friend lists, then confirm the
 * choice in a dialog. The page adapter receives three shared LiveData holders: the server's best
 * friend, the chosen target and a cancel flag. The confirm button reads these holders to decide
 * which dialog to show. Each dialog's positive button goes through set, which calls the view
 * model, shows a toast and, on success, leaves through onFinishOrBack with a saved result. Tab
 * counts come from the view model's relation-count LiveData and are drawn by the gradient tab
 * indicator.
 */
package com.rallenia.obteto.local.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ActivityMyFriendBffSetBinding
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel.FriendInfo
import com.rallenia.obteto.local.relation.RelationTabInfo
import com.rallenia.obteto.local.relation.RelationTabListPageAdapter
import com.rallenia.obteto.local.viewmodel.MyFriendListViewModel
import com.rallenia.obteto.local.widget.tablayout.CustomGradientDrawable
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import utils.AppStateObservable

class MyFriendBffSetActivity : BaseActivity() {
    private val binding by lazy { ActivityMyFriendBffSetBinding.inflate(layoutInflater) }
    private val viewModel: MyFriendListViewModel by viewModels()
    private var adapter: RelationTabListPageAdapter? = null
    private val tabList = ArrayList<RelationTabInfo>()
    /**
     * The best friend as the server holds it, handed to the adapter along with targetBff and
     * isCancel; the confirm handler compares its friendsUserid with targetBff's to choose between
     * the change and set dialogs.
     */
    private val remoteBff = MutableLiveData<FriendInfo>()
    private val targetBff = MutableLiveData<FriendInfo>()
    /**
     * Starts false, so confirming with no cancel request and no flagged target just goes back.
     */
    private val isCancel = MutableLiveData(false)
    /**
     * Both tab infos start with a count of 0 and are lazy because getString needs the activity's
     * resources; the same instances are put in tabList, so the count observer's changes to them
     * reach the indicator loop.
     */
    private val mutualTabInfo by lazy { RelationTabInfo(getString(R.string.mine_profile_myprofile_center_friends), 1, 0L) }
    private val followingTabInfo by lazy { RelationTabInfo(getString(R.string.mine_settings_setting_friend_tab_follow), 2, 0L) }
    /**
     * Reassigned on every call of onFinishOrBack.
     */
    private lateinit var prePage: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Status bar styling is set up before the content view is attached.
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
        setContentView(binding.root)
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        tabList.add(mutualTabInfo)
        tabList.add(followingTabInfo)

        // The adapter gets the same LiveData instances that the confirm handler reads, so
        // selections made in the pages are visible there.
        adapter = RelationTabListPageAdapter(this, tabList, true).apply {
            this.setMutableLiveData(remoteBff, targetBff, isCancel)
        }
        binding.vp.adapter = adapter
        val tabLayoutGradient =
            CustomGradientDrawable(binding.vp, binding.tlTablayout, tabList, getDp(20f))
        binding.tlTablayout.setSelectedTabIndicator(tabLayoutGradient)

        // Registered before refreshRelationCount so the first result is observed; a null tabNumber
        // is drawn as 0. Example: mutual 5 and following 12 give indicator numbers 5 at index 0
        // and 12 at index 1.
        viewModel.relationCountLiveData.observe(this) {
            mutualTabInfo.tabNumber = it.mutualRelationCount.toLong()
            followingTabInfo.tabNumber = it.relationCount.toLong()
            tabList.forEachIndexed { index, any ->
                tabLayoutGradient.updateTabNumber(index, any.tabNumber?.toInt() ?: 0)
            }
        }
        viewModel.refreshRelationCount()
    }

    private fun initView() {
        binding.mbConfirm.setOnSafeClickListener {
            // With no target and no server best friend there is nothing to save, so the page just
            // closes with a cancelled result.
            if (targetBff.value == null && remoteBff.value == null) {
                onBackPressed()
                return@setOnSafeClickListener
            }

            //设置best friend
            if (targetBff.value?.bff != null && targetBff.value?.bff!!) {
                //更改best friend
                if (remoteBff.value != null && remoteBff.value?.friendsUserid != targetBff.value?.friendsUserid) {
                    // Example: server best friend id "a" and target id "b" open the change dialog;
                    // if the target id is also "a", or there is no server best friend, the plain
                    // set dialog is shown instead.
                    showNotifyChangeBffDialog(targetBff.value, remoteBff.value)
                } else {
                    showSetBffDialog(targetBff.value)
                }
                return@setOnSafeClickListener
            }

            //取消best friend
            val remoteBffValue = remoteBff.value
            // Reached when the target is null or not flagged bff; the cancel dialog needs a server
            // best friend, and with none it shows nothing and the page stays open.
            if (isCancel.value == true) {
                showNotifyCancelBffDialog(remoteBffValue)
            } else {
                onBackPressed()
            }
        }
    }

    private fun initListener() {
        binding.btnBack.setOnClickListener { onFinishOrBack(false) }
    }

    /**
     * Does not call super, so system back always goes through onFinishOrBack without a saved
     * result.
     */
    override fun onBackPressed() {
        onFinishOrBack(false)
    }

    private fun onFinishOrBack(isSave: Boolean) {
        // A missing extra becomes the string "null" here, which takes the else branch.
        prePage = intent.getStringExtra("pageSource").toString()
        // When the page was opened from the shelf list, the result code tells the shelf list
        // whether anything was saved; from anywhere else, a successful save opens the shelf list
        // page before this one finishes.
        if (prePage == "native_friend_shelf_list") {
            setResult(if (isSave) RESULT_OK else RESULT_CANCELED)
            finish()
        } else {
            if (isSave) {
                NavigatorManager.push(AppStateObservable.topActivity, "native_friend_shelf_list_page")
            }
            finish()
        }
    }

    /**
     * 设置best friend
     * @param remoteBff 服务器best
     * @param targetBff  目标best
     */
    private fun set(remoteBff: FriendInfo? = null, targetBff: FriendInfo, isCancel: Boolean = false) {
        // The callback receives the friend as returned after the update; the view-dialog event is
        // logged only when that friend's isBff() is 1.
        viewModel.setBff(remoteBff, targetBff) { isSuccess, msg, friendInfo ->
            if (isSuccess) {
                if (friendInfo.isBff() == 1) {
                    LocalTrack.viewDialog {
                        LocalTrack.Builder()
                            .setCard("set_bff_success_popup_card")
                            .addParams("friend_id", friendInfo.friendsUserid)
                            .build()
                    }
                }
                // isCancel only picks the toast text; both outcomes finish with isSave true.
                ToastUtils.show(String.format(getString(if (isCancel) R.string.mine_settings_myfriends_bestfriends_toast_cancel else R.string.mine_settings_myfriends_bestfriends_toast_success)))
                onFinishOrBack(true)
            } else {
                // On failure the page stays open and the server's message is shown.
                ToastUtils.show(msg)
            }
        }
    }

    private fun showNotifyCancelBffDialog(remoteBff: FriendInfo?) {
        // Shows nothing when there is no server best friend.
        remoteBff?.let {
            SystemDialog.create(supportFragmentManager).apply {
                show(this@MyFriendBffSetActivity)
                setTitle(getString(R.string.mine_otherprofile_setting_popup_bestfriendswitch_popup_cancel_title, it.nickname))
                setContent(getString(R.string.mine_otherprofile_setting_popup_bestfriendswitch_popup_cancel_content))
                setPositive(getString(R.string.global_popupbutton_general_center_confirm))
                setNegative(getString(R.string.relationship_management_friendlist_bestfriendsetup_popup_notnow))
                // The cancel dialog uses its own request code; the change and set dialogs share
                // another.
                setRequestCode(103 * 3 + 23)
                showCancelView(false)
                setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {
                        clickCancelBffPopupCard("cancel", it.friendsUserid)
                    }
                })
                setListener(object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        // Confirm logs the click, then calls set with the same friend as both the
                        // server and target value, flagged as a cancel.
                        clickCancelBffPopupCard("confirm", it.friendsUserid)
                        set(remoteBff, it, true)
                    }
                })
            }
        }
    }

    /**
     * Shows nothing when the target is null; the positive button passes both friends to set, and
     * the negative button only logs the click.
     */
    private fun showNotifyChangeBffDialog(targetBff: FriendInfo?, remoteBff: FriendInfo?) {
        targetBff?.let {
            SystemDialog.create(supportFragmentManager).apply {
                show(this@MyFriendBffSetActivity)
                setTitle(getString(R.string.mine_otherprofile_setting_popup_bestfriendswitch_replace_title_buddy, it.nickname))
                showCancelView(false)
                setPositive(getString(R.string.global_popupbutton_general_center_confirm))
                setNegative(getString(R.string.relationship_management_friendlist_bestfriendsetup_popup_notnow))
                setRequestCode(103 * 3 + 22)
                setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {
                        LocalTrack.clickDialog {
                            LocalTrack.Builder()
                                .setCard("change_bff_confirm_popup_card")
                                .setPreviousPage("PageSetBestFriend")
                                .setActionId("cancel")
                                .addParams("friend_id", it.friendsUserid)
                                .build()
                        }
                    }
                })
                setListener(object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        LocalTrack.clickDialog {
                            LocalTrack.Builder()
                                .setCard("change_bff_confirm_popup_card")
                                .setPreviousPage("PageSetBestFriend")
                                .setActionId("confirm")
                                .addParams("friend_id", it.friendsUserid)
                                .build()
                        }
                        set(remoteBff, it)
                    }
                })
            }
        }
    }

    /**
     * Used when there is no different server best friend; the positive button calls set with no
     * server value, and the negative button does nothing.
     */
    private fun showSetBffDialog(targetBff: FriendInfo?) {
        targetBff?.let {
            SystemDialog.create(supportFragmentManager).apply {
                show(this@MyFriendBffSetActivity)
                // Mended: inside apply, getString was the dialog fragment's, which is not attached
                // until the show transaction runs; the activity's strings are meant.
                setTitle(this@MyFriendBffSetActivity.getString(R.string.mine_otherprofile_setting_popup_bestfriendswitch_title_buddy, it.nickname))
                showCancelView(false)
                setPositive(this@MyFriendBffSetActivity.getString(R.string.global_popupbutton_general_center_confirm))
                setNegative(this@MyFriendBffSetActivity.getString(R.string.global_popupbutton_general_center_think))
                setRequestCode(103 * 3 + 22)
                setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {
                    }
                })
                setListener(object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        set(null, it)
                    }
                })
            }
        }
    }

    /**
     * Logs which button of the cancel dialog was clicked, with the friend id as a parameter.
     */
    private fun clickCancelBffPopupCard(action: String, friendId: String?) {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setCard("cancel_bff_confirm_popup_card")
                .setActionId(action)
                .addParams("friend_id", friendId)
                .build()
        }
    }
}
