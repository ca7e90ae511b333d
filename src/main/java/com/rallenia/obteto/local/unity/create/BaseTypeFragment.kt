/*
 * Base fragment for one tab of the avatar dress-up editor. It shows that tab's asset list, pages
 * it in, and passes the selected item's details back to the view model shared with the activity.
 * The companion factory picks a concrete subclass from the menu data and stores menu id, version,
 * type and parent id in the arguments. onViewCreated registers for xEventManager events, builds
 * the adapter, lets the subclass lay out its views, then calls initData. initData reads the
 * arguments, subscribes to the shared menu-data stream filtered by menuId, and serves a cached
 * list or requests the first page. Item clicks go out through EventBus, and selection refreshes
 * end in updateGoodsDetailData on the view model.
 */
package com.rallenia.obteto.local.unity.create

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.databinding.LayoutUnityPickColorBinding
import com.rallenia.obteto.local.purse.model.DressUpAssetItemBean
import com.rallenia.obteto.local.purse.model.DressUpAssetListBean
import com.rallenia.obteto.local.recourse.ItemListInfo
import com.rallenia.obteto.local.unity.UnityDressEditNewService
import com.rallenia.obteto.local.unity.bean.GoodsDetailDataBean
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialMenu
import com.rallenia.obteto.local.unity.create.bean.UnityUpdateBean
import com.rallenia.obteto.local.unity.event.ClickItemEvent
import com.rallenia.obteto.local.view.EXPOSURE_TYPE
import com.rallenia.obteto.local.view.RVItemExposureListener
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.ZapTicket

/**
 * Subclasses supply the layout, data binding, reset logic, empty view and bottom bar. Because the
 * view model is activity-scoped, every tab receives every list emission and has to filter by its
 * own menuId.
 */
abstract class BaseTypeFragment : BaseFragment() {

    companion object {
        const val CATEGORY_HAIR = 1001006
        private const val EXTRA_MENU_ID = "menuId"
        private const val EXTRA_MENU_UNIT_VERSION = "menuUnitVersion"
        private const val EXTRA_PARENT_MENU_ID = "parentMenuId"
        private const val EXTRA_MENU_TYPE = "menuType"

        /**
         * A tab with children becomes a TypeChildFragment. A leaf tab is dispatched by its own
         * menu_type and id without a parent tab, so its stored parentMenuId is -1.
         */
        fun createFragmentByType(menuTab: UnityMaterialMenu): Fragment {
            if (menuTab.child_list.isNotEmpty()) {
                return TypeChildFragment.newInstance(menuTab)
            } else {
                val menuId: Int = menuTab.menu_id
                return createFragmentByType(menuTab.menu_type, menuId, menuTab)
            }
        }

        /**
         * The checks run in order: bag menu first, then type 2, 3, 4, 10, 12 or 21, then 13, and
         * anything else falls through to AssetListTypeFragment. For example, a non-bag tab of type
         * 4 gets AssetAndColorTypeFragment, and a tab of type 7 gets AssetListTypeFragment.
         */
        fun createFragmentByType(
            type: Int,
            menuId: Int,
            menuTab: UnityMaterialMenu,
            parentTab: UnityMaterialMenu? = null,
        ): Fragment {
            //是否是背包菜单
            if (menuTab.is_bag_menu == true) {
                // Inside a bag menu only type 13 gets MyCollocationTypeFragment; 12, 21 and every
                // other type get MyAllCollocationTypeFragment.
                val tagFragment = when (type) {
                    12, 21 -> {
                        MyAllCollocationTypeFragment()
                    }

                    13 -> {
                        MyCollocationTypeFragment()
                    }

                    else -> {
                        MyAllCollocationTypeFragment()
                    }
                }

                addArgument(
                    menuId,
                    menuTab.menu_unit_version,
                    type,
                    parentTab?.menu_id,
                    tagFragment
                )

                return tagFragment
            }

            if (type == 2) {
                val tagFragment = ColorTypeFragment()
                addArgument(
                    menuId,
                    menuTab.menu_unit_version,
                    type,
                    parentTab?.menu_id,
                    tagFragment
                )

                return tagFragment
            }

            if (type == 3) {
                val tagFragment = AssetAndGradientColorTypeFragment()
                addArgument(
                    menuId,
                    menuTab.menu_unit_version,
                    type,
                    parentTab?.menu_id,
                    tagFragment
                )

                return tagFragment
            }

            if (type == 4) {
                val tagFragment = AssetAndColorTypeFragment()
                addArgument(
                    menuId,
                    menuTab.menu_unit_version,
                    type,
                    parentTab?.menu_id,
                    tagFragment
                )

                return tagFragment
            }

            if (type == 10) {
                // Type 10 is built through ImageTypeFragment.newInstance instead of addArgument,
                // so its arguments come from that factory.
                return ImageTypeFragment.newInstance(menuTab)
            }

            if (type == 21 || type == 12) {
                val tagFragment = MyAllCollocationTypeFragment()
                addArgument(
                    menuId,
                    menuTab.menu_unit_version,
                    type,
                    parentTab?.menu_id,
                    tagFragment
                )

                return tagFragment
            }

            if (type == 13) {
                val tagFragment = MyCollocationTypeFragment()
                addArgument(
                    menuId,
                    menuTab.menu_unit_version,
                    type,
                    parentTab?.menu_id,
                    tagFragment
                )

                return tagFragment
            }

            val tagFragment = AssetListTypeFragment()
            addArgument(menuId, menuTab.menu_unit_version, type, parentTab?.menu_id, tagFragment)
            return tagFragment
        }

        /**
         * Writes the four values that initData reads back under the same keys; a null parent id is
         * stored as -1.
         */
        private fun addArgument(
            menuId: Int, menuUnitVersion: Long,
            menuType: Int, parentMenuId: Int?,
            fragment: BaseTypeFragment,
        ) {
            val bundle = Bundle()
            bundle.apply {
                putInt(EXTRA_MENU_ID, menuId)
                putLong(EXTRA_MENU_UNIT_VERSION, menuUnitVersion)
                putInt(EXTRA_MENU_TYPE, menuType)
                putInt(EXTRA_PARENT_MENU_ID, parentMenuId ?: -1)
            }

            fragment.arguments = bundle
        }
    }

