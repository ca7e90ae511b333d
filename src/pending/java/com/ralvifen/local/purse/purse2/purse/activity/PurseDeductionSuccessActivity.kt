/*
 * Shows the success page after a deduction. start packs the meal icon URL, the raw meal number and
 * the order number into extras. initViews turns the number into a whole B-Beans count, loads the
 * icon through Glide and reports a page exposure. The loaded bitmap goes to BitmapLottieTarget,
 * which sets up the success Lottie animation and supplies that bitmap for every one of its image
 * assets. While the page is open, a "rechargeSuccess" event bus message is handed to
 * RechargeResultHelper.
 */
package com.ralvifen.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.local.MainApp
import com.ralvifen.local.purse.databinding.PurseActivityDeductionSuccessBinding
import com.ralvifen.local.purse.purse2.BasePurseActivity
import com.ralvifen.track.LocalTrack
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityLifecycleHook
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.RechargeResultHelper

/**
 * 充值成功页面
 */
class PurseDeductionSuccessActivity : BasePurseActivity() {


    private val binding: PurseActivityDeductionSuccessBinding by lazy {
        PurseActivityDeductionSuccessBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * chargeMealNumber is the raw amount, which is divided by 10000 both for display and for
         * tracking.
         */
        fun start(activity: Activity, mealIcon: String, chargeMealNumber: Int, orderNo: String) {
            val intent = Intent().apply {
                putExtra("purseChargeMealIcon", mealIcon)
                putExtra("purseChargeMealNumber", chargeMealNumber)
                putExtra("purseChargeOrderNo", orderNo)
            }
            intent.setClass(activity, PurseDeductionSuccessActivity::class.java)
            activity.startActivity(intent)
        }

        fun finishOnClick(activity: PurseDeductionSuccessActivity, view: View) {
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventBusManager.getInstance().register(this)
        initViews()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: EventMessage?) {
        when (event?.key) {
            "rechargeSuccess" -> {
                RechargeResultHelper.launcher.handleRechargeSuccess(this)
            }
        }
    }

    private fun initViews() {
        val chargeMealIcon = intent.getStringExtra("purseChargeMealIcon") ?: ""
        val chargeMealNumber = intent.getIntExtra("purseChargeMealNumber", 0)
        val chargeOrderNo = intent.getStringExtra("purseChargeOrderNo") ?: ""
        // Integer division drops the remainder: 25000 gives 2, and any value below 10000 gives 0.
        val coins = chargeMealNumber / 10000
        binding.tvBeansNum.text = "$coins B-Beans"
        // The icon is loaded as a Bitmap so the target can hand it to Lottie. The animation is
        // configured only when this load succeeds, because the target does not override
        // onLoadFailed.
        Glide.with(this).asBitmap().load(chargeMealIcon).into(BitmapLottieTarget(this))
        trackPageExposure(chargeMealNumber, chargeOrderNo)
    }

    private fun trackPageExposure(mealNum: Int, orderNo: String) {
        LocalTrack.exposePageAsync {
            LocalTrack.PageParams().apply {
                withPage("PageTopUpSuccess")
                // This uses the same division by 10000 as the on-screen count, so the reported
                // balance matches the displayed text. For example, 25000 is reported as "2".
                withParam("balance_num", (mealNum / 10000).toString())
                withParam("top_up_way", "google")
                withParam("order_id", orderNo)
                // The risk info is taken from the device info helper, using the app start time
                // held in MainApp.
                withRiskInfo(ActivityLifecycleHook.deviceInfoUtils.getDeviceInfo(MainApp.startTime))
            }.toJson()
        }
    }

    private fun initListeners() {
        binding.btnClose.setOnClickListener {
            finishOnClick(this, it)
        }
    }

    /**
     * Holds the activity so it can reach that activity's binding. A new target is created for each
     * load in initViews.
     */
    class BitmapLottieTarget(private val activity: PurseDeductionSuccessActivity) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The image folder and the animation JSON both resolve through LottiePathUtil, so they
            // come from the same buy_success/charge location.
            activity.binding.lottieSuccess.setImageAssetsFolder(LottiePathUtil.getAnimationPath("buy_success/charge/images"))
            activity.binding.lottieSuccess.setAnimation(LottiePathUtil.getAnimationPath("buy_success/charge/charge_success.json"))
            // every image asset of the animation is served by the loaded bitmap
            activity.binding.lottieSuccess.setImageAssetDelegate { resource }
            activity.binding.lottieSuccess.C()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

}
