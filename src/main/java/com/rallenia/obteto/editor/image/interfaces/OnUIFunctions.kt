/*
 * Declares the screen operations that editor helpers call back into. These cover tips, the menu
 * fragment's height and hiding, text view removal, pointer checks and filter dialog status. They
 * also cover starting and stopping drags, item count and drag-state notices, and a processing
 * indicator.
 */
package com.rallenia.obteto.editor.image.interfaces

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.common.anim.AnimMode
import com.rallenia.obteto.common.bean.PLogImage
import com.rallenia.obteto.editor.image.FilterDialogStatus

interface OnUIFunctions {

    fun showDeleteFailTips(stringId: Int)

    fun getMenuFragmentViewHeight(): Int

    fun removeTextView(index: Int, view: View)

    fun checkHasPointersOnScreen(): Boolean

    fun getFilterDialogStatus(): FilterDialogStatus

    fun startDrag(holder: RecyclerView.ViewHolder)

    fun stopDrag(holder: RecyclerView.ViewHolder?)

    fun onAdapterItemCountChanged(itemCount: Int)

    fun onListItemDragStatusChanged(dragging: Boolean)

    fun showFunctionMenu(selectedPLogImage: PLogImage)

    /**
     * The delay defaults to zero. Overriding functions cannot redeclare defaults, so every
     * implementation receives this default.
     */
    fun hideMenuFragment(
        currentFragment: Fragment?,
        currentFragmentAnimMode: AnimMode,
        allButtonsAnimDelayTime: Long = 0L
    )

    /**
     * Callers that omit the delay get zero. Hiding takes no delay.
     */
    fun showProcessing(delayTime: Long = 0L)

    fun hideProgressing()

}
