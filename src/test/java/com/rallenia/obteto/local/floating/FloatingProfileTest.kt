package com.rallenia.obteto.local.floating

import android.widget.TextView
import com.rallenia.obteto.R
import com.rallenia.obteto.local.profile.SignedInProfileTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A floating bubble's profile card (FloatingProfileActivity) shows the user the server holds. */
@RunWith(RobolectricTestRunner::class)
class FloatingProfileTest : SignedInProfileTest() {

    @Test
    fun bubbleProfileShowsTheUsersName() {
        val home = home()
        FloatingProfileActivity.launch(BOB, "PageFloating", home)
        val card = opened(home, FloatingProfileActivity::class.java)
        val shown = { card.findViewById<TextView>(R.id.nickName)?.text?.toString() }
        assertEquals("Bob", await { shown()?.takeIf { it == "Bob" } } ?: shown())
    }
}
