package com.rallenia.obteto.local.profile

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.ProfileEndpoints
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.google.android.material.tabs.TabLayout
import com.obteto.visitor.proto.common.LookmeInfoOuterClass.LookmeInfo
import com.obteto.visitor.proto.common.SeenInfoOuterClass.SeenInfo
import com.rallenia.obteto.business.visitor_log.VisitorDataWrapper
import com.rallenia.obteto.R
import com.rallenia.obteto.business.visitor_log.ui.VisitorLogActivity
import com.rallenia.obteto.local.helper.NavigatorManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The visitor log, opened by its route, counts who saw the user and lists them and whom the user saw. */
@RunWith(RobolectricTestRunner::class)
class VisitorLogTest : SignedInProfileTest() {

    /** The list of the page's tab [tag] ("f0" who saw me, "f1" whom I saw), pulled to refresh if it stays empty. */
    private fun list(page: FragmentActivity, tag: String): RecyclerView {
        val tab = await {
            page.supportFragmentManager.findFragmentById(R.id.ftVisitorContainer)
                ?.childFragmentManager?.findFragmentByTag(tag)?.takeIf { it.view != null }
        }!!
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvList)
        idle(1_000)
        if (list.childCount == 0) (tab as OnRefreshListener).onRefresh(tab.requireView().findViewById<SmartRefreshLayout>(R.id.srlLayout))
        return list
    }

    /** The visitors' user ids in the list's rows (the page's adapter; date labels left out). */
    private fun rows(list: RecyclerView): () -> List<String> = {
        (list.adapter as BaseProviderMultiAdapter<*>).data.mapNotNull { row ->
            when (val info = (row as VisitorDataWrapper<*>).info) {
                is LookmeInfo -> info.user.uid
                is SeenInfo -> info.user.uid
                else -> null
            }
        }
    }

    @Test
    fun visitorsAreCountedAndListedOnBothTabs() {
        ProfileEndpoints.visit(CARL, ME)
        ProfileEndpoints.visit(BOB, ME)
        ProfileEndpoints.visit(ME, BOB)
        val home = home()
        NavigatorManager.push(home, "member_visitor_records_page")
        val page = opened(home, VisitorLogActivity::class.java)

        val count = { page.findViewById<TextView>(R.id.tvVisitorCount).text.toString() }
        assertEquals("2", await { count().takeIf { it == "2" } } ?: count())
        // Not a member: both visitors are listed (newest first), as locked rows.
        val seenMe = rows(list(page, "f0"))
        assertEquals(listOf(BOB, CARL), await { seenMe().takeIf { it.size == 2 } } ?: seenMe())

        page.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val iSaw = rows(list(page, "f1"))
        assertEquals(listOf(BOB), await { iSaw().takeIf { it.isNotEmpty() } } ?: iSaw())
    }
}
