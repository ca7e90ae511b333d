package com.rallenia.obteto.local.chat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.ChatEndpoints
import com.md.im.logic.login.IMAuth
import com.md.im.logic.login.IMCommonManager
import com.md.im.logic.login.IMCore
import com.md.im.remote.IMServiceProxy
import com.rallenia.obteto.Backend
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.tencent.mars.stn.StnLogic
import imserver.ImServer
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.ui.SpaceChatActivity
import com.rallenia.obteto.local.chat.ui.fragment.SpaceConversationFragment
import com.rallenia.obteto.local.fragment.ChatFragmentNew
import com.rallenia.obteto.local.main.TAB_MESSAGE
import com.rallenia.obteto.local.main.mainTabs
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import org.junit.Assert.assertNotNull
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject
import service.friend.friendRelationManager
import zap.ZapTicket

/**
 * The chat tests' host: the backend stand-in (with the IM server stand-in beside it) reached through the app's host
 * rule, a signed-in user, and the start-up providers created.
 */
object ImHost {
    const val ME = "10001"
    const val PEER = "10002"
    private const val COOKIE = "session-cookie"

    lateinit var backend: BackendServer
    val im: ImServer get() = ChatEndpoints.im()

    fun start() {
        // Each test is a fresh start, but the IM client's process-wide flags outlive a test in Robolectric: a
        // login or presence auth still counted as under way would hold the next one back.
        IMCore.onIMLoginResponse()
        IMAuth.imPresenceAuthRequest = false
        backend = TestApp.signIn(ME, COOKIE, BackendServer.start(0).also { Backend.pointAt(it) })
        logOutIm()
    }

    /**
     * A session logged in by an earlier test (any signed-in test logs in on foreground or sign-in) would still count
     * as logged in, on a link to another IM server, through the service bound in that test: logged out, its link
     * closed and the service proxy unbound, as a fresh process would start, once the IM client is set up.
     */
    fun logOutIm() {
        IMManagerNew.getInstance().logout()
        StnLogic.reset()
        IMServiceProxy::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Waits until the app's IM client has logged [ME] in on the IM server stand-in. */
    fun awaitLogin() = TestApp.awaitUntil("IM login", 20_000) { IMCommonManager.isLoginSuccess && im.isOnline(ME) }

    /** Waits for the IM login, then loads the friends as the app does and waits until [PEER] is one. */
    fun awaitFriend() {
        awaitLogin()
        friendRelationManager.getAllFriend(true)
        TestApp.awaitUntil("the friend", 20_000) { friendRelationManager.isFriend(PEER) }
    }

    private val started = mutableListOf<ActivityController<out Activity>>()

    /** Starts the launcher as Android does: the app comes to the foreground and the IM login starts. */
    fun startApp(): UnityAttachmentActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return start(Robolectric.buildActivity(UnityAttachmentActivity::class.java, launch))
    }

    /** Starts the launcher and the home page it opens. */
    fun launchHome(): MainNewActivity {
        val launcher = startApp()
        TestApp.idle(2_100)
        val next = shadowOf(launcher).nextStartedActivity
        assertNotNull("the launcher opened no page", next)
        return start(Robolectric.buildActivity(MainNewActivity::class.java, next))
    }

    /** chatui: the signed-in user's 1:1 chat with [peer], opened as the app opens it: ChatService's open_conversation. */
    fun openChat(peer: String = PEER): SpaceConversationFragment {
        ZapTicket("ChatService").withAction("open_conversation").withServiceParams(JSONObject().put("userId", peer)).ship()
        return startedChat().supportFragmentManager.fragments.filterIsInstance<SpaceConversationFragment>().single()
    }

    /** The chat page the app asked for last (ChatService starts it from the application), set up. */
    fun startedChat(): SpaceChatActivity = start(Robolectric.buildActivity(SpaceChatActivity::class.java, chatIntent()))

    /** The intent of the chat page the app asked for last. */
    fun chatIntent(): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val open = TestApp.await { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == SpaceChatActivity::class.java.name } }
        assertNotNull("no chat opened", open)
        return open!!
    }

    /** chatui: the row of the first message of type T in [chat], bound as its list binds it. */
    inline fun <reified T> row(chat: SpaceConversationFragment): View {
        val adapter = chat.mAdapter
        TestApp.awaitUntil("the ${T::class.java.simpleName} shows", 20_000) { adapter.data.any { it.content is T } }
        val position = adapter.data.indexOfFirst { it.content is T } + adapter.headerCount
        return adapter.onCreateViewHolder(chat.mListView, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }.itemView
    }

    /** chatlist: the home page's chat tab, shown. */
    fun showChatList(home: MainNewActivity): ChatFragmentNew {
        home.viewBinding.navigationTab.getChildAt(mainTabs.indexOfFirst { it.pageName == TAB_MESSAGE }).performClick()
        TestApp.idle()
        return home.supportFragmentManager.findFragmentByTag(TAB_MESSAGE) as ChatFragmentNew
    }

    /** chatlist: the texts of the text views with [id] in [root]. */
    fun textsOf(root: View, id: Int): List<String> = when {
        root.id == id && root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { textsOf(root.getChildAt(it), id) }
        else -> emptyList()
    }

    /** chatlist: the laid-out row of [list] that shows [name], once it shows what [shows] asks. */
    fun chatRow(list: ChatFragmentNew, name: String, shows: (View) -> Boolean = { true }): View {
        val row = TestApp.await(20_000) {
            (0 until list.recyclerView.childCount).map { list.recyclerView.getChildAt(it) }
                .firstOrNull { name in textsOf(it, R.id.userName) && shows(it) }
        }
        assertNotNull("no row shows $name as asked", row)
        return row!!
    }

    fun <T : Activity> start(controller: ActivityController<T>): T {
        started += controller
        return controller.setup().get().also { TestApp.idle() }
    }

    /** Closes the pages (the app goes to the background, as the process lifecycle sees it) and the servers. */
    fun stop() {
        IMManagerNew.getInstance().logout()
        started.reversed().forEach { it.pause().stop().destroy() }
        started.clear()
        TestApp.idle(1_000)
        backend.stop()
        im.stop()
    }
}
