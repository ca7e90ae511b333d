/*
 * Runs email sign-up in two stages: entering an address, then typing a four-digit code sent to it.
 * Each edit to the address checks its format and marks the send button as selected when it is
 * valid. A click asks RegisterViewModel for a code, and its LiveData results flow back through
 * observers. These observers switch to the code page, restart the 60-second countdown, show a
 * picture-captcha dialog, redirect already-registered addresses to login, or complete
 * registration. A main-thread handler posts the countdown runnable once a second, and it shares
 * the countDown field with resetCountDown and handleUI. A page-track node keyed to this instance
 * is paused and resumed as the fragment is hidden and shown.
 */
package com.rallenia.obteto.local.login.ui

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.NetworkUtils
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.widget.ObtetoLoadingButton
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.dialog.PictureVerifyDialog
import com.rallenia.obteto.local.helper.LoginMemoryHelper
import com.rallenia.obteto.local.login.LoginHelper
import com.rallenia.obteto.local.login.viewmodel.RegisterViewModel
import com.rallenia.obteto.local.utils.GroupConversationCacheManage
import com.rallenia.obteto.local.widget.VerifyEditText
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.AppTrack
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper
import com.rallenia.obteto.track.bean.NodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import com.rallenia.obteto.utils.Preferences

import utils.EmailSuffixContainer
import utils.LRUCacheMap
import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager

/**
 * 邮箱注册
 */
class MailRegisterFragment : BaseFragment(), IRegister, TextWatcher {

    /**
     * Created in onCreate and scoped to this fragment; onViewCreated attaches observers to it, so
     * it must exist before the view is built.
     */
    private lateinit var viewModel: RegisterViewModel
    private lateinit var edtInput: EditText
    private lateinit var imgClear: ImageView
    private lateinit var btnGetVerificationCode: ObtetoLoadingButton
    private lateinit var tvSendToMobileTip: TextView
    private lateinit var tvCountDown: TextView
    private lateinit var tvNotReceive: TextView
    /**
     * Code input; once its content reaches exactly four characters, the email and code are
     * submitted through loginRegister.
     */
    private lateinit var verificationCode: VerifyEditText

    private lateinit var contentFragment: ConstraintLayout
    /**
     * Email entry container, which handleUI hides when it shows llCode.
     */
    private lateinit var clCode: ConstraintLayout
    /**
     * Code-page container; onResume checks its visibility so the keyboard is only raised for the
     * email field while the code page is not showing.
     */
    private lateinit var llCode: LinearLayout
    private lateinit var tvInput: TextView

    /**
     * Stays null if no activity is attached when initView runs; every use here goes through a
     * null-safe call, so suffix handling is then skipped.
     */
    private var emailSuffixContainer: EmailSuffixContainer? = null
    /**
     * Set to true by handleUI and not reset anywhere in this class; exposed through
     * IRegister.isCodePage.
     */
    private var isCodePage = false

    /**
     * 记录倒计时次数
     */
    private var countDown = 60

    private val loopFrame = 149

    /**
     * Bound to the main looper so the countdown runnable updates views on the UI thread; onDetach
     * removes its pending callbacks.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Lazy so requireActivity is only called on first use, after the fragment is attached; the
     * captcha observers and the code-sent observer all dismiss this one instance.
     */
    private val verifyDialog: PictureVerifyDialog by lazy { PictureVerifyDialog(requireActivity()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        viewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
                RegisterViewModel::class.java
            )
        initPageTrack()
    }

    /**
     * Appends the fragment's own toString, which differs between instances, so each instance
     * registers and looks up its own track node.
     */
    private val trackNodeKey: String =
        "MailRegisterFragment_email_pin_$this"

