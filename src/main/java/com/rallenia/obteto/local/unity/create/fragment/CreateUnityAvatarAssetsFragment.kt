/*
 * Builds the avatar editor's bottom panel: a head/body switch, a snapping horizontal strip of menu
 * tabs, a paged area with one content fragment per tab, and a colour bar that opens and closes.
 * State is shared through the activity-scoped CreateUnityAvatarViewModel, and control runs through
 * its LiveData in a chain. A loaded menu result picks the head or body type, the type observer
 * resizes the panel, swaps the pager adapter and rebuilds the tab strip, and that posts
 * selectedTab. The selectedTab observer then moves the pager to the matching page and resets the
 * other pages. A restore request from onNewIntent feeds that chain through selectedMenuIdList,
 * whose first id picks the type and whose second id picks the tab.
 */
package com.rallenia.obteto.local.unity.create.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.findCurrentFragment
import com.rallenia.obteto.common.utils.findFragmentByIndex
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.removeOneself
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentCreateUnityAvatarAssetsBinding
import com.rallenia.obteto.databinding.ItemAvatarTabBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.purse.model.DressUpItemInfoBean
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.unity.UnityDressEditNewService
import com.rallenia.obteto.local.unity.create.BaseTypeFragment
import com.rallenia.obteto.local.unity.create.BottomTabState
import com.rallenia.obteto.local.unity.create.CreateUnityAvatarActivity
import com.rallenia.obteto.local.unity.create.CreateUnityAvatarViewModel
import com.rallenia.obteto.local.unity.create.Page
import com.rallenia.obteto.local.unity.create.TypeChildFragment
import com.rallenia.obteto.local.unity.create.UnityType
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialMenu
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialMenuResult
import com.rallenia.obteto.local.unity.dialog.RemoveAllClothesDialog
import com.rallenia.obteto.local.utils.checkNetwork
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDrawable
import com.rallenia.obteto.im.service.UnityCallBack
import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * Hosts three adapters: one tab strip adapter used by both types, and one pager adapter for each
 * type, swapped into the same ViewPager2.
 */
class CreateUnityAvatarAssetsFragment: BaseBindFragment<FragmentCreateUnityAvatarAssetsBinding>() {

    /**
     * Pager adapters for the head and body types; selectHead and selectStyle install one or the
     * other, and updateTabContentAdapterData fills both from the same menu result.
     */
    private var headTabAdapter:TabContentAdapter? = null
    private var bodyTabAdapter: TabContentAdapter? = null

    /**
     * Tip views; tapping the head button hides the first and detaches the second from its parent,
     * then drops the reference.
     */
    private var viewHeadTip: View? = null
    private var viewHeadTip2: View? = null

    /**
     * Snaps the tab strip so that one tab settles at the snap position; the scroll listener reads
     * that tab back to select it after a drag.
     */
    private val pagerSnapHelper = PagerSnapHelper()
    private val viewModel: CreateUnityAvatarViewModel by activityViewModels()
    /**
     * Created lazily on first use, bound to whichever activity is on top at that moment.
     */
    private val removeAllClothesDialog: RemoveAllClothesDialog by lazy {
        RemoveAllClothesDialog(AppStateObservable.topActivity)
    }

    /**
     * Last tab picked for each type, keyed by INDEX_HEAD or INDEX_BODY, so switching type and back
     * restores that tab instead of the default.
     */
    private val tabSelectedMap = hashMapOf<Int, UnityMaterialMenu>()
    // 埋点数据
    private var lastExposeMenuId = -1

