package com.rallenia.obteto.local.floating

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.MapEndpoints
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.databinding.FragmentFloatingBinding
import com.ralvifen.local.floating.adapter.FloatingConsumeBottleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The floating scene's bottles. The scene's page (fragment_floating) holds the consume panel; opened,
 * it shows how many bottles the user may still throw, their own bottles (a reply not yet seen lights the red dot) and,
 * on the other tab, the bottles they replied to; a bottle deleted after the confirmation leaves the list and the sea.
 */
@RunWith(RobolectricTestRunner::class)
class FloatingBottlesTest {

    @Test
    fun panelListsTheBottlesAndDeletesOne() {
        val map = MapEndpoints.of(TestApp.signIn("10001", "session-cookie"))
        val older = map.throwBottle("10001", "first bottle")
        val newer = map.throwBottle("10001", "second bottle")
        map.replyBottle("10002", older)
        map.replyBottle("10001", map.throwBottle("10003", "someone else's"))

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FragmentFloatingBinding.inflate(host.layoutInflater)
        host.setContentView(page.root)
        val panel = page.fcvConsume
        val views = com.rallenia.obteto.databinding.ViewConsumeFloatingBinding.bind(panel.getChildAt(0))
        val opened = mutableListOf<String>()
        panel.setClickDetailCallback { action, bottleId, _ -> opened += "$action:$bottleId" }

        panel.show(true)
        val mine = views.rvMyBottle.adapter as FloatingConsumeBottleAdapter
        TestApp.awaitUntil("the user's bottles") { mine.itemCount == 2 }
        TestApp.awaitUntil("the throws left") { views.tvThrowBottle.text.contains("(1)") }
        assertTrue(views.llyBottom.isEnabled)
        assertEquals(View.VISIBLE, views.ivBottleRedDot.visibility)
        assertEquals(1, views.rvMyReply.adapter!!.itemCount)

        // The newest bottle is first; its delete area asks first, and the answer takes it away.
        TestApp.idle(100)
        val first = views.rvMyBottle.findViewHolderForAdapterPosition(0) as FloatingConsumeBottleAdapter.BottleViewHolder
        first.getDeleteLayout().performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.awaitUntil("the bottle deleted") { mine.itemCount == 1 }
        assertFalse(map.hasBottle(newer))
        assertTrue(map.hasBottle(older))

        // A bottle's card opens its detail and hides the panel.
        TestApp.idle(100)
        val left = views.rvMyBottle.findViewHolderForAdapterPosition(0) as FloatingConsumeBottleAdapter.BottleViewHolder
        left.getContentLayout().performClick()
        assertEquals(listOf("myBottle:$older"), opened)
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun panelOpenedAgainAfterADetailListsEachBottleOnce() {
        val map = MapEndpoints.of(TestApp.signIn("10021", "session-cookie-10021"))
        map.throwBottle("10021", "first bottle")

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FragmentFloatingBinding.inflate(host.layoutInflater)
        host.setContentView(page.root)
        val panel = page.fcvConsume
        val views = com.rallenia.obteto.databinding.ViewConsumeFloatingBinding.bind(panel.getChildAt(0))
        panel.setClickDetailCallback { _, _, _ -> }

        panel.show(true)
        val mine = views.rvMyBottle.adapter as FloatingConsumeBottleAdapter
        TestApp.awaitUntil("the user's bottle") { mine.itemCount == 1 }

        // The card's detail hides the panel without closing it; opened again, it lists the bottles anew.
        TestApp.idle(100)
        val card = views.rvMyBottle.findViewHolderForAdapterPosition(0) as FloatingConsumeBottleAdapter.BottleViewHolder
        card.getContentLayout().performClick()
        assertEquals(View.GONE, panel.visibility)
        map.throwBottle("10021", "second bottle")
        panel.show(true)
        TestApp.awaitUntil("the bottles listed again") { mine.itemCount >= 2 }
        TestApp.idle(100)
        assertEquals(2, mine.itemCount)
    }
}
