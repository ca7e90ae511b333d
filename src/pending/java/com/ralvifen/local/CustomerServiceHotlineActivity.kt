/*
 * Shows a static hotline screen from its view binding, sets up the window through a chain of w75
 * calls ending in M(), and closes itself when the back button is tapped.
 */
package com.ralvifen.local

import android.os.Bundle
import android.view.View
import com.ralvifen.common.base.BaseActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityCustomerServiceHotlineBinding
import unnamed.w75

class CustomerServiceHotlineActivity : BaseActivity() {

    private val binding by lazy { ActivityCustomerServiceHotlineBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val bar = w75.D0(this)
        bar.s0(R.color.transparent)
        bar.u0(true)
        bar.M()

        // btn_back is looked up by id rather than through the binding, so it must exist in the
        // inflated layout.
        findViewById<View>(R.id.btn_back).setOnClickListener { onBackButtonClick(it) }
    }

    private fun onBackButtonClick(view: View) {
        finish()
    }
}
