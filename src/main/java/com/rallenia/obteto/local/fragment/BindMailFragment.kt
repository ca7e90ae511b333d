/*
 * Lets the user enter an email, request a verification code for it and submit both to bind that
 * email to the account. Each edit to either input runs refreshUI, which allows sending a code once
 * the email matches the platform email pattern and enables the confirm button once the code is
 * also exactly CODE_LENGTH characters. Sending goes through VerifyCodeViewModel, and confirming
 * posts a parameter map to NetworkManager.bindThirdEmail. On success the next screen depends on
 * fromPage, then a success event is tracked and the activity is finished. viewBinding must be
 * inflated in onCreateView and initEmailSuffix must run before the input callbacks and the error
 * observer, because they read llEmailInputBg.
 */
package com.rallenia.obteto.local.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.databinding.FragmentBindMailBinding
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.AccountSecurityActivity
import com.rallenia.obteto.local.ChooseBirthdayActivity
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.profile.ProfileDetailFragment
import com.rallenia.obteto.local.view.IInputEditCallback
import com.rallenia.obteto.local.view.IVerifyCodeCallback
import com.rallenia.obteto.local.viewmodel.ISendVerifyCallback
import com.rallenia.obteto.local.viewmodel.VerifyCodeViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.widget.ClickTrackView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.EmailSuffixContainer
import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager

/*
  Name：BindMailFragment
  Description：邮箱绑定页面
 */
@TrackNodeConfig(pageName = "PageEmailBind")
class BindMailFragment : SubpageFragment(R.layout.fragment_bind_mail), View.OnClickListener {

    private var codeCountDown = BindMailFragment.COUNTDOWN_INTERVAL
    /**
     * Stays null when no activity is attached during initEmailSuffix, so every use goes through a
     * safe call.
     */
    private var emailSuffixContainer: EmailSuffixContainer? = null
    /**
     * Set only in initEmailSuffix; the edit callback and the format-error observer read it, so
     * reaching them earlier would throw.
     */
    private lateinit var llEmailInputBg: View
    /**
     * Set true after a code is sent successfully, and after that set to whatever onStateChanged
     * reports, true only for state 1.
     */
    internal var isSendCode = false
    /**
     * Scoped to this fragment, so the send state and the format-error LiveData last only as long
     * as the fragment.
     */
    private val verifyCodeModel by viewModels<VerifyCodeViewModel>()
    /**
     * Assigned in onCreateView; onDestroy checks it is initialized before touching it.
     */
    internal lateinit var viewBinding: FragmentBindMailBinding
    /**
     * Holds a caller's simple class name, compared in the bind success handler to pick where to go
     * next.
     */
    internal var fromPage: String? = null

    companion object {
        const val FROM_PAGE = "from_page"
        const val ARG_GP_SIGN_EMAIL = "arg_gp_sign_email"
        const val ARG_GP_SIGN_TOKEN = "arg_gp_sign_token"
        const val CODE_LENGTH = 4                // 验证码格式长度
        const val COUNTDOWN_INTERVAL: Long = 60  // 验证码倒计时
    }

    private fun getMailDesc(gpEmail: String) =
        if (gpEmail.isEmpty()) {
            getString(R.string.signinup_register_inputsmspage_popup_youcantry_mail_desc_no_mail)
        } else {
            getString(R.string.signinup_register_inputsmspage_popup_youcantry_mail_desc, gpEmail)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching, because the root is wrapped by ClickTrackView and the
        // wrapper, not binding.root, is returned as the fragment's view.
        viewBinding = FragmentBindMailBinding.inflate(inflater, container, false)
        val clickTrackRootView =
            ClickTrackView.bindRooViewClickTrack(
                viewBinding.root,
                "PageEmailBind",
            )
        return clickTrackRootView
    }

