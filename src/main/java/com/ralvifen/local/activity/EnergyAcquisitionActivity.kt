/*
 * Shows the user's energy points balance, their reward-collection counts and a fixed four-step
 * how-to list, with entry points to a charge page and the map. onCreate registers with EventBus,
 * styles the status bar, wires the views and then calls initData. initData shows a loading dialog,
 * requests the points data and observes pointsMainData; each emission closes the dialog and
 * updates the scrolling number, count text and progress bar. A purchase-success event only
 * re-requests the data, so the new values reach the screen through that same observer.
 * currentPoints carries the last shown balance between emissions so the number scrolls from it.
 */
package com.ralvifen.local.activity

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.common.widget.LoadingDialog
import com.ralvifen.local.dialog.EnergyMoreDialog
import com.rallenia.obteto.local.landmark.view.MultiScrollNumber
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.track.LocalTrack
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import unnamed.EnergyCaptionAdapter
import unnamed.EnergyCaptionItem
import unnamed.EnergyViewModel
import zap.ZapTicket
import utils.AppStateObservable
import utils.UserInfoServiceManager
import kotlin.math.abs

/**
 * 能量获取
 */
internal class EnergyAcquisitionActivity : BaseActivity() {
    /**
     * Created lazily on first access, which is in initView when it is attached to captionList.
     */
    private val adapter by lazy { EnergyCaptionAdapter() }
    private val viewModel: EnergyViewModel by viewModels()

    private var backButton: MaterialButton? = null

    private var rightButton: MaterialButton? = null

    private var integralNumber: MultiScrollNumber? = null

    private var countRightLayout: RelativeLayout? = null

    private var countText: TextView? = null

    private var progressBar: ProgressBar? = null

    private var openPlusText: TextView? = null

    private var openPlusTips: TextView? = null

    private var openPlusSubTips: TextView? = null

    private var postTipsText: TextView? = null

    private var openPlusLayout: ConstraintLayout? = null

    private var captionList: RecyclerView? = null

    private var appBar: AppBarLayout? = null

    private var loadingDialog: LoadingDialog? = null