    private fun initPageTrack() {
        // The node starts paused (see below) and is resumed by onHiddenChanged only when the
        // fragment becomes visible.
        val pageNode = TrackNode(
            trackNodeKey,
            NodeConfig(
                "PageMobileRegister",
                true, arrayListOf("login_way"), arrayListOf("login_way")
            )
        )
        pageNode.addParam("login_way", "email_pin")
        pageNode.onNodePause()
        PageTrackHelper.addTrackNode(this, pageNode)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mail_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        // A non-null result means the code request succeeded: the captcha dialog closes and the
        // page switches to code entry. The countdown itself is started by the liveDataRequireCode
        // observer, not here.
        viewModel.liveDataCodeSuccess.observe(viewLifecycleOwner) {
            if (it != null) {
                verifyDialog.dismiss()
                handleUI()
            }
        }

        // Each successful request restarts the countdown from 60, including resends from
        // tvCountDown and captcha retries.
        viewModel.liveDataRequireCode.observe(viewLifecycleOwner) { it ->
            resetCountDown()
            verifyDialog.dismiss()
            ToastUtils.show(R.string.signinup_register_toast_mail_code_sendsuccessful)
        }

        //返回了base64的验证码图片
        viewModel.captchaLiveData.observe(viewLifecycleOwner) {
            // The value is a base64 captcha image; the dialog's answer is sent back with the same
            // email through showVerifyDialog.
            if (it != null) {
                showVerifyDialog(it)
            }
        }

        viewModel.haveRegister.observe(viewLifecycleOwner) {
            // Only true counts as success; it records the sign-up and hands off to LoginHelper
            // with an empty second argument.
            if (it == true) {
                AppTrack.onSignUp("email_pin", UserInfoServiceManager.isNewUserGenderNotComplete())
                LoginHelper.onLoginSuccess(requireActivity(), "")
            }
        }

        viewModel.emaillFormatLiveDataError.observe(viewLifecycleOwner) {
            // Puts the suffix container into its error state; afterTextChanged clears it again on
            // the next edit.
            if (it == true) {
                context?.run {
                    emailSuffixContainer?.updateEditStatus(this, true, tvInput)
                }
            }
        }

        //验证码输入错误或者过期
        viewModel.captchaLiveDataError.observe(viewLifecycleOwner) {
            // True means the captcha answer was wrong or expired, so the input is cleared and the
            // dialog stays open for another try; any other value closes it. Either way the send
            // button is re-enabled because its click handler disabled it.
            if (it == true) {
                verifyDialog.clearInputVerifyCode()
            } else {
                verifyDialog.dismiss()
            }
            btnGetVerificationCode.isEnabled = true
        }

        //邮箱已注册，跳转登录
        viewModel.isMailRegisteredLiveData.observe(viewLifecycleOwner) {
            // The login record stores the trimmed address, while the extras pass the untrimmed
            // text. This activity is finished, so back navigation does not return here.
            if (it) {
                LoginMemoryHelper.writeRecord(
                    "code", edtInput.text.trim().toString()
                )

                context?.run {
                    startActivity(
                        Intent(context, LoginActivity::class.java).apply {
                            putExtra("mail_address", edtInput.text.toString())
                            putExtra("login_type", "code")
                            putExtra("from_page", "mailRegister")
                        }
                    )
                }
                requireActivity().finish()
            }
        }
    }

    /**
     * 曝光页面
     */
    private fun exposePageTrackVertify() {
        LocalTrack.exposePage(
            LocalTrack.Builder().addParams("page", "PageMobileVertify")
                .addParams("login_way", "email_pin").build()
        )
    }

    override fun isCodePage(): Boolean {
        return isCodePage
    }

    /**
     * Reads isHidden, which matches the hidden argument after super. The isInitialized checks are
     * needed because edtInput is lateinit and the hidden state can change before initView has
     * assigned it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isHidden) {
            if (this::edtInput.isInitialized) {
                showInputEditText(edtInput)
            }
            PageTrackHelper.findTrackNode(trackNodeKey)?.onNodeResume()
        } else {
            if (this::edtInput.isInitialized) {
                hideInputEditText(edtInput)
            }
            PageTrackHelper.findTrackNode(trackNodeKey)?.onNodePause()
        }
        emailSuffixContainer?.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is raised only if the stored first-notification-request flag is true or
        // notifications are enabled. The 100 ms delay on the decor view lets the window settle
        // first.
        if (Preferences
                .getSP("FlutterSharedPreferences")
                .getValue("IS_FIRST_NOTIFICATION_REQ", false) ||
            NotificationManagerCompat
                .from(requireContext())
                .areNotificationsEnabled()
        ) {
            requireActivity()
                .window
                .decorView
                .postDelayed({
                    if (llCode.visibility != View.VISIBLE) {
                        showInputEditText(edtInput)
                    }
                }, 100)
        }
        // Clears shared caches on every resume, whichever stage is showing.
        LRUCacheMap.instance.clearAll()
        GroupConversationCacheManage.INSTANCE.clearGroupMembers()
    }

    /**
     * Removing the runnable stops the countdown from touching views after the fragment leaves its
     * activity.
     */
    override fun onDetach() {
        super.onDetach()
        emailSuffixContainer?.onDestory()
        handler.removeCallbacks(runnable)
    }

