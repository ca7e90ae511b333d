/*
 * Shows a helper screen: it sets a white status bar with dark icons, pushes the toolbar below the
 * status bar, adds a SafeHelperFragment to the container and shows the "nickname" extra as the
 * title. initViews registers a receive-message listener with ChatServiceManager, and onDestroy
 * removes that same instance. Each incoming message whose targetId differs from the "targetId"
 * extra starts an unread-count query over group, private and system conversations.
 */
package com.rallenia.obteto.local.chat.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.ui.fragment.SafeHelperFragment

class SafeHelperActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The layout must be set before initViews and the findViewById calls below, since those views
    // exist only after it is inflated.
    setContentView(R.layout.activity_safe_helper)

    val immersionBar = ImmersionBar.with(this)
    immersionBar.statusBarColor(com.rallenia.obteto.R.color.white)
    immersionBar.statusBarDarkFont(true)
    immersionBar.init()

    initViews()

    val fragment = SafeHelperFragment()
    val fragmentManager = this.supportFragmentManager
    val fragmentTransaction = fragmentManager.beginTransaction()
    // The fragment is tagged with its canonical class name, so it can be looked up by that tag
    // later.
    fragmentTransaction.add(
        R.id.fragment_container,
        fragment,
        SafeHelperFragment::class.java.canonicalName,
    )
    fragmentTransaction.commit()

    val safe_nickname = this.findViewById<TextView>(R.id.assistant_title)

    val bundle = this.intent?.extras
    // A missing key gives "" from the default, while missing extras give null; either way the
    // title ends up empty.
    val nickname = bundle?.getString("nickname", "")

    safe_nickname.text = nickname
  }

  override fun onDestroy() {
    super.onDestroy()
    // Removes the exact listener object added in registerMessageListener, so the manager no longer
    // holds this activity once it is gone.
    ChatServiceManager.getInstance().removeOnReceiveMessageListener(messageListener)
  }

  private fun initViews() {

    // The cast requires the toolbar's parent to be a LinearLayout; any other parent makes it throw
    // ClassCastException.
    val param =
        (findViewById<ConstraintLayout>(R.id.safe_toolbar).layoutParams as LinearLayout.LayoutParams)
    // The margin is 1.3 times the status bar height, truncated; for example, 24 px becomes 31.2
    // and then 31.
    param.topMargin = (ImmersionBar.getStatusBarHeight(this) * 1.3f).toInt()
    findViewById<ConstraintLayout>(R.id.safe_toolbar).requestLayout()

    registerMessageListener()

    findViewById<ImageView>(R.id.ivLeftIcon).setOnClickListener { onIconBackClicked(it) }
    findViewById<LinearLayout>(R.id.layoutLeftBtn).setOnClickListener {
        onLeftButtonClicked(it) }
  }

  private fun registerMessageListener() {
    loadUnreadCount(true)
    ChatServiceManager.getInstance().addOnReceiveMessageListener(messageListener)
  }

  /**
   * The listener is created when the activity is constructed, so add and remove receive the same
   * object.
   */
  private val messageListener: IMClient.OnReceiveMessageWrapperListener =
      object : IMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            message: Message,
            left: Int,
            offline: Boolean,
            hasPackage: Boolean,
        ): Boolean {
          val targetId = message.targetId
          val bundle = intent?.extras

          val myTargetId = bundle?.getString("targetId", "")
          // Messages from the conversation named by the extra are ignored; with no targetId extra,
          // any message with a non-empty targetId triggers a reload.
          if (targetId != myTargetId) {
            loadUnreadCount(false)
          }
          return true
        }
      }

  private fun loadUnreadCount(refresh: Boolean) {
    val types =
        arrayOf<Conversation.ConversationType?>(
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.SYSTEM,
        )
    // A new callback object is made for each query.
    MessageProcessorUtils.getUnreadCount(types, false, UnreadCountCallback())
  }

  private class UnreadCountCallback : IMClient.ResultCallback<Int?>() {

    override fun onSuccess(integer: Int?) {
      // A null count is treated as 0.
      onCountLoaded(integer ?: 0)
    }

    override fun onError(ErrorCode: IMClient.ErrorCode) {}

    fun onCountLoaded(count: Int) {}
  }

  private fun onLeftButtonClicked(view: View) {
    finish()
  }

  private fun onIconBackClicked(view: View) {
    finish()
  }
}
