/*
 * Shows a titled screen that hosts a BuzzFlowFragment, passing the fragment its activity id and
 * previous-page name taken from the launching intent. start reads both values from the current
 * foreground activity's caller and writes them as extras. onCreate copies them into the fragment's
 * argument bundle under the same keys.
 */
package com.ralvifen.local.buzz.ui

import android.content.Intent
import android.os.Bundle
import com.ralvifen.common.base.BaseActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityDoubleFlowImageBinding
import unnamed.w75
import utils.AppStateObservable

class TopicFlowActivity : BaseActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call.
     */
    val binding: ActivityDoubleFlowImageBinding by lazy {
        ActivityDoubleFlowImageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        w75.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
            M()
        }

        setContentView(binding.root)

        binding.titleBar.setCenterTitleText(getString(R.string.map_ar_watch_top_watchname))
        binding.titleBar.setLeftIcon(R.drawable.icon_navigation_back)
        setupLeftIcon()

        // Holds the transaction, not a fragment; onCreate runs again on recreation and swaps in a
        // new fragment each time.
        val fragment = supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fl_container,
                BuzzFlowFragment.newInstance(Bundle().apply {
                    // Missing extras become "", so the fragment never receives a null for these
                    // keys.
                    putString("activityId", intent.getStringExtra("activityId") ?: "")
                    putString("previousPage", intent.getStringExtra("previousPage") ?: "")
                })
            )
        }
        fragment.commit()
    }

    private fun setupLeftIcon() {
        binding.titleBar.setLeftIconOnClick {
            onBackPressed()
        }
    }

    companion object {
        fun start(activityId: String, previousPage: String) {
            // Launches from the current foreground activity, so no NEW_TASK flag is needed.
            val context = AppStateObservable.currentActivity()
            val intent = Intent(AppStateObservable.currentActivity(), TopicFlowActivity::class.java)
            intent.putExtra("previousPage", previousPage)
            intent.putExtra("activityId", activityId)
            context.startActivity(intent)
        }
    }
}
