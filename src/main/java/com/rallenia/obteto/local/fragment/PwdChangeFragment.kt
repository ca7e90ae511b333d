/*
 * Collects a new password twice, checks it on the device and sends it with the credentials passed
 * in the fragment arguments to ChangePasswordViewModel. onViewCreated registers the fragment as
 * the callback of both input fields, so each edit runs refreshUI to enable or disable the next
 * button. A click runs onNext, which records the password in updatePwd and calls updatePasswd. The
 * outcome comes back through liveDataAuthentication, observed from onCreate. That observer reads
 * updatePwd, so the field must be set before the request is sent.
 */
package com.rallenia.obteto.local.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.utils.NetworkUtils
import com.rallenia.obteto.databinding.FragmentPwdChangeBinding
import com.rallenia.obteto.local.login.viewmodel.ChangePasswordViewModel
import com.rallenia.obteto.local.view.IInputEditCallback
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.RiskControlHelper
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.widget.ClickTrackView
import utils.UserInfoServiceManager

@TrackNodeConfig(pageName = "PageSetNewPassword")
class PwdChangeFragment : SubpageFragment(R.layout.fragment_pwd_change), IInputEditCallback,
    View.OnClickListener {
    private lateinit var viewBinding: FragmentPwdChangeBinding
    private val viewModel: ChangePasswordViewModel by viewModels()
    /**
     * Trimmed password from the last submission; it stays empty until onNext passes every check,
     * and the observer stores it only after canChangePassword is true.
     */
    private var updatePwd = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate against the fragment lifecycle, not the view's. Each emission is
        // judged by canChangePassword as read from the view model at that moment, not by the
        // emitted value.
        viewModel.liveDataAuthentication.observe(this) {
            if (viewModel.canChangePassword) {
                UserInfoServiceManager.updatePassword(updatePwd)
                finishActivity()
                // Only ARG_FROM equal to "risk_change_password" logs the user out after the
                // change; any other or missing value gives the plain success toast.
                if (arguments?.getString(ARG_FROM) == "risk_change_password") {
                    //降级修改密码-修改密码后需要重新登录
                    UserInfoServiceManager.logout()
                    // Posted to the root view's queue, so the toast is queued after logout and
                    // finishActivity have already been called.
                    viewBinding.root.post {
                        ToastUtils.show(getString(R.string.settings_setting_default_toast_changesuccessfully))
                    }
                } else {
                    ToastUtils.show(getString(R.string.settings_setting_account_toast_linksuccessfully))
                }
            } else {
                // A positive safetyCheckTime opens the safety dialog with that value; zero or
                // below falls through to the wrong-password toast.
                if (viewModel.safetyCheckTime > 0) {
                    activity?.let {
                        RiskControlHelper.showSafetyDialog(it, childFragmentManager, viewModel.safetyCheckTime)
                    }
                } else {
                    ToastUtils.show(
                        YacBaseApplication.context.getString(R.string.signinup_login_codeloginpage_toast_wrongpassword)
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding= FragmentPwdChangeBinding.inflate(inflater, container, false)
        // Returns the binding root wrapped for click tracking under the same page name as the
        // class annotation.
        return ClickTrackView.bindRooViewClickTrack(viewBinding.root, "PageSetNewPassword")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picks the "change password" title when a password is already set, otherwise the "set
        // password" title.
        val isSetPasswd = UserInfoServiceManager.isSetPasswd
        if (isSetPasswd) {
            viewBinding.topBar.setTitleText(getString(R.string.settings_setting_accountsecurity_changepassword));
        } else {
            viewBinding.topBar.setTitleText(getString(R.string.settings_setting_setpassword_top_title_settingpassword));
        }
        viewBinding.evPassword.setCallback(this)
        viewBinding.evPasswordAgain.setCallback(this)
        viewBinding.btnNext.setOnClickListener(this)
    }

    /**
     * Checks run in a fixed order, and the first one that fails shows its toast and returns
     * without a request: network, both fields equal, not equal to clothoId, not equal to the old
     * password, length 8 to 20. For example, "  abc12345 " trims to "abc12345", 8 characters, and
     * passes the length check.
     */
    private fun onNext() {
        if (!NetworkUtils.isNetworkAvailable(
                BaseContext.getContext())) {
            ToastUtils.show(R.string.global_toast_network_popup_error)
            return
        }
        val passwd = viewBinding.evPassword.getInputText().trim()
        val passwdAgain = viewBinding.evPasswordAgain.getInputText().trim()
        if (passwd != passwdAgain) {
            ToastUtils.show(R.string.settings_setting_setpassword_toast_code_notmatch)
            return
        }
        val clothoId = UserInfoServiceManager.clothoId
        // An empty clothoId skips this comparison.
        if (!TextUtils.isEmpty(clothoId) && clothoId == passwd) {
            ToastUtils.show(R.string.settings_setting_setpassword_toast_code_sametoid)
            return
        }
        // A missing argument becomes "", so this check is skipped when no old password was passed.
        val oldPassword = arguments?.getString(ARG_OLD_PASSWORD) ?: ""
        if (!TextUtils.isEmpty(oldPassword) && oldPassword == passwd) {
            ToastUtils.show(R.string.settings_setting_setpassword_toast_code_sametoold)
            return
        }
        // Both bounds are inclusive: 8 and 20 characters pass, 7 and 21 are rejected.
        if (passwd.length < 8 || passwd.length > 20) {
            ToastUtils.show(R.string.settings_setting_setpassword_toast_coderule_num)
            return
        }
        updatePwd = passwd
        // Read again without a default, so a missing old password reaches the view model as null,
        // as does any other missing argument.
        val oldPwd = arguments?.getString(ARG_OLD_PASSWORD)
        val mobileAreaCode = arguments?.getString(ARG_AREA_CODE)
        val mobile = arguments?.getString(ARG_MOBILE)
        val code = arguments?.getString(ARG_CODE)
        val email = arguments?.getString( ARG_EMAIL)
        viewModel.updatePasswd(mobile, mobileAreaCode, email, code, oldPwd, passwd)
    }

    /**
     * Uses the raw, untrimmed text. The button enables when both fields are non-empty, have equal
     * length and have at least 8 characters. "abcdefgh" and "abcdefgx" enable it, and onNext then
     * rejects the mismatch.
     */
    private fun refreshUI() {
        val text1 = viewBinding.evPassword.getInputText()
        val text2 = viewBinding.evPasswordAgain.getInputText()
        val enable = text2.isNotEmpty() && text1.isNotEmpty()
                && text1.length == text2.length && text1.length >= 8
        viewBinding.btnNext.isEnabled = enable
    }

    override fun onClick(v: View?) {
        if (v == null) return
        if (v == viewBinding.btnNext) {
            onNext()
        }
    }

    override fun onDelClicklistener() {}

    override fun onEditTextChanged() {
        refreshUI()
    }

    override fun onFocusChanged(hasFocus: Boolean) {
        // Explicitly calls the interface's default body, since both supertypes could supply one.
        super<IInputEditCallback>.onFocusChanged(hasFocus)
    }

    /**
     * Argument keys read by the observer in onCreate and by onNext.
     */
    companion object {
        const val ARG_FROM = "page_from"

        /**
         * 旧密码
         */
        const val ARG_OLD_PASSWORD = "passwd"

        /**
         * 区号
         */
        const val ARG_AREA_CODE = "mobile_area_code"

        /**
         * 手机号
         */
        const val ARG_MOBILE = "mobile"

        /**
         * 验证码
         */
        const val ARG_CODE = "code"

        /**
         * 邮箱
         */
        const val ARG_EMAIL = "email"
    }
}
