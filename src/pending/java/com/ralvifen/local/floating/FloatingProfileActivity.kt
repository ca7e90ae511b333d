/*
 * Shows a user's profile in an activity that slides in from the bottom and hosts
 * ProfileDetailFragment. launch packs the user id and display flags into the intent, and those
 * extras become the fragment's arguments. Shortly after resume a dim background is applied. It is
 * cleared on finish before the slide-out animation.
 */
package com.ralvifen.local.floating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.profile.ProfileDetailFragment
import com.ralvifen.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityFloatingProfileBinding
import utils.AppStateObservable

class FloatingProfileActivity : BaseViewBindActivity<ActivityFloatingProfileBinding>() {

    companion object {
        /**
         * Uses the given context or, if that is null, the current one from AppStateObservable; if
         * both are null nothing starts. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK. The
         * enter animation is set only when the context is an Activity.
         */
        fun launch(uerId: String, previousPage: String = "", context: Context? = null) {
            val easContext = context ?: AppStateObservable.getCurrentContext()
            easContext?.let {
                val intent = Intent(it, FloatingProfileActivity::class.java).apply {
                    putExtra("userid", uerId)
                    putExtra("isPopWindow", true)
                    putExtra("previousPage", previousPage.ifEmpty { "" })
                    if (it !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.startActivity(intent)
            }
            (easContext as? Activity)?.apply {
                overridePendingTransition(R.anim.slide_in_bottom, 0)
            }
        }
        
        private fun applyDimBackground(activity: FloatingProfileActivity) {
            activity.viewBind.root.setBackgroundResource(R.color.black_60)
        }
    }

    override fun createViewBinding(): ActivityFloatingProfileBinding {
        return ActivityFloatingProfileBinding.inflate(layoutInflater)
    }

    /**
     * Both the root's close listener and a click on vHolder finish the activity.
     */
    override fun initListener() {
        super.initListener()
        viewBind.root.setOnCloseListener { finish() }
        viewBind.vHolder.setOnSafeClickListener { finish() }
    }

    /**
     * Forwards intent.extras, holding userid, isPopWindow and previousPage, as the fragment's
     * arguments.
     */
    override fun initArguments(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction()
            .t(R.id.fragment_container, ProfileDetailFragment.newInstance(intent.extras))
            .k()
    }

    override fun onResume() {
        super.onResume()
        // The dim is posted 100 ms after each resume rather than applied at once.
        viewBind.root.postDelayed({
            applyDimBackground(this)
        }, 100)
    }

    override fun finish() {
        super.finish()
        // A finish before the binding exists skips the background reset and the exit animation.
        if (isViewBindInitialized()) {
            viewBind.root.setBackgroundResource(R.color.transparent)
            overridePendingTransition(0, R.anim.slide_out_bottom)
        }
    }
}
