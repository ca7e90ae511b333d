package com.rallenia.obteto.local.map

import android.app.Activity
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.databinding.ItemFieldChatNormalTipsBinding
import com.rallenia.obteto.local.chat.bean.RemoveMemberMessage
import com.rallenia.obteto.local.chat.bean.RichTipMessage
import com.rallenia.obteto.local.floating.bean.SpaceChatMessage
import com.rallenia.obteto.local.map.adapter.holder.TextRichTipsViewHolder
import com.rallenia.obteto.local.map.adapter.holder.TextTipsViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The space chat's tip rows: a link tip is drawn, and a row reused after an empty tip shows its text. */
@RunWith(RobolectricTestRunner::class)
class FieldChatTipsTest {

    private fun tipRow() = ItemFieldChatNormalTipsBinding.inflate(
        LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())
    )

    private fun tip(content: MessageContent) =
        SpaceChatMessage(targetId = "g1", message = Message.obtain("g1", Conversation.ConversationType.GROUP, content))

    @Test
    fun aNativeLinkWithoutAColorIsDrawn() {
        val row = tipRow()
        TextRichTipsViewHolder(row).setData(
            tip(RichTipMessage("""{"content":"tap here","links":[{"link":"{\"path\":\"x\"}","linkTitle":"here"}]}""".toByteArray()))
        )
        val text = row.tvTips.text as Spanned
        val paint = TextPaint()
        // As the text view does when it draws the link.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().updateDrawState(paint)
        assertTrue(paint.isUnderlineText)
    }

    @Test
    fun aRowHiddenForAnEmptyTipShowsTheNextOne() {
        val row = tipRow()
        val holder = TextTipsViewHolder(row)
        holder.setData(tip(RemoveMemberMessage("""{"operatorName":"Ann"}""".toByteArray())))
        assertEquals(View.GONE, row.root.visibility)
        holder.setData(SpaceChatMessage(content = "Bo joined"))
        assertEquals(View.VISIBLE, row.root.visibility)
    }
}
