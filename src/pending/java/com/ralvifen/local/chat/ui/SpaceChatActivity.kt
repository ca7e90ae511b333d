/*
 * Hosts a SpaceConversationFragment inside a U3DActivity. showConversation builds a new fragment
 * from the intent extras, or from an empty Bundle, marks it with new_page_key, records targetId
 * and keeps the reference that back handling uses. It runs from onCreate, and from onNewIntent
 * unless the new intent turns it off. Back goes to the fragment first; if the fragment does not
 * handle it and page_source is "PagePush", MainNewActivity is started instead of the default back.
 * Every pause posts a JsEvent.
 */
package com.ralvifen.local.chat.ui

import android.content.Intent
import android.os.Bundle
import com.ralvifen.local.MainNewActivity
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.databinding.ActivitySpaceChatBinding
import com.ralvifen.local.chat.ui.fragment.SpaceConversationFragment
import com.ralvifen.local.u3d.U3DActivity
import org.greenrobot.eventbus.EventBus
import unnamed.JsEvent
import unnamed.w75

class SpaceChatActivity : U3DActivity() {
  // region conversation
  private val viewBind: ActivitySpaceChatBinding by lazy {
    ActivitySpaceChatBinding.inflate(layoutInflater)
  }

  private var conversationFragment: SpaceConversationFragment? = null

  private var targetId: String = ""

  private fun showConversation(intent: Intent?) {
    val conversationFragment = SpaceConversationFragment()
    // 设置Fragment参数
    conversationFragment.setArguments(intent?.extras)

    // 参数为空时使用空Bundle
    if (null == conversationFragment.arguments) {
      conversationFragment.arguments = Bundle()
    }

    // 标志新页面
    conversationFragment.arguments?.putBoolean("new_page_key", true)

    // A missing targetId argument leaves the field as "".
    targetId = conversationFragment.arguments?.getString("targetId").orEmpty()

    // Only the most recently shown fragment is kept, and onBackPressed consults it.
    this.conversationFragment = conversationFragment

    // 显示Fragment
    val transaction = supportFragmentManager.beginTransaction()
    transaction.t(R.id.fragment_container, conversationFragment)
    transaction.k()
  }

  // endregion

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // 状态栏设置
    val immersionBar = w75.D0(this)
    immersionBar.s0(R.color.WHITE)
    immersionBar.u0(true)
    immersionBar.M()

    // The content must be set before showConversation, which places the fragment into
    // fragment_container.
    setContentView(viewBind.root)
    showConversation(intent)
  }

  override fun onDestroy() {
    super.onDestroy()
    conversationFragment = null
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)

    val bundle = intent?.extras
    // The true fallback applies only when there are no extras at all; with extras present but no
    // isInitFragment key, getBoolean returns false and no new fragment is shown.
    val isInitFragment = bundle?.getBoolean("isInitFragment") ?: true
    if (isInitFragment) {
      showConversation(intent)
    }
  }

  override fun onBackPressed() {
    // When the fragment consumes back, nothing else happens.
    if (conversationFragment?.onBackPressed() == true) return

    val source = conversationFragment?.arguments?.getString("page_source")
    if (source == "PagePush") {
      val intent = Intent(this, MainNewActivity::class.java)
      // Marks the main screen as opened from the one-to-one chat.
      intent.putExtra("page_source", "PageChat1V1")
      startActivity(intent)
    } else {
      super.onBackPressed()
    }
  }

  override fun onPause() {
    super.onPause()
    EventBus.getDefault().post(JsEvent("", null, null, 3))
  }
}
