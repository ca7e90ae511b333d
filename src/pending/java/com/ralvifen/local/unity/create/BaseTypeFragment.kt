/*
 * Provides the shared behaviour for the category tabs of the avatar material editor, and a factory
 * that picks the concrete tab fragment from a menu's type. The factory writes the menu id, unit
 * version, type and parent id into the fragment's arguments, and initData reads them back after
 * the view is created. Asset lists come from the activity-scoped CreateUnityAvatarViewModel: a
 * cached list is shown at once, otherwise one is requested, and every later list for this menuId
 * arrives through a LiveData observer. The `requesting` flag is shared by that observer, the
 * page-fill check and the scroll loader, so only one page request is pending at a time. A
 * loading-status callback added in initData is removed in onDestroy.
 */
package com.ralvifen.local.unity.create

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.purse.model.DressUpAssetItemBean
import com.ralvifen.local.purse.model.DressUpAssetListBean
import com.ralvifen.local.recourse.ItemListInfo
import com.ralvifen.local.unity.UnityDressEditNewService
import com.ralvifen.local.unity.bean.GoodsDetailDataBean
import com.ralvifen.local.unity.create.bean.UnityMaterialMenu
import com.ralvifen.local.unity.create.bean.UnityUpdateBean
import com.ralvifen.local.unity.event.ClickItemEvent
import com.ralvifen.local.view.EXPOSURE_TYPE
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.LocalTrack.PageParams
import com.rallenia.obteto.databinding.LayoutUnityPickColorBinding
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AudioCommand
import unnamed.ExposureTracker
import unnamed.LoadingStatus
import utils.UserInfoServiceManager

/**
 * 各种分类的抽象类
 */
abstract class BaseTypeFragment : BaseFragment() {

    companion object {

        /**
         * A menu with a non-empty child_list becomes a TypeChildFragment built from the whole tab;
         * otherwise the fragment is chosen from the tab's own menu_type and menu_id, with no
         * parent menu.
         */
        fun createForMenu(menuTab: UnityMaterialMenu): Fragment {
            return if (menuTab.child_list.isNotEmpty()) {
                TypeChildFragment.createForMenuTab(menuTab)
            } else {
                createFragment(menuTab.menu_type, menuTab.menu_id, menuTab)
            }
        }

        fun createFragment(
            menuType: Int,
            menuId: Int,
            menuTab: UnityMaterialMenu,
            menu: UnityMaterialMenu? = null
        ): Fragment {
            // menuType picks the subclass, and any unlisted value falls to AssetListTypeFragment;
            // for example menu_type 7 yields an AssetListTypeFragment whose arguments hold menuId,
            // version, type 7 and parentMenuId -1.
            val fragment: BaseFragment = when (menuType) {
                // 皮肤分类
                2 -> setupFragment(ColorTypeFragment(), menuId, menuTab, menuType, menu)
                3 -> setupFragment(AssetAndGradientColorTypeFragment(), menuId, menuTab, menuType, menu)

                // 美妆分类
                4 -> setupFragment(AssetAndColorTypeFragment(), menuId, menuTab, menuType, menu)

                // Type 10 is built by ImageTypeFragment.newInstance from the tab alone, so this
                // path does not call setupFragment or write the menuId and parent id arguments.
                10 -> ImageTypeFragment.newInstance(menuTab)

                //全身搭配
                12 -> setupFragment(MyAllCollocationTypeFragment(), menuId, menuTab, menuType, menu)
                // 单品搭配
                13 -> setupFragment(MyCollocationTypeFragment(), menuId, menuTab, menuType, menu)

                else -> setupFragment(AssetListTypeFragment(), menuId, menuTab, menuType, menu)
            }
            return fragment
        }

        /**
         * Takes the unit version from menuTab, the id and type from the separate parameters, and
         * the parent id only from the optional parent menu.
         */
        private fun <T : BaseTypeFragment> setupFragment(
            fragment: T,
            menuId: Int,
            menuTab: UnityMaterialMenu,
            menuType: Int,
            parentMenuTab: UnityMaterialMenu?,
        ): T {
            putArguments(menuId, menuTab.menu_unit_version, menuType, parentMenuTab?.menu_id, fragment)
            return fragment
        }

        /**
         * Replaces any existing arguments with a new Bundle whose keys must match those read in
         * initData; a null parent id is stored as -1.
         */
        fun putArguments(
            menuId: Int,
            menuUnitVersion: Long,
            menuType: Int,
            parentMenuId: Int?,
            fragment: BaseTypeFragment
        ) {
            val arguments = Bundle()
            arguments.putInt("menuId", menuId)
            arguments.putLong("menuUnitVersion", menuUnitVersion)
            arguments.putInt("menuType", menuType)
            arguments.putInt("parentMenuId", parentMenuId ?: -1)
            fragment.arguments = arguments
        }
    }


