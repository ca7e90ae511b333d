/*
 * Verifies the user with a code sent to the stored phone number or email address. onCreate reads
 * ARG_VERI_TYPE and stores three function references for binding the view, sending a code and
 * going to the next step, so later callbacks run them without branching on the type. Sending a
 * code goes through VerifyCodeViewModel and starts the field's countdown. The next button enables
 * only for a 4-character code. The next step builds request parameters using bizType from the
 * activity-scoped AuthenticationViewModel. For bizType 4 or 9 it verifies through NetworkManager
 * directly; otherwise it hands the parameters to onAuthNext with a callback that runs userDestroy.
 */
package com.rallenia.obteto.local.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentVericodeAuthBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.destroy.AccountDestroySuccessfulFragment
import com.rallenia.obteto.local.view.IVerifyCodeCallback
import com.rallenia.obteto.local.viewmodel.AuthenticationViewModel
import com.rallenia.obteto.local.viewmodel.ISendVerifyCallback
import com.rallenia.obteto.local.viewmodel.VerifyCodeViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper
import com.rallenia.obteto.track.bean.NodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import com.rallenia.obteto.track.widget.ClickTrackView

import org.json.JSONObject

import utils.UserInfoServiceManager

class VeriCodeAuthFragment : SubpageFragment(R.layout.fragment_vericode_auth), View.OnClickListener {
    private lateinit var viewBinding: FragmentVericodeAuthBinding
    private val verifyCodeModel: VerifyCodeViewModel by viewModels()

    /**
     * Scoped to the activity through requireActivity, so it shares bizType with other fragments of
     * the same activity. It is lazy, so the first access must come after the fragment is attached.
     */
    private val authViewModel by lazy {
        ViewModelProvider(requireActivity())[AuthenticationViewModel::class.java]
    }

    /**
     * 0 until onCreate reads the argument; only VERI_TYPE_PHONE and VERI_TYPE_EMAIL are accepted.
     */
    var currentVeriType = 0
    private var isSendCode = false
    /**
     * Null until onCreate assigns them. Every call site uses ?.invoke(), so a rejected type leaves
     * the view unbound and the buttons inert.
     */
    private var initBindViewMethod: (() -> Unit)? = null
    private var onSendCodeMethod: (() -> Unit)? = null
    private var onNextStepMethod: (() -> Unit)? = null

    private fun onBindViewByEmail() {
        viewBinding.topBar.setTitleText(R.string.global_settings_verify_email)
        viewBinding.tvTitleName.text = getString(R.string.settings_setting_changecodeviaemail_center_content)
        viewBinding.tvTitleContent.text = getString(
                R.string.settings_setting_changecodeviaemail_getcode_description, UserInfoServiceManager.email)
    }

    private fun onBindViewByPhone() {
        viewBinding.topBar.setTitleText(R.string.global_settings_verify_phone)
        viewBinding.tvTitleName.text = getString(R.string.settings_setting_linkphone2_center_title)
        viewBinding.tvTitleContent.text = getString(R.string.settings_setting_changecodeviaphone_getcode_description,
                UserInfoServiceManager.mobileAreaCode + " " + UserInfoServiceManager.mobile)
    }

    /**
     * The button is disabled before the request. Only onFailure of the direct verification enables
     * it again; on success the activity is finished.
     */
    private fun onNextStepByEmail() {
        LocalTrack.clickWidget {
            LocalTrack.Builder().addParams("page", "PageEmailConfirmation")
                    .setCard("confirm_card").build()
        }
        val code = viewBinding.etBindCode.getInputText()
        val params: HashMap<String, Any?> = HashMap()
        params["biz_type"] = authViewModel.bizType
        params["email"] = UserInfoServiceManager.email
        params["code"] = code
        params["login_type"] = UserInfoServiceManager.loginType
        viewBinding.btnNext.isEnabled = false
        activity?.let {
            // bizType 9 only shows a success toast, while bizType 4 passes the same params on to
            // onAuthNext; both then finish the activity.
            if (authViewModel.bizType == 4 || authViewModel.bizType == 9) {
                NetworkManager.verifyEmail(
                    params,
                    object : BaseObserver<JSONObject>() {
                        override fun onSuccess(result: JSONObject?) {
                            super.onSuccess(result)
                            activity?.let { act ->
                                if (authViewModel.bizType == 9) {
                                    ToastUtils.show(getString(R.string.secruity_default_toast_verfysuccessfully))
                                } else {
                                    authViewModel.onAuthNext(act, params)
                                }
                                finishActivity()
                            }
                        }

                        override fun onFailure(result: BaseResponseEntity<JSONObject>?) {
                            super.onFailure(result)
                            viewBinding.btnNext.isEnabled = true
                            result?.let {
                                // Only code 104303 with a Long errorResult opens the safety
                                // dialog, using that value as riskId. A non-Long errorResult shows
                                // nothing, and a null result shows no message.
                                if (result.code == 104303) { //风控
                                    activity?.let { act ->
                                        (result.errorResult as? Long)?.let { riskId ->
                                            RiskControlHelper.showSafetyDialog(act, childFragmentManager, riskId)
                                        }
                                    }
                                } else {
                                    ToastUtils.show(it.msg)
                                }
                            }
                        }
                    }
                )
            } else {
                // Any other bizType is handed to the view model; the trailing lambda is the only
                // path in this class that reaches userDestroy.
                authViewModel.onAuthNext(it, params) {
                    userDestroy()
                }
            }
        }
    }