    /**
     * Both pager adapters are created here so that selectHead and selectStyle find them when the
     * type observer first fires.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        headTabAdapter = TabContentAdapter(this)
        bodyTabAdapter = TabContentAdapter(this)
    }

    override fun initListener() {
        super.initListener()
        // 监听选中的menu
        viewModel.selectedTab.observe(this) {
            // A null tab is ignored, so clearing the value never moves the pager.
            if (it == null) return@observe
            viewModel.lastClickId = ""
            updateCurrentSelectedTabContent(it)
            // Tracking is sent only when the menu id differs from the previous one; the initial -1
            // makes the first real tab always count.
            if (lastExposeMenuId != it.menu_id) {
                localTrackClickMenu(it)
                lastExposeMenuId = it.menu_id
            }
        }

        // Runs each time a menu result arrives; the activity is told the page has loaded before
        // the network check, even when the result is null or there is no network.
        viewModel.unityMaterialMenu.observe(this) {
            viewModel.isLoadDataCompleted = true
            (activity as CreateUnityAvatarActivity).onPageLoadCompleted()

            checkNetwork { hasNetwork ->
                if (hasNetwork && it != null) {
                    // Stored before any tab binds, because every icon URL is this domain plus a
                    // relative path.
                    unityMaterialMenuTabAdapter.setCdnDomain(it.cdn_domain)

                    val menuList = it.list
                    // A menu matches when it has the first restored id, or, with no restored id,
                    // when it is flagged default. return@forEach only skips to the next item, so
                    // every matching menu posts a type. Example: ids [12, 34] match menu 12; if
                    // its menu_type is 8 the head type is posted, any other type gives body.
                    menuList.forEach { materialMenu ->
                        if (viewModel.selectedMenuIdList?.firstOrNull() != null &&
                            materialMenu.menu_id == viewModel.selectedMenuIdList?.firstOrNull()
                            || viewModel.selectedMenuIdList?.firstOrNull() == null && materialMenu.is_default_menu
                        ) {
                            // postValue hands the change to the main thread instead of calling
                            // observers inline, so when this block runs on the main thread the
                            // pager data set just below is ready before the type observer runs.
                            viewModel.selectedUnityType.postValue(if (materialMenu.menu_type == 8) UnityType.HEAD else UnityType.BODY)
                            return@forEach
                        }
                    }
                    updateTabContentAdapterData(it)
                }
            }
        }

        // Switching type resets lastClickId and rebuilds the tab strip for that type through
        // selectHead or selectStyle.
        viewModel.selectedUnityType.observe(this) {
            viewModel.lastClickId = ""
            if (it == UnityType.HEAD) {
                selectHead()
            }
            else {
                selectStyle()
            }

            // A single restored id has done its job once the type is chosen, so it is cleared; a
            // two-id list is cleared in updateTabList after its second id has chosen the tab.
            if (viewModel.selectedMenuIdList != null && viewModel.selectedMenuIdList!!.size == 1) {
                viewModel.selectedMenuIdList?.clear()
            }
        }


        // None hides the colour bar. Color shows the single picker label, and ColorGradient shows
        // the solid and gradient labels and the gloss switch; a closed state of either hides the
        // whole bar.
        viewModel.bottomTabState.observe(this) {
            when (it) {
                is BottomTabState.None ->{
                    viewBind.clTabBottom.makeGone()
                }
                is BottomTabState.Color -> {
                    if (it.isOpen){
                        viewBind.clTabBottom.makeVisible()
                        viewBind.tvPickColor.makeVisible()
                        viewBind.tvPickSolidColor.makeGone()
                        viewBind.tvPickGradientColor.makeGone()
                        viewBind.llSwitch.makeGone()
                    }else{
                        viewBind.clTabBottom.makeGone()
                    }
                }

                is BottomTabState.ColorGradient -> {
                    if (it.isOpen){
                        viewBind.clTabBottom.makeVisible()
                        viewBind.tvPickColor.makeGone()
                        viewBind.tvPickSolidColor.makeVisible()
                        viewBind.tvPickGradientColor.makeVisible()
                        // The two labels act as a toggle: exactly one is selected, driven by
                        // isSelectedSolidColor.
                        viewBind.tvPickSolidColor.isSelected = it.isSelectedSolidColor
                        viewBind.tvPickGradientColor.isSelected = !it.isSelectedSolidColor
                        viewBind.llSwitch.makeVisible()
                    }else{
                        viewBind.clTabBottom.makeGone()
                    }
                }
            }
        }

        // The callback is skipped when the fragment has no context. productType 17 gets the VIP
        // icon and any other type the goods icon.
        viewModel.getGoodsDetailsBtnShow { isShow, productType ->
            context?.let {
                if (isShow){
                        val icon = if (productType == 17){
                            AppCompatResources.getDrawable(it, R.drawable.icon_vip_details)
                        }else{
                            AppCompatResources.getDrawable(it, R.drawable.icon_goods_details)
                        }
                    viewBind.ivGoodsDetails.setImageDrawable(icon)
                    viewBind.ivGoodsDetails.visibility = View.VISIBLE
                }else{
                    viewBind.ivGoodsDetails.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Asks the Unity side to frame the body; the head counterpart is below. Each is called when
     * the type switches.
     */
    private fun changeUnityShowBody(){
        UnityDressEditNewService.instance.changeUnityShowBody("")
    }

