/*
 * Shows the wallet screen: a balance box, a recharge button, a charm entry with a badge, and a tab
 * bar whose tabs switch between asset-list fragments. onCreate first observes the balance, then
 * starts the balance and campaign queries, wires the buttons, requests the menu list and reports
 * the page view. When the menu list arrives, tabs are built, and tab selection calls
 * showTabFragment. showTabFragment shows and hides fragments that the fragment manager keeps by
 * tag. EventBus messages update the charm badge, refresh the balance or close the screen.
 * tabTitleList, lastPosition and isFrozen are shared between these callbacks.
 */
package com.ralvifen.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.u3d.IU3DPage
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.model.wallet.AssetsMenuBean
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.databinding.PurseActivityHomePageBinding
import com.ralvifen.local.purse.purse2.purse.fragment.PurseAssetsBaseFragment
import com.ralvifen.local.purse.purse2.purse.viewmodel.PurseHomeViewModel
import com.ralvifen.local.purse.purse2.recharge.PayChannel
import com.ralvifen.local.purse.purse2.recharge.RechargeManager
import com.ralvifen.track.LocalTrack
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.AudioCommand
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.FrozenDialog
import unnamed.PriceFormatter
import unnamed.RechargeResultHelper
import unnamed.w75
import unnamed.z6
import utils.UserInfoServiceManager

class PurseHomeActivity : BaseActivity(), IU3DPage {