    /**
     * Same flow as the email variant, with mobile_area_code and mobile in place of email and
     * login_type.
     */
    private fun onNextStepByPhone() {
        LocalTrack.clickWidget {
            LocalTrack.Builder().addParams("page", "PageMobileConfirmation")
                    .setCard("confirm_card").build()
        }
        val code = viewBinding.etBindCode.getInputText()
        val params: HashMap<String, Any?> = HashMap()
        params["biz_type"] = authViewModel.bizType
        params["mobile_area_code"] = UserInfoServiceManager.mobileAreaCode
        params["mobile"] = UserInfoServiceManager.mobile
        params["code"] = code
        viewBinding.btnNext.isEnabled = false
        activity?.let {
            if (authViewModel.bizType == 4 || authViewModel.bizType == 9) {
                NetworkManager.verifyMobile(
                    params,
                    object : BaseObserver<JSONObject>() {
                        override fun onSuccess(result: JSONObject?) {
                            super.onSuccess(result)
                            activity?.let { act ->
                                if (authViewModel.bizType == 9) {
                                    ToastUtils.show(getString(R.string.secruity_default_toast_verfysuccessfully))
                                } else {
                                    authViewModel.onAuthNext(act, params)
                                }
                                finishActivity()
                            }
                        }

                        override fun onFailure(result: BaseResponseEntity<JSONObject>?) {
                            super.onFailure(result)
                            viewBinding.btnNext.isEnabled = true
                            result?.let {
                                if (result.code == 104303) { //风控
                                    activity?.let { act ->
                                        (result.errorResult as? Long)?.let { riskId ->
                                            RiskControlHelper.showSafetyDialog(act, childFragmentManager, riskId)
                                        }
                                    }
                                } else {
                                    ToastUtils.show(it.msg)
                                }
                            }
                        }
                    }
                )
            } else {
                authViewModel.onAuthNext(it, params) {
                    userDestroy()
                }
            }
        }
    }

    /**
     * Nothing is sent when the fragment is detached. On success the code field takes focus and
     * starts its countdown; failures are left to the view model, since onFailure returns false.
     */
    private fun onSendCodeByEmail() {
        LocalTrack.clickWidget {
            LocalTrack.Builder().addParams("page", "PageEmailConfirmation")
                    .setCard("get_code_card").build()
        }
        activity?.let {
            verifyCodeModel.sendVerifyByEmail(it, authViewModel.bizType, null, object : ISendVerifyCallback {
                override fun onSuccess() {
                    isSendCode = true
                    viewBinding.etBindCode.requestFocus()
                    viewBinding.etBindCode.onStartCountdown()
                    ToastUtils.show(R.string.signinup_register_toast_mail_code_sendsuccessful)
                }

                override fun onFailure(code: Int, reason: String?, msg: String?): Boolean {
                    return false
                }
            })
        }
    }

    /**
     * Phone counterpart of onSendCodeByEmail, with the toast text taken through getStrRes.
     */
    private fun onSendCodeByPhone() {
        LocalTrack.clickWidget {
            LocalTrack.Builder().addParams("page", "PageMobileConfirmation")
                    .setCard("get_code_card").build()
        }
        activity?.let {
            verifyCodeModel.sendVerifyByPhone(it, authViewModel.bizType, null, object : ISendVerifyCallback {
                override fun onSuccess() {
                    isSendCode = true
                    viewBinding.etBindCode.requestFocus()
                    viewBinding.etBindCode.onStartCountdown()
                    ToastUtils.show(getStrRes(R.string.signinup_login_loginpage_toast_codesent))
                }

                override fun onFailure(code: Int, reason: String?, msg: String?): Boolean {
                    return false
                }
            })
        }
    }

