/*
 * A profile-page block with two tappable areas, market and membership, each holding a
 * FadeViewAnimator that rotates single-line marquee hints. On attach it observes a red badge,
 * restarts flippers that already have children, and on an IO coroutine fetches economy mall news
 * through the zap business service. It then reads the "mall_msg_keys" and "vip_msg_keys" lists,
 * maps them through getStrRes, and on the main thread fills each flipper that is still empty. Hint
 * TextViews get ids from the ids map, keyed by hint string. Detach stops both flippers but keeps
 * their children.
 */
package com.rallenia.obteto.local.profile.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ProfileEconomicSystemLayoutBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.helper.RedBadgeHelper
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.profile.IProfileView
import com.rallenia.obteto.local.widget.FadeViewAnimator
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.utils.JSONObjectUtil
import com.rallenia.obteto.yac.aninterface.IBusinessAbilityService
import com.rallenia.obteto.yac.core.zap.zap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import utils.UserInfoServiceManager

import zap.ZapTicket

class ProfileEconomicSystemView(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet), IProfileView {
    lateinit var binding: ProfileEconomicSystemLayoutBinding

    /**
     * Inflates into this view and binds before initListener, because the listeners read views from
     * binding.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.profile_economic_system_layout, this)
        binding = ProfileEconomicSystemLayoutBinding.bind(this)
        initListener()
    }

    /**
     * Stays null until setAnalysisHelper is called; the click handlers then skip analytics through
     * the safe calls.
     */
    private var analysisHelper: ProfileAnalysisHelper? = null
    private var profileModel: ProfileModel? = null

    /**
     * 存储动态生成的layoutKey
     */
    private val ids = hashMapOf<String, Int>()

    /**
     * Stops rotation, drops every child, rebuilds one TextView per distinct hint, restarts, and
     * returns the resulting child count. The ids map is not cleared, so rebuilt views reuse the
     * ids generated earlier for the same strings.
     */
    @Synchronized
    private fun buildLoopView(item: List<String>, viewFlipper: FadeViewAnimator): Int {
        viewFlipper.stopAutoPlay()
        viewFlipper.removeAllViews()
        handleLoopView(item, viewFlipper)
        viewFlipper.startAutoPlay()
        return viewFlipper.childCount
    }

    /**
     * Only the first hint is selected, and only after 3000 ms; a TextView scrolls its MARQUEE only
     * while selected or focused, so the first visible hint starts scrolling after that delay.
     */
    private fun handleLoopView(item: List<String>, viewFlipper: FadeViewAnimator) {
        item.forEachIndexed { i, s ->
            updateLoopView(viewFlipper, s, true) { hintView ->
                hintView.text = context.getString(s)
                if(i == 0){
                    postDelayed({
                        hintView.isSelected = true
                    }, 3000)
                }
            }
        }
    }

    private fun initListener() {
        binding.vMarketBg.setOnSafeClickListener {
            toMarketPage()
        }
        binding.vMemberBg.setOnSafeClickListener {
            toVipPage()
        }
    }

    private fun toMarketPage() {
        // Opens the hybrid mall page by passing the "#/mall" url to the "open_html_page" route,
        // then records the market click.
        NavigatorManager.push(
            context, "open_html_page", mutableMapOf(
                "url" to ProtocolUrlHelper.getHybridUrl("#/mall")
            )
        )
        analysisHelper?.clickMarket()
    }

    private fun toVipPage() {
        // When the whitelist check passes, ships a ZapTicket to "purse_service" with the previous
        // page. Any vipType above 0 opens the VIP center; 0 opens the purchase page. Otherwise it
        // shows a not-supported toast.
        UserInfoServiceManager.checkVipWhiteList {
            if (it) {
                val obj = JSONObject()
                obj.put("previousPage", analysisHelper?.page)
                ZapTicket("purse_service")
                    .withAction(if (UserInfoServiceManager.vipType() > 0) "openVipCenterPage" else "vip_purchase_page")
                    .withServiceParams(obj).ship()
            } else {
                ToastUtils.show(R.string.bondeeplus_click_icon_area_not_supported.getString())
            }
        }
        // Recorded on every tap, whatever the whitelist result, and without waiting for the check
        // callback.
        analysisHelper?.clickVip()
    }

