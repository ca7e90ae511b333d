/*
 * Opens a typed URL in WebViewActivity. open() starts this screen from
 * AppStateObservable.topActivity, so callers need no context of their own. Tapping the open view
 * trims the input, checks it, and launches WebViewActivity with the url extra and show_toolbar set
 * to false.
 */
package com.rallenia.obteto.local

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.databinding.ActivityDebugInputUrlBinding
import com.rallenia.obteto.web.WebViewActivity
import utils.AppStateObservable

class DebugInputUrlActivity : BaseActivity() {

    companion object {
        fun open() {
            val intent =
                Intent(AppStateObservable.topActivity, DebugInputUrlActivity::class.java)
            AppStateObservable.topActivity.startActivity(intent)
        }
    }

    private val binding: ActivityDebugInputUrlBinding by lazy {
        ActivityDebugInputUrlBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        setClickListener()
    }

    private fun setClickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvOpen.setOnClickListener {
            val url = binding.etInput.text.toString().trim()
            // The check only asks for non-empty text that contains "http" anywhere. For example,
            // "host/page" is ignored with no message, while any text containing "http" is passed
            // through unchanged.
            if (url.length > 0 && url.contains("http")) {
                val intent = Intent(this@DebugInputUrlActivity, WebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("show_toolbar", false)
                startActivity(intent)
            }
        }
    }
}
