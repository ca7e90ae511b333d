/*
 * Collects an email account and password for the parent password login screen. The parent's button
 * is enabled only while the account has at least 6 characters and the password at least 8. Text
 * and focus listeners drive the clear icons and the keyboard, and they also feed an
 * EmailSuffixContainer tied to the account field, which receives hidden, focus and destroy events
 * too. The remembered account from LoginMemoryHelper is refilled on resume and whenever the
 * fragment is shown. EventBus error events mark the account field.
 */
package com.rallenia.obteto.local.login.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.MailPasswordLoginBinding
import com.rallenia.obteto.local.helper.LoginMemoryHelper
import com.rallenia.obteto.local.helper.LoginRecord
import com.rallenia.obteto.local.model.UpdateEmailEditBg
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.EmailSuffixContainer

class MailPasswordLoginFragment : BaseFragment(), LoginInterface {
    /**
     * Inflated once per fragment instance and returned from onCreateView, so the same views are
     * reused if the view is recreated.
     */
    private val mailPasswordLoginBinding by lazy {MailPasswordLoginBinding.inflate(layoutInflater)}
    private var emailSuffixContainer: EmailSuffixContainer? = null
    /**
     * True from initView until the next onPause. onResume and a NoRecord autofill wipe the
     * password only while it holds, so the first resume after view creation clears it but later
     * resumes keep what was typed.
     */
    private var clearPassword = false

    private fun autoFillAccount(record: LoginRecord) {
        // An EmailRecord fills the account field, which also fires its text watcher. A NoRecord
        // wipes the password only while clearPassword is set, and any other record leaves both
        // fields unchanged.
        when (record) {
            is LoginRecord.EmailRecord -> {
                mailPasswordLoginBinding.edtLogin.setText(record.email)
            }
            is LoginRecord.NoRecord -> {
                if (clearPassword) {
                    mailPasswordLoginBinding.edtMailPassword.setText("")
                }
            }
            else -> { }
        }
    }

    private fun hideEditTextSoftInput(et: EditText) {
        val inputMethodManager =
            et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Hides the keyboard through the field's window token, then drops the field's focus.
        inputMethodManager.hideSoftInputFromWindow(et.windowToken, 0)
        et.clearFocus()
    }

    private fun initEmailSuffix() {
        // Stays null when the fragment has no activity; every later use is a safe call, so those
        // steps are then skipped.
        emailSuffixContainer =
            activity?.let {
                EmailSuffixContainer(
                    it,
                    viewLifecycleOwner,
                    requireView(),
                    mailPasswordLoginBinding.edtLogin,
                    null
                )
            }
    }

