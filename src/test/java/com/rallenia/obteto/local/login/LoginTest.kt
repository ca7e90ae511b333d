package com.rallenia.obteto.local.login

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.AccountEndpoints
import backend.ChatEndpoints
import backend.ProfileEndpoints
import backend.SupportEndpoints
import com.google.gson.JsonParser
import com.google.android.gms.auth.api.signin.SignInHubStandIn
import com.md.im.logic.login.IMAuth
import com.md.im.logic.login.IMCommonManager
import com.md.im.logic.login.IMCore
import com.rallenia.obteto.Backend
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.activity.SettingActivity
import com.rallenia.obteto.local.chat.ImHost
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.adapter.SettingAdapter
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemAlertDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.local.destroy.AccountDestroySuccessfulFragment
import com.rallenia.obteto.local.fragment.PasswordAuthFragment
import com.rallenia.obteto.local.fragment.PwdChangeFragment
import com.rallenia.obteto.local.view.InputEditText
import com.rallenia.obteto.local.AccountCleanActivity
import com.rallenia.obteto.local.AddressListActivity
import com.rallenia.obteto.local.widget.fastindexrecycle.ContactListFragment
import com.rallenia.obteto.local.AccountSecurityActivity
import com.rallenia.obteto.local.ChooseBirthdayActivity
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.NickNameActivity
import com.rallenia.obteto.local.login.ui.CodeLoginFragment
import com.rallenia.obteto.local.compliance.AppealActivity
import com.rallenia.obteto.local.compliance.AppealSuccessFragment
import com.rallenia.obteto.local.compliance.BlockadeAccountActivity
import com.rallenia.obteto.local.helper.GlobalAccountStateHelper
import com.rallenia.obteto.local.login.ui.LoginActivity
import com.rallenia.obteto.local.login.ui.MailCodeLoginFragment
import com.rallenia.obteto.local.login.ui.MailRegisterFragment
import com.rallenia.obteto.local.login.ui.PasswordLoginFragment
import com.rallenia.obteto.local.login.ui.RegisterActivity
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import utils.UserInfoServiceManager

