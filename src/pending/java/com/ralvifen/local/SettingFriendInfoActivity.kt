/*
 * Screen for setting a friend's remark name and real-time share choice, in an "addfriend" layout
 * or a single-avatar layout for any other status. onCreate reads the intent extras first, because
 * the server fetch (loadFriendInfo) and the contact-name lookup (initMailName) both send the
 * userId read there. It then fills the header from the fetched data and can offer a phone
 * contact's name as the remark. Commit logs a click event and hands the remark, status and share
 * code to the friend relation manager. The screen closes only when a matching
 * RemarkNicknameNotification arrives on the EventBus.
 */
package com.ralvifen.local

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.map.activity.PermissionStreamActivity
import com.ralvifen.local.model.LabelBean
import com.ralvifen.local.utils.AddressListUtils
import com.ralvifen.local.widget.LimitLengthEditView
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivitySettingFriendInfoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.friend.getFriendRelationManager
import unnamed.ApiCallback
import unnamed.ApplyFriendGroupLoader
import unnamed.EventBusRegistrar
import unnamed.EventMessage
import unnamed.FriendRequestApi
import unnamed.ImageLoadHelper
import unnamed.PageName
import unnamed.StatusBarStyler
import unnamed.ToastHelper
import unnamed.TrackHelper
import utils.MainThreadHandler

@PageName(pageName = "PageEditFriendInformation")
class SettingFriendInfoActivity : BaseActivity(), View.OnClickListener {

    // 判断是否为添加好友: addfriend
    var friendsStatus = "addfriend"
        private set
    private var userId = ""  //friend
    private var remark = ""  //好友备注
    private var nickname = "" //friend
    private var avatar = ""  //friend
    private var previousPage = ""

    private var shareStatusCode = 2 //关闭: 2, 开启1,
    /**
     * This flag, shareStatusCode and shareStatusText change together only in onShareSwitchClick;
     * the code goes to setFriendRemark and the text goes to tracking.
     */
    private var isShareInVisibleRange = false
    private var shareStatusText = "off"
    private var surplusCount = 0