    companion object {
        /**
         * The caller's page name travels as the "from" extra, which onCreate sends with the
         * page-view event; the slide-in animation is applied right after the activity starts.
         */
        fun start(activity: Activity, fromPage: String) {
            val intent = Intent(activity, PurseHomeActivity::class.java)
            intent.putExtra("from", fromPage)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.anim_slide_in_bottom, 0)
        }
    }

    //region 参数对象
    private val binding: PurseActivityHomePageBinding by lazy {
        PurseActivityHomePageBinding.inflate(layoutInflater)
    }

    private val viewModel: PurseHomeViewModel by viewModels()

    private val footerView by lazy {
        LayoutInflater.from(this).inflate(R.layout.view_status_list_no_more_footer, null)
    }
    private val userId by lazy { UserInfoServiceManager.getUserId() }
    private val tabTitleList = arrayListOf<AssetsMenuBean>()

    /**
     * Stays true until a selection event arrives for the tab whose id equals initTabId, so
     * selection events for other tabs before that show no fragment.
     */
    private var isFirstSelectedTab = true
    /**
     * Holds the menuIndex of the visible tab, with -1 meaning none is shown yet. It also serves as
     * an index into tabTitleList, which works because requestMenuList sets each menuIndex to its
     * list position.
     */
    private var lastPosition: Int = -1

    private val frozenDialog by lazy { FrozenDialog() }

    private val fragmentTagPrefix = "purseAssetsFragment"
    /**
     * Compared with tab ids, which are menuIndex values, so this is a list position rather than a
     * menuId.
     */
    private var initTabId = 0 //default = 0 :clothes id = 0,items id = 1
    /**
     * Set from the balance observer; a value of 1 makes the recharge button show the frozen
     * dialog, and before the first balance arrives it stays 0.
     */
    private var isFrozen = 0
    //endregion

    //region initData
    private fun initData() {
        RechargeManager.getInstance().initChannel(PayChannel.GOOGLE_IN_PAY)
        // The result is delivered through viewModel.balance, which observeBalance handles, not
        // through these empty callbacks.
        viewModel.queryPurseBalance(userId, true, {}, {})
        //获取活动信息
        val constraintSet = binding.motionLayout.getConstraintSet(R.id.start)
        constraintSet.setVisibility(R.id.lly_activeHint, View.GONE)
        viewModel.queryCampaign { circleRemainTime, _ ->
            val visibility = if (0 == circleRemainTime) View.GONE else View.VISIBLE
            constraintSet.setVisibility(R.id.lly_activeHint, visibility)
        }
    }

    /**
     * Each tab's id is set to its menuIndex, so onTabSelected can pass tab.id straight to
     * showTabFragment as a list position.
     */
    private fun buildTabs() {
        tabTitleList.forEach { tabBean ->
            val menuId = tabBean.menuIndex
            val tab = binding.tlyTitle.newTab().also {
                it.id = menuId
                it.text = getString(this, tabBean.menuNameKey)
            }
            val tabView = tab.view
            tabView.setBackgroundColor(z6.d(this, R.color.transparent))
            binding.tlyTitle.addTab(tab)
        }
        // Selecting initTabId after every tab is added is what lets the first-selection guard in
        // setupViews show the initial fragment.
        binding.tlyTitle.getTabAt(initTabId)?.select()
    }

    private fun initListeners() {
        binding.ivVirtualBack.setOnSafeClickListener {
            finish()
        }
        binding.actvRecharge.setOnSafeClickListener {
            if (isFrozen == 1) {
                frozenDialog.show(this)
            } else {
                PurseRechargeActivity.start(this, "PageAsset")
                trackTopUpCard()
            }
        }
        binding.charmEntry.setOnClickListener(::onCharmClick)
    }

    /**
     * Clears the stored charm count for this user and posts a change event with 0, which this
     * activity also receives in onXBaseEvent to hide the badge, before opening the charm page.
     */
    private fun onCharmClick(v: View) {
        MMKVHelper.putValue("key_charm_num" + userId, 0)
        EventBusManager.getInstance().post(EventMessage("eventCharmNumChange", JSONObject().apply {
            put("charmNum", 0)
        }))
        openCharmPage()
        trackPageEvent("charm_card")
    }

    private fun observeBalance() {
        viewModel.balance.observe(this) { walletBalance ->
            isFrozen = walletBalance.is_frozen()
            // The raw balance is scaled down by 10000 before formatting, so a stored 250000 is
            // shown as 25.
            val amount = (walletBalance.getAccount_balance() / 10000).toDouble()
            val amountStr = PriceFormatter.format(amount)
            // The box width is computed from the formatted text before that text is assigned.
            adjustBalanceWidth(amountStr)

            binding.tvBalance.text = amountStr
        }
    }

    private fun setupViews() {
        requestMenuList()

        binding.tlyTitle.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // While the guard is set, only the tab matching initTabId shows a fragment and
                // clears the guard; after that every selection is forwarded, including a null tab
                // id, which showTabFragment ignores.
                if (isFirstSelectedTab) {
                    if (tab != null && initTabId == tab.id) {
                        showTabFragment(tab.id)
                        isFirstSelectedTab = false
                    }
                } else {
                    showTabFragment(tab?.id)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        //查询charm-number是否为0，若为0则隐藏
        val charmNum =
            MMKVHelper.getValue("key_charm_num" + userId, 0) as Int
        binding.charmBadge.visibility =
            if (charmNum <= 0) View.GONE else View.VISIBLE
    }

    private fun openCharmPage() {
        // Builds the payload
        // {"routePath":"open_html_page","params":{"previousPage":"PageAsset","url":"#/charm-value"}}
        // and sends it as an openPage action to PageRouterService.
        val params = JSONObject()
        params.put("previousPage", "PageAsset")
        params.put("url", "#/charm-value")
        val routePath = JSONObject()
        routePath.put("routePath", "open_html_page")
        routePath.put("params", params)
        val command = AudioCommand("PageRouterService")
        command.action("openPage")
        command.params(routePath)
        command.send()
    }
    //endregion

    //region track
    private fun trackPageEvent(card: String?) {
        LocalTrack.clickWidgetLogged(LocalTrack.PageParams().let {
            it.withPage("PageAsset")
            it.withCard(card)
            it.toJson()
        })
    }

    private fun trackTopUpCard() {
        LocalTrack.clickWidgetLogged(LocalTrack.PageParams().let {
            it.withPage("PageAsset")
            it.withCard("top_up_card")
            it.toJson()
        })
    }

    private fun reportPageView(pageFrom: String) {
        LocalTrack.exposePageLogged(LocalTrack.PageParams().let {
            it.withPage("PageAsset")
            it.withPreviousPage(pageFrom)
            it.toJson()
        })
    }
    //endregion

    //region requestMenuList,接口回调处理
    private fun requestMenuList() {
        // Each bean's menuIndex is overwritten with its position in the response, so tab ids,
        // lastPosition and tabTitleList indexes all refer to the same numbering.
        viewModel.queryMenuList { dataList ->
            for (i in dataList.indices) {
                val bean = dataList[i]
                bean.menuIndex = i
                tabTitleList.add(bean)
            }
            buildTabs()
        }
    }
    //endregion

    //region tab click = fragment assets list
    private fun getOrCreateFragment(menuId: Int, menuCategoryId: String?): Fragment {
        // The tag combines the prefix and the menuId, for example "purseAssetsFragment3". A new
        // fragment is added in its own transaction, so later calls with the same menuId return the
        // same instance for show and hide.
        val fragmentTag = fragmentTagPrefix + menuId
        return supportFragmentManager.findFragmentByTag(fragmentTag) ?: PurseAssetsBaseFragment.newInstance(
            Bundle().apply {
                putInt("AssetsMenuId", menuId)
                putString("AssetsMenuCategoryId", menuCategoryId)
            }).also {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fly_fragment, it, fragmentTag)
                commit()
            }
        }
    }

    private fun showTabFragment(position: Int?) {
        // Does nothing when the id is null or the tab is already the visible one.
        if (position != null && lastPosition != position ) {
            val transaction = supportFragmentManager.beginTransaction()
            val iterator = tabTitleList.iterator()
            while (iterator.hasNext()) {
                val tabBean = iterator.next()
                if (tabBean.menuIndex == position) {
                    val menuId = tabBean.menuId
                    val menuCategoryId = tabBean.menuCategoryId
                    val fragment = getOrCreateFragment(menuId, menuCategoryId)
                    // On the first display there is no previous fragment to hide.
                    if (lastPosition == -1) {
                        transaction.show(fragment)
                        transaction.commit()
                    } else {
                        //✅ 获取当前Fragment
                        val lastTabBean = tabTitleList[lastPosition]
                        val lastMenuId = lastTabBean.menuId
                        val lastMenuCategoryId = lastTabBean.menuCategoryId
                        val currentFragment = getOrCreateFragment(lastMenuId, lastMenuCategoryId)
                        transaction.show(fragment)
                        transaction.hide(currentFragment)
                        transaction.commit()
                    }

                    lastPosition = position

                    break
                }
            }
            // Position 0 reports the clothes tab and position 1 the items tab; any other position
            // is also reported as the clothes tab.
            when(position){
                0-> trackPageEvent( "clothes_tab_card")
                1-> trackPageEvent("items_tab_card")
                else-> trackPageEvent("clothes_tab_card")
            }
        }
    }
    //endregion

    //region onCreate onDestroy onPause     Activity

    override fun finish() {
        super.finish()
        // The slide-out exit matches the slide-in animation used by start.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val stringExtra = intent.getStringExtra("from")
        val pageFrom = stringExtra ?: ""
        w75.D0(this).let {
            it.s0(R.color.transparent)
            it.u0(false)
            it.M()
        }
        // Registered here and unregistered in onDestroy, so events reach onXBaseEvent for the
        // activity's whole lifetime.
        EventBusManager.getInstance().register(this)
        observeBalance()
        initData()
        initListeners()
        setupViews()
        reportPageView(pageFrom)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Sets the same exit animation on pause, so leaving the screen by other paths also slides
        // out.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: EventMessage?) {
        // Runs on the main thread, so the badge and balance views can be updated directly.
        when (event?.name) {
            "eventCharmNumChange" -> {
                // The data of a charm change event must be a JSONObject; a missing charmNum counts
                // as 0 and hides the badge.
                val params = event?.data as JSONObject
                val charmNum = params.optInt("charmNum", 0)
                binding.charmBadge.visibility =
                    if (charmNum <= 0) View.GONE else View.VISIBLE
            }

            "eventRefreshWalletBalance" -> {
                viewModel.queryPurseBalance(userId, false, {}, {})
            }

            "finish" -> {
                finish()
            }

            "rechargeSuccess" -> {
                // After a recharge the balance is queried again, and the success dialog is shown
                // only if the activity is resumed when the query's first callback runs.
                viewModel.queryPurseBalance(userId, false, {
                    if (isResume()) RechargeResultHelper.showRechargeSuccess(this)
                }, {})
            }
            else -> {}
        }
    }
