/*
 * Shows a swipeable preview pager whose tab strip acts as a page indicator, and blocks the system
 * back button. The enter button opens a bottom sheet holding a PrivacyView. Declining only
 * dismisses the sheet. Agreeing dismisses it, records the agreement through PrivacyCheckUtil,
 * raises the UnityAttachmentActivity FIRST_INSTALL flag and then calls nextStep, which runs
 * post-agreement startup work before handing off to login.
 */
package com.rallenia.obteto.local

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.databinding.ActivityOnlyPreviewBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.adapter.OnlyPreviewAdapter
import com.rallenia.obteto.local.login.PreLoginActivity
import com.rallenia.obteto.local.privacyPolicy.PrivacyView
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.rallenia.obteto.startup.AutoInitManager
import utils.requesttasks.CacheTask

class OnlyPreviewActivity : BaseActivity() {
    lateinit var onlyPreviewBinding: ActivityOnlyPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onlyPreviewBinding = ActivityOnlyPreviewBinding.inflate(layoutInflater)
        setContentView(onlyPreviewBinding.root)

        ImmersionBar.with(this).statusBarColor(R.color.transparent)
            .statusBarDarkFont(true).init()

        onlyPreviewBinding.vg2.adapter = OnlyPreviewAdapter()
        // The mediator sets each tab's icon only when the tabs are created, and position 0 gets
        // the selected icon because the pager opens on the first page; later page changes swap
        // icons through the listener added below.
        TabLayoutMediator(onlyPreviewBinding.tblIndicator, onlyPreviewBinding.vg2) { tab, position ->
            tab.setIcon(if (position == 0) R.mipmap.icon_selected else R.mipmap.icon_unselected)
        }.attach()
        onlyPreviewBinding.tblIndicator.setSelectedTabIndicator(R.drawable.preview_indicator)

        // Selecting a tab and unselecting another fire in pairs, so exactly one tab shows the
        // selected icon at a time; reselecting changes nothing.
        onlyPreviewBinding.tblIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.setIcon(R.mipmap.icon_selected)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setIcon(R.mipmap.icon_unselected)
            }
        })

        onlyPreviewBinding.enterApp.setOnClickListener {
            showPrivacyDialog()
        }
    }

    /**
     * The body is empty and does not call super, so the system back button does nothing on this
     * screen.
     */
    override fun onBackPressed() {
    }

    private fun showPrivacyDialog() {
        // The variable is declared before it is assigned so the agree/decline lambda can refer to
        // it; that lambda runs only on a later tap, after show() has returned and the assignment
        // is done.
        var bottomSheet: BottomSheetDialogFragment? = null
            bottomSheet = CustomBottomSheetDialog2.Companion.Builder().apply {
                childView = PrivacyView(YacBaseApplication.context, null).apply {
                    configView(
                        mapOf(
                            "leftText" to getStrRes(R.string.settings_privacy_viewonly_popup_button1),
                        )
                    ) { isAgree ->
                        bottomSheet?.dismissAllowingStateLoss()
                        // A decline only closes the sheet, so the user stays on the preview and
                        // can tap enter again.
                        if (isAgree) {
                            PrivacyCheckUtil.setPrivacyDown(true)
                            UnityAttachmentActivity.FIRST_INSTALL = true
                            nextStep()
                        }
                    }
                }
                outsideCancelable = false
                customHeight = DensityUtil.dp2px(437f)
            }.show(supportFragmentManager, "PrivacyDialog")
    }

    /**
     * The agreement hook runs first, then the cache tasks are resubscribed and the distinct id
     * saved, and login is started last, once that work has been issued.
     */
    fun nextStep() {
        AutoInitManager.onPrivateAgree(this)
        CacheTask.resubscribeAll()
        CacheTask.saveDistinctId(this)
        PreLoginActivity.authAndLogin(this)
    }
}