    /**
     * Set from the arguments in initData; used to filter shared view-model data and to tag click
     * events, tracking and goods details.
     */
    var menuId: Int = 0
    var menuUnitVersion: Long = 0L
    private var parentMenuId: Int = 0
    private var menuType: Int = 0
    /**
     * True while a page request started by this fragment is in flight. It blocks the scroll
     * listener and decides whether an incoming list resets the subclass state; the observer clears
     * it once matching data arrives.
     */
    var isLoading = false
    private var menuData: DressUpAssetListBean? = null
    private var exposeListener: RVItemExposureListener? = null

    val viewModel: CreateUnityAvatarViewModel by activityViewModels()

    /**
     * Created in initAdapter before initLayout and initData run, so the observers and callbacks
     * registered later can use it; touching it before onViewCreated throws.
     */
    lateinit var adapter: AssetListAdapter

    /**
     * Turns true the first time the empty view is shown, so its click binding happens once and
     * hiding is skipped while it has never been shown.
     */
    private var isInflate = false
    /**
     * Set once a list for this menu has arrived or come from the cache; showEmptyView waits for it
     * so the tab is not reported empty before its first load.
     */
    var hasInitData = false

    open fun initData() {
        // Without arguments every field falls back to 0; getInt and getLong also return 0 for an
        // absent key.
        menuId = arguments?.getInt(EXTRA_MENU_ID) ?: 0
        menuUnitVersion = arguments?.getLong(EXTRA_MENU_UNIT_VERSION) ?: 0L
        parentMenuId = arguments?.getInt(EXTRA_PARENT_MENU_ID) ?: 0
        menuType = arguments?.getInt(EXTRA_MENU_TYPE) ?: 0
        isLoading = false

        // When no request from this fragment is pending, resetInitData runs before updateData.
        // When this fragment asked for the page, isLoading is true and the reset is skipped.
        viewModel.menuDataValue.observe(viewLifecycleOwner) { menuData: DressUpAssetListBean ->
            if (menuData.menuId == menuId) {
                if (!isLoading) {
                    resetInitData()
                }
                this.menuData = menuData
                this.hasInitData = true
                updateData(menuData)
                this.isLoading = false
                // For menu type 18 the item lists of every entry that is neither unsupported nor
                // canNotWear are merged into one DressUpAssetItemBean and sent to changeClothes.
                if (menuType == 18) {
                    val dataList = menuData.list
                    if (dataList != null) {
                        //把原地更换服饰的数据拼接成一个换装结构
                        val changeBody = DressUpAssetItemBean()
                        val tempItemList: ArrayList<ItemListInfo> = arrayListOf()

                        for (item in dataList) {
                            //拼接衣服列表
                            item.itemList?.let {
                                if (!item.unsupported && !item.canNotWear) {
                                    tempItemList.addAll(it)
                                }
                            }
                        }

                        changeBody.itemList = tempItemList

                        // If the Unity scene is not ready yet, the change is deferred to the
                        // scene-load callback and applied only when that callback reports success.
                        if (viewModel.isUnityLoadCompleted) {
                            UnityDressEditNewService.instance.changeClothes(0, changeBody, menuId)
                        } else {
                            viewModel.setSceneLoadFinishCallback { isLoaded ->
                                if (isLoaded) UnityDressEditNewService.instance.changeClothes(
                                    0,
                                    changeBody,
                                    menuId
                                )
                            }
                        }
                    }
                }

                // With six or fewer items the list may be too short to scroll, so the scroll
                // listener would never fire, and the next page is requested right away. Each
                // response passes through this observer again, so with 4 items per page loading
                // repeats until the count exceeds 6 or no pages remain.
                if (adapter.itemCount <= 6) {
                    if (viewModel.canLoadMoreByMenuId(menuId) == true) {
                        isLoading = true
                        // Menu type 18 pages come from "getTempAssetList" and all others from
                        // "getAssetList"; the same choice is made in initData and in the scroll
                        // listener.
                        val apiName = if (menuType == 18) "getTempAssetList" else "getAssetList"
                        viewModel.getMaterialByMenuId(
                            menuId,
                            menuUnitVersion,
                            apiName
                        )
                    }
                }
            }
        }

        // A cached list is shown at once without a network call. Otherwise the first page is
        // fetched with isInit set, and the result comes back through the observer
        // above.
        val cache = viewModel.getMaterialCacheByMenuId(menuId)
        if (cache != null) {
            menuData = cache
            hasInitData = true
            updateData(cache)
        } else {
            val apiName = if (menuType == 18) "getTempAssetList" else "getAssetList"
            viewModel.getMaterialByMenuId(menuId, menuUnitVersion, apiName, isInit = true)
        }

        // The same callback instance is removed in onDestroy.
        viewModel.registerLoadingStatusCallback(loadingStatusCallback)
        val bottomBarView = getBottomBarView()
        // Opens the VIP purchase page through ZapTicket with the source page and benefit type,
        // then logs the widget click.
        bottomBarView?.obtetoVipDressUpIcon?.setOnClickListener {
            JSONObject().apply {
                put("previousPage", "PageSetVitualImage-unlock_guide_card")
                put("benefitType", "avatar")
            }.also { jumpParam ->
                ZapTicket("purse_service")
                    .withAction("vip_purchase_page")
                    .withServiceParams(jumpParam)
                    .ship()
            }
            localVipBtnClickWidget()
        }

        //菜单类型17且非VIP用户时展示VIP解锁入口
        viewModel.userVipType.observe(viewLifecycleOwner) { vipType ->
            if (menuType == 17 && !UserInfoServiceManager.isVip()) {
                bottomBarView?.root?.visibility = View.VISIBLE
                bottomBarView?.obtetoVipDressUpIcon?.visibility = View.VISIBLE
                bottomBarView?.ivColorPick?.visibility = View.GONE
                trackUnlockGuideView()
            }
        }
    }

