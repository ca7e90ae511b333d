/*
 * Collects a phone number, area code and password for password login and hands them out as a
 * credential list. The area code starts from the user's detected country, falls back to fixed
 * defaults, and can be replaced through a bottom-sheet region picker. Text watchers on both fields
 * toggle each field's clear button and tell an enclosing PasswordLoginFragment whether login may
 * be enabled. Shared state from LoginStateHolder is rendered when the view is set up and each time
 * the fragment is shown again, and a flag set in initView and reset in onPause decides whether
 * onResume wipes the password.
 */
package com.ralvifen.local.login.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.dialog.OverseasAreaBottomDialog
import com.ralvifen.utils.LocaleUtil
import com.rallenia.obteto.databinding.PhoneNumberPasswordLoginBinding
import unnamed.CredentialSource
import unnamed.LoginState
import unnamed.LoginStateHolder
import unnamed.UserLocationManager

class PhoneNumberPasswordLoginFragment : BaseFragment(), CredentialSource {
    private var shouldClearPassword = false
    /**
     * The binding is created once and kept for the fragment's lifetime, so onCreateView hands back
     * the same root view each time it runs.
     */
    private val binding by lazy { PhoneNumberPasswordLoginBinding.inflate(layoutInflater) }
    /**
     * Defaults that stay in place when the location is null or LocaleUtil finds no area info for
     * its country; the region picker can overwrite both.
     */
    private var areaCode = "82"
    private var areaAbbreviation = "kr"

    private fun initView() {
        val location = UserLocationManager.getLocation()
        val areaInfo = LocaleUtil.getAreaInfo(location?.country)
        areaInfo?.let {
            areaCode = it.areaCode
            areaAbbreviation = it.areaAbbreviation
        }
        binding.tvAreaAbbreviation.text = areaAbbreviation
        binding.tvAreaCode.text = areaCode
        // Set up password field auto-clear strategy
        shouldClearPassword = true
        // Set up region selector click listener
        binding.llPasswordLoginAreaNumber.setOnSafeClickListener {
            showAreaDialog()
        }
        // Set up phone number input change listener
        binding.edtLogin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No processing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming means input made only of spaces counts as empty, which hides the clear
                // button and disables login.
                if (TextUtils.isEmpty(s?.trim())) {
                    binding.clearLogin.visibility = View.GONE
                    (parentFragment as? PasswordLoginFragment)?.setLoginEnabled(false)
                } else {
                    binding.clearLogin.visibility = View.VISIBLE
                    // Login is enabled only when the untrimmed phone text has at least 7
                    // characters and the password at least 8; for example "1234567" with
                    // "abcdefgh" enables it, while a 6-digit phone keeps it disabled. If the
                    // parent is not a PasswordLoginFragment, the safe cast makes the call a no-op.
                    if (binding.edtLogin.text.length >= 7 && binding.edtPhonePassword.text.length >= 8) {
                        (parentFragment as? PasswordLoginFragment)?.setLoginEnabled(true)
                    } else {
                        (parentFragment as? PasswordLoginFragment)?.setLoginEnabled(false)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // No processing
            }
        })
        binding.edtLogin.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onPhoneFocusChanged(v, hasFocus)
        }
        // Set up password input change listener
        binding.edtPhonePassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No processing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s?.trim())) {
                    binding.clearPhonePassword.visibility = View.GONE
                    (parentFragment as? PasswordLoginFragment)?.setLoginEnabled(false)
                } else {
                    binding.clearPhonePassword.visibility = View.VISIBLE
                    // The same rule as the phone watcher, so editing either field re-evaluates
                    // both lengths.
                    if (binding.edtLogin.text.length >= 7 && binding.edtPhonePassword.text.length >= 8) {
                        (parentFragment as? PasswordLoginFragment)?.setLoginEnabled(true)
                    } else {
                        (parentFragment as? PasswordLoginFragment)?.setLoginEnabled(false)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // No processing
            }
        })
        binding.edtPhonePassword.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onPasswordFocusChanged(v, hasFocus)
        }
        binding.clearLogin.setOnClickListener {
            onPhoneClearClick(it)
        }
        binding.clearPhonePassword.setOnClickListener {
            onPasswordClearClick(it)
        }
        // Rendering runs after the watchers are attached, so a prefilled phone number passes
        // through the phone watcher and updates the clear button and login state.
        renderState(LoginStateHolder.currentState())
    }

    /**
     * Gaining focus shows the clear button even when the field is empty; losing focus hides it
     * along with the keyboard.
     */
    private fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        if(!hasFocus) {
            binding.clearLogin.visibility = View.GONE
            hideKeyboard(binding.edtLogin)
        } else {
            binding.clearLogin.visibility = View.VISIBLE
        }
    }

    private fun onPhoneClearClick(view: View) {
        // Clearing with setText goes through the watcher, which hides the clear button and
        // disables login.
        binding.edtLogin.setText("")
    }

    private fun onPasswordClearClick(view: View) {
        binding.edtPhonePassword.setText("")
    }

    private fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        if(!hasFocus) {
            binding.clearPhonePassword.visibility = View.GONE
            hideKeyboard(binding.edtPhonePassword)
        } else {
            binding.clearPhonePassword.visibility = View.VISIBLE
        }
    }
    private fun hideKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        // Focus is dropped after the keyboard is hidden, which fires the focus listener again with
        // hasFocus false.
        editText.clearFocus()
    }
    private fun showAreaDialog() {
        val dialog = OverseasAreaBottomDialog(requireContext())
        // getCredentials reads the area code from tvAreaCode, so updating the label here is what
        // changes the submitted code.
        dialog.setAreaClickListener { areaInfo ->
            areaCode = areaInfo.areaCode
            areaAbbreviation = areaInfo.areaAbbreviation
            binding.tvAreaCode.text = areaCode
            binding.tvAreaAbbreviation.text = areaAbbreviation
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The fragment is switched with show/hide rather than recreated, so state changed
            // while it was hidden is picked up here.
            renderState(LoginStateHolder.currentState())
        }
    }

    private fun renderState(state: LoginState) {
        // AccountState and ClearedState leave the fields as they are.
        when (state) {
            is LoginState.AccountState -> {

            }
            is LoginState.ClearedState -> {

            }
            is LoginState.PrefilledState -> {
                binding.edtLogin.setText(state.phoneNumber)
                binding.tvAreaCode.text = state.areaCode
                // The abbreviation is found by matching the area code; with no match the label
                // gets null and shows empty. The areaCode and areaAbbreviation fields are not
                // updated here.
                binding.tvAreaAbbreviation.text = LocaleUtil.getAreaInfoList().find{
                    it.areaCode == state.areaCode
                }?.areaAbbreviation
            }
        }
    }

    override fun onPause() {
        super.onPause()
        shouldClearPassword = false // Preserve user's current input
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume after the view was set up clears the password
        if (shouldClearPassword) {
            // Clearing the text runs the password watcher, which hides its clear button and
            // disables login.
            binding.edtPhonePassword.setText("")
        }
    }
    override fun getCredentials(): ArrayList<String> {

        // Callers read the list by position, so the order is phone, area code, password; the
        // values are passed untrimmed.
        val credentials = arrayListOf<String>()
        credentials.add(binding.edtLogin.text.toString()) // Phone number
        credentials.add(binding.tvAreaCode.text.toString()) // Area code
        credentials.add(binding.edtPhonePassword.text.toString()) // Password

        return credentials
    }
}
