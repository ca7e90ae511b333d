/*
 * Lets the user set a remark for another user before sending a friend request. The remark is
 * prefilled from the server and can also come from a matching phone contact. onCreate shows the
 * loading dialog and wires listeners, then reads the intent extras before both network calls,
 * because requestFriendInfo and loadContactGroups both use friendUserId. requestFriendInfo
 * dismisses the dialog and then either reveals the content with the stored remark or shows a
 * network or generic error layout, and the retry paths in onClick call it again. Commit logs a
 * click and hands the remark to the relation manager; the page closes only when onEvent receives a
 * RemarkNicknameNotification for the same user id.
 */
package com.ralvifen.local

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.map.activity.PermissionStreamActivity
import com.ralvifen.local.model.LabelBean
import com.ralvifen.local.model.UserInfo
import com.ralvifen.local.utils.AddressListUtils
import com.ralvifen.local.utils.AddressListUtils.ContactInfo
import com.ralvifen.local.widget.LimitLengthEditView
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityAcceptRecommendBinding
import kotlin.math.ceil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.friend.friendRelationManager
import unnamed.ActivityStateChecker
import unnamed.ApiCallback
import unnamed.EventMessage
import unnamed.FriendRequestApi
import unnamed.HttpClient
import unnamed.PageName
import unnamed.TrackHelper
import unnamed.ToastUtils
import unnamed.w75
import unnamed.z6
import utils.MainThreadHandler

