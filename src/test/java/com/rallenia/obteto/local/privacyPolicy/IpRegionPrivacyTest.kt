package com.rallenia.obteto.local.privacyPolicy

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.AccountEndpoints
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.Backend
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.cache.UserLocationManager
import com.rallenia.obteto.local.login.PreLoginActivity
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start's IP-region request answers the country the backend stand-in holds for the caller's address;
 * a first start's privacy sheet shows the Korean terms for Korea and the usual ones for another country.
 */
@RunWith(RobolectricTestRunner::class)
class IpRegionPrivacyTest {

    @Before
    fun firstStart() {
        TestApp.online()
        Backend.start()
        PrivacyCheckUtil.setPrivacyDown(false)
        AppStart.createProviders()
        // The area the app keeps outlives one test in this process.
        UserLocationManager.locationInfo = null
    }

    /** Starts the launcher with [country] set for this machine's address; the sheet, once the area has come back. */
    private fun launch(country: String): Pair<UnityAttachmentActivity, DialogFragment> {
        AccountEndpoints.COUNTRIES["127.0.0.1"] = country
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val launcher = Robolectric.buildActivity(UnityAttachmentActivity::class.java, launch).setup().get()
        val sheet = TestApp.await(stepMs = 0) { launcher.supportFragmentManager.findFragmentByTag("PrivacyDialog") as? DialogFragment }!!
        // A person takes a moment before tapping.
        TestApp.idle(1_000)
        assertEquals(country, UserLocationManager.locationInfo?.country)
        return launcher to sheet
    }

    private fun terms(sheet: DialogFragment): View =
        sheet.dialog!!.findViewById<ViewGroup>(R.id.scrollview).findViewById<ViewGroup>(R.id.linearlayout).getChildAt(0)

    @Test
    fun koreaGetsTheKoreanTermsAndSignInText() {
        val (launcher, sheet) = launch("kr")
        val korea = terms(sheet)
        assertTrue(korea is PrivacyKoreaView)
        // Agreeing to all (the first row after the text) goes on to the pre-login page, whose line names the Korean terms.
        (korea as ViewGroup).getChildAt(1).performClick()
        sheet.dialog!!.findViewById<View>(R.id.agree).performClick()
        TestApp.idle()
        val preLogin = Robolectric.buildActivity(PreLoginActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        assertEquals(preLogin.getString(R.string.signinup_register_registerpgage_useragreement_kr_lbs),
            preLogin.findViewById<TextView>(R.id.tv_privacy).text.toString())
    }

    @Test
    fun anotherCountryGetsTheUsualTerms() {
        assertTrue(terms(launch("jp").second) is PrivacyNormalView)
    }
}
