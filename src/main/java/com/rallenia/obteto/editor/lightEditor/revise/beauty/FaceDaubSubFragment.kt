/*
 * Shows a small face-editing sub-panel whose layout depends on the given DaubMode, and forwards
 * its confirm and close taps to the supplied ActionCallback. The tab index can be set before the
 * view exists: it is stored in initIndex and applied to the tab view once onViewCreated finds it.
 * The listener is told true on attach and false on detach, so it must be assigned before the
 * fragment is attached or the first call is lost. Only FACE_LIFT wires a view selector, whose
 * callback toggles the pen row's highlight.
 */
package com.rallenia.obteto.editor.lightEditor.revise.beauty

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.lightEditor.revise.ISubReviseFragment
import com.rallenia.obteto.editor.util.SingleViewSelector
import com.rallenia.obteto.editor.view.HorizontalSizeTabView

class FaceDaubSubFragment(val mode: DaubMode, val callback: ActionCallback) :
    BaseFragment(), ISubReviseFragment {

    companion object {
        fun newInstance(mode: DaubMode, callback: ActionCallback): FaceDaubSubFragment {
            return FaceDaubSubFragment(mode, callback)
        }
    }

    /**
     * Defaults to 2 and is reapplied in onViewCreated, so a value set earlier is not lost.
     */
    private var initIndex = 2
    private var tabView: HorizontalSizeTabView? = null
    private var title: TextView? = null
    private var close: ImageView? = null
    private var confirm: ImageView? = null

    /**
     * Before onViewCreated tabView is still null, so this call only records the index.
     */
    fun initTabIndex(index: Int) {
        initIndex = index
        tabView?.updateTabSelection(index)
    }

    /**
     * Each text is read once, when the enum class is first loaded, so BaseContext must already
     * hold a context by then.
     */
    enum class DaubMode(val text: String) {
        FACE_LIFT(BaseContext.getContext().getString(R.string.thin_face_and_body)),
        SPOTLESS(BaseContext.getContext().getString(R.string.remove_acne_and_wrinkles))
    }

    interface ActionCallback {
        fun onRequestConfirming()
        fun onRequestClosing()
    }

    override var onStateChangedListener: ISubReviseFragment.OnStateChangedListener? = null
    private var singleViewSelector: SingleViewSelector<LinearLayout>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onStateChangedListener?.onSubStateChanged(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = if (mode == DaubMode.FACE_LIFT) {
            inflater.inflate(R.layout.layout_editor_revise_face_lift, container, false).also {
                singleViewSelector = SingleViewSelector(
                    arrayListOf(it.findViewById<LinearLayout>(R.id.ll_face_push_pen)),
                    InnerViewSelectorCallback()
                )
            }
        } else {
            inflater.inflate(R.layout.layout_editor_revise_spotless, container, false)
        }
        // A clickable root consumes touches, so taps on empty panel space do not reach views
        // beneath it.
        view.isClickable = true
        return view
    }

    override fun onDetach() {
        super.onDetach()
        onStateChangedListener?.onSubStateChanged(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabView = view.findViewById(R.id.horizontal_size_tabView)
        tabView?.updateTabSelection(initIndex)
        // findViewById may return null, hence the safe calls; a layout without these views simply
        // gets no title or listeners.
        title = view.findViewById<TextView>(R.id.tv_revise_child_title)
            .also { it?.text = mode.text }
        confirm = view.findViewById<ImageView>(R.id.iv_revise_child_confirm)
            .also { it?.setOnClickListener { callback.onRequestConfirming() } }
        close = view.findViewById<ImageView>(R.id.iv_revise_child_close)
            .also { it?.setOnClickListener { callback.onRequestClosing() } }
    }

    inner class InnerViewSelectorCallback :
        SingleViewSelector.SimpleViewSelectorCallback<LinearLayout>() {
        /**
         * Highlights the pen icon and bolds its label; the true result is handed back to
         * SingleViewSelector.
         */
        override fun onSelected(view: LinearLayout, position: Int): Boolean {
            view.findViewById<ImageView>(R.id.iv_editor_face_pen).isSelected = true
            view.findViewById<TextView>(R.id.tv_editor_face_pen).typeface = Typeface.DEFAULT_BOLD
            return true
        }

        /**
         * Undoes onSelected, clearing the icon state and restoring the default typeface.
         */
        override fun onSelectedToUnselected(view: LinearLayout, position: Int) {
            super.onSelectedToUnselected(view, position)
            view.findViewById<ImageView>(R.id.iv_editor_face_pen).isSelected = false
            view.findViewById<TextView>(R.id.tv_editor_face_pen).typeface = Typeface.DEFAULT
        }

    }
}
