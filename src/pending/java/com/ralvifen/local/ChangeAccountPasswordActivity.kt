/*
 * Lets the user type into f and enables d once the text is at least eight characters long. g is
 * visible only while f holds text, and clicking it empties f. b closes the screen.
 */
package com.ralvifen.local

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.ralvifen.common.base.BaseActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ChangeAccountPasswordBinding

import com.gyf.immersionbar.ImmersionBar

class ChangeAccountPasswordActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setupListeners runs, so every listener can read it.
     */
    lateinit var binding: ChangeAccountPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeAccountPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this).run {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.b.setOnClickListener {
            finish()
        }
        // onTextChanged and afterTextChanged run on every edit, including the clear triggered by
        // g, which hides g and disables d again.
        binding.f.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.g.visibility = View.GONE
                } else {
                    binding.g.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Reads f directly rather than s. length > 7 means 7 characters leave d disabled
                // and 8 enable it.
                val isEnable = binding.f.text.length > 7
                binding.d.isEnabled = isEnable
            }
        })

        binding.g.setOnClickListener {
            binding.f.setText("")
        }

        binding.d.setOnClickListener {
        }
    }
}
