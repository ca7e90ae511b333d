/*
 * Shows the image-adjustment panel for one image: a horizontal list of adjustment types, a seek
 * bar for the selected one, an apply-to-all checkbox, and close and done buttons. Every change is
 * reported to the listener supplied by the host. onViewCreated first resets every item's progress
 * to its default and overlays cached values for this image. It then selects the first item, builds
 * the list, and wires the controls. The list, the selection and filterOrder are shared between the
 * click handler, the seek bar callback and the adapter.
 */
package com.rallenia.obteto.editor.image.function

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.bean.PLogImage
import com.rallenia.obteto.common.utils.RecyclerViewUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.view.NumberSeekBar
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.databinding.LayoutEditorImageAdjustBinding
import com.rallenia.obteto.editor.databinding.LayoutEditorImageFunctionItemBinding
import com.rallenia.obteto.editor.image.bean.ImageAdjustInfo
import com.rallenia.obteto.editor.image.cache.AdjustCache
import java.util.ArrayList

/**
 * Takes the listener that receives every open, update, complete and close event, and the image
 * whose adjustments are edited and looked up in AdjustCache.
 */
class ImageFunctionAdjustFragment(
    private val mOnFunctionImageAdjustListener: OnFunctionImageAdjustListener,
    private val currentPLog: PLogImage
) : BaseFragment() {
    /**
     * Assigned in initView; clickAdjustInfoItem depends on it and is only reached from item clicks
     * after the adapter exists.
     */
    private lateinit var mAdjustItemAdapter: AdjustItemAdapter

    /**
     * Null until findDefaultSelectedAdjustInfo runs; compared with == both when drawing rows and
     * when filtering repeat clicks.
     */
    private var mSelectedImageAdjustInfo: ImageAdjustInfo? = null
    /**
     * Its order defines adapter positions, so indexOf on this list is what maps an item to its
     * row.
     */
    private val mAdjustInfoList = ImageAdjustInfo.getAdjustInfoList()

    // 滤镜渲染顺序
    private var filterOrder = ArrayList(listOfNotNull(
        ImageAdjustInfo.getAdjustInfo(ImageAdjustInfo.ImageAdjustType.EXPOSURE, mAdjustInfoList),
        ImageAdjustInfo.getAdjustInfo(ImageAdjustInfo.ImageAdjustType.CONTRAST, mAdjustInfoList),
        ImageAdjustInfo.getAdjustInfo(ImageAdjustInfo.ImageAdjustType.SATURATION, mAdjustInfoList),
        ImageAdjustInfo.getAdjustInfo(ImageAdjustInfo.ImageAdjustType.HIGHLIGHT, mAdjustInfoList),
        ImageAdjustInfo.getAdjustInfo(ImageAdjustInfo.ImageAdjustType.SHADOW, mAdjustInfoList),
        ImageAdjustInfo.getAdjustInfo(ImageAdjustInfo.ImageAdjustType.GRAIN, mAdjustInfoList),
        ImageAdjustInfo.getAdjustInfo(ImageAdjustInfo.ImageAdjustType.COLOR_TEMP, mAdjustInfoList),
        ImageAdjustInfo.getAdjustInfo(ImageAdjustInfo.ImageAdjustType.COLOR_TONE, mAdjustInfoList),
        ImageAdjustInfo.getAdjustInfo(ImageAdjustInfo.ImageAdjustType.PEARL, mAdjustInfoList),
        ImageAdjustInfo.getAdjustInfo(ImageAdjustInfo.ImageAdjustType.SHARPEN, mAdjustInfoList)
    ))

    /**
     * The binding is created on first use, once the fragment is attached, and the same root is
     * returned every time onCreateView runs.
     */
    private val binding by lazy { LayoutEditorImageAdjustBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Always hands back the root of the single lazily inflated binding rather than using the
        // inflater passed in.
        return binding.root
    }

    /**
     * Order matters: initData must restore progress before initView selects the first item and
     * sizes the seek bar from it, and initListener runs last so onAdjustFragmentOpen sees the
     * restored values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initListener()
    }

    // 点击参数项
    private fun clickAdjustInfoItem(imageInfo: ImageAdjustInfo?) {
        // Tapping the already selected item does nothing, so no redraw, seek bar reset or listener
        // update happens.
        if (imageInfo == mSelectedImageAdjustInfo) {
            return
        }
        // Redraws the previous row so it loses the selected styling.
        mSelectedImageAdjustInfo?.run {
            val cacheIndex = mAdjustInfoList.indexOf(this)
            mAdjustItemAdapter.notifyItemChanged(cacheIndex)
        }
        mSelectedImageAdjustInfo = imageInfo

        val nowIndex = mAdjustInfoList.indexOf(imageInfo)
        mAdjustItemAdapter.notifyItemChanged(nowIndex)

        // The seek bar is reconfigured for the new item before the listener is told, so the
        // listener receives the new selection together with filterOrder.
        updateSeekBarProgress()
        updateAdjustInfo()

        val index = mAdjustInfoList.indexOf(imageInfo)
        // Centres the tapped item horizontally in the list.
        RecyclerViewUtils.scrollToCenterX(index, binding.rcvEditorAdjust)
    }

    // 查找默认选中项
    private fun findDefaultSelectedAdjustInfo() {
        // Requires a non-empty list; the first item is always the default selection when the view
        // is created.
        mSelectedImageAdjustInfo = mAdjustInfoList[0]
        updateSeekBarProgress()
    }

    // 初始化数据
    private fun initData() {
        // 首先重置滤镜
        for (imageInfo in mAdjustInfoList) {
            // Every item goes back to its seek bar default, so only values found in the cache
            // below survive into this session.
            imageInfo?.adjust?.curProgress = imageInfo?.adjust?.getSeekBarDefault() ?: 0
        }
        // 然后读取缓存
        AdjustCache.getAdjustCache(currentPLog.primaryKey())?.forEach { cache ->
            mAdjustInfoList.forEach {
                // Items are matched by type; if the cache holds two entries of one type, the later
                // one wins.
                if (cache?.imageAdjustType == it?.imageAdjustType) {
                    // Cache entries whose progress is null leave the default in place.
                    cache?.adjust?.curProgress?.let { p ->
                        it?.adjust?.curProgress = cache.adjust!!.curProgress
                    }
                }
            }
        }
    }

    // 初始化控件状态
    private fun initView() {
        // 标题
        binding.bottomEditorBarAdjust.tvEditorImageTitle.setText(R.string.editor_adjust)

        // 查找默认选中的调节项
        findDefaultSelectedAdjustInfo()

        // 调节项列表
        binding.rcvEditorAdjust.setHasFixedSize(true)
        mAdjustItemAdapter = AdjustItemAdapter()
        binding.rcvEditorAdjust.adapter = mAdjustItemAdapter
        RecyclerViewUtils.addItemDecoration(binding.rcvEditorAdjust)
    }

    /**
     * Only plain click listeners and the seek bar callback are set here.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // 关闭
        binding.bottomEditorBarAdjust.ivEditorImageClose.setOnClickListener {
            mOnFunctionImageAdjustListener.onAdjustFragmentClose(this, currentPLog)
        }

        // 保存调整参数
        binding.bottomEditorBarAdjust.ivEditorImageDone.setOnClickListener {
            // Sends filterOrder in render order, plus whether the apply-all checkbox is ticked.
            mOnFunctionImageAdjustListener.onAdjustEditComplete(
                this, currentPLog, filterOrder, binding.cbEditorAdjustApplyAll.isChecked
            )
        }

        // seekBar 监听
        binding.seekbarEditorAdjust.setOnNumberSeekBarChangeListener(object :

            NumberSeekBar.OnNumberSeekBarChangeListener {
            override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                // Only user drags are stored, so progress set in code by updateSeekBarProgress is
                // not written back or reported.
                if (fromUser) {
                    mSelectedImageAdjustInfo?.let {
                        // The Float progress is truncated toward zero, so 12.7 is stored as 12.
                        it.adjust?.curProgress = progress.toInt()
                    }

                    // Each drag step sends an update to the listener.
                    updateAdjustInfo()
                }
            }
        })

        // 渲染层打开
        mOnFunctionImageAdjustListener.onAdjustFragmentOpen(
            this, currentPLog, filterOrder
        )
    }

    // 通知调节参数更新
    private fun updateAdjustInfo() {
        mSelectedImageAdjustInfo?.let {
            // Sends the single changed item together with the full ordered list.
            mOnFunctionImageAdjustListener.onAdjustUpdate(
                currentPLog, it, filterOrder
            )
        }
    }

    private fun updateSeekBarProgress() {
        val adjustInfo = mSelectedImageAdjustInfo ?: return
        // A range is treated as two-sided when its default differs from its minimum, e.g. min -100
        // with default 0 gives true, while min 0 with default 0 gives false.
        val hasNegative = adjustInfo.adjust?.getSeekBarDefault() != adjustInfo.adjust?.getSeekBarMin()
        binding.seekbarEditorAdjust.setMaxAndMin(
            adjustInfo.adjust?.getSeekBarMin() ?: 0, adjustInfo.adjust?.getSeekBarMax() ?: 0, hasNegative
        )

        var progress = adjustInfo.adjust?.curProgress ?: 0
        if (hasNegative) {
            // Moves the value into the bar's own scale; if the bar's max is 200, a curProgress of
            // -30 becomes 70.
            progress += binding.seekbarEditorAdjust.max / 2
        }
        binding.seekbarEditorAdjust.progress = progress
    }

    /**
     * The fragment calls onAdjustFragmentOpen once while setting up, then onAdjustUpdate on each
     * selection change or drag, then onAdjustEditComplete or onAdjustFragmentClose when a button
     * is pressed.
     */
    interface OnFunctionImageAdjustListener {
        /**
         * FunctionAdjustFragment 打开，告知当前的参数应该是什么
         *
         * @param filterList 按渲染顺序排列的调节参数。
         */
        fun onAdjustFragmentOpen(
            currentFragment: Fragment,
            currentPLog: PLogImage,
            filterList: ArrayList<ImageAdjustInfo>
        )

        /**
         * 调节参数值更新
         *
         * @param newImageAdjustInfo 新的调节参数。
         */
        fun onAdjustUpdate(
            currentPLog: PLogImage,
            newImageAdjustInfo: ImageAdjustInfo,
            filterList: ArrayList<ImageAdjustInfo>
        )

        /**
         * 调节完成，点击 完成
         *
         * @param filterList 调节参数列表
         * @param applyAll   是否全部应用于其它图片
         */
        fun onAdjustEditComplete(
            currentFragment: Fragment,
            currentPLog: PLogImage,
            filterList: ArrayList<ImageAdjustInfo>,
            applyAll: Boolean
        )

        /**
         * 调节关闭，点击 关闭按钮
         */
        fun onAdjustFragmentClose(currentFragment: Fragment, currentPLog: PLogImage)
    }

    inner class AdjustItemAdapter : RecyclerView.Adapter<AdjustItemAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_editor_image_function_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Rows mirror mAdjustInfoList position by position.
            with(holder) { bind(mAdjustInfoList[position]) }
        }

        override fun getItemCount(): Int = mAdjustInfoList.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding = LayoutEditorImageFunctionItemBinding.bind(itemView)

            fun bind(imageAdjustInfo: ImageAdjustInfo) {
                binding.ivEditorFunctionItemIcon.setImageResource(imageAdjustInfo.imageResId)
                binding.tvEditorFunctionItemName.setText(imageAdjustInfo.nameResId)

                // The click listener is rebound each time a row is bound, so a recycled view
                // always selects the item it currently shows.
                itemView.setOnSafeClickListener { clickAdjustInfoItem(imageAdjustInfo) }
                // The icon's selected state drives its drawable state.
                binding.ivEditorFunctionItemIcon.isSelected =
                    imageAdjustInfo == mSelectedImageAdjustInfo

                // The selected row gets a larger white label and other rows a smaller grey one;
                // both branches set text size and colour, so recycled views never keep stale
                // styling.
                if (imageAdjustInfo == mSelectedImageAdjustInfo) {
                    binding.tvEditorFunctionItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    binding.tvEditorFunctionItemName.setTextColor(Color.WHITE)
                } else {
                    binding.tvEditorFunctionItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    binding.tvEditorFunctionItemName.setTextColor(
                        ContextCompat.getColor(context!!, R.color.color_636363)
                    )
                }
            }
        }
    }
}
