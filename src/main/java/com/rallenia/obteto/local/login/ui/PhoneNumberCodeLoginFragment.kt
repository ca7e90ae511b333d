/*
 * Drives a phone number plus SMS code form that sits inside a parent fragment and reports field
 * state to it through setParentButtonColor. The number, area code and typed code flow into
 * LoginViewModel.getSmsCode on request. LiveData results then either restart a 60-second resend
 * countdown or open a picture captcha dialog whose answer triggers another getSmsCode call. The
 * countdown is one Runnable on a main-thread Handler that reposts itself each second, and it
 * shares countDown with resetCountDown. The parent reads the entered values back through
 * obtainAccAndPwd.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.PhoneNumberCodeLoginBinding
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.cache.UserLocationManager
import com.rallenia.obteto.local.dialog.OverseasAreaBottomDialog
import com.rallenia.obteto.local.dialog.PictureVerifyDialog
import com.rallenia.obteto.local.helper.LoginMemoryHelper
import com.rallenia.obteto.local.helper.LoginRecord
import com.rallenia.obteto.local.login.viewmodel.LoginViewModel
import com.rallenia.obteto.local.model.wallet.AreaInfoBean
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper
import com.rallenia.obteto.utils.LocaleUtil
import utils.UserInfoServiceManager

class PhoneNumberCodeLoginFragment: BaseFragment(), LoginInterface {
    /**
     * Inflated on first access; every onCreateView call returns this same root, so listeners set
     * in initView stay attached to these views.
     */
    val phoneNumberCodeBinding : PhoneNumberCodeLoginBinding by lazy { PhoneNumberCodeLoginBinding.inflate(layoutInflater) }
    lateinit var viewModel: LoginViewModel
    private var isAutoLogin = false
    /**
     * Seconds left on the resend countdown; the runnable puts it back to 60 when it reaches zero,
     * and so does resetCountDown.
     */
    var countDown = 60
    /**
     * True while the countdown is still ticking and false once it ends.
     */
    private var isLoadingCode = false
    /**
     * Default area values; initView, autoFillAccount or the area dialog may replace them.
     */
    private var areaCode = "82"
    private var areaAbbreviation = "kr"

    /**
     * Created on first use and then reused for every captcha, so the activity must be attached by
     * that time.
     */
    private val verifyDialog by lazy { PictureVerifyDialog(requireActivity()) }
    private var imgVerification: ImageView? = null


    var handler = Handler(Looper.getMainLooper())
    /**
     * Each run takes one second off countDown. Starting at 60, the first run shows 59 and reposts;
     * after 59 more runs the count reaches 0 and the button is restored. If countDown is below 1
     * on entry, the run does nothing and does not repost.
     */
    var runnable = object : Runnable {
        override fun run() {
            if (countDown >= 1) {
                countDown--
                if (countDown != 0) {
                    isLoadingCode = true

                    if (phoneNumberCodeBinding.tvSendCode.visibility != View.VISIBLE) {
                        phoneNumberCodeBinding.tvSendCode.visibility = View.VISIBLE
                    }
                    phoneNumberCodeBinding.tvSendCode.text = String.format(requireContext().getString(R.string.second_later), countDown.toString())
                    phoneNumberCodeBinding.tvSendCode.isEnabled = false
                    phoneNumberCodeBinding.tvSendCode.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_gray_dark))
                    // Reposting itself is what keeps the countdown going; without it the button
                    // would stay disabled and show the same number.
                    handler.postDelayed(this, 1000)
                } else {
                    isLoadingCode = false
                    // Resetting here means the next start counts from a full 60.
                    countDown = 60
                    phoneNumberCodeBinding.tvSendCode.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_727eae))
                    phoneNumberCodeBinding.tvSendCode.text = getString(R.string.global_settings_verify_sendcode)
                    phoneNumberCodeBinding.tvSendCode.setTextColor(getColor(R.color.color_727eae))
                    phoneNumberCodeBinding.tvSendCode.isEnabled = true
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return phoneNumberCodeBinding.root

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NewInstanceFactory builds LoginViewModel through its no-argument constructor, with this
        // fragment as its owner.
        viewModel = ViewModelProvider(this ,ViewModelProvider.NewInstanceFactory()).get(LoginViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued countdown tick so none runs after the fragment is destroyed, since each
        // tick calls requireContext and requireActivity.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        // Observers are tied to the view lifecycle and stop delivering once the view is destroyed.
        viewModel.liveDataCodeSuccess.observe(viewLifecycleOwner){
            if(it != null){
                ToastUtils.show(getString(R.string.signinup_login_loginpage_toast_codesent))
            }
        }

        // Every emission, whatever the message, restarts the countdown from 60 and closes any open
        // captcha dialog.
        viewModel.liveDataRequireCode.observe(viewLifecycleOwner){ msg->
            resetCountDown()
            phoneNumberCodeBinding.tvSendCode.makeVisible()
            verifyDialog.dismiss()
        }

        viewModel.captchaLiveData.observe(viewLifecycleOwner){base64Code ->
            if (base64Code!=null){
                showVerifyDialog(base64Code)
            }
        }
        // True keeps the dialog open and clears the wrong input so the user can retry; false or
        // null closes it.
        viewModel.captchaLiveDataError.observe(viewLifecycleOwner){ isInputVerifyCodeError ->
            phoneNumberCodeBinding.tvSendCode.makeVisible()
            if (isInputVerifyCodeError == true){
                verifyDialog.clearInputVerifyCode()
            }else{
                verifyDialog.dismiss()
            }

        }


    }

    /**
     * Fires when a fragment transaction shows or hides this fragment, so the saved account is
     * filled in again on each reshow.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        //每次显示 fragment 都自动填充缓存账号
        if (!hidden) {
            autoFillAccount(LoginMemoryHelper.account)
        }
    }
    private fun initView(){
        isAutoLogin = false
        // Reads the parent's arguments, not this fragment's own.
        val mobileNumber = parentFragment?.arguments?.getString("mobile_number")
        val fromPage = parentFragment?.arguments?.getString("from_page")
        if (!mobileNumber.isNullOrEmpty()){
            isAutoLogin = true
            phoneNumberCodeBinding.edtLogin.setText(mobileNumber)
            if (fromPage=="phoneRegister"){
                // Starts the countdown at once without requesting a code, because the previous
                // page already sent one.
                handler.postDelayed(runnable,0)
            }

        }
        // When logged in, the area comes from the account region, otherwise from the cached
        // location; a null lookup keeps the previous area values.
        if (UserInfoServiceManager.isLogin()){//已登录
            val country = LocaleUtil.getAreaInfo(UserInfoServiceManager.getRegion())
            if (country != null){
                areaCode = country.areaCode
                areaAbbreviation = country.areaAbbreviation
            }
        }else{
            val userLocation = UserLocationManager.locationInfo
            val country = LocaleUtil.getAreaInfo(userLocation?.country)
            if (country != null){
                areaCode = country.areaCode
                areaAbbreviation = country.areaAbbreviation
            }
        }
        phoneNumberCodeBinding.apply {
            loginCodeChooseAreaCountry.text = areaAbbreviation
            loginCodeChooseAreaNumber.text = areaCode
        }
        phoneNumberCodeBinding.edtLogin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // The parent's button turns on only when the number has at least 7 characters and the
            // code at least 4. For example, "1234567" with code "123" gives false.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s?.trim())) {
                    phoneNumberCodeBinding.imgClear.visibility = View.GONE
                    setParentButtonColor(false)
                } else {
                    phoneNumberCodeBinding.imgClear.visibility = View.VISIBLE
                    if (phoneNumberCodeBinding.edtLogin.text.length>=7&&phoneNumberCodeBinding.edtPhoneCode.text.length>=4) {
                        setParentButtonColor(true)
                    }else{
                        setParentButtonColor(false)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

                // Enables sending from 7 characters, judged on the whole field rather than on s.
                if (phoneNumberCodeBinding.edtLogin.text.length >= 7) {
                    phoneNumberCodeBinding.tvSendCode.isEnabled = true
                    phoneNumberCodeBinding.tvSendCode.setTextColor(Color.parseColor("#727EAE"))
                } else {
                    phoneNumberCodeBinding.tvSendCode.isEnabled = false
                    phoneNumberCodeBinding.tvSendCode.setTextColor(Color.parseColor("#660b0b0b"))
                }
            }

        })
        phoneNumberCodeBinding.edtPhoneCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s?.trim())) {
                    phoneNumberCodeBinding.imgClearTwo.visibility = View.GONE
                    setParentButtonColor(false)
                } else {
                    phoneNumberCodeBinding.imgClearTwo.visibility = View.VISIBLE
                    if (phoneNumberCodeBinding.edtLogin.text.length>=7&&phoneNumberCodeBinding.edtPhoneCode.text.length>=4) {
                        setParentButtonColor(true)
                        // Logs an input event each time an edit leaves both fields at or over
                        // their length limits.
                        LocalTrack.inputText {
                            LocalTrack.Builder().addParams("page", "PagePinLogin")
                                .addParams("login_way", "mobile_pin").build()
                        }
                    }else{
                        setParentButtonColor(false)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // The clear icon shows only while its field has focus; a text change can show it again.
        phoneNumberCodeBinding.edtLogin.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                phoneNumberCodeBinding.imgClear.visibility = View.GONE
            } else {
                phoneNumberCodeBinding.imgClear.visibility = View.VISIBLE
            }
        }

        phoneNumberCodeBinding.edtPhoneCode.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                phoneNumberCodeBinding.imgClearTwo.visibility = View.GONE
            } else {
                phoneNumberCodeBinding.imgClearTwo.visibility = View.VISIBLE
            }
        }
        phoneNumberCodeBinding.imgClear.setOnSafeClickListener {
            phoneNumberCodeBinding.edtLogin.setText("")
        }
        phoneNumberCodeBinding.imgClearTwo.setOnSafeClickListener {
            phoneNumberCodeBinding.edtPhoneCode.setText("")
        }

        phoneNumberCodeBinding.tvSendCode.setOnSafeClickListener {
            var fromPage = "PagePinLogin"
            // Gateway is 8 and the tracked page is PageMobileBind under BindPhoneFragment;
            // otherwise it is 2 with PagePinLogin.
            val gateway = if (parentFragment is BindPhoneFragment){
                fromPage = "PageMobileBind"
                8
            }else{
                2
            }
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .addParams("page", fromPage)
                    .addParams("card", "get_code_card")
                    .addParams("login_way", "mobile_pin")
                    .setRiskInfo(RiskControlHelper.riskBeforeLogin(MainApp.getInstance())).build()
            }

            // Stops a running countdown; it restarts only when liveDataRequireCode emits after the
            // request.
            handler.removeCallbacks(runnable)

            viewModel.getSmsCode(gateway,areaCode,phoneNumberCodeBinding.edtLogin.text.toString(),null,null,"retryGetVerificationCode")

        }

        phoneNumberCodeBinding.llCodeLoginAreaNumber.setOnSafeClickListener(1000) {
            // Hides the keyboard before the dialog opens, and clearing focus also hides the clear
            // icon.
            hideEditTextSoftInput(phoneNumberCodeBinding.edtLogin)
            areaDialogShow()
        }

        // Runs after the arguments were applied; a saved account fills in only when no number was
        // passed in as mobile_number.
        if (mobileNumber.isNullOrEmpty()) {
            autoFillAccount(LoginMemoryHelper.account)
        }
    }
    private fun autoFillAccount(record: LoginRecord?) {
        // Checks this fragment's own arguments, unlike initView, which reads the parent's.
        if (arguments?.getString("from_page") == "BindPhoneFragment") return
        when (record) {
            is LoginRecord.NumberRecord -> {
                phoneNumberCodeBinding.edtLogin.setText(record.number)
                areaCode = record.area
                phoneNumberCodeBinding.loginCodeChooseAreaNumber.text = areaCode
                // Looks up the abbreviation for the saved area code. With no match, the country
                // label gets null and areaAbbreviation keeps its old value.
                phoneNumberCodeBinding.loginCodeChooseAreaCountry.text=LocaleUtil.getAreaInfoList().firstOrNull {
                    it.areaCode == record.area
                }?.areaAbbreviation
                    ?.apply {
                        areaAbbreviation = this
                    }


            }
            else -> {}
        }
    }

    /** 收起键盘 */
    private fun hideEditTextSoftInput(et: EditText) {
        // Closes the keyboard for the window that holds the field.
        val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et.windowToken, 0)
        et.clearFocus()
    }
    /** 区号 */
    private fun areaDialogShow() {
        // A new dialog is built on each tap; picking an area updates both the fields and the
        // labels, then closes it.
        val dialog = OverseasAreaBottomDialog(requireContext())
        dialog.addClickCompleteListener { areaInfo ->
            areaCode = areaInfo.areaCode
            areaAbbreviation = areaInfo.areaAbbreviation
            phoneNumberCodeBinding.loginCodeChooseAreaNumber.setText(areaCode)
            phoneNumberCodeBinding.loginCodeChooseAreaCountry.text = areaAbbreviation

            dialog.dismiss()
        }
        dialog.show()
    }
    private fun resetCountDown(){
        // Removing the pending tick first keeps one tick chain at most, so the count cannot drop
        // twice a second.
        handler.removeCallbacks(runnable)
        countDown = 60
        handler.postDelayed(runnable, 0)
    }

    /**
     * Only CodeLoginFragment and BindPhoneFragment parents get updated; under any other parent
     * this does nothing.
     */
    private fun setParentButtonColor(flag : Boolean){
        if (parentFragment is CodeLoginFragment){
            val loginFragment = this.parentFragment as CodeLoginFragment
            loginFragment.setButtonColor(flag)
        }
        if (this.parentFragment is BindPhoneFragment){
            val loginFragment = this.parentFragment as BindPhoneFragment
            loginFragment.setButtonColor(flag)
        }

    }

    /**
     * Returns four entries in a fixed order: an empty string, the phone number, the area code
     * label text and the typed SMS code, which callers read by index.
     */
    override fun obtainAccAndPwd(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add("")
        list.add(phoneNumberCodeBinding.edtLogin.text.toString())
        list.add(phoneNumberCodeBinding.loginCodeChooseAreaNumber.text.toString())
        list.add(phoneNumberCodeBinding.edtPhoneCode.text.toString())
        return list
    }

    private fun showVerifyDialog(base64Code:String){
        // The callback sends the captcha answer as the fifth getSmsCode argument, using the same
        // gateway rule as the send button but with a null last argument.
        verifyDialog.setDialog(base64Code, object : PictureVerifyDialog.IInputVerifyCode {
            override fun inputVerifyCallback(verifyCode: String) {
                val gateway = if (parentFragment is BindPhoneFragment){
                    8
                }else{
                    2
                }
                viewModel.getSmsCode(gateway,areaCode,phoneNumberCodeBinding.edtLogin.text.toString(),null,verifyCode,null)

            }

        })
        verifyDialog.show()
    }

}
