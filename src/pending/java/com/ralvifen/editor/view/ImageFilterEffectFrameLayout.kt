/*
 * Bottom panel that lists filters loaded through MaterialManager and lets the user pick one and
 * tune its strength with a seek bar. Tapping a row calls setSelectedItem, which records the index,
 * reloads the seek bar range, rebinds the old and new rows and reports the item through
 * FilterEffectListener. Dragging the seek bar writes its value into the selected item's strength
 * default, which dispatchProgressScript later uses as the strength for type 1. The panel and its
 * adapter rows share two pieces of state, selectedPosition and showingOriginal. While
 * showingOriginal is true the seek bar neither stores values nor has its range reset.
 */
package com.ralvifen.editor.view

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
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.material.MaterialManager
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.RecyclerViewUtils
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.view.NumberSeekBar
import com.ralvifen.editor.R
import com.ralvifen.editor.databinding.LayoutEditorImageFilterEffectBinding
import com.ralvifen.editor.databinding.LayoutEditorImageFilterEffectItemBinding
import androidx.recyclerview.widget.RecyclerView

class ImageFilterEffectFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated on first access and attached to this layout; initView is the first to touch it, so
     * the views exist before any handler is set.
     */
    private val binding by lazy {
        LayoutEditorImageFilterEffectBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Assigned in initView; the seek bar, icon and script handlers all read it later.
     */
    private lateinit var filterAdapter: FilterEffectAdapter
    private var listener: FilterEffectListener? = null
    private var showingOriginal = false // true while the original image is shown
    /**
     * Index into filterAdapter.items of the current filter; starting at 0 makes the first row draw
     * as selected before any tap.
     */
    private var selectedPosition = 0

    /**
     * Loads the filter list and applies each item's default seek bar strength.
     */
    private fun getEffectParamsList(): List<FilterDataItem>? {
        // Any exception from fetching or parsing is printed and turns into a null list, which the
        // adapter shows as zero rows.
        try {
            val serviceJson = MaterialManager.getServiceJson()
            val effectParamsList = MaterialManager.parseServiceData(serviceJson)
            effectParamsList?.forEach {
                // Replaces each parsed strength default with MaterialManager's seek bar default,
                // so every filter starts from that value.
                it.config?.strength?.default = MaterialManager.getSeekBarDefault(it)
            }
            return effectParamsList
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    init {
        // initView creates filterAdapter, which the handlers registered in setupListeners read
        // when they fire.
        initView()
        setupListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Seek bar changes store the strength unless the original is shown
        binding.seekBar.setOnNumberSeekBarChangeListener(object : NumberSeekBar.OnNumberSeekBarChangeListener {
            override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                if (fromUser) {
                    val item = filterAdapter.items?.get(selectedPosition)
                    if (!showingOriginal) {
                        item?.config?.strength?.default = progress
                    }
                    // The listener hears every user change, even in original mode where the stored
                    // strength is left untouched.
                    listener?.onEffectProgressChanged(item)

                }
            }

            override fun onStopTrackingTouch() {
                listener?.onStopTrackingTouch()
            }
        })

        // makeupEffectIcon switches to the original view and filterEffectIcon back to the filtered
        // one; both then refresh the icons and seek bar.
        binding.makeupEffectIcon.setOnClickListener { onShowOriginalClick(it) }

        binding.filterEffectIcon.setOnClickListener { onShowEffectClick(it) }

        // Sets the initial icon state; the filter icon starts selected because showingOriginal
        // starts false.
        updateSelectionState()
    }

    private fun onShowOriginalClick(it: View?) {
        showingOriginal = true
        updateSelectionState()
        val item = filterAdapter.items?.get(selectedPosition)
        // updateSeekBar does nothing here because showingOriginal is now true, so the bar keeps
        // its last range and value.
        updateSeekBar(item)
    }

    private fun onShowEffectClick(v: View?) {
        showingOriginal = false
        updateSelectionState()
        val item = filterAdapter.items?.get(selectedPosition)
        // With showingOriginal false again, the bar reloads the selected item's range and value.
        updateSeekBar(item)
    }

    private fun updateSelectionState() {
        binding.filterEffectIcon.isSelected = !showingOriginal
        binding.makeupEffectIcon.isSelected = showingOriginal
    }

    private fun initView() {
        binding.bottomEditorBarAdjust.title.setText(R.string.editor_filter_style)
        binding.bottomEditorBarAdjust.ivEditorImageClose.setOnSafeClickListener {
            listener?.onClose()
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the title bar layout does not
        // shift.
        binding.bottomEditorBarAdjust.confirmIcon.visibility = View.INVISIBLE

        // A null list from getEffectParamsList gives an empty adapter instead of a crash.
        filterAdapter = FilterEffectAdapter(getEffectParamsList())
        with(binding.rcvEditorFilterEffect) {
            setHasFixedSize(true)
            adapter = filterAdapter
            val iconSize = ScreenUtils.dp2px(context, 35f)
            val smallSpace = ScreenUtils.dp2px(context, 12f)
            // Adds a 12 dp gap between rows through RecyclerViewUtils.
            RecyclerViewUtils.addItemDecoration(this, smallSpace)
        }

    }

    /**
     * Selects the filter at the given position, refreshes the list and notifies the listener.
     */
    private fun setSelectedItem(position: Int) {
        var lastSelectedItemPosition = selectedPosition
        // Tapping the row that is already selected does nothing, so the listener is not told
        // twice.
        if (position == lastSelectedItemPosition) {
            return
        }
        selectedPosition = position
        if (filterAdapter?.items == null || (filterAdapter?.items?.size ?: 0) <= position) {
            return
        }
        val item = filterAdapter?.items!![position]
        // A filter whose material is missing shows a toast and stops before the seek bar, listener
        // and list are touched.
        if (!item.isMaterialExist()) {
            AppCompatToast.getInstance().showMsg(BaseContext.getContext(), R.string.editor_effect_not_exist, 0)
            return
        }

        binding.makeupLayout.visibility = View.VISIBLE
        updateSeekBar(item)

        listener?.onFilterChanged(item)
        // Both the old and the new row are rebound so only one is drawn highlighted; moving from 2
        // to 5 rebinds rows 2 and 5.
        filterAdapter.notifyItemChanged(lastSelectedItemPosition)
        filterAdapter.notifyItemChanged(selectedPosition)

        RecyclerViewUtils.scrollToCenterX(selectedPosition, binding.rcvEditorFilterEffect)
    }


    /**
     * Sets the seek bar's min, max and current value for the item, unless the original is shown.
     */
    private fun updateSeekBar(effectParamsItem: FilterDataItem?) {
        if (!showingOriginal) {
            val min: Float = MaterialManager.getSeekBarMin(effectParamsItem?.config)
            val max: Float = MaterialManager.getSeekBarMax(effectParamsItem?.config)
            val cur: Float = MaterialManager.getSeekBarCur(effectParamsItem?.config)
            // Values are truncated to Int, so a max of 100.9 becomes 100.
            binding.seekBar.setMin(min.toInt())
            binding.seekBar.setMax(max.toInt())
            binding.seekBar.setProgress(cur.toInt())
        }
    }

    fun setListener(listener: FilterEffectListener) {
        this.listener = listener
        // Reports the first item at once so the host can apply it without a tap, matching
        // selectedPosition's starting value of 0.
        listener?.onFilterChanged(filterAdapter.items?.get(0))
    }

    inner class FilterEffectAdapter(var items: List<FilterDataItem>?) :
        RecyclerView.Adapter<FilterEffectAdapter.ViewHolder>() {
        override fun getItemCount(): Int = items?.size ?: 0

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_editor_image_filter_effect_item, parent, false)
            return ViewHolder(view)
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val binding = LayoutEditorImageFilterEffectItemBinding.bind(itemView)
            fun bind(position: Int) {
                // Guards against a position past the end of the list.
                if (items == null || (items?.size ?: 0) <= position) {
                    return
                }
                val bean = items!![position]
                if (bean.isMaterialExist()) {
                    binding.nameText.text = bean.filterName
                    // The selected row gets white 12 dp text and the others grey 11 dp text, so a
                    // rebind after selection changes both colour and size.
                    if (position == selectedPosition) {
                        binding.nameText.setTextColor(Color.WHITE)
                        binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    } else {
                        binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_636363))
                        binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    }
                    binding.icon.setImageBitmap(
                        MaterialManager.getFileIconBitmap(
                            bean.id,
                            bean.assetsStorage,
                            bean.useExternalStorage
                        )
                    )
                    binding.icon.setSelected(position == selectedPosition)
                    // The handler captures this bind's position; rows rebound after
                    // notifyItemChanged capture a fresh one.
                    itemView.setOnSafeClickListener {
                        setSelectedItem(position)
                    }
                } else {
                    // For missing material the id stands in for the name, and a placeholder
                    // replaces the icon when no bitmap can be loaded.
                    Logger.e("ImageFilterEffect", "filter not exit:$position")
                    if (MaterialManager.getFileIconBitmap(bean.id, bean.assetsStorage, bean.useExternalStorage) == null) {
                        binding.icon.setImageResource(R.drawable.ic_common_effect_place_holder)
                    }
                    binding.nameText.text = bean.id
                }
            }
        }
    }

    /**
     * Passes the progress script of the selected filter to the listener:
     * type 0 with zero strength, type 1 with the item's default strength.
     */
    fun dispatchProgressScript(type: Int) {
        when (type) {
            0 -> {
                // Type 0 always asks for a script with strength 0, whatever the seek bar shows.
                val script = MaterialManager.getProgressScript(filterAdapter.items?.get(selectedPosition), 0)
                listener?.onProgressScript(0, script)
            }

            1 -> {
                val item = filterAdapter?.items?.get(selectedPosition)
                // A missing config or strength falls back to 0; a default of 37.8 is truncated to
                // 37.
                var default = item?.config?.strength?.default?.toInt() ?: 0
                val script = MaterialManager.getProgressScript(item, default)
                listener?.onProgressScript(1, script)
            }

        }
    }

    /**
     * Callbacks to the host for filter selection, live strength changes, generated scripts with
     * their type, the end of a drag and the close button.
     */
    interface FilterEffectListener {
        fun onFilterChanged(item: FilterDataItem?)
        fun onEffectProgressChanged(effectParamsItem: FilterDataItem?)
        fun onProgressScript(type: Int, script: String)
        fun onStopTrackingTouch()
        fun onClose()
    }

}