    /**
     * Holds the full, untruncated contact name found in initMailName; the remark field is filled
     * with it and compared against it.
     */
    private var suggestedName: String = ""
    /**
     * Set only when the server returns a non-empty group list, otherwise stays null.
     */
    private var groupList: List<LabelBean>? = null
    private lateinit var settingBinding: ActivitySettingFriendInfoBinding
    /**
     * Lazy, so the dialog is built the first time onCreate shows it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setListeners and initFromIntent touch views, or the
        // lateinit access throws.
        settingBinding = ActivitySettingFriendInfoBinding.inflate(layoutInflater)
        setContentView(settingBinding.root)
        StatusBarStyler.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            applyStyle()
        }

        // Stays up until a loadFriendInfo callback dismisses it.
        loadingDialog.show()

        setListeners() //设置监听

        // Must run before loadFriendInfo and initMailName, which read userId.
        initFromIntent()
        loadFriendInfo()

        initMailName()

        EventBusRegistrar.register(EventBus.getDefault(), lifecycle, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // Only RemarkNicknameNotification is handled; it closes the screen only for this friend's
        // userid and ignores data that is not a JSONObject.
        when (event.name) {
            "RemarkNicknameNotification" -> {
                val data = event.data
                if (data is JSONObject) {
                    val userid = data.optString("userid")
                    // Shadows the field; this is the nickname carried by the event.
                    val nickname = data.optString("nickname")
                    if (userid == this.userId) {
                        // With sharing switched on (code 1), PermissionStreamActivity is started
                        // with the event's nickname before this screen finishes.
                        if (this.shareStatusCode == 1) {
                            PermissionStreamActivity.start(this, nickname)
                        }
                        finish()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not just the first creation.
        trackPageView()
    }

    fun loadFriendInfo() {
        val params = HashMap<String, Any>()
        params["friends_userid"] = this.userId
        FriendRequestApi.getFriendSettingInfo(params, object : ApiCallback<JSONObject>() {

            @SuppressLint("SetTextI18n")
            override fun onSuccess(result: JSONObject?) {
                // The reply may come after the activity is destroyed, so views are left untouched
                // then.
                if (isDestroy(this@SettingFriendInfoActivity)) {
                    return
                }
                loadingDialog.dismiss()

                settingBinding.contentContainer.visibility = View.VISIBLE

                // optString yields "" for a missing key; the elvis only covers a null result.
                avatar = result?.optString("friends_profile") ?: ""
                remark = result?.optString("friends_user_remark") ?: ""
                nickname = result?.optString("friends_current_nickname") ?: ""
                surplusCount = result?.optInt("surplus_count") ?: 0

                // The non-add layout shows one avatar and a remark sentence; the add layout shows
                // both avatars and the remaining count.
                if (friendsStatus != "addfriend") {
                    ImageLoadHelper.with(this@SettingFriendInfoActivity).load(avatar).into(settingBinding.showOneHeadImage)

                    val title = getString(R.string.after_someone_accept_request)
                    // The remark fills the placeholder in the localized string.
                    val content = String.format(title, remark)

                    settingBinding.showNameText.text = content

                } else {

                    ImageLoadHelper.with(this@SettingFriendInfoActivity).load(result?.optString("user_profile")).into(settingBinding.selfImage)
                    ImageLoadHelper.with(this@SettingFriendInfoActivity).load(avatar).into(settingBinding.friendImage)
                    val title = getString(R.string.relationship_addfriend_agreepage_top_coontent)
                    val content = String.format(title, remark)

                    settingBinding.showNameText.text = content

                    // A surplus_count of 5 gives "5"; a null result gives the text "null".
                    val count = result?.optInt("surplus_count").toString()
                    val countText = getString(R.string.relationship_addfriend_agreepage_top_reminder)
                    val countAllText = String.format(countText, count)
                    settingBinding.showFriendCountText.text = countAllText
                }

                // The current remark shows as a hint while the field is empty.
                settingBinding.edtOtherRemark.hint = this@SettingFriendInfoActivity.remark
            }

            override fun onFailure(code: Int, message: String?, detailMessage: String?) {
                super.onFailure(code, message, detailMessage)
                if (isDestroy(this@SettingFriendInfoActivity)) {
                    return
                }
                loadingDialog.dismiss()
                // Codes 20101 and 20102 both show the network error view with its reload button;
                // any other code toasts the message and shows the generic error layout.
                when(code) {

                    20101 ->  {
                        settingBinding.networkErrorView.visibility = View.VISIBLE
                        settingBinding.networkErrorView.showNetworkError()
                    }

                    20102 ->  {
                        settingBinding.networkErrorView.visibility = View.VISIBLE
                        settingBinding.networkErrorView.showNetworkError()
                    }

                    else -> {
                        ToastHelper.show(message)
                        settingBinding.errorLayout.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(message: String?) {
            }
        })
    }

    /**
     * Clearing focus also hides the length counter through the focus listener.
     */
    fun hideKeyboard(view: EditText) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    fun initFromIntent() {

        // Missing extras become "".
        friendsStatus = intent.getStringExtra("friends_status") ?: ""
        userId = intent.getStringExtra("friends_userid") ?: ""
        previousPage = intent.getStringExtra("previous_page") ?: ""

        // Both branches set visibility explicitly, so the layout's defaults don't decide which
        // header shows.
        if (friendsStatus != "addfriend") {
            settingBinding.showOneHeadImage.visibility = View.VISIBLE
            settingBinding.showHeadImageLayout.visibility = View.GONE
            settingBinding.showContentText.visibility = View.VISIBLE
            settingBinding.showFriendCountLayout.visibility = View.GONE
        } else {
            settingBinding.showOneHeadImage.visibility = View.GONE
            settingBinding.showHeadImageLayout.visibility = View.VISIBLE
        }
        // With no track node, the previous page and author id are not recorded.
        val track = TrackHelper.getTrackNode(this)
        track?.apply {
            setPreviousPage(previousPage)
            addParam("author_id", userId)
        }
    }

