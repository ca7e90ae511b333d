/*
 * Builds a centered chat item for a GotoPicTextMessage. The message's title and content fill two
 * text views, and its picture URL, when present, loads into an image view. Tapping anywhere on the
 * item opens the message's route through jumpByRoute. The same title, passed through
 * MainApp.instance.getString, also serves as the list summary and the push summary. Views of the
 * item are tracked under the type "picture".
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.GotoPicTextMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder

/**
 * @description 跳转、图文
 */
class GotoPicTextMessageItemProvider :
  BaseCenterMessageItemProvider<GotoPicTextMessage>() {

  override fun bindMessageContentViewHolder(
    holder: ViewHolder?,
    parentHolder: ViewHolder?,
    gotoPicTextMessage: GotoPicTextMessage?,
    uiMessage: UiMessage?,
    position: Int,
    list: MutableList<UiMessage>?,
    listener: IViewProviderListener<UiMessage>?
  ) {
    // Kept on the provider at every bind, even when the content below is null and no view gets
    // filled.
    this.uiMessage = uiMessage
    gotoPicTextMessage?.message?.let {
      holder!!.setText(R.id.tvGotoPicTitle, MainApp.instance.getString(it.title))
      holder.setText(R.id.tvGotoPicDesc, MainApp.instance.getString(it.content))
      // A null or empty picUrl skips the image call entirely, so the image view keeps whatever it
      // last showed.
      if (!TextUtils.isEmpty(gotoPicTextMessage.picUrl)) {
        setImageUrl(holder.getView<ImageView>(R.id.sivGotoPicText), gotoPicTextMessage.picUrl)
      }
      // Records a view of this item; a missing uiMessage or uId is sent as an empty id.
      viewAssistantItemTrack(uiMessage?.uId ?: "")
      // The route path and params are read from the message when the tap happens, not when the
      // item is bound.
      holder.itemView.setOnClickListener {
        val routePath = gotoPicTextMessage.routePath
        val routeParams = gotoPicTextMessage.routeParams
        jumpByRoute(routePath, routeParams)
      }
    }
  }

  /**
   * @param context
   * @param t IM层 消息Model
   * @param senderUserId 发送者Id
   * @param conversation 会话
   * @return 消息摘要
   */
  override fun getMsgSummary(
    context: Context?,
    t: GotoPicTextMessage?,
    senderUserId: String?,
    conversation: Conversation?
  ): CharSequence {
    return MainApp.instance.getString(t?.message?.title)
  }

  override fun onItemClick(
    holder: ViewHolder?,
    t: GotoPicTextMessage?,
    uiMessage: UiMessage?,
    position: Int,
    list: MutableList<UiMessage>?,
    listener: IViewProviderListener<UiMessage>?
  ): Boolean {
    // Returns true and does nothing else; navigation comes from the click listener that binding
    // sets on the item view.
    return true
  }

  override fun isMessageViewType(messageContent: MessageContent?): Boolean {
    return messageContent is GotoPicTextMessage
  }

  override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent!!.context).inflate(R.layout.rc_item_message_goto_pic_text, parent, false)
    return ViewHolder(parent.context, view)
  }

   override val trackMessageType: String get() = "picture"

  /**
   * @description 消息推送 摘要
   */
  override fun getMsgPushSummary(messageContent: GotoPicTextMessage?): CharSequence {
    return MainApp.instance.getString(messageContent?.message?.title)
  }

  override fun getSummarySpannable(context: Context?, t: GotoPicTextMessage?): Spannable {
    return BoundsSafeSpannableStringBuilder("")
  }
}
