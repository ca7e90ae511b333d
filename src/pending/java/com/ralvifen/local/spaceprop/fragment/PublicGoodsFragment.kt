/*
 * Shows a horizontal menu of prop categories above a four-column goods grid, both loaded over
 * HTTP, and caches each menu's goods and paging cursor in menuGoodsMap keyed by menu id.
 * onViewCreated wires the adapters and listeners, then calls loadMenus when the network is
 * available; the first menu becomes menuId and loadGoods fetches its first page. Switching menus
 * restores the cached list and lastId or fetches again, and the load-more listener calls
 * loadGoods(false) to continue from lastId. Tapping an item either sends a request through the
 * view model or places a decoration and removes the item from the grid and cache.
 * addPurchasedGoods prepends a new item to a menu's cached list on the main thread.
 */
package com.ralvifen.local.spaceprop.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.local.spaceprop.bean.PropGoodsItemBean
import com.ralvifen.local.spaceprop.bean.PropGoodsListBean
import com.ralvifen.local.spaceprop.bean.PublicPropMenuBean
import com.ralvifen.local.spaceprop.service.PropsDecorationService
import com.ralvifen.local.widget.NetworkErrorView
import com.rallenia.obteto.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.rong.imlib.common.NetUtils
import io.rong.imlib.model.Conversation
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ConversationRules
import unnamed.GoodsAdapter
import unnamed.GoodsMenuAdapter
import unnamed.GoodsViewModel
import unnamed.HttpClient
import unnamed.JsonUtil
import unnamed.ToastUtils

/**
 * bizId and conversationType go through ConversationRules.checkConversation before each request
 * and are sent as biz_id or space_id.
 */
