package com.rallenia.obteto.local.chat.ui.fragment

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.ProfileEndpoints
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.ui.bean.WrapUserWithSelected
import com.rallenia.obteto.local.chat.event.CreateGroupFinishEvent
import com.rallenia.obteto.local.chat.ui.group.GroupCreateActivity
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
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
import service.friend.friendRelationManager
import zap.ZapTicket

/**
 * The group creation sheet (GroupCreateActivitySheetFragment) holds the group creation page
 * (CreateGroupFragment) and closes when that page posts its finish event. Nothing in the build opens the sheet (the
 * ChatService actions that name it are handled by no service), so the test shows it on a page of its own. The chat
 * list's "create group" item opens the creation page through ChatService. The choose sheet (GroupCreateChooseFragment),
 * which nothing opens either, titles both its tabs.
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
    fun theChooseSheetShowsBothTabs() {
        val host = ImHost.start(Robolectric.buildActivity(AppCompatActivity::class.java))
        val sheet = GroupCreateChooseFragment.newInstance("normal", "chat")
        sheet.show(host.supportFragmentManager, "choose")
        TestApp.idle(500)
        // The tabs attach 200 ms after the sheet opens, each asking for its title.
        assertEquals(2, sheet.tabLayout.tabCount)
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

    @Test
    fun clearingTwoChosenFriendsKeepsOnlyTheOwnAvatar() {
        val third = "10003"
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer", third to "Third").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        listOf(PEER, third).forEach { ProfileEndpoints.followAs(ME, it, "1"); ProfileEndpoints.followAs(it, ME, "1") }
        friendRelationManager.getAllFriend(true)
        TestApp.awaitUntil("the friends", 20_000) { friendRelationManager.friendInformationListLiveData.value.orEmpty().size == 2 }
        val create = ImHost.start(Robolectric.buildActivity(GroupCreateActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), GroupCreateActivity::class.java).putExtra("selected_friend_id", PEER)))
        val list = create.findViewById<RecyclerView>(R.id.rv_friend_list)!!
        val row = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst {
            ((it as WrapUserWithSelected<*>).dataDTO as FriendsInfoListModel.FriendInfo).friendsUserid == third
        }
        TestApp.await { list.findViewHolderForAdapterPosition(row) }!!.itemView.performClick()
        val balls = create.findViewById<ViewGroup>(R.id.collisionView)!!
        assertEquals(3, balls.childCount)

        create.findViewById<View>(R.id.tv_clear)!!.performClick()
        assertEquals(1, balls.childCount)
    }
}
