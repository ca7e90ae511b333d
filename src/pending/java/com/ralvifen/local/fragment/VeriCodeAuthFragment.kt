/*
 * Shows a page where the user enters a four-character verification code sent to their account
 * phone or email, and then checks it. onCreate reads the verification type and binds three
 * function references, for view setup, code sending and the Next action, to their phone or email
 * variants. Later steps only invoke those references, so the rest of the class does not branch on
 * the channel. For bizType 4 or 9 the code is checked through HttpClient and the page finishes.
 * For any other bizType the check goes to the activity-scoped AuthViewModel, whose callback runs
 * the account-destroy request.
 */
package com.ralvifen.local.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralvifen.common.utils.SpUtil
import com.ralvifen.common.utils.hideKeyboard
import com.ralvifen.http.BaseResponseEntity
import com.ralvifen.local.destroy.AccountDestroySuccessfulFragment
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.page.TrackNode
import com.ralvifen.track.widget.ClickTrackView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentVericodeAuthBinding
import org.json.JSONObject
import unnamed.ActivityLifecycleHook
import unnamed.ApiCallback
import unnamed.AuthViewModel
import unnamed.CodeSentListener
import unnamed.EmailBindViewModel
import unnamed.HttpClient
import unnamed.ResourceUtil
import unnamed.SendCodeListener
import unnamed.ToastUtils
import unnamed.TrackHelper
import unnamed.TrackNodeConfig
import androidx.lifecycle.ViewModelProvider
import utils.UserInfoServiceManager

class VeriCodeAuthFragment : SubpageFragment(R.layout.fragment_vericode_auth), View.OnClickListener {

    private lateinit var viewBinding: FragmentVericodeAuthBinding

    /**
     * Scoped to this fragment through viewModels(), and used here only to request that a code be
     * sent.
     */
    private val veriCodeViewModel: EmailBindViewModel by viewModels()

    /**
     * Stays 0 when the argument is missing. Only VERI_BY_PHONE (1) or VERI_BY_EMAIL (2) gets past
     * the check in onCreate.
     */
    private var veriType: Int = 0
    private var codeSent = false

    /**
     * Taken from the activity's ViewModelProvider, so bizType and the checkCode state are shared
     * with everything else in the same activity that uses AuthViewModel.
     */
    private val authViewModel: AuthViewModel by lazy {
        ViewModelProvider(requireActivity())[AuthViewModel::class.java]
    }