class PublicGoodsFragment(
    val viewModel: GoodsViewModel,
    private val bizId: String?,
    private val conversationType: Conversation.ConversationType?
) : Fragment() {

    private lateinit var rvGoodsSortList: RecyclerView // 商品分类
    private lateinit var rvGoodsList: RecyclerView // 商品列表
    lateinit var goodsAdapter: GoodsAdapter
    lateinit var goodsMenuAdapter: GoodsMenuAdapter
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var errorLayout: NetworkErrorView // 无网
    private lateinit var goodsContent: LinearLayout // 商品内容

    private var goodsList: ArrayList<PropGoodsItemBean>? = null
    /**
     * Id of the menu being shown; it keys menuGoodsMap and is sent as menu_id.
     */
    var menuId = 0
    /**
     * Paging cursor sent as last_id; 0 means the first page of a menu, and each successful load
     * replaces it with result.lastId.
     */
    var lastId = 0
        private set
    /**
     * A page with fewer items than this is treated as the end, so 19 items passes false to
     * refreshLayout.E and 20 passes true.
     */
    val pageSize = 20

    val menuGoodsMap = HashMap<Int, PropGoodsListBean>() // 菜单下的商品数据

    /**
     * Menu failures only show a toast, so the error view keeps whatever state it had.
     */
    fun loadMenus() {
        val callback = object : ApiCallback<PublicPropMenuBean> {
            override fun onSuccess(result: PublicPropMenuBean) {
                result.menuList?.let {
                    if (it.isNotEmpty()) {
                        // menuId is set before loadGoods so the first request uses the first menu.
                        menuId = it[0].id
                        goodsMenuAdapter.J0(it as MutableList<PublicPropMenuBean.MenuItem>)
                        loadGoods(true)
                    }
                    // These steps run for any non-null menu list, even an empty one, so the
                    // content area replaces the error view even when no goods are requested.
                    goodsAdapter.C0(R.layout.layout_public_goods_empty)
                    goodsContent.visibility = View.VISIBLE
                    errorLayout.visibility = View.GONE
                    errorLayout.stopLoading()
                }
            }

            override fun onFailure(errorMessage: String) {
                ToastUtils.show(errorMessage)
            }
        }
        HttpClient.getPublicPropMenu(callback)
    }

    /**
     * With isMenuItemChanged true the cursor is reset and the first page is fetched; with false
     * the request continues from the stored lastId.
     */
    fun loadGoods(isMenuItemChanged: Boolean) {
        // The loading flag is cleared in both callbacks, so each request turns it off once it
        // completes or fails.
        viewModel.loadingState.m(true)
        if (isMenuItemChanged) {
            lastId = 0
        }
        ConversationRules.checkConversation(conversationType, bizId)
        val params: MutableMap<String, Any?> = HashMap()
        params["menu_id"] = menuId
        params["plat"] = 1
        params["biz_id"] = bizId
        params["last_id"] = lastId
        params["page_size"] = pageSize
        val callback = object : ApiCallback<PropGoodsListBean> {
            override fun onSuccess(result: PropGoodsListBean) {
                viewModel.loadingState.m(false)
                val assetList = result.assetList
                // A null asset list is handled like a final page: nothing changes except
                // refreshLayout.
                if (assetList != null) {
                    // lastId is 0 only for the first page of a menu, so this branch either seeds
                    // the cache or replaces the contents of an existing cached list for the same menu.
                    if (lastId == 0) {
                        var isEntry = false
                        for ((key, value) in menuGoodsMap) {
                            if (key == menuId) {
                                // The cached list is refilled in place, so the map entry and the
                                // adapter share one list after J0 below.
                                val list = value.assetList as ArrayList<PropGoodsItemBean>
                                list.clear()
                                list.addAll(assetList)
                                value.lastId = result.lastId
                                goodsAdapter.J0(list)
                                goodsAdapter.notifyItemRangeChanged(0, list.size)
                                isEntry = true
                                break
                            }
                        }
                        // First page for an uncached menu: the response bean itself is stored, so
                        // later pages update its assetList and lastId.
                        if (!isEntry) {
                            goodsAdapter.J0(assetList as MutableList<PropGoodsItemBean>)
                            menuGoodsMap[menuId] = result
                        }
                    } else {
                        // An empty later page changes neither adapter nor cache, though lastId
                        // below still takes result.lastId.
                        if (assetList.isNotEmpty()) {
                            goodsAdapter.z(assetList)
                            for ((key, value) in menuGoodsMap) {
                                if (key == menuId) {
                                    value.assetList = goodsAdapter.P()
                                    value.lastId = result.lastId
                                    break
                                }
                            }
                        }
                    }
                    // Set in both branches, so the next loadGoods(false) continues from the
                    // server's cursor.
                    lastId = result.lastId
                    refreshLayout.c()
                    if (assetList.isNotEmpty() && assetList.size >= pageSize) {
                        refreshLayout.E(true)
                    } else {
                        refreshLayout.E(false)
                    }
                } else {
                    refreshLayout.c()
                    refreshLayout.E(false)
                }
            }

            override fun onFailure(errorMessage: String) {
                viewModel.loadingState.m(false)
                ToastUtils.show(errorMessage)
            }
        }
        HttpClient.getPropGoodsList(params, callback)
    }

    /**
     * Posting to the main looper lets this be called from any thread while menuGoodsMap and the
     * adapter are only touched on the UI thread.
     */
    fun addPurchasedGoods(targetMenuId: Int, goodsData: PropGoodsItemBean) {
        Handler(Looper.getMainLooper()).post {
            var isEntry = false
            for ((key, value) in menuGoodsMap) {
                if (key == targetMenuId) {
                    val list = value.assetList as ArrayList<PropGoodsItemBean>
                    list.add(0, goodsData)
                    // The adapter is refreshed only when the purchased item's menu is the one on
                    // screen; other menus show it when selected.
                    if (targetMenuId == menuId) {
                        goodsAdapter.J0(list)
                        goodsAdapter.notifyItemRangeChanged(0, list.size)
                    }
                    isEntry = true
                    break
                }
            }
            // With no cached entry a new one holding just this item is created, keyed by the
            // item's own menuId rather than targetMenuId, and skipped when that is null.
            if (!isEntry) {
                val propGoodsListBean = PropGoodsListBean()
                val list = ArrayList<PropGoodsItemBean>()
                list.add(goodsData)
                propGoodsListBean.assetList = list
                // This local menuId shadows the field of the same name.
                val menuId = goodsData.menuId
                menuId?.let {
                    menuGoodsMap[it.toInt()] = propGoodsListBean
                }
            }
        }
    }

    /**
     * Views and adapters must be assigned before the listeners and loadMenus run, since their
     * callbacks use these lateinit fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvGoodsList = view.findViewById(R.id.decor_goods_list)
        rvGoodsSortList = view.findViewById(R.id.decor_goods_menu_list)
        goodsAdapter = GoodsAdapter(0)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        errorLayout = view.findViewById(R.id.no_net_container)
        goodsContent = view.findViewById(R.id.ll_goods_content)

        refreshLayout.E(false)
        refreshLayout.G(false)
        goodsMenuAdapter = GoodsMenuAdapter()
        rvGoodsList.layoutManager = GridLayoutManager(context, 4)
        rvGoodsList.adapter = goodsAdapter

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvGoodsSortList.layoutManager = layoutManager
        rvGoodsSortList.adapter = goodsMenuAdapter
        goodsAdapter.J0(goodsList)
        // Tapping the selected menu again does nothing; otherwise the cached list and cursor of
        // the new menu are restored.
        goodsMenuAdapter.setOnItemClickListener { _, _, position ->
            if (goodsMenuAdapter.selectedPosition == position) {
                return@setOnItemClickListener
            }
            goodsMenuAdapter.selectedPosition = position
            menuId = goodsMenuAdapter.a0(position).id
            var isEntry = false
            for ((key, value) in menuGoodsMap) {
                if (key == menuId) {
                    lastId = value.lastId
                    val list = value.assetList
                    if (list != null) {
                        goodsAdapter.J0(list as MutableList<PropGoodsItemBean>)
                        goodsAdapter.notifyItemRangeChanged(0, list.size)
                        // A cached list shorter than pageSize is taken to be complete, e.g. 8
                        // cached items pass false to refreshLayout.E.
                        if (list.size < pageSize) {
                            refreshLayout.E(false)
                        } else {
                            refreshLayout.E(true)
                        }
                    }
                    isEntry = true
                    break
                }
            }
            // A fetch happens when the menu has no cache or its cached cursor is 0;
            // loadGoods(true) then resets lastId and refills the cached list in place.
            if (!isEntry || lastId == 0) {
                refreshLayout.E(true)
                loadGoods(true)
            }
        }

        goodsAdapter.setOnItemClickListener { _, _, position ->
            if (goodsAdapter.selectedPosition == position) {
                return@setOnItemClickListener
            }
            val goodsItem = goodsAdapter.a0(position)
            // Items tagged "cat" go to viewModel.requestProp with type 2 for private conversations
            // and 1 otherwise.
            if (goodsItem.tagName == "cat") {
                ConversationRules.checkConversation(conversationType, bizId)
                val params: MutableMap<String, Any?> = HashMap()
                params["space_id"] = bizId
                params["type"] =
                    if (conversationType == Conversation.ConversationType.PRIVATE) 2 else 1
                params["prop_id"] = goodsItem.propertyId
                params["request_type"] = 2
                viewModel.requestProp(params)
            } else { // 放置装饰道具
                PropsDecorationService.getInstances().placeDecorationProperty(JSONObject(JsonUtil.toJson(goodsItem))) { code: String, msg: String, _, _ ->
                    if (code == "0") {
                        // The removal is posted to the list view so it runs on the UI thread, and
                        // position is checked again because the list may have shrunk meanwhile.
                        rvGoodsList.post {
                            if (position < goodsAdapter.P().size) {
                                goodsAdapter.ownedNames.add(resources.getString(R.string.ours) + goodsItem.name)
                                goodsAdapter.P().removeAt(position)
                                // After removal the current menu's cache entry is pointed at the
                                // adapter's list so a later menu switch does not bring the placed
                                // item back.
                                for ((key, value) in menuGoodsMap) {
                                    if (key == menuId) {
                                        val list = goodsAdapter.P()
                                        value.assetList = list as ArrayList<PropGoodsItemBean>
                                        break
                                    }
                                }
                                goodsAdapter.notifyItemRemoved(position)
                                goodsAdapter.notifyItemRangeChanged(0, goodsAdapter.itemCount)
                            }
                        }
                    } else if (code != "-1") {
                        ToastUtils.show(msg)
                    }
                }
            }
        }

        // 加载更多
        refreshLayout.J {
            // Load-more keeps lastId and appends the next page.
            loadGoods(false)
        }

        //无网，点击重新加载数据
        errorLayout.setReloadClickListener {
            // Reload does nothing while the network is still unavailable.
            if (NetUtils.isNetWorkAvailable(context)) {
                // 加载菜单
                loadMenus()
            }
        }
        // 加载菜单
        if (NetUtils.isNetWorkAvailable(context)) {
            loadMenus()
        } else {
            // Without network at start the goods area is hidden and the error view shown until
            // reload succeeds.
            goodsContent.visibility = View.GONE
            errorLayout.visibility = View.VISIBLE
            errorLayout.stopLoading()
        }
    }

}
