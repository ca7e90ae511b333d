/*
 * Drives an email-plus-code login form: it validates the typed address, turns the send-code and
 * parent login buttons on or off, asks LoginRequests to send a code, and shows a picture captcha
 * dialog when the view model asks for one. A successful send starts a 60-second countdown run by a
 * main-looper handler through the shared countdown and countingDown fields. Shared LoginState
 * fills or clears the email field when the view is created and each time the fragment is shown
 * again. initView must run after the view exists, because initEmailSuffix calls requireView.
 */
package com.ralvifen.local.login.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.local.MainApp
import com.ralvifen.local.dialog.PictureVerifyDialog
import com.ralvifen.local.login.viewmodel.LoginViewModel
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.MailCodeLoginBinding
import unnamed.ColorUtils
import unnamed.CredentialSource
import unnamed.DeviceInfoUtils
import unnamed.LoginRequests
import unnamed.LoginState
import unnamed.LoginStateHolder
import unnamed.ResourceUtil
import unnamed.ToastUtils
import androidx.lifecycle.ViewModelProvider
import utils.EmailSuffixContainer

/**
 * Supplies the email address and code to the parent login flow through collectFormValues.
 */
class MailCodeLoginFragment : BaseFragment(), CredentialSource {

    /**
     * Inflated once and kept for the fragment's life, so onCreateView returns the same root every
     * time.
     */
    val binding by lazy { MailCodeLoginBinding.inflate(layoutInflater) }
    lateinit var viewModel: LoginViewModel
    private lateinit var llEmailInputBg: View

    private val countryCode = "82"

