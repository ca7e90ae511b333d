/*
 * Hosts the prop shop screen on top of a Unity-backed activity, showing the coin balance and a
 * goods list and playing a purchase-success popup. onCreate wires the views, creates the purchase
 * manager, and registers for XBaseEvent events and "GridZoneScene" scene callbacks; onDestroy
 * undoes both registrations. Recharge and purchase events carry a new balance, which is written
 * into the manager's balanceData, and its observer updates the coin text. A purchase event also
 * starts a three-step animation with this activity as its own animator listener: the popup slides
 * down, a check mark plays, then the popup slides back up and is hidden.
 */
package com.ralvifen.local.spaceprop.activity

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.TextView
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.service.scene.ISceneUpdateProcessor
import com.rallenia.obteto.local.service.scene.sceneProcessorManager
import com.ralvifen.local.spaceprop.service.PropsDecorationService
import com.ralvifen.local.spaceprop.view.PropsPurchaseView
import com.rallenia.obteto.local.unity.UnityActivity
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.getXEventManager
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityPropsPurchaseBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import unnamed.PropsPurchaseManager

@TrackNodeConfig(pageName = "PagePropShop")
class PropShopActivity : UnityActivity(), View.OnClickListener,
    Animator.AnimatorListener {
    lateinit var binding: ActivityPropsPurchaseBinding
    private lateinit var tvzheliCoin: TextView
    /**
     * Last balance read from a recharge or purchase event. It is copied into balanceData rather
     * than shown directly.
     */
    var balance = 0
    private lateinit var purchaseManager: PropsPurchaseManager
    private lateinit var propsPurchaseView: PropsPurchaseView
    private val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * Current step of the purchase-success sequence, stored as a ShowAnimatorState ordinal.
     * onAnimationEnd reads it to pick the next step and sets it back to POP_TO_DOWN at the end.
     */
    private var animatorState = ShowAnimatorState.POP_TO_DOWN.ordinal
    /**
     * Animator of the popup view, taken once in onCreate and reused for both the slide down and
     * the slide up.
     */
    private lateinit var purchaseSuccessAnimation: ViewPropertyAnimator
    override fun refreshPurchaseData() {
        purchaseManager.refreshData()
    }

    override fun getPageName(): String {
        return "PropDetails"
    }

    override fun getGoodsContainer(): ViewGroup {
        return binding.unityGoodsSpace
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Needs purchaseManager and propsPurchaseView assigned first, so onCreate calls it only after
     * both. Each balanceData change rewrites the coin text.
     */
    private fun initObserveData() {
        propsPurchaseView.bindPurchaseManager(purchaseManager, this)
        purchaseManager.balanceData.observe(this) {
            tvzheliCoin.text = it.toString()
        }
    }

    companion object {
        fun start(context: Context, params: Map<String, Any>) {
            NavigatorManager.push(
                context,
                "PropShopActivity",
                params.toMutableMap()
            )
        }
    }

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * One end callback serves both the popup slide and the check-mark animation, so the branch
     * depends only on animatorState. translationY is absolute, so the popup moves from its start
     * to +100dp, then to -100dp.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (animatorState == ShowAnimatorState.POP_TO_DOWN.ordinal) {
            animatorState = ShowAnimatorState.SHOW_CHECK_MARK.ordinal
            binding.purchaseSuccessAnimation.visibility = View.VISIBLE
            binding.purchaseSuccessAnimation.setAnimation(LottiePathUtil.getAnimationPath("props_decor/purchase_success_animation.json"))
            binding.purchaseSuccessAnimation.playAnimation()
            binding.purchaseSuccessAnimation.addAnimatorListener(this)

        } else if (animatorState == ShowAnimatorState.SHOW_CHECK_MARK.ordinal) {
            // Cancels any running slide before the same animator is reused for the upward move.
            purchaseSuccessAnimation.cancel()
            purchaseSuccessAnimation
                .setDuration(500)
                .translationY((-DensityUtil.dp2px(100F)).toFloat())
                .setListener(this)
                .start()
            animatorState = ShowAnimatorState.POP_TO_UP.ordinal
        } else if (animatorState == ShowAnimatorState.POP_TO_UP.ordinal) {
            // Last step: hides the popup and the check mark and resets the state so the next
            // purchase starts again from the slide down.
            binding.purchaseSuccessPopup.visibility = View.GONE
            binding.purchaseSuccessAnimation.visibility = View.GONE
            animatorState = ShowAnimatorState.POP_TO_DOWN.ordinal
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    enum class ShowAnimatorState {
        POP_TO_DOWN,
        SHOW_CHECK_MARK,
        POP_TO_UP,
    }

    /**
     * Handles only the "showLoading" action and ignores all others. The dialog change is posted to
     * the main looper so it runs on the UI thread, whichever thread delivers the callback.
     */
    private val sceneListener = ISceneUpdateProcessor { scene, action, params, resolver ->
        if (action == "showLoading") {
            Handler(Looper.getMainLooper()).post {
                // optBoolean returns false when "isShow" is absent, so such a message dismisses
                // the dialog.
                if ((params as JSONObject).optBoolean("isShow")) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close -> {
                finish()
            }

            R.id.tv_go_purchase -> {
                // Records a click on the pay card before asking the goods view for the current
                // prop usage info.
                LocalTrack.clickCard(JSONObject().put("page", "PagePropShop").put("card", "pay_card"))
                propsPurchaseView.getMyPropsUseInfo()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null saved state is replaced by an empty Bundle before the superclass sees it.
        super.onCreate(savedInstanceState ?: Bundle())
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }
        binding = ActivityPropsPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tvzheliCoin = binding.coinZheliText
        binding.goPurchaseText.setOnClickListener(this)
        binding.coinContainer.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
        propsPurchaseView = binding.goodsListView
        // Must be created before initObserveData reads it. The lateinit field would throw if this
        // order changed.
        purchaseManager = PropsPurchaseManager()
        getXEventManager().register(this)
        purchaseSuccessAnimation = binding.purchaseSuccessPopup.animate()
        // Registered under the same scene name and listener that onDestroy unregisters.
        sceneProcessorManager.registerProcessor("GridZoneScene", sceneListener)
        initObserveData()
        initViews()
        // Paired with closePropShop in onDestroy.
        PropsDecorationService.getInstance().enterPropShop()
    }

    override fun onDestroy() {
        super.onDestroy()
        getXEventManager().unRegister(this)
        PropsDecorationService.getInstance().closePropShop()
        sceneProcessorManager.unregisterProcessor("GridZoneScene", sceneListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    @Throws(JSONException::class)
    fun onXBaseEvent(event: XBaseEvent?) {
        if (event?.name.equals("handleRechargeCompleted")) {
            var data = event?.body as JSONObject
            balance = data.getInt("balance")
            purchaseManager.balanceData.value = balance

        } else if (event?.name.equals("handlePurchaseCompleted")) {
            // The animation starts before the balance is parsed, so it still plays if the body has
            // no balance.
            playPurchaseSuccessAnimation()
            var data = event?.body as JSONObject
            balance = data.getInt("balance")
            purchaseManager.balanceData.value = balance
        }
    }

    /**
     * Starts the sequence: it cancels any earlier run, shows the popup and slides it down 100dp.
     * The end of that slide hands control to onAnimationEnd.
     */
    private fun playPurchaseSuccessAnimation() {
        purchaseSuccessAnimation.cancel()
        binding.purchaseSuccessPopup.visibility = View.VISIBLE
        purchaseSuccessAnimation
            .setDuration(500)
            .setListener(this)
            .translationY((DensityUtil.dp2px(100F)).toFloat())
            .start()
    }

    fun initViews() {

    }
}
