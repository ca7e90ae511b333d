package com.rallenia.obteto.local.purse

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.MoneyEndpoints
import com.android.billingclient.api.PlayStoreStandIn
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.Backend
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.purse.purse2.purse.activity.PurseDeductionSuccessActivity
import com.rallenia.obteto.local.purse.purse2.purse.activity.PurseWalletActivity
import com.rallenia.obteto.local.purse.purse2.purse.dialog.QuickRechargeDialog
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.local.purse.ui.PresentGiftView
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import utils.UserInfoServiceManager
import zap.ZapTicket
import java.time.Duration

/** Issue 18: wallet, coin recharge (unpaid, then paid by the test), VIP, gifts and energy, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class MoneyJobsTest {

    companion object {
        const val USER = "20001"
        const val COOKIE = "money-session"

    }

    private lateinit var home: Activity

    @Before
    fun signInAndStart() {
        MoneyEndpoints.reset()
        PlayStoreStandIn.reset()
        Backend.start().sessions[COOKIE] = USER
        // The device is online: its active network reports internet access, as Android's would.
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
        PrivacyCheckUtil.setPrivacyDown(true)
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = USER, cookie = COOKIE))
        AppStart.createProviders()
        home = launchHome()
    }

    /** Starts the launcher as Android does and returns the home page it opens. */
    private fun launchHome(): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(UnityAttachmentActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        val next = shadowOf(launcher).nextStartedActivity
        return Robolectric.buildActivity(MainNewActivity::class.java, next).setup().get()
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    private fun await(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Opens the wallet as the wallet route does (the purse service's page action). */
    private fun openWallet(): PurseWalletActivity {
        ZapTicket("purse_service").withAction("open").withServiceParams(JSONObject().put("from", "PageHome")).ship()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(PurseWalletActivity::class.java.name, intent.component?.className)
        val wallet = Robolectric.buildActivity(PurseWalletActivity::class.java, intent).setup().get()
        await("the wallet's balance and packages") {
            wallet.viewBind.tvBeansAmount.text.isNotEmpty() && wallet.rechargeAdapter.itemCount == MoneyEndpoints.COIN_MEALS.size
        }
        return wallet
    }

    /** Agrees to the payment reminder the purse shows before a first payment. */
    private fun agreeToReminder() {
        val confirm = com.rallenia.obteto.local.purse.R.id.tv_confirm
        await("the payment reminder") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(confirm) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(confirm)!!.performClick()
    }

    /** Taps the first coin package and agrees to the payment reminder. */
    private fun buyFirstPackage(wallet: PurseWalletActivity) {
        wallet.viewBind.rvRecharge.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        agreeToReminder()
    }

    @Test
    fun walletShowsBalanceAndCoinPackages() {
        MoneyEndpoints.wallet(USER).coins = 1_230_000
        val wallet = openWallet()
        assertEquals("1230000.0", wallet.viewBind.tvBeansAmount.text.toString())
        assertEquals(MoneyEndpoints.COIN_MEALS.size, wallet.rechargeAdapter.itemCount)
    }

    @Test
    fun unpaidRechargeLeavesBalanceAndOrderUnpaid() {
        val wallet = openWallet()
        buyFirstPackage(wallet)
        // The consent is stored, an order and its payment made and the purchase flow launched; Play answers unpaid.
        await("the order's payment") { MoneyEndpoints.paymentOrders(USER, 0) == 1L }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(0L, MoneyEndpoints.paymentOrders(USER, 2))
        assertEquals(0L, MoneyEndpoints.wallet(USER).coins)
        assertEquals("0.0", wallet.viewBind.tvBeansAmount.text.toString())
        val started = generateSequence { shadowOf(wallet).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.none { it == PurseDeductionSuccessActivity::class.java.name })
    }

    @Test
    fun vipSubscriptionPaidMakesTheUserVip() {
        val plan = MoneyEndpoints.VIP_PLANS.getValue("vip_month")
        PlayStoreStandIn.pay(plan.productId())
        ZapTicket("MembershipService").withAction("subscribe").withServiceParams(
            JSONObject().put("productId", plan.productId()).put("price", "990000").put("mealId", plan.mealId())
        ).ship()
        agreeToReminder()
        await("the subscription", 30_000) { UserInfoServiceManager.getLocalUserInfo().vipCurrentUserStatus == VipSubMeal.SubMeal.SUB_MONTH.value }
        var vipType = -1
        vipInfoCache.getVipInfo(true, { vipType = it.vipType })
        await("the VIP info") { vipType != -1 }
        assertEquals(1, vipType)
    }

    @Test
    fun spacePropIsBoughtWithCoins() {
        MoneyEndpoints.wallet(USER).coins = 100_000
        val price = MoneyEndpoints.PROPS.getValue("prop_lamp")
        var paid: Boolean? = null
        ZapTicket("UnityItemShopService").withAction("spacePurchase").withServiceParams(
            JSONObject().put("order_info", org.json.JSONArray().put(
                JSONObject().put("item_id", "prop_lamp").put("item_type", "prop").put("cnt", 2).put("price", price)
            ))
        ).onResult { paid = it.result != null }.ship()
        await("the purchase") { paid != null }
        assertEquals(100_000 - 2 * price, MoneyEndpoints.wallet(USER).coins)
        assertEquals(2, MoneyEndpoints.wallet(USER).props["prop_lamp"])
    }
}
