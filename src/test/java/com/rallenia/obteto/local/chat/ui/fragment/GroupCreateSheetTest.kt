package com.rallenia.obteto.local.chat.ui.fragment

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost
import com.rallenia.obteto.local.chat.event.CreateGroupFinishEvent
import com.rallenia.obteto.local.chat.ui.group.GroupCreateActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zap.ZapTicket

/**
 * Issue 36: the group creation sheet (GroupCreateActivitySheetFragment) holds the group creation page
 * (CreateGroupFragment) and closes when that page posts its finish event. Nothing in the build opens the sheet (the
 * ChatService actions that name it are handled by no service), so the test shows it on a page of its own. The chat
 * list's "create group" item opens the creation page through ChatService.
 */
@RunWith(RobolectricTestRunner::class)
class GroupCreateSheetTest {

    @Before
    fun setUp() = ImHost.start()

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun theSheetHoldsTheCreationPageAndClosesOnItsFinish() {
        val host = ImHost.start(Robolectric.buildActivity(AppCompatActivity::class.java))
        val sheet = GroupCreateActivitySheetFragment.newInstance("chat")
        sheet.show(host.supportFragmentManager, "create")
        TestApp.idle(500)
        assertTrue(sheet.childFragmentManager.findFragmentById(R.id.fragment_container) is CreateGroupFragment)

        EventBus.getDefault().post(CreateGroupFinishEvent())
        TestApp.idle(500)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theChatListsCreateGroupItemOpensTheCreationPage() {
        TestApp.launchHome()
        // As the chat list's corner menu (ChatOptionsPopupWindow) ships it.
        ZapTicket("ChatService").withAction("open_group_create").ship()
        val app = ApplicationProvider.getApplicationContext<Application>()
        TestApp.awaitUntil("the creation page", 10_000) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(GroupCreateActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
