/*
 * Runnable that copies the width of the fragment's tvDNA view onto another view and applies it by
 * reassigning layoutParams.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.rallenia.obteto.local.chat.databinding.SoulmateTopDnaAniBinding

internal class DnaViewWidthRunnable(
    private val layoutParams: ViewGroup.LayoutParams,
    private val view: View,
    private val fragment: SoulmateFragment
) : Runnable {

    override fun run() {
        (layoutParams as RelativeLayout.LayoutParams).apply {
            width = fragment.dnaAniBinding.tvDNA.width
        }
        view.layoutParams = layoutParams
    }
}
