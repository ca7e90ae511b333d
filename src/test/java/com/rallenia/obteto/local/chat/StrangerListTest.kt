package com.rallenia.obteto.local.chat

import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.imMessage.stranger.StrangerDiskCache
import com.rallenia.obteto.local.imMessage.stranger.StrangerMessageManager
import com.rallenia.obteto.local.imMessage.stranger.StrangerMsgBean
import com.rallenia.obteto.local.model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The strangers the user has messaged today, kept on disk across starts of the app. */
@RunWith(RobolectricTestRunner::class)
class StrangerListTest {

    @Test
    fun aStrangerRecordedFirstAfterAStartKeepsTheOnesStoredEarlierToday() {
        TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))
        // Stored by an earlier start of the app today.
        StrangerDiskCache().saveData(StrangerMsgBean(strangerIds = ArrayDeque(listOf("20001"))))

        // After the start, a message sent to another stranger is recorded before any send check has read the list.
        StrangerMessageManager().insertStranger("20002")

        assertEquals(listOf("20001", "20002"), StrangerDiskCache().getData().strangerIds?.toList())
    }
}
