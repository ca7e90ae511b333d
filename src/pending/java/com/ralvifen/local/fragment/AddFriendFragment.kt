/*
 * A form for sending a friend request. The caller builds it with newInstance, which stores the
 * target user and tracking context in the arguments bundle, and chains setResultCallback to
 * receive the outcome. When the view is created, readArguments copies the bundle into fields, a
 * page exposure is logged, and listeners are attached to the share switch, the back button, both
 * remark fields and the commit button. The switch keeps switchOn, shareMode and shareStatus in
 * step, and submitApply reads them along with the remarks to send the request, log a click and
 * close the page.
 */
package com.ralvifen.local.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.hideKeyboard
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.showKeyboard
import com.ralvifen.local.map.activity.PermissionStreamActivity
import com.ralvifen.local.model.AddFriendsApplyModel
import com.ralvifen.local.model.GetApplyFriendGroupBean
import com.ralvifen.local.utils.AddressListUtils
import com.ralvifen.local.widget.LimitLengthEditView
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.Preferences
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.DialogAddFriendApplyBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiCallback
import unnamed.ApiResponse
import unnamed.ColorUtils
import unnamed.FriendRequestApi
import utils.MainThreadHandler

class AddFriendFragment : BaseFragment() {
    /**
     * Inflated on first access with the fragment's layoutInflater; onCreateView and every listener
     * share this one instance.
     */
    private val viewBinding: DialogAddFriendApplyBinding by lazy {
        DialogAddFriendApplyBinding.inflate(layoutInflater)
    }

    /**
     * Stays null unless setResultCallback is called, and the safe calls then drop every result.
     */
    private var resultCallback: ((ApiResponse) -> Unit)? = null
    /**
     * Starts off, matching shareMode 2 and shareStatus "off"; the switch click handler always
     * rewrites these three fields together.
     */
    private var switchOn = false
    private var shareMode = 2 //1-想共享位置信息, 2-不想共享位置信息
    private var shareStatus = "off" //"on" or "off"
    /**
     * Only the contact lookup in queryContactUserLabel assigns it, so until then the fill button
     * writes an empty remark.
     */
    private var contactName: String = ""

    private var friendName: String = ""
    private var friendUserId: String = ""
    private var source: Int = 0
    private var from: Int = 0
    private var applyReason: String = ""
    private var previousPage: String = ""    // 上一页面
    private var code: String = ""

