package com.rallenia.obteto.editor

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import cn.fenvobex.library.view.FreestyleLayoutView
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.editor.activity.EditTextActivity
import com.rallenia.obteto.editor.bean.EditTextBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The editor's text screen, opened as the picture editor opens it, hands back the text typed with its alignment. */
@RunWith(RobolectricTestRunner::class)
class EditTextActivityTest {

    @Test
    fun typedTextComesBackWithItsAlignment() {
        TestApp.signIn("50007", "cookie-50007")

        // as the picture editor's goEditTextActivity starts it for a new text
        val intent = EditTextActivity.getIntent(ApplicationProvider.getApplicationContext(), null, 0f)
        val page = Robolectric.buildActivity(EditTextActivity::class.java, intent).setup().get()
        TestApp.idle(600) // the page's buttons take no tap within 500 ms of the last one

        val text = page.findViewById<FreestyleLayoutView>(R.id.free_style_layout_view).textView as EditText
        text.setText("Picnic at noon")
        page.findViewById<View>(R.id.iv_editor_text_align).performClick() // centre -> end
        TestApp.idle(600)
        page.findViewById<View>(R.id.btn_editor_text_done).performClick()
        TestApp.idle(50)

        assertTrue(page.isFinishing)
        val result = shadowOf(page)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val bean = result.resultIntent.getParcelableExtra<EditTextBean>(EditTextActivity.RESULT_KEY_TEXT)!!
        assertEquals("Picnic at noon", bean.text)
        assertEquals(Gravity.END or Gravity.CENTER_VERTICAL, bean.align)
        assertEquals(text.textSize, bean.textSize)
    }

    @Test
    fun blankNewTextIsACancel() {
        TestApp.start()
        val intent = EditTextActivity.getIntent(ApplicationProvider.getApplicationContext(), null, 0f)
        val page = Robolectric.buildActivity(EditTextActivity::class.java, intent).setup().get()
        TestApp.idle(600)
        (page.findViewById<FreestyleLayoutView>(R.id.free_style_layout_view).textView as EditText).setText("   ")
        page.findViewById<View>(R.id.btn_editor_text_done).performClick()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
    }
}
