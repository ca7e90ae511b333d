package com.rallenia.obteto.main.print

import android.app.Activity
import android.widget.EditText
import com.rallenia.obteto.R
import com.rallenia.obteto.local.post.PostsTestEnv
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Print orders: the delivery-address form refuses a mobile number its pattern does not accept. */
@RunWith(RobolectricTestRunner::class)
class AddAddressTest {

    private lateinit var env: PostsTestEnv

    @Before
    fun setUp() {
        env = PostsTestEnv()
    }

    @After
    fun tearDown() {
        if (::env.isInitialized) env.stop()
    }

    @Test
    fun formRefusesAnInvalidMobile() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AddAddressActivity.startActivity(host)
        val form = Robolectric.buildActivity(AddAddressActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.et_user_name).setText("Mina")
        form.findViewById<EditText>(R.id.et_user_mobile).setText("12345")
        env.idle(600)
        form.findViewById<android.view.View>(R.id.btn_submit).performClick()
        env.idle()
        assertEquals(form.getString(R.string.main_address_mobile_invalid), ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
    }
}
