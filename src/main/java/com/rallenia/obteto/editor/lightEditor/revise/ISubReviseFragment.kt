package com.rallenia.obteto.editor.lightEditor.revise

/**
 * Child fragment that reports its visibility changes to its host.
 */
interface ISubReviseFragment {
    fun getOnStateChangedListener(): OnStateChangedListener?

    fun setOnStateChangedListener(listener: OnStateChangedListener?)

    interface OnStateChangedListener {
        fun onSubStateChanged(visible: Boolean)
    }
}