    /**
     * Scoped to the host activity, so asset lists, the selection and loading status are shared by
     * every category tab.
     */
    val viewModel: CreateUnityAvatarViewModel by activityViewModels()

    /**
     * 菜单 id
     */
    var menuId = 0
    /**
     * Sent with menuId on every asset-list request.
     */
    var menuUnitVersion = 0L

    /**
     * 菜单类型
     */
    private var menuType = 0

    /**
     * 菜单子项
     */
    private var assetListBean: DressUpAssetListBean? = null

    /**
     * 是否正在请求数据
     */
    var requesting = false

    /**
     * Assigned in initAdapter, which onViewCreated runs before bindViews and initData, so both can
     * use it.
     */
    lateinit var adapter: AssetListAdapter


    /**
     * Shown or hidden by setVisibleToUser and passed to onFirstVisible; when null, showing and
     * hiding do nothing.
     */
    abstract val rootView: View?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: the adapter must exist before subclasses bind views, and initData
        // registers observers and callbacks that write to the adapter.
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        bindViews(view)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addLoadingCallback in initData, so the shared view model stops calling into
        // this fragment's adapter once it is destroyed.
        viewModel.removeLoadingCallback(loadingStatusCallback)
    }


    /**
     * 刷新选中状态
     */
    open fun onDataRefresh() {
        refreshSelection()
    }

    override fun onResume() {
        super.onResume()
        // Does nothing until a subclass has called exposeItems.
        exposureTracker?.resume()
    }

    /**
     * Missing arguments leave menuId, version and type at 0.
     */
    open fun initData() {
        arguments?.let {
            menuId = it.getInt("menuId")
            menuUnitVersion = it.getLong("menuUnitVersion")
            it.getInt("parentMenuId")
            menuType = it.getInt("menuType")
        }
        requesting = false
        // The LiveData is shared by all tabs, so lists for other menus are ignored here.
        viewModel.assetListLiveData.observe(viewLifecycleOwner) { item ->
            if (item.menuId != menuId) {
                return@observe
            }
            // If this fragment has no pending request, the subclass's loadAssetList hook runs
            // before the new list is stored and passed on.
            if (!requesting) {
                loadAssetList()
            }
            assetListBean = item
            // Setting fromCache lets setVisibleToUser show the root view from now on.
            fromCache = true
            onAssetListLoaded(item)
            // Clearing the flag lets the page-fill check below and the scroll loader request the
            // next page.
            requesting = false
            // For menu type 18, items from every usable card are flattened into one
            // DressUpAssetItemBean and sent to UnityDressEditNewService with action 0. Cards with
            // a null itemList, unsupported or canNotWear are skipped. If the service is not ready,
            // sending waits for onServiceReady and is dropped when that reports false.
            if (menuType == 18) {
                item.list?.let {
                    val dressUpAssetItem = DressUpAssetItemBean()
                    val list = arrayListOf<ItemListInfo>()
                    for (assetItemBean in it) {
                        if (assetItemBean.itemList == null || assetItemBean.unsupported || assetItemBean.canNotWear) {
                            continue
                        }
                        list.addAll(assetItemBean.itemList!!)
                    }
                    dressUpAssetItem.itemList = list
                    if (viewModel.isServiceReady) {
                        UnityDressEditNewService.instance.setDressupItemAction(0, dressUpAssetItem, menuId)
                    } else {
                        viewModel.onServiceReady { ready ->
                            if (ready) {
                                UnityDressEditNewService.instance.setDressupItemAction(0, dressUpAssetItem, menuId)
                            }
                        }
                    }
                }
            }

            // 首次加载，不够一页时继续请求
            if (adapter.itemCount <= 6 && viewModel.hasMore(menuId)) {
                // When the adapter holds at most 6 items and more pages exist, the next page is
                // requested at once. A first page of 4 items triggers a second request, whose
                // result comes back through this observer, repeating until more than 6 items are
                // shown or no pages remain. Type 18 uses "getTempAssetList", all others
                // "getAssetList".
                requesting = true
                val ggUrl =
                    if (menuType == 18) "getTempAssetList" else "getAssetList"
                viewModel.requestAssetList(menuId, menuUnitVersion, ggUrl)
            }
        }
        // A cached list for this menu is shown without a request; otherwise a refresh request is
        // sent and its result arrives through the observer above.
        viewModel.findAssetList(menuId)?.let {
            fromCache = true
            onAssetListLoaded(it)
        } ?: run {
            val ggUrl =
                if (menuType == 18) "getTempAssetList" else "getAssetList"
            viewModel.requestAssetList(menuId, menuUnitVersion, ggUrl, refresh = true)
        }
        viewModel.addLoadingCallback(loadingStatusCallback)
        val bottomView = pickColorBinding
        // The unlock button opens vip_purchase_page through a purse_service command, passing the
        // previous page and benefit type, then records a click.
        bottomView?.tvUnlockVip?.setOnClickListener {
            JSONObject().apply {
                put("previousPage", "PageSetVitualImage-unlock_guide_card")
                put("benefitType", "avatar")
            }.let {
                AudioCommand("purse_service").apply {
                    setPage("vip_purchase_page")
                    setParams(it)
                    send()
                }
            }
            localVipBtnClickWidget()
        }
        // On every tab change the unlock button is shown only for menu type 17 when the user is
        // not VIP, and each such change reports a card view; in all other cases it is hidden.
        viewModel.tabChangeLiveData.observe(viewLifecycleOwner){
            if(menuType == 17 && UserInfoServiceManager.instance.isVip().not()){
                bottomView?.tvUnlockVip?.visibility = View.VISIBLE
                reportUnlockGuideCard()
            }else{
                bottomView?.tvUnlockVip?.visibility = View.GONE
            }
        }

    }

    /**
     * Runs once per instance, from setVisibleToUser, the first time the tab is shown with data;
     * the default does nothing.
     */
    open fun onFirstVisible(view: View?) {
    }

    /**
     * Set after onFirstVisible has run; it also gates hiding, so a tab never shown is not hidden.
     */
    private var attached = false
    var fromCache = false


    /**
     * Null strings become "" and a null activityType becomes 0; the bean always carries this
     * fragment's menuId, while the first argument goes to the view model separately.
     */
    open fun sendGoodsDetail(
        menuId: Int, detailsId: String?,
        cardType: String?, activityUrl: String?,
        activityType: Int?, isVip: Boolean
    ) {
        viewModel.sendGoodsDetail(
            menuId, isVip, GoodsDetailDataBean().apply {
                id = detailsId ?: ""
                this.cardType = cardType ?: ""
                this.menuId = this@BaseTypeFragment.menuId
                this.activityUrl = activityUrl ?: ""
                this.activityType = activityType ?: 0
            }
        )
    }

    /**
     * 切换可见状态
     */
    open fun setVisibleToUser(isVisibleToUser: Boolean) {
        // Showing needs both the visible flag and a loaded list. A true call before any list
        // arrives does nothing; a true call after loading runs onFirstVisible once, then shows
        // rootView.
        if (isVisibleToUser && fromCache) {
            if (!attached) {
                onFirstVisible(rootView)
                attached = true
            }
            rootView?.makeVisible()
        } else if (attached) {
            rootView?.makeInVisible()
        }
    }

    /**
     * 初始化选择
     */
    open fun refreshSelection() {
        // Only the tab whose menu is the view model's selected menu updates its selection.
        if (menuId != viewModel.selectedMenuId) {
            return
        }
        // With no selected card id the adapter's own lookup is used; otherwise the asset with that
        // id is looked up.
        val bean = if (viewModel.selectedCardId.isEmpty())
            adapter.findAsset()
        else
            adapter.findAssetById(viewModel.selectedCardId)
        // 判断 cardId 长度，为空时不清除新标志
        if (viewModel.selectedCardId.isNotEmpty() && bean?.isNew == true) {
            // Clears the new mark on the item and tells the view model the click id has been read.
            bean.newStatus = false
            viewModel.markNewItemRead(bean.clickId)
        }
        pickColorBinding?.let { updatePickColorButton(it, bean) }
    }

    /**
     * 更新"动态拾色"按钮显示状态
     */
    open fun updatePickColorButton(
        btnPickColor: LayoutUnityPickColorBinding,
        bean: DressUpAssetItemBean?
    ) {
        // Pick-color is disabled for menu type 18, when nothing is selected, or for any cardType
        // other than sku, vip, bag or activity. A bean with cardType "free" disables it, hides the
        // icon and text and sends empty goods details; the enabled branch does not change icon or
        // text visibility.
        if (menuType == 18 || bean == null ||
            (bean.cardType != "sku" && bean.cardType != "vip" && bean.cardType != "bag" && bean.cardType != "activity")
        ) {
            // 没有选中的项，或 cardType 不支持时，都不能用动态拾色功能
            viewModel.setPickColorEnabled(false)
            sendGoodsDetail(menuType, "", "", "", 0, viewModel.isEditable)
            btnPickColor.pickColorIcon.visibility = View.GONE
            btnPickColor.pickColorText.visibility = View.GONE
        } else {
            viewModel.setPickColorEnabled(true)
            sendGoodsDetail(
                menuType, bean.detailsId, bean.cardType, bean.activityInfo?.activityUrl,
                bean.activityInfo?.activityType, viewModel.isEditable
            )
        }
    }

    /**
     * Each adapter item whose cardId matches the status gets its loading state set at its index.
     * Items that start loading are stored in the view model's loadingAssetMap by cardId, and
     * nothing here removes them when loading ends.
     */
    private val loadingStatusCallback: (LoadingStatus) -> Unit = { item ->
        adapter.dataList.forEachIndexed { index, assetItemBean ->
            if (item.cardId == assetItemBean.cardId) {
                if (item.isLoading) {
                    viewModel.loadingAssetMap[item.cardId] = assetItemBean
                }
                adapter.setItemLoading(item.isLoading, index)
            }
        }
    }

    open fun initAdapter() {
        // A click records the item's click id in the view model, then posts a ClickItemEvent with
        // the item, its selection state and this menuId on the default EventBus.
        adapter = AssetListAdapter { isSelected, item, _ ->
            viewModel.onItemClicked(item.clickId)
            EventBus.getDefault().post(ClickItemEvent(item, isSelected, menuId))
        }
    }

    /**
     * A null update is ignored; otherwise the adapter receives the id list before the selection is
     * rechecked.
     */
    open fun onUnityUpdate(item: UnityUpdateBean?) {
        item?.let {
            adapter.cardIds = it.id_list
            refreshSelection()
        }
    }

    fun addScrollLoader(recyclerView: RecyclerView) {

        // Pages the list while scrolling, sharing the requesting flag with the initData observer.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            /**
             * 是否继续拉取数据
             */
            var loadable = true

            /**
             * 开始拖动时记录是否还有更多数据
             */
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // hasMore is sampled only when a drag starts, so later scroll events reuse that
                // value.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    this.loadable = viewModel.hasMore(menuId)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Skips when the subclass disallows loading, when scrolling up or not vertically,
                // when no pages remained at the last drag start, or while a request is pending.
                if (!canLoadMore || dy <= 0 || !loadable || requesting) {
                    return
                }
                // Only a GridLayoutManager gives a real position; any other layout manager gives
                // 0, so loading triggers only when the adapter holds exactly one item.
                val lastVisibleItemPosition = if (recyclerView.layoutManager
                            is GridLayoutManager
                    ) {
                        (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    } else {
                        0
                    }

                recyclerView.adapter?.let {
                    // With 30 items and last visible position 29, 29 + 1 == 30 triggers the
                    // request. Setting requesting first makes later scroll events return early
                    // until the observer clears it.
                    if (lastVisibleItemPosition + 1 == it.itemCount) {

                        requesting = true
                        val ggUrl =
                            if (menuType == 18) "getTempAssetList" else "getAssetList"
                        viewModel.requestAssetList(menuId, menuUnitVersion, ggUrl)
                    }
                }

            }

        })
    }

    /**
     * Called after initAdapter and before initData.
     */
    abstract fun bindViews(rootView: View)


    open fun onEmptyHook() {}
    /**
     * Called by the list observer when this fragment has no pending request.
     */
    abstract fun loadAssetList()

    /**
     * Receives the cached list and every later list observed for this menuId.
     */
    abstract fun onAssetListLoaded(assetListBean: DressUpAssetListBean)

    /**
     * When null, the pick-color button is not updated and the unlock button gets no click
     * listener.
     */
    abstract val pickColorBinding: LayoutUnityPickColorBinding?

    //是否可以加载更多
    abstract val canLoadMore: Boolean

    /**
     * Created by exposeItems and replaced on each call.
     */
    private var exposureTracker: ExposureTracker? = null


    /**
     * Each exposed position reports a view event with the page, a head or body card taken from
     * currentType, the item's cardId and the menuId; filter accepts every batch.
     */
    fun exposeItems(recyclerView: RecyclerView, adapter: AssetListAdapter) {
        exposureTracker = ExposureTracker(recyclerView, object : ExposureTracker.Callback {
            override fun onExpose(position: Int) {
                LogUtils.d(tag, "expose position:$position")
                // Positions at or beyond dataList's size are ignored, so the index below stays in
                // range.
                if (position >= adapter.dataList.size) {
                    return
                }
                val json = PageParams().apply {
                    withParam("page", "PageSetVitualImage")
                    withParam(
                        "card", if (viewModel.currentType.value == UnityType.HEAD) {
                            "edit_head_card"
                        } else {
                            "edit_body_card"
                        }
                    )
                    withParam("item_id", adapter.dataList[position].cardId) //选项 id
                    withParam("menu", menuId) //分类 id
                }.toJson()
                LocalTrack.instance.rview(json)
            }

            override fun filter(positions: MutableList<Int>): Boolean {
                return true
            }

        }, EXPOSURE_TYPE.ONE_PX)
    }

    /**
     * A null asset id is sent as "".
     */
    fun localTrackClickItem(assetId: String?) {
        LocalTrack.instance.trackClickWidgetAsync {
            PageParams().apply {
                withPage("PageSetVitualImage")
                withParam("menu", menuId)
                withParam("item_id", assetId ?: "")
            }.toJson()
        }
    }

    /**
     * Records a click on the unlock guide card.
     */
    fun localVipBtnClickWidget() {
        LocalTrack.instance.trackClickWidgetAsync {
            PageParams().apply {
                withPage("PageSetVitualImage")
                withCard("unlock_guide_card")
            }.toJson()
        }
    }

    /**
     * Records a view of the unlock guide card when the tab-change observer shows it.
     */
    private fun reportUnlockGuideCard() {
        LocalTrack.instance.viewCard(PageParams().apply {
            withPage("PageSetVitualImage")
            withCard("unlock_guide_card")
        }.toJson(),
        )
    }

}
