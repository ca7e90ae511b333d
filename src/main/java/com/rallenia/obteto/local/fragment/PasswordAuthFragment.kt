/*
 * Verifies the user's current password with the server for the business type held in the
 * activity-scoped AuthenticationViewModel, then acts on that type. The Next button is enabled only
 * once the input reaches eight characters, and it is disabled while a request runs. On success,
 * type 9 shows a toast and closes the activity. Other types go through onAuthNext, which is given
 * userDestroy as a callback, and type 4 also closes the activity. userDestroy reads the static
 * lastAuth and, for bizType 5, sends an account-destroy request whose success pushes the success
 * page.
 */
package com.rallenia.obteto.local.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentPasswordAuthBinding
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.destroy.AccountDestroySuccessfulFragment
import com.rallenia.obteto.local.view.IInputEditCallback
import com.rallenia.obteto.local.viewmodel.AuthenticationViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.RiskControlHelper
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.widget.ClickTrackView
import org.json.JSONObject

@TrackNodeConfig(pageName = "PageVerifyPassword")
class PasswordAuthFragment : SubpageFragment(R.layout.fragment_password_auth), View.OnClickListener {

    private lateinit var viewBinding: FragmentPasswordAuthBinding
    /**
     * Scoped to the activity, so fragments in the same activity share its state, such as bizType.
     * It is lazy so that requireActivity is only called after the fragment is attached.
     */
    private val authViewModel: AuthenticationViewModel by lazy {
        ViewModelProvider(requireActivity())[AuthenticationViewModel::class.java]
    }

    private fun refreshUI() {
        val length = viewBinding.etOldPassword.getInputText().length
        // For example, 7 characters leave the button disabled and 8 enable it.
        viewBinding.btnNext.isEnabled = length >= 8
    }

    private fun userDestroy() {
        // Nothing is sent when lastAuth is null or when its bizType is anything other than 5.
        AuthenticationViewModel.lastAuth?.let {
            val params = LinkedHashMap<String, Any?>()
            when (it.bizType) {
                5 -> {
                    params["reason"] = SpUtil.with().getString("logout_account_reason", "")
                    params["type"] = it.type
                    // Types 1 and 2 send the code and type 3 sends the password. Any other type
                    // sends only the reason and the type.
                    when (it.type) {
                        1 -> params["code"] = it.code
                        2 -> params["code"] = it.code
                        // 密码
                        3 -> params["passwd"] = it.pwd
                    }
                    NetworkManager.destroyUser(params,
                        object : BaseObserver<JSONObject>() {
                            override fun onSuccess(result: JSONObject?) {
                                subpageActivity?.pushFragment(AccountDestroySuccessfulFragment())
                                hideKeyboard(this@PasswordAuthFragment)
                            }

                            // On failure only the message is shown, and the user stays on this
                            // page.
                            override fun onFailure(errorMessage: String?) {
                                ToastUtils.show(errorMessage)
                            }
                        })
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (null == v) {
            return
        }
        when (v) {
            viewBinding.btnNext -> {
                val oldPassword = viewBinding.etOldPassword.getInputText()
                // Disabled before the request to block repeat submissions. Only onFailure turns it
                // back on; on success it stays disabled.
                viewBinding.btnNext.isEnabled = false
                val params = HashMap<String, Any?>()
                // The same map is later passed to onAuthNext, so the next step receives biz_type
                // and passwd.
                params["biz_type"] = authViewModel.bizType
                params["passwd"] = oldPassword
                NetworkManager.verifyPassword(params, object : BaseObserver<JSONObject>() {
                    override fun onSuccess(result: JSONObject?) {
                        super.onSuccess(result)
                        // If the fragment has lost its activity when the response arrives, nothing
                        // happens.
                        activity?.let {
                            if (authViewModel.bizType == 9) {
                                ToastUtils.show(getString(R.string.secruity_default_toast_verfysuccessfully))
                                finishActivity()
                            } else {
                                // Whether and when userDestroy runs is decided by onAuthNext,
                                // which receives it as a lambda.
                                authViewModel.onAuthNext(it, params) { userDestroy() }
                                if (authViewModel.bizType == 4) {
                                    finishActivity()
                                }
                            }
                        }
                    }

                    override fun onFailure(result: BaseResponseEntity<JSONObject>?) {
                        super.onFailure(result)
                        viewBinding.btnNext.isEnabled = true
                        // A null result leaves only the re-enabled button.
                        result ?: return
                        when (result.code) {
                            // Code 104303 opens the safety dialog. If errorResult is not a Long,
                            // return@let skips the dialog and no message is shown.
                            104303 -> {
                                activity?.let {
                                    RiskControlHelper.showSafetyDialog(
                                        it,
                                        childFragmentManager,
                                        result.errorResult as? Long ?: return@let
                                    )
                                }
                            }

                            else -> {
                                ToastUtils.show(result.msg)
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentPasswordAuthBinding.inflate(inflater, container, false)
        // Wraps the binding root in click tracking under the same page name as the class
        // annotation. The returned view is what this fragment displays.
        return ClickTrackView.bindRooViewClickTrack(
            viewBinding.root,
            "PageVerifyPassword"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.subpageTopBar.setTitleText(
            R.string.settings_setting_changecodeviapassword_description_title
        )
        // Empty listener makes the root consume clicks
        viewBinding.root.setOnSafeClickListener { }

        // Deleting text and editing text both recompute the button state.
        viewBinding.etOldPassword.setCallback(object : IInputEditCallback {

            override fun onDelClicklistener() {
                refreshUI()
            }

            override fun onEditTextChanged() {
                refreshUI()
            }

            override fun onFocusChanged(hasFocus: Boolean) {
                super.onFocusChanged(hasFocus)
            }
        })
        viewBinding.etOldPassword.requestFocus()

        viewBinding.btnNext.setOnClickListener(this)
        // Sets the starting button state from the field's current text. An empty field gives
        // length 0, so the button starts disabled.
        refreshUI()
    }
}
