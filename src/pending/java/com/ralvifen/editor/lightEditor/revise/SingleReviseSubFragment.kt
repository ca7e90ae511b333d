/*
 * Shows the slider panel for one adjustment. The host passes a ProgressSpec to setItem, and
 * onViewCreated copies its title, range and progress into the BlurSeekBar and CircleProgressView.
 * Each slider move is mirrored in the circle and reported through Callback2.onValueChanged. Close
 * writes the progress captured at setItem back into the spec and reports onReverted, while confirm
 * stores the slider position in the spec and reports both values through onConfirmed. Attach and
 * detach are forwarded to the StateChangedListener, which must be set before attach to receive the
 * visible event.
 */
package com.ralvifen.editor.lightEditor.revise

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.view.BlurSeekBar
import com.ralvifen.common.view.CircleProgressView
import com.ralvifen.editor.R
import unnamed.ProgressSpec
import unnamed.ReviseSubFragment

/**
 *  @Description: 普通调整子列表页
 */
class SingleReviseSubFragment constructor(val callback: Callback2? = null) : BaseFragment(), ReviseSubFragment, View.OnClickListener{

    private var stateChangedListener: ReviseSubFragment.StateChangedListener? = null
    private var rootView: View? = null
    private var closeButton: ImageView? = null
    private var confirmButton: ImageView? = null
    private var item: ProgressSpec? = null
    private var seekBar: BlurSeekBar? = null
    private var progressView: CircleProgressView? = null
    /**
     * Progress the spec had when setItem ran; close restores it and confirm reports it as the
     * original value.
     */
    private var currentValue: Int = 0

    private fun initViews() {
        closeButton = rootView?.findViewById(R.id.iv_revise_child_close)
        closeButton?.setOnClickListener(this)
        confirmButton = rootView?.findViewById(R.id.iv_revise_child_confirm)
        confirmButton?.setOnClickListener(this)
        seekBar = rootView?.findViewById(R.id.blurSeekBar)
        seekBar?.setBlurSeekBarListener(SeekBarListener())
        progressView = rootView?.findViewById(R.id.circle_progress)
        progressView?.setProgressMode(true)
    }

    fun getItem(): ProgressSpec? {
        return item
    }

    /**
     * Widgets are filled from the spec only in onViewCreated, so call this before the view is
     * created or re-created.
     */
    fun setItem(item: ProgressSpec) {
        this.item = item
        currentValue = item.progress
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        stateChangedListener?.onSubVisibilityChanged(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_revise_child_close -> {
                // Example: setItem with progress 30, slider dragged to 55, then close: the spec is
                // back at 30 and onReverted(30) is sent.
                item?.progress = currentValue
                callback?.onReverted(currentValue)
            }
            R.id.iv_revise_child_confirm -> {
                // Storing the slider position first makes the second argument the new value, e.g.
                // onConfirmed(30, 55); 0 is sent only when no spec is set.
                commitPosition()
                callback?.onConfirmed(currentValue, item?.progress ?: 0)
            }
            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is reused across view re-creations; a View can have only one parent,
        // so it is detached from the old container before being returned.
        rootView?.let {
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
            return it
        }
        rootView = inflater.inflate(R.layout.layout_editor_revise_normal_child, container, false)
        rootView?.isClickable = true
        initViews()
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        stateChangedListener?.onSubVisibilityChanged(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView?.findViewById<TextView>(R.id.tv_revise_child_title)?.text = item?.title
        item?.let {
            seekBar?.setCurrentPosition(it.min, it.max, it.progress)
            seekBar?.setDefaultCirclePosition(it.defaultCirclePosition)
            seekBar?.requestLayout()

            progressView?.setProgressMin(it.min)
            progressView?.setProgressMax(it.max)
            progressView?.setProgress(it.progress)
            progressView?.setProgressOrigin(0)
            progressView?.invalidate()
        }
    }

    override fun setOnStateChangedListener(listener: ReviseSubFragment.StateChangedListener?) {
        stateChangedListener = listener
    }

    private fun commitPosition() {
        item?.let {
            val progress = seekBar?.currentPosition
            // Leaves the spec unchanged when no slider was found in the layout.
            if (progress != null) {
                it.progress = progress
            }
        }
    }

    /**
     *  @Description: 回调
     */
    interface Callback2 {
        fun onValueChanged(value: Int)
        fun onConfirmed(original: Int, value: Int)
        fun onReverted(value: Int)
    }

    private inner class SeekBarListener : BlurSeekBar.OnBlurSeekBarListener {
        override fun onBlurSeekBarUp() {
        }

        override fun onBlurSeekBarStart(): Boolean {
            return false
        }

        /**
         * Fires while dragging; the spec itself changes only on confirm, so listeners see live
         * values while the spec keeps the old progress.
         */
        override fun onBlurSeekBarChange(value: Int) {
            progressView?.setProgress(value)
            callback?.onValueChanged(value)
        }

        override fun onBlurSeekBarStop(value: Int) {
        }
    }

    /**
     *  @Description: 工厂类
     */
    companion object Factory {
        fun create(actionCallback: Callback2): SingleReviseSubFragment {
            return SingleReviseSubFragment(actionCallback)
        }
    }
}
