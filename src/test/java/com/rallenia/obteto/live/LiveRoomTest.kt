package com.rallenia.obteto.live

import android.content.Intent
import android.Manifest
import android.widget.EditText
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.live.ui.LiveActivity
import com.rallenia.obteto.live.ui.floating.LiveManager
import com.rallenia.obteto.live.ui.LiveCreateActivity
import com.rallenia.obteto.live.ui.fragment.LiveCreateFragment
import com.rallenia.obteto.live.ui.viewmodel.LiveViewModel
import utils.AppStateObservable
import utils.UserInfoServiceManager
import com.rallenia.obteto.local.model.UserInfo
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.LiveEndpoints
import backend.SupportEndpoints
import backend.ProfileEndpoints
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.local.zap.UnityBridge
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import service.routePath.PageRouterService
import zap.UnityHoldMsgHelper
import com.obteto.bonshow.proto.api.APIGetGameRoundQuestions
import com.obteto.bonshow.proto.api.APIHostSetTopic
import com.obteto.bonshow.proto.api.APISetSelfQuestions
import com.obteto.bonshow.proto.base.GamePanoramic
import com.obteto.liveroom.proto.api.party.ApiRoomBaseCheckLive
import com.obteto.liveroom.proto.api.party.ApiRoomBaseClose
import com.obteto.liveroom.proto.api.party.ApiRoomBaseCreate
import com.obteto.liveroom.proto.api.party.ApiRoomJoinApplyList
import com.obteto.liveroom.proto.api.party.ApiRoomMultiApply
import com.obteto.liveroom.proto.api.party.ApiRoomMultiJoin
import com.obteto.liveroom.proto.api.party.ApiRoomMultiLeave
import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicInfo
import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicSwitch
import com.obteto.liveroom.proto.api.party.ApiRoomUserInto
import com.obteto.liveroom.proto.api.party.ApiRoomUserKick
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.net.RetrofitHandler
import com.rallenia.obteto.common.net.TestNetInfoWrapper
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.net.protocol.ProtoResponseConverterFactory
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.http.RequestProtocolApi
import com.rallenia.obteto.live.ui.LiveReportActivity
import com.rallenia.obteto.live.ui.fragment.LiveApplyListFragment
import com.rallenia.obteto.live.ui.fragment.CommonUserListFragment
import com.rallenia.obteto.live.ui.fragment.LiveMoreDialog
import com.rallenia.obteto.live.ui.fragment.LiveMultiUserListFragment
import com.rallenia.obteto.live.ui.fragment.LiveRoomUsersFragment
import com.rallenia.obteto.live.ui.fragment.LiveUserManageFragment
import com.rallenia.obteto.live.ui.fragment.MoreItem
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.live.ui.LiveReportTopicActivity
import com.rallenia.obteto.live.ui.viewmodel.UserListViewModel
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.local.profile.fragment.ProfileLudoCardFragment
import com.rallenia.obteto.local.chat.ImHost
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Live rooms and the bonshow game against the backend stand-in's LiveEndpoints. The app's LiveApi and
 * RequestProtocolApi are served by a Retrofit like RetrofitHandler's (ProtoResponseConverterFactory, RxJava2) whose
 * client sends the signed-in user's session cookie; the app's own signing and cipher interceptors are left out here.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(DelicateCoroutinesApi::class)
class LiveRoomTest {
    private lateinit var backend: BackendServer
    /** The session cookie the next request carries: the user who acts. */
    private var cookie = HOST

    @Before
    fun start() {
        PrivacyCheckUtil.setPrivacyDown(true)
        // The observers hand refused codes to the wrapper's account events, as the app's own wrapper would get them.
        RetrofitHandler.getInstance().mContext = ApplicationProvider.getApplicationContext()
        RetrofitHandler.getInstance().setNetInfoRequest(TestNetInfoWrapper())
        LiveEndpoints.ROOMS.clear()
        backend = BackendServer.start(0)
        backend.sessions[HOST] = "host-1"
        backend.sessions[GUEST] = "guest-2"
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Cookie", cookie).build()) }.build()
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl() + "/").client(client)
            .addConverterFactory(ProtoResponseConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        LiveNetRequestManager.liveApi = retrofit.create(LiveApi::class.java)
        NetworkManager.requestProtocolApi = retrofit.create(RequestProtocolApi::class.java)
    }

    @After
    fun stop() = backend.stop()

