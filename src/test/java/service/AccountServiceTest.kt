package service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.startup.AutoInitManager
import com.rallenia.obteto.xarc.xrouter.RouteXResult
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zap.ZapTicket

/** The account service of the H5 pages: a page that deletes the account gets the server's answer. */
@RunWith(RobolectricTestRunner::class)
class AccountServiceTest {

    @Test
    fun deletingTheAccountAnswersThePage() {
        TestApp.signIn("53201", "cookie-53201")
        AutoInitManager.onPrivateAgree(ApplicationProvider.getApplicationContext<Application>())

        // The page's call, as the bridge hands it to the service.
        var answer: RouteXResult? = null
        ZapTicket("NativeAccountService").withAction("nativeUserdestory").onResult { answer = it }.ship()
        TestApp.awaitUntil("the page's answer") { answer != null }
    }
}
