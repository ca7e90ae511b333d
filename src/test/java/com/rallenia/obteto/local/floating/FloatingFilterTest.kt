package com.rallenia.obteto.local.floating

import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.MapEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import service.routePath.PageRouterService
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The floating bubbles' filter. The space opens "floating_filter_pop" through the page router; the
 * sheet lists the languages of assets/config_rule/language_floating.json with the ones the user saved before chosen;
 * the user adds one and saves, and the backend (MapEndpoints) keeps the filter.
 */
@RunWith(RobolectricTestRunner::class)
class FloatingFilterTest {

    @Test
    fun filterListsTheLanguagesAndSavesThePickedOnes() {
        val backend = TestApp.signIn("10001", "session-cookie")
        val map = MapEndpoints.of(backend)
        // The sheet reads its language list from the assets while it asks the backend for the saved filter; a device's
        // answer comes after that read. The backend here answers at once, so the test holds it until the list shows.
        val listed = CountDownLatch(1)
        backend.on("matching/api/v1/floating/option/get") { call ->
            listed.await(10, TimeUnit.SECONDS)
            map.optionGet(call)
        }
        // The user saved Korean before, through the app's own call.
        var before = false
        NetworkManager.modifyFloatingOption(mapOf("floatingGender" to 2, "floatingLanguages" to listOf("ko-KR")),
            object : BaseObserver<JSONObject>() {
                override fun onSuccess(result: JSONObject?) { before = true }
            })
        TestApp.awaitUntil("the earlier filter saved") { before }

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var saved: Boolean? = null
        PageRouterService.openPage("floating_filter_pop", JSONObject(), object : ResultResolver {
            override fun success(result: Any?) { if (saved == null) saved = true }
            override fun fail(code: Int, msg: String?, tips: String?) { if (saved == null) saved = false }
        })
        val filter = TestApp.await {
            host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<FloatingFilterPopFragment>().firstOrNull()
        }!!
        val languages = { filter.adapter.data.filter { it.type == 4 } }
        TestApp.awaitUntil("the language rows") { languages().isNotEmpty() }
        assertEquals(listOf("en-US", "ko-KR", "ja-JP", "fil-PH", "ms-MY", "th-TH", "zh-CN", "id-ID", "vi-VN"),
            languages().map { it.languageItem?.tag })
        // Until the saved filter comes, the device's language is the one chosen; then the saved one is.
        val chosen = { languages().filter { it.isSelected }.map { it.languageItem?.tag } }
        assertEquals(listOf("en-US"), chosen())
        listed.countDown()
        TestApp.awaitUntil("the saved filter") { chosen() == listOf("ko-KR") }

        val japanese = filter.adapter.data.indexOfFirst { it.languageItem?.tag == "ja-JP" }
        filter.getListView().scrollToPosition(japanese)
        TestApp.idle(600) // the rows' SafeClickListener drops a click within 500 ms of its last (0 at first)
        filter.getListView().findViewHolderForAdapterPosition(japanese)!!.itemView.performClick()
        filter.floatingView!!.findViewById<View>(R.id.language_ok).performClick()
        TestApp.awaitUntil("the filter saved") { saved != null }

        assertEquals(true, saved)
        assertEquals(listOf("ko-KR", "ja-JP"), map.floatingOption("10001").getAsJsonArray("floatingLanguages").map { it.asString })
    }
}
