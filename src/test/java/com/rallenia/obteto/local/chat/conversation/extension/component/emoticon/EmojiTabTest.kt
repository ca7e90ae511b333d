package com.rallenia.obteto.local.chat.conversation.extension.component.emoticon

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The emoji tab's page lists the emoji; a tap hands the emoji on and the delete key asks for a delete. */
@RunWith(RobolectricTestRunner::class)
class EmojiTabTest {

    @Test
    fun aTapHandsTheEmojiOnAndDeleteAsksForADelete() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat)
        val root = FrameLayout(context)
        val tab = EmojiTab()
        root.addView(tab.obtainTabPager(context, root))
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)

        val list = root.findViewById<RecyclerView>(R.id.rv_emoji)
        // Position 0 is the header row; the third emoji sits at position 3.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        root.findViewById<ViewGroup>(R.id.btn_delete_emoji).performClick()
        TestApp.idle()

        assertEquals(EmojiData.DATA[2].emoji, tab.getEditInfo().value)
        assertEquals("delete", tab.getEditDeleteInfo().value)
    }
}
