package com.rallenia.obteto.local.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import backend.AccountEndpoints
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.Backend
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.login.ui.CodeLoginFragment
import com.rallenia.obteto.local.login.ui.LoginActivity
import com.rallenia.obteto.local.login.ui.MailCodeLoginFragment
import com.rallenia.obteto.local.login.ui.PasswordLoginFragment
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import utils.UserInfoServiceManager
import java.time.Duration

/** Issue 15, job 1: from the launcher's pre-login page, log in by e-mail with a password or a code and reach home. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun start() {
        PrivacyCheckUtil.setPrivacyDown(true)
        // Signed out: the app's user store outlives one test in this process.
        UserInfoServiceManager.clearUserInfo()
        Backend.start()
        AppStart.createProviders()
        idle(10)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the app's requests answer (on their own threads) until [done] holds; 10 s at most. */
    private fun <T> await(done: () -> T?): T? {
        repeat(200) {
            done()?.let { return it }
            idle(50)
            Thread.sleep(25)
        }
        return done()
    }

    private fun nextPage(activity: Activity): String? =
        await { shadowOf(activity).nextStartedActivity }?.component?.className.also {
            println("toast: " + ShadowToast.getTextOfLatestToast())
        }

    /** Not signed in, the launcher opens the pre-login page; its e-mail login pushes login_page with throw_way. */
    private fun openLogin(loginType: String): LoginActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(UnityAttachmentActivity::class.java, launch).setup().get()
        assertEquals(PreLoginActivity::class.java.name, nextPage(launcher))
        val intent = Intent(app, LoginActivity::class.java)
            .putExtra("login_type", loginType).putExtra("throw_way", "email_account")
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().also { idle(1_000) }
    }

    private fun passwordPage(login: LoginActivity) =
        login.supportFragmentManager.findFragmentByTag("passcode") as PasswordLoginFragment

    private fun logInWithPassword(login: LoginActivity, email: String, password: String) {
        val page = passwordPage(login).childFragmentManager.findFragmentByTag("mailPasswordLoginFragment")!!.requireView()
        page.findViewById<EditText>(R.id.edt_login).setText(email)
        page.findViewById<EditText>(R.id.edt_mail_password).setText(password)
        passwordPage(login).requireView().findViewById<View>(R.id.btn_sign_up).performClick()
    }

    @Test
    fun knownUserLogsInWithPasswordAndReachesHome() {
        val user = AccountEndpoints.addUser("ann@example.com", "secret123")
        val login = openLogin("passcode")
        logInWithPassword(login, "ann@example.com", "secret123")
        assertEquals(MainNewActivity::class.java.name, nextPage(login))
        assertEquals(user.userid, UserInfoServiceManager.getUserId())
    }

    @Test
    fun knownUserLogsInWithEmailCodeAndReachesHome() {
        val user = AccountEndpoints.addUser("bob@example.com", "secret123")
        val login = openLogin("code")
        val codePage = login.supportFragmentManager.findFragmentByTag("code") as CodeLoginFragment
        val mail = codePage.childFragmentManager.fragments.filterIsInstance<MailCodeLoginFragment>().single()
        mail.mailCodeLoginBinding.edtMailLogin.setText("bob@example.com")
        mail.mailCodeLoginBinding.tvSendCode.performClick()
        // The server makes a new code for each request and logs it; the user reads it there.
        val code = await { AccountEndpoints.codeSentTo("bob@example.com") }
        assertNotNull("no code was sent", code)
        mail.mailCodeLoginBinding.edtMailCode.setText(code)
        codePage.requireView().findViewById<View>(R.id.btn_sign_up).performClick()
        assertEquals(MainNewActivity::class.java.name, nextPage(login))
        assertEquals(user.userid, UserInfoServiceManager.getUserId())
    }

    @Test
    fun wrongPasswordIsRefused() {
        AccountEndpoints.addUser("cid@example.com", "secret123")
        val login = openLogin("passcode")
        logInWithPassword(login, "cid@example.com", "wrong-pass")
        assertNull(nextPage(login))
        assertFalse(UserInfoServiceManager.isLogin())
    }
}
