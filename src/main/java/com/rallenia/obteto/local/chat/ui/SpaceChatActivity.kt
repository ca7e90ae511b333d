/*
 * Hosts one SpaceConversationFragment inside a U3DActivity, built from the extras of the launching
 * intent. onCreate sets a white status bar with dark icons and then hands the intent to
 * initFragment. onNewIntent rebuilds the fragment unless the extras carry isInitFragment set to
 * false. The current fragment is kept in a field so that back presses reach it first, and each
 * pause posts an ActiveActionMessageBean on the default EventBus.
 */
package com.rallenia.obteto.local.chat.ui

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.ActivitySpaceChatBinding
import com.rallenia.obteto.local.chat.ui.bean.ActiveActionMessageBean
import com.rallenia.obteto.local.chat.ui.fragment.SpaceConversationFragment
import com.rallenia.obteto.local.u3d.U3DActivity
import org.greenrobot.eventbus.EventBus

class SpaceChatActivity : U3DActivity() {
    private val viewBind by lazy { ActivitySpaceChatBinding.inflate(layoutInflater) }
    private var fragment: SpaceConversationFragment? = null
    private var mTargetId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.WHITE)
            .statusBarDarkFont(true)
            .init()
        setContentView(viewBind.root)
        initFragment(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Defaults to true, so an intent with no extras, or with no flag, still rebuilds the
        // fragment.
        var isInitFragment = true
        intent.extras?.let { extras ->
            isInitFragment = extras.getBoolean("isInitFragment", true)
        }
        if (isInitFragment) {
            initFragment(intent)
        }

    }

    /**
     * Every call makes a new fragment and replaces whatever is in fragment_container. The intent
     * extras become its arguments, or an empty Bundle if there are none, with new_page_key set to
     * true. targetId is read from them into mTargetId. commitAllowingStateLoss lets the replace
     * run even after state has been saved.
     */
    private fun initFragment(intent: Intent?) {
        val conversationFragment = SpaceConversationFragment()
        conversationFragment.arguments = intent?.extras
        if (conversationFragment.arguments == null) {
            conversationFragment.arguments = Bundle()
        }
        conversationFragment.arguments?.putBoolean("new_page_key", true)
        mTargetId = conversationFragment.arguments?.getString("targetId") ?: ""
        fragment = conversationFragment
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, conversationFragment).commitAllowingStateLoss()
    }

    /**
     * The fragment is asked first, and default back handling runs only when it returns false.
     */
    override fun onBackPressed() {
        if (fragment != null && fragment != null && fragment!!.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (fragment != null) {
            fragment = null
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post(ActiveActionMessageBean("", null, null, 3))
    }
}
