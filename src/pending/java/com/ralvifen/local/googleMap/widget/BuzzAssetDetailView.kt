/*
 * Shows a detail card for one ActivityCluster inside an AMapPopView, with hooks that run in the
 * order the base class calls them: binding is created in onInnerViewCreated and the adapter in
 * onRootViewReady. setData then loads the cluster as a single-row list and logs a view event. Row
 * buttons either report a collect or uncollect request to the registered listener, or hide the
 * card and send an openExternalMap command with the cluster's coordinates. onHidden clears the
 * detail flag and location set while the card was shown.
 */
package com.ralvifen.local.googleMap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvifen.local.googleMap.bean.ActivityCluster
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.DialogMapGiftClusterBinding
import org.json.JSONObject
import unnamed.ActivityClusterAdapter
import unnamed.AudioCommand

/**找Bon资产详情*/
class BuzzAssetDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AMapPopView<ActivityCluster?>(context, attrs, defStyleAttr) {
    /**
     * Cluster last passed to setData, cleared of its detail state in onHidden.
     */
    private var currentCluster: ActivityCluster? = null
    private var collectListener: ((cluster: ActivityCluster, state: Int) -> Unit)? = null
    /**
     * Values 1 and 2 are passed to the collect listener as the requested new state.
     */
    private val stateCollected = 1

    private val stateUncollected = 2
    private lateinit var binding: DialogMapGiftClusterBinding
    private var adapter: ActivityClusterAdapter? = null


    fun setOnCollectListener(onCollectClick: (cluster: ActivityCluster, state: Int) -> Unit) {
        collectListener = onCollectClick
    }

    override fun onInnerViewCreated(view: View) {
        binding = DialogMapGiftClusterBinding.bind(view)
    }

    override fun getLayoutId(): Int = R.layout.dialog_map_gift_cluster

    override fun onRootViewReady(rootView: View) {
        adapter = ActivityClusterAdapter()
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemChildClickListener(::onItemChildClick)
        // Removing the item animator means list updates are applied without animation.
        binding.recyclerView.itemAnimator = null
        // Setting a click listener makes the layout clickable, so taps on empty parts of the card
        // do not reach views behind it.
        binding.contentLayout.setOnClickListener(::onEmptyClick)
    }

    override fun getPeekHeight(): Int {
        return -1
    }

    override fun onHidden() {
        currentCluster?.detail = false
        currentCluster?.currentLocation = null
    }


    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        if (v.id == R.id.map_gift_box_collect_btn) {
            // Disables the button as soon as it is tapped, so it cannot send repeated requests
            // while one is pending.
            v.isEnabled = false
            toggleCollect(adapter.data[position] as? ActivityCluster)
        }
        if (v.id == R.id.map_gift_box_navigate_btn) {
            openNavigation(adapter.data[position] as? ActivityCluster)
        }
    }

    //<editor-fold d="收藏/取消收藏" defaultstate="collapsed">
    fun toggleCollect(cluster: ActivityCluster?) {
        cluster ?: return
        val collectType: Int? = cluster.collectType
        // Any collectType other than 1, including null, requests state 1, and a collectType of 1
        // requests state 2; the tracking action_id below follows the same test, so null gives "on"
        // and 1 gives "off".
        val state = if (collectType == null || collectType != stateCollected) stateCollected else stateUncollected
        collectListener?.invoke(cluster, state)
        LocalTrack.clickWidgetLogged(
            LocalTrack.PageParams().apply {
                withPage("PageMapFind"); withCard("favorite_card"); withParam("goods_id", cluster.activityConf?.goodsId ?: ""); withParam("action_id", if (cluster.collectType == null || cluster.collectType != stateCollected) "on" else "off")
            }.toJson()
        )
    }
    //</editor-fold>

    fun openNavigation(cluster: ActivityCluster?) {
        // Hides the card before launching external navigation.
        hide()
        val param = JSONObject()


        val logInfo = JSONObject()
            .put("page", "PageMapFind")
            .put("card", "map_panel_card").apply { put("goods_id", cluster?.activityConf?.goodsId) }
        // These nullable values use JSONObject.put(String, Object), which removes the key when the
        // value is null, so a null cluster sends no coordinates.
        param.put("latitude", cluster?.position?.latitude)
        param.put("longitude", cluster?.position?.longitude)
        param.put("logInfo", logInfo)
        val command = AudioCommand("LocationService")
        command.setCommandName("openExternalMap")
        command.setParams(param)
        command.execute()
        // This event reads goods_id from currentCluster, which is the cluster last set through
        // setData.
        LocalTrack.clickWidgetLogged(
            LocalTrack.PageParams().apply { withPage("PageMapFind"); withCard("navigate_card"); withParam("goods_id", currentCluster?.activityConf?.goodsId ?: "") }.toJson()
        )
    }

    private fun onEmptyClick(v: View) {
        // 仅消费点击事件
    }


    private fun wrapContentHeight() {
        // The cast requires the inner root view to sit directly in a FrameLayout, and reassigning
        // the params triggers a new layout.
        val params = innerRootView.layoutParams as FrameLayout.LayoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        innerRootView.layoutParams = params
    }

    override fun setData(data: ActivityCluster?) {
        data ?: return
        currentCluster = data
        // Marks the cluster as shown in detail; onHidden sets the flag back to false.
        data?.detail = true
        adapter?.setList(listOf(data))
        wrapContentHeight()
        LocalTrack.viewDialog(LocalTrack.PageParams().apply { withPage("PageMapFind"); withCard("asset_card"); withParam("goods_id", data.activityConf?.goodsId ?: "") }.toJson())

    }
}