    // 验证码对话框相关
    private val verifyDialog by lazy {
        PictureVerifyDialog(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NewInstanceFactory scoped to this fragment gives it its own LoginViewModel, not one
        // shared with the parent.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            LoginViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Removing every pending callback stops countdown ticks from touching the binding after
     * destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        emailSuffixContainer?.release()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Showing the fragment again reapplies the shared login state, so an account chosen elsewhere
     * appears in the field.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        emailSuffixContainer?.setHidden(hidden)
        if (hidden.not()) {
            applyMailState(LoginStateHolder.current())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        // Each successful send restarts the countdown from 60 and closes the captcha dialog.
        viewModel.codeSent().observe(viewLifecycleOwner) {
            startCountdown()
            verifyDialog.dismiss()//关闭验证弹窗
            ToastUtils.show(R.string.signinup_register_toast_mail_code_sendsuccessful)
        }
        // A non-null captcha string from the view model opens the picture verification dialog.
        viewModel.captchaRequest().observe(viewLifecycleOwner) {
            it?.let {
                showVerifyDialog(it)
            }
        }
        viewModel.suffixVisible().observe(viewLifecycleOwner) { isVisible ->
            if (isVisible == true) {
                context?.let {
                    emailSuffixContainer?.setSuffixVisible(it, true, llEmailInputBg)
                }
            }
        }
        // While a request is loading, the dialog's typed code is cleared; when loading ends, the
        // dialog closes.
        viewModel.loading().observe(viewLifecycleOwner) { isCodeLoading ->
            if (isCodeLoading == true) {
                verifyDialog.clearVerifyCode()
            } else {
                verifyDialog.dismiss()
            }
        }

        // Runs after initView has installed the text watchers, so setText here also updates the
        // clear icon and buttons.
        applyMailState(LoginStateHolder.current())
    }

    /**
     * AccountState fills the field and ClearedState empties it; any other state leaves the field
     * unchanged.
     */
    fun applyMailState(state: LoginState) {
        if (state is LoginState.AccountState) {
            binding.edtMailLogin.setText(state.account())
        } else if (state is LoginState.ClearedState) {
            binding.edtMailLogin.setText("")
        }
    }

    fun hideKeyboard(emailEditText: EditText) {
        val imm = emailEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(emailEditText.windowToken, 0)
        emailEditText.clearFocus()
    }

    /**
     * True between countdown ticks; the email watcher reads it so invalid input does not recolor
     * the button mid-countdown.
     */
    private var countingDown = false
    fun initView() {
        // Both values come from the parent fragment's arguments, not this fragment's.
        val email = parentFragment?.arguments?.getString("mail_address")
        val fromPage = parentFragment?.arguments?.getString("from_page")

        initEmailSuffix()

        if (email.isNullOrEmpty().not()) {
            binding.edtMailLogin.setText(email)
            // Arriving from registration with an address starts ticking at once: countdown 60
            // shows "59" first, then one step per second.
            if (fromPage == "mailRegister") {
                handler.postDelayed(countdownRunnable, 0)
            }

        }

        // onTextChanged runs before afterTextChanged, so afterTextChanged decides the send button
        // last. For example, a valid address with an empty code is disabled first, then enabled
        // again.
        binding.edtMailLogin.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                //正则表达式验证邮箱格式是否符合要求
                val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(p0.toString()).matches()
                if (isEmailValid) {
                    binding.tvSendCode.isEnabled = true
                    binding.tvSendCode.setTextColor(Color.parseColor("#727EAE"))
                } else {
                    if (countingDown.not()) { //倒计时状态不能改变按钮颜色
                        binding.tvSendCode.isEnabled = false
                        binding.tvSendCode.setTextColor(Color.parseColor("#660b0b0b"))
                    }
                }
                // Every edit passes false here, while the suffixVisible observer passes true.
                context?.let {
                    emailSuffixContainer?.setSuffixVisible(it, false, llEmailInputBg)
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Whitespace-only text counts as empty: it hides the clear icon and disables
                // parent login.
                if (TextUtils.isEmpty(p0?.trim())) { // 为空判断，不为空才可以点击
                    binding.ivClearMail.visibility = View.GONE
                    updateParentLoginButton(false)
                } else {
                    binding.ivClearMail.visibility = View.VISIBLE
                    // 正则表达式验证邮箱格式是否符合要求
                    val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(p0.toString()).matches()
                    if (isEmailValid && binding.edtCode.text.length >= 4) {
                        binding.tvSendCode.isEnabled = true
                        binding.tvSendCode.setTextColor(Color.parseColor("#727EAE"))
                        updateParentLoginButton(true)
                    } else {
                        binding.tvSendCode.isEnabled = false
                        binding.tvSendCode.setTextColor(Color.parseColor("#660b0b0b"))
                        updateParentLoginButton(false)
                    }
                }
            }
        })

        // The code watcher changes only the clear icon and the parent login button, never the send
        // button.
        binding.edtCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (TextUtils.isEmpty(p0?.trim())) {
                    binding.ivClearCode.visibility = View.GONE
                    updateParentLoginButton(false)
                } else {
                    binding.ivClearCode.visibility = View.VISIBLE
                    val isEmailValid =
                        Patterns.EMAIL_ADDRESS.matcher(binding.edtMailLogin.text).matches()
                    if (isEmailValid && binding.edtCode.text.length >= 4) {
                        updateParentLoginButton(true)
                    } else {
                        updateParentLoginButton(false)
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        // 邮箱输入框焦点变化
        binding.edtMailLogin.setOnFocusChangeListener { _, hasFocus ->
            emailSuffixContainer?.setFocused(hasFocus)
            // Losing focus hides the clear icon and the keyboard.
            if (!hasFocus) {
                binding.ivClearMail.visibility = View.GONE
                hideKeyboard(binding.edtMailLogin)
            } else {
                binding.ivClearMail.visibility = View.VISIBLE
            }
        }

        binding.edtCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                emailSuffixContainer?.setFocused(false)
                binding.ivClearCode.visibility = View.VISIBLE
            } else {
                binding.ivClearCode.visibility = View.GONE
                hideKeyboard(binding.edtMailLogin)
            }
        }

        binding.ivClearMail.setOnClickListener {
            binding.edtMailLogin.setText("")
        }

        binding.ivClearCode.setOnClickListener {
            binding.edtCode.setText("")
        }

        // 获取验证码的点击方法
        binding.tvSendCode.setOnClickListener {
            // The click is logged asynchronously with page, card, login-way and device risk
            // parameters.
            LocalTrack.clickWidgetAsync {
                LocalTrack.PageParams().run {
                    withParam("page", "PagePinLogin")
                    withParam("card", "get_code_card")
                    withParam("login_way", "email_pin")
                    withRiskInfo(DeviceInfoUtils.buildRiskInfo(MainApp.startTime))
                    toJson()
                }
            }
            // Pausing any running tick stops the countdown from re-enabling the button while the
            // request is pending; codeSent starts a new countdown.
            handler.removeCallbacks(countdownRunnable)
            // Sends a request with type 2 and the typed address, with no captcha on the first
            // attempt.
            LoginRequests.sendVerifyCode(
                viewModel,
                2,
                binding.edtMailLogin.text.toString(),
                null
            )
        }
    }

