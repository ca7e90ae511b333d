/*
 * Shows the current user's own goods as a horizontal category strip above a four-column grid. The
 * goods come from the server one page at a time, and each category's list is cached in
 * menuGoodsMap under its menu id. onViewCreated wires the views and registers for events, then
 * loadMenus selects the first category and calls loadGoods, which fills both the grid and the
 * cache. Tapping an item sends one of its assets to PropsDecorationService for placement; on
 * success the asset or the whole item is removed and the cache is rewritten. A purchase-completed
 * event fetches the bought item by id and merges it into its category's cached list on the main
 * thread.
 */
package com.ralvifen.local.spaceprop.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvifen.local.spaceprop.activity.PropShopActivity
import com.ralvifen.local.spaceprop.bean.PrivateGoodsListBean
import com.ralvifen.local.spaceprop.bean.PropGoodsItemBean
import com.ralvifen.local.spaceprop.bean.PublicPropMenuBean
import com.ralvifen.local.spaceprop.bean.PurchaseCompleteBean
import com.ralvifen.local.spaceprop.service.PropsDecorationService
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.getXEventManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.rallenia.obteto.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.GoodsAdapter
import unnamed.GoodsMenuAdapter
import utils.UserInfoServiceManager

// The page's layout (fragment_private_goods) was passed to no constructor, so the fragment made no view and
// onViewCreated never ran.
class PrivateGoodsFragment : Fragment(R.layout.fragment_private_goods) {
    /**
     * Sent unchanged as biz_type with every goods request, so it is null unless assigned before
     * loading.
     */
    var bizType: String? = null
    lateinit var goodsAdapter: GoodsAdapter
    private lateinit var goodsMenuAdapter: GoodsMenuAdapter
    private lateinit var rvGoodsList: RecyclerView
    private lateinit var rvGoodsSortList: RecyclerView
    private lateinit var goodsEmptyContent: RelativeLayout
    /**
     * Paging cursor for the shown category; 0 asks for the first page, and after each successful
     * page it holds the server's lastId.
     */
    var lastId = 0
    /**
     * Selected category id: loadMenus sets it to the first menu and onMenuItemClick to the tapped
     * one; loadGoods compares it with the id captured at request time to drop stale replies.
     */
    var menuId = 0 // 分类ID
    /**
     * Sent as page_size and compared with each page's size to decide whether load-more stays
     * enabled.
     */
    val pageSize = 0
    /**
     * Per-category cache holding each list and its cursor; loadGoods fills it, category switches
     * read it, and placements and purchases patch it.
     */
    val menuGoodsMap = HashMap<Int, PrivateGoodsListBean>()
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events stop reaching handlers that use
        // this view's lateinit widgets.
        getXEventManager().unRegister(this)
    }


    /**
     * 处理商品分类的点击事件
     */

    private fun onMenuItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Re-tapping the selected category neither resets the grid nor reloads.
        if (goodsMenuAdapter.selectedPosition == position) {
            return
        }
        goodsMenuAdapter.selectedPosition = position
        menuId = goodsMenuAdapter.getItem(position).id
        // Null when this category has never been loaded.
        var data: PrivateGoodsListBean? = menuGoodsMap.entries.firstOrNull { it.key == menuId }?.value
        if (data != null) {
            // Restores the category's cursor so that load-more continues from where it stopped.
            lastId = data.lastId
            val list = data.data
            if (list != null) {
                goodsEmptyContent.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                rvGoodsList.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                goodsAdapter.setList(list)
                goodsAdapter.notifyItemRangeChanged(0, list.size)
                refreshLayout.setEnableLoadMore(list.size >= pageSize)
            }
        }
        // With no cache, or a cache whose lastId is 0, a fresh first page is requested; in the
        // lastId 0 case the cached list is shown first and then replaced.
        if (data == null || lastId == 0) {
            refreshLayout.setEnableLoadMore(true)
            loadGoods(true)
        }
    }


    /**
     * 加载下一页商品
     */
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Load-more keeps the current lastId (isRefresh false), so the next page is appended.
     */
    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        loadGoods(false)
    }



    /**
     * 去逛逛点击事件
     */
    private fun onGoShoppingClick(view: View) {
        // context is null once the fragment is detached, and then the tap is ignored; the shop
        // opens with an empty parameter map.
        context?.let {
            PropShopActivity.start(
                it,
                HashMap()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvGoodsList = view.findViewById(R.id.decor_goods_list)
        rvGoodsSortList = view.findViewById(R.id.decor_goods_menu_list)
        goodsAdapter = GoodsAdapter(1)
        rvGoodsList.layoutManager = GridLayoutManager(context, 4)
        rvGoodsList.adapter = goodsAdapter
        refreshLayout = view.findViewById(R.id.refreshLayout) as SmartRefreshLayout
        goodsMenuAdapter = GoodsMenuAdapter()
        val layoutManager2 = LinearLayoutManager(context)
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        rvGoodsSortList.layoutManager = layoutManager2
        rvGoodsSortList.adapter = goodsMenuAdapter

        goodsMenuAdapter.setOnItemClickListener { adapter, v, position ->
            this.onMenuItemClick(adapter, v, position)

        }
        goodsEmptyContent = view.findViewById(R.id.goods_empty_content)
        // Pull-to-refresh stays off for good, and load-more stays off until loadGoods receives a
        // full page.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        // Needed for onXBaseEvent to receive purchase events.
        getXEventManager().register(this)


        refreshLayout.setOnLoadMoreListener { refreshLayout ->
            this.onRefreshRequested(
                refreshLayout
            )
        }

        view.findViewById<LinearLayout>(R.id.ll_go_shopping).setOnClickListener { view ->
            this.onGoShoppingClick(
                view
            )
        }

        goodsAdapter.setOnItemClickListener { adapter, v, position -> this.onGoodsItemClick(adapter, v, position) }
        // Runs last because its callback uses the adapters and views set up above.
        loadMenus()
    }

    /**
     * 商品列表项点击事件
     * @param adapter 适配器
     * @param view 视图
     * @param position 位置
     */
    private fun onGoodsItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val goodsBean = goodsAdapter.getItem(position) // 获取点击的商品数据
        // Items without assets cannot be placed, so the tap is ignored.
        if (goodsBean!!.assetList.isNullOrEmpty()) {
            return
        }
        var placeDecObj = ""

        // Single asset: the shown bean itself is sent, after its userId is set in place.
        if (goodsBean.assetList!!.size == 1) {
            placeDecObj = goodsBean.apply {
                userId = UserInfoServiceManager.userId
            }.toJson()
        } else {
            // Several assets: a JSON round trip makes a separate copy, so clearing its asset list
            // leaves the shown item intact; e.g. an item with 3 assets sends a copy holding only
            // the first.
            val gson = Gson()
            val temp: PropGoodsItemBean = gson.fromJson(gson.toJson(goodsBean), PropGoodsItemBean::class.java)
            val list: ArrayList<JsonObject> = temp.assetList as ArrayList<JsonObject>
            list.clear()
            temp.userId = UserInfoServiceManager.userId
            list.add(goodsBean.assetList!![0])
            placeDecObj = temp.toJson()
        }


        // The reply goes through handleBuyResult, which posts to the view before any adapter is
        // touched.
        PropsDecorationService.getInstance().placeDecorationProperty(
            JSONObject(placeDecObj),
            { code: String, msg: String, tips: String, event: Any? ->
                handleBuyResult(
                    goodsBean,
                    position,
                    code,
                    msg,
                    tips,
                    event
                )
            }
        ) // 调用放置服务
    }

    private fun handleBuyResult(
        goodsBean: PropGoodsItemBean,
        position: Int,
        code: String,
        msg: String,
        tips: String,
        event: Any?
    ) {
        // Moves the result onto the view's thread, because applyBuyResult changes adapters and
        // views.
        rvGoodsList.post {
            applyBuyResult(code, goodsBean, msg, position)
        }
    }

    private fun applyBuyResult(
        code: String,
        goodsBean: PropGoodsItemBean,
        msg: String,
        position: Int
    ) {
        // "0" means success, "-1" is ignored silently, and any other code shows msg as a toast.
        if (code == "0") {
            goodsAdapter.names.add(resources.getString(R.string.my) + goodsBean.name)
            if(goodsBean.assetList != null) {
                // With several assets, the first one, which was just placed, is dropped and only
                // that cell is redrawn; e.g. 3 assets become 2 and the item stays.
                if (goodsBean.assetList!!.size > 1) {
                    val list = goodsBean.assetList as ArrayList<JsonObject>
                    if (list.isNotEmpty()) {
                        list.removeAt(0)
                    }
                    goodsAdapter.notifyItemChanged(position)
                } else {
                    // Placing the last asset removes the item; the bounds check skips positions
                    // that no longer exist, and the range change rebinds the items that moved up.
                    if (goodsAdapter.data.isNotEmpty() && position < goodsAdapter.data.size) {
                        goodsAdapter.data.removeAt(position)
                        goodsAdapter.notifyItemRemoved(position)
                        goodsAdapter.notifyItemRangeChanged(0, goodsAdapter.itemCount)
                    }
                }
                // The cache gets a copy of the adapter list so that switching back shows the
                // change; it returns if the current category was never cached.
                val entry = menuGoodsMap.entries.firstOrNull { it.key == menuId } ?: return
                entry.value.data = ArrayList(goodsAdapter.data)
            }
        } else if (code != "-1") {
            ToastUtils.show(msg)
        }
    }

    /**
     * 商品购买结果处理
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(l: XBaseEvent?) {
        // Null or unnamed events are ignored, and handlePurchaseCompleted is the only name
        // handled.
        if (l == null || l.name.isEmpty()) return
        when (l.name) {
            "handlePurchaseCompleted" -> {
                val data = l.body as JSONObject?
                val itemId = data!!.optString("item_id")
                val assetId = data.optString("asset_id")
                val itemGoods = data.optJSONObject("item_goods")
                val gson = GsonUtils.gson
                // item_goods is parsed into PurchaseCompleteBean, and only the first entry's
                // itemId decides what to fetch.
                val goodsBean: PurchaseCompleteBean = gson.fromJson(itemGoods.toString(), PurchaseCompleteBean::class.java)
                // A purchase with no goods, or with a null itemId, triggers no fetch.
                if (goodsBean.goods.isNullOrEmpty()) {
                    return
                }
                if (goodsBean.goods!![0].itemId != null) {
                    fetchGoodsById(goodsBean.goods!![0].itemId!!)
                }
            }
        }
    }

    /**
     * 根据商品ID获取商品详情
     * @param itemId 商品ID
     */
    fun fetchGoodsById(itemId: String) {
        val map: MutableMap<String, Any?> = HashMap<String, Any?>()
        map["item_id"] = itemId
        map["platform"] = 1
        NetworkManager.getGoodsById(map, object : BaseObserver<List<PropGoodsItemBean>>() {
            override fun onSuccess(result: List<PropGoodsItemBean>) {
                // Only the first returned item is merged; an empty result changes nothing.
                if (result.isNotEmpty()) {
                    postGoodsToMenu(result[0])
                }
            }

            override fun onFailure(errorMessage: String) {
                ToastUtils.show(errorMessage)
            }

        })
    }

    fun postGoodsToMenu(goodsBean: PropGoodsItemBean) {
        // The string menu id becomes an Int; a null menuId leaves it null, and non-numeric text
        // makes parseInt throw.
        val integer = goodsBean.menuId?.let { Integer.parseInt(it) }

        // Runs the merge on the main looper because it touches views and the cache that
        // main-thread code also uses.
        Handler(Looper.getMainLooper()).post {
            insertGoodsIntoMenu(integer, goodsBean)
        }
    }

    /**
     * 将商品数据插入到对应菜单中，并更新UI（适配列表数据结构）
     * @param integer 菜单ID
     * @param goodsBean 商品数据模型
     */
    private fun insertGoodsIntoMenu(integer: Int?, goodsBean: PropGoodsItemBean) {
        var isMenuExists = false // 标记：是否找到目标菜单
        // Looks for the item's category among cached ones; with a null id nothing matches.
        menuGoodsMap.forEach { (menuId, menuGoodsData) ->
            if (integer != null && menuId == integer) {
                // 标记找到菜单
                isMenuExists = true
                // 获取菜单对应的商品列表
                var goodsList = menuGoodsData.data as ArrayList< PropGoodsItemBean>

                // Merges in place, so the change also reaches any adapter that holds this same
                // list object.
                mergeGoods(goodsBean, goodsList)
                // 当前显示的分类则刷新列表
                if (menuId == this@PrivateGoodsFragment.menuId) {
                    // The empty view is hidden here but never shown again here.
                    if (goodsList.size > 0) {
                        goodsEmptyContent.visibility = View.GONE
                        rvGoodsList.visibility = View.VISIBLE
                    }
                    goodsAdapter.setList(goodsList)
                    goodsAdapter.notifyItemRangeChanged(0, goodsList.size)
                }
            }
        }

        // 没找到目标菜单
        if (!isMenuExists) {
            // For an uncached category, an entry holding only this item is created; a later
            // first-page load merges it into the server's list.
            val menuGoods = PrivateGoodsListBean()
            // 创建新的商品列表
            val newGoodsList = arrayListOf<PropGoodsItemBean>(goodsBean)
            menuGoods.data = newGoodsList
            // 存入菜单
            goodsBean.menuId?.let {
                menuGoodsMap.put(it.toInt(), menuGoods)
            }
        }
    }

    private fun mergeGoods(goodsBean: PropGoodsItemBean, goodsList: ArrayList<PropGoodsItemBean>) {
        // Items are matched by assetId.
        val elementById = goodsList.firstOrNull { goodsBean.assetId == it.assetId }
        if (elementById != null) {
            val list1 = elementById.assetList as ArrayList<JsonObject>
            // For a matching item owned by the current user, the new asset goes to the front of
            // the existing item's asset list.
            if(goodsBean.userId == UserInfoServiceManager.userId) {
                goodsBean.assetList?.let {
                    list1.add(0, it[0])
                }

            }
        } else if (goodsBean.userId != null && goodsBean.userId == UserInfoServiceManager.userId && goodsBean.assetList != null) {
            // A new item is added at the front only when it belongs to the current user and has an
            // asset list.
            goodsList.add(0, goodsBean)
        }
    }

    /**
     * 加载商品分类
     */
    fun loadMenus() {
        // On success the first category is selected, the strip is shown only when there is more
        // than one category, and the first page is loaded; an empty menu list loads nothing.
        NetworkManager.getPublicMenus(object : BaseObserver<PublicPropMenuBean>() {
            override fun onSuccess(result: PublicPropMenuBean) {
                if (!result.menuList.isNullOrEmpty()) {
                    menuId = result.menuList!![0].id
                    goodsMenuAdapter.setList(result.menuList)
                    if (result.menuList!!.size > 1) {
                        rvGoodsSortList.visibility = View.VISIBLE
                    }
                    loadGoods(true)
                }
            }

            override fun onFailure(errorMessage: String) {
                ToastUtils.show(errorMessage)
            }
        })

    }

    /**
     * 加载商品数据
     * @param isRefresh 是否为刷新操作
     */
    fun loadGoods(isRefresh: Boolean) {
        if (isRefresh) {
            lastId = 0
        }
        // Captured so that the reply can tell whether the user switched category, or the cursor
        // changed, while the request was in flight.
        val requestMenuId = menuId
        val requestLastId = lastId
        val map: MutableMap<String, Any?> = HashMap<String, Any?>()
        map["menu_id"] = menuId
        map["biz_type"] = bizType
        map["last_id"] = lastId
        map["user_id"] = UserInfoServiceManager.userId
        map["page_size"] = pageSize
        NetworkManager.getPrivateGoods(map, object : BaseObserver<PrivateGoodsListBean>() {

            override fun onSuccess(result: PrivateGoodsListBean) {
                // Replies for a category that is no longer selected only stop the load-more
                // spinner.
                if (requestMenuId != menuId) {
                    refreshLayout.finishLoadMore()
                    return
                }
                val data = result.data
                if (data != null) {
                    // First page: cached items are merged into the fresh data first, so purchases
                    // inserted locally but missing from the server page stay visible at the front.
                    if (requestLastId == 0) {
                        val entry = menuGoodsMap.entries.firstOrNull { it.key == menuId }
                        if (entry != null) {
                            (entry.value.data as ArrayList<PropGoodsItemBean>).forEach { goodsBean ->
                                mergeGoods(goodsBean, data as ArrayList<PropGoodsItemBean>)
                            }
                            entry.value.lastId = result.lastId
                            entry.value.data = data
                            goodsAdapter.setList(data)
                            goodsAdapter.notifyItemRangeChanged(0, data.size)
                        } else {
                            // On the first load of a category, the whole response is cached, along
                            // with its lastId.
                            goodsAdapter.setList(data)
                            menuGoodsMap[menuId] = result
                        }
                        goodsEmptyContent.visibility =
                            if (goodsAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                        rvGoodsList.visibility =
                            if (goodsAdapter.data.isEmpty()) View.GONE else View.VISIBLE
                    } else if (data.isNotEmpty()) {
                        // Later pages are appended, and the cache gets a copy of the full adapter
                        // list plus the new cursor.
                        goodsAdapter.addData(data)
                        val entry =
                            menuGoodsMap.entries.firstOrNull { it.key == menuId }
                        if (entry != null) {
                            entry.value.data = ArrayList(goodsAdapter.data)
                            entry.value.lastId = result.lastId
                        }
                    }
                    refreshLayout.finishLoadMore()
                    // Load-more stays on only after a non-empty page at least pageSize long.
                    if (data.isNotEmpty() && data.size >= pageSize) {
                        refreshLayout.setEnableLoadMore(true)
                    } else {
                        refreshLayout.setEnableLoadMore(false)
                    }

                    // The cursor advances even when the page is empty.
                    lastId = result.lastId
                } else {
                    // Null data clears the grid and shows the empty view, while the cache and
                    // lastId stay as they were.
                    refreshLayout.finishLoadMore()
                    goodsAdapter.setList(ArrayList<PropGoodsItemBean>())
                    goodsEmptyContent.visibility = View.VISIBLE
                    rvGoodsList.visibility = View.GONE
                }
            }


            override fun onFailure(errorMessage: String) {
                // Stops the spinner so that load-more can be tried again; lastId is unchanged, so
                // the retry asks for the same page.
                refreshLayout.finishLoadMore()
                ToastUtils.show(errorMessage)
            }
        })
    }
}
