/*
 * Runs a two-step phone sign-up screen. The user picks an area code and types a number, requests
 * an SMS code, then enters a four-digit code that is sent for login-registration. Clicks and text
 * input call into RegisterViewModel, and the LiveData observers added in onViewCreated react to
 * its results: they show a picture captcha dialog, switch to the code panel, restart the resend
 * countdown, finish sign-up, or forward an already registered number to LoginActivity. A
 * main-thread handler and runnable share the countDown field to drive a one-second resend timer,
 * which onDetach stops. The isCodePage flag records which panel is showing, and page tracking is
 * registered in onCreate and paused or resumed as the fragment is hidden or shown.
 */
package com.rallenia.obteto.local.login.ui

import android.annotation.SuppressLint
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.NetworkUtils
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.ObtetoLoadingButton
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.cache.UserLocationManager
import com.rallenia.obteto.local.dialog.OverseasAreaBottomDialog
import com.rallenia.obteto.local.dialog.PictureVerifyDialog
import com.rallenia.obteto.local.helper.LoginMemoryHelper
import com.rallenia.obteto.local.login.LoginHelper
import com.rallenia.obteto.local.login.viewmodel.RegisterViewModel
import com.rallenia.obteto.local.model.wallet.AreaInfoBean
import com.rallenia.obteto.local.utils.GroupConversationCacheManage
import com.rallenia.obteto.local.utils.SettingUtil
import com.rallenia.obteto.local.widget.VerifyEditText
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.track.AppTrack
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper
import com.rallenia.obteto.track.bean.NodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import com.rallenia.obteto.utils.HtmlUtils
import com.rallenia.obteto.utils.LocaleUtil
import com.rallenia.obteto.utils.Preferences
import com.rallenia.obteto.utils.TextFilterUtil

import utils.LRUCacheMap
import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager

/**
 * Acts as its own TextWatcher on the phone field and answers IRegister's isCodePage query.
 * initView binds the views, so the lateinit view fields may only be used after onViewCreated has
 * run.
 */
class PhoneNumberRegisterFragment : BaseFragment(), TextWatcher, IRegister {

    /**
     * False while the number-entry panel is shown; handleUI sets it to true when the code panel
     * replaces that panel.
     */
    private var isCodePage = false
    private lateinit var viewModel: RegisterViewModel
    private lateinit var edtInput: EditText
    private lateinit var btnGetVerificationCode: ObtetoLoadingButton
    private lateinit var tvCountDown: TextView
    private lateinit var tvNotReceive: TextView
    private lateinit var verificationCode: VerifyEditText
    /**
     * Seconds left before a new code may be requested. The runnable counts it down from 60 and
     * puts it back to 60 when it reaches zero.
     */
    private var countDown = 60
    private lateinit var imgClear: ImageView
    private lateinit var tvChooseAreaNumber: TextView
    private lateinit var tvChooseAreaCountry: TextView
    private lateinit var llChooseAreaCode: LinearLayout
    /**
     * These defaults stay until initView replaces them with the area found for the user's
     * location, or until the area picker overwrites them. areaCode is sent with every SMS and
     * register request.
     */
    private var areaAbbreviation =  "kr"
    var areaCode =  "82"
    private lateinit var llCode: LinearLayout
    private lateinit var clCode: ConstraintLayout
    private lateinit var contentFragment: ConstraintLayout
    private lateinit var tvSendToMobileTip: TextView

