/*
 * Shows a list of activity clusters in a map pop-up sheet whose height depends on how many items
 * it holds. The base class supplies the layout id and peek height, binds the view, then calls
 * initView, which reads the binding. Callers register a click handler through setOnItemClick and
 * push items with setListData, which copies them, refreshes the list and resizes the sheet. The
 * copied list also drives shouldCollapsed.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.databinding.DialogMapGiftClusterBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.googleMap.adapter.MapPopupAdapter
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster

class GiftClusterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AMapPopView<ActivityCluster>(context, attrs, defStyle) {
    override fun bindViewBinding(view: View) {
        // Must run before initView, since initView reads the lateinit binding.
        binding = DialogMapGiftClusterBinding.bind(view)
    }

    private lateinit var binding: DialogMapGiftClusterBinding

    private var onItemClick: ((ActivityCluster) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_map_gift_cluster
    }

    override fun getPeekHeight(): Int {
        // Peek height is fixed at 392 dp, converted to pixels.
        return getDpToPx(392)
    }

    override fun onDismiss() {

    }

    private var adapter: MapPopupAdapter? = null

    private var data: MutableList<ActivityCluster> = mutableListOf()

    override fun initView(rootView: View) {
        // 设置adapter
        adapter = MapPopupAdapter().apply {
            // A tap passes the tapped adapter item, cast to ActivityCluster, to the registered
            // handler; before setOnItemClick is called, taps do nothing.
            setOnItemClickListener { adapter, _, position ->
                onItemClick?.invoke(adapter.data[position] as ActivityCluster)
            }
        }
        binding.rvGitList.adapter = adapter
        binding.ivTopArrow.setOnClickListener {}

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setListData(data: MutableList<ActivityCluster>) {
        // The local copy is refreshed before setHeightToMax and shouldCollapsed read its size.
        this.data.clear()
        this.data.addAll(data)
        adapter?.setList(data)
        setHeightToMax()
    }

    /**
     * Rows are sized at 96 dp. If 96 dp is 288 px and the limit is 1820 px, six items (1728 px)
     * wrap their content and seven (2016 px) are capped at 1820 px.
     */
    private fun setHeightToMax() {
        val params = innerRootView.layoutParams as FrameLayout.LayoutParams
        // The cap is the screen height minus 60 dp.
        val heightSized = DensityUtil.getScreenHeight() - DensityUtil.dp2px(60f)

        if (data.size * getDpToPx(96) > heightSized) {
            params.height = heightSized
        } else {
            params.height = LayoutParams.WRAP_CONTENT

        }
        innerRootView.layoutParams = params
    }

    fun setOnItemClick(onItemClick: (ActivityCluster) -> Unit): GiftClusterView {
        this.onItemClick = onItemClick
        // Returns this so calls can be chained after construction.
        return this
    }

    override fun shouldCollapsed(): Boolean {
        // With zero to three items the sheet reports it should collapse; with four or more it does
        // not.
        return data.size < 4
    }
}