    /**
     * Releases the suffix container, clears the code input and hides the keyboard when the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        emailSuffixContainer?.onDestory()
        // onDestroy can run without onCreateView having assigned the binding, so the lateinit is
        // checked first.
        if (this::viewBinding.isInitialized) {
            viewBinding.etBindCode.tryClean()
        }
        activity?.let {
            it.hideKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.subpageTopBar.setTitleText(R.string.settings_setting_linkemail_top_title)
        // Falls back to an empty string when no email argument was passed, leaving the field
        // blank.
        val mail = arguments?.getString(ARG_GP_SIGN_EMAIL) ?: ""
        fromPage = arguments?.getString(FROM_PAGE)
        // Runs before the callbacks are set, since onEditTextChanged and the error observer both
        // need llEmailInputBg.
        initEmailSuffix()
        viewBinding.etBindEmail.setInputText(mail)
        viewBinding.etBindEmail.requestFocus()
        viewBinding.etBindEmail.setCallback(
            object : IInputEditCallback {
                override fun onDelClicklistener() {
                    refreshUI()
                }

                // Any edit clears the error look by passing false, so a format error stays shown
                // only until the user types again.
                override fun onEditTextChanged() {
                    refreshUI()
                    context?.let { ctx ->
                        emailSuffixContainer?.updateEditStatus(
                            ctx,
                            false,
                            llEmailInputBg,
                            com.rallenia.obteto.R.drawable.edt_input_error,
                            com.rallenia.obteto.R.drawable.bg_ffffff_round_20_rect_width_3,
                        )
                    }
                }

                override fun onFocusChanged(hasFocus: Boolean) {
                    super.onFocusChanged(hasFocus)
                    emailSuffixContainer?.editFocusChange(hasFocus)
                    // Losing focus also hides the suffix suggestions attached to the email field.
                    if (!hasFocus) {
                        emailSuffixContainer?.hideInputEditText(viewBinding.etBindEmail)
                    }
                }
            })

        viewBinding.etBindCode.setCallback(
            object : IVerifyCodeCallback {
                override fun onSendCodeClick() {
                    // The click event and its risk info are built on the IO dispatcher and not
                    // awaited, so the code request below starts at once.
                    lifecycleScope.launch(Dispatchers.IO) {
                        PageTrackHelper.findTrackNode(this@BindMailFragment)?.clickWidget(
                            hashMapOf<String, Any>(
                                "card" to "get_code_card",
                                "login_way" to "email_pin",
                                "risk_info" to (RiskControlHelper.riskBeforeLogin(
                                    MainApp.getInstance(),
                                ) ?: hashMapOf<String, Any?>()),
                            ),
                        )
                    }
                    val mail = viewBinding.etBindEmail.getInputText()
                    activity?.let {
                        // Business type 7 is also the biz_type sent when binding, so the code is
                        // requested for the same bind flow.
                        verifyCodeModel.sendVerifyByEmail(
                            it,
                            7,
                            mail,
                            null,
                            object : ISendVerifyCallback {
                                // Marks the code as sent, moves focus to the code field and starts
                                // its countdown.
                                override fun onSuccess() {
                                    ToastUtils.show(R.string.signinup_register_toast_mail_code_sendsuccessful)
                                    isSendCode = true
                                    viewBinding.etBindCode.requestFocus()
                                    viewBinding.etBindCode.onStartCountdown()
                                }

                                override fun onFailure(
                                    code: Int,
                                    reason: String?,
                                    msg: String?,
                                ): Boolean {
                                    return false
                                }
                            },
                        )
                    }
                }

                override fun onTextChanged() {
                    refreshUI()
                }

                override fun onStateChanged(state: Int) {
                    // Only state 1 counts as sent; any other value resets the flag before the UI
                    // is refreshed.
                    isSendCode = state == 1
                    refreshUI()
                }
            })

        viewBinding.btnSuccess.setOnClickListener(this)
        // Sets the initial button states for a prefilled email before the user types.
        refreshUI()
        // Only a true value switches the field to the error background; false or null leaves it
        // unchanged.
        verifyCodeModel.emaillFormatLiveDataError.observe(
            viewLifecycleOwner,
            Observer {
                if (it == true) {
                    context?.let { ctx ->
                        emailSuffixContainer?.updateEditStatus(
                            ctx,
                            true,
                            llEmailInputBg,
                            com.rallenia.obteto.R.drawable.edt_input_error,
                            com.rallenia.obteto.R.drawable.bg_ffffff_round_20_rect_width_3,
                        )
                    }
                }
            },
        )
        // The dialog text uses the email field's content at tap time, so an empty field shows the
        // no-mail description.
        viewBinding.clWhynotreceive.setOnClickListener {
            val dialog =
                SystemDialog.create(requireActivity().supportFragmentManager)
                    .setTitle(getString(R.string.signinup_register_inputsmspage_popup_youcantry))
                    .setPositive(getString(R.string.signinup_register_inputsmspage_popup_confirm))
            dialog.setContent(getMailDesc(viewBinding.etBindEmail.getInputText()), Gravity.START)
                .showCancelView(true)
                .autoDismiss(true)
                .show(requireActivity())
        }
    }

    private fun initEmailSuffix() {
        llEmailInputBg = viewBinding.etBindEmail.inputRootView
        // Attaches suggestions to the email field inside llContainer, tied to the view lifecycle.
        emailSuffixContainer =
            activity?.let {
                EmailSuffixContainer(
                    it,
                    viewLifecycleOwner,
                    viewBinding.llContainer,
                    null,
                    viewBinding.etBindEmail,
                )
            }
    }

    private fun refreshUI() {
        val email = viewBinding.etBindEmail.getInputText()
        val emailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        val len = viewBinding.etBindCode.getInputText().length
        viewBinding.etBindCode.onAllowSend(emailValid)
        viewBinding.btnSuccess.isEnabled = len == CODE_LENGTH && emailValid
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.btnSuccess -> {
                PageTrackHelper.findTrackNode(this)?.clickWidget(
                    hashMapOf(
                        "card" to "confirm_card",
                    ),
                )
                val email = viewBinding.etBindEmail.getInputText()
                val map = HashMap<String, Any>()
                map["biz_type"] = 7
                map["email"] = email
                map["mcc"] = SystemDeviceInfoUtils.getMcc()
                map["code"] = viewBinding.etBindCode.getInputText()
                map["login_type"] = UserInfoServiceManager.getLoginType()
                // Disabled while the request is pending to block repeated submits; both callbacks
                // turn it back on.
                viewBinding.btnSuccess.isEnabled = false
                NetworkManager.bindThirdEmail(
                    map,
                    object : BaseObserver<JSONObject>() {
                        override fun onSuccess(result: JSONObject) {
                            super.onSuccess(result)
                            // Records the newly bound address in the stored user info before
                            // navigating.
                            UserInfoServiceManager.updateIsSetEmail(email)
                            viewBinding.btnSuccess.isEnabled = true
                            // Coming from AccountSecurityActivity only shows a toast; coming from
                            // ProfileDetailFragment also opens the account security page; any
                            // other source, including null, continues to birthday selection.
                            if (fromPage == AccountSecurityActivity::class.java.simpleName) {
                                ToastUtils.show(R.string.mine_settings_setting_account_toast_bondmail_success)
                            } else if (fromPage == ProfileDetailFragment::class.java.simpleName) {
                                context?.let { NavigatorManager.push(it, "account_security_page") }
                                ToastUtils.show(R.string.mine_settings_setting_account_toast_bondmail_success)
                            } else {
                                // Skipped when the fragment is detached, but the tracking and
                                // finishActivity below still run for every branch.
                                if (null != activity) {
                                    val intent =
                                        Intent(
                                            context,
                                            ChooseBirthdayActivity::class.java,
                                        )
                                    // Tells the birthday screen it was reached from the
                                    // registration flow.
                                    intent.putExtra("page_from_register", true)
                                    startActivity(intent)
                                }
                            }
                            // Tracks the success and closes the host activity whichever branch
                            // ran.
                            bindSuccessTrack()
                            finishActivity()
                        }

                        override fun onFailure(
                            code: Int,
                            reason: String?,
                            msg: String?,
                        ) {
                            super.onFailure(code, reason, msg)
                            viewBinding.btnSuccess.isEnabled = true
                            // Shows the message returned with the failure so the user can correct
                            // the email or code and retry.
                            ToastUtils.show(msg)
                        }
                    },
                )
            }
        }
    }

    /**
     * 绑定邮箱成功打点
     */
    private fun bindSuccessTrack() {
        // Marks a successful email bind on this page with the action id bind_email.
        val builder =
            LocalTrack.Builder()
                .addParams("page", "PageEmailBind")
                .addParams(
                    "action_id",
                    "bind_email",
                )
        LocalTrack.bindSuccess(builder.build())
    }
}
