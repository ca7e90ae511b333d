/*
 * Shows the add-friend page, which offers five routes: my QR code, friend search, scan, phone
 * contacts and a share-link invite panel. onCreate builds the view binding, sets a transparent
 * status bar, fills the share panel, points the clickable views at one onClick handler and reads
 * the source page from the intent. onClick branches on the view id, opens the matching page
 * through NavigatorManager or NavigatorPageRoute, and reports a click event through LocalTrack.
 * The contacts route first checks READ_CONTACTS, and when it is missing, PermissionDialogUtil's
 * callbacks record the dialog outcome and open contacts on a grant. Each onResume reports a page
 * exposure that carries the source page.
 */
package com.rallenia.obteto.local

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.databinding.ActivityAddFriendInfoBinding
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.local.share.strategy.shareStrategy
import com.rallenia.obteto.local.utils.SettingUtil
import com.rallenia.obteto.local.view.LinkShareBottomView
import com.rallenia.obteto.local.viewmodel.AddFriendsViewModel
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import utils.permission.PermissionDialogUtil
import java.util.HashMap

/**
 * AddFriendActivity
 */

class AddFriendActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any other method runs, and every view in this class is reached
     * through it.
     */
    private lateinit var addFriendInfoBinding: ActivityAddFriendInfoBinding

    /**
     * Source page name taken from the PREVIOUS_PAGE extra; it stays null when the extra is absent
     * and is then sent unchanged in the exposure event.
     */
    private var mPreviousPage: String? = null

    /**
     * onRequestPermissionsResult handles a result only when its request code equals this value.
     */
    private val mRequestCode = 1

    private val mNewFriendsLiveData: AddFriendsViewModel by viewModels()

    /**
     * Page name attached to every click and exposure event built by this class.
     */
    private val mPageAddFriend = "PageAddFriend"

    companion object {
        /**
         * Intent extra key read by initData; callers that start this activity put the name of
         * their own page under it.
         */
        const val PREVIOUS_PAGE = "previous_page"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView, and before initView and
        // setOnclickListener, because both of those read its views.
        addFriendInfoBinding = ActivityAddFriendInfoBinding.inflate(layoutInflater)
        setContentView(addFriendInfoBinding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        initView()
        setOnclickListener()
        // It is enough to read the extra last, because mPreviousPage is first used in onResume,
        // which always follows onCreate.
        initData()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // With no intent, mPreviousPage keeps its null default.
        if (intent != null) {
            mPreviousPage = intent.getStringExtra(PREVIOUS_PAGE)
        }
    }

    /**
     * 初始化views
     */
    private fun initView() {

        // The panel is given the share platforms for the current region, aligned to the start; the
        // lambda runs on each platform tap and sends that item's platformActionId both as a click
        // on invite_panel_card and as an af_share event.
        addFriendInfoBinding.lsbvLinkShareInviteFriends.setData(
            shareStrategy.getShareStrategyByRegion().addFriendSharePlatform,
            Gravity.START) {
            tracePointClickWidget(
                mCard = "invite_panel_card",
                action_id = it.platformActionId
            )
            reportAfTrack(it.platformActionId)
        }
        LogUtils.d("AddFriendActivity", "AddFriendActivity ===> initView() called")
    }

    /**
     * 设置监听
     */
    private fun setOnclickListener() {
        // All eight views share this activity's onClick, which branches on the view id; only ids
        // that have a branch there react.
        addFriendInfoBinding.btnBack.setOnClickListener(this)
        addFriendInfoBinding.imgQrCode.setOnClickListener(this)
        addFriendInfoBinding.tvAddFriendSearch.setOnClickListener(this)
        addFriendInfoBinding.ivAddFriendScan.setOnClickListener(this)
        addFriendInfoBinding.ivAddFriendContactList.setOnClickListener(this)
        addFriendInfoBinding.ivAddFriendInvite.setOnClickListener(this)
        addFriendInfoBinding.groupScan.setOnClickListener(this)
        addFriendInfoBinding.groupMobileContacts.setOnClickListener(this)
    }

    /**
     * 上报分享事件
     */
    private fun reportAfTrack(platform: String?) {
        // A null platform is sent as an empty string.
        val map = HashMap<String, Any>()
        // The map is sent to LocalTrack.afTrack under the event name af_share.
        map["page"] = "PageAddFriend"
        map["platform"] = platform ?: ""
        LocalTrack.afTrack("af_share", map)
    }

    /**
     *上报打点
     */
    private fun tracePointClickWidget(
        mCard: String,
        author_id: String? = null,
        action_id: String? = null,
        friend_id: String? = null,
        recommend_strategy: String? = null,
        recommend_reason: String? = null,
    ) {
        // A parameter is added only when it is non-empty, and TextUtils.isEmpty also counts null
        // as empty; for example, tracePointClickWidget(mCard = "scan_card") sends only the page
        // and the card.
        val builder = LocalTrack.Builder().setPage(mPageAddFriend).setCard(mCard)
        if (!TextUtils.isEmpty(author_id)) {
            builder.addParams("author_id", author_id)
        }
        if (!TextUtils.isEmpty(friend_id)) {
            builder.addParams("friend_id", friend_id)
        }
        if (!TextUtils.isEmpty(action_id)) {
            builder.addParams("action_id", action_id)
        }
        if (!TextUtils.isEmpty(recommend_strategy)) {
            builder.addParams("recommend_strategy", recommend_strategy)
        }
        if (!TextUtils.isEmpty(recommend_reason)) {
            builder.addParams("recommend_reason", recommend_reason)
        }
        LocalTrack.clickWidget(builder.build())
    }

    /**
     * 上报打点
     */
    private fun tracePointExposePage() {
        // previous_page is passed even when it is null.
        LocalTrack.exposePage(LocalTrack.Builder()
            .addParams("page", mPageAddFriend)
            .addParams("previous_page",
                mPreviousPage).build()
        )
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, so no branch matches and nothing happens.
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }

            //我的二维码
            R.id.img_qr_code -> {
                // Tells the QR code page that it was opened from this page.
                val jmap: MutableMap<String, Any> = HashMap()
                jmap["previous_page"] = "PageAddFriend"
                NavigatorManager.push(this, "myQrCode_page", jmap)
                tracePointClickWidget(mCard = "qr_code_card")
            }

            //搜索好友
            R.id.tv_add_friend_search -> {
                NavigatorPageRoute.toSearchFriendPage(this)
            }

            //扫一扫
            R.id.group_scan -> {
                //跳转到扫码页面
                NavigatorManager.push(this, "scanCode_Page")
                tracePointClickWidget(mCard = "scan_card")
            }

            //添加手机联系人
            R.id.group_mobile_contacts -> {
                // When the permission is already granted, the contacts page opens at once;
                // otherwise PermissionDialogUtil runs the request and reports through the
                // callbacks below.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    PermissionDialogUtil.requestContactsPermission(this,
                        object : IPermissionResultCallback {
                            // The outcome of the hint dialog is not tracked.
                            override fun hintDialogCallback(isShow: Boolean, isAgree: Boolean) {
                            }

                            // Reports disagree whether or not never is set.
                            override fun permissionDenied(never: Boolean) {
                                LocalTrack.clickDialog(LocalTrack.Builder()
                                    .addParams("card", "system_contact_popup_card")
                                    .addParams("action_id", "disagree").build())
                            }

                            // After reporting agree, the grant takes the same path as a permission
                            // that was already held.
                            override fun permissionGranted() {
                                LocalTrack.clickDialog(LocalTrack.Builder()
                                    .addParams("card", "system_contact_popup_card")
                                    .addParams("action_id", "agree").build())
                                jumpContact()
                            }

                            // isGoSetting picks the action_id reported for the app-level settings
                            // dialog.
                            override fun settingDialogCallback(
                                isShow: Boolean,
                                isGoSetting: Boolean,
                            ) {
                                LocalTrack.clickDialog(LocalTrack.Builder()
                                    .addParams("card", "app_contact_popup_card")
                                    .addParams("action_id",
                                        if (isGoSetting) "agree" else "disagree").build())
                            }

                        })
                } else {
                    jumpContact()
                }

            }
        }
    }

    /**
     * 跳转通讯录
     */
    private fun jumpContact() {
        // Shared by the already-granted and newly-granted paths, and reported as contact_card.
        NavigatorManager.push(this, "add_contact_page")
        tracePointClickWidget(mCard = "contact_card")
    }

    /**
     * 权限申请结果回调
     */

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == mRequestCode && grantResults.isNotEmpty()) {
            // Only index 0 is read, so this assumes a single permission was requested with this
            // code; an empty result array (a cancelled request) is ignored.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This path reports add_contact_card, not the contact_card used by jumpContact.
                NavigatorManager.push(this, "add_contact_page")
                tracePointClickWidget(mCard = "add_contact_card")
            } else {
                // On denial, the dialog offers the system settings: the positive button reports
                // agree and opens the app settings, and the negative button only reports disagree.
                SystemDialog.create(supportFragmentManager)
                    .setTitle(getString(R.string.relationship_addfriend_unanbletoopenmobile_popup_title))
                    .showCancelView(true)
                    .setContent(getString(R.string.settings_privacy_contacts_subhead_android))
                    .setPositive(getString(R.string.settings_privacy_push_cell_button1))
                    .setNegative(getString(R.string.virtual_dialog_not_allow))
                    .setRequestCode(1)
                    .setListener(object : OnDialogPositiveListener {
                        override fun onPositiveButtonClicked(requestCode: Int) {
                            LocalTrack.clickDialog(LocalTrack.Builder()
                                .addParams("card", "app_contact_popup_card")
                                .addParams("action_id", "agree").build())
                            // The qualified this is needed because a plain this inside the
                            // anonymous listener would be the listener itself.
                            SettingUtil.toSelfSetting(this@AddFriendActivity)
                        }
                    })
                    .setListener(object : OnDialogNegativeListener {
                        override fun onNegativeButtonClicked(requestCode: Int) {
                            LocalTrack.clickDialog(LocalTrack.Builder()
                                .addParams("card", "app_contact_popup_card")
                                .addParams("action_id", "disagree").build())
                        }
                    }).show(this)
            }
        }
    }


    /**
     * The exposure is reported on every resume, so it is sent again each time the user comes back
     * from a page pushed from here.
     */
    override fun onResume() {
        super.onResume()
        //上报打点
        tracePointExposePage()
    }
}
