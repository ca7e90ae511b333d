package com.rallenia.obteto.local

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.view.CustomSubmitView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import service.DynamicConfigManager
import utils.UserInfoServiceManager

/** Issue 26, feedback: a feedback too short to act on is refused before anything is sent. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @Test
    fun tooShortFeedbackIsRefused() {
        PrivacyCheckUtil.setPrivacyDown(true)
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = "10001", cookie = "session-cookie"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppStart.createProviders(app)
        // The feedback reasons as the dynamic config answered them for this user earlier.
        DynamicConfigManager.configCache[DynamicConfigManager.OBTETO_FEEDBACK_LIST_CONFIGID] = JSONObject()
            .put("global", JSONObject().put("feedback_key",
                JSONArray().put(JSONObject().put("id", "7").put("reason", "settings_feedback_tags_bug"))))
            .put(DynamicConfigManager.KEY_CONFIG_REQUEST_USER, "10001")

        // Opened for reason 7, the page goes straight to the submit view.
        val intent = Intent(app, FeedbackActivity::class.java).putExtra("fbType", "7")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<CustomSubmitView>(R.id.custom_submit_view).getEditContentView().setText("crash")
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.settings_feeback_toast_moredeatils),
            (ShadowToast.getLatestToast().view as TextView).text.toString())
    }
}
