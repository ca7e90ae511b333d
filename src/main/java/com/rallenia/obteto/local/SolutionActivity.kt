/*
 * Shows a static help screen with a titled toolbar; the back icon and the btnFine button both just
 * finish the activity. initData does nothing, and initView wires the two close actions.
 */
package com.rallenia.obteto.local

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.databinding.ActivitySolutionBinding

class SolutionActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which happens in setContentView.
     */
    private val binding: ActivitySolutionBinding by lazy {
        ActivitySolutionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        initData()
        initView()
    }

    private fun initData() {
    }

    private fun initView() {
        // Toolbar setters return the toolbar, so the icon, click handler and title are set in one
        // chain.
        binding.viewTool.setLeftIcon(R.mipmap.icon_back_left_arrow).setLeftIconOnClick {
            finish()
        }.setCenterTitleText(getString(R.string.settings_privacy_cantservicesolution_title))

        binding.btnFine.setOnClickListener {
            finish()
        }
    }
}
