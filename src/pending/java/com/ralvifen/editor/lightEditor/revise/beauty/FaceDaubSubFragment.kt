/*
 * Builds the bottom panel for one daub tool, choosing its layout from the given mode, and routes
 * its confirm and close buttons to the DaubListener supplied by the creating fragment. The owner
 * registers a StateListener through setOnStateChangedListener. That listener is told the panel
 * became visible on attach and hidden on detach, so it must be set before the fragment is attached
 * to hear the first call. In face-lift mode a PenSelector styles the pen option as selected or
 * not.
 */
package com.ralvifen.editor.lightEditor.revise.beauty

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.editor.R
import com.ralvifen.editor.util.SingleViewSelector
import com.ralvifen.editor.view.HorizontalSizeTabView

import unnamed.ReviseSubFragment

class FaceDaubSubFragment(
    private val mode: DaubMode,
    private val callback: DaubListener
) : BaseFragment(), ReviseSubFragment {

    companion object Factory {
        fun create(mode: DaubMode, callback: DaubListener): FaceDaubSubFragment {
            return FaceDaubSubFragment(mode, callback)
        }
    }

    /**
     * Each label is read from resources once, when the enum is first loaded, so a language change
     * afterwards is not reflected in mode.text.
     */
    enum class DaubMode(val text: String) {
        FACE_LIFT(BaseContext.getContext().getString(R.string.thin_face_and_body)),
        SPOTLESS(BaseContext.getContext().getString(R.string.remove_acne_and_wrinkles))
    }

    var stateListener: ReviseSubFragment.StateListener? = null
        private set
    private var sizeTabView: HorizontalSizeTabView? = null
    private var titleView: TextView? = null
    private var closeView: ImageView? = null
    private var confirmView: ImageView? = null
    /**
     * Tab position passed to the size tab view in onViewCreated; nothing here changes it, so each
     * new view starts on tab 2.
     */
    private var tabIndex = 2

    override fun onAttach(context: Context) {
        super.onAttach(context)
        stateListener?.onSubVisibilityChanged(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = if (mode == DaubMode.FACE_LIFT) {
            inflater.inflate(R.layout.layout_editor_revise_face_lift, container, false).apply {
                SingleViewSelector(
                    arrayListOf(findViewById<LinearLayout>(R.id.ll_face_push_pen)),
                    PenSelector()
                )
            }
        } else {
            inflater.inflate(R.layout.layout_editor_revise_spotless, container, false)
        }
        // A clickable root consumes touches on its empty area, so taps do not fall through to
        // views behind the panel.
        view.isClickable = true
        return view
    }

    override fun onDetach() {
        super.onDetach()
        stateListener?.onSubVisibilityChanged(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sizeTabView = view.findViewById(R.id.horizontal_size_tabView)
        sizeTabView?.updateTabSelection(tabIndex)

        titleView = view.findViewById(R.id.tv_revise_child_title)
        titleView?.text = mode.text

        confirmView = view.findViewById(R.id.iv_revise_child_confirm)
        confirmView?.setOnClickListener { callback.onConfirm() }
        closeView = view.findViewById(R.id.iv_revise_child_close)
        closeView?.setOnClickListener { callback.onClose() }
    }

    interface DaubListener {

        fun onClose()

        fun onConfirm()
    }

    override fun setOnStateChangedListener(listener: ReviseSubFragment.StateListener?) {
        stateListener = listener
    }

    /**
     * canSelect applies the selected look and returns true, so selection is never refused;
     * onDeselected runs the base behaviour first and then restores the plain icon state and
     * default typeface.
     */
    inner class PenSelector : SingleViewSelector.DefaultSelectionCallback<LinearLayout>() {

        override fun canSelect(view: LinearLayout, index: Int): Boolean {
            view.findViewById<ImageView>(R.id.iv_editor_face_pen).isSelected = true
            view.findViewById<TextView>(R.id.tv_editor_face_pen).typeface = Typeface.DEFAULT_BOLD
            return true
        }

        override fun onDeselected(view: LinearLayout, index: Int) {
            super.onDeselected(view, index)
            view.findViewById<ImageView>(R.id.iv_editor_face_pen).isSelected = false
            view.findViewById<TextView>(R.id.tv_editor_face_pen).typeface = Typeface.DEFAULT
        }
    }
}
