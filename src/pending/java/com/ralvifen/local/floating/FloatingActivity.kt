/*
 * Hosts a FloatingFragment built from the launching intent's extras in its fragment container and
 * routes back presses to it.
 */
package com.ralvifen.local.floating

import android.os.Bundle
import com.ralvifen.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityFloatingBinding
import org.json.JSONObject
import unnamed.ChatMessageSender

class FloatingActivity :  BaseViewBindActivity<ActivityFloatingBinding>() {

    /**
     * Lazy, so the same instance is both placed in the container and asked to handle back presses.
     */
    private val fragment: FloatingFragment by lazy {
        FloatingFragment.FACTORY.create(intent.extras)
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment)
            commit()
        }
    }

    override fun createViewBinding(): ActivityFloatingBinding {
        return ActivityFloatingBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        if (!fragment.handleBackPress()) {
            // A back press the fragment does not handle sends an empty JSON object instead of
            // calling super, so the activity is not finished here.
            ChatMessageSender.getInstance().send(JSONObject())
        }
    }
}
