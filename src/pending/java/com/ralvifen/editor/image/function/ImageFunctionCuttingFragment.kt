/*
 * Hosts the crop panel for one PLogImage. It offers a row of aspect ratios, rotate and reset
 * buttons, and three seek bars for rotation and X/Y redress. Every user action goes out through
 * CuttingListener together with the image the fragment was built with, and the fragment itself
 * applies nothing to the image. onViewCreated must run setupViews before initListener: the
 * selection and initial seek bar positions are set before any change listener is installed. The
 * adapter and setAspectRatio share selectedAspectRatio to decide which row is highlighted.
 */
package com.ralvifen.editor.image.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.bean.PLogImage
import com.ralvifen.common.utils.RecyclerViewUtils
import com.ralvifen.common.view.NumberSeekBar
import com.ralvifen.editor.R
import com.ralvifen.editor.databinding.LayoutEditorImageCuttingBinding
import com.ralvifen.editor.image.bean.AspectRatio

class ImageFunctionCuttingFragment(
    private val mOnFunctionCuttingListener: CuttingListener,
    private val currentPLog: PLogImage,
    private val selectedIndex: Int,
    private val initialParams: InitialParams?
) : BaseFragment() {

    /**
     * Built once per fragment. Positions in this list are the adapter positions, so indexOf here
     * gives the row to refresh or scroll to.
     */
    private val mAspectRatioList: ArrayList<AspectRatio> = AspectRatio.getAspectRatioList()
    /**
     * Null until initSelectedRatio runs. After that it holds the ratio that the adapter draws as
     * selected.
     */
    private var selectedAspectRatio: AspectRatio? = null
    /**
     * The binding is inflated on first use, once the fragment is attached, so every view exists
     * before onViewCreated runs setupViews.
     */
    private val binding by lazy { LayoutEditorImageCuttingBinding.inflate(layoutInflater) }
    /**
     * Assigned in setupViews. setAspectRatio touches it, so it must not run before setupViews.
     */
    private lateinit var mAspectRatioAdapter: AspectRatioAdapter

    /**
     * Refreshes the old row and the new row so their selected state is rebound. It then reports
     * the change and centres the new row. For example, moving from index 0 to index 2 notifies
     * positions 0 and 2 only.
     */
    private fun setAspectRatio(aspectRatio: AspectRatio) {
        // A tap on the ratio that is already selected is ignored, so the listener is not called
        // again for it.
        if (aspectRatio == selectedAspectRatio) return
        val previousAspectRatio = selectedAspectRatio
        if (previousAspectRatio != null) {
            mAspectRatioAdapter.notifyItemChanged(mAspectRatioList.indexOf(previousAspectRatio))
        }
        // The field is updated before the second notify, so the rebind of the new row sees it as
        // selected.
        selectedAspectRatio = aspectRatio
        mAspectRatioAdapter.notifyItemChanged(mAspectRatioList.indexOf(aspectRatio))
        mOnFunctionCuttingListener.onAspectRatioChanged(aspectRatio, currentPLog)
        selectedAspectRatio?.let { 
            RecyclerViewUtils.scrollToCenterX(mAspectRatioList.indexOf(it), binding.clipping.rvEditorCuttingAspectRatio)
        }
    }

    /**
     * Sets the starting ratio without notifying the listener or the adapter. selectedIndex must be
     * a valid index into mAspectRatioList, or the lookup throws.
     */
    fun initSelectedRatio() {
        selectedAspectRatio = mAspectRatioList[selectedIndex]
    }

    private fun onApplyClick(view: View) {
        mOnFunctionCuttingListener.onApply(this, currentPLog)
    }

    private fun onCancelClick(view: View) {
        mOnFunctionCuttingListener.onCancel(this, currentPLog)
    }

    private fun onCompositionTabClick(view: View) {
        switchTab(true)
    }

    private fun onAdjustTabClick(view: View) {
        switchTab(false)
    }

    private fun onRotateClick(view: View) {
        mOnFunctionCuttingListener.onRotate(currentPLog)
    }

    private fun onResetClick(view: View) {
        mOnFunctionCuttingListener.onReset(currentPLog)
    }

    fun setupViews() {
        binding.bottomBar.titleText.setText(R.string.editor_composition)
        switchTab(true)
        // This runs before the adapter is attached, so the first bind already highlights the
        // initial ratio.
        initSelectedRatio()
        mAspectRatioAdapter = AspectRatioAdapter()
        binding.clipping.rvEditorCuttingAspectRatio.adapter = mAspectRatioAdapter
        // Map each initial value from [-1, 1] onto the seek bar range
        initialParams?.let {
            // With a max of 100, a redressX of 0.5 gives 50 * 1.5 = 75. These assignments happen
            // before initListener installs the change listeners.
            binding.redress.redressXSeekBar.progress = ((binding.redress.redressXSeekBar.max / 2) * (it.redressX + 1)).toInt()
            binding.redress.redressYSeekBar.progress = ((binding.redress.redressYSeekBar.max / 2) * (it.redressY + 1)).toInt()
            binding.clipping.rotateSeekBar.progress = ((binding.clipping.rotateSeekBar.max / 2) * (it.rotate + 1)).toInt()
        }
    }

    /**
     * Keeps the tabs and panels in step. Only one panel is visible at a time, and its tab is
     * marked selected.
     */
    fun switchTab(isClippingSelected: Boolean) {
        if (isClippingSelected) {
            binding.clippingTab.isSelected = true
            binding.redressTab.isSelected = false
            binding.clipping.root.visibility = View.VISIBLE
            binding.redress.root.visibility = View.GONE
        } else {
            binding.clippingTab.isSelected = false
            binding.redressTab.isSelected = true
            binding.clipping.root.visibility = View.GONE
            binding.redress.root.visibility = View.VISIBLE
        }
    }

    /**
     * Called after setupViews. From here on, each tap and each seek bar change is forwarded to the
     * listener with currentPLog.
     */
    fun initListener() {
        binding.bottomBar.applyButton.setOnClickListener(::onApplyClick)
        binding.bottomBar.cancelButton.setOnClickListener(::onCancelClick)
        binding.clippingTab.setOnClickListener(::onCompositionTabClick)
        binding.redressTab.setOnClickListener(::onAdjustTabClick)
        binding.clipping.rotateButton.setOnClickListener(::onRotateClick)
        binding.clipping.resetButton.setOnClickListener(::onResetClick)

        binding.clipping.rotateSeekBar.setOnNumberSeekBarChangeListener(object : NumberSeekBar.OnNumberSeekBarChangeListener {
            override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                // This is the inverse of the mapping in setupViews, giving [-1,
                // 1]. For example, with max 100, a progress of 50 gives 0. It fires for
                // programmatic changes as well as user ones, because fromUser is ignored.
                mOnFunctionCuttingListener.onRotateChanged((2 * progress) / binding.clipping.rotateSeekBar.max - 1, currentPLog)
            }
        })
        // Uses the same inverse mapping as the rotate bar, so the listener receives values in [-1,
        // 1].
        binding.redress.redressXSeekBar.setOnNumberSeekBarChangeListener(object : NumberSeekBar.OnNumberSeekBarChangeListener {
            override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                mOnFunctionCuttingListener.onRedressXChanged((2 * progress) / binding.redress.redressXSeekBar.max - 1, currentPLog)
            }
        })
        binding.redress.redressYSeekBar.setOnNumberSeekBarChangeListener(object : NumberSeekBar.OnNumberSeekBarChangeListener {
            override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                mOnFunctionCuttingListener.onRedressYChanged((2 * progress) / binding.redress.redressYSeekBar.max - 1, currentPLog)
            }
        })
    }

    /**
     * Returns the root inflated by the lazy binding. The supplied inflater and container are not
     * used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initListener()
    }

    /**
     * Starting positions for the three seek bars. Each value is read as lying in [-1, 1], and 0
     * puts a bar at its midpoint.
     */
    data class InitialParams(
        val rotate: Float,
        val redressX: Float,
        val redressY: Float
    )

    /**
     * Every callback carries the image being edited. onApply and onCancel also pass this fragment,
     * so the host knows which panel finished.
     */
    interface CuttingListener {
        fun onRotate(plog: PLogImage)
        fun onRotateChanged(progress: Float, plog: PLogImage)
        fun onRedressXChanged(progress: Float, plog: PLogImage)
        fun onRedressYChanged(progress: Float, plog: PLogImage)
        fun onReset(plog: PLogImage)
        fun onAspectRatioChanged(aspectRatio: AspectRatio, plog: PLogImage)
        fun onApply(fragment: Fragment, plog: PLogImage)
        fun onCancel(fragment: Fragment, plog: PLogImage)
    }

    /**
     * An inner class, so it reads mAspectRatioList and selectedAspectRatio straight from the
     * fragment.
     */
    inner class AspectRatioAdapter : RecyclerView.Adapter<AspectRatioAdapter.AspectRatioViewHolder>() {
        
        override fun getItemCount(): Int = mAspectRatioList.size

        override fun onBindViewHolder(holder: AspectRatioViewHolder, position: Int) {
            holder.bind(mAspectRatioList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AspectRatioViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_editor_image_cutting_item, parent, false)
            return AspectRatioViewHolder(view)
        }

        /**
         * 显示裁切比率的列表项视图持有者
         */
        inner class AspectRatioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bind(aspectRatio: AspectRatio) {
                // The item layout's root must be a TextView, or this cast throws.
                val textView = itemView as TextView
                textView.setText(aspectRatio.titleResId)
                // A row is highlighted only if its ratio equals selectedAspectRatio. That is why
                // setAspectRatio notifies both the old row and the new row.
                itemView.isSelected = aspectRatio == selectedAspectRatio
                // The listener is set again on every bind, so a recycled view always selects the
                // ratio it currently shows.
                itemView.setOnClickListener { setAspectRatio(aspectRatio) }
            }
        }
    }
}