    fun initMailName() {
        // The result may be null; every field read from it is null-safe.
        ApplyFriendGroupLoader.getApplyFriendGroup(userId) { result ->
            val list = result?.group_list
            if (!list.isNullOrEmpty()) {
                groupList = list
            }
            // Posted to the main handler 200 ms later; checkSelfPermission returning 0
            // (PERMISSION_GRANTED) is what enables the fill-name click and the lookup.
            MainThreadHandler.instance.handler.postDelayed({
                val mobile = result?.friends_mobile
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == 0) {
                    settingBinding.fillMailNameText.setOnClickListener(this)
                    // The lookup runs on IO and stops when the lifecycle ends;
                    // ContactExceptionHandler drops any exception, so a failed lookup just leaves
                    // the suggestion row hidden.
                    lifecycleScope.launch(Dispatchers.IO + ContactExceptionHandler()) {
                        val info = AddressListUtils.findContactByMaskedNumber(this@SettingFriendInfoActivity, mobile)
                        info?.let {
                            // Only the displayed name is shortened: a 10-character name shows its
                            // first 8 characters plus "...", while suggestedName keeps all 10.
                            suggestedName = it.name
                            var name = info.name
                            if (name.length > 8) {
                                name = name.subSequence(0, 8).toString() + "..."
                            }
                            // Views are touched only after switching back to Main.
                            withContext(Dispatchers.Main) {
                                val desc = getString(R.string.relationship_addfriend_requestpage_center_reminder)
                                val text = String.format(desc, name)
                                settingBinding.findMailListNameText.text = text
                                settingBinding.llFindMailList.makeVisible()
                            }
                        }
                    }
                }
            }, 200)
        }
    }

    fun setListeners() {
        settingBinding.edtOtherRemark.setOnFocusChangeListener { view, isFocus ->
            onEditFocusChanged(view, isFocus)
        }

        settingBinding.edtOtherRemark.setEditTextChangedListener(object : LimitLengthEditView.TextChangeListener {
            override fun onInputLengthChanged(s: Editable? , length: Int) {
                // Shows the current length against 8, e.g. "3/8".
                val text = "$length/8"
                settingBinding.otherLengthLimitText.text = text
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // These clicks go to onClick, which dispatches by view id.
        settingBinding.containerLayout.setOnClickListener(this)
        settingBinding.commitButton.setOnClickListener(this)
        settingBinding.backButton.setOnClickListener(this)
        settingBinding.networkErrorView.setReloadClickListener(this)
        settingBinding.errorRetryLayout.setOnClickListener(this)

        // The share switch uses its own handler instead of onClick.
        settingBinding.switchImage.setOnClickListener {
            onShareSwitchClick(it)
        }
    }

    private fun onEditFocusChanged(view: View?, focus: Boolean) {
        if (focus) {
            settingBinding.otherLengthLimitText.visibility = View.VISIBLE
        } else {
            settingBinding.otherLengthLimitText.visibility = View.GONE
        }
    }

    private fun onShareSwitchClick(view: View?) {
        // The flag starts false, so the first tap turns sharing on.
        this.isShareInVisibleRange = !this.isShareInVisibleRange
        if (isShareInVisibleRange) {
            this.shareStatusCode = 1
            shareStatusText = "on"
            settingBinding.shareTitleText.text = getString(R.string.share_real_time_title_open)
            settingBinding.switchImage.setImageResource(R.mipmap.switch_open)
        } else {
            this.shareStatusCode = 2
            shareStatusText = "off"
            settingBinding.shareTitleText.text = getString(R.string.share_real_time_title_close)
            settingBinding.switchImage.setImageResource(R.mipmap.switch_close)
        }
    }

    // 判断备注名是否作为邮件簿名称
    fun isRemarkUnchanged(): Boolean {
        // Compares the current remark text to the contact suggestion; onClick uses this for the
        // use_contacts_name tracking value.
        return suggestedName == settingBinding.edtOtherRemark.text.toString()
    }

    fun saveFriendRemark() {

        // An empty field is sent as "".
        getFriendRelationManager().setFriendRemark(
            userId,
            settingBinding.edtOtherRemark.text?.toString() ?: "",
            friendsStatus,
            shareStatusCode
        )
    }

    fun trackPageView() {
        val params = LocalTrack.PageParams()
        params.withParam("page", "PageEditFriendInformation")
        params.withParam("friend_id", userId)
        LocalTrack.instance.exposePageLogged(params.toJson())
    }

    override fun onClick(v: View?) {
            when (v?.id) {
                R.id.content_container -> {
                    hideKeyboard(settingBinding.edtOtherRemark)
                }
                // Commit logs and saves but does not finish; closing waits for the matching event
                // in onEvent.
                R.id.commit_btn -> {
                    val params = LocalTrack.PageParams()
                    params.withPage("PageEditFriendInformation")
                    params.withCard("finish_card")
                    params.withParam("friend_id", userId)
                    params.withParam("remark" , settingBinding.edtOtherRemark.text.toString())
                    params.withParam("share_status", shareStatusText)
                    // "unknown" when the suggestion row is GONE; otherwise "yes" if the remark
                    // equals the suggestion and "no" if not.
                    val useContactsName = if (settingBinding.llFindMailList.visibility == View.GONE) "unknown"
                                            else if (isRemarkUnchanged()) "yes" else "no"
                    params.withParam("use_contacts_name", useContactsName)
                    LocalTrack.instance.clickWidgetLogged(params.toJson())

                    saveFriendRemark()
                }
                R.id.btn_back -> {
                    finish()
                }
                // Reloads without the loading dialog, unlike error_request_retry, which hides the
                // error layout and shows the dialog first.
                R.id.request_retry -> {
                    loadFriendInfo()
                }
                R.id.error_request_retry -> {
                    settingBinding.errorLayout.visibility = View.GONE
                    loadingDialog.show()
                    loadFriendInfo()
                }
                R.id.tv_fill_mail_name -> {
                    // Inserts the full suggestion, not the truncated text shown in the row.
                    settingBinding.edtOtherRemark.setText(suggestedName)
                }
        }
    }

    companion object {
    }
}
