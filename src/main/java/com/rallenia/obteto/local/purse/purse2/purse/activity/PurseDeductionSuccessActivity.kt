/*
 * Shows a confirmation page after a charge. open() passes the icon URL, the amount and the order
 * number as extras. onCreate fills the text, starts loading the icon, wires the close button and
 * sends a page-exposure event. When Glide returns the icon as a bitmap, a Lottie animation is set
 * up with it as every image asset and then played.
 */
package com.rallenia.obteto.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.purse.databinding.PurseActivityDeductionSuccessBinding
import com.rallenia.obteto.local.purse.purse2.BasePurseActivity
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper

class PurseDeductionSuccessActivity : BasePurseActivity() {
    companion object {
        /**
         * The keys are private, so open() is the only way to build an intent this page can read.
         */
        private const val purseChargeOrderNo = "purseChargeOrderNo"
        private const val purseChargeMealNumber = "purseChargeMealNumber"
        private const val purseChargeMealIcon = "purseChargeMealIcon"
        fun open(activity: Activity, mealIcon: String, chargeMealNumber: Int, orderNo: String) {
            val intent = Intent()
            intent.putExtra(purseChargeMealIcon, mealIcon)
            intent.putExtra(purseChargeMealNumber, chargeMealNumber)
            intent.putExtra(purseChargeOrderNo, orderNo)
            intent.setClass(activity, PurseDeductionSuccessActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Inflated on first use, at setContentView in onCreate.
     */
    private val binding by lazy { PurseActivityDeductionSuccessBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        setClickListener()
    }

    private fun setClickListener() {
        binding.tvKnow.setOnClickListener {
            finish()
        }
    }

    private fun initView() {
        val mealIcon = intent.getStringExtra(purseChargeMealIcon) ?: ""
        // Integer division by 10000 truncates: 25000 becomes 2 and 9999 becomes 0. The same
        // divided value is shown and tracked.
        val mealNumber = intent.getIntExtra(purseChargeMealNumber, 0) / 10000
        val orderNo = intent.getStringExtra(purseChargeOrderNo) ?: ""
        binding.tvRechargeNum.text = "$mealNumber B-Beans"

        // The animation is configured and played only once the bitmap arrives; nothing in this
        // code starts it otherwise.
        Glide.with(this)
            .asBitmap()
            .load(mealIcon)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    binding.rlav.setImageAssetsFolder(
                        LottiePathUtil.getAnimationPath("buy_success/charge/images")
                    )
                    binding.rlav.setAnimation(
                        LottiePathUtil.getAnimationPath("buy_success/charge/charge_success.json")
                    )
                    // The delegate ignores which asset is asked for and returns the icon scaled to
                    // 840×840 for every image in the animation.
                    binding.rlav.setImageAssetDelegate { asset ->
                        val size = 840
                        Bitmap.createScaledBitmap(resource, size, size, false)
                    }
                    binding.rlav.playAnimation()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        // Exposure is sent right after the image request is made, without waiting for the image to
        // load.
        exposePage(mealNumber, orderNo)
    }

    private fun exposePage(mealNumber: Int, orderNo: String) {
        LocalTrack.exposePage {
            // The page name and top-up way are fixed strings; balance_num is the divided amount as
            // text.
            LocalTrack.Builder()
                .setPage("PageTopUpSuccess")
                .addParams("balance_num", "$mealNumber")
                .addParams("top_up_way", "google")
                .addParams("order_id", orderNo)
                .setRiskInfo(RiskControlHelper.riskAfterLogin(MainApp.instance))
                .build()
        }
    }
}
