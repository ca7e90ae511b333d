package service.widget

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.activity.SettingActivity
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.startup.AutoInitManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.UserInfoServiceManager
import java.time.Duration

/**
 * The page's input box (InputView, WidgetService's input_widget) limits its text with MaxLinesTextWatcher: text
 * pasted past both the box's length and its line limit is cut back to fit.
 */
@RunWith(RobolectricTestRunner::class)
class MaxLinesTextWatcherTest {

    @Test
    fun aPasteOverTheLengthAndLineLimitsIsCutToFit() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PrivacyCheckUtil.setPrivacyDown(true)
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = "10001", cookie = "session-cookie"))
        AppStart.createProviders(app)
        AutoInitManager.onPrivateAgree(app)
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // As InputView sets it up for a one-line box of at most 3 characters.
        val edit = EditText(page)
        page.setContentView(edit, ViewGroup.LayoutParams(300, 120))
        edit.addTextChangedListener(MaxLinesTextWatcher(edit, 1).apply { maxLength = 3 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // The user pastes two lines, longer than the box takes.
        edit.text.insert(0, "ab\ncdef")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ab", edit.text.toString())
    }
}