    private fun showVerifyDialog(it: String) {
        verifyDialog.showWithCallback(
            it,
            object : PictureVerifyDialog.CodeInputListener {
                // Resends the same request with the captcha the user typed into the dialog.
                override fun onCodeEntered(verifyCode: String) {
                    LoginRequests.sendVerifyCode(
                        viewModel,
                        2,
                        binding.edtMailLogin.text.toString(),
                        captcha = verifyCode,
                    )
                }
            }
        )
        verifyDialog.show()
    }

    //邮箱后缀容器
    private var emailSuffixContainer: EmailSuffixContainer? = null

    /**
     * Creates the container only when an activity is attached; otherwise it stays null, and every
     * caller uses it null-safely.
     */
    fun initEmailSuffix() {
        llEmailInputBg = requireView().findViewById(R.id.ll_email_login_bg)
        emailSuffixContainer = activity?.let {
            EmailSuffixContainer(
                it,
                viewLifecycleOwner,
                requireView(),
                binding.edtMailLogin,
                null
            )
        }
    }

    //倒计时调用
    val handler = Handler(Looper.getMainLooper())
    /**
     * Seconds left in the countdown; 60 between runs, counting down while ticking.
     */
    var countdown = 60

    /**
     * Each run decrements first, so from 60 the button reads 59, 58 and so on to 1; the run that
     * reaches 0 restores the send button. A value below 1 returns at once and nothing is scheduled
     * again.
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            if (countdown < 1) {
                return
            }
            countdown--
            if (countdown != 0) {
                countingDown = true
                if (binding.tvSendCode.visibility != View.VISIBLE) {
                    binding.tvSendCode.visibility = View.VISIBLE
                }
                binding.tvSendCode.text =
                    "${String.format(requireContext().getString(R.string.second_later), countdown.toString())}"
                binding.tvSendCode.isEnabled = false
                binding.tvSendCode.setTextColor(
                    ColorUtils.getColor(
                        requireActivity(),
                        R.color.color_gray_dark
                    )
                )
                // Schedules the next tick one second later; a tick removed by removeCallbacks ends
                // the chain.
                handler.postDelayed(this, 1000)

            } else {
                countingDown = false
                // Resetting here lets the next start begin again at 60.
                countdown = 60
                binding.tvSendCode.setTextColor(
                    ColorUtils.getColor(
                        requireActivity(),
                        R.color.color_727eae
                    )
                )
                binding.tvSendCode.setText(getString(R.string.signinup_login_loginpage_center_sendcode))
                binding.tvSendCode.setTextColor(ResourceUtil.getColor(R.color.color_727eae))
                binding.tvSendCode.isEnabled = true
            }
        }
    }

    private fun startCountdown() {
        // Removing first keeps two tick chains from running at once, which would count down twice
        // per second.
        handler.removeCallbacks(countdownRunnable)
        countdown = 60
        handler.postDelayed(countdownRunnable, 0)
    }

    /**
     * Does nothing unless the parent is a CodeLoginFragment.
     */
    private fun updateParentLoginButton(enabled: Boolean) {
        val parent = parentFragment
        if (parent is CodeLoginFragment) {
            parent.setSignUpEnabled(enabled)
        }
    }

    /**
     * Four entries: the email at index 0 and the code at index 3, with empty strings at indexes 1
     * and 2.
     */
    override fun collectFormValues(): ArrayList<String> =
        arrayListOf(
            binding.edtMailLogin.text.toString(),
            "",
            "",
            binding.edtCode.text.toString()
        )
}
