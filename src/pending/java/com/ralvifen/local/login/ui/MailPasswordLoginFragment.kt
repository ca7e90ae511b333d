/*
 * Runs a two-field login form inside a parent PasswordLoginFragment and keeps the parent's login
 * button in step with fields b and c. setupViews sets up the clear buttons, text watchers and
 * focus handlers, builds an EmailSuffixContainer over field b, and then applies the current
 * LoginStateHolder state. onResume and onHiddenChanged apply that state again, so field b follows
 * account changes. getCredentials reads both fields back for the CredentialSource caller, and
 * UpdateEmailEditBg error events reach the container through x.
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
import com.ralvifen.local.model.UpdateEmailEditBg
import com.rallenia.obteto.databinding.MailPasswordLoginBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.CredentialSource
import unnamed.LoginState
import unnamed.LoginStateHolder
import utils.EmailSuffixContainer

class MailPasswordLoginFragment : BaseFragment(), CredentialSource {

    /**
     * Null until initSuffixContainer runs, and stays null if there was no activity at that point;
     * every use goes through ?. so those calls are then skipped.
     */
    private var suffixContainer: EmailSuffixContainer? = null

    /**
     * Only setupViews sets this true and onPause sets it false, so the clear in onResume runs only
     * on the first resume after the view is created, not on resumes after a pause.
     */
    private var viewReady = false

    /**
     * Inflated on first access in onCreateView from the fragment's layoutInflater, not the
     * inflater argument, and then kept for the fragment's whole lifetime.
     */
    private val binding by lazy {
        MailPasswordLoginBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The isRegistered check matters because EventBus throws if the same subscriber is
        // registered twice, which a recreated view would otherwise do.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Clear the password field when coming back to an already set-up view
        if (viewReady) {
            binding.c.setText("")
        }
        // Applied on every resume so field b shows an account change made while paused.
        applyLoginState(LoginStateHolder.currentState())
    }

    override fun onPause() {
        super.onPause()
        viewReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        suffixContainer?.q()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing or hiding a fragment does not trigger onResume, so the state is applied here as
        // well once the fragment is visible again.
        suffixContainer?.r(hidden)
        if (!hidden) applyLoginState(LoginStateHolder.currentState())
    }

    fun setupViews() {
        initSuffixContainer()
        viewReady = true
        // Emptying a field with setText fires its watcher, which then hides the clear button and
        // disables login.
        binding.d.setOnClickListener { binding.b.setText("") }
        binding.e.setOnClickListener { binding.c.setText("") }
        binding.b.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (TextUtils.isEmpty(charSequence)) {
                    binding.d.visibility = View.GONE
                    // Login is toggled only when the parent is a PasswordLoginFragment; under any
                    // other parent the watchers change only the clear-button visibility.
                    if (parentFragment is PasswordLoginFragment) {
                        (parentFragment as PasswordLoginFragment).setLoginEnabled(false)
                    }
                } else {
                    binding.d.visibility = View.VISIBLE
                    // Login is enabled once the account has at least 6 and the password at least 8 characters
                    if (binding.b.text.length >= 6 && binding.c.text.length >= 8) {
                        if (parentFragment is PasswordLoginFragment) {
                            (parentFragment as PasswordLoginFragment).setLoginEnabled(true)
                        }
                    } else if (binding.b.text.length < 6 || binding.c.text.length < 8) {
                        if (parentFragment is PasswordLoginFragment) {
                            (parentFragment as PasswordLoginFragment).setLoginEnabled(false)
                        }
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {
                // Runs after every edit to b and passes false; the error event handler makes the
                // same call with true.
                context?.let {
                    suffixContainer?.x(
                        requireContext(),
                        false,
                        binding.f
                    )
                }
            }
        })
        // When b loses focus, the keyboard is hidden and focus is cleared.
        binding.b.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            suffixContainer?.j(hasFocus)
            if (!hasFocus) {
                binding.d.visibility = View.GONE
                hideKeyboard(binding.b)
            } else {
                binding.d.visibility = View.VISIBLE
            }
        }
        binding.c.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (TextUtils.isEmpty(charSequence)) {
                    binding.e.visibility = View.GONE
                    if (parentFragment is PasswordLoginFragment) {
                        (parentFragment as PasswordLoginFragment).setLoginEnabled(false)
                    }
                } else {
                    binding.e.visibility = View.VISIBLE
                    // For example, b with 6 characters and c with 7 leaves login disabled, and
                    // typing one more character into c enables it.
                    if (binding.b.text.length >= 6 && binding.c.text.length >= 8) {
                        if (parentFragment is PasswordLoginFragment) {
                            (parentFragment as PasswordLoginFragment).setLoginEnabled(true)
                        }
                    } else {
                        if (parentFragment is PasswordLoginFragment) {
                            (parentFragment as PasswordLoginFragment).setLoginEnabled(false)
                        }
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding.c.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (!hasFocus) {
                binding.e.visibility = View.GONE
                hideKeyboard(binding.c)
            } else {
                binding.e.visibility = View.VISIBLE
                // When c gains focus, the container gets the same j(false) call that b losing
                // focus sends.
                suffixContainer?.j(false)
            }
        }
        // Fills b from the holder during setup; the following onResume applies the same state
        // again.
        applyLoginState(LoginStateHolder.currentState())
    }

    fun initSuffixContainer() {
        val activity = activity
        // Needs viewLifecycleOwner and requireView, so it must run after onCreateView has
        // returned, as it does from onViewCreated.
        suffixContainer = if (activity != null) {
            EmailSuffixContainer(
                activity,
                viewLifecycleOwner,
                requireView(),
                binding.b,
                null
            )
        } else {
            null
        }
    }

    fun hideKeyboard(item: EditText) {
        val mInputMethodManager = item.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Uses the field's window token, so the field must still be attached to a window for the
        // keyboard to close.
        mInputMethodManager.hideSoftInputFromWindow(item.windowToken, 0)
        item.clearFocus()
    }

    /**
     * Index 0 holds b's text, index 1 is always empty, and index 2 holds c's text.
     */
    override fun getCredentials(): ArrayList<String> =
        arrayListOf(binding.b.text.toString(), "", binding.c.text.toString())

    /**
     * Other LoginState subtypes leave b unchanged; any setText here fires b's watcher, which
     * recomputes whether login is enabled.
     */
    fun applyLoginState(state: LoginState) {
        if (state is LoginState.AccountState) {
            binding.b.setText(state.accountName())
        } else if (state is LoginState.ClearedState) {
            binding.b.setText("")
        }
    }

    @Subscribe
    fun onEvent(event: UpdateEmailEditBg) {
        // Non-error events are ignored, and context?.let skips the call while the fragment is
        // detached.
        if (event.isError) {
            context?.let {
                suffixContainer?.x(
                    requireContext(),
                    true,
                    binding.f
                )
            }
        }
    }
}
