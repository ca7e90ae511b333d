/*
 * Drives a phone-number entry form. A clear icon shows only while the field has text, and tapping
 * it empties the field. The get-code button is enabled only when the entered text is longer than
 * seven characters, and the back view finishes the activity.
 */
package com.rallenia.obteto.local

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.databinding.ChangeAccountPasswordBinding

class ChangeAccountPasswordActivity : BaseActivity() {
    lateinit var binding: ChangeAccountPasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeAccountPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        initView()
    }

    private fun initView() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.edtInputPhoneNumber.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // TextUtils.isEmpty treats null and zero length alike, so either one hides the
                // clear icon.
                if (TextUtils.isEmpty(s)) {
                    binding.imgClear.visibility = View.GONE
                } else {
                    binding.imgClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // This is checked after every edit: 8 characters enables the button, and 7 or
                // fewer disables it.
                binding.btnGetPhoneCode.isEnabled = binding.edtInputPhoneNumber.text.length > 7
            }
        })
        binding.imgClear.setOnClickListener {
            // Setting empty text goes through the TextWatcher, so the clear icon hides and the
            // get-code button is disabled as well.
            binding.edtInputPhoneNumber.setText("")
        }
        binding.btnGetPhoneCode.setOnClickListener {

        }
    }
}
