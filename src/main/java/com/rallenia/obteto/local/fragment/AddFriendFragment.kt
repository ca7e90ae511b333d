/*
 * Shows a screen where the user writes a friend-request message and a remark name for another
 * user, can switch on real-time location sharing, and sends the request. Arguments packed by
 * newInstance are read back by initData at the start of onViewCreated, before tracking and the
 * views use them. Commit saves the message in shared preferences so the next visit prefills it,
 * starts the request through FriendOperateHelper, may open the location permission flow, logs a
 * click and leaves the screen at once. The caller learns the outcome through the callback set with
 * response, fired from the request observer or from the back button.
 */
package com.rallenia.obteto.local.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.parseOtherValue
import com.rallenia.obteto.common.utils.parseTypeArray
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.showKeyboard
import com.rallenia.obteto.databinding.DialogAddFriendApplyBinding
import com.rallenia.obteto.local.helper.FriendOperateHelper
import com.rallenia.obteto.local.map.activity.PermissionStreamActivity
import com.rallenia.obteto.local.model.AddFriendsApplyModel
import com.rallenia.obteto.local.widget.LimitLengthEditView
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.utils.Preferences
import java.io.Serializable

class AddFriendFragment : BaseFragment() {

    companion object {

        /**
         * Packs the arguments into a Bundle; source defaults to 1, and initData reads these keys
         * back by name, so a renamed key must change in both places.
         */
        fun newInstance(
            markName: String, userId: String,
            source: Int = 1, from: Int,
            previousPage: String = "", code: String = ""
        ): AddFriendFragment {
            val params = arrayOf<Pair<String, Any?>>(
                "friendName" to markName, "friendUserId" to userId, "source" to source,
                "from" to from, "previousPage" to previousPage, "code" to code
            )
            val fragment = AddFriendFragment::class.java.newInstance()
            val bundle = Bundle(params.size)
            // Put each argument with the bundle method matching its runtime type
            for ((key, value) in params) {
                // Strings reach the CharSequence branch and are stored with putCharSequence;
                // getString in initData still returns them because the stored object is a String,
                // while Ints use putInt.
                when (value) {
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> parseTypeArray(value, key, bundle)
                    is Serializable -> bundle.putSerializable(key, value)
                    else -> parseOtherValue(value, key, bundle)
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflated on first access, which happens in onCreateView; later uses share the same binding.
     */
    private val viewBinding: DialogAddFriendApplyBinding by lazy {
        DialogAddFriendApplyBinding.inflate(layoutInflater)
    }

    private var switchOpen = false
    private var source = 0
    private var from = 0
    /**
     * Sent with the apply request and checked before opening location: 1 when the switch is on, 2
     * when off, starting at 2 to match switchOpen being false.
     */
    private var openStatus = 2
    /**
     * Tracking label that mirrors openStatus, "on" or "off".
     */
    private var trackShareStatus = "off"
    /**
     * Copied into the remark field by tvFillMailName and compared with the remark in traceCommit.
     */
    private var mailFriendName = ""
    private var friendName = ""
    private var friendUserId = ""
    private var applyReason = ""
    private var previousPage = ""
    private var code = ""

    /**
     * Receives a null model on back or failure, and the returned model with an empty message on
     * success.
     */
    private var response: ((response: AddFriendResponse) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, since traceExpose and the hint on edtOtherRemark read the fields it
        // fills.
        initData()

        traceExpose()

        viewBinding.run {
            imgSwitch.setOnSafeClickListener {
                // Each tap flips the state, so two taps return to openStatus 2, "off" and the
                // closed icon.
                switchOpen = !switchOpen
                if (switchOpen) {
                    openStatus = 1
                    trackShareStatus = "on"
                    imgSwitch.setImageResource(R.mipmap.switch_open)
                    tvShareTitle.text = imgSwitch.context?.getString(R.string.share_real_time_title_open)
                } else {
                    openStatus = 2
                    trackShareStatus = "off"
                    imgSwitch.setImageResource(R.mipmap.switch_close)
                    tvShareTitle.text = imgSwitch.context?.getString(R.string.share_real_time_title_close)
                }
            }

            tvFillMailName.setOnSafeClickListener {
                edtOtherRemark.setText(mailFriendName)
            }

            btnBack.setOnSafeClickListener {
                this@AddFriendFragment.hideKeyboard()
                // Back reports a null model with an empty message before leaving, the same shape
                // as a failure that carries no message.
                response?.invoke(AddFriendResponse(null, ""))
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            edtSelfRemark.setOnFocusChangeListener { v, hasFocus ->
                editTextFocusChange(v, hasFocus, edtSelfRemark, R.color.color_big_title)
            }
            // 备注
            val remark = Preferences.getSP("FlutterSharedPreferences").getValue("apply_friend_remark", "")
            edtSelfRemark.setText(remark)
            if (TextUtils.isEmpty(remark)) {
                // A saved message is prefilled; only when none exists is the keyboard requested
                // again after 500 ms, on top of the immediate call below.
                Handler(Looper.getMainLooper()).postDelayed({ edtSelfRemark.showKeyboard() }, 500)
            }

            edtOtherRemark.setOnFocusChangeListener { v, hasFocus ->
                editTextFocusChange(v, hasFocus, edtOtherRemark, R.color.color_0b0b0b_40)
            }

            edtOtherRemark.hint = friendName
            commitBtn.setOnSafeClickListener {
                setFriendRemark()
            }
            // EditText 强制获取焦点
            edtSelfRemark.requestFocus()
            edtSelfRemark.showKeyboard()


        }
    }

    private fun editTextFocusChange(v: View, hasFocus: Boolean, remarkView: LimitLengthEditView, id: Int) {
        // Returns without changes when the fragment has no context.
        val color = ContextCompat.getColor(context ?: return, id)
        remarkView.setTextColor(color)
        // EditText 失去焦点，隐藏键盘
        if (!hasFocus) v.hideKeyboard()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun allowBackPressed(): Boolean {
        return true
    }

    override fun onBackPressed(): Boolean {
        return true
    }


    /**
     * 初始化数据
     */
    private fun initData() {
        friendName = arguments?.getString("friendName") ?: ""
        friendUserId = arguments?.getString("friendUserId") ?: ""
        // getInt gives 0 for a missing key, so the fallback only matters when arguments is null.
        source = arguments?.getInt("source") ?: 0
        from = arguments?.getInt("from") ?: 0
        applyReason = arguments?.getString("applyReason") ?: ""
        previousPage = arguments?.getString("previousPage") ?: ""
        code = arguments?.getString("code") ?: ""
    }

    /**
     * Returns this fragment, so the callback can be chained onto newInstance.
     */
    fun response(block: (AddFriendResponse) -> Unit) = apply {
        response = block
    }

    /**
     * 提交数据
     */
    private fun setFriendRemark() {
        val selfRemark = viewBinding.edtSelfRemark.text.toString()
        // 缓存申请备注
        Preferences.getSP("FlutterSharedPreferences").putValue("apply_friend_remark", selfRemark)
        val remarkName = viewBinding.edtOtherRemark.text.toString()
        // The observer only calls response and touches no views, which suits the screen closing
        // right after this call.
        FriendOperateHelper.addFriendsApply(
            friendUserId,
            source,
            from,
            selfRemark,
            object : BaseObserver<AddFriendsApplyModel>() {
                override fun onSuccess(result: AddFriendsApplyModel?) {
                    super.onSuccess(result)
                    response?.invoke(AddFriendResponse(result, ""))
                }

                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    // 异常
                    response?.invoke(AddFriendResponse(null, errorMessage ?: ""))
                }
            },
            remarkName,
            openStatus,
            code
        )
        // Runs while the activity is still attached, before the back press below, and acts only
        // when sharing is on.
        checkAndOpenLocation(remarkName)
        traceCommit(selfRemark, remarkName)
        // Leaves without waiting for the request; the result arrives later through the observer.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun checkAndOpenLocation(friendRemark: String) {
        if (openStatus == 1) {
            activity?.let { activity ->
                PermissionStreamActivity.checkAndOpen(activity, friendRemark)
            }
        }
    }

    /**
     * 埋点：点击发送
     */
    private fun traceCommit(applyString: String, friendRemark: String) {
        // previous_page falls back to "PageInviteH5" when empty. For use_contacts_name, a hidden
        // contact row gives "unknown"; otherwise mailFriendName "Ann" with remark "Ann" gives
        // "yes", and remark "Bo" gives "no".
        val track = LocalTrack.Builder()
            .setPage("PageApplyAddFriend")
            .setCard("finish_card")
            .addParams("card", "send_card")
            .addParams("previous_page", if (previousPage != "") previousPage else "PageInviteH5")
            .addParams("friend_id", friendUserId)
            .addParams("request_content", applyString)
            .addParams("remark", friendRemark)
            .addParams("share_status", trackShareStatus)
            .addParams(
                "use_contacts_name",
                if (viewBinding.llFindMailList.visibility == View.GONE) "unknown" else if (mailFriendName == friendRemark) "yes" else "no",
            )
        // The builder is set up beforehand, and build runs inside the lambda given to clickWidget.
        LocalTrack.clickWidget {
            track.build()
        }
    }

    /**
     * 埋点：添加好友请求理由页
     */
    private fun traceExpose() {
        // Sends previousPage as it is, even when empty, unlike traceCommit.
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage("PageApplyAddFriend")
                .addParams("previous_page", previousPage)
                .addParams("friend_id", friendUserId)
                .build()
        }
    }
}
