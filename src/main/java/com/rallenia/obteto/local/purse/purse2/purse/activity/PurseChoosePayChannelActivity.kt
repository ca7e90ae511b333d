/*
 * Shows a payment-channel chooser whose content is a hybrid web page in an XWebView from XBrid,
 * with a native toolbar and back handling driven by bridge calls from that page. open() carries a
 * JSON params object as a string extra. initData parses it into payParams, and initView then
 * builds the page URL from payParams, so the two must run in that order. If the parsed payload
 * already has a status, an order number and a pay type, the screen closes instead and may post a
 * deduction event and query the order. onDestroy points the web view at a preloading page and
 * passes it to XBrid.backWebView.
 */
package com.rallenia.obteto.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.purse.adapter.PursePayChannelAdapter
import com.rallenia.obteto.local.purse.databinding.PurseActivityChoosePayChannelBinding
import com.rallenia.obteto.local.purse.purse2.BasePurseActivity
import com.rallenia.obteto.local.purse.purse2.purse.model.PayerMaxPayResultBean
import com.rallenia.obteto.local.purse.purse2.recharge.PayChannel
import com.rallenia.obteto.web.rebuild_url
import com.rallenia.obteto.xarc.xbrid.Request
import com.rallenia.obteto.xarc.xbrid.Response
import com.rallenia.obteto.xarc.xbrid.ServiceInvokeInterceptor
import com.rallenia.obteto.xarc.xbrid.XBrid
import com.rallenia.obteto.xarc.xbrid.XWebView
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.XEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import zap.ZapTicket

class PurseChoosePayChannelActivity : BasePurseActivity() {

    companion object {
        private const val pursePayParams = "pursePayParams"

        /**
         * The params are serialized with toJson and parsed back with Gson into
         * PayerMaxPayResultBean, so their keys must match that bean's fields to be picked up.
         */
        fun open(activity: Activity, params: JSONObject) {
            val intent = Intent().apply {
                putExtra(pursePayParams, params.toJson())
                setClass(activity, PurseChoosePayChannelActivity::class.java)
            }
            activity.startActivity(intent)
        }
    }

    private val binding by lazy {
        PurseActivityChoosePayChannelBinding.inflate(layoutInflater)
    }

    private val payChannelAdapter by lazy { PursePayChannelAdapter() }

    private var webView: XWebView? = null

    private var payParams: PayerMaxPayResultBean? = null

    private var previousPage: String = ""

