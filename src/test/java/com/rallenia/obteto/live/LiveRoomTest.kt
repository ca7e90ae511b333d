package com.rallenia.obteto.live

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.LiveEndpoints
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
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.RetrofitHandler
import com.rallenia.obteto.common.net.TestNetInfoWrapper
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.net.protocol.ProtoResponseConverterFactory
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.http.RequestProtocolApi
import com.rallenia.obteto.live.ui.LiveReportActivity
import com.rallenia.obteto.live.ui.LiveReportTopicActivity
import com.rallenia.obteto.live.ui.viewmodel.UserListViewModel
import com.rallenia.obteto.local.report.ReportActivity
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
import java.time.Duration

/**
 * Issue 17: live rooms and the bonshow game against the backend stand-in's LiveEndpoints. The app's LiveApi and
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

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
    }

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
    fun liveReportOpensTheReportOfTheRoomName() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(app, LiveReportActivity::class.java)
            .putExtra("roomId", "room7").putExtra("roomName", "Friday quiz").putExtra("userId", "host-1")
        val activity = Robolectric.buildActivity(LiveReportActivity::class.java, intent).setup().get()
        // The report rows take clicks half a second apart (SafeClickListener): let the clock pass that first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<TextView>(R.id.tvReportRoom).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(R.id.tvReportName).performClick()
        val report = shadowOf(activity).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, report.component?.className)
        assertEquals("Report_Bonshow_Room_Name", report.getStringExtra(ReportActivity.PROCESSKEY))
        assertEquals("room7", report.getStringExtra(ReportActivity.BUSINESS_CODE))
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