    /**
     * 更新
     */
    private fun updateLoopView(
        viewFlipper: FadeViewAnimator,
        layoutTag: String,
        condition: Boolean,
        callback: (TextView) -> Unit
    ) {
        // Each hint string gets one generated id. Equal strings share an id, so for ["a", "a"] the
        // second lookup finds the first view, and the flipper ends with one child.
        val key = ids[layoutTag] ?: run {
            val new = View.generateViewId()
            ids[layoutTag] = new
            return@run new
        }
        // handleLoopView always passes true, so views are only created or reused here; the removal
        // branch is never reached from this file.
        if (condition) {
            var updateView: TextView? = viewFlipper.findViewById(key)
            // A new view is built only when no child with this id exists.
            if (updateView == null) {
                updateView = TextView(context)
                updateView.id = key
                updateView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30.dpToPx)
                updateView.gravity = Gravity.START or Gravity.TOP
                updateView.tag = layoutTag

                // Single line, horizontal scrolling and focusability are all needed for the
                // marquee to run; it scrolls once per selection.
                updateView.maxLines = 1
                updateView.isSingleLine = true //滚动需要设置为true
                updateView.setHorizontallyScrolling(true) //滚动需要设置为true
                updateView.ellipsize = TextUtils.TruncateAt.MARQUEE
                updateView.marqueeRepeatLimit = 1
                updateView.isFocusable = true
                updateView.isFocusableInTouchMode = true
                updateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                updateView.setTextColor(R.color.content_4_p40.getColorRes())

                // After adding, only the first child (childCount == 1) is visible; later hints
                // start as GONE for the flipper to reveal.
                viewFlipper.addView(updateView)
                //只有第一个设置可见，其他的不可见
                if (viewFlipper.childCount == 1) {
                    updateView.visibility = View.VISIBLE
                } else {
                    updateView.visibility = View.GONE
                }
            }
            // Runs for new and reused views alike, so the text is always set again.
            callback(updateView)
        } else {
            viewFlipper.findViewById<ViewGroup?>(key)?.let { viewFlipper.removeView(it) }
        }
    }

    private fun updateReadge() {
        // Without a lifecycle owner in the view tree, nothing is observed and the badge keeps its
        // current visibility.
        this.findViewTreeLifecycleOwner()?.let {
            RedBadgeHelper.observerStore(it) { badge ->
                LogUtils.d("ProfileEconomicSystemView", "updateReadge badge: $badge")
                binding.vRedPadge.visibility = if(badge.hasBadge()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateReadge()
        // Children survive a detach, so a re-attach only needs to restart rotation.
        if(binding.vfTargetWordMall.childCount != 0) {
            binding.vfTargetWordMall.startAutoPlay()
        }
        if(binding.vfTargetWordMember.childCount != 0) {
            binding.vfTargetWordMember.startAutoPlay()
        }
        this.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
            val economyMallNews =
                (zap.of("BusinessService") as IBusinessAbilityService?)?.fetchEconomyMallNews()
            val marketHint =
                JSONObjectUtil.getStringList("mall_msg_keys", economyMallNews).map {
                    it.getStrRes()
                }
            val vipHint =
                JSONObjectUtil.getStringList("vip_msg_keys", economyMallNews).map {
                    it.getStrRes()
                }
            // Views are touched only on the main thread. The childCount == 0 checks stop a later
            // attach from rebuilding a flipper that is already filled.
            withContext(Dispatchers.Main) {
                if (marketHint.isNotEmpty() && binding.vfTargetWordMall.childCount == 0) {
                    buildLoopView(marketHint, binding.vfTargetWordMall)
                }
                if (vipHint.isNotEmpty() && binding.vfTargetWordMember.childCount == 0) {
                    buildLoopView(vipHint, binding.vfTargetWordMember)
                }
            }

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pauses rotation while the view is off-window; the children stay in place.
        binding.vfTargetWordMall.stopAutoPlay()
        binding.vfTargetWordMember.stopAutoPlay()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setAnalysisHelper(analysisHelper: ProfileAnalysisHelper?) {
        this.analysisHelper = analysisHelper
    }

    override fun setProfileModel(profileModel: ProfileModel?) {
        this.profileModel = profileModel
        // The membership group is shown only for whitelisted users, and makeVisible runs without
        // waiting for that check.
        UserInfoServiceManager.checkVipWhiteList {
            binding.groupMember.isVisible = it
        }
        makeVisible()
    }
}