    private fun changeUnityShowHead(){
        UnityDressEditNewService.instance.changeUnityShowHead("")
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The snap helper is attached before the layout manager and adapter are set.
        pagerSnapHelper.attachToRecyclerView(viewBind.rcvAvatarTab)

        viewBind.rcvAvatarTab.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Spacing works out as 0 before the first tab, 0 after the last one and 24 dp between
        // neighbours, since each side of an inner tab gets 12 dp.
        viewBind.rcvAvatarTab.addItemDecoration(object: RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition == 0) {
                    outRect.left = getDpToPx(0)
                } else {
                    outRect.left = getDpToPx(12)
                }

                // Reads the tab strip adapter's current item count, so the last-item check follows
                // setTabList.
                if (itemPosition == unityMaterialMenuTabAdapter.itemCount - 1) {
                    outRect.right = 0
                } else {
                    outRect.right = getDpToPx(12)
                }
            }
        })

        // 用户拖动Tab列表停止后，选中吸附位置的Tab
        viewBind.rcvAvatarTab.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Set only by a user drag. smoothScrollToPosition never enters the dragging state, so
            // scrolls started by code do not reselect a tab when they stop.
            private var isDragByUser = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isDragByUser = true
                }

                // A fling passes through settling before idle; the flag stays set until idle so
                // the snapped tab is read only once motion has stopped.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                if (!isDragByUser) return
                isDragByUser = false
                val snapView = pagerSnapHelper.findSnapView(recyclerView.layoutManager)

                if (snapView != null) {
                    val index = recyclerView.layoutManager?.getPosition(snapView)
                    // Selecting the tab already selected is skipped, so a drag that settles back
                    // on it sends no tracking and posts nothing.
                    if (index != null && index != unityMaterialMenuTabAdapter.getSelectedIndex()) {
                        val tab = unityMaterialMenuTabAdapter.setSelectedIndex(index)
                        tab?.let { selectedTab(it) }
                    }
                }
            }
        })

        // Pages change only through setCurrentItem from the tab selection, never by swiping.
        viewBind.vpAvatarTabContent.isUserInputEnabled = false
        // 拦截底部区域的触摸事件，不让事件传递到后面的view
        viewBind.llAvatarBottom.setOnTouchListener { _, _ -> true }


        // postValue routes the switch through the type observer, which ignores it when head is
        // already selected.
        viewBind.btnAvatarHead.setOnClickListener {
            LocalTrack.clickWidget(LocalTrack.Builder().setPage("PageSetVitualImage").setCard("edit_head_card").build())
            viewModel.selectedUnityType.postValue(UnityType.HEAD)
            viewHeadTip?.let { it.makeGone() }
            viewHeadTip2?.let { it.removeOneself() }
            viewHeadTip2 = null
        }
        viewBind.btnAvatarStyle.setOnClickListener {
            LocalTrack.clickWidget(LocalTrack.Builder().setPage("PageSetVitualImage").setCard("edit_body_card").build())
            viewModel.selectedUnityType.postValue(UnityType.BODY)
        }
        // Closes the bar while keeping its kind: a Color state posts a closed Color, and any other
        // state, None included, posts a closed ColorGradient.
        viewBind.btnTabClose.setOnClickListener {
            val state = viewModel.bottomTabState.value

            state?.let {
                if (it is BottomTabState.Color){
                    viewModel.bottomTabState.postValue(BottomTabState.Color(false))
                }else{
                    viewModel.bottomTabState.postValue(BottomTabState.ColorGradient(false))
                }
            }

        }

        viewBind.tvPickSolidColor.setOnClickListener {
            // The second argument is isSelectedSolidColor; true marks the solid label selected,
            // and the gradient handler below passes false.
            viewModel.bottomTabState.postValue(BottomTabState.ColorGradient(true, true))
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage("PageSetVitualImage")
                    .setCard("hair_tone_card")
                    .build()
            }
        }

        viewBind.tvPickGradientColor.setOnClickListener {
            viewModel.bottomTabState.postValue(BottomTabState.ColorGradient(true, false))
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage("PageSetVitualImage")
                    .setCard("hair_gradual_card")
                    .build()
            }
        }

        viewBind.btnRemoveAllClothes.setOnClickListener {
            // The callback is set again on every tap before showing, so the dialog always calls
            // this fragment's activity scene manager.
            removeAllClothesDialog.setClickCallback{
                (activity as CreateUnityAvatarActivity).unitySceneManager.removeAllClothes()
            }
            removeAllClothesDialog.show()
        }

        // On a click the switch has already flipped, so isChecked is the requested state. If the
        // service reports failure the switch is flipped back on the UI thread, and success leaves
        // it as is.
        viewBind.switchColorMode.setOnClickListener {
            UnityDressEditNewService.instance.setZlModelSwitch(viewBind.switchColorMode.isChecked,object :
                UnityCallBack<Any> {
                override fun failed(tips: String) {
                    runOnUiThread {
                        viewBind.switchColorMode.isChecked = !viewBind.switchColorMode.isChecked
                    }
                }

                override fun success(result: Any) {

                }

            })
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage("PageSetVitualImage")
                    .setCard("hair_gloss_card")
                    .build()
            }
        }

        // Pushes the avatar page onto the view model's page stack; nothing happens when
        // pageStateManager is null.
        viewBind.btnAvatarFullScreen.setOnSafeClickListener {
            viewModel.pageStateManager?.pushPage(Page.AvatarPage)
            LocalTrack.clickWidget(
                LocalTrack.Builder()
                    .setPage("PageSetVitualImage")
                    .setCard("full_screen_card")
                    .setActionId("full_screen_on")
                    .build()
            )
        }

        viewBind.ivGoodsDetails.setOnSafeClickListener {
            viewModel.evokeCommodity()
        }
        viewBind.rcvAvatarTab.adapter = unityMaterialMenuTabAdapter
        // Keeps the loader's other settings, swaps in the clothing loading animation, and makes
        // its close button finish the activity.
        viewBind.lottieLoading.setConfig(viewBind.lottieLoading.mConfig.copy(
            lottieAnimationPath = LottiePathUtil.getAnimationPath("cloth_loading.json"),
            closeBtnClick = {
                activity?.finish()
            }
        ))
    }

    /**
     * The delay is passed to the loader, which shows after delayMillis; 0 means at once.
     */
    fun showLoading(delayMillis: Long = 0) {
        viewBind.lottieLoading.onShowDelay(delayMillis)
        LogUtils.d("CreateUnityAvatar", "CreateUnityAvatarAssetsFragment ===> showLoading() called with: delayMillis = $delayMillis")
    }

    fun hideLoading() {
        viewBind.lottieLoading.onHide()
        LogUtils.d("CreateUnityAvatar", "CreateUnityAvatarAssetsFragment ===> hideLoading() called")
    }

    private fun isSelectedHead(): Boolean {
        return viewModel.selectedUnityType.value == UnityType.HEAD
    }

    /**
     * Sends the menu id as a parameter; called from the selectedTab observer only when the id
     * changes.
     */
    private fun localTrackClickMenu(menu: UnityMaterialMenu) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageSetVitualImage")
                .addParams("menu", menu.menu_id)
                .build()
        }
    }

    private fun selectHead() {
        // Returning early when head is already selected stops repeated type posts, such as several
        // matching menus, from re-running the animation and resetting the tab.
        if (viewBind.btnAvatarHead.isSelected) return
        viewBind.btnAvatarHead.isSelected = true
        viewBind.btnAvatarStyle.isSelected = false

        // The target is capped at 60% of screen height: with a 2000 px screen the cap is 1200, and
        // if HEAD_BOARD_HEIGHT in px exceeds that the panel animates to 1200, otherwise to
        // HEAD_BOARD_HEIGHT as given.
        val bodyHeight = ScreenUtils.getScreenHeight(MainApp.instance)
        val oldHeight = viewBind.llAvatarBottom.layoutParams.height
        val newHeight = getDpToPx(CreateUnityAvatarActivity.HEAD_BOARD_HEIGHT)
        val maxHeaderHeight = bodyHeight * 0.60
        val valueAnimator = ValueAnimator.ofInt(oldHeight,
            if (newHeight > maxHeaderHeight) maxHeaderHeight.toInt() else CreateUnityAvatarActivity.HEAD_BOARD_HEIGHT)
        // Each frame writes the animated height back into layoutParams; reassigning them makes the
        // panel lay out again.
        valueAnimator.addUpdateListener {
            val params = viewBind.llAvatarBottom.layoutParams
            val customAnimatedValue = it.animatedValue as Int
            params.height = customAnimatedValue
            viewBind.llAvatarBottom.layoutParams = params
        }
        valueAnimator.duration = 500L
        valueAnimator.interpolator = PathInterpolator(0.32f, 0.72f, 0.00f, 1.00f)
        valueAnimator.start()
        // The pager adapter is swapped before updateTabList posts the tab, so
        // updateCurrentSelectedTabContent looks up pages in the head list.
        viewBind.vpAvatarTabContent.adapter = headTabAdapter

        changeUnityShowHead()
        // Uses the cached menu value; when no menu result exists yet, the strip is left as it was.
        updateTabList(viewModel.unityMaterialMenu.value)
    }

    /**
     * Body counterpart of selectHead: the same steps with BODY_BOARD_HEIGHT, a 50% screen-height
     * cap, bodyTabAdapter and the body framing call.
     */
    private fun selectStyle() {
        if (viewBind.btnAvatarStyle.isSelected) return
        viewBind.btnAvatarHead.isSelected = false
        viewBind.btnAvatarStyle.isSelected = true

        val bodyHeight = ScreenUtils.getScreenHeight(MainApp.instance)
        val oldHeight = viewBind.llAvatarBottom.layoutParams.height
        val newHeight = getDpToPx(CreateUnityAvatarActivity.BODY_BOARD_HEIGHT)
        val maxHeaderHeight = bodyHeight * 0.50
        val valueAnimator = ValueAnimator.ofInt(oldHeight,
            if (newHeight > maxHeaderHeight) maxHeaderHeight.toInt() else CreateUnityAvatarActivity.BODY_BOARD_HEIGHT)
        valueAnimator.addUpdateListener {
            val params = viewBind.llAvatarBottom.layoutParams
            val customAnimatedValue = it.animatedValue as Int
            params.height = customAnimatedValue
            viewBind.llAvatarBottom.layoutParams = params
        }
        valueAnimator.duration = 500L
        valueAnimator.interpolator = PathInterpolator(0.32f, 0.72f, 0.00f, 1.00f)
        valueAnimator.start()
        viewBind.vpAvatarTabContent.adapter = bodyTabAdapter

        changeUnityShowBody()
        updateTabList(viewModel.unityMaterialMenu.value)
    }

    private fun selectedTab(selectedTab: UnityMaterialMenu) {
        // A tab not in the list, or a null list, scrolls to position 0.
        viewBind.rcvAvatarTab.smoothScrollToPosition(unityMaterialMenuTabAdapter.getDataList()?.indexOf(selectedTab).let {
            if (it == null || it == -1) 0 else it
        })
        // Records the pick under the current type so updateTabList restores it after a type
        // switch.
        if (isSelectedHead()){
            tabSelectedMap[CreateUnityAvatarActivity.INDEX_HEAD] = selectedTab
        }else{
            tabSelectedMap[CreateUnityAvatarActivity.INDEX_BODY] = selectedTab
        }
        viewModel.selectedTab.postValue(selectedTab)
        // menu_type 17 is tracked as the VIP tab with the user's VIP status; any other tab sends
        // its localised name as the action id.
        if (selectedTab.menu_type == 17){
            LocalTrack.clickWidget(
                LocalTrack.Builder()
                    .setPage("PageSetVitualImage")
                    .setCard("vip_tab_card")
                    .addParams("user_is_vip",UserInfoServiceManager.vipTypeString())
                    .build()
            )
        }else{
            LocalTrack.clickWidget(
                LocalTrack.Builder()
                    .setPage("PageSetVitualImage")
                    .setCard(if (isSelectedHead()) "edit_head_card" else "edit_body_card")
                    .setActionId(getString(MainApp.instance, selectedTab.name_key))
                    .build()
            )
        }
    }

    /**
     * Runs from the selectedTab observer: it records the menu id, shows the tab's page without
     * animation, then tells the shown page that the menu switched.
     */
    private fun updateCurrentSelectedTabContent(tab: UnityMaterialMenu) {
        viewModel.currentMenuId = tab.menu_id

        // Starts at the current page and is replaced by the tab's index in the active type's list;
        // a tab missing from that list gives -1.
        var index = viewBind.vpAvatarTabContent.currentItem
        when(isSelectedHead()){
            true -> {
                headTabAdapter?.data?.let {
                    index = it.indexOf(tab)
                    viewBind.vpAvatarTabContent.setCurrentItem(index, false)
                }
            }
            false -> {
                bodyTabAdapter?.data?.let {
                    index = it.indexOf(tab)
                    viewBind.vpAvatarTabContent.setCurrentItem(index, false)
                }
            }
        }

        // 获取当前选中的Fragment
        val currentFragment = viewBind.vpAvatarTabContent.findCurrentFragment(childFragmentManager)
        if (currentFragment is BaseTypeFragment) {
            currentFragment.switchMenuTab()
        }

        // With no adapter installed there are no pages to reset.
        if (viewBind.vpAvatarTabContent.adapter == null) return

        val itemCount = viewBind.vpAvatarTabContent.adapter?.itemCount ?: 0
        (0 until itemCount).forEach { i ->
            if (i == index){
                val fragment = viewBind.vpAvatarTabContent.findFragmentByIndex(childFragmentManager , i)
                when(fragment){
                    is TypeChildFragment  -> {
                        fragment.resetSelection()
                    }
                }
            }else{
                val fragment = viewBind.vpAvatarTabContent.findFragmentByIndex(childFragmentManager , i)
                when(fragment){
                    is BaseTypeFragment  -> {
                        fragment.resetData()
                    }
                }
            }
        }

    }

    /**
     * Both lists are replaced at once, and each setter refreshes its pager; a null result changes
     * nothing.
     */
    private fun updateTabContentAdapterData(menuResult: UnityMaterialMenuResult?){
        menuResult?.let {
            headTabAdapter?.data = it.headTabList
            bodyTabAdapter?.data = it.bodyTabList
        }
    }

    /**
     * Picks the tab to show in priority order: the remembered tab for the type, then the restored
     * or default tab, then the first tab. It then fills the strip, scrolls to it and posts it,
     * which leads to updateCurrentSelectedTabContent.
     */
    private fun updateTabList(menuResult: UnityMaterialMenuResult?){
        menuResult?.let {
            if (isSelectedHead()){
                it.headTabList?.let { list ->
                    val firstTab = list[0]
                    val defaultTab = run {
                        // With no restored ids the first default-flagged tab wins. With two or
                        // more ids the tab whose id equals the second one wins: ids [12, 34] pick
                        // menu 34. With exactly one id nothing matches and the first tab is used.
                        list.forEach {item ->
                            if ((viewModel.selectedMenuIdList.isNullOrEmpty() && item.is_default_menu)
                                ||(!viewModel.selectedMenuIdList.isNullOrEmpty() && (viewModel.selectedMenuIdList?.size ?: 0) > 1 && item.menu_id == viewModel.selectedMenuIdList?.get(1))){
                                return@run item
                            }
                        }
                        firstTab
                    }
                    // A tab remembered in tabSelectedMap takes priority over a restored second id.
                    val selectedTab = tabSelectedMap[CreateUnityAvatarActivity.INDEX_HEAD] ?: defaultTab
                    unityMaterialMenuTabAdapter.setTabList(list, selectedTab)
                    viewBind.rcvAvatarTab.smoothScrollToPosition(list.indexOf(selectedTab).let { position ->
                        if (position == -1) 0 else position
                    })
                    // Posted even when it equals the current value, so the pager is moved and
                    // reset every time the strip is rebuilt.
                    viewModel.selectedTab.postValue(selectedTab)
                }
            }
            else {
                it.bodyTabList?.let { list ->
                    val firstTab = list[0]
                    // Same choice as the head branch, run on the body list and with the body entry
                    // of tabSelectedMap.
                    val defaultTab = run {
                        list.forEach {item ->
                            if ((viewModel.selectedMenuIdList.isNullOrEmpty() && item.is_default_menu)
                                ||(!viewModel.selectedMenuIdList.isNullOrEmpty() && (viewModel.selectedMenuIdList?.size ?: 0) > 1 && item.menu_id == viewModel.selectedMenuIdList?.get(1))){
                                return@run item
                            }
                        }
                        firstTab
                    }
                    val selectedTab = tabSelectedMap[CreateUnityAvatarActivity.INDEX_BODY] ?: defaultTab
                    unityMaterialMenuTabAdapter.setTabList(list, selectedTab)
                    viewBind.rcvAvatarTab.smoothScrollToPosition(list.indexOf(selectedTab).let { position ->
                        if (position == -1) 0 else position
                    })
                    viewModel.selectedTab.postValue(selectedTab)

                }

            }

            // A two-id list is cleared after both ids are used, so later type switches fall back
            // to the remembered or default tabs.
            if (viewModel.selectedMenuIdList != null && viewModel.selectedMenuIdList!!.size == 2) {
                viewModel.selectedMenuIdList?.clear()
            }
        }


    }

    /**
     * 根据传入的装扮信息恢复选中的菜单
     */
    fun onNewIntent(dressUpItemInfoJson: String){
        // An empty string changes nothing.
        if (dressUpItemInfoJson.length > 0){
            // The pager is hidden for 500 ms so that the page changes caused by the restore are
            // not seen.
            viewBind.vpAvatarTabContent.visibility = View.INVISIBLE
            ThreadUtils.postOnUiThreadDelayed({
                viewBind.vpAvatarTabContent.visibility = View.VISIBLE
            }, 500L)

            val dressUpItemInfoBean = Gson().fromJson<DressUpItemInfoBean>(dressUpItemInfoJson, object:
                TypeToken<DressUpItemInfoBean>(){}.type)

            // Stored even when the menu is not loaded yet; the menu observer then uses it when the
            // result arrives.
            viewModel.selectedMenuIdList = dressUpItemInfoBean.menuIdList
            viewModel.selectedMenuIdList?.let { idList ->
                val result = viewModel.unityMaterialMenu.value
                result?.let {
                    val menuList = it.list
                    menuList?.let {list ->
                        val firstMenuId = idList[0]
                        // Every menu with the first id posts a type, using the same rule as the
                        // menu observer: menu_type 8 means head, any other type means body.
                        list.forEach {  materialMenu ->
                            if (firstMenuId == materialMenu.menu_id ){
                                viewModel.selectedUnityType.postValue(if (materialMenu.menu_type == 8) UnityType.HEAD else UnityType.BODY)
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Makes the current pager adapter refresh its pages each time the fragment resumes.
        viewBind.vpAvatarTabContent.adapter?.notifyDataSetChanged()
    }

    /**
     * Lazy so that the item decoration, the scroll listener and the menu observer all share the
     * one instance once any of them touches it.
     */
    private val unityMaterialMenuTabAdapter: UnityMaterialMenuTabAdapter by lazy {
        UnityMaterialMenuTabAdapter {
            selectedTab(it)
        }
    }

    /**
     * Holds the tab list and the selected tab for the strip; onTabItemClick is called only when a
     * different tab is tapped.
     */
    inner class UnityMaterialMenuTabAdapter(private val onTabItemClick: (UnityMaterialMenu) -> Unit): RecyclerView.Adapter<UnityMaterialMenuTabViewHolder>() {

        private var tabList: List<UnityMaterialMenu>? = null
        private var selectedTab: UnityMaterialMenu? = null

        /**
         * Prefixed to each tab's relative icon path.
         */
        private var cdnDomain: String = ""

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): UnityMaterialMenuTabViewHolder = UnityMaterialMenuTabViewHolder(ItemAvatarTabBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: UnityMaterialMenuTabViewHolder, position: Int) {
            tabList?.let { tabList ->
                val curTab = tabList[position]
                holder.bind(curTab, curTab == selectedTab, cdnDomain)
                // The listener keeps curTab from this bind; after a tap, the old and new positions
                // are rebound so that their icons or text show the new selection.
                holder.itemView.setOnClickListener {
                    if (selectedTab == curTab) return@setOnClickListener
                    val index = tabList.indexOf(selectedTab)
                    selectedTab = curTab
                    onTabItemClick(curTab)
                    notifyItemChanged(index)
                    notifyItemChanged(tabList.indexOf(selectedTab))
                }
            }
        }

        override fun getItemCount(): Int = tabList?.size ?: 0

        fun getDataList() = tabList

        fun setCdnDomain(cdnDomain: String) {
            this.cdnDomain = cdnDomain
        }

        /**
         * Returns -1 when no tab is selected or the list is null; compared with the snapped
         * position after a drag.
         */
        fun getSelectedIndex(): Int {
            tabList?.forEachIndexed { index, tab ->
                if (tab == selectedTab) {
                    return index
                }
            }
            return -1
        }

        /**
         * Rebinds the old and new positions and returns the new tab; an old position that cannot
         * be found (null) falls back to 0.
         */
        fun setSelectedIndex(index: Int): UnityMaterialMenu? {
            val oldIndex = tabList?.indexOf(selectedTab)
            selectedTab = tabList?.get(index)
            notifyItemChanged(oldIndex ?: 0)
            notifyItemChanged(index)
            return selectedTab
        }

        /**
         * Replaces the list and selection together and rebinds every item.
         */
        fun setTabList(tabList: List<UnityMaterialMenu>, selectedTab: UnityMaterialMenu) {
            this.tabList = tabList
            this.selectedTab = selectedTab
            notifyDataSetChanged()
        }
    }

    inner class UnityMaterialMenuTabViewHolder(private val itemBinding: ItemAvatarTabBinding): RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Each holder tints its own copy of the logo; it is used while the icon loads and when
         * loading fails.
         */
        private val placeHolder: Drawable? =
            getDrawable(R.drawable.icon_logo)?.apply {
                setTintList(ColorStateList.valueOf(getColorRes(R.color.color_1a000000)))
            }

        fun bind(tab: UnityMaterialMenu, isSelected: Boolean, cdnDomain: String) {
            if (tab.show_app == 1) {  // 1 显示图标，否则显示文字

                itemBinding.btnAvatarTab.visibility = View.GONE
                itemBinding.imgAvatarTab.visibility = View.VISIBLE

                // The URL is the CDN domain plus the checked icon path when selected, or the
                // default path otherwise.
                Glide.with(itemBinding.imgAvatarTab)
                    .load(cdnDomain + if (isSelected) tab.icon_list.checked else tab.icon_list.default)
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .into(itemBinding.imgAvatarTab)

            } else {
                itemBinding.btnAvatarTab.visibility = View.VISIBLE
                itemBinding.imgAvatarTab.visibility = View.GONE

                // Text tabs show the localised name from name_key, and their selected state
                // follows isSelected.
                itemBinding.btnAvatarTab.text = getString(MainApp.instance, tab.name_key)
                itemBinding.btnAvatarTab.isSelected = isSelected
            }
        }
    }

    /**
     * One page per menu in data; each page's fragment is built by
     * BaseTypeFragment.createFragmentByType from that menu.
     */
    inner class TabContentAdapter(activity: CreateUnityAvatarAssetsFragment) : FragmentStateAdapter(activity) {

        /**
         * Setting the list refreshes the pager at once.
         */
        var data: List<UnityMaterialMenu>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun createFragment(position: Int): Fragment {
            // The pager calls this only for positions below getItemCount, which is 0 while data is
            // null.
            val materialMenu = data!![position]
            return BaseTypeFragment.createFragmentByType(materialMenu)
        }

        override fun getItemCount(): Int {
            return data?.size ?: 0
        }
    }

    /**
     * Sets the switch from code; unlike a tap, this does not fire the click listener, so no
     * request reaches the Unity service.
     */
    fun switchColorMode(canSwitch: Boolean) {
        viewBind.switchColorMode.isChecked = canSwitch
    }
}
