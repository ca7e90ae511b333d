/*
 * Shows a panel for adjusting one ReviseItem's integer value with a BlurSeekBar, mirrored on a
 * CircleProgressView. setReviseItem stores the item and remembers its value at that moment.
 * onViewCreated reads that item to load min, max, current and default values into both widgets, so
 * the item should be set before the view is created. Dragging the bar updates the circle and
 * reports each position through ActionCallback. Close restores the remembered value, confirm
 * copies the bar position into the item, and attach and detach are reported to
 * onStateChangedListener.
 */
package com.rallenia.obteto.editor.lightEditor.revise

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.view.BlurSeekBar
import com.rallenia.obteto.common.view.CircleProgressView
import com.rallenia.obteto.editor.R

class SingleReviseSubFragment(val callback: ActionCallback? = null) : BaseFragment(),
    ISubReviseFragment, View.OnClickListener {

    override var onStateChangedListener: ISubReviseFragment.OnStateChangedListener? = null

    private var contentView: View? = null
    var reviseItem: ReviseItem? = null
        private set
    /**
     * Baseline captured in setReviseItem. Close writes it back to the item, and both close and
     * confirm pass it to the callback as the earlier value.
     */
    private var initValue: Int = 0

    private var blurSeekBar: BlurSeekBar? = null
    private var circleProgress: CircleProgressView? = null
    private var ivClose: ImageView? = null
    private var ivConfirm: ImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A cached view is reused without inflating again or re-running initView. It must first be
        // removed from its old parent because a View can have only one parent.
        contentView?.let { view ->
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            return view
        }
        contentView = inflater.inflate(R.layout.layout_editor_revise_normal_child, container, false)
        // A clickable root consumes touches, so taps on empty areas of the panel do not reach
        // views underneath it.
        contentView?.isClickable = true
        initView()
        return contentView
    }

    fun initView() {
        ivClose = contentView?.findViewById(R.id.iv_revise_child_close)
        ivClose?.setOnClickListener(this)

        ivConfirm = contentView?.findViewById(R.id.iv_revise_child_confirm)
        ivConfirm?.setOnClickListener(this)

        blurSeekBar = contentView?.findViewById(R.id.blurSeekBar)
        blurSeekBar?.blurSeekBarListener = BlurSeekBarListener()

        circleProgress = contentView?.findViewById(R.id.circle_progress)
        circleProgress?.isProgressMode = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentView?.findViewById<TextView>(R.id.tv_revise_child_title)
            ?.let { textView -> textView.text = reviseItem?.name }

        reviseItem?.let {
            blurSeekBar?.setCurrentPosition(it.min, it.max, it.currentValue)
            blurSeekBar?.setDefaultCirclePosition(it.defaultValue)
            blurSeekBar?.requestLayout()

            circleProgress?.progressMin = it.min
            circleProgress?.progressMax = it.max
            circleProgress?.progress = it.currentValue
            circleProgress?.progressOrigin = 0
            circleProgress?.invalidate()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is only notified if it was assigned before the fragment attaches; otherwise
        // it is null here and the event is lost.
        onStateChangedListener?.onSubStateChanged(true)
    }

    override fun onDetach() {
        super.onDetach()
        onStateChangedListener?.onSubStateChanged(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_revise_child_close -> {
                reviseItem?.let {
                    it.currentValue = initValue
                }
                // Only the item is reset here; the bar and circle keep showing whatever position
                // was last dragged.
                callback?.onSingleReviseClosing(initValue)
            }
            R.id.iv_revise_child_confirm -> {
                confirm()
                // After confirm(), currentValue equals the bar position, e.g. item set at 20 and
                // bar left at 35 gives onSingleReviseConfirm(20, 35); with no item the second
                // argument is 0.
                callback?.onSingleReviseConfirm(initValue, reviseItem?.currentValue ?: 0)
            }
        }
    }

    /**
     * Pushes the item's current value into both widgets, for cases where the value was changed
     * outside the bar.
     */
    fun updateProgress() {
        reviseItem?.let {
            circleProgress?.progress = it.currentValue
            blurSeekBar?.setPosition(it.currentValue)
        }
    }

    /**
     * Does nothing unless both the item and the bar exist.
     */
    private fun confirm() {
        reviseItem?.let {
            blurSeekBar?.let { bar ->
                it.currentValue = bar.currentPosition
            }
        }
    }

    inner class BlurSeekBarListener : BlurSeekBar.OnBlurSeekBarListener {
        override fun onBlurSeekBarStart(): Boolean {
            return false
        }

        override fun onBlurSeekBarUp() {
        }

        /**
         * Live updates reach the circle and callback only; the item itself is not changed until
         * confirm.
         */
        override fun onBlurSeekBarChange(position: Int) {
            circleProgress?.progress = position
            callback?.onSingleReviseChange(position)
        }

        override fun onBlurSeekBarStop(position: Int) {

        }

    }

    interface ActionCallback {
        fun onSingleReviseChange(process: Int)
        fun onSingleReviseClosing(process: Int)
        fun onSingleReviseConfirm(lastProcess: Int, currentProcess: Int)
    }

    companion object {
        fun newInstance(actionCallback: ActionCallback): SingleReviseSubFragment {
            return SingleReviseSubFragment(actionCallback)
        }
    }

    /**
     * Setting a new item also resets the baseline used by close and confirm to that item's current
     * value.
     */
    fun setReviseItem(item: ReviseItem) {
        reviseItem = item
        initValue = reviseItem?.currentValue ?: 0
    }

}
