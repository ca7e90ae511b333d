package service.banner

import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.viewModel.SoulmateUtils
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message banner: a banner that it does not draw is not reported as showing. */
@RunWith(RobolectricTestRunner::class)
class GlobalBannerViewTest {

    @Test
    fun aDnaUpdateBannerNotAllowedTodayLeavesTheBannerNotShowing() {
        TestApp.start()
        // The DNA-update pop has been shown once today.
        SoulmateUtils.saveHasUpdateDNAPop()
        val view = GlobalBannerView(ApplicationProvider.getApplicationContext())
        view.showBanner(BannerBean(bannerType = BannerType.COMMON_MSG).apply { extra.putBoolean("isDNAUpdate", true) })
        assertFalse("a banner that draws nothing is reported showing", view.isShowing())
    }
}
