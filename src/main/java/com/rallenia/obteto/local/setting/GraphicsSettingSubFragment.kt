/*
 * Shows the four quality options from the activity-scoped GraphicsViewModel as a single-choice
 * list. The "defaultSelected" argument picks the first checked entry by id. Tapping a row moves
 * the check and re-tints the toolbar's complete button. Tapping complete emits the chosen id to
 * qualityLevel and false to isAutoQuality, then pops the back stack. Selection lives in each
 * GraphicsConfig's isSelected flag plus the adapter's currentSelectPosition, and both selection
 * paths keep them in step.
 */
package com.rallenia.obteto.local.setting

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.MaterialButtonType
import com.rallenia.obteto.common.utils.MaterialButtonUtil
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.setBackgroundTintColor
import com.rallenia.obteto.databinding.FragmentGraphicsSettingQualityBinding
import com.rallenia.obteto.local.fragment.SubpageFragment
import kotlinx.coroutines.launch

class GraphicsSettingSubFragment : SubpageFragment(R.layout.fragment_graphics_setting_quality) {

    /**
     * Bound lazily from rootView, so it must first be touched in or after onViewCreated.
     */
    private val binding: FragmentGraphicsSettingQualityBinding by lazy { FragmentGraphicsSettingQualityBinding.bind(rootView) }
    private val viewModel: GraphicsViewModel by activityViewModels()
    /**
     * Created once on first access and then reused, even when the view is recreated; null when no
     * context is attached at that first access.
     */
    private val rightButton: com.google.android.material.button.MaterialButton? by lazy {
        context?.run {
            val button = MaterialButtonUtil.INSTANCE.createMaterialButton(this, MaterialButtonType.MIDDLE)
            button.text = getString(R.string.global_operate_general_top_complete)
            button.setOnClickListener {
                lifecycleScope.launch {
                    // Falls back to id 0, which matches none of the list's ids, when no row was
                    // ever selected.
                    viewModel.qualityLevel.emit(adapter.currentSelectPosition?.id ?: 0)
                    viewModel.isAutoQuality.emit(false)
                }
                // Runs right away, without waiting for the coroutine's emissions to finish.
                parentFragmentManager.popBackStack()
            }
            button.setBackgroundTintColor(R.color.color_0B0B0B_10)
            button
        }
    }

    class GraphicsConfig(
        val id: Int,
        val name: String,
        var isSelected: Boolean
    )

    private val adapter by lazy {
        QualityListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                setSelectedPosition(position)
                rightButton?.setBackgroundTintColor(R.color.content_1_p100)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            viewTool.run {
                setLeftIcon(R.mipmap.icon_back_left_arrow)
                setLeftIconOnClick {
                    parentFragmentManager.popBackStack()
                }
                setCenterTitleText(getString(R.string.mine_settings_resolution_page_adjust_page_title))
                // The cached button may still sit in a toolbar from an earlier view, and a View
                // can have only one parent, so it is detached first.
                val parent = rightButton?.parent as? ViewGroup
                parent?.removeView(rightButton)
                setRightButton(rightButton)
            }
            // Must come before defaultSelected, whose setter walks the adapter data; in the other
            // order no row would get checked.
            adapter.setNewInstance(viewModel.qualityConfig)
            arguments?.let {
                adapter.defaultSelected = it.getInt("defaultSelected")
            }
            rvGraphicsSettingQuality.adapter = adapter
            rvGraphicsSettingQuality.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }


    }

    inner class QualityListAdapter() : BaseQuickAdapter<GraphicsConfig, BaseViewHolder>(R.layout.item_report_reason_type) {
        var currentSelectPosition: GraphicsConfig? = null
        // Selects the config whose id matches and remembers it as the current selection
        var defaultSelected: Int = 0
            set(value) {
                field = value
                // Example: value 3 checks only the high entry. A value matching no id, such as a
                // missing argument read as 0, unchecks every row and leaves currentSelectPosition
                // unchanged.
                data.forEach {
                    val isSelected = it.id == value
                    if (isSelected) {
                        currentSelectPosition = it
                    }
                    it.isSelected = isSelected
                }
                notifyDataSetChanged()
            }

        /**
         * The position comes from the click listener, so it lies within data. Clearing the old
         * flag first keeps a single row checked.
         */
        fun setSelectedPosition(position: Int) {
            this.currentSelectPosition?.isSelected = false
            data[position].isSelected = true
            this.currentSelectPosition = data[position]
            notifyDataSetChanged()
        }


        /**
         * Resource 0 clears the check icon, which recycled holders may still show from another
         * row.
         */
        override fun convert(holder: BaseViewHolder, item: GraphicsConfig) {
            if (item.isSelected) {
                holder.setBackgroundResource(R.id.img_type, R.mipmap.icon_check_selected)
            } else {
                holder.setBackgroundResource(R.id.img_type, 0)
            }
            holder.setText(R.id.text_type, getString(context, item.name))
        }

    }

}
