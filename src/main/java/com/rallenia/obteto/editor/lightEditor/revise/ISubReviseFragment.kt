package com.rallenia.obteto.editor.lightEditor.revise

/**
 * Child fragment that reports its visibility changes to its host.
 */
interface ISubReviseFragment {
    // A property: its implementors (SingleReviseSubFragment, FaceDaubSubFragment) override it as one.
    var onStateChangedListener: OnStateChangedListener?

    interface OnStateChangedListener {
        fun onSubStateChanged(visible: Boolean)
    }
}
