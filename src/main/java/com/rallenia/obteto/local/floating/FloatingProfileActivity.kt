/*
 * Shows another user's profile as a popup activity. launch builds an intent carrying the user id,
 * an isPopWindow flag and the previous page. initView passes the intent's extras on to
 * ProfileDetailFragment. Each resume sets a dimmed background after a short delay. The root's
 * close callback and a click on vHolder both go through finish, which clears the dim and slides
 * the popup out downward.
 */
package com.rallenia.obteto.local.floating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ActivityFloatingProfileBinding
import com.rallenia.obteto.local.profile.ProfileDetailFragment
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import utils.AppStateObservable

class FloatingProfileActivity : BaseViewBindActivity<ActivityFloatingProfileBinding>() {
    override fun createViewBinding(): ActivityFloatingProfileBinding {
        return ActivityFloatingProfileBinding.inflate(layoutInflater)
    }

    override fun finish() {
        super.finish()

        // viewBind is touched only after it has been created, so finish can run before the binding
        // exists without reading an uninitialised property.
        if (viewBindIsInitialized()) {
            viewBind.root.setBackgroundResource(R.color.transparent)
            // The 0 means no enter animation for the screen underneath; this activity leaves with
            // slide_out_bottom.
            overridePendingTransition(0, R.anim.slide_out_bottom)
        }
    }

    override fun initListener() {
        super.initListener()

        viewBind.root.setOnCloseListener {
            finish()
        }

        viewBind.vHolder.setOnSafeClickListener { finish() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With allowStateLoss the commit does not throw if the activity's state has already been
        // saved.
        supportFragmentManager.commit(allowStateLoss = true) {
            // The whole extras bundle goes to the fragment, including userid, isPopWindow and
            // previousPage as set in launch.
            replace(R.id.fragment_container, ProfileDetailFragment.newInstance(intent.extras))
        }
    }

    override fun onResume() {
        super.onResume()

        // The black_60 dim is applied 100 ms after every resume; finish sets the root back to
        // transparent.
        viewBind.root.postDelayed({
            viewBind.root.setBackgroundResource(R.color.black_60)
        }, 100L)
    }

    companion object {
        /**
         * If context is null, the top activity is used; if that is also null, nothing is started.
         * An empty previousPage is passed as "".
         */
        fun launch(uerId: String, previousPage: String = "", context: Context? = null) {
            val _context = context ?: AppStateObservable.getTopActivity()
            if (_context != null) {
                val intent = Intent(_context, FloatingProfileActivity::class.java)
                intent.putExtra("userid", uerId)
                intent.putExtra("isPopWindow", true)
                intent.putExtra("previousPage", previousPage.takeIf { it.isNotEmpty() } ?: "")
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (_context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                _context.startActivity(intent)
            }

            // The slide-in enter animation is set only when the launching context is an Activity,
            // so a launch from an application context gets none.
            if (_context is Activity) {
                _context.overridePendingTransition(R.anim.slide_in_bottom, 0)
            }
        }
    }
}