    private fun initView() {
        initEmailSuffix()

        clearPassword = true
        // clear account
        mailPasswordLoginBinding.imgClear.setOnSafeClickListener {
            mailPasswordLoginBinding.edtLogin.setText("")
        }
        mailPasswordLoginBinding.imgClearSecond.setOnSafeClickListener {
            mailPasswordLoginBinding.edtMailPassword.setText("")
        }

        mailPasswordLoginBinding.edtLogin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text disables the parent's button. With text, the button is enabled only
                // when both lengths meet their limits: a 6-character account with an 8-character
                // password enables it, while 5 or 7 characters disables it. The call is made only
                // when the parent fragment is a PasswordLoginFragment.
                if (s.isNullOrEmpty()) {
                    mailPasswordLoginBinding.imgClear.visibility = View.GONE
                    if (parentFragment is PasswordLoginFragment) {
                        (parentFragment as PasswordLoginFragment).setButtonColor(false)
                    }
                } else {
                    mailPasswordLoginBinding.imgClear.visibility = View.VISIBLE
                    if (mailPasswordLoginBinding.edtLogin.text.length >= 6 && mailPasswordLoginBinding.edtMailPassword.text.length >= 8) {
                        if (parentFragment is PasswordLoginFragment) {
                            (parentFragment as PasswordLoginFragment).setButtonColor(true)
                        }
                    } else if ((mailPasswordLoginBinding.edtLogin.text.length < 6 || mailPasswordLoginBinding.edtMailPassword.text.length < 8)) {
                        if (parentFragment is PasswordLoginFragment) {
                            (parentFragment as PasswordLoginFragment).setButtonColor(false)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                context?.let {
                    // Each edit reports the field with the error flag false, whereas onEvent
                    // passes true.
                    emailSuffixContainer?.updateEditStatus(
                        it,
                        false, mailPasswordLoginBinding.llEditLogin
                    )
                }

            }
        })
        mailPasswordLoginBinding.edtLogin.setOnFocusChangeListener { _, it ->
            emailSuffixContainer?.editFocusChange(it)
            if (!it) {
                mailPasswordLoginBinding.imgClear.visibility = View.GONE
                hideEditTextSoftInput(mailPasswordLoginBinding.edtLogin)
            } else mailPasswordLoginBinding.imgClear.visibility = View.VISIBLE
        }

        mailPasswordLoginBinding.edtMailPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    mailPasswordLoginBinding.imgClearSecond.visibility = View.GONE
                    if (parentFragment is PasswordLoginFragment) {
                        (parentFragment as PasswordLoginFragment).setButtonColor(false)
                    }
                } else {
                    mailPasswordLoginBinding.imgClearSecond.visibility = View.VISIBLE
                    // Same rule as the account watcher, so the button state follows whichever
                    // field changed last.
                    if (mailPasswordLoginBinding.edtLogin.text.length >= 6 && mailPasswordLoginBinding.edtMailPassword.text.length >= 8) {
                        if (parentFragment is PasswordLoginFragment) {
                            (parentFragment as PasswordLoginFragment).setButtonColor(true)
                        }
                    } else {
                        if (parentFragment is PasswordLoginFragment) {
                            (parentFragment as PasswordLoginFragment).setButtonColor(false)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mailPasswordLoginBinding.edtMailPassword.setOnFocusChangeListener { view, b ->
            if (!b) {
                mailPasswordLoginBinding.imgClearSecond.visibility = View.GONE
                hideEditTextSoftInput(mailPasswordLoginBinding.edtMailPassword)
            } else {
                mailPasswordLoginBinding.imgClearSecond.visibility = View.VISIBLE
                // Focus on the password is reported to the suffix container as the account field
                // losing focus.
                emailSuffixContainer?.editFocusChange(false)
            }
        }

        autoFillAccount(LoginMemoryHelper.account)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mailPasswordLoginBinding.root

    }

    /**
     * Returns three entries: the account at index 0, an empty string at index 1 and the password
     * at index 2.
     */
    override fun obtainAccAndPwd(): ArrayList<String> {
        val acc = ArrayList<String>()
        acc.add(mailPasswordLoginBinding.edtLogin.text.toString())
        acc.add("")
        acc.add(mailPasswordLoginBinding.edtMailPassword.text.toString())
        return  acc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered here and unregistered only in onDestroy, so registration is skipped when a
        // view recreated on the same instance finds it already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        emailSuffixContainer?.onHiddenChanged(hidden)
        // When shown again, the remembered account is refilled.
        if (!hidden) {
            autoFillAccount(LoginMemoryHelper.account)
        }
    }

    override fun onPause() {
        super.onPause()
        clearPassword = false
    }

    override fun onResume() {
        super.onResume()
        if (clearPassword) {
            mailPasswordLoginBinding.edtMailPassword.setText("")
        }
        autoFillAccount(LoginMemoryHelper.account)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the suffix container and drops the EventBus registration made in
        // onViewCreated.
        emailSuffixContainer?.onDestory()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(updateEmailEditBg: UpdateEmailEditBg) {
        // Only error events act, and nothing happens when the fragment has no context.
        if (updateEmailEditBg.isError) {
            context?.let { emailSuffixContainer?.updateEditStatus(it, true, mailPasswordLoginBinding.llEditLogin) }
        }
    }
}
