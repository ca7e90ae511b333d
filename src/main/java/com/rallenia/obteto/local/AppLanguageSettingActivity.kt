/*
 * Shows a language settings screen with two language entries and a back button, all handled by one
 * click listener. onCreate inflates the view binding, makes the status bar transparent with dark
 * icons, and then registers the activity itself as the listener on all three views. onClick picks
 * the action by view id: either language entry pushes its own route name through NavigatorManager,
 * and the back button goes back.
 */
package com.rallenia.obteto.local

import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.databinding.ActivityLanguageBinding
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.track.annotations.TrackNodeConfig

@TrackNodeConfig(pageName = "PageAccount")
class AppLanguageSettingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any listener is set, and reading it before that throws because
     * it is lateinit.
     */
    lateinit var accountSecBinding: ActivityLanguageBinding

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountSecBinding = ActivityLanguageBinding.inflate(layoutInflater)

        setContentView(accountSecBinding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        accountSecBinding.apply {
            btnBack.setOnClickListener(this@AppLanguageSettingActivity)
            appLanguage.setOnClickListener(this@AppLanguageSettingActivity)
            recordingLanguage.setOnClickListener(this@AppLanguageSettingActivity)
        }

        configPhoneVisible()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun configPhoneVisible() {
    }

    override fun onClick(v: View?) {
        // A null view, or any id other than the three registered ones, falls through and does
        // nothing.
        when (v?.id) {
            R.id.app_language -> {
                NavigatorManager.push(this, "change_app_language")
            }
            R.id.recording_language -> {
                NavigatorManager.push(this, "change_recording_language_page")
            }
            R.id.btn_back -> {
                onBackPressed()
            }
        }
    }
}
