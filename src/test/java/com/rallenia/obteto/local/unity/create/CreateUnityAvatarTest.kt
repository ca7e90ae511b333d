package com.rallenia.obteto.local.unity.create

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.MapEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.purse.model.DressUpAssetItemBean
import com.rallenia.obteto.local.view.LottieLoadingCloseView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.routePath.PageRouterService

/**
 * The avatar editor. The space opens "virtual_image_edit_page"; the editor asks the backend
 * (MapEndpoints) for the dress menus and shows the tabs of the default menu (here the head's).
 */
@RunWith(RobolectricTestRunner::class)
class CreateUnityAvatarTest {

    @Test
    fun editorShowsTheDefaultMenusTabs() {
        val map = MapEndpoints.of(TestApp.signIn("10001", "session-cookie"))
        TestApp.online()
        map.dressMenu(1, 8, "head", true, 0)
        map.dressMenu(11, 1, "hair", true, 1)
        map.dressMenu(12, 2, "eyes", false, 1)
        map.dressMenu(2, 7, "body", false, 0)
        map.dressMenu(21, 3, "tops", true, 2)
        map.dressMenu(22, 4, "shoes", false, 2)
        map.dressMenu(23, 5, "bags", false, 2)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageRouterService.openPage("virtual_image_edit_page", JSONObject())
        TestApp.idle()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(CreateUnityAvatarActivity::class.java.name, started.component?.className)
        val editor = Robolectric.buildActivity(CreateUnityAvatarActivity::class.java, started).setup().get()

        val tabs = editor.findViewById<RecyclerView>(R.id.rcv_avatar_tab)
        TestApp.awaitUntil("the menu's tabs") { (tabs.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, tabs.adapter!!.itemCount)
    }

    /** A further page of assets (load more) reaches the list as rows inserted after the ones it shows. */
    @Test
    fun aFurtherPageOfAssetsIsInsertedAfterTheFirst() {
        val adapter = AssetListAdapter { _, _, _ -> }
        adapter.setData(null, List(5) { DressUpAssetItemBean() })
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        adapter.setData(null, List(3) { DressUpAssetItemBean() })
        assertEquals(listOf(5 to 3), inserted)
    }

    @Test
    fun loadingHiddenWithinItsDelayStaysHidden() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loading = LottieLoadingCloseView(host).also { host.setContentView(it) }
        loading.onHide()
        // The editor's loading is asked for with a delay and hidden again before the delay is over.
        loading.onShowDelay(500)
        loading.onHide()
        TestApp.idle(600)
        assertEquals(View.GONE, loading.visibility)
    }
}