    /** Runs an app request to its answer, turning the main looper the answers are delivered on. */
    private fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        GlobalScope.launch(Dispatchers.Unconfined) { result = runCatching { block() } }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        return result!!.getOrThrow()
    }

    private fun idleUntil(done: () -> Boolean) = TestApp.await(stepMs = 10) { true.takeIf { done() } }

    private fun createRoom(name: String = "Friday quiz"): String {
        cookie = HOST
        val (code, created) = await {
            LiveNetRequestManager.requestRoomCreate(
                ApiRoomBaseCreate.Request.newBuilder().setRoomType(1).setRoomBizType(3).setName(name).setReqId("r1").build()
            )
        }
        assertEquals(1, code)
        return created!!.intoInfo.roomInfo.roomId
    }

    private fun enter(roomId: String, who: String) = await {
        cookie = who
        LiveNetRequestManager.requestRoomInto(ApiRoomUserInto.Request.newBuilder().setRoomId(roomId).build())
    }

    /** Signs the app in as [uid] (the session is the test's [cookie]) and grants the microphone the room asks for. */
    private fun signIn(uid: String, session: String) {
        cookie = session
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = uid, cookie = session))
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    private fun roomTitle(activity: LiveActivity) = activity.findViewById<TextView>(R.id.tvTitleRoomName).text.toString()

    @Test
    fun createFromTheCreateScreenOpensTheRoomScreen() {
        signIn("host-1", HOST)
        // The game's description pop-up was seen before (it is shown once per game).
        listOf("", LiveEndpoints.GAME_BONSHOW.toString()).forEach { MMKVHelper.putValue(LiveCreateFragment.DESC_POP_SHOW_KEY + it, true) }
        val create = Robolectric.buildActivity(LiveCreateActivity::class.java).setup().get()
        // The top activity, as the app's AppStateObservable holds it once its activity callbacks run.
        AppStateObservable.topActivity = create
        TestApp.idle(1_000)
        create.findViewById<EditText>(R.id.etRoomName).setText("Friday quiz")
        create.findViewById<android.view.View>(R.id.btnCreate).performClick()
        idleUntil { shadowOf(create).peekNextStartedActivity() != null }
        val open = shadowOf(create).nextStartedActivity
        assertEquals(LiveActivity::class.java.name, open.component?.className)
        val room = LiveEndpoints.ROOMS.values.single()
        assertEquals("host-1", room.owner)
        // The room screen shows the created room, its creator on the anchor seat.
        val live = Robolectric.buildActivity(LiveActivity::class.java, open).setup().get()
        idleUntil { roomTitle(live) == "Friday quiz" }
        assertEquals("Friday quiz", roomTitle(live))
        val model = androidx.lifecycle.ViewModelProvider(live)[LiveViewModel::class.java]
        assertTrue(model.isRoomOwner())
    }

    /**
     * Signs [uid] in and opens the room as its card does: the "voiceroom_page" route with the keys
     * MainGameRoomItemProvider puts; answers the route's result and the room screen it started.
     */
    private fun openRoomByRoute(roomId: String, uid: String, session: String): Pair<String?, LiveActivity?> {
        signIn(uid, session)
        // The app's start-up registers the live and page-router services; Unity (a stand-in here) reports its
        // application ready, as UnityApplication does on UnityApplicationInitFinish.
        AppStart.createProviders()
        UnityBridge.nextUnityChannelState(UnityHoldMsgHelper.CHANNEL_STATE_APPLICATION_INITED)
        val from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        AppStateObservable.topActivity = from
        // A room an earlier test opened (LiveManager is the process's) is left as the app leaves a room.
        if (LiveManager.currentIntoInfo() != null) {
            LiveManager.sendGroupOutAndClose(destroy = true)
            shadowOf(Looper.getMainLooper()).idle()
        }
        var answer: String? = null
        PageRouterService.openPage("voiceroom_page", JSONObject().put("roomId", roomId).put("gameId", "100201")
            .put("roomType", 1).put("roomBizType", 3), object : ResultResolver {
            override fun success(result: Any?) { answer = "ok" }
            override fun fail(code: Int, msg: String?, tips: String?) { answer = "fail $code $msg" }
        })
        idleUntil { answer != null }
        assertNotNull("the route did not answer: channel ${UnityHoldMsgHelper.unityChannelState}, services " +
            listOf("PageRouterService", "LiveRoomService").map { it to (com.rallenia.obteto.xarc.xrouter.YDXRouter.getRoute(it) != null) } +
            ", room ${LiveManager.currentIntoInfo()?.roomInfo?.roomId}, toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}, " +
            "fragments ${from.supportFragmentManager.fragments}, started ${shadowOf(from).peekNextStartedActivity()}", answer)
        val open = shadowOf(from).nextStartedActivity ?: return answer to null
        assertEquals(LiveActivity::class.java.name, open.component?.className)
        val live = Robolectric.buildActivity(LiveActivity::class.java, open).setup().get()
        AppStateObservable.topActivity = live
        idleUntil { roomTitle(live) == "Friday quiz" }
        return answer to live
    }

    private fun model(live: LiveActivity) = androidx.lifecycle.ViewModelProvider(live)[LiveViewModel::class.java]

    /** Taps the room's seat button (the bottom bar's LiveApplyIconView), past SafeClickListener's window. */
    private fun tapSeatButton(live: LiveActivity) {
        TestApp.idle(1_000)
        live.findViewById<android.view.View>(R.id.ivInputHandle).findViewById<android.view.View>(R.id.ivApplyStatus).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun joinFromTheRoomRouteOpensTheRoomScreen() {
        val roomId = createRoom()
        val (answer, live) = openRoomByRoute(roomId, "guest-2", GUEST)
        assertEquals("ok", answer)
        assertTrue("guest-2" in LiveEndpoints.ROOMS[roomId]!!.online)
        assertEquals("Friday quiz", roomTitle(live!!))
        assertTrue(!model(live).isRoomOwner())
    }

    @Test
    fun aKickedGuestsRouteFailsAndOpensNoRoom() {
        val roomId = createRoom()
        LiveEndpoints.ROOMS[roomId]!!.kicked.add("guest-2")
        val (answer, live) = openRoomByRoute(roomId, "guest-2", GUEST)
        // The room service's refusal reaches the route's caller as a failure.
        assertTrue(answer.toString(), answer!!.startsWith("fail"))
        assertNull(live)
    }

    @Test
    fun guestAppliesForASeatFromTheSeatButton() {
        val roomId = createRoom()
        val live = openRoomByRoute(roomId, "guest-2", GUEST).second!!
        tapSeatButton(live)
        // A viewer is asked to confirm before applying.
        val dialog = live.supportFragmentManager.fragments.filterIsInstance<SystemDialog>().single()
        dialog.requireView().findViewById<android.view.View>(R.id.dialog_base_Positive).performClick()
        idleUntil { LiveEndpoints.ROOMS[roomId]!!.applications["guest-2"] != null && model(live).hasRequestJoinLive }
        assertEquals(LiveEndpoints.APPLY_WAITING, LiveEndpoints.ROOMS[roomId]!!.applications["guest-2"])
        assertTrue(model(live).hasRequestJoinLive)
    }

    @Test
    fun hostAcceptsAnApplicationFromTheSeatList() {
        val roomId = createRoom()
        enter(roomId, GUEST)
        cookie = GUEST
        await { LiveNetRequestManager.requestMultiApply(ApiRoomMultiApply.Request.newBuilder().setRoomId(roomId).build()) }
        val live = openRoomByRoute(roomId, "host-1", HOST).second!!
        idleUntil { model(live).isRoomOwner() }
        // The anchor's seat button opens the applications.
        tapSeatButton(live)
        val list = live.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<LiveApplyListFragment>().single().requireView().findViewById<RecyclerView>(R.id.list)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tvAccept).performClick()
        idleUntil { LiveEndpoints.ROOMS[roomId]!!.seatOf("guest-2") != null }
        assertEquals(1, LiveEndpoints.ROOMS[roomId]!!.seatOf("guest-2"))
        assertEquals(LiveEndpoints.APPLY_ACCEPTED, LiveEndpoints.ROOMS[roomId]!!.applications["guest-2"])
    }

    /** Answers the SystemDialog the room screen shows (apply for a seat, leave it) with its positive button. */
    private fun confirm(live: LiveActivity) {
        val dialog = live.supportFragmentManager.fragments.filterIsInstance<SystemDialog>().last()
        dialog.requireView().findViewById<android.view.View>(R.id.dialog_base_Positive).performClick()
    }

    private fun role(live: LiveActivity) = model(live).roleFlow.replayCache.lastOrNull()

    @Test
    fun aGuestSeatedByTheHostLeavesTheSeatFromTheSeatButton() {
        backend.sessions[GUEST] = ImHost.ME
        val roomId = createRoom()
        // The guest's app goes on the IM long link, which carries the room's signals (the IM server stand-in, started
        // last, is the one the live endpoints push through; the rooms are the backend stand-in's, whichever serves).
        onTheGuestsScreen(roomId) { live ->
            tapSeatButton(live)
            confirm(live)
            idleUntil { LiveEndpoints.ROOMS[roomId]!!.applications[ImHost.ME] != null }
            // The host accepts; the guest's screen takes the seat on the AGREE_JOIN signal.
            cookie = HOST
            assertEquals(1, await {
                LiveNetRequestManager.requestMultiJoin(ApiRoomMultiJoin.Request.newBuilder().setRoomId(roomId).setJoinUid(ImHost.ME).build())
            }.first)
            cookie = GUEST
            idleUntil { role(live) == StreamRole.MUILT }
            assertEquals(StreamRole.MUILT, role(live))
            // The seated guest's mic button: off, then on again (the server keeps the seat's mic state). Each click waits
            // for the one before it to reach the server, the room manager's own report on taking the seat first.
            val room = LiveEndpoints.ROOMS[roomId]!!
            val mic = live.findViewById<android.view.View>(R.id.ivInputVoice)
            idleUntil { room.micSwitches == 1 }
            TestApp.idle(1_000)
            mic.performClick()
            idleUntil { room.micSwitches == 2 && !mic.isSelected }
            assertEquals(0, room.micOpen[ImHost.ME])
            TestApp.idle(1_000)
            mic.performClick()
            idleUntil { room.micSwitches == 3 }
            assertEquals(1, LiveEndpoints.ROOMS[roomId]!!.micOpen[ImHost.ME])
            assertTrue(mic.isSelected)
            // The seat button of a seated guest asks to leave the seat.
            tapSeatButton(live)
            confirm(live)
            idleUntil { LiveEndpoints.ROOMS[roomId]!!.seatOf(ImHost.ME) == null && role(live) == StreamRole.VIEWER }
            assertNull(LiveEndpoints.ROOMS[roomId]!!.seatOf(ImHost.ME))
            assertEquals(StreamRole.VIEWER, role(live))
        }
    }

    /** Seats [uid] by the requests the guest's and the host's apps send: apply, then the host accepts. */
    private fun seatByRequests(roomId: String, uid: String, session: String) {
        cookie = session
        await { LiveNetRequestManager.requestMultiApply(ApiRoomMultiApply.Request.newBuilder().setRoomId(roomId).build()) }
        cookie = HOST
        assertEquals(1, await {
            LiveNetRequestManager.requestMultiJoin(ApiRoomMultiJoin.Request.newBuilder().setRoomId(roomId).setJoinUid(uid).build())
        }.first)
    }

    /** Opens the room on the host's screen and its title bar's more menu; answers the screen and the menu's item of [type]. */
    private fun hostsMenuItem(roomId: String, type: Int): Pair<LiveActivity, android.view.View> {
        val live = openRoomByRoute(roomId, "host-1", HOST).second!!
        idleUntil { model(live).isRoomOwner() }
        TestApp.idle(1_000)
        live.findViewById<android.view.View>(R.id.ivTitleRoomMore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = live.supportFragmentManager.fragments.filterIsInstance<LiveMoreDialog>().single()
            .requireView().findViewById<android.view.ViewGroup>(R.id.llPop)
        return live to (0 until menu.childCount).map { menu.getChildAt(it) }.single { (it.tag as MoreItem).type == type }
    }

    /** Every fragment under [activity], its dialogs' and pages' own included. */
    private fun allFragments(activity: LiveActivity): List<androidx.fragment.app.Fragment> {
        fun under(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
        return under(activity.supportFragmentManager)
    }

    /** Taps the button of [uid]'s row in the user manager's [page] list, once the list shows the row. */
    private fun tapUserButton(page: CommonUserListFragment, uid: String) {
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvUserList)
        var row = -1
        idleUntil {
            row = page.adapter.data.indexOfFirst { it.roomUser?.uid == uid }
            row >= 0
        }
        // The sheet's list shows a row or so: scroll to the row, past SafeClickListener's window.
        list.scrollToPosition(row)
        TestApp.idle(1_000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.tvButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun hostTakesASeatedGuestOffTheSeatAndOutOfTheRoomFromTheUserManager() {
        val roomId = createRoom()
        enter(roomId, GUEST)
        seatByRequests(roomId, "guest-2", GUEST)
        val (live, item) = hostsMenuItem(roomId, LiveMoreDialog.ITEM_TYPE_USER_MANAGER)
        item.performClick()
        // The user manager's first page: the seated users, with "get off" on the guest's row.
        var seats: LiveMultiUserListFragment? = null
        idleUntil { seats = allFragments(live).filterIsInstance<LiveMultiUserListFragment>().firstOrNull { it.view != null }; seats != null }
        tapUserButton(seats!!, "guest-2")
        idleUntil { LiveEndpoints.ROOMS[roomId]!!.seatOf("guest-2") == null }
        assertNull(LiveEndpoints.ROOMS[roomId]!!.seatOf("guest-2"))
        assertTrue("guest-2" in LiveEndpoints.ROOMS[roomId]!!.online)
        // The second page: the room's users; kicking out asks first.
        allFragments(live).filterIsInstance<LiveUserManageFragment>().single().requireView()
            .findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpUserManage).currentItem = 1
        var users: LiveRoomUsersFragment? = null
        idleUntil { users = allFragments(live).filterIsInstance<LiveRoomUsersFragment>().firstOrNull { it.view != null }; users != null }
        tapUserButton(users!!, "guest-2")
        confirm(live)
        idleUntil { "guest-2" in LiveEndpoints.ROOMS[roomId]!!.kicked }
        assertTrue("guest-2" !in LiveEndpoints.ROOMS[roomId]!!.online)
        assertTrue("guest-2" in LiveEndpoints.ROOMS[roomId]!!.kicked)
    }

    @Test
    fun hostClosesTheRoomFromTheMoreMenu() {
        val roomId = createRoom()
        val (live, item) = hostsMenuItem(roomId, LiveMoreDialog.ITEM_TYPE_CLOSE)
        item.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The owner is asked; "quit" is the dialog's negative button (the positive one stays).
        val ask = live.supportFragmentManager.fragments.filterIsInstance<SystemDialog>().last()
        ask.requireView().findViewById<android.view.View>(R.id.dialog_base_negative).performClick()
        idleUntil { LiveEndpoints.ROOMS[roomId]!!.status == LiveEndpoints.ROOM_CLOSED && live.isFinishing }
        assertEquals(LiveEndpoints.ROOM_CLOSED, LiveEndpoints.ROOMS[roomId]!!.status)
        assertTrue(live.isFinishing)
        assertNull(LiveManager.currentIntoInfo())
    }

    /**
     * Opens the room on [ImHost.ME]'s screen, on the IM long link that carries the room's signals, runs [act] with
     * the screen and stops the IM server stand-in.
     */
    private fun onTheGuestsScreen(roomId: String, act: (LiveActivity) -> Unit) {
        val live = openRoomByRoute(roomId, ImHost.ME, GUEST).second!!
        ImHost.start()
        try {
            // The app is in the foreground already (the room screen): the IM login starts as it does on coming there.
            com.rallenia.obteto.local.chat.imhepler.IMManager.instance.connectSelfIM()
            ImHost.awaitLogin()
            AppStateObservable.topActivity = live
            act(live)
        } finally {
            ImHost.stop()
        }
    }

    /** The screen's dialog titled [title], once it shows; taps its button and waits for the screen to close. */
    private fun leaveOnTheDialog(live: LiveActivity, title: Int) {
        var dialog: SystemDialog? = null
        idleUntil { dialog = live.supportFragmentManager.fragments.filterIsInstance<SystemDialog>().lastOrNull { it.view != null }; dialog != null }
        assertEquals(live.getString(title), dialog!!.requireView().findViewById<TextView>(R.id.dialog_base_title).text.toString())
        dialog!!.requireView().findViewById<android.view.View>(R.id.dialog_base_Positive).performClick()
        idleUntil { live.isFinishing }
        assertTrue(live.isFinishing)
        assertNull(LiveManager.currentIntoInfo())
    }

    @Test
    fun aSeatedGuestsScreenLeavesTheRoomWhenTheHostKicksThem() {
        backend.sessions[GUEST] = ImHost.ME
        val roomId = createRoom()
        onTheGuestsScreen(roomId) { live ->
            seatByRequests(roomId, ImHost.ME, GUEST)
            cookie = GUEST
            idleUntil { role(live) == StreamRole.MUILT }
            cookie = HOST
            assertEquals(1, await {
                LiveNetRequestManager.requestUserKick(ApiRoomUserKick.Request.newBuilder().setRoomId(roomId).setUid(ImHost.ME).build())
            }.first)
            cookie = GUEST
            // KICK_USER (type 1, out by the owner): the screen says so and leaves on its button.
            leaveOnTheDialog(live, R.string.bonshow_roompage_toast_user_kickout)
        }
    }

    @Test
    fun aGuestsScreenLeavesWhenTheHostClosesTheRoom() {
        backend.sessions[GUEST] = ImHost.ME
        val roomId = createRoom()
        onTheGuestsScreen(roomId) { live ->
            cookie = HOST
            assertEquals(1, await {
                LiveNetRequestManager.requestRoomClose(ApiRoomBaseClose.Request.newBuilder().setRoomId(roomId).build())
            }.first)
            cookie = GUEST
            // ROOM_CLOSE: the screen tells the guest the room was dismissed and leaves on its button.
            leaveOnTheDialog(live, R.string.bonshow_roomowner_popup_title_user_dismissroom)
        }
    }

    @Test
    fun theVolumeSheetRequestIsAnsweredOnce() {
        val room = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        AppStateObservable.topActivity = room
        val answers = mutableListOf<Any?>()
        service.live.NAVolumeSettingService().onAction(service.live.NAVolumeSettingService.ACTION_SHOW_VOLUME_SETTING,
            com.obteto.naunity.proto.voiceroom.VoiceRoomCommonService.VolumeParam.getDefaultInstance().toByteArray(),
            object : ResultResolver {
                override fun success(result: Any?) { answers += result }
                override fun fail(code: Int, msg: String?, tips: String?) { answers += code }
            })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>("success"), answers)
    }

    /** The bonshow scene's request for the topic selector, as Unity sends it to PbService's BonShowService. */
    private fun unityOpensTopicSelector(roomId: String, topic: GamePanoramic.RoomTopicInfo.Builder, questionMode: Int,
                                        players: List<String> = emptyList()) {
        val round = GamePanoramic.PanoramicInfo.newBuilder()
            .setRoomRound(GamePanoramic.RoomRoundInfo.newBuilder().setRoomId(roomId).setGameId(LiveEndpoints.GAME_BONSHOW))
            .setRoomBaseInfo(GamePanoramic.RoomBaseInfo.newBuilder().setHostUid("host-1"))
        players.forEach { round.addPlayerInfos(GamePanoramic.PlayerInfo.newBuilder().setPlayerUid(it)) }
        val info = com.obteto.bonshow.proto.im.IMGameRoomInfo.Message.newBuilder().setPanoramicInfo(round).setRoomTopic(topic)
            .setQuestionCreateMode(GamePanoramic.QuestionCreateModeInfo.newBuilder().setQuestionCreateMode(questionMode)).build()
        val common = com.obteto.naunity.proto.base.CommonMessageOuterClass.CommonMessage.newBuilder()
            .setServiceName("BonShowService").setAction("openTopicSelector").setData(info.toByteString()).build()
        zap.ZapTicket("PbService").withAction("commonAction")
            .withServiceParams(JSONObject().put("data", android.util.Base64.encodeToString(common.toByteArray(), android.util.Base64.DEFAULT))).ship()
    }

    @Test
    fun playerWritesOwnQuestionsInTheSelectorsManualMode() {
        val roomId = createRoom()
        val live = openRoomByRoute(roomId, "guest-2", GUEST).second!!
        // A round whose questions the players write (question mode 2 opens the manual page).
        unityOpensTopicSelector(roomId, GamePanoramic.RoomTopicInfo.newBuilder().setTopicTemplateTypes(1), 2, listOf("guest-2"))
        var page: android.view.View? = null
        idleUntil {
            page = live.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<com.rallenia.obteto.live.ui.fragment.ManualTopicFragment>().firstOrNull()?.view
            page != null
        }
        page!!.findViewById<android.view.View>(R.id.etQuestion0).findViewById<EditText>(R.id.etInputQuestion).setText("Tea or coffee?")
        page!!.findViewById<android.view.View>(R.id.btnSave).performClick()
        idleUntil { LiveEndpoints.ROOMS[roomId]!!.questions["guest-2"] != null }
        assertEquals(listOf("Tea or coffee?"), LiveEndpoints.ROOMS[roomId]!!.questions["guest-2"])
    }

    @Test
    fun hostSetsTheRoundsTopicsInTheTopicSelectorUnityOpens() {
        val roomId = createRoom()
        val live = openRoomByRoute(roomId, "host-1", HOST).second!!
        // The bonshow scene asks for the topic selector with the round's state (topic 1, level 2).
        unityOpensTopicSelector(roomId, GamePanoramic.RoomTopicInfo.newBuilder().setTopicTemplateTypes(1).setLevelOffen(2), 0)
        var tags: com.rallenia.obteto.common.widget.FlowTagsLayout? = null
        idleUntil {
            tags = live.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<com.rallenia.obteto.live.ui.fragment.SelectTopicFragment>().firstOrNull()
                ?.view?.findViewById<com.rallenia.obteto.common.widget.FlowTagsLayout>(R.id.flowTagsLayout)?.takeIf { it.childCount == 3 }
            tags != null
        }
        // The host adds the second topic and confirms.
        tags!!.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (tags!!.parent as android.view.View).findViewById<android.view.View>(R.id.btnTopicSelectorSuccess).performClick()
        idleUntil { LiveEndpoints.ROOMS[roomId]!!.topicTemplateTypes != 0 }
        assertEquals(1 or 2, LiveEndpoints.ROOMS[roomId]!!.topicTemplateTypes)
        assertEquals(2, LiveEndpoints.ROOMS[roomId]!!.levelOffen)
    }

    @Test
    fun topicSelectorClosedByItsCloseFlowReportsAnEventDismissal() {
        val roomId = createRoom()
        val live = openRoomByRoute(roomId, "host-1", HOST).second!!
        unityOpensTopicSelector(roomId, GamePanoramic.RoomTopicInfo.newBuilder().setTopicTemplateTypes(1), 0)
        var host: com.rallenia.obteto.live.ui.fragment.TopicSelectorHostFragment? = null
        idleUntil {
            host = live.supportFragmentManager.fragments
                .filterIsInstance<com.rallenia.obteto.live.ui.fragment.TopicSelectorHostFragment>().firstOrNull()?.takeIf { it.view != null }
            host != null
        }
        var reason = 0
        host!!.setOnDismissListener { reason = it }
        // What a saved topic or question does: the close flow, on which the page dismisses itself.
        host!!.viewModel.actionCloseDialog()
        idleUntil { reason != 0 }
        assertEquals(com.rallenia.obteto.live.ui.fragment.TopicSelectorHostFragment.DISMISS_REASON_EVENT, reason)
    }

    @Test
    fun ludoInviteSheetListsFriendsAndInvitesThePickedOne() {
        // The app's own client reaches the relation service for the friends list.
        com.rallenia.obteto.Backend.start().sessions[HOST] = "host-1"
        ProfileEndpoints.clear()
        ProfileEndpoints.addUser("host-1", "Hana")
        ProfileEndpoints.addUser("guest-2", "Gil")
        ProfileEndpoints.followAs("host-1", "guest-2", "")
        ProfileEndpoints.followAs("guest-2", "host-1", "")
        signIn("host-1", HOST)
        AppStart.createProviders()
        UnityBridge.nextUnityChannelState(UnityHoldMsgHelper.CHANNEL_STATE_APPLICATION_INITED)
        val from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        AppStateObservable.topActivity = from
        // The ludo scene's invite route.
        PageRouterService.openPage("ludo_invite_friends_page", JSONObject().put("link", "ludo-invite-1"))
        var list: RecyclerView? = null
        idleUntil {
            val sheet = from.supportFragmentManager.findFragmentByTag("Invite Friend Dialog") as? androidx.fragment.app.DialogFragment
            list = sheet?.dialog?.findViewById<RecyclerView>(R.id.rvLudoInviteFriendList)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
            list != null
        }
        list!!.measure(0, 0); list!!.layout(0, 0, 1080, 1920)
        val row = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Gil", row.findViewById<TextView>(R.id.profileNoteName).text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btnProfileCheck).isSelected)
        // Invite: the ludo room is created through Unity (its stand-in answers), and the sheet closes.
        TestApp.idle(1_000)
        (list!!.parent as android.view.View).findViewById<android.view.View>(R.id.btnLudoInviteFriend).performClick()
        idleUntil { from.supportFragmentManager.findFragmentByTag("Invite Friend Dialog") == null }
        assertNull(from.supportFragmentManager.findFragmentByTag("Invite Friend Dialog"))
    }

    /** Signs the host in and opens [route] from a page, as the ludo scene asks for it; answers the route's result. */
    private fun openLudoRoute(route: String, params: JSONObject): Pair<String?, androidx.fragment.app.FragmentActivity> {
        signIn("host-1", HOST)
        AppStart.createProviders()
        UnityBridge.nextUnityChannelState(UnityHoldMsgHelper.CHANNEL_STATE_APPLICATION_INITED)
        val from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        AppStateObservable.topActivity = from
        var answer: String? = null
        PageRouterService.openPage(route, params, object : ResultResolver {
            override fun success(result: Any?) { answer = "ok" }
            override fun fail(code: Int, msg: String?, tips: String?) { answer = "fail $code $msg" }
        })
        idleUntil { answer != null }
        return answer to from
    }

    @Test
    fun ludoHostKicksAPlayerOutFromTheirProfileCard() {
        val profile = JSONObject().put("userid", "guest-2").put("nickname", "Gil").toString()
        val (answer, from) = openLudoRoute("profile_ludo_card", JSONObject().put("userid", "guest-2").put("profile", profile)
            .put("ludoCardType", ProfileLudoCardFragment.LUDO_CARD_TYPE_HOST).put("muteState", 0).put("roomId", "ludo-1"))
        assertEquals("ok", answer)
        var card: ProfileLudoCardFragment? = null
        idleUntil {
            card = from.supportFragmentManager.fragments.filterIsInstance<ProfileLudoCardFragment>().firstOrNull()
                ?.takeIf { it.view?.findViewById<TextView>(R.id.nickName) != null }
            card != null
        }
        val view = card!!.requireView()
        assertEquals("Gil", view.findViewById<TextView>(R.id.nickName).text.toString())
        // The host's card of an unmuted player: mute, urge and kick out.
        assertEquals(android.view.View.VISIBLE, view.findViewById<android.view.View>(R.id.btnShield).visibility)
        assertEquals(android.view.View.GONE, view.findViewById<android.view.View>(R.id.btnUnShield).visibility)
        assertEquals(android.view.View.VISIBLE, view.findViewById<android.view.View>(R.id.btnKickOut).visibility)
        TestApp.idle(1_000)
        view.findViewById<android.view.View>(R.id.btnKickOut).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        card!!.childFragmentManager.fragments.filterIsInstance<SystemDialog>().single()
            .requireView().findViewById<android.view.View>(R.id.dialog_base_Positive).performClick()
        // Unity takes the kick and answers (its stand-in); the card closes on the answer.
        idleUntil { from.supportFragmentManager.fragments.none { it is ProfileLudoCardFragment } }
        assertTrue(from.supportFragmentManager.fragments.none { it is ProfileLudoCardFragment })
    }

    @Test
    fun ludoHighlightsPageShowsTheRoundsPicturesAndCloses() {
        val pictures = (1..2).map { java.io.File.createTempFile("moment$it", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path }
        val (answer, from) = openLudoRoute("wonderful_moments_page", JSONObject()
            .put("image_paths", org.json.JSONArray(pictures)).put("type_list", org.json.JSONArray(listOf(1, 2))))
        assertEquals("ok", answer)
        var page: com.rallenia.obteto.local.other.lubofeature.LudoFeatureMomentFragment? = null
        idleUntil {
            page = from.supportFragmentManager.fragments
                .filterIsInstance<com.rallenia.obteto.local.other.lubofeature.LudoFeatureMomentFragment>().firstOrNull()
                ?.takeIf { it.view != null }
            page != null
        }
        val view = page!!.requireView()
        assertEquals(2, view.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager).adapter!!.itemCount)
        assertEquals(2, view.findViewById<com.google.android.material.tabs.TabLayout>(R.id.pageIndicator).tabCount)
        TestApp.idle(1_000)
        view.findViewById<android.view.View>(R.id.btnClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(from.supportFragmentManager.fragments.none { it === page })
        // With no pictures the route opens nothing and fails (asked after the router's 500 ms wall-clock window).
        Thread.sleep(600)
        assertTrue(openLudoRoute("wonderful_moments_page", JSONObject()).first!!.startsWith("fail"))
    }

    @Test
    fun createRoomOpensItWithTheOwnerOnTheAnchorSeat() {
        cookie = HOST
        val (code, created) = await {
            LiveNetRequestManager.requestRoomCreate(
                ApiRoomBaseCreate.Request.newBuilder().setRoomType(1).setRoomBizType(3).setName("Friday quiz").build()
            )
        }
        assertEquals(1, code)
        val into = created!!.intoInfo
        assertEquals("Friday quiz", into.roomInfo.name)
        assertEquals("host-1", into.roomInfo.roomOwner)
        assertEquals(StreamRole.ANCHOR, into.streamInfo.role)
        assertEquals("host-1", into.micInfoMapMap[0]!!.uid)
        // The owner's second room is refused while the first is open (LiveCreateViewModel reloads its config on 3025).
        val again = await {
            LiveNetRequestManager.requestRoomCreate(ApiRoomBaseCreate.Request.newBuilder().setName("Another").build())
        }
        assertEquals(3025 to null, again)
    }

    @Test
    fun guestAppliesHostAcceptsMicOnAndLeave() {
        val roomId = createRoom()
        val (_, entered) = enter(roomId, GUEST)
        assertEquals(StreamRole.VIEWER, entered!!.intoInfo.streamInfo.role)

        cookie = GUEST
        val (applied, application) = await {
            LiveNetRequestManager.requestMultiApply(ApiRoomMultiApply.Request.newBuilder().setRoomId(roomId).build())
        }
        assertEquals(1, applied)
        assertTrue("no seat before the host accepts", !application!!.hasStreamInfo())

        cookie = HOST
        val list = await {
            LiveNetRequestManager.requestJoinApplyList(ApiRoomJoinApplyList.Request.newBuilder().setRoomId(roomId).build())
        }.second!!.applyListList
        assertEquals(listOf("guest-2" to LiveEndpoints.APPLY_WAITING), list.map { it.user.uid to it.applyStatus })
        val (accepted, join) = await {
            LiveNetRequestManager.requestMultiJoin(ApiRoomMultiJoin.Request.newBuilder().setRoomId(roomId).setJoinUid("guest-2").build())
        }
        assertEquals(1, accepted)
        assertEquals(1, join!!.seat)

        cookie = GUEST
        assertEquals(1, await {
            LiveNetRequestManager.requestMicSwitch(ApiRoomMultiMicSwitch.Request.newBuilder().setRoomId(roomId).setOpen(true).build())
        }.first)
        val mics = await {
            LiveNetRequestManager.requestMicInfo(ApiRoomMultiMicInfo.Request.newBuilder().setRoomId(roomId).build())
        }.second!!.micInfoMapMap
        assertEquals("guest-2", mics[1]!!.uid)
        assertEquals(1, mics[1]!!.micType)

        assertEquals(1, await {
            LiveNetRequestManager.requestMultiLeave(ApiRoomMultiLeave.Request.newBuilder().setRoomId(roomId).build())
        }.first)
        assertNull(LiveEndpoints.ROOMS[roomId]!!.seatOf("guest-2"))
        // Off the seat, the mic can no longer be switched (API_NOT_ON_MIC).
        assertEquals(1022, await {
            LiveNetRequestManager.requestMicSwitch(ApiRoomMultiMicSwitch.Request.newBuilder().setRoomId(roomId).setOpen(true).build())
        }.first)
    }

    @Test
    fun onlyTheOwnerKicksAndClosesAndAKickedGuestCannotReturn() {
        val roomId = createRoom()
        enter(roomId, GUEST)
        // The guest may neither close the room nor kick (API_ROOM_NO_PERMISSION).
        cookie = GUEST
        assertEquals(3006, await {
            LiveNetRequestManager.requestRoomClose(ApiRoomBaseClose.Request.newBuilder().setRoomId(roomId).build())
        }.first)

        // The host kicks through the room's user list, as its kick button does.
        cookie = HOST
        val users = UserListViewModel(ApplicationProvider.getApplicationContext())
        users.init(android.os.Bundle().apply { putString("roomId", roomId) }, UserListViewModel.UserListType.ROOM_USERS)
        var kicked: Pair<String, Int>? = null
        GlobalScope.launch(Dispatchers.Unconfined) { users.kickOutResponse.collect { kicked = it } }
        users.kickOutUser("guest-2")
        idleUntil { kicked != null }
        assertEquals("guest-2" to 1, kicked)
        assertEquals(3011, enter(roomId, GUEST).first)

        cookie = HOST
        assertEquals(1, await {
            LiveNetRequestManager.requestRoomClose(ApiRoomBaseClose.Request.newBuilder().setRoomId(roomId).build())
        }.first)
        // A closed room answers API_ROOM_STATUS_NOT_EXIST, which LiveManager's check closes the room on.
        assertEquals(3001, await {
            LiveNetRequestManager.requestRoomCheckLive(ApiRoomBaseCheckLive.Request.newBuilder().setRoomId(roomId).build())
        }.first)
    }

    @Test
    fun liveReportSendsTheRoomNameReportWithAReason() {
        // The report goes through the app's own client and host rule, to the backend stand-in's report service.
        val support = com.rallenia.obteto.Backend.start()
        support.sessions[GUEST] = "guest-2"
        signIn("guest-2", GUEST)
        AppStart.createProviders()
        SupportEndpoints.CONFIGS["obteto-report-list-id"] = com.google.gson.JsonParser.parseString(
            """{"global":{"report_key":[{"id":"offensive","reason":"settings_report_tags_offensive"}]}}""").asJsonObject
        SupportEndpoints.REPORTS.clear()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(app, LiveReportActivity::class.java)
            .putExtra("roomId", "room7").putExtra("roomName", "Friday quiz").putExtra("userId", "host-1")
        val activity = Robolectric.buildActivity(LiveReportActivity::class.java, intent).setup().get()
        // The report rows take clicks half a second apart (SafeClickListener): let the clock pass that first.
        TestApp.idle(1_000)
        activity.findViewById<TextView>(R.id.tvReportRoom).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(R.id.tvReportName).performClick()
        val report = shadowOf(activity).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, report.component?.className)
        assertEquals("Report_Bonshow_Room_Name", report.getStringExtra(ReportActivity.PROCESSKEY))
        assertEquals("room7", report.getStringExtra(ReportActivity.BUSINESS_CODE))

        // The report page: a reason, next, a few words, submit.
        val page = Robolectric.buildActivity(ReportActivity::class.java, report).setup().get()
        val reasons = page.findViewById<RecyclerView>(R.id.report_type_list)
        idleUntil { reasons.findViewHolderForAdapterPosition(0) != null }
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestApp.idle(600)
        page.findViewById<android.view.View>(R.id.tv_next).performClick()
        idleUntil { page.findViewById<com.rallenia.obteto.local.view.CustomSubmitView?>(R.id.custom_submit_view) != null }
        page.findViewById<com.rallenia.obteto.local.view.CustomSubmitView>(R.id.custom_submit_view).getEditContentView().setText("Rude room name.")
        TestApp.idle(600)
        page.findViewById<android.view.View>(R.id.submit).performClick()
        idleUntil { SupportEndpoints.REPORTS.isNotEmpty() }
        val sent = SupportEndpoints.REPORTS.single()
        assertEquals("guest-2", sent.get("userid").asString)
        assertEquals("host-1", sent.get("reportedUserId").asString)
        assertEquals("offensive", sent.getAsJsonArray("reportReasonList")[0].asString)
    }

    @Test
    fun bonshowRoundQuestionsReachTheTopicReport() {
        val roomId = createRoom()
        enter(roomId, GUEST)
        val round = GamePanoramic.RoomRoundInfo.newBuilder().setRoomId(roomId).setGameId(LiveEndpoints.GAME_BONSHOW).build()
        // Only the host sets the round's topic (API_NO_AUTH for a guest).
        cookie = GUEST
        assertEquals(1011, post<APIHostSetTopic.Response> { NetworkManager.postHostSetTopic(topic(round), it) })
        cookie = HOST
        assertEquals(1, post<APIHostSetTopic.Response> { NetworkManager.postHostSetTopic(topic(round), it) })
        cookie = GUEST
        assertEquals(1, post<APISetSelfQuestions.Response> {
            NetworkManager.postSelfQuestion(APISetSelfQuestions.Request.newBuilder().setRoomRound(round).addSelfCreateQuestions(
                GamePanoramic.SelfCreateQuestionInfo.newBuilder().setQuestionContent("Tea or coffee?")).build(), it)
        })

        // The topic report lists the round's questions as the server answers them.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(app, LiveReportTopicActivity::class.java).putExtra("roomId", roomId)
        val activity = Robolectric.buildActivity(LiveReportTopicActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvReportTopic)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val text = (list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvQuestion))?.text
        assertEquals("Tea or coffee?", text?.toString())
        val (code, questions) = await {
            LiveNetRequestManager.requestGameRoundQuestions(APIGetGameRoundQuestions.Request.newBuilder().setRoomId(roomId).build())
        }
        assertEquals(1, code)
        assertEquals("guest-2", questions!!.questionsList.single().playerUid)
    }

    private fun topic(round: GamePanoramic.RoomRoundInfo) = APIHostSetTopic.Request.newBuilder().setRoomRound(round)
        .setRoomTopic(GamePanoramic.RoomTopicInfo.newBuilder().setTopicTemplateTypes(3).setLevelOffen(2)).build()

    /** Sends a NetworkManager protocol request and answers its result code. */
    private fun <T> post(send: (BaseProtocolObserver<T>) -> Unit): Int {
        var code: Int? = null
        send(object : BaseProtocolObserver<T>() {
            override fun onSuccess(result: T) { code = 1 }
            override fun onFailure(code0: Int, reason: String?, message: String?) { code = code0 }
        })
        idleUntil { code != null }
        return code!!
    }

    companion object {
        const val HOST = "cookie-host"
        const val GUEST = "cookie-guest"
    }
}
