/*
 * Hosts one WebViewFragment built from the intent extras and gives it a transparent status bar
 * with dark icons. Both system back and the toolbar back button go to the fragment's goBack.
 * Toolbar visibility and title come from the extras.
 */
package com.rallenia.obteto.web

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.u3d.IU3DPage
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity(), IU3DPage {

    companion object {
        const val KEY_SHOW_TOOLBAR = "show_toolbar"
    }

    private lateinit var binding: ActivityWebViewBinding

    /**
     * Lazy, so the extras are read on first access. The transaction and both back handlers share
     * this single instance.
     */
    private val fragment: WebViewFragment by lazy {
        WebViewFragment.newInstance(intent.extras)
    }

    /**
     * Super is not called, so back never finishes the activity here; the fragment decides what
     * back does.
     */
    override fun onBackPressed() {
        fragment.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment)
            // Commits even if the activity state was already saved, accepting possible loss on
            // restore.
            commitAllowingStateLoss()
        }

        ImmersionBar
            .with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()

        binding.btnBack.setOnClickListener {
            fragment.goBack()
        }

        // A missing extra defaults to showing the toolbar; a missing title shows an empty string.
        if (intent.getBooleanExtra(KEY_SHOW_TOOLBAR, true)) {
            showToolBar(intent.getStringExtra("title") ?: "")
        } else {
            hideToolBar()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun showToolBar(title: String) {
        // Posted so the change runs later on the toolbar's queue. Showing also clears the
        // container padding to zero.
        binding.layoutToolbar.post {
            binding.layoutToolbar.makeVisible()
            binding.tvTitle.text = title
            binding.fragmentContainer.setPadding(0, 0, 0, 0)
        }
    }

    fun hideToolBar() {
        binding.layoutToolbar.post {
            binding.layoutToolbar.makeGone()
        }
    }
}
