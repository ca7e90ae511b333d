/*
 * Hosts a CreateGroupFragment in this screen's container and passes the launching intent's extras
 * to it as arguments. The activity registers with the default EventBus in onCreate and unregisters
 * in onDestroy. In between, a CreateGroupFinishEvent closes the screen. The companion keeps two
 * mutable count values and a key string for other code to read.
 */
package com.rallenia.obteto.local.chat.ui.group

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.ActivityGroupCreateBinding
import com.rallenia.obteto.local.chat.event.CreateGroupFinishEvent
import com.rallenia.obteto.local.chat.ui.fragment.CreateGroupFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupCreateActivity : BaseActivity() {

    private val binding by lazy {
        ActivityGroupCreateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        //沉浸式状态栏的颜色
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)
        val createGroupFragment = CreateGroupFragment()
        //intent 的参数会传到fragment
        createGroupFragment.arguments = this.intent?.extras
        // replace, not add, so a recreated activity swaps out any restored fragment instead of
        // stacking a second one; commitAllowingStateLoss does not throw if state was already
        // saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, createGroupFragment)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The unregister call needs no check, because onCreate always registers before this runs.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery makes finish() run on the UI thread. Being non-sticky, only events posted
     * while this screen is registered close it.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: CreateGroupFinishEvent?) {
        finish()
    }

    companion object {
        /**
         * These are var, so any caller can change the values the rest of the code reads.
         */
        var DEFAULT_MAX_MEMBER_COUNT = 19
        var DEFAULT_GROUP_MAX_MEMBER_COUNT = 200
        const val DEFAULT_SELECTED_FRIEND_ID_KEY = "selected_friend_id"
    }
}