/**
 * Against the backend stand-in: from the launcher's pre-login page, log in by e-mail with a password or a
 * code and reach home; register by e-mail code and fill the new-user pages; Google sign-in;
 * change the password, delete the account and log out.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun start() {
        TestApp.online()
        // Signed out: the app's user store outlives one test in this process.
        UserInfoServiceManager.clearUserInfo()
        Backend.start()
        // The app's router drops a page opened within 500 ms (wall clock) of the last one, as a test's last step may.
        Thread.sleep(500)
        TestApp.start()
    }

    private fun idle(ms: Long) = TestApp.idle(ms)

    /** Lets the app's requests answer (on their own threads) until [done] holds; 10 s at most. */
    private fun <T> await(done: () -> T?): T? = TestApp.await(done = done)

    private fun nextPage(activity: Activity): String? =
        await { shadowOf(activity).nextStartedActivity }?.component?.className.also {
            println("toast: " + ShadowToast.getTextOfLatestToast())
        }

    /** Not signed in, the launcher opens the pre-login page. */
    private fun openPreLogin(): Intent {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(UnityAttachmentActivity::class.java, launch).setup().get()
        val preLogin = await { shadowOf(launcher).nextStartedActivity }!!
        assertEquals(PreLoginActivity::class.java.name, preLogin.component?.className)
        return preLogin
    }

    /** The pre-login page's e-mail way pushes login_page or register_page with throw_way. */
    private fun <T : Activity> openFromPreLogin(page: Class<T>, vararg extras: Pair<String, String>): T {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        openPreLogin()
        val intent = Intent(app, page).putExtra("throw_way", "email_account")
        extras.forEach { intent.putExtra(it.first, it.second) }
        // NavigatorManager drops a page opened within 500 ms (wall clock) of the last one; a person on the page
        // takes longer than that before the next page opens.
        return Robolectric.buildActivity(page, intent).setup().get().also { idle(1_000); Thread.sleep(500) }
    }

    private fun openLogin(loginType: String) = openFromPreLogin(LoginActivity::class.java, "login_type" to loginType)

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
    fun recreatedLoginPageHoldsOnePasswordPage() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(app, LoginActivity::class.java).putExtra("login_type", "passcode").putExtra("throw_way", "email_account")
        val controller = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        idle(1_000)
        // As after a rotation: the fragment manager brings back the pages it held.
        controller.recreate()
        idle(1_000)
        val pages = controller.get().supportFragmentManager.fragments.filterIsInstance<PasswordLoginFragment>()
        assertEquals(1, pages.size)
        assertEquals(1, pages.single().childFragmentManager.fragments.count { it.tag == "mailPasswordLoginFragment" })
    }

    /** Logs in on the code page: the server makes a new code for each request and logs it; the user reads it there. */
    private fun logInWithCode(email: String, login: LoginActivity = openLogin("code")): LoginActivity {
        val codePage = login.supportFragmentManager.findFragmentByTag("code") as CodeLoginFragment
        val mail = codePage.childFragmentManager.fragments.filterIsInstance<MailCodeLoginFragment>().single()
        mail.mailCodeLoginBinding.edtMailLogin.setText(email)
        mail.mailCodeLoginBinding.tvSendCode.performClick()
        val code = await { AccountEndpoints.codeSentTo(email) }
        assertNotNull("no code was sent", code)
        mail.mailCodeLoginBinding.edtMailCode.setText(code)
        codePage.requireView().findViewById<View>(R.id.btn_sign_up).performClick()
        return login
    }

    @Test
    fun knownUserLogsInWithEmailCodeAndReachesHome() {
        val user = AccountEndpoints.addUser("bob@example.com", "secret123")
        val login = logInWithCode("bob@example.com")
        assertEquals(MainNewActivity::class.java.name, nextPage(login))
        assertEquals(user.userid, UserInfoServiceManager.getUserId())
    }

    @Test
    fun codeLockOnOneEmailLeavesAnotherEmailFree() {
        AccountEndpoints.addUser("kim@example.com", "secret123")
        val other = AccountEndpoints.addUser("max@example.com", "secret123")
        val backend = Backend.start()
        // The server's risk control locks code login for kim@ for a day: its lock code, the lock's end as result.
        val lockEnd = System.currentTimeMillis() + 86_400_000L
        backend.on("user/user/login/code") {
            """{"code":104303,"msg":"locked","reason":"locked","result":$lockEnd}""".toByteArray()
        }
        try {
            val login = logInWithCode("kim@example.com")
            val codePage = login.supportFragmentManager.findFragmentByTag("code") as CodeLoginFragment
            val lockDialog = await { codePage.childFragmentManager.fragments.filterIsInstance<SystemAlertDialog>().firstOrNull() }
            assertNotNull("the lock was not shown", lockDialog)
            lockDialog!!.dismiss()
            AccountEndpoints.register(backend)
            // A minute later (the send button's countdown) the user asks for a code for another address.
            idle(61_000)
            logInWithCode("max@example.com", login)
            assertEquals(MainNewActivity::class.java.name, nextPage(login))
            assertEquals(other.userid, UserInfoServiceManager.getUserId())
        } finally {
            AccountEndpoints.register(backend)
        }
    }

    @Test
    fun codeLockDialogOutlivesARotation() {
        AccountEndpoints.addUser("lea@example.com", "secret123")
        val backend = Backend.start()
        val lockEnd = System.currentTimeMillis() + 86_400_000L
        backend.on("user/user/login/code") {
            """{"code":104303,"msg":"locked","reason":"locked","result":$lockEnd}""".toByteArray()
        }
        try {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            val intent = Intent(app, LoginActivity::class.java).putExtra("login_type", "code").putExtra("throw_way", "email_account")
            val controller = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
            idle(1_000)
            logInWithCode("lea@example.com", controller.get())
            val codePage = { controller.get().supportFragmentManager.findFragmentByTag("code") as CodeLoginFragment }
            assertNotNull("the lock was not shown", await { codePage().childFragmentManager.fragments.filterIsInstance<SystemAlertDialog>().firstOrNull() })
            // As after a rotation: the page comes back with the lock shown.
            controller.recreate()
            idle(1_000)
            val title = controller.get().getString(R.string.settings_safety_popup_passcode_failed_attempts_title)
            assertTrue(codePage().childFragmentManager.fragments.filterIsInstance<SystemAlertDialog>()
                .any { it.dialog?.isShowing == true && it.view?.findViewById<TextView>(R.id.dialog_base_title)?.text?.toString() == title })
        } finally {
            AccountEndpoints.register(backend)
        }
    }

    @Test
    fun wrongPasswordIsRefused() {
        AccountEndpoints.addUser("cid@example.com", "secret123")
        val login = openLogin("passcode")
        logInWithPassword(login, "cid@example.com", "wrong-pass")
        assertNull(nextPage(login))
        assertFalse(UserInfoServiceManager.isLogin())
    }

    @Test
    fun emptyPasswordKeepsTheLoginButtonOff() {
        val login = openLogin("passcode")
        logInWithPassword(login, "ida@example.com", "")
        assertFalse(passwordPage(login).requireView().findViewById<View>(R.id.btn_sign_up).isSelected)
        assertNull(nextPage(login))
    }

    @Test
    fun newUserRegistersByEmailCodeThenFillsBirthdayAndNicknamePages() {
        val register = openFromPreLogin(RegisterActivity::class.java)
        val mail = await { register.supportFragmentManager.fragments.filterIsInstance<MailRegisterFragment>().firstOrNull()?.view }!!
        mail.findViewById<EditText>(R.id.edt_input_mail_register).setText("dan@example.com")
        mail.findViewById<View>(R.id.btn_get_mail_code_register).performClick()
        val code = await { AccountEndpoints.codeSentTo("dan@example.com") }
        assertNotNull("no code was sent", code)
        // The code cells take their digits through one hidden input field.
        val cells = mail.findViewById<ViewGroup>(R.id.vet_code)
        (0 until cells.childCount).map { cells.getChildAt(it) }.filterIsInstance<EditText>().single().setText(code)
        // A new user has not chosen a gender yet: LoginHelper routes to the birthday page.
        val birthdayIntent = await { shadowOf(register).nextStartedActivity }!!
        assertEquals(ChooseBirthdayActivity::class.java.name, birthdayIntent.component?.className)
        val user = AccountEndpoints.users().single { it.email == "dan@example.com" }
        assertEquals(user.userid, UserInfoServiceManager.getUserId())

        val birthday = Robolectric.buildActivity(ChooseBirthdayActivity::class.java, birthdayIntent).setup().get()
        val page = birthday.findViewById<View>(R.id.next).rootView
        page.findViewById<EditText>(R.id.edt_name).setText("Dan")
        // The date field opens the picker, whose default date is taken after 100 ms.
        page.findViewById<View>(R.id.edt_birthday_date).performClick()
        idle(200)
        page.findViewById<View>(R.id.next).performClick()
        assertEquals(UnityCommonContainerActivity::class.java.name, nextPage(birthday))
        // The new-user pages' fields land in the user's profile (ProfileEndpoints).
        assertEquals("Dan", ProfileEndpoints.USERS[user.userid]!!.get("nickname").asString)
        assertNotNull(ProfileEndpoints.USERS[user.userid]!!.get("birthday"))

        // The nickname page, as the new-user scene's route (nickname_page) opens it.
        val nickIntent = Intent(register, NickNameActivity::class.java).putExtra("page_from_register", true)
        val nick = Robolectric.buildActivity(NickNameActivity::class.java, nickIntent).setup().get()
        nick.findViewById<EditText>(R.id.edt_nickname).setText("Danny")
        idle(10)
        nick.findViewById<View>(R.id.btn_next_step).performClick()
        assertEquals(UnityCommonContainerActivity::class.java.name, nextPage(nick))
        assertEquals("Danny", ProfileEndpoints.USERS[user.userid]!!.get("nickname").asString)
        // The server moved the new user on from the gender phase: a later login goes on in the new-user scene.
        assertEquals(2, user.phase)
        UserInfoServiceManager.clearUserInfo()
        // The router drops a page opened within 500 ms (wall clock) of the birthday page, as at the start.
        Thread.sleep(500)
        assertEquals(UnityCommonContainerActivity::class.java.name, nextPage(logInWithCode("dan@example.com")))
        assertEquals(2, UserInfoServiceManager.getRegisterFlowBlockingPhaseValue())
    }

    @Test
    fun getCodeButtonWorksAgainAfterAnOfflineTap() {
        val register = openFromPreLogin(RegisterActivity::class.java)
        val mail = await { register.supportFragmentManager.fragments.filterIsInstance<MailRegisterFragment>().firstOrNull()?.view }!!
        mail.findViewById<EditText>(R.id.edt_input_mail_register).setText("fox@example.com")
        // The device loses its connection before the tap.
        val connectivity = register.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val button = mail.findViewById<View>(R.id.btn_get_mail_code_register)
        button.performClick()
        assertNull(AccountEndpoints.codeSentTo("fox@example.com"))
        assertTrue("the button stayed off after the offline tap", button.isEnabled)
        TestApp.online()
        button.performClick()
        assertNotNull("no code was sent", await { AccountEndpoints.codeSentTo("fox@example.com") })
    }

    @Test
    fun wrongCodeIsRefused() {
        val register = openFromPreLogin(RegisterActivity::class.java)
        val mail = await { register.supportFragmentManager.fragments.filterIsInstance<MailRegisterFragment>().firstOrNull()?.view }!!
        mail.findViewById<EditText>(R.id.edt_input_mail_register).setText("eve@example.com")
        mail.findViewById<View>(R.id.btn_get_mail_code_register).performClick()
        val code = await { AccountEndpoints.codeSentTo("eve@example.com") }!!
        val wrong = ((code.toInt() + 1) % 10000).toString().padStart(4, '0')
        val cells = mail.findViewById<ViewGroup>(R.id.vet_code)
        (0 until cells.childCount).map { cells.getChildAt(it) }.filterIsInstance<EditText>().single().setText(wrong)
        assertNull(nextPage(register))
        assertFalse(UserInfoServiceManager.isLogin())
        assertNull(AccountEndpoints.users().firstOrNull { it.email == "eve@example.com" })
    }

    @Test
    fun googleAccountLogsIn() {
        val preLogin = Robolectric.buildActivity(PreLoginActivity::class.java, openPreLogin()).setup().get()
        // The Google button takes one tap per 5 s of the clock (SafeClickListener), counted from its start.
        idle(5_100)
        preLogin.findViewById<View>(R.id.btn_google_oauth).performClick()
        // The sign-in intent goes to Google's sign-in hub, whose stand-in answers with the account the user picks.
        val signIn = await { shadowOf(preLogin).nextStartedActivityForResult?.takeIf { it.intent.component?.className == SIGN_IN_HUB } }!!
        shadowOf(preLogin).receiveResult(signIn.intent, Activity.RESULT_OK, SignInHubStandIn.answer("gail@gmail.com"))
        // A first Google login makes a new user, who goes on to the birthday page (after the hub's own start).
        val birthday = ChooseBirthdayActivity::class.java.name
        assertEquals(birthday, await { shadowOf(preLogin).nextStartedActivity?.component?.className?.takeIf { it == birthday } })
        val user = AccountEndpoints.users().single { it.googleEmail == "gail@gmail.com" }
        assertEquals(user.userid, UserInfoServiceManager.getUserId())
    }

    private val SIGN_IN_HUB = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity"

    /** The identity check (AuthenticationFragment) that [intent] opens, passed by the password way (its last row). */
    private fun verifyByPassword(intent: Intent, password: String): SubpageActivity {
        val subpage = Robolectric.buildActivity(SubpageActivity::class.java, intent).setup().get()
        val ways = subpage.findViewById<ViewGroup>(R.id.layoutAuthList)
        ways.getChildAt(ways.childCount - 1).performClick()
        idle(100)
        val page = subpage.supportFragmentManager.fragments.filterIsInstance<PasswordAuthFragment>().single().requireView()
        page.findViewById<InputEditText>(R.id.etOldPassword).setInputText(password)
        page.findViewById<View>(R.id.btnNext).performClick()
        return subpage
    }

    @Test
    fun changedPasswordRefusesTheOldOne() {
        AccountEndpoints.addUser("fay@example.com", "secret123")
        val login = openLogin("passcode")
        logInWithPassword(login, "fay@example.com", "secret123")
        assertEquals(MainNewActivity::class.java.name, nextPage(login))
        // Account security's change-password row asks for the old password, then opens the new-password page.
        val security = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        security.findViewById<View>(R.id.cl_change_password).performClick()
        val auth = verifyByPassword(shadowOf(security).nextStartedActivity, "secret123")
        val change = Robolectric.buildActivity(SubpageActivity::class.java, await { shadowOf(auth).nextStartedActivity }!!).setup().get()
        val page = change.supportFragmentManager.fragments.filterIsInstance<PwdChangeFragment>().single().requireView()
        page.findViewById<InputEditText>(R.id.evPassword).setInputText("better456")
        page.findViewById<InputEditText>(R.id.evPasswordAgain).setInputText("better456")
        page.findViewById<View>(R.id.btnNext).performClick()
        val closed = await { change.isFinishing.takeIf { it } } ?: false
        assertTrue("the page did not close after the change (toast: ${ShadowToast.getTextOfLatestToast()})", closed)

        UserInfoServiceManager.clearUserInfo()
        val again = openLogin("passcode")
        logInWithPassword(again, "fay@example.com", "secret123")
        assertNull(nextPage(again))
        logInWithPassword(again, "fay@example.com", "better456")
        assertEquals(MainNewActivity::class.java.name, nextPage(again))
    }

    @Test
    fun accountIsDeletedAfterItsPassword() {
        val user = AccountEndpoints.addUser("gus@example.com", "secret123")
        SupportEndpoints.CONFIGS["obteto-destory-list-id"] =
            JsonParser.parseString("""{"global":{"destory_key":[{"id":1,"reason":"Too busy"}]}}""").asJsonObject
        val login = openLogin("passcode")
        logInWithPassword(login, "gus@example.com", "secret123")
        assertEquals(MainNewActivity::class.java.name, nextPage(login))
        // The delete page (route cancel_account_page): pick a reason, go on, then confirm with the password.
        val clean = Robolectric.buildActivity(AccountCleanActivity::class.java).setup().get()
        val reasons = clean.findViewById<ViewGroup>(R.id.destoryReasonLayout)
        await { reasons.getChildAt(0) }!!.performClick()
        clean.findViewById<View>(R.id.btn_next_step).performClick()
        val auth = verifyByPassword(shadowOf(clean).nextStartedActivity, "secret123")
        assertNotNull(await { auth.supportFragmentManager.fragments.filterIsInstance<AccountDestroySuccessfulFragment>().firstOrNull() })
        assertNull(AccountEndpoints.user(user.userid))
    }

    @Test
    fun userLogsOutFromSettingsBackToPreLogin() {
        AccountEndpoints.addUser("hal@example.com", "secret123")
        val login = openLogin("passcode")
        logInWithPassword(login, "hal@example.com", "secret123")
        assertEquals(MainNewActivity::class.java.name, nextPage(login))
        val cookie = UserInfoServiceManager.getCookie()
        assertEquals(PreLoginActivity::class.java.name, logOutFromSettings())
        assertFalse(UserInfoServiceManager.isLogin())
        // The log-out request ends the session on the server.
        assertTrue(await { Backend.start().sessions.containsKey(cookie).takeIf { !it } } != null)
    }

    /** Settings' log-out row, confirmed in its dialog; the page the app opens next. */
    private fun logOutFromSettings(): String? {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.recyclerView)
        val row = (list.adapter as SettingAdapter).data.indexOfFirst { it.name == settings.getString(R.string.global_operate_general_logout) }
        list.scrollToPosition(row)
        idle(10)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle(10)
        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<SystemDialog>().single()
        dialog.requireView().findViewById<View>(R.id.dialog_base_Positive).performClick()
        return nextPage(settings)
    }

    /**
     * The login itself (ChatService's im_connect, with no new foreground) logs the user in on the IM
     * server; the log-out (im_dis_connect) logs the user out there.
     */
    @Test
    fun passwordLoginLogsInOnTheImServerAndLogOutLogsOut() {
        // As ImHost.start does: an IM login of an earlier test in this process counts neither as under way nor
        // as logged in, as in a fresh process.
        IMCore.onIMLoginResponse()
        IMAuth.imPresenceAuthRequest = false
        ImHost.logOutIm()
        val user = AccountEndpoints.addUser("ned@example.com", "secret123")
        val login = openLogin("passcode")
        // Signed out, the launcher's start in the foreground logs no one in on the IM server.
        assertFalse(IMCommonManager.isLoginSuccess)
        logInWithPassword(login, "ned@example.com", "secret123")
        assertEquals(MainNewActivity::class.java.name, nextPage(login))
        TestApp.awaitUntil("IM login", 20_000) { ChatEndpoints.im().isOnline(user.userid) }
        assertEquals(PreLoginActivity::class.java.name, logOutFromSettings())
        TestApp.awaitUntil("IM logout", 20_000) { !ChatEndpoints.im().isOnline(user.userid) }
    }

    /** The device's address book: the contacts provider's phone rows, as the test sets them. */
    class AddressBook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply { rows.forEach { addRow(arrayOf(it.first, it.second)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            var rows = listOf<Pair<String, String>>()
        }
    }

    @Test
    fun addressBookShowsWhichContactsUseTheApp() {
        val jan = AccountEndpoints.addUser("jan@example.com", "secret123").apply { areaCode = "82"; mobile = "1012345678" }
        val me = AccountEndpoints.addUser("kai@example.com", "secret123")
        TestApp.signIn(me.userid, "session=kai")
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        AddressBook.rows = listOf("Jan" to "+82 10-1234-5678", "Lee" to "+82 10-9999-0000")
        Robolectric.buildContentProvider(AddressBook::class.java).create(ContactsContract.AUTHORITY)
        // The contacts page (route add_contact_page) lists the address book and asks which numbers are users'.
        val page = Robolectric.buildActivity(AddressListActivity::class.java).setup().get()
        val list = page.supportFragmentManager.fragments.filterIsInstance<ContactListFragment>().single()
        val found = await { list.addressListAdapter.mDataArray.firstOrNull { it.friends_status == 2 } }!!
        assertEquals(jan.userid, found.friends_userid)
        assertEquals(listOf("Jan", "Lee"), list.addressListAdapter.mDataArray.map { it.name })
        assertEquals(1, list.addressListAdapter.mDataArray.single { it.name == "Lee" }.friends_status)
    }

    @Test
    fun contactsPageUploadsTheAddressBookOnceMatchingIsOn() {
        val me = AccountEndpoints.addUser("lou@example.com", "secret123")
        TestApp.signIn(me.userid, "session=lou")
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        AddressBook.rows = listOf("Jan" to "+82 10-1234-5678", "Lee" to "+82 10-9999-0000")
        Robolectric.buildContentProvider(AddressBook::class.java).create(ContactsContract.AUTHORITY)
        val page = Robolectric.buildActivity(AddressListActivity::class.java).setup().get()
        val list = page.supportFragmentManager.fragments.filterIsInstance<ContactListFragment>().single()
        await { list.addressListAdapter.mDataArray.takeIf { it.size == 2 } }
        // The upload bar's button (the bar stays hidden, as both trees have it) turns matching on, then uploads.
        list.requireView().findViewById<View>(R.id.btn_upload_contact_top).performClick()
        val book = await { AccountEndpoints.CONTACTS[me.userid] }
        assertEquals(listOf("Jan" to "+821012345678", "Lee" to "+821099990000"), book!!.map { it.get("name").asString to it.get("mobile").asString })
        assertEquals(1, UserInfoServiceManager.getContactswaitchEnable())
    }

    @Test
    fun anEmptyAddressBookShowsTheEmptyPage() {
        val me = AccountEndpoints.addUser("mae@example.com", "secret123")
        TestApp.signIn(me.userid, "session=mae")
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        AddressBook.rows = emptyList()
        Robolectric.buildContentProvider(AddressBook::class.java).create(ContactsContract.AUTHORITY)
        val page = Robolectric.buildActivity(AddressListActivity::class.java).setup().get()
        val list = page.supportFragmentManager.fragments.filterIsInstance<ContactListFragment>().single()
        // With no contacts the loading view goes and the empty page takes the list's place.
        TestApp.awaitUntil("the loading view to go") { list.loadingView.visibility == View.GONE }
        assertEquals(View.VISIBLE, list.emptyView.visibility)
        assertEquals(View.GONE, list.refreshView.visibility)
    }

    @Test
    fun bannedAccountReachesTheBanPageAndAppeals() {
        val user = AccountEndpoints.addUser("ivy@example.com", "secret123")
        AccountEndpoints.ban(user.userid, "global_toast_account_banned")
        val login = openLogin("passcode")
        logInWithPassword(login, "ivy@example.com", "secret123")
        val homeIntent = await { shadowOf(login).nextStartedActivity?.takeIf { it.component?.className == MainNewActivity::class.java.name } }
        val home = Robolectric.buildActivity(MainNewActivity::class.java, homeIntent).setup()
        // The home page's requests are answered with the ban code; the app brings the home page back with the ban.
        val banned = await { shadowOf(home.get()).nextStartedActivity?.takeIf { it.hasExtra(GlobalAccountStateHelper.GLOBAL_ACCOUNT_INTENT_KEY) } }!!
        home.newIntent(banned)
        val blockadeIntent = await { shadowOf(home.get()).nextStartedActivity?.takeIf { it.component?.className == BlockadeAccountActivity::class.java.name } }
        val blockade = Robolectric.buildActivity(BlockadeAccountActivity::class.java, blockadeIntent).setup().get()
        val title = blockade.findViewById<TextView>(R.id.tv_title)
        assertNotNull(await { title.takeIf { it.text == blockade.getString(R.string.setting_appeal_ban_middle_bantitle) } })

        blockade.findViewById<View>(R.id.btn_appeal).performClick()
        val appealIntent = shadowOf(blockade).nextStartedActivityForResult.intent
        val appeal = Robolectric.buildActivity(AppealActivity::class.java, appealIntent).setup().get()
        appeal.findViewById<EditText>(R.id.et_phone).setText("ivy@example.com")
        appeal.findViewById<EditText>(R.id.et_appeal_content).setText("I only posted my own photos.")
        appeal.findViewById<View>(R.id.btn_appeal_commit).performClick()
        assertNotNull(await { appeal.supportFragmentManager.fragments.filterIsInstance<AppealSuccessFragment>().firstOrNull() })
        val sent = AccountEndpoints.APPEALS[user.userid]!!
        assertEquals("I only posted my own photos." to "ivy@example.com", sent.get("appeal_content").asString to sent.get("appeal_email").asString)
        // Back on the ban page, the appeal waits and cannot be sent again.
        appeal.onBackPressed()
        shadowOf(blockade).receiveResult(appealIntent, Activity.RESULT_OK, shadowOf(appeal).resultIntent)
        assertNotNull(await { title.takeIf { it.text == blockade.getString(R.string.settings_appeal_pending_head) } })
        assertFalse(blockade.findViewById<View>(R.id.btn_appeal).isEnabled)
    }
}
