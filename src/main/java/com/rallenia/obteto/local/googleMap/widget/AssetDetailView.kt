package com.rallenia.obteto.local.googleMap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.DialogMapGiftClusterBinding
import com.rallenia.obteto.local.googleMap.adapter.MapPopupAdapter
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import zap.ZapTicket

/**
 * Detail sheet of one map asset (from B's local/googleMap/widget/AssetDetailView): collect toggle
 * and navigation to the asset in an external map app.
 */
class AssetDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AMapPopView<ActivityCluster>(context, attrs, defStyleAttr) {
    private lateinit var binding: DialogMapGiftClusterBinding
    private var currentCluster: ActivityCluster? = null
    private var adapter: MapPopupAdapter? = null
    private var onCollectClick: ((ActivityCluster, Int) -> Unit)? = null
    private val collectedType = 1
    private val uncollectedType = 2

    override fun bindViewBinding(view: View) {
        binding = DialogMapGiftClusterBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_map_gift_cluster
    }

    override fun initView(rootView: View) {
        adapter = MapPopupAdapter()
        binding.rvGitList.adapter = adapter
        adapter?.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.data[i] as? ActivityCluster
            when (view.id) {
                R.id.map_gift_box_collect_btn -> {
                    // The button stays disabled until the item is rebound, blocking repeat taps.
                    view.isEnabled = false
                    toggleCollect(item)
                }
                R.id.map_gift_box_navigate_btn -> openNavigation(item)
            }
        }
        // Without an item animator, notifyItemChanged refreshes the card in place with no flash.
        binding.rvGitList.itemAnimator = null
    }

    /**
     * Clears the flags set in setData so the cluster no longer reads as open in detail.
     */
    override fun onDismiss() {
        currentCluster?.isDetail = false
        currentCluster?.currentLocation = null
    }

    override fun setData(data: ActivityCluster) {
        currentCluster = data
        data.isDetail = true
        adapter?.setList(listOf(data))
        wrapInnerRootHeight()
        LocalTrack.viewDialog(
            JSONObject().put("page", "PageMapFind").put("card", "asset_card")
                .put("goods_id", data.activityConf?.goodsId.orEmpty())
        )
    }

    override fun getPeekHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun setOnCollectListener(listener: (cluster: ActivityCluster, collectType: Int) -> Unit) {
        onCollectClick = listener
    }

    /** Called with the cluster the server confirmed; refreshes the card when it is the one shown. */
    fun updateCollectStatus(cluster: ActivityCluster?) {
        if (cluster == null) return
        if (currentCluster?.activitySlotId != cluster.activitySlotId) return
        currentCluster = cluster
        adapter?.setList(listOf(cluster))
    }

    fun toggleCollect(cluster: ActivityCluster?) {
        if (cluster == null) return
        // Any type other than collected, including unset, toggles to collected.
        val curType = if (cluster.collectType != collectedType) collectedType else uncollectedType
        onCollectClick?.invoke(cluster, curType)
        LocalTrack.clickCard {
            setPage("PageMapFind")
            setCard("favorite_card")
            addParams("goods_id", cluster.activityConf?.goodsId.orEmpty())
            addParams("action_id", if (cluster.collectType != collectedType) "on" else "off")
        }
    }

    fun openNavigation(cluster: ActivityCluster?) {
        // Dismissing first clears detail and currentLocation before the external map opens.
        dismiss()
        val args = JSONObject()
        args.put("latitude", cluster?.lat)
        args.put("longitude", cluster?.lon)
        args.put(
            "logInfo", JSONObject().put("page", "PageMapFind").put("card", "map_panel_card")
                .put("goods_id", cluster?.activityConf?.goodsId)
        )
        ZapTicket("LocationService").withAction("openExternalMap").withServiceParams(args).ship()
        LocalTrack.clickCard {
            setPage("PageMapFind")
            setCard("navigate_card")
            addParams("goods_id", cluster?.activityConf?.goodsId.orEmpty())
        }
    }

    fun wrapInnerRootHeight() {
        val param = innerRootView.layoutParams as FrameLayout.LayoutParams
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT
        innerRootView.layoutParams = param
    }
}
