/*
 * Shows a password field and, on submit, checks the password with the server; what happens after a
 * successful check depends on the biz type held by the shared AuthViewModel. The submit button is
 * enabled only while the input has at least 8 characters, and it is disabled while a request is in
 * flight. After a successful check, one path shows a toast and closes the page, and the other
 * hands the same parameters to submitWithCallback. That callback runs submitAccountDestroy, which
 * sends a destroy-account request and opens the success page. A failed check re-enables the button
 * and shows either a lock dialog or the server message.
 */
package com.ralvifen.local.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ralvifen.common.utils.SpUtil
import com.ralvifen.common.utils.hideKeyboard
import com.ralvifen.http.BaseResponseEntity
import com.ralvifen.local.destroy.AccountDestroySuccessfulFragment
import com.ralvifen.track.widget.ClickTrackView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentPasswordAuthBinding
import org.json.JSONObject
import unnamed.ActivityLifecycleHook
import unnamed.ApiCallback
import unnamed.AuthViewModel
import unnamed.HttpClient
import unnamed.InputCallback
import unnamed.PageName
import unnamed.ToastUtils

@PageName(pageName = "PageVerifyPassword")
class PasswordAuthFragment : SubpageFragment(R.layout.fragment_password_auth), View.OnClickListener {

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentPasswordAuthBinding
    /**
     * Scoped to the host activity, so fragments of the same activity share one AuthViewModel;
     * lazy, so requireActivity runs only on first use.
     */
    private val authViewModel: AuthViewModel by lazy {
        ViewModelProvider(requireActivity())[AuthViewModel::class.java]
    }

    /**
     * Enables submit at 8 or more characters: with 7 characters typed it stays disabled, and at 8
     * it turns on.
     */
    private fun updateSubmitButton() {
        viewBinding.submitButton.isEnabled = viewBinding.passwordInput.getInputText().length >= 8
    }

    private fun submitAccountDestroy() {
        // Uses the static current auth rather than the instance and returns silently when it is
        // null; only scene 5 sends a request, and other scenes do nothing.
        val currentAuth = AuthViewModel.currentAuth() ?: return
        val params = mutableMapOf<String, Any?>()
        when (currentAuth.scene) {
            5 -> {
                // Defaults to an empty string, so the request always carries a reason key.
                val reason = SpUtil.with().getString("logout_account_reason", "")
                params["reason"] = reason
                params["type"] = currentAuth.type
                // Types 1 and 2 add code and type 3 adds passwd; any other type sends only reason
                // and type.
                when (currentAuth.type) {
                    1,
                    2 -> {
                        params["code"] = currentAuth.code
                    }

                    3 -> {
                        params["passwd"] = currentAuth.passwd
                    }

                    else -> {}
                }
                HttpClient.destroyAccount(params, object : ApiCallback<JSONObject>() {
                    override fun onSuccess(result: JSONObject?) {
                        // When getSubpageActivity is null, navigation is skipped but hideKeyboard
                        // still runs.
                        getSubpageActivity()?.showFragment(AccountDestroySuccessfulFragment())
                        hideKeyboard()
                    }

                    override fun onFailure(msg: String?) {
                        ToastUtils.show(msg)
                    }
                })
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewBinding = FragmentPasswordAuthBinding.inflate(inflater, container, false)
        this.viewBinding = viewBinding
        // The returned view is the ClickTrackView wrapper around the root, tagged with the same
        // page name as @PageName.
        return ClickTrackView.wrapView(viewBinding.root, "PageVerifyPassword")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.passwordInput.setCallback(object : InputCallback {
            override fun onTextChanged() {
                updateSubmitButton()
            }

            override fun onClearClick() {
                updateSubmitButton()
            }

            override fun onFocusChange(hasFocus: Boolean) {
                super.onFocusChange(hasFocus)
            }
        })

        viewBinding.passwordInput.requestFocus()
        viewBinding.submitButton.setOnClickListener(this)
        // Sets the initial state, so the button starts disabled while the field is empty.
        updateSubmitButton()
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v == viewBinding.submitButton) {
            val password = viewBinding.passwordInput.getInputText()
            // Disabled before the request so repeated taps cannot send duplicates; only onFailure
            // re-enables it.
            viewBinding.submitButton.isEnabled = false
            val params = hashMapOf<String, Any>()
            params["biz_type"] = authViewModel.getBizType()
            params["passwd"] = password
            HttpClient.verifyPassword(params, object : ApiCallback<JSONObject>() {
                override fun onSuccess(result: JSONObject?) {
                    super.onSuccess(result)
                    // Returns without action if the fragment is no longer attached.
                    val activity = activity ?: return
                    if (authViewModel.getBizType() == 9) {
                        ToastUtils.show(getString(R.string.secruity_default_toast_verfysuccessfully))
                        finishSelf()
                    }else {
                        // Passes the same map (biz_type and passwd) on; submitAccountDestroy in
                        // the callback does nothing unless the current auth is scene 5.
                        authViewModel.submitWithCallback(activity, params) {
                            submitAccountDestroy()
                        }
                        // For biz type 4 the page closes right after submitWithCallback returns,
                        // without waiting for its callback.
                        if (authViewModel.getBizType() == 4) {
                            finishSelf()
                        }
                    }
                }

                override fun onFailure(result: BaseResponseEntity<JSONObject>?) {
                    super.onFailure(result)
                    // Re-enabled before the null check, so the user can retry even when no result
                    // arrives.
                    viewBinding.submitButton.isEnabled = true
                    if (result == null) {
                        return
                    }
                    if (result.code == 104303) {
                        (activity ?: return).apply {
                            // When errorResult is not a Long, no dialog and no toast is shown.
                            val delayTime = result.errorResult as? Long ?: return
                            ActivityLifecycleHook
                                .showLockDialog(this, childFragmentManager, delayTime)
                        }
                    } else {
                        // Any other failure code shows the server message.
                        ToastUtils.show(result.msg)
                    }
                }
            })
        }
    }
}
