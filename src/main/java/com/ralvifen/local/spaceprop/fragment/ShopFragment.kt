/*
 * Shows a paged grid of prop goods and passes the user's choice on to a decoration service.
 * bindData must run before onCreateView, because initData reads the bound list and view model only
 * once. A click sends the item as JSON to PropsDecorationService and stores it in the view model's
 * selected-goods value. The observer on that value then highlights the item and scrolls to it.
 * Load-more asks the view model for the next page, and updateRefreshState decides whether more
 * paging is allowed.
 */
package com.ralvifen.local.spaceprop.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.toJson
import com.ralvifen.local.spaceprop.bean.PropGoodsItemBean
import com.ralvifen.local.spaceprop.bean.PropGoodsListBean
import com.ralvifen.local.spaceprop.service.PropsDecorationService
import com.rallenia.obteto.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject
import unnamed.GoodsAdapter
import unnamed.ShopViewModel
import kotlin.math.max

class ShopFragment : BaseFragment() {
    private lateinit var goodsAdapter: GoodsAdapter
    private lateinit var rvGoodsList: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout

    private var goodsList: PropGoodsListBean? = null
    private var viewModel: ShopViewModel? = null

    val currentGoodsItem: PropGoodsItemBean
        get() {
            // A negative select position is clamped to 0, so the first item is returned.
            return goodsAdapter.getItem(max(0, goodsAdapter.selectPosition))
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_shop_item, container, false)
        // initViews must come first, because initData uses the adapter and list view it creates.
        initViews(view)
        initData()
        return view
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        goodsAdapter.notifyDataSetChanged()
    }

    fun initData() {
        viewModel?.getSelectedGoods()?.observe(viewLifecycleOwner) {
            // indexOf gives -1 when the selected value is not in the list; only a null list falls
            // back to 0.
            val index = goodsList?.assetList?.indexOf(it) ?: 0
            goodsAdapter.setSelectPosition(index)
            rvGoodsList.scrollToPosition(index)
        }

        goodsList?.let {
            viewModel?.setLastId(it.lastId)
            it.assetList?.let { assetList ->
                goodsAdapter.setList(assetList)
                updateRefreshState(assetList)
            }
        }
    }

    fun initViews(v: View) {
        goodsAdapter = GoodsAdapter(3)
        goodsAdapter.setOnItemClickListener { _, _, position ->
            val item = goodsAdapter.getItem(position)
            val dataJson = item.toJson()
            sendToUnity(JSONObject(dataJson))
            viewModel?.getSelectedGoods()?.value = goodsList?.assetList?.get(position)
        }

        rvGoodsList = v.findViewById(R.id.shop_goods_list)
        refreshLayout = v.findViewById(R.id.refreshLayout)

        // With no item animator, selection changes redraw without change animations.
        rvGoodsList.itemAnimator = null
        rvGoodsList.layoutManager = GridLayoutManager(context, 4)
        rvGoodsList.adapter = goodsAdapter

        refreshLayout.apply {
            setEnableLoadMore(true)
            setEnableRefresh(false)
            // Requests the next page, continuing from the view model's last id
            setOnLoadMoreListener {
                viewModel?.let { model -> model.loadAssets(model.getLastId()) }
            }
        }
    }

    fun updateRefreshState(assets: List<PropGoodsItemBean>) {
        refreshLayout.finishLoadMore()
        // A full page means more may follow. With the default 20, 20 items keep load-more on and
        // 12 turn it off.
        if (assets.isNotEmpty() && assets.size >= (viewModel?.getPageSize() ?: 20)) {
            refreshLayout.setEnableLoadMore(true)
        } else {
            refreshLayout.setEnableLoadMore(false)
        }
    }

    fun bindData(goods: PropGoodsListBean?, model: ShopViewModel?) {
        this.goodsList = goods
        this.viewModel = model
    }

    fun updateGoodsList(value: PropGoodsListBean) {
        // Later clicks index into this new list, but lastId and the load-more state stay
        // unchanged.
        goodsList = value
        value.assetList?.let { goodsAdapter.setList(it) }
    }

    fun sendToUnity(unityObject: JSONObject) {
        PropsDecorationService.getInstance().setPropData(unityObject)
    }
}
