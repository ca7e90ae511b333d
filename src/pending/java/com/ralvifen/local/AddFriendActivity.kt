/*
 * Hosts the add-friend screen: it inflates the view binding, applies a transparent status bar with
 * dark icons, fills the share panel from the share strategy's destinations, and sends each tapped
 * entry to another page through PageRouter2 or FriendNavigator. Most taps that lead somewhere are
 * paired with a LocalTrack click event built by trackCard, and every resume logs a page view
 * carrying the previous_page extra read in onCreate. Opening mobile contacts first checks
 * READ_CONTACTS; when it is missing the request goes through PermissionHelper, and a denied result
 * arriving in onRequestPermissionsResult with code 1 shows a dialog offering the app settings.
 */
package com.ralvifen.local

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.share.strategy.getShareStrategy
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.LocalTrack.PageParams
import com.ralvifen.zheli.uitls.IPermissionResultCallback
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityAddFriendInfoBinding
import unnamed.AddFriendViewModel
import unnamed.ColorUtils
import unnamed.DeviceStateHelper
import unnamed.FriendNavigator
import com.gyf.immersionbar.ImmersionBar
import unnamed.PageRouter2
import unnamed.PermissionHelper

class AddFriendActivity : BaseActivity(), View.OnClickListener {
    lateinit var addFriendInfoBinding: ActivityAddFriendInfoBinding
    /**
     * Set once in onCreate from the previous_page extra and sent with every page-view event; stays
     * null when the extra is absent.
     */
    private var previousPage: String? = null
    val vm by viewModels<AddFriendViewModel>()
    /**
     * Compared against the incoming code in onRequestPermissionsResult; the denial dialog there is
     * also given 1 as its own request code.
     */
    private val requestCode = 1

    /**
     * Attached as the page to every share, click and page-view event sent from this screen, and
     * passed as previous_page when opening the QR code page.
     */
    private val pageName = "PageAddFriend"

    companion object {
        private const val TAG = "AddFriendActivity"
    }

    private fun initView() {
        // Each share item tap logs two events: an invite_panel_card click whose action_id is the
        // platform name, and an af_share AppsFlyer event for the same platform.
        addFriendInfoBinding.lsbvLinkShareInviteFriends.setData(
            items = getShareStrategy().destinations().shareItems(),
            textAlign = Gravity.START,
            onItemClick = { item ->
                trackCard(
                    "invite_panel_card",
                    actionId = item.getPlatformName()
                )
                trackShare(platform = item.getPlatformName())
            }
        )

        LogUtils.d(TAG, "AddFriendActivity ===> initView() called")
    }

    /**
     * Opens the contact page and logs contact_card; reached both when READ_CONTACTS is already
     * granted and when PermissionHelper reports it granted.
     */
    private fun trackAddContactClick() {
        PageRouter2.navigate(this, page = "add_contact_page")
        trackCard("contact_card")
    }