    /**
     * The order matters: the adapter must exist before the subclass layout binds it and before
     * initData registers observers that call into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        xEventManager.register(this)
        initAdapter()
        initLayout(view)
        initData()
    }

    open fun initAdapter() {
        // The click id is kept in the view model so refreshSelectPropInfo can find the same item
        // later; the event carries menuId so receivers can tell which tab it came from.
        adapter = AssetListAdapter { isSelected: Boolean, item: DressUpAssetItemBean, position: Int ->
            viewModel.lastClickId = item.getClickId()
            EventBus.getDefault().post(ClickItemEvent(item, isSelected, menuId))
        }
    }

    abstract fun initLayout(view: View)

    fun setLoadMoreListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Read again from the view model each time a drag starts, so a fling keeps the value
            // sampled at its drag start.
            var canLoadMore = true

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    canLoadMore = viewModel.canLoadMoreByMenuId(menuId)
                }
            }

            // Only downward scrolls are handled. The last visible position comes from a
            // GridLayoutManager; any other layout manager leaves it at 0. For example, with 20
            // items and position 19 visible, 19 + 1 == 20 and the next page is requested.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //正在加载中 || !canLoadMore 不往下走
                if (isShowAssetListView() && dy > 0 && canLoadMore && !isLoading) {
                    //获取最后一个可见的位置
                    var lastVisiblePosition = 0
                    recyclerView.layoutManager?.let {
                        when (it) {
                            is GridLayoutManager -> lastVisiblePosition =
                                it.findLastVisibleItemPosition()
                        }
                    }

                    //获取页面所有的资源文件
                    val totalItemCount = recyclerView.adapter?.itemCount

                    //判断是否滑动到页尾
                    if (totalItemCount != null && lastVisiblePosition + 1 == totalItemCount) {
                        //标记正在加载数据
                        isLoading = true
                        val apiName = if (menuType == 18) "getTempAssetList" else "getAssetList"
                        viewModel.getMaterialByMenuId(menuId, menuUnitVersion, apiName)
                    }
                }
            }
        })
    }

    open fun bindEmptyViewClick(inflate: View?) {}

    /**
     * Positions beyond the adapter's current data are ignored. The card value depends on whether
     * the head or body view is selected, and onUpload always reports true.
     */
    fun bindExposeTrack(recyclerView: RecyclerView, adapter: AssetListAdapter) {
        exposeListener = RVItemExposureListener(
            recyclerView,
            object : RVItemExposureListener.IOnExposureListener {
                override fun onExposure(position: Int) {
                    if (position >= adapter.data.size) return
                    val builder = LocalTrack.Builder()
                        .addParams("page", "PageSetVitualImage")
                        .addParams(
                            "card",
                            if (viewModel.selectedUnityType.value == UnityType.HEAD) "edit_head_card" else "edit_body_card"
                        )
                        .addParams("item_id", adapter.data[position].getClickId())
                    builder.addParams("menu", menuId)
                    LocalTrack.rview(builder.build())
                }

                override fun onUpload(exposureList: List<Int>?): Boolean {
                    return true
                }

            },
            EXPOSURE_TYPE.ONE_PX
        )
    }

