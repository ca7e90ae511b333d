/*
 * Runs the crop panel of the image editor. A clipping tab holds the aspect ratio list, rotate,
 * mirror and an angle wheel, and a redress tab holds horizontal and vertical wheels. Every user
 * action goes to the listener given in the constructor, together with the image being edited. The
 * fragment keeps no crop state beyond which aspect ratio is highlighted, and the listener applies
 * all changes. Wheel progress from 0 to max maps to values from -1 to 1. Starting values from
 * InitialParams are written to the wheels before any wheel listener is attached, and the highlight
 * starts at selectedIndex and moves through clickAspectRatio.
 */
package com.rallenia.obteto.editor.image.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.bean.PLogImage
import com.rallenia.obteto.common.utils.RecyclerViewUtils
import com.rallenia.obteto.common.view.NumberSeekBar
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.databinding.LayoutEditorImageCuttingBinding
import com.rallenia.obteto.editor.image.bean.AspectRatio

/**
 * @Description 图片功能-裁剪
 */
class ImageFunctionCuttingFragment(
    private val mOnFunctionCuttingListener: OnFunctionCuttingListener,
    private val currentPLog: PLogImage,
    private val selectedIndex: Int,
    private val initialParams: InitialParams? = null,
) : BaseFragment() {

    /**
     * Starting values for the three wheels, in the same -1 to 1 range that the wheel listeners
     * report; rotate drives the angle wheel on the clipping tab.
     */
    data class InitialParams(
        val rotate: Float,
        val redressX: Float,
        val redressY: Float,
    )

    /**
     * Inflated once, on first use in onCreateView, and onCreateView returns this same root every time.
     */
    private val binding by lazy { LayoutEditorImageCuttingBinding.inflate(layoutInflater) }

    /**
     * Rows of the aspect ratio list; adapter positions, selectedIndex and the indexOf lookups in
     * clickAspectRatio all index into this same list.
     */
    private val mAspectRatioList = AspectRatio.getAspectRatioList()
    private lateinit var mAspectRatioAdapter: AspectRatioAdapter
    /**
     * Set from selectedIndex in initView and replaced on each click; every row compares itself
     * with it to decide whether it is highlighted.
     */
    private var mSelectedAspectRatio: AspectRatio? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    interface OnFunctionCuttingListener {
        fun onCropDialogClosed(currentFragment: Fragment, currentPLog: PLogImage)
        fun onCropCompleted(currentFragment: Fragment, currentPLog: PLogImage)
        fun onCropAspectRatio(aspectRatio: AspectRatio, currentPLog: PLogImage)
        fun onCropRotated(currentPLog: PLogImage)
        fun onCropMirror(currentPLog: PLogImage)
        fun onCropRedressingX(floatX: Float, currentPLog: PLogImage)
        fun onCropRedressingY(floatY: Float, currentPLog: PLogImage)
        fun onCropAdjustAngle(angleRatio: Float, currentPLog: PLogImage)
    }


    /**
     * Runs before initListener, so writing the starting wheel positions here fires none of this
     * fragment's wheel callbacks. The clipping tab is shown first, and the selected ratio is set
     * before the adapter is attached, so the first bind already highlights it.
     */
    private fun initView() {
        binding.bottomEditorBarCutting.tvEditorImageTitle.setText(R.string.editor_composition)
        setSelectedTab(true)
        findDefaultSelectedAspectRatio()
        mAspectRatioAdapter = AspectRatioAdapter()
        binding.viewEditorCuttingClipping.rcvEditorCuttingAspectRatio.adapter = mAspectRatioAdapter
        // Inverse of the listener mapping: value v becomes (v + 1) * (max / 2). Example with max
        // 100: redressX -0.5 gives 0.5 * 50 = 25, and the listener turns 25 back into -0.5.
        // Without InitialParams the wheels keep their layout positions.
        initialParams?.let {
            binding.viewEditorCuttingRedress.viewEditorHorizontalScrollWheel.progress =
                ((it.redressX + 1) * (binding.viewEditorCuttingRedress.viewEditorHorizontalScrollWheel.max / 2)).toInt()
            binding.viewEditorCuttingRedress.viewEditorVerticalScrollWheel.progress =
                ((it.redressY + 1) * (binding.viewEditorCuttingRedress.viewEditorVerticalScrollWheel.max / 2)).toInt()
            binding.viewEditorCuttingClipping.viewEditorRotateScrollWheel.progress =
                ((it.rotate + 1) * (binding.viewEditorCuttingClipping.viewEditorRotateScrollWheel.max / 2)).toInt()
        }
    }

    /**
     * Close and done pass this fragment to the listener along with the image; the two tab buttons
     * only switch panels here and report nothing.
     */
    private fun initListener() {
        binding.bottomEditorBarCutting.ivEditorImageClose.setOnClickListener {
            mOnFunctionCuttingListener.onCropDialogClosed(this, currentPLog)
        }
        binding.bottomEditorBarCutting.ivEditorImageDone.setOnClickListener {
            mOnFunctionCuttingListener.onCropCompleted(this, currentPLog)
        }
        binding.tvEditorCuttingTabClipping.setOnClickListener {
            setSelectedTab(true)
        }
        binding.tvEditorCuttingTabRedress.setOnClickListener {
            setSelectedTab(false)
        }
        binding.viewEditorCuttingClipping.ivEditorCuttingRotate.setOnClickListener {
            mOnFunctionCuttingListener.onCropRotated(currentPLog)
        }
        binding.viewEditorCuttingClipping.ivEditorCuttingReverse.setOnClickListener {
            mOnFunctionCuttingListener.onCropMirror(currentPLog)
        }
        binding.viewEditorCuttingClipping.viewEditorRotateScrollWheel.setOnNumberSeekBarChangeListener(
            object : NumberSeekBar.OnNumberSeekBarChangeListener {
                // Called for every change, whatever fromUser is. Example: progress 25 with max 100
                // gives 25 * 2 / 100 - 1 = -0.5.
                override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                    mOnFunctionCuttingListener.onCropAdjustAngle(
                        ((progress * 2) / (binding.viewEditorCuttingClipping.viewEditorRotateScrollWheel.max)) - 1,
                        currentPLog
                    )
                }
            })

        // Same mapping as the angle wheel, reported as the horizontal redress value; progress 50
        // with max 100 gives 0.
        binding.viewEditorCuttingRedress.viewEditorHorizontalScrollWheel.setOnNumberSeekBarChangeListener(
            object : NumberSeekBar.OnNumberSeekBarChangeListener {
                override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                    mOnFunctionCuttingListener.onCropRedressingX(
                        ((progress * 2) / (binding.viewEditorCuttingRedress.viewEditorHorizontalScrollWheel.max)) - 1,
                        currentPLog
                    )
                }
            })
        binding.viewEditorCuttingRedress.viewEditorVerticalScrollWheel.setOnNumberSeekBarChangeListener(
            object : NumberSeekBar.OnNumberSeekBarChangeListener {
                override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                    mOnFunctionCuttingListener.onCropRedressingY(
                        ((progress * 2) / (binding.viewEditorCuttingRedress.viewEditorVerticalScrollWheel.max)) - 1,
                        currentPLog
                    )
                }
            }
        )
    }

    /**
     * Exactly one panel is visible at a time; the hidden one is GONE, so it takes no space.
     */
    private fun setSelectedTab(isClippingSelected: Boolean) {
        if (isClippingSelected) {
            binding.tvEditorCuttingTabClipping.isSelected = true
            binding.tvEditorCuttingTabRedress.isSelected = false
            binding.viewEditorCuttingClipping.root.visibility = View.VISIBLE
            binding.viewEditorCuttingRedress.root.visibility = View.GONE
        } else {
            binding.tvEditorCuttingTabClipping.isSelected = false
            binding.tvEditorCuttingTabRedress.isSelected = true
            binding.viewEditorCuttingClipping.root.visibility = View.GONE
            binding.viewEditorCuttingRedress.root.visibility = View.VISIBLE
        }
    }

    /**
     * selectedIndex must be a valid position in mAspectRatioList, otherwise this lookup throws.
     */
    private fun findDefaultSelectedAspectRatio() {
        this.mSelectedAspectRatio = mAspectRatioList[selectedIndex]
    }

    /**
     * Inner class so that rows can read mSelectedAspectRatio and call clickAspectRatio on the
     * fragment.
     */
    inner class AspectRatioAdapter : RecyclerView.Adapter<AspectRatioAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The item layout's root must be a TextView for the cast below. The highlight is
             * recomputed on every bind, which is what lets notifyItemChanged in clickAspectRatio
             * move it.
             */
            fun bind(aspectRatio: AspectRatio) {
                (itemView as TextView).setText(aspectRatio.titleResId)
                itemView.isSelected = aspectRatio == mSelectedAspectRatio
                itemView.setOnClickListener {
                    clickAspectRatio(aspectRatio)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_editor_image_cutting_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(mAspectRatioList[position])
        }

        override fun getItemCount(): Int {
            return mAspectRatioList.size
        }
    }

    private fun clickAspectRatio(aspectRatio: AspectRatio) {
        // Clicking the ratio that is already highlighted does nothing and sends no callback.
        if (aspectRatio == mSelectedAspectRatio) return
        // Rebind the old row first so its highlight clears, then rebind the new row after the
        // field has changed.
        mSelectedAspectRatio?.let {
            mAspectRatioAdapter.notifyItemChanged(mAspectRatioList.indexOf(it))
        }
        mSelectedAspectRatio = aspectRatio
        mAspectRatioAdapter.notifyItemChanged(mAspectRatioList.indexOf(aspectRatio))
        mOnFunctionCuttingListener.onCropAspectRatio(aspectRatio, currentPLog)
        // After reporting the choice, scroll the list so that the chosen row sits in the
        // horizontal centre.
        mSelectedAspectRatio?.let {
            val selectedIndex = mAspectRatioList.indexOf(it)
            RecyclerViewUtils.scrollToCenterX(
                selectedIndex,
                binding.viewEditorCuttingClipping.rcvEditorCuttingAspectRatio
            )
        }
    }
}
