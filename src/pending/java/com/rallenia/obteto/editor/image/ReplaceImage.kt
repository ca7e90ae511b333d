/*
 * Hides the progress indicator and, if a row is bound at the given position, loads the new image's
 * final bitmap on the main dispatcher and shows it in that row.
 */
package com.rallenia.obteto.editor.image

import com.rallenia.obteto.common.bean.PLogImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun ImageListAdapter.replaceImage(
    replacePosition: Int,
    newPLogImageInfo: PLogImage
) {
    uiFunctions.hideProgressing()
    val replaceNewHolder = recyclerView.findViewHolderForAdapterPosition(replacePosition)
    if (replaceNewHolder != null) {
        GlobalScope.launch(Dispatchers.Main) {
            loadFinallyBitmap(Dispatchers.Main, newPLogImageInfo) {
                showBitmap(it, newPLogImageInfo, replaceNewHolder as ImageListViewHolder)
            }
        }
    }
}
