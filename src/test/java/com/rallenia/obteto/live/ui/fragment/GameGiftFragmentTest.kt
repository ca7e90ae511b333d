package com.rallenia.obteto.live.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.Backend
import backend.LiveEndpoints
import backend.MoneyEndpoints
import com.obteto.liveroom.proto.api.party.ApiRoomBaseCreate
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.net.protocol.ProtoResponseConverterFactory
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.http.RequestProtocolApi
import com.rallenia.obteto.live.LiveApi
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.ui.LiveActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** The live room's gift sheet: a guest in the room sends a gift to the host, paid from the guest's coins. */
@RunWith(RobolectricTestRunner::class)
@OptIn(DelicateCoroutinesApi::class)
class GameGiftFragmentTest {
    /** The session the room's protocol requests carry (the app's signing and cipher interceptors are left out, as in LiveRoomTest). */
    private var cookie = HOST

    @Test
    fun aGuestSendsTheSelectedGiftToTheHost() {
        LiveEndpoints.ROOMS.clear()
        MoneyEndpoints.reset()
        TestApp.online()
        val backend = TestApp.signIn("guest-2", GUEST)
        backend.sessions[HOST] = "host-1"
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Cookie", cookie).build()) }.build()
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl() + "/").client(client)
            .addConverterFactory(ProtoResponseConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        LiveNetRequestManager.liveApi = retrofit.create(LiveApi::class.java)
        NetworkManager.requestProtocolApi = retrofit.create(RequestProtocolApi::class.java)
        var created: Pair<Int, ApiRoomBaseCreate.Response?>? = null
        GlobalScope.launch(Dispatchers.Unconfined) {
            created = LiveNetRequestManager.requestRoomCreate(
                ApiRoomBaseCreate.Request.newBuilder().setRoomType(1).setRoomBizType(3).setName("Gift night").setReqId("g1").build()
            )
        }
        TestApp.awaitUntil("the host's room") { created != null }
        assertEquals(1, created!!.first)
        val roomId = created!!.second!!.intoInfo.roomInfo.roomId
        MoneyEndpoints.wallet("guest-2").coins = 25_000

        // The guest enters the room; the sheet opens over it in the room's fragment container.
        cookie = GUEST
        val intent = Intent(ApplicationProvider.getApplicationContext(), LiveActivity::class.java)
            .putExtra("fromScene", 0).putExtra("roomId", roomId).putExtra("roomType", 1).putExtra("roomBizType", 3)
        val live = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
        TestApp.awaitUntil("the guest in the room") { "guest-2" in LiveEndpoints.ROOMS[roomId]!!.online }
        val sheet = GameGiftFragment.newInstance()
        sheet.show(live, live.findViewById<ViewGroup>(R.id.layoutFragmentContainer))
        val list = { sheet.requireView().findViewById<RecyclerView>(R.id.rvGiftList) }
        val balance = { sheet.requireView().findViewById<TextView>(R.id.tvBBeans).text.toString() }
        TestApp.awaitUntil("the gifts, the host as receiver and the balance") {
            sheet.isResumed && (list().adapter?.itemCount ?: 0) > 1 && balance() == (25_000.0 / 10_000).format() &&
                sheet.viewBinding.ivHostProfileLayout.root.visibility == View.VISIBLE
        }

        // The first tap selects the rose, the second sends it.
        list().measure(0, 0); list().layout(0, 0, 1080, 1920)
        val card = list().findViewHolderForAdapterPosition(0)!!.itemView
        card.findViewById<View>(R.id.clyNormalRoot).performClick()
        TestApp.idle()
        card.findViewById<View>(R.id.tvGiftPresent).performClick()
        TestApp.awaitUntil("the host's gift") { MoneyEndpoints.wallet("host-1").stars == 10_000L }
        assertEquals(15_000L, MoneyEndpoints.wallet("guest-2").coins)
        TestApp.awaitUntil("the lowered balance") { balance() == (15_000.0 / 10_000).format() }
    }

    companion object {
        const val HOST = "cookie-gift-host"
        const val GUEST = "cookie-gift-guest"
    }
}