    /**
     * Appends this fragment instance's string form, so the track node registered in initPageTrack
     * and looked up in onHiddenChanged belongs to this instance.
     */
    private val trackNodeKey = "MailRegisterFragment_mobile_pin_" + this
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        // NewInstanceFactory builds the view model with its no-argument constructor. The model is
        // scoped to this fragment, so it survives view recreation but is not shared with the host
        // activity.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[RegisterViewModel::class.java]
        initPageTrack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_phone_number_register, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        // A non-null result means the SMS was sent: the captcha dialog is closed, a toast confirms
        // the send, and the code panel is shown.
        viewModel.liveDataCodeSuccess.observe(viewLifecycleOwner) {
            if (it!=null){
                verifyDialog.dismiss()
                ToastUtils.show(getString(R.string.signinup_login_loginpage_toast_codesent))
                handleUI()
            }
        }
        // Any emission, whatever value it carries, restarts the 60-second resend timer and closes
        // the captcha dialog.
        viewModel.liveDataRequireCode.observe(viewLifecycleOwner) {
            resetCountDown()
            verifyDialog.dismiss()
        }
        // A non-null value goes to showVerifyDialog, which asks the user to solve the image before
        // the code request is retried.
        viewModel.captchaLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            showVerifyDialog(it)
        }
        // Only an explicit true counts as a finished sign-up; null or false does nothing.
        viewModel.haveRegister.observe(viewLifecycleOwner) {
            if (it == true) {
                AppTrack.onSignUp("mobile_pin", UserInfoServiceManager.isNewUserGenderNotComplete())
                LoginHelper.onLoginSuccess(requireActivity(), "")
            }
        }

        // The get-code button is re-enabled on every outcome. True keeps the captcha dialog open
        // with its input cleared for another try, while false or null closes it.
        viewModel.captchaLiveDataError.observe(viewLifecycleOwner) {
            btnGetVerificationCode.isEnabled = true
            if (true == it) verifyDialog.clearInputVerifyCode()
            else verifyDialog.dismiss()
        }

        // Fires when the number already has an account. The number is remembered for code login
        // and LoginActivity is opened with it. The current activity is finished even when the
        // context was already gone and no intent was sent.
        viewModel.isPhoneRegisteredLiveData.observe(viewLifecycleOwner) {
            if (it) {
                LoginMemoryHelper.writeRecord("code", edtInput.text.trim().toString(), areaCode)
                // 跳转到登录页面，携带手机号
                context?.let { context ->
                    val intent = Intent(context, LoginActivity::class.java)
                    intent.putExtra("mobile_number", edtInput.text.toString())
                    intent.putExtra("login_type", "code")
                    intent.putExtra("from_page", "phoneRegister")
                    intent.putExtra("throw_way", "phone_account")
                    context.startActivity(intent)
                }
                requireActivity().finish()
            }
        }

    }

    /**
     * Shows the keyboard and resumes page tracking when the fragment is revealed, and hides the
     * keyboard and pauses tracking when it is hidden. The isInitialized checks cover a change that
     * arrives before initView has bound edtInput.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isHidden) {
            if (::edtInput.isInitialized) showInputEditText(edtInput)
            PageTrackHelper.findTrackNode(trackNodeKey)?.onNodeResume()
        } else {
            if (::edtInput.isInitialized) hideInputEditText(edtInput)
            PageTrackHelper.findTrackNode(trackNodeKey)?.onNodePause()
        }

    }

    override fun onResume() {
        super.onResume()
        // The keyboard is raised 100 ms later on the decor view, only when the notification prompt
        // has been asked before or notifications are already on, and only while the code panel is
        // not visible.
        if (Preferences.getSP("FlutterSharedPreferences").getValue("IS_FIRST_NOTIFICATION_REQ", false) || NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            requireActivity().window.decorView
                .postDelayed({
                    if (llCode.visibility != View.VISIBLE) showInputEditText(edtInput)
                }, 100)
        }
        // Each resume empties the shared LRU cache and the cached group members.
        LRUCacheMap.instance.clearAll();
        // 清除群聊成员的缓存
        GroupConversationCacheManage.INSTANCE.clearGroupMembers()
    }

    /**
     * Seven or more characters mark the button as selected, which the get-code click handler
     * requires; with six characters a tap is ignored. The clear icon shows whenever the text is
     * non-empty.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val length = edtInput.text.length
        btnGetVerificationCode.isSelected = (length >= 7)
        imgClear.visibility =  if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Input made only of whitespace is wiped, so a field of spaces goes back to empty.
        if (TextUtils.isEmpty(s?.trim())) {
            edtInput.text?.clear()
        }

        // requireContext throws when the fragment is not attached, so the colour reset is skipped
        // in that case.
        if (!isAdded) {
            return
        }
        edtInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_big_title))


    }
    private fun areaDialogShow() {
        // Picking an area replaces both the code and its abbreviation and updates the two labels,
        // so later SMS and register requests use the new area.
        val bottom = OverseasAreaBottomDialog(requireContext())
        bottom.addClickCompleteListener { bean: AreaInfoBean ->
            areaCode = (bean.areaCode)
            tvChooseAreaNumber.text = areaCode
            areaAbbreviation = (bean.areaAbbreviation)
            tvChooseAreaCountry.text = areaAbbreviation
            bottom.dismiss()

        }
        bottom.show()
    }

    private fun backInputPage() {
        llCode.visibility = View.GONE
        clCode.visibility = View.VISIBLE
        isCodePage = false //更新isCodePage状态
    }

    private fun refreshEditTextByArea() {
        when (areaCode) {
            "886", "60" -> {
                edtInput.filters = arrayOf<InputFilter>(TextFilterUtil.getInputfilter(10, null))
                if (edtInput.text.length > 10) {
                    edtInput.text.delete(10, edtInput.text.length)
                }
            }
            "65" -> {
                edtInput.filters = arrayOf<InputFilter>(TextFilterUtil.getInputfilter(8, null))
                if (edtInput.text.length > 8) {
                    edtInput.text.delete(8, edtInput.text.length)
                }
            }
            else -> {
                edtInput.filters = arrayOf<InputFilter>(TextFilterUtil.getInputfilter(11,null))
            }
        }
    }
    /**
     * show通知权限设置页代码
     */
    private fun requestNotification() {
        if ((!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) && (!Preferences.getSP("FlutterSharedPreferences").getValue("IS_FIRST_NOTIFICATION_REQ", false))) {
            val decorView = requireActivity().window.decorView
            decorView.post {
                showNotificationDialog()
                Preferences.getSP("FlutterSharedPreferences").putValue("IS_FIRST_NOTIFICATION_REQ", true)

            }
        }
    }

    /**
     * Hides the soft keyboard for the field's window and drops its focus; onHiddenChanged calls it
     * when the fragment is hidden.
     */
    private fun hideInputEditText(et: EditText) {
        val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et.windowToken, 0) //隐藏键盘
        et.clearFocus()
    }
    /**
     * 重置倒计时
     */
    private fun resetCountDown() {
        // Removing the pending tick first stops two countdowns from running at once. The counter
        // then restarts at 60 with grey text, and the first tick is scheduled one second later.
        handler.removeCallbacks(runnable)
        countDown = 60
        tvCountDown.text = String.format(getString(R.string.signinup_register_inputsmspage_center_reminder2), countDown.format())
        tvCountDown.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_gray_dark))
        handler.postDelayed(runnable, 1000)
    }

    /**
     * Main-looper handler shared by resetCountDown, the resend click and onDetach, which all add
     * or remove the same runnable.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Each run lowers countDown by one and reposts itself after a second while the value stays
     * above zero. Starting from 60, the label shows 59 down to 1. The sixtieth run reaches 0,
     * resets the counter to 60 and turns the label into a clickable resend option. The get-code
     * button is re-enabled only if the phone field still holds text.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            if (countDown >= 1) {
                countDown--
                if (countDown != 0) {
                    tvCountDown.isEnabled = false
                    tvCountDown.isClickable = false
                    tvCountDown.text = String.format(getString(R.string.signinup_register_inputsmspage_center_reminder2), countDown.format())
                    handler.postDelayed(this, 1000)
                } else {
                    tvCountDown.isEnabled = true
                    countDown = 60
                    tvCountDown.isClickable = true
                    tvCountDown.text = getString(R.string.signinup_register_inputemailcodepage_center_option)
                    tvCountDown.setTextColor(ContextCompat.getColor(requireActivity(), R.color.content_view_comment_user_name_text_color))
                    if (edtInput.text.toString().isNotEmpty()) btnGetVerificationCode.isEnabled = true
                }
            }
        }
    }

    /**
     * Binds every view, sets the starting area and wires all listeners. It runs from onViewCreated
     * before any LiveData observer is added, so the observers find the views already bound.
     */
    private fun initView() {
        imgClear = requireView().findViewById(R.id.img_clear)
        edtInput = requireView().findViewById(R.id.edt_input_phone_number)
        btnGetVerificationCode = requireView().findViewById(R.id.btn_get_phone_code)
        btnGetVerificationCode.setButtonText(getStrRes(R.string.signinup_register_registerpage_get_phone_code))
        tvSendToMobileTip = requireView().findViewById(R.id.tv_send_to_mobile_tips)
        tvCountDown = requireView().findViewById(R.id.tv_count_down)
        tvNotReceive = requireView().findViewById(R.id.tv_not_received)
        verificationCode = requireView().findViewById(R.id.vet_code)
        contentFragment = requireView().findViewById(R.id.content_fragment)
        llChooseAreaCode = requireView().findViewById(R.id.ll_register_choose_area_code)
        tvChooseAreaNumber = requireView().findViewById(R.id.register_choose_area_number)
        tvChooseAreaCountry = requireView().findViewById(R.id.login_code_choose_area_country)
        llCode = requireView().findViewById(R.id.ll_verification_code)
        clCode = requireView().findViewById(R.id.fragment_input_container)

        val locationInfo = UserLocationManager.locationInfo
        // When the location or its country is unknown, or LocaleUtil finds no match, the defaults
        // stay.
        val areaInfo = LocaleUtil.getAreaInfo(locationInfo?.country)
        if (areaInfo != null){
            areaCode = areaInfo.areaCode
            areaAbbreviation = areaInfo.areaAbbreviation
        }

        tvChooseAreaNumber.text = areaCode
        tvChooseAreaCountry.text = areaAbbreviation

        imgClear.setOnClickListener { edtInput.setText("") }
        edtInput.addTextChangedListener(this)

        // Requests an SMS code for the typed number. The tip text shows the area code and number
        // in bold black. The button stays disabled after the request; captchaLiveDataError and the
        // end of the countdown are the places that turn it back on.
        btnGetVerificationCode.setOnSafeClickListener {
            if (!btnGetVerificationCode.isSelected) {
                return@setOnSafeClickListener
            }
            val sendToMobileContent = getString(R.string.signinup_register_registerpage_phone_sendcode_desc_content)
            val mobile = edtInput.text.toString()
            val mobileText = "<font color='#000000'><b>$areaCode $mobile</b></font>"
            tvSendToMobileTip.text = HtmlUtils.fromHtml(String.format(sendToMobileContent, mobileText))

            btnGetVerificationCode.isEnabled = false
            // Without a network, a toast is shown and the button is re-enabled at once, so no
            // request is made.
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                AppCompatToast.instance.showMsg(requireContext(), R.string.global_toast_network_popup_error, 0)
                btnGetVerificationCode.isEnabled = true
            } else {
                if (edtInput.text.toString().isEmpty()) {
                    return@setOnSafeClickListener
                } else {
                    viewModel.getSmsCode(10, areaCode, edtInput.text.toString(), null,null,null)
                }

            }
            // The click is tracked whenever it gets past the selected check, including when the
            // network is down, but not when the field is empty.
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage("PageMobileRegister")
                    .setCard("get_code_card")
                    .addParams("mobile_country",areaCode)
                    .addParams("login_way", "mobile_pin")
                    .setRiskInfo(RiskControlHelper.riskBeforeLogin(MainApp.getInstance()))
                    .build()
            }

        }
        // Tapping the resend label disables it and cancels any pending tick, so the timer stays
        // idle until a view model emission calls resetCountDown.
        tvCountDown.setOnSafeClickListener { v ->
            v.isEnabled = false
            v.isClickable = false
            handler.removeCallbacks(runnable)
            val str = edtInput.text

            // For input beginning with the 0001111 prefix, no request is sent and no tracking
            // happens.
            if (!str.startsWith("0001111")) {
                // The last argument marks this request as a retry, unlike the first request from
                // the get-code button.
                viewModel.getSmsCode(10, areaCode, edtInput.text.toString(), null,null,"retryGetVerificationCode")
                LocalTrack.clickWidget {
                    LocalTrack.Builder()
                        .setPage("PageMobileVertify")
                        .setCard("get_code_card")
                        .setRiskInfo(RiskControlHelper.riskBeforeLogin(MainApp.getInstance()))
                        .addParams("login_way", "mobile_pin")
                        .build()
                }
            }
        }
        // "无法收到验证码？"
        tvNotReceive.setOnSafeClickListener {
            // Informational dialog only: it sets no listener, shows a cancel view and has
            // autoDismiss set.
            SystemDialog.create(requireActivity().supportFragmentManager)
                .setTitle(getString(R.string.signinup_register_inputsmspage_popup_youcantry))
                .setPositive(getString(R.string.signinup_register_inputsmspage_popup_confirm))
                .setContent(getString(R.string.signinup_register_inputsmspage_popup_whynotreceive), Gravity.START)
                .showCancelView(true)
                .autoDismiss(true)
                .show(requireActivity()) }
        // 打开国家选择Dialog
        llChooseAreaCode.setOnSafeClickListener(1000) {
            // The keyboard is hidden before the area picker opens.
            hideSoftInput(edtInput)
            areaDialogShow()
        }

        // Acts only when exactly four characters are present; isComplete is not checked. It sends
        // the number, area code, entered code, area abbreviation, device MCC and the view model's
        // risk information together, then hides the keyboard.
        verificationCode.setVerifyListener(object : VerifyEditText.OnCodeChangedListener {
            override fun onCodeChanged(isComplete: Boolean, content: String?) {
                if (content != null && content.length == 4) {
                    LocalTrack.inputText {
                        LocalTrack.Builder()
                            .setPage("PageMobileVertify")
                            .addParams("login_way","mobile_pin")
                            .build()
                    }

                    val mcc = SystemDeviceInfoUtils.getMcc()
                    viewModel.loginRegister(edtInput.text.toString(), areaCode, null, content,areaAbbreviation,mcc,viewModel.getRiskInformation())

                    hideSoftInput(edtInput)
                }

            }
        })
        initLottie()
    }

    private fun hideSoftInput(et: EditText) {
        val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et.windowToken, 0) //隐藏键盘
        et.clearFocus()
    }

    /**
     * Sizes two animation views from the same width, plays an intro once, then hands over to a
     * looping animation.
     */
    private fun initLottie(){
        val lottieAnimationView1 = requireView().findViewById<LottieAnimationView>(R.id.lottieAnimationView1)
        val lottieAnimationView2 = requireView().findViewById<LottieAnimationView>(R.id.lottieAnimationView2)

        val lottieViewWidth = Util.e()
        // Height keeps a 375:205 ratio; for a width of 750 this gives 750 / 375 * 205 = 410.
        val lottieViewHeight = (lottieViewWidth/375f * 205).toInt()

        val lottieViewParams1 = lottieAnimationView1.layoutParams
        lottieViewParams1.width    = lottieViewWidth
        lottieViewParams1.height   = lottieViewHeight

        // The second view's size is written 50 ms later and reassigned through layoutParams. The
        // first view's parameters are changed in place without being reassigned.
        val lottieViewParams2 = lottieAnimationView2.layoutParams as ConstraintLayout.LayoutParams

        // 延迟50ms再更新第二个动画视图的尺寸
        lottieAnimationView2.postDelayed({
            lottieViewParams2.width    = lottieViewWidth
            lottieViewParams2.height   = lottieViewHeight
            lottieAnimationView2.layoutParams = lottieViewParams2
        },50)

        lottieAnimationView1.setAnimation(LottiePathUtil.getAnimationPath("freshman/ufo_enter_lottie.json"))
        lottieAnimationView2.setAnimation(LottiePathUtil.getAnimationPath("freshman/ufo_loop_lottie.json"))
        lottieAnimationView1.repeatCount = 0
        lottieAnimationView2.repeatCount = LottieDrawable.INFINITE
        lottieAnimationView1.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {}

            // When the one-shot intro ends, it is made invisible and the looping animation is
            // shown and started.
            override fun onAnimationEnd(animation: Animator) {
                lottieAnimationView1.makeInVisible()
                lottieAnimationView2.makeVisible()
                lottieAnimationView2.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        lottieAnimationView1.playAnimation()
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the countdown so no tick runs after detachment, where requireActivity inside the
        // runnable would throw.
        handler.removeCallbacks(runnable)
    }

    // 显示通知
    @SuppressLint("ClickableViewAccessibility")
    private fun showNotificationDialog() {
        val systemDialog =
            SystemDialog.create(parentFragmentManager)
                .setTitle(getString(R.string.Jelly_want_send_notification))
                .setContent(getString(R.string.notification_include))
                .setPositive(getString(R.string.settings_privacy_push_cell_button1))
                .showCancelView(false)
                .setNegative(getString(R.string.global_popupbutton_general_center_cancel))
                .setRequestCode(1)
                .setListener(object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        SettingUtil.gotoSetting(requireActivity())
                        LocalTrack.clickDialog(
                            LocalTrack.Builder()
                                .addParams("card", "notification_popup_card")
                                .addParams("action_id", "agree")
                                .build()
                        )
                    }
                })
                .setListener (object : OnDialogNegativeListener{
                    override fun onNegativeButtonClicked(requestCode: Int) {
                        LocalTrack.clickDialog(
                            LocalTrack.Builder()
                                .addParams("card", "notification_popup_card")
                                .addParams("action_id", "disagree")
                                .build()
                        )
                        val handler2 = Handler(Looper.getMainLooper())
                        handler2.postDelayed({ showInputEditText(edtInput) }, 100)
                    }
                })
        systemDialog.show(context)
    }

    /**
     * Focuses the field and asks the input method to show the keyboard for it. It is used on
     * resume, when the fragment is shown again, and after the notification dialog is declined.
     */
    private fun showInputEditText(et: EditText) {
        et.requestFocus()
        val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, 0) //弹出键盘
    }
    /**
     * Reports which panel is showing: true once handleUI has switched to the code entry panel.
     */
    override fun isCodePage(): Boolean {
        return isCodePage
    }
    /**
     * Switches to the code panel, clears any digits entered earlier, and shows the countdown text
     * with its current value.
     */
    private fun handleUI() {
        isCodePage = true // 更新isCodePage状态
        clCode.visibility = View.GONE
        llCode.visibility = View.VISIBLE
        verificationCode.clearDigits()
        tvCountDown.text = String.format(getString(R.string.signinup_register_inputsmspage_center_reminder2), countDown.format())
        tvCountDown.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_gray_dark))
        // The verify page exposure is tracked only when countDown reads 60 or an out-of-range
        // value, so a panel shown mid-countdown is not tracked again.
        if (countDown < 0 || countDown >= 60) exposePageTrackVertify() // 埋点
    }

    /**
     * Built on first access with the host activity and then reused, so every observer that
     * dismisses it and every captcha request act on the same dialog.
     */
    private val verifyDialog: PictureVerifyDialog by lazy { PictureVerifyDialog(requireActivity()) }
    private fun showVerifyDialog(base64Code: String?) {
        // The user's answer goes into a fresh getSmsCode call as the fifth argument, for the same
        // area and number as before.
        verifyDialog.setDialog(base64Code, object : PictureVerifyDialog.IInputVerifyCode {
            override fun inputVerifyCallback(verifyCode: String) {
                viewModel.getSmsCode(10, areaCode, edtInput.text.toString(), null,verifyCode,null)
            }
        })
        verifyDialog.show()
    }
    /**
     * Registers a PageMobileRegister track node carrying login_way=mobile_pin under trackNodeKey,
     * so onHiddenChanged can find it to pause and resume.
     */
    private fun initPageTrack(){
        val node = TrackNode(trackNodeKey,
            NodeConfig(
                "PageMobileRegister",
                true,
                arrayListOf("login_way"),
                arrayListOf("login_way")
            )
        )
        node.addParam("login_way", "mobile_pin")
            PageTrackHelper.addTrackNode(this@PhoneNumberRegisterFragment, node)
    }

    private fun exposePageTrackRegister() {
        LocalTrack.exposePage(
            LocalTrack.Builder()
                .addParams("page", "PageMobileRegister")
                .addParams("login_way", "mobile_pin")
                .build())
    }



    /**
     * Reports an exposure of the verification page with the mobile_pin login way; handleUI is its
     * caller.
     */
    private fun exposePageTrackVertify() {
        LocalTrack.exposePage(
            LocalTrack.Builder()
                .addParams("page", "PageMobileVertify")
                .addParams("login_way", "mobile_pin")
                .build())
    }
}
