/*
 * A FrameLayout that shows a horizontal menu of prop categories above a ViewPager2 of shop pages
 * and keeps both in step with a purchase manager. The constructors inflate and wire the views, and
 * bindPurchaseManager must be called before any page change, menu tap or dialog call, because
 * those all read the lateinit manager. Menu data seeds allGoodsDataMap with one null entry per
 * category id. Goods data then fills or extends those entries and pushes them to the pager
 * adapter. Use-info data opens the purchase dialog. The hosting context must be a
 * FragmentActivity.
 */
package com.ralvifen.local.spaceprop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvifen.local.spaceprop.bean.PropGoodsItemBean
import com.ralvifen.local.spaceprop.bean.PropGoodsListBean
import com.ralvifen.local.spaceprop.bean.PropUseInfoBean
import com.ralvifen.local.spaceprop.bean.PublicPropMenuBean
import com.ralvifen.local.spaceprop.fragment.ShopFragment
import com.ralvifen.local.spaceprop.service.PropsDecorationService
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.toJson
import org.json.JSONObject
import unnamed.GoodsMenuAdapter
import unnamed.PropsPurchaseDialog
import unnamed.PropsPurchaseManager
import unnamed.ShopPagerAdapter

class PropsPurchaseView : FrameLayout, View.OnClickListener {

    @JvmOverloads
    constructor(context: Context) : super(context) {
        initView()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
        initView()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defaultStyle: Int) : super(
        context, attrs, defaultStyle
    ) {
        initView()
    }

    lateinit var layoutInflater: LayoutInflater

    private lateinit var rvGoodsSortList: RecyclerView
    private lateinit var vpShopContent: ViewPager2

    private var shopPagerAdapter: ShopPagerAdapter? = null

    private var firstLoad = true
    /**
     * Maps category id to its loaded goods, or to null while that category has nothing loaded. Its
     * insertion order follows the menu order.
     */
    var allGoodsDataMap = LinkedHashMap<Int, PropGoodsListBean?>()

    private lateinit var purchaseManager: PropsPurchaseManager
    lateinit var goodsMenuAdapter: GoodsMenuAdapter
    private lateinit var purchaseGoodsDialog: PropsPurchaseDialog


    fun initView() {
        layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_group_space_prop_shop, this)