//endregion

    private fun adjustBalanceWidth(amountText: String) {
        // The width is the measured text, rounded up, plus the horizontal padding plus 20dp,
        // limited to the 150dp–236dp range. For example, at density 2, 80px of text with 10px of
        // padding on each side needs 100px; adding 40px gives 140px, which is raised to the 300px
        // minimum.
        val textWidth = binding.tvBalance.paint.measureText(amountText)

        val paddingLeft = binding.tvBalance.paddingLeft
        val paddingRight = binding.tvBalance.paddingRight

        val totalRequiredWidth = paddingLeft + paddingRight + Math.ceil(textWidth.toDouble()).toInt()
        val layoutParams = binding.tvBalance.layoutParams

        val dp20 = DensityUtil.dp2px(20f).toInt()

        val dp236 = DensityUtil.dp2px(236f).toInt()
        val dp150 = DensityUtil.dp2px(150f).toInt()
        // Keep the balance box between 150dp and 236dp wide
        val finalWidthPx = when {
            // The upper bound is checked first, so a very long amount is cut to 236dp even though
            // the text may then not fit.
            totalRequiredWidth + dp20 > dp236 -> dp236
            totalRequiredWidth + dp20 < dp150 -> dp150
            else -> totalRequiredWidth + dp20
        }
        layoutParams.width = finalWidthPx
        binding.tvBalance.layoutParams = layoutParams
    }

}