    /**
     * Reapplies the owned-asset list from the view model on every resume and restarts exposure
     * tracking.
     */
    override fun onResume() {
        super.onResume()
        exposeListener?.resumeExpose()
        adapter.setOwnList(viewModel.ownAssetObjList)
    }

    /**
     * Undoes the loading-status registration from initData and the xEventManager registration from
     * onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.removeLoadingStatusCallback(loadingStatusCallback)
        xEventManager.unRegister(this)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = false
    )
    /**
     * Only the "eventRefreshPrice" event re-applies the owned list; every other event, including
     * null, is ignored.
     */
    fun onEvent(xBaseEvent: XBaseEvent?) {
        if (xBaseEvent?.name == "eventRefreshPrice") {
            adapter.setOwnList(viewModel.ownAssetObjList)
        }
    }

    /**
     * Showing is allowed only after the first data has arrived; hiding does nothing until the view
     * has been shown once.
     */
    open fun showEmptyView(isShowEmptyView: Boolean) {
        if (isShowEmptyView && hasInitData) {
            if (!isInflate) {
                bindEmptyViewClick(getEmptyView())
                isInflate = true
            }
            getEmptyView()?.makeVisible()
        } else {
            if (!isInflate) return
            getEmptyView()?.makeInVisible()
        }
    }

    abstract fun updateData(menuData: DressUpAssetListBean)

    abstract fun resetInitData()

    open fun resetData() {}

    abstract fun isShowAssetListView(): Boolean

    abstract fun getEmptyView(): View?

    abstract fun getBottomBarView(): LayoutUnityPickColorBinding?