    /**
     * Set by the first onPageFinished, so history is cleared at most once through that callback.
     */
    private var hasClearHistory = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
            .statusBarDarkFont(true).init()
        // Paired with unRegister in onDestroy; while registered, onXBaseEvent receives posted
        // events on the main thread.
        XEventManager.register(this)
        initData(intent)
        initView()
        setClickListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        XEventManager.unRegister(this)
        // The web view is emptied of cache and history, sent to the preloading page, handed to
        // backWebView and only then detached from the container.
        webView?.run {
            webView?.clearCache(true)
            val goPreloading = rebuild_url(ProtocolUrlHelper.getHybridUrl("#/preLoading"), true)
            webView?.loadUrl(goPreloading)
            webView?.clearHistory()
            webView?.freeMemory()
            XBrid.INSTANCE.backWebView(webView!!, true)
            binding.flyWebContainer.removeView(webView)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only initData runs again, so a new payload without result fields updates payParams but
        // does not reload the page built in initView.
        initData(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onXBaseEvent(event: XBaseEvent?) {
        // initData posts this event for successful GOOGLE_IN_PAY or PAYER_MAX_IN_PAY results, so
        // an instance still open with the payment page closes itself.
        if (event?.name == "deductionSuccess") {
            if (!isDestroy(this)) {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back presses go through goBack, so the web history is walked before the activity closes.
        goBack()
    }

    private fun initData(intent: Intent) {
        // A missing extra becomes "", which leaves payParams at its previous value.
        val params = intent.getStringExtra(pursePayParams) ?: ""
        if (params.isNotEmpty()) {
            payParams = Gson().fromJson<PayerMaxPayResultBean>(
                params,
                object : TypeToken<PayerMaxPayResultBean>() {}.type
            )
        }

        payParams?.run {
            // Example: rechargeStatus "SUCCESS", payType GOOGLE_IN_PAY, orderNo "A1" finishes,
            // posts deductionSuccess and queries order A1; any other non-empty status only
            // finishes.
            if (rechargeStatus.isNotEmpty() && orderNo.isNotEmpty() && payType.isNotEmpty()) {
                // finish() only schedules closing, so the event and the order query below still
                // run.
                finish()

                if (rechargeStatus == "SUCCESS") {
                    if (payType == PayChannel.GOOGLE_IN_PAY.type || payType == PayChannel.PAYER_MAX_IN_PAY.type) {
                        XEventManager.post(XBaseEvent("deductionSuccess", null))
                    }
                    inquireOrderStatus(orderNo, payType)
                }

            }
        }
    }

    private fun initView() {
        binding.rvPayChannel.layoutManager = LinearLayoutManager(this)
        payChannelAdapter.setSelectedCallback {

        }
        binding.rvPayChannel.adapter = payChannelAdapter

        val currentParams = payParams
        // With null payParams the URL gets no data parameter and the page opens without order
        // details.
        val data = if (currentParams != null) "&data=${currentParams.toJson()}" else ""
        val hybridUrl = ProtocolUrlHelper.getHybridUrl("#/mix-payment-page") + data

        val url = rebuild_url(hybridUrl, false)
        webView = XBrid.INSTANCE.getWebView(this, url)

        webView?.setBackgroundColor(Color.WHITE)

        // Appends " local" to the agent string the web view already had.
        webView?.settings?.userAgentString = webView?.settings?.userAgentString + " local"

        webView?.settings?.savePassword = false
        webView?.settings?.databaseEnabled = false
        webView?.settings?.textZoom = 100

        binding.flyWebContainer.addView(webView)
        val webViewClient = object :
            WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (!hasClearHistory) {
                    hasClearHistory = true
                    webView?.clearHistory()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning false lets the web view load the URL itself; each navigation also
                // installs a fresh WebChromeClient.
                webView?.setWebChromeClient(WebChromeClient())
                return false
            }
        }
        webView?.webViewClient = webViewClient


        webView?.loadUrl(url)
        // Clears history right after the load request; onPageFinished clears it once more after
        // the first page completes.
        webView?.clearHistory()

        val serviceInvokeInterceptor = object : ServiceInvokeInterceptor {
            @Throws(JSONException::class)
            override fun onCall(
                identifier: String,
                xWebView: XWebView,
                request: Request,
                response: Response,
            ): Boolean {
                // Only WebUiUpdateService calls from this activity's own web view are handled and
                // answered true; every other call gets false.
                if (request.name == "WebUiUpdateService" && xWebView == webView) {
                    // A request whose params are not a JSONObject makes this cast throw.
                    val params = request.params as JSONObject
                    val action = params["action"]
                    val paramsJson = params.optJSONObject("params") ?: JSONObject()

                    if (action == "operate") {
                        val json = paramsJson.getJSONObject()
                        // When no nested object is found the call is answered with code 0 and an
                        // empty message, and false is returned.
                        if (json == null) {
                            response.result(0, "")
                            return false
                        }
                        val showToolbar =
                            json.optBoolean("show_toolbar", true)
                        val title = json.optString("title")
                        if (showToolbar) {
                            showToolBar(title)
                        } else {
                            hideToolBar()
                        }
                    } else if (action == "goBack") {
                        goBack()
                    }
                    return true
                }
                return false
            }
        }
        webView?.addInterceptor(serviceInvokeInterceptor)
    }


    private fun setClickListener() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.tvTitle.setOnClickListener {
            // Tapping the title starts a recharge with the stored meal, product, price and coin
            // count.
            if (payParams != null) {
                recharge(
                    payParams!!.mealId,
                    payParams!!.productId,
                    payParams!!.price,
                    payParams!!.rechargeCoinNum
                )
            }
        }
    }

    private fun showToolBar(title: String) {
        // post runs the change on the toolbar's UI thread whatever thread the bridge call arrives
        // on; the padding reset leaves the web container flush under the toolbar.
        binding.layoutToolbar.post {
            binding.layoutToolbar.makeVisible()
            binding.tvTitle.text = title
            binding.flyWebContainer.setPadding(
                0,
                0, 0, 0
            )
        }
    }

    private fun hideToolBar() {
        binding.layoutToolbar.post {
            binding.layoutToolbar.makeGone()
        }
    }

    /**
     * The query is sent without a result handler; no reply is read here.
     */
    private fun inquireOrderStatus(orderNo: String, payType: String) {
        val param = JSONObject()
        param.put("payType", payType)
        param.put("orderNo", orderNo)
        ZapTicket("RechargeService").withAction("inquireOrderStatus").withServiceParams(param)
            .ship()
    }

    private fun recharge(
        mealId: String,
        productId: String,
        price: Long,
        rechargeCoinNum: Int,
    ) {
        val param = JSONObject()
        // The pay type is fixed to GOOGLE_IN_PAY and isUpgrade to false, whatever channel the
        // adapter shows.
        param.put("payType", PayChannel.GOOGLE_IN_PAY.type)
        param.put("productId", productId)
        param.put("price", price)
        param.put("mealId", mealId)
        param.put("isUpgrade", false)
        param.put("rechargeCoinNum", rechargeCoinNum)

        ZapTicket("RechargeService").withAction("cashierRecharge")
            .withServiceParams(param).onResult {
                (it.result as JSONObject?)?.run {
                    val redirectUrl = optString("redirectUrl", "")
                }
            }.ship()


    }

    private fun goBack() {
        webView?.post {
            // Example: history [preLoading, payment] with current index 1 makes hasEmptyUrl true,
            // so the activity finishes instead of going back to the placeholder.
            if (webView?.canGoBack() == true && !hasEmptyUrl()) {
                webView?.goBack()
            } else {
                finish()
            }
        }
    }


    // True when the first history entry is the preloading placeholder page.
    private fun hasEmptyUrl(): Boolean {
        // Only current index 0 or 1 is checked, so a preloading entry is detected only while the
        // user is within the first two entries.
        val currentIndex = webView?.copyBackForwardList()?.currentIndex
        if (currentIndex == 0 || webView?.copyBackForwardList()?.currentIndex == 1) {
            val currentFirstIndexUrl =
                webView?.copyBackForwardList()?.getItemAtIndex(0)?.url ?: ""
            if (currentFirstIndexUrl.contains("#/preLoading")) {
                return true
            }
        }
        return false
    }
}
