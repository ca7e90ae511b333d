/*
 * Shows UnityStateBean items in a RecyclerView through UnityStateAdapter and passes taps to a
 * listener supplied by the caller. setData must run before onCreateView, because bindData reads
 * items and viewModel when the view is created; if setData has not run, the adapter gets null data
 * and no observer or callback is attached. The view model's state LiveData drives scrolling and
 * adapter refreshes. A loading-status callback registered on the view model maps item ids to rows,
 * and onDestroy removes it.
 */
package com.ralvifen.local.unity.state.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseFragment
import com.rallenia.obteto.R
import unnamed.UnityStateAdapter

class StateFragment  : BaseFragment() {
    private var recyclerView: RecyclerView? = null
    private var items: List<UnityStateBean>? = null
    private var viewModel: UnityStateSettingViewModel? = null
    private var itemClickListener: ItemClickListener? = null
    private var domain: String = ""

    /**
     * Updates every index whose item_id matches, so an id matching items 0 and 3 updates both
     * rows; it does nothing when items is null or empty.
     */
    private val loadingStatusCallback: (String, Boolean) -> Unit = { id, isLoading ->
        items?.let { its ->
            if (its.isNotEmpty()) {
                its.indices.forEach { index ->
                    if (its[index].item_id == id) {
                        adapter.setLoadingStatus(isLoading, index)
                    }
                }
            }
        }
    }

    private val adapter = UnityStateAdapter { bean -> itemClickListener?.onItemClick(bean) }

    private fun initRecyclerView(root: View) {
        recyclerView = root.findViewById<RecyclerView?>(R.id.tab_state_content)?.apply {
            adapter = this@StateFragment.adapter
        }
    }

    fun setData(
        items: List<UnityStateBean>?,
        viewModel: UnityStateSettingViewModel,
        domain: String,
        onItemClick: ItemClickListener
    ) {
        this.items = items
        this.viewModel = viewModel
        this.itemClickListener = onItemClick
        this.domain = domain
        adapter.setDomain(domain)
    }

    private fun bindData() {
        adapter.updateData(items, viewModel?.stateLiveData?.value)
        viewModel?.stateLiveData?.observe(viewLifecycleOwner) { state ->
            recyclerView?.scrollToPosition(items?.indexOf(state) ?: 0)
            adapter.updateData(items, viewModel?.stateLiveData?.value)
        }
        viewModel?.addLoadingStatusCallback(loadingStatusCallback)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Re-pushes the data on each resume so the adapter shows the view model's latest state
        // value.
        adapter.updateData(items, viewModel?.stateLiveData?.value)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.removeLoadingStatusCallback(loadingStatusCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_unity_state, container, false)
        initRecyclerView(root)
        bindData()
        return root
    }

    fun interface ItemClickListener {
        fun onItemClick(unityState: UnityStateBean)
    }
}
