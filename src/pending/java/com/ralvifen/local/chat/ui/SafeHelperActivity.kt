package com.ralvifen.local.chat.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.ui.fragment.SafeHelperFragment
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import unnamed.w75

class SafeHelperActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_safe_helper)

    val immersionBar = w75.D0(this)
    immersionBar.s0(com.rallenia.obteto.R.color.white)
    immersionBar.u0(true)
    immersionBar.M()

    initViews()

    val fragment = SafeHelperFragment()
    val fragmentManager = this.supportFragmentManager
    val fragmentTransaction = fragmentManager.beginTransaction()
    fragmentTransaction.c(
        R.id.fragment_container,
        fragment,
        SafeHelperFragment::class.java.canonicalName,
    )
    fragmentTransaction.k()

    val safe_nickname = this.findViewById<TextView>(R.id.assistant_title)

    val bundle = this.intent?.extras
    val nickname = bundle?.getString("nickname", "")

    safe_nickname.text = nickname
  }

  override fun onDestroy() {
    super.onDestroy()
    ChatServiceManager.getInstance().removeOnReceiveMessageListener(messageListener)
  }

  private fun initViews() {

    val param =
        (findViewById<ConstraintLayout>(R.id.safe_toolbar).layoutParams as LinearLayout.LayoutParams)
    param.topMargin = (w75.E(this) * 1.3f).toInt()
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

  private val messageListener: RongIMClient.OnReceiveMessageWrapperListener =
      object : RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            message: Message,
            left: Int,
            offline: Boolean,
            hasPackage: Boolean,
        ): Boolean {
          val targetId = message.targetId
          val bundle = intent?.extras

          val myTargetId = bundle?.getString("targetId", "")
          if (targetId != myTargetId) {
            loadUnreadCount(false)
          }
          return true
        }
      }

  private fun loadUnreadCount(refresh: Boolean) {
    val types =
        arrayOf(
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.SYSTEM,
        )
    RongIMClient.getInstance().getUnreadCount(types, false, UnreadCountCallback())
  }

  private class UnreadCountCallback : RongIMClient.ResultCallback<Int>() {

    override fun onSuccess(integer: Int) {
      onCountLoaded(integer)
    }

    override fun onError(ErrorCode: RongIMClient.ErrorCode) {}

    fun onCountLoaded(count: Int) {}
  }

  private fun onLeftButtonClicked(view: View) {
    finish()
  }

  private fun onIconBackClicked(view: View) {
    finish()
  }
}
