/*
 * Shows a phone-number-and-password login form inside a parent login fragment and hands the
 * entered values out through obtainAccAndPwd. The area code starts at 82/kr, is replaced by the
 * user's location when LocaleUtil knows that country, and can be changed through a bottom-sheet
 * picker. A remembered number account, when one exists, overwrites the form on view creation and
 * each time the fragment is shown again. Two text watchers keep each field's clear icon in step
 * with its content and tell a PasswordLoginFragment parent whether the login button should be
 * active.
 */
package com.rallenia.obteto.local.login.ui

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
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.PhoneNumberPasswordLoginBinding
import com.rallenia.obteto.local.cache.UserLocationManager
import com.rallenia.obteto.local.dialog.OverseasAreaBottomDialog
import com.rallenia.obteto.local.helper.LoginMemoryHelper
import com.rallenia.obteto.local.helper.LoginRecord
import com.rallenia.obteto.utils.LocaleUtil

class PhoneNumberPasswordLoginFragment : BaseFragment(), LoginInterface {

    /**
     * Set true by initView and false by every onPause, so onResume clears the password only on the
     * resume that follows view creation and not after later pauses.
     */
    private var clearPassword = false
    private var areaCode = "82"
    private var areaAbbreviation = "kr"
    /**
     * Inflated once per fragment instance, so every onCreateView call returns the same view tree
     * with the listeners initView attached.
     */
    private val phoneNumberPasswordLoginBinding: PhoneNumberPasswordLoginBinding by lazy {
        PhoneNumberPasswordLoginBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return phoneNumberPasswordLoginBinding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again refills the form from the remembered account, replacing typed
        // text when that account is a number record.
        if (!hidden) {
            autoFillAccount(LoginMemoryHelper.account)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    private fun areaDialogShow() {
        val overseasAreaBottomDialog = OverseasAreaBottomDialog(requireContext())
        // Picking an entry updates both stored area fields and both labels, then closes the
        // dialog; a new dialog is built on every click.
        overseasAreaBottomDialog.addClickCompleteListener {
            areaCode = it.areaCode
            areaAbbreviation = it.areaAbbreviation
            phoneNumberPasswordLoginBinding.loginPasswordChooseAreaNumber.setText(areaCode)
            phoneNumberPasswordLoginBinding.loginPasswordChooseAreaCountry.setText(areaAbbreviation)
            overseasAreaBottomDialog.dismiss()
        }
        overseasAreaBottomDialog.show()
    }

    /**
     * The order is fixed as national number, area code, password, so callers must read by
     * position. The area code is read from the label rather than the areaCode field.
     */
    override fun obtainAccAndPwd(): ArrayList<String> {
        return arrayListOf(
            phoneNumberPasswordLoginBinding.edtLogin.text.toString(),
            phoneNumberPasswordLoginBinding.loginPasswordChooseAreaNumber.text.toString(),
            phoneNumberPasswordLoginBinding.edtPhonePassword.text.toString()
        )
    }

    private fun autoFillAccount(record: LoginRecord) {
        // Only number records fill the form; other record kinds leave it untouched. The country
        // label is found by matching the record's area code in LocaleUtil's list, and when nothing
        // matches the label gets null and shows empty text. The areaCode and areaAbbreviation
        // fields are not changed here.
        when (record) {
            is LoginRecord.NumberRecord -> {
                phoneNumberPasswordLoginBinding.edtLogin.setText(record.number)
                phoneNumberPasswordLoginBinding.loginPasswordChooseAreaNumber.setText(record.area)
                phoneNumberPasswordLoginBinding.loginPasswordChooseAreaCountry.setText(
                    LocaleUtil.getAreaInfoList().firstOrNull {
                        it.areaCode == record.area
                    }?.areaAbbreviation
                )
            }
            else -> {

            }
        }
    }

    private fun initView() {
        val locationInfo = UserLocationManager.locationInfo
        // Keeps the 82/kr defaults when there is no location or LocaleUtil has no entry for its
        // country.
        LocaleUtil.getAreaInfo(locationInfo?.country)?.let {
            areaCode = it.areaCode
            areaAbbreviation = it.areaAbbreviation
        }
        phoneNumberPasswordLoginBinding.loginPasswordChooseAreaCountry.setText(areaAbbreviation)
        phoneNumberPasswordLoginBinding.loginPasswordChooseAreaNumber.setText(areaCode)
        clearPassword = true

        phoneNumberPasswordLoginBinding.llPasswordLoginAreaNumber.setOnSafeClickListener(1000) {
            areaDialogShow()
        }

        // Text made only of whitespace counts as empty. Otherwise the button check uses untrimmed
        // lengths, so the number "5551234" (7 characters) with an 8-character password activates
        // it, while "555123" does not.
        phoneNumberPasswordLoginBinding.edtLogin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s?.trim())) {
                    phoneNumberPasswordLoginBinding.imgClear.visibility = View.GONE
                    if (parentFragment is PasswordLoginFragment) {
                        (parentFragment as PasswordLoginFragment).setButtonColor(false)
                    }
                } else {
                    phoneNumberPasswordLoginBinding.imgClear.visibility = View.VISIBLE
                    // Login button is enabled only when number has 7+ and password 8+ characters
                    if (phoneNumberPasswordLoginBinding.edtLogin.text.length < 7 || phoneNumberPasswordLoginBinding.edtPhonePassword.text.length < 8) {
                        if (parentFragment is PasswordLoginFragment) {
                            (parentFragment as PasswordLoginFragment).setButtonColor(false)
                        }
                    } else {
                        if (parentFragment is PasswordLoginFragment) {
                            (parentFragment as PasswordLoginFragment).setButtonColor(true)
                        }
                    }
                }
            }
        })

        // Losing focus hides the clear icon and the keyboard. Gaining focus shows the icon even
        // when the field is empty.
        phoneNumberPasswordLoginBinding.edtLogin.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                phoneNumberPasswordLoginBinding.imgClear.visibility = View.GONE
                hideEditTextSoftInput(phoneNumberPasswordLoginBinding.edtLogin)
            } else {
                phoneNumberPasswordLoginBinding.imgClear.visibility = View.VISIBLE
            }
        }
        // Mirrors the number watcher, so a change in either field re-checks both lengths.
        phoneNumberPasswordLoginBinding.edtPhonePassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s?.trim())) {
                    phoneNumberPasswordLoginBinding.imgClearTwo.visibility = View.GONE
                    if (parentFragment is PasswordLoginFragment) {
                        (parentFragment as PasswordLoginFragment).setButtonColor(false)
                    }
                } else {
                    phoneNumberPasswordLoginBinding.imgClearTwo.visibility = View.VISIBLE
                    if (phoneNumberPasswordLoginBinding.edtLogin.text.length < 7 || phoneNumberPasswordLoginBinding.edtPhonePassword.text.length < 8) {
                        if (parentFragment is PasswordLoginFragment) {
                            (parentFragment as PasswordLoginFragment).setButtonColor(false)
                        }
                    } else {
                        if (parentFragment is PasswordLoginFragment) {
                            (parentFragment as PasswordLoginFragment).setButtonColor(true)
                        }
                    }
                }
            }
        })

        phoneNumberPasswordLoginBinding.edtPhonePassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                phoneNumberPasswordLoginBinding.imgClearTwo.visibility = View.GONE
                hideEditTextSoftInput(phoneNumberPasswordLoginBinding.edtPhonePassword)
            } else {
                phoneNumberPasswordLoginBinding.imgClearTwo.visibility = View.VISIBLE
            }
        }
        // Emptying the field fires its watcher, which hides this icon and deactivates the parent's
        // button.
        phoneNumberPasswordLoginBinding.imgClear.setOnClickListener {
            phoneNumberPasswordLoginBinding.edtLogin.setText("")
        }
        phoneNumberPasswordLoginBinding.imgClearTwo.setOnClickListener {
            phoneNumberPasswordLoginBinding.edtPhonePassword.setText("")
        }

        // Runs after the watchers are attached, so a filled-in number updates the clear icon and
        // button state through them.
        autoFillAccount(LoginMemoryHelper.account)
    }

    /**
     * Hides the keyboard for this field's window, then clears the field's focus.
     */
    private fun hideEditTextSoftInput(et: EditText) {
        val inputMethodManager = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(et.windowToken, 0)
        et.clearFocus()
    }

    override fun onPause() {
        super.onPause()
        clearPassword = false
    }

    override fun onResume() {
        super.onResume()
        // Clearing fires the password watcher, which hides imgClearTwo and deactivates the
        // parent's button.
        if (clearPassword) {
            phoneNumberPasswordLoginBinding.edtPhonePassword.setText("")
        }
    }
}