    /**
     * Starts at 0, so the first emission scrolls up from zero; later emissions scroll from the
     * previous raw balance.
     */
    private var currentPoints = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_energy_acquisition)
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated onCreate from failing; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        initStatusBar()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sends the page name and the given card name to LocalTrack; openChargePage is the only
     * caller.
     */
    private fun trackClick(card: String) {
        LocalTrack.clickWidgetSync {
            put("page", "PageEnergy")
            put("card", card)
        }
    }

    private fun initView() {
        backButton = findViewById(R.id.btn_back)
        rightButton = findViewById(R.id.btn_right)
        backButton?.setOnSafeClickListener { finish() }
        integralNumber = findViewById(R.id.tv_bon_integral)
        countRightLayout = findViewById(R.id.rl_bone_count_right)
        countText = findViewById(R.id.tv_bon_count)
        progressBar = findViewById(R.id.pb_bon_progress)
        openPlusText = findViewById(R.id.tv_bon_open_plus)
        openPlusTips = findViewById(R.id.tv_open_plus_tips)
        openPlusSubTips = findViewById(R.id.tv_open_plus_sub_tips)
        postTipsText = findViewById(R.id.tv_post_bon_tips)
        openPlusLayout = findViewById(R.id.cl_bon_plus_open)
        captionList = findViewById(R.id.rv_bon_caption)
        appBar = findViewById(R.id.appbar)
        integralNumber?.setTextSize(40)

        val scrollHeaderView = findViewById<RelativeLayout>(R.id.rl_bg_tool)
        val scrollImageView = findViewById<AppCompatImageView>(R.id.iv_bg_image)
        // Every collapse or expand step of the app bar passes its offset to updateHeaderAlpha,
        // which cross-fades the background image and the toolbar.
        appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateHeaderAlpha(scrollHeaderView, scrollImageView, appBarLayout, verticalOffset)
        })
        rightButton?.setOnClickListener {
            // The sheet is made by newInstance and shown by showIfNotSaved (called getInstance/showDialog here).
            val dialog = EnergyMoreDialog.newInstance(supportFragmentManager)
            dialog.showIfNotSaved()
        }
        countRightLayout?.setOnSafeClickListener {
            // The success callback may receive null, in which case nothing is shown; the failure
            // callback is empty.
            viewModel.requestPointsMain(true, {
                it?.run {
                    // Below 5 remaining rewards a wait-time toast is built; at 5 or more the
                    // finished toast is shown instead.
                    if (leftRewardNum < 5) {
                        // Seconds until refreshRewardTimeAt, using server time. Example: 5,400,000
                        // ms ahead gives 5400 s, hours 1, minutes 30, and since 90 minutes is over
                        // 60 the hours-and-minutes toast is used. 600,000 ms gives 10 minutes and
                        // the minutes-only toast. Under one whole minute, or a time already
                        // passed, shows no toast.
                        val second = (refreshRewardTimeAt.orDefault() - GlobalSettingService.getServiceMillisecond()) / 1000
                        val minute: Long = 60
                        val hours = second / minute / minute
                        val minutes = (second / minute) % minute
                        if ((second / minute) > 60) {
                            this@EnergyAcquisitionActivity.showShortToast(
                                String.format(
                                    getString(R.string.map_bonergy_toast_timesgain_hours),
                                    hours.toString(),
                                    minutes.toString()
                                )
                            )
                        } else if ((second / minute) > 0) {
                            this@EnergyAcquisitionActivity.showShortToast(
                                String.format(
                                    getString(R.string.map_bonergy_toast_timesgain),
                                    minutes.toString()
                                )
                            )
                        }
                    } else {
                        this@EnergyAcquisitionActivity.showShortToast(
                            getString(R.string.map_bonergy_toast_timesgain_finished)
                        )
                    }
                }
            }, {})
        }

        captionList?.adapter = adapter
        // Each item pairs a caption string with its preview image, in display order.
        adapter.setList(arrayListOf(
            EnergyCaptionItem(
                getString(R.string.map_bonergy_howtouse_part1),
                R.mipmap.icon_map_new_user_guide_preview1
            ),
            EnergyCaptionItem(
                getString(R.string.map_bonergy_howtouse_part2),
                R.mipmap.icon_map_new_user_guide_preview2
            ),
            EnergyCaptionItem(
                getString(R.string.map_bonergy_howtouse_part3),
                R.mipmap.icon_map_new_user_guide_preview3
            ),
            EnergyCaptionItem(
                getString(R.string.map_bonergy_howtouse_part4),
                R.mipmap.icon_map_new_user_guide_preview4
            )
        ))
        adapter.notifyDataSetChanged()
        val btnToBuy = findViewById<TextView>(R.id.mbtn_to_buy)
        btnToBuy.setOnSafeClickListener {
            openChargePage()
        }
        postTipsText?.setOnSafeClickListener {
            // Asks the router service to open the map page in explore mode.
            ZapTicket("PageRouterService").withAction("openPage").withServiceParams(
                JSONObject()
                    .put("routePath", "map_page")
                    .put("params", JSONObject().put("mode", "explore"))
            ).ship()
        }
        // The buy button is shown only when the check reports true. It stays visible until the
        // callback runs.
        // checkCanBuy stands nowhere: buying with coins is the economic entrance check.
        UserInfoServiceManager.checkEntranceWhiteList { hasCheckedData ->
            btnToBuy.visibility = if (hasCheckedData) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun initData() {
        // The dialog is closed only by an emission of pointsMainData, so it stays up until the
        // observer first runs.
        showLoadingDialog()
        // The callbacks are empty; the result reaches the screen only through pointsMainData
        // below.
        viewModel.requestPointsMain(false, {}, {})
        viewModel.pointsMainData.observe(this) { data ->
            dismissLoadingDialog()
            data?.let { bean ->
                integralNumber?.setNumber(currentPoints, clampPoints(bean.availablePoints))
                if (isOverLimit(bean.availablePoints)) {
                    integralNumber?.addPlusLabel()
                }
                // Stores the unclamped balance, which becomes the start value of the next
                // animation.
                currentPoints = bean.availablePoints

                countText?.text = String.format(
                    getString(R.string.map_bonergy_collectmethod_post_times),
                    bean.leftRewardNum,
                    bean.rewardNum
                )

                // Float division keeps the fraction; e.g. 3 left of 5 gives 0.6 × 100 = 60.
                progressBar?.progress =
                    (bean.leftRewardNum.toFloat() / bean.rewardNum * 100).toInt()
            }
        }
    }

    private fun initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
    }

    private fun updateHeaderAlpha(
        scrollHeaderView: RelativeLayout, scrollImageView: AppCompatImageView,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        val offset = abs(verticalOffset * 1.0f)
        // Fraction of the full collapse range, 0 when expanded and 1 when fully collapsed.
        val offsetAlpha: Float = offset / appBarLayout.totalScrollRange
        // The image is fully faded by half the range and the toolbar fully shown by 66 percent;
        // e.g. at 0.25 the image is at 0.5 and the toolbar about 0.38. Values past those points go
        // below 0 or above 1.
        scrollImageView.alpha = 1 - (offsetAlpha / 0.5f)
        scrollHeaderView.alpha = offsetAlpha / 0.66f
    }

    private fun openChargePage() {
        // The previous page name is nested in params inside the route data sent to the router.
        val params = JSONObject()
        params.put("previousPage", "PageEnergy")
        val routeData = JSONObject()
        routeData.put("routePath", "energy_charge_page")
        routeData.put("params", params)
        ZapTicket("PageRouterService").withAction("openPage").withServiceParams(routeData).ship()
        trackClick("energy_charge_card")
    }

    /**
     * Delivered on the main thread; only the EnergyBuySuccessNotification name is handled, and its
     * refresh shows no loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: XBaseEvent) {
        when (event.name) {
            "EnergyBuySuccessNotification" -> {
                viewModel.requestPointsMain(false, {}, {})
            }
        }
    }

    private fun clampPoints(value: Long): Long {
        // Caps the displayed value at nine digits once it reaches the limit.
        return if (!isOverLimit(value)) value else 999999999
    }

    private fun isOverLimit(value: Long): Boolean {
        // One billion is the first ten-digit value.
        return value >= 1000000000
    }

    private fun showLoadingDialog() {
        runOnUiThreadV2 {
            // The dialog is bound to the activity reported by AppStateObservable.topActivity, not
            // necessarily this one.
            loadingDialog = LoadingDialog(AppStateObservable.topActivity, true)
            loadingDialog?.show()
        }
    }

    private fun dismissLoadingDialog() {
        runOnUiThreadV2 {
            loadingDialog?.dismiss()
            // Clearing the field makes later dismiss calls do nothing, since every observer
            // emission calls this method.
            loadingDialog = null
        }
    }
}
