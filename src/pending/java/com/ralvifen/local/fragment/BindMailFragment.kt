/*
 * Binds an email address to the signed-in account. The user enters an email, which may be
 * prefilled from the arguments, asks for a verification code through the view model, and then
 * confirms. Confirming posts the email, code, MCC and login type to HttpClient.bindEmail. Every
 * input or state change re-runs updateSubmitState, which decides whether the send-code control and
 * the confirm button are enabled. Two nested callback classes keep a reference to the fragment and
 * receive the results: success saves the email, routes by the caller page, tracks and closes the
 * page, while failure re-enables confirm and shows the server message.
 */
package com.ralvifen.local.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.utils.hideKeyboard
import com.ralvifen.local.AccountSecurityActivity
import com.ralvifen.local.ChooseBirthdayActivity
import com.ralvifen.local.MainApp
import com.ralvifen.local.profile.ProfileDetailFragment
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.widget.ClickTrackView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentBindMailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.CodeSentListener
import unnamed.EmailBindViewModel
import unnamed.HttpClient
import unnamed.InputViewCallback
import unnamed.PageName
import unnamed.PageRouter2
import unnamed.RiskInfoUtils
import unnamed.SendCodeListener
import unnamed.ToastUtils
import unnamed.TrackHelper
import utils.EmailSuffixContainer
import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager

@PageName(pageName = "PageEmailBind")
class BindMailFragment :
    SubpageFragment(R.layout.fragment_bind_mail),
    View.OnClickListener {

    private lateinit var viewBinding: FragmentBindMailBinding
    private val viewModel by viewModels<EmailBindViewModel>()

    private var codeFocused = false
    /**
     * Null when no activity was attached at init time, so every use goes through a safe call.
     */
    private var suffixContainer: EmailSuffixContainer? = null
    /**
     * Comes from the "from_page" argument and is compared with simple class names in
     * BindMailRequestCallback to choose where to go after a successful bind.
     */
    private var fromPage: String? = null
    /**
     * Root view of the email input, assigned in initSuffixContainer; input callbacks pass it to
     * the suffix container to swap its background drawable.
     */
    private lateinit var llEmailInputBg: View

    companion object

    /**
     * Reports a bind success tagged with this page and the "bind_email" action; the success
     * callback calls it just before closing the page.
     */
    private fun trackBindEmail() {
        val jsonObject = LocalTrack.PageParams().apply {
            put("page", "PageEmailBind")
            put("action_id", "bind_email")
        }.toJson()
        LocalTrack.bindSuccess(jsonObject)
    }

    private val bindViewModel: EmailBindViewModel
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentBindMailBinding.inflate(inflater, container, false)
        // The inflated binding is kept in a field for the later steps, and the returned root is
        // wrapped so clicks are attributed to "PageEmailBind".
        return ClickTrackView.wrapView(viewBinding.root, "PageEmailBind")
    }

    override fun onDestroy() {
        super.onDestroy()
        suffixContainer?.release()
        // Guards the case where onCreateView never ran, where reading the lateinit binding would
        // throw.
        if (::viewBinding.isInitialized)
            viewBinding.etVerifyCode.cancelCountdown()
        activity?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty string when the argument is missing; that value both prefills the
        // input and makes buildMailDescription pick the no-mail text.
        val gpEmail = arguments?.getString("arg_gp_sign_email") ?: ""
        fromPage = arguments?.getString("from_page")

        // Must run before the callbacks are registered, because they read the lateinit
        // llEmailInputBg.
        initSuffixContainer()
        viewBinding.etBindEmail.setInputText(gpEmail)
        viewBinding.etBindEmail.requestFocus()
        viewBinding.etBindEmail.setCallback(object : InputViewCallback {
            override fun onInputCleared() {
                updateSubmitState()
            }

            override fun onTextChanged() {
                updateSubmitState()
                // Passing false restores the normal background once the user edits, which clears
                // an error shown by the email-error observer below.
                context?.let { ctx ->
                    suffixContainer?.updateInputBackground(
                        ctx,
                        false,
                        llEmailInputBg,
                        R.drawable.edt_input_error,
                        R.drawable.bg_ffffff_round_20_rect_width_3
                    )
                }
            }

            override fun onFocusChanged(hasFocus: Boolean) {
                super.onFocusChanged(hasFocus)
                suffixContainer?.setInputFocused(hasFocus)
                // On blur the suffix container gets the email input to act on.
                if (!hasFocus) suffixContainer?.onInputFocusLost(viewBinding.etBindEmail)
            }
        })
        viewBinding.etVerifyCode.setCallback(object : SendCodeListener {
            override fun onStateChanged(state: Int) {
                // Only state 1 counts as focused; any other state value clears the flag.
                codeFocused = state == 1
                updateSubmitState()
            }

            override fun onInputChanged() {
                updateSubmitState()
            }

            override fun onSendCodeClick() {
                // Tracking, including the risk-info collection, runs on the IO dispatcher and is
                // not awaited, so the code request below is sent right away.
                this@BindMailFragment.lifecycleScope.launch(Dispatchers.IO) {
                    TrackHelper.getTrackNode(this@BindMailFragment)?.trackClick(
                        hashMapOf(
                            "card" to "get_code_card",
                            "login_way" to "email_pin",
                            "risk_info" to RiskInfoUtils.getRiskInfo(MainApp.getInstance())
                        )
                    )
                }
                val email = viewBinding.etBindEmail.getInputText()
                activity?.let {
                    // bizType 7 matches the "biz_type" sent with the confirm request. Nothing is
                    // sent if the fragment is detached.
                    bindViewModel.sendCode(
                        activity = it,
                        bizType = 7,
                        email = email,
                        onCodeSentCallback = CodeSentCallback(this@BindMailFragment)
                    )
                }
            }
        })

        viewBinding.btnConfirm.setOnClickListener(this)
        // Initial pass so the buttons reflect the prefilled email: a valid prefilled address with
        // an empty code enables sending but not confirm.
        updateSubmitState()

        val countLiveData = bindViewModel.getEmailError()
        countLiveData.observe(viewLifecycleOwner) {
            // Only a true value switches to the error background; false or null leaves it as it
            // is.
            if (it == true) context?.let { ctx ->
                suffixContainer?.updateInputBackground(
                    ctx,
                    true,
                    llEmailInputBg,
                    R.drawable.edt_input_error,
                    R.drawable.bg_ffffff_round_20_rect_width_3
                )
            }
        }

        viewBinding.tvCantReceive.setOnClickListener {
            // The dialog text depends on whether an email was passed in the arguments.
            SystemDialog.create(requireActivity().supportFragmentManager)
                .setTitle(getString(R.string.signinup_register_inputsmspage_popup_youcantry))
                .setPositive(getString(R.string.signinup_register_inputsmspage_popup_confirm))
                .setContent(buildMailDescription(gpEmail), Gravity.START)
                .showCancelView(true)
                .autoDismiss(true)
                .show(requireActivity())
        }
    }

    private fun initSuffixContainer() {
        llEmailInputBg = viewBinding.etBindEmail.getInputRootView()
        suffixContainer = activity?.let {
            EmailSuffixContainer(
                it, viewLifecycleOwner,
                viewBinding.llContainer,
                null, viewBinding.etBindEmail
            )
        }
    }

    /**
     * Sending needs a well-formed email; confirm also needs a code exactly four characters long.
     * For example, "abc" with "1234" disables both, and a valid address with "123" enables only
     * sending.
     */
    private fun updateSubmitState() {
        val email = viewBinding.etBindEmail.getInputText()
        val isEmailFormat = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        val codeBtnAvailable = viewBinding.etVerifyCode.getInputText().length == 4

        viewBinding.etVerifyCode.setSendEnabled(isEmailFormat)
        viewBinding.btnConfirm.isEnabled = codeBtnAvailable && isEmailFormat
    }

    private fun buildMailDescription(gpEmail: String): String {
        return if (gpEmail.isEmpty()) {
            getString(R.string.signinup_register_inputsmspage_popup_youcantry_mail_desc_no_mail)
        } else {
            getString(
                R.string.signinup_register_inputsmspage_popup_youcantry_mail_desc, gpEmail
            )
        }
    }

    /**
     * Only the confirm button is handled here; clicks from any other view fall through and do
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding.btnConfirm -> {
                TrackHelper.getTrackNode(
                    this@BindMailFragment
                )?.trackClick(hashMapOf("card" to "confirm_card"))
                val email = viewBinding.etBindEmail.getInputText()
                val params = hashMapOf<String, Any?>(
                    "biz_type" to 7,
                    "email" to email,
                    "mcc" to SystemDeviceInfoUtils.getMcc(),
                    "code" to viewBinding.etVerifyCode.getInputText(),
                    "login_type" to UserInfoServiceManager.getLoginType()
                )
                // Stays disabled while the request is in flight, which blocks a second submit
                // until either callback re-enables it.
                viewBinding.btnConfirm.isEnabled = false
                HttpClient.bindEmail(
                    params,
                    BindMailRequestCallback(
                        email,
                        this
                    )
                )
            }
        }
    }

    /**
     * Runs after the code was sent. It confirms with a toast, marks the code field as focused,
     * moves focus there and starts its resend countdown.
     */
    class CodeSentCallback(private val fragment: BindMailFragment) :
        CodeSentListener {
        override fun onSuccess() {
            ToastUtils.showRes(
                R.string.signinup_register_toast_mail_code_sendsuccessful
            )
            fragment.codeFocused = true
            fragment.viewBinding.etVerifyCode.requestFocus()
            fragment.viewBinding.etVerifyCode.startCountdown()
        }
    }

    /**
     * Keeps the submitted email so it can be saved only after the server accepts the bind.
     */
    class BindMailRequestCallback(
        private val email: String,
        private val fragment: BindMailFragment
    ) : ApiCallback<JSONObject>() {
        override fun onSuccess(data: JSONObject) {
            super.onSuccess(data)
            UserInfoServiceManager.saveEmail(email)
            fragment.viewBinding.btnConfirm.isEnabled = true
            // Coming from AccountSecurityActivity only shows a toast. Coming from
            // ProfileDetailFragment opens the account security page and then shows the toast. Any
            // other value, including null, opens ChooseBirthdayActivity flagged as part of
            // registration. Every branch then tracks and closes the page.
            if (fragment.fromPage == AccountSecurityActivity::class.simpleName) {
                ToastUtils.showRes(R.string.mine_settings_setting_account_toast_bondmail_success)
            } else if (fragment.fromPage == ProfileDetailFragment::class.simpleName) {
                fragment.context?.let { PageRouter2.navigate(it, "account_security_page") }
                ToastUtils.showRes(R.string.mine_settings_setting_account_toast_bondmail_success)
            } else {
                // Skipped when the fragment is no longer attached to an activity, so no intent is
                // started.
                fragment.activity?.let {
                    val intent = Intent(
                        fragment.context,
                        ChooseBirthdayActivity::class.java
                    )
                    intent.putExtra("page_from_register", true)
                    fragment.startActivity(intent)
                }
            }
            fragment.trackBindEmail()
            fragment.closePage()
        }

        override fun onFailure(code: Int, tip: String, message: String) {
            super.onFailure(code, tip, message)
            fragment.viewBinding.btnConfirm.isEnabled = true
            // Shows the message argument to the user; tip is only passed on to the base class.
            ToastUtils.showText(message)
        }
    }
}