    private fun refreshUI() {
        val code = viewBinding.etBindCode.getInputText()
        // The length must be exactly 4: "123" and "12345" both disable the button.
        val isEnable = code.length == 4
        viewBinding.btnNext.isEnabled = isEnable
    }

    /**
     * Works from the static lastAuth and does nothing when it is null or its bizType is not 5.
     * reason comes from SpUtil under "logout_account_reason", defaulting to "". Types 1 and 2 add
     * the code, type 3 adds the password, and any other type sends only reason and type.
     */
    private fun userDestroy() {
        AuthenticationViewModel.lastAuth?.let { auth ->
            val params = LinkedHashMap<String, Any>()
            if (auth.bizType == 5) {
                params["reason"] = SpUtil.with().getString("logout_account_reason", "")
                params["type"] = auth.type
                when (auth.type) {
                    1 -> {
                        params["code"] = auth.code
                    }
                    2 -> {
                        params["code"] = auth.code
                    }
                    3 -> { // 密码
                        params["passwd"] = auth.pwd
                    }
                }
                NetworkManager.destroyUser(params,
                    object : BaseObserver<JSONObject>() {
                        // Pushes the success screen onto the host SubpageActivity, if there is
                        // one, and then hides the keyboard; failures only toast the message.
                        override fun onSuccess(result: JSONObject?) {
                            (subpageActivity)?.let {
                                (subpageActivity)?.pushFragment(AccountDestroySuccessfulFragment())
                            }
                            hideKeyboard(this@VeriCodeAuthFragment)
                        }

                        override fun onFailure(errorMessage: String?) {
                            ToastUtils.show(errorMessage)
                        }
                    }
                )
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v) {
            viewBinding.btnNext -> {
                // Runs the next-step variant chosen in onCreate.
                onNextStepMethod?.invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments yield 0, which the next check rejects.
        currentVeriType = arguments?.getInt(ARG_VERI_TYPE) ?: 0
        if (currentVeriType != VERI_TYPE_PHONE && currentVeriType != VERI_TYPE_EMAIL) {
            // A rejected type asks the host to go back, and the early return leaves all three
            // function references null.
            onBackPressed()
            return
        }
        when (currentVeriType) {
            VERI_TYPE_PHONE -> {
                initBindViewMethod = ::onBindViewByPhone
                onSendCodeMethod = ::onSendCodeByPhone
                onNextStepMethod = ::onNextStepByPhone
                // Registers the page track node, keyed by this fragment's toString().
                PageTrackHelper.addTrackNode(this, TrackNode(
                    this.toString(),
                    NodeConfig("PageVerifyMobile"))
                )
            }
            VERI_TYPE_EMAIL -> {
                initBindViewMethod = ::onBindViewByEmail
                onSendCodeMethod = ::onSendCodeByEmail
                onNextStepMethod = ::onNextStepByEmail
                PageTrackHelper.addTrackNode(this, TrackNode(
                    this.toString(),
                    NodeConfig("PageVerifyEmail"))
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentVericodeAuthBinding.inflate(inflater, container, false)
        // Any type other than email is tracked as the mobile page.
        return ClickTrackView.bindRooViewClickTrack(
            viewBinding.root,
            if (currentVeriType == VERI_TYPE_EMAIL) "PageVerifyEmail" else "PageVerifyMobile"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.root.setOnSafeClickListener { }
        viewBinding.etBindCode.onAllowSend(true)
        viewBinding.etBindCode.setCallback(object : IVerifyCodeCallback {
            override fun onSendCodeClick() {
                onSendCodeMethod?.invoke()
            }

            override fun onTextChanged() {
                refreshUI()
            }

            override fun onStateChanged(state: Int) {
                // isSendCode is true only for state 1; every state change also refreshes the
                // button.
                isSendCode = (state == 1)
                refreshUI()
            }
        })
        // Runs after the binding exists, because each bind method writes to viewBinding.
        initBindViewMethod?.invoke()
        viewBinding.btnNext.setOnClickListener(this)
        // Sets the button state from whatever the field holds before any edit.
        refreshUI()
    }

    companion object {
        const val ARG_VERI_TYPE = "ARG_VERI_TYPE"
        const val VERI_TYPE_PHONE = 0x01
        const val VERI_TYPE_EMAIL = 0x02
    }
}