        rvGoodsSortList = findViewById(R.id.decor_goods_menu_list)
        goodsMenuAdapter = GoodsMenuAdapter()
        rvGoodsSortList.apply {
            layoutManager = LinearLayoutManager(this@PropsPurchaseView.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            adapter = goodsMenuAdapter
        }

        // The cast makes a FragmentActivity host a precondition for this view.
        shopPagerAdapter = ShopPagerAdapter(context as FragmentActivity)
        vpShopContent = findViewById(R.id.vp_shop_content)
        vpShopContent.adapter = shopPagerAdapter

        vpShopContent.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    goodsMenuAdapter.selectPosition(position)

                    // Selecting a page also makes its category the manager's current prop type.
                    purchaseManager.currentPropType = goodsMenuAdapter.getItem(position).id

                    // Resets paging when the newly shown category has no loaded goods. For
                    // example, with currentPropType 3 and the map holding {3: null}, contained is
                    // false, so currentGoodsId becomes 0.
                    val contained = allGoodsDataMap.entries.any {
                        it.key == purchaseManager.currentPropType && it.value != null
                    }
                    if (!contained || purchaseManager.currentGoodsId == 0) {
                        purchaseManager.currentGoodsId = 0
                    }
                }
            }
        )

        goodsMenuAdapter.setOnItemClickListener { adapter, view, position ->
            onGoodsMenuItemClick(adapter, view, position)
        }
    }


    fun bindPurchaseManager(
        mPurchaseManager: PropsPurchaseManager, lifecycleOwner: LifecycleOwner
    ) {
        purchaseManager = mPurchaseManager
        shopPagerAdapter?.setPurchaseManager(mPurchaseManager)
        purchaseGoodsDialog = PropsPurchaseDialog(context)

        // Every menu emission resets the current type to the first category, reseeds an entry for
        // each id and jumps the pager back to page 0.
        purchaseManager.propMenuData.observe(lifecycleOwner) { menuBean ->
            val menuList = menuBean.menuList
            if (menuList.isNullOrEmpty()) return@observe

            purchaseManager.currentPropType = menuList[0].id

            goodsMenuAdapter.setList(menuList)
            // The menu bar is switched to visible only when there is more than one category.
            // Otherwise it keeps the visibility set by the layout.
            if (menuList.size > 1) {
                rvGoodsSortList.visibility = View.VISIBLE
            }

            menuList.forEach {
                allGoodsDataMap[it.id] = null
            }

            shopPagerAdapter?.setGoodsData(allGoodsDataMap)
            vpShopContent.currentItem = 0
        }


        purchaseManager.propGoodsData.observe(lifecycleOwner) { goodsBean ->
            val assetList = goodsBean.assetList ?: return@observe

            if (assetList.isNotEmpty()) {
                // A currentGoodsId of 0 means a first page. That batch replaces the category's
                // entry. A non-zero id means a later page, which is appended to the existing list.
                if (purchaseManager.currentGoodsId == 0) {
                    allGoodsDataMap[purchaseManager.currentPropType] = goodsBean
                    shopPagerAdapter?.setGoodsData(allGoodsDataMap)

                    // Only the first call reaches the decoration service, because of the guard in
                    // setPropData.
                    setPropData(JSONObject(assetList[0].toJson()))
                } else {
                    // Counts entries in map order so the match can be compared with the pager's
                    // current position. A visible page is then refreshed directly as well as
                    // through the adapter.
                    var index = 0
                    for (entry in allGoodsDataMap.entries) {
                        val goodsItem = entry.value
                        if (entry.key == purchaseManager.currentPropType
                            && goodsItem != null
                        ) {
                            (goodsItem.assetList as MutableList<PropGoodsItemBean>).addAll(assetList)
                            goodsItem.lastId = goodsBean.lastId
                            shopPagerAdapter?.setGoodsData(allGoodsDataMap)

                            if (vpShopContent.currentItem == index) {
                                // ViewPager2 tags its page fragments as "f" + item id
                                (context as FragmentActivity)
                                    .supportFragmentManager
                                    .findFragmentByTag(
                                        "f${shopPagerAdapter?.getItemId(vpShopContent.currentItem)}"
                                    )
                                    .let {
                                        (it as ShopFragment).updateGoodsList(goodsItem)
                                    }
                            }
                            break
                        }
                        index++
                    }
                }

                // Only the first non-empty batch auto-selects its first asset. Later batches leave
                // the user's selection alone.
                if (firstLoad) {
                    (purchaseManager.currentSelectItemData as MutableLiveData<PropGoodsItemBean>).value =
                        assetList[0]
                    firstLoad = false
                }
            }

            // This is stored even when the batch is empty.
            purchaseManager.lastGoodsId = goodsBean.lastId

            // Posting delays the fragment lookup to a later main-thread pass, after the adapter
            // update above.
            vpShopContent.post {
                (context as FragmentActivity)
                    .supportFragmentManager
                    .findFragmentByTag(
                        "f${shopPagerAdapter?.getItemId(vpShopContent.currentItem)}"
                    )
                    .let {
                        (it as ShopFragment).updateRefreshState(assetList)
                    }
            }
        }

        // Each use-info result opens the purchase dialog for the currently selected item.
        purchaseManager.propsUseData.observe(lifecycleOwner) { useBean ->
            showPurchaseDialog(useBean)
        }
    }


    private fun onGoodsMenuItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A tap on the already selected tab is ignored. Otherwise, changing the page runs
        // onPageSelected, which updates the menu highlight.
        if (goodsMenuAdapter.selectedPosition == position) {
            return
        }
        vpShopContent.currentItem = position
    }


    fun showPurchaseDialog(myPropUseInfo: PropUseInfoBean) {
        // The dialog is not shown when no item is selected. A missing purchase mode falls back to
        // 0.
        val menuSelected = purchaseManager.currentSelectItemData.value ?: return
        purchaseGoodsDialog.show(
            purchaseManager.getPurchaseMode().value ?: 0,
            myPropUseInfo,
            menuSelected
        )
    }

    /**
     * Requests use info for the selected asset. The answer comes back through the propsUseData
     * observer, which shows the dialog.
     */
    fun getMyPropsUseInfo() {
        purchaseManager.currentSelectItemData.value?.apply {
            assetId?.let {
                purchaseManager.getGoodsUseInfo(it)
            }
        }


        (context as FragmentActivity)
            .supportFragmentManager
            .findFragmentByTag("f${ shopPagerAdapter?.getItemId(vpShopContent.currentItem) }")
            .let {
                (it as ShopFragment).currentGoodsItem
            }
    }


    /**
     * Stays true after the first setPropData call, so later goods loads never resend data to the
     * service.
     */
    var initU3dView = false

    fun setPropData(unityObject: JSONObject) {
        if (initU3dView) return
        initU3dView = true
        PropsDecorationService.getInstance().setPropData(unityObject)
    }


    override fun onClick(v: View?) {

    }
}
