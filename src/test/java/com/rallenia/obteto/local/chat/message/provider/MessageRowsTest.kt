package com.rallenia.obteto.local.chat.message.provider

import android.app.Application
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.PresentEndpoints
import backend.ProfileEndpoints
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImConstant
import com.md.im.transport.protocol.MdImMsg
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.config.RongConfigCenter
import com.rallenia.obteto.local.chat.dialog.GiftPresentDetailsCardDialog
import com.rallenia.obteto.local.chat.entity.CommodityGiftMessage
import com.rallenia.obteto.local.chat.entity.MoraResultMessage
import com.rallenia.obteto.local.chat.entity.PokeMessage
import com.rallenia.obteto.local.chat.entity.QupidAnswerMatchMessage
import com.rallenia.obteto.local.chat.entity.TipMessage
import com.rallenia.obteto.local.chat.ui.fragment.SpaceConversationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Message types whose rows joined (gift card, poke, tip) arrive from the IM server as the friend's app sends
 * them (a custom message: its tag and its JSON), each shows in its own row, not the unknown one, and a gift card's tap
 * opens its detail card.
 */
@RunWith(RobolectricTestRunner::class)
class MessageRowsTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = ImHost.stop()

    private fun openChat(): SpaceConversationFragment {
        ImHost.start()
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        ProfileEndpoints.followAs(ME, PEER, "1")
        ProfileEndpoints.followAs(PEER, ME, "1")
        ImHost.startApp()
        ImHost.awaitFriend()
        return ImHost.openChat()
    }

    private fun push(tag: String, json: String) = ImHost.im.send(PEER, ME, MdImMsg.Message.newBuilder().setType(MdImConstant.Type.SINGLE_CHAT_VALUE).setMType(MdImConstant.MsgType.CUSTOM_VALUE)
        .setBody(MdImBody.MsgCustom.newBuilder().setBizType(tag).setData(json).build().toByteString()))

    /** The row of the first message of type T, bound as the list binds it, and the provider that drew it. */
    private inline fun <reified T> row(chat: SpaceConversationFragment): Pair<View, Any> {
        val adapter = chat.mAdapter
        TestApp.awaitUntil("the ${T::class.java.simpleName} shows", 20_000) { adapter.data.any { it.content is T } }
        val position = adapter.data.indexOfFirst { it.content is T } + adapter.headerCount
        val type = adapter.getItemViewType(position)
        val row = adapter.onCreateViewHolder(chat.mListView, type)
        adapter.onBindViewHolder(row, position)
        return row.itemView to RongConfigCenter.conversationConfig().messageProviders[type]
    }

    @Test
    fun aGiftAPokeAndATipShowInTheirOwnRows() {
        val chat = openChat()
        // The friend bought three of a prop for the user: the gift card names its order.
        PresentEndpoints.clear()
        PresentEndpoints.addPresent("order-1", PEER, ME, "prop_rose", 3, "for you")
        push("ZL:CommodityGiftMessage", "{\"orderId\":\"order-1\",\"type\":0}")
        push("ZL:poke", "{\"sender\":\"Peer\",\"receiver\":\"Me\",\"senderId\":\"$PEER\",\"receiverId\":\"$ME\"}")
        push("ZL:RCIMTipMessage", "{\"messageType\":1,\"contentInfo\":{\"activeAction\":\"joined the space\"}}")

        val (poke, pokeProvider) = row<PokeMessage>(chat)
        assertTrue(pokeProvider is PokeMessageItemProvider)
        assertTrue(poke.findViewById<TextView>(R.id.item_tv_poke_message).text.endsWith(app.getString(R.string.t_poke_stamp_you)))
        val (tip, tipProvider) = row<TipMessage>(chat)
        assertTrue(tipProvider is TipMessageItemProvider)
        assertEquals("joined the space", tip.findViewById<TextView>(R.id.tv_active).text.toString())
        val (gift, giftProvider) = row<CommodityGiftMessage>(chat)
        assertTrue(giftProvider is CommodityGiftMessageItemProvider)
        assertEquals(app.getString(R.string.message_chat_message_gift_card_title), gift.findViewById<TextView>(R.id.tips).text.toString())

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertTrue(gift.findViewById<View>(R.id.rc_content_bg).performClick())
        shadowOf(Looper.getMainLooper()).idle()
        val card = ShadowDialog.getLatestDialog()
        assertTrue("the gift card opened no detail card", card is GiftPresentDetailsCardDialog)
        // The card shows the order as the backend keeps it: from the friend, three items to receive.
        TestApp.awaitUntil("the card's details", 20_000) { card.findViewById<TextView>(R.id.tv_presentText).text.toString() == "for you" }
        assertTrue(card.isShowing)
        assertEquals(app.getString(R.string.gift_popup_recieve_recieve_some_items_button, "3"), card.findViewById<TextView>(R.id.accept_gift).text.toString())
        assertEquals(app.getString(R.string.gift_popup_recieve_recieve_from, "Peer"), card.findViewById<TextView>(R.id.user_name_gift).text.toString())
    }
}

/** The rules the summaries of a mora result and of a Qupid answer-match card rest on. */
@RunWith(RobolectricTestRunner::class)
class MoraResultSummaryTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** A rock-paper-scissors result is summed up by the friend's play: 1 rock, 2 paper, anything else scissors. */
    @Test
    fun aMoraResultIsSummedUpByTheFriendsPlay() {
        val config = RongConfigCenter.conversationConfig()
        val summaries = listOf(1, 2, 3).map { play ->
            val result = MoraResultMessage(ObtetoImBody.RockPaperScissorsResult.newBuilder().setPeerPlay(play).build())
            config.getMessageSummary(app, result, PEER, null).toString()
        }
        assertEquals(listOf(R.string.backend_message_push_truth_rock, R.string.backend_message_push_truth_paper,
            R.string.backend_message_push_truth_scissors).map { app.getString(it) }, summaries)
    }

    /** The Qupid answer-match card is summed up as that card, not as a call. */
    @Test
    fun aQupidAnswerMatchCardIsSummedUpAsTheCard() {
        val card = QupidAnswerMatchMessage(ObtetoImBody.QupidAnswerMatch.newBuilder().setTitle("Answer to match").build())
        assertEquals(app.getString(R.string.cupid_answer_match_card),
            RongConfigCenter.conversationConfig().getMessageSummary(app, card, PEER, null).toString())
    }
}

/** A message content handed on in a parcel (an Intent, a saved state) comes back as it went. */
@RunWith(RobolectricTestRunner::class)
class MessageParcelTest {
    @Test
    fun aPokeComesBackFromItsParcel() {
        val poke = PokeMessage("{\"sender\":\"Peer\",\"receiver\":\"Me\",\"senderId\":\"$PEER\",\"receiverId\":\"$ME\"}".toByteArray())
        val parcel = Parcel.obtain()
        poke.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = PokeMessage.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(listOf("Peer", "Me", PEER, ME, null), listOf(back.sender, back.receiver, back.senderId, back.receiverId, back.describe))
        assertEquals(1, back.isSendReceiver)
    }
}
