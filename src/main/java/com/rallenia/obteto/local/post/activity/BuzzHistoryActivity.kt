/*
 * Hosts a buzz flow list limited to the signed-in user's own profile, with a back button that
 * closes the screen.
 */
package com.rallenia.obteto.local.post.activity

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ActivityBuzzHistoryBinding
import com.rallenia.obteto.local.buzz.ui.BuzzFlowFragment
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import utils.UserInfoServiceManager

class BuzzHistoryActivity :BaseViewBindActivity<ActivityBuzzHistoryBinding>(){
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).navigationBarColor(R.color.white).init();

        // The fragment gets its mode from its arguments: type "profile", plus target_userid set to
        // the current user's id as read when the screen is built.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, BuzzFlowFragment.newInstance(Bundle().apply {
            putString("type","profile")
            putString("target_userid",UserInfoServiceManager.getUserId())
        })).commit()
        viewBind.btnBack.setOnSafeClickListener {
            finish()
        }
    }

}
