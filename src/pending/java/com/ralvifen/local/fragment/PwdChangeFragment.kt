/*
 * Lets the user set a new password, checks it on the device, then sends it with the account
 * details passed in the fragment arguments. Typing in either input refreshes the submit button; a
 * click runs submitNewPassword, which calls viewModel.mobileChange. The observer registered in
 * onCreate handles the result. On success it saves newPassword, which submitNewPassword stores
 * before the request. The PAGE_FROM argument picks which success flow runs.
 */
package com.ralvifen.local.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.utils.NetworkUtils
import com.ralvifen.track.widget.ClickTrackView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentPwdChangeBinding
import unnamed.ActivityLifecycleHook
import unnamed.InputCallback
import unnamed.PageName
import unnamed.PwdChangeViewModel
import unnamed.ToastUtils
import utils.UserInfoServiceManager

@PageName(pageName = "PageSetNewPassword")
class PwdChangeFragment: SubpageFragment(R.layout.fragment_pwd_change),InputCallback, View.OnClickListener {

    companion object {
        /**
         * Argument key whose value, when equal to PAGE_FROM_CHANGE_PAW, makes a successful change
         * also reset the session.
         */
        const val PAGE_FROM = "page_from"; //来源类型
        const val PAGE_FROM_CHANGE_PAW = "risk_change_password";
    }
    private lateinit var viewBinding: FragmentPwdChangeBinding
    private val viewModel by viewModels<PwdChangeViewModel>()
    /**
     * Trimmed password from the latest request; the result observer saves it, so it must be
     * assigned before mobileChange is called.
     */
    private var newPassword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, so it outlives view recreation; it touches
        // viewBinding, which only exists after onCreateView.
        viewModel.changeResult().observe(this) {
            if (viewModel.isChangeSuccess()) {
                UserInfoServiceManager.savePassword(newPassword)

                // The page is closed before the toast, so the toast is the last thing the user
                // sees of this flow.
                closePage()

                val page_from = arguments?.getString(PAGE_FROM)
                if(PAGE_FROM_CHANGE_PAW == page_from){
                    UserInfoServiceManager.resetSession()
                    // Here the toast is posted to the root view's message queue after the session
                    // reset, instead of being shown at once.
                    viewBinding.root.post {
                        ToastUtils.showToast(getString(R.string.settings_setting_default_toast_changesuccessfully))
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.settings_setting_account_toast_linksuccessfully))
                }

            } else {
                // A positive mobileChanging() value selects the limit dialog and is passed into
                // it; zero or negative falls back to the wrong-password toast.
                if (viewModel.mobileChanging() > 0) {
                    activity?.let {
                        ActivityLifecycleHook.showLimitDialog(it, childFragmentManager, viewModel.mobileChanging())
                    }
                } else {
                    ToastUtils.showToast(YacBaseApplication.getContext().getString(R.string.signinup_login_codeloginpage_toast_wrongpassword))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentPwdChangeBinding.inflate(inflater, container, false)
        // The returned view is the ClickTrackView wrapper, so the layout's own views are reached
        // through viewBinding rather than the view handed to onViewCreated.
        return ClickTrackView.wrapView(viewBinding.root,"PageSetNewPassword")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wording differs for an account that already has a password (change) versus one that has
        // none (set).
        if(UserInfoServiceManager.hasPassword()){
            viewBinding.ftitle.setTitleText(getString(R.string.settings_setting_accountsecurity_changepassword))
        }else{
            viewBinding.ftitle.setTitleText(getString(R.string.settings_setting_setpassword_top_title_settingpassword))
        }
        viewBinding.settingInputNewPwd.setCallback(this)
        viewBinding.settingInputRepeatNewPwd.setCallback(this)
        viewBinding.btnSubmit.setOnClickListener(this)
    }

    override fun onTextCleared() {}

    override fun onInputChanged() {
        updateSubmitButton()
    }

    /**
     * 提交新密码
     */
    fun submitNewPassword() {
        // Checks run in this order, and the first failing one shows a toast and returns without
        // any request.
        if (!NetworkUtils.isNetworkAvailable(BaseContext.getContext())) {
            ToastUtils.showToastRes(R.string.content_shoting_camera_toast_networkerror)
            return
        }
        // Both inputs are trimmed, so " abcdefgh" and "abcdefgh" count as a match.
        val newPwd = viewBinding.settingInputNewPwd.getInputText().trim()
        val repeatPwd = viewBinding.settingInputRepeatNewPwd.getInputText().trim()
        if (newPwd != repeatPwd) {
            ToastUtils.showToastRes(R.string.settings_setting_setpassword_toast_code_notmatch)
            return
        }

        // 判断输入的密码不能和当前用户的 ID 一样
        if (!TextUtils.isEmpty(UserInfoServiceManager.getAccountId()) && UserInfoServiceManager.getAccountId() == newPwd) {
            ToastUtils.showToastRes(R.string.settings_setting_setpassword_toast_code_sametoid)
            return
        }
        // A missing or empty "passwd" argument skips the same-as-old check.
        val oldPasswd = arguments?.getString("passwd") ?: ""
        // 新密码必须与旧密码不同
        if (!TextUtils.isEmpty(oldPasswd) && oldPasswd == newPwd) {
            ToastUtils.showToastRes(R.string.settings_setting_setpassword_toast_code_sametoold)
            return
        }
        // Length is measured after trimming: 7 characters fail, 8 through 20 pass, 21 fail.
        if (newPwd.length < 8 || newPwd.length > 20) {
            ToastUtils.showToastRes(R.string.settings_setting_setpassword_toast_coderule_num)
            return
        }
        newPassword = newPwd
        // Unlike oldPasswd, this keeps null when the argument is absent and passes it on
        // unchanged.
        val passwd = arguments?.getString("passwd")
        val mobileAreaCode = arguments?.getString("mobile_area_code")
        val mobile = arguments?.getString("mobile")
        val code = arguments?.getString("code")
        val email = arguments?.getString("email")
        viewModel.mobileChange(mobile, mobileAreaCode, email, code, passwd, newPwd)
    }

    fun updateSubmitButton() {
        val newPwd: String = viewBinding.settingInputNewPwd.getInputText()
        val repeatPwd: String = viewBinding.settingInputRepeatNewPwd.getInputText()
        // Only lengths are compared here, on untrimmed text, so "abcdefgh" and "abcdefgx" enable
        // the button and are then rejected as mismatched on submit.
        viewBinding.btnSubmit.isEnabled = (repeatPwd.isNotEmpty()
                && newPwd.isNotEmpty()
                && newPwd.length == repeatPwd.length && newPwd.length >= 8)
    }

    override fun onClick(v: View?) {
        // A null view is ignored, and any view other than the submit button does nothing.
        if (v == null) {
            return
        }
        if (v == viewBinding.btnSubmit) {
            submitNewPassword()
        }
    }
}