    /**
     * Must run after onCreateView because it uses requireView. edtInput has to be assigned before
     * initEmailSuffix, which passes it to the container.
     */
    private fun initView() {
        llCode = requireView().findViewById(R.id.ll_verification_code)
        clCode = requireView().findViewById(R.id.fragment_input_container)

        imgClear = requireView().findViewById(R.id.img_clear)
        edtInput = requireView().findViewById(R.id.edt_input_mail_register)
        btnGetVerificationCode = requireView().findViewById(R.id.btn_get_mail_code_register)
        btnGetVerificationCode.setButtonText(getStrRes(R.string.signinup_register_registerpage_get_mail_code))

        tvSendToMobileTip = requireView().findViewById(R.id.tv_send_to_mobile_tips)
        tvCountDown = requireView().findViewById(R.id.tv_count_down)
        tvNotReceive = requireView().findViewById(R.id.tv_not_received)

        verificationCode = requireView().findViewById(R.id.vet_code)
        contentFragment = requireView().findViewById(R.id.content_fragment)

        tvInput = requireView().findViewById(R.id.tv_input_number)

        this.initEmailSuffix()
        emailSuffixContainer?.onCreate()
        imgClear.setOnClickListener { edtInput.setText("") }
        edtInput.addTextChangedListener(this)
        btnGetVerificationCode.setOnClickListener {

            // isSelected serves as the "email format is valid" flag set in onTextChanged, while
            // isEnabled tracks whether a request is in flight.
            if (!btnGetVerificationCode.isSelected) return@setOnClickListener
            // Stays disabled until the no-network or empty-input paths, the captcha-error
            // observer, or the end of the countdown re-enable it.
            btnGetVerificationCode.isEnabled = false
            val email = edtInput.text.toString()
            val description =
                String.format(
                    com.rallenia.obteto.extend.getString(R.string.signinup_register_registerpage_mail_sendcode_desc_content),
                    email
                )
            val s = SpannableString(description)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#000000"))

            val index = description.indexOf(email)
            s.setSpan(colorSpan, index, index + email.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvSendToMobileTip.text = s

            // With no network no request is sent, so the button is re-enabled here.
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                btnGetVerificationCode.isEnabled = true
                AppCompatToast.instance.showMsg(
                    requireContext(),
                    R.string.global_toast_network_popup_error,
                    Toast.LENGTH_SHORT
                )
            } else {
                if (edtInput.text.toString().isEmpty()) {
                    btnGetVerificationCode.isEnabled = true
                    return@setOnClickListener
                }

                // A null third argument means no captcha answer; if the server asks for one,
                // captchaLiveData triggers the dialog, which resends with the typed answer.
                viewModel.getSmsCodeForEmail(
                    10, edtInput.text.toString(), null
                )
            }
            // The click is tracked on every valid click, whether or not the request was sent.
            LocalTrack.clickWidget {
                val build = LocalTrack.Builder()
                    .setPage("PageMobileRegister")
                    .setCard("get_code_card")
                    .addParams("login_way", "email_pin")
                    .setRiskInfo(RiskControlHelper.riskBeforeLogin(MainApp.getInstance())).build()
                build
            }
        }

        // Resend path. The view disables itself and drops any pending tick, and a successful
        // request re-enables it through resetCountDown and the runnable.
        tvCountDown.setOnClickListener {
            it.isEnabled = false
            it.isClickable = false
            handler.removeCallbacks(runnable)

            viewModel.getSmsCodeForEmail(
                10, edtInput.text.toString(), null
            )
            LocalTrack.clickWidget {
                LocalTrack.Builder().setPage("PageMobileVertify")
                    .setCard("get_code_card")
                    .addParams("login_way", "email_pin")
                    .setRiskInfo(RiskControlHelper.riskBeforeLogin(MainApp.getInstance()))
                    .build()
            }
        }

        tvNotReceive.setOnClickListener {
            // When the field is empty, getMailDesc picks the variant without an address.
            SystemDialog.create(requireActivity().supportFragmentManager)
                .setTitle(getString(R.string.signinup_register_inputsmspage_popup_youcantry))
                .setPositive(getString(R.string.signinup_register_inputsmspage_popup_confirm))
                .setContent(getMailDesc(edtInput.text.toString()), Gravity.START)
                .showCancelView(true)
                .autoDismiss(true)
                .show(requireActivity())
        }

        verificationCode.setVerifyListener(object : VerifyEditText.OnCodeChangedListener {
            override fun onCodeChanged(isComplete: Boolean, content: String?) {
                // Only an exact length of four submits. A partial or cleared code does nothing,
                // and a code that was sent stays sent until the field changes again.
                if (content?.length == 4) {
                    LocalTrack.inputText {
                        LocalTrack.Builder().setPage("PageMobileVertify")
                            .addParams("login_way", "email_pin")
                            .build()
                    }
                    // The network country code and the view model's risk data are sent along with
                    // the email and code.
                    val mcc = SystemDeviceInfoUtils.getMcc()

                    viewModel.loginRegister(
                        null, null, edtInput.text.toString(), content, null, mcc,
                        viewModel.getRiskInformation()
                    )
                    hideSoftInput(edtInput)
                }
            }
        })

        initLottie()
    }

