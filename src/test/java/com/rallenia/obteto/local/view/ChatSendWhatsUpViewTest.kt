package com.rallenia.obteto.local.view

import android.app.Activity
import backend.BackendServer
import com.md.imlib.model.Conversation
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.WhatUpType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicInteger

/**
 * A private chat's WhatsUp bar asks the backend for the chat's send and receive times once per chat; while that
 * request runs, other bars of the same chat wait for it. A request that failed is asked again by the next bar.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSendWhatsUpViewTest {

    @Test
    fun aFailedStatusRequestIsAskedAgainByTheNextBar() {
        val backend = TestApp.signIn("10001", "session-cookie")
        val asked = AtomicInteger()
        backend.on("im/group/play/zgmcheckttl") { _ ->
            if (asked.incrementAndGet() == 1) throw BackendServer.Refused(500, "status busy")
            mapOf("send_time" to 0, "recv_time" to 0)
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatSendWhatsUpView(host).initData("20417", "PagePrivateLetterChat", Conversation.ConversationType.PRIVATE, WhatUpType.PERPETUAL, "peer")
        TestApp.awaitUntil("the failure shown") { ShadowToast.shownToastCount() > 0 }

        ChatSendWhatsUpView(host).initData("20417", "PagePrivateLetterChat", Conversation.ConversationType.PRIVATE, WhatUpType.PERPETUAL, "peer")
        TestApp.await(3_000) { asked.get().takeIf { it >= 2 } }
        assertEquals("status requests for the chat", 2, asked.get())
    }
}
