package com.rallenia.obteto.local.purse

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.MoneyEndpoints
import com.android.billingclient.api.PlayStoreStandIn
import com.rallenia.obteto.Backend
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.local.landmark.view.MultiScrollNumber
import com.rallenia.obteto.local.purse.purse2.purse.activity.PurseDeductionSuccessActivity
import com.rallenia.obteto.local.purse.purse2.purse.activity.PurseWalletActivity
import com.rallenia.obteto.local.purse.purse2.purse.dialog.PurseConfirmPaymentDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.QuickRechargeDialog
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.local.purse.ui.PresentGiftView
import com.ralvifen.local.spaceprop.activity.PropShopActivity
import unnamed.PropsPurchaseDialog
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
import service.routePath.PageRouterService
import utils.UserInfoServiceManager
import zap.ZapTicket
import java.time.Duration

/** Wallet, coin recharge (unpaid, then paid by the test), VIP, gifts and energy, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class MoneyTest {

    companion object {
        const val USER = "20001"
        const val COOKIE = "money-session"

    }

    private lateinit var home: Activity

    @Before
    fun signInAndStart() {
        MoneyEndpoints.reset()
        PlayStoreStandIn.reset()
        TestApp.online()
        TestApp.signIn(USER, COOKIE)
        home = TestApp.launchHome()
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    private fun await(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) =
        TestApp.awaitUntil(what, timeoutMs, stepMs = 100, condition = condition)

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
        // The wallet's loading ends when the payment's answer reaches it; until then a new recharge is ignored.
        await("the payment's answer") { ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(0L, MoneyEndpoints.paymentOrders(USER, 2))
        assertEquals(0L, MoneyEndpoints.wallet(USER).coins)
        assertEquals("0.0", wallet.viewBind.tvBeansAmount.text.toString())
        val started = generateSequence { shadowOf(wallet).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.none { it == PurseDeductionSuccessActivity::class.java.name })
    }

    @Test
    fun paidRechargeSendsReceiptAndBalanceGrows() {
        val meal = MoneyEndpoints.COIN_MEALS[0]
        PlayStoreStandIn.pay(meal.productId)
        val wallet = openWallet()
        buyFirstPackage(wallet)
        // The wallet opens the deduction page when Play reports the purchase (other pages may start meanwhile).
        await("the deduction page", 30_000) {
            generateSequence { shadowOf(wallet).nextStartedActivity }.any { it.component?.className == PurseDeductionSuccessActivity::class.java.name }
        }
        // The receipt reaches the server, which credits the order; the wallet reloads after the order state reads paid.
        await("the new balance", 30_000) { wallet.viewBind.tvBeansAmount.text.toString() == "${meal.coins()}.0" }
        assertEquals(meal.coins(), MoneyEndpoints.wallet(USER).coins)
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

    /** Opens the gift panel for a chat with user 20002 and sends its first gift (a rose). */
    private fun sendRoseFromPanel(): PresentGiftView {
        val panel = PresentGiftView(home)
        home.addContentView(panel, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        panel.setData("PagePrivateLetterChat", 1, "20002")
        val gifts = panel.findViewById<RecyclerView>(com.rallenia.obteto.R.id.rv_gift)!!
        await("the gift list") { gifts.findViewHolderForAdapterPosition(0) != null }
        gifts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.rallenia.obteto.R.id.tv_present)!!.performClick()
        return panel
    }

    @Test
    fun giftFromThePanelIsPaidFromTheBalance() {
        MoneyEndpoints.wallet(USER).coins = 50_000
        sendRoseFromPanel()
        await("the gift") { MoneyEndpoints.wallet("20002").stars > 0 }
        assertEquals(50_000 - MoneyEndpoints.GIFTS.getValue("rose"), MoneyEndpoints.wallet(USER).coins)
        assertEquals(MoneyEndpoints.GIFTS.getValue("rose"), MoneyEndpoints.wallet("20002").stars)
    }

    @Test
    fun giftAboveTheBalanceIsRefusedAndOffersRecharge() {
        MoneyEndpoints.wallet(USER).coins = 5_000
        sendRoseFromPanel()
        await("the recharge sheet") { ShadowDialog.getLatestDialog() is QuickRechargeDialog }
        assertEquals(5_000L, MoneyEndpoints.wallet(USER).coins)
        assertEquals(0L, MoneyEndpoints.wallet("20002").stars)
    }

    @Test
    fun energyPageShowsPointsAndBuysMore() {
        MoneyEndpoints.wallet(USER).coins = 1_000_000
        MoneyEndpoints.wallet(USER).energy = 40
        UserInfoServiceManager.saveEntranceWhiteListConfig(JSONObject().put("global", JSONObject().put("economic_entrance_switch", "on")))
        // The energy route, as the map's energy entry opens it.
        PageRouterService.openPage("energy_main_page", JSONObject())
        // B's energy page (an internal class of the app) is started by its name, as the route's intent names it.
        val energyPage = "com.ralvifen.local.activity.EnergyAcquisitionActivity"
        var intent: Intent? = null
        await("the energy page") {
            intent = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == energyPage } ?: intent
            intent != null
        }
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(energyPage) as Class<Activity>, intent).setup().get()
        val points = page.findViewById<MultiScrollNumber>(com.rallenia.obteto.R.id.tv_bon_integral)!!
        val count = page.findViewById<TextView>(com.rallenia.obteto.R.id.tv_bon_count)!!
        await("the points") { count.text.endsWith("${MoneyEndpoints.POST_REWARDS}/${MoneyEndpoints.POST_REWARDS}") }
        assertEquals("40", points.toDigits.reversed().joinToString(""))
        val buy = page.findViewById<View>(com.rallenia.obteto.R.id.mbtn_to_buy)!!
        assertEquals(View.VISIBLE, buy.visibility)
        buy.performClick()
        await("the energy offer") {
            ShadowDialog.getLatestDialog()?.findViewById<View>(com.rallenia.obteto.local.purse.R.id.tv_remainCount)?.visibility == View.VISIBLE
        }
        ShadowDialog.getLatestDialog().findViewById<View>(com.rallenia.obteto.local.purse.R.id.lly_pay)!!.performClick()
        // The sheet announces the purchase; the page reloads its points.
        await("the new points") { points.toDigits.reversed().joinToString("") == "${40 + MoneyEndpoints.ENERGY_POINTS}" }
        assertEquals(1_000_000 - MoneyEndpoints.ENERGY_COINS, MoneyEndpoints.wallet(USER).coins)
    }

    @Test
    fun activeTimesAboveThePaymentLimitAskForConfirmation() {
        // The Active-times offer (a path the stand-in does not serve): five uses at 1,000,000 pass the 3,000,000
        // above which a payment is confirmed first.
        Backend.start().on("api/proxy/userspace/event/times_detail") { mapOf("can_purchase_times" to 5, "times_price" to 1_000_000) }
        PageRouterService.openPage("active_times_purchase_page", JSONObject().put("action", 1).put("num", 5))
        val pay = com.rallenia.obteto.local.purse.R.id.lly_pay
        await("the Active-times offer") { ShadowDialog.getLatestDialog()?.findViewById<View>(pay)?.isEnabled == true }
        ShadowDialog.getLatestDialog().findViewById<View>(pay)!!.performClick()
        await("the payment confirmation") { (ShadowDialog.getLatestDialog() as? PurseConfirmPaymentDialog)?.isShowing == true }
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

    @Test
    fun propShopBuysAPropWithCoins() {
        MoneyEndpoints.wallet(USER).coins = 100_000
        val lamp = MoneyEndpoints.PROPS.getValue("prop_lamp")
        // The decoration panel opens the shop by its route key (after the router's 500 ms window since home opened).
        Thread.sleep(600)
        PropShopActivity.start(home, HashMap())
        shadowOf(Looper.getMainLooper()).idle()
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == PropShopActivity::class.java.name }
        val shop = Robolectric.buildActivity(PropShopActivity::class.java, intent).setup().get()
        // The balance, the two prop types and the first type's goods (its first prop picked).
        await("the shop's balance and goods") {
            shop.binding.coinZheliText.text.toString() == "100000" &&
                shop.binding.goodsListView.allGoodsDataMap[1]?.assetList?.map { it.assetId } == listOf("prop_lamp")
        }
        assertEquals(listOf(1, 2), shop.binding.goodsListView.allGoodsDataMap.keys.toList())
        shop.binding.goPurchaseText.performClick()
        await("the purchase sheet") { (ShadowDialog.getLatestDialog() as? PropsPurchaseDialog)?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("prop_lamp", sheet.findViewById<TextView>(com.rallenia.obteto.R.id.tv_props_name).text.toString())
        assertEquals("0", sheet.findViewById<TextView>(com.rallenia.obteto.R.id.tv_props_unuse).text.toString())
        sheet.findViewById<View>(com.rallenia.obteto.R.id.ll_buy).performClick()
        // The coins go to the server's goods purchase; the shop shows the new balance it announces.
        await("the new balance") { shop.binding.coinZheliText.text.toString() == "${100_000 - lamp}" }
        assertEquals(100_000 - lamp, MoneyEndpoints.wallet(USER).coins)
        assertEquals(1, MoneyEndpoints.wallet(USER).props["prop_lamp"])
        assertEquals(View.VISIBLE, shop.binding.purchaseSuccessPopup.visibility)
    }
}
