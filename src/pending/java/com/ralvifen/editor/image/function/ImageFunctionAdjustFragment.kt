/*
 * Edits image adjustments through a horizontal list of adjustment types and a single seek bar for
 * the selected type's value. When the view is created, every value is reset to its default and
 * then overwritten by values cached under this image's primary key. The first type is then
 * selected and the listener gets onAdjustOpen. User moves of the seek bar write into the selected
 * info's adjust value and are reported through onAdjustChanged. Cancel and confirm hand control
 * back to the listener, and confirm also passes the apply-to-all checkbox state. The listener
 * always receives appliedAdjustInfos, while the rows and seek bar read adjustInfos.
 */
package com.ralvifen.editor.image.function

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.bean.PLogImage
import com.ralvifen.common.utils.RecyclerViewUtils
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.view.NumberSeekBar
import com.ralvifen.editor.R
import com.ralvifen.editor.databinding.LayoutEditorImageAdjustBinding
import com.ralvifen.editor.databinding.LayoutEditorImageFunctionItemBinding
import com.ralvifen.editor.image.bean.ImageAdjustInfo
import unnamed.ColorUtils
import unnamed.FilterCacheManager

class ImageFunctionAdjustFragment(private val mOnFunctionImageAdjustListener: AdjustListener,
                                  private val currentPLog: PLogImage) : BaseFragment() {

    /**
     * Entries may be null, so most accesses use safe calls. Positions in this list are the adapter
     * positions.
     */
    private val adjustInfos = ImageAdjustInfo.createAdjustInfos()
    /**
     * Ten entries in a fixed order, built per type from adjustInfos with createInfo. This list,
     * not adjustInfos, is what every listener call receives.
     */
    var appliedAdjustInfos = arrayListOf(
        ImageAdjustInfo.createInfo(ImageAdjustInfo.ImageAdjustType.EXPOSURE, adjustInfos),
        ImageAdjustInfo.createInfo(ImageAdjustInfo.ImageAdjustType.CONTRAST, adjustInfos),
        ImageAdjustInfo.createInfo(ImageAdjustInfo.ImageAdjustType.SATURATION, adjustInfos),
        ImageAdjustInfo.createInfo(ImageAdjustInfo.ImageAdjustType.HIGHLIGHT, adjustInfos),
        ImageAdjustInfo.createInfo(ImageAdjustInfo.ImageAdjustType.SHADOW, adjustInfos),
        ImageAdjustInfo.createInfo(ImageAdjustInfo.ImageAdjustType.GRAIN, adjustInfos),
        ImageAdjustInfo.createInfo(ImageAdjustInfo.ImageAdjustType.COLOR_TEMP, adjustInfos),
        ImageAdjustInfo.createInfo(ImageAdjustInfo.ImageAdjustType.COLOR_TONE, adjustInfos),
        ImageAdjustInfo.createInfo(ImageAdjustInfo.ImageAdjustType.PEARL, adjustInfos),
        ImageAdjustInfo.createInfo(ImageAdjustInfo.ImageAdjustType.SHARPEN, adjustInfos)
    )
    private val binding by lazy { LayoutEditorImageAdjustBinding.inflate(layoutInflater) }
    private var selectedInfo: ImageAdjustInfo? = null
    private lateinit var mAdjustItemAdapter: AdjustItemAdapter

    /**
     * Reselecting the current item does nothing. Otherwise the old and new rows are redrawn so
     * only one looks selected, the seek bar loads the new type's range and value, the change is
     * reported, and the row is scrolled to the centre.
     */
    private fun setSelectedAdjustInfo(newInfo: ImageAdjustInfo) {
        if (newInfo != selectedInfo) {
            if (selectedInfo != null) {
                mAdjustItemAdapter.notifyItemChanged(adjustInfos.indexOf(selectedInfo!!))
            }
            selectedInfo = newInfo
            mAdjustItemAdapter.notifyItemChanged(adjustInfos.indexOf(newInfo))

            updateSeekBar()
            notifyAdjustUpdated()

            // keep the selected item horizontally centered
            val selectedIndex = adjustInfos.indexOf(newInfo)
            RecyclerViewUtils.scrollToCenterX(selectedIndex, binding.rcvEditorAdjust)
        }
    }

    /**
     * Sets the selection without notifying the adapter or the listener. It runs in initView before
     * mAdjustItemAdapter is assigned, where setSelectedAdjustInfo would touch the uninitialised
     * lateinit adapter.
     */
    private fun selectFirstAdjustInfo() {
        selectedInfo = adjustInfos[0]
        updateSeekBar()
    }

    // resets every adjust to its default, then applies the values cached for this image
    private fun restoreAdjustValues() {
        adjustInfos.forEach {
            it?.adjust?.let { adjust ->
                adjust.value = adjust.defaultValue
            }
        }
        // Cached entries are matched to live entries by adjust type. A cached entry with a null
        // value leaves the default in place.
        val filterCache = FilterCacheManager.getCache(currentPLog.primaryKey())
        filterCache?.forEach {adjustInfo ->
            adjustInfos.forEach {
                if (adjustInfo?.imageAdjustType == it?.imageAdjustType) {
                    adjustInfo?.adjust?.value?.let { value ->
                        it?.adjust?.let { adjust ->
                            adjust.value = value
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView, because selectFirstAdjustInfo reads the restored value into
        // the seek bar.
        restoreAdjustValues()

        initView()
        initListener()
    }

    private fun updateSeekBar() {
        selectedInfo?.let { selectInfo ->
            val negative: Boolean = selectInfo.adjust?.defaultValue != selectInfo.adjust?.min
            binding.seekbarEditorAdjust.setMaxAndMin(selectInfo.adjust?.min ?: 0, selectInfo.adjust?.max ?: 0, negative)
            var progressValue = selectInfo.adjust?.value ?: 0
            if (negative) {
                progressValue += binding.seekbarEditorAdjust.max / 2
            }
            binding.seekbarEditorAdjust.progress = progressValue
        }
    }

    /**
     * Nothing is sent while no type is selected.
     */
    private fun notifyAdjustUpdated() {
        selectedInfo?.let {
            mOnFunctionImageAdjustListener.onAdjustChanged(currentPLog, it, appliedAdjustInfos)
        }
    }

    private fun initView() {
        binding.bottomBar.tvTitle.setText(R.string.editor_adjust)

        selectFirstAdjustInfo()

        binding.rcvEditorAdjust.setHasFixedSize(true)
        mAdjustItemAdapter = AdjustItemAdapter()
        binding.rcvEditorAdjust.adapter = mAdjustItemAdapter
        RecyclerViewUtils.addItemDecoration(binding.rcvEditorAdjust)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        binding.bottomBar.btnCancel.setOnClickListener {
            mOnFunctionImageAdjustListener.onCancel(this@ImageFunctionAdjustFragment, currentPLog)
        }
        binding.bottomBar.btnConfirm.setOnClickListener {
            mOnFunctionImageAdjustListener.onConfirm(this@ImageFunctionAdjustFragment, currentPLog, appliedAdjustInfos,
                binding.cbEditorAdjustApplyAll.isChecked)
        }
        binding.seekbarEditorAdjust.setOnNumberSeekBarChangeListener(object :
            NumberSeekBar.OnNumberSeekBarChangeListener {
            override fun onProgressChanged(value: Float, fromUser: Boolean) {
                // Only changes flagged as coming from the user update the value and notify the
                // listener.
                if (fromUser) {
                    selectedInfo?.adjust?.value = value.toInt()
                    notifyAdjustUpdated()
                }
            }
        })

        // Called last, after values are restored, the first type is selected and the adapter is
        // attached.
        mOnFunctionImageAdjustListener.onAdjustOpen(this@ImageFunctionAdjustFragment, currentPLog, appliedAdjustInfos)
    }

    interface AdjustListener {
        fun onAdjustOpen(fragment: Fragment, plog: PLogImage, adjustInfos: ArrayList<ImageAdjustInfo>)
        fun onAdjustChanged(plog: PLogImage, adjustInfo: ImageAdjustInfo, adjustInfos: ArrayList<ImageAdjustInfo>)
        fun onCancel(fragment: Fragment, plog: PLogImage)
        fun onConfirm(fragment: Fragment, plog: PLogImage, adjustInfos: ArrayList<ImageAdjustInfo>, applyAll: Boolean)
    }

    inner class AdjustItemAdapter : RecyclerView.Adapter<AdjustItemAdapter.ViewHolder>() {
        override fun getItemCount() = adjustInfos.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Entries are assumed non-null when bound.
            holder.bind(adjustInfos[position]!!)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_editor_image_function_item, parent, false)
            )
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding = LayoutEditorImageFunctionItemBinding.bind(itemView)

            fun bind(imageAdjustInfo: ImageAdjustInfo) {
                binding.iconView.setImageResource(imageAdjustInfo.imageResId)
                binding.nameText.setText(imageAdjustInfo.nameResId)

                // The click listener is set again on every bind, so it always targets the item
                // currently bound to this row.
                itemView.setOnSafeClickListener {
                    setSelectedAdjustInfo(imageAdjustInfo)
                }
                // The selected row gets 12dp white text, and other rows get 11dp text in
                // color_636363.
                binding.iconView.isSelected = imageAdjustInfo == selectedInfo
                if (imageAdjustInfo == selectedInfo) {
                    binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    binding.nameText.setTextColor(Color.WHITE)
                } else {
                    binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    binding.nameText.setTextColor(ColorUtils.getColor(context!!, R.color.color_636363))
                }
            }
        }
    }
}
