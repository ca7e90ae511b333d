/*
 * Shows the same cluster list as GiftClusterDialog, but inside an AMapPopView rather than a
 * dialog. onInnerViewCreated binds the layout, and onRootViewReady creates the adapter and its
 * listeners. setListData replaces the local clusters copy, hands the data to the adapter and
 * resizes the root. The count in clusters also drives isExpandedMode, which is true below 4 items.
 */
package com.ralvifen.local.googleMap.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.local.googleMap.bean.ActivityCluster
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.DialogMapGiftClusterBinding
import unnamed.ActivityClusterAdapter
import unnamed.DensityUtil3

class GiftClusterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AMapPopView<ActivityCluster>(context, attrs, defStyle) {

    private lateinit var binding: DialogMapGiftClusterBinding
    private var adapter: ActivityClusterAdapter? = null
    /**
     * Local copy used for counting; clear then addAll replaces rather than appends.
     */
    private val clusters = mutableListOf<ActivityCluster>()

    override fun getLayoutId() = R.layout.dialog_map_gift_cluster

    override fun getPeekHeight() = DensityUtil3.dpToPx(392)

    override fun onInnerViewCreated(view: View) {
        binding = DialogMapGiftClusterBinding.bind(view)
    }

    override fun onRootViewReady(rootView: View) {
        adapter = ActivityClusterAdapter()
        adapter?.setOnItemClickListener { adapter, view, position -> onItemClick(this, adapter, view, position) }
        binding.rvGitList.adapter = adapter
        // The root click handler onCloseClick is empty, so taps on the root have no effect.
        binding.llRoot.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Fewer than 4 clusters are shown expanded; 4 or more use the 392dp peek height.
     */
    override fun isExpandedMode() = clusters.size < 4

    @SuppressLint("NotifyDataSetChanged")
    override fun setListData(data: MutableList<ActivityCluster>) {
        clusters.run {
            clear()
            addAll(data)
        }
        // If setListData runs before onRootViewReady, adapter is null and only clusters and the
        // height are updated.
        adapter?.I0(data)
        updateLayoutHeight()
    }

    override fun onHidden() {}

    /**
     * Unlike the dialog, this resets to WRAP_CONTENT when under the limit, so a shorter list
     * shrinks the view again; e.g. 7 rows of 96dp over a 1820 px limit cap it, 6 do not.
     */
    private fun updateLayoutHeight() {
        val lp = innerRootView.layoutParams as FrameLayout.LayoutParams
        val maxHeight = DensityUtil.getScreenHeight() - DensityUtil.dp2px(60f)
        if (clusters.size * DensityUtil3.dpToPx(96) > maxHeight) {
            lp.height = maxHeight
        } else {
            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT
        }
        innerRootView.layoutParams = lp
    }

    /**
     * Returns this so it can be chained after construction.
     */
    fun setOnClusterClick(listener: (ActivityCluster) -> Unit): GiftClusterView {
        onClusterClick = listener
        return this
    }

    private var onClusterClick: ((ActivityCluster) -> Unit)? = null

    companion object {

        private fun onItemClick(view: GiftClusterView, adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
            // Unlike the dialog, the view is not hidden after the callback.
            view.onClusterClick?.invoke(adapter.P()[position] as ActivityCluster)
        }

        private fun onCloseClick(v: View) {}
    }

}
