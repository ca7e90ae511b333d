/*
 * Shows one category of cached resources, picked by the "ARG_RES_TYPES" launch extra, as a
 * selectable list and deletes the chosen entries. The shared CleanCacheViewModel state feeds
 * dataObserver, which filters and groups items into CacheGroup rows for ResCleanAdapter. Row taps
 * toggle selection, and updateSelectionUi then recomputes selectedSize. The clean button runs
 * onClick, sometimes a confirmation dialog, then clearSelected, whose result dialog hands the
 * cleared items to ClearConfirmListener. onViewCreated must set resourceType and the adapter
 * before observing, since the observer reads both.
 */
package com.ralvifen.local.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentCleanCacheBinding

import unnamed.CacheGroup
import unnamed.CacheItem
import unnamed.CacheManager2
import unnamed.CleanCacheState
import unnamed.CleanCacheViewModel
import unnamed.DataObserver
import unnamed.OnItemClickListener
import unnamed.ResourceUtil
import unnamed.ResultCallback
import androidx.lifecycle.ViewModelProvider

class CleanCacheFragment : SubpageFragment(R.layout.fragment_clean_cache), OnItemClickListener,
    View.OnClickListener {
    lateinit var resourceType: String
    lateinit var viewBinding: FragmentCleanCacheBinding
    private var adapter: ResCleanAdapter? = null
    /**
     * Total size of the selected groups. Only updateSelectionUi recomputes it, and both dialogs
     * read it to show how much space is involved.
     */
    var selectedSize = 0L
        private set

    /**
     * Scoped to the fragment returned by ResourceCleanFragment.getCurrentFragment(), so this page
     * and ClearConfirmListener share its state. The !! throws if that fragment is null on first
     * access, which onViewCreated checks before observing.
     */
    val mResourceCleanViewModel: CleanCacheViewModel by lazy {
        val parent = ResourceCleanFragment.getCurrentFragment()!!
        ViewModelProvider(parent)[CleanCacheViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentCleanCacheBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = getLaunchIntent()
        val argValue = args?.getStringExtra("ARG_RES_TYPES")
        // Without the resource type or the parent fragment there is nothing to list or no view
        // model to read, so the host activity is closed.
        if (argValue == null || ResourceCleanFragment.getCurrentFragment() == null) {
            activity?.finish()
            return
        }

        resourceType = argValue
        // A type key missing from resTypeTitles leaves the top bar title unchanged.
        resTypeTitles[resourceType]?.let {
            viewBinding.topBar.setTitleText(getString(it))
        }

        viewBinding.dataList.layoutManager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.VERTICAL, false
        )
        adapter = ResCleanAdapter()
        viewBinding.dataList.adapter = adapter
        mResourceCleanViewModel.uiState.observe(viewLifecycleOwner, dataObserver)
        adapter?.setOnItemClickListener(this)
        viewBinding.cleanResButton.setOnClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // ResCleanAdapter.convert stores each row's CacheGroup as its tag; a view without one is
        // ignored.
        val item = view.tag as? CacheGroup ?: return
        item.selected = !item.selected
        adapter.notifyItemChanged(position)
        updateSelectionUi()
    }

    @SuppressLint("StringFormatInvalid")
    override fun onClick(v: View) {
        // Only "TYPE_RES_UNITY" asks for confirmation first, since that path ends in an app
        // restart in ClearConfirmListener; other types clear at once.
        if (resourceType == "TYPE_RES_UNITY") {
            val size = CacheManager2.formatSize(selectedSize)
            val dialog = SystemDialog.create(childFragmentManager).setTitle(
                getString(R.string.settings_setting_cache_manageresource_popup_confirm_head)
            ).showCancelView(false).setContent(
                getString(
                    R.string.settings_setting_cache_manageresource_popup_confirm_subhead,
                    size
                )
            ).setPositive(
                getString(R.string.settings_setting_cache_manageresource_popup_confirm_button_confirm)
            ).setNegative(
                getString(R.string.settings_setting_cache_manageresource_popup_confirm_button_cancel)
            ).setRequestCode(100)
            dialog.setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    clearSelected()
                }
            })
            dialog.show(requireContext())
        } else {
            clearSelected()
        }
    }

    private fun clearSelected() {
        // Flattens the CacheItems of every selected group; e.g. selected groups holding 2 and 3
        // items give one 5-item list. That list is both cleared and passed on, so the listener
        // zeroes exactly those items.
        val dataList = adapter?.data ?: return
        val selectedList = dataList.filter { it.selected }
        val clearItems = ArrayList<CacheItem>()
        selectedList.forEach { clearItems.addAll(it.items) }
        CacheManager2.clearItems(ArrayList(clearItems), object : ResultCallback {
            override fun onProgress(current: Float) {
            }

            override fun onResult(result: ArrayList<CacheItem>) {
                // Reports the selection total that updateSelectionUi computed before clearing
                // started.
                val size = CacheManager2.formatSize(selectedSize)
                val dialog = SystemDialog.create(childFragmentManager)
                    .showCancelView(false)
                    .setTitle(
                        getString(
                            R.string.settings_cache_clearcache_popup_cleared_head, size
                        )
                    )
                    .setPositive(
                        getString(R.string.settings_cache_clearcache_popup_cleared_button_confirm)
                    )
                    .setRequestCode(100)
                dialog.setListener(ClearConfirmListener(this@CleanCacheFragment, clearItems))
                dialog.show(requireContext())
            }
        })
    }

    /**
     * Keeps only items whose type is listed for resourceType in
     * ResourceCleanFragment.getContentTypesMap() and whose size is above zero, then builds one
     * CacheGroup per type. Groups start selected only for "TYPE_RES_NA". E.g. CT_IMAGE 0, CT_IMAGE
     * 40 and CT_VIDEO 10, with both types listed, give an image group and a video group; the
     * zero-size image is dropped.
     */
    private val dataObserver = DataObserver<CleanCacheState> { state ->
        val items = state.items?.filter { item ->
            val listContentTypes = ResourceCleanFragment.getContentTypesMap()[resourceType]
            return@filter listContentTypes?.contains(item.type) == true && item.size > 0L
        }

        // Group by type
        val result = items?.groupBy {
            return@groupBy it.type
        }?.map {
            CacheGroup(
                type = it.key,
                items = ArrayList(it.value),
                selected = resourceType == "TYPE_RES_NA"
            )
        }
        // Null state items, or nothing left after filtering, show the empty hint instead of the
        // list.
        if (result.isNullOrEmpty()) {
            viewBinding.resourceLayout.visibility = View.GONE
            viewBinding.emptyHint.visibility = View.VISIBLE
        } else {
            viewBinding.resourceLayout.visibility = View.VISIBLE
            viewBinding.emptyHint.visibility = View.GONE

            // Update UI list
            adapter?.setNewInstance(result.toMutableList())
            adapter?.notifyDataSetChanged()
            // Sums the selection again because the new list replaces any earlier one, and
            // preselected groups must enable the button.
            updateSelectionUi()
        }
    }

    private fun updateSelectionUi() {
        val dataList = adapter?.data ?: return
        // Sums CacheGroup.size over the selected rows; the hint and button show only when the sum
        // is positive.
        selectedSize = dataList.filter { it.selected }.sumOf { it.size }
        if (selectedSize > 0) {
            val size = CacheManager2.formatSize(selectedSize)
            viewBinding.cleanResHint.text = getString(R.string.settings_cache_clearcache_tips, size)
            viewBinding.cleanResHint.visibility = View.VISIBLE
            viewBinding.cleanResButton.isEnabled = true
        } else {
            viewBinding.cleanResHint.visibility = View.GONE
            viewBinding.cleanResButton.isEnabled = false
        }
    }

    class ResCleanAdapter : BaseQuickAdapter<CacheGroup, BaseViewHolder>(
        R.layout.item_res_clean
    ) {
        /**
         * A type missing from contentTypes leaves the row name unset. Each row's tag is set to its
         * group, which onItemClick reads back.
         */
        override fun convert(helper: BaseViewHolder, item: CacheGroup) {
            // Set name
            contentTypes[item.type]?.let {
                helper.getView<TextView>(R.id.tvResName).text = ResourceUtil.getString(it)
            }

            // Set hook
            helper.getView<ImageView>(R.id.ivResSelect).setImageResource(
                if (item.selected) {
                    R.drawable.icon_hook_selected
                } else {
                    R.drawable.icon_hook_selecte
                }
            )

            // Set size
            helper.getView<TextView>(R.id.tvResSize).text = CacheManager2.formatSize(item.size)

            // Set tags
            helper.itemView.tag = item
        }
    }

    companion object {
        /**
         * Keys are the values accepted in "ARG_RES_TYPES", each mapped to its page title.
         */
        val resTypeTitles = mutableMapOf(
            "TYPE_RES_NA" to R.string.settings_cache_clearcache_title,
            "TYPE_RES_UNITY" to R.string.settings_setting_cache_manageresource_title,
        )

        /**
         * Maps a CacheGroup type to the label shown in its row.
         */
        private val contentTypes = mutableMapOf(
            "CT_IMAGE" to R.string.settings_cache_clearcache_type_pic,
            "CT_VIDEO" to R.string.settings_cache_clearcache_type_video,
            "CT_UNITY_ALL" to R.string.settings_setting_cache_manageresource_type_total,
        )
    }
}
