package com.rallenia.obteto.local.chat.conversation.extension

import android.app.Application
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.test.core.app.ApplicationProvider
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.chat.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A group chat's @ search follows the text typed after the @, also when the keyboard replaces what it typed. */
@RunWith(RobolectricTestRunner::class)
class AtSearchTest {

    @Test
    fun aReplacedWordIsSearchedAsTyped() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val model = RongExtensionViewModel(app)
        val edit = EditText(app)
        model.setAttachedConversation(Conversation.ConversationType.GROUP, "g1", edit, RelativeLayout(app), ThemeMode.IM)
        edit.setText("hi @")
        // The extension starts the search on the typed @.
        model.isAtSearching = true
        edit.text.append("P")
        // A keyboard's suggestion replaces the typed word.
        edit.text.replace(4, 5, "Pe")
        assertEquals("Pe", model.atFriendsSearchStringLiveData.value)
    }
}
