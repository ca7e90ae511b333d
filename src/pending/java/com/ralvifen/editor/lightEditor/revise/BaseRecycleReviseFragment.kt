/*
 * Builds on the revise base fragment to show a horizontal RecyclerView of ProgressSpec items
 * inside the shared root view. Subclasses supply the items and fill each row in onBindItem, which
 * the adapter calls for every bound row. Because the root view is reused, onViewCreated can run
 * again on the same RecyclerView, so the layout manager and adapter are set again each time.
 */
package com.ralvifen.editor.lightEditor.revise

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.editor.R
import unnamed.ProgressSpec
import unnamed.ReviseRecycleAdapter
import unnamed.SpaceItemDecoration

abstract class BaseRecycleReviseFragment : BaseReviseFragment() {

    /**
     * When this is null, no adapter is created or attached.
     */
    protected abstract val items: ArrayList<ProgressSpec>?

    protected var recyclerView: RecyclerView? = null

    protected var adapter: ReviseRecycleAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rootView is inflated or reused by the base class's onCreateView, so this lookup only
        // works after super.onViewCreated.
        recyclerView = rootView?.findViewById(R.id.recycler_view)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        recyclerView?.setHasFixedSize(true)
        // A reused rootView keeps the spacing added on its first onViewCreated.
        recyclerView?.takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(SpaceItemDecoration(ScreenUtils.dp2px(requireContext(), 25f), ScreenUtils.dp2px(requireContext(), 25f), ScreenUtils.dp2px(requireContext(), 25f)))
        items?.let {
            // Row binding goes through onBindItem, so subclasses control row content without
            // subclassing the adapter.
            adapter = ReviseRecycleAdapter(requireContext(), it) { holder, data ->
                onBindItem(holder, data)
            }
            recyclerView?.adapter = adapter
        }
    }

    /**
     * The base call closes the child panel first, then every row is rebound so the list shows the
     * confirmed value.
     */
    override fun onConfirmed(used: Int, value: Int) {
        super.onConfirmed(used, value)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Binds nothing by default.
     */
    protected open fun onBindItem(holder: BaseViewHolder, data: ProgressSpec) {

    }

}