    open fun commonRefreshSelectPropInfo(
        btnPickColor: LayoutUnityPickColorBinding,
        item: DressUpAssetItemBean?
    ) {
        // An item outside menu type 18 with one of these five card types is marked as having
        // details and passes its raw cardType. For example, a "sku" item in menu type 5 takes this
        // branch, while the same item in menu type 18 takes the else branch.
        if (menuType != 18
            && item != null &&
            (item.cardType == "bsku"
                    || item.cardType == "sku"
                    || item.cardType == "vip"
                    || item.cardType == "bag"
                    || item.cardType == "activity")
        ) {
            viewModel.isHasDetails = true
            jumpToCommodityData(
                menuType,
                item.getDetailsId(),
                item.cardType,
                item.activityInfo?.activityUrl,
                item.activityInfo?.activityType,
                viewModel.isHasDetails,
                item?.activityInfo?.activityActionDescKey ?: "",
                item?.activityInfo?.activityTypeDescKey ?: ""
            )
        } else {
            // In the other case details are flagged only for suitType 2, and the card type comes
            // from getCardTypeValue.
            if (item != null) {
                if (item.suitType == 2) {
                    viewModel.isHasDetails = true
                } else {
                    viewModel.isHasDetails = false
                }
            } else {
                viewModel.isHasDetails = false
            }
            jumpToCommodityData(
                menuType,
                item?.getDetailsId(),
                item?.getCardTypeValue(),
                item?.activityInfo?.activityUrl,
                item?.activityInfo?.activityType,
                viewModel.isHasDetails,
                item?.activityInfo?.activityActionDescKey ?: "",
                item?.activityInfo?.activityTypeDescKey ?: ""
            )
        }
    }

    /**
     * Only the tab matching the view model's current menu acts. It prefers the item matching
     * lastClickId, falls back to the adapter's selection, and clears the new flag only after an
     * actual click.
     */
    open fun refreshSelectPropInfo() {
        if (menuId == viewModel.currentMenuId) {
            val item = if (viewModel.lastClickId.isEmpty()) {
                adapter.getSelectedItem()
            } else {
                adapter.getSelectedItem(viewModel.lastClickId)
            }
            if (viewModel.lastClickId.isNotEmpty() == true && item?.isNew() == true) {
                item.setNewStatus(false)
                viewModel.updateAssetNewStatus(item.getClickId())
            }

            val bottomBarView = this.getBottomBarView()
            if (bottomBarView != null) {
                commonRefreshSelectPropInfo(bottomBarView, item)
            }
        }
    }

    open fun jumpToCommodityData(
        menuType: Int,
        id: String?,
        cardType: String?,
        activityUrl: String?,
        activityType: Int?,
        isHasDetails: Boolean = false,
        activityActionDesc: String = "",
        activityFetchDesc: String = ""
    ) {
        // Null id, card type and URL become empty strings, and a null activity type becomes 0;
        // menuId is always this fragment's own.
        viewModel.updateGoodsDetailData(menuType, isHasDetails, GoodsDetailDataBean().apply {
            this.id = id ?: ""
            this.cardType = cardType ?: ""
            this.menuId = this@BaseTypeFragment.menuId
            this.activityUrl = activityUrl ?: ""
            this.activityType = activityType ?: 0
            this.activityActionDesc = activityActionDesc
            this.activityFetchDesc = activityFetchDesc
        })
    }

    open fun switchMenuTab() {
        refreshSelectPropInfo()
    }

    /**
     * A null event is ignored; otherwise the selected ids are applied to the adapter before the
     * bottom bar is refreshed.
     */
    open fun updateAssetSelect(event: UnityUpdateBean?) {
        if (event != null) {
            adapter.setSelectedAssetsId(event.id_list)
            refreshSelectPropInfo()
        }
    }

    /**
     * Items are matched by cardId, so a spinner toggles at every matching index. An item is
     * recorded in loadingItemMap only when loading starts, and entries are never removed here.
     */
    private var loadingStatusCallback: (AssetsLoadingState) -> Unit = { loadingState ->
        adapter.data.forEachIndexed { index, basicItem ->
            if (loadingState.id == basicItem.cardId) {
                if (loadingState.isShow) {
                    viewModel.loadingItemMap[loadingState.id] = basicItem
                }
                adapter.isShowLoading(loadingState.isShow, index)
            }
        }
    }

    /**
     * Logs a click on the unlock guide card of the avatar page.
     */
    fun localVipBtnClickWidget() {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageSetVitualImage")
                .setCard("unlock_guide_card")
                .build()
        }
    }

    /**
     * Logs a view of the unlock guide card, fired from the VIP observer in initData.
     */
    fun trackUnlockGuideView() {
        LocalTrack.viewCard(
            LocalTrack.Builder()
                .setPage("PageSetVitualImage")
                .setCard("unlock_guide_card")
                .build()
        )
    }
}