    private fun trackShare(platform: String?) {
        // A null platform is stored as a null value under the platform key rather than left out.
        val map = HashMap<String, String?>()
        map["page"] = pageName
        map["platform"] = platform
        LocalTrack.instance.logAppsFlyerEvent("af_share", map)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be assigned before initView and bindClickListeners run, since both
        // read this lateinit property and would throw UninitializedPropertyAccessException
        // otherwise.
        addFriendInfoBinding = ActivityAddFriendInfoBinding.inflate(layoutInflater)
        setContentView(addFriendInfoBinding.root)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.setStatusBarColorRes(R.color.transparent)
        immersionBar.setStatusBarDarkFont(true)
        immersionBar.init()
        initView()
        bindClickListeners()
        // Read here, before the first onResume, so the first page-view event already carries
        // previous_page.
        readPreviousPage()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are only passed to the superclass.
        if (requestCode == this.requestCode && grantResults.isNotEmpty()) {
            // Reads only the first result, and an interrupted request with no results is ignored; 0 is
            // PackageManager.PERMISSION_GRANTED.
            if (grantResults[0] == 0) {
                PageRouter2.navigate(this, page = "add_contact_page")
                trackCard("add_contact_card")
            } else {
                // On denial the dialog offers the system settings for this app; its positive
                // button logs agree for app_contact_popup_card and then opens the settings, while
                // the negative listener logs disagree.
                SystemDialog.create(this.supportFragmentManager)
                    .setTitle(getString(R.string.relationship_addfriend_unanbletoopenmobile_popup_title))
                    .showCancelView(true)
                    .setContent(getString(R.string.settings_privacy_contacts_subhead_android))
                    .setPositive(getString(R.string.settings_privacy_push_cell_button1))
                    .setNegative(getString(R.string.virtual_dialog_not_allow))
                    .setRequestCode(1)
                    .setListener(
                        OnDialogPositiveListener { requestCode ->
                            LocalTrack.instance.clickDialog(PageParams()
                                .withParam("card", "app_contact_popup_card")
                                .withParam("action_id", "agree")
                                .toJson())

                            DeviceStateHelper.openAppSettings(this)
                        }
                    )
                    .setListener(PermissionDialogNegativeListener())
                    .show(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a page opened here logs another page view.
        trackPageView()
    }

    private fun bindClickListeners() {
        addFriendInfoBinding.btnBack.setOnClickListener(this)
        addFriendInfoBinding.groupScan.setOnClickListener(this)
        addFriendInfoBinding.groupMobileContacts.setOnClickListener(this)
        addFriendInfoBinding.tvAddFriendSearch.setOnClickListener(this)
        addFriendInfoBinding.imgQrCode.setOnClickListener(this)
        addFriendInfoBinding.groupQrCode.setOnClickListener(this)
        addFriendInfoBinding.groupInvite.setOnClickListener(this)
        addFriendInfoBinding.groupFriends.setOnClickListener(this)
    }

    private fun readPreviousPage() {
        if (intent != null) {
            previousPage = intent.getStringExtra("previous_page")
        }
    }

    private fun trackPageView() {
        LocalTrack.instance.exposePageLogged(
            PageParams()
                .withParam("page", pageName)
                .withParam("previous_page", previousPage)
                .toJson()
        )
    }

    /**
     * Builds one click event for this page; each optional field is added only when
     * TextUtils.isEmpty is false, so null and empty strings are both left out. For example,
     * trackCard("invite_panel_card", actionId = "x") sends page, card and action_id only.
     */
    private fun trackCard(
        card: String?,
        authorId: String? = null,
        actionId: String? = null,
        friendId: String? = null,
        recommendStrategy: String? = null,
        recommendReason: String? = null,
    ) {
        val params = PageParams()
            .withPage(pageName)
            .withCard(card)

        if (!TextUtils.isEmpty(authorId)) {
            params.withParam("author_id", authorId)
        }

        if (!TextUtils.isEmpty(friendId)) {
            params.withParam("friend_id", friendId)
        }

        if (!TextUtils.isEmpty(actionId)) {
            params.withParam("action_id", actionId)
        }

        if (!TextUtils.isEmpty(recommendStrategy)) {
            params.withParam("recommend_strategy", recommendStrategy)
        }

        if (!TextUtils.isEmpty(recommendReason)) {
            params.withParam("recommend_reason", recommendReason)
        }

        LocalTrack.instance.clickWidgetLogged(params.toJson())
    }

    /**
     * A nested class without inner, so it holds no reference to the activity; it only logs the
     * disagree choice.
     */
    class PermissionDialogNegativeListener : OnDialogNegativeListener {
        override fun onNegativeButtonClicked(requestCode: Int) {
            LocalTrack.instance.clickDialog(
                PageParams()
                    .withParam("card", "app_contact_popup_card")
                    .withParam("action_id", "disagree")
                    .toJson())
        }
    }

    /**
     * Views are matched by id; a null view gives a null id, so no branch runs.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.btn_back) {
            finish()
        } else if (id == R.id.img_qr_code) {
            val map = HashMap<String, String?>()
            map["previous_page"] = pageName
            PageRouter2.navigate(
                this,
                page = "myQrCode_page",
                extras = map
            )
            trackCard(card = "qr_code_card")
        } else if (id == R.id.tv_add_friend_search) {
            // Search opens without logging a click event, unlike the QR code and scan branches.
            FriendNavigator.openSearch(this)
        } else if (id == R.id.group_scan) {
            PageRouter2.navigate(this, page = "scanCode_Page")
            trackCard(card = "scan_card")
        } else if (id == R.id.group_mobile_contacts) {
            val permissionGranted = ColorUtils.checkSelfPermission(
                context = this,
                permission = Manifest.permission.READ_CONTACTS
            )

            // Any result other than PERMISSION_GRANTED starts a request through PermissionHelper
            // instead of opening the contact page directly.
            if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
                // Each callback logs the user's dialog choice; only permissionGranted goes on to
                // open the contact page.
                val callback = object : IPermissionResultCallback {
                    override fun permissionDenied(type: Boolean) {
                        LocalTrack.instance.clickDialog(PageParams()
                            .withParam("card", "system_contact_popup_card")
                            .withParam("action_id", "disagree")
                            .toJson())
                    }

                    override fun permissionGranted() {
                        LocalTrack.instance.clickDialog(PageParams()
                            .withParam("card", "system_contact_popup_card")
                            .withParam("action_id", "agree")
                            .toJson())
                        trackAddContactClick()
                    }

                    // Result of the app-settings dialog: cmd true logs agree and false logs
                    // disagree for app_contact_popup_card.
                    override fun settingDialogCallback(type: Boolean, cmd: Boolean) {
                        LocalTrack.instance.clickDialog(PageParams()
                            .withParam("card", "app_contact_popup_card")
                            .withParam("action_id", if (cmd) "agree" else "disagree")
                            .toJson())
                    }

                    override fun hintDialogCallback(type: Boolean, cmd: Boolean) {
                    }
                }

                PermissionHelper.requestPermission(
                    activity = this,
                    action = callback
                )
            } else {
                trackAddContactClick()
            }
        }
    }
}
