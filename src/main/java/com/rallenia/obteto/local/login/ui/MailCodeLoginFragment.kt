/*
 * Runs an email-plus-code login form inside a parent fragment. Text watchers on the address and
 * code fields show or hide the clear icons, enable the send-code button, and forward the form's
 * validity to a parent CodeLoginFragment through setParentButtonColor. Tapping send hides the
 * button and asks LoginViewModel for a code. The view model's LiveData then restarts the 60-second
 * countdown driven by handler and runnable, opens a picture captcha dialog whose answer requests
 * the code again, or flags the address format. The address is prefilled from the parent's
 * arguments and from LoginMemoryHelper's last account, and obtainAccAndPwd returns the typed
 * values through LoginInterface.
 */
package com.rallenia.obteto.local.login.ui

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
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.MailCodeLoginBinding
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.dialog.PictureVerifyDialog
import com.rallenia.obteto.local.helper.LoginMemoryHelper
import com.rallenia.obteto.local.helper.LoginRecord
import com.rallenia.obteto.local.login.viewmodel.LoginViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper

import utils.EmailSuffixContainer

class MailCodeLoginFragment : BaseFragment(), LoginInterface {

    /**
     * Created on first access. onCreateView returns its root, so every later access, including
     * from runnable, works on the same views.
     */
    val mailCodeLoginBinding by lazy { MailCodeLoginBinding.inflate(layoutInflater) }
    lateinit var viewModel: LoginViewModel
    /**
     * Seconds left in the resend countdown. runnable decrements before it displays the value, so a
     * fresh 60 first shows 59; both runnable at zero and resetCountDown set it back to 60.
     */
    var countDown = 60
    /**
     * True while the countdown runs. afterTextChanged checks it so an invalid address does not
     * override the countdown's disabled state.
     */
    private var isLoadingCode = false
    private var areaCode = "82"

    private var isAutoLogin = false

    private lateinit var imgVerification: ImageView
    /**
     * Built with requireActivity on first use, so it must first be touched while the fragment is
     * attached. The captcha observers and showVerifyDialog all share this one instance.
     */
    private val verifyDialog: PictureVerifyDialog by lazy {
        PictureVerifyDialog(
            requireActivity()
        )
    }
    private var emailSuffixContainer: EmailSuffixContainer? = null
    private lateinit var llEmailInputBg: View

