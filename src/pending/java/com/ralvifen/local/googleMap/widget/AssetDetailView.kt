/*
 * Shows one ActivityCluster as a detail card in the bottom-sheet panel, using the binding of the
 * layout the base class inflates. setData marks the cluster as the shown detail, feeds it to the
 * list adapter, wraps the panel height and logs a view event, and onHidden clears those marks.
 * Item buttons route to toggleCollect, which reports the requested collect type through a
 * caller-set listener, and to openNavigation, which hides the panel and sends the cluster's
 * coordinates to an external-map command. refreshCluster redraws the card when the caller updates
 * the shown cluster.
 */
package com.ralvifen.local.googleMap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ralvifen.local.googleMap.bean.ActivityCluster
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.DialogMapGiftClusterBinding

import unnamed.ActivityClusterAdapter
import unnamed.AudioCommand

class AssetDetailView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AMapPopView<ActivityCluster>(context, attrs, defStyleAttr) {
  private lateinit var binding: DialogMapGiftClusterBinding
  private var currentCluster: ActivityCluster? = null
  private var adapter: ActivityClusterAdapter? = null
  private var onCollectClick: ((ActivityCluster?, Int) -> Unit)? = null
  /**
   * collectType values: 1 means collected and 2 uncollected; toggleCollect requests the opposite
   * one.
   */
  private val collectedType = 1
  private val uncollectedType = 2

  override fun onInnerViewCreated(view: View) {
    // Runs from onAttachedToWindow before onRootViewReady, which reads this lateinit binding.
    binding = DialogMapGiftClusterBinding.bind(view)
  }

  override fun getLayoutId(): Int {
    return R.layout.dialog_map_gift_cluster
  }

  override fun onRootViewReady(rootView: View) {
    adapter = ActivityClusterAdapter()
    binding.recyclerView.adapter = adapter
    adapter?.setOnItemChildClickListener { baseQuickAdapter, view, i ->
      when (view.id) {
        R.id.map_gift_box_collect_btn -> {
          // Disabling the button blocks repeat taps; nothing in this view re-enables it.
          view.isEnabled = false
          val item = baseQuickAdapter.data[i] as? ActivityCluster
          toggleCollect(item)
        }
      }
      if (view.id == R.id.map_gift_box_navigate_btn) {
        val item = baseQuickAdapter.data[i] as? ActivityCluster
        openNavigation(item)
      }
    }
    // With no item animator, notifyItemChanged in refreshCluster redraws the card without a change
    // animation.
    binding.recyclerView.itemAnimator = null
    // An empty listener makes the area clickable, so taps there are consumed.
    binding.clickArea.setOnClickListener {
    }
  }

  override fun onHidden() {
    currentCluster?.detail = false
    currentCluster?.currentLocation = null
  }

  override fun setData(data: ActivityCluster?) {
    if (data == null) return
    currentCluster = data
    data.detail = true
    // Before attach the adapter is still null and the list is not updated, though currentCluster
    // and detail are already set.
    adapter?.I0(listOf(data))
    wrapInnerRootHeight()
    LocalTrack.viewDialog(
      LocalTrack.PageParams().apply {
        withPage("PageMapFind")
        withCard("asset_card")
        withParam("goods_id", data.activityConf?.goodsId.orEmpty())
      }.toJson()
    )
  }

  override fun getPeekHeight(): Int {
    return ViewGroup.LayoutParams.MATCH_PARENT
  }

  fun setOnCollectListener(listener: (cluster: ActivityCluster?, collectType: Int) -> Unit) {
    onCollectClick = listener
  }

  fun toggleCollect(cluster: ActivityCluster?) {
    if (cluster == null) return
    // Any value other than collected counts as uncollected; for example, collectType 2 or 0
    // requests 1 and logs "on".
    val curType =
      if (cluster.collectType != collectedType) collectedType else uncollectedType
    // The listener runs before the log, so action_id reads collectType after any change the
    // listener makes synchronously.
    onCollectClick?.invoke(cluster, curType)
    LocalTrack.clickWidgetLogged(
      LocalTrack.PageParams().apply {
        withPage("PageMapFind")
        withCard("favorite_card")
        withParam("goods_id", cluster.activityConf?.goodsId.orEmpty())
        withParam(
          "action_id",
          if (cluster.collectType != collectedType) "on" else "off"
        )
      }.toJson()
    )
  }

  fun openNavigation(cluster: ActivityCluster?) {
    // Hiding first runs onHidden, which clears detail on currentCluster, but currentCluster itself
    // stays set and supplies goods_id for the log below.
    hide()
    val args = org.json.JSONObject()
    val arg1 = org.json.JSONObject()
    arg1.put("page", "PageMapFind")
      .put("card", "map_panel_card")
      .put("goods_id", cluster?.activityConf?.goodsId)
    // org.json removes a key whose put value is null, so a cluster without a position sends no
    // coordinates.
    args.put("latitude", cluster?.position?.latitude)
    args.put("longitude", cluster?.position?.longitude)
    args.put("logInfo", arg1)

    val command = AudioCommand("LocationService")
    command.setAction("openExternalMap")
    command.setParams(args)
    command.send()

    LocalTrack.clickWidgetLogged(
      LocalTrack.PageParams().apply {
        withPage("PageMapFind")
        withCard("navigate_card")
        withParam("goods_id", currentCluster?.activityConf?.goodsId.orEmpty())
      }.toJson()
    )
  }

  fun wrapInnerRootHeight() {
    // The inner root was inflated with this FrameLayout as parent, so its params are
    // FrameLayout.LayoutParams and the cast holds.
    val param = innerRootView.layoutParams as FrameLayout.LayoutParams
    param.height = ViewGroup.LayoutParams.WRAP_CONTENT
    innerRootView.layoutParams = param
  }

  fun refreshCluster(cluster: ActivityCluster?) {
    if (cluster == null) return
    // Only the cluster currently shown, compared by equals, triggers a redraw; it is the adapter's
    // single item at position 0.
    if (currentCluster != cluster) return
    adapter?.notifyItemChanged(0)
  }

}