    /**
     * All three are assigned once in onCreate and stay null for an unknown veriType, so every
     * ?.invoke() on them becomes a no-op.
     */
    private var onBindViewCallback: (() -> Unit)? = null
    private var sendCodeCallback: (() -> Unit)? = null
    private var nextStepCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null, the elvis operator gives 0. If the key is absent, getInt also
        // returns 0, so both cases fall into the rejection below.
        veriType = arguments?.getInt(ARG_VERI_TYPE) ?: 0
        // Returns before any callback or tracking node is set, leaving the fragment with no
        // channel-specific behaviour.
        if (veriType != VERI_BY_PHONE && veriType != VERI_BY_EMAIL) {
            onBackPressed()
            return
        }
        when (veriType) {
            VERI_BY_PHONE -> {
                onBindViewCallback = ::onBindViewByPhone
                sendCodeCallback = ::onSendCodeByPhone
                nextStepCallback = ::onNextStepByPhone

                // The node is keyed by this instance's toString(), so each fragment instance gets
                // its own tracking node. Its page name matches the one passed to ClickTrackView in
                // onCreateView.
                TrackHelper.attach(
                    this@VeriCodeAuthFragment, TrackNode(
                        this@VeriCodeAuthFragment.toString(),
                        TrackNodeConfig("PageVerifyMobile")
                    )
                )
            }

            VERI_BY_EMAIL -> {
                onBindViewCallback = ::onBindViewByEmail
                sendCodeCallback = ::onSendCodeByEmail
                nextStepCallback = ::onNextStepByEmail

                TrackHelper.attach(
                    this@VeriCodeAuthFragment, TrackNode(
                        this@VeriCodeAuthFragment.toString(),
                        TrackNodeConfig("PageVerifyEmail")
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        viewBinding = FragmentVericodeAuthBinding.inflate(inflater, container, false)
        // Any type other than email, including the rejected 0, is wrapped with the mobile page
        // name.
        return ClickTrackView.wrapView(
            viewBinding.root,
            if (veriType == VERI_BY_EMAIL) "PageVerifyEmail" else "PageVerifyMobile"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.codeInput.configure(true)
        viewBinding.codeInput.setCallback(object : SendCodeListener {
            override fun onCodeStateChanged(state: Int) {
                // Only state 1 counts as sent, and any other state clears the flag. The button is
                // refreshed either way.
                codeSent = state == 1
                updateNextButton()
            }

            override fun onTextChanged() {
                updateNextButton()
            }

            override fun onSendCode() {
                sendCodeCallback?.invoke()
            }
        })
        // Needs viewBinding, so it must run after onCreateView has inflated it. It fills the title
        // and description for the chosen channel.
        onBindViewCallback?.invoke()
        viewBinding.btnNext.setOnClickListener(this)
        // Sets the starting state, which is disabled because the input begins with fewer than four
        // characters.
        updateNextButton()
    }

    private fun onBindViewByPhone() {
        with(viewBinding) {
            titleBar.setTitleText(R.string.settings_setting_changecode_top_viaphone)
            tvTitle.text = getString(R.string.settings_setting_linkphone2_center_title)
            tvDescription.text = getString(
                R.string.settings_setting_changecodeviaphone_getcode_description,
                UserInfoServiceManager.mobileAreaCode + " " + UserInfoServiceManager.mobile
            )
        }
    }

    private fun onBindViewByEmail() {
        with(viewBinding) {
            titleBar.setTitleText(R.string.settings_setting_changecodeviaemail_top_title)
            tvTitle.text = getString(R.string.settings_setting_changecodeviaemail_center_content)
            tvDescription.text = getString(
                R.string.settings_setting_changecodeviaemail_getcode_description,
                UserInfoServiceManager.email
            )
        }
    }

    private fun updateNextButton() {
        val codeText = viewBinding.codeInput.inputText
        // Only an exact length of 4 enables Next. For example, "123" or "12345" leaves it disabled
        // and "1234" enables it.
        val result = codeText.length == 4
        viewBinding.btnNext.isEnabled = result
    }

    /**
     * 验证手机号验证码
     */
    private fun onNextStepByPhone() {
        LocalTrack.clickWidgetAsync {
            val builder = LocalTrack.ParamBuilder()
            builder.put("page", "PageMobileConfirmation")
            builder.setCard("confirm_card")
            builder.build()
        }
        val code = viewBinding.codeInput.inputText
        // The same map is sent to HttpClient or checkCode, and for bizType 4 it is also passed on
        // to checkCode after a successful HttpClient check.
        val params = hashMapOf<String, Any>().apply {
            this["biz_type"] = authViewModel.bizType
            this["mobile_area_code"] = UserInfoServiceManager.mobileAreaCode
            this["mobile"] = UserInfoServiceManager.mobile
            this["code"] = code
        }
        // Disabled while the check is running so the code cannot be submitted twice. In the
        // HttpClient branch, onFailure turns it back on.
        viewBinding.btnNext.isEnabled = false
        activity?.let {
            // bizType 4 and 9 verify the code directly. Every other bizType goes through
            // checkCode, with destroyAccount as its continuation.
            if (authViewModel.bizType == 4 || authViewModel.bizType == 9) {
                HttpClient.verifyPhone(params, object : ApiCallback<JSONObject?>() {
                    override fun onFailure(entity: BaseResponseEntity<JSONObject?>?) {
                        super.onFailure(entity)
                        viewBinding.btnNext.isEnabled = true
                        if (entity == null) {
                            return
                        }
                        // For error 104303, errorResult is passed to the dialog only if it is a
                        // Long. Any other type, or a null value, shows nothing.
                        if (entity.code == 104303) {
                            // Read again inside the callback because the fragment may have been
                            // detached while the request was running.
                            val activity = activity
                            if (activity != null) {
                                (entity.errorResult as? Long)?.let {
                                    ActivityLifecycleHook
                                        .showDialog(activity, childFragmentManager, it)
                                }
                            }
                        } else {
                            ToastUtils.show(entity.msg)
                        }
                    }

                    override fun onSuccess(result: JSONObject?) {
                        super.onSuccess(result)
                        activity?.let {
                            // bizType 9 only shows a success toast, while bizType 4 forwards the
                            // same params to checkCode without a continuation. Both then close the
                            // page.
                            if (authViewModel.bizType == 9) {
                                ToastUtils.show(getString(R.string.secruity_default_toast_verfysuccessfully))
                            } else {
                                authViewModel.checkCode(it, params)
                            }
                            finishPage()
                        }
                    }
                })
            } else {
                // destroyAccount runs only when checkCode invokes this trailing lambda.
                authViewModel.checkCode(it, params) {
                    destroyAccount()
                }
            }
        }
    }

    /**
     * 验证邮箱验证码
     */
    private fun onNextStepByEmail() {
        LocalTrack.clickWidgetAsync {
            val builder = LocalTrack.ParamBuilder()
            builder.put("page", "PageEmailConfirmation")
            builder.setCard("confirm_card")
            builder.build()
        }
        val code = viewBinding.codeInput.inputText
        // The value type is Any? because email or loginType may be null. Unlike the phone request,
        // this one also sends login_type.
        val params = hashMapOf<String, Any?>().apply {
            this["biz_type"] = authViewModel.bizType
            this["email"] = UserInfoServiceManager.email
            this["code"] = code
            this["login_type"] = UserInfoServiceManager.loginType
        }
        viewBinding.btnNext.isEnabled = false
        activity?.let {
            if (authViewModel.bizType == 4 || authViewModel.bizType == 9) {
                HttpClient.verifyEmail(params, object : ApiCallback<JSONObject?>() {
                    override fun onFailure(entity: BaseResponseEntity<JSONObject?>?) {
                        super.onFailure(entity)
                        // Re-enabled before the null check, so the user can retry even when no
                        // response entity came back.
                        viewBinding.btnNext.isEnabled = true
                        if (entity == null) {
                            return
                        }
                        if (entity.code == 104303) {
                            val activity = activity
                            if (activity != null) {
                                (entity.errorResult as? Long)?.let {
                                    ActivityLifecycleHook
                                        .showDialog(activity, childFragmentManager, it)
                                }
                            }
                        } else {
                            ToastUtils.show(entity.msg)
                        }
                    }

                    override fun onSuccess(result: JSONObject?) {
                        super.onSuccess(result)
                        activity?.let {
                            if (authViewModel.bizType == 9) {
                                ToastUtils.show(getString(R.string.secruity_default_toast_verfysuccessfully))
                            } else {
                                authViewModel.checkCode(it, params)
                            }
                            finishPage()
                        }
                    }
                })
            } else {
                authViewModel.checkCode(it, params) {
                    destroyAccount()
                }
            }
        }
    }

    /**
     * 重新发送邮箱验证码
     */
    private fun onSendCodeByEmail() {
        LocalTrack.clickWidgetAsync {
            val builder = LocalTrack.ParamBuilder()
            builder.put("page", "PageEmailConfirmation")
            builder.setCard("get_code_card")
            builder.build()
        }
        activity?.let {
            // Only success is handled here, where it marks the code as sent and lets the input
            // widget react. Failures are left to sendEmailCode.
            veriCodeViewModel.sendEmailCode(it,
                authViewModel.bizType,
                listener = object : CodeSentListener {
                    override fun onSuccess() {
                        codeSent = true
                        // Moves focus to the input and tells the widget the code was sent, so the
                        // user can type it straight away.
                        viewBinding.codeInput.requestFocus()
                        viewBinding.codeInput.onCodeSent()
                        ToastUtils.show(R.string.signinup_register_toast_mail_code_sendsuccessful)
                    }
                })
        }
    }

    /**
     * 重新发送验证码
     */
    private fun onSendCodeByPhone() {
        LocalTrack.clickWidgetAsync {
            val builder = LocalTrack.ParamBuilder()
            builder.put("page", "PageMobileConfirmation")
            builder.setCard("get_code_card")
            builder.build()
        }
        activity?.let {
            // Mirrors the email path but calls sendPhoneCode, and its toast text is resolved
            // through ResourceUtil.
            veriCodeViewModel.sendPhoneCode(it,
                authViewModel.bizType,
                listener = object : CodeSentListener {
                    override fun onSuccess() {
                        codeSent = true
                        viewBinding.codeInput.requestFocus()
                        viewBinding.codeInput.onCodeSent()
                        ToastUtils.show(ResourceUtil.getString(R.string.signinup_login_loginpage_toast_codesent))
                    }
                })
        }
    }

    override fun onClick(v: View?) {
        // btnNext is the only view registered with this listener, so any other view is ignored.
        if (v == null) return
        if (v == viewBinding.btnNext) {
            nextStepCallback?.invoke()
        }
    }

    private fun destroyAccount() {
        // Reads the verification state held by AuthViewModel.current(). If it is null, nothing is
        // sent.
        val verifyInfo = AuthViewModel.current() ?: return
        val params: MutableMap<String?, Any?> = LinkedHashMap()
        // Only bizType 5 sends a destroy request. Every other bizType falls through and does
        // nothing.
        if (verifyInfo.bizType == 5) {
            // The reason saved under "logout_account_reason" is sent, or an empty string if none
            // was stored.
            val reason = SpUtil.with().getString("logout_account_reason", "")
            params["reason"] = reason
            params["type"] = verifyInfo.type
            // Types 1 and 2 send the verified code, type 3 sends the password, and any other type
            // sends only reason and type.
            when (verifyInfo.type) {
                1, 2 -> params["code"] = verifyInfo.code
                3 -> params["passwd"] = verifyInfo.password
                else -> {}
            }
            HttpClient.destroyAccount(params, object : ApiCallback<JSONObject?>() {
                override fun onSuccess(result: JSONObject?) {
                    // If subpageActivity is null, no page is shown, but the keyboard is still
                    // hidden.
                    subpageActivity?.showFragment(AccountDestroySuccessfulFragment())
                    hideKeyboard(this@VeriCodeAuthFragment)
                }

                // Uses the String form of onFailure, which shows the message as given, including
                // null.
                override fun onFailure(s: String?) {
                    ToastUtils.show(s)
                }
            })
        }
    }

    companion object {
        /**
         * Key for the Int argument, which callers must set to VERI_BY_PHONE or VERI_BY_EMAIL. Any
         * other value makes onCreate call onBackPressed.
         */
        private const val ARG_VERI_TYPE = "ARG_VERI_TYPE"
        const val VERI_BY_PHONE: Int = 1
        const val VERI_BY_EMAIL: Int = 2
    }

}