    /**
     * Chooses between the two resource texts so the dialog never shows an empty address slot.
     */
    private fun getMailDesc(gpEmail: String): String {
        return if (gpEmail.isEmpty()) {
            getString(R.string.signinup_register_inputsmspage_popup_youcantry_mail_desc_no_mail)
        } else {
            getString(R.string.signinup_register_inputsmspage_popup_youcantry_mail_desc, gpEmail)
        }
    }

    private fun initLottie() {
        val lottie1 = requireView().findViewById<LottieAnimationView>(R.id.lottieAnimationView1)
        val lottie2 = requireView().findViewById<LottieAnimationView>(R.id.lottieAnimationView2)

        val width: Int = Util.getScreenWidth()
        // Keeps a 375:205 aspect ratio across screen widths; for example, a width of 1080 gives
        // 1080 / 375 × 205 = 590.4, truncated to 590.
        val height = (Util.getScreenWidth() / 375f * 205f).toInt()

        lottie1.apply {
            val lp: ViewGroup.LayoutParams = this.layoutParams
            lp.width = width
            lp.height = height

        }
        lottie2.apply {
            val lp: ViewGroup.LayoutParams = this.layoutParams
            lp.width = width
            lp.height = height

        }

        // The enter animation plays once (repeatCount 0), and its end listener swaps in the
        // looping view.
        lottie1.setAnimation(LottiePathUtil.getAnimationPath("freshman/ufo_enter_lottie.json"))
        lottie1.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Hides the finished entry animation and starts the loop, so only one of the two views
            // is visible at a time.
            override fun onAnimationEnd(animation: Animator) {
                lottie1.makeInVisible()
                lottie2.makeVisible()
                lottie2.playAnimation()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        lottie1.repeatCount = 0
        lottie1.playAnimation()

        lottie2.setAnimation(LottiePathUtil.getAnimationPath("freshman/ufo_loop_lottie.json"))
        // Set to loop indefinitely, but it only starts once lottie1 ends.
        lottie2.repeatCount = LottieDrawable.INFINITE
    }

    private fun initEmailSuffix() {
        // With no activity the container stays null; the focus listener below still installs and
        // its forwarding is then skipped.
        this.emailSuffixContainer = activity?.let {
            EmailSuffixContainer(
                it,
                viewLifecycleOwner,
                requireView(),
                edtInput,
                null,
            )
        }
        edtInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            emailSuffixContainer?.editFocusChange(hasFocus)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        imgClear.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
        // 检查邮箱合法性
        btnGetVerificationCode.isSelected = Patterns.EMAIL_ADDRESS.matcher(s).matches()
    }


    override fun afterTextChanged(s: Editable?) {
        // Input made only of whitespace is wiped, so a stray space cannot count as content.
        if (TextUtils.isEmpty(s?.trim())) {
            edtInput.text?.clear()
        }
        // Resets the text color and the suffix container's error flag, undoing the state set by
        // the format-error observer.
        edtInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_big_title))
        context?.run {
            emailSuffixContainer?.updateEditStatus(this, false, tvInput)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Switches to the code page and shows the current countdown value. Values 1 to 59 mean a
     * countdown is running, and the runnable resets to 60 when it finishes. Exposure is therefore
     * tracked only when no countdown is in progress, such as on the first send, but not on a
     * resend at 42.
     */
    private fun handleUI() {
        isCodePage = true
        clCode.visibility = View.GONE
        llCode.visibility = View.VISIBLE
        verificationCode.clearDigits()
        tvCountDown.text =
            String.format(getString(R.string.signinup_register_inputsmspage_center_reminder2), countDown.format())
        tvCountDown.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_gray_dark))
        if (countDown !in 0..59) {
            exposePageTrackVertify()
        }
    }

    private fun hideInputEditText(et: EditText) {
        val ims = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        ims.hideSoftInputFromWindow(et.windowToken, 0)
        et.clearFocus()
    }

    private fun hideSoftInput(et: EditText) {
        val ims = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        ims.hideSoftInputFromWindow(et.windowToken, 0)
        et.clearFocus()
    }

    /**
     * Focus is requested first so the input method has a focused view to attach to.
     */
    private fun showInputEditText(et: EditText) {
        val manager = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        et.requestFocus()
        manager.showSoftInput(et, 0)
    }

    private fun resetCountDown() {
        // Dropping any pending tick before posting a new one keeps a single runnable chain, so the
        // count drops by one per second rather than two.
        handler.removeCallbacks(runnable)
        countDown = 60

        //显示倒计时
        tvCountDown.text =
            String.format(getString(R.string.signinup_register_inputsmspage_center_reminder2), countDown.format())
        tvCountDown.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_gray_dark))
        // The first tick comes after one second, so 60 stays on screen for a full second before 59
        // appears.
        handler.postDelayed(runnable, 1000)
    }

    var runnable: Runnable = object : Runnable {
        override fun run() {
            // The guard skips the tick if the count is already below 1. Going from 1 to 0 ends the
            // countdown: the resend option is enabled, the count is reset to 60 for the next
            // round, and the send button is re-enabled only if the field still has text.
            if (countDown >= 1) {
                countDown--
                if (countDown != 0) {
                    tvCountDown.isEnabled = false
                    tvCountDown.isClickable = false
                    tvCountDown.text =
                        String.format(getString(R.string.signinup_register_inputsmspage_center_reminder2), countDown.format())
                    // The runnable reposts itself while the count is above 0, which builds the
                    // one-second chain that resetCountDown and onDetach cancel.
                    handler.postDelayed(this, 1000)
                } else {
                    tvCountDown.isEnabled = true
                    countDown = 60
                    tvCountDown.isClickable = true
                    tvCountDown.text = getString(R.string.signinup_register_inputemailcodepage_center_option)
                    tvCountDown.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.content_view_comment_user_name_text_color
                        )
                    )
                    if (edtInput.text.toString().isNotEmpty()) {
                        btnGetVerificationCode.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Each captcha answer resends the code request with the same email; the outcome returns
     * through captchaLiveDataError or liveDataCodeSuccess, which decide whether the dialog stays
     * open.
     */
    private fun showVerifyDialog(base64Code: String) {
        verifyDialog.setDialog(base64Code, object : PictureVerifyDialog.IInputVerifyCode {
            override fun inputVerifyCallback(verifyCode: String) {

                viewModel.getSmsCodeForEmail(
                    10, edtInput.text.toString(), verifyCode
                )
            }
        })
        verifyDialog.show()
    }
}