    /**
     * Needs the view to exist because initEmailSuffix calls requireView, which is why only
     * onViewCreated calls it.
     */
    private fun initView() {
        isAutoLogin = false
        // Reads the parent fragment's arguments, not this fragment's own.
        val mailAddress = this.parentFragment?.arguments?.getString("mail_address")
        val pageFrom = this.parentFragment?.arguments?.getString("from_page")

        initEmailSuffix()

        if (!mailAddress.isNullOrEmpty()) {
            isAutoLogin = true
            mailCodeLoginBinding.edtMailLogin.setText(mailAddress)
            // Coming from mail registration: start the resend countdown right away
            if (pageFrom == "mailRegister") {
                // A zero delay runs the first tick on the next main-loop pass, showing 59 if
                // countDown is still 60.
                handler.postDelayed(runnable, 0)
            }
        }


        mailCodeLoginBinding.edtMailLogin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A valid address always enables send. An invalid one disables it only when no
                // countdown is running.
                if (Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()) {
                    mailCodeLoginBinding.tvSendCode.isEnabled = true
                    mailCodeLoginBinding.tvSendCode.setTextColor(Color.parseColor("#727EAE"))
                } else if (!isLoadingCode) {
                    mailCodeLoginBinding.tvSendCode.isEnabled = false
                    mailCodeLoginBinding.tvSendCode.setTextColor(Color.parseColor("#660b0b0b"))
                }

                context?.let {
                    // Passes false after every edit, while the format-error observer passes true.
                    emailSuffixContainer?.updateEditStatus(it, false, llEmailInputBg)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s?.trim())) {
                    mailCodeLoginBinding.imgClear.visibility = View.GONE
                    this@MailCodeLoginFragment.setParentButtonColor(false)
                } else {
                    mailCodeLoginBinding.imgClear.visibility = View.VISIBLE
                    // The parent's button turns active only when the address matches and the code
                    // has at least 4 characters. For example, "123" stays inactive and "1234"
                    // activates it.
                    if (Patterns.EMAIL_ADDRESS.matcher(s.toString())
                            .matches() && mailCodeLoginBinding.edtMailCode.text.length >= 4
                    ) {
                        mailCodeLoginBinding.tvSendCode.isEnabled = true
                        mailCodeLoginBinding.tvSendCode.setTextColor(Color.parseColor("#727EAE"))
                        this@MailCodeLoginFragment.setParentButtonColor(true)
                    } else {
                        mailCodeLoginBinding.tvSendCode.isEnabled = false
                        mailCodeLoginBinding.tvSendCode.setTextColor(Color.parseColor("#660b0b0b"))
                        this@MailCodeLoginFragment.setParentButtonColor(false)
                    }
                }

            }

        })
        // Changes to the code field never touch the send button. They only update the second clear
        // icon and the parent's button state, judged against the address field's current text.
        mailCodeLoginBinding.edtMailCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s?.trim())) {
                    mailCodeLoginBinding.imgClearTwo.visibility = View.GONE
                    this@MailCodeLoginFragment.setParentButtonColor(false)
                } else {
                    mailCodeLoginBinding.imgClearTwo.visibility = View.VISIBLE
                    if (Patterns.EMAIL_ADDRESS.matcher(mailCodeLoginBinding.edtMailLogin.text)
                            .matches() && mailCodeLoginBinding.edtMailCode.text.length >= 4
                    ) {
                        this@MailCodeLoginFragment.setParentButtonColor(true)
                    } else {
                        this@MailCodeLoginFragment.setParentButtonColor(false)
                    }
                }
            }
        })
        // The clear icon shows whenever the field has focus, even if it is empty, until the next
        // text change hides it again.
        mailCodeLoginBinding.edtMailLogin.setOnFocusChangeListener { v, hasFocus ->
            emailSuffixContainer?.editFocusChange(hasFocus)
            if (!hasFocus) {
                mailCodeLoginBinding.imgClear.visibility = View.GONE
            } else {
                mailCodeLoginBinding.imgClear.visibility = View.VISIBLE
            }
        }
        mailCodeLoginBinding.edtMailCode.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                mailCodeLoginBinding.imgClearTwo.visibility = View.GONE
            } else {
                // Focusing the code field sends false to the suffix container, the same as the
                // address field losing focus.
                emailSuffixContainer?.editFocusChange(false)
                mailCodeLoginBinding.imgClearTwo.visibility = View.VISIBLE
            }
        }

        mailCodeLoginBinding.imgClear.setOnSafeClickListener {
            mailCodeLoginBinding.edtMailLogin.setText("")
        }
        mailCodeLoginBinding.imgClearTwo.setOnSafeClickListener {
            mailCodeLoginBinding.edtMailCode.setText("")
        }

        mailCodeLoginBinding.tvSendCode.setOnSafeClickListener {
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .addParams("page", "PagePinLogin")
                    .addParams("card", "get_code_card")
                    .addParams("login_way", "email_pin")
                    .setRiskInfo(RiskControlHelper.riskBeforeLogin(MainApp.getInstance()))
                    .build()
            }
            // Hiding the button blocks repeat taps until a result arrives. The captcha observers
            // and each countdown tick make it visible again.
            it.makeGone()
            // Stops any running countdown before a new request, so two tick chains never overlap.
            handler.removeCallbacks(runnable)
            // The last argument is the captcha answer. It is null here, and showVerifyDialog
            // passes the text the user entered.
            viewModel.getSmsCodeForEmail(2, mailCodeLoginBinding.edtMailLogin.text.toString(), null)
        }
    }

    /**
     * Bound to the main looper, so each tick updates views on the UI thread.
     */
    var handler = Handler(Looper.getMainLooper())
    var runnable: Runnable = object : Runnable {
        override fun run() {
            // With countDown at zero or below, a stray tick changes nothing.
            if (countDown < 1) return
            countDown--
            if (countDown != 0) {
                isLoadingCode = true
                if (mailCodeLoginBinding.tvSendCode.visibility != View.VISIBLE) mailCodeLoginBinding.tvSendCode.visibility =
                    View.VISIBLE
                mailCodeLoginBinding.tvSendCode.text =
                    String.format(
                        requireContext().getString(R.string.second_later),
                        countDown.toString()
                    )

                mailCodeLoginBinding.tvSendCode.isEnabled = false
                mailCodeLoginBinding.tvSendCode.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_gray_dark
                    )
                )
                // This repost is what moves the timer forward. Removing the callback halts it at
                // the current value.
                handler.postDelayed(this, 1000)

            } else {
                isLoadingCode = false
                countDown = 60
                mailCodeLoginBinding.tvSendCode.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_727eae
                    )
                )
                mailCodeLoginBinding.tvSendCode.setText(getString(R.string.global_settings_verify_sendcode))
                mailCodeLoginBinding.tvSendCode.setTextColor(getColor(R.color.color_727eae))
                mailCodeLoginBinding.tvSendCode.isEnabled = true
            }
        }
    }

    private fun resetCountDown() {
        // Removing the pending tick first keeps a second chain from starting, which would subtract
        // two seconds per second.
        handler.removeCallbacks(runnable)
        countDown = 60
        handler.postDelayed(runnable, 0)
    }

    private fun setParentButtonColor(isActive: Boolean) {
        val parent = this.parentFragment
        // Does nothing unless the parent is a CodeLoginFragment.
        if (parent != null && parent is CodeLoginFragment) {
            parent.setButtonColor(isActive)
        }
    }

    private fun showVerifyDialog(data: String) {

        // The callback requests the code again with the typed captcha. The dialog closes on
        // success through the liveDataRequireCode observer, or when captchaLiveDataError delivers
        // false.
        verifyDialog.setDialog(data, object : PictureVerifyDialog.IInputVerifyCode {
            override fun inputVerifyCallback(verifyCode: String) {
                viewModel.getSmsCodeForEmail(
                    2,
                    mailCodeLoginBinding.edtMailLogin.text.toString(),
                    verifyCode
                )
            }
        })
        verifyDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as the owner scopes the ViewModel to it alone, not to the parent.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            LoginViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return mailCodeLoginBinding.root
    }

    /**
     * Four entries: address at index 0, empty strings at 1 and 2, code at 3.
     */
    override fun obtainAccAndPwd(): ArrayList<String> {
        return arrayListOf(
            mailCodeLoginBinding.edtMailLogin.text.toString(),
            "",
            "", mailCodeLoginBinding.edtMailCode.text.toString()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        emailSuffixContainer?.onDestory()
        // Clears every pending tick so runnable no longer touches views after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    private fun initEmailSuffix() {
        // Uses requireView, so it is valid only from onViewCreated onward. The container stays
        // null if there is no activity, and every use of it is null-safe.
        llEmailInputBg = requireView().findViewById(R.id.ll_email_login_bg)
        emailSuffixContainer = activity?.let {
            EmailSuffixContainer(
                it,
                viewLifecycleOwner,
                requireView(),
                mailCodeLoginBinding.edtMailLogin,
                null
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        // All observers are tied to the view lifecycle. A successful send restarts the countdown,
        // closes the captcha dialog and shows a toast.
        viewModel.liveDataRequireCode.observe(viewLifecycleOwner, Observer {
            resetCountDown()
            verifyDialog.dismiss()
            ToastUtils.show(R.string.signinup_register_toast_mail_code_sendsuccessful)
        })
        viewModel.captchaLiveData.observe(viewLifecycleOwner, Observer {
            // The button becomes visible again even when the captcha is null. Only a non-null
            // value opens the dialog.
            mailCodeLoginBinding.tvSendCode.makeVisible()
            if (it == null) return@Observer
            showVerifyDialog(it)
        })
        viewModel.emaillFormatLiveDataError.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                context?.let {
                    emailSuffixContainer?.updateEditStatus(it, true, llEmailInputBg)
                }
            }
        })
        viewModel.captchaLiveDataError.observe(viewLifecycleOwner, Observer {
            mailCodeLoginBinding.tvSendCode.makeVisible()
            // True keeps the dialog open with its input cleared for another try; anything else
            // closes it.
            if (it == true) {
                verifyDialog.clearInputVerifyCode()
            } else {
                verifyDialog.dismiss()
            }

        })

        // Runs after initView, so a stored account replaces an address taken from the arguments,
        // and a NoRecord clears it.
        val lastLoginInfo = LoginMemoryHelper.account
        autoFillAccount(lastLoginInfo)
    }

    private fun autoFillAccount(loginInfo: LoginRecord?) {
        // An EmailRecord fills its email and a NoRecord empties the field. Null or any other
        // record type leaves the field as it is.
        if (loginInfo !is LoginRecord.EmailRecord) {
            if (loginInfo is LoginRecord.NoRecord) {
                mailCodeLoginBinding.edtMailLogin.setText("")
            }
            return
        }
        mailCodeLoginBinding.edtMailLogin.setText(loginInfo?.email)
    }

    private fun hideEditTextSoftInput(et: EditText) {
        val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et.windowToken, 0)
        et.clearFocus()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        emailSuffixContainer?.onHiddenChanged(hidden)
        // Refills the address from memory each time the fragment becomes visible again.
        if (!hidden) {
            val lastLoginInfo = LoginMemoryHelper.account
            autoFillAccount(lastLoginInfo)
        }

    }

}
