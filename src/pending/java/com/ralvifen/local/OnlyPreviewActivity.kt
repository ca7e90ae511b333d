/*
 * Shows a view-only preview pager with a tab indicator and blocks the back key. Its only way
 * forward is a privacy bottom sheet opened from b. Accepting the sheet records privacy consent,
 * starts the app services and opens PreLoginActivity. Declining only dismisses the sheet, so the
 * preview stays open.
 */
package com.ralvifen.local

import android.os.Bundle
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.PrivacyCheckUtil
import com.ralvifen.local.login.PreLoginActivity
import com.ralvifen.local.privacyPolicy.PrivacyView
import com.ralvifen.local.spaceprop.utils.CustomBottomSheetDialog2
import com.ralvifen.local.unity.activity.UnityAttachmentActivity
import com.ralvifen.startup.AutoInitManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityOnlyPreviewBinding
import com.gyf.immersionbar.ImmersionBar
import unnamed.PreviewPagerAdapter
import unnamed.ResourceUtil
import unnamed.StartupHelper

class OnlyPreviewActivity : BaseActivity() {
    lateinit var onlyPreviewBinding: ActivityOnlyPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onlyPreviewBinding = ActivityOnlyPreviewBinding.inflate(layoutInflater)
        setContentView(onlyPreviewBinding.root)
        val immersionBar = ImmersionBar.D0(this)
        immersionBar.s0(R.color.transparent)
        immersionBar.u0(true)
        immersionBar.M()

        onlyPreviewBinding.b.setOnClickListener { showPrivacyDialog() }
        onlyPreviewBinding.d.adapter = PreviewPagerAdapter()
        // Sets the first icons: position 0 is shown selected and every other tab unselected. The
        // listener below swaps the icons as the selection moves.
        TabLayoutMediator(onlyPreviewBinding.c, onlyPreviewBinding.d) { tab, position ->
            if (position == 0) {
                tab.setIcon(R.mipmap.icon_selected)
            } else {
                tab.setIcon(R.mipmap.icon_unselected)
            }
        }.attach()

        onlyPreviewBinding.c.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.setIcon(R.mipmap.icon_selected)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setIcon(R.mipmap.icon_unselected)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

        })
    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    override fun onBackPressed() {}

    fun showPrivacyDialog() {
        // Declared before the callback so the lambda can capture it. It is assigned only when show
        // returns, and the callback dismisses whatever dialog it holds at that moment.
        var dialog: CustomBottomSheetDialog2? = null
        val builder = CustomBottomSheetDialog2.Builders.Builder()
        val privacyView = PrivacyView(YacBaseApplication.getContext(), null)
        privacyView.bindConfig(
            mapOf("leftText" to ResourceUtil.getString(R.string.settings_privacy_viewonly_popup_button1))
        ) { isReady ->
            dialog?.dismiss()
            // The sheet is dismissed whatever the answer, but only true records consent and starts
            // initialization.
            if (isReady) {
                PrivacyCheckUtil.setPrivacyDown(true)
                UnityAttachmentActivity.init(true)
                initAppServices()
            }
        }
        val view = privacyView
        builder.setView(view)
        // Outside taps cannot close the sheet, and its height is set to 0.7 of the screen.
        builder.setCanceledOnTouchOutside(false)
        builder.setHeightRatio(0.7f)
        dialog = builder.show(supportFragmentManager, "PrivacyDialog")
    }

    fun initAppServices() {
        // Privacy-agreement tasks run first, then StartupHelper is initialized before it is
        // started, and only then does PreLoginActivity open. This activity is not finished here.
        AutoInitManager.initPrivacyAgreeTasks(this)
        StartupHelper.init()
        StartupHelper.start(this)
        PreLoginActivity.start(this)
    }
}
