/*
 * Shows a group-creation screen by placing a CreateGroupFragment into the layout's fragment
 * container and passing it this activity's intent extras as its arguments. The activity subscribes
 * to EventBus in onCreate and unsubscribes in onDestroy. Between those two calls, any FinishEvent
 * posted on the default bus closes it on the main thread.
 */
package com.ralvifen.local.chat.ui.group

import android.os.Bundle
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.databinding.ActivityGroupCreateBinding
import com.ralvifen.local.chat.ui.fragment.CreateGroupFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FinishEvent
import unnamed.StatusBarStyle

class GroupCreateActivity : BaseActivity() {
    companion object {
        var maxInputLength: Int = 200
        /**
         * Any caller can reassign maxInputLength, but minInputLength can only be reassigned from
         * inside this class.
         */
        var minInputLength: Int = 19
            private set
    }

    private val binding: ActivityGroupCreateBinding by lazy {
        ActivityGroupCreateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // this instance is already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        StatusBarStyle.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }
        setContentView(binding.root)
        val createGroupFragment = CreateGroupFragment()
        // When the intent has no extras, the fragment's arguments are null.
        createGroupFragment.arguments = intent?.extras
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, createGroupFragment).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onFinishEvent(event: FinishEvent) {
        finish()
    }

}
