/*
 * Lets a user type an address and open it in WebViewActivity with the toolbar hidden. The static
 * start() launches this screen from whatever context AppStateObservable reports as current.
 * onCreate inflates the binding, sets up the window through w75 calls ending in M(), and then
 * wires the back and open buttons.
 */
package com.ralvifen.local

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.web.WebViewActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityDebugInputUrlBinding
import unnamed.w75
import utils.AppStateObservable

class DebugInputUrlActivity : BaseActivity() {

    companion object {
        /**
         * Needs no caller context, because both the intent and the launch use the context
         * AppStateObservable reports as current.
         */
        fun start() {
            val intent =
                Intent(
                    AppStateObservable.instance.currentContext(),
                    DebugInputUrlActivity::class.java
                )
            AppStateObservable.instance.currentContext().startActivity(intent)
        }
    }

    private val binding by lazy { ActivityDebugInputUrlBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val bar = w75.D0(this)
        bar.s0(R.color.transparent)
        bar.u0(true)
        bar.l(true)
        bar.M()

        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { view -> onBackButtonClick(view) }
        binding.openButton.setOnClickListener { view -> onOpenUrlClick(view) }
    }

    private fun onBackButtonClick(view: View) {
        finish()
    }

    private fun onOpenUrlClick(view: View) {
        val url = binding.urlInput.text.toString().trim()
        if (url.isNotEmpty() && url.contains("http")) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("show_toolbar", false)
            startActivity(intent)
        }
    }
}
