/*
 * Shows the list of pay channels and reacts to payment outcomes. A JSON result in the
 * "pursePayParams" extra is parsed when the page is created and again on each new intent. A
 * "deductionSuccess" message on the event bus closes this page and opens
 * PurseDeductionSuccessActivity. The activity registers with the event bus in onCreate and
 * unregisters in onDestroy, so it gets messages only between those two calls. Channel clicks are
 * not acted on here.
 */
package com.ralvifen.local.purse.purse2.purse.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.local.purse.adapter.PursePayChannelAdapter
import com.ralvifen.local.purse.databinding.PurseActivityChoosePayChannelBinding
import com.ralvifen.local.purse.model.CoinMealResultBean
import com.ralvifen.local.purse.purse2.BasePurseActivity
import com.ralvifen.local.purse.purse2.purse.model.PayerMaxPayResultBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.ToastUtils

/**
 * 选择支付方式页面
 */
class PurseChoosePayChannelActivity : BasePurseActivity() {


    /**
     * A named subclass lets handleIntent pass the full PayerMaxPayResultBean type to Gson through
     * its type property.
     */
    class PayResultTypeToken : TypeToken<PayerMaxPayResultBean>()

    private val binding: PurseActivityChoosePayChannelBinding by lazy {
        PurseActivityChoosePayChannelBinding.inflate(layoutInflater)
    }
    private val payChannelAdapter: PursePayChannelAdapter by lazy {
        PursePayChannelAdapter()
    }

    /**
     * This value carries over between intents, because a missing or empty extra leaves the last
     * parsed result in place.
     */
    private var payResult: PayerMaxPayResultBean? = null
    private var coinMealInfo: CoinMealResultBean.CoinMealInfoBean? = null
    private var imagePrefix: String = ""
    private var previousPage: String = ""
    private var orderNo: String = ""

    companion object {

        fun finishOnClick(activity: PurseChoosePayChannelActivity, view: View) {
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventBusManager.getInstance().register(this)
        handleIntent(intent)
        initRecyclerView()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored, so the current payResult and previousPage stay as they are.
        intent?.let { handleIntent(it) }
    }

    private fun handleIntent(intent: Intent) {
        val args = intent.getStringExtra("pursePayParams") ?: ""
        if (args.isNotEmpty()) {
            val gson = Gson()
            // Gson throws on malformed JSON, and this method does not catch it.
            payResult = gson.fromJson(args, PayResultTypeToken().type)
        }
        payResult?.let {
            previousPage = it.previousPage
            // previousPage is copied from any parsed result, but only a result with paySuccess set
            // shows the toast.
            if (it.paySuccess) {
                ToastUtils.show("Pay Success!")
            }
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvPayChannel.layoutManager = linearLayoutManager
        payChannelAdapter.setListener {
            // channel clicks need no handling on this page
        }
        binding.rvPayChannel.adapter = payChannelAdapter
    }

    private fun initListeners() {
        binding.ivBack.setOnClickListener {
            finishOnClick(this, it)
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: EventMessage?) {
        when (event?.key) {
            "deductionSuccess" -> {
                finish()
                // The icon URL is imagePrefix followed by the meal image. The coin count falls
                // back to 0 when coinMealInfo is null.
                PurseDeductionSuccessActivity.start(this, imagePrefix + coinMealInfo?.img, coinMealInfo?.coinNum ?: 0, orderNo)
            }
        }
    }
}
