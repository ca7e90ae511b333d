/*
 * Shows a fixed screen from its view binding, with a transparent status bar and dark status bar
 * icons. The title comes from a string resource, and both the title bar's left icon and the bottom
 * OK button close the activity through finish().
 */
package com.ralvifen.local

import android.os.Bundle
import android.view.View
import com.ralvifen.common.base.BaseActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivitySolutionBinding
import com.gyf.immersionbar.ImmersionBar

class SolutionActivity  : BaseActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so
     * layoutInflater is only used once the activity exists.
     */
    private val binding by lazy {
        ActivitySolutionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }
        initData()
        setupViews()
    }

    private fun setupViews() {
        binding.titleBar
            .setLeftIcon(R.mipmap.icon_back_left_arrow)
            .setLeftIconOnClick { onLeftIconClick(it) }
            .setCenterTitleText(getString(R.string.settings_privacy_cantservicesolution_title))
        binding.btnOk.setOnClickListener { onBottomButtonClick(it) }
    }

    private fun initData() {

    }

    private fun onLeftIconClick(view: View) {
        finish()
    }

    private fun onBottomButtonClick(view: View) {
        finish()
    }
}
