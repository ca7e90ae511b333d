/*
 * Hosts the fragment built by ChatFragmentNew.newInstance for ConversationListType.STRANGER in a
 * container, styles the system bar as transparent with dark icons, and wires a back button.
 */
package com.ralvifen.local.activity

import android.os.Bundle
import com.ralvifen.local.fragment.ChatFragmentNew
import com.ralvifen.local.helper.conversationlist.ConversationListType
import com.ralvifen.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityConversationTagListBinding
import unnamed.SystemBarStyler

class ConversationTagListActivity: BaseViewBindActivity<ActivityConversationTagListBinding>() {

    override fun createViewBinding(): ActivityConversationTagListBinding {
        return ActivityConversationTagListBinding.inflate(layoutInflater)
    }
    /**
     * Replaces whatever is in fragment_container with the lazily built fragment, then styles the
     * bar and sets the back handler.
     */
    override fun initArguments(savedInstanceState: Bundle?) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
        SystemBarStyler.with(this).apply {
            barColor(R.color.transparent)
            darkIcons(true)
            applyStyle()
        }
        viewBind.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Built once per activity instance, on first access inside initArguments.
     */
    private val fragment: ChatFragmentNew by lazy {
        ChatFragmentNew.newInstance(ConversationListType.STRANGER)
    }

}
