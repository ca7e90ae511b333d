/*
 * Hosts UserInteractiveFragment in fragment_container, built from the activity's intent extras. On
 * back press, the fragment is notified first.
 */
package com.ralvifen.local.chat.activity

import android.os.Bundle

import com.ralvifen.common.utils.orFalse
import com.ralvifen.local.chat.fragment.UserInteractiveFragment
import com.ralvifen.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityUserInteractiveBinding

class UserInteractiveActivity : BaseViewBindActivity<ActivityUserInteractiveBinding>() {
    private var fragment: UserInteractiveFragment? = null

    override fun initArguments(arguments: Bundle?) {
        val transaction = supportFragmentManager.beginTransaction()
        // The intent extras are handed to the fragment; a null intent passes null.
        fragment = UserInteractiveFragment.newInstance(intent?.extras)
        transaction.b(R.id.fragment_container, fragment!!)
        transaction.k()
    }

    override fun createViewBinding() = ActivityUserInteractiveBinding.inflate(layoutInflater)

    override fun onBackPressed() {
        // The fragment is notified, but the activity still handles the back press
        val handled = fragment?.let {
            it.handleBackPress()
            false
        }
        // orFalse also maps a missing fragment (null) to false, so super.onBackPressed runs in
        // both cases.
        if (!handled.orFalse()) {
            super.onBackPressed()
        }
    }

    companion object {
    }
}
