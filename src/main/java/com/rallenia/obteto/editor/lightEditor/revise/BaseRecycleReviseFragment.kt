/*
 * Shows the subclass's default revise items as a horizontal list inside the content view that
 * BaseReviseFragment inflates or reuses. Subclasses provide the items through
 * requestDefaultReviseList and handle taps by overriding onDefaultItemClick. The adapter's click
 * lambda forwards a tap only when its item data is non-null. onViewCreated must call super first,
 * because contentView is set during the parent's view creation.
 */
package com.rallenia.obteto.editor.lightEditor.revise

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.editor.R

abstract class BaseRecycleReviseFragment: BaseReviseFragment() {

    var recyclerView: RecyclerView? = null
    var defaultAdapter: ReviseDefaultAdapter? = null

    /**
     * Returning null leaves the list without an adapter, and defaultAdapter stays null, so the
     * refresh on confirm does nothing.
     */
    abstract fun requestDefaultReviseList(): ArrayList<ReviseItem>?

    open fun onDefaultItemClick(viewHolder: BaseViewHolder, itemData: ReviseItem) {}

    override fun onSingleReviseConfirm(lastProcess: Int, currentProcess: Int) {
        super.onSingleReviseConfirm(lastProcess, currentProcess)
        // Runs after super has closed the child fragment, then rebinds every item.
        defaultAdapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null if the layout has no view with this id, and each later step is then skipped.
        recyclerView = contentView?.findViewById(R.id.recycler_view)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

        }
        recyclerView?.setHasFixedSize(true)
        // A reused contentView keeps the spacing added on its first onViewCreated.
        recyclerView?.takeIf { it.itemDecorationCount == 0 }?.apply {
            addItemDecoration(
                NormalItemDecoration(
                    ScreenUtils.dp2px(requireContext(), 25f),
                    ScreenUtils.dp2px(requireContext(), 25f),
                    ScreenUtils.dp2px(requireContext(), 25f)
                )
            )
        }
        // Runs on every onViewCreated, so a reused contentView gets a new adapter each time.
        requestDefaultReviseList()?.let{
            defaultAdapter = ReviseDefaultAdapter(
                requireContext(),
                it
            ) { viewHolder, itemData ->
                itemData?.let { onDefaultItemClick(viewHolder, it) }
            }
            recyclerView?.adapter = defaultAdapter
        }
    }
}
