/*
 * Shows a bottom panel where the user picks a filter from a horizontal list and tunes its strength
 * on a seek bar. The list is parsed once from MaterialManager's service JSON at construction, and
 * the inner adapter draws each item and sends taps back to setSelectedItem. selectedPosition is
 * shared by the outer view and the adapter: it decides which row is highlighted, which item the
 * seek bar edits and which item the contrast script is built from. Two tabs toggle
 * isBarSelectMakeUp, and only the filter tab writes seek bar moves into the item's strength. No
 * callback reaches the host until setListener is called.
 */
package com.rallenia.obteto.editor.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.material.MaterialManager
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.RecyclerViewUtils
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.view.NumberSeekBar
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.databinding.LayoutEditorImageFilterEffectBinding
import com.rallenia.obteto.editor.databinding.LayoutEditorImageFilterEffectItemBinding

class ImageFilterEffectFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "ImageFilterEffect"
    }

    /**
     * Callbacks the host implements. Every call goes through the nullable listener field.
     * onStopTrackingTouch has an empty default body, so hosts may leave it out.
     */
    interface OnFilterListener {

        /**
         * 滤镜选项变化
         */
        fun onFilterChanged(params: FilterDataItem?)

        /**
         * 滤镜滚动条移动
         */
        fun onProgressChanged(params: FilterDataItem?)

        /**
         * 滤镜滚动条释放
         */
        fun onStopTrackingTouch() {}

        /**
         * 切换滤镜对比
         */
        fun onAllFiltersContrast(switchTo: Int, script: String?)

        /**
         * 请求当前滤镜脚本
         */
        fun getScript(): String?

        /**
         * 关闭滤镜栏
         */
        fun onFilterDialogClose()
    }

    private val binding: LayoutEditorImageFilterEffectBinding
    private lateinit var filterAdapter: FilterEffectAdapter
    /**
     * True while the makeup tab is selected. Seek bar moves then leave the item's strength
     * unchanged, and switchFilterOrMakeup leaves the bar's range as it is.
     */
    private var isBarSelectMakeUp = false
    private var listener: OnFilterListener? = null
    /**
     * Index into paramsList. It starts at 0, so the first item is drawn as selected before any
     * tap.
     */
    private var selectedPosition = 0

    init {
        // The binding must exist before initView runs. initView then assigns the lateinit
        // filterAdapter, which the listeners set up next read on every event.
        binding = LayoutEditorImageFilterEffectBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initListener()
    }

    /**
     * Overwrites each item's strength default with MaterialManager.getSeekBarDefault before
     * returning the list. Any exception during parsing yields null, which leaves the adapter with
     * zero rows.
     */
    private fun getEffectParamsList(): List<FilterDataItem>? {
        return try {
            val filtersArray = MaterialManager.parseServiceData(MaterialManager.getServiceJson())
            if (filtersArray != null) {
                for (param in filtersArray){
                    param.config?.strength?.default = MaterialManager.getSeekBarDefault(param)
                }
            }
            filtersArray
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        binding.seekbarEditorFilterEffect.setOnNumberSeekBarChangeListener(object: NumberSeekBar.OnNumberSeekBarChangeListener {
            override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                // Only changes made by the user are handled. The listener is still told about the
                // item in makeup mode, where its strength is not written.
                if (fromUser) {
                    val item = filterAdapter.paramsList?.get(selectedPosition)
                    if (!isBarSelectMakeUp && item != null) {
                        item.config?.strength?.default = progress
                    }
                    listener?.onProgressChanged(item)
                }
            }

            override fun onStopTrackingTouch() {
                listener?.onStopTrackingTouch()
            }
        })
        // Switching tabs re-runs switchFilterOrMakeup. Returning to the filter tab restores the
        // bar's range and value from the current item.
        binding.effectMakeup.setOnClickListener {
            isBarSelectMakeUp = true
            updateSelect()
            switchFilterOrMakeup(filterAdapter.paramsList?.get(selectedPosition))
        }
        binding.effectFilter.setOnClickListener {
            isBarSelectMakeUp = false
            updateSelect()
            switchFilterOrMakeup(filterAdapter.paramsList?.get(selectedPosition))
        }

        // Sets the starting tab state. The flag is false here, so the filter tab is shown as
        // selected.
        updateSelect()
    }

    private fun initView() {
        binding.bottomEditorBarAdjust.tvEditorImageTitle.setText(R.string.editor_filter_style)
        binding.bottomEditorBarAdjust.ivEditorImageClose.setOnSafeClickListener {
            listener?.onFilterDialogClose()
        }
        // INVISIBLE hides the done button but keeps its space in the layout.
        binding.bottomEditorBarAdjust.ivEditorImageDone.visibility = View.INVISIBLE
        filterAdapter = FilterEffectAdapter(getEffectParamsList())
        binding.rcvEditorFilterEffect.setHasFixedSize(true)
        binding.rcvEditorFilterEffect.adapter = filterAdapter
        ScreenUtils.dp2px(context, 35f)
        val spacing = ScreenUtils.dp2px(context, 12f)
        RecyclerViewUtils.addItemDecoration(binding.rcvEditorFilterEffect, spacing)
    }

    /**
     * The new position is stored before the null, size and material checks. A tap on a missing
     * material therefore still changes selectedPosition, but the toast path returns before any
     * redraw or listener call.
     */
    private fun setSelectedItem(position: Int) {
        val oldPosition = selectedPosition
        if (position == oldPosition) return

        selectedPosition = position
        if (filterAdapter.paramsList == null) return

        if (filterAdapter.paramsList!!.size > position) {
            val item = filterAdapter.paramsList!![position]
            if (!item.isMaterialExist) {
                AppCompatToast.instance.showMsg(BaseContext.getContext(), R.string.editor_effect_not_exist, 0)
                return
            }
            // The tab row is shown only once an existing material has been chosen.
            binding.llMakeupFilter.visibility = View.VISIBLE
            switchFilterOrMakeup(item)
            listener?.onFilterChanged(item)
            // Both the old row and the new row are redrawn, so the highlight moves from one to the
            // other.
            filterAdapter.notifyItemChanged(oldPosition)
            filterAdapter.notifyItemChanged(selectedPosition)
            RecyclerViewUtils.scrollToCenterX(selectedPosition, binding.rcvEditorFilterEffect)
        }
    }

    /**
     * In filter mode, the bar's min, max and progress come from the item's config through
     * MaterialManager, truncated by toInt. For example, a range of 0.0..100.0 with a current value
     * of 75.6 gives 0..100 and 75. A null effect passes a null config on to MaterialManager.
     */
    private fun switchFilterOrMakeup(effect: FilterDataItem?) {
        if (!isBarSelectMakeUp) {
            val min = MaterialManager.getSeekBarMin(effect?.config)
            val max = MaterialManager.getSeekBarMax(effect?.config)
            val cur = MaterialManager.getSeekBarCur(effect?.config)
            binding.seekbarEditorFilterEffect.min = min.toInt()
            binding.seekbarEditorFilterEffect.max = max.toInt()
            binding.seekbarEditorFilterEffect.progress = cur.toInt()
        }
    }

    private fun updateSelect() {
        binding.effectFilter.isSelected = !isBarSelectMakeUp
        binding.effectMakeup.isSelected = isBarSelectMakeUp
    }

    /**
     * A value of 1 builds the script at the current strength, truncated, so a default of 62.8
     * gives 62; a missing strength counts as 0. A value of 0 builds the script at strength 0. Any
     * other value does nothing.
     */
    fun allFilterContrast(switchTo: Int) {
        var script: String?
        when (switchTo) {
            1 -> {
                // 使用当前滤镜强度
                val item = filterAdapter.paramsList?.get(selectedPosition)
                val progress = item?.config?.strength?.default?.toInt() ?: 0
                script = MaterialManager.getProgressScript(item, progress)
                listener?.onAllFiltersContrast(1, script)
            }
            0 -> {
                // 强度为 0
                val progress = 0
                val item = filterAdapter.paramsList?.get(selectedPosition)
                script = MaterialManager.getProgressScript(item, progress)
                listener?.onAllFiltersContrast(0, script)
            }
        }
    }

    /**
     * Reports the first item right away, or null when the list is empty or null, so the host can
     * apply a starting filter. selectedPosition is not changed.
     */
    fun setListener(listener: OnFilterListener) {
        this.listener = listener
        filterAdapter.paramsList?.getOrNull(0).let { item ->
            listener.onFilterChanged(item)
        }
    }

    /**
     * Its ViewHolder reads the outer view's selectedPosition and calls setSelectedItem, which is
     * why both classes are inner classes.
     */
    inner class FilterEffectAdapter(
        var paramsList: List<FilterDataItem>?
    ) : RecyclerView.Adapter<FilterEffectAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding = LayoutEditorImageFilterEffectItemBinding.bind(itemView)

            fun bind(position: Int) {
                // Skips binding when the list is null or the position is past its end.
                if (paramsList == null || paramsList!!.size <= position) return
                val item = paramsList!![position]
                // A missing material shows its id instead of its name, in the unselected style. The
                // placeholder icon is used only when no cached icon bitmap can be found either.
                if (!item.isMaterialExist) {
                    Logger.e(TAG, "filter not exit:" + position)
                    // The cached icon is looked up with the same id and storage flags as for
                    // existing items.
                    val cachedIcon = MaterialManager.getFileIconBitmap(item.id, item.assetsStorage, item.useExternalStorage)
                    if (cachedIcon == null) {
                        binding.ivEditorFilterEffectItem.setImageResource(R.drawable.ic_common_effect_place_holder)
                    } else {
                        binding.ivEditorFilterEffectItem.setImageBitmap(cachedIcon)
                    }
                    binding.tvEditorFilterEffectItemName.text = item.id
                    binding.tvEditorFilterEffectItemName.setTextColor(
                        ContextCompat.getColor(context, R.color.color_636363)
                    )
                    binding.tvEditorFilterEffectItemName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    binding.ivEditorFilterEffectItem.isSelected = false
                    itemView.setOnSafeClickListener {
                        setSelectedItem(position)
                    }
                    return
                }
                // An existing item shows its filterName. The selected row is styled white at 12dp,
                // and the other rows are grey at 11dp.
                binding.tvEditorFilterEffectItemName.text = item.filterName
                if (position == selectedPosition) {
                    binding.tvEditorFilterEffectItemName.setTextColor(Color.WHITE)
                    binding.tvEditorFilterEffectItemName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                } else {
                    binding.tvEditorFilterEffectItemName.setTextColor(
                        ContextCompat.getColor(context, R.color.color_636363)
                    )
                    binding.tvEditorFilterEffectItemName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                }
                // The bitmap may be null, and setImageBitmap(null) clears the icon.
                val bitmap = MaterialManager.getFileIconBitmap(item.id, item.assetsStorage, item.useExternalStorage)
                binding.ivEditorFilterEffectItem.setImageBitmap(bitmap)
                binding.ivEditorFilterEffectItem.isSelected = position == selectedPosition
                // The click captures the position used at bind time. The row must be rebound
                // through notifyItemChanged for the captured position to stay current.
                itemView.setOnSafeClickListener {
                    setSelectedItem(position)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_editor_image_filter_effect_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(position)
        }

        override fun getItemCount(): Int {
            // A null list counts as zero rows.
            return paramsList?.size ?: 0
        }
    }
}