@PageName(pageName = "PageAcceptFriendRecommend")
class AcceptFriendRecommendActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any listener or callback can touch it.
     */
    lateinit var settingBinding: ActivityAcceptRecommendBinding
    /**
     * Created on first use; onCreate and the error_request_retry branch show it, and either
     * requestFriendInfo callback dismisses it.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this, false) }
    /**
     * readIntentExtras replaces this default with "" when the extra is missing, so finishAfterAdd
     * then takes its non-addfriend path and simply finishes.
     */
    private var friendsStatus: String = "addfriend"
    private var friendUserId: String = ""
    /**
     * Overwritten only when the group list is non-empty, so an empty or null response keeps the
     * previous value.
     */
    private var labelList: List<LabelBean>? = null
    //好友原始昵称
    private var friendRemark: String = ""
    //好友当前昵称
    private var friendNickname: String = ""
    //上一个页面的埋点
    private var previousPage: String = ""
    /**
     * Never reassigned in this class; it is passed to sendRequest, and onEvent opens
     * PermissionStreamActivity only when it equals 1.
     */
    private var addFriendType: Int = 2
    /**
     * Stays empty until a contact matches, and while empty the commit log omits use_contact and
     * tv_fill_mail_name fills the remark with "".
     */
    private var contactName: String = ""

    /**
     * Fetches the stored remark and current nickname for friendUserId, so readIntentExtras must
     * run first.
     */
    private fun requestFriendInfo() {
        val params = HashMap<String, Any>()
        params["friends_userid"] = friendUserId
        HttpClient.getFriendRemark(params, object : ApiCallback<JSONObject>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(result: JSONObject?) {
                // The response can arrive after the activity is destroyed, and touching the
                // binding or dialog then would act on a dead screen.
                if (isDestroy(this@AcceptFriendRecommendActivity)) return
                loadingDialog.dismiss()
                settingBinding.llContent.visibility = View.VISIBLE
                // A null result or a missing key both yield "", which leaves the remark field
                // empty.
                friendRemark = result?.optString("friends_user_remark") ?: ""
                friendNickname = result?.optString("friends_current_nickname") ?: ""
                settingBinding.edtOtherRemark.setText(friendRemark)
            }

            override fun onFailure(code: Int, message: String?, detail: String?) {
                super.onFailure(code, message, detail)
                if (isDestroy(this@AcceptFriendRecommendActivity)) return
                loadingDialog.dismiss()
                // The two listed codes show the network error layout, and any other code toasts
                // the server message and shows the generic error layout.
                when (code) {
                    20101 -> {
                        settingBinding.netErrorLayout.visibility = View.VISIBLE
                        settingBinding.netErrorLayout.showNetError()
                    }
                    20102 -> {
                        settingBinding.netErrorLayout.visibility = View.VISIBLE
                        settingBinding.netErrorLayout.showNetError()
                    }
                    else -> {
                        ToastUtils.show(message)
                        settingBinding.errorLayout.visibility = View.VISIBLE
                    }
                }
            }

            // This overload takes no action, so the dialog and layouts keep their current state.
            override fun onFailure(message: String?) {
            }
        })
    }

    /**
     * Clearing focus also fires the focus listener from bindListeners, which hides the length
     * counter.
     */
    private fun hideKeyboard(edit: EditText) {
        val imm: InputMethodManager = edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edit.windowToken, 0)
        edit.clearFocus()
    }

    /**
     * Missing extras become "" rather than null; the track node records the previous page and the
     * friend id as author_id.
     */
    private fun readIntentExtras() {
        friendsStatus = intent.getStringExtra("friends_status") ?: ""
        friendUserId = intent.getStringExtra("friends_userid") ?: ""
        previousPage = intent.getStringExtra("previous_page") ?: ""
        TrackHelper.instance.getTrackNode(this@AcceptFriendRecommendActivity)?.let { helper ->
            helper.setPreviousPage(previousPage)
            helper.addParam("author_id", friendUserId)
        }
    }

    /**
     * Reads the friend's groups and masked phone, then tries to match that phone against the
     * device contacts.
     */
    private fun loadContactGroups() {
        FriendRequestApi.instance.getApplyFriendGroup(friendUserId) { bean ->
            if (!bean?.group_list.isNullOrEmpty()) {
                labelList = bean?.group_list
            }

            // Runs through the main-thread handler 200 ms after the callback, so the view updates
            // below happen on the main thread.
            MainThreadHandler.getInstance().handler.postDelayed({
                val userPhone: String? = bean?.friends_mobile
                // Only when z6.a returns 0 for READ_CONTACTS does tv_fill_mail_name get a click
                // listener and the contact lookup run.
                if (z6.a(this@AcceptFriendRecommendActivity, Manifest.permission.READ_CONTACTS) == 0) {
                    settingBinding.tvFillMailName.setOnClickListener(this)
                    // A null phone or no match gives null, and then the contact hint stays hidden.
                    val contactInfo: ContactInfo? = AddressListUtils.instance.findContactByMaskedNumber(this@AcceptFriendRecommendActivity, userPhone)
                    contactInfo?.let {
                        contactName = it.name
                        val name = it.name
                        val maxLength = 8
                        // Example: a 10-character name "ABCDEFGHIJ" shows as "ABCDEFGH...", and an
                        // 8-character name shows unchanged; contactName still keeps the full name.
                        val formattedName = if (name.length > maxLength) {
                            "${name.subSequence(0, maxLength)}..."
                        } else {
                            name
                        }
                        val text = String.format(getString(R.string.relationship_addfriend_requestpage_center_reminder), formattedName)
                        settingBinding.tvFindMailListName.text = text
                        settingBinding.llFindMailList.makeVisible()
                    }
                }
            }, 200)
        }
    }

    /**
     * The steps run in this order: inflate, show the dialog, bind listeners, read extras, then the
     * two requests that depend on friendUserId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingBinding = ActivityAcceptRecommendBinding.inflate(layoutInflater)
        setContentView(settingBinding.root)
        w75.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
            M()
        }
        loadingDialog.show()
        bindListeners()
        readIntentExtras()
        requestFriendInfo()
        loadContactGroups()
    }

    private fun bindListeners() {
        // The length counter is visible only while the remark field has focus.
        settingBinding.edtOtherRemark.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                settingBinding.tvOtherLengthLimit.visibility = View.VISIBLE
            } else {
                settingBinding.tvOtherLengthLimit.visibility = View.GONE
            }
        }
        settingBinding.edtOtherRemark.setEditTextChangedListener(object : LimitLengthEditView.TextChangeListener {
            override fun onInputLengthChanged(editable: Editable?, inputLength: Int) {
                // The counter shows half the reported length, rounded up: an inputLength of 5
                // gives ceil(2.5) = 3, shown as "3/8".
                settingBinding.tvOtherLengthLimit.text = "${(ceil(inputLength * 1.0 / 2)).toInt()}/8"
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // Tapping outside the field goes to the content_container branch of onClick, which hides
        // the keyboard.
        settingBinding.contentContainer.setOnClickListener(this)
        settingBinding.commitBtn.setOnClickListener(this)
        settingBinding.btnBack.setOnClickListener(this)
        settingBinding.netErrorLayout.setReloadClickListener(this)
        settingBinding.errorRequestRetry.setOnClickListener(this)
    }

    /**
     * True when the typed remark is a substring of contactName: contactName "Alice Wong" with
     * remark "Alice" gives true, and an empty remark also gives true.
     */
    private fun isContactUsed(): Boolean {
        return contactName.contains("${settingBinding.edtOtherRemark.text}")
    }

    /**
     * A null remark is sent as "", along with the status from the intent and addFriendType.
     */
    private fun submitRequest() {
        friendRelationManager().sendRequest(friendUserId, settingBinding.edtOtherRemark.text?.toString() ?: "", friendsStatus, addFriendType)
    }

    /**
     * With a non-addfriend status it finishes at once. With addfriend and a manager list of 1
     * activity, 1 - 2 = -1 < 0, so it returns and the page stays open.
     */
    private fun finishAfterAdd() {
        if (friendsStatus != "addfriend") {
            finish()
            return
        }
        if (ActivityStateChecker.instance.getManager().getActivityList().size - 2 < 0) {
            return
        }
        val activityMain = ActivityStateChecker.instance.getManager().getActivityList()[ActivityStateChecker.instance.getManager().getActivityList().size - 2] as Activity
        val user = UserInfo().apply {
            userid = friendUserId
            currentNickname = friendNickname
            nickname = friendRemark
        }
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.content_container -> {
                hideKeyboard(settingBinding.edtOtherRemark)
            }
            R.id.commit_btn -> {
                // use_contact is logged only when a contact matched, so an empty contactName never
                // reports a contact as used.
                LocalTrack.instance.clickWidgetLogged(
                        LocalTrack.PageParams()
                                .withPage("PageAcceptFriendRecommend")
                                .withCard("finish_card")
                                .withParam("author_id", friendUserId)
                                .withParam("remark", "${settingBinding.edtOtherRemark.text}")
                                .apply {
                                    if (!TextUtils.isEmpty(contactName)) {
                                        withParam("use_contact", isContactUsed())
                                    }
                                }.toJson())

                // The page stays open after sending; it closes only when onEvent sees the matching
                // notification.
                submitRequest()
            }
            R.id.btn_back -> {
                finish()
            }
            // Unlike the error_request_retry branch, this branch neither hides a layout nor shows
            // the dialog before requesting again.
            R.id.request_retry -> {
                requestFriendInfo()
            }
            R.id.error_request_retry -> {
                // The generic error layout is hidden and the dialog shown again before the retry,
                // so the next callback can dismiss it.
                settingBinding.errorLayout.visibility = View.GONE
                loadingDialog.show()
                requestFriendInfo()
            }
            R.id.tv_fill_mail_name -> {
                // Fills in the full contact name rather than the 8-character form shown in the
                // hint.
                settingBinding.edtOtherRemark.setText(contactName)
            }
        }
    }

    /**
     * Runs on the main thread and reacts only to RemarkNicknameNotification events whose data is a
     * JSONObject.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMsg: EventMessage) {
        if (eventMsg.name == "RemarkNicknameNotification" && eventMsg.data is JSONObject) {
            val map: JSONObject = eventMsg.data as JSONObject
            // optString yields "" for a missing userid, which matches friendUserId only when the
            // friends_userid extra was also missing.
            val userId = map.optString("userid")
            val newNickName = map.optString("nickname")
            if (userId == friendUserId) {
                // When addFriendType is 1, PermissionStreamActivity starts with the new nickname
                // before finishAfterAdd runs.
                if (addFriendType == 1) {
                    PermissionStreamActivity.start(this@AcceptFriendRecommendActivity, newNickName)
                }
                finishAfterAdd()
            }
        }
    }

    companion object {

    }
}