    companion object {
        /**
         * source defaults to 1 here while the field itself starts at 0; the bundle gets exactly
         * six entries, matching the Bundle(6) capacity.
         */
        fun newInstance(
            markName: String,
            userId: String,
            source: Int = 1,
            from: Int,
            previousPage: String = "",    // 上一页面
            code: String = ""
        ): AddFriendFragment {
            val fragment = AddFriendFragment()
            val bundle = Bundle(6)
            bundle.putString("friendName", markName)
            bundle.putString("friendUserId", userId)
            bundle.putInt("source", source)
            bundle.putInt("from", from)
            bundle.putString("previousPage", previousPage)
            bundle.putString("code", code)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun allowBackPressed(): Boolean {
        return true
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    private fun launchPermissionStream(otherRemark: String) {
        // The permission flow opens only when sharing is on (mode 1), and it is skipped while the
        // fragment has no activity.
        if (shareMode != 1) return
        activity?.let { PermissionStreamActivity.start(it, otherRemark) }
    }

    /**
     * Recolours the field on every focus change, but hides the keyboard only when focus is lost;
     * without a context nothing happens.
     */
    private fun updateEditFocus(v: View, hasFocus: Boolean, view: LimitLengthEditView, resId: Int) {
        context?.let {
            view.setTextColor(ColorUtils.getColor(it, resId))
            if (!hasFocus) {
                hideKeyboard(v)
            }
        }
    }

    private fun readArguments() {
        val arg = arguments
        friendName = arg?.getString("friendName") ?: ""
        friendUserId = arg?.getString("friendUserId") ?: ""
        // getInt already returns 0 for a missing key, so the fallback only matters when the bundle
        // itself is null.
        source = arg?.getInt("source") ?: 0
        from = arg?.getInt("from") ?: 0
        applyReason = arg?.getString("applyReason") ?: ""
        previousPage = arg?.getString("previousPage") ?: ""
        code = arg?.getString("code") ?: ""
    }

    /**
     * Returns this so it chains onto the factory, e.g. newInstance(...).setResultCallback { }.
     */
    fun setResultCallback(block: (ApiResponse) -> Unit): AddFriendFragment {
        resultCallback = block
        return this
    }

    // Looks up the contact matching the friend's phone and shows its name as a hint
    private fun queryContactUserLabel(_activity: Context): (GetApplyFriendGroupBean?) -> Unit = { bean ->
        MainThreadHandler.instance.handler.postDelayed({
            // phone is null when the bean or its mobile field is null, and it is passed on
            // unchanged to the contact search.
            val phone = bean?.friends_mobile
            // Without READ_CONTACTS granted, the lookup is skipped and the hint stays hidden.
            if (ColorUtils.checkSelfPermission(_activity, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
                // The search runs on Dispatchers.IO in a fresh scope, and only the label update
                // switches back to Main, because views must be touched on the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    val info = AddressListUtils.findContactByMaskedNumber(_activity, phone)
                    if (info != null) {
                        // contactName keeps the full name for the fill button and tracking, while
                        // the label is cut to 16 characters plus "...". For example, a
                        // 20-character name shows its first 16 characters followed by the
                        // ellipsis.
                        contactName = info.name
                        var name = info.name
                        if (name.length > 16) name = "${name.subSequence(0, 16)}..."
                        withContext(Dispatchers.Main) {
                            viewBinding.tvFindMailListName.text = String.format(
                                _activity.getString(R.string.relationship_addfriend_requestpage_center_reminder),
                                name
                            )
                            makeVisible(viewBinding.tvFindMailListName)
                        }
                    }
                }
            }
        }, 200)
    }

    private fun submitApply() {
        val selfRemark = viewBinding.edtSelfRemark.text.toString()
        // The self remark is saved under apply_friend_remark before sending, and onViewCreated
        // reads it back so the field is prefilled next time.
        Preferences.getSP("FlutterSharedPreferences")
            .putValue("apply_friend_remark", selfRemark)
        val otherRemark = viewBinding.edtOtherRemark.text.toString()
        // otherRemark, shareMode and code come after the callback in this call's argument order.
        FriendRequestApi.sendApply(
            friendUserId,
            source,
            from,
            selfRemark,
            object : ApiCallback<AddFriendsApplyModel>() {
                override fun onSuccess(data: AddFriendsApplyModel?) {
                    super.onSuccess(data)
                    // Success passes the model with an empty message, and failure passes null data
                    // with the message, or an empty string when the message is null.
                    resultCallback?.invoke(ApiResponse(data, ""))
                }

                override fun onFailure(msg: String?) {
                    super.onFailure(msg)
                    resultCallback?.invoke(ApiResponse(null, msg ?: ""))
                }
            },
            otherRemark,
            shareMode,
            code
        )
        // These steps run as soon as sendApply returns, without waiting for its callback, so the
        // page closes before the result arrives through resultCallback.
        launchPermissionStream(otherRemark)
        traceCommit(selfRemark, otherRemark)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun traceCommit(selfRemark: String, otherRemark: String) {
        val track = LocalTrack.PageParams().apply {
            withPage("PageApplyAddFriend")
            withCard("finish_card")
            withParam("card", "send_card")
            withParam(
                "previous_page", if (previousPage != "") {
                    previousPage
                } else {
                    "PageInviteH5"
                }
            )
            withParam("friend_id", friendUserId)
            withParam("request_content", selfRemark)
            withParam("remark", otherRemark)
            withParam("share_status", shareStatus)
            withParam(
                "use_contacts_name", when {
                    // While the contact row is visible, the value is "yes" only for an exact match
                    // with the full contact name. Two empty strings also count as a match.
                    viewBinding.layoutContactName.visibility != View.GONE -> {
                        if (contactName == otherRemark) "yes" else "no"
                    }

                    else -> "unknown"
                }
            )
        }
        // The params are built now, but JSON conversion happens inside the lambda handed to
        // clickWidgetAsync.
        LocalTrack.clickWidgetAsync {
            track.toJson()
        }
    }

    private fun traceExpose() {
        LocalTrack.exposePageAsync {
            LocalTrack.PageParams().apply {
                withPage("PageApplyAddFriend")
                // Unlike the click event, exposure sends previousPage as is, with no fallback
                // value.
                withParam(
                    "previous_page", previousPage
                )
                withParam("friend_id", friendUserId)
            }.toJson()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before traceExpose and before the hint is set, because both read these fields.
        readArguments()

        traceExpose()

        viewBinding.ivShareSwitch.let { newView ->
            setOnSafeClickListener(newView) {
                // Each tap flips the state. On gives mode 1, "on", the open icon and the open
                // title; off gives mode 2, "off", and the close versions.
                switchOn = !switchOn
                if (switchOn) {
                    shareMode = 1
                    shareStatus = "on"
                    newView.setImageResource(R.mipmap.switch_open)
                    viewBinding.tvShareTitle.text = newView.context?.getString(R.string.share_real_time_title_open)
                } else {
                    shareMode = 2
                    shareStatus = "off"
                    newView.setImageResource(R.mipmap.switch_close)
                    viewBinding.tvShareTitle.text = newView.context?.getString(R.string.share_real_time_title_close)
                }
            }
        }

        setOnSafeClickListener(viewBinding.tvFillMailName) { view ->
            viewBinding.edtOtherRemark.setText(contactName)
        }

        setOnSafeClickListener(viewBinding.btnBack) {
            hideKeyboard(this@AddFriendFragment)
            // Backing out reports null data with an empty message, the same shape as a failure
            // that had no message.
            resultCallback?.invoke(ApiResponse(null, ""))
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        viewBinding.edtSelfRemark.setOnFocusChangeListener { v, hasF ->
            updateEditFocus(v, hasF, viewBinding.edtSelfRemark, R.color.color_big_title)
        }
        val selfRemark =
            Preferences.getSP("FlutterSharedPreferences").getValue("apply_friend_remark", "")
        viewBinding.edtSelfRemark.setText(selfRemark)
        // With no saved remark, the keyboard is shown again after 500 ms, in addition to the
        // immediate request at the end of this method.
        if (TextUtils.isEmpty(selfRemark)) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ showKeyboard(viewBinding.edtSelfRemark) }, 500)
        }

        viewBinding.edtOtherRemark.setOnFocusChangeListener { v, hasF ->
            updateEditFocus(v, hasF, viewBinding.edtOtherRemark, R.color.color_0b0b0b_40)
        }
        // The friend's name is only a hint, so the remark text stays empty unless it is typed or
        // filled.
        viewBinding.edtOtherRemark.hint = friendName

        setOnSafeClickListener(viewBinding.commitBtn) {
            submitApply()
        }
        // Requesting focus here also fires the focus listener, which applies the title colour to
        // this field.
        viewBinding.edtSelfRemark.also {
            it.requestFocus()
            showKeyboard(it)
        }
    }
}
